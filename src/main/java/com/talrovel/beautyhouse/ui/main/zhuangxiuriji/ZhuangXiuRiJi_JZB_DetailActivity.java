/*
 * Sets up a detail screen with a toolbar, several text fields and a star rating bar. It supplies
 * no presenter, and its hooks only style the system bars and install the toolbar, so the bound
 * views show what the layout gives them.
 */
package com.talrovel.beautyhouse.ui.main.zhuangxiuriji;

import android.graphics.Color;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.talrovel.beautyhouse.R;
import com.privarex.library.base.mvp.BaseActivity;
import com.privarex.library.base.mvp.BasePresenter;

public class ZhuangXiuRiJi_JZB_DetailActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_lx)
    TextView tv_lx;
    @BindView(R.id.tv_pp)
    TextView tv_pp;
    @BindView(R.id.tv_fy)
    TextView tv_fy;
    @BindView(R.id.tv_gmdz)
    TextView tv_gmdz;
    @BindView(R.id.tv_bz)
    TextView tv_bz;
    @BindView(R.id.tv_pj)
    TextView tv_pj;
    @BindView(R.id.rb_star)
    RatingBar rb_star;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.ac_zhuangxiouriji_jzb_details;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Here the status bar padding goes on top_ll rather than on the toolbar itself.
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
        // setSupportActionBar must precede getSupportActionBar, which would otherwise return null;
        // the inherited mTopBar is hidden in favour of this toolbar.
        setSupportActionBar(toolbar);
        mTopBar.setVisibility(View.GONE);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onError(Object tag, String errorMsg) {

    }

    @Override
    public void onEmpty(Object tag) {

    }

}
