/*
 * Shows the user's browse history as groups of records that share the same formatted date, and
 * lets the user clear it. initView wires the toolbar and adapter and inflates an empty-state view.
 * initData fetches the first page of records with the user's token and passes them to date2View.
 * date2View rebuilds zhengLiHouDeListDataList, looking up each record's group with isContinu, and
 * hands the groups to the adapter. Tapping right_fl opens a confirmation dialog. Confirming calls
 * delete, and a successful delete runs initData again to reload the list.
 */
package com.example.administrator.myapplication.ui.me.wokanguode;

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

import com.example.administrator.myapplication.R;
import com.example.administrator.myapplication.base.NoDataBaseResponse;
import com.example.administrator.myapplication.ui.me.wokanguode.adapter.KanGuoDeAdapter;
import com.example.administrator.myapplication.ui.me.wokanguode.bean.WoKanGuoDeData;
import com.example.administrator.myapplication.ui.me.wokanguode.bean.WoKanGuoDeListBean;
import com.example.administrator.myapplication.ui.me.wokanguode.bean.WoKanGuoDeResponse;
import com.example.administrator.myapplication.ui.me.wokanguode.bean.ZhengLiHouDeListData;
import com.example.administrator.myapplication.user.LoginUtils;
import com.example.administrator.myapplication.user.UserHelper;
import com.gyf.immersionbar.ImmersionBar;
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

//我看过的帖子或者问题
public class WoKanGuoDeActivity extends BaseActivity {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;

    /**
     * Log tag for the CL.e calls in this class.
     */
    private String TAG = WoKanGuoDeActivity.class.getSimpleName();
    /**
     * Each row of this adapter is one date group, not a single record.
     */
    KanGuoDeAdapter kanGuoDeAdapter;

    /**
     * Empty-state view, inflated once in initView and set on the adapter whenever there is nothing
     * to show.
     */
    View notDataView;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Besides the same bar styling as other screens, keyboardEnable(true) lets ImmersionBar
        // adjust the layout when the soft keyboard opens.
        ImmersionBar.with(this).
                titleBar(R.id.top_ll).
                navigationBarColorInt(Color.WHITE).
                statusBarDarkFont(true, 0.2f).
                navigationBarDarkIcon(true, 0.2f).
                keyboardEnable(true).
                init();
    }

    /**
     * No presenter, so this activity sends its requests and updates its views itself.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.ac_wokanguode;
    }

    @Override
    public void initVariable() {

    }

    @Override
    public void initView() {

        setSupportActionBar(toolbar);//将toolbar与ActionBar关联,把ToolBar当做ActionBar,不能直接使用ToolBar
        mTopBar.setVisibility(View.GONE);
        // Valid only after setSupportActionBar above, which makes the toolbar the action bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);//给左上角图标的左边加上一个返回的图标
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WoKanGuoDeActivity.this.finish();
            }
        });

        kanGuoDeAdapter = new KanGuoDeAdapter();
        recycleview.setLayoutManager(new LinearLayoutManager(this));
        recycleview.setAdapter(kanGuoDeAdapter);

        // recycleview's parent supplies the layout params, but false keeps the view detached until
        // the adapter shows it as the empty view.
        notDataView = getLayoutInflater().inflate(R.layout.base_nodata, (ViewGroup) recycleview.getParent(), false);
    }

    @Override
    public void initData() {
        // Without a user, no request is sent and no loading indicator is shown. The user only gets
        // a toast and the login screen.
        if (UserHelper.getUser() == null) {
            showMsg(getString(R.string.nologin));
            LoginUtils.login(WoKanGuoDeActivity.this);
            return;
        }
        // Paired with dismissLoading in onFinish below.
        showLoading();
        RequestParams params = new RequestParams("https://sp.example/api/member/browseRecord");
        params.addParameter("token", UserHelper.getUser().token);
        // Asks only for page 1 with up to 50 records. No further pages are requested anywhere in
        // this class.
        params.addParameter("page", 1);
        params.addParameter("pagesize", 50);
        CL.e(TAG,"params:"+params.toString());
        XHttp.get(params, WoKanGuoDeResponse.class, new RequestCallBack<WoKanGuoDeResponse>() {
            @Override
            public void onSuccess(WoKanGuoDeResponse response) {
                if (!isFinishing()) {
                    // Status 1 fills the list, status 8 goes to LoginUtils.loginTimeOut, and any
                    // other status shows the server's info text.
                    if (response.status == 1) {
                        date2View(response.getData());
                    } else if (response.status == 8) {
                        LoginUtils.loginTimeOut();
                    } else {
                        showMsg(response.info);
                    }
                }
            }

            @Override
            public void onError(FailedReason reason, String errStr) {
                if (!isFinishing()) {
                    showMsg(errStr);
                }
            }

            @Override
            public void onFinish() {
                // Hides the loading indicator opened in initData, unless the activity is already
                // finishing.
                if (!isFinishing()) {
                    dismissLoading();
                }
            }
        }, "https://sp.example/api/member/browseRecord");
    }

    /**
     * 判断日期是否有数据
     *
     * @param time 格式化后的日期
     * @return 下标，没有则返回 -1
     */
    private int isContinu(String time) {
        // Compares each group's getData() date string with time, from first to last, and returns
        // the first match. For groups ["A","B"], looking up "B" returns 1 and looking up "C"
        // returns -1.
        for (int i = 0; i < zhengLiHouDeListDataList.size(); i++) {
            if (zhengLiHouDeListDataList.get(i).getData().equals(time)) {//如果这一天的数据有值了，直接返回这个下标
                return i;
            }
        }
        return -1;//没有存储数
    }


    /**
     * Shows the message as a toast, with mContext as its context.
     */
    private void showMsg(String msg) {
        ToastUtil.showMessage(mContext, msg);
    }

    /**
     * Groups built by date2View, in the order their dates first appear. The list is reused and
     * rebuilt on every load.
     */
    List<ZhengLiHouDeListData> zhengLiHouDeListDataList = new ArrayList<>();
    private void date2View(WoKanGuoDeData data) {
        // A null data object returns without touching the adapter, so the rows from the previous
        // load stay on screen.
        if (data == null) {
            return;
        }
        // Cleared first so that a reload, such as the one after delete, does not add records to
        // groups left from the last load.
        zhengLiHouDeListDataList.clear();
        List<WoKanGuoDeListBean> listBeans = data.getList();
        // An empty record list clears the rows and shows notDataView in their place.
        if (RuleUtils.isEmptyList(listBeans)) {
            kanGuoDeAdapter.replaceData(new ArrayList<ZhengLiHouDeListData>());
            kanGuoDeAdapter.setEmptyView(notDataView);
            return;
        }
        CL.e(TAG,"我看过的有多少个数据:"+listBeans.size());

        //整理日期，现将这个数据和日期转换，整理好之后，再去赋值
        for (WoKanGuoDeListBean listBean : listBeans) {
            // dateline is in seconds. It is turned into a string, parsed as a long and multiplied
            // by 1000 for formatDate, so a dateline of 1000 becomes 1000000 ms. A non-numeric
            // dateline throws NumberFormatException.
            String data1 = DateUtils.formatDate(Long.parseLong(listBean.getDateline()+"")*1000L);
            int i = isContinu(data1);
            // Records whose dates format to [X, Y, X] give two groups. X holds the first and third
            // records and Y holds the second.
            if (i != -1) {//如果这一天的数据有值了，直接添加进去
                zhengLiHouDeListDataList.get(i).getList().add(listBean);
            } else {//如果这一天的数据没有值，需要新建
                List<WoKanGuoDeListBean> listBeans1 = new ArrayList<>();
                listBeans1.add(listBean);
                ZhengLiHouDeListData zhengLiHouDeListData = new ZhengLiHouDeListData();
                zhengLiHouDeListData.setData(data1);
                zhengLiHouDeListData.setList(listBeans1);
                zhengLiHouDeListDataList.add(zhengLiHouDeListData);
            }
        }

        if (RuleUtils.isEmptyList(zhengLiHouDeListDataList)) {
            kanGuoDeAdapter.replaceData(new ArrayList<ZhengLiHouDeListData>());
            kanGuoDeAdapter.setEmptyView(notDataView);
        } else {
            kanGuoDeAdapter.replaceData(zhengLiHouDeListDataList);
        }


    }

    /**
     * Kept in a field so that the positive button's listener can dismiss the dialog it belongs to.
     */
    private AlertDialog alertDialog;

    /**
     * Called through the view binding when right_fl is clicked. It only asks for confirmation, and
     * the request is sent from the positive button.
     */
    @OnClick(R.id.right_fl)
    public void click() {
        alertDialog = new AlertDialog.Builder(this)
                .setTitle("退出提示")
                .setMessage("确定要清空记录吗?")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // delete sends its request and returns at once, so the dialog is dismissed
                        // while the request is still running.
                        delete();
                        if (alertDialog != null) {
                            alertDialog.dismiss();
                        }
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                    }
                }).create();
        alertDialog.show();
    }

    /**
     * Asks the server to clear the token's whole browse history. On status 1 it shows a toast and
     * calls initData, so the list reloads from the server. Status 8 and the other statuses are
     * handled as in initData.
     */
    private void delete() {
        showLoading();
        RequestParams params = new RequestParams("https://sp.example/api/member/deletebrowseRecord");
        // Reads the token without a null check on the user, unlike initData.
        params.addParameter("token", UserHelper.getUser().token);
        XHttp.get(params, NoDataBaseResponse.class, new RequestCallBack<NoDataBaseResponse>() {
            @Override
            public void onSuccess(NoDataBaseResponse response) {
                if (!isFinishing()) {
                    if (response.status == 1) {
                        showMsg("删除成功");
                        initData();
                    } else if (response.status == 8) {
                        LoginUtils.loginTimeOut();
                    } else {
                        showMsg(response.info);
                    }
                }
            }

            @Override
            public void onError(FailedReason reason, String errStr) {
                if (!isFinishing()) {
                    showMsg(errStr);
                }
            }

            @Override
            public void onFinish() {
                if (!isFinishing()) {
                    dismissLoading();
                }
            }
        }, "https://sp.example/api/member/deletebrowseRecord");
    }


    /**
     * Base-class callbacks, left empty in this activity.
     */
    @Override
    public void onEmpty(Object o) {

    }

    @Override
    public void onError(Object o, String s) {

    }
}
