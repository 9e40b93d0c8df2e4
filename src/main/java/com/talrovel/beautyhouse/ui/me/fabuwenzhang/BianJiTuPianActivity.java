/*
 * Lets a signed-in user pick up to six pictures from the album or camera, write a story text, and
 * post both to the server for the item whose id arrives in the WENZHANGID extra. The picture list
 * is the one `list` handed to the grid adapter, and it ends in a placeholder entry whose filePath
 * is "camera"; new pictures are inserted before it, so size minus one is the picture count.
 * Clicking a grid child opens a bottom dialog whose choices start the album picker or the camera,
 * and onActivityResult merges the results back into the list. The toolbar action checks the input,
 * sends the pictures as comma-joined Base64, and on success returns the server's data to the
 * caller.
 */
package com.talrovel.beautyhouse.ui.me.fabuwenzhang;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.huantansheng.easyphotos.EasyPhotos;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.decoration.SpaceItemDecoration4;
import com.talrovel.beautyhouse.ui.me.fabuzhuangxiuhuati.adapter.PicShowAdapter;
import com.talrovel.beautyhouse.ui.me.fabuzhuangxiuhuati.bean.PicBean;
import com.talrovel.beautyhouse.user.LoginUtils;
import com.talrovel.beautyhouse.user.UserHelper;
import com.talrovel.beautyhouse.utils.GlideEngine;
import com.talrovel.beautyhouse.view.BottomDialogView;
import com.privarex.library.base.http.FailedReason;
import com.privarex.library.base.http.RequestCallBack;
import com.privarex.library.base.http.XHttp;
import com.privarex.library.base.mvp.BaseActivity;
import com.privarex.library.base.mvp.BasePresenter;
import com.privarex.library.base.utils.CL;
import com.privarex.library.base.utils.FileUtils;
import com.privarex.library.base.utils.RuleUtils;
import com.privarex.library.base.utils.ToastUtil;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;

public class BianJiTuPianActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    private String TAG = BianJiTuPianActivity.class.getSimpleName();
    PicShowAdapter picShowAdapter;
    /**
     * Backing list for picShowAdapter; replaceData is called with this list after each change, and
     * every slot count reads its size including the placeholder.
     */
    List<PicBean> list = new ArrayList<>();
    BottomDialogView bottomDialogView;
    /**
     * Request codes that tell the album picker result apart from the camera result in
     * onActivityResult.
     */
    public static final int REQUEST_CODE_CHOOSE = 0x0089;
    public static final int REQUEST_CODE_CAMERA = 0x0090;
    /**
     * Read from the launching intent and sent unchanged as the "id" parameter; stays null if no
     * extras were passed.
     */
    private String wenzhangID;
    @BindView(R.id.toolbar_right_tv)
    TextView toolbarRightTv;
    @BindView(R.id.gushi_et)
    EditText gushiEt;

    @BindView(R.id.recycleview)
    RecyclerView recycleview;

    @Override
    protected BasePresenter createPresenter() {
        // No presenter backs this screen; the request is made directly in onViewClicked.
        return null;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.ac_bianjitupian02;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // ImmersionBar pads the view with id top_ll below the status bar, and dark icons are used
        // so they stay visible on the white bars.
        ImmersionBar.with(this)
                .titleBar(R.id.top_ll)
                .navigationBarColorInt(Color.WHITE)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarDarkIcon(true, 0.2f)
                .init();
    }

    @Override
    public void initVariable() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            wenzhangID = bundle.getString("WENZHANGID");
        }
    }

    @Override
    public void initView() {
        setSupportActionBar(toolbar);
        // The base class's own top bar is hidden because this layout supplies the toolbar set as
        // action bar above.
        mTopBar.setVisibility(View.GONE);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        picShowAdapter = new PicShowAdapter();
        recycleview.setLayoutManager(new GridLayoutManager(recycleview.getContext(), 4));
        recycleview.addItemDecoration(new SpaceItemDecoration4(5));
        recycleview.setAdapter(picShowAdapter);
        // The listener ignores view and position, so a child click on any cell, picture or
        // placeholder, opens the picker dialog.
        picShowAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CL.e(TAG, "点击了拍照");
                showDialog();
            }
        });
        // "camera" marks the add-picture placeholder entry
        PicBean picBean = new PicBean();
        picBean.filePath = "camera";
        list.add(picBean);
        picShowAdapter.replaceData(list);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onEmpty(Object tag) {

    }

    @Override
    public void onError(Object tag, String errorMsg) {

    }

    @OnClick(R.id.toolbar_right_tv)
    public void onViewClicked() {
        // Checks run in the order story text, pictures, login; each shows a message and returns
        // before any request is built.
        String gushi = gushiEt.getText().toString();
        if (TextUtils.isEmpty(gushi)) {
            showMsg("请输入空间的故事");
            return;
        }
        // A size of 1 means only the placeholder is left, so no picture has been chosen yet.
        if (RuleUtils.isEmptyList(list) || list.size() <= 1) {
            showMsg("请选择图片");
            return;
        }

        if (UserHelper.getUser() == null) {
            showMsg(getString(R.string.nologin));
            return;
        }

        showLoading();
        final RequestParams params = new RequestParams("https://api.example/api/Decorationguide/DecorationGuidereleaseGallery");
        if (UserHelper.getUser() != null) {
            params.addParameter("token", UserHelper.getUser().token);
        }
        params.addParameter("desc", gushi);
        // Each picture file is Base64-encoded by FileUtils and joined with commas, skipping the
        // placeholder; two pictures give "A,B," and the substring below drops the last comma to
        // leave "A,B".
        StringBuilder stringBuilder = new StringBuilder();
        for (PicBean picBean : list) {
            if (picBean.filePath.equals("camera")) {
                continue;
            }
            stringBuilder.append(FileUtils.encodeBase64File(picBean.filePath));
            stringBuilder.append(",");
        }
        // The size check above means at least one picture was encoded, so there is always a
        // trailing comma to strip here.
        params.addParameter("images", stringBuilder.toString().substring(0, stringBuilder.toString().length() - 1));
        params.addParameter("id", wenzhangID);
        XHttp.post(params, FaBuTuPianResponse.class, new RequestCallBack<FaBuTuPianResponse>() {
            @Override
            public void onSuccess(FaBuTuPianResponse result) {
                // The reply may arrive after the user has left the screen; nothing is shown or
                // returned then.
                if (isFinishing()) {
                    return;
                }
                // Status 1 is success: the data list goes back to the caller under DATAS with
                // RESULT_OK and the screen closes; status 8 hands over to the login time-out
                // handling; any other status shows the server's info text.
                if (result.status == 1) {
                    for (FaBuTuPianData faBuTuPianData : result.data) {
                        CL.e(TAG, "文本===" + faBuTuPianData.desc);
                    }
                    showMsg(result.info);

                    Intent intent = new Intent();
                    // putExtra needs a Serializable; FaBuTuPianData and its image beans implement
                    // Serializable.
                    intent.putExtra("DATAS", (Serializable) result.data);
                    setResult(RESULT_OK, intent);
                    finish();
                } else if (result.status == 8) {
                    LoginUtils.loginTimeOut();
                } else {
                    showMsg(result.info);
                }
            }

            @Override
            public void onError(FailedReason reason, String errorInfo) {
                showMsg(errorInfo);
            }

            @Override
            public void onFinish() {
                // Closes the loading indicator opened before the post.
                dismissLoading();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Also closes the loading indicator if the screen is destroyed while the request is still
        // pending.
        dismissLoading();
    }

    private void showDialog() {
        // The dialog and its listeners are built once and reused; the listeners read list when
        // clicked, so the slot counts match the current pictures.
        if (bottomDialogView == null) {
            View view = View.inflate(this, R.layout.dialog_bottom_camera, null);
            TextView xiangce = view.findViewById(R.id.xiangce_tv);
            TextView takePic = view.findViewById(R.id.takecamera_tv);
            TextView cacel = view.findViewById(R.id.cancel_tv);
            xiangce.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ArrayList<String> _list=new ArrayList<>();
                    for (PicBean picBean : list) {
                        if(picBean.filePath.equals("camera"))
                        {continue;}
                        _list.add(picBean.filePath);
                    }

                    // Remaining slots are 6 minus the picture count: with four pictures the list
                    // size is 5, so the picker allows 6-(5-1)=2 more.
                    EasyPhotos.createAlbum(BianJiTuPianActivity.this, false, new GlideEngine())
                            .setCount(6-(list.size()-1))
                            .start(REQUEST_CODE_CHOOSE);
                    bottomDialogView.dismiss();

                }
            });
            takePic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Six pictures make the list size 7, leaving 6-(7-1)=0 slots, so the camera is
                    // not opened.
                    if((6-(list.size()-1))==0)
                    {
                        showMsg("最大上传6张图片");
                        return;
                    }
                    getPicFromCamera();
                    bottomDialogView.dismiss();
                }
            });
            cacel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bottomDialogView.dismiss();
                }
            });
            bottomDialogView = new BottomDialogView(this, view, true, true);
        }
        bottomDialogView.show();
    }

    private void showMsg(String s) {
        ToastUtil.showMessage(mContext, s);
    }

    private void getPicFromCamera() {
        // The capture file is named by the current time in milliseconds at the external storage
        // root; the camera writes into it, and onActivityResult reads the path back from tempFile.
        tempFile = new File(Environment.getExternalStorageDirectory().getPath(), System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // 判断版本是否在7.0以上
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            Uri contentUri = FileProvider.getUriForFile(this, "com.example.spms.camera.fileprovider", tempFile);
            intent.putExtra(android.provider.MediaStore.EXTRA_OUTPUT, contentUri);
        } else {
            intent.putExtra(android.provider.MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
        }
        startActivityForResult(intent, REQUEST_CODE_CAMERA);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, leaving the list unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CODE_CHOOSE:
                // Paths come from the EasyPhotos result extra; when RuleUtils reports them empty,
                // nothing changes.
                ArrayList<String> resultPaths = data.getStringArrayListExtra("keyOfEasyPhotosResultPaths");
                List<PicBean> _list = new ArrayList<>();
                if (RuleUtils.isEmptyList(resultPaths)) {
                    return;
                }
                // Paths already in list are skipped through isContinu, so picking the same picture
                // again does not add it twice.
                for (String uri : resultPaths) {
                    if(isContinu(uri))
                    {continue;}

                    PicBean picBean = new PicBean();
                    picBean.filePath = uri;
                    _list.add(picBean);
                }
                // New entries go in front so the placeholder stays last.
                list.addAll(0, _list);
                picShowAdapter.replaceData(list);
                break;
            case REQUEST_CODE_CAMERA:
                PicBean picBean = new PicBean();
                // tempFile was set in getPicFromCamera just before the camera was launched.
                picBean.filePath = tempFile.getPath();
                list.add(0, picBean);
                picShowAdapter.replaceData(list);
                break;
            default:
                break;
        }
    }

    /**
     * Returns true when some entry in list, the placeholder included, has exactly this path, found
     * by a linear scan.
     */
    private boolean isContinu(String s) {
        for (PicBean picBean : list) {
            if (s.equals(picBean.filePath)) {
                return true;
            }
        }
        return false;
    }
}
