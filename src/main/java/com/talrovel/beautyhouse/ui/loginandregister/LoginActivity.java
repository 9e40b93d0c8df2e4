/*
 * Lets a user sign in with an account and password, optionally remembering the password on the
 * device and refilling it when a known account is typed. initView wires the toolbar, the register
 * and reset-password links, the commit button and the remember-password checkbox, whose state is
 * kept in SPDB under "savepassword". commit checks the fields and posts them with the device
 * token. On status 1 it saves the user, closes every tracked activity and opens HomeActivity.
 * Leaving by back or the toolbar returns result code REQUEST, and a RESULT_OK from a launched
 * screen is passed up.
 */
package com.talrovel.beautyhouse.ui.loginandregister;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.base.MyApp;
import com.talrovel.beautyhouse.ui.main.main.HomeActivity;
import com.talrovel.beautyhouse.user.UserHelper;
import com.umeng.analytics.MobclickAgent;
import com.privarex.library.base.http.FailedReason;
import com.privarex.library.base.http.RequestCallBack;
import com.privarex.library.base.http.XHttp;
import com.privarex.library.base.mvp.BaseActivity;
import com.privarex.library.base.mvp.BaseApp;
import com.privarex.library.base.mvp.BasePresenter;
import com.privarex.library.base.utils.CL;
import com.privarex.library.base.utils.Launcher;
import com.privarex.library.base.utils.SPDB;
import com.privarex.library.base.utils.ToastUtil;

import org.xutils.http.RequestParams;

public class LoginActivity extends BaseActivity {

    private String TAG = LoginActivity.class.getSimpleName();
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.zhanghao_et)
    EditText zhanghao_et;
    @BindView(R.id.password_et)
    EditText password_et;
    @BindView(R.id.zhaohuimima_tv)
    TextView zhaohuimima_tv;
    @BindView(R.id.commit_btn)
    Button commit_btn;

    /**
     * Bound to R.id.imageview, it shows the remember-password checkbox as its background drawable,
     * which click() toggles.
     */
    @BindView(R.id.imageview)
    ImageView jizhumima_iv;

    @BindView(R.id.register_btn)
    TextView register_btn;

    @BindView(R.id.top_ll)
    LinearLayout top_ll;

    /**
     * Used both as the request code for the screens this one launches and as the result code sent
     * back when this screen is left without signing in.
     */
    public static final int REQUEST = 8;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.ac_login;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .titleBar(R.id.top_ll)
                .navigationBarColorInt(Color.WHITE)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarDarkIcon(true, 0.2f)
                .init();
    }

    @Override
    public void initVariable() {
    }

    @Override
    public void initView() {
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        // Hides the base class's top bar, because this screen's own toolbar serves as the action
        // bar instead.
        mTopBar.setVisibility(View.GONE);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns REQUEST rather than RESULT_OK, so a caller checking for RESULT_OK does
                // not see a completed login.
                setResult(REQUEST);
                finish();
            }
        });

        register_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The register and reset-password links both open RegisterActivity and differ only
                // in the TITLE extra.
                bundle.putString("TITLE", "注册");
                Launcher.openActivity(mContext, RegisterActivity.class, bundle, REQUEST);
            }
        });
        zhaohuimima_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("TITLE", "重设密码");
                Launcher.openActivity(mContext, RegisterActivity.class, bundle, REQUEST);
            }
        });

        commit_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commit();
            }
        });

        // Restores the checkbox image from the saved flag, which reads as false when it has never
        // been set.
        boolean isJiZhuMiMa = (boolean) SPDB.getInstance().getData("savepassword", false);
        if (isJiZhuMiMa) {
            jizhumima_iv.setBackgroundResource(R.mipmap.ic_checkbox_ok);
        } else {
            jizhumima_iv.setBackgroundResource(R.mipmap.ic_checkbox_cancle);

        }

        zhanghao_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Re-reads the flag on each keystroke, so a toggle made after initView takes
                // effect. Saved passwords are keyed by the account text itself, so the field fills
                // as soon as the typed text equals an account saved at an earlier login, for
                // example when the last digit of a stored number is typed.
                boolean isJiZhuMiMa1 = (boolean) SPDB.getInstance().getData("savepassword", false);
                if (isJiZhuMiMa1) {
                    String password = (String) SPDB.getInstance().getData(charSequence.toString(), "");
                    // An unknown account yields the empty default, and the password field is then
                    // left as it is rather than cleared.
                    if (!TextUtils.isEmpty(password)) {
                        password_et.setText(password);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }

    /**
     * Flips the stored flag and the image together, so the two stay in step.
     */
    @OnClick({R.id.imageview})
    public void click() {
        boolean isJiZhuMiMa = (boolean) SPDB.getInstance().getData("savepassword", false);
        if (isJiZhuMiMa) {
            jizhumima_iv.setBackgroundResource(R.mipmap.ic_checkbox_cancle);
            SPDB.getInstance().saveData("savepassword", false);
        } else {
            jizhumima_iv.setBackgroundResource(R.mipmap.ic_checkbox_ok);
            SPDB.getInstance().saveData("savepassword", true);
        }
    }

    private void commit() {
        // Both fields are trimmed, so input made only of whitespace counts as empty and is
        // rejected below.
        final String zhanghao = zhanghao_et.getText().toString().trim();
        final String password = password_et.getText().toString().trim();

        if (TextUtils.isEmpty(zhanghao)) {
            ToastUtil.showMessage(mContext, "请输入账号");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtil.showMessage(mContext, "请输入密码");
            return;
        }
        showLoading();
        RequestParams params = new RequestParams("https://api.example/api/common/login");
        params.addParameter("mobile", zhanghao);
        params.addParameter("password", password);
        params.addParameter("deviceToken", MyApp.device_Token);
        CL.e(TAG, "登录的:" + zhanghao);

        // The login reply is parsed as RegisterResponse, the same shape the registration call
        // uses.
        XHttp.post(params, RegisterResponse.class, new RequestCallBack<RegisterResponse>() {
            @Override
            public void onSuccess(RegisterResponse result) {
                // The server's info message is shown for every status, including success.
                ToastUtil.showMessage(mContext, result.info);

                if (result.status == 1) {
                    LoginResponse loginResponse = new LoginResponse();
                    // Copies the token and the user fields into a LoginResponse, the type that
                    // UserHelper.saveUser stores.
                    loginResponse.token = result.data.token.token;
                    loginResponse.id = result.data.user_info.id;
                    loginResponse.avatar = result.data.user_info.avatar;
                    loginResponse.mobile = result.data.user_info.mobile;

                    UserHelper.saveUser(loginResponse);
                    //友盟统计
                    MobclickAgent.onProfileSignIn(result.data.user_info.id + "");

                    // The password is stored under the account as its key only if remembering is
                    // switched on at the moment the login succeeds.
                    boolean isJiZhuMiMa = (boolean) SPDB.getInstance().getData("savepassword", false);
                    if (isJiZhuMiMa) {
                        SPDB.getInstance().saveData(zhanghao, password);
                    }
                    // Closes every tracked activity first and then opens HomeActivity, so the new
                    // home screen is not among those closed.
                    BaseApp.getApplication().getActivityManage().finishAll();
                    Launcher.openActivity(LoginActivity.this, HomeActivity.class);
                } else if (result.status == 99) {
                    Bundle bundle = new Bundle();
                    bundle.putString("TITLE", "重设密码");
                    Launcher.openActivity(mContext, RegisterActivity.class, bundle, REQUEST);
                }
            }

            @Override
            public void onError(FailedReason reason, String errorInfo) {
                // Falls back to a fixed failure message when the error text is empty.
                ToastUtil.showMessage(mContext, TextUtils.isEmpty(errorInfo) ? "登录失败" : errorInfo);
            }

            @Override
            public void onFinish() {
                // Hides the loading indicator that commit showed before posting.
                dismissLoading();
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // When a screen launched with REQUEST reports RESULT_OK, this screen forwards RESULT_OK
        // and closes as well.
        if (requestCode == REQUEST && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back behaves like the toolbar arrow and returns REQUEST. Other keys return false without
        // reaching the superclass handler.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(REQUEST);
            finish();
            return true;
        }
        return false;
    }
}
