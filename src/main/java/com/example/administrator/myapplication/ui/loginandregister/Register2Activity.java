/*
 * Final registration step, where the user picks one of two account groups before submitting. The
 * account, SMS code and password arrive as intent extras in initVariable. Tapping a group row
 * calls setState, which records group_id as 1 or 2 and highlights that row. Submitting posts all
 * four values. Status 1 saves the returned token and user fields through UserHelper, sets
 * RESULT_OK, posts a LoginEvent on the default EventBus and closes. Any other status shows the
 * server's info text.
 */
package com.example.administrator.myapplication.ui.loginandregister;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.myapplication.R;
import com.example.administrator.myapplication.user.UserHelper;
import com.gyf.immersionbar.ImmersionBar;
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
    @BindView(R.id.putong_tv)
    TextView putongTv;
    @BindView(R.id.putong_postion_tv)
    TextView putongPostionTv;
    @BindView(R.id.putong_check_tv)
    TextView putongCheckTv;
    @BindView(R.id.putong_rl)
    RelativeLayout putongRl;
    @BindView(R.id.shejishi_tv)
    TextView shejishiTv;
    @BindView(R.id.shejishi_postion_tv)
    TextView shejishiPostionTv;
    @BindView(R.id.shejishi_check_tv)
    TextView shejishiCheckTv;
    @BindView(R.id.shejishi_rl)
    RelativeLayout shejishiRl;
    @BindView(R.id.commit_btn)
    Button commitBtn;

    /**
     * These start as empty strings and are replaced only when extras exist. A key absent from the
     * bundle then gives null.
     */
    private String zhanghao = "";
    private String sms = "";
    private String password = "";

    /**
     * Group sent as group_id: 1 for the putong row and 2 for the shejishi row. setState is the
     * only place it changes.
     */
    private int group_id = 1;

    @Override
    public int getLayoutResId() {
        return R.layout.ac_register2;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).titleBar(R.id.top_ll).navigationBarColorInt(-1).statusBarDarkFont(true, 0.2f)//原理：如果当前设备支持状态栏字体变色，会设置状态栏字体为黑色，如果当前设备不支持状态栏字体变色，会使当前状态栏加上透明度，否则不执行透明度
                .navigationBarDarkIcon(true, 0.2f)//原理同上，虚拟导航键图标变色
                .init();
    }

    @Override
    public void initVariable() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            zhanghao = bundle.getString("zhanghao");
            sms = bundle.getString("sms");
            password = bundle.getString("password");
        }
    }

    @Override
    public void initData() {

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

        // Runs the first row's click listener, so group 1 starts selected and highlighted.
        putongRl.performClick();
    }

    @Override
    public void onError(Object object, String errorMsg) {

    }

    @Override
    public void onEmpty(Object object) {

    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @OnClick({R.id.putong_rl, R.id.shejishi_rl, R.id.commit_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.putong_rl:
                setState(1, putongTv, putongPostionTv, putongCheckTv);
                break;
            case R.id.shejishi_rl:
                setState(2, shejishiTv, shejishiPostionTv, shejishiCheckTv);
                break;
            case R.id.commit_btn://注册
                // Submits the values received at launch together with the current group_id.
                register(zhanghao, sms, password);
                break;
        }
    }

    /**
     * 注册
     */
    private void register(String mobile, String code, String password) {
        showLoading();
        RequestParams params = new RequestParams("https://app-server.example/api/common/register");
        params.addParameter("mobile", mobile);
        params.addParameter("code", code);
        params.addParameter("password", password);
        // group_id is read when the request is built, so the last row tapped wins.
        params.addParameter("group_id", group_id);
        XHttp.post(params, RegisterResponse.class, new RequestCallBack<RegisterResponse>() {
            @Override
            public void onSuccess(RegisterResponse object) {
                if (object.status == 1) {
                    LoginResponse loginResponse = new LoginResponse();

                    // Uses the same nested reply layout as login, reading data.token.token and the
                    // data.user_info fields.
                    loginResponse.token = object.data.token.token;
                    loginResponse.id = object.data.user_info.id;
                    loginResponse.avatar = object.data.user_info.avatar;
                    loginResponse.mobile = object.data.user_info.mobile;

                    UserHelper.saveUser(loginResponse);
                    // The result must be set before finish() for the caller to receive RESULT_OK.
                    setResult(RESULT_OK);
                    // Posts the LoginEvent class from the event package, not the LoginEvent in
                    // this package.
                    EventBus.getDefault().post(new com.example.administrator.myapplication.event.LoginEvent());
                    showMsg("注册成功");
                    finish();

                } else {
                    // A status other than 1 shows the server's info text and keeps the screen open
                    // for another try.
                    showMsg(object.info);
                }
            }

            @Override
            public void onError(FailedReason failedReason, String msg) {
                // A callback can arrive after the screen has started closing. isFinishing() skips
                // the toast then, and onFinish skips dismissing the loading.
                if (!isFinishing()) {
                    showMsg(msg);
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
     * Resets both rows to black text with a transparent check, then paints the chosen row green
     * with the check icon. For example, setState(2, …) leaves the putong row plain and highlights
     * the shejishi row. The three TextViews passed must belong to the row that matches state,
     * because nothing links them.
     */
    private void setState(int state, TextView titleTv, TextView postionTv, TextView iconTv) {
        group_id = state;

        putongTv.setTextColor(getResources().getColor(R.color.black));
        putongPostionTv.setTextColor(getResources().getColor(R.color.black));
        putongCheckTv.setBackgroundResource(R.color.transparent);

        shejishiTv.setTextColor(getResources().getColor(R.color.black));
        shejishiPostionTv.setTextColor(getResources().getColor(R.color.black));
        shejishiCheckTv.setBackgroundResource(R.color.transparent);

        titleTv.setTextColor(getResources().getColor(R.color.green));
        postionTv.setTextColor(getResources().getColor(R.color.green));
        iconTv.setBackgroundResource(R.mipmap.ic_re2_check);
    }
}
