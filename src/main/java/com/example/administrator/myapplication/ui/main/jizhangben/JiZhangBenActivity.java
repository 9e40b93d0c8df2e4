/*
 * Shows the signed-in user's expense ledger: a total amount and a list of dated groups, each with
 * its own nested list of categorized entries. initData, a LoginEvent from the event bus and a
 * successful return from JiYiBiActivity all call presenter.getData, whose result comes back
 * through showData. showData fills the total text and hands the groups to Adapter, whose rows each
 * build an ItemAdapter for their entries and size a vertical timeline to match. A signed-out user
 * is sent to login both on start and when tapping the add button, and the share area opens a
 * reusable share dialog.
 */
package com.example.administrator.myapplication.ui.main.jizhangben;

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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.myapplication.R;
import com.example.administrator.myapplication.event.LoginEvent;
import com.example.administrator.myapplication.ui.loginandregister.LoginActivity;
import com.example.administrator.myapplication.ui.main.jizhangben.bean.DataBean;
import com.example.administrator.myapplication.ui.main.jizhangben.bean.ListBean;
import com.example.administrator.myapplication.ui.main.jizhangben.bean.TwoListBean;
import com.example.administrator.myapplication.ui.main.jizhangben.contract.JiZhangBenContract;
import com.example.administrator.myapplication.user.LoginUtils;
import com.example.administrator.myapplication.user.UserHelper;
import com.example.administrator.myapplication.view.Share_DialogView;
import com.gyf.immersionbar.ImmersionBar;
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

public class JiZhangBenActivity extends BaseActivity<JiZhangBenPresenter> implements JiZhangBenContract.View {

    private String TAG = JiZhangBenActivity.class.getSimpleName();
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.total_money_tv)
    TextView total_money_tv;
    @BindView(R.id.jizhangben_rv)
    RecyclerView jizhangben_rv;
    @BindView(R.id.jiyibi_btn)
    Button jiyibi_btn;
    /**
     * Request code for JiYiBiActivity; onActivityResult matches it to decide whether to refetch,
     * since the same callback also receives share results.
     */
    private static final int REQUESTCODE = 0x88;

    @Override
    protected boolean regEvent() {
        return true;
    }

    @Override
    public void onEventBus(Event event) {
        // Any LoginEvent reloads the ledger, so a user who signs in from the login screen opened
        // by initData or the add button sees their data without reopening this screen.
        super.onEventBus(event);
        if (event == null)
            return;

        if (event instanceof LoginEvent) {
            presenter.getData();
        }
    }

    @Override
    protected JiZhangBenPresenter createPresenter() {
        return new JiZhangBenPresenter();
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
    public int getLayoutResId() {
        return R.layout.ac_jizhangben;
    }

    @Override
    public void initVariable() {

    }

    @Override
    public void initView() {
        // The custom toolbar replaces the base top bar, which is hidden, and its up arrow just
        // finishes the activity.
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
            public void onClick(View view) {

                // Adding an entry needs a user; without one the user is told and sent to login,
                // and if a LoginEvent arrives later, onEventBus reloads the list.
                if (UserHelper.getUser() == null) {
                    ToastUtil.showMessage(JiZhangBenActivity.this, R.string.nologin);
                    LoginUtils.login(JiZhangBenActivity.this);
                    return;
                }
                Intent intent = new Intent(JiZhangBenActivity.this, JiYiBiActivity.class);
                // Started for a result so that onActivityResult can reload the ledger when that
                // screen returns RESULT_OK.
                startActivityForResult(intent, REQUESTCODE);
            }
        });

        jizhangben_rv.setLayoutManager(new LinearLayoutManager(jizhangben_rv.getContext()));
        adapter = new Adapter();
        jizhangben_rv.setAdapter(adapter);
        // The empty-state view is inflated against the list's parent for matching layout params
        // but not attached; showData hands it to the adapter only when there are no groups.
        notDataView = getLayoutInflater().inflate(R.layout.base_nodata, (ViewGroup) jizhangben_rv.getParent(), false);

    }

    @Override
    public void initData() {

        // Without a user the presenter is not called, since getData reads the user's token; the
        // list stays empty until a LoginEvent triggers getData.
        if (UserHelper.getUser() == null) {
            showMessage(getContext().getString(R.string.nologin));
            Launcher.openActivity(this, LoginActivity.class);
            return;
        }
        presenter.getData();
    }

    Adapter adapter;
    View notDataView;

    @Override
    public void showData(DataBean data) {
        // A null response goes to onEmpty, whose body is empty, so the screen keeps whatever it
        // showed before.
        if (data == null) {
            onEmpty("暂无数据");
            return;
        }
        String total_money = data.getTotal_money();
        // A null or empty total shows as 0 instead of a blank field.
        total_money_tv.setText(TextUtils.isEmpty(total_money)?"0":total_money);

        List<ListBean> list = data.getList();
        if (!RuleUtils.isEmptyList(list)) {
            adapter.replaceData(list);
        } else {
            // An empty or null group list still replaces the rows with an empty list rather than
            // leaving the previous ones, then the no-data view is shown.
            adapter.replaceData(new ArrayList<ListBean>());
            adapter.setEmptyView(notDataView);
        }
    }

    @Override
    public void onError(Object tip, String message) {

    }

    @Override
    public void onEmpty(Object tip) {

    }

    @Override
    public void showMessage(String message) {
        // Prefixing with an empty string turns a null message into the text null instead of
        // throwing.
        ToastUtil.showMessage(this, "" + message);
    }

    @OnClick(R.id.right_fl)
    public void onViewClicked() {

        // The dialog is created on the first click and reused afterwards; its four share callbacks
        // have empty bodies.
        if (null == share_dialogView) {
            share_dialogView = new Share_DialogView(this, new Share_DialogView.onClickLister() {
                @Override
                public void onClick_qq() {

                }

                @Override
                public void onClick_wx() {

                }

                @Override
                public void onClick_pengyouquan() {

                }

                @Override
                public void onClick_wb() {

                }
            }, true, true);
        }
        share_dialogView.show();
    }

    Share_DialogView share_dialogView;

    /**
     * Binds one dated group per row: a marker icon, a date and weekday header, a nested list of
     * its entries, and a timeline line sized to fit them.
     */
    class Adapter extends BaseQuickAdapter<ListBean, BaseViewHolder> {

        public Adapter() {
            super(R.layout.item_jizhangben);
        }

        @Override
        protected void convert(BaseViewHolder helper, ListBean item) {

            // The first entry gets its own marker icon
            ImageView postion_iv = helper.getView(R.id.postion_iv);
            // The adapter position is read at bind time, so only the row at position 0 gets the
            // first-marker icon and every other row the second.
            if (helper.getAdapterPosition() == 0) {
                postion_iv.setBackgroundResource(R.mipmap.ic_jizhangben_first);
            } else {
                postion_iv.setBackgroundResource(R.mipmap.ic_jizhangben_second);
            }

            helper.setText(R.id.item_weekend_tv, item.getOrder_date() + " " + item.getWeekend());

            // A new ItemAdapter is built on every bind, so a recycled row never shows entries from
            // the group it held before; with an empty or null sub-list the nested list stays
            // empty.
            ItemAdapter adapter = new ItemAdapter();
            RecyclerView item_rv = helper.getView(R.id.item_rv);
            item_rv.setLayoutManager(new LinearLayoutManager(item_rv.getContext()));
            item_rv.setAdapter(adapter);

            List<TwoListBean> list = item.getList();

            if (!RuleUtils.isEmptyList(list)) {
                adapter.replaceData(list);
            }

            // Stretch the left timeline to cover the header and all sub-items
            TextView left_line_tv = helper.getView(R.id.left_line_tv);
            // The tag caches the first LayoutParams this view had, and every later bind edits that
            // same object. Because of this, a view that was once the first row and is recycled to
            // another position goes back to those params instead of keeping the 20dp top margin
            // set below.
            if (left_line_tv.getTag() == null) {
                left_line_tv.setTag(left_line_tv.getLayoutParams());
            }
            ViewGroup.LayoutParams layoutParams3 = (ViewGroup.LayoutParams) left_line_tv.getTag();
            int size = RuleUtils.isEmptyList(list) ? 0 : list.size();
            // Height is 50dp per entry plus 50dp for the header; for example, 3 entries give (3 +
            // 1) × 50dp = 200dp, converted to pixels.
            layoutParams3.height = (DensityUtil.dip2px(50) * (size + 1));
            left_line_tv.setLayoutParams(layoutParams3);

            // The first row's line starts 20dp lower and 2.5dp in from the left; the new
            // RelativeLayout.LayoutParams copies the height just set, so only the margins change.
            if (helper.getAdapterPosition() == 0) {
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(left_line_tv.getLayoutParams());
                params.setMargins(DensityUtil.dip2px(2.5f), DensityUtil.dip2px(20), 0, 0);
                left_line_tv.setLayoutParams(params);

            }

        }
    }

    /**
     * Binds one entry: an icon chosen by its first-level category, its second-level category name
     * and its amount.
     */
    class ItemAdapter extends BaseQuickAdapter<TwoListBean, BaseViewHolder> {
        public ItemAdapter() {
            super(R.layout.item_jizhangben_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, TwoListBean item) {
            ImageView item_headimg_iv = helper.getView(R.id.item_headimg_iv);
            // Only five category labels have an icon; any other label loads nothing into the
            // image.
            switch (item.getCat_name_one()) {
                case "材料费":
                    Glide.with(item_headimg_iv.getContext()).load(R.mipmap.jiyibi_cailiaofei_select).into(item_headimg_iv);
                    break;
                case "家居费":
                    Glide.with(item_headimg_iv.getContext()).load(R.mipmap.jiyibi_jiadjufei_select).into(item_headimg_iv);
                    break;
                case "家电费":
                    Glide.with(item_headimg_iv.getContext()).load(R.mipmap.jiyibi_jiadianfei_select).into(item_headimg_iv);
                    break;
                case "装饰费":
                    Glide.with(item_headimg_iv.getContext()).load(R.mipmap.jiyibi_zhuangshifei_select).into(item_headimg_iv);
                    break;
                case "施工费":
                    Glide.with(item_headimg_iv.getContext()).load(R.mipmap.jiyibi_shigongfei_select).into(item_headimg_iv);
                    break;
            }

            // Empty-string concatenation shows a null field as the text null and turns the amount
            // into text whatever its type.
            helper.setText(R.id.item_name, "" + item.getCat_name_second());
            helper.setText(R.id.item_money, "" + item.getMoney());
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        CL.e(TAG, "requestCode===" + requestCode + ",resultCode===" + resultCode);
        // Only a RESULT_OK return from the add-entry screen reloads; a cancelled return or another
        // request code leaves the list as it is.
        if (REQUESTCODE == requestCode && RESULT_OK == resultCode) {
            presenter.getData();
        }
        // Every result, whatever its request code, is also passed to the share SDK, so it can
        // handle results of share flows started from the dialog.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
