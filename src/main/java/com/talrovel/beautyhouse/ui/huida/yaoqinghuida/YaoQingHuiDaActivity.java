/*
 * Lets the user invite designers to answer a topic whose id arrives in the launching intent. Two
 * tabs pick the data source: the first loads a designer list and maps each entry into
 * YaoQingHuiDaData, the second loads a list already in that shape, and both fill one shared
 * YaoQingAdapter. Tapping an item child on a row not yet invited sends an invitation through
 * YaoQingHuiDaHepler and, on success, marks that row invited in place. Request callbacks compare
 * the currently selected tab and drop results meant for the other tab. The empty and error views
 * reload whichever tab is selected.
 */
package com.talrovel.beautyhouse.ui.huida.yaoqinghuida;

import android.content.Context;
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
import com.gyf.immersionbar.ImmersionBar;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.jiaohuServices.JiaoHuResultCallBack;
import com.talrovel.beautyhouse.jiaohuServices.YaoQingHuiDaHepler;
import com.talrovel.beautyhouse.ui.designer.bean.Data;
import com.talrovel.beautyhouse.ui.designer.bean.DesignerResponse;
import com.talrovel.beautyhouse.ui.designer.bean.ListBean;
import com.talrovel.beautyhouse.ui.huida.yaoqinghuida.adapter.YaoQingAdapter;
import com.talrovel.beautyhouse.ui.huida.yaoqinghuida.bean.YaoQingHuiDaData;
import com.talrovel.beautyhouse.ui.huida.yaoqinghuida.bean.YaoQingHuiDaResponse;
import com.talrovel.beautyhouse.user.UserHelper;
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
    private String TAG = YaoQingHuiDaActivity.class.getSimpleName();
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tablyout)
    TabLayout tablyout;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;

    /**
     * Topic id from the "ID" extra; sent as topic_id with both list requests and passed with each
     * invitation.
     */
    int id;
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.ac_yaoqinghuida;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // top_ll is handed to ImmersionBar as the title bar so it clears the status bar; the white
        // navigation bar gets dark icons to stay visible.
        ImmersionBar.with(this)
                .titleBar(R.id.top_ll)
                .navigationBarColorInt(0xFFFFFFFF)
                .statusBarDarkFont(true, 0.2f)//状态栏字体是深色，不写默认为亮色
                .navigationBarDarkIcon(true, 0.2f)//导航栏图标是深色，不写默认为亮色
                .init();
    }

    @Override
    public void initVariable() {
        // Throws NullPointerException if the intent has no extras; a missing "ID" key gives 0.
        id = getIntent().getExtras().getInt("ID");
    }

    @Override
    public void initView() {
        setSupportActionBar(toolbar);

        // The base activity's mTopBar is hidden, and the layout's own toolbar serves as the action
        // bar instead.
        mTopBar.setVisibility(View.GONE);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Titles double as load keys: setType compares the title text. This order ties tab 0 to
        // the designer list and tab 1 to the second list, and the position checks in the request
        // callbacks rely on that.
        titles.add("设计师");
        titles.add("关注");

        for (String tabTitle : titles) {
            addTab(tabTitle);
        }
        //修改tabLayout的间隔
        LinearLayout linearLayout = (LinearLayout) tablyout.getChildAt(0);
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        linearLayout.setDividerDrawable(ContextCompat.getDrawable(this, R.drawable.divider));
        linearLayout.setDividerPadding(50);
        tablyout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // getCustomView is non-null because addTab gives every tab a custom view.
                TextView textView = (TextView) tab.getCustomView().findViewById(R.id.item_title_tv);
                CL.e(TAG, "选中变色了" + textView.getText());
                textView.setSelected(true);
                tab.getCustomView().findViewById(R.id.item_bottom_tv).setSelected(true);
                setType(textView.getText().toString());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.getCustomView().findViewById(R.id.item_title_tv).setSelected(false);
                tab.getCustomView().findViewById(R.id.item_bottom_tv).setSelected(false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Tab 0 became selected when it was added, before the listener existed, so its selected
        // state has to be set by hand here.
        tablyout.getTabAt(0).getCustomView().findViewById(R.id.item_title_tv).setSelected(true);
        tablyout.getTabAt(0).getCustomView().findViewById(R.id.item_bottom_tv).setSelected(true);

        yaoQingAdapter = new YaoQingAdapter();
        recycleview.setLayoutManager(new LinearLayoutManager(this));
        recycleview.setAdapter(yaoQingAdapter);


        yaoQingAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                final YaoQingHuiDaData yaoQingHuiDaData = yaoQingAdapter.getData().get(position);
                // Only rows whose is_invited is "0" send an invitation; any other value, null
                // included, just shows the already-invited message.
                if (yaoQingHuiDaData != null && "0".equals(yaoQingHuiDaData.getIs_invited())) {
                    YaoQingHuiDaHepler.yaoQingHuiDa(YaoQingHuiDaActivity.this, id, yaoQingHuiDaData.getDesigner_uid(), new JiaoHuResultCallBack() {
                        @Override
                        public void jiaohuOK(String toastStr) {
                            showMsg(toastStr);
                            // The matching row is updated locally instead of reloading the whole
                            // list.
                            setState(yaoQingHuiDaData.getDesigner_uid());
                        }

                        @Override
                        public void jiaohuFaild(String faildStr) {
                            showMsg(faildStr);
                        }
                    });
                } else {
                    showMsg("已邀请");
                }
            }
        });

        // Inflated against the RecyclerView's parent without being attached. The adapter shows it
        // when a list comes back empty, and tapping it reloads the selected tab.
        notDataView = getLayoutInflater().inflate(R.layout.base_nodata, (ViewGroup) recycleview.getParent(), false);
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setType(titles.get(tablyout.getSelectedTabPosition()));
            }
        });

        errorView = getLayoutInflater().inflate(R.layout.base_networkerror, (ViewGroup) recycleview.getParent(), false);

        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setType(titles.get(tablyout.getSelectedTabPosition()));
            }
        });

        // Initial load for the first tab.
        setType(titles.get(0));
    }

    /**
     * Scans for the first row whose designer_uid equals the argument, sets is_invited to "1",
     * refreshes only that row and stops. With uids [5, 9, 9], setState(9) updates index 1 only.
     * The parameter is a designer uid, not the topic id field it shadows.
     */
    private void setState(int id) {
        for (int i = 0; i < yaoQingAdapter.getData().size(); i++) {
            YaoQingHuiDaData yaoQingHuiDaData = yaoQingAdapter.getData().get(i);
            if (yaoQingHuiDaData.getDesigner_uid() == id) {
                yaoQingHuiDaData.setIs_invited("1");
                yaoQingAdapter.notifyItemChanged(i);
                return;
            }
        }
    }

    private void showMsg(String s) {
        ToastUtil.showMessage(YaoQingHuiDaActivity.this, s);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onEmpty(Object tag) {

    }

    @Override
    public void onError(Object tag, String errorMsg) {

    }

    ArrayList<String> titles = new ArrayList<>();

    public void addTab(String tab) {
        View tabView = getTabView(YaoQingHuiDaActivity.this.mContext, tab);
        tablyout.addTab(tablyout.newTab().setCustomView(tabView));
    }

    /**
     * Any title other than the second one routes to the designer list.
     */
    private void setType(String type) {
        if (type.equals("关注")) {
            getGuanZhuList();
        } else {
            getDesignerList();
        }
    }

    public static View getTabView(Context context, String text) {
        // 设置view动态布局
        View view = LayoutInflater.from(context).inflate(R.layout.designer_tab_item, null);
        TextView title_tv = view.findViewById(R.id.item_title_tv);
        title_tv.setText(text);
        return view;
    }

    YaoQingAdapter yaoQingAdapter;
    private View notDataView;
    private View errorView;

    private void getDesignerList() {

        RequestParams x = new RequestParams("https://server.example/api/member/designerList");

        // The token is added only when a user is logged in; the request is sent either way.
        if (UserHelper.getUser() != null) {
            x.addParameter("token", UserHelper.getUser().token);
        }
        x.addParameter("topic_id", id);
        showLoading();
        XHttp.get(x, DesignerResponse.class, new RequestCallBack<DesignerResponse>() {
            @Override
            public void onSuccess(DesignerResponse designerResponse) {
                // The user may have switched tabs while the request was in flight. Dropping the
                // result keeps the shared adapter showing only the selected tab's list.
                if (isFinishing() || tablyout.getSelectedTabPosition() != 0) return;

                if (designerResponse.status == 1) {
                    Data designerList = designerResponse.getData();
                    // A null data block, like a status other than 1, leaves the adapter unchanged.
                    if (designerList == null) return;
                    if (RuleUtils.isEmptyList(designerList.getList())) {

                        // The list is cleared so rows from the other tab do not stay behind the
                        // empty view.
                        yaoQingAdapter.replaceData(new ArrayList<YaoQingHuiDaData>());
                        yaoQingAdapter.setEmptyView(notDataView);
                    } else {
                        List<YaoQingHuiDaData> dataList = new ArrayList<>();
                        for (ListBean bean : designerList.getList()) {
                            YaoQingHuiDaData yaoQingHuiDaData = new YaoQingHuiDaData();
                            yaoQingHuiDaData.setAvatar(bean.getAvatar());
                            // The entry id is cast to int and stored as both designer_uid and id;
                            // setState matches on designer_uid. A value outside int range would
                            // keep only its low 32 bits.
                            yaoQingHuiDaData.setDesigner_uid((int) bean.getId());
                            yaoQingHuiDaData.setId((int) bean.getId());
                            yaoQingHuiDaData.setUser_nickname(bean.getUser_nickname());
                            // is_invited is copied as given, so the "0" check in the click handler
                            // depends on the server's value.
                            yaoQingHuiDaData.setIs_invited(bean.getIs_invited());
                            dataList.add(yaoQingHuiDaData);
                        }
                        yaoQingAdapter.replaceData(dataList);
                    }
                }
            }

            @Override
            public void onError(FailedReason failedReason, String s) {
                if (isFinishing() || tablyout.getSelectedTabPosition() != 0) return;
                // Clears the rows and shows the error view, whose tap retries the selected tab.
                yaoQingAdapter.replaceData(new ArrayList<YaoQingHuiDaData>());
                yaoQingAdapter.setEmptyView(errorView);
            }

            @Override
            public void onFinish() {
                // Not behind the tab check, so the loading shown before the request is dismissed
                // even when a stale result is dropped.
                dismissLoading();
            }
        }, "https://server.example/api/member/designerList");


    }

    /**
     * 获取我关注的设计师列表
     */
    private void getGuanZhuList() {
        // Same parameters as the designer request, but the response data is already a list of
        // YaoQingHuiDaData and goes straight to the adapter.
        RequestParams x = new RequestParams("https://server.example/api/member/attentionList");

        if (UserHelper.getUser() != null) {
            x.addParameter("token", UserHelper.getUser().token);
        }
        x.addParameter("topic_id", id);

        showLoading();
        XHttp.get(x, YaoQingHuiDaResponse.class, new RequestCallBack<YaoQingHuiDaResponse>() {
            @Override
            public void onSuccess(YaoQingHuiDaResponse designerResponse) {
                // Guards with position 1, matching where the second title sits in titles.
                if (isFinishing() || tablyout.getSelectedTabPosition() != 1) return;
                if (designerResponse.status == 1) {
                    if (!RuleUtils.isEmptyList(designerResponse.getData())) {
                        yaoQingAdapter.replaceData(designerResponse.getData());
                    } else {
                        yaoQingAdapter.replaceData(new ArrayList<YaoQingHuiDaData>());
                        yaoQingAdapter.setEmptyView(notDataView);
                    }
                }
            }

            @Override
            public void onError(FailedReason failedReason, String s) {
                // On failure the rows are cleared and the error view is shown, whose tap retries
                // the selected tab.
                if (isFinishing() || tablyout.getSelectedTabPosition() != 1) return;
                yaoQingAdapter.replaceData(new ArrayList<YaoQingHuiDaData>());
                yaoQingAdapter.setEmptyView(errorView);
            }

            @Override
            public void onFinish() {
                dismissLoading();
            }
        }, "https://server.example/api/member/attentionList");
    }

}
