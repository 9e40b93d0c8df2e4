/*
 * Shows the signed-in user's browsing history as a list grouped by day and lets the user clear it.
 * initView wires the toolbar, the RecyclerView with its KanGuoDeAdapter, and an empty-state view.
 * initData then fetches the records, and date2View buckets them into one ZhengLiHouDeListData per
 * formatted date for the adapter. The clear button asks for confirmation and calls delete, which
 * reruns initData on success; each network callback first checks isFinishing.
 */
package com.talrovel.beautyhouse.ui.me.wokanguode;

import android.content.DialogInterface;
import android.graphics.Color;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.base.NoDataBaseResponse;
import com.talrovel.beautyhouse.ui.me.wokanguode.adapter.KanGuoDeAdapter;
import com.talrovel.beautyhouse.ui.me.wokanguode.bean.WoKanGuoDeData;
import com.talrovel.beautyhouse.ui.me.wokanguode.bean.WoKanGuoDeListBean;
import com.talrovel.beautyhouse.ui.me.wokanguode.bean.WoKanGuoDeResponse;
import com.talrovel.beautyhouse.ui.me.wokanguode.bean.ZhengLiHouDeListData;
import com.talrovel.beautyhouse.user.LoginUtils;
import com.talrovel.beautyhouse.user.UserHelper;
import com.privarex.library.base.http.FailedReason;
import com.privarex.library.base.http.RequestCallBack;
import com.privarex.library.base.http.XHttp;
import com.privarex.library.base.mvp.BaseActivity;
import com.privarex.library.base.mvp.BasePresenter;
import com.privarex.library.base.utils.CL;
import com.privarex.library.base.utils.DateUtils;
import com.privarex.library.base.utils.RuleUtils;
import com.privarex.library.base.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;

public class WoKanGuoDeActivity extends BaseActivity {

    @BindView(R.id.recycleview)
    RecyclerView recycleview;

    @BindView(R.id.toolbar)
    Toolbar toolbar;


    private String TAG = WoKanGuoDeActivity.class.getSimpleName();

    @Override
    protected BasePresenter createPresenter() {
        // No presenter; every request is made directly from this activity.
        return null;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.ac_wokanguode;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).titleBar(R.id.top_ll).navigationBarColorInt(Color.WHITE).statusBarDarkFont(true, 0.2f)
                .navigationBarDarkIcon(true, 0.2f)
                .keyboardEnable(true)
                .init();
    }

    @Override
    public void initVariable() {

    }

    KanGuoDeAdapter kanGuoDeAdapter;
    View notDataView;

    @Override
    public void initView() {
        setSupportActionBar(toolbar);
        // The base activity's own top bar is hidden because this screen uses its Toolbar as the
        // action bar.
        mTopBar.setVisibility(View.GONE);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        kanGuoDeAdapter = new KanGuoDeAdapter();
        recycleview.setLayoutManager(new LinearLayoutManager(this));
        recycleview.setAdapter(kanGuoDeAdapter);

        // Inflated against the RecyclerView's parent with attachToRoot false, so it gets proper
        // layout params without joining the hierarchy; date2View later hands it to the adapter as
        // the empty view.
        notDataView = getLayoutInflater().inflate(R.layout.base_nodata, (ViewGroup) recycleview.getParent(), false);
    }

    @Override
    public void initData() {
        // Without a user there is no token to send, so the request is skipped and the login flow
        // starts instead.
        if(UserHelper.getUser()==null){
            showMsg(getString(R.string.nologin));
            LoginUtils.login(this);
            return;
        }
        showLoading();
        RequestParams params = new RequestParams("https://app.example/api/member/browseRecord");
        if (UserHelper.getUser() != null) {
            params.addParameter("token", UserHelper.getUser().token);
        }
        // Only the first page, of up to 50 records, is requested; nothing here loads further
        // pages.
        params.addParameter("page", 1);
        params.addParameter("pagesize", 50);

        CL.e(TAG, "params:" + params.toString());
        XHttp.get(params, WoKanGuoDeResponse.class, new RequestCallBack<WoKanGuoDeResponse>() {
            @Override
            public void onSuccess(WoKanGuoDeResponse result) {
                // Skips all handling once the activity is finishing, so no toast or view update
                // targets a closing screen.
                if (isFinishing()) return;
                // 1 成功，8 登录超时
                if (result.status == 1) {
                    date2View(result.getData());
                } else if (result.status == 8) {
                    LoginUtils.loginTimeOut();
                } else {
                    showMsg(result.info);
                }
            }

            @Override
            public void onError(FailedReason reason, String errorInfo) {
                if (isFinishing()) return;
                //未请求到，常见于网络异常
                showMsg(errorInfo);

            }

            @Override
            public void onFinish() {
                if (isFinishing()) return;
                dismissLoading();
            }
        }, "https://app.example/api/member/browseRecord");
    }

    /**
     * Linear search over the groups built so far for one whose date string equals data. It returns
     * that group's index, or -1 when this is the first record of that day, so grouping n records
     * costs up to n squared comparisons.
     */
    private int isContinu(String data) {
        for (int i = 0; i < zhengLiHouDeListDataList.size(); i++) {
            if (zhengLiHouDeListDataList.get(i).getData().equals(data))
                return i;
        }
        return -1;
    }

    /**
     * Rebuilt on every date2View call. Groups follow the order in which each day's first record
     * arrives, and records keep that order inside their group.
     */
    List<ZhengLiHouDeListData> zhengLiHouDeListDataList = new ArrayList<>();

    private void showMsg(String msg) {
        ToastUtil.showMessage(mContext, msg);
    }

    private void date2View(WoKanGuoDeData woKanGuoDeData) {
        if (woKanGuoDeData == null) {
            return;
        }
        // Cleared first so that a reload, such as the one after delete, does not append to the
        // previous groups.
        zhengLiHouDeListDataList.clear();
        List<WoKanGuoDeListBean> woKanGuoDeListBeanList = woKanGuoDeData.getList();
        // When RuleUtils reports the list empty, an empty data set is swapped in and notDataView
        // is shown.
        if (RuleUtils.isEmptyList(woKanGuoDeListBeanList)) {
            kanGuoDeAdapter.replaceData(new ArrayList<>());
            kanGuoDeAdapter.setEmptyView(notDataView);
            return;
        }
        CL.e(TAG, "我看过的有多少个数据:" + woKanGuoDeListBeanList.size());

        for (WoKanGuoDeListBean woKanGuoDeListBean : woKanGuoDeListBeanList) {
            // dateline is turned into text, parsed as seconds and multiplied by 1000 to get
            // milliseconds, so 1700000000 becomes 1700000000000. Records share a group only when
            // formatDate yields the same string. Non-numeric text makes parseLong throw
            // NumberFormatException.
            String data = DateUtils.formatDate(Long.parseLong(woKanGuoDeListBean.getDateline() + "") * 1000);
            int continu = isContinu(data);
            if (continu != -1) {//同一天，加入已有分组
                zhengLiHouDeListDataList.get(continu).getList().add(woKanGuoDeListBean);
            } else {//新的一天，新建分组
                List<WoKanGuoDeListBean> nodefinelist = new ArrayList<>();
                nodefinelist.add(woKanGuoDeListBean);
                ZhengLiHouDeListData nodefinelistdata = new ZhengLiHouDeListData();
                nodefinelistdata.setData(data);
                nodefinelistdata.setList(nodefinelist);
                zhengLiHouDeListDataList.add(nodefinelistdata);
            }
        }

        // Falls back to the empty view if no groups were built; otherwise the grouped list goes to
        // the adapter.
        if (RuleUtils.isEmptyList(zhengLiHouDeListDataList)) {
            kanGuoDeAdapter.replaceData(new ArrayList<>());
            kanGuoDeAdapter.setEmptyView(notDataView);
        } else
            kanGuoDeAdapter.replaceData(zhengLiHouDeListDataList);
    }

    @Override
    public void onEmpty(Object requestCode) {

    }

    @Override
    public void onError(Object requestCode, String errorCode) {

    }

    /**
     * Kept as a field so the positive-button handler can reach the dialog it belongs to and
     * dismiss it.
     */
    private AlertDialog alertDialog;

    @OnClick(R.id.menu_delete)
    public void click() {
        alertDialog = new AlertDialog.Builder(this)
                .setTitle("退出提示")
                .setMessage("确定要清空记录吗?")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // delete shows the loading indicator and starts the clear request; the
                        // dialog is dismissed as soon as delete returns.
                        delete();
                        if (null != alertDialog) {
                            alertDialog.dismiss();
                        }
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).create();
        alertDialog.show();
    }

    /**
     * Asks the server to clear all browse records for the current token. Unlike initData, it does
     * not stop when no user is signed in; in that case the request is sent without a token.
     */
    private void delete() {
        showLoading();
        RequestParams params = new RequestParams("https://app.example/api/member/deletebrowseRecord");
        if (UserHelper.getUser() != null) {
            params.addParameter("token", UserHelper.getUser().token);
        }
        XHttp.get(params, NoDataBaseResponse.class, new RequestCallBack<NoDataBaseResponse>() {
            @Override
            public void onSuccess(NoDataBaseResponse result) {
                if (isFinishing()) return;
                if (result.status == 1) {
                    showMsg("删除成功");
                    // On success the list is reloaded through initData rather than cleared
                    // locally, so the screen shows what the server still holds.
                    initData();
                } else if (result.status == 8) {
                    LoginUtils.loginTimeOut();
                } else {
                    showMsg(result.info);
                }
            }

            @Override
            public void onError(FailedReason reason, String errorInfo) {
                if (!isFinishing()) {
                    showMsg(errorInfo);
                }
            }

            @Override
            public void onFinish() {
                if (isFinishing()) return;
                dismissLoading();
            }
        }, "https://app.example/api/member/deletebrowseRecord");
    }
}
