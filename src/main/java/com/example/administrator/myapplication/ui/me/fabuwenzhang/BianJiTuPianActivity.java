/*
 * Lets the user write a story, collect up to six images from the album or the camera, and post
 * them to the server with the article id passed in the intent. Selected images live in list, which
 * ends with a placeholder entry whose filePath is "camera". New images are inserted at the front
 * so the placeholder stays last, and the upload and count logic skip it. Tapping any grid child
 * opens a bottom dialog whose choices come back through onActivityResult. On success the server's
 * data list is handed back to the caller with RESULT_OK and the screen closes.
 */
package com.example.administrator.myapplication.ui.me.fabuwenzhang;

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
import com.example.administrator.myapplication.R;
import com.example.administrator.myapplication.decoration.SpaceItemDecoration4;
import com.example.administrator.myapplication.ui.me.fabuzhuangxiuhuati.adapter.PicShowAdapter;
import com.example.administrator.myapplication.ui.me.fabuzhuangxiuhuati.bean.PicBean;
import com.example.administrator.myapplication.user.LoginUtils;
import com.example.administrator.myapplication.user.UserHelper;
import com.example.administrator.myapplication.utils.GlideEngine;
import com.example.administrator.myapplication.view.BottomDialogView;
import com.gyf.immersionbar.ImmersionBar;
import com.huantansheng.easyphotos.EasyPhotos;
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

    /**
     * Request codes that onActivityResult uses to tell a camera result from an album result.
     */
    public static final int REQUEST_CODE_CAMERA = 144;
    public static final int REQUEST_CODE_CHOOSE = 137;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_right_tv)
    TextView toolbarRightTv;
    @BindView(R.id.gushi_et)
    EditText gushiEt;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;

    /**
     * Shows list in a four-column grid and is refreshed with replaceData(list) after every change
     * to list.
     */
    PicShowAdapter picShowAdapter;
    private String TAG = BianJiTuPianActivity.class.getSimpleName();

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .titleBar(R.id.top_ll)
                .navigationBarColorInt(Color.WHITE)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarDarkIcon(true, 0.2f)
                .init();
    }

    /**
     * Article id from the WENZHANGID extra. It stays null when the intent has no extras, and it is
     * still sent as the id parameter.
     */
    private String wenzhangID;

    @Override
    public void initVariable() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            wenzhangID = extras.getString("WENZHANGID");
        }
    }

    @Override
    public void initView() {
        setSupportActionBar(toolbar);
        // The base class's own top bar is hidden so the toolbar in this layout serves as the
        // action bar; its up arrow just finishes the activity.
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
        // The listener ignores position, so tapping any child view in any cell, an already chosen
        // image included, opens the picker dialog.
        picShowAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CL.e(TAG, "点击了拍照");
                showDialog();
            }
        });
        // Seeds the placeholder entry; with no images chosen, list has size 1.
        PicBean picBean = new PicBean();
        picBean.filePath = "camera";
        list.add(picBean);
        picShowAdapter.replaceData(list);
    }

    @OnClick(R.id.toolbar_right_tv)
    public void onViewClicked() {
        // Checks run in order: text, then images, then login. Each failure shows a toast and sends
        // nothing.
        String content = gushiEt.getText().toString();
        if (TextUtils.isEmpty(content)) {
            showMsg("请输入空间的故事");
            return;
        }
        // While the placeholder is in list, this check alone does not catch the no-image case; the
        // paths check below does.
        if (RuleUtils.isEmptyList(list)) {
            showMsg("请选择图片");
            return;
        }
        if (UserHelper.getUser() == null) {
            showMsg((getString(R.string.nologin)));
            return;
        }
        // Loading starts here, so every early return after this point must dismiss it itself. Once
        // the request is posted, onFinish does that.
        showLoading();
        RequestParams params = new RequestParams("https://app.example/api/Decorationguide/DecorationGuidereleaseGallery");
        params.addParameter("token", UserHelper.getUser().token);
        params.addParameter("desc", content);
        StringBuilder paths = new StringBuilder();
        // Each real image file is read, Base64-encoded and followed by a comma. With two files
        // encoding to A and B, the builder holds "A,B,", and the substring below drops the final
        // comma to send "A,B".
        for (PicBean picBean : list) {
            if (!picBean.filePath.equals("camera")) {
                String imgUrl = FileUtils.encodeBase64File(picBean.filePath);
                paths.append(imgUrl).append(",");
            }
        }
        // only the "camera" placeholder is in the list
        if (paths.length() == 0) {
            dismissLoading();
            showMsg("请选择图片");
            return;
        }
        params.addParameter("images", paths.toString().substring(0, paths.toString().length() - 1));
        params.addParameter("id", wenzhangID);
        XHttp.post(params, FaBuTuPianResponse.class, new RequestCallBack<FaBuTuPianResponse>() {
            @Override
            public void onSuccess(FaBuTuPianResponse result) {
                // A response that arrives after the user has left the screen is ignored.
                if (isFinishing()) {
                    return;
                }
                // Status 1 means success: each returned entry's desc is logged, the server message
                // is shown, and the data list goes back to the caller under the DATAS extra before
                // the activity closes.
                if (result.status == 1) {
                    List<FaBuTuPianData> list = result.data;
                    for (FaBuTuPianData d : list) {
                        CL.e(TAG, "文本===" + d.desc);
                    }
                    showMsg(result.info);
                    Intent intent = new Intent();
                    // The cast succeeds only if the parsed list object itself implements
                    // Serializable; its FaBuTuPianData elements do.
                    intent.putExtra("DATAS", (Serializable) result.data);
                    setResult(RESULT_OK, intent);
                    finish();
                } else if (result.status == 8) {//未登录
                    LoginUtils.loginTimeOut();
                } else {
                    showMsg(result.info);
                }
            }

            // Failures show the message passed to this callback, and loading is cleared in
            // onFinish.
            @Override
            public void onError(FailedReason s, String msg) {
                showMsg(msg);
            }

            @Override
            public void onFinish() {
                dismissLoading();
            }
        });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.ac_bianjitupian;
    }

    @Override
    public void initData() {

    }

    /**
     * No presenter is used because the request goes straight through XHttp, so the presenter
     * callbacks below stay empty.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onEmpty(Object requestCode) {

    }

    @Override
    public void onError(Object requestCode, String msg) {

    }

    /**
     * Takes down a loading indicator that is still showing if the screen closes while the upload
     * is in flight.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissLoading();
    }

    /**
     * Chosen images followed by the placeholder, so the number of real images is list.size() - 1.
     */
    List<PicBean> list = new ArrayList<>();

    /**
     * Built on first use and reused on later opens, so its click listeners are set only once.
     */
    BottomDialogView bottomDialogView;

    private void showDialog() {
        if (bottomDialogView == null) {
            View view = View.inflate(this, R.layout.dialog_bottom_camera, null);
            TextView xiangceTv = view.findViewById(R.id.xiangce_tv);
            TextView takecameraTv = view.findViewById(R.id.takecamera_tv);
            TextView cancelTv = view.findViewById(R.id.cancel_tv);
            xiangceTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<String> picList = new ArrayList<>();
                    for (PicBean picBean : list) {
                        if (!picBean.filePath.equals("camera")) {
                            picList.add(picBean.filePath);
                        }
                    }
                    // The album may add as many images as are left under six. With two chosen,
                    // list.size() is 3 and setCount gets 6 - 2 = 4.
                    EasyPhotos.createAlbum(BianJiTuPianActivity.this, false, new GlideEngine()).setCount(6 - (list.size() - 1)).start(REQUEST_CODE_CHOOSE);
                    bottomDialogView.dismiss();
                }
            });
            takecameraTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the same remaining-slot count. With six images chosen it is 0, so the
                    // camera is refused with a toast.
                    if ((6 - (list.size() - 1)) <= 0) {
                        showMsg("最大上传6张图片");
                        return;
                    }
                    getPicFromCamera();
                    bottomDialogView.dismiss();
                }
            });
            cancelTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bottomDialogView.dismiss();
                }
            });
            bottomDialogView = new BottomDialogView(this, view, true, true);
        }
        bottomDialogView.show();
    }

    private void showMsg(String msg) {
        ToastUtil.showMessage(mContext, msg);
    }

    private File tempFile;

    private void getPicFromCamera() {
        // The photo is written to a file named by the current time in milliseconds at the external
        // storage root. tempFile remembers that file for onActivityResult.
        tempFile = new File(Environment.getExternalStorageDirectory().getPath(), System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setFlags(2);
            Uri uri = FileProvider.getUriForFile(this, "com.example.spms.camera.fileprovider", tempFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
        }

        startActivityForResult(intent, REQUEST_CODE_CAMERA);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so a cancelled camera shot adds nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_CHOOSE:
                    // EasyPhotos returns the chosen paths under this extra key. An empty result
                    // leaves list unchanged.
                    ArrayList<String> resultPaths = data.getStringArrayListExtra("keyOfEasyPhotosResultPaths");
                    List<PicBean> beans = new ArrayList<>();
                    if (RuleUtils.isEmptyList(resultPaths)) {
                        return;
                    }
                    // Paths already in list are skipped, so choosing the same image twice adds it
                    // once. The rest go in at index 0, which keeps the placeholder last.
                    for (String path : resultPaths) {
                        if (!isContinu(path)) {
                            PicBean picBean = new PicBean();
                            picBean.filePath = path;
                            beans.add(picBean);
                        }
                    }

                    list.addAll(0, beans);
                    picShowAdapter.replaceData(list);
                    break;
                case REQUEST_CODE_CAMERA:
                    // The captured file is added only if tempFile was set and its path is not
                    // already listed.
                    if (tempFile != null && !isContinu(tempFile.getPath())) {
                        PicBean cameraBean = new PicBean();
                        cameraBean.filePath = tempFile.getPath();
                        list.add(0, cameraBean);
                        picShowAdapter.replaceData(list);
                    }
                    break;
            }
        }
    }

    /**
     * Scans list in order, comparing path with each entry's filePath, the placeholder included;
     * true means the path is already listed.
     */
    private boolean isContinu(String path) {
        for (PicBean picBean : list) {
            if (path.equals(picBean.filePath)) {
                return true;
            }
        }
        return false;
    }
}
