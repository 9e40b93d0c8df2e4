/*
 * Screen on BaseActivity with its own toolbar, whose navigation button closes the activity, and a
 * header row filled with four equal-width TabViews showing a fixed title. createPresenter returns
 * null; initVariable, initData, onEmpty and onError have empty bodies.
 */
package com.talrovel.beautyhouse.ui.zuopinshipin;

import android.graphics.Color;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.view.TabView;
import com.privarex.library.base.mvp.BaseActivity;
import com.privarex.library.base.mvp.BasePresenter;

public class ZuoPinShiPinActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.head_ll)
    LinearLayout head_ll;
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.ac_zuopinshipin;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Lays the status bar over top_ll with dark icons on a white navigation bar; the 0.2f
        // values come into play only where dark icons are unsupported.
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
        // The base class's top bar is hidden so that only this layout's toolbar is visible.
        mTopBar.setVisibility(View.GONE);
        // getSupportActionBar is non-null here only because setSupportActionBar ran just before.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Builds exactly four TabViews; changing the count changes how the width is split.
        for (int i = 0; i < 4; i++) {
            TabView tabView = new TabView(this);
            tabView.setTitle("测试");
            head_ll.addView(tabView);
            // Zero width with weight 1 gives each tab an equal share, a quarter of the row for
            // four tabs.
            LinearLayout.LayoutParams  lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
            tabView.setLayoutParams(lp);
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
}
