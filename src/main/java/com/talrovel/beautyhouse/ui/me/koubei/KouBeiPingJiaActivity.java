/*
 * Collects a word-of-mouth review made of free text with a live length counter, three numeric
 * scores and up to five pictures taken from the gallery or the camera through a bottom sheet.
 * Picked images come back through onActivityResult into the SelectPicView, which is the shared
 * state; isContinu and the originalPaths map keep gallery picks from being added twice. The view's
 * list also holds a camera tile, so every count of pictures subtracts one. On submit,
 * onViewClicked validates the fields in a fixed order, requires a logged-in user and at least one
 * picture, then posts everything with base64 images to the review endpoint.
 */
package com.talrovel.beautyhouse.ui.me.koubei;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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
import com.privarex.library.base.utils.CL;
import com.privarex.library.base.utils.FileUtils;
import com.privarex.library.base.utils.RuleUtils;
import com.privarex.library.base.utils.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.http.RequestParams;

public class KouBeiPingJiaActivity extends BaseActivity {
    private String TAG = KouBeiPingJiaActivity.class.getSimpleName();
    @BindView(R.id.manyidu_et)
    EditText manyiduEt;
    @BindView(R.id.taidu_et)
    EditText taiduEt;
    @BindView(R.id.hudong_et)
    EditText hudongEt;
    @BindView(R.id.commit_btn)
    Button commitBtn;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.content_et)
    EditText content_et;
    @BindView(R.id.max_tv)
    TextView max_tv;
    @BindView(R.id.selectpicview)
    SelectPicView selectpicview;
    // stored file path -> original gallery path
    private Map<String, String> originalPaths = new HashMap<>();
    /**
     * Request codes let onActivityResult tell gallery results from camera results; the camera code
     * is used both by the PictureSelector camera and by getPicFromCamera.
     */
    public static final int REQUEST_CODE_CHOOSE = 137;
    public static final int REQUEST_CODE_CAMERA = 144;
    /**
     * Built lazily on the first showDialog call and reused afterwards, so its listeners are
     * attached only once.
     */
    BottomDialogView bottomDialogView;
    /**
     * Read once in initVariable from the "ID" extra, defaulting to 0, and sent as "uid" on submit.
     */
    private long ID;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .titleBar(R.id.top_ll)
                .navigationBarColorInt(0xFFFFFFFF)
                .statusBarDarkFont(true, 0.2f)  //状态栏字体深色，不支持变色时加透明度
                .navigationBarDarkIcon(true, 0.2f) //导航栏图标是深色，不写默认为浅色
                .keyboardEnable(true)  //解决键盘遮盖界面问题
                .init();
    }
    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used; the submit request goes straight through XHttp.
        return null;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.ac_koubeipingjia;
    }

    @Override
    public void initVariable() {
        ID = getIntent().getExtras().getLong("ID", 0);
    }

    @Override
    public void initView() {
        setSupportActionBar(toolbar);
        // The base top bar is hidden and the toolbar takes its place, with its up arrow finishing
        // the activity.
        mTopBar.setVisibility(View.GONE);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true); //设置返回键可用
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Tapping the view's add tile opens the source chooser; long clicks do nothing here.
        selectpicview.setAdapterClick(new SelectPicView.adapterClick() {
            @Override
            public void onLongClick(PicBean picBean) {

            }

            @Override
            public void click() {
                showDialog();
            }
        });

        content_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                CL.e(TAG, "onTextChanged=======" + s.toString().length());
                // The counter only reports the length: 37 characters shows "37/200".
                int me = s.toString().length();

                max_tv.setText(me + "/200");
            }

            @Override
            public void afterTextChanged(Editable s) {
                CL.e(TAG, "afterTextChanged=======" + s.toString().length());

            }
        });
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

    private void showMsg(String msg) {
        ToastUtil.showMessage(this, msg);
    }

    //显示选图方式弹窗
    private void showDialog() {
        if (bottomDialogView == null) {
            View view = View.inflate(this, R.layout.dialog_bottom_camera, null);
            TextView xiangce = (TextView) view.findViewById(R.id.xiangce_tv);
            TextView takePic = (TextView) view.findViewById(R.id.takecamera_tv);
            TextView cacel = (TextView) view.findViewById(R.id.cancel_tv);
            xiangce.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The list includes the camera tile, so size 3 means two pictures and leaves 5
                    // - 2 = 3 more to pick.
                    int selectPicCount = 5 - (selectpicview.getPicsForRV().size() - 1);
                    CL.e(TAG, "selectCameraAndTextView.getPicsForRV()===" + selectpicview.getPicsForRV().size());
                    // Clamps to zero when the list already holds more than five pictures, which
                    // then shows the limit message.
                    selectPicCount = (selectPicCount >= 0 ? selectPicCount : 0);
                    if (selectPicCount == 0) {
                        showMsg("最多只能发布5张图");
                        return;
                    }
                    // Compression is on, so results may carry a compress path, which
                    // onActivityResult prefers.
                    PictureSelector.create(KouBeiPingJiaActivity.this)
                            .openGallery(PictureMimeType.ofImage())
                            .maxSelectNum(selectPicCount) //最大图片选择数量
                            .selectionMode(PictureConfig.MULTIPLE)
                            .isCamera(true)
                            .isGif(false)
                            .compress(true)// 是否压缩
                            .forResult(REQUEST_CODE_CHOOSE);
                    bottomDialogView.dismiss();
                }
            });

            takePic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int selectPicCount = 5 - (selectpicview.getPicsForRV().size() - 1);
                    CL.e(TAG, "selectCameraAndTextView.getPicsForRV()===" + selectpicview.getPicsForRV().size());
                    selectPicCount = (selectPicCount >= 0 ? selectPicCount : 0);
                    if (selectPicCount == 0) {
                        ToastUtil.showMessage(KouBeiPingJiaActivity.this, "最多只能发布5张图");
                        return;
                    }
                    // The camera takes one shot per launch, so only the limit check is needed, not
                    // a max count.
                    PictureSelector.create(KouBeiPingJiaActivity.this)
                            .openCamera(PictureMimeType.ofImage())
                            .forResult(REQUEST_CODE_CAMERA);
                    bottomDialogView.dismiss();
                }
            });

            cacel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    bottomDialogView.dismiss();
                }
            });
            bottomDialogView = new BottomDialogView(this, view, true, true);
        }
        bottomDialogView.show();
    }

    private void getPicFromCamera() {
        // Writes the capture to a timestamped jpg in external storage and keeps it in tempFile,
        // which the camera branch of onActivityResult reads. From Android N on, a content URI from
        // FileProvider with a write grant is passed, because plain file URIs cannot be shared with
        // another app there.
        tempFile = new File(Environment.getExternalStorageDirectory().getPath(), System.currentTimeMillis() + ".jpg");
        Intent in = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            in.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            Uri imageUri = FileProvider.getUriForFile(KouBeiPingJiaActivity.this, "com.example.spms.camera.fileprovider", tempFile);
            in.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);

        } else {
            in.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
        }
        startActivityForResult(in, REQUEST_CODE_CAMERA);

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks are ignored for both request codes.
        if (resultCode != RESULT_OK)
            return;
        switch (requestCode) {
            case REQUEST_CODE_CHOOSE:
                List<LocalMedia> resultPaths = PictureSelector.obtainMultipleResult(data);
                List<PicBean> picList = new ArrayList<>();
                if (!RuleUtils.isEmptyList(resultPaths)) {
                    for (LocalMedia itemPath : resultPaths) {
                        // Pictures already shown are skipped, so picking the same gallery image
                        // again adds nothing.
                        if (!isContinu(itemPath.getPath())) {
                            PicBean picBean = new PicBean();
                            if (itemPath.isCompressed()) {
                                picBean.filePath = itemPath.getCompressPath();
                            } else {
                                picBean.filePath = itemPath.getPath();
                            }
                            // Maps the stored path back to the gallery path, so a later pick of
                            // the same image is caught by isContinu even though the view holds the
                            // compressed copy.
                            originalPaths.put(picBean.filePath, itemPath.getPath());
                            picList.add(picBean);
                        }
                    }
                    selectpicview.addPicList(picList);
                }
                break;
            case REQUEST_CODE_CAMERA:
                //拍照
                if (tempFile == null) {
                    // 通过PictureSelector拍照，结果在data中
                    List<PicBean> cameraPics = new ArrayList<>();
                    for (LocalMedia media : PictureSelector.obtainMultipleResult(data)) {
                        PicBean picBean = new PicBean();
                        picBean.filePath = media.isCompressed() ? media.getCompressPath() : media.getPath();
                        cameraPics.add(picBean);
                    }
                    selectpicview.addPicList(cameraPics);
                    break;
                }
                // A capture from getPicFromCamera is added as a single picture from tempFile's
                // path on either platform branch.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    List<PicBean> picLists = new ArrayList<>();
                    PicBean picBean = new PicBean();
                    picBean.filePath = tempFile.getPath();
                    picLists.add(picBean);
                    selectpicview.addPicList(picLists);
                } else {
                    List<PicBean> picLists = new ArrayList<>();
                    PicBean picBean = new PicBean();
                    picBean.filePath = tempFile.getPath();
                    picLists.add(picBean);
                    selectpicview.addPicList(picLists);
                }
                break;
        }
    }

    /**
     * True when path equals the filePath of an entry already in the view, or the original path of
     * a compressed one. Path must be non-null.
     */
    private boolean isContinu(String path) {
        // Example: a stored "/c/1.jpg" mapped to "/g/1.jpg" makes a new pick of "/g/1.jpg" match
        // through the map.
        for (PicBean picBean : selectpicview.getPicsForRV()) {
            if (path.equals(picBean.filePath) || path.equals(originalPaths.get(picBean.filePath))) {
                return true;
            }
        }
        return false;
    }

    private boolean isBadScore(String s) {
        try {
            // "85" passes; "", "101" and "abc" are rejected.
            return TextUtils.isEmpty(s) || Integer.parseInt(s) > 100;
        } catch (NumberFormatException e) {
            return true;
        }
    }

    @OnClick(R.id.commit_btn)
    public void onViewClicked() {
        // Checks run in order (content, satisfaction, attitude, interaction, login, pictures) and
        // the first failure shows its message and stops.
        String content = content_et.getText().toString();
        if (TextUtils.isEmpty(content)) {
            showMsg("请输入评价内容");
            return;
        }
        String manyidu = manyiduEt.getText().toString();
        if (isBadScore(manyidu)) {
            showMsg("请输入正确的满意度分数");
            return;
        }
        String taidu = taiduEt.getText().toString();
        if (isBadScore(taidu)) {
            showMsg("请输入正确的态度分数");
            return;
        }
        String huhdong = hudongEt.getText().toString();
        if (isBadScore(huhdong)) {
            showMsg("请输入正确的直播互动分数");
            return;
        }
        // The login check comes after field validation; without a user the login flow starts and
        // nothing is sent.
        if (UserHelper.getUser() == null) {
            showMsg(getString(R.string.nologin));
            LoginUtils.login(this);
            return;
        }
        List<PicBean> list = selectpicview.getPicsForRV();
        // The camera tile is not counted.
        if (list == null || list.size() - 1 < 1) {
            showMsg("请选择至少1张图片");
            return;
        }
        // The loading indicator is dismissed in onFinish once the request completes.
        showLoading();
        RequestParams kouBeiPingJia = new RequestParams("https://api.app-service.example/api/Wordmouth/WordMouthevaluate");
        if (UserHelper.getUser() != null) {
            kouBeiPingJia.addParameter("token", UserHelper.getUser().token);
        }
        kouBeiPingJia.addParameter("uid",  ID);
        kouBeiPingJia.addParameter("content", content);
        kouBeiPingJia.addParameter("satisfation_num", manyidu);
        kouBeiPingJia.addParameter("service_num", taidu);
        kouBeiPingJia.addParameter("heat_num", huhdong);
        StringBuilder sb = new StringBuilder();
        // The camera tile is skipped; each real file is base64-encoded and followed by a comma.
        for (PicBean picBean : list) {
            if (!picBean.filePath.equals("camera")) {
                sb.append(FileUtils.encodeBase64File(picBean.filePath)).append(",");
            }
        }
        if (!TextUtils.isEmpty(sb.toString())) {
            // Drops the trailing comma: "A,B," becomes "A,B".
            kouBeiPingJia.addParameter("images", sb.toString().substring(0, sb.toString().length() - 1));
        }
        XHttp.post(kouBeiPingJia, NoDataBaseResponse.class, new RequestCallBack<NoDataBaseResponse>() {
            @Override
            public void onSuccess(NoDataBaseResponse result) {
                // Callbacks touch the UI only while the activity is not finishing; success shows
                // the server's info text and closes the screen.
                if (!isFinishing()) {
                    showMsg(result.info);
                    finish();
                }
            }

            @Override
            public void onError(FailedReason reason, String errorInfo) {
                if (!isFinishing()) {
                    showMsg("" + errorInfo);
                }
            }

            @Override
            public void onFinish() {
                if (!isFinishing()) {
                    dismissLoading();
                }
            }
        });

    }
}
