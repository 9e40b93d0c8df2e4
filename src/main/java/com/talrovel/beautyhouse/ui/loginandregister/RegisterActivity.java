/*
 * Screen that either registers a new account or resets a password, depending on the "TITLE" extra.
 * initVariable reads that title; initView uses it to choose the button text and whether the
 * agreement row shows; commit, onClick and onActivityResult also check it. The code button
 * validates the phone number and opens a verification dialog. When an SmsEvent arrives on the bus,
 * a 60-second countdown locks that button. On commit, a registration is passed on to
 * Register2Activity with request code 8, and a reset posts directly to the server.
 */
package com.talrovel.beautyhouse.ui.loginandregister;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.base.NoDataBaseResponse;
import com.talrovel.beautyhouse.event.LoginEvent;
import com.talrovel.beautyhouse.event.SmsEvent;
import com.talrovel.beautyhouse.ui.me.yhxy.WebActivity;
import com.talrovel.beautyhouse.user.UserHelper;
import com.talrovel.beautyhouse.view.YZM_DialogView;
import com.privarex.library.base.bean.Event;
import com.privarex.library.base.http.FailedReason;
import com.privarex.library.base.http.RequestCallBack;
import com.privarex.library.base.http.XHttp;
import com.privarex.library.base.mvp.BaseActivity;
import com.privarex.library.base.mvp.BasePresenter;
import com.privarex.library.base.utils.CL;
import com.privarex.library.base.utils.FormValidationUtils;
import com.privarex.library.base.utils.Launcher;
import com.privarex.library.base.utils.SPDB;
import com.privarex.library.base.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.xutils.http.RequestParams;

/**
 * 注册
 */
public class RegisterActivity extends BaseActivity {
    /**
     * Tag for the error logs in the request callbacks.
     */
    private String TAG = RegisterActivity.class.getSimpleName();

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.zhanghao_et)
    EditText zhanghao_et;
    @BindView(R.id.sms_et)
    EditText sms_et;
    @BindView(R.id.yanzhengma_btn)
    Button yanzhengma_btn;
    @BindView(R.id.password_et)
    EditText password_et;
    @BindView(R.id.commit_btn)
    Button commit_btn;
    @BindView(R.id.cb_xy)
    CheckBox cb_xy;

    /**
     * Created in initView and started only by an SmsEvent; it may still be null in onDestroy if
     * initView never ran.
     */
    MyCountDownTimer myCountDownTimer;
    @BindView(R.id.top_ll)
    LinearLayout top_ll;
    @BindView(R.id.ll_xy)
    LinearLayout ll_xy;
    @BindView(R.id.tv_xy)
    TextView tv_xy;
    /**
     * Span and text for the agreement line, built once in initView.
     */
    private SpannableStringBuilder builder;
    private ForegroundColorSpan blueSpan;

    //  1注册 2修改密码
    private String type = "1";

    /**
     * Read in initVariable; every later mode decision depends on it, so initVariable has to run
     * before initView and any click.
     */
    String title;

    @Override
    public int getLayoutResId() {
        return R.layout.ac_register;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // titleBar pads top_ll below the status bar; the 0.2f values are the bar alpha used on
        // devices that cannot switch to dark icons.
        ImmersionBar.with(this)
                .titleBar(R.id.top_ll)
                .navigationBarColorInt(Color.WHITE)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarDarkIcon(true, 0.2f)
                .init();
    }

    @Override
    protected boolean regEvent() {
        // Returns true to opt into bus events; onEventBus below depends on receiving SmsEvent.
        return true;

    }

    @Override
    public void onEventBus(Event event) {
        super.onEventBus(event);
        if (event == null) {
            return;
        }
        // The countdown starts only here, on an SmsEvent, not when the dialog opens, so a
        // cancelled dialog leaves the button usable.
        if (event instanceof SmsEvent) {
            myCountDownTimer.start();
        }
    }

    @Override
    public void initVariable() {
        title = getIntent().getExtras().getString("TITLE");

    }

    @Override
    public void initView() {

        toolbar.setTitle(title);
        setSupportActionBar(toolbar);
        // The layout has its own toolbar, so the inherited top bar is hidden to avoid two title
        // bars.
        mTopBar.setVisibility(View.GONE);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        myCountDownTimer = new MyCountDownTimer(60 * 1000, 1000);

        // Any title containing the registration word gives registration mode with the "next"
        // label; otherwise the agreement row is hidden, since it only matters for registering.
        if (title.contains("注册")) {
            commit_btn.setText("下一步");
        } else {
            ll_xy.setVisibility(View.GONE);
            commit_btn.setText("确定");
        }
        builder = new SpannableStringBuilder("我已阅读并同意平台《用户注册隐私协议》");
        blueSpan = new ForegroundColorSpan(getResources().getColor(R.color.video_top_text_sele));
        // In the 19-character agreement text, indices 9 to 19 cover the bracketed agreement title,
        // so only that part is colored; EXCLUSIVE_INCLUSIVE would also color text appended at its
        // end.
        builder.setSpan(blueSpan, 9, 19, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tv_xy.setText(builder);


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

    @OnClick({R.id.yanzhengma_btn, R.id.tv_xy})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.yanzhengma_btn:
                //获取验证码
                String zhanghao = zhanghao_et.getText().toString().trim();
                // trim runs first, so a number of only spaces counts as empty; the number must
                // also pass isMobile before the dialog opens.
                if (!TextUtils.isEmpty(zhanghao) && FormValidationUtils.isMobile(zhanghao)) {
                    // Here an exact title match chooses type "1"; any other title, including one
                    // that only contains the word, sends "2".
                    if (title.equals("注册")) {
                        type = "1";
                    } else {
                        type = "2";
                    }
                    yzm_dialogView = new YZM_DialogView(this, false, false, type, zhanghao);
                    yzm_dialogView.show();
                } else {
                    ToastUtil.showMessage(mContext, "手机号码填写有误");
                }

                break;
            case R.id.tv_xy:
                //协议
                Launcher.openActivity(this, WebActivity.class);
                break;
        }
    }

    void getYanZhengMa() {

        //获取验证码
        String zhanghao = zhanghao_et.getText().toString().trim();
        if (TextUtils.isEmpty(zhanghao) || !FormValidationUtils.isMobile(zhanghao)) {
            ToastUtil.showMessage(mContext, "手机号码填写有误");
            return;
        }
        if (title.equals("注册")) {
            type = "1";
        } else {
            type = "2";
        }
        yzm_dialogView = new YZM_DialogView(this, false, false, type, zhanghao);
        yzm_dialogView.show();


    }

    private void showMsg(String msg) {
        ToastUtil.showMessage(this, msg);
    }

    private YZM_DialogView yzm_dialogView;

    @OnClick(R.id.commit_btn)
    void commit() {
        // All three inputs are trimmed and checked in order: account, code, password. The first
        // empty one shows its toast and stops the commit.
        String zhanghao = zhanghao_et.getText().toString().trim();
        String yanzhengma = sms_et.getText().toString().trim();
        String password = password_et.getText().toString().trim();
        if (TextUtils.isEmpty(zhanghao)) {
            ToastUtil.showMessage(mContext, "请输入账号");
            return;
        }
        if (TextUtils.isEmpty(yanzhengma)) {
            ToastUtil.showMessage(mContext, "请输入验证码");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtil.showMessage(mContext, "请输入密码");
            return;
        }

        //注册
        if ("注册".equals(title)) {

            // The agreement checkbox is checked only in registration mode, matching the row that
            // initView hides otherwise.
            if (!cb_xy.isChecked()) {
                ToastUtil.showMessage(mContext, "请同意用户协议");
                return;
            }

            Bundle bundle = new Bundle();
            bundle.putString("zhanghao", zhanghao);
            bundle.putString("sms", yanzhengma);
            bundle.putString("password", password);
            Intent intent = new Intent(mContext, Register2Activity.class);
            intent.putExtras(bundle);

            // Request code 8 is the value onActivityResult matches to know the second registration
            // step has returned.
            startActivityForResult(intent, 8);

        } else {
            //修改密码
            modify(zhanghao, yanzhengma, password);

        }


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When the second registration step returns RESULT_OK this screen closes too, handing OK on
        // so that login closes as well. Any other result leaves it open so the user can edit.
        if (requestCode == 8 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops ticks that would otherwise keep changing the button after the screen is
        // gone; the null check covers an activity destroyed before initView.
        if (myCountDownTimer != null) {
            myCountDownTimer.cancel();
        }
        super.onDestroy();
    }

    //注册
    private void register(final String zhanghao, String yanzhengma, String password) {
        showLoading();
        RequestParams requestParams = new RequestParams("https://app.example/api/common/register");
        requestParams.addParameter("mobile", zhanghao);
        requestParams.addParameter("code", yanzhengma);
        requestParams.addParameter("password", password);
        XHttp.post(requestParams, RegisterResponse.class, new RequestCallBack<RegisterResponse>() {
            @Override
            public void onSuccess(RegisterResponse result) {
                if (result.status == 1) {
                    //注册成功
                    if (!isFinishing()) {
                        //保存用户信息
                        LoginResponse userBean = new LoginResponse();
                        userBean.token = result.data.token.token;
                        userBean.id = result.data.user_info.id;
                        userBean.avatar = result.data.user_info.avatar;
                        userBean.mobile = result.data.user_info.mobile;
                        UserHelper.saveUser(userBean);
                        setResult(RESULT_OK);
                        EventBus.getDefault().post(new LoginEvent());
                        showMsg("注册成功");
                        finish();
                    }
                } else {
                    showMsg(result.info);
                }
            }

            @Override
            public void onError(FailedReason reason, String errorInfo) {
                CL.e(TAG, "errorInfo===" + errorInfo);
                if (!isFinishing()) {
                    showMsg(errorInfo);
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

    //修改密码
    private void modify(final String zhanghao, String yanzhengma, String password) {
        showLoading();
        // The phone number, code and new password are posted under the server's field names;
        // status 1 in the reply means success.
        RequestParams requestParams = new RequestParams("https://app.example/api/member/retrievePassword");
        requestParams.addParameter("mobile", zhanghao);
        requestParams.addParameter("code", yanzhengma);
        requestParams.addParameter("password", password);
        XHttp.post(requestParams, NoDataBaseResponse.class, new RequestCallBack<NoDataBaseResponse>() {
            @Override
            public void onSuccess(NoDataBaseResponse result) {
                if (result.status == 1) {

                    // On success the stored entry keyed by this phone number is removed, then the
                    // screen closes; a nonzero status only shows the server's info text.
                    SPDB.getInstance().remove(zhanghao);
                    showMsg("修改成功");
                    finish();
                } else {
                    showMsg(result.info);
                }
            }

            @Override
            public void onError(FailedReason reason, String errorInfo) {
                // Failures are always logged, but the message is shown only while the screen is
                // still open.
                CL.e(TAG, "errorInfo===" + errorInfo);
                if (!isFinishing()) {
                    showMsg(errorInfo);
                }
            }

            @Override
            public void onFinish() {
                // The loading indicator is dismissed here, so it goes away after both success and
                // error, unless the activity is already finishing.
                if (!isFinishing()) {
                    dismissLoading();
                }
            }
        });


    }


    /**
     * 获取手机验证码按钮 倒计时类
     */
    private class MyCountDownTimer extends CountDownTimer {

        /**
         * Built with 60000 ms total and 1000 ms steps, so the button counts down from about 60 s.
         */
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        //计时过程显示
        @Override
        public void onTick(long millisUntilFinished) {
            yanzhengma_btn.setBackgroundResource(R.drawable.bg_register_yanzhengma_normal);
            yanzhengma_btn.setClickable(false);
            // Integer division drops the fraction: 59400 ms left shows "59s". While ticking, the
            // button cannot be clicked.
            yanzhengma_btn.setText((millisUntilFinished / 1000) + "s");
        }

        //计时完毕
        @Override
        public void onFinish() {
            // When the timer ends, the normal background, label and clickability come back, so a
            // new code can be requested.
            yanzhengma_btn.setBackgroundResource(R.drawable.bg_register_yanzhengma);
            yanzhengma_btn.setText("获取验证码");
            yanzhengma_btn.setClickable(true);
        }
    }


}
