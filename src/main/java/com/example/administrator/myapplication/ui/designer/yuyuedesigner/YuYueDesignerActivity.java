/*
 * Lets a logged-in user book a designer by submitting a name and mobile number. initVariable reads
 * an optional designer id from the launching Intent, initView swaps in the toolbar with a back
 * arrow that closes the screen, and the commit click checks login and input, then posts the
 * booking and reacts to the response status. The loading indicator shown before the post is
 * dismissed either by the request's onFinish or, once the activity is finishing, by onDestroy.
 */
package com.example.administrator.myapplication.ui.designer.yuyuedesigner;

import android.graphics.Color;
import android.os.Bundle;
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
import com.example.administrator.myapplication.user.LoginUtils;
import com.example.administrator.myapplication.user.UserHelper;
import com.gyf.immersionbar.ImmersionBar;
import com.privarex.library.base.http.FailedReason;
import com.privarex.library.base.http.RequestCallBack;
import com.privarex.library.base.http.XHttp;
import com.privarex.library.base.mvp.BaseActivity;
import com.privarex.library.base.mvp.BasePresenter;
import com.privarex.library.base.utils.FormValidationUtils;
import com.privarex.library.base.utils.ToastUtil;

import org.xutils.http.RequestParams;

public class YuYueDesignerActivity extends BaseActivity {

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.ac_yuyuedesigner;
    }

    @BindView(R.id.top_ll)
    LinearLayout top_ll;
    @BindView(R.id.designer_toolbar)
    Toolbar designer_toolbar;
    @BindView(R.id.name_et)
    EditText nameEt;
    @BindView(R.id.phone_et)
    EditText phoneEt;
    @BindView(R.id.commit_btn)
    Button commitBtn;

    /**
     * -1 means no designer id was passed; the post then omits designer_uid.
     */
    private int ID = -1;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).titleBar(R.id.top_ll).navigationBarColorInt(Color.WHITE)
                .statusBarDarkFont(true, 0.2f).navigationBarDarkIcon(true, 0.2f).init();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initVariable() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // A missing "ID" extra yields the default -1, the same as having no extras at all.
            ID = bundle.getInt("ID", -1);
        }
    }

    @Override
    public void initView() {
        setSupportActionBar(designer_toolbar);
        // Hides the inherited top bar so it does not show alongside designer_toolbar.
        mTopBar.setVisibility(View.GONE);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        designer_toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onEmpty(Object tag) {

    }

    @Override
    public void onError(Object tag, String errorInfo) {

    }

    private void showMsg(String msg) {
        ToastUtil.showMessage(this, msg);
    }

    @OnClick(R.id.commit_btn)
    public void onViewClicked() {
        // The token read below needs a logged-in user, so without one the user is sent to login
        // and nothing is posted.
        if (UserHelper.getUser() == null) {
            showMsg(getString(R.string.nologin));
            LoginUtils.login(this);
            return;
        }
        String designer = nameEt.getText().toString();
        String contact = phoneEt.getText().toString();
        // Both fields must be non-empty and the contact must pass isMobile; any failure shows one
        // generic error and sends nothing.
        if (TextUtils.isEmpty(designer) || TextUtils.isEmpty(contact) || !FormValidationUtils.isMobile(contact)) {
            showMsg("输入信息有误");
            return;
        }
        showLoading();
        RequestParams requestParams = new RequestParams("https://sp.example/api/member/reservationDesigner");
        requestParams.addParameter("token", UserHelper.getUser().token);
        requestParams.addParameter("name", designer);
        requestParams.addParameter("mobile", contact);
        if (ID != -1) {
            requestParams.addParameter("designer_uid", ID);
        }
        XHttp.post(requestParams, NoDataBaseResponse.class, new RequestCallBack<NoDataBaseResponse>() {

            @Override
            public void onSuccess(NoDataBaseResponse response) {
                // Skips UI work once the activity is finishing, since the response can arrive
                // after the user has left.
                if (!isFinishing()) {
                    if (response.status == 1) {
                        showMsg("预约成功");
                        finish();
                    } else if (response.status == 8) {
                        LoginUtils.loginTimeOut();
                    }
                }
            }

            @Override
            public void onFinish() {
                // After a successful booking finish() has already run, so this branch is skipped
                // and onDestroy dismisses the loading instead.
                if (!isFinishing()) {
                    dismissLoading();
                }
            }

            @Override
            public void onError(FailedReason reason, String msg) {
                if (!isFinishing()) {
                    showMsg(msg);
                }
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissLoading();
    }
}
