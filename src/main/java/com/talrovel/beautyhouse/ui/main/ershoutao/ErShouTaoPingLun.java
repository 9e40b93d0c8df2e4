/*
 * Shows a paged list of comments for one second-hand item, identified by the "ID" extra, and lets
 * the user post a top-level comment or reply to a comment. Pull-to-refresh and load-more both run
 * getPingLun, and the shared fields page and type tell its callback which page to ask for, whether
 * to replace or append the data, and which indicator to finish. Tapping the comment bar or a
 * comment's reply area opens a bottom-sheet dialog. Sending checks for text and a logged-in user,
 * then posts through send or send02, and their success starts autoRefresh so the list reloads from
 * page 1. A comment's name or avatar opens a profile screen chosen by its group id.
 */
package com.talrovel.beautyhouse.ui.main.ershoutao;

import android.graphics.Color;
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
import com.talrovel.beautyhouse.ui.main.ershoutao.adapter.ErShouTaoCommentAdapter;
import com.talrovel.beautyhouse.ui.main.ershoutao.bean.ErShouTaoCommentBean;
import com.talrovel.beautyhouse.ui.main.shangpinyanxuan.ShangPinYanXuanDetailsActivity;
import com.talrovel.beautyhouse.ui.main.user.UserDetailsActivity;
import com.talrovel.beautyhouse.ui.main.xianzhuanghoufu.XianZhuangHouFuDetailsActivity;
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

public class ErShouTaoPingLun extends BaseActivity {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.tv_pl)
    TextView tv_pl;


    private String TAG = ErShouTaoPingLun.class.getSimpleName();
    /**
     * Item id sent with every list, comment and reply request. It is filled from the launching
     * intent in initVariable before any request runs.
     */
    private String ID = "";
    /**
     * One-based page for the list request. Refresh resets it to 1, load-more raises it before the
     * request, and a failed load-more sets it back.
     */
    private int page = 1;
    private int pagesize = 20;
    private View notDataView;
    private View errorView;
    /**
     * "0" marks a refresh and "1" a load-more. It is set just before each getPingLun call so the
     * callback can tell them apart. showCommentDialog's parameter of the same name means top-level
     * comment versus reply instead.
     */
    private String type = "";
    private ErShouTaoCommentAdapter erShouTaoCommentAdapter;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).titleBar(R.id.top_ll)
                .navigationBarColorInt(Color.WHITE)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarDarkIcon(true, 0.2f).init();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.ac_ershoutao_pinglun;
    }

    @Override
    public void initVariable() {
        // The extras are read without a null check, so the launching intent must carry a bundle
        // with an "ID" string.
        ID = getIntent().getExtras().getString("ID");
    }

    @Override
    public void initView() {
        setSupportActionBar(toolbar);
        // The base activity's own top bar is hidden and the layout's toolbar serves as the action
        // bar, with its up arrow closing the screen.
        mTopBar.setVisibility(View.GONE);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: on page 2, load-more sets page to 3 and requests it. A failed answer
                // brings it back to 2 so the next attempt asks for page 3 again.
                type = "1";
                page++;
                getPingLun();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh always starts over from the first page.
                type = "0";
                page = 1;
                getPingLun();
            }
        });

        erShouTaoCommentAdapter = new ErShouTaoCommentAdapter(this, R.layout.item_ershotao_pinglun);
        recycleview.setLayoutManager(new LinearLayoutManager(this));
        recycleview.setAdapter(erShouTaoCommentAdapter);
        // Pausing Glide while the list moves and resuming it when the list is idle keeps image
        // loading off fast scrolls. The isFinishing checks skip Glide once the activity is
        // closing.
        recycleview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    // 当屏幕停止滚动，加载图片
                    case RecyclerView.SCROLL_STATE_IDLE:
                        if (!isFinishing()) {
                            Glide.with(recycleview.getContext()).resumeRequests();
                        }
                        break;
                    // 由于用户的操作，屏幕产生惯性滑动，停止加载图片
                    case RecyclerView.SCROLL_STATE_SETTLING:
                    // 当屏幕滚动且用户有手指在上面，停止加载图片
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        if (!isFinishing()) {
                            Glide.with(recycleview.getContext()).pauseRequests();
                        }
                        break;
                }
            }
        });

        // Both placeholder views are inflated against the list's parent but not attached, so the
        // adapter can show them as its empty view. Tapping either one starts a new refresh.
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
                // The bar opens a top-level comment, so no comment id is passed.
                showCommentDialog("0", "");
            }
        });
        erShouTaoCommentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle;
                switch (view.getId()) {

                    // Name and avatar taps behave the same. The comment's uid is passed as "ID",
                    // and its group id chooses the screen: "1" to "4" map to four profile screens,
                    // and any other value opens nothing.
                    case R.id.nickname_tv:
                        bundle = new Bundle();
                        bundle.putInt("ID", erShouTaoCommentAdapter.getData().get(position).getUid());
                        if (erShouTaoCommentAdapter.getData().get(position).getGroup_id().equals("1")) {
                            Launcher.openActivity(ErShouTaoPingLun.this, UserDetailsActivity.class, bundle);
                        } else if (erShouTaoCommentAdapter.getData().get(position).getGroup_id().equals("2")) {
                            Launcher.openActivity(ErShouTaoPingLun.this, DesignerDetailsActivity.class, bundle);
                        } else if (erShouTaoCommentAdapter.getData().get(position).getGroup_id().equals("3")) {
                            Launcher.openActivity(ErShouTaoPingLun.this, XianZhuangHouFuDetailsActivity.class, bundle);
                        } else if (erShouTaoCommentAdapter.getData().get(position).getGroup_id().equals("4")) {
                            Launcher.openActivity(ErShouTaoPingLun.this, ShangPinYanXuanDetailsActivity.class, bundle);
                        }
                        break;
                    case R.id.head_iv:
                        bundle = new Bundle();
                        bundle.putInt("ID", erShouTaoCommentAdapter.getData().get(position).getUid());
                        if (erShouTaoCommentAdapter.getData().get(position).getGroup_id().equals("1")) {
                            Launcher.openActivity(ErShouTaoPingLun.this, UserDetailsActivity.class, bundle);
                        } else if (erShouTaoCommentAdapter.getData().get(position).getGroup_id().equals("2")) {
                            Launcher.openActivity(ErShouTaoPingLun.this, DesignerDetailsActivity.class, bundle);
                        } else if (erShouTaoCommentAdapter.getData().get(position).getGroup_id().equals("3")) {
                            Launcher.openActivity(ErShouTaoPingLun.this, XianZhuangHouFuDetailsActivity.class, bundle);
                        } else if (erShouTaoCommentAdapter.getData().get(position).getGroup_id().equals("4")) {
                            Launcher.openActivity(ErShouTaoPingLun.this, ShangPinYanXuanDetailsActivity.class, bundle);
                        }
                        break;
                    case R.id.pinglun_fl:
                        // A reply carries the tapped comment's id, so sendStr2Service routes it to
                        // send02.
                        showCommentDialog("1", erShouTaoCommentAdapter.getData().get(position).getId());
                        break;
                }

            }
        });
    }

    @Override
    public void initData() {
        // autoRefresh starts the first load through onRefresh, which sets type "0" and page 1
        // before calling getPingLun.
        smartRefreshLayout.autoRefresh();
    }

    @Override
    public void onEmpty(Object tag) {

    }

    @Override
    public void onError(Object tag, String errorMsg) {

    }


    private void getPingLun() {
        // Posts the item id, page and page size. The answer is handled according to the type value
        // current when the callback runs.
        RequestParams params = new RequestParams("https://shop.example/api/Secondhandpanning/commentList");
        params.addParameter("id", ID);
        params.addParameter("page", page);
        params.addParameter("pagesize", pagesize);
        XHttp.post(params, ErShouTaoCommentBean.class, new RequestCallBack<ErShouTaoCommentBean>() {
            @Override
            public void onSuccess(ErShouTaoCommentBean result) {
                // Only status 1 changes the list. Another status finishes the indicator as failed,
                // and on a load-more steps page back.
                // isFinishing stops UI updates after the screen is closing.
                if (result.status == 1) {
                    if (!isFinishing()) {
                        // On a refresh, an empty first page sets the no-data view instead of
                        // replacing the list.
                        if (type.equals("0")) {
                            smartRefreshLayout.finishRefresh(true);
                            if (RuleUtils.isEmptyList(result.getData())) {
                                erShouTaoCommentAdapter.setEmptyView(notDataView);
                            } else {
                                erShouTaoCommentAdapter.replaceData(result.getData());
                            }
                        } else {
                            smartRefreshLayout.finishLoadMore(true);
                            // An empty load-more result only finishes the indicator and does not
                            // step page back. Example: if page 3 comes back empty, the next
                            // load-more asks for page 4.
                            if (!RuleUtils.isEmptyList(result.getData())) {
                                erShouTaoCommentAdapter.addData(result.getData());
                            }
                        }
                    }
                } else if (type.equals("1")) {
                    page--;
                    smartRefreshLayout.finishLoadMore(false);
                } else {
                    smartRefreshLayout.finishRefresh(false);
                }
            }

            @Override
            public void onError(FailedReason reason, String errorInfo) {
                // A transport failure logs the error, shows it as a toast and sets the error view
                // for both refresh and load-more. The indicator is finished and page is stepped
                // back even while the screen is closing.
                if (!isFinishing()) {
                    CL.e(TAG, "请求的错误：" + errorInfo);
                    ToastUtil.showMessage(ErShouTaoPingLun.this, errorInfo);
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
     * Holds the sheet most recently opened by showCommentDialog, so sendStr2Service can dismiss
     * it. Each call replaces it with a new dialog.
     */
    BottomSheetDialog dialog;

    /**
     * type "0" means a top-level comment and any other value a reply to comment_id. The two values
     * are captured by the send button and the keyboard's send action.
     */
    private void showCommentDialog(String type, String comment_id) {
        dialog = new BottomSheetDialog(this);
        View commentView = LayoutInflater.from(this).inflate(R.layout.comment_dialog_layout, null);
        final EditText commentText = commentView.findViewById(R.id.dialog_comment_et);
        Button bt_comment = (Button) commentView.findViewById(R.id.send_btn);
        dialog.setContentView(commentView);
        /**解决bsd显示不全的情况*/
        View parent = (View) commentView.getParent();
        BottomSheetBehavior behavior = BottomSheetBehavior.from(parent);
        // A zero measure spec is UNSPECIFIED, so the view reports its natural height. Using that
        // height as the peek height lets the whole input row show as soon as the sheet opens.
        commentView.measure(0, 0);
        behavior.setPeekHeight(commentView.getMeasuredHeight());

        bt_comment.setOnClickListener(view -> sendStr2Service(commentText, type, comment_id));
        commentText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                sendStr2Service(commentText, type, comment_id);
            }
            // Returning false leaves the editor's default handling of the action in place after
            // the send.
            return false;
        });
        dialog.show();
        // The EditText argument is not used; the keyboard is opened through KeyBoardUtil for the
        // activity.
        showSoft(commentText);

        // The keyboard is hidden whenever the sheet goes away, whether after a send or because the
        // user dismissed it.
        dialog.setOnDismissListener(dialog -> {
            CL.e(TAG, "隐藏了对话框");
            KeyBoardUtil.hideKeyBoard(this);

        });
    }

    private void showSoft(EditText et_search_key) {

        KeyBoardUtil.showKeyBoard(this);
    }

    /**
     * An empty trimmed text only shows a toast and keeps the dialog open. With no logged-in user
     * it starts login and returns before the dismiss, so the typed text stays in the sheet.
     * Otherwise the request is started and the dialog is dismissed at once, without waiting for
     * the server's answer.
     */
    private void sendStr2Service(EditText editText, String type, String comment_id) {
        String commentContent = editText.getText().toString().trim();
        if (!TextUtils.isEmpty(commentContent)) {
            if (UserHelper.getUser() == null) {
                ToastUtil.showMessage(ErShouTaoPingLun.this, getString(R.string.nologin));
                LoginUtils.login(this);
                return;
            } else {
                if (type.equals("0")) {
                    send(commentContent);
                } else {
                    send02(commentContent, comment_id);
                }
            }
            dialog.dismiss();
        } else {
            ToastUtil.showMessage(ErShouTaoPingLun.this, "评论内容不能为空");
        }
    }

    /**
     * Posts a top-level comment with the user's token when one is logged in. onSuccess refreshes
     * without reading the response body, so the list reloads from page 1 and shows the new comment
     * if the server stored it.
     */
    private void send(String s) {
        RequestParams params = new RequestParams("https://shop.example/api/Secondhandpanning/commentSecondhand");
        if (UserHelper.getUser() != null) {
            params.addParameter("token", UserHelper.getUser().token);
        }
        params.addParameter("id", ID);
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
                if (!isFinishing()) {
                    ToastUtil.showMessage(ErShouTaoPingLun.this, errorInfo);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }


    /**
     * Same flow as send, with the target comment's id added to the request so the server can
     * attach the reply.
     */
    private void send02(String s, String comment_id) {
        RequestParams params = new RequestParams("https://shop.example/api/Secondhandpanning/replyComment");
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
                if (!isFinishing()) {
                    ToastUtil.showMessage(ErShouTaoPingLun.this, errorInfo);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }



}
