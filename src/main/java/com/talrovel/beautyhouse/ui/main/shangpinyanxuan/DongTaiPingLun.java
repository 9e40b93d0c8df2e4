/*
 * Activity that lists the comments on one item, identified by the "id" intent extra, and lets the
 * user post a comment or a reply from a bottom sheet. Pull-to-refresh and load-more each set the
 * type and page fields and then call getPingLun. Its callbacks read type to decide whether to
 * replace or append the list and which refresh state to finish. The comment button opens the sheet
 * for a new comment, and an item's pinglun_fl child opens it as a reply. Sending posts to
 * commentDynamic or replyDynamicComment and then triggers a refresh, so the list shows the new
 * entry.
 */
package com.talrovel.beautyhouse.ui.main.shangpinyanxuan;

import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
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
import com.talrovel.beautyhouse.ui.main.ershoutao.adapter.ErShouTaoCommentAdapter;
import com.talrovel.beautyhouse.ui.main.ershoutao.bean.ErShouTaoCommentBean;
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
import com.privarex.library.base.utils.RuleUtils;
import com.privarex.library.base.utils.ToastUtil;

import org.xutils.http.RequestParams;

import java.util.ArrayList;

/**
 * 评论页面
 */

public class DongTaiPingLun extends BaseActivity {

    private String TAG = DongTaiPingLun.class.getSimpleName();

    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;//标题加点击事件

    @BindView(R.id.tv_pl)
    TextView tv_pl;


    /**
     * The adapter shows this when a refresh returns no comments. Tapping it starts a refresh.
     */
    private View notDataView;
    /**
     * Set as the adapter's empty view after a request error. Tapping it retries through a refresh.
     */
    private View errorView;

    //page
    private int page = 1;
    //pagesize
    private int pagesize = 20;

    //type
    private String type = "";

    //id
    private String ID = "";

    private ErShouTaoCommentAdapter erShouTaoCommentAdapter;



    /**
     * No presenter is created. This activity sends its requests directly through XHttp.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }


    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Pads top_ll below the status bar and uses dark icons on the status bar and on the white
        // navigation bar.
        ImmersionBar.with(this)
                .titleBar(R.id.top_ll)
                //指定导航栏的颜色为白色
                .navigationBarColorInt(Color.WHITE)
                .statusBarDarkFont(true, 0.2f)
                //指定导航栏图标是深色的
                .navigationBarDarkIcon(true, 0.2f)
                .init();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.ac_ershoutao_pinglun;
    }

    @Override
    public void initVariable() {
        // The launching intent must carry extras with an "id" string, because getExtras() returns
        // null when there are none. ID is sent with every list, comment and reply request.
        ID = getIntent().getExtras().getString("id");
    }

    @Override
    public void initView() {

        setSupportActionBar(toolbar);
        // Hides the base activity's top bar so only this layout's toolbar shows. The toolbar's up
        // arrow finishes the activity.
        mTopBar.setVisibility(View.GONE);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Both callbacks set type before requesting. getPingLun reads type again when the reply
        // arrives, so type must not change between the request and its reply.
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                type = "1";
                // page is advanced before the request is sent. The failure paths in getPingLun
                // step it back.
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

        erShouTaoCommentAdapter = new ErShouTaoCommentAdapter(DongTaiPingLun.this, R.layout.item_ershotao_pinglun);
        recycleview.setLayoutManager(new LinearLayoutManager(this));
        recycleview.setAdapter(erShouTaoCommentAdapter);

        recycleview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Glide image loads pause while the list scrolls and resume once it comes to rest.
                // This is skipped once the activity is finishing.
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

        // Inflated against the list's parent to get layout params but not attached, so the adapter
        // can take it as its empty view.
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

        tv_pl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // "0" opens the sheet for a new comment on the item itself, so no comment id is
                // passed.
                showCommentDialog("0", "");
            }
        });

        erShouTaoCommentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {

            Bundle bundle = null;


            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on pinglun_fl open a reply. The position indexes the adapter's current
                // data to find the id sent as comment_id.
                if (view.getId() == R.id.pinglun_fl) {
                    showCommentDialog("1", erShouTaoCommentAdapter.getData().get(position).getId());
                }
            }
        });




    }

    @Override
    public void initData() {
        // autoRefresh shows the refresh header and fires onRefresh, which loads page 1.
        smartRefreshLayout.autoRefresh();
    }

    @Override
    public void onEmpty(Object tag) {

    }

    @Override
    public void onError(Object tag, String errorMsg) {

    }

    /**
     * Requests the comment page for ID using the current page and pagesize. Callers must set page
     * and type before calling.
     */
    private void getPingLun() {
        RequestParams params = new RequestParams("https://api.shop.example/api/Member/dynamicCommentList");
        params.addParameter("id", ID);
        params.addParameter("page", page);
        params.addParameter("pagesize", pagesize);
        XHttp.post(params, ErShouTaoCommentBean.class, new RequestCallBack<ErShouTaoCommentBean>() {
            @Override
            public void onSuccess(ErShouTaoCommentBean result) {
                if (result.status == 1) {
                    // Replies that arrive after the activity starts finishing are ignored.
                    if (!isFinishing()) {
                        // If a refresh returns an empty page, the list is cleared and the empty
                        // view is set.
                        if (type.equals("0")) {
                            smartRefreshLayout.finishRefresh(true);
                            if (RuleUtils.isEmptyList(result.getData())) {
                                // Clearing the list with an empty one removes the old comments so
                                // the empty view can appear.
                                erShouTaoCommentAdapter.replaceData(new ArrayList<>());
                                erShouTaoCommentAdapter.setEmptyView(notDataView);
                            } else {
                                erShouTaoCommentAdapter.replaceData(result.getData());
                            }
                        } else {
                            // On load-more, an empty page adds nothing but still finishes
                            // load-more as successful.
                            smartRefreshLayout.finishLoadMore(true);
                            if (!RuleUtils.isEmptyList(result.getData())) {
                                erShouTaoCommentAdapter.addData(result.getData());
                            }
                        }
                    }
                } else if (!isFinishing()) {
                    // A status other than 1 finishes the pending refresh or load-more as failed.
                    // For load-more, page goes back one, for example from 3 to 2, so the next
                    // load-more asks for 3 again.
                    if (type.equals("0")) {
                        smartRefreshLayout.finishRefresh(false);
                    } else {
                        page--;
                        smartRefreshLayout.finishLoadMore(false);
                    }
                }
            }

            @Override
            public void onError(FailedReason reason, String errorInfo) {
                if (!isFinishing()) {
                    CL.e(TAG, "请求的错误：" + errorInfo);
                    ToastUtil.showMessage(DongTaiPingLun.this, errorInfo);
                    // Any transport error sets the error view as the adapter's empty view. Tapping
                    // it retries through autoRefresh.
                    erShouTaoCommentAdapter.setEmptyView(errorView);
                    if (type.equals("0")) {
                        smartRefreshLayout.finishRefresh(false);
                    } else {
                        page--;
                        smartRefreshLayout.finishLoadMore(false);
                    }
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }


    /**
     * Holds the most recently opened sheet so sendStr2Service can dismiss it. Each call to
     * showCommentDialog replaces it.
     */
    BottomSheetDialog dialog;

    /**
     * Here type is "0" for a new comment or "1" for a reply, and it hides the type field. The
     * lambdas capture these parameters, so each sheet sends with the values it was opened with.
     */
    private void showCommentDialog(String type, String comment_id) {
        dialog = new BottomSheetDialog(this);
        final View commentView = LayoutInflater.from(this).inflate(R.layout.comment_dialog_layout, null);
        final EditText commentText = (EditText) commentView.findViewById(R.id.dialog_comment_et);
        Button bt_comment = (Button) commentView.findViewById(R.id.send_btn);
        dialog.setContentView(commentView);
        // The sheet's behavior is attached to the container that setContentView wrapped around
        // commentView.
        View parent = (View) commentView.getParent();
        BottomSheetBehavior behavior = BottomSheetBehavior.from(parent);
        // Measuring with zero (unspecified) specs gives the view's natural height. That height
        // becomes the peek height, so the whole input row shows when the sheet opens.
        commentView.measure(0, 0);
        behavior.setPeekHeight(commentView.getMeasuredHeight());
        bt_comment.setOnClickListener(view -> {

            sendStr2Service(commentText, type, comment_id);
        });
        commentText.setOnEditorActionListener((TextView v, int actionId, KeyEvent event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                sendStr2Service(commentText, type, comment_id);
            }
            // Returning false leaves the editor action unconsumed, so default handling still runs
            // after a send.
            return false;
        });

        dialog.show();
        // The keyboard is requested after the sheet is shown, and the dismiss listener below hides
        // it again.
        showSoft(commentText);

        dialog.setOnDismissListener(dialog -> {
            CL.e(TAG, "隐藏了对话框");
            KeyBoardUtil.hideKeyBoard(this);
        });
    }


    /**
     * 显示输入法
     *
     * @param et_search_key
     */
    private void showSoft(EditText et_search_key) {
        KeyBoardUtil.showKeyBoard(this);
    }


    /**
     * 提交评论数据
     *
     * @param editText
     * @param type
     */
    private void sendStr2Service(EditText editText, String type, String comment_id) {
        String commentContent = editText.getText().toString().trim();
        // The content is trimmed first, so input that is only whitespace counts as empty and shows
        // the toast.
        if (!TextUtils.isEmpty(commentContent)) {
            // Without a logged-in user, login starts and the method returns before dismissing, so
            // the sheet stays open with the typed text.
            if (UserHelper.getUser() == null) {
                ToastUtil.showMessage(this, getString(R.string.nologin));
                LoginUtils.login(this);
                return;
            }
            //提交评论信息到后台

            if (type.equals("0")) {
                send(commentContent);
            } else {
                send02(commentContent, comment_id);
            }

            // Dismissed as soon as the request is sent, before the server replies. The outcome
            // shows only as a refresh or an error toast.
            dialog.dismiss();
        } else {
            ToastUtil.showMessage(this, "评论内容不能为空");
        }
    }

    /**
     * 发表评论
     *
     * @param s
     */
    private void send(String s) {
        RequestParams params = new RequestParams("https://api.shop.example/api/Member/commentDynamic");
        // token is added only while a user is logged in.
        if (UserHelper.getUser() != null) {
            params.addParameter("token", UserHelper.getUser().token);
        }
        params.addParameter("id", ID);
        params.addParameter("content", s);
        XHttp.post(params, NoDataBaseResponse.class, new RequestCallBack<NoDataBaseResponse>() {
            @Override
            public void onSuccess(NoDataBaseResponse result) {
                if (!isFinishing()) {
                    // autoRefresh fires onRefresh, which sets type to "0" and page to 1, so the
                    // list reloads and includes the new comment.
                    smartRefreshLayout.autoRefresh();
                }
            }

            @Override
            public void onError(FailedReason reason, String errorInfo) {
                if (!isFinishing()) {
                    ToastUtil.showMessage(DongTaiPingLun.this, errorInfo);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * 回复评论
     * @param s
     * @param comment_id
     */
    private void send02(String s, String comment_id) {
        // Same as send, but also passes comment_id, the id of the comment being answered.
        RequestParams params = new RequestParams("https://api.shop.example/api/Member/replyDynamicComment");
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
                    // Reloads from page 1, just as send does, so the reply shows in the list.
                    smartRefreshLayout.autoRefresh();
                }
            }

            @Override
            public void onError(FailedReason reason, String errorInfo) {
                if (!isFinishing()) {
                    ToastUtil.showMessage(DongTaiPingLun.this, errorInfo);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }


}
