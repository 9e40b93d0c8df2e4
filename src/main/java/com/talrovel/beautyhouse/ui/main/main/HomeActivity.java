/*
 * Hosts five fragment pages in a pager and keeps a row of five tab layouts highlighted to match.
 * Tab clicks, page selections and event bus messages all lead to tabSelected, which leaves one row
 * selected. The my tab needs a logged-in user; without one it starts login with request 17, whose
 * result onActivityResult turns back into a tab click. A TimeOutEvent opens login and a
 * ZhuXiaoEvent returns to the first page. initData starts eight category fetches, and two back
 * presses within two seconds finish the activity.
 */
package com.talrovel.beautyhouse.ui.main.main;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.dbservices.address.AddressManage;
import com.talrovel.beautyhouse.dbservices.huatileibie.HuaTiManage;
import com.talrovel.beautyhouse.dbservices.kongjian.KongJianManage;
import com.talrovel.beautyhouse.dbservices.mianji.MianJiManage;
import com.talrovel.beautyhouse.dbservices.ruanzhuang.RuanZhuangManage;
import com.talrovel.beautyhouse.dbservices.yingzhuang.YingZhuangManage;
import com.talrovel.beautyhouse.dbservices.zhuangxiuleibie.ZhuangXiuLeiBieManage;
import com.talrovel.beautyhouse.dbservices.zuopinleibie.ZuoPinLeiBieManage;
import com.talrovel.beautyhouse.event.TimeOutEvent;
import com.talrovel.beautyhouse.event.ZhuXiaoEvent;
import com.talrovel.beautyhouse.ui.fragments.DesignerFragment;
import com.talrovel.beautyhouse.ui.fragments.MainFragment;
import com.talrovel.beautyhouse.ui.fragments.MyFragment;
import com.talrovel.beautyhouse.ui.fragments.VideoFragment;
import com.talrovel.beautyhouse.ui.fragments.ZhuangXiuRiJiFragment;
import com.talrovel.beautyhouse.ui.loginandregister.LoginActivity;
import com.talrovel.beautyhouse.user.UserHelper;
import com.privarex.library.base.bean.Event;
import com.privarex.library.base.mvp.BaseActivity;
import com.privarex.library.base.mvp.BasePresenter;
import com.privarex.library.base.utils.CL;
import com.privarex.library.base.utils.Launcher;
import com.privarex.library.base.utils.ToastUtil;
import com.privarex.library.base.view.CustomViewPager;

import java.util.ArrayList;

public class HomeActivity extends BaseActivity implements View.OnClickListener, ViewPager.OnPageChangeListener {

    @BindView(R.id.viewPager)
    CustomViewPager viewPager;
    @BindView(R.id.shipin_ll)
    LinearLayout shipinLl;
    @BindView(R.id.designer_ll)
    LinearLayout designerLl;
    @BindView(R.id.main_ll)
    LinearLayout main_ll;
    @BindView(R.id.zhuangxiuriji_ll)
    LinearLayout zhuangxiurijiLl;
    @BindView(R.id.my_ll)
    LinearLayout myLl;
    private String TAG = HomeActivity.class.getSimpleName();

    /**
     * Runs the base handler first and ignores null. A TimeOutEvent shows the timeout toast and
     * opens login without finishing this screen. A ZhuXiaoEvent returns to page 0 and highlights
     * shipinLl.
     */
    @Override
    public void onEventBus(Event action) {
        super.onEventBus(action);
        if (action == null) {
            return;
        }
        if (action instanceof TimeOutEvent) {
            ToastUtil.showMessage(HomeActivity.this, R.string.timeout);
            Launcher.openActivity(HomeActivity.this, LoginActivity.class);
            return;
        }
        if (action instanceof ZhuXiaoEvent) {
            viewPager.setCurrentItem(0);
            tabSelected(shipinLl);
        }
    }

    /**
     * Fixed page order: 0 VideoFragment, 1 DesignerFragment, 2 MainFragment, 3
     * ZhuangXiuRiJiFragment, 4 MyFragment. onClick, onPageSelected and onEventBus all index into
     * this order.
     */
    private ArrayList<Fragment> mFragments;

    @Override
    public int getLayoutResId() {
        return R.layout.ac_home;
    }

    @Override
    public void initVariable() {

    }

    @Override
    protected boolean regEvent() {
        return true;
    }

    @Override
    public void initView() {

        mTopBar.setVisibility(View.GONE);

        // Calls setScroll(false) on the pager; the page changes in this class all come from
        // setCurrentItem.
        viewPager.setScroll(false);
        mFragments = new ArrayList<>();
        VideoFragment videoFragment = new VideoFragment();
        DesignerFragment designerFragment = new DesignerFragment();
        MainFragment mainFragment = new MainFragment();
        ZhuangXiuRiJiFragment zhuangXiuRiJiFragment = new ZhuangXiuRiJiFragment();
        MyFragment myFragment = new MyFragment();
        mFragments.add(videoFragment);
        mFragments.add(designerFragment);
        mFragments.add(mainFragment);
        mFragments.add(zhuangXiuRiJiFragment);
        mFragments.add(myFragment);
        viewPager.setAdapter(new MyAdapter(getSupportFragmentManager()));
        // With five pages, a limit of 4 keeps every page's fragment alive once it is created, so
        // switching tabs doesn't rebuild them.
        viewPager.setOffscreenPageLimit(4);
        // tabSelected two lines below clears this, so after initView only shipinLl is selected.
        main_ll.setSelected(true);
        // Runs before the page listener is added, so onPageSelected doesn't fire here; the
        // explicit tabSelected call does the highlighting.
        viewPager.setCurrentItem(0);
        tabSelected(shipinLl);
        shipinLl.setOnClickListener(this);
        designerLl.setOnClickListener(this);
        main_ll.setOnClickListener(this);
        zhuangxiurijiLl.setOnClickListener(this);
        myLl.setOnClickListener(this);
        viewPager.addOnPageChangeListener(this);
    }

    /**
     * Starts eight network fetches through singleton managers, one per lookup category. Nothing
     * here waits on or reads their results.
     */
    @Override
    public void initData() {
        //缓存地址数据
        AddressManage.getInstance().getAddressFromNet();
        //装修类别
        ZhuangXiuLeiBieManage.getInstance().getZhuangXiuLeiBieFromNet();
        //作品类别
        ZuoPinLeiBieManage.getInstance().getZuoPinLeiBieFromNet();
        //面积
        MianJiManage.getInstance().getMianJiLeiBieFromNet();
        //硬装
        YingZhuangManage.getInstance().getYingZhuangLeiBieFromNet();
        //软装
        RuanZhuangManage.getInstance().getRuanZhuangLeiBieFromNet();
        //空间
        KongJianManage.getInstance().getKongJianLeiBieFromNet();
        //话题
        HuaTiManage.getInstance().gethuatiLeiBieFromNet();
    }

    /**
     * Serves the shared mFragments list, which initView fills before it sets this adapter.
     */
    private class MyAdapter extends FragmentPagerAdapter {

        MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);

        }

        @Override
        public int getCount() {
            return mFragments.size();
        }
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    /**
     * Maps each page index to its tab row in the same order as mFragments; indexes outside 0 to 4
     * do nothing.
     */
    @Override
    public void onPageSelected(int position) {
        switch (position) {
            case 0:
                tabSelected(shipinLl);
                break;
            case 1:
                tabSelected(designerLl);
                break;
            case 2:
                tabSelected(main_ll);
                break;
            case 3:
                tabSelected(zhuangxiurijiLl);
                break;
            case 4:
                tabSelected(myLl);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        CL.e(TAG,"requestCode===" + requestCode +",resultCode===" + resultCode);
        // Request 17 is the login started from the my tab. RESULT_OK re-clicks that tab; result 8
        // switches to the main tab instead.
        if (requestCode == 17&&resultCode == RESULT_OK){
            // performClick reruns onClick, so the user check repeats and page 4 opens only if a
            // user is now present.
            myLl.performClick();
        }else if (requestCode == 17&&resultCode == 8){
            // Any other outcome of request 17, such as a cancelled login, leaves the page and
            // highlight unchanged.
            main_ll.performClick();
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.shipin_ll:
                viewPager.setCurrentItem(0);
                tabSelected(shipinLl);
                break;
            case R.id.designer_ll:
                viewPager.setCurrentItem(1);
                tabSelected(designerLl);
                break;
            case R.id.main_ll:
                viewPager.setCurrentItem(2);
                tabSelected(main_ll);
                break;
            case R.id.zhuangxiuriji_ll:
                viewPager.setCurrentItem(3);
                tabSelected(zhuangxiurijiLl);
                break;
            case R.id.my_ll:
                // Without a user the page doesn't change. Login starts with request code 17, and
                // onActivityResult decides the tab afterwards.
                if (UserHelper.getUser() == null) {
                    startActivityForResult(new Intent(this, LoginActivity.class),17);

                    return;
                }
                viewPager.setCurrentItem(4);
                tabSelected(myLl);
                break;
            default:
                break;
        }
    }

    /**
     * Clears all five rows and selects the given one, so exactly one row stays selected as long as
     * the argument is one of them.
     */
    private void tabSelected(LinearLayout linearLayout) {
        shipinLl.setSelected(false);
        designerLl.setSelected(false);
        main_ll.setSelected(false);
        zhuangxiurijiLl.setSelected(false);
        myLl.setSelected(false);
        linearLayout.setSelected(true);
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is created; nothing in this class calls one.
        return null;
    }

    @Override
    public void onEmpty(Object requestCode) {

    }

    @Override
    public void onError(Object requestCode, String error) {

    }

    /**
     * Time of the last back press that showed the exit toast; starting at 0 makes the first press
     * always show it.
     */
    private long exitTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Example: a press at time t shows the toast and stores t. A second press at t+1500
            // finishes the activity, while one at t+2500 shows the toast again. A press exactly
            // 2000 ms later also finishes, because the test is strictly greater.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                ToastUtil.showMessage(getApplicationContext(), "再按一次退出程序");
                exitTime = System.currentTimeMillis();
            } else {
                finish();
            }
            // Consumes the back press either way, so the default back handling in super never runs
            // for it.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
