/*
 * Shows a paged list of comments for the item whose id arrives in the "ID" intent extra, and lets
 * a logged-in user post a new comment from a bottom-sheet dialog. Each load goes through the
 * SmartRefreshLayout listener. It sets the shared `type` and `page` fields and then calls
 * getPingLun, whose callback reads those fields to decide whether to replace or append rows and
 * which finish call to make. Posting runs from the tv_pl tap through showCommentDialog and
 * sendStr2Service to send or send02, and a successful post calls autoRefresh so the list reloads
 * from page 1. Returning to the activity (onRestart) and tapping the empty or error view also
 * reload the list.
 */
package com.talrovel.beautyhouse.ui.main.zhuangxiuzhinan.ZhuangXiuZhiNanDetails;

import android.os.Bundle;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.base.NoDataBaseResponse;
import com.talrovel.beautyhouse.ui.designer.designerdetails.DesignerDetailsActivity;
import com.talrovel.beautyhouse.ui.main.shangpinyanxuan.ShangPinYanXuanDetailsActivity;
import com.talrovel.beautyhouse.ui.main.user.UserDetailsActivity;
import com.talrovel.beautyhouse.ui.main.xianzhuanghoufu.XianZhuangHouFuDetailsActivity;
import com.talrovel.beautyhouse.ui.main.zhuangxiuzhinan.ZhuangXiuZhiNanDetails.adapter.WenZhangCommentListAdapter;
import com.talrovel.beautyhouse.ui.main.zhuangxiuzhinan.ZhuangXiuZhiNanDetails.bean.WenZhangListResponse;
import com.talrovel.beautyhouse.user.LoginUtils;
import com.talrovel.beautyhouse.user.UserHelper;
import com.talrovel.beautyhouse.utils.KeyBoardUtil;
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

import org.xutils.http.RequestParams;

import java.util.ArrayList;

/****
 *文章评论页面
 *
 */
public class WenZhangPingLun extends BaseActivity {

    /**
     * Log tag passed to every CL.e call in this activity.
     */
    private String TAG = WenZhangPingLun.class.getSimpleName();
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_pl)
    TextView tv_pl;
    /**
     * Built once in initView with ID; its data list is what the child-click handler indexes by
     * position to find the tapped comment's author.
     */
    private WenZhangCommentListAdapter erShouTaoCommentAdapter;
    /**
     * Inflated in initView and set as the adapter's empty view when a refresh returns no rows;
     * tapping it starts a new refresh.
     */
    private View notDataView;
    /**
     * Set as the adapter's empty view when a list request fails; tapping it retries through
     * autoRefresh.
     */
    private View errorView;
    /**
     * Read once in initVariable; sent as "id" when listing and replying and as "type_id" when
     * posting, where -1 means the parameter is left out.
     */
    private int ID;
    /**
     * One-based page number. Load-more increments it before the request and a failed load-more
     * decrements it, so a retry asks for the same page (page 1, load more asks for 2, failure
     * brings it back to 1).
     */
    private int page = 1;
    private int pagesize = 20;
    /**
     * "0" for a refresh and "1" for a load-more, set just before getPingLun. The callback reads
     * the field when the response arrives, and while it is still "" any result takes the refresh
     * branches.
     */
    private String type = "";

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .titleBar(R.id.top_ll)
                .navigationBarColorInt(0xffffffff)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarDarkIcon(true, 0.2f)
                .init();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.ac_wenzhang_pinglun;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initVariable() {
        // initView passes ID to the adapter, so it has to be set before the view is built.
        ID = getIntent().getExtras().getInt("ID");

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads from page 1 whenever the activity comes back into view, for example after a
        // profile page opened from the list or the login screen is closed.
        smartRefreshLayout.autoRefresh();
    }

    @Override
    public void initView() {
        setSupportActionBar(toolbar);
        // The base activity's top bar is hidden because this toolbar takes its place as the action
        // bar.
        mTopBar.setVisibility(View.GONE);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Both callbacks set type and page before requesting, because getPingLun takes no
        // arguments and reads them from the fields.
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                type = "1";
                page++;
                getPingLun();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                type = "0";
                page = 1;
                getPingLun();
            }
        });
        // The adapter gets ID as well as the item layout.
        erShouTaoCommentAdapter = new WenZhangCommentListAdapter(this, R.layout.item_wenzhang_pinglun, ID);
        recycleview.setLayoutManager(new LinearLayoutManager(this));
        recycleview.setAdapter(erShouTaoCommentAdapter);
        // Glide image loads are paused while the list is being dragged or flung and resumed once
        // it settles. Both calls are skipped once the activity is finishing.
        recycleview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (!isFinishing()) {
                        Glide.with(recycleview.getContext()).resumeRequests();
                    }
                } else {
                    if (!isFinishing()) {
                        Glide.with(recycleview.getContext()).pauseRequests();
                    }
                }
            }
        });
        // Inflated against the RecyclerView's parent only so it gets layout params; attachToRoot
        // is false because the adapter attaches it as its empty view.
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
        // Opens the dialog in mode "0" with no comment id, which posts a top-level comment through
        // send.
        tv_pl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showCommentDialog("0", "");
            }
        });
        // Tapping a comment's avatar or nickname opens a profile chosen by the author's group id:
        // "1" user, "2" designer, "3" XianZhuangHouFu details, "4" ShangPinYanXuan details. Each
        // receives the author's uid under "ID", and any other group id opens nothing.
        erShouTaoCommentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.head_iv:
                    case R.id.nickname_tv:
                        Bundle bundle = new Bundle();
                        bundle.putInt("ID", erShouTaoCommentAdapter.getData().get(position).getUid());
                        if (erShouTaoCommentAdapter.getData().get(position).getGroup_id().equals("1"))
                            Launcher.openActivity(WenZhangPingLun.this, UserDetailsActivity.class, bundle);
                        else if (erShouTaoCommentAdapter.getData().get(position).getGroup_id().equals("2"))
                            Launcher.openActivity(WenZhangPingLun.this, DesignerDetailsActivity.class, bundle);
                        else if (erShouTaoCommentAdapter.getData().get(position).getGroup_id().equals("3"))
                            Launcher.openActivity(WenZhangPingLun.this, XianZhuangHouFuDetailsActivity.class, bundle);
                        else if (erShouTaoCommentAdapter.getData().get(position).getGroup_id().equals("4"))
                            Launcher.openActivity(WenZhangPingLun.this, ShangPinYanXuanDetailsActivity.class, bundle);

                        break;
                }
            }
        });
    }

    @Override
    public void initData() {
        // autoRefresh fires onRefresh, so the first load runs with type "0" and page 1.
        smartRefreshLayout.autoRefresh();
    }

    /**
     * Left empty; empty and error states for the list are handled inside getPingLun's callback.
     */
    @Override
    public void onEmpty(Object tag) {

    }

    @Override
    public void onError(Object tag, String errorMsg) {

    }

    /**
     * Posts id, page and pagesize, then in the callback fills the adapter and closes whichever
     * refresh or load-more indicator the current type implies.
     */
    private void getPingLun() {
        RequestParams params = new RequestParams("https://api.example/api/Member/articleComment");
        params.addParameter("id", ID);
        params.addParameter("page", page);
        params.addParameter("pagesize", pagesize);

        XHttp.post(params, WenZhangListResponse.class, new RequestCallBack<WenZhangListResponse>() {
            @Override
            public void onSuccess(WenZhangListResponse result) {
                // Status 1 means success; the views are only touched while the activity is not
                // finishing.
                if (result.status == 1) {
                    if (!isFinishing()) {
                        if (type.equals("0")) {
                            smartRefreshLayout.finishRefresh(true);
                            // An empty first page swaps in a new empty list so earlier rows
                            // disappear, then shows notDataView.
                            if (RuleUtils.isEmptyList(result.getData())) {
                                erShouTaoCommentAdapter.replaceData(new ArrayList<WenZhangListResponse.DataBean>());
                                erShouTaoCommentAdapter.setEmptyView(notDataView);
                            } else {
                                erShouTaoCommentAdapter.replaceData(result.getData());
                            }
                        } else {
                            smartRefreshLayout.finishLoadMore(true);
                            // An empty load-more page leaves the rows unchanged and keeps the
                            // already-incremented page.
                            if (RuleUtils.isEmptyList(result.getData())) {
                            } else {
                                erShouTaoCommentAdapter.addData(result.getData());
                            }
                        }
                    }

                } else if (type.equals("1")) {
                    // A non-success status on load-more rolls back the page increment so the next
                    // attempt requests the same page.
                    page--;
                    smartRefreshLayout.finishLoadMore(false);
                } else {
                    smartRefreshLayout.finishRefresh(false);
                }
            }

            @Override
            public void onError(FailedReason reason, String errorInfo) {
                if (!isFinishing()) {
                    CL.e(TAG, "请求的错误：" + errorInfo);
                    ToastUtil.showMessage(WenZhangPingLun.this, errorInfo);
                    // The empty view is switched to errorView so that tapping it retries the load.
                    erShouTaoCommentAdapter.setEmptyView(errorView);
                }
                if (type.equals("1")) {
                    page--;
                    smartRefreshLayout.finishLoadMore(false);
                } else {
                    smartRefreshLayout.finishRefresh(false);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Holds the sheet most recently built by showCommentDialog so sendStr2Service can dismiss it;
     * each call replaces it.
     */
    BottomSheetDialog dialog;

    /**
     * Mode "0" posts a new comment through send; any other mode replies to comment_id through
     * send02.
     */
    private void showCommentDialog(String type, String comment_id) {
        dialog = new BottomSheetDialog(this);
        View commentView = LayoutInflater.from(this).inflate(R.layout.comment_dialog_layout, null);
        EditText commentText = (EditText) commentView.findViewById(R.id.dialog_comment_et);
        Button bt_comment = (Button) commentView.findViewById(R.id.send_btn);
        dialog.setContentView(commentView);
        /**
         * 解决bsd显示不全的情况
         */
        View parent = (View) commentView.getParent();
        BottomSheetBehavior behavior = BottomSheetBehavior.from(parent);
        // measure(0, 0) measures with UNSPECIFIED in both directions, giving the layout's natural
        // height, which becomes the peek height so the collapsed sheet shows all of it.
        commentView.measure(0, 0);
        behavior.setPeekHeight(commentView.getMeasuredHeight());

        bt_comment.setOnClickListener(view -> {
            sendStr2Service(commentText, type, comment_id);
        });
        // The keyboard's send action submits the same way as the button; returning false leaves
        // the event to the editor's default handling.
        commentText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                sendStr2Service(commentText, type, comment_id);

            }
            return false;
        });
        dialog.show();
        showSoft(commentText);
        // Hides the soft keyboard whenever the sheet closes, whether by sending or by a manual
        // dismiss.
        dialog.setOnDismissListener(dialog -> {
            CL.e(TAG, "隐藏了对话框");
            KeyBoardUtil.hideKeyBoard(this);
        });
    }

    private void showSoft(EditText et_search_key) {
        KeyBoardUtil.showKeyBoard(this);
    }

    /**
     * Blank text after trimming only shows a toast and the sheet stays open. A logged-out user is
     * sent to login and returns before the dismiss, so the typed text stays in the sheet.
     * Otherwise the request is sent and the sheet closes at once without waiting for the response.
     */
    private void sendStr2Service(EditText editText, String type, String comment_id) {
        String commentContent = editText.getText().toString().trim();
        if (!TextUtils.isEmpty(commentContent)) {
            if (UserHelper.getUser() == null) {
                ToastUtil.showMessage(WenZhangPingLun.this, getString(R.string.nologin));
                LoginUtils.login(WenZhangPingLun.this);
                return;
            } else {
                if (type.equals("0"))
                    send(commentContent);
                else
                    send02(commentContent, comment_id);
            }

            dialog.dismiss();
        } else {
            ToastUtil.showMessage(this, "评论内容不能为空");
        }
    }

    /**
     * Posts a new comment with the fixed "type" value 1. The list reloads after the request
     * returns without checking its status, and nothing is shown when the request fails.
     */
    private void send(String s) {
        RequestParams params = new RequestParams("https://api.example/api/member/comment");
        if (UserHelper.getUser() != null) {
            params.addParameter("token", UserHelper.getUser().token);
        }
        params.addParameter("type", 1);
        if (ID != -1)
            params.addParameter("type_id", ID);
        if (!TextUtils.isEmpty(s))
            params.addParameter("content", s);
        XHttp.post(params, NoDataBaseResponse.class, new RequestCallBack<NoDataBaseResponse>() {
            @Override
            public void onSuccess(NoDataBaseResponse result) {

                if (!isFinishing()) {
                    smartRefreshLayout.autoRefresh();
                }
            }

            @Override
            public void onError(FailedReason reason, String errorInfo) {

            }

            @Override
            public void onFinish() {

            }
        });

    }

    /**
     * Posts a reply to comment_id on item ID and reloads the list once the request returns.
     */
    private void send02(String s, String comment_id) {
        RequestParams params = new RequestParams("https://api.example/api/Secondhandpanning/replyComment");
        if (UserHelper.getUser() != null) {
            params.addParameter("token", UserHelper.getUser().token);
        }
        params.addParameter("id", ID);
        params.addParameter("comment_id", comment_id);
        params.addParameter("content", s);
        XHttp.post(params, NoDataBaseResponse.class, new RequestCallBack<NoDataBaseResponse>() {
            @Override
            public void onSuccess(NoDataBaseResponse result) {

                if (!isFinishing()) {
                    smartRefreshLayout.autoRefresh();
                }
            }

            @Override
            public void onError(FailedReason reason, String errorInfo) {

            }

            @Override
            public void onFinish() {

            }
        });

    }
}
