/*
 * Full-screen viewer that pages through a list of image strings passed in the starting Intent.
 * initVariable reads the DATA list and POSITION from the extras and inflates one page per string,
 * loading its image with GlideTools. It then hands those views to PhotoPagerAdapter and opens the
 * requested page. onPageSelected keeps the center_tv counter in step with the visible page. The
 * toolbar's back arrow finishes the activity.
 */
package com.talrovel.beautyhouse.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.talrovel.beautyhouse.R;
import com.gyf.immersionbar.ImmersionBar;
import com.privarex.library.base.mvp.BaseActivity;
import com.privarex.library.base.mvp.BasePresenter;
import com.privarex.library.base.utils.CL;
import com.privarex.library.base.utils.GlideTools;
import com.privarex.library.base.utils.RuleUtils;

import java.util.ArrayList;
import java.util.List;

public class ShowPicActivity extends BaseActivity implements ViewPager.OnPageChangeListener{
    private String TAG = ShowPicActivity.class.getSimpleName();
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    List<String> list;
    /**
     * Zero-based index of the page to open first; the counter shows it plus one.
     */
    int showPicPosition;
    @BindView(R.id.center_tv)
    TextView center_tv;
    /**
     * Prebuilt page views, one for each image string and in the same order, handed to the pager
     * adapter.
     */
    List<View> listViews = new ArrayList<View>();

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onError(Object request, String message) {

    }

    @Override
    public void onEmpty(Object request) {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.ac_showpic;
    }

    @Override
    public void initVariable() {
        //接收传递过来的图片列表
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {

            // Without extras, list stays null and showPicPosition stays 0.
            list = (List<String>) bundle.getSerializable("DATA");
            showPicPosition = bundle.getInt("POSITION");

        }



        // A missing or empty list leaves the pager without an adapter and the counter without
        // text.
        if (RuleUtils.isEmptyList(list)) {
            return;
        }

        // For example, POSITION 2 with five images shows "3/5".
        center_tv.setText((showPicPosition + 1) + "/" + list.size());

        for (String imageView : list) {
            View inflate = LayoutInflater.from(getApplicationContext()).inflate(R.layout.item_showpic, null);
            ImageView iv = inflate.findViewById(R.id.item_iv);
            GlideTools.loadImg(this, imageView, iv);
            listViews.add(inflate);
        }

        PhotoPagerAdapter photoPagerAdapter = new PhotoPagerAdapter(listViews);
        viewPager.setAdapter(photoPagerAdapter);
        viewPager.addOnPageChangeListener(this);
        // Called after setAdapter, so the pager already has pages to move to.
        viewPager.setCurrentItem(showPicPosition);
        //数据有变化通知Viewpager
        photoPagerAdapter.notifyDataSetChanged();

    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .titleBar(R.id.top_ll)
                .navigationBarColorInt(Color.WHITE)
                //状态栏字体和导航栏内容自动变色，必须指定状态栏颜色和导航栏颜色才可以自动变色
                .statusBarDarkFont(true,0.2f)
                .navigationBarDarkIcon(true,0.2f)
                .init();
    }

    @Override
    public void initView() {
        // The title is emptied so the toolbar shows only the back arrow, while center_tv carries
        // the counter.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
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

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        CL.e(TAG,"position===="+position);
        center_tv.setText((position + 1) + "/" + list.size());

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    class PhotoPagerAdapter extends PagerAdapter {

        /**
         * Holds the page views, not the image strings, and hides the outer list field of the same
         * name.
         */
        private List<View> list;

        public PhotoPagerAdapter(List<View> list) {

            this.list = list;

        }

        @Override
        public int getCount() {
            if (null != list && list.size() > 0) {
                return list.size();
            }

            return 0;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

            // Only detaches the view; it stays in the list and is added again when the page
            // returns.
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            // Returning the view itself as the page key lets isViewFromObject match it by
            // identity.
            container.addView(list.get(position));

            return list.get(position);
        }


        @Override
        public int getItemPosition(Object object) {

            // POSITION_NONE makes every notifyDataSetChanged treat all pages as gone, so the pager
            // destroys and re-adds them.
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {

            return view == object;
        }

    }
}
