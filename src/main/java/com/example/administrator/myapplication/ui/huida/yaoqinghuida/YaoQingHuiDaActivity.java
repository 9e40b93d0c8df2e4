/*
 * Shows a two-tab screen of designers who can be invited to answer one topic, whose id comes from
 * the "ID" intent extra. Each tab title goes through setType, which sends one of two GET requests
 * with the user token and topic id. Either request fills the same YaoQingAdapter, or shows an
 * empty or network-error view that reloads the first tab when tapped. Designer-list rows are
 * converted into YaoQingHuiDaData so both tabs can feed that adapter. Tapping an item child sends
 * an invitation if the row is not yet invited, and a success marks that row as invited in place.
 */
package com.example.administrator.myapplication.ui.huida.yaoqinghuida;

import android.content.Context;
import android.graphics.Color;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.administrator.myapplication.R;
import com.example.administrator.myapplication.jiaohuServices.JiaoHuResultCallBack;
import com.example.administrator.myapplication.jiaohuServices.YaoQingHuiDaHepler;
import com.example.administrator.myapplication.ui.designer.bean.Data;
import com.example.administrator.myapplication.ui.designer.bean.DesignerResponse;
import com.example.administrator.myapplication.ui.designer.bean.ListBean;
import com.example.administrator.myapplication.ui.huida.yaoqinghuida.adapter.YaoQingAdapter;
import com.example.administrator.myapplication.ui.huida.yaoqinghuida.bean.YaoQingHuiDaData;
import com.example.administrator.myapplication.ui.huida.yaoqinghuida.bean.YaoQingHuiDaResponse;
import com.example.administrator.myapplication.user.UserHelper;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.privarex.library.base.http.FailedReason;
import com.privarex.library.base.http.RequestCallBack;
import com.privarex.library.base.http.XHttp;
import com.privarex.library.base.mvp.BaseActivity;
import com.privarex.library.base.mvp.BasePresenter;
import com.privarex.library.base.utils.CL;
import com.privarex.library.base.utils.RuleUtils;
import com.privarex.library.base.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;

public class YaoQingHuiDaActivity extends BaseActivity {

    /**
     * Used only as the log tag when a tab is selected.
     */
    private String TAG = YaoQingHuiDaActivity.class.getSimpleName();
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tablyout)
    TabLayout tablyout;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Tab titles in tab order; index 0 is the default tab and is what the retry views reload.
     */
    ArrayList<String> titles = new ArrayList<String>();
    /**
     * Topic id, sent as topic_id with both list requests and with each invitation; it is read in
     * initVariable, so that must run before setType is first called.
     */
    int id;
    YaoQingAdapter yaoQingAdapter;
    /**
     * Inflated once in initView and handed to the adapter as its empty view whenever a list comes
     * back empty.
     */
    private View notDataView;
    /**
     * Inflated once in initView and used as the adapter's empty view after a failed request.
     */
    private View errorView;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .titleBar(R.id.top_ll)//单独指定titlebar所在的view
                .navigationBarColorInt(Color.WHITE)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarDarkIcon(true, 0.2f)
                .init();
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.ac_yaoqinghuida;
    }

    @Override
    public void onError(Object data, String errorMsg) {

    }

    @Override
    public void onEmpty(Object data) {

    }

    @Override
    public void initVariable() {
        // Bundle.getInt yields 0 when there is no "ID" entry, so requests would then go out with
        // topic_id 0.
        id = getIntent().getExtras().getInt("ID");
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
        titles.add("设计师");
        titles.add("关注");
        for (String item : titles) {
            addTab(item);
        }
        // The tab strip is cast to a LinearLayout so that a divider is drawn between the two tab
        // views, inset by 50 pixels.
        LinearLayout linearLayout = (LinearLayout) tablyout.getChildAt(0);
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        linearLayout.setDividerDrawable(ContextCompat.getDrawable(this, R.drawable.divider));
        linearLayout.setDividerPadding(50);
        tablyout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The selected look comes from setting the custom view's selected state, and
                // routing uses the title text, so renaming a title changes which list setType
                // loads.
                TextView textView = (TextView) tab.getCustomView().findViewById(R.id.item_title_tv);
                CL.e(TAG, "选中变色了" + textView.getText());
                textView.setSelected(true);
                tab.getCustomView().findViewById(R.id.item_bottom_tv).setSelected(true);
                // The text decides the request: "关注" loads the attention list and any other title
                // loads the designers.
                setType(textView.getText().toString());

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.getCustomView().findViewById(R.id.item_title_tv).setSelected(false);
                tab.getCustomView().findViewById(R.id.item_bottom_tv).setSelected(false);
            }

            // Reselecting the current tab does nothing, so tapping it again does not reload.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        //处理默认值
        tablyout.getTabAt(0).getCustomView().findViewById(R.id.item_title_tv).setSelected(true);
        // The first tab was already selected when it was added, before this listener existed, so
        // its selected look is set by hand; its list is loaded by the setType call at the end of
        // initView.
        tablyout.getTabAt(0).getCustomView().findViewById(R.id.item_bottom_tv).setSelected(true);
        yaoQingAdapter = new YaoQingAdapter();
        recycleview.setLayoutManager(new LinearLayoutManager(this));
        recycleview.setAdapter(yaoQingAdapter);
        yaoQingAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                //邀请
                YaoQingHuiDaData item = yaoQingAdapter.getData().get(position);
                // Only the exact string "0" counts as not invited; "1", any other value or null
                // shows the already-invited toast and sends no request.
                if (item != null && "0".equals(item.getIs_invited())) {
                    YaoQingHuiDaHepler.yaoQingHuiDa(YaoQingHuiDaActivity.this, id, item.getDesigner_uid(), new JiaoHuResultCallBack() {
                        @Override
                        public void jiaohuOK(String msg) {
                            showMsg(msg);
                            // On success only the matching row is updated, so the list is not
                            // fetched again.
                            setState(item.getDesigner_uid());
                        }

                        @Override
                        public void jiaohuFaild(String msg) {
                            showMsg(msg);
                        }
                    });
                } else {
                    showMsg("已邀请");
                }
            }
        });
        // The parent is passed only to get layout params, and false keeps the view detached until
        // the adapter takes it as its empty view.
        notDataView = getLayoutInflater().inflate(R.layout.base_nodata, (ViewGroup) recycleview.getParent(), false);
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A retry reloads the first tab, whichever tab is currently selected.
                setType(titles.get(0));
            }
        });
        errorView = getLayoutInflater().inflate(R.layout.base_networkerror, (ViewGroup) recycleview.getParent(), false);
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setType(titles.get(0));
            }
        });
        setType(titles.get(0));
    }

    /**
     * Scans the rows in order and stops at the first one whose designer_uid equals md. It sets
     * that row's is_invited to "1" and redraws only that row; if no row matches, nothing changes.
     * For example, md 42 found at position 3 redraws row 3 only.
     */
    private void setState(int md) {
        for (int i = 0; i < yaoQingAdapter.getData().size(); i++) {
            YaoQingHuiDaData item = yaoQingAdapter.getData().get(i);
            if (item.getDesigner_uid() == md) {
                item.setIs_invited("1");
                yaoQingAdapter.notifyItemChanged(i);
                return;
            }
        }
    }

    private void showMsg(String msg) {
        ToastUtil.showMessage(this, msg);
    }

    @Override
    public void initData() {

    }

    public void addTab(String title) {
        // The view is inflated from mContext, which the base activity holds.
        View view = getTabView(mContext, title);
        tablyout.addTab(tablyout.newTab().setCustomView(view));
    }

    public static View getTabView(Context mContext, String title) {
        // Inflated with no parent because the tab wraps it, and only the title is filled in; the
        // bottom indicator view comes from the layout itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.designer_tab_item, null);
        final TextView textView = (TextView) view.findViewById(R.id.item_title_tv);
        textView.setText(title);
        return view;
    }

    /**
     * 根据标签标题加载对应列表
     *
     * @param position 标签标题
     */
    private void setType(String position) {
        //设计师、关注
        if (position.equals("关注")) {
            //关注
            getGuanZhuList();
        } else {//设计师
            // This branch covers every title except "关注", including the first-tab retries.
            getDesignerList();
        }
    }

    /**
     * 设计师
     */
    private void getDesignerList() {
        String DESIGNER_LIST = "https://api.example/api/member/designerList";
        RequestParams params = new RequestParams(DESIGNER_LIST);
        // UserHelper.getUser() is dereferenced directly, so a signed-in user is required before
        // this screen loads.
        params.addParameter("token", UserHelper.getUser().token);
        params.addParameter("topic_id", id);
        // The matching dismissLoading call is in onFinish.
        showLoading();
        XHttp.get(params, DesignerResponse.class, new RequestCallBack<DesignerResponse>() {
            @Override
            public void onSuccess(DesignerResponse response) {
                // Stops adapter updates once the activity is closing.
                if (isFinishing()) {
                    return;
                }
                // If status is not 1 or data is null, the adapter is left as it was, so the
                // previous tab's rows stay on screen.
                if (response.status == 1) {
                    Data data = response.getData();
                    if (data != null) {
                        // An empty list clears the rows first, so the empty view shows in place of
                        // stale items.
                        if (RuleUtils.isEmptyList(data.getList())) {
                            //空布局
                            yaoQingAdapter.replaceData(new ArrayList<YaoQingHuiDaData>());
                            yaoQingAdapter.setEmptyView(notDataView);
                        } else {
                            // Designer entries are copied into YaoQingHuiDaData so that both tabs
                            // share one adapter and row type.
                            List<YaoQingHuiDaData> newData = new ArrayList<>();
                            for (ListBean item : data.getList()) {
                                YaoQingHuiDaData data1 = new YaoQingHuiDaData();
                                data1.setAvatar(item.getAvatar());
                                // The designer's id, cast to int, fills both designer_uid and id;
                                // setState later matches rows on designer_uid.
                                data1.setDesigner_uid((int) item.getId());
                                data1.setId((int) item.getId());
                                data1.setUser_nickname(item.getUser_nickname());
                                data1.setIs_invited(item.getIs_invited());
                                newData.add(data1);
                            }
                            yaoQingAdapter.replaceData(newData);
                        }
                    }
                }
            }

            @Override
            public void onError(FailedReason reason, String message) {
                if (isFinishing()) {
                    return;
                }
                // On failure the rows are cleared so that the error view is shown, and tapping it
                // reloads the first tab.
                yaoQingAdapter.replaceData(new ArrayList<YaoQingHuiDaData>());
                yaoQingAdapter.setEmptyView(errorView);
            }

            @Override
            public void onFinish() {
                dismissLoading();
            }
        }, DESIGNER_LIST);
    }

    /**
     * 关注
     */
    private void getGuanZhuList() {
        String GUAN_ZHU_LIST = "https://api.example/api/member/attentionList";
        RequestParams params = new RequestParams(GUAN_ZHU_LIST);
        params.addParameter("token", UserHelper.getUser().token);
        params.addParameter("topic_id", id);
        showLoading();
        // This endpoint already returns YaoQingHuiDaData rows, so they go into the adapter without
        // any mapping.
        XHttp.get(params, YaoQingHuiDaResponse.class, new RequestCallBack<YaoQingHuiDaResponse>() {
            @Override
            public void onSuccess(YaoQingHuiDaResponse response) {
                if (isFinishing()) {
                    return;
                }
                // As with the designer list, a status other than 1 leaves the current rows
                // untouched.
                if (response.status == 1) {
                    if (!RuleUtils.isEmptyList(response.getData())) {
                        yaoQingAdapter.replaceData(response.getData());
                    } else {
                        //空布局
                        yaoQingAdapter.replaceData(new ArrayList<YaoQingHuiDaData>());
                        yaoQingAdapter.setEmptyView(notDataView);
                    }
                }
            }

            @Override
            public void onError(FailedReason reason, String message) {
                if (isFinishing()) {
                    return;
                }
                // On failure the rows are cleared so that the error view is shown.
                yaoQingAdapter.replaceData(new ArrayList<YaoQingHuiDaData>());
                yaoQingAdapter.setEmptyView(errorView);
            }

            @Override
            public void onFinish() {
                dismissLoading();
            }
        }, GUAN_ZHU_LIST);
    }
}
