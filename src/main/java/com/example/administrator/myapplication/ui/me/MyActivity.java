/*
 * Shows the personal page. It sets up the status and navigation bars, binds the menu views, and
 * opens the collection and subscription screens from their entries. No presenter is created, and
 * the error, empty, variable and data hooks do nothing, so the page starts no requests of its own.
 */
package com.example.administrator.myapplication.ui.me;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.myapplication.R;
import com.example.administrator.myapplication.ui.me.dingyueguanli.DingYueGuanLiActivity;
import com.example.administrator.myapplication.ui.me.mycollection.MyCollectionActivity;
import com.gyf.immersionbar.ImmersionBar;
import com.privarex.library.base.mvp.BaseActivity;
import com.privarex.library.base.mvp.BasePresenter;
import com.privarex.library.base.utils.Launcher;

public class MyActivity extends BaseActivity {
    private String TAG = MyActivity.class.getSimpleName();

    @BindView(R.id.my_top_img_iv)
    ImageView my_top_img_iv;

    @BindView(R.id.caogaoxiang_tv)
    TextView caogaoxiang_tv; //草稿箱

    @BindView(R.id.myzhuangxiuriji_tv)
    TextView myzhuangxiuriji_tv;

    @BindView(R.id.my_mycollection_tv)
    TextView my_mycollection_tv;

    @BindView(R.id.my_guanzhu_tv)
    TextView my_guanzhu_tv;

    @BindView(R.id.my_see_tv)
    TextView my_see_tv;

    @BindView(R.id.my_dingyue_tv)
    TextView my_dingyue_tv;

    @BindView(R.id.my_lianxi_tv)
    TextView my_lianxi_tv;

    @BindView(R.id.my_tuijian_tv)
    TextView my_tuijian_tv;

    @BindView(R.id.my_jianyi_tv)
    TextView my_jianyi_tv;

    @BindView(R.id.my_zhaopin_tv)
    TextView my_zhaopin_tv;

    @BindView(R.id.my_jianchagengxin_tv)
    TextView my_jianchagengxin_tv;

    @BindView(R.id.my_exit_tv)
    TextView my_exit_tv;


    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // top_view serves as the status bar spacer. Dark font and icons at 0.2 alpha go with the
        // white navigation bar, and the tag names this group of settings.
        ImmersionBar.with(this)
                .statusBarView(R.id.top_view)
                .navigationBarColorInt(Color.WHITE)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarDarkIcon(true, 0.2f)
                .addTag("PicAndColor")  //给以上设置的参数打标记
                .init();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.ac_my;
    }

    @Override
    public void initVariable() {

    }

    @Override
    public void initView() {

        // The base activity's shared top bar is hidden on this page.
        mTopBar.setVisibility(View.GONE);
        // The collection entry is wired by hand here, while the subscription entry uses the
        // @OnClick binding below. Both open a new activity through Launcher.
        my_mycollection_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Launcher.openActivity(MyActivity.this, MyCollectionActivity.class);
            }
        });
    }

    @Override
    public void onError(Object object, String message) {

    }

    @Override
    public void onEmpty(Object object) {

    }

    @Override
    public void initData() {

    }

    /**
     * Called from the click listener that the binding class attaches, and that listener drops
     * rapid repeat clicks.
     */
    @OnClick(R.id.my_dingyue_tv)
    void goDingYueGuanLi() {
        Launcher.openActivity(this, DingYueGuanLiActivity.class);
    }

    /**
     * Returning null means this page has no presenter to attach.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
