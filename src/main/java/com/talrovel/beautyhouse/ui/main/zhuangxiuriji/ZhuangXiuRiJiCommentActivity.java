/*
 * Lets a user write a comment on a renovation diary entry, attach up to six pictures and add
 * optional linked selections, then posts it to the server. The launching intent supplies the
 * target ID, an optional reply PID and a jurisdiction flag, and these decide which selection rows
 * are shown. Each row starts a child activity for a result, and onActivityResult stores the
 * returned value in a field that the commit click later adds to the request. Pictures come from a
 * gallery picker or the camera through a bottom dialog and are kept in the picture view; on commit
 * they are Base64-encoded and joined. A layout listener on the root view reads large changes in
 * its bottom edge as the soft keyboard showing or hiding, and toggles a bottom bar to match.
 */
package com.talrovel.beautyhouse.ui.main.zhuangxiuriji;

import android.content.Context;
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
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.talrovel.beautyhouse.event.PingLunEvent;
import com.talrovel.beautyhouse.ui.designer.designerdetails.DesignerDetailVideoActivity;
import com.talrovel.beautyhouse.user.LoginUtils;
import com.talrovel.beautyhouse.user.UserHelper;
import com.talrovel.beautyhouse.utils.PreferenceHelper;
import com.talrovel.beautyhouse.view.BottomDialogView;
import com.talrovel.beautyhouse.view.SelectPicView02;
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
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.xutils.http.RequestParams;

/**
 * Implements OnLayoutChangeListener so that changes to the root layout's bottom edge can be read
 * as the soft keyboard appearing or disappearing.
 */
public class ZhuangXiuRiJiCommentActivity extends BaseActivity implements View.OnLayoutChangeListener {
    private String TAG = ZhuangXiuRiJiCommentActivity.class.getSimpleName();
    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used here; the comment request is built and sent directly through XHttp
        // in the click handler.
        return null;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.ac_zhuangxiouriji_comment;
    }

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ll_root)
    LinearLayout ll_root;
    @BindView(R.id.tv_bottom)
    TextView tv_bottom;
    @BindView(R.id.rl_bottom)
    RelativeLayout rl_bottom;
    @BindView(R.id.selectview)
    SelectPicView02 selectview;
    @BindView(R.id.commit_btn)
    Button commitBtn;
    @BindView(R.id.content_et)
    EditText content_et;
    @BindView(R.id.rl_zw)
    RelativeLayout rl_zw;
    @BindView(R.id.rl_sp)
    RelativeLayout rl_sp;
    @BindView(R.id.rl_ng)
    RelativeLayout rl_ng;
    @BindView(R.id.rl_mg)
    RelativeLayout rl_mg;
    @BindView(R.id.rl_sd)
    RelativeLayout rl_sd;
    @BindView(R.id.rl_yq)
    RelativeLayout rl_yq;
    @BindView(R.id.rl_qt)
    RelativeLayout rl_qt;

    /**
     * Request code for the gallery picker; onActivityResult matches it to turn the returned media
     * into PicBean entries.
     */
    public static int REQUEST_CODE_CHOOSE = 137;
    /**
     * Request code for the system camera; the matching result branch reads the photo from
     * tempFile.
     */
    public static int REQUEST_CODE_CAMERA = 144;
    private int ID;//发表评论的类型ID
    private int pid;//回复
    private int from = -1;
    /**
     * Id of the chosen whole-house entry, returned under request code 19; it is sent as wh_id even
     * while still empty.
     */
    private String wh_id = "";
    /**
     * Title returned by the video picker under request code 18; it is sent as v_id and stays empty
     * until something is chosen.
     */
    private String topic="";
    /**
     * These five id strings are filled from the construction-requirement pickers, and each is
     * added to the request only when non-empty.
     */
    private String ngsg_ids = "";
    private String mgsg_ids = "";
    private String sdsg_ids = "";
    private String yqsg_ids = "";
    private String qtsg_ids = "";

    /**
     * Built lazily on the first showDialog call and reused for every later call.
     */
    BottomDialogView bottomDialogView;

    /**
     * Stays "0" when the activity starts without extras; only the value "1" reveals the five
     * construction-requirement rows.
     */
    private String jurisdiction="0";


    /**
     * Dispatches every clickable row and button: the selection rows start child activities for a
     * result, commit validates and posts, and the bottom text hides the keyboard.
     */
    @OnClick({R.id.commit_btn, R.id.rl_zw, R.id.rl_sp, R.id.rl_ng,R.id.rl_mg,R.id.rl_sd,R.id.rl_yq,R.id.rl_qt,R.id.tv_bottom})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.rl_zw:
                //选择整屋
                intent = new Intent(this, ZhuangXiuRiJiCommentZhengWuActivity.class);
                // Code 19 must match the onActivityResult branch that reads the "id" extra into
                // wh_id.
                this.startActivityForResult(intent, 19);
                break;
            case R.id.rl_sp:
                //选择视频
                intent = new Intent(this, DesignerDetailVideoActivity.class);
                intent.putExtra("from", "视频列表");
                intent.putExtra("ID", Integer.valueOf(UserHelper.getUser().userID));
                // Code 18 must match the onActivityResult branch that reads the "title" extra into
                // topic.
                this.startActivityForResult(intent, 18);
                break;
            case R.id.rl_ng:
                //选择泥工施工要求
                intent = new Intent(this, ZhuangXiuRiJiVideoActivity.class);
                // The same constant is passed as the "from" extra and as the request code, so the
                // child knows which requirement type to list and the result lands in the matching
                // ids field.
                intent.putExtra("from", ZhuangXiuRiJiVideoActivity.REQUEST_CODE_NGYQ);
                this.startActivityForResult(intent, ZhuangXiuRiJiVideoActivity.REQUEST_CODE_NGYQ);
                break;
            case R.id.rl_mg:
                //选择木工施工要求
                intent = new Intent(this, ZhuangXiuRiJiVideoActivity.class);
                intent.putExtra("from", ZhuangXiuRiJiVideoActivity.REQUEST_CODE_MGYQ);
                this.startActivityForResult(intent, ZhuangXiuRiJiVideoActivity.REQUEST_CODE_MGYQ);
                break;
            case R.id.rl_sd:
                //选择水电施工要求
                intent = new Intent(this, ZhuangXiuRiJiVideoActivity.class);
                intent.putExtra("from", ZhuangXiuRiJiVideoActivity.REQUEST_CODE_SDSG);
                this.startActivityForResult(intent, ZhuangXiuRiJiVideoActivity.REQUEST_CODE_SDSG);
                break;
            case R.id.rl_yq:
                //选择油漆施工要求
                intent = new Intent(this, ZhuangXiuRiJiVideoActivity.class);
                intent.putExtra("from", ZhuangXiuRiJiVideoActivity.REQUEST_CODE_YQSG);
                this.startActivityForResult(intent, ZhuangXiuRiJiVideoActivity.REQUEST_CODE_YQSG);
                break;
            case R.id.rl_qt:
                //选择其他施工要求
                intent = new Intent(this, ZhuangXiuRiJiVideoActivity.class);
                intent.putExtra("from", ZhuangXiuRiJiVideoActivity.REQUEST_CODE_QTSG);
                this.startActivityForResult(intent, ZhuangXiuRiJiVideoActivity.REQUEST_CODE_QTSG);
                break;
            case R.id.commit_btn:
                String content = content_et.getText().toString();
                // Empty text is rejected first, then any text under six characters; for example
                // "nice" (4 chars) shows the encouragement toast and nothing is sent.
                if (TextUtils.isEmpty(content)) {
                    showMsg("回答内容不能为空");
                    return;
                }
                if (content.length() < 6){
                    showMsg("楼主写装修日记不容易，多写些文字鼓励一下吧！");
                    return;
                }
                // The loading indicator is shown only after validation passes and is cleared in
                // onFinish.
                showLoading();
                StringBuilder builder = new StringBuilder();
                if (!RuleUtils.isEmptyList(selectview.getPicsForRV())) {
                    for (PicBean picBean : selectview.getPicsForRV()) {
                        // Entries whose filePath is "camera" are skipped; every other file is
                        // Base64-encoded and followed by a comma.
                        if (!picBean.filePath.equals("camera")) {
                            builder.append(FileUtils.encodeBase64File(picBean.filePath) + ",");
                        }
                    }
                }
                String base64Str = "";
                if (TextUtils.isEmpty(builder.toString())) {
                    base64Str = "";
                } else {
                    // Drops the trailing comma, so two pictures give "A,B," and become "A,B"; with
                    // no pictures the string stays empty and no img parameter is sent.
                    base64Str = builder.toString().substring(0, builder.toString().length() - 1);
                }
                RequestParams params = new RequestParams("https://api.example/api/member/comment");
                params.addParameter("token", UserHelper.getUser().token);
                params.addParameter("type_id", this.ID);//发表评论的类型ID
                // A pid of -1, which is the default when no PID extra was passed, means this is
                // not a reply, so the parameter is left out.
                if (this.pid != -1) {
                    params.addParameter("pid", this.pid);//回复的评论id
                }
                params.addParameter("type", "7");
                params.addParameter("v_id", this.topic);
                params.addParameter("wh_id", this.wh_id);
                // Validation above already guarantees the content is non-empty by this point.
                if (!TextUtils.isEmpty(content)) {
                    params.addParameter("content", content);//评论内容
                }
                if (!TextUtils.isEmpty(base64Str)) {
                    params.addParameter("img", base64Str);//图片文件,多个文件逗号隔开
                }
                if (!TextUtils.isEmpty(this.ngsg_ids)) {
                    params.addParameter("ngsg_ids", this.ngsg_ids);
                }
                if (!TextUtils.isEmpty(this.mgsg_ids)) {
                    params.addParameter("mgsg_ids", this.mgsg_ids);
                }
                if (!TextUtils.isEmpty(this.sdsg_ids)) {
                    params.addParameter("sdsg_ids", this.sdsg_ids);
                }
                if (!TextUtils.isEmpty(this.yqsg_ids)) {
                    params.addParameter("yqsg_ids", this.yqsg_ids);
                }
                if (!TextUtils.isEmpty(this.qtsg_ids)) {
                    params.addParameter("qtsg_ids", this.qtsg_ids);
                }
                XHttp.post(params, NoDataBaseResponse.class, new RequestCallBack<NoDataBaseResponse>() {
                    @Override
                    public void onSuccess(NoDataBaseResponse result) {
                        // Status 1 toasts, posts a PingLunEvent so that subscribers can refresh,
                        // and closes the screen; status 8 goes through the login-timeout path; any
                        // other status leaves the screen open with no message.
                        if (result.status == 1) {
                            showMsg("评论成功");
                            EventBus.getDefault().post(new PingLunEvent());
                            finish();
                        } else if (result.status == 8) {
                            LoginUtils.loginTimeOut();
                        }
                    }

                    @Override
                    public void onError(FailedReason reason, String errorInfo) {
                        // Only a generic toast is shown, and the screen stays open so the user can
                        // try again.
                        showMsg("评论报错");
                    }

                    @Override
                    public void onFinish() {
                        // Clears the loading indicator that was shown before the post.
                        dismissLoading();
                    }
                });
                break;
            case R.id.tv_bottom:
                // Hides the soft keyboard for the content field; once the layout grows back,
                // onLayoutChange hides the bottom bar.
                hideKeyboard(content_et);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registers this activity as the root's layout listener so onLayoutChange can track the
        // root's bottom edge.
        ll_root.addOnLayoutChangeListener(this);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // keyboardEnable(true) has the immersion-bar library resize the content when the keyboard
        // opens, and the root's bottom-edge change that this causes is what onLayoutChange
        // detects.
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
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            // ID and PID fall back to -1 when their extras are missing; the commit step leaves pid
            // out in that case.
            this.ID = bundle.getInt("ID", -1);
            this.pid = bundle.getInt("PID", -1);
            this.jurisdiction = bundle.getString("jurisdiction");
        }
        // The whole-house and video rows are made visible only when the stored group_id is "2";
        // this code never hides them.
        if (PreferenceHelper.getString("group_id", "").equals("2")) {
            rl_zw.setVisibility(View.VISIBLE);
            rl_sp.setVisibility(View.VISIBLE);
        }
        // Uses "1".equals(...) so that a missing jurisdiction extra, which yields null, simply
        // leaves the rows as they are.
        if ("1".equals(jurisdiction)){
            rl_ng.setVisibility(View.VISIBLE);
            rl_mg.setVisibility(View.VISIBLE);
            rl_sd.setVisibility(View.VISIBLE);
            rl_yq.setVisibility(View.VISIBLE);
            rl_qt.setVisibility(View.VISIBLE);
        }
    }
    private int screenHeight = 0;//屏幕高度
    private int keyHeight = 0; //软件盘弹起后所占高度阀值

    @Override
    public void initView() {
        // keyHeight is one third of the display height, so a 1920 px display gives 640 px;
        // onLayoutChange treats any bottom-edge move larger than that as the keyboard.
        screenHeight  = this.getWindowManager().getDefaultDisplay().getHeight();
        keyHeight = screenHeight / 3;
        setSupportActionBar(toolbar);
        // The base class's own top bar is hidden because this screen uses its toolbar as the
        // action bar instead.
        mTopBar.setVisibility(View.GONE);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Tapping the add tile opens the gallery-or-camera dialog, and deleting removes the
        // picture at the given position from the view.
        selectview.setAdapterClick(new SelectPicView02.adapterClick() {
            @Override
            public void click() {
                showDialog();
            }

            @Override
            public void onLongClick(PicBean picBean) {

            }

            @Override
            public void del(PicBean picBean, int pos) {
                selectview.delPicList(pos);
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

    private void showMsg(String str) {
        // Shows the message as a centred toast.
        ToastUtil.showMessageCenter(this, str);
    }

    public void hideKeyboard(View view) {
        // Hiding works through the window token of the given view, so that view must be attached
        // to a window.
        InputMethodManager im = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        im.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Holds the most recent gallery-picker result.
     */
    List<LocalMedia> mSelected;

    /**
     * Offers gallery, camera or cancel; the choices check the six-picture limit before starting
     * either source.
     */
    private void showDialog() {
        if (bottomDialogView == null) {
            View view = View.inflate(this, R.layout.dialog_bottom_camera, null);
            TextView xiangce = (TextView) view.findViewById(R.id.xiangce_tv);
            TextView takePic = (TextView) view.findViewById(R.id.takecamera_tv);
            TextView cacel = (TextView) view.findViewById(R.id.cancel_tv);
            xiangce.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The count subtracts one from the list size, in line with the single "camera"
                    // entry that commit skips; for example, a list of 4 entries means 3 pictures
                    // and leaves 6 - 3 = 3 slots.
                    int selectPicCount = 6 - (selectview.getPicsForRV().size() - 1);
                    CL.e(TAG, "selectCameraAndTextView.getPicsForRV()===" + selectview.getPicsForRV().size());
                    // Clamps a negative result to zero, so a full list gets the six-picture toast
                    // and no picker opens.
                    selectPicCount = selectPicCount < 0 ? 0 : selectPicCount;
                    if (selectPicCount == 0) {
                        ToastUtil.showMessage(ZhuangXiuRiJiCommentActivity.this, "最多只能发布6张图");
                        return;
                    }
                    // The picker's limit repeats the same calculation. It allows multiple images
                    // with no GIFs and an in-picker camera, and compresses at quality 50 so that
                    // the upload's Base64 payload stays smaller.
                    PictureSelector.create(ZhuangXiuRiJiCommentActivity.this)
                            .openGallery(PictureMimeType.ofImage())
                            .maxSelectNum(6 - (selectview.getPicsForRV().size() - 1))
                            .selectionMode(PictureConfig.MULTIPLE)
                            .isCamera(true)
                            .isGif(false)
                            .compress(true)
                            .cropCompressQuality(50)
                            .forResult(REQUEST_CODE_CHOOSE);
                    // Dismisses the dialog once the picker has been launched; if the limit was
                    // reached, the early return leaves the dialog open.
                    bottomDialogView.dismiss();
                }
            });
            takePic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int selectPicCount = 6 - (selectview.getPicsForRV().size() - 1);
                    CL.e(TAG, "selectCameraAndTextView.getPicsForRV()===" + selectview.getPicsForRV().size());
                    selectPicCount = selectPicCount < 0 ? 0 : selectPicCount;
                    if (selectPicCount == 0) {
                        ToastUtil.showMessage(ZhuangXiuRiJiCommentActivity.this, "最多只能发布6张图");
                        return;
                    }
                    // getPicFromCamera sets tempFile before launching the camera, and the result
                    // branch reads that same file.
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
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            mSelected = PictureSelector.obtainMultipleResult(data);
            List<PicBean> _list = new ArrayList<>();
            if (!RuleUtils.isEmptyList(mSelected)) {
                for (LocalMedia uri : mSelected) {
                    ImageView imageView = new ImageView(this);
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    PicBean picBean = new PicBean();
                    // The compressed file is used when the picker produced one; otherwise the
                    // original path is used.
                    if (uri.isCompressed()) {
                        picBean.filePath = uri.getCompressPath();
                    } else {
                        picBean.filePath = uri.getPath();
                    }
                    _list.add(picBean);
                }
                // Pictures are added to the view only when the picker returned a non-empty list.
                selectview.addPicList(_list);//刷新视图
            }
        } else if (requestCode == REQUEST_CODE_CAMERA && resultCode == RESULT_OK) {

            PicBean picBean = new PicBean();
            // The camera writes into tempFile, so its path becomes the new picture's filePath.
            picBean.filePath = tempFile.toString();
            List<PicBean> list = new ArrayList<>();
            list.add(picBean);
            selectview.addPicList(list);//刷新视图

        } else if (requestCode == 18 && resultCode == RESULT_OK) {
            // The chosen video's title is stored and later sent as v_id.
            topic = data.getStringExtra("title");
            CL.v(TAG,"选择的视频："+topic);
        }else if (requestCode == 19 && resultCode == RESULT_OK) {
            wh_id = data.getStringExtra("id");
            CL.v(TAG,"选择的整屋id："+wh_id);
        } else if (requestCode == ZhuangXiuRiJiVideoActivity.REQUEST_CODE_NGYQ && resultCode == RESULT_OK) {
            // Each requirement picker returns its selection under the "ids" extra; a later pick of
            // the same type replaces the earlier one.
            ngsg_ids = data.getStringExtra("ids");
            CL.v(TAG,"泥工施工要求："+ngsg_ids);
        }else if (requestCode == ZhuangXiuRiJiVideoActivity.REQUEST_CODE_MGYQ && resultCode == RESULT_OK) {
            mgsg_ids = data.getStringExtra("ids");
            CL.v(TAG,"木工施工要求："+mgsg_ids);
        }else if (requestCode == ZhuangXiuRiJiVideoActivity.REQUEST_CODE_SDSG && resultCode == RESULT_OK) {
            sdsg_ids = data.getStringExtra("ids");
            CL.v(TAG,"水电施工要求："+sdsg_ids);
        }else if (requestCode == ZhuangXiuRiJiVideoActivity.REQUEST_CODE_YQSG && resultCode == RESULT_OK) {
            yqsg_ids = data.getStringExtra("ids");
            CL.v(TAG,"油漆施工要求："+yqsg_ids);
        }else if (requestCode == ZhuangXiuRiJiVideoActivity.REQUEST_CODE_QTSG && resultCode == RESULT_OK) {
            qtsg_ids = data.getStringExtra("ids");
            CL.v(TAG,"其他施工要求："+qtsg_ids);
        }
    }

    /**
     * 拍照生成图片
     */
    private void getPicFromCamera() {
        // Each photo goes to a new file in the root of external storage, named with the current
        // time in milliseconds.
        tempFile = new File(Environment.getExternalStorageDirectory().getPath(), System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//如果在Android7.0以上,使用FileProvider获取Uri
            intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            Uri contentUri = FileProvider.getUriForFile(this, "com.example.spms.camera.fileprovider", tempFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, contentUri);
        } else {    //否则使用Uri.fromFile(file)方法获取Uri
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
        }
        startActivityForResult(intent, REQUEST_CODE_CAMERA);
    }

    @Override//监听
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Both bottoms must be non-zero so that the first layout pass is ignored. With keyHeight
        // 640, a bottom dropping from 1800 to 1000 (a change of 800) counts as the keyboard
        // opening and shows the bottom bar.
        if (oldBottom != 0 && bottom != 0 && (oldBottom - bottom) > keyHeight) {
            rl_bottom.setVisibility(View.VISIBLE);
        } else if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom) > keyHeight) {
            rl_bottom.setVisibility(View.GONE);
        }
    }
}
