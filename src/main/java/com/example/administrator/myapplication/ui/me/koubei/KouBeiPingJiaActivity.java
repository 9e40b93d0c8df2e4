/*
 * Collects a word-of-mouth evaluation: a text comment, three numeric scores and up to five
 * pictures chosen from the album or taken with the camera, then posts them to the server. Pictures
 * are added through a bottom dialog whose choices start EasyPhotos or the system camera; both
 * results come back in onActivityResult and are appended to selectpicview. The camera result
 * depends on tempFile, which is set before the camera starts and is kept across recreation through
 * the saved instance state. onViewClicked validates every input in turn, Base64-encodes the
 * pictures and sends one POST, finishing the screen on success.
 */
package com.example.administrator.myapplication.ui.me.koubei;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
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

import com.example.administrator.myapplication.R;
import com.example.administrator.myapplication.base.NoDataBaseResponse;
import com.example.administrator.myapplication.user.LoginUtils;
import com.example.administrator.myapplication.user.UserHelper;
import com.example.administrator.myapplication.utils.GlideEngine;
import com.example.administrator.myapplication.view.BottomDialogView;
import com.example.administrator.myapplication.view.SelectPicView;
import com.example.administrator.myapplication.view.bean.PicBean;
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
import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;

public class KouBeiPingJiaActivity extends BaseActivity {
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

    private String TAG=KouBeiPingJiaActivity.class.getSimpleName();

    @BindView(R.id.selectpicview)
    SelectPicView selectpicview;
    /**
     * Request codes that onActivityResult uses to tell album results from camera results.
     */
    public static final int REQUEST_CODE_CHOOSE = 137;
    public static final int REQUEST_CODE_CAMERA = 144;

    BottomDialogView bottomDialogView;
    /**
     * Id passed to the server as "uid"; read from the launching intent in initVariable.
     */
    private long ID;
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .titleBar(R.id.top_ll)                    //解决状态栏和布局重叠问题
                .navigationBarColorInt(0xFFFFFFFF)  //设置NavigationBar颜色
                .statusBarDarkFont(true, 0.2f)   //修改状态栏字体颜色为深色
                .navigationBarDarkIcon(true, 0.2f)
                .keyboardEnable(true)
                .init();
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initVariable() {
        // Reads the "ID" long from the intent extras and falls back to 0 when the key is absent.
        ID=getIntent().getExtras().getLong("ID",0);
    }

    @Override
    public void initView() {
        setSupportActionBar(toolbar);
        // The base activity's top bar is hidden so that the toolbar set just above acts as the
        // action bar.
        mTopBar.setVisibility(View.GONE);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Clicking the picture grid's add item opens the album/camera dialog; long clicks are
        // ignored.
        selectpicview.setAdapterClick(new SelectPicView.adapterClick() {
            @Override
            public void click() {
            showDialog();
            }

            @Override
            public void onLongClick(PicBean picbean) {

            }
        });

        content_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                CL.e(TAG,"onTextChanged======="+s.toString().length());
                // Refreshes the counter on each edit, e.g. 37 characters shows "37/200".
                int length = s.toString().length();
                max_tv.setText(length + "/200");
            }

            @Override
            public void afterTextChanged(Editable s) {
                CL.e(TAG,"afterTextChanged======="+s.toString().length());

            }
        });
    }

    @Override
    public void onEmpty(Object requestCode) {

    }

    @Override
    public void onError(Object requestCode, String msg) {

    }

    private void showMsg(String msg) {
        ToastUtil.showMessage(this, msg);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.ac_koubeipingjia;
    }

    @Override
    public void initData() {

    }
    /**
     * Builds the dialog on first use only and reuses the same instance afterwards.
     */
    private void showDialog(){
        if (bottomDialogView == null) {
            View dialogView = View.inflate(KouBeiPingJiaActivity.this, R.layout.dialog_bottom_camera, null);
            TextView xiangce_tv = (TextView) dialogView.findViewById(R.id.xiangce_tv);
            TextView takecamera_tv = (TextView) dialogView.findViewById(R.id.takecamera_tv);
            TextView cancel_tv = (TextView) dialogView.findViewById(R.id.cancel_tv);
            xiangce_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int maxint=5;
                    // getPicsForRV() is counted minus one entry, so the result is how many more
                    // pictures fit under the limit of 5, e.g. a list of 3 gives 5 - 2 = 3.
                    int specificPos = maxint - (selectpicview.getPicsForRV().size() - 1);

                    CL.e(TAG,"selectCameraAndTextView.getPicsForRV()==="+selectpicview.getPicsForRV().size());

                    // A list of 7 or more gives a negative value, which is clamped to 0 so it
                    // lands in the "limit reached" branch below.
                    if (specificPos < 0) {
                        specificPos = 0;
                    }
                    if (specificPos == 0) {
                        showMsg("最多只能发布5张图");
                    } else {
                        EasyPhotos.createAlbum(KouBeiPingJiaActivity.this, false, new GlideEngine())
                                .setCount(specificPos)
                                .start(REQUEST_CODE_CHOOSE);
                        // The dialog closes only after a picker is launched; when the limit is hit
                        // it stays open behind the message.
                        bottomDialogView.dismiss();
                    }
                }
            });

            takecamera_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int maxint=5;
                    // Same remaining-slots rule as the album option, but the camera adds only one
                    // picture, so any value above zero is enough.
                    int specificPos = maxint - (selectpicview.getPicsForRV().size() - 1);
                    CL.e(TAG,"selectCameraAndTextView.getPicsForRV()==="+selectpicview.getPicsForRV().size());

                    if (specificPos < 0) {
                        specificPos = 0;
                    }
                    if (specificPos == 0) {
                        ToastUtil.showMessage(KouBeiPingJiaActivity.this, "最多只能发布5张图");
                    } else {
                        getPicFromCamera();
                        bottomDialogView.dismiss();
                    }
                }
            });
            cancel_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bottomDialogView.dismiss();
                }
            });
            // The listeners above use this field, which is set here before the dialog is shown, so
            // it is never null when they run.
            bottomDialogView = new BottomDialogView(KouBeiPingJiaActivity.this, dialogView, true, true);
        }
        bottomDialogView.show();
    }
    /**
     * Target file for the current camera shot; read back in onActivityResult.
     */
    private File tempFile;

    private void getPicFromCamera() {
        //用于保存调用相机拍照后所生成的文件
        tempFile = new File(Environment.getExternalStorageDirectory().getPath(), System.currentTimeMillis() + ".jpg");
        //跳转到调用系统相机
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {   //如果在Android7.0以上,使用FileProvider获取Uri
            intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(KouBeiPingJiaActivity.this, "com.example.spms.camera.fileprovider", tempFile));

        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
        }

        startActivityForResult(intent, REQUEST_CODE_CAMERA);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the pending photo path in case the activity is recreated while the camera is open,
        // which would otherwise lose tempFile.
        if (tempFile != null) {
            outState.putString("tempFile", tempFile.getPath());
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Restores the path saved above so a camera result that arrives after recreation still
        // finds its file.
        String path = savedInstanceState.getString("tempFile");
        if (path != null) {
            tempFile = new File(path);
        }
    }

    /**
     * A score is rejected when empty, not an integer, or above 100; "101", "" and "abc" all return
     * true, while "85" returns false.
     */
    private boolean isBadScore(String s) {
        try {
            return TextUtils.isEmpty(s) || Integer.parseInt(s) > 100;
        } catch (NumberFormatException e) {
            return true;
        }
    }

    /**
     * Counts real pictures by skipping entries whose filePath is "camera", e.g. [photo, photo,
     * "camera"] gives 2.
     */
    private int picCount(List<PicBean> pics) {
        int count = 0;
        for (PicBean p : pics) {
            if (!"camera".equals(p.filePath)) {
                count++;
            }
        }
        return count;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed pickers return without changing the picture list.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_CHOOSE:
                    // EasyPhotos returns the chosen file paths under this extra key.
                    ArrayList<String> resultPaths = data.getStringArrayListExtra("keyOfEasyPhotosResultPaths");
                    List<PicBean> selectList=new ArrayList<>();
                    if (!RuleUtils.isEmptyList(resultPaths)){
                        for (String url:resultPaths){
                            // Paths already in the grid are skipped, so picking the same image
                            // again does not add a copy.
                            if (isContinu(url)){
                                //去除重复选择的图片
                            }else {
                                PicBean picBean=new PicBean();
                                picBean.filePath=url;
                                selectList.add(picBean);
                            }
                        }
                        selectpicview.addPicList(selectList);

                    }
                    break;
                case REQUEST_CODE_CAMERA:
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                      List<PicBean> selectcamera=new ArrayList<>();
                        PicBean picBean=new PicBean();
                        // Uses the path that getPicFromCamera wrote to, or that
                        // onRestoreInstanceState restored.
                        picBean.filePath=tempFile.getPath();
                        selectcamera.add(picBean);
                        selectpicview.addPicList(selectcamera);
                    }else {
                        List<PicBean> selectcamera=new ArrayList<>();
                        PicBean picBean=new PicBean();
                        picBean.filePath=tempFile.getPath();
                        selectcamera.add(picBean);
                        selectpicview.addPicList(selectcamera);

                    }
                    break;
            }

        }
    }

    /**
     * Linear scan of the current grid entries; returns true as soon as one has the same file path.
     */
    private boolean isContinu(String url) {
        for (PicBean picBean:selectpicview.getPicsForRV()){
            if (url.equals(picBean.filePath)){
                return true;
            }
        }
        return false;
    }

    @OnClick(R.id.commit_btn)
    public void onViewClicked() {
        // Checks run in a fixed order (content, three scores, login, pictures) and stop at the
        // first failure with one message.
        String content_str = content_et.getText().toString();
        if (TextUtils.isEmpty(content_str)){
            showMsg("请输入评价内容");
            return;
        }

        String manyiduString = manyiduEt.getText().toString();
        if (isBadScore(manyiduString)) {
            showMsg("请输入正确的满意度分数");
            return;
        }

        String taiduString = taiduEt.getText().toString();
        if (isBadScore(taiduString)) {
            showMsg("请输入正确的态度分数");
            return;
        }

        String hudongString = hudongEt.getText().toString();
        if (isBadScore(hudongString)) {
            showMsg("请输入正确的直播互动分数");
            return;
        }
        // Without a logged-in user a message is shown and the login flow is started; nothing is
        // sent.
        if (UserHelper.getUser()==null){
            showMsg(getString(R.string.nologin));
            LoginUtils.login(this);
            return;
        }

        List<PicBean> picsForRV = selectpicview.getPicsForRV();
        // At least one picture, not counting the placeholder, must be present before anything is sent.
        if (picsForRV==null||picCount(picsForRV)<1){
            showMsg("请选择至少1张图片");
            return;
        }
        // The loading indicator is dismissed in onFinish, after either success or error.
        showLoading();
        /*
         * uid             接单主播
         * content         评论内容
         * token           登录token
         * images          图片
         * satisfation_num 满意度评分
         * service_num     服务态度评分
         * heat_num        直播互动热度
         */
        RequestParams params = new RequestParams("https://api.example/api/Wordmouth/WordMouthevaluate");
        params.addParameter("token",UserHelper.getUser().token);
        params.addParameter("uid",ID);
        params.addParameter("content",content_str);
        params.addParameter("satisfation_num",manyiduString);
        params.addParameter("service_num",taiduString);
        params.addParameter("heat_num",hudongString);
        // Every real picture is Base64-encoded and followed by a comma; the "camera" entry is
        // skipped.
        StringBuilder bulider=new StringBuilder();;
        for (PicBean img:picsForRV){
            if (!img.filePath.equals("camera")){
                bulider.append(FileUtils.encodeBase64File(img.filePath));
                bulider.append(",");
            }
        }
        if (!TextUtils.isEmpty(bulider.toString())){
            // Drops the trailing comma, e.g. "A,B," becomes "A,B"; when there are no pictures the
            // "images" field is left out entirely.
            params.addParameter("images",bulider.toString().substring(0,bulider.toString().length()-1));
        }




        XHttp.post(params, NoDataBaseResponse.class, new RequestCallBack<NoDataBaseResponse>(){


            @Override
            public void onSuccess(NoDataBaseResponse response) {
                // Responses that arrive after the activity has begun finishing are ignored to
                // avoid touching a closing screen.
                if (!isFinishing()) {
                    showMsg(response.info);
                    finish();
                }
            }

            @Override
            public void onError(FailedReason failedReason, String s) {
                if (!isFinishing()) {
                    showMsg(s + "");
                }
            }

            // Runs after success or error, so the loading indicator is always closed while the
            // activity is still alive.
            @Override
            public void onFinish() {
                if (!isFinishing()) {
                    dismissLoading();
                }
            }
        });

    }
}
