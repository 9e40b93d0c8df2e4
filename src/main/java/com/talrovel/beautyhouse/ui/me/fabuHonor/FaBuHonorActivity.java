/*
 * Form screen for publishing or editing an honor entry made of a description and pictures, with a
 * six-picture limit on adding. An optional ID extra read in initVariable decides the mode. When it
 * is present, initData fetches the existing entry and fills the form, and commit sends to the edit
 * endpoint with that id; otherwise commit sends to the release endpoint. Pictures come from a
 * bottom dialog that opens the PictureSelector gallery or the camera, and onActivityResult puts
 * them into the SelectPicView. On commit, local pictures are Base64-encoded and comma-joined;
 * status 1 finishes the screen and also posts EditHonorEvent in edit mode.
 */
package com.talrovel.beautyhouse.ui.me.fabuHonor;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.base.NoDataBaseResponse;
import com.talrovel.beautyhouse.event.EditHonorEvent;
import com.talrovel.beautyhouse.ui.me.my.new_shejishi.bean.HonorBackResponse;
import com.talrovel.beautyhouse.user.LoginUtils;
import com.talrovel.beautyhouse.user.UserHelper;
import com.talrovel.beautyhouse.view.BottomDialogView;
import com.talrovel.beautyhouse.view.SelectPicView;
import com.talrovel.beautyhouse.view.bean.PicBean;
import com.privarex.library.base.http.FailedReason;
import com.privarex.library.base.http.RequestCallBack;
import com.privarex.library.base.http.XHttp;
import com.privarex.library.base.mvp.BaseActivity;
import com.privarex.library.base.mvp.BasePresenter;
import com.privarex.library.base.utils.FileUtils;
import com.privarex.library.base.utils.RuleUtils;
import com.privarex.library.base.utils.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.xutils.http.RequestParams;

public class FaBuHonorActivity extends BaseActivity {
    @BindView(R.id.content_et)
    EditText content_et;
    @BindView(R.id.selectview)
    SelectPicView selectview;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.commit_btn)
    Button commitBtn;
    /**
     * Request codes that let onActivityResult tell gallery results from camera results; they only
     * need to differ.
     */
    public static int REQUEST_CODE_CHOOSE = 137;
    public static int REQUEST_CODE_CAMERA = 144;

    /**
     * Created on the first showDialog call and reused afterwards.
     */
    BottomDialogView bottomDialogView;
    List<LocalMedia> mSelected;
    /**
     * Empty means a new entry, and a non-empty ID switches initData and commit to edit mode. It
     * may become null when the extras lack the key, and every later check allows for that.
     */
    private String ID = "";

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // keyboardEnable lets the layout respond to the soft keyboard while the description field
        // is being typed in.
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
        return R.layout.ac_up_honor;
    }

    @Override
    public void initVariable() {
        // Extras are absent when the screen is opened without any; ID then keeps its empty
        // default.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            this.ID = bundle.getString("ID");
        }
    }

    @Override
    public void initView() {
        setSupportActionBar(toolbar);
        // Hides the base class top bar so that the bound toolbar is the only action bar, with a
        // back arrow that finishes the screen.
        mTopBar.setVisibility(View.GONE);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // A click from the picture view opens the source dialog; long presses do nothing.
        selectview.setAdapterClick(new SelectPicView.adapterClick() {
            @Override
            public void click() {
                showDialog();
            }

            @Override
            public void onLongClick(PicBean picBean) {

            }
        });
    }


    @Override
    public void initData() {

        // Only edit mode fetches the stored entry to prefill the form.
        if (ID != null && !ID.equals("")) {
            RequestParams params = new RequestParams("https://api.host.example/api/Member/getHonor");
            // The token is attached only for a logged-in user; the request is sent either way.
            if (UserHelper.getUser() != null) {
                params.addParameter("token", UserHelper.getUser().token);
            }
            params.addParameter("id", ID);
            XHttp.get(params, HonorBackResponse.class, new RequestCallBack<HonorBackResponse>() {
                @Override
                public void onSuccess(HonorBackResponse result) {
                    // Only status 1 fills the form. Any other status leaves it empty with no
                    // message, while transport errors show a toast.
                    if (result.status == 1) {
                        content_et.setText("" + result.getData().getDescribe());
                        List<PicBean> _list = new ArrayList<>();
                        List<HonorBackResponse.DataBean.ImgArrBean> ss = result.getData().getImg_arr();
                        if (!RuleUtils.isEmptyList(ss)) {
                            // Fetched pictures become PicBeans holding the path from the reply.
                            // Commit skips paths that start with http, so such pictures are not
                            // sent again.
                            for (HonorBackResponse.DataBean.ImgArrBean uri : ss) {
                                PicBean picBean = new PicBean();
                                picBean.filePath = uri.getPath();
                                _list.add(picBean);
                            }
                            selectview.addPicList(_list);
                        }
                    }
                }


                @Override
                public void onError(FailedReason reason, String errorInfo) {
                    showMsg("加载失败");
                }

                @Override
                public void onFinish() {

                }
            }, "https://api.host.example/api/Member/getHonor");
        }
    }

    @Override
    public void onEmpty(Object tag) {

    }

    @Override
    public void onError(Object tag, String errorMsg) {

    }

    private void showMsg(String s) {
        ToastUtil.showMessage(FaBuHonorActivity.this, s);
    }


    /**
     * Endpoint picked from ID on each commit.
     */
    private String url = "";

    @OnClick(R.id.commit_btn)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.commit_btn:
                String content = content_et.getText().toString();
                // An empty description stops the commit before the loading indicator is shown.
                if (TextUtils.isEmpty(content)) {
                    showMsg("请输入荣誉描述");
                    return;
                }
                // The count subtracts one entry, matching the entry with filePath camera that the
                // loop below skips, and at least one picture is required. Example: two entries
                // mean one picture and pass; one entry means none and is rejected.
                if (selectview.getPicsForRV().size() - 1 < 1) {
                    showMsg("请选择图片");
                    return;
                }
                // From here every path reaches the post, whose onFinish dismisses the indicator on
                // both success and failure.
                showLoading();
                //将图片转为base64编码
                StringBuilder stringBuilder = new StringBuilder();
                if (!RuleUtils.isEmptyList(selectview.getPicsForRV())) {
                    for (PicBean picBean : selectview.getPicsForRV()) {
                        // The camera entry and paths starting with http are skipped; each local
                        // file is encoded to Base64 and followed by a comma.
                        if (!picBean.filePath.equals("camera") && !picBean.filePath.startsWith("http")) {
                            stringBuilder.append(FileUtils.encodeBase64File(picBean.filePath));
                            stringBuilder.append(",");
                        }
                    }
                }
                String img;
                // The trailing comma is removed, so encoded files A and B give "A,B," and then
                // "A,B". With no local files img stays empty and img_url is not sent.
                if (TextUtils.isEmpty(stringBuilder.toString())) {
                    img = "";
                } else {
                    img = stringBuilder.toString().substring(0, stringBuilder.toString().length() - 1);
                }
                // A non-empty ID posts to the edit endpoint; a null or empty ID posts to the
                // release endpoint.
                if (ID != null) {
                    if (!ID.equals("")) {
                        url = "https://api.host.example/api/Member/editHonor";
                    } else {
                        url = "https://api.host.example/api/Member/releaseHonor";
                    }
                } else {
                    url = "https://api.host.example/api/Member/releaseHonor";
                }

                RequestParams params = new RequestParams(url);
                if (UserHelper.getUser() != null) {
                    params.addParameter("token", UserHelper.getUser().token);
                }
                // Always true here, since an empty description returned earlier.
                if (!TextUtils.isEmpty(content)) {
                    params.addParameter("describe", content);
                }
                if (!TextUtils.isEmpty(img)) {
                    params.addParameter("img_url", img);
                }
                // isEmpty also covers a null ID, so the id parameter is sent only in edit mode.
                if (!TextUtils.isEmpty(ID)) {
                    params.addParameter("id", ID);
                }
                XHttp.post(params, NoDataBaseResponse.class, new RequestCallBack<NoDataBaseResponse>() {
                    @Override
                    public void onSuccess(NoDataBaseResponse result) {
                        // Status 1 shows the toast and finishes, and status 8 hands over to
                        // LoginUtils.loginTimeOut. Any other status leaves the form open with no
                        // message.
                        if (result.status == 1) {
                            showMsg("发布成功");

                            if (!TextUtils.isEmpty(ID)) {
                                // Posted before finish, and only in edit mode, so subscribers to
                                // EditHonorEvent never hear about new entries.
                                EventBus.getDefault().post(new EditHonorEvent());
                            }

                            finish();
                        } else if (result.status == 8) {
                            LoginUtils.loginTimeOut();
                        }
                    }

                    @Override
                    public void onError(FailedReason reason, String errorInfo) {
                        showMsg("发布报错");
                    }

                    @Override
                    public void onFinish() {
                        dismissLoading();
                    }
                });
                break;

        }
    }

    private void showDialog() {
        // The dialog view and its listeners are built once; later calls only show the cached
        // dialog.
        if (bottomDialogView == null) {
            View view = View.inflate(this, R.layout.dialog_bottom_camera, null);
            TextView xiangce = view.findViewById(R.id.xiangce_tv);
            TextView takePic = view.findViewById(R.id.takecamera_tv);
            TextView cacel = view.findViewById(R.id.cancel_tv);
            xiangce.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Free slots are six minus the pictures already counted, clamped at zero.
                    // Example: five entries mean four pictures and two free slots; seven entries
                    // give zero and only a toast.
                    int selectPicCount = 6 - (selectview.getPicsForRV().size() - 1);
                    selectPicCount = selectPicCount < 0 ? 0 : selectPicCount;
                    if (selectPicCount == 0) {
                        ToastUtil.showMessage(FaBuHonorActivity.this, "最多只能发布6张图");
                        return;
                    }
                    // Opens a multi-select gallery capped at the free slots, with a camera tile,
                    // no GIFs and compression at quality 50; the result returns under
                    // REQUEST_CODE_CHOOSE.
                    PictureSelector.create(FaBuHonorActivity.this)
                            .openGallery(PictureMimeType.ofImage())
                            .maxSelectNum(6 - (selectview.getPicsForRV().size() - 1))
                            .selectionMode(PictureConfig.MULTIPLE)
                            .isCamera(true)
                            .isGif(false)
                            .compress(true)//是否压缩
                            .cropCompressQuality(50)//压缩质量 压缩后图片体积大小
                            .forResult(REQUEST_CODE_CHOOSE);
                    // Dismissed only after launching; the limit-toast path returns with the dialog
                    // still open.
                    bottomDialogView.dismiss();
                }
            });
            takePic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The same six-picture limit guards the camera path.
                    int selectPicCount = 6 - (selectview.getPicsForRV().size() - 1);
                    selectPicCount = selectPicCount < 0 ? 0 : selectPicCount;
                    if (selectPicCount == 0) {
                        ToastUtil.showMessage(FaBuHonorActivity.this, "最多只能发布6张图");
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled, so a cancelled pick or shot leaves the list as it
        // was. Both branches call clearList before adding the new pictures.
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            selectview.clearList();
            mSelected = PictureSelector.obtainMultipleResult(data);
            List<PicBean> _list = new ArrayList<>();
            if (!RuleUtils.isEmptyList(mSelected)) {
                for (LocalMedia uri : mSelected) {
                    ImageView imageView = new ImageView(this);
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    PicBean picBean = new PicBean();
                    // Compression was requested, so the compressed path is used when
                    // PictureSelector reports the file as compressed; otherwise the original path
                    // is used.
                    if (uri.isCompressed()) {
                        picBean.filePath = uri.getCompressPath();
                    } else {
                        picBean.filePath = uri.getPath();
                    }
                    _list.add(picBean);

                }
                selectview.addPicList(_list);
            }
        } else if (requestCode == REQUEST_CODE_CAMERA && resultCode == RESULT_OK) {
            selectview.clearList();
            PicBean picBean = new PicBean();
            // Relies on tempFile from getPicFromCamera, which names the file the camera wrote to.
            picBean.filePath = tempFile.toString();
            List<PicBean> list = new ArrayList<>();
            list.add(picBean);
            selectview.addPicList(list);
        }
    }

    private void getPicFromCamera() {
        // Named after the current time in milliseconds in the external storage root, so each
        // capture gets its own file.
        tempFile = new File(Environment.getExternalStorageDirectory().getPath(), System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // From Android N a file URI may not be handed to another app, so a FileProvider content
        // URI with write permission is used; older versions pass a plain file URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            //通过FileProvider创建一个content类型的Uri，将拍取的照片保存到指定URI
            Uri uri = FileProvider.getUriForFile(this, "com.example.spms.camera.fileprovider", tempFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
        }
        // The result comes back to onActivityResult under REQUEST_CODE_CAMERA.
        startActivityForResult(intent, REQUEST_CODE_CAMERA);
    }
}
