/*
 * Shows the signed-in user's messages of one category, chosen by the "type" intent extra, as a
 * paged list with pull-to-refresh and load-more. A refresh or load-more calls getData, which fills
 * or extends the XiaoXiAdapter list; tapping a message opens a detail screen picked by that
 * message's own types value. The video case first checks over the network that the video exists.
 * For type "9" the screen also shows the user's score, and a toolbar button opens a bottom sheet
 * of scoring rules. initView and initData read the type field, so it must be set from the intent
 * by initVariable before they run.
 */
package com.talrovel.beautyhouse.ui.me.xiaoxi;

import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.base.NoDataBaseResponse;
import com.talrovel.beautyhouse.event.MsgEvent;
import com.talrovel.beautyhouse.ui.main.ershoutao.ErShouTaoDetailActivity;
import com.talrovel.beautyhouse.ui.main.tuangou.TuanGouDetailsActivity;
import com.talrovel.beautyhouse.ui.me.xiaoxi.adapter.JiFenAdapter;
import com.talrovel.beautyhouse.ui.me.xiaoxi.adapter.XiaoXiAdapter;
import com.talrovel.beautyhouse.ui.me.xiaoxi.bean.JiFenData;
import com.talrovel.beautyhouse.ui.me.xiaoxi.bean.MyJFResponse;
import com.talrovel.beautyhouse.ui.me.xiaoxi.bean.XiaoXiResponse;
import com.talrovel.beautyhouse.user.LoginUtils;
import com.talrovel.beautyhouse.user.UserHelper;
import com.talrovel.beautyhouse.utils.LauncherUtils;
import com.talrovel.beautyhouse.view.BottomDialogView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.privarex.library.base.http.FailedReason;
import com.privarex.library.base.http.RequestCallBack;
import com.privarex.library.base.http.XHttp;
import com.privarex.library.base.mvp.BaseActivity;
import com.privarex.library.base.mvp.BasePresenter;
import com.privarex.library.base.utils.CL;
import com.privarex.library.base.utils.Launcher;
import com.privarex.library.base.utils.RuleUtils;
import com.privarex.library.base.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.xutils.http.RequestParams;

import milarel.ui.bean.VideoResponse;

public class XiaoXiActivity extends BaseActivity {
    private String TAG = XiaoXiActivity.class.getSimpleName();
    XiaoXiAdapter xiaoXiAdapter;

    @BindView(R.id.recycleview)
    RecyclerView recycleview;

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.toolbar_right_tv)
    TextView toolbar_right_tv;

    @BindView(R.id.ll_jf)
    LinearLayout ll_jf;

    @BindView(R.id.tv_jf)
    TextView tv_jf;

    /**
     * Paging state: page is 1-based and shared by refresh and load-more. getData moves it before
     * each request, and a failed load-more moves it back. pageSize is sent as the "pagesize"
     * parameter.
     */
    private int page = 1;
    private int pageSize = 20;

    private View notDataView;
    /**
     * Message category sent with each list request. "8" turns off item clicks and "9" turns on the
     * score views.
     */
    private String type = "";

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.ac_xiaoxi;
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
        // Reads the category from the launching intent. The later equals checks in this class are
        // called on this value.
        type = getIntent().getStringExtra("type");
        if (type.equals("9")) {
            toolbar_right_tv.setVisibility(View.VISIBLE);
            ll_jf.setVisibility(View.VISIBLE);
            // Loads the score only for category "9". The score TextView and the rules button stay
            // at their layout visibility for every other category.
            getJf();
        }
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
        toolbar_right_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {//积分规则弹窗
                getJiFen();
            }
        });
        xiaoXiAdapter = new XiaoXiAdapter();
        recycleview.setLayoutManager(new LinearLayoutManager(this));
        recycleview.setAdapter(xiaoXiAdapter);
        // Lists of category "8" get no click listener, so tapping their items does nothing. For
        // every other category, navigation depends on each item's own types field, not on this
        // screen's type.
        if (!type.equals("8")) {
            xiaoXiAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    XiaoXiResponse.DataBean listBean = xiaoXiAdapter.getData().get(position);
                    // Each branch runs only when foreign_id is non-empty, so items without a
                    // target ignore the tap. Cases "1" to "5" and "7" parse foreign_id as an int
                    // before launching. Cases "8" and "10" pass it on as a string.
                    switch (listBean.getTypes()) {
                        case "1"://政务新闻
                            if (!TextUtils.isEmpty(listBean.getForeign_id())) {
                                LauncherUtils.toZhengWuDetails(XiaoXiActivity.this, Integer.parseInt(listBean.getForeign_id()));
                            }
                            break;
                        case "2"://美图库
                            if (!TextUtils.isEmpty(listBean.getForeign_id())) {
                                LauncherUtils.toMeiTuKuDetails(XiaoXiActivity.this, Integer.parseInt(listBean.getForeign_id()));
                            }
                            break;
                        case "3"://装修指南
                            if (!TextUtils.isEmpty(listBean.getForeign_id())) {
                                LauncherUtils.toZhuangXiuZhiNanDetails(XiaoXiActivity.this, Integer.parseInt(listBean.getForeign_id()));
                            }
                            break;
                        case "4"://装修话题
                            if (!TextUtils.isEmpty(listBean.getForeign_id())) {
                                LauncherUtils.toZhuangXiuHuaTiDetails(XiaoXiActivity.this, Integer.parseInt(listBean.getForeign_id()));
                            }
                            break;
                        case "5"://装修日记
                            if (!TextUtils.isEmpty(listBean.getForeign_id())) {
                                LauncherUtils.toZhuangXiuRiJiDetails(XiaoXiActivity.this, Integer.parseInt(listBean.getForeign_id()));
                            }
                            break;
                        case "6"://视频
                            if (!TextUtils.isEmpty(listBean.getForeign_id())) {
                                // Videos are not opened directly. The loading indicator stays up
                                // until getDataFromNet's success or error callback dismisses it,
                                // and the detail screen opens only if the server reports the video
                                // exists.
                                showLoading();
                                getDataFromNet(listBean.getForeign_id());

                            }
                            break;
                        case "7"://团购
                            if (!TextUtils.isEmpty(listBean.getForeign_id())) {
                                Bundle bundle = new Bundle();
                                bundle.putInt("ID", Integer.parseInt(listBean.getForeign_id()));
                                // The group-buy detail screen gets an int "ID" extra, while the
                                // second-hand screen below gets a String "ID" extra.
                                Launcher.openActivity(XiaoXiActivity.this, TuanGouDetailsActivity.class, bundle);
                            }
                            break;
                        case "8"://二手
                            if (!TextUtils.isEmpty(listBean.getForeign_id())) {
                                Bundle bundle = new Bundle();
                                bundle.putString("ID", listBean.getForeign_id());
                                Launcher.openActivity(XiaoXiActivity.this, ErShouTaoDetailActivity.class, bundle);
                            }
                            break;
                        case "9":
                            if (!TextUtils.isEmpty(listBean.getForeign_id())) {
                            }
                            break;
                        case "10":
                            if (!TextUtils.isEmpty(listBean.getForeign_id())) {
                                LauncherUtils.toRongYuDetails(XiaoXiActivity.this, listBean.getForeign_id());
                            }
                            break;
                    }
                }
            });
        }
        // Inflated against the RecyclerView's parent only to get layout params; attachToRoot is
        // false. The view is used as the adapter's empty view after a refresh returns no items.
        notDataView = getLayoutInflater().inflate(R.layout.base_nodata, (ViewGroup) recycleview.getParent(), false);
        // Pull-down resets to page 1 and replaces the list. Pull-up asks for the next page and
        // appends to the list.
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getData(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData(true);

            }
        });
    }

    /**
     * Cancels any pending request with the same tag, so quick repeated taps leave only the latest
     * check running. Status 1 opens the video detail with the id parsed as an int. Status 0 shows
     * a centered toast, and any other status only dismisses the loading indicator.
     */
    private void getDataFromNet(String id) {
        XHttp.cancelByTag("https://api.example/api/Video/videoDetail");
        RequestParams params = new RequestParams("https://api.example/api/Video/videoDetail");
        params.addParameter("id", id);
        if (UserHelper.getUser() != null) {
            params.addParameter("token", UserHelper.getUser().token);
        }
        CL.e(TAG, "获取数据的链接:" + params.getUri());
        CL.e("获取视频详情", "开始网络请求");
        XHttp.get(params, VideoResponse.class, new RequestCallBack<VideoResponse>() {
            @Override
            public void onSuccess(VideoResponse result) {
                dismissLoading();
                if (result.status == 1) {
                    // Captured from the method parameter; the response body is not used here, only
                    // its status.
                    LauncherUtils.toShiPinDetails(XiaoXiActivity.this, Integer.parseInt(id));
                } else if (result.status == 0) {
                    ToastUtil.showMessageCenter(XiaoXiActivity.this, "视频不存在");
                }
            }

            @Override
            public void onError(FailedReason reason, String errorInfo) {
                CL.e("获取视频详情", "返回网络请求失败");
                dismissLoading();
            }

            @Override
            public void onFinish() {

            }
        }, "https://api.example/api/Video/videoDetail");

    }

    /**
     * Fetches the user's score and shows it in tv_jf. The token is added only when a user is
     * logged in. Failures are ignored, so the text keeps its layout value.
     */
    private void getJf() {
        RequestParams params = new RequestParams("https://api.example/api/Member/myScore");
        if (UserHelper.getUser() != null) {
            params.addParameter("token", UserHelper.getUser().token);
        }
        CL.e(TAG, "请求我的积分:" + params.getUri());
        XHttp.get(params, MyJFResponse.class, new RequestCallBack<MyJFResponse>() {
            @Override
            public void onSuccess(MyJFResponse result) {
                if (result.status == 1) {
                    if (!isFinishing()) {
                        // Concatenating with an empty string turns whatever getData returns into
                        // text. The isFinishing check avoids touching views of a closing activity.
                        tv_jf.setText("" + result.getData());
                    }
                }
            }

            @Override
            public void onError(FailedReason reason, String errorInfo) {

            }

            @Override
            public void onFinish() {

            }
        }, "https://api.example/api/Member/myScore");
    }

    /**
     * Example: the first refresh sets page to 1. A load-more makes it 2; if that request fails or
     * returns a non-1 status, page goes back to 1, so the next load-more asks for page 2 again.
     */
    private void getData(boolean isRefresh) {
        if (isRefresh) {
            page = 1;
        } else {
            page++;
        }
        RequestParams params = new RequestParams("https://api.example/api/Member/messageList");
        if (UserHelper.getUser() != null) {
            params.addParameter("token", UserHelper.getUser().token);
        }
        params.addParameter("type", type);
        params.addParameter("page", page);
        params.addParameter("pagesize", pageSize);
        CL.e(TAG, "请求我的消息:" + params.getUri());
        XHttp.get(params, XiaoXiResponse.class, new RequestCallBack<XiaoXiResponse>() {
            @Override
            public void onSuccess(XiaoXiResponse result) {
                if (result.status == 1) {
                    if (!isFinishing()) {
                        // Posted after every successful list load while the activity is alive, for
                        // any subscriber that tracks message state.
                        EventBus.getDefault().post(new MsgEvent());
                        if (isRefresh) {
                            if (result.getData() != null) {
                                List<XiaoXiResponse.DataBean> listBeans = result.getData();
                                // A null or empty first page clears old items and shows the
                                // no-data view, so a refresh never leaves stale messages on
                                // screen.
                                if (RuleUtils.isEmptyList(listBeans)) {
                                    xiaoXiAdapter.replaceData(new ArrayList<XiaoXiResponse.DataBean>());
                                    xiaoXiAdapter.setEmptyView(notDataView);
                                } else {
                                    xiaoXiAdapter.replaceData(listBeans);
                                }
                            } else {
                                xiaoXiAdapter.replaceData(new ArrayList<XiaoXiResponse.DataBean>());
                                xiaoXiAdapter.setEmptyView(notDataView);
                            }
                            smartRefreshLayout.finishRefresh();
                        } else {
                            if (result.getData() != null) {
                                List<XiaoXiResponse.DataBean> listBeans = result.getData();
                                // An empty load-more page adds nothing but keeps page advanced.
                                // finishLoadMore is still called so the footer stops spinning.
                                if (!RuleUtils.isEmptyList(listBeans)) {
                                    xiaoXiAdapter.addData(listBeans);
                                }
                            }
                            smartRefreshLayout.finishLoadMore();
                        }
                    }
                } else if (isRefresh) {
                    smartRefreshLayout.finishRefresh();
                } else {
                    page--;
                    smartRefreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onError(FailedReason reason, String errorInfo) {
                if (isRefresh) {
                    // Passing false ends the refresh or load-more animation as unsuccessful.
                    smartRefreshLayout.finishRefresh(false);
                } else {
                    page--;
                    smartRefreshLayout.finishLoadMore(false);
                }
            }

            @Override
            public void onFinish() {

            }
        }, "https://api.example/api/member/message");
    }

    /**
     * Without a logged-in user it starts login, shows a toast and loads nothing. Otherwise
     * autoRefresh makes the layout call onRefresh, which runs getData(true). The request after it
     * reports the messages as read, and its result is ignored.
     */
    @Override
    public void initData() {
        if (UserHelper.getUser() == null) {
            LoginUtils.login(this);
            showMsg(getString(R.string.nologin));
            return;
        }
        smartRefreshLayout.autoRefresh();
        RequestParams params = new RequestParams("https://api.example/api/member/MessageRead");
        if (UserHelper.getUser() != null) {
            params.addParameter("token", UserHelper.getUser().token);
        }
        XHttp.get(params, NoDataBaseResponse.class, new RequestCallBack<NoDataBaseResponse>() {
            @Override
            public void onSuccess(NoDataBaseResponse result) {

            }

            @Override
            public void onError(FailedReason reason, String errorInfo) {

            }

            @Override
            public void onFinish() {

            }
        }, "https://api.example/api/member/MessageRead");
    }

    /**
     * Shows a short toast using the base activity's mContext.
     */
    private void showMsg(String s) {
        ToastUtil.showMessage(mContext, s);
    }

    @Override
    public void onEmpty(Object tag) {

    }

    @Override
    public void onError(Object tag, String errorMsg) {

    }



    //***********************积分系统***********************
    BottomSheetDialog dialog;

    /**
     * Runs on each tap of the toolbar button. The response goes to showDialog whatever its status,
     * and errors are dropped silently.
     */
    private void getJiFen() {
        RequestParams params = new RequestParams("https://api.example/api/Member/integralSystem");
        if (UserHelper.getUser() != null) {
            params.addParameter("token", UserHelper.getUser().token);
        }
        XHttp.get(params, JiFenData.class, new RequestCallBack<JiFenData>() {
            @Override
            public void onSuccess(JiFenData result) {
                showDialog(result);
            }

            @Override
            public void onError(FailedReason reason, String errorInfo) {

            }

            @Override
            public void onFinish() {

            }
        }, "https://api.example/api/Member/integralSystem");
    }

    BottomDialogView bottomDialogView;

    /**
     * The dialog is built once, from the first non-null data, with a JiFenAdapter listing
     * jiFenData.getData(). Later calls reuse that dialog and show it again, so rules fetched on
     * later taps are not shown.
     */
    private void showDialog(JiFenData jiFenData) {
        if (bottomDialogView == null) {

            if (jiFenData != null) {
                View view = View.inflate(this, R.layout.dialog_jifen, null);
                RecyclerView rv_jifen = (RecyclerView) view.findViewById(R.id.rv_jifen);
                JiFenAdapter jiFenAdapter =new JiFenAdapter();
                rv_jifen.setLayoutManager(new LinearLayoutManager(this));
                rv_jifen.setAdapter(jiFenAdapter);
                jiFenAdapter.replaceData(jiFenData.getData());
                // Wraps the inflated rules layout in a BottomDialogView; its two boolean flags are
                // passed as they stand.
                bottomDialogView = new BottomDialogView(this, view, true, true);
            }

        }

        bottomDialogView.show();
    }
}
