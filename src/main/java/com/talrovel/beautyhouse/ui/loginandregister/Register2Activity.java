/*
 * Final registration step: the user picks one of four roles and commits the account, code and
 * password passed in from the previous screen. Tapping a role row calls setState, which stores the
 * row's number (1 to 4) in group_id and repaints all four rows so only the chosen one is
 * highlighted. The commit button sends the account, code, password and group_id to the register
 * endpoint. On status 1 the user is saved, RESULT_OK is set, a login event is posted and the
 * screen closes; otherwise the server's message is shown.
 */
package com.talrovel.beautyhouse.ui.loginandregister;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.user.UserHelper;
import com.privarex.library.base.http.FailedReason;
import com.privarex.library.base.http.RequestCallBack;
import com.privarex.library.base.http.XHttp;
import com.privarex.library.base.mvp.BaseActivity;
import com.privarex.library.base.mvp.BasePresenter;
import com.privarex.library.base.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.xutils.http.RequestParams;

public class Register2Activity extends BaseActivity {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.putong_rl)
    RelativeLayout putongRl;
    @BindView(R.id.putong_check_tv)
    TextView putongCheckTv;
    @BindView(R.id.shejishi_rl)
    RelativeLayout shejishiRl;
    @BindView(R.id.shejishi_check_tv)
    TextView shejishiCheckTv;
    @BindView(R.id.shigongfang_rl)
    RelativeLayout shigongfang_rl;
    @BindView(R.id.shigongfang_check_tv)
    TextView shigongfang_check_tv;
    @BindView(R.id.cailiaoshang_rl)
    RelativeLayout cailiaoshang_rl;
    @BindView(R.id.cailiaoshang_check_tv)
    TextView cailiaoshang_check_tv;
    @BindView(R.id.commit_btn)
    Button commitBtn;

    @BindView(R.id.putong_tv)
    TextView putongTv;
    @BindView(R.id.putong_postion_tv)
    TextView putongPostionTv;

    @BindView(R.id.shejishi_tv)
    TextView shejishiTv;
    @BindView(R.id.shejishi_postion_tv)
    TextView shejishiPostionTv;

    @BindView(R.id.shigongfang_tv)
    TextView shigongfang_tv;
    @BindView(R.id.shigongfang_postion_tv)
    TextView shigongfang_postion_tv;

    @BindView(R.id.cailiaoshang_tv)
    TextView cailiaoshang_tv;
    @BindView(R.id.cailiaoshang_postion_tv)
    TextView cailiaoshang_postion_tv;

    /**
     * These three are filled from the launching intent in initVariable and stay empty if no extras
     * were passed.
     */
    private String zhanghao = "";
    private String sms = "";
    private String password = "";

    /**
     * Role number sent as group_id; setState changes it, and it stays 1 until another row is
     * chosen.
     */
    private int group_id = 1;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.ac_register2;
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
        // A missing key makes getString return null, which replaces the empty default.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            zhanghao = bundle.getString("zhanghao");
            sms = bundle.getString("sms");
            password = bundle.getString("password");
        }
    }

    @Override
    public void initView() {
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        mTopBar.setVisibility(View.GONE);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Simulates a tap on the putong row, so the first role is highlighted and group_id is set
        // to 1 as soon as the screen shows.
        putongRl.performClick();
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


    @OnClick({R.id.putong_rl, R.id.shejishi_rl, R.id.shigongfang_rl, R.id.cailiaoshang_rl, R.id.commit_btn})
    public void onViewClicked(View view) {
        // Each role row maps to a fixed group number: putong 1, shejishi 2, shigongfang 3 and
        // cailiaoshang 4.
        switch (view.getId()) {
            case R.id.putong_rl:
                setState(1, putongTv, putongPostionTv, putongCheckTv);
                break;
            case R.id.shejishi_rl:
                setState(2, shejishiTv, shejishiPostionTv, shejishiCheckTv);
                break;
            case R.id.shigongfang_rl:
                setState(3, shigongfang_tv, shigongfang_postion_tv, shigongfang_check_tv);
                break;
            case R.id.cailiaoshang_rl:
                setState(4, cailiaoshang_tv, cailiaoshang_postion_tv, cailiaoshang_check_tv);
                break;
            case R.id.commit_btn:
                // Sends whichever role was selected last; the performClick in initView ensures one
                // is always highlighted.
                register(zhanghao, sms, password);
                break;
            default:
                break;
        }

    }

    /**
     * The values are sent as received, with no checks made on them here first.
     */
    private void register(String zhanghao, String yanzhengma, String password) {

        showLoading();
        RequestParams params = new RequestParams("https://api.example/api/common/register");
        params.addParameter("mobile", zhanghao);
        params.addParameter("code", yanzhengma);
        params.addParameter("password", password);
        params.addParameter("group_id", group_id);
        XHttp.post(params, RegisterResponse.class, new RequestCallBack<RegisterResponse>() {
            @Override
            public void onSuccess(RegisterResponse result) {
                if (result.status == 1) {
                    LoginResponse loginResponse = new LoginResponse();
                    // Builds the same LoginResponse as the login screen, so the new account is
                    // stored as signed in.
                    loginResponse.token = result.data.token.token;
                    loginResponse.id = result.data.user_info.id;
                    loginResponse.avatar = result.data.user_info.avatar;
                    loginResponse.mobile = result.data.user_info.mobile;

                    UserHelper.saveUser(loginResponse);

                    // RESULT_OK tells the launching screen that registration finished. The
                    // EventBus post uses the LoginEvent class from the event package, not the one
                    // in this package.
                    setResult(RESULT_OK);
                    EventBus.getDefault().post(new com.talrovel.beautyhouse.event.LoginEvent());
                    showMsg("注册成功");
                    finish();
                } else {
                    showMsg(result.info);
                }
            }

            @Override
            public void onError(FailedReason reason, String errorInfo) {
                // Skips the toast and the dialog work once the activity is finishing, because the
                // callback can arrive after the screen has closed.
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


    private void showMsg(String msg) {
        ToastUtil.showMessage(this, msg);
    }


    /**
     * Resets every row to black text and a transparent check mark, then paints the chosen row
     * green with the check icon. For example, setState(3, ...) leaves only the shigongfang row
     * highlighted and sets group_id to 3.
     */
    private void setState(int group_id, TextView tv, TextView postionTv, TextView checkBox) {
        this.group_id = group_id;

        putongTv.setTextColor(getResources().getColor(R.color.black));
        putongPostionTv.setTextColor(getResources().getColor(R.color.black));

        putongCheckTv.setBackgroundResource(R.color.transparent);

        shejishiTv.setTextColor(getResources().getColor(R.color.black));
        shejishiPostionTv.setTextColor(getResources().getColor(R.color.black));
        shejishiCheckTv.setBackgroundResource(R.color.transparent);

        shigongfang_tv.setTextColor(getResources().getColor(R.color.black));
        shigongfang_postion_tv.setTextColor(getResources().getColor(R.color.black));
        shigongfang_check_tv.setBackgroundResource(R.color.transparent);

        cailiaoshang_tv.setTextColor(getResources().getColor(R.color.black));
        cailiaoshang_postion_tv.setTextColor(getResources().getColor(R.color.black));
        cailiaoshang_check_tv.setBackgroundResource(R.color.transparent);

        tv.setTextColor(getResources().getColor(R.color.green));
        postionTv.setTextColor(getResources().getColor(R.color.green));
        checkBox.setBackgroundResource(R.mipmap.ic_re2_check);
    }


}
