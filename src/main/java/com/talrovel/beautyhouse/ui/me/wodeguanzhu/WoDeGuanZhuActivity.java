/*
 * Loads the signed-in member's follow counts with one GET when the screen opens and writes them
 * into three counters. Tapping the designer row opens the followed-designers list. Tapping the
 * diary or topic row reads that row's counter text back to decide whether to open its list.
 * initData runs only after a login check: without a user it toasts and hands off to login, so the
 * request is never sent. showLoading and dismissLoading bracket the request, and every callback
 * path checks that the activity is not finishing before touching views.
 */
package com.talrovel.beautyhouse.ui.me.wodeguanzhu;

import android.graphics.Color;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.ui.me.wodeguanzhu.bean.WoDeGuanZhuData;
import com.talrovel.beautyhouse.ui.me.wodeguanzhu.bean.WoDeGuanZhuResponse;
import com.talrovel.beautyhouse.ui.me.wodeguanzhu.guanzhuhuati.GuanZhuDeHuaTiActivity;
import com.talrovel.beautyhouse.ui.me.wodeguanzhu.guanzhuriji.GuanZhuDeZhuangXiuRiJiActivity;
import com.talrovel.beautyhouse.user.LoginUtils;
import com.talrovel.beautyhouse.user.UserHelper;
import com.privarex.library.base.http.FailedReason;
import com.privarex.library.base.http.RequestCallBack;
import com.privarex.library.base.http.XHttp;
import com.privarex.library.base.mvp.BaseActivity;
import com.privarex.library.base.mvp.BasePresenter;
import com.privarex.library.base.utils.Launcher;
import com.privarex.library.base.utils.ToastUtil;

import org.xutils.http.RequestParams;

/**
 * Overview of what the user follows. It shows designer, topic and diary counts and links to the lists behind
 * them.
 */
public class WoDeGuanZhuActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.shejishi_ll)
    LinearLayout shejishi_ll;
    @BindView(R.id.shejishi_tv)
    TextView shejishi_tv;
    @BindView(R.id.riji_ll)
    LinearLayout rijiLl;
    @BindView(R.id.riji_tv)
    TextView rijiTv;
    @BindView(R.id.huati_ll)
    LinearLayout huatiLl;
    @BindView(R.id.huati_tv)
    TextView huatiTv;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.ac_wodeguanzhu;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .titleBar(R.id.toolbar)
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
        setSupportActionBar(toolbar);
        mTopBar.setVisibility(View.GONE);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true); // 设置返回键可用
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        // With no signed-in user there is no token to send, so the screen stops here and only
        // routes to login.
        if (UserHelper.getUser() == null) {
            showMsg(getString(R.string.nologin));
            LoginUtils.login(this);
            return;
        }
        //显示加载框
        showLoading();
        RequestParams params = new RequestParams("https://shop.example/api/member/myAttention");
        if (UserHelper.getUser() != null) {
            params.addParameter("token", UserHelper.getUser().token);
        }
        XHttp.get(params, WoDeGuanZhuResponse.class, new RequestCallBack<WoDeGuanZhuResponse>() {
            @Override
            public void onSuccess(WoDeGuanZhuResponse result) {
                if (!isFinishing()) {
                    // Status 1 fills the counters, status 8 passes control to
                    // LoginUtils.loginTimeOut, and any other status toasts the server's info text.
                    if (result.status == 1) {
                        data2View(result.data);
                    } else if (result.status == 8) {
                        LoginUtils.loginTimeOut();
                    } else {
                        showMsg(result.info);
                    }
                }

            }

            @Override
            public void onError(FailedReason reason, String errorInfo) {
                if (!isFinishing()) {
                    // Shows the raw error text from the HTTP layer; onFinish still hides the
                    // loading dialog afterwards.
                    showMsg(errorInfo);
                }
            }

            @Override
            public void onFinish() {
                if (!isFinishing()) {
                    dismissLoading();
                }
            }
        }, "https://shop.example/api/member/myAttention");
    }

    /**
     * A null payload leaves the counters with whatever text they already held. Each count is
     * concatenated onto an empty string to turn it into text, so a count of 3 becomes "3".
     */
    private void data2View(WoDeGuanZhuData woDeGuanZhuData) {
        if (woDeGuanZhuData == null) {
            return;
        }

        shejishi_tv.setText("" + woDeGuanZhuData.designer_num);
        huatiTv.setText("" + woDeGuanZhuData.topic_num);
        rijiTv.setText("" + woDeGuanZhuData.diary_num);
    }

    private void showMsg(String s) {
        ToastUtil.showMessage(mContext, s);
    }

    @Override
    public void onEmpty(Object tag) {

    }

    @Override
    public void onError(Object tag, String errorMsg) {

    }


    @OnClick({R.id.shejishi_ll, R.id.riji_ll, R.id.huati_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Opened with no count check, and that screen starts on the type "1" tab.
            case R.id.shejishi_ll:
                //设计师
                Launcher.openActivity(this, MyGuanZhuActivity.class);
                break;
            case R.id.riji_ll:
                //日记
                if ("0".equals(rijiTv.getText().toString())) {
                    showMsg("暂无关注的日记");
                    return;
                }
                Launcher.openActivity(this, GuanZhuDeZhuangXiuRiJiActivity.class);
                break;
            case R.id.huati_ll:
                //话题
                if ("0".equals(huatiTv.getText().toString())) {
                    showMsg("暂无关注的话题");
                    return;
                }
                Launcher.openActivity(this, GuanZhuDeHuaTiActivity.class);
                break;
        }
    }
}
