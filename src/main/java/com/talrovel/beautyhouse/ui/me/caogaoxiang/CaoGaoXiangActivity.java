/*
 * Shows the signed-in user's drafts in four sections (whole-house, diary, video and guide) and
 * opens the matching editor when a draft is tapped. Each time the page resumes it checks for a
 * user, fetches the first page of drafts with the user's token, and passes the result to
 * date2View. That method fills the four adapters, shows or hides each section header, and toggles
 * the empty notice. The adapters are created with the activity and are shared between initView,
 * which attaches them and their click handlers, and date2View, which replaces their contents.
 * Request callbacks return early once the activity is finishing.
 */
package com.talrovel.beautyhouse.ui.me.caogaoxiang;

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
import com.gyf.immersionbar.ImmersionBar;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.decoration.RecycleViewDivider;
import com.talrovel.beautyhouse.event.SendEvent;
import com.talrovel.beautyhouse.ui.main.zhengwuanli.bean.ListBean;
import com.talrovel.beautyhouse.ui.me.caogaoxiang.adapter.RiJiAdapter;
import com.talrovel.beautyhouse.ui.me.caogaoxiang.adapter.ShiPinAdapter;
import com.talrovel.beautyhouse.ui.me.caogaoxiang.adapter.ZhengWuAdapter;
import com.talrovel.beautyhouse.ui.me.caogaoxiang.adapter.ZhiNanAdapter;
import com.talrovel.beautyhouse.ui.me.caogaoxiang.bean.CaoGaoXiangData;
import com.talrovel.beautyhouse.ui.me.caogaoxiang.bean.CaoGaoXiangResponse;
import com.talrovel.beautyhouse.ui.me.caogaoxiang.bean.VideoBean;
import com.talrovel.beautyhouse.ui.me.fabujingyanshipin.FaBuJingYanShiPinActivity;
import com.talrovel.beautyhouse.ui.me.fabuwenzhang.FaBuWenZhangActivity;
import com.talrovel.beautyhouse.ui.me.fabuzhengwu.FaBuZhengWuActivity;
import com.talrovel.beautyhouse.ui.me.fabuzhuangxiuriji.FaBuZhuangXiuRiJiActivity;
import com.talrovel.beautyhouse.ui.me.fabuzuopinshipin.FaBuZuoPinShiPinActivity;
import com.talrovel.beautyhouse.user.LoginUtils;
import com.talrovel.beautyhouse.user.UserHelper;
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
 * 草稿箱页面
 */
public class CaoGaoXiangActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.nodata_ll)
    LinearLayout nodata_ll;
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

    /**
     * Log tag used by the CL.e calls for the request URI and list sizes.
     */
    private String TAG = CaoGaoXiangActivity.class.getSimpleName();

    /**
     * One adapter per draft section. They exist before initView runs, so initView can attach them
     * and date2View can call replaceData on them later.
     */
    ZhengWuAdapter zhengWuAdapter = new ZhengWuAdapter();
    RiJiAdapter riJiAdapter = new RiJiAdapter();
    ShiPinAdapter shiPinAdapter = new ShiPinAdapter();
    ZhiNanAdapter zhiNanAdapter = new ZhiNanAdapter();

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
        // The view with id top_ll is treated as the title bar under the status bar, with a white
        // navigation bar and dark status and navigation icons.
        ImmersionBar.with(this)
                .titleBar(R.id.top_ll)
                .navigationBarColorInt(Color.WHITE)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarDarkIcon(true, 0.2f)
                .keyboardEnable(true)
                .init();
    }

    @Override
    public void initVariable() {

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
        if (event instanceof SendEvent) {
            initData();
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // The layout's own toolbar becomes the action bar and the base class's mTopBar is hidden,
        // so only this toolbar's back arrow is shown; pressing it finishes the page.
        setSupportActionBar(toolbar);
        mTopBar.setVisibility(View.GONE);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        zhengwuRv.setLayoutManager(new LinearLayoutManager(this));
        zhengwuRv.setAdapter(zhengWuAdapter);
        // Only the whole-house list gets a divider: 15 dp converted with GlideTools.dip2px, in the
        // white color resource.
        zhengwuRv.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL, GlideTools.dip2px(15), getResources().getColor(R.color.white)));
        zhengWuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // Whole-house drafts are the only ones that also pass TYPE 1 along with the draft
                // id.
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
                // Only a type of exactly "works" opens the work-video editor. Any other value,
                // including null or empty, opens the experience-video editor.
                if (!TextUtils.isEmpty(videoBean.type) && "works".equals(videoBean.type)) {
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
                // Fully qualified because the imported ListBean is the whole-house type; guide
                // drafts use the ListBean type from the guide package.
                com.talrovel.beautyhouse.ui.main.zhuangxiuzhinan.bean.ListBean decoration_guideBean = zhiNanAdapter.getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putInt("ID", decoration_guideBean.getId());
                Launcher.openActivity(CaoGaoXiangActivity.this, FaBuWenZhangActivity.class, bundle);
            }
        });
    }

    @Override
    public void onEmpty(Object tag) {

    }

    @Override
    public void onError(Object tag, String errorMsg) {

    }

    /**
     * Runs on every resume, so the draft list is fetched again after returning from an editor or
     * from login. With no user, it shows the not-logged-in message, starts login and returns
     * before showLoading, so no request is sent.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (UserHelper.getUser() == null) {
            showMsg(getString(R.string.nologin));
            LoginUtils.login(this);
            return;
        }

        showLoading();

        RequestParams params = new RequestParams("https://server.example/api/member/DarftList");
        if (UserHelper.getUser() != null) {
            params.addParameter("token", UserHelper.getUser().token);
        }
        // Only page 1 with a page size of 50 is requested, and nothing here asks for later pages,
        // so at most the first 50 results are fetched.
        params.addParameter("page", 1);
        params.addParameter("pagesize", 50);
        CL.e(TAG, "params:" + params.getUri());
        XHttp.get(params, CaoGaoXiangResponse.class, new RequestCallBack<CaoGaoXiangResponse>() {
            @Override
            public void onSuccess(CaoGaoXiangResponse result) {
                // The response can arrive after the page has started finishing; returning here
                // avoids touching views or toasting for a closing screen.
                if (isFinishing()) {
                    return;
                }
                // Status 1 means success and the data is rendered. Status 8 hands off to the
                // login-timeout handling. Any other status shows the server's info text and leaves
                // the lists as they were.
                if (result.status == 1) {
                    date2View(result.data);
                } else if (result.status == 8) {
                    LoginUtils.loginTimeOut();
                } else {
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

            // Closes the loading indicator opened by showLoading before the request, unless the
            // page is already finishing.
            @Override
            public void onFinish() {
                if (isFinishing()) {
                    return;
                }
                dismissLoading();
            }
        }, "https://server.example/api/member/DarftList");
    }

    private void showMsg(String msg) {
        ToastUtil.showMessage(mContext, msg);
    }



    /**
     * Renders a draft response into the four sections. A null response returns at once and leaves
     * whatever was shown before. Each null list is replaced by an empty one, so the size() logging
     * and replaceData still work, and replaceData then clears that section. Example: if whole_list
     * holds 2 drafts and the other three lists are null, only the whole-house header is shown, its
     * adapter gets the 2 items, the other adapters are emptied, and nodata_ll is hidden.
     */
    private void date2View(CaoGaoXiangData caoGaoXiangData) {
        if (caoGaoXiangData == null) {
            return;
        }
        List<ListBean> whole_listBeans = caoGaoXiangData.whole_list;
        if (whole_listBeans == null) whole_listBeans = new ArrayList<>();
        // Each section header is shown when its list has items and hidden when it is empty.
        if (!RuleUtils.isEmptyList(whole_listBeans)) {
            zhengwu_tv.setVisibility(View.VISIBLE);
        } else {
            zhengwu_tv.setVisibility(View.GONE);
        }
        CL.e(TAG, "whole_listBeans的长度:" + whole_listBeans.size());
        zhengWuAdapter.replaceData(whole_listBeans);

        List<com.talrovel.beautyhouse.ui.main.zhuangxiuriji.bean.ListBean> decoration_diaryBeans = caoGaoXiangData.decoration_diary;
        if (decoration_diaryBeans == null) decoration_diaryBeans = new ArrayList<>();
        if (!RuleUtils.isEmptyList(decoration_diaryBeans)) {
            riji_tv.setVisibility(View.VISIBLE);
        } else {
            riji_tv.setVisibility(View.GONE);
        }
        CL.e(TAG, "decoration_diaryBeans的长度:" + decoration_diaryBeans.size());
        riJiAdapter.replaceData(decoration_diaryBeans);

        // Video drafts feed one shared section; the click handler later splits them by their type
        // field.
        List<VideoBean> videoBeans = caoGaoXiangData.video;
        if (videoBeans == null) videoBeans = new ArrayList<>();
        if (!RuleUtils.isEmptyList(videoBeans)) {
            shipin_tv.setVisibility(View.VISIBLE);
        } else {
            shipin_tv.setVisibility(View.GONE);
        }
        shiPinAdapter.replaceData(videoBeans);

        // Guide drafts use the guide package's ListBean, which differs from the whole-house
        // ListBean used above.
        List<com.talrovel.beautyhouse.ui.main.zhuangxiuzhinan.bean.ListBean> decoration_guideBeans = caoGaoXiangData.decoration_guide;
        if (decoration_guideBeans == null) decoration_guideBeans = new ArrayList<>();
        if (!RuleUtils.isEmptyList(decoration_guideBeans)) {
            zhinan_tv.setVisibility(View.VISIBLE);
        } else {
            zhinan_tv.setVisibility(View.GONE);
        }
        zhiNanAdapter.replaceData(decoration_guideBeans);

        // The empty notice shows only when RuleUtils.isEmptyList holds for all four lists and is
        // hidden otherwise.
        if (RuleUtils.isEmptyList(whole_listBeans) && RuleUtils.isEmptyList(decoration_diaryBeans)
                && RuleUtils.isEmptyList(videoBeans) && RuleUtils.isEmptyList(decoration_guideBeans)) {
            nodata_ll.setVisibility(View.VISIBLE);
        } else {
            nodata_ll.setVisibility(View.GONE);
        }

    }
}
