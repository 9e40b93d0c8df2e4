/*
 * Lets the signed-in user view and replace a cover image. On start, getCover posts the user's
 * token, shows the returned image in iv_pic and keeps old_space_img for later. The add-picture
 * text opens a bottom sheet that starts either the EasyPhotos album or the system camera.
 * onActivityResult stores the chosen local path in selectPath and previews it. The toolbar's right
 * text then calls upCover, which posts that file as Base64 together with old_space_img; on status
 * 1 it posts a MyFragmentEvent, shows a toast and finishes.
 */
package com.talrovel.beautyhouse.ui.me.my.wodefengmian;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.huantansheng.easyphotos.EasyPhotos;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.base.NoDataBaseResponse;
import com.talrovel.beautyhouse.event.MyFragmentEvent;
import com.talrovel.beautyhouse.ui.me.my.wodefengmian.bean.MyCoverResponse;
import com.talrovel.beautyhouse.user.UserHelper;
import com.talrovel.beautyhouse.utils.GlideEngine;
import com.talrovel.beautyhouse.view.BottomDialogView;
import com.privarex.library.base.http.FailedReason;
import com.privarex.library.base.http.RequestCallBack;
import com.privarex.library.base.http.XHttp;
import com.privarex.library.base.mvp.BaseActivity;
import com.privarex.library.base.mvp.BasePresenter;
import com.privarex.library.base.utils.CL;
import com.privarex.library.base.utils.GlideTools;
import com.privarex.library.base.utils.StringUtils;
import com.privarex.library.base.utils.ToastUtil;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.xutils.http.RequestParams;

public class MyFengMianActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_right_tv)
    TextView toolbarRightTv;
    @BindView(R.id.iv_pic)
    ImageView iv_pic;
    @BindView(R.id.addpic_tv)
    TextView addpic_tv;

    /**
     * Built lazily on the first showSlectPicDialog call and reused for every later one.
     */
    BottomDialogView bottomDialogView;

    private String TAG = MyFengMianActivity.class.getSimpleName();
    /**
     * Set only in onActivityResult, after an album or camera pick, and read by upCover when the
     * result is submitted.
     */
    private String selectPath = "";
    /**
     * Filled from getCover's response and sent back unchanged by upCover, but only when it is
     * non-empty.
     */
    private String old_space_img = "";

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // top_ll is padded below the status bar, and dark icons are requested so they stay visible
        // on the white bars; keyboardEnable lets the layout adjust when the soft keyboard opens.
        ImmersionBar.with(this)
                .titleBar(R.id.top_ll)
                .navigationBarColorInt(Color.WHITE)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarDarkIcon(true, 0.2f)
                .keyboardEnable(true)
                .init();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.ac_home_page_cover;
    }

    @Override
    public void initVariable() {

    }

    @Override
    public void initView() {
        setSupportActionBar(toolbar);
        // The base class's mTopBar is hidden so that this toolbar is the only title bar on screen.
        mTopBar.setVisibility(View.GONE);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        addpic_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showSlectPicDialog();
            }
        });

        toolbarRightTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The loading indicator opened here is closed in the onFinish callback of
                // upCover's request.
                showLoading();
                upCover();
            }
        });
    }

    private void upCover() {
        RequestParams params = new RequestParams("https://api.example/api/Member/updateSpaceImg");
        // With no user signed in, the request is sent without a token.
        if (UserHelper.getUser() != null) {
            params.addParameter("token", UserHelper.getUser().token);
        }
        // Only a locally picked image is sent, as Base64
        if (!selectPath.startsWith("http")) {
            params.addParameter("space_img", StringUtils.encodeBase64File(selectPath));
        }
        if (!TextUtils.isEmpty(old_space_img)) {
            params.addParameter("old_space_img", old_space_img);
        }
        XHttp.post(params, NoDataBaseResponse.class, new RequestCallBack<NoDataBaseResponse>() {
            @Override
            public void onSuccess(NoDataBaseResponse result) {
                // Only status 1 is acted on. The isFinishing check keeps a closing activity from
                // posting the event or being finished a second time.
                if (result.status == 1) {
                    if (!isFinishing()) {
                        // Subscribers to MyFragmentEvent are notified before this screen closes.
                        EventBus.getDefault().post(new MyFragmentEvent(0));
                        ToastUtil.showMessage(getContext(), "提交成功");
                        finish();
                    }
                }
            }

            @Override
            public void onError(FailedReason reason, String errorInfo) {
                ToastUtil.showMessage(getContext(), errorInfo);
            }

            @Override
            public void onFinish() {
                dismissLoading();
            }
        });
    }

    @Override
    public void initData() {
        getCover();
    }

    /**
     * Loads the current cover when the screen opens; initData calls it once.
     */
    private void getCover() {
        RequestParams params = new RequestParams("https://api.example/api/Member/getSpaceImg");
        if (UserHelper.getUser() != null) {
            params.addParameter("token", UserHelper.getUser().token);
        }
        XHttp.post(params, MyCoverResponse.class, new RequestCallBack<MyCoverResponse>() {
            @Override
            public void onSuccess(MyCoverResponse result) {
                if (result.status == 1) {
                    if (!isFinishing()) {
                        // An empty space_img leaves iv_pic showing whatever the layout defines.
                        if (!result.getData().getSpace_img().equals("")) {
                            GlideTools.loadImg(iv_pic.getContext(), result.getData().getSpace_img(), iv_pic);
                        }
                        // Stored even when the image is empty, so upCover always sends whatever
                        // the server last returned.
                        old_space_img = result.getData().getOld_space_img();
                    }
                }
            }

            @Override
            public void onError(FailedReason reason, String errorInfo) {

                ToastUtil.showMessage(getContext(), errorInfo);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void onEmpty(Object tag) {

    }

    @Override
    public void onError(Object tag, String errorMsg) {

    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    /**
     * The dialog view and its three listeners are wired only once. Each choice dismisses the sheet
     * after starting its action.
     */
    private void showSlectPicDialog() {
        if (bottomDialogView == null) {
            View view = View.inflate(this, R.layout.dialog_bottom_camera, null);
            TextView xiangce = view.findViewById(R.id.xiangce_tv);
            TextView takePic = view.findViewById(R.id.takecamera_tv);
            TextView cacel = view.findViewById(R.id.cancel_tv);
            xiangce.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The picked image comes back to onActivityResult under REQUEST_CODE_CHOOSE.
                    EasyPhotos.createAlbum(MyFengMianActivity.this, false, new GlideEngine())
                            .start(REQUEST_CODE_CHOOSE);
                    bottomDialogView.dismiss();
                }
            });

            takePic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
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

    /**
     * These codes let onActivityResult tell an album result from a camera result.
     */
    public static final int REQUEST_CODE_CHOOSE = 137;
    public static final int REQUEST_CODE_CAMERA = 144;

    /**
     * The photo is written to a new file named from the current milliseconds, for example
     * "<millis>.jpg", at the root of external storage. tempFile keeps that path so
     * onActivityResult can read it.
     */
    private void getPicFromCamera() {
        tempFile = new File(Environment.getExternalStorageDirectory().getPath(),
                System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // 判断SDK版本是不是7.0
        if (Build.VERSION.SDK_INT >= 24) {
            intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            Uri contentUri = FileProvider.getUriForFile(this, "com.example.spms.camera.fileprovider", tempFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, contentUri);
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
        }
        startActivityForResult(intent, REQUEST_CODE_CAMERA);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        CL.e(TAG, "resultCode===" + resultCode);
        // Only RESULT_OK is handled; a cancelled pick or capture leaves selectPath and the preview
        // unchanged.
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case REQUEST_CODE_CHOOSE:
                        // EasyPhotos returns its picked paths under this key, and only the first
                        // one is used.
                        selectPath = data.getStringArrayListExtra("keyOfEasyPhotosResultPaths").get(0);
                        GlideTools.loadImg(iv_pic.getContext(), selectPath, iv_pic);
                        break;
                    case REQUEST_CODE_CAMERA:
                        // The camera wrote its photo to the EXTRA_OUTPUT file, so the path comes
                        // from tempFile rather than from data.
                        selectPath = tempFile.getPath();
                        GlideTools.loadImg(iv_pic.getContext(), selectPath, iv_pic);
                        break;
                    default:
                        break;
                }
                break;
        }

    }
}
