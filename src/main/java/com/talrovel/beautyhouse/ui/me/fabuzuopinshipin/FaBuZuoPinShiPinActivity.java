/*
 * Screen for publishing a video work, or saving it as a draft, that can also edit an existing
 * record when an ID arrives in the intent extras. initData loads that record's fields. Picker
 * activities fill in the cover, video, style, apartment type, room and link through
 * onActivityResult, and each chosen ID is kept in the matching TextView's hint while its name goes
 * in the text. commit validates the form and, while the video has no cloud URL, hands off to
 * uploadVideo. onPublishComplete then stores the URL and file ID and calls commit again with the
 * saved type, which posts the form. The id field is shared across these steps, so a saved draft is
 * updated by later submits instead of duplicated.
 */
package com.talrovel.beautyhouse.ui.me.fabuzuopinshipin;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.base.MyApp;
import com.talrovel.beautyhouse.ui.me.caogaoxiang.bean.FaBuZuoPinShiPinResponse;
import com.talrovel.beautyhouse.ui.me.typeselect.FenggeType_Select;
import com.talrovel.beautyhouse.ui.me.typeselect.HuXingType_Select;
import com.talrovel.beautyhouse.ui.me.typeselect.KongJianType_Select_Mult;
import com.talrovel.beautyhouse.user.LoginUtils;
import com.talrovel.beautyhouse.user.UserHelper;
import com.talrovel.beautyhouse.view.BottomDialogView;
import com.talrovel.beautyhouse.view.GlideLoadEngine;
import com.privarex.library.base.http.FailedReason;
import com.privarex.library.base.http.RequestCallBack;
import com.privarex.library.base.http.XHttp;
import com.privarex.library.base.mvp.BaseActivity;
import com.privarex.library.base.mvp.BasePresenter;
import com.privarex.library.base.utils.FileUtils;
import com.privarex.library.base.utils.GlideTools;
import com.privarex.library.base.utils.RuleUtils;
import com.privarex.library.base.utils.StringUtils;
import com.privarex.library.base.utils.ToastUtil;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.util.List;

import org.xutils.http.RequestParams;

import milarel.ui.bean.Data;
import milarel.ui.bean.VideoResponse;

import videoupload.TXUGCPublish;
import videoupload.TXUGCPublishTypeDef;

public class FaBuZuoPinShiPinActivity extends BaseActivity implements TXUGCPublishTypeDef.ITXVideoPublishListener {
    private String TAG = FaBuZuoPinShiPinActivity.class.getSimpleName();
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.kongjian_tv)
    TextView kongjianTv;
    @BindView(R.id.huxing_tv)
    TextView huxingTv;
    @BindView(R.id.fengge_tv)
    TextView fenggeTv;
    @BindView(R.id.miaoshu_et)
    EditText miaoshuEt;
    @BindView(R.id.caogaoxiang_btn)
    Button caogaoxiangBtn;
    @BindView(R.id.send_btn)
    Button sendBtn;
    @BindView(R.id.kongjian_ll)
    LinearLayout kongjianLl;
    @BindView(R.id.huxing_ll)
    LinearLayout huxingLl;
    @BindView(R.id.fengge_ll)
    LinearLayout fenggeLl;
    @BindView(R.id.addvideo_ll)
    LinearLayout addVideoLL;
    @BindView(R.id.content_et)
    EditText content_et;
    @BindView(R.id.lianjie_ll)
    LinearLayout lianjieLl;
    @BindView(R.id.fengmian_iv)
    ImageView fengmian_iv;
    /**
     * Local path of the video picked through Matisse; it is uploaded only when videoYunPath is
     * empty.
     */
    private String VideoPath;
    /**
     * Cover source, either a local file path from PictureSelector or a remote URL loaded from the
     * record details; commit re-encodes only the local case.
     */
    private String picPath;
    /**
     * Which button started the submit (1 publish, 2 draft); it is kept so commit can be re-entered
     * with the same value after the asynchronous upload finishes.
     */
    private int type;
    /**
     * Image subtype sent with a local cover, e.g. "image/jpeg" becomes "jpeg".
     */
    private String suffix = "";

    /**
     * When non-null, commit sends this bitmap as the cover in place of picPath; every new cover
     * pick recycles it and sets it to null.
     */
    Bitmap bitmap;

    BottomDialogView bottomDialogView;
    /**
     * Created once on first upload and reused, with this activity as its listener; onDestroy
     * cancels any upload still running.
     */
    private TXUGCPublish mVideoPublish = null;
    /**
     * Cloud URL of the video, set after a successful upload or from the loaded record; if it is
     * empty, commit uploads before posting.
     */
    private String videoYunPath;
    /**
     * Cloud file ID from the upload; it stays empty for a loaded record, so fileId is sent only
     * after a fresh upload.
     */
    private String videoYunID = "";
    /**
     * Record ID as a string, with "" or "0" meaning a new work; a draft save sets it from the
     * response so the next submit updates the same record.
     */
    private String id = "";
    /**
     * Linked item ID chosen in LianJieActivity or loaded from the record; "" and "0" are not sent.
     */
    private String whole_id="";

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.ac_fabuzuopinshipin;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Pads the top_ll bar below the status bar, uses dark status and navigation icons on a
        // white navigation bar, and lets the layout adjust for the soft keyboard.
        ImmersionBar.with(this).titleBar(R.id.top_ll).
                navigationBarColorInt(Color.WHITE).
                statusBarDarkFont(true, 0.2f).
                navigationBarDarkIcon(true, 0.2f).
                keyboardEnable(true)
                .init();
    }

    @Override
    public void initVariable() {
        Intent it = getIntent();
        Bundle bundle = it.getExtras();
        if (bundle != null) {
            // An int extra becomes a string, so 42 gives "42" and a missing ID gives "0", which
            // initData and commit treat as a new work.
            id = "" + bundle.getInt("ID", 0);
        }
    }

    @Override
    public void initView() {
        setSupportActionBar(toolbar);
        // The base activity's own top bar is hidden so that only this toolbar acts as the action
        // bar.
        mTopBar.setVisibility(View.GONE);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        // Details are fetched only when editing; for a new work the form starts empty.
        if (!TextUtils.isEmpty(id) && !"0".equals(id)) {
            RequestParams params = new RequestParams("https://video-api.example/api/Video/videoDetail");
            params.addParameter("id", id);

            XHttp.get(params, VideoResponse.class, new RequestCallBack<VideoResponse>() {
                @Override
                public void onSuccess(VideoResponse result) {
                    if (result.status == 1) {
                        Data data = result.getData();
                        if (data != null) {
                            content_et.setText(data.getDesc());
                            miaoshuEt.setText(data.getTitle());
                            picPath = data.getCover_img();
                            GlideTools.loadImg(FaBuZuoPinShiPinActivity.this, picPath, fengmian_iv);

                            // Names go into the TextViews' text and IDs into their hints, matching
                            // how the pickers fill them, so commit can read the IDs back from the
                            // hints.
                            whole_id = data.getWhole_id();
                            fenggeTv.setText(data.style_name);
                            // A style or apartment ID of 0 leaves the layout's default hint in
                            // place, and commit skips a hint containing the prompt text; room_id
                            // is a string, so an empty value is skipped the same way.
                            if (data.style_id != 0) fenggeTv.setHint("" + data.style_id);
                            kongjianTv.setText(data.room_name);
                            if (!TextUtils.isEmpty(data.room_id)) kongjianTv.setHint("" + data.room_id);
                            huxingTv.setText(data.apartment_name);
                            if (data.apartment_id != 0) huxingTv.setHint("" + data.apartment_id);

                            // With the existing cloud URL set, a later commit posts directly
                            // without uploading again, unless a new video is picked.
                            videoYunPath = data.getUrl();
                        }

                    }
                }

                @Override
                public void onError(FailedReason reason, String errorMsg) {
                    // Without the record details the edit cannot go on, so the screen closes after
                    // showing the error.
                    showMsg(errorMsg);
                    finish();
                }

                @Override
                public void onFinish() {

                }

            }, "https://video-api.example/api/Video/videoDetail");
        }
    }

    @Override
    public void onEmpty(Object tag) {

    }

    @Override
    public void onError(Object tag, String msg) {

    }

    @OnClick({R.id.addvideo_ll})
    public void onClick(View view) {
        switch (view.getId()) {
            // 视频按钮
            case R.id.addvideo_ll:
                // Opens Matisse for exactly one video with camera capture off; the chosen path
                // comes back under REQUEST_CODE_CHOOSE_VIDEO.
                Matisse.from(FaBuZuoPinShiPinActivity.this)
                        .choose(MimeType.ofVideo())
                        .showSingleMediaType(true)
                        .countable(true)
                        .maxSelectable(1)
                        .countable(true)
                        .capture(false)
                        .captureStrategy(new CaptureStrategy(true, "com.example.spms.fileprovider"))
                        .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                        .thumbnailScale(0.85f)
                        .theme(R.style.Matisse_Zhihu)
                        .imageEngine(new GlideLoadEngine())
                        .forResult(REQUEST_CODE_CHOOSE_VIDEO);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed pickers return here, leaving every field unchanged.
        if (resultCode != RESULT_OK)
            return;
        switch (requestCode) {
            case REQUEST_CODE_CHOOSE_VIDEO:
                List<String> mSelected = Matisse.obtainPathResult(data);
                if (!RuleUtils.isEmptyList(mSelected)) {
                    VideoPath = mSelected.get(0);
                    //选择了视频，清除原来视频，点击发布要重新上传
                    videoYunPath = null;
                    videoYunID = "";
                }
                break;
            case HuXingType_Select.HUXINGTYPE_SELECT://户型
                String huxing = data.getStringExtra("DATA");
                String huxingId = "" + data.getIntExtra("ID", 0);
                huxingTv.setHint(huxingId);
                huxingTv.setText(huxing);
                break;
            case FenggeType_Select.FENGGETYPE_SELECT://风格
                String fengge = data.getStringExtra("DATA");
                String fenggeId = "" + data.getIntExtra("ID", 0);
                fenggeTv.setHint(fenggeId);
                fenggeTv.setText(fengge);
                break;
            case KongJianType_Select_Mult.KONGJIANTYPE_SELECT://空间
                String kongjian = data.getStringExtra("DATA");
                // The multi-select room picker returns its ID as a string, which may hold several
                // IDs, unlike the int IDs from the style and apartment pickers.
                String kongjianId = data.getStringExtra("ID");
                kongjianTv.setHint(kongjianId);
                kongjianTv.setText(kongjian);
                break;
            case LianJieActivity.REQUEST://链接
                whole_id = ""+data.getIntExtra("ID", 0);
                break;
            case REQUEST_CODE_CAMERA:
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                if (!RuleUtils.isEmptyList(selectList)) {
                    picPath = selectList.get(0).getPath();
                    suffix = selectList.get(0).getPictureType().replace("image/", "");
                }
                // The cover is reloaded even if the camera returned no media, in which case the
                // previous picPath is shown again.
                GlideTools.loadImg(this, picPath, fengmian_iv);
                // Dropping the bitmap makes commit send the newly chosen picPath as the cover.
                if (bitmap != null) {
                    bitmap.recycle();
                    bitmap = null;
                }
                break;
            case REQUEST_CODE_CHOOSE_PIC:
                List<LocalMedia> selectList2 = PictureSelector.obtainMultipleResult(data);
                if (!RuleUtils.isEmptyList(selectList2)) {
                    // When the selector compressed the image, the smaller compressed file is used
                    // as the cover.
                    if (selectList2.get(0).isCompressed()) {
                        picPath = selectList2.get(0).getCompressPath();
                        suffix = selectList2.get(0).getPictureType().replace("image/", "");
                    } else {
                        picPath = selectList2.get(0).getPath();

                        suffix = selectList2.get(0).getPictureType().replace("image/", "");
                    }
                    GlideTools.loadImg(this, picPath, fengmian_iv);
                    if (bitmap != null) {
                        bitmap.recycle();
                        bitmap = null;
                    }
                }
                break;
        }

    }

    @OnClick({R.id.kongjian_ll, R.id.huxing_ll, R.id.fengge_ll, R.id.lianjie_ll, R.id.fengmian_iv, R.id.caogaoxiang_btn, R.id.send_btn})
    public void onViewClicked(View view) {
        Intent it = null;
        switch (view.getId()) {
            case R.id.lianjie_ll:
                it = new Intent(FaBuZuoPinShiPinActivity.this, LianJieActivity.class);
                startActivityForResult(it, LianJieActivity.REQUEST);
                break;
            // 空间
            case R.id.kongjian_ll:
                it = new Intent(FaBuZuoPinShiPinActivity.this, KongJianType_Select_Mult.class);
                // Tells the room picker to allow choosing several rooms.
                it.putExtra("MultSelect", true);
                startActivityForResult(it, KongJianType_Select_Mult.KONGJIANTYPE_SELECT);
                break;
            // 户型
            case R.id.huxing_ll:
                it = new Intent(FaBuZuoPinShiPinActivity.this, HuXingType_Select.class);
                startActivityForResult(it, HuXingType_Select.HUXINGTYPE_SELECT);
                break;
            // 风格
            case R.id.fengge_ll:
                it = new Intent(FaBuZuoPinShiPinActivity.this, FenggeType_Select.class);
                startActivityForResult(it, FenggeType_Select.FENGGETYPE_SELECT);
                break;
            case R.id.fengmian_iv://封面
                showDialog();
                break;
            case R.id.caogaoxiang_btn://草稿箱
                // 2 is sent as is_draft for saving to drafts and 1 for publishing; the value also
                // decides what happens after a successful response.
                commit(2);
                break;
            case R.id.send_btn://发布
                commit(1);
                break;
        }
    }

    private void commit(int type) {
        // Stored before validation so that onPublishComplete can call commit again with the same
        // mode.
        this.type = type;
        if (UserHelper.getUser() == null) {
            showMsg(getString(R.string.nologin));
            LoginUtils.login(this);
            return;
        }
        String miaoshu = content_et.getText().toString();
        if (TextUtils.isEmpty(miaoshu)) {
            showMsg("请输入描述");
            return;
        }
        String biaoti = miaoshuEt.getText().toString();
        if (TextUtils.isEmpty(biaoti)) {
            showMsg("请输入标题");
            return;
        }



        // Checks run in a fixed order and stop at the first missing field, showing its prompt.
        if (TextUtils.isEmpty(picPath)) {
            showMsg("请选择封面");
            return;
        }
        // Either a newly picked local video or an existing cloud URL satisfies this check.
        if (TextUtils.isEmpty(VideoPath) && TextUtils.isEmpty(videoYunPath)) {
            showMsg("请选择视频");
            return;
        }
        String fengge = fenggeTv.getText().toString();
        if (TextUtils.isEmpty(fengge)) {
            showMsg("请选择风格");
            return;
        }
        String huxing = huxingTv.getText().toString();
        if (TextUtils.isEmpty(huxing)) {
            showMsg("请选择户型");
            return;
        }
        String kongjian = kongjianTv.getText().toString();
        if (TextUtils.isEmpty(kongjian)) {
            showMsg("请选择空间");
            return;
        }
        // Loading stays visible across the upload; it is dismissed in onFinish of the post, in
        // uploadVideo when the upload cannot start, or in onPublishComplete when the upload fails.
        showLoading();
        if (TextUtils.isEmpty(videoYunPath)) {
            //还没上传过时先上传
            uploadVideo();
            return;
        }
        RequestParams params = new RequestParams("https://video-api.example/api/Video/videoWorksUpload");
        params.addBodyParameter("token", UserHelper.getUser().token);
        params.addBodyParameter("desc", miaoshu);
        params.addBodyParameter("title", biaoti);
        // The hint holds the ID set by a picker or the loaded record; a hint still containing the
        // prompt text means no ID was chosen, so the field is omitted.
        if (!TextUtils.isEmpty(fenggeTv.getHint().toString()) && !fenggeTv.getHint().toString().contains("请选择")) {
            params.addBodyParameter("style", "" + fenggeTv.getHint().toString());
        }
        if (!TextUtils.isEmpty(kongjianTv.getHint().toString()) && !kongjianTv.getHint().toString().contains("请选择")) {
            params.addBodyParameter("room", "" + kongjianTv.getHint().toString());
        }
        if (!TextUtils.isEmpty(huxingTv.getHint().toString()) && !huxingTv.getHint().toString().contains("请选择")) {
            params.addBodyParameter("apartment", "" + huxingTv.getHint().toString());
        }
        params.addBodyParameter("is_draft", "" + type);

        // Sending the ID makes the server update that record instead of creating a new one.
        if (!TextUtils.isEmpty(id) && !"0".equals(id)) {
            params.addBodyParameter("id", id);
        }
        if (!TextUtils.isEmpty(whole_id) && !"0".equals(whole_id)) {
            params.addBodyParameter("whole_id", whole_id);
        }
        if (!TextUtils.isEmpty(videoYunID)) {
            params.addBodyParameter("fileId", videoYunID);
        }
        if (bitmap != null) {
            params.addBodyParameter("cover_img", FileUtils.bitmapToBase64(bitmap));
        } else {
            // A cover starting with "http" is the server's existing image, so it is not resent; a
            // local file is sent as Base64 along with its subtype.
            if (!picPath.startsWith("http")) {
                params.addBodyParameter("cover_img", StringUtils.encodeBase64File(picPath));
                params.addBodyParameter("suffix", "" + suffix);
                Log.v("suffix", "" + suffix);
            }
        }
        // Sends the cloud URL of the uploaded video, not the local file.
        params.addBodyParameter("video_file", videoYunPath, "multipart/form-data");

        XHttp.post(params, FaBuZuoPinShiPinResponse.class, new RequestCallBack<FaBuZuoPinShiPinResponse>() {
            @Override
            public void onSuccess(FaBuZuoPinShiPinResponse result) {
                // The response is ignored if the screen is already closing.
                if (isFinishing()) return;
                if (result.status == 1) {
                    showMsg(result.info);
                    // Publishing closes the screen, while a draft save stays open and keeps the
                    // returned ID so further saves update that draft.
                    if (FaBuZuoPinShiPinActivity.this.type == 1) {
                        finish();
                    } else {
                        id = result.data.id;
                    }
                } else if (result.status == 8) {
                    // Status 8 is handled as an expired login.
                    LoginUtils.loginTimeOut();
                } else {
                    showMsg(result.info);
                }
            }

            @Override
            public void onError(FailedReason reason, String errorMsg) {
                showMsg(errorMsg);
            }

            @Override
            public void onFinish() {
                dismissLoading();
            }


        });
    }

    private void uploadVideo() {
        if (UserHelper.getUser() == null) {
            showMsg(getString(R.string.nologin));
            LoginUtils.login(this);
            return;
        }
        // uploadVideo is reached from commit only when videoYunPath is empty, and commit's check
        // has then already ensured a local path.
        if (TextUtils.isEmpty(VideoPath)) {
            showMsg("请先选择文件");
            return;
        }
        if (mVideoPublish == null) {
            mVideoPublish = new TXUGCPublish(getApplicationContext(), "independence_android");
            mVideoPublish.setListener(this);
        }

        TXUGCPublishTypeDef.TXPublishParam param = new TXUGCPublishTypeDef.TXPublishParam();
        //签名
        param.signature = MyApp.signature;
        // 视频文件路径
        param.videoPath = VideoPath;
        int publishCode = mVideoPublish.publishVideo(param);
        // A non-zero code means the upload did not start, so the loading shown by commit is
        // dismissed here.
        if (publishCode != 0) {
            showMsg("发布失败，错误码：" + publishCode);
            dismissLoading();
            return;
        }
    }

    private void showMsg(String str) {
        ToastUtil.showMessage(mContext, str);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissLoading();
        if (mVideoPublish != null) {
            // Cancels any upload still running so its listener does not call back into the
            // destroyed activity.
            mVideoPublish.canclePublish();
        }
    }

    /**
     * 显示底部弹出菜单
     */
    private void showDialog() {
        // The dialog is built once and reused, and each option dismisses it after starting its
        // picker.
        if (bottomDialogView == null) {
            View view = View.inflate(this, R.layout.dialog_bottom_camera, null);
            TextView xiangce = (TextView) view.findViewById(R.id.xiangce_tv);
            TextView takePic = (TextView) view.findViewById(R.id.takecamera_tv);
            TextView cacel = (TextView) view.findViewById(R.id.cancel_tv);

            xiangce.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Gallery pick of a single image, with an in-gallery camera and GIFs allowed;
                    // the result is handled under REQUEST_CODE_CHOOSE_PIC.
                    PictureSelector.create(FaBuZuoPinShiPinActivity.this)
                            .openGallery(PictureMimeType.ofImage())
                            .maxSelectNum(1)
                            .selectionMode(PictureConfig.SINGLE)
                            .isCamera(true)
                            .isGif(true)
                            .forResult(REQUEST_CODE_CHOOSE_PIC);
                    bottomDialogView.dismiss();
                }
            });
            takePic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the camera directly; the photo comes back under REQUEST_CODE_CAMERA.
                    PictureSelector.create(FaBuZuoPinShiPinActivity.this)
                            .openCamera(PictureMimeType.ofImage())
                            .forResult(REQUEST_CODE_CAMERA);
                    bottomDialogView.dismiss();
                }
            });
            cacel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bottomDialogView.dismiss();
                }
            });

            bottomDialogView = new BottomDialogView(this,
                    view, true,
                    true);
        }
        bottomDialogView.show();
    }


    private File tempFile;
    /**
     * Request codes for onActivityResult; they must differ from each other and from the picker
     * codes used there.
     */
    public static final int REQUEST_CODE_CAMERA = 144;
    public static final int REQUEST_CODE_CHOOSE_PIC = 136;
    public static final int REQUEST_CODE_CHOOSE_VIDEO = 137;

    private void getPicFromCamera() {
        // The photo is written to a timestamped file in external storage root, e.g.
        // 1700000000000.jpg.
        tempFile = new File(Environment.getExternalStorageDirectory()
                .getPath(), System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // 判断版本
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //兼容版本处理
            intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            Uri uri = FileProvider.getUriForFile(this, "com.example.spms.camera.fileprovider", tempFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        } else {
            Uri uri = Uri.fromFile(tempFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        }
        startActivityForResult(intent, REQUEST_CODE_CAMERA);
    }

    @Override
    public void onPublishProgress(long uploadBytes, long totalBytes) {

    }

    @Override
    public void onPublishComplete(TXUGCPublishTypeDef.TXPublishResult publishResult) {
        // A return code of 0 means success, and commit then re-runs with the same type to post the
        // form; on failure the upload's message is shown and loading ends.
        if (publishResult.retCode == 0) {
            videoYunPath = publishResult.videoURL;
            videoYunID = publishResult.videoId;
            commit(type);
        } else {
            showMsg(publishResult.descMsg);
            dismissLoading();
        }
    }

}
