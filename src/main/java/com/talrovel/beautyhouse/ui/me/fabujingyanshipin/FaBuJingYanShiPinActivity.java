/*
 * Screen for composing a decoration-experience video post: the user picks a video, a cover image,
 * a title and description, at least one of three decoration-stage categories and an optional
 * linked item, then saves a draft or publishes. When an ID extra is passed, initData loads that
 * record from the server and fills every field, including the already-uploaded video URL. The
 * commit method validates the form and runs in two phases. If no remote video URL exists yet, it
 * starts a TXUGCPublish upload, and onPublishComplete stores the returned URL and id and calls
 * commit again with the saved type, which then posts the form. Category ids travel in the
 * TextViews' hints, and category names in their text.
 */
package com.talrovel.beautyhouse.ui.me.fabujingyanshipin;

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
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.base.MyApp;
import com.talrovel.beautyhouse.ui.me.caogaoxiang.bean.FaBuZuoPinShiPinResponse;
import com.talrovel.beautyhouse.ui.me.fabuzuopinshipin.LianJieActivity;
import com.talrovel.beautyhouse.ui.me.typeselect.ZhuangXiuHouType_Select;
import com.talrovel.beautyhouse.ui.me.typeselect.ZhuangXiuQianType_Select;
import com.talrovel.beautyhouse.ui.me.typeselect.ZhuangXiuZhongType_Select;
import com.talrovel.beautyhouse.user.LoginUtils;
import com.talrovel.beautyhouse.user.UserHelper;
import com.talrovel.beautyhouse.view.BottomDialogView;
import com.talrovel.beautyhouse.view.GlideLoadEngine;
import com.privarex.library.base.http.FailedReason;
import com.privarex.library.base.http.RequestCallBack;
import com.privarex.library.base.http.XHttp;
import com.privarex.library.base.mvp.BaseActivity;
import com.privarex.library.base.mvp.BasePresenter;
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
import java.util.List;

import org.xutils.http.RequestParams;

import milarel.ui.bean.Data;
import milarel.ui.bean.VideoResponse;

import videoupload.TXUGCPublish;
import videoupload.TXUGCPublishTypeDef;

public class FaBuJingYanShiPinActivity extends BaseActivity implements TXUGCPublishTypeDef.ITXVideoPublishListener {

    /**
     * Prefix for the CL.e debug logs written while commit builds its request.
     */
    private String TAG = FaBuJingYanShiPinActivity.class.getSimpleName();

    /**
     * Request codes for the cover and video pickers. The category and link screens have their own
     * request codes, so these values must stay distinct from those.
     */
    public static final int REQUEST_CODE_CHOOSE_PIC = 0x88;
    public static final int REQUEST_CODE_CHOOSE_VIDEO = 0x89;
    /**
     * Shared by the camera option in showDialog and by getPicFromCamera, so both results land in
     * the same onActivityResult branch.
     */
    public static final int REQUEST_CODE_CAMERA = 0x90;

    @BindView(R.id.addvideo_ll)
    LinearLayout addVideoLL;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.fengmian_iv)
    ImageView fengmian_iv;
    @BindView(R.id.content_et)
    EditText content_et;
    @BindView(R.id.miaoshu_et)
    EditText miaoshuEt;

    @BindView(R.id.zhuangxiuqian_ll)
    LinearLayout zhuangxiuqianLl;
    /**
     * For each of the three category rows, the text holds the chosen name and the hint holds its
     * id. Both initData and onActivityResult write them, and commit reads the hint back as the id.
     */
    @BindView(R.id.zhuangxiuqian_tv)
    TextView zhuangxiuqianTv;

    @BindView(R.id.zhuangxiuzhong_ll)
    LinearLayout zhuangxiuzhongLl;
    @BindView(R.id.zhuangxiuzhong_tv)
    TextView zhuangxiuzhongTv;

    @BindView(R.id.zhuangxiuhou_ll)
    LinearLayout zhuangxiuhouLl;
    @BindView(R.id.zhuangxiuhou_tv)
    TextView zhuangxiuhouTv;

    @BindView(R.id.lianjie_ll)
    LinearLayout lianjieLl;
    @BindView(R.id.send_btn)
    Button sendBtn;
    @BindView(R.id.caogaoxiang_btn)
    Button caogaoxiangBtn;
    /**
     * Either a local file path from a picker or an http URL from a loaded record; commit tells the
     * two apart by the "http" prefix.
     */
    private String picPath;//封面图片路径
    BottomDialogView bottomDialogView;//选择图片dialog
    /**
     * Output file that getPicFromCamera hands to the system camera.
     */
    private File tempFile;
    /**
     * When non-null, commit sends this bitmap as the cover instead of reading picPath; every new
     * cover or video selection recycles and clears it, so a stale image is not sent.
     */
    Bitmap bitmap;//压缩好的图片
    /**
     * Local path chosen in Matisse; it is uploaded only while videoYunPath is empty.
     */
    private String VideoPath;//视频路径
    /**
     * Remote URL of the uploaded video. Any non-empty value makes commit skip the upload and post
     * directly; picking a new video resets it to null.
     */
    private String videoYunPath;//上传过后的视频路径
    /**
     * An empty value or "0" means a new post. After a draft save the server's returned id is
     * stored here, so later saves send it and address the same record.
     */
    private String id;//点击草稿箱的条目传递过来的id

    /**
     * Kept in a field because the upload is asynchronous: onPublishComplete resumes commit with
     * this same mode.
     */
    private int type;//1 发布；2 草稿箱
    /**
     * Stays empty for a record loaded from the server, so commit then leaves out the fileId
     * parameter.
     */
    private String videoYunID = "";//视频上传完成后的id
    private String whole_id;//关于的id

    /**
     * Created on the first upload and reused afterwards; onDestroy cancels any upload in progress.
     */
    private TXUGCPublish mVideoPublish = null;

    @Override
    protected BasePresenter createPresenter() {
        // No presenter; the network calls go straight through XHttp in this class.
        return null;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.ac_fabujingyanshipin;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // top_ll is treated as the title bar so it sits below the status bar, and keyboardEnable
        // keeps the input fields visible above the soft keyboard.
        ImmersionBar.with(this)
                .titleBar(R.id.top_ll)
                .navigationBarColorInt(Color.WHITE)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarDarkIcon(true, 0.2f)
                .keyboardEnable(true)
                .init();
    }

    @Override
    public void initVariable() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            // getInt defaults to 0 and is then turned into a string, so a missing ID becomes "0",
            // which initData and commit treat as a new post; for example, ID 42 becomes "42".
            id = bundle.getInt("ID", 0) + "";
        }
    }

    @Override
    public void initView() {
        setSupportActionBar(toolbar);//Toolbar返回键
        // The BaseActivity top bar is hidden because the layout's own Toolbar, set up just above,
        // replaces it.
        mTopBar.setVisibility(View.GONE);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(v -> finish());
    }

    @Override
    public void initData() {
        // A new post has nothing to load.
        if (TextUtils.isEmpty(id) || "0".equals(id)) {
            return;
        }
        RequestParams params = new RequestParams("https://video-api.example/api/Video/videoDetail");
        params.addParameter("id", id);
        XHttp.get(params, VideoResponse.class, new RequestCallBack<VideoResponse>() {
            @Override
            public void onSuccess(VideoResponse result) {
                // Only status 1 fills the form; any other status leaves the fields empty without a
                // message.
                if (result.status == 1) {
                    Data data = result.getData();
                    if (data != null) {
                        content_et.setText(data.getDesc());
                        miaoshuEt.setText(data.getTitle());
                        // picPath now holds a remote URL, so commit will not re-encode or resend
                        // the cover unless the user picks a new one.
                        picPath = data.getCover_img();
                        GlideTools.loadImg(FaBuJingYanShiPinActivity.this, picPath, fengmian_iv);
                        whole_id = data.getWhole_id();
                        zhuangxiuqianTv.setText(data.before_decoration_name);
                        zhuangxiuzhongTv.setText(data.decoration_name);
                        zhuangxiuhouTv.setText(data.after_decoration_name);
                        // The id is written to the hint only when the server supplied one;
                        // otherwise the view keeps its existing hint, and commit skips any hint
                        // containing "请选择".
                        if (!TextUtils.isEmpty(data.before_decoration_id)) {
                            zhuangxiuqianTv.setHint(data.before_decoration_id);
                        }
                        if (!TextUtils.isEmpty(data.decoration_id)) {
                            zhuangxiuzhongTv.setHint(data.decoration_id);
                        }
                        if (!TextUtils.isEmpty(data.after_decoration_id)) {
                            zhuangxiuhouTv.setHint(data.after_decoration_id);
                        }
                        // With this set, commit posts without uploading again, unless the user
                        // picks a new video, which clears it.
                        videoYunPath = data.getUrl();
                    }
                }
            }

            @Override
            public void onError(FailedReason reason, String errorInfo) {
                // A failed load closes the screen, since there is no record to edit.
                showMsg(errorInfo);
                finish();
            }

            @Override
            public void onFinish() {

            }
        }, "https://video-api.example/api/Video/videoDetail");
    }

    @Override
    public void onEmpty(Object tag) {

    }

    @Override
    public void onError(Object tag, String errorMsg) {

    }

    @OnClick({R.id.addvideo_ll})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.addvideo_ll:
                // Single-video picker with capture disabled, so only existing videos can be
                // chosen; the path comes back under REQUEST_CODE_CHOOSE_VIDEO.
                Matisse.from(this)
                        .choose(MimeType.ofVideo())
                        .showSingleMediaType(true)//显示单种媒体类型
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
        // A cancelled picker changes nothing, and the branches below may then assume data is
        // present.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case ZhuangXiuQianType_Select.ZHUANGXIUQIANTYPE_SELECT: //装修前
                String zhuangxiuqian = data.getStringExtra("DATA");
                String zhuangxiuqianId = data.getStringExtra("ID");
                // The id goes into the hint and the name into the text; commit reads the hint as
                // the before-decoration id.
                zhuangxiuqianTv.setHint(zhuangxiuqianId);
                zhuangxiuqianTv.setText(zhuangxiuqian);
                break;
            case ZhuangXiuZhongType_Select.ZHUANGXIUZHONGTYPE_SELECT: //装修中
                String zhuangxiuzhong = data.getStringExtra("DATA");
                String zhuangxiuzhongId = data.getStringExtra("ID");
                zhuangxiuzhongTv.setHint(zhuangxiuzhongId);
                zhuangxiuzhongTv.setText(zhuangxiuzhong);
                break;
            case ZhuangXiuHouType_Select.ZHUANGXIUHOUTYPE_SELECT://装修后
                String zhuangxiuhou = data.getStringExtra("DATA");
                String zhuangxiuhouId = data.getStringExtra("ID");
                zhuangxiuhouTv.setHint(zhuangxiuhouId);
                zhuangxiuhouTv.setText(zhuangxiuhou);
                break;
            case LianJieActivity.REQUEST://关于
                // The int extra becomes a string, and a missing value gives "0", which commit
                // leaves out of the request.
                whole_id = data.getIntExtra("ID", 0) + "";
                break;
            case REQUEST_CODE_CAMERA:
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                if (!RuleUtils.isEmptyList(selectList)) {
                    picPath = selectList.get(0).getPath();
                    // The suffix comes from the MIME type, for example "image/png" gives "png",
                    // and it is sent with the base64 cover.
                    suffix = selectList.get(0).getPictureType().replace("image/", "");
                }
                // This runs even when the result list is empty, in which case it simply reloads
                // the previous picPath.
                GlideTools.loadImg(this, picPath, fengmian_iv);
                if (bitmap != null) {
                    bitmap.recycle();
                    bitmap = null;
                }
                break;
            case REQUEST_CODE_CHOOSE_PIC: //选择的是图片
                List<LocalMedia> resultPaths;
                resultPaths = PictureSelector.obtainMultipleResult(data);
                if (!RuleUtils.isEmptyList(resultPaths)) {
                    // When the selector compressed the image, the smaller compressed file is used
                    // as the cover.
                    if (resultPaths.get(0).isCompressed()) {
                        picPath = resultPaths.get(0).getCompressPath();
                        suffix = resultPaths.get(0).getPictureType().replace("image/", "");
                    } else {
                        picPath = resultPaths.get(0).getPath();
                        suffix = resultPaths.get(0).getPictureType().replace("image/", "");
                    }
                    GlideTools.loadImg(this, picPath, fengmian_iv);
                    if (bitmap != null) {
                        bitmap.recycle();
                        bitmap = null;
                    }
                }
                break;
            case REQUEST_CODE_CHOOSE_VIDEO://选择的是视频
                List<String> mSelected = Matisse.obtainPathResult(data);
                if (!RuleUtils.isEmptyList(mSelected)) {
                    VideoPath = mSelected.get(0);
                    // Clearing the remote URL and id forces the next commit to upload the newly
                    // chosen file before posting.
                    videoYunPath = null;
                    videoYunID = "";
                    if (bitmap != null) {
                        bitmap.recycle();
                        bitmap = null;
                    }
                }
                break;
        }
    }

    @OnClick({R.id.zhuangxiuqian_ll, R.id.zhuangxiuzhong_ll,
            R.id.zhuangxiuhou_ll, R.id.lianjie_ll, R.id.caogaoxiang_btn, R.id.send_btn, R.id.fengmian_iv})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.zhuangxiuqian_ll:
                intent = new Intent(this, ZhuangXiuQianType_Select.class);
                startActivityForResult(intent, ZhuangXiuQianType_Select.ZHUANGXIUQIANTYPE_SELECT);
                break;
            case R.id.zhuangxiuzhong_ll:
                intent = new Intent(this, ZhuangXiuZhongType_Select.class);
                startActivityForResult(intent, ZhuangXiuZhongType_Select.ZHUANGXIUZHONGTYPE_SELECT);
                break;
            case R.id.zhuangxiuhou_ll:
                intent = new Intent(this, ZhuangXiuHouType_Select.class);
                startActivityForResult(intent, ZhuangXiuHouType_Select.ZHUANGXIUHOUTYPE_SELECT);
                break;
            case R.id.lianjie_ll:
                intent = new Intent(this, LianJieActivity.class);
                startActivityForResult(intent, LianJieActivity.REQUEST);
                break;
            case R.id.caogaoxiang_btn://草稿箱
                // Mode 2 is a draft and mode 1 a publish; commit sends the number as is_draft.
                commit(2);
                break;
            case R.id.send_btn: //发布
                commit(1);
                break;
            case R.id.fengmian_iv: //封面
                showDialog();
                break;
        }
    }

    private String suffix = "";

    /**
     * Checks run in this order: login, description (content_et), title (miaoshuEt), cover, video,
     * then at least one category. The first failure shows a toast and stops. The method runs twice
     * on the upload path, so the checks repeat on the second pass.
     */
    private void commit(int _type) {
        type = _type;
        // The type is already stored, so the mode survives this early return; the user logs in and
        // taps again.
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
        if (TextUtils.isEmpty(picPath)) {
            showMsg("请选择封面");
            return;
        }
        // Either a freshly picked local video or an existing remote URL meets this requirement.
        if (TextUtils.isEmpty(VideoPath) && videoYunPath == null) {
            showMsg("请选择视频");
            return;
        }
        String zhuangxiuqian = zhuangxiuqianTv.getText().toString();
        String zhuangxiuzhong = zhuangxiuzhongTv.getText().toString();
        String zhuangxiuhou = zhuangxiuhouTv.getText().toString();
        // Only one of the three stages needs a value; empty stages are later left out of the
        // request.
        if (TextUtils.isEmpty(zhuangxiuqian) && TextUtils.isEmpty(zhuangxiuzhong) && TextUtils.isEmpty(zhuangxiuhou)) {
            showMsg("请选择装修类别");
            return;
        }
        // The loading indicator stays up across both phases. It is dismissed in the post's
        // onFinish, or when the upload fails or cannot start.
        showLoading();
        // First pass: upload only. onPublishComplete then calls commit again, which finds
        // videoYunPath set and takes the else branch with the loading indicator still showing.
        if (TextUtils.isEmpty(videoYunPath)) {//如果视频还未上传，先上传视频
            uploadVideo();
        } else {
            RequestParams params = new RequestParams("https://video-api.example/api/Video/videoExperienceUpload");
            // The token, desc, title and ids go in as ordinary parameters, while url, suffix and
            // whole_id use addBodyParameter.
            params.addParameter("token", UserHelper.getUser().token);
            params.addBodyParameter("url", videoYunPath);
            params.addParameter("desc", miaoshu);
            params.addParameter("title", biaoti);
            // An id is sent only when the hint is non-empty and is not the "请选择" placeholder; for
            // example, a hint of "5" is sent, while a placeholder hint is skipped.
            if (!TextUtils.isEmpty(zhuangxiuqianTv.getHint().toString()) && !zhuangxiuqianTv.getHint().toString().contains("请选择")) {//非空选中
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
            // Sends 1 for publish and 2 for draft, taken from the button that started commit.
            params.addParameter("is_draft", type);

            // Sending the id only for an existing record lets the server update it rather than
            // create a new one.
            if (!TextUtils.isEmpty(id) && !"0".equals(id)) {
                params.addParameter("id", id);
            }
            if (!TextUtils.isEmpty(videoYunID)) {//如果视频id为空则不需要上传参数
                params.addParameter("fileId", videoYunID);
            }
            // Cover precedence: first the in-memory bitmap, then a local file read as base64 with
            // its suffix. A remote URL is not sent at all, so the server keeps the cover it
            // already has.
            if (bitmap != null) {//如果图片不为空，直接用这个，节约转成base64时间
                params.addParameter("cover_img", FileUtils.bitmapToBase64(bitmap));
            } else {
                if (!picPath.startsWith("http")) {//没有网址开头，说明是本地文件，进行转字符，否则照常上传
                    params.addParameter("cover_img", StringUtils.encodeBase64File(picPath));
                    params.addBodyParameter("suffix", suffix + "");
                    Log.v("suffix", suffix + "");
                }
            }
            if (!TextUtils.isEmpty(whole_id) && !"0".equals(whole_id)) {
                params.addBodyParameter("whole_id", whole_id);
            }

            CL.e(TAG, "videoYunID====" + videoYunID);
            XHttp.post(params, FaBuZuoPinShiPinResponse.class, new RequestCallBack<FaBuZuoPinShiPinResponse>() {
                @Override
                public void onSuccess(FaBuZuoPinShiPinResponse result) {
                    // The reply is ignored once the activity is finishing, so no toast or field
                    // update touches a closing screen.
                    if (!isFinishing()) {
                        if (result.status == 1) {
                            showMsg(result.info);
                            // Publishing closes the screen. A draft save stays open and stores the
                            // returned id, so the next save updates the same draft instead of
                            // creating another.
                            if (type == 1) {
                                finish();
                            } else {
                                id = result.data.id;
                            }
                        } else if (result.status == 8) {
                            // Status 8 goes to LoginUtils.loginTimeOut instead of showing a toast.
                            LoginUtils.loginTimeOut();
                        } else {
                            showMsg(result.info);
                        }
                    }
                }

                @Override
                public void onError(FailedReason reason, String errorInfo) {
                    showMsg(errorInfo);
                }

                @Override
                public void onFinish() {
                    // Closes the loading indicator that was opened in commit before the upload
                    // phase.
                    dismissLoading();
                }
            });
        }
    }

    /**
     * 上传视频
     */
    private void uploadVideo() {
        if (UserHelper.getUser() == null) {
            showMsg(getString(R.string.nologin));
            LoginUtils.login(this);
            return;
        }
        // This is reached only when no remote URL exists, so without a local file there is nothing
        // to send and the loading indicator is closed here.
        if (TextUtils.isEmpty(VideoPath)) {
            showMsg("请先选择文件");
            dismissLoading();
            return;
        }
        if (mVideoPublish == null) {
            // This activity is the listener, so progress and the final result arrive in
            // onPublishProgress and onPublishComplete.
            mVideoPublish = new TXUGCPublish(getApplicationContext(), "independence_android");
            mVideoPublish.setListener(this);
        }
        // 开始上传
        TXUGCPublishTypeDef.TXPublishParam param = new TXUGCPublishTypeDef.TXPublishParam();
        // signature: 腾讯云视频上传验证签名
        param.signature = MyApp.signature;
        param.videoPath = VideoPath;
        // A non-zero code means the upload never started, so no completion callback will come and
        // the loading indicator has to be closed here.
        int publishCode = mVideoPublish.publishVideo(param);
        if (publishCode != 0) {
            showMsg("发布失败，错误码：" + publishCode);
            dismissLoading();
            return;
        }
    }

    /**
     * 视频上传进度
     */
    @Override
    public void onPublishProgress(long uploadBytes, long totalBytes) {
    }

    /**
     * 视频上传结果回调，retCode 为 0 表示上传成功
     */
    @Override
    public void onPublishComplete(TXUGCPublishTypeDef.TXPublishResult result) {
        // On success the URL and id are stored, and commit(type) resumes in the same mode, now
        // taking the posting branch.
        if (result.retCode == 0) {
            videoYunPath = result.videoURL;
            videoYunID = result.videoId;//上传完成后返回视频url和视频id
            commit(type);
        } else {
            // After a failure videoYunPath stays empty, so the next tap on either button retries
            // the upload.
            showMsg(result.descMsg);
            dismissLoading();
        }
    }

    private void showMsg(String s) {
        // Toasts through the context field inherited from BaseActivity.
        ToastUtil.showMessage(mContext, s);
    }

    @Override
    protected void onDestroy() {
        // Cancelling the upload stops a late completion callback from calling commit on a
        // destroyed screen.
        super.onDestroy();
        dismissLoading();
        if (mVideoPublish != null) {
            mVideoPublish.canclePublish();
        }
    }

    /**
     * The bottom dialog is built on first use and reused. Each option launches its picker and then
     * dismisses the dialog, and the results come back through onActivityResult.
     */
    private void showDialog() {
        if (bottomDialogView == null) {
            View view = View.inflate(this, R.layout.dialog_bottom_camera, null);
            TextView xiangce = view.findViewById(R.id.xiangce_tv);
            TextView takePic = view.findViewById(R.id.takecamera_tv);
            TextView cacel = view.findViewById(R.id.cancel_tv);
            xiangce.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PictureSelector.create(FaBuJingYanShiPinActivity.this)
                            .openGallery(PictureMimeType.ofImage())
                            .maxSelectNum(1)
                            .selectionMode(1)//单选
                            .isCamera(true)
                            .isGif(true)
                            .forResult(REQUEST_CODE_CHOOSE_PIC);
                    bottomDialogView.dismiss();
                }
            });
            takePic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PictureSelector.create(FaBuJingYanShiPinActivity.this)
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
            bottomDialogView = new BottomDialogView(this, view, true, true);
        }
        bottomDialogView.show();
    }

    private void getPicFromCamera() {
        // Each photo gets its own file, named by the current millisecond time, in the root of
        // external storage.
        tempFile = new File(Environment.getExternalStorageDirectory().getPath(), System.currentTimeMillis() + ".jpg");
        //跳转到调用系统相机
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {   //如果在Android7.0以上,使用FileProvider获取Uri
            intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            Uri contentUri = FileProvider.getUriForFile(this, "com.example.spms.camera.fileprovider", tempFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, contentUri);
        } else {    //否则使用Uri.fromFile(file)方法获取Uri
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
        }
        startActivityForResult(intent, REQUEST_CODE_CAMERA);
    }
}
