/*
 * Lists the items the presenter fetches for the current user's ID in a pull-to-refresh list, and
 * lets the user select rows and delete them. The setup hooks give the presenter the user ID, wire
 * up the toolbar, refresh layout and adapter, and then start an automatic refresh. The presenter
 * answers through refreshData, loadMoreData or loadError. The static isEdit flag, flipped by the
 * toolbar's right text, decides whether the adapter shows row checkboxes. Each row's check flag
 * lives on its data bean and drives both the select-all box and the delete request, and a
 * successful delete calls initData to reload the list.
 */
package com.talrovel.beautyhouse.ui.me.my.new_cailiaoshang;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.base.NoDataBaseResponse;
import com.talrovel.beautyhouse.ui.main.shangpinyanxuan.bean.ShangPinTuanGouBean;
import com.talrovel.beautyhouse.ui.main.shangpinyanxuan.contract.ShangPinYanXuanTuanGouContract;
import com.talrovel.beautyhouse.ui.main.shangpinyanxuan.fragment.ShangPinYanXuanTuanGouPresenter;
import com.talrovel.beautyhouse.ui.me.fabutuangou.FaBuTuanGouActivity;
import com.talrovel.beautyhouse.ui.me.my.new_cailiaoshang.adapter.MyTuanGouAdapter;
import com.talrovel.beautyhouse.user.LoginUtils;
import com.talrovel.beautyhouse.user.UserHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.privarex.library.base.bean.Event;
import com.privarex.library.base.http.FailedReason;
import com.privarex.library.base.http.RequestCallBack;
import com.privarex.library.base.http.XHttp;
import com.privarex.library.base.mvp.BaseActivity;
import com.privarex.library.base.utils.CL;
import com.privarex.library.base.utils.Launcher;
import com.privarex.library.base.utils.RuleUtils;
import com.privarex.library.base.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;

/**
 * //我的团购
 */
public class MyTuanGouActivity extends BaseActivity<ShangPinYanXuanTuanGouPresenter> implements ShangPinYanXuanTuanGouContract.View {


    @BindView(R.id.toolbar_right_tv)
    TextView toolbarRightTv;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Created in initView; its data list is the only store of the loaded rows and of each row's
     * check flag.
     */
    MyTuanGouAdapter myTuanGouAdapter;

    /**
     * Inflated once in initView and set as the adapter's empty view when a refresh comes back
     * empty or a request fails; tapping either view starts a new refresh.
     */
    private View notDataView;
    private View errorView;
    private String TAG = MyTuanGouActivity.class.getSimpleName();
    /**
     * Read by MyTuanGouAdapter on every bind to decide whether row checkboxes show. It is static,
     * so one value is shared by every instance of this screen; each screen starts out of edit mode
     * (initVariable).
     */
    public static boolean isEdit = false;//是否编辑

    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.delete_tv)
    TextView deleteTv;
    @BindView(R.id.bianji_ll)
    LinearLayout bianjiLl;

    @Override
    protected ShangPinYanXuanTuanGouPresenter createPresenter() {
        return new ShangPinYanXuanTuanGouPresenter(this);
    }


    @Override
    public int getLayoutResId() {
        return R.layout.ac_mypic;
    }

    @Override
    public void initImmersionBar() {

    }

    @Override
    protected boolean regEvent() {
        return true;
    }

    @Override
    public void onEventBus(Event event) {
        super.onEventBus(event);
    }

    @Override
    public void initVariable() {
        isEdit = false;
        // The user's userID string is parsed as a long, so a non-numeric value throws
        // NumberFormatException here.
        presenter.setID(Long.parseLong(UserHelper.getUser().userID));
    }

    @Override
    public void initView() {
        toolbar.setTitle("我的团购");
        setSupportActionBar(toolbar);
        // mTopBar comes from BaseActivity; it is hidden so the layout's own toolbar, installed as
        // the action bar just above, is the only bar shown.
        mTopBar.setVisibility(View.GONE);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toolbarRightTv.setVisibility(View.VISIBLE);
        // Both callbacks only ask the presenter; the layout's spinners stop when refreshData,
        // loadMoreData or loadError later call finishRefresh or finishLoadMore.
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                presenter.loadMoreData(1);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.refreshData();
            }
        });
        myTuanGouAdapter = new MyTuanGouAdapter();
        recycleview.setLayoutManager(new LinearLayoutManager(mContext));
        recycleview.setAdapter(myTuanGouAdapter);
        //滚动的时候停止加载图片
        recycleview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Glide requests are paused while the list is dragged or settling and resumed on idle,
            // so image loads for rows that scroll past are deferred; any other state leaves
            // requests as they are.
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        Glide.with(recycleview.getContext()).resumeRequests();
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        Glide.with(recycleview.getContext()).pauseRequests();
                        break;
                }
            }
        });
        myTuanGouAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The tapped row's ID is passed to FaBuTuanGouActivity under the key "ID".
                bundle.putString("ID", myTuanGouAdapter.getData().get(position).getId());
                Launcher.openActivity(MyTuanGouActivity.this, FaBuTuanGouActivity.class, bundle);
            }
        });
        myTuanGouAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter registers child clicks for both add_btn and checkbox_tv, and this
                // listener does not check which view fired, so a tap on either one flips the row's
                // check flag; notifyItemChanged rebinds only that row to redraw its box.
                if (myTuanGouAdapter.getData().get(position).isCheck()) {
                    myTuanGouAdapter.getData().get(position).setCheck(false);
                } else {
                    myTuanGouAdapter.getData().get(position).setCheck(true);
                }
                myTuanGouAdapter.notifyItemChanged(position);
            }
        });
        // The parent is passed with attachToRoot false, so layout params resolve against the
        // list's container without adding the view; the adapter attaches it once it is set as the
        // empty view.
        notDataView = getLayoutInflater().inflate(R.layout.base_nodata, (ViewGroup) recycleview.getParent(), false);
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                smartRefreshLayout.autoRefresh();
            }
        });
        errorView = getLayoutInflater().inflate(R.layout.base_networkerror, (ViewGroup) recycleview.getParent(), false);
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                smartRefreshLayout.autoRefresh();
            }
        });
        // Select-all copies the new state to every loaded row through setState.
        checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                CL.e(TAG, "buttonView===" + isChecked);
                if (isChecked) {
                    buttonView.setChecked(true);
                    setState(true);
                } else {
                    buttonView.setChecked(false);
                    setState(false);
                }
            }
        });
    }

    @Override
    public void initData() {
        // autoRefresh shows the refresh header and fires onRefresh, so both the first load and
        // each reload after a delete go through presenter.refreshData.
        smartRefreshLayout.autoRefresh();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void onEmpty(Object tag) {

    }

    @Override
    public void onError(Object tag, String errorMsg) {

    }

    @Override
    public void refreshData(List<ShangPinTuanGouBean.DataBean> dataList) {
        smartRefreshLayout.finishRefresh(true);
        // A refresh replaces the data and never appends to it. An empty result (as RuleUtils
        // judges it) swaps in an empty list and shows notDataView; otherwise the new page becomes
        // the adapter's whole data.
        if (RuleUtils.isEmptyList(dataList)) {
            List<ShangPinTuanGouBean.DataBean> list = new ArrayList<>();
            myTuanGouAdapter.replaceData(list);
            myTuanGouAdapter.setEmptyView(notDataView);
        } else {
            myTuanGouAdapter.replaceData(dataList);
        }
    }

    @Override
    public void loadMoreData(List<ShangPinTuanGouBean.DataBean> dataList) {
        smartRefreshLayout.finishLoadMore(true);
        // An empty page appends nothing and leaves the list as it is; the load-more footer is
        // closed first in either case.
        List<ShangPinTuanGouBean.DataBean> list = RuleUtils.isEmptyList(dataList) ? new ArrayList<ShangPinTuanGouBean.DataBean>() : dataList;
        myTuanGouAdapter.addData(list);
    }

    @Override
    public void loadError(String s) {
        ToastUtil.showMessage(this, s);
        // Both spinners are closed because the error may answer either a refresh or a load-more.
        myTuanGouAdapter.setEmptyView(errorView);
        smartRefreshLayout.finishRefresh(true);
        smartRefreshLayout.finishLoadMore(true);
    }

    @OnClick({R.id.toolbar_right_tv, R.id.delete_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_right_tv:
                // Each tap flips the shared static flag and shows or hides the bottom bar;
                // notifyDataSetChanged makes every visible row rebind, so the adapter re-reads
                // isEdit. Row check flags are kept across toggles.
                if (isEdit) {
                    //完成
                    toolbarRightTv.setText("编辑");
                    isEdit = false;
                    bianjiLl.setVisibility(View.GONE);
                    myTuanGouAdapter.notifyDataSetChanged();
                } else {
                    //编辑
                    toolbarRightTv.setText("完成");
                    isEdit = true;
                    bianjiLl.setVisibility(View.VISIBLE);
                    myTuanGouAdapter.notifyDataSetChanged();

                }
                break;
            case R.id.delete_tv:
                // isSelect scans the rows and stops at the first checked one; with none checked,
                // no request is sent.
                if (!isSelect()) {
                    showMsg("还未选择");
                } else {
                    StringBuilder stringBuilder = new StringBuilder();
                    for (ShangPinTuanGouBean.DataBean listBean : myTuanGouAdapter.getData()) {
                        if (listBean.isCheck()) {
                            stringBuilder.append("" + listBean.getId());
                            stringBuilder.append(",");
                        }
                    }
                    // Checked IDs are joined with a trailing comma, which is cut off here: for
                    // checked rows 12 and 30 the builder holds "12,30," and ids becomes "12,30".
                    // isSelect has already ensured that at least one ID was appended.
                    String ids = stringBuilder.toString().substring(0, stringBuilder.toString().length() - 1);
                    RequestParams params = new RequestParams("https://api.example/api/Member/deleteGroupBuying");
                    // The user's token and the comma-separated IDs go out in a single POST, so all
                    // checked rows are sent together.
                    params.addParameter("token", UserHelper.getUser().token);
                    params.addParameter("id", ids);
                    XHttp.post(params, NoDataBaseResponse.class, new RequestCallBack<NoDataBaseResponse>() {

                        @Override
                        public void onSuccess(NoDataBaseResponse result) {
                            // Status 1 reloads the list and shows the server message. Status 8
                            // goes to the login-timeout flow. Any other status, and any request
                            // error, shows the returned message.
                            if (result.status == 1) {
                                initData();
                                showMsg(result.info);
                            } else if (result.status == 8) {
                                LoginUtils.loginTimeOut();
                            } else {
                                showMsg(result.info);
                            }
                        }

                        @Override
                        public void onError(FailedReason reason, String errorInfo) {
                            showMsg(errorInfo);
                        }

                        @Override
                        public void onFinish() {

                        }
                    });
                }

                break;
        }
    }

    private void showMsg(String msg) {
        ToastUtil.showMessage(mContext, msg);
    }

    /**
     * Sets the same check flag on every loaded row and rebinds all of them; with no data it only
     * triggers an empty redraw.
     */
    private void setState(boolean trueorfalse) {
        for (ShangPinTuanGouBean.DataBean listBean : myTuanGouAdapter.getData()) {
            listBean.setCheck(trueorfalse);
        }
        myTuanGouAdapter.notifyDataSetChanged();
    }

    private boolean isSelect() {
        for (ShangPinTuanGouBean.DataBean listBean : myTuanGouAdapter.getData()) {
            if (listBean.isCheck()) {
                return true;
            }
        }
        return false;
    }
}
