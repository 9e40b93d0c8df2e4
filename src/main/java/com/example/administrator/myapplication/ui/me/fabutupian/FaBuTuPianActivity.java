/*
 * Gathers a cover image and several category choices for a gallery post and sends them to the
 * server in one POST request. A bottom dialog offers two image sources, the EasyPhotos album or
 * the system camera. Five selector activities are started with their own request codes, and
 * onActivityResult stores their answers either in a TextView's text and hint or in two lists.
 * commit checks the inputs in a fixed order and requires a logged-in user. It then sends the image
 * as base64 along with the selected ids, and closes the screen when the reply has status 1. The
 * camera's target file path is saved in the instance state, so a photo result can still be found
 * after the activity is recreated.
 */
package com.example.administrator.myapplication.ui.me.fabutupian;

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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.myapplication.R;
import com.example.administrator.myapplication.dbservices.ruanzhuang.bean.NextListBean_RZ;
import com.example.administrator.myapplication.dbservices.yingzhuang.bean.NextListBean_YZ;
import com.example.administrator.myapplication.ui.me.typeselect.FenggeType_Select;
import com.example.administrator.myapplication.ui.me.typeselect.HuXingType_Select;
import com.example.administrator.myapplication.ui.me.typeselect.KongJianType_Select;
import com.example.administrator.myapplication.ui.me.typeselect.RuanZhuangType_Select;
import com.example.administrator.myapplication.ui.me.typeselect.YingZhuangType_Select;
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
import com.privarex.library.base.utils.FileUtils;
import com.privarex.library.base.utils.GlideTools;
import com.privarex.library.base.utils.RuleUtils;
import com.privarex.library.base.utils.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;

public class FaBuTuPianActivity extends BaseActivity {

    /**
     * The two image request codes are held in constants, while the selector codes are written as
     * literals at their call sites. Any new code must stay distinct from all seven values that
     * onActivityResult already matches.
     */
    public static final int REQUEST_CODE_CHOOSE = 137;
    public static final int REQUEST_CODE_CAMERA = 144;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.pic_iv)
    ImageView picIv;
    @BindView(R.id.addpic_tv)
    TextView addpicTv;
    @BindView(R.id.huxing_tv)
    TextView huxingTv;
    @BindView(R.id.huxing_ll)
    LinearLayout huxingLl;
    @BindView(R.id.fengge_tv)
    TextView fenggeTv;
    @BindView(R.id.fengge_ll)
    LinearLayout fenggeLl;
    @BindView(R.id.kongjian_tv)
    TextView kongjianTv;
    @BindView(R.id.kongjian_ll)
    LinearLayout kongjianLl;
    @BindView(R.id.yingzhuang_tv)
    TextView yingzhuangTv;
    @BindView(R.id.yingzhuang_ll)
    LinearLayout yingzhuangLl;
    @BindView(R.id.yingzhuang_iv)
    ImageView yingzhuang_iv;
    @BindView(R.id.ruanzhuang_tv)
    TextView ruanzhuangTv;
    @BindView(R.id.ruanzhuang_ll)
    LinearLayout ruanzhuangLl;
    @BindView(R.id.ruanzhuang_iv)
    ImageView ruanzhuang_iv;
    @BindView(R.id.shuoming_et)
    EditText shuomingEt;
    @BindView(R.id.commit_btn)
    Button commitBtn;
    /**
     * Set by either the album result or the camera result. While it is empty, commit refuses to
     * send.
     */
    private String selectPath;
    /**
     * Built the first time it is needed and reused after that.
     */
    BottomDialogView bottomDialogView;

    /**
     * Both lists stay null until a selector returns a list. Only the id of the first element of
     * each is sent.
     */
    List<NextListBean_YZ> nextListBean_yzs;
    List<NextListBean_RZ> nextListBean_rzs;

    /**
     * Created just before the camera is launched, and read when the camera's result comes back.
     */
    private File tempFile;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override

    public int getLayoutResId() {
        return R.layout.ac_fabutupian;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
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

    }

    @Override
    public void initView() {
        setSupportActionBar(toolbar);
        // The base class's top bar is hidden because the layout's own toolbar acts as the action
        // bar, and its back arrow finishes the activity.
        mTopBar.setVisibility(View.GONE);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);// 显示返回键
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void onError(Object sender, String message) {

    }

    @Override
    public void onEmpty(Object sender) {

    }

    @OnClick({R.id.addpic_tv, R.id.ruanzhuang_ll, R.id.yingzhuang_ll, R.id.commit_btn, R.id.fengge_ll, R.id.kongjian_ll, R.id.huxing_ll})
    public void onViewClicked(View view) {
        // Each selector is started with the request code that the matching case in
        // onActivityResult checks for.
        switch (view.getId()) {
            case R.id.addpic_tv:
                showDialog();
                break;
            case R.id.yingzhuang_ll:
                startActivityForResult(new Intent(this, YingZhuangType_Select.class), 134);
                break;
            case R.id.ruanzhuang_ll:
                startActivityForResult(new Intent(this, RuanZhuangType_Select.class), 135);
                break;
            case R.id.commit_btn:
                commit();
                break;
            case R.id.huxing_ll:
                startActivityForResult(new Intent(this, HuXingType_Select.class), 129);
                break;
            case R.id.fengge_ll:
                startActivityForResult(new Intent(this, FenggeType_Select.class), 130);
                break;
            case R.id.kongjian_ll:
                startActivityForResult(new Intent(this, KongJianType_Select.class), 145);
                break;
        }
    }

    /**
     * The checks run in order and stop at the first failure. For example, with an image chosen but
     * both style and huxing empty, only the style prompt appears.
     */
    private void commit() {
        if (TextUtils.isEmpty(selectPath)) {
            showMsg("请选择封面图片");
            return;
        }
        if (TextUtils.isEmpty(fenggeTv.getText().toString())) {
            showMsg("请选择风格");
            return;
        }

        if (TextUtils.isEmpty(huxingTv.getText().toString())) {
            showMsg("请选择户型");
            return;
        }
        if (TextUtils.isEmpty(kongjianTv.getText().toString())) {
            showMsg("请选择空间");
            return;
        }
        // These checks pass only after the selector has returned a list, as set in
        // onActivityResult.
        if (RuleUtils.isEmptyList(nextListBean_yzs)) {
            showMsg("请选择硬装");
            return;
        }
        if (RuleUtils.isEmptyList(nextListBean_rzs)) {
            showMsg("请选择软装");
            return;
        }


        String shuoming = shuomingEt.getText().toString();
        if (TextUtils.isEmpty(shuoming)) {
            showMsg("请输入说明");
            return;
        }
        // Login is checked only after every field is valid, and before the loading indicator is
        // shown, so a user who is sent to log in sees no indicator left open.
        if (UserHelper.getUser() == null) {
            showMsg(getString(R.string.nologin));
            LoginUtils.login(FaBuTuPianActivity.this);
            return;
        }
        showLoading();
        RequestParams params = null;

        params = new RequestParams("https://api.example/api/member/releaseGallery");
        params.addParameter("token", UserHelper.getUser().token);
        // Only index 0 is sent. With two items selected, the second one's id is not part of the
        // request.
        params.addParameter("soft_wear", nextListBean_rzs.get(0).id);
        params.addParameter("hard_loading", nextListBean_yzs.get(0).id);
        //户型
        params.addParameter("apartment_layout", huxingTv.getHint());
        //风格
        params.addParameter("style", fenggeTv.getHint());
        //空间
        params.addParameter("room", kongjianTv.getHint());
        //desc
        params.addParameter("desc", shuoming);
        // This parameter carries the image file's contents encoded as base64, read from
        // selectPath, not a path or a link.
        params.addParameter("imgUrl", FileUtils.encodeBase64File(selectPath));


        XHttp.post(params, FaBuTuPianResponse.class, new RequestCallBack<FaBuTuPianResponse>() {
            @Override
            public void onSuccess(FaBuTuPianResponse response) {
                // The reply is ignored once the activity is finishing, so no toast or finish call
                // acts on a screen that is closing.
                if (!isFinishing()) {
                    // Status 1 shows a success message and closes the screen. Status 8 hands off
                    // to the login timeout handling. Any other status shows the server's info
                    // text.
                    if (response.status == 1) {
                        showMsg("发送成功");
                        finish();
                    } else if (response.status == 8) {
                        LoginUtils.loginTimeOut();
                    } else {
                        showMsg("" + response.info);
                    }
                }
            }

            @Override
            public void onError(FailedReason reason, String msg) {
                if (!isFinishing()) {
                    showMsg(msg);
                }
            }

            @Override
            public void onFinish() {
                // Dismisses the loading indicator that was shown before the request started.
                dismissLoading();
            }
        });

    }

    private void showMsg(String showMsg) {
        ToastUtil.showMessage(FaBuTuPianActivity.this, showMsg);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The camera app may run long enough for this activity to be recreated, and the path saved
        // here is what lets the camera result find the photo afterward.
        if (tempFile != null) {
            outState.putString("tempFilePath", tempFile.getPath());
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        String tempFilePath = savedInstanceState.getString("tempFilePath");
        if (tempFilePath != null) {
            tempFile = new File(tempFilePath);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_CHOOSE:
                if (resultCode == RESULT_OK) {
                    // The album's result paths are read under this extra key, and only the first
                    // path becomes the cover image.
                    ArrayList<String> resultPaths = data.getStringArrayListExtra("keyOfEasyPhotosResultPaths");
                    selectPath = resultPaths.get(0);
                    GlideTools.loadImg(picIv.getContext(), selectPath, picIv);
                }
                break;
            case 134:
                if (resultCode == RESULT_OK) {
                    // A tap on a parent row hands back its name alone; only the checked children are a list.
                    if (data.getSerializableExtra("DATA") instanceof List)
                        nextListBean_yzs = (List<NextListBean_YZ>) data.getSerializableExtra("DATA");
                    // The check mark is set only when a non-empty list came back.
                    if (!RuleUtils.isEmptyList(nextListBean_yzs)) {
                        yingzhuang_iv.setBackgroundResource(R.mipmap.ic_gou);
                    }
                }
                break;
            case 135:
                if (resultCode == RESULT_OK) {
                    if (data.getSerializableExtra("DATA") instanceof List)
                        nextListBean_rzs = (List<NextListBean_RZ>) data.getSerializableExtra("DATA");
                    if (!RuleUtils.isEmptyList(nextListBean_rzs)) {
                        ruanzhuang_iv.setBackgroundResource(R.mipmap.ic_gou);
                    }
                }
                break;
            case 129:
                if (resultCode == RESULT_OK) {
                    String fenggeStr = data.getStringExtra("DATA");
                    // The int id is turned into text, and a missing extra gives "0". For example,
                    // ID 12 with DATA set to a label leaves the hint as "12" and the text as that
                    // label.
                    String fenggeId = data.getIntExtra("ID", 0) + "";
                    // The hint stores the id while the text shows the label. commit checks the
                    // text but sends the hint.
                    huxingTv.setHint(fenggeId);
                    huxingTv.setText(fenggeStr);
                }
                break;
            case 130:
                if (resultCode == RESULT_OK) {
                    String fenggeStr = data.getStringExtra("DATA");
                    String fenggeId = data.getIntExtra("ID", 0) + "";
                    fenggeTv.setHint(fenggeId);
                    fenggeTv.setText(fenggeStr);
                }
                break;
            case 145:
                if (resultCode == RESULT_OK) {
                    String kongjianStr = data.getStringExtra("DATA");
                    String kongjianId = data.getIntExtra("ID", 0) + "";
                    kongjianTv.setHint(kongjianId);
                    kongjianTv.setText(kongjianStr);
                }
                break;
            case REQUEST_CODE_CAMERA:
                if (resultCode == RESULT_OK) {
                    // Uses the file that was set before launching the camera, or the one restored
                    // from the saved instance state.
                    selectPath = tempFile.getPath();
                    GlideTools.loadImg(picIv.getContext(), tempFile.getPath(), picIv);
                }
                break;
        }
    }

    private void showDialog() {
        if (bottomDialogView == null) {
            View bcSheetDialogView = View.inflate(this, R.layout.dialog_bottom_camera, null);
            TextView xiangceTv = bcSheetDialogView.findViewById(R.id.xiangce_tv);
            TextView takecameraTv = bcSheetDialogView.findViewById(R.id.takecamera_tv);
            TextView cancelTv = bcSheetDialogView.findViewById(R.id.cancel_tv);
            xiangceTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EasyPhotos.createAlbum(FaBuTuPianActivity.this, false, new GlideEngine())
                            //参数说明：上下文，是否显示相机按钮，图片加载引擎
                            .start(REQUEST_CODE_CHOOSE);//启动相册
                    // The dialog is dismissed after the album has been started, so it is closed
                    // when the user comes back.
                    bottomDialogView.dismiss();
                }
            });
            takecameraTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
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
            bottomDialogView = new BottomDialogView(this, bcSheetDialogView, true, true);
        }
        bottomDialogView.show();
    }

    /**
     * Names the photo file after the current time in milliseconds, placed in the root of external
     * storage.
     */
    private void getPicFromCamera() {
        //用于保存调用相机拍照后所生成的文件
        tempFile = new File(Environment.getExternalStorageDirectory().getPath(),
                System.currentTimeMillis() + ".jpg");
        //跳转到调用系统相机
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // On API 24 and above, a file URI cannot be passed to another app, so a FileProvider
        // content URI is used along with a write grant. getUriForFile throws if this authority has
        // no matching provider configuration.
        if (Build.VERSION.SDK_INT >= 24) {   //如果在Android7.0以上,使用FileProvider获取Uri
            intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.putExtra(MediaStore.EXTRA_OUTPUT,
                    FileProvider.getUriForFile(FaBuTuPianActivity.this,
                            "com.example.spms.camera.fileprovider", tempFile));
        } else {    //否则使用Uri.fromFile(file)方法获取Uri
            // Older releases accept a plain file URI for the camera's output.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
        }
        // The photo arrives in onActivityResult under REQUEST_CODE_CAMERA, where tempFile's path
        // becomes selectPath.
        startActivityForResult(intent, REQUEST_CODE_CAMERA);
    }
}
