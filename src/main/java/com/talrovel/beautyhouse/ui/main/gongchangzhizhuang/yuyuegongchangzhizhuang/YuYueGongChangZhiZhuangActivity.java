/*
 * Submits a booking form with a name and a mobile number. The ID and TITLE extras fill id and
 * title. Title sets the toolbar text and picks which of three endpoints receives the request. On
 * click the user must be logged in, the name must be non-empty and the number must pass a mobile
 * check. Then a GET request goes out with token, id, name and mobile. Status 1 shows the reply and
 * closes the screen. Status 8 posts a TimeOutEvent. Any other status only shows the reply text.
 */
package com.talrovel.beautyhouse.ui.main.gongchangzhizhuang.yuyuegongchangzhizhuang;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.event.TimeOutEvent;
import com.talrovel.beautyhouse.ui.loginandregister.LoginActivity;
import com.talrovel.beautyhouse.user.UserHelper;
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

    private String TAG = YuYueGongChangZhiZhuangActivity.class.getSimpleName();

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Both come from the launching intent. Id is sent as the "id" parameter, and title chooses
     * both the toolbar text and the endpoint.
     */
    int id;
    String title;
    @BindView(R.id.phonenumber_et)
    EditText phonenumberEt;
    @BindView(R.id.name_et)
    EditText nameEt;
    @BindView(R.id.diaocha_btn)
    Button diaochaBtn;
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.ac_yuyuegongchangzhizhuang;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarView(R.id.top_view).navigationBarColorInt(Color.WHITE).statusBarDarkFont(true, 0.2f).navigationBarDarkIcon(true, 0.2f).init();
    }

    @Override
    public void initVariable() {
        Bundle extras = getIntent().getExtras();
        // With no extras, id stays 0 and title stays null.
        if (extras != null) {
            id = extras.getInt("ID");
            title = extras.getString("TITLE");
            CL.e(TAG, "请求的ID:" + id);
        }
    }

    @Override
    public void initView() {
        toolbar.setTitle(title);
        setSupportActionBar(toolbar);
        // The inherited top bar is hidden because the toolbar serves as the action bar here.
        mTopBar.setVisibility(View.GONE);
        // setSupportActionBar on the previous lines is what makes this action bar available.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // diaocha_btn is this form's only submit button, so the bookings keep it shown.
        if (title.equals("预约工长直装")) {
            diaochaBtn.setVisibility(View.VISIBLE);
        } else {
            if (title.equals("预约设计")) {
                CL.e(TAG, "在这里显示了");
                diaochaBtn.setVisibility(View.VISIBLE);
            }
        }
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


    @OnClick(R.id.diaocha_btn)
    public void onViewClicked() {
        // With no logged-in user, a message is shown, the login screen opens and nothing is sent.
        // The form stays as typed.
        if (UserHelper.getUser() == null) {//未登录
            showMsg(getResources().getString(R.string.nologin));
            //去登录
            Launcher.openActivity(YuYueGongChangZhiZhuangActivity.this, LoginActivity.class);
            return;
        }

        String name = nameEt.getText().toString();
        if (TextUtils.isEmpty(name)) {
            showMsg("请输入姓名");
            return;
        }

        String number = phonenumberEt.getText().toString();
        if (TextUtils.isEmpty(number)) {
            showMsg("请输入电话");
            return;
        }

        // A non-empty number still has to pass FormValidationUtils.isMobile before anything is
        // sent.
        boolean mobileFlag = FormValidationUtils.isMobile(number);
        if (!mobileFlag) {
            showMsg("请输入正确的电话号码");
            return;
        }

        RequestParams params = null;

        // The endpoint follows the exact title. "预约工长直装" goes to subscribeDirectLoading and "预约设计"
        // goes to Reservation. Any other title, such as a signup screen's, goes to signUp.
        if (title.equals("预约工长直装")) {
            params = new RequestParams("https://shop.example/api/member/subscribeDirectLoading");
        } else {
            if (title.equals("预约设计")) {
                params = new RequestParams("https://shop.example/api/member/Reservation");
            } else {
                params = new RequestParams("https://shop.example/api/member/signUp");
            }
        }

        // The user is read again here. The login check above has already returned when it was
        // null.
        if (UserHelper.getUser() != null) {
            params.addParameter("token", UserHelper.getUser().token);
        }

        params.addParameter("id", id);
        params.addParameter("name", name);
        params.addParameter("mobile", number);

        // The loading indicator shown here is dismissed in onFinish, after either success or
        // error.
        showLoading();
        CL.e(TAG, "提交预约：" + params.getUri());

        XHttp.get(params, YuYueGongChangZhiZhuangRespose.class, new RequestCallBack<YuYueGongChangZhiZhuangRespose>() {
            @Override
            public void onSuccess(YuYueGongChangZhiZhuangRespose result) {
                // Once the activity is finishing, the result is dropped, so no toast or finish
                // runs on a closing screen.
                if (isFinishing()) return;

                if (result.status == 1) {
                    showMsg(result.info);
                    finish();
                } else if (result.status == 8) {//过期
                    EventBus.getDefault().post(new TimeOutEvent());
                } else {
                    showMsg(result.info);
                }
            }

            @Override
            public void onError(FailedReason reason, String errorInfo) {
                // The error text is logged and shown. The + "" turns a null errorInfo into the
                // text "null" rather than passing null.
                if (isFinishing()) return;
                CL.e(TAG, "error:" + errorInfo);
                showMsg(errorInfo + "");
            }

            @Override
            public void onFinish() {
                dismissLoading();
            }
        }, "https://shop.example/api/member/subscribeDirectLoading");
    }


    /**
     * Every message on this screen goes through this toast helper.
     */
    private void showMsg(String msg) {
        ToastUtil.showMessage(this, msg);
    }
}
