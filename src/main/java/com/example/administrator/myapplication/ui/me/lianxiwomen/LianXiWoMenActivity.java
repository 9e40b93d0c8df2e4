/*
 * Shows the contact details screen: initView turns the toolbar into the action bar with a back
 * arrow, and initData fetches the connectUs endpoint and writes phone, WeChat, QQ and address into
 * four text views bound by ButterKnife. No presenter is used, and the request goes straight
 * through XHttp with a callback. A loading indicator is shown before the request starts and is
 * dismissed in onFinish.
 */
package com.example.administrator.myapplication.ui.me.lianxiwomen;

import android.graphics.Color;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.example.administrator.myapplication.R;
import com.example.administrator.myapplication.ui.me.lianxiwomen.bean.LianXiWoMenResponse;
import com.gyf.immersionbar.ImmersionBar;
import com.privarex.library.base.http.FailedReason;
import com.privarex.library.base.http.RequestCallBack;
import com.privarex.library.base.http.XHttp;
import com.privarex.library.base.mvp.BaseActivity;
import com.privarex.library.base.mvp.BasePresenter;

import org.xutils.http.RequestParams;

public class LianXiWoMenActivity extends BaseActivity {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tel_tv)
    TextView telTv;
    @BindView(R.id.wx_tv)
    TextView wxTv;
    @BindView(R.id.qq_tv)
    TextView qqTv;
    @BindView(R.id.address_tv)
    TextView addressTv;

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
        setSupportActionBar(toolbar);
        // Hides the base class's own top bar, because this layout supplies its own toolbar.
        mTopBar.setVisibility(View.GONE);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    public void initData() {
        showLoading();
        RequestParams params = new RequestParams("https://api.demo.example/api/member/connectUs");
        XHttp.get(params, LianXiWoMenResponse.class, new RequestCallBack<LianXiWoMenResponse>() {
            @Override
            public void onSuccess(LianXiWoMenResponse data) {
                // Skips the view updates when the activity is already closing by the time the
                // response arrives; a status other than 1 leaves the fields as they were.
                if (!isFinishing()) {
                    if (data.status == 1) {
                        telTv.setText("TEL:" + data.data.tel);
                        wxTv.setText("微信:" + data.data.wx);
                        qqTv.setText("QQ:" + data.data.QQ);
                        addressTv.setText("长沙运营中心:" + data.data.address);
                    }
                }
            }

            @Override
            public void onFinish() {
                dismissLoading();// 请求完成、成功、失败都会调用
            }

            // Errors show nothing to the user, and the four fields stay as they were.
            @Override
            public void onError(FailedReason reason, String msg) {
            }
        }, "https://api.demo.example/api/member/connectUs");

    }

    @Override
    protected BasePresenter createPresenter() {
        // Returning null means this screen runs without a presenter.
        return null;
    }

    @Override
    public void onEmpty(Object tag) {

    }

    @Override
    public void onError(Object tag, String message) {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.ac_lianxiwomen;
    }

}
