/*
 * Collects an account and a password, checks that both are non-empty, and posts them through
 * XHttp. A reply with status 1 copies the token and user fields into a LoginResponse saved by
 * UserHelper, asks the activity manager to finish all activities, and opens HomeActivity. A
 * remember-password flag stored in SPDB under "savepassword" decides whether the password is saved
 * with the account text as its key, and whether typing a known account fills the password back in.
 * Registration and reset open RegisterActivity for a result under REQUEST.
 */
package com.example.administrator.myapplication.ui.loginandregister;

import android.content.Intent;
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

import com.example.administrator.myapplication.R;
import com.example.administrator.myapplication.ui.main.main.HomeActivity;
import com.example.administrator.myapplication.user.UserHelper;
import com.gyf.immersionbar.ImmersionBar;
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

    @BindView(R.id.top_ll)
    LinearLayout top_ll;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.register_btn)
    TextView register_btn;
    @BindView(R.id.zhanghao_et)
    EditText zhanghao_et;
    @BindView(R.id.password_et)
    EditText password_et;
    @BindView(R.id.zhaohuimima_tv)
    TextView zhaohuimima_tv;
    @BindView(R.id.imageview)
    ImageView jizhumima_iv;
    @BindView(R.id.commit_btn)
    Button commit_btn;

    private String TAG = LoginActivity.class.getSimpleName();
    /**
     * Request code for both RegisterActivity launches. The same value 8 is also used as the result
     * code when the user leaves by back or by toolbar navigation.
     */
    public static final int REQUEST = 8;

    @Override
    public int getLayoutResId() {
        return R.layout.ac_login;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .titleBar(R.id.top_ll)
                .navigationBarColorInt(-1)
                .statusBarDarkFont(true, 0.2f)//原理：如果当前设备支持状态栏字体变色，会设置状态栏字体为黑色，如果当前设备不支持状态栏字体变色，会使当前状态栏加上透明度，否则不执行透明度
                .navigationBarDarkIcon(true, 0.2f)//原理同上，虚拟导航键图标变色
                .init();
    }

    @Override
    public void initVariable() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        // mTopBar is the base class's bar. It is hidden because this layout's Toolbar becomes the
        // action bar.
        mTopBar.setVisibility(View.GONE);
        // getSupportActionBar() is non-null here only because setSupportActionBar ran just above,
        // so keep that order.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Result code 8 equals REQUEST, the same code onKeyDown sets, so the caller sees
                // one code for both ways of leaving.
                setResult(8);
               finish();
            }
        });

        register_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle=new Bundle();
                // RegisterActivity gets its title through the "TITLE" extra. The register and
                // reset entries differ only in this string.
                bundle.putString("TITLE","注册");
                Launcher.openActivity(mContext,RegisterActivity.class,bundle,REQUEST);
            }
        });

        zhaohuimima_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle=new Bundle();
                bundle.putString("TITLE","重设密码");
                Launcher.openActivity(mContext,RegisterActivity.class,bundle,REQUEST);
            }
        });

        commit_btn.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                commit();
            }
        });

        // The starting checkbox icon follows the stored "savepassword" flag, which counts as off
        // when nothing has been saved.
        if ((boolean) SPDB.getInstance().getData("savepassword", false)) {
            jizhumima_iv.setBackgroundResource(R.mipmap.ic_checkbox_ok);
        } else {
            jizhumima_iv.setBackgroundResource(R.mipmap.ic_checkbox_cancle);
        }

        zhanghao_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // On each keystroke, the whole current account text is looked up as an SPDB key.
                // For example, once the typed text equals an account that logged in earlier with
                // saving on, that account's password is filled in. An empty lookup leaves the
                // field untouched.
                if ((Boolean) SPDB.getInstance().getData("savepassword",false)) {
                    String data = (String) SPDB.getInstance().getData(s.toString(),"");
                    if (!TextUtils.isEmpty(data)){
                        password_et.setText(data);
                    }
                }
            }
            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Flips the stored "savepassword" flag and its icon. Turning it off does not remove passwords
     * already saved under account keys.
     */
    @OnClick({R.id.jizhuamima_ll})
    public void click() {
        if ((boolean) SPDB.getInstance().getData("savepassword", false)) {
            jizhumima_iv.setBackgroundResource(R.mipmap.ic_checkbox_cancle);
            SPDB.getInstance().saveData("savepassword",false);
        } else {
            jizhumima_iv.setBackgroundResource(R.mipmap.ic_checkbox_ok);
            SPDB.getInstance().saveData("savepassword",true);
        }
    }


    /**
     * Trims both fields, stops with a toast at the first empty one, and otherwise shows loading
     * until onFinish hides it.
     */
    private void commit() {
        String zhanghao=zhanghao_et.getText().toString().trim();
        String password=password_et.getText().toString().trim();
        if (TextUtils.isEmpty(zhanghao)){
            ToastUtil.showMessage(mContext,"请输入账号");
            return;
        }

        if (TextUtils.isEmpty(password)){
            ToastUtil.showMessage(mContext,"请输入密码");
            return;
        }


        showLoading();
        RequestParams params = new RequestParams("https://app-server.example/api/common/login");
        params.addParameter("mobile",zhanghao);
        params.addParameter("password",password);
        CL.e(TAG,"登录的:"+"https://app-server.example/api/common/login");
        // The login reply is parsed as RegisterResponse, so it shares the nested data.token and
        // data.user_info layout with the register call.
        XHttp.post(params, RegisterResponse.class, new RequestCallBack<RegisterResponse>() {
            @Override
            public void onSuccess(RegisterResponse object) {
                // The server's info text is shown as a toast for every parsed reply, whatever its
                // status.
                ToastUtil.showMessage(mContext, object.info);
                if (object.status ==1){

                    LoginResponse loginResponse=new LoginResponse();

                    // Only the token, id, avatar and mobile are kept. A status-1 reply must carry
                    // data, token and user_info, or these reads throw.
                    loginResponse.token=object.data.token.token;
                    loginResponse.id=object.data.user_info.id;
                    loginResponse.avatar=object.data.user_info.avatar;
                    loginResponse.mobile=object.data.user_info.mobile;

                    UserHelper.saveUser(loginResponse);

                    // The flag is read again when the reply arrives, so a toggle made while the
                    // request runs still counts. The trimmed password is saved under the trimmed
                    // account.
                    if ((Boolean) SPDB.getInstance().getData("savepassword",false)) {
                        SPDB.getInstance().saveData(zhanghao,password);
                    }
                    // All activities are finished before HomeActivity opens, so HomeActivity
                    // starts on a cleared stack of tracked screens.
                    BaseApp.getApplication().getActivityManage().finishAll();
                    Launcher.openActivity(LoginActivity.this, HomeActivity.class);
                } else if (object.status == 99) {
                    Bundle bundle=new Bundle();
                    bundle.putString("TITLE", "重设密码");
                    Launcher.openActivity(mContext,RegisterActivity.class,bundle,REQUEST);
                }

            }

            @Override
            public void onError(FailedReason failedReason, String msg) {
                // An empty error message falls back to 登录失败.
                ToastUtil.showMessage(mContext, TextUtils.isEmpty(msg) ? "登录失败" : msg);
            }

            @Override
            public void onFinish() {
                // Hides the loading shown in commit().
                dismissLoading();
            }
        });
    }





    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply to this screen's own REQUEST launches passes RESULT_OK on to this
        // screen's caller and closes it. Other results leave it open.
        if (requestCode == REQUEST && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onError(Object object, String errorMsg) {

    }

    @Override
    public void onEmpty(Object object) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes with code 8 instead of the default cancel. Other keys return false and are
        // left unhandled here.
        if(keyCode == KeyEvent.KEYCODE_BACK ){
            setResult(REQUEST);
            finish();
            return true;
        }
        return false;
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used: requests go straight through XHttp.
        return null;
    }
}
