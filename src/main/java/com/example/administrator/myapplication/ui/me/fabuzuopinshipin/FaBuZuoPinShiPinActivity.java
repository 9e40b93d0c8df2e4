/*
 * Lets the user create or edit a video work post: the cover, the video, text fields, style,
 * layout, space and a linked whole-house case are collected, then posted as a published work or a
 * draft. With a nonzero ID extra, initData loads the existing post and fills the form, including
 * its cloud video URL. commit validates the form; if no cloud URL is known it uploads the local
 * video through TXUGCPublish, and onPublishComplete stores the returned URL and ID and calls
 * commit again, which then posts. The selector screens return through onActivityResult, which
 * writes each chosen ID into the matching TextView's hint and its display name into the text.
 */
package com.example.administrator.myapplication.ui.me.fabuzuopinshipin;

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
import com.example.administrator.myapplication.ui.me.typeselect.FenggeType_Select;
import com.example.administrator.myapplication.ui.me.typeselect.HuXingType_Select;
import com.example.administrator.myapplication.ui.me.typeselect.KongJianType_Select_Mult;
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

public class FaBuZuoPinShiPinActivity extends BaseActivity implements TXUGCPublishTypeDef.ITXVideoPublishListener {

    private String TAG = FaBuZuoPinShiPinActivity.class.getSimpleName();
    @BindView(R.id.content_et)
    EditText content_et;
    @BindView(R.id.addvideo_ll)
    LinearLayout addVideoLL;
    @BindView(R.id.fengmian_iv)
    ImageView fengmian_iv;
    @BindView(R.id.fengge_tv)
    TextView fenggeTv;
    @BindView(R.id.fengge_ll)
    LinearLayout fenggeLl;
    @BindView(R.id.huxing_tv)
    TextView huxingTv;
    @BindView(R.id.huxing_ll)
    LinearLayout huxingLl;
    @BindView(R.id.kongjian_tv)
    TextView kongjianTv;
    @BindView(R.id.kongjian_ll)
    LinearLayout kongjianLl;
    @BindView(R.id.lianjie_ll)
    LinearLayout lianjieLl;
    @BindView(R.id.miaoshu_et)
    EditText miaoshuEt;
    @BindView(R.id.caogaoxiang_btn)
    Button caogaoxiangBtn;
    @BindView(R.id.send_btn)
    Button sendBtn;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Cloud URL of the video. When set, commit posts directly; when empty, it uploads VideoPath
     * first.
     */
    private String videoYunPath;
    /**
     * Cover source used when bitmap is null: a server URL when editing, or a local file from the
     * album or camera.
     */
    private String picPath;
    /**
     * Post ID as a string; "0" or empty means a new post. A saved draft replaces it with the
     * server's ID.
     */
    private String id;
    private String whole_id;// 关联案例ID
    /**
     * Kept in a field because the upload completion callback calls commit(type) again with it.
     */
    private int type;

    //封面相册后
    public static final int REQUEST_CODE_CHOOSE_PIC = 136;
    public static final int REQUEST_CODE_CAMERA = 144;
    /**
     * Set by getPicFromCamera and read back when the camera result arrives.
     */
    private File tempFile;          //创建File对象，用于存储拍照后的图片
    /**
     * Local path of a newly picked video. It needs an upload because picking one clears
     * videoYunPath.
     */
    private String VideoPath;
    //视频相册
    public static final int REQUEST_CODE_CHOOSE_VIDEO = 137;

    private TXUGCPublish mVideoPublish = null;

    /**
     * Cloud file ID from a finished upload. It is sent as fileId only when non-empty.
     */
    private String videoYunID = "";
    /**
     * Thumbnail of the picked video. While non-null it is the cover that is sent, taking priority
     * over picPath.
     */
    Bitmap bitmap;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }


    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).titleBar(R.id.top_ll)
                .navigationBarColorInt(Color.WHITE)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarDarkIcon(true, 0.2f).keyboardEnable(true).init();

    }

    @Override
    public void initVariable() {
        // A missing ID extra leaves id null; getInt's default 0 makes it "0". Both are treated as
        // a new post.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            id = "" + bundle.getInt("ID", 0);
        }
    }

    @Override
    public void initView() {
        setSupportActionBar(toolbar);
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
        // Only an existing post is loaded. The fields filled here let commit skip the upload,
        // because videoYunPath becomes the stored URL.
        if (!TextUtils.isEmpty(id) && !"0".equals(id)) {
            RequestParams params = new RequestParams("https://video.example/api/Video/videoDetail");
            params.addParameter("id", id);
            XHttp.get(params, VideoResponse.class, new RequestCallBack<VideoResponse>() {
                @Override
                public void onSuccess(VideoResponse response) {
                    if (response.status == 1) {
                        Data data = response.getData();
                        if (data != null) {

                            content_et.setText("" + data.getDesc());
                            miaoshuEt.setText("" + data.getTitle());

                            picPath = data.getCover_img();
                            GlideTools.loadImg(FaBuZuoPinShiPinActivity.this, picPath, fengmian_iv);
                            whole_id = data.getWhole_id();


                            // Only the display names are restored, not the hints that hold the
                            // IDs. So a reloaded post sends style, room and apartment only if they
                            // are picked again.
                            fenggeTv.setText("" + data.style_name);
                            kongjianTv.setText("" + data.room_name);
                            huxingTv.setText("" + data.apartment_name);
                            videoYunPath = data.getUrl();
                        }
                    }
                }

                @Override
                public void onError(FailedReason reason, String message) {
                    showMsg(message);
                    // The screen cannot edit a post it failed to load, so it closes.
                    finish();
                }

                @Override
                public void onFinish() {

                }
            }, "https://video.example/api/Video/videoDetail");
        }


    }

    @Override
    public int getLayoutResId() {
        return R.layout.ac_fabuzuopinshipin;
    }

    @OnClick(R.id.addvideo_ll)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.addvideo_ll:
                // Single video selection. The result arrives as REQUEST_CODE_CHOOSE_VIDEO in
                // onActivityResult.
                Matisse.from(this)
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
            default:
                break;
        }
    }

    @OnClick({R.id.fengmian_iv, R.id.fengge_ll, R.id.huxing_ll, R.id.kongjian_ll, R.id.lianjie_ll,
            R.id.caogaoxiang_btn, R.id.send_btn})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.fengge_ll:
                Intent intent = new Intent(this, FenggeType_Select.class);
                // Request codes 130, 129, 145 and 33 are matched by the same literals in
                // onActivityResult.
                startActivityForResult(intent, 130);
                break;
            case R.id.huxing_ll:
                Intent intent2 = new Intent(this, HuXingType_Select.class);
                startActivityForResult(intent2, 129);
                break;
            case R.id.kongjian_ll:
                Intent intent1 = new Intent(this, KongJianType_Select_Mult.class);
                // The space selector allows several choices, so its ID comes back as a string, not
                // an int.
                intent1.putExtra("MultSelect",true);
                startActivityForResult(intent1, 145);
                break;
            case R.id.fengmian_iv:
                showDialog();
                break;
            case R.id.lianjie_ll:
                Intent intent3 = new Intent(this, LianJieActivity.class);
                startActivityForResult(intent3, 33);
                break;
            case R.id.caogaoxiang_btn:
                commit(2);
                break;
            case R.id.send_btn:
                commit(1);
                break;
            default:
                break;
        }
    }

    /**
     * 提交
     *
     * @param type 1：发布；2:草稿
     */
    private void commit(int type) {
        this.type = type;
        if (UserHelper.getUser() == null) {
            showMsg(getString(R.string.nologin));
            LoginUtils.login(this);
            return;
        }
        String content = content_et.getText().toString();
        if (TextUtils.isEmpty(content)) {
            showMsg("请输入描述");
            return;
        }
        String miaoshu = miaoshuEt.getText().toString();
        if (TextUtils.isEmpty(miaoshu)) {
            showMsg("请输入标题");
            return;
        }
        // The cover passes with either a URL/path or a video thumbnail bitmap.
        if (TextUtils.isEmpty(picPath) && null == bitmap) {
            showMsg("请选择封面");
            return;
        }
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

        // whole_id must be a real case ID. It comes from the linked-case screen (code 33) or from
        // the loaded post.
        if (TextUtils.isEmpty(whole_id) || "0".equals(whole_id)) {
            showMsg("关联整屋案例不能为空");
            return;
        }

        // The loading indicator spans both the upload and the post. It is dismissed in the post's
        // onFinish, or when the upload fails or cannot start.
        showLoading();
        // First pass for a new local video: upload it, and let onPublishComplete call commit
        // again. The second pass finds videoYunPath set and posts.
        if (TextUtils.isEmpty(videoYunPath)) {
            uploadVideo();
        } else {
            final RequestParams params = new RequestParams("https://video.example/api/Video/videoWorksUpload");

            params.addParameter("token", UserHelper.getUser().token);
            params.addBodyParameter("url", videoYunPath);
            params.addParameter("desc", content);
            params.addParameter("title", miaoshu);
            // The hint holds the selected ID. If it still contains "请选择" it is the layout's
            // placeholder hint, meaning nothing was picked, so the parameter is left out.
            if (!TextUtils.isEmpty(fenggeTv.getHint().toString()) && !fenggeTv.getHint().toString().contains("请选择")) {
                params.addParameter("style", fenggeTv.getHint().toString());
            }

            if (!TextUtils.isEmpty(kongjianTv.getHint().toString()) && !kongjianTv.getHint().toString().contains("请选择")) {
                params.addParameter("room", kongjianTv.getHint().toString());
            }

            if (!TextUtils.isEmpty(huxingTv.getHint().toString()) && !huxingTv.getHint().toString().contains("请选择")) {
                params.addParameter("apartment", huxingTv.getHint().toString());
            }

            // 草稿
            params.addParameter("is_draft", this.type);

            if (!TextUtils.isEmpty(id) && !"0".equals(id)) {
                params.addParameter("id", id);
            }
            if (!TextUtils.isEmpty(whole_id) && !"0".equals(whole_id)) {
                params.addParameter("whole_id", whole_id);
            }

            if (!TextUtils.isEmpty(videoYunID)) {
                params.addParameter("fileId", videoYunID);
            }

            // A video thumbnail is sent as Base64. A local picture file is read and encoded. A
            // cover starting with "http" is already on the server, so no cover_img is sent.
            if (bitmap != null) {
                params.addParameter("cover_img", FileUtils.bitmapToBase64(bitmap));
            } else if (!picPath.startsWith("http")) {
                params.addParameter("cover_img", StringUtils.encodeBase64File(picPath));
            }

            CL.e(TAG, "VideoPath====" + VideoPath);
            CL.e(TAG, "videoYunID====" + videoYunID);

            XHttp.post(params, FaBuZuoPinShiPinResponse.class, new RequestCallBack<FaBuZuoPinShiPinResponse>() {
                @Override
                public void onSuccess(FaBuZuoPinShiPinResponse response) {
                    // Skips UI work when the response arrives after the screen has started
                    // closing.
                    if (!isFinishing()) {
                        if (response.status == 1) {
                            showMsg(response.info);
                            // Publishing closes the screen. Saving a draft keeps it open and
                            // stores the returned ID, so the next save sends that id and updates
                            // the same record.
                            if (FaBuZuoPinShiPinActivity.this.type == 1) {
                                finish();
                            } else {
                                id = response.data.id;
                            }
                        } else if (response.status == 8) {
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or camera returns here with no changes, so the earlier cover, video
        // and selections stay.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 33:
                // The linked case ID arrives as an int and is stored as a string. A missing extra
                // gives "0", which commit rejects.
                String ID = data.getIntExtra("ID", 0) + "";
                whole_id = ID;
                break;
            case REQUEST_CODE_CAMERA:
                // The camera wrote to tempFile, so its path becomes the cover. The thumbnail
                // bitmap is dropped so commit uses picPath.
                picPath = tempFile.toString();
                GlideTools.loadImg(FaBuZuoPinShiPinActivity.this, picPath, fengmian_iv);
                if (bitmap != null) {
                    bitmap.recycle();
                    bitmap = null;
                }
                break;
            case REQUEST_CODE_CHOOSE_VIDEO:
                List<String> videoPaths = Matisse.obtainPathResult(data);
                if (RuleUtils.isEmptyList(videoPaths)) {
                    return;
                }
                VideoPath = videoPaths.get(0);
                // A new local video cancels any earlier cloud URL and file ID, so the next commit
                // uploads it. Its thumbnail replaces the cover, and the old bitmap is recycled
                // first.
                videoYunPath = null;
                videoYunID = "";
                if (bitmap != null) {
                    bitmap.recycle();
                    bitmap = null;
                }
                bitmap = BitmapUtil.getVideoThumb(VideoPath);
                fengmian_iv.setImageBitmap(bitmap);
                break;

            case REQUEST_CODE_CHOOSE_PIC:
                // EasyPhotos returns the picked paths under this extra key. Only the first path is
                // used.
                ArrayList<String> Paths = data.getStringArrayListExtra("keyOfEasyPhotosResultPaths");
                if (RuleUtils.isEmptyList(Paths)) {
                    return;
                }
                picPath = Paths.get(0);
                GlideTools.loadImg(FaBuZuoPinShiPinActivity.this, picPath, fengmian_iv);

                // Dropping the thumbnail makes the picked photo the cover that commit sends.
                if (bitmap != null) {
                    bitmap.recycle();
                    bitmap = null;
                }
                break;
            case 129:
                String fengge = data.getStringExtra("DATA");
                String fenggeid = data.getIntExtra("ID", 0) + "";
                // The hint carries the ID that commit sends, and the text carries the name shown
                // and checked as non-empty.
                huxingTv.setHint(fenggeid);
                huxingTv.setText(fengge);
                break;
            case 130:
                String fenggee = data.getStringExtra("DATA");
                String fenggeidd = data.getIntExtra("ID", 0) + "";
                fenggeTv.setHint(fenggeidd);
                fenggeTv.setText(fenggee);
                break;
            case 145:
                String fenggekon = data.getStringExtra("DATA");
                // Read with getStringExtra because the multi-select screen returns its IDs as a
                // string.
                String fenggeidkon = data.getStringExtra("ID");
                kongjianTv.setHint(fenggeidkon);
                kongjianTv.setText(fenggekon);
                break;
        }
    }

    @Override
    public void onError(Object obj, String message) {

    }

    @Override
    public void onEmpty(Object obj) {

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
        if (TextUtils.isEmpty(VideoPath)) {
            showMsg("请先选择文件");
            return;
        }
        // The publisher is created once and reused. Its listener is this activity, so results
        // arrive in onPublishComplete.
        if (mVideoPublish == null) {
            mVideoPublish = new TXUGCPublish(getApplicationContext(), "independence_android");
            mVideoPublish.setListener(this);
        }
        TXUGCPublishTypeDef.TXPublishParam param = new TXUGCPublishTypeDef.TXPublishParam();
        param.signature = MyApp.signature;
        param.videoPath = VideoPath;
        int result = mVideoPublish.publishVideo(param);
        // A nonzero result means the upload did not start and no completion callback will come. So
        // the loading indicator is dismissed here.
        if (result != 0) {
            showMsg("发布失败，错误码：" + result);
            dismissLoading();
            return;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissLoading();
        if (mVideoPublish != null) {
            // Stops an upload still in progress, so its callback does not reach a destroyed
            // activity.
            mVideoPublish.canclePublish();
        }
    }

    /**
     * Toast提示
     *
     * @param msg 内容
     */
    private void showMsg(String msg) {
        ToastUtil.showMessage(mContext, msg);
    }

    @Override
    public void onPublishProgress(long uploadBytes, long totalBytes) {
    }

    @Override
    public void onPublishComplete(TXUGCPublishTypeDef.TXPublishResult result) {
        // retCode 0 is success. commit then runs again with the stored type; it re-validates and,
        // now that videoYunPath is set, posts the work.
        if (result.retCode == 0) {
            videoYunPath = result.videoURL;
            videoYunID = result.videoId;
            commit(type);
        } else {
            // On failure the loading indicator is dismissed here, because no post request follows
            // to dismiss it.
            showMsg(result.descMsg);
            dismissLoading();
        }

    }

    BottomDialogView bottomDialogView;

    /**
     * The bottom sheet is built on first use and reused. Its album and camera choices lead to
     * REQUEST_CODE_CHOOSE_PIC and REQUEST_CODE_CAMERA results.
     */
    private void showDialog() {
        if (bottomDialogView == null) {
            View msgView = View.inflate(FaBuZuoPinShiPinActivity.this, R.layout.dialog_bottom_camera, null);
            TextView xiangce_tv = msgView.findViewById(R.id.xiangce_tv);
            TextView takecamera_tv = msgView.findViewById(R.id.takecamera_tv);
            TextView cancel_tv = msgView.findViewById(R.id.cancel_tv);
            xiangce_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EasyPhotos.createAlbum(FaBuZuoPinShiPinActivity.this, false, new GlideEngine())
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
            bottomDialogView = new BottomDialogView(FaBuZuoPinShiPinActivity.this, msgView, true, true);
        }
        bottomDialogView.show();
    }

    private void getPicFromCamera() {
        // A timestamped file name gives each capture its own file in external storage.
        tempFile = new File(Environment.getExternalStorageDirectory().getPath(), System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= 24) {
            intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            //特别注意：Provider authority必须与配置文件中的<provider>标签中的属性android:authorities对应
            //如果生成Uri地址不一致就会报错
            Uri uri = FileProvider.getUriForFile(FaBuZuoPinShiPinActivity.this, "com.example.spms.camera.fileprovider", tempFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        } else {
            Uri uri = Uri.fromFile(tempFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        }
        startActivityForResult(intent, REQUEST_CODE_CAMERA);
    }
}
