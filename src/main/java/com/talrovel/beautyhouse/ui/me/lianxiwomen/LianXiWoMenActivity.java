/*
 * Contact-us screen that fetches one piece of content from the connectUs endpoint and shows it as
 * an image in content_iv. initView makes the layout's own toolbar the action bar, hides the base
 * class's mTopBar and makes the back arrow finish the activity. initData shows a loading
 * indicator, issues a GET through XHttp and, on a successful response, loads the returned content
 * as an image URL. Loading is dismissed in onFinish, and errors leave the image empty.
 */
package com.talrovel.beautyhouse.ui.me.lianxiwomen;

import android.graphics.Color;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.ui.me.lianxiwomen.bean.LianXiWoMenResponse;
import com.privarex.library.base.http.FailedReason;
import com.privarex.library.base.http.RequestCallBack;
import com.privarex.library.base.http.XHttp;
import com.privarex.library.base.mvp.BaseActivity;
import com.privarex.library.base.mvp.BasePresenter;
import com.privarex.library.base.utils.GlideTools;

import org.xutils.http.RequestParams;

public class LianXiWoMenActivity extends BaseActivity {


    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.content_iv)
    ImageView content_iv;

    @Override
    public int getLayoutResId() {
        return R.layout.ac_lianxiwomen;
    }


    @Override
    protected BasePresenter createPresenter() {
        // No presenter is created; the request is issued directly from initData.
        return null;
    }

 @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .titleBar(R.id.top_ll)//解决状态栏和布局重叠问题，任选其一
                .navigationBarColorInt(Color.WHITE)
                .statusBarDarkFont(true,0.2f) //原理：如果当前设备支持状态栏字体变色，会设置状态栏字体为黑色，如果当前设备不支持状态栏字体变色，会使当前状态栏加上透明度，否则不执行透明度
                .navigationBarDarkIcon(true,0.2f)
                .init();
    }

    @Override
    public void initVariable() {

    }

    @Override
    public void initView() {
        setSupportActionBar(toolbar);
        mTopBar.setVisibility(View.GONE);//隐藏顶部条
        // Must follow setSupportActionBar, since the support action bar is only available after
        // the toolbar is installed.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);//左上角返回箭头是否显示
        toolbar.setNavigationOnClickListener((v)-> finish());
    }

    @Override
    public void initData() {
        showLoading();
        RequestParams requestParams = new RequestParams("https://app.example/api/member/connectUs");
        XHttp.get(requestParams, LianXiWoMenResponse.class, new RequestCallBack<LianXiWoMenResponse>() {
            @Override
            public void onSuccess(LianXiWoMenResponse response) {
                // The reply can arrive after the user has left; skipping the image load avoids
                // touching a closing screen.
                if (!isFinishing()) {
                    // Only status 1 with a non-null payload counts as success; any other reply
                    // shows nothing.
                    if (response.status == 1 && response.getData() != null) {
                        GlideTools.loadImg(content_iv.getContext(),response.getData().getContent(), content_iv);
                    }
                }
            }

            @Override
            public void onError(FailedReason failedReason, String errorMsg) {

            }

            @Override
            public void onFinish() {
                // Pairs with the showLoading call at the start of initData.
                dismissLoading();
            }
        },"https://app.example/api/member/connectUs");
    }

    @Override
    public void onEmpty(Object tag) {

    }

    @Override
    public void onError(Object tag, String errorMsg) {

    }


}
