/*
 * Shows the comment list for one group-buying item, identified by the "ID" intent extra, and lets
 * the user post a comment or reply to one. The refresh layout's refresh and load-more callbacks
 * set the shared fields page and type and then call getPingLun. That method's response callback
 * reads type to decide whether to replace or append adapter data and which finish call to make.
 * initData starts the first refresh, so initView must install the listener first. Posting goes
 * through a bottom-sheet dialog to sendStr2Service, which routes to send or send02; a successful
 * post triggers another refresh so the new entry appears.
 */
package com.talrovel.beautyhouse.ui.main.tuangou;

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

public class TuanGouPingLun extends BaseActivity {


	@BindView(R.id.toolbar)
	Toolbar toolbar;
	@BindView(R.id.recycleview)
	RecyclerView recycleview;
	@BindView(R.id.smartRefreshLayout)
	SmartRefreshLayout smartRefreshLayout;
	@BindView(R.id.tv_pl)
	TextView tv_pl;

	private String TAG = TuanGouPingLun.class.getSimpleName();


	private ErShouTaoCommentAdapter erShouTaoCommentAdapter;


	private View notDataView;
	private View errorView;
	/**
	 * Set from the intent extras in initVariable and sent as "id" with every list, comment and
	 * reply request.
	 */
	private int ID = 0;
	/**
	 * The page number starts at 1. Refresh resets it to 1, load-more increments it before the
	 * request, and a failed load-more rolls it back.
	 */
	private int page = 1;
	private int pagesize = 20;
	/**
	 * "0" marks a refresh in flight and "1" a load-more. The getPingLun callbacks read it, so it
	 * must be set before each call.
	 */
	private String type = "";

	@Override
	protected BasePresenter createPresenter() {
		// There is no presenter; this activity makes its requests directly through XHttp.
		return null;
	}

	@Override
	protected void initImmersionBar() {
		super.initImmersionBar();
		// Pads the view with id top_ll below the status bar and uses dark status and navigation
		// icons over a white navigation bar.
		ImmersionBar.with(this)
				.titleBar(R.id.top_ll)
				.navigationBarColorInt(0xffffffff)
				.statusBarDarkFont(true, 0.2f)
				.navigationBarDarkIcon(true, 0.2f)
				.init();
	}

	@Override
	public int getLayoutResId() {
		return R.layout.ac_tuangou_pinglun;
	}

	@Override
	public void initVariable() {
		// Bundle.getInt returns 0 when the "ID" key is absent.
		ID = getIntent().getExtras().getInt("ID");
	}

	@Override
	public void initView() {
		setSupportActionBar(toolbar);
		// The base activity's own top bar is hidden in favour of this layout's Toolbar, which
		// becomes the action bar with an up arrow that finishes the activity.
		mTopBar.setVisibility(View.GONE);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				TuanGouPingLun.this.finish();
			}
		});

		smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
			@Override
			public void onLoadMore(RefreshLayout refreshLayout) {
				// Load-more marks the request as an append and asks for the next page; for
				// example, after page 1 has shown 20 rows, page becomes 2.
				type = "1";
				page++;
				getPingLun();
			}

			@Override
			public void onRefresh(RefreshLayout refreshLayout) {
				// Refresh restarts from page 1, so the response replaces the whole list.
				type = "0";
				page = 1;
				getPingLun();
			}
		});

		erShouTaoCommentAdapter = new ErShouTaoCommentAdapter(this,R.layout.item_ershotao_pinglun);
		recycleview.setLayoutManager(new LinearLayoutManager(this));
		recycleview.setAdapter(erShouTaoCommentAdapter);

		recycleview.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
				super.onScrollStateChanged(recyclerView, newState);

				// Glide loads are paused while the list moves and resumed once it is idle. The
				// isFinishing check keeps Glide from being called for an activity that is shutting
				// down.
				if (newState == RecyclerView.SCROLL_STATE_IDLE) {//闲置状态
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

		// The empty and error placeholders are inflated with the RecyclerView's parent for layout
		// params but are not attached. Tapping either one runs a refresh again.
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
				// Opens the dialog for a top-level comment: type "0" with no comment id.
				showCommentDialog("0","");
			}
		});
		erShouTaoCommentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
			@Override
			public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
				// A tap on the reply area opens the dialog in reply mode with the tapped comment's
				// id. A tap on the avatar or nickname opens a profile screen chosen by group_id
				// "1" to "4"; any other group id opens nothing.
				Bundle bundle = null;
				switch (view.getId()){
					case R.id.pinglun_fl:
						showCommentDialog("1",erShouTaoCommentAdapter.getData().get(position).getId());
						break;
					case R.id.head_iv:
					case R.id.nickname_tv:
						  bundle = new Bundle();
						  // The profile screen receives the author's uid under the same "ID" key
						  // this activity reads.
						  bundle.putInt("ID", erShouTaoCommentAdapter.getData().get(position).getUid());
						if (erShouTaoCommentAdapter.getData().get(position).getGroup_id().equals("1")){
							//普通用户
							Launcher.openActivity(TuanGouPingLun.this, UserDetailsActivity.class, bundle);
						}else if(erShouTaoCommentAdapter.getData().get(position).getGroup_id().equals("2")){
							//普通设计师
							Launcher.openActivity(TuanGouPingLun.this, DesignerDetailsActivity.class, bundle);
						}else if(erShouTaoCommentAdapter.getData().get(position).getGroup_id().equals("3")){
							//现状户主
							Launcher.openActivity(TuanGouPingLun.this, XianZhuangHouFuDetailsActivity.class, bundle);
						}else if(erShouTaoCommentAdapter.getData().get(position).getGroup_id().equals("4")){
							//商品供应商
							Launcher.openActivity(TuanGouPingLun.this, ShangPinYanXuanDetailsActivity.class, bundle);
						}
						break;
				}
			}
		});


	}

	@Override
	public void initData() {
		// The first load goes through autoRefresh, so onRefresh sets type "0" and page 1 before
		// the request.
		smartRefreshLayout.autoRefresh();
	}


	private void getPingLun() {
		// Posts the item id, page and pagesize, and parses the response into ErShouTaoCommentBean.
		RequestParams params = new RequestParams("https://api.shop.example/api/Member/groupBuyingCommentList");
		params.addParameter("id", ID);
		params.addParameter("page", page);
		params.addParameter("pagesize", pagesize);
		XHttp.post(params, ErShouTaoCommentBean.class, new RequestCallBack<ErShouTaoCommentBean>() {
			@Override
			public void onSuccess(ErShouTaoCommentBean result) {
				// Status 1 means success; any other status is handled as a failure of the current
				// mode.
				if (result.status == 1) {
					if (type.equals("0")) {
						smartRefreshLayout.finishRefresh(true);
						// An empty first page shows the no-data view and returns before
						// replaceData, so the adapter keeps whatever rows it held.
						if (RuleUtils.isEmptyList(result.getData())) {
							erShouTaoCommentAdapter.setEmptyView(notDataView);
							return;
						}
						erShouTaoCommentAdapter.replaceData(result.getData());
					} else {
						smartRefreshLayout.finishLoadMore(true);
						// An empty later page appends nothing, and page keeps its incremented
						// value.
						if (RuleUtils.isEmptyList(result.getData())) {
							return;
						}
						erShouTaoCommentAdapter.addData(result.getData());
					}

				} else if (type.equals("1")) {
					// Undoes the increment from onLoadMore, so the next load-more asks for the
					// same page again. For example, if page 3 fails, page goes back to 2 and the
					// next try requests 3.
					page--;
					smartRefreshLayout.finishLoadMore(false);
				} else {
					smartRefreshLayout.finishRefresh(false);
				}
			}

			@Override
			public void onError(FailedReason reason, String errorInfo) {
				CL.e(TAG, "请求的错误：" + errorInfo);
				if (type.equals("1")) {
					page--;
					smartRefreshLayout.finishLoadMore(false);
				} else {
					smartRefreshLayout.finishRefresh(false);
				}
				ToastUtil.showMessage(TuanGouPingLun.this, errorInfo);
				// The error view is set on every failure; the adapter shows it only while it has
				// no rows.
				erShouTaoCommentAdapter.setEmptyView(errorView);
			}

			@Override
			public void onFinish() {

			}
		});
	}

	/**
	 * Holds the current comment dialog, which each showCommentDialog call replaces.
	 * sendStr2Service dismisses it once a post has been sent.
	 */
	BottomSheetDialog dialog;

	/**
	 * The type parameter shadows the field: "0" posts a new comment, and "1" replies to
	 * comment_id.
	 */
	private void showCommentDialog(String type,String comment_id) {
		dialog = new BottomSheetDialog(TuanGouPingLun.this);
		View commentView = LayoutInflater.from(TuanGouPingLun.this).inflate(R.layout.comment_dialog_layout, null);
		final EditText commentText = (EditText) commentView.findViewById(R.id.dialog_comment_et);
		Button bt_comment = (Button) commentView.findViewById(R.id.send_btn);
		dialog.setContentView(commentView);
		// setContentView wraps commentView in the sheet's container, so its parent is the view
		// that carries the BottomSheetBehavior.
		View parent = (View) commentView.getParent();
		BottomSheetBehavior behavior = BottomSheetBehavior.from(parent);
		// measure(0, 0) uses UNSPECIFIED specs and gives the view's natural height. That height
		// becomes the peek height, so the sheet opens showing both the input and the button.
		commentView.measure(0, 0);
		behavior.setPeekHeight(commentView.getMeasuredHeight());
		//设置发表的监听事件
		bt_comment.setOnClickListener((View v) -> {
			sendStr2Service(commentText,type,comment_id);
		});
		commentText.setOnEditorActionListener((TextView v, int actionId, KeyEvent event) -> {

			if (actionId == EditorInfo.IME_ACTION_SEND) {
				sendStr2Service(commentText,type,comment_id);
			}
			// Returning false leaves the editor's default handling of the action in place.
			return false;
		});
		dialog.show();
		// The keyboard is raised after the dialog is shown, and the dismiss listener hides it
		// again.
		showSoft(commentText);
		dialog.setOnDismissListener(dialog -> {
			CL.e(TAG, "隐藏了对话框");
			KeyBoardUtil.hideKeyBoard(TuanGouPingLun.this);
		});
	}
	/**
	 * 软键盘弹出
	 *
	 * @param et_search_key
	 */
	private void showSoft(EditText et_search_key) {
		KeyBoardUtil.showKeyBoard(this);
	}
	private void sendStr2Service(EditText editText,String type,String comment_id) {
		// Input is trimmed, so text of only whitespace counts as empty: it shows the toast and
		// leaves the dialog open.
		String commentContent = editText.getText().toString().trim();
		if (!TextUtils.isEmpty(commentContent)) {
			// When no user is logged in, this starts login and returns before the dismiss, so the
			// dialog and the typed text stay.
			if (UserHelper.getUser() == null) {
				ToastUtil.showMessage(this, getString(R.string.nologin));
				LoginUtils.login(this);
				return;
			} else {
				if (type.equals("0")){
					send(commentContent);
				}else{
					send02(commentContent,comment_id);
				}

			}
			// The dialog closes as soon as the request has started, not when it succeeds.
			dialog.dismiss();
		} else {
			ToastUtil.showMessage(this, "评论内容不能为空");
		}
	}
	private void send(String s) {
		RequestParams params = new RequestParams("https://api.shop.example/api/Member/commentGroupBuying");
		// The token comes from the logged-in user; sendStr2Service has already checked that the
		// user is non-null.
		params.addParameter("token", UserHelper.getUser().token);
		params.addParameter("id",ID);
		params.addParameter("content",s);
		XHttp.post(params, NoDataBaseResponse.class, new RequestCallBack<NoDataBaseResponse>() {
			@Override
			public void onSuccess(NoDataBaseResponse result) {
				if (!isFinishing()){
					// Any parsed response reloads the list from page 1 so the new comment shows;
					// this is skipped if the activity is finishing.
					smartRefreshLayout.autoRefresh();

				}
			}

			@Override
			public void onError(FailedReason reason, String errorInfo) {
				ToastUtil.showMessage(TuanGouPingLun.this, errorInfo);
			}

			@Override
			public void onFinish() {

			}
		});
	}
	private void send02(String s,String comment_id) {
		// A reply sends both the item id and the comment_id it answers.
		RequestParams params = new RequestParams("https://api.shop.example/api/Member/replyGroupBuyingComment");
		params.addParameter("token", UserHelper.getUser().token);
		params.addParameter("id",ID);
		params.addParameter("comment_id",comment_id);
		params.addParameter("content",s);
		XHttp.post(params, NoDataBaseResponse.class, new RequestCallBack<NoDataBaseResponse>() {
			@Override
			public void onSuccess(NoDataBaseResponse result) {
				if (!isFinishing()){
					smartRefreshLayout.autoRefresh();
				}
			}

			@Override
			public void onError(FailedReason reason, String errorInfo) {
				ToastUtil.showMessage(TuanGouPingLun.this, errorInfo);
			}

			@Override
			public void onFinish() {

			}
		});
	}

	@Override
	public void onError(Object tag, String errorMsg) {

	}

	@Override
	public void onEmpty(Object tag) {

	}

}
