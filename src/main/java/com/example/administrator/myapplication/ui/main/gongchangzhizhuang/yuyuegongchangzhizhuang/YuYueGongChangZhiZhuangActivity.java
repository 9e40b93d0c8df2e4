/*
 * Collects a name and phone number and sends them as a booking or sign-up request for one item.
 * The "ID" and "TITLE" extras are read in initVariable; title then sets the toolbar text, the
 * button visibility and the endpoint, so initVariable must run before initView and before any
 * click. Pressing commit_btn checks login and input, sends a GET through XHttp with loading shown,
 * and handles the result by its status code.
 */
package com.example.administrator.myapplication.ui.main.gongchangzhizhuang.yuyuegongchangzhizhuang;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.myapplication.R;
import com.example.administrator.myapplication.event.TimeOutEvent;
import com.example.administrator.myapplication.ui.loginandregister.LoginActivity;
import com.example.administrator.myapplication.user.UserHelper;
import com.gyf.immersionbar.ImmersionBar;
import com.privarex.library.base.http.FailedReason;
import com.privarex.library.base.http.RequestCallBack;
import com.privarex.library.base.http.XHttp;
import com.privarex.library.base.mvp.BaseActivity;
import com.privarex.library.base.mvp.BasePresenter;
import com.privarex.library.base.utils.CL;
import com.privarex.library.base.utils.FormValidationUtils;
import com.privarex.library.base.utils.Launcher;
import com.privarex.library.base.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.xutils.http.RequestParams;

public class YuYueGongChangZhiZhuangActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.name_et)
    EditText nameEt;
    @BindView(R.id.phonenumber_et)
    EditText phonenumberEt;

    /**
     * Compared by exact string in both initView and onViewClicked. Values other than the two
     * handled titles fall through to the sign-up branch.
     */
    String title;
    @BindView(R.id.diaocha_btn)
    Button diaochaBtn;
    private String TAG = YuYueGongChangZhiZhuangActivity.class.getSimpleName();
    /**
     * Stays 0 if there are no extras, because getInt also returns 0 when "ID" is missing. It is
     * sent as the "id" parameter.
     */
    int id;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarView(R.id.top_view)
                .navigationBarColorInt(Color.WHITE)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarDarkIcon(true, 0.2f)
                .init();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.ac_yuyuegongchangzhizhuang;
    }

    @Override
    public void initVariable() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            id = bundle.getInt("ID");
            title = bundle.getString("TITLE");
            CL.e(TAG, "请求的ID:" + id);
        }
    }

    @Override
    public void initView() {
        toolbar.setTitle(title);
        setSupportActionBar(toolbar);
        // The inherited top bar is hidden, so only this Toolbar acts as the header.
        mTopBar.setVisibility(View.GONE);

        // Safe to dereference here because setSupportActionBar was called just before.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Both known titles hide diaochaBtn. Any other title leaves it as the layout defines it.
        if (title.equals("预约工厂直装"))
            diaochaBtn.setVisibility(View.GONE);
        else if (title.equals("预约设计")) {
            CL.e(TAG, "在这里显示了");
            diaochaBtn.setVisibility(View.GONE);
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is created. The request is made directly through XHttp in onViewClicked.
        return null;
    }

    @Override
    public void initData() {

    }

    @OnClick(R.id.commit_btn)
    public void onViewClicked() {
        // A logged-out user gets a toast and is sent to LoginActivity, and nothing is sent. The
        // token read later relies on this check.
        if (UserHelper.getUser() == null) {
            showMsg(getResources().getString(R.string.nologin));
            Launcher.openActivity(this, LoginActivity.class);
            return;
        }

        // The checks run in order and stop at the first failure: empty name, then empty phone,
        // then isMobile. For example, a phone value of "123" passes the empty check but stops at
        // isMobile.
        String name = nameEt.getText().toString();
        if (TextUtils.isEmpty(name)) {
            showMsg("请输入姓名");
            return;
        }

        String phone = phonenumberEt.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            showMsg("请输入电话");
            return;
        }

        if (!FormValidationUtils.isMobile(phone)) {
            showMsg("请输入正确的电话号码");
            return;
        }

        RequestParams params = null;
        // The endpoint follows the title. "预约工厂直装" uses subscribeDirectLoading, "预约设计" uses
        // Reservation, and any other title uses signUp. The same four parameters are sent to each.
        if (title.equals("预约工厂直装"))
            params = new RequestParams("https://api.example/api/member/subscribeDirectLoading");
        else if (title.equals("预约设计"))
            params = new RequestParams("https://api.example/api/member/Reservation");
        else
            params = new RequestParams("https://api.example/api/member/signUp");

        params.addParameter("token", UserHelper.getUser().token);
        params.addParameter("id", id);
        params.addParameter("name", name);
        params.addParameter("mobile", phone);

        // Paired with dismissLoading in onFinish, so the spinner is cleared after success or
        // error.
        showLoading();
        CL.e(TAG, "提交预约：" + params.getUri());
        XHttp.get(params, YuYueGongChangZhiZhuangRespose.class, new RequestCallBack<YuYueGongChangZhiZhuangRespose>() {
            @Override
            public void onSuccess(YuYueGongChangZhiZhuangRespose result) {
                // Skips UI work if the activity is already closing when the response arrives.
                if (!isFinishing())
                    if (result.status == 1) {
                        showMsg(result.info);
                        finish();
                    } else if (result.status == 8) {
                        // session timed out
                        EventBus.getDefault().post(new TimeOutEvent());
                    } else
                        showMsg(result.info);
            }

            @Override
            public void onError(FailedReason failedReason, String errorMsg) {
                if (!isFinishing()) {
                    CL.e(TAG, "error:" + errorMsg);
                    // Appending "" makes a null errorMsg show as "null".
                    showMsg(errorMsg + "");
                }
            }

            @Override
            public void onFinish() {
                // Runs whether or not the activity is finishing, so the loading state is always
                // cleared.
                dismissLoading();
            }
        }, "https://api.example/api/member/subscribeDirectLoading");
    }

    private void showMsg(String msg) {
        ToastUtil.showMessage(this, msg);
    }

    @Override
    public void onEmpty(Object o) {

    }

    @Override
    public void onError(Object o, String s) {

    }
}
