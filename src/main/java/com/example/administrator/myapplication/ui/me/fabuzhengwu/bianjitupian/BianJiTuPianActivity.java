/*
 * Screen where the user gathers up to six photos from the album or the camera, adds an optional
 * text, and posts them with the id and title taken from the launching Intent. The list field is
 * the shared model: a placeholder whose filePath is "camera" is added first, and every later
 * insert goes to index 0, so that placeholder stays last. After each change the whole list is
 * pushed to the adapter. Tapping a grid child opens the bottom dialog, whose choices start the
 * album picker or the camera, and onActivityResult handles what they return. The toolbar action
 * checks the list and the login, Base64-encodes the photos into one request, and on success hands
 * the response data back to the caller and finishes.
 */
package com.example.administrator.myapplication.ui.me.fabuzhengwu.bianjitupian;

import android.app.Activity;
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
import com.example.administrator.myapplication.ui.me.fabuzhengwu.bean.FaBuZhengWuKongJianResponse;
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

/**
 * 发布空间图片
 */
public class BianJiTuPianActivity extends BaseActivity {
    /**
     * Request code passed to the album picker and matched in onActivityResult.
     */
    public final static int REQUEST_CODE_CHOOSE=137;
    /**
     * Request code for the camera intent; the photo is read from tempFile, not from the result
     * Intent.
     */
    public static final int REQUEST_CODE_CAMERA=144;
    /**
     * Optional text, sent as the desc parameter only when it is non-empty.
     */
    @BindView(R.id.gushi_et)
    EditText gushiEt;
    private String TAG = BianJiTuPianActivity.class.getSimpleName();
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_right_tv)
    TextView toolbarRightTv;

    /**
     * No presenter is used; the upload is done directly in onViewClicked.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .titleBar(R.id.top_ll)
                .navigationBarColorInt(Color.WHITE)//底部虚拟导航键背景色
                .statusBarDarkFont(true, 0.2f)
                .navigationBarDarkIcon(true, 0.2f)
                .init();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.ac_bianjitupian;
    }
    /**
     * Four-column grid adapter that receives the whole list through replaceData after each change.
     */
    PicShowAdapter picShowAdapter;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    /**
     * Sent as the id parameter of the upload and read from the ZHENGWUID extra.
     */
    private String zhengwuID;
    /**
     * Sent as the title parameter; stays null if the launching Intent carried no extras.
     */
    private String KONGJIANNAME;
    @Override
    public void initVariable() {
        Bundle extra = getIntent().getExtras();
        if (extra != null) {
            zhengwuID = extra.getString("ZHENGWUID");
            KONGJIANNAME = extra.getString("KONGJIANNAME");
        }
    }
    /**
     * Created lazily on the first showDialog call and reused afterwards, so its listeners are
     * wired only once.
     */
    BottomDialogView bottomDialogView;
    @Override
    public void initView() {

        // The toolbar replaces the base class top bar, which is hidden, and its navigation icon
        // just finishes the screen.
        setSupportActionBar(toolbar);
        mTopBar.setVisibility(View.GONE);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        picShowAdapter=new PicShowAdapter();
        recycleview.setLayoutManager(new GridLayoutManager(recycleview.getContext(),4));
        recycleview.addItemDecoration(new SpaceItemDecoration4(5));
        recycleview.setAdapter(picShowAdapter);
        // Any child click on any item opens the picker dialog, not only on the placeholder,
        // because position is ignored.
        picShowAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CL.e(TAG,"点击了拍照");
                showDialog();
            }
        });
        // placeholder item that opens the camera / album dialog
        PicBean picBean=new PicBean();
        // "camera" is the marker that the dialog, the upload and the result handling skip or
        // subtract when they count or encode real photos.
        picBean.filePath="camera";
        list.add(picBean);
        picShowAdapter.replaceData(list);
    }
    /**
     * Shared model for the grid. It is initialised at declaration so that initView can add the
     * placeholder to it.
     */
    List<PicBean>list=new ArrayList<>();
    @Override
    public void initData() {

    }


    /**
     * The checks run in this order: at least one real photo, then a logged-in user, then the
     * request is built. The first check guarantees the Base64 join below is never empty before its
     * last character is cut.
     */
    @OnClick(R.id.toolbar_right_tv)
    public void onViewClicked() {
        String trim = gushiEt.getText().toString();
        // An empty list, or one that holds only the placeholder, means no photo has been chosen.
        if (RuleUtils.isEmptyList(list) || (list.size() == 1 && "camera".equals(list.get(0).filePath))) {
            showMsg("请选择图片");
            return;
        }
        if (UserHelper.getUser() == null) {
            showMsg(getString(R.string.nologin));
            return;
        }
        // The loading view is dismissed in the callback's onFinish, and again in onDestroy.
        showLoading();
        RequestParams params = new RequestParams("https://app.example/api/Wholehouse/spaceUpdate");
        params.addParameter("token", UserHelper.getUser().token);
        params.addParameter("title",KONGJIANNAME);
        if(!TextUtils.isEmpty(trim))
            params.addParameter("desc",trim);
        // images are sent as comma-separated Base64 strings
        StringBuilder stringBuilder=new StringBuilder();
        for (PicBean picBean:list) {
            if(!picBean.filePath.equals("camera")){
                stringBuilder.append(FileUtils.encodeBase64File(picBean.filePath));
                stringBuilder.append(",");
            }
        }
        // The builder ends with a comma. For photos a.jpg and b.jpg with encodings A and B, it
        // holds "A,B,", and the substring keeps "A,B".
        params.addParameter("img",stringBuilder.toString().substring(0,stringBuilder.toString().length()-1));
        params.addParameter("id",zhengwuID);
        XHttp.post(params, FaBuZhengWuKongJianResponse.class, new RequestCallBack<FaBuZhengWuKongJianResponse>() {
            @Override
            public void onFinish() {
                dismissLoading();
            }

            @Override
            public void onSuccess(FaBuZhengWuKongJianResponse result) {
                // Results that arrive after the screen has started finishing are ignored, so a
                // closing Activity is not touched.
                if (!isFinishing()) {
                    // Status 1 returns the response list under DATAS with RESULT_OK and closes the
                    // screen. Status 8 hands off to LoginUtils.loginTimeOut, and any other status
                    // shows the server's info text.
                    if(result.status==1){
                        showMsg(result.info);
                        Intent intent=new Intent();
                        intent.putExtra("DATAS", (Serializable) result.data);
                        setResult(Activity.RESULT_OK,intent);
                        finish();
                    }else if (result.status == 8) {
                        LoginUtils.loginTimeOut();
                    } else {
                        showMsg(result.info);
                    }
                }
            }

            @Override
            public void onError(FailedReason type, String message) {
                if (!isFinishing()) {
                    showMsg(message);
                }
            }
        });
    }

    /**
     * Left empty, as no presenter reports through these callbacks.
     */
    @Override
    public void onEmpty(Object flag) {

    }

    @Override
    public void onError(Object tag, String msg) {

    }


    /**
     * Dismisses the loading view in case the screen closes while the upload is still pending.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissLoading();
    }
    /**
     * Builds the bottom dialog once with album, camera and cancel choices, then shows it. The
     * album and cancel choices always dismiss it; the camera choice dismisses it only when a slot
     * is free.
     */
    private void showDialog() {
        if (bottomDialogView == null) {
            View dialog = View.inflate(this, R.layout.dialog_bottom_camera, null);
            TextView xiangceTv = dialog.findViewById(R.id.xiangce_tv);
            TextView takeCameraTv = dialog.findViewById(R.id.takecamera_tv);
            TextView cancelTv = dialog.findViewById(R.id.cancel_tv);
            xiangceTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<String> strings = new ArrayList<>();
                    for (PicBean picBean : list) {
                        if (!picBean.filePath.equals("camera")) {
                            strings.add(picBean.filePath);
                        }
                    }

                    // Free slots are six minus the real photos, which number list.size() minus one
                    // for the placeholder. With two photos the list has three entries, so the
                    // picker allows 6 - (3 - 1) = 4 more.
                    EasyPhotos.createAlbum(BianJiTuPianActivity.this, false, new  GlideEngine())
                            .setCount(6 - (list.size() - 1))
                            .start(REQUEST_CODE_CHOOSE);
                    bottomDialogView.dismiss();
                }
            });
            takeCameraTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the same slot count as the album. With six photos the list holds seven
                    // entries, which gives 0, so the limit message shows and the dialog stays
                    // open.
                    if (6 - (list.size() - 1) <= 0) {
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
            bottomDialogView = new BottomDialogView(this, dialog, true, true);
        }
        bottomDialogView.show();
    }
    private void showMsg(String msg) {
        ToastUtil.showMessage(mContext, msg);
    }
    /**
     * Target file for the camera app. Its path is saved under TEMP_FILE so the camera result can
     * still find the photo if the Activity is recreated.
     */
    private File tempFile;
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (tempFile != null) {
            outState.putString("TEMP_FILE", tempFile.getPath());
        }
    }
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // The key is present only if a capture was started before the state was saved.
        String path = savedInstanceState.getString("TEMP_FILE");
        if (path != null) {
            tempFile = new File(path);
        }
    }
    /**
     * Names the file after the current milliseconds in the external storage root, so each capture
     * gets a new path, then asks the camera app to write there.
     */
    private void getPicFromCamera() {
        tempFile = new File(Environment.getExternalStorageDirectory().getPath(),
                System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= 24){
            intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            Uri photoURI = FileProvider.getUriForFile(this, "com.example.spms.camera.fileprovider",tempFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
        }else{
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
        }
        startActivityForResult(intent, REQUEST_CODE_CAMERA);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick or capture changes nothing.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CODE_CHOOSE:
                // Paths already in the list are dropped by isContinu. The rest are inserted at
                // index 0 as one block, keeping their picker order and leaving the placeholder
                // last.
                List<String> stringArrayListExtra = data.getStringArrayListExtra("keyOfEasyPhotosResultPaths");
                List<PicBean> lists = new ArrayList<>();
                if (!RuleUtils.isEmptyList(stringArrayListExtra)) {
                    for (String entity : stringArrayListExtra) {
                        if (!isContinu(entity)) {
                            PicBean picBean = new PicBean();
                            picBean.filePath = entity;
                            lists.add(picBean);
                        }
                    }
                    list.addAll(0, lists);

                    picShowAdapter.replaceData(list);
                }
                break;
            case REQUEST_CODE_CAMERA:
                // Uses the path set by getPicFromCamera, or the one restored if the Activity was
                // recreated while the camera was open. The new photo goes in at index 0, ahead of
                // earlier photos and the placeholder.
                PicBean picBean = new PicBean();
                picBean.filePath = tempFile.getPath();
                list.add(0, picBean);
                picShowAdapter.replaceData(list);
                break;
        }
    }
    /**
     * Linear scan that returns true when the path equals any entry's filePath, the placeholder
     * included, so an album photo is not added to the list twice.
     */
    private boolean isContinu(String str) {
        for (PicBean picBean : list) {
            if (str.equals(picBean.filePath)) {
                return true;
            }
        }
        return false;
    }
}
