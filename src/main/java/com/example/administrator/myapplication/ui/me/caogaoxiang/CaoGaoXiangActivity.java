/*
 * Shows the logged-in user's drafts in four sections, each a header TextView above its own
 * RecyclerView and adapter. Every onResume checks for a user: without one it shows a message and
 * starts login; with one it requests the first 50 drafts. On status 1, date2View splits the
 * response into the four lists, toggles each header and the empty view, and replaces each
 * adapter's rows. Tapping a row opens the matching publish screen with the row's id under the "ID"
 * key. The adapters are created once as fields, and only their data is swapped on each load.
 */
package com.example.administrator.myapplication.ui.me.caogaoxiang;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.administrator.myapplication.R;
import com.example.administrator.myapplication.decoration.RecycleViewDivider;
import com.example.administrator.myapplication.event.SendEvent;
import com.example.administrator.myapplication.ui.main.zhengwuanli.bean.ListBean;
import com.example.administrator.myapplication.ui.me.caogaoxiang.adapter.RiJiAdapter;
import com.example.administrator.myapplication.ui.me.caogaoxiang.adapter.ShiPinAdapter;
import com.example.administrator.myapplication.ui.me.caogaoxiang.adapter.ZhengWuAdapter;
import com.example.administrator.myapplication.ui.me.caogaoxiang.adapter.ZhiNanAdapter;
import com.example.administrator.myapplication.ui.me.caogaoxiang.bean.CaoGaoXiangData;
import com.example.administrator.myapplication.ui.me.caogaoxiang.bean.CaoGaoXiangResponse;
import com.example.administrator.myapplication.ui.me.caogaoxiang.bean.VideoBean;
import com.example.administrator.myapplication.ui.me.fabujingyanshipin.FaBuJingYanShiPinActivity;
import com.example.administrator.myapplication.ui.me.fabuwenzhang.FaBuWenZhangActivity;
import com.example.administrator.myapplication.ui.me.fabuzhengwu.FaBuZhengWuActivity;
import com.example.administrator.myapplication.ui.me.fabuzhuangxiuriji.FaBuZhuangXiuRiJiActivity;
import com.example.administrator.myapplication.ui.me.fabuzuopinshipin.FaBuZuoPinShiPinActivity;
import com.example.administrator.myapplication.user.LoginUtils;
import com.example.administrator.myapplication.user.UserHelper;
import com.gyf.immersionbar.ImmersionBar;
import com.privarex.library.base.bean.Event;
import com.privarex.library.base.http.FailedReason;
import com.privarex.library.base.http.RequestCallBack;
import com.privarex.library.base.http.XHttp;
import com.privarex.library.base.mvp.BaseActivity;
import com.privarex.library.base.mvp.BasePresenter;
import com.privarex.library.base.utils.CL;
import com.privarex.library.base.utils.GlideTools;
import com.privarex.library.base.utils.Launcher;
import com.privarex.library.base.utils.RuleUtils;
import com.privarex.library.base.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;

/**
 * 草稿箱
 */

public class CaoGaoXiangActivity extends BaseActivity {

    /**
     * These view fields are filled by CaoGaoXiangActivity_ViewBinding from the matching layout ids
     * and set back to null when it unbinds, so they are usable only between those two points.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.nodata_ll)
    LinearLayout nodata_ll;

    /**
     * Sections come in pairs of a header TextView and a RecyclerView, listed in the order
     * date2View fills them.
     */
    @BindView(R.id.zhengwu_tv)
    TextView zhengwu_tv;
    @BindView(R.id.zhengwu_rv)
    RecyclerView zhengwuRv;

    @BindView(R.id.riji_tv)
    TextView riji_tv;
    @BindView(R.id.riji_rv)
    RecyclerView rijiRv;

    @BindView(R.id.shipin_tv)
    TextView shipin_tv;
    @BindView(R.id.shipin_rv)
    RecyclerView shipinRv;

    @BindView(R.id.zhinan_tv)
    TextView zhinan_tv;
    @BindView(R.id.zhinan_rv)
    RecyclerView zhinanRv;


    private String TAG = CaoGaoXiangActivity.class.getSimpleName();

    /**
     * The four adapters are built when the activity object is created, before initView attaches
     * them, so date2View always calls replaceData on a non-null adapter.
     */
    ZhengWuAdapter zhengWuAdapter = new ZhengWuAdapter();
    RiJiAdapter riJiAdapter = new RiJiAdapter();
    ShiPinAdapter shiPinAdapter = new ShiPinAdapter();
    ZhiNanAdapter zhiNanAdapter = new ZhiNanAdapter();

    /**
     * No presenter is used; the activity makes its one request itself in onResume.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.ac_caogaoxiang;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Configures the system bars: the view with id top_ll is set as the title bar, the
        // navigation bar is white, status-bar text and navigation icons are dark, and
        // keyboardEnable is turned on.
        ImmersionBar.with(this)
                .titleBar(R.id.top_ll)
                .navigationBarColorInt(Color.WHITE)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarDarkIcon(true, 0.2f)
                .keyboardEnable(true)
                .init();
    }

    @Override
    protected boolean regEvent() {
        return true;
    }

    @Override
    public void onEventBus(Event event) {
        super.onEventBus(event);
        if (event == null) {
            return;
        }
        // Only SendEvent instances are acted on, and they go to initData; any other event type
        // gets only the base handling.
        if (event instanceof SendEvent) {
            initData();
        }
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

    @Override
    public void initVariable() {

    }

    @Override
    public void initView() {
        // The layout's own toolbar becomes the action bar and the base class's mTopBar is hidden,
        // so only one bar shows; its navigation button closes the screen.
        setSupportActionBar(toolbar);
        mTopBar.setVisibility(View.GONE);//不显示toolbar
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        zhengwuRv.setLayoutManager(new LinearLayoutManager(this));
        zhengwuRv.setAdapter(zhengWuAdapter);
        // Only this list gets a divider, built from 15dp converted to pixels and the white color.
        zhengwuRv.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL,
                GlideTools.dip2px(15f), getResources().getColor(R.color.white)));
        zhengWuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // position indexes the adapter's current data, which date2View last replaced, so
                // the id comes from the row the user tapped. Only this section also sends TYPE 1.
                bundle.putInt("ID", zhengWuAdapter.getData().get(position).getId());
                bundle.putInt("TYPE", 1);
                Launcher.openActivity(CaoGaoXiangActivity.this, FaBuZhengWuActivity.class, bundle);
            }
        });

        rijiRv.setLayoutManager(new LinearLayoutManager(this));
        rijiRv.setAdapter(riJiAdapter);
        riJiAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The diary editor receives only the row's id.
                bundle.putInt("ID", riJiAdapter.getData().get(position).getId());
                Launcher.openActivity(CaoGaoXiangActivity.this, FaBuZhuangXiuRiJiActivity.class, bundle);
            }
        });

        shipinRv.setLayoutManager(new LinearLayoutManager(this));
        shipinRv.setAdapter(shiPinAdapter);
        shiPinAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                VideoBean videoBean = shiPinAdapter.getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putInt("ID", videoBean.id);
                // Only a type of exactly "works" opens the works-video editor. Any other value,
                // including null or empty, opens FaBuJingYanShiPinActivity; for example, a draft
                // with no type goes there.
                if (!TextUtils.isEmpty(videoBean.type) && "works".equals(videoBean.type)) {//作品视频
                    Launcher.openActivity(CaoGaoXiangActivity.this, FaBuZuoPinShiPinActivity.class, bundle);
                } else {
                    Launcher.openActivity(CaoGaoXiangActivity.this, FaBuJingYanShiPinActivity.class, bundle);

                }
            }
        });

        zhinanRv.setLayoutManager(new LinearLayoutManager(this));
        zhinanRv.setAdapter(zhiNanAdapter);
        zhiNanAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // This ListBean is written out in full because the imported ListBean is the one
                // from the zhengwuanli package, used by the first section.
                com.example.administrator.myapplication.ui.main.zhuangxiuzhinan.bean.ListBean bean = zhiNanAdapter.getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putInt("ID", bean.getId());
                Launcher.openActivity(CaoGaoXiangActivity.this, FaBuWenZhangActivity.class, bundle);
            }
        });
    }

    @Override
    protected void onResume() {
        // The list is reloaded on every resume rather than once, so returning from a publish
        // screen shows the drafts as they now stand.
        super.onResume();
        // Without a stored user, no request is made, and the lists keep whatever they last showed.
        if (UserHelper.getUser() == null) {
            showMsg(getString(R.string.nologin));
            LoginUtils.login(CaoGaoXiangActivity.this);
        } else {
            showLoading();
            RequestParams params = new RequestParams("https://app.example/api/member/DarftList");
            params.addParameter("token", UserHelper.getUser().token);
            // Only page 1 with up to 50 items is requested, so drafts past the fiftieth are never
            // fetched by this screen.
            params.addParameter("page", 1);
            params.addParameter("pagesize", 50);
            // the token is left out of the log
            CL.e(TAG, "params: page=1, pagesize=50");

            XHttp.get(params, CaoGaoXiangResponse.class, new RequestCallBack<CaoGaoXiangResponse>() {
                @Override
                public void onSuccess(CaoGaoXiangResponse response) {
                    // The response may arrive after the user has left; the isFinishing check stops
                    // a finishing activity from touching its views or showing toasts.
                    if (!isFinishing()) {
                        // Status 1 renders the data, status 8 runs the login-timeout handling, and
                        // any other status shows the server's info text.
                        if (response.status == 1) {
                            date2View(response.data);
                        } else if (response.status == 8) {
                            LoginUtils.loginTimeOut();
                        } else {
                            showMsg(response.info);
                        }
                    }
                }

                @Override
                public void onError(FailedReason failedReason, String showErrorInfo) {
                    if (!isFinishing()) {
                        showMsg(showErrorInfo);
                    }
                }

                @Override
                public void onFinish() {
                    // The loading indicator shown before the request is dismissed only here, not
                    // in onSuccess or onError.
                    if (!isFinishing()) {
                        dismissLoading();
                    }
                }
            }, "https://app.example/api/member/DarftList");
        }
    }

    private void showMsg(String msg) {
        // Every message on this screen goes out as a toast through this helper.
        ToastUtil.showMessage(mContext, msg);
    }

    /**
     * 数据展示UI
     *
     * @param data
     */
    private void date2View(CaoGaoXiangData data) {
        // A null payload returns early, leaving the previous rows, headers and empty view as they
        // were.
        if (data == null) {
            return;
        }
        List<ListBean> whole_listBeans = data.whole_list;
        // Putting an empty list in place of null lets size() and replaceData run without a null
        // check and clears the rows left from the last load.
        if (whole_listBeans == null) whole_listBeans = new ArrayList<>();
        // Each section header is shown when its list has items and hidden when it is empty.
        if (!RuleUtils.isEmptyList(whole_listBeans)) {
            zhengwu_tv.setVisibility(View.VISIBLE);
        } else {
            zhengwu_tv.setVisibility(View.GONE);
        }
        CL.e(TAG, "whole_listBeans的长度:" + whole_listBeans.size());
        // replaceData swaps the adapter's rows for this list, so no entries from an earlier load
        // remain.
        zhengWuAdapter.replaceData(whole_listBeans);

        List<com.example.administrator.myapplication.ui.main.zhuangxiuriji.bean.ListBean> decoration_diaryBeans = data.decoration_diary;
        if (decoration_diaryBeans == null) decoration_diaryBeans = new ArrayList<>();
        if (!RuleUtils.isEmptyList(decoration_diaryBeans)) {
            riji_tv.setVisibility(View.VISIBLE);
        } else {
            riji_tv.setVisibility(View.GONE);
        }
        CL.e(TAG, "decoration_diaryBeans的长度:" + decoration_diaryBeans.size());
        riJiAdapter.replaceData(decoration_diaryBeans);

        List<VideoBean> videoBeans = data.video;
        if (videoBeans == null) videoBeans = new ArrayList<>();
        if (!RuleUtils.isEmptyList(videoBeans)) {
            shipin_tv.setVisibility(View.VISIBLE);
        } else {
            shipin_tv.setVisibility(View.GONE);
        }
        // Unlike the first two sections, the video and guide lists are not logged.
        shiPinAdapter.replaceData(videoBeans);

        List<com.example.administrator.myapplication.ui.main.zhuangxiuzhinan.bean.ListBean> decoration_guidelines = data.decoration_guide;
        if (decoration_guidelines == null) decoration_guidelines = new ArrayList<>();
        if (!RuleUtils.isEmptyList(decoration_guidelines)) {
            zhinan_tv.setVisibility(View.VISIBLE);
        } else {
            zhinan_tv.setVisibility(View.GONE);
        }
        zhiNanAdapter.replaceData(decoration_guidelines);


        // The empty view appears only when all four lists are empty and is hidden otherwise.
        if (RuleUtils.isEmptyList(whole_listBeans) && RuleUtils.isEmptyList(decoration_diaryBeans)
                && RuleUtils.isEmptyList(videoBeans) && RuleUtils.isEmptyList(decoration_guidelines)) {
            nodata_ll.setVisibility(View.VISIBLE);
        } else {
            nodata_ll.setVisibility(View.GONE);
        }
    }

}
