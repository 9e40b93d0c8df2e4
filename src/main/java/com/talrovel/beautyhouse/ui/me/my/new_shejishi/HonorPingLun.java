/*
 * Shows one honor's image banner and a paged list of its comments, for the honor whose id arrives
 * as the "ID" string extra. initVariable reads the id, and initView wires the toolbar, the
 * pull-to-refresh and load-more listener, the comment adapter, the empty and error views and the
 * click routing. initData then starts a refresh and fetches the banner in parallel. The
 * refresh/load-more listener and the getPingLun callbacks share the page and type fields, which
 * decide whether a response replaces or extends the list. Comments or replies sent from the
 * bottom-sheet dialog, and any PingLunEvent from the event bus, trigger a reload.
 */
package com.talrovel.beautyhouse.ui.me.my.new_shejishi;

import android.os.Bundle;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.view.ViewPager;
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
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.base.NoDataBaseResponse;
import com.talrovel.beautyhouse.event.PingLunEvent;
import com.talrovel.beautyhouse.ui.designer.designerdetails.DesignerDetailsActivity;
import com.talrovel.beautyhouse.ui.main.meituku.bean.MeiTuCommentResponse;
import com.talrovel.beautyhouse.ui.main.shangpinyanxuan.ShangPinYanXuanDetailsActivity;
import com.talrovel.beautyhouse.ui.main.user.UserDetailsActivity;
import com.talrovel.beautyhouse.ui.main.xianzhuanghoufu.XianZhuangHouFuDetailsActivity;
import com.talrovel.beautyhouse.ui.me.my.new_shejishi.adapter.HonorCommentAdapter;
import com.talrovel.beautyhouse.ui.me.my.new_shejishi.bean.HonorDetailResponse;
import com.talrovel.beautyhouse.user.LoginUtils;
import com.talrovel.beautyhouse.user.UserHelper;
import com.talrovel.beautyhouse.utils.KeyBoardUtil;
import com.talrovel.beautyhouse.utils.LauncherUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.stx.xhb.xbanner.XBanner;
import com.stx.xhb.xbanner.entity.SimpleBannerInfo;
import com.privarex.library.base.bean.Event;
import com.privarex.library.base.http.FailedReason;
import com.privarex.library.base.http.RequestCallBack;
import com.privarex.library.base.http.XHttp;
import com.privarex.library.base.mvp.BaseActivity;
import com.privarex.library.base.mvp.BasePresenter;
import com.privarex.library.base.utils.CL;
import com.privarex.library.base.utils.GlideTools;
import com.privarex.library.base.utils.Launcher;
import com.privarex.library.base.utils.RuleUtils;
import com.privarex.library.base.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;

public class HonorPingLun extends BaseActivity {
    /**
     * Log tag used for comment-load errors and for the dialog-dismiss message.
     */
    private String TAG = HonorPingLun.class.getSimpleName();
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.flybanner)
    XBanner flybanner;
    @BindView(R.id.tv_pl)
    TextView tv_pl;
    @BindView(R.id.tv_image_num)
    TextView tv_image_num;
    /**
     * Each view is inflated once in initView and handed to the adapter as its empty view: one when
     * a refresh returns no rows, one when a request fails. A tap on either calls autoRefresh,
     * which reloads page 1.
     */
    private View notDataView, errorView;
    /**
     * Holds the comment rows; the child-click handler looks rows up by adapter position through
     * getData().
     */
    private HonorCommentAdapter erShouTaoCommentAdapter;
    /**
     * Sent as "id" in every request and parsed to int for the adapter and the launcher, so it must
     * hold a decimal integer or Integer.valueOf in initView throws NumberFormatException.
     */
    private String ID = "";
    /**
     * page is 1-based: refresh resets it to 1, load-more increments it before the request, and a
     * failed load-more decrements it so the next attempt asks for the same page again; pagesize is
     * sent unchanged as 20.
     */
    private int page = 1, pagesize = 20;
    /**
     * "0" marks the latest request as a refresh and "1" as a load-more; getPingLun's callbacks
     * read it when the response arrives, so starting one kind while the other is pending changes
     * how the earlier response is handled.
     */
    private String type = "";
    @Override
    protected BasePresenter createPresenter() {
        // No presenter; every request here goes straight through XHttp.
        return null;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // titleBar(toolbar) makes ImmersionBar adjust this toolbar for the status bar under the
        // immersive style.
        ImmersionBar.with(this)
                .titleBar(toolbar)
                .init();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.ac_honor_pinglun;
    }

    @Override
    public void initVariable() {
        // The launching Intent must carry extras; a missing "ID" key leaves ID null, which
        // initView cannot parse.
        ID = getIntent().getExtras().getString("ID");
    }

    @Override
    protected boolean regEvent() {
        // Returning true makes the base class deliver events to onEventBus.
        return true;
    }

    @Override
    public void onEventBus(Event event) {
        super.onEventBus(event);
        if (event == null) {
            return;
        }
        // Any PingLunEvent reruns initData, reloading both the comment list from page 1 and the
        // banner.
        if (event instanceof PingLunEvent) {
            initData();
        }
    }

    @Override
    public void initView() {
        setSupportActionBar(toolbar);
        // The base layout's mTopBar is hidden so that only this toolbar, set as the action bar
        // above, is shown.
        mTopBar.setVisibility(View.GONE);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Page is advanced before the request, so after page 1 is shown this asks for page
                // 2.
                type = "1";
                page = page + 1;
                getPingLun();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh always restarts from page 1, whatever page load-more had reached.
                type = "0";
                page = 1;
                getPingLun();
            }
        });

        // The honor id is passed to the adapter as an Integer, with item_allpinglun as the row
        // layout.
        erShouTaoCommentAdapter = new HonorCommentAdapter(HonorPingLun.this, R.layout.item_allpinglun, Integer.valueOf(ID));
        recycleview.setLayoutManager(new LinearLayoutManager(HonorPingLun.this));
        recycleview.setAdapter(erShouTaoCommentAdapter);
        // Glide requests are paused while the list moves and resumed once it is idle, so row
        // images load only after scrolling stops; the isFinishing checks skip Glide once the
        // activity is closing.
        recycleview.addOnScrollListener(new RecyclerView.OnScrollListener(){
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //闲置
                    if (!isFinishing()) {
                        Glide.with(recycleview.getContext()).resumeRequests();
                    }
                } else {
                    //刷屏
                    if (!isFinishing()) {
                        Glide.with(recycleview.getContext()).pauseRequests();
                    }
                }
            }
        });

        // Inflated against the recycler's parent with attachToRoot false, so the view gets
        // matching layout params but is not added; the adapter adds it when it is set as the empty
        // view.
        notDataView = getLayoutInflater().inflate(R.layout.base_nodata, (ViewGroup) recycleview.getParent(), false);
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                smartRefreshLayout.autoRefresh();
            }
        });
        errorView = getLayoutInflater().inflate(R.layout.base_networkerror, (ViewGroup) recycleview.getParent(), false);
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                smartRefreshLayout.autoRefresh();
            }
        });

        tv_pl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the honor id as an int, together with the fixed values -1 and 10.
                LauncherUtils.toRongYuHuiDa(HonorPingLun.this, Integer.parseInt(ID), -1, 10);
            }
        });

        // Head and nickname taps route the same way: the row's uid, parsed to int, goes into the
        // Bundle as "ID", and group_id "1" to "4" picks the profile screen; any other group_id
        // opens nothing.
        erShouTaoCommentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle b02 = null;
                switch (view.getId()) {
                    case R.id.head_iv:
                        b02 = new Bundle();
                        b02.putInt("ID", Integer.parseInt(erShouTaoCommentAdapter.getData().get(position).getUid()));
                        if (erShouTaoCommentAdapter.getData().get(position).getGroup_id().equals("1")) {
                            Launcher.openActivity(HonorPingLun.this, UserDetailsActivity.class, b02);
                        } else if (erShouTaoCommentAdapter.getData().get(position).getGroup_id().equals("2")) {
                            Launcher.openActivity(HonorPingLun.this, DesignerDetailsActivity.class, b02);
                        } else if (erShouTaoCommentAdapter.getData().get(position).getGroup_id().equals("3")) {
                            Launcher.openActivity(HonorPingLun.this, XianZhuangHouFuDetailsActivity.class, b02);
                        } else if (erShouTaoCommentAdapter.getData().get(position).getGroup_id().equals("4")) {
                            Launcher.openActivity(HonorPingLun.this, ShangPinYanXuanDetailsActivity.class, b02);
                        }
                        break;
                    case R.id.nickname_tv:
                        b02 = new Bundle();
                        b02.putInt("ID", Integer.parseInt(erShouTaoCommentAdapter.getData().get(position).getUid()));

                        if (erShouTaoCommentAdapter.getData().get(position).getGroup_id().equals("1")) {
                            Launcher.openActivity(HonorPingLun.this, UserDetailsActivity.class, b02);
                        } else if (erShouTaoCommentAdapter.getData().get(position).getGroup_id().equals("2")) {
                            Launcher.openActivity(HonorPingLun.this, DesignerDetailsActivity.class, b02);
                        } else if (erShouTaoCommentAdapter.getData().get(position).getGroup_id().equals("3")) {
                            Launcher.openActivity(HonorPingLun.this, XianZhuangHouFuDetailsActivity.class, b02);
                        } else if (erShouTaoCommentAdapter.getData().get(position).getGroup_id().equals("4")) {
                            Launcher.openActivity(HonorPingLun.this, ShangPinYanXuanDetailsActivity.class, b02);
                        }
                        break;
                }
            }
        });
        flybanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                // data stays null until getImage succeeds, so taps before then, or on an honor
                // with no images, do nothing.
                if (data == null || data.getImgs().size() == 0){
                    return;
                }
                // The path list is rebuilt from data on each tap, and the viewer opens at the
                // tapped position.
                List<String> imgesUrl = new ArrayList<>();
                for (int x = 0; x < data.getImgs().size(); x++){
                    imgesUrl.add(data.getImgs().get(x).getPath());
                }
                LauncherUtils.toShowPic(HonorPingLun.this, imgesUrl, position);
            }
        });
        flybanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // position is 0-based, so the third image shows "3 / 5" when img_num is 5; the
                // total comes from the server's img_num, not from the banner's size. data is set
                // before any banner pages exist, because both are filled in getImage's success
                // branch.
                tv_image_num.setText(position + 1 + " / " + data.getImg_num());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void initData() {
        // autoRefresh fires onRefresh, which sets type "0" and page 1 and calls getPingLun;
        // getImage runs alongside it behind its own loading indicator.
        smartRefreshLayout.autoRefresh();
        getImage();
    }

    /**
     * First honor record from the last successful getImage; read by the banner's click and page
     * listeners.
     */
    HonorDetailResponse.DataBean data;
    private void getImage() {
        // Paired with dismissLoading in onFinish, which runs after both success and error.
        showLoading();
        RequestParams params = new RequestParams("https://shop.example/api/Member/honorInfo");
        params.addParameter("id", ID);
        // The token is added only when a user is logged in; otherwise the request goes out with
        // the id alone.
        if (UserHelper.getUser() != null) {
            params.addParameter("token", UserHelper.getUser().token);
        }
        CL.e("spms", "获取荣誉详情:" + ID);
        XHttp.get(params, HonorDetailResponse.class, new RequestCallBack<HonorDetailResponse>() {
            @Override
            public void onSuccess(HonorDetailResponse result) {
                // Nothing is touched once the activity is finishing.
                if (isFinishing()) {
                    return;
                }
                // Only status 1 with at least one record updates the screen; any other result
                // leaves the banner as it was, with no message.
                if (result.status == 1 && result.getData().size() > 0) {
                    data = result.getData().get(0);
                    // The list is replaced, not appended, and each image record is wrapped in a
                    // SimpleBannerInfo whose getXBannerUrl returns that record's path.
                    imgesUrl = new ArrayList<>();
                    for (HonorDetailResponse.DataBean.ImgsBean mainIndexSlideBean : result.getData().get(0).getImgs()) {
                        SimpleBannerInfo simpleBannerInfo = new SimpleBannerInfo() {
                            @Override
                            public Object getXBannerUrl() {
                                return mainIndexSlideBean.getPath();
                            }
                        };
                        imgesUrl.add(simpleBannerInfo);
                    }

                    //设置图片
                    flybanner.setBannerData(
                            imgesUrl
                    );
                    // The counter is reset to the first image, e.g. "1 / 4", because setBannerData
                    // starts over at position 0.
                    tv_image_num.setText("1 / " + data.getImg_num());
                    // Each page's model is cast back to SimpleBannerInfo and its view to
                    // ImageView, then the path is loaded center-cropped through GlideTools.
                    flybanner.loadImage(new XBanner.XBannerAdapter() {
                        @Override
                        public void loadBanner(XBanner banner, Object model, View view, int position) {
                            SimpleBannerInfo simpleBannerInfo = (SimpleBannerInfo) model;
                            ImageView imageView = (ImageView) view;
                            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            GlideTools.loadImg(HonorPingLun.this, simpleBannerInfo.getXBannerUrl().toString(), imageView);
                        }
                    });
                }
            }

            @Override
            public void onError(FailedReason reason, String errorInfo) {
                if (!isFinishing()) {
                    // The server's error text is shown as a toast.
                    ToastUtil.showMessage(HonorPingLun.this, errorInfo);
                }
            }

            @Override
            public void onFinish() {
                if (!isFinishing()) {
                    dismissLoading();
                }
            }
        }, "https://shop.example/api/Member/honorInfo");
    }


    private void getPingLun() {
        // Comments are posted with id, page and pagesize and no token, so the list loads the same
        // whether or not a user is logged in.
        RequestParams params = new RequestParams("https://shop.example/api/Member/commentHonor");
        params.addParameter("id", ID);
        params.addParameter("page", page);
        params.addParameter("pagesize", pagesize);
        XHttp.post(params, MeiTuCommentResponse.class, new RequestCallBack<MeiTuCommentResponse>() {
            @Override
            public void onSuccess(MeiTuCommentResponse result) {
                // Any other status only ends the spinner; a failed load-more gives its page back.
                if (result.status == 1) {
                    // The finishing check covers only the success branch; the non-success branches
                    // below still call the refresh layout.
                    if (isFinishing()) {
                        return;
                    }
                    // Refresh branch: the list is replaced, and an empty page clears it and shows
                    // the no-data view.
                    if (type.equals("0")) {
                        smartRefreshLayout.finishRefresh(true);
                        if (RuleUtils.isEmptyList(result.getData())) {
                            erShouTaoCommentAdapter.replaceData(new ArrayList<>());
                            erShouTaoCommentAdapter.setEmptyView(notDataView);
                        } else {
                            erShouTaoCommentAdapter.replaceData(result.getData());
                        }
                    } else {
                        // Load-more branch: rows are appended, and an empty page adds nothing
                        // while page keeps its incremented value, so the next load-more asks for
                        // the page after it.
                        smartRefreshLayout.finishLoadMore(true);
                        if (RuleUtils.isEmptyList(result.getData())) {

                        } else {
                            erShouTaoCommentAdapter.addData(result.getData());
                        }
                    }
                } else if (type.equals("0")) {
                    smartRefreshLayout.finishRefresh(false);
                } else {
                    page--;
                    smartRefreshLayout.finishLoadMore(false);
                }
            }

            @Override
            public void onError(FailedReason reason, String errorInfo) {
                if (isFinishing()) {
                    return;
                }
                // The error view is installed as the empty view, which shows only while the list
                // has no rows. A failed load-more from page 3 puts page back to 2.
                CL.e(TAG, "请求的错误：" + errorInfo);
                ToastUtil.showMessage(HonorPingLun.this, errorInfo);
                erShouTaoCommentAdapter.setEmptyView(errorView);
                if (type.equals("0")) {
                    smartRefreshLayout.finishRefresh(false);
                } else {
                    page--;
                    smartRefreshLayout.finishLoadMore(false);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Kept in a field so sendStr2Service can dismiss it after sending.
     */
    BottomSheetDialog dialog;
    /**
     * type "0" posts a top-level comment through send; any other value posts a reply to comment_id
     * through send02. The type parameter shadows the field of the same name.
     */
    private void showCommentDialog(String type, String comment_id) {

        dialog = new BottomSheetDialog(HonorPingLun.this);
        View commentView = LayoutInflater.from(HonorPingLun.this).inflate(R.layout.comment_dialog_layout, null);
        final EditText commentText = commentView.findViewById(R.id.dialog_comment_et);
        final Button bt_comment = commentView.findViewById(R.id.send_btn);
        dialog.setContentView(commentView);
        /**
         * 解决bsd显示不全的情况
         */
        View parent = (View) commentView.getParent();
        BottomSheetBehavior behavior = BottomSheetBehavior.from(parent);
        // measure(0, 0) passes UNSPECIFIED specs in both directions, and the resulting height
        // becomes the peek height, so the whole input row is visible when the sheet opens.
        commentView.measure(0, 0);
        behavior.setPeekHeight(commentView.getMeasuredHeight());

        bt_comment.setOnClickListener(v -> sendStr2Service(commentText, type, comment_id));
        // The IME send action takes the same path as the button; returning false leaves the event
        // unconsumed.
        commentText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                sendStr2Service(commentText, type, comment_id);
            }
            return false;
        });
        dialog.show();
        showSoft(commentText);
        // Hides the keyboard however the sheet is closed, whether by sending or by swiping it
        // away.
        dialog.setOnDismissListener(dialog -> {
            CL.e(TAG, "隐藏了对话框");
            KeyBoardUtil.hideKeyBoard(HonorPingLun.this);
        });
    }

    private void showSoft(EditText et_search_key) {
        KeyBoardUtil.showKeyBoard(HonorPingLun.this);
    }

    private void sendStr2Service(EditText editText, String type, String comment_id) {
        // Input is trimmed, so whitespace-only text counts as empty and shows the toast below.
        String commentContent = editText.getText().toString().trim();
        if (!TextUtils.isEmpty(commentContent)) {
            // Without a user the dialog stays open with the text kept, and the login flow starts.
            if (UserHelper.getUser() == null) {
                ToastUtil.showMessage(this, getString(R.string.nologin));
                LoginUtils.login(this);
                return;
            }
            if (type.equals("0")) {
                send(commentContent);
            } else {
                send02(commentContent, comment_id);
            }
            // The sheet closes as soon as the request is sent, before any response arrives.
            dialog.dismiss();
        } else {
            ToastUtil.showMessage(HonorPingLun.this, "评论内容不能为空");
        }
    }

    private void send(String s) {
        // Posts a top-level comment with token, id and content. Success triggers a refresh
        // whatever the status, and errors are ignored.
        RequestParams params = new RequestParams("https://shop.example/api/Member/commentDynamic");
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

            }

            @Override
            public void onFinish() {

            }
        });
    }

    private void send02(String s, String comment_id) {
        // Same as send, but posts to the reply endpoint and adds comment_id.
        RequestParams params = new RequestParams("https://shop.example/api/Member/replyDynamicComment");
        if (UserHelper.getUser() != null) {
            params.addParameter("token", UserHelper.getUser().token);
        }
        params.addParameter("id", ID);
        params.addParameter("comment_id", comment_id);//层主id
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
     * Banner models built in getImage, replaced on each successful load.
     */
    private List<SimpleBannerInfo> imgesUrl;
    /**
     * The base view callbacks for empty and error results have no effect here.
     */
    @Override
    public void onEmpty(Object tag) {

    }

    @Override
    public void onError(Object tag, String errorMsg) {

    }
}
