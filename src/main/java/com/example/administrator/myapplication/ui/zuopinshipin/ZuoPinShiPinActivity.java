/*
 * Sets up a screen with a toolbar whose back arrow finishes the activity, inside an immersion-bar
 * layout, and fills a header row with four equal-width TabViews. It has no presenter, loads no
 * data, and ignores error and empty callbacks.
 */
package com.example.administrator.myapplication.ui.zuopinshipin;

import android.graphics.Color;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.example.administrator.myapplication.R;
import com.example.administrator.myapplication.view.TabView;
import com.gyf.immersionbar.ImmersionBar;
import com.privarex.library.base.mvp.BaseActivity;
import com.privarex.library.base.mvp.BasePresenter;

public class ZuoPinShiPinActivity extends BaseActivity{

    /**
     * Filled by ZuoPinShiPinActivity_ViewBinding from the layout's toolbar and head_ll views.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.head_ll)
    LinearLayout head_ll;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Pads the top_ll view below the status bar, and uses a white navigation bar with dark
        // status and navigation icons.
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
    protected BasePresenter createPresenter() {
        // No presenter backs this screen, so anything that expects one receives null.
        return null;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.ac_zuopinshipin;
    }

    @Override
    public void initView() {
        setSupportActionBar(toolbar);
        // Hides the base class's own top bar so the toolbar is the only bar shown.
        mTopBar.setVisibility(View.GONE);
        // Non-null here because setSupportActionBar was just called with the bound toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Zero width with weight 1 splits head_ll into four equal columns, each carrying the same
        // fixed title.
        for (int i=0;i<4;i++){
            TabView tabView = new TabView(this);
            tabView.setTitle("测试");
            head_ll.addView(tabView);
            tabView.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT,1));
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void onError(Object t, String tag) {

    }

    @Override
    public void onEmpty(Object tag) {

    }
}
