/*
 * Drives a screen that collects a mobile number, an SMS code and a password, and uses it for
 * either registration or password reset depending on the "TITLE" extra. initVariable reads that
 * title before initView uses it, and the code-request and submit handlers each branch on it again.
 * Requesting a code validates the number, calls the matching send-SMS endpoint, and on status 1
 * starts a 60-second countdown that locks the code button. Submitting checks that all three fields
 * are filled, then either hands them to Register2Activity and closes when that returns RESULT_OK,
 * or posts them straight to the password-retrieval endpoint.
 */
package com.example.administrator.myapplication.ui.loginandregister;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.myapplication.R;
import com.example.administrator.myapplication.base.NoDataBaseResponse;
import com.example.administrator.myapplication.event.LoginEvent;
import com.example.administrator.myapplication.user.UserHelper;
import com.gyf.immersionbar.ImmersionBar;
import com.privarex.library.base.http.FailedReason;
import com.privarex.library.base.http.RequestCallBack;
import com.privarex.library.base.http.XHttp;
import com.privarex.library.base.mvp.BaseActivity;
import com.privarex.library.base.mvp.BasePresenter;
import com.privarex.library.base.utils.CL;
import com.privarex.library.base.utils.FormValidationUtils;
import com.privarex.library.base.utils.SPDB;
import com.privarex.library.base.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.xutils.http.RequestParams;

public class RegisterActivity extends BaseActivity {
    /**
     * Log tag for the error callbacks below.
     */
    private String TAG = RegisterActivity.class.getSimpleName();
    @BindView(R.id.top_ll)
    LinearLayout top_ll;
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
    /**
     * Read once in initVariable; comparing it with "注册" chooses between registration and reset in
     * initView, getYanZhengMa and commit.
     */
    String title;

    /**
     * Runs the resend wait on the code button: each tick shows the whole seconds left and keeps
     * the button unclickable, and onFinish restores its normal background, label and clickability.
     */
    private class MyCountDownTimer extends CountDownTimer {

        /**
         * @param millisInFuture    总计时长
         * @param countDownInterval 时间间隔 (一般为1000ms)
         */
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // 每隔countDownInterval毫秒会回调一次onTick()方法
            yanzhengma_btn.setBackgroundResource(R.drawable.bg_register_yanzhengma_normal);
            yanzhengma_btn.setClickable(false);
            // Integer division truncates, so with 42,700 ms left the label reads "42s".
            yanzhengma_btn.setText(millisUntilFinished / 1000 + "s");
        }

        @Override
        public void onFinish() {
            yanzhengma_btn.setBackgroundResource(R.drawable.bg_register_yanzhengma);
            yanzhengma_btn.setText("获取验证码");
            yanzhengma_btn.setClickable(true);
        }

    }

    /**
     * Created once in initView with a 60000 ms total and 1000 ms ticks. start() is called only
     * after a successful send, so a failed request leaves the button usable.
     */
    MyCountDownTimer myCountDownTimer;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Marks top_ll as the title bar so the library offsets it for the status bar. Dark status
        // and navigation icons keep them visible against the white navigation bar.
        ImmersionBar.with(this)
                .titleBar(R.id.top_ll)
                .navigationBarColorInt(Color.WHITE)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarDarkIcon(true, 0.2f)
                .init();
    }

    @Override
    public void initVariable() {
        // Precondition: the launching Intent must carry extras with "TITLE", because title is used
        // later without null checks.
        title = getIntent().getExtras().getString("TITLE");
    }

    @Override
    public void initView() {
        toolbar.setTitle(title);
        setSupportActionBar(toolbar);
        // The toolbar takes the place of the base activity's own top bar, so that bar is hidden.
        mTopBar.setVisibility(View.GONE);
        // The action bar exists here because setSupportActionBar was just called; the up arrow
        // only finishes the screen, through the listener below.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        myCountDownTimer = new MyCountDownTimer(60000, 1000);
        // A title containing "注册" labels the button as a step forward ("下一步"); any other title
        // labels it as a confirmation ("确定").
        if (title.contains("注册")) {
            commit_btn.setText("下一步");
        } else {
            commit_btn.setText("确定");
        }
    }

    @OnClick(R.id.yanzhengma_btn)
    void getYanZhengMa() {
        String phone = zhanghao_et.getText().toString().trim();
        // Empty input and numbers rejected by isMobile both stop here, before any request, so no
        // countdown starts.
        if (TextUtils.isEmpty(phone) || !FormValidationUtils.isMobile(phone)) {
            ToastUtil.showMessage(mContext, "手机号码填写有误");
            return;
        }
        RequestParams requestParams;
        // Only an exact "注册" title uses the registration SMS endpoint; every other title requests
        // the reset SMS.
        if (title.equals("注册")) {
            requestParams = new RequestParams("https://api.example/api/common/sendSms");
        } else {
            requestParams = new RequestParams("https://api.example/api/common/sendResetSms");
        }
        requestParams.addParameter("mobile", phone);
        XHttp.get(requestParams, LoginResponse.class, new RequestCallBack<LoginResponse>() {

            @Override
            public void onSuccess(LoginResponse data) {
                // Status 1 means the code was sent, so the countdown locks the button for 60 s.
                // Any other status shows the server's info text and leaves the button usable.
                if (data.status == 1) {
                    myCountDownTimer.start();
                    showMsg("验证码发送成功");
                } else {
                    showMsg(data.info);
                }
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onError(FailedReason failedType, String errorInfo) {
                CL.e(TAG, "onError errorInfo===" + errorInfo);
                showMsg(errorInfo);
            }
        }, "https://api.example/api/common/sendSms");
    }

    private void showMsg(String msg) {
        ToastUtil.showMessage(this, msg);
    }

    @OnClick(R.id.commit_btn)
    void commit() {
        // Values are trimmed, so a field holding only spaces counts as empty.
        String zhanghao = zhanghao_et.getText().toString().trim();
        String sms = sms_et.getText().toString().trim();
        String password = password_et.getText().toString().trim();
        // Fields are checked in order (account, code, password); the first empty one shows its
        // prompt and stops the submit.
        if (TextUtils.isEmpty(zhanghao)) {
            ToastUtil.showMessage(mContext, "请输入账号");
            return;
        }
        if (TextUtils.isEmpty(sms)) {
            ToastUtil.showMessage(mContext, "请输入验证码");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtil.showMessage(mContext, "请输入密码");
            return;
        }
        // Registration sends nothing to the server here. The values travel under "zhanghao", "sms"
        // and "password" to Register2Activity, which is started with request code 0x08 so
        // onActivityResult can recognise its result.
        if ("注册".equals(title)) {
            Bundle bundle = new Bundle();
            bundle.putString("zhanghao", zhanghao);
            bundle.putString("sms", sms);
            bundle.putString("password", password);
            Intent register2 = new Intent(mContext, Register2Activity.class);
            register2.putExtras(bundle);
            startActivityForResult(register2, 0x08);
        } else {
            modify(zhanghao, sms, password);
        }
    }

    @Override
    public void initData() {

    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used; every request in this screen goes through XHttp directly.
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Closes this screen only when the second registration step reports RESULT_OK for request
        // 0x08. Any other result returns here with the fields still filled.
        if (requestCode == 0x08 && resultCode == RESULT_OK) {
            finish();
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.ac_register;
    }

    @Override
    public void onEmpty(Object tag) {

    }

    @Override
    public void onError(Object tag, String errorInfo) {

    }

    /**
     * Posts mobile, code and password to the register endpoint while a loading indicator is shown.
     * On status 1 it stores the new user, signals success and closes; otherwise it shows the
     * server's message.
     */
    private void register(String zhanghao, String sms, String password) {
        showLoading();
        RequestParams requestParams = new RequestParams("https://api.example/api/common/register");
        requestParams.addParameter("mobile", zhanghao);
        requestParams.addParameter("code", sms);
        requestParams.addParameter("password", password);
        XHttp.post(requestParams, RegisterResponse.class, new RequestCallBack<RegisterResponse>() {

            @Override
            public void onSuccess(RegisterResponse data) {
                if (data.status == 1) {
                    LoginResponse loginResponse = new LoginResponse();
                    // Flattens the nested token and user_info into the LoginResponse shape that
                    // UserHelper.saveUser stores.
                    loginResponse.token = data.data.token.token;
                    loginResponse.id = data.data.user_info.id;
                    loginResponse.avatar = data.data.user_info.avatar;
                    loginResponse.mobile = data.data.user_info.mobile;
                    UserHelper.saveUser(loginResponse);
                    // RESULT_OK is set before finish() so a caller that started this screen for a
                    // result sees success; LoginEvent lets EventBus subscribers react to the new
                    // login.
                    setResult(RESULT_OK);
                    EventBus.getDefault().post(new LoginEvent());
                    showMsg("注册成功");
                    finish();
                } else {
                    showMsg(data.info);
                }
            }

            @Override
            public void onFinish() {
                // onSuccess may already have called finish(), so the loading UI is dismissed only
                // while the activity is still active.
                if (!isFinishing()) {
                    dismissLoading();
                }
            }

            @Override
            public void onError(FailedReason failedType, String errorInfo) {
                CL.e(TAG, "errorInfo===" + errorInfo);
                if (!isFinishing()) {
                    showMsg(errorInfo);
                }
            }
        });
    }

    /**
     * Same request shape as register, but sent to the password-retrieval endpoint and expecting a
     * reply with only status and info.
     */
    private void modify(String zhanghao, String sms, String password) {
        showLoading();
        RequestParams requestParams = new RequestParams("https://api.example/api/member/retrievePassword");
        requestParams.addParameter("mobile", zhanghao);
        requestParams.addParameter("code", sms);
        requestParams.addParameter("password", password);
        XHttp.post(requestParams, NoDataBaseResponse.class, new RequestCallBack<NoDataBaseResponse>() {

            @Override
            public void onSuccess(NoDataBaseResponse data) {
                if (data.status == 1) {
                    // After a successful reset, drops whatever SPDB holds under the mobile number
                    // as its key, then closes.
                    SPDB.getInstance().remove(zhanghao);
                    showMsg("修改成功");
                    finish();
                } else {
                    showMsg(data.info);
                }
            }

            @Override
            public void onFinish() {
                if (!isFinishing()) {
                    dismissLoading();
                }
            }

            @Override
            public void onError(FailedReason failedType, String errorInfo) {
                CL.e(TAG, "errorInfo===" + errorInfo);
                if (!isFinishing()) {
                    showMsg(errorInfo);
                }
            }
        });
    }
}
