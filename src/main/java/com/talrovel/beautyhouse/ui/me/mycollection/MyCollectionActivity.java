/*
 * Shows how many items the signed-in user has collected in each of eight categories, and opens a
 * list screen for whichever category row is tapped. initData first checks for a logged-in user,
 * then requests the counts with the user's token. A status of 1 hands the data to data2View, which
 * writes each count into its TextView; status 8 goes to the login-timeout path, and any other
 * status shows the server's message as a toast. The annotated fields are filled by
 * MyCollectionActivity_ViewBinding, which also sends every row click to onViewClicked, where the
 * view id picks the target activity and its title.
 */
package com.talrovel.beautyhouse.ui.me.mycollection;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.ui.me.jingyanvideo.JingYanVideoActivity;
import com.talrovel.beautyhouse.ui.me.my.wodehuida.MyHuiDaActivity;
import com.talrovel.beautyhouse.ui.me.my.wodetupian.MyPicActivity;
import com.talrovel.beautyhouse.ui.me.my.wodewenzhang.MyWenZhangActivity;
import com.talrovel.beautyhouse.ui.me.my.wodezhengtao.MyZhengTaoZuoPinActivity;
import com.talrovel.beautyhouse.ui.me.my.wodezhengwu.MyZhengWuActivity;
import com.talrovel.beautyhouse.ui.me.my.wodezhuangxiuriji.MyZhuangXiuRiJiActivity;
import com.talrovel.beautyhouse.ui.me.mycollection.bean.CollectionData;
import com.talrovel.beautyhouse.ui.me.mycollection.bean.CollectionResponse;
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
 * 描述：收藏集合
 */
public class MyCollectionActivity extends BaseActivity {
    /**
     * Used as the action bar in place of the base class's top bar, which initView hides;
     * ImmersionBar treats it as the title bar so it sits below the status bar.
     */
    @BindView(R.id.mycollection_toolbar)
    Toolbar mycollection_toolbar;
    /**
     * One tappable row per collection category; each is wired to onViewClicked, and its id decides
     * which screen opens.
     */
    @BindView(R.id.zuopinshipin_ll)
    LinearLayout zuopinshipinLl;
    @BindView(R.id.jingyanshipin_ll)
    LinearLayout jingyanshipinLl;
    @BindView(R.id.zhengtaozuopinshipin_ll)
    LinearLayout zhengtaozuopinshipinLl;
    @BindView(R.id.zhengwu_ll)
    LinearLayout zhengwuLl;
    @BindView(R.id.tupian_ll)
    LinearLayout tupianLl;
    @BindView(R.id.zhuangxiuriji_ll)
    LinearLayout zhuangxiurijiLl;
    @BindView(R.id.zhuangxiuhuati_ll)
    LinearLayout zhuangxiuhuatiLl;
    @BindView(R.id.zhuangxiuzhinan_ll)
    LinearLayout zhuangxiuzhinanLl;
    /**
     * Count labels, one per row above; only data2View writes to them, after a successful request.
     */
    @BindView(R.id.zuopinshipin_tv)
    TextView zuopinshipinTv;
    @BindView(R.id.jingyanshipin_tv)
    TextView jingyanshipinTv;
    @BindView(R.id.zhengtaozuopinshipin_tv)
    TextView zhengtaozuopinshipinTv;
    @BindView(R.id.zhengwu_tv)
    TextView zhengwuTv;
    @BindView(R.id.tupian_tv)
    TextView tupianTv;
    @BindView(R.id.zhuangxiuriji_tv)
    TextView zhuangxiurijiTv;
    @BindView(R.id.zhuangxiuhuati_tv)
    TextView zhuangxiuhuatiTv;
    @BindView(R.id.zhuangxiuzhinan_tv)
    TextView zhuangxiuzhinanTv;

    @Override
    public int getLayoutResId() {
        return R.layout.ac_mycollection;
    }

    /**
     * No presenter is used: initData makes the request directly and handles the callbacks itself.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initImmersionBar() {
        // The base setup runs first, and then this screen's own bar styling (white navigation bar,
        // dark status and navigation icons) is applied on top of it.
        super.initImmersionBar();
        ImmersionBar.with(this)
                .titleBar(R.id.mycollection_toolbar)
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
        // Must come before getSupportActionBar, which would otherwise return null and make the
        // next call throw.
        setSupportActionBar(mycollection_toolbar);
        mTopBar.setVisibility(View.GONE);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The back arrow finishes this activity rather than navigating to a declared parent.
        mycollection_toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        // Without a user, the method shows the not-logged-in message, starts login and returns
        // before any request is made, so the labels keep their layout defaults.
        if (UserHelper.getUser() == null) {
            showMsg(getString(R.string.nologin));
            LoginUtils.login(this);
            return;
        }
        // The loading indicator shown here is dismissed only in onFinish, which runs after either
        // success or error.
        showLoading();
        RequestParams params = new RequestParams("https://api.example/api/member/myCollect");
        if(UserHelper.getUser()!=null){
            params.addParameter("token",UserHelper.getUser().token);
        }
        XHttp.get(params, CollectionResponse.class, new RequestCallBack<CollectionResponse>() {
            @Override
            public void onSuccess(CollectionResponse result) {
                // The reply can arrive after the user has left; returning early avoids touching
                // views and toasts of a finishing activity.
                if (isFinishing()) {
                    return;
                }
                // Status 1 means success; 8 is treated as an expired login; any other value shows
                // the server's info text.
                if (result.status == 1) {
                    data2View(result.data);
                } else if(result.status==8){
                    LoginUtils.loginTimeOut();
                }else{
                    showMsg(result.info);
                }
            }

            @Override
            public void onError(FailedReason reason, String errorInfo) {
                if (isFinishing()) {
                    return;
                }
                showMsg(errorInfo);
            }

            @Override
            public void onFinish() {
                // The dismissal is skipped as well once the activity is finishing, matching the
                // other callbacks.
                if (isFinishing()) {
                    return;
                }
                dismissLoading();
            }
        }, "https://api.example/api/member/myCollect");
    }

    /**
     * A null data object leaves every label unchanged. Each count is concatenated with an empty
     * string so that it is shown as text: for example, a count of 3 becomes "3". Passing an int
     * straight to setText would instead be read as a string resource id.
     */
    private void data2View(CollectionData data) {
        if (data == null) {
            return;
        }
        zuopinshipinTv.setText(data.getWorks_video_num()+"");
        jingyanshipinTv.setText(data.getExpirience_video_num()+"");
        // The pairs here are not all name-for-name: topic_num feeds the zhengtaozuopinshipin label
        // and decoration_topic_num feeds the zhuangxiuhuati label.
        zhengtaozuopinshipinTv.setText(data.getTopic_num()+"");
        zhengwuTv.setText(data.getWhole_house_num()+"");
        tupianTv.setText(data.getGallery_num()+"");
        zhuangxiuzhinanTv.setText(data.getDecoration_guide_num()+"");
        zhuangxiurijiTv.setText(data.getDecoration_diary_num()+"");
        zhuangxiuhuatiTv.setText(data.getDecoration_topic_num()+"");
    }

    @Override
    public void onError(Object tag, String errorMsg) {

    }

    @Override
    public void onEmpty(Object tag) {

    }

    /**
     * Toasts through the base class's mContext; this is used for both the server's info text and
     * network error text.
     */
    private void showMsg(String msg) {
        ToastUtil.showMessage(mContext, msg);
    }

    /**
     * The two video rows open JingYanVideoActivity with a FROM extra. The other six rows go
     * through Launcher.openActivity with a "TITLE" string in a Bundle. So a new target screen must
     * read whichever key its branch sends.
     */
    @OnClick({R.id.zuopinshipin_ll, R.id.jingyanshipin_ll, R.id.zhengtaozuopinshipin_ll, R.id.zhengwu_ll, R.id.tupian_ll,
            R.id.zhuangxiuriji_ll, R.id.zhuangxiuhuati_ll, R.id.zhuangxiuzhinan_ll})
    public void onViewClicked(View view) {
        // Declared once outside the switch because all case labels share one scope; each case
        // still creates a fresh Bundle.
        Bundle bundle;
        switch (view.getId()) {
            case R.id.zuopinshipin_ll:
                // Both video rows open the same activity; only the FROM string tells it which
                // collection to list.
                Intent intent = new Intent(mContext, JingYanVideoActivity.class);
                intent.putExtra(JingYanVideoActivity.FROM, "收藏的作品视频");
                startActivity(intent);
                break;
            case R.id.jingyanshipin_ll:
                Intent intent1 = new Intent(mContext, JingYanVideoActivity.class);
                intent1.putExtra(JingYanVideoActivity.FROM, "收藏的经验视频");
                startActivity(intent1);
                break;
            case R.id.zhengtaozuopinshipin_ll:
                bundle = new Bundle();
                bundle.putString("TITLE", "收藏的整套作品");
                Launcher.openActivity(this, MyZhengTaoZuoPinActivity.class, bundle);
                break;
            case R.id.zhengwu_ll:
                bundle = new Bundle();
                bundle.putString("TITLE", "收藏的整屋");
                Launcher.openActivity(this, MyZhengWuActivity.class, bundle);
                break;
            case R.id.tupian_ll:
                bundle = new Bundle();
                bundle.putString("TITLE", "收藏的图片");
                Launcher.openActivity(this, MyPicActivity.class, bundle);
                break;
            case R.id.zhuangxiuriji_ll:
                bundle = new Bundle();
                bundle.putString("TITLE", "收藏的日记");
                Launcher.openActivity(this, MyZhuangXiuRiJiActivity.class, bundle);
                break;
            // The huati row opens MyHuiDaActivity and the zhinan row opens MyWenZhangActivity, so
            // row and target names do not match one-to-one.
            case R.id.zhuangxiuhuati_ll:
                bundle = new Bundle();
                bundle.putString("TITLE", "收藏的话题");
                Launcher.openActivity(this, MyHuiDaActivity.class, bundle);
                break;
            case R.id.zhuangxiuzhinan_ll:
                bundle = new Bundle();
                bundle.putString("TITLE", "收藏的文章");
                Launcher.openActivity(this, MyWenZhangActivity.class, bundle);
                break;
        }
    }
}
