/*
 * Lists the user's bookkeeping entries grouped by first-level type, with the overall total at the
 * top. Loading goes through the presenter, which reports back in showData. A load starts at
 * startup when a user is logged in, when a LoginEvent arrives, and when a JiYiBiActivity started
 * from here returns RESULT_OK. Each group row holds its own nested list of entries, and a tap
 * there opens JiYiBiActivity with that entry's id, while the add button opens it with an empty id.
 * The right toolbar area opens a share dialog, and activity results are also passed to the share
 * library.
 */
package com.talrovel.beautyhouse.ui.main.jizhangben;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gyf.immersionbar.ImmersionBar;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.event.LoginEvent;
import com.talrovel.beautyhouse.ui.loginandregister.LoginActivity;
import com.talrovel.beautyhouse.ui.main.jizhangben.bean.JiZhangBenResponse;
import com.talrovel.beautyhouse.ui.main.jizhangben.contract.JiZhangBenContract;
import com.talrovel.beautyhouse.user.LoginUtils;
import com.talrovel.beautyhouse.user.UserHelper;
import com.talrovel.beautyhouse.view.Share_DialogView;
import com.umeng.socialize.UMShareAPI;
import com.privarex.library.base.bean.Event;
import com.privarex.library.base.mvp.BaseActivity;
import com.privarex.library.base.utils.CL;
import com.privarex.library.base.utils.DensityUtil;
import com.privarex.library.base.utils.Launcher;
import com.privarex.library.base.utils.RuleUtils;
import com.privarex.library.base.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：记账本
 */
public class JiZhangBenActivity extends BaseActivity<JiZhangBenPresenter> implements JiZhangBenContract.View {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.jiyibi_btn)
    Button jiyibi_btn;
    @BindView(R.id.total_money_tv)
    TextView total_money_tv;
    @BindView(R.id.jizhangben_rv)
    RecyclerView jizhangben_rv;

    /**
     * Outer adapter for the grouped rows. Each group row builds an inner ItemAdapter when it is
     * bound.
     */
    Adapter adapter;
    /**
     * Placeholder the adapter shows when the list is empty. It is inflated once in initView.
     */
    View notDataView;
    private String TAG = JiZhangBenActivity.class.getSimpleName();

    @Override
    public int getLayoutResId() {
        return R.layout.ac_jizhangben;
    }

    @Override
    protected JiZhangBenPresenter createPresenter() {
        return new JiZhangBenPresenter();
    }

    @Override
    protected boolean regEvent() {
        // Returning true opts in to events, which onEventBus below handles.
        return true;
    }

    @Override
    public void onEventBus(Event event) {
        super.onEventBus(event);
        // Null events are skipped. Only a LoginEvent triggers a reload, so entries appear once the
        // user has signed in.
        if (event==null) return;
        if (event instanceof LoginEvent){
            presenter.getData();
        }
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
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
        mTopBar.setVisibility(View.GONE);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        jiyibi_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a logged-in user, the button sends the user to log in instead of opening
                // the form.
                if (UserHelper.getUser() == null) {
                    ToastUtil.showMessage(JiZhangBenActivity.this, R.string.nologin);
                    LoginUtils.login(JiZhangBenActivity.this);
                } else {
                    Intent intent = new Intent(JiZhangBenActivity.this, JiYiBiActivity.class);
                    // An empty ID is passed here, whereas tapping an entry in a group passes that
                    // entry's id. It is started for a result so onActivityResult can reload the
                    // list.
                    intent.putExtra("ID","");
                    startActivityForResult(intent,REQUESTCODE);
                }
            }
        });
        jizhangben_rv.setLayoutManager(new LinearLayoutManager(jizhangben_rv.getContext()));
        adapter = new Adapter();
        jizhangben_rv.setAdapter(adapter);
        // The parent is passed only for layout parameters. With attachToRoot false, the view stays
        // detached until the adapter uses it as its empty view.
        notDataView = getLayoutInflater().inflate(R.layout.base_nodata, (ViewGroup) jizhangben_rv.getParent(), false);
    }

    @Override
    public void initData() {
        // When no user is logged in, this shows a toast and opens the login screen instead of
        // loading. If a LoginEvent later arrives, onEventBus loads the list.
        if (UserHelper.getUser() == null) {
            showMessage(getContext().getString(R.string.nologin));
            Launcher.openActivity(this, LoginActivity.class);
        } else {
            presenter.getData();
        }
    }

    @Override
    public void onEmpty(Object tag) {

    }

    @Override
    public void onError(Object tag, String errorMsg) {

    }

    @Override
    public void showData(JiZhangBenResponse.DataBean dataBean) {
        // A null bean is handed to onEmpty and leaves the current views unchanged.
        if (dataBean == null) {
            onEmpty("暂无数据");
            return;
        }
        String Total_money = dataBean.getTotal_money();
        // A null or empty total is shown as 0.
        total_money_tv.setText(TextUtils.isEmpty(Total_money) ? "0" : Total_money);
        List<JiZhangBenResponse.DataBean.ListBean> listBeans = dataBean.getList();
        if (!RuleUtils.isEmptyList(listBeans)) {
            adapter.replaceData(listBeans);
        } else {
            // Replacing with an empty list clears rows left from an earlier load before the empty
            // view is set.
            adapter.replaceData(new ArrayList<>());
            adapter.setEmptyView(notDataView);
        }
    }

    @Override
    public void showMessage(String msg) {
        ToastUtil.showMessage(this, ""+msg);
    }

    /**
     * 一级类型
     */
    class Adapter extends BaseQuickAdapter<JiZhangBenResponse.DataBean.ListBean, BaseViewHolder> {

        public Adapter() {
            super(R.layout.item_jizhangben);
        }

        @Override
        protected void convert(BaseViewHolder helper, JiZhangBenResponse.DataBean.ListBean item) {
            ImageView positionImg = helper.getView(R.id.postion_iv);
            /*一级类型名称*/
            helper.setText(R.id.item_weekend_tv, item.getCat_name_one());
            /*合计*/
            helper.setText(R.id.tv_one_pric, "￥" + item.getOne_money());
            // A fresh inner adapter is made on every bind, so a recycled group row never shows
            // another group's entries.
            ItemAdapter itemAdapter = new ItemAdapter();
            RecyclerView recyclerView = helper.getView(R.id.item_rv);
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
            recyclerView.setAdapter(itemAdapter);
            List<JiZhangBenResponse.DataBean.ListBean.TallyListBean> twoListBeans = item.getTally_list();
            // With no entries, the new inner adapter stays empty.
            if (!RuleUtils.isEmptyList(twoListBeans)) {
                itemAdapter.replaceData(twoListBeans);
            }
            TextView left_line_tv = helper.getView(R.id.left_line_tv);
            ViewGroup.LayoutParams lp = left_line_tv.getLayoutParams();
            // 50 dp per second-level row plus one for the header row. For 3 records the line is
            // 50 × 4 = 200 dp, converted to pixels. It is set on every bind, so a recycled row
            // with no records does not keep an earlier row's height.
            lp.height = DensityUtil.dip2px(50f) * ((RuleUtils.isEmptyList(twoListBeans) ? 0 : twoListBeans.size()) + 1);
            left_line_tv.setLayoutParams(lp);
            itemAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = new Intent(JiZhangBenActivity.this,JiYiBiActivity.class);
                    // The position comes from the inner list, which shows this group's tally list,
                    // so it picks the tapped entry's id.
                    intent.putExtra("ID",item.getTally_list().get(position).getId());
                    startActivityForResult(intent,REQUESTCODE);
                }
            });
        }
    }


    /**
     * 二级类型
     */
    class ItemAdapter extends BaseQuickAdapter<JiZhangBenResponse.DataBean.ListBean.TallyListBean, BaseViewHolder> {

        public ItemAdapter() {
            super(R.layout.item_jizhangben_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, JiZhangBenResponse.DataBean.ListBean.TallyListBean item) {
            ImageView headImg = helper.getView(R.id.item_headimg_iv);
            helper.setText(R.id.item_name, "" + item.getCat_name_second());
            helper.setText(R.id.tv_time, "" + item.getBrand());
            helper.setText(R.id.item_money, "" + item.getMoney());
        }
    }

    @OnClick(R.id.right_fl)
    public void onViewClicked() {
        // The dialog is created on the first tap and reused afterwards.
        if (share_dialogView == null) {
            share_dialogView = new Share_DialogView(this, new Share_DialogView.onClickLister() {
                @Override
                public void onClick_wx() {
                }

                @Override
                public void onClick_pengyouquan() {
                }

                @Override
                public void onClick_wb() {
                }

                @Override
                public void onClick_qq() {
                }
            }, true, true);
        }
        share_dialogView.show();
    }

    /**
     * Request code shared by both launches of JiYiBiActivity and matched in onActivityResult.
     */
    private static final int REQUESTCODE = 136;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        CL.e(TAG, "requestCode===" + requestCode + ",resultCode===" + resultCode);
        // Only a RESULT_OK return from those launches reloads. Any other result leaves the list as
        // it is.
        if(requestCode == REQUESTCODE && resultCode == Activity.RESULT_OK) {
            presenter.getData();
        }
        // Every result, matching or not, is also forwarded to UMShareAPI.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

    }

    /**
     * Created lazily by onViewClicked, and null until the first share tap.
     */
    Share_DialogView share_dialogView;
}
