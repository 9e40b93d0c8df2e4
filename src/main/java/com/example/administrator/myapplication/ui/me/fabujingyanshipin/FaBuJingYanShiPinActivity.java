/*
 * Lets the user publish or save an experience video: pick a video, a cover image, a title, a
 * description and up to three decoration categories, then send them to the video upload endpoint.
 * When started with a non-zero "ID" extra, it first loads that video's detail and fills the form,
 * so saving updates that entry. commit() validates the form; if there is no remote video URL yet,
 * it uploads the local file through TXUGCPublish. onPublishComplete then stores the returned URL
 * and id and calls commit() again, which now posts the form. The cover comes from the video
 * thumbnail bitmap, a chosen photo, a camera shot, or the loaded remote image.
 */
package com.example.administrator.myapplication.ui.me.fabujingyanshipin;

import android.app.Activity;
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
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.myapplication.R;
import com.example.administrator.myapplication.base.MyApp;
import com.example.administrator.myapplication.ui.me.caogaoxiang.bean.FaBuZuoPinShiPinResponse;
import com.example.administrator.myapplication.ui.me.typeselect.ZhuangXiuHouType_Select;
import com.example.administrator.myapplication.ui.me.typeselect.ZhuangXiuQianType_Select;
import com.example.administrator.myapplication.ui.me.typeselect.ZhuangXiuZhongType_Select;
import com.example.administrator.myapplication.user.LoginUtils;
import com.example.administrator.myapplication.user.UserHelper;
import com.example.administrator.myapplication.utils.GlideEngine;
import com.example.administrator.myapplication.view.BottomDialogView;
import com.example.administrator.myapplication.view.GlideLoadEngine;
import com.gyf.immersionbar.ImmersionBar;
import com.huantansheng.easyphotos.EasyPhotos;
import com.privarex.library.base.http.FailedReason;
import com.privarex.library.base.http.RequestCallBack;
import com.privarex.library.base.http.XHttp;
import com.privarex.library.base.mvp.BaseActivity;
import com.privarex.library.base.mvp.BasePresenter;
import com.privarex.library.base.utils.BitmapUtil;
import com.privarex.library.base.utils.CL;
import com.privarex.library.base.utils.FileUtils;
import com.privarex.library.base.utils.GlideTools;
import com.privarex.library.base.utils.RuleUtils;
import com.privarex.library.base.utils.StringUtils;
import com.privarex.library.base.utils.ToastUtil;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;

import milarel.ui.bean.Data;
import milarel.ui.bean.VideoResponse;

import videoupload.TXUGCPublish;
import videoupload.TXUGCPublishTypeDef;

/**
 * 发表经验视频
 */
public class FaBuJingYanShiPinActivity extends BaseActivity implements TXUGCPublishTypeDef.ITXVideoPublishListener {

    /**
     * Views injected by ButterKnife from ac_fabujingyanshipin; they are only valid once the base
     * activity has bound the layout, so initView and later callbacks may use them.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.caogaoxiang_btn)
    Button caogaoxiangBtn;
    @BindView(R.id.send_btn)
    Button sendBtn;
    @BindView(R.id.addvideo_ll)
    LinearLayout addVideoLL;
    @BindView(R.id.fengmian_iv)
    ImageView fengmian_iv;
    @BindView(R.id.content_et)
    EditText content_et;
    @BindView(R.id.miaoshu_et)
    EditText miaoshuEt;
    @BindView(R.id.zhuangxiuqian_ll)
    LinearLayout zhuangxiuqianLl;
    @BindView(R.id.zhuangxiuzhong_ll)
    LinearLayout zhuangxiuzhongLl;
    @BindView(R.id.zhuangxiuhou_ll)
    LinearLayout zhuangxiuhouLl;
    @BindView(R.id.zhuangxiuqian_tv)
    TextView zhuangxiuqianTv;
    @BindView(R.id.zhuangxiuzhong_tv)
    TextView zhuangxiuzhongTv;
    @BindView(R.id.zhuangxiuhou_tv)
    TextView zhuangxiuhouTv;
    private String whole_id;
    /**
     * Server id of the video being edited, as a string; "0" or empty means a new entry. A
     * successful commit(2) replaces it with the id the server returns.
     */
    private String id;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();

        // Makes the top_ll container act as the title bar under the status bar, with dark status
        // and navigation icons on a white navigation bar; keyboardEnable lets the layout adjust
        // when the soft keyboard opens.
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
        return R.layout.ac_fabujingyanshipin;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initVariable() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // getInt falls back to 0 when the key is missing, so "ID"=42 gives "42" and no key
            // gives "0", which initData and commit treat as a new video.
            id = bundle.getInt("ID", 0) + "";

        }
    }

    @Override
    public void initView() {

        setSupportActionBar(toolbar);
        // The base activity's own top bar is hidden because this screen uses its toolbar as the
        // action bar; the navigation icon simply finishes the activity.
        mTopBar.setVisibility(View.GONE);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(view -> finish());

    }

    @Override
    public void initData() {
        // Detail is only fetched in edit mode. picPath becomes the remote cover URL and
        // videoYunPath the remote video URL, so a later commit skips the upload and does not
        // resend the cover.
        if (!TextUtils.isEmpty(id) && !"0".equals(id)) {
            RequestParams params = new RequestParams("https://api.example/api/Video/videoDetail");
            params.addParameter("id", id);
            XHttp.get(params, VideoResponse.class, new RequestCallBack<VideoResponse>() {
                @Override
                public void onSuccess(VideoResponse response) {
                    if (response.status == 1) {
                        Data data = response.getData();
                        if (data != null) {
                            content_et.setText(data.getDesc() + "");

                            miaoshuEt.setText(data.getTitle() + "");
                            picPath = data.getCover_img();
                            GlideTools.loadImg(FaBuJingYanShiPinActivity.this, picPath, fengmian_iv);
                            whole_id = data.getWhole_id();
                            zhuangxiuqianTv.setText(data.before_decoration_name + "");
                            zhuangxiuzhongTv.setText(data.decoration_name + "");
                            zhuangxiuhouTv.setText(data.after_decoration_name + "");
                            videoYunPath = data.getUrl();
                        }
                    }
                }

                @Override
                public void onError(FailedReason reason, String message) {
                    // A failed detail load closes the screen instead of leaving an empty form that
                    // would post as a new video.
                    showMsg(message);
                    finish();
                }

                @Override
                public void onFinish() {
                }
            }, "https://api.example/api/Video/videoDetail");
        }
    }


    @Override
    public void onEmpty(Object failedTag) {

    }

    @Override
    public void onError(Object failedTag, String msg) {

    }

    @OnClick({R.id.addvideo_ll})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.addvideo_ll:
                // Opens the Matisse picker limited to one video with camera capture off; the
                // chosen path comes back in onActivityResult under REQUEST_CODE_CHOOSE_VIDEO.
                Matisse.from(this)
                        .choose(MimeType.ofVideo())//显示视频
                        .showSingleMediaType(true)
                        .countable(true)
                        .maxSelectable(1)//最多能够选择的个数
                        .countable(true)
                        .capture(false)
                        .captureStrategy(new CaptureStrategy(true, "com.example.spms.fileprovider"))
                        .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                        .thumbnailScale(0.85f)//缩略图大小占屏幕大小的比例
                        .theme(R.style.Matisse_Zhihu)
                        .imageEngine(new GlideLoadEngine())
                        .forResult(REQUEST_CODE_CHOOSE_VIDEO);
                break;
        }
    }


    /**
     * picPath holds a local cover path or a remote cover URL, VideoPath the local video chosen in
     * Matisse, and bitmap the thumbnail taken from that video. When bitmap is non-null it takes
     * priority as the cover in commit.
     */
    private String picPath;
    private String VideoPath;
    Bitmap bitmap;
    public static final int REQUEST_CODE_CAMERA = 0x90;
    public static final int REQUEST_CODE_CHOOSE_PIC = 0x88;
    public static final int REQUEST_CODE_CHOOSE_VIDEO = 0X89;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers return early, so every case below can read data and tempFile without
        // handling a cancelled result.
        if (resultCode != Activity.RESULT_OK) return;
        switch (requestCode) {
            case REQUEST_CODE_CAMERA:
                // tempFile was set by getPicFromCamera, or restored in onRestoreInstanceState if
                // the activity was recreated while the camera was open. The old thumbnail is
                // recycled and nulled so the camera photo wins over it in commit.
                picPath = tempFile.toString();
                GlideTools.loadImg(FaBuJingYanShiPinActivity.this, picPath, fengmian_iv);
                if (bitmap != null) {
                    bitmap.recycle();
                    bitmap = null;
                }
                break;
            case REQUEST_CODE_CHOOSE_VIDEO:
                List<String> resultVideoPath = Matisse.obtainPathResult(data);
                if (!RuleUtils.isEmptyList(resultVideoPath)) {
                    // Only the first path is used because the picker allows one video. The remote
                    // URL and id are cleared so commit uploads this new file instead of reusing
                    // the old upload.
                    VideoPath = resultVideoPath.get(0);
                    videoYunPath = null;
                    videoYunID = "";
                    if (bitmap != null) {
                        bitmap.recycle();
                        bitmap = null;
                    }

                    // The video's thumbnail becomes the cover. Picking a photo afterwards recycles
                    // it, so picPath is then used; for example video then album photo leaves
                    // bitmap null and sends the album file.
                    bitmap = BitmapUtil.getVideoThumb(VideoPath);
                    fengmian_iv.setImageBitmap(bitmap);
                    videoYunPath = null;
                }


                break;
            case REQUEST_CODE_CHOOSE_PIC:
                // EasyPhotos returns the selected paths in this extra; only the first is kept as
                // the cover.
                ArrayList<String> resultPhotos = data.getStringArrayListExtra("keyOfEasyPhotosResultPaths");
                if (!RuleUtils.isEmptyList(resultPhotos)) {
                    picPath = resultPhotos.get(0);
                    GlideTools.loadImg(FaBuJingYanShiPinActivity.this, picPath, fengmian_iv);
                    if (bitmap != null) {
                        bitmap.recycle();
                        bitmap = null;
                    }
                }
                break;
            // Results from the three category pickers started with codes 113, 114 and 115. Each
            // sets the chosen name as the text and stores the chosen ID in the hint, which commit
            // later reads back as the id parameter.
            case 113:
                String before_type = data.getStringExtra("DATA");
                String before_ID = data.getStringExtra("ID");
                zhuangxiuqianTv.setHint(before_ID);
                zhuangxiuqianTv.setText(before_type);
                break;
            case 114:
                String decoration_type = data.getStringExtra("DATA");
                String decoration_ID = data.getStringExtra("ID");
                zhuangxiuzhongTv.setHint(decoration_ID);
                zhuangxiuzhongTv.setText(decoration_type);
                break;
            case 115:
                String after_type = data.getStringExtra("DATA");
                String after_ID = data.getStringExtra("ID");
                zhuangxiuhouTv.setHint(after_ID);
                zhuangxiuhouTv.setText(after_type);
                break;
            default:
        }
    }

    /**
     * The category rows open their pickers, the cover opens the album/camera dialog, send_btn
     * commits with 1 and caogaoxiang_btn commits with 2.
     */
    @OnClick({R.id.send_btn, R.id.zhuangxiuqian_ll, R.id.zhuangxiuzhong_ll, R.id.zhuangxiuhou_ll, R.id.caogaoxiang_btn, R.id.fengmian_iv})
    public void onViewClicked(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.zhuangxiuqian_ll:
                intent = new Intent(FaBuJingYanShiPinActivity.this, ZhuangXiuQianType_Select.class);
                startActivityForResult(intent, 113);
                break;
            case R.id.zhuangxiuzhong_ll:
                intent = new Intent(FaBuJingYanShiPinActivity.this, ZhuangXiuZhongType_Select.class);
                startActivityForResult(intent, 114);
                break;
            case R.id.zhuangxiuhou_ll:
                intent = new Intent(FaBuJingYanShiPinActivity.this, ZhuangXiuHouType_Select.class);
                startActivityForResult(intent, 115);
                break;
            case R.id.fengmian_iv:
                showDialog();
                break;
            case R.id.send_btn:
                commit(1);
                break;
            case R.id.caogaoxiang_btn:
                commit(2);
                break;
        }
    }

    private int type;

    /**
     * Stores the type first so that onPublishComplete can repeat the same kind of commit after the
     * upload. Each call re-runs the login check and all form checks before deciding to upload or
     * to post.
     */
    private void commit(int type) {
        this.type = type;
        if (UserHelper.getUser() == null) {
            showMsg(getString(R.string.nologin));
            LoginUtils.login(this);
            return;
        }
        String desc = content_et.getText().toString();

        if (TextUtils.isEmpty(desc)) {
            showMsg("请输入描述");
            return;
        }

        String title = miaoshuEt.getText().toString();
        if (TextUtils.isEmpty(title)) {
            showMsg("请输入标题");
            return;
        }
        // A cover exists if either a path/URL or a video thumbnail is present; edit mode satisfies
        // this through the remote cover URL.
        if (TextUtils.isEmpty(picPath) && bitmap == null) {
            showMsg("请选择封面");
            return;
        }

        // A video exists if a local file was picked or a remote URL is known from the detail or
        // from a finished upload.
        if (TextUtils.isEmpty(VideoPath) && videoYunPath == null) {
            showMsg("请选择视频");
            return;
        }

        String zhuangxiuqian = zhuangxiuqianTv.getText().toString();
        String zhuangxiuzhong = zhuangxiuzhongTv.getText().toString();
        String zhuangxiuhou = zhuangxiuhouTv.getText().toString();
        // Only fails when all three category texts are empty; one chosen category is enough.
        if (TextUtils.isEmpty(zhuangxiuqian) && TextUtils.isEmpty(zhuangxiuzhong) && TextUtils.isEmpty(zhuangxiuhou)) {
            showMsg("请选择装修类别");
            return;
        }
        // The loading indicator stays up across the upload and the following post. It is dismissed
        // on upload failure, in uploadVideo when no file is set, or in the post's onFinish.
        showLoading();
        // With no remote URL yet, the local file is uploaded first, and the post happens in the
        // second commit call made from onPublishComplete.
        if (TextUtils.isEmpty(videoYunPath)) {
            uploadVideo();
        } else {
            RequestParams params = new RequestParams("https://api.example/api/Video/videoExperienceUpload");
            params.addParameter("token", UserHelper.getUser().token);
            params.addBodyParameter("url", videoYunPath);
            params.addParameter("desc", desc);
            params.addParameter("title", title);

            // The hint stores the selected category ID. An empty hint, or one still holding the
            // layout's placeholder that contains 请选择, means nothing was chosen, so the parameter
            // is left out.
            if (!TextUtils.isEmpty(zhuangxiuqianTv.getHint().toString()) && !zhuangxiuqianTv.getHint().toString().contains("请选择")) {
                params.addParameter("before_decoration_id", zhuangxiuqianTv.getHint().toString());
            }
            CL.e(TAG, "before_decoration_id:" + zhuangxiuqianTv.getHint().toString());

            if (!TextUtils.isEmpty(zhuangxiuzhongTv.getHint().toString()) && !zhuangxiuzhongTv.getHint().toString().contains("请选择")) {
                params.addParameter("decoration_id", zhuangxiuzhongTv.getHint().toString());
            }
            CL.e(TAG, "decoration_id:" + zhuangxiuzhongTv.getHint().toString());
            if (!TextUtils.isEmpty(zhuangxiuhouTv.getHint().toString()) && !zhuangxiuhouTv.getHint().toString().contains("请选择")) {
                params.addParameter("after_decoration_id", zhuangxiuhouTv.getHint().toString());
            }
            CL.e(TAG, "after_decoration_id:" + zhuangxiuhouTv.getHint().toString());
            // Sent as is_draft: 1 from send_btn and 2 from caogaoxiang_btn.
            params.addParameter("is_draft", type);
            // Sending the id makes the server update the existing entry rather than create a new
            // one.
            if (!TextUtils.isEmpty(id) && !"0".equals(id)) {
                params.addParameter("id", id);
            }
            // videoYunID is only set after an upload in this session; it is cleared when a new
            // video is picked.
            if (!TextUtils.isEmpty(videoYunID)) {
                params.addParameter("fileId", videoYunID);
            }
            // The thumbnail bitmap is sent as Base64. Otherwise a local picPath is Base64-encoded
            // from the file, while a remote URL starting with "http" is skipped because the server
            // already has that cover.
            if (bitmap != null) {
                params.addParameter("cover_img", FileUtils.bitmapToBase64(bitmap));
            } else {

                if (!picPath.startsWith("http")) {
                    params.addParameter("cover_img", StringUtils.encodeBase64File(picPath));
                }
            }
            CL.e(TAG, "videoYunID====" + videoYunID);

            XHttp.post(params, FaBuZuoPinShiPinResponse.class, new RequestCallBack<FaBuZuoPinShiPinResponse>() {
                @Override
                public void onSuccess(FaBuZuoPinShiPinResponse response) {
                    // The response may arrive after the user left; isFinishing stops toasts and
                    // state changes on a closing activity.
                    if (!isFinishing()) {
                        if (response.status == 1) {
                            showMsg(response.info);
                            // Type 1 ends the screen. For type 2 the screen stays open and keeps
                            // the returned id, so saving again updates the same entry instead of
                            // creating another.
                            if (FaBuJingYanShiPinActivity.this.type == 1) {

                                finish();
                            } else {
                                id = response.data.id;
                            }
                        } else if (response.status == 8) {
                            // Status 8 is handed to LoginUtils.loginTimeOut; any other non-1
                            // status just shows the server message.
                            LoginUtils.loginTimeOut();
                        } else {
                            showMsg(response.info);
                        }
                    }

                }

                @Override
                public void onError(FailedReason reason, String message) {
                    showMsg(message);
                }

                @Override
                public void onFinish() {
                    dismissLoading();
                }
            });
        }
    }

    /**
     * Starts an asynchronous upload of the local file; the result arrives in onPublishComplete on
     * this activity as listener.
     */
    private void uploadVideo() {
        if (UserHelper.getUser() == null) {
            showMsg(getString(R.string.nologin));
            LoginUtils.login(this);
            return;
        }
        if (TextUtils.isEmpty(VideoPath)) {
            showMsg("请先选择文件");
            dismissLoading();
            return;
        }

        // The publisher is created once and reused, so repeated commits keep one listener.
        // onDestroy cancels it through this same field.
        if (mVideoPublish == null) {
            mVideoPublish = new TXUGCPublish(getApplicationContext(), "independence_android");
            mVideoPublish.setListener(this);
        }


        TXUGCPublishTypeDef.TXPublishParam param = new TXUGCPublishTypeDef.TXPublishParam();
        // The upload signature is read from the application-wide MyApp.signature; the publish call
        // is made with it as-is.
        param.signature = MyApp.signature;
        param.videoPath = VideoPath;
        int publishCode = mVideoPublish.publishVideo(param);

        // A non-zero code means the upload never started, so no callback will come and the loading
        // indicator has to be dismissed here.
        if (publishCode != 0) {
            showMsg("发布失败，错误码：" + publishCode);
            dismissLoading();
            return;
        }

    }

    private void showMsg(String content) {

        ToastUtil.showMessage(mContext, content);
    }


    @Override
    public void onPublishProgress(long uploadBytes, long totalBytes) {

    }

    /**
     * On success the remote URL and id are stored and commit(type) runs again; since videoYunPath
     * is now non-empty, that call posts the form instead of uploading. On failure the SDK's
     * message is shown.
     */
    @Override
    public void onPublishComplete(TXUGCPublishTypeDef.TXPublishResult result) {
        if (result.retCode == 0) {
            // 上传成功后提交到服务器
            videoYunPath = result.videoURL;
            videoYunID = result.videoId;
            commit(type);
        } else {
            showMsg(result.descMsg);
            dismissLoading();
        }
    }

    private File tempFile;
    BottomDialogView bottomDialogView;
    private String videoYunPath;
    /**
     * Starts as an empty string so commit's isEmpty check leaves out fileId until an upload sets
     * it.
     */
    private String videoYunID = "";
    private TXUGCPublish mVideoPublish = null;
    private String TAG = FaBuJingYanShiPinActivity.class.getSimpleName();


    /**
     * Cancels an upload still in progress so it does not report back to a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissLoading();
        if (mVideoPublish != null) {
            mVideoPublish.canclePublish();
        }
    }

    /**
     * Only tempFile is saved, so the camera result can still be found after the activity is
     * recreated while the camera app is in front.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (tempFile != null) {
            outState.putString("tempFile", tempFile.getPath());
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        String tempPath = savedInstanceState.getString("tempFile");
        if (tempPath != null) {
            tempFile = new File(tempPath);
        }
    }

    /**
     * The bottom dialog is built once and reused on later cover taps. The album option starts
     * EasyPhotos with REQUEST_CODE_CHOOSE_PIC, the camera option calls getPicFromCamera, and every
     * option dismisses the dialog.
     */
    private void showDialog() {
        if (bottomDialogView == null) {
            View cameraView = View.inflate(this, R.layout.dialog_bottom_camera, null);
            TextView xiangce_tv = (TextView) cameraView.findViewById(R.id.xiangce_tv);
            TextView takecamera_tv = (TextView) cameraView.findViewById(R.id.takecamera_tv);
            TextView cancel_tv = (TextView) cameraView.findViewById(R.id.cancel_tv);


            xiangce_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //相册选择照片
                    EasyPhotos.createAlbum(FaBuJingYanShiPinActivity.this, false, new GlideEngine())
                            .start(REQUEST_CODE_CHOOSE_PIC);
                    bottomDialogView.dismiss();
                }
            });

            takecamera_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getPicFromCamera();
                    bottomDialogView.dismiss();
                }
            });


            cancel_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bottomDialogView.dismiss();
                }
            });

            // Constructed after the listeners are attached; the listeners use the field only when
            // clicked, by which time it is set.
            bottomDialogView = new BottomDialogView(this, cameraView, true, true);

        }


        bottomDialogView.show();

    }

    /**
     * 拍照
     */
    private void getPicFromCamera() {
        // 创建拍照存储的图片文件
        tempFile = new File(Environment.getExternalStorageDirectory().getPath(), System.currentTimeMillis() + ".jpg");
        // 跳转到调用系统相机
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { //如果在Android7.0以上,使用FileProvider获取Uri
            // From Android 7.0 a file URI cannot be handed to another app, so the file goes
            // through a FileProvider content URI with write permission granted to the camera app.
            // It writes to tempFile, a timestamped .jpg in the external storage root.
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            Uri contentUri = FileProvider.getUriForFile(FaBuJingYanShiPinActivity.this, "com.example.spms.camera.fileprovider", tempFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, contentUri);
            startActivityForResult(intent, REQUEST_CODE_CAMERA);
        } else {
            // Older versions accept a plain file URI; in both branches the result arrives under
            // REQUEST_CODE_CAMERA and is read from tempFile.
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
            startActivityForResult(intent, REQUEST_CODE_CAMERA);
        }
    }
}
