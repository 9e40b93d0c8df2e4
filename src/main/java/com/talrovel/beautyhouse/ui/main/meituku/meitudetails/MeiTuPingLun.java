/*
 * Shows one gallery item as an image banner with a paged comment list beneath it, and lets the
 * user open images, open commenters' profiles and reply to comments. initVariable reads the item
 * ID, and initView wires the toolbar, the list and the banner. initData then starts a
 * pull-to-refresh that loads page 1 of comments, while getImage loads the banner images in
 * parallel. The page and type fields are shared between the refresh listeners and the callbacks in
 * getPingLun, so the callbacks know which indicator to close and whether to roll the page back. A
 * sent comment or reply, or a PingLunEvent, triggers a fresh reload.
 */
package com.talrovel.beautyhouse.ui.main.meituku.meitudetails;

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
import com.talrovel.beautyhouse.ui.main.meituku.meitudetails.adapter.MeiTuCommentAdapter;
import com.talrovel.beautyhouse.ui.main.meituku.meitudetails.bean.NweMeiTuDetailsResponse;
import com.talrovel.beautyhouse.ui.main.shangpinyanxuan.ShangPinYanXuanDetailsActivity;
import com.talrovel.beautyhouse.ui.main.user.UserDetailsActivity;
import com.talrovel.beautyhouse.ui.main.xianzhuanghoufu.XianZhuangHouFuDetailsActivity;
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

public class MeiTuPingLun extends BaseActivity {


    /**
     * Log tag passed to CL.e for the request and error logs below.
     */
    private String TAG = MeiTuPingLun.class.getSimpleName();

    @BindView(R.id.toolbar)
    Toolbar toolbar;


    @BindView(R.id.flybanner)
    XBanner flybanner;
    @BindView(R.id.tv_image_num)
    TextView tv_image_num;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.tv_pl)
    TextView tv_pl;


    /**
     * Gallery item id from the launching intent, sent as "id" with every request; initView and
     * tv_pl parse it as an integer, so it must be numeric.
     */
    private String ID = "";
    /**
     * Page of comments last requested. Refresh resets it to 1, load-more increments it, and a
     * failed load-more steps it back.
     */
    private int page = 1;
    private int pagesize = 20;
    /**
     * Detail data from the last successful getImage; it stays null until then, which the banner
     * click handler checks for.
     */
    NweMeiTuDetailsResponse.DataBean data;
    private List<SimpleBannerInfo> imgesUrl;

    private View notDataView, errorView;

    @Override
    protected BasePresenter createPresenter() {
        // No presenter; every request is made directly through XHttp with its own callback.
        return null;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).titleBar(toolbar)
                .init();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.ac_meitu_pinglun;
    }

    @Override
    public void initVariable() {
        Bundle bundle = getIntent().getExtras();
        // Extras must hold a String under "ID"; a missing bundle or key fails here or at the
        // integer parse in initView.
        ID = bundle.getString("ID");
    }

    @Override
    protected boolean regEvent() {
        // Returning true registers this activity for events, so onEventBus below receives them.
        return true;
    }

    @Override
    public void onEventBus(Event event) {
        super.onEventBus(event);
        if (null == event) {
            return;
        }
        // Another screen posts this after a comment changes, so both the comment list and the
        // image details are reloaded.
        if (event instanceof PingLunEvent) {
            initData();
        }
    }


    @Override
    public void initView() {
        setSupportActionBar(toolbar);
        // The inherited top bar is hidden so only this layout's toolbar is shown as the action
        // bar.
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
            public void onLoadMore(RefreshLayout refreshLayout) {
                // "1" marks load-more and "0" marks refresh; getPingLun's callbacks read this to
                // choose finishLoadMore or finishRefresh and to decide whether to undo the page
                // step.
                type = "1";
                page++;
                getPingLun();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh always restarts at page 1 and its result replaces the list rather than
                // appending.
                type = "0";
                page = 1;
                getPingLun();
            }
        });

        // Integer.valueOf throws NumberFormatException unless ID is numeric.
        erShouTaoCommentAdapter = new MeiTuCommentAdapter(MeiTuPingLun.this, R.layout.item_allpinglun, Integer.valueOf(ID));
        recycleview.setLayoutManager(new LinearLayoutManager(MeiTuPingLun.this));
        recycleview.setAdapter(erShouTaoCommentAdapter);
        recycleview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Image loads are paused while the list scrolls and resumed when it settles, so
                // fast flings do not start a load for every row that passes by.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (!isFinishing())
                        Glide.with(recycleview.getContext()).resumeRequests();
                } else {
                    if (!isFinishing())
                        Glide.with(recycleview.getContext()).pauseRequests();
                }
            }
        });
        // Inflated against the list's parent for layout params but not attached, so it can later
        // be handed to setEmptyView.
        notDataView = getLayoutInflater().inflate(R.layout.base_nodata, (ViewGroup) recycleview.getParent(), false);
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the empty or error view starts a refresh, which goes through onRefresh
                // and reloads page 1.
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
                // Opens the reply screen for this gallery item, with the item id parsed as an int.
                LauncherUtils.toMeiTuHuiDa(MeiTuPingLun.this, Integer.parseInt(ID), -1, 0);
            }
        });

        erShouTaoCommentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.pinglun_fl:
                        // Opens the input sheet with type "1" and the tapped comment's id, so
                        // sendStr2Service routes the text to send02 as a reply to that comment.
                        showCommentDialog("1", erShouTaoCommentAdapter.getData().get(position).getId() + "");
                        break;
                    case R.id.nickname_tv:
                    case R.id.head_iv:
                        Bundle bundle = new Bundle();
                        // Uid must parse as an int. Group "1" to "4" each picks a different
                        // profile screen, and any other group_id opens nothing.
                        bundle.putInt("ID", Integer.parseInt(erShouTaoCommentAdapter.getData().get(position).getUid()));
                        if (erShouTaoCommentAdapter.getData().get(position).getGroup_id().equals("1")) {
                            Launcher.openActivity(MeiTuPingLun.this, UserDetailsActivity.class, bundle);
                        } else if (erShouTaoCommentAdapter.getData().get(position).getGroup_id().equals("2")) {
                            Launcher.openActivity(MeiTuPingLun.this, DesignerDetailsActivity.class, bundle);
                        } else if (erShouTaoCommentAdapter.getData().get(position).getGroup_id().equals("3")) {
                            Launcher.openActivity(MeiTuPingLun.this, XianZhuangHouFuDetailsActivity.class, bundle);
                        } else if (erShouTaoCommentAdapter.getData().get(position).getGroup_id().equals("4")) {
                            Launcher.openActivity(MeiTuPingLun.this, ShangPinYanXuanDetailsActivity.class, bundle);
                        }
                        break;
                }
            }
        });

        flybanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                //跳转查看大图的页面

                if (data == null) return;
                // The viewer gets every image path, plus the tapped position so it opens on that
                // image.
                if (data.getImgs().size() == 0) return;
                List<String> listStr = new ArrayList<>();
                for (int x = 0; x < data.getImgs().size(); x++) {
                    listStr.add(data.getImgs().get(x).getPath());
                }
                LauncherUtils.toShowPic(MeiTuPingLun.this, listStr, position);
            }
        });
        flybanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                //显示当前图片序号
                tv_image_num.setText((position + 1) + " / " + data.getImg_num());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void initData() {
        // autoRefresh fires the onRefresh listener, which sets type and page before calling
        // getPingLun. The image details load alongside it.
        smartRefreshLayout.autoRefresh();
        getImage();
    }

    /**
     * 获取图片的详情数据
     */
    private void getImage() {
        // The loading indicator opened here is closed in onFinish. The token is added only when a
        // user is logged in.
        showLoading();
        RequestParams params = new RequestParams("https://api.example/api/member/GalleryInfo");
        params.addParameter("id", ID);
        if (UserHelper.getUser() != null)
            params.addParameter("token", UserHelper.getUser().token);
        CL.e(TAG, "获取图片详情:" + params.toString());
        XHttp.get(params, NweMeiTuDetailsResponse.class, new RequestCallBack<NweMeiTuDetailsResponse>() {
            @Override
            public void onSuccess(NweMeiTuDetailsResponse result) {
                if (isFinishing())
                    return;
                // Only status 1 updates the banner; any other status leaves the banner and data as
                // they were, without a message.
                if (result.status == 1) {
                    data = result.getData();
                    imgesUrl = new ArrayList<>();
                    for (NweMeiTuDetailsResponse.DataBean.ImgsBean mainIndexSlideBean : result.getData().getImgs()) {
                        // Each banner entry returns its own image path, and loadBanner below reads
                        // it back through getXBannerUrl.
                        SimpleBannerInfo simpleBannerInfo = new SimpleBannerInfo() {
                            @Override
                            public Object getXBannerUrl() {
                                return mainIndexSlideBean.getPath();
                            }
                        };
                        imgesUrl.add(simpleBannerInfo);
                    }
                    flybanner.setBannerData(imgesUrl);
                    // The banner starts on its first image, so the counter starts at 1;
                    // onPageSelected updates it after that.
                    tv_image_num.setText("1 / " + data.getImg_num());
                    flybanner.loadImage(new XBanner.XBannerAdapter() {
                        @Override
                        public void loadBanner(XBanner banner, Object model, View view, int position) {
                            SimpleBannerInfo simpleBannerInfo = (SimpleBannerInfo) model;
                            ImageView imageView = (ImageView) view;
                            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            // The model is the SimpleBannerInfo built above, and its URL is drawn
                            // center-cropped into the banner's ImageView.
                            GlideTools.loadImg(MeiTuPingLun.this, simpleBannerInfo.getXBannerUrl().toString(), imageView);
                        }
                    });
                }

            }

            @Override
            public void onError(FailedReason reason, String errorInfo) {
                if (isFinishing())
                    return;
                ToastUtil.showMessage(MeiTuPingLun.this, errorInfo);
            }

            @Override
            public void onFinish() {
                if (isFinishing())
                    return;
                dismissLoading();
            }
        }, "https://api.example/api/member/GalleryInfo");
    }

    /**
     * Shared by initView, the item click handler and getPingLun; replaceData and addData on it
     * change what the list shows.
     */
    private MeiTuCommentAdapter erShouTaoCommentAdapter;
    /**
     * getPingLun is called only from the two refresh listeners, which always set this before the
     * request goes out.
     */
    private String type = "";

    /**
     * Posts id, page and pagesize (20) without a token. Example: after a load-more fails, page
     * goes back from 3 to 2, so the next load-more asks for page 3 again.
     */
    private void getPingLun() {
        RequestParams params = new RequestParams("https://api.example/api/Member/commentGallery");
        params.addParameter("id", ID);
        params.addParameter("page", page);
        params.addParameter("pagesize", pagesize);
        XHttp.post(params, MeiTuCommentResponse.class, new RequestCallBack<MeiTuCommentResponse>() {
            @Override
            public void onSuccess(MeiTuCommentResponse result) {
                // A status other than 1 changes no rows; it finishes the indicator, and on a
                // load-more it steps page back.
                if (result.status == 1) {
                    if (isFinishing())
                        return;
                    // On refresh, an empty first page clears the old rows and shows the no-data
                    // view; otherwise the list is replaced. On load-more, an empty page leaves the
                    // list as is, and otherwise the items are appended.
                    if (type.equals("0")) {
                        smartRefreshLayout.finishRefresh(true);
                        if (RuleUtils.isEmptyList(result.getData())) {
                            erShouTaoCommentAdapter.replaceData(new ArrayList<>());
                            erShouTaoCommentAdapter.setEmptyView(notDataView);
                            return;
                        }
                        erShouTaoCommentAdapter.replaceData(result.getData());
                    } else {
                        smartRefreshLayout.finishLoadMore(true);
                        if (RuleUtils.isEmptyList(result.getData())) {
                            return;
                        }
                        erShouTaoCommentAdapter.addData(result.getData());
                    }
                } else if (type.equals("1")) {
                    // A non-1 status on load-more undoes the increment, so the same page is
                    // requested next time.
                    page--;
                    smartRefreshLayout.finishLoadMore(false);
                } else {
                    smartRefreshLayout.finishRefresh(false);
                }
            }

            @Override
            public void onError(FailedReason reason, String errorInfo) {
                // The indicator is finished before the finishing check, so the refresh header or
                // footer does not stay spinning.
                if (type.equals("1")) {
                    page--;
                    smartRefreshLayout.finishLoadMore(false);
                } else {
                    smartRefreshLayout.finishRefresh(false);
                }
                if (isFinishing())
                    return;
                CL.e(TAG, "请求的错误：" + errorInfo);
                ToastUtil.showMessage(MeiTuPingLun.this, errorInfo);
                // errorView is handed to the adapter as its empty view, replacing the no-data
                // view.
                erShouTaoCommentAdapter.setEmptyView(errorView);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Holds the sheet currently open, so sendStr2Service can dismiss it once the text has been
     * sent.
     */
    BottomSheetDialog dialog;

    /**
     * A new sheet is built on each call. The type parameter is separate from the list's type
     * field: "0" comments on the gallery item, and any other value replies to comment_id.
     */
    private void showCommentDialog(String type, String comment_id) {
        // View根布局
        dialog = new BottomSheetDialog(this);
        View commentView = LayoutInflater.from(this).inflate(R.layout.comment_dialog_layout, null);
        final EditText commentText = commentView.findViewById(R.id.dialog_comment_et);
        final Button bt_comment = commentView.findViewById(R.id.send_btn);
        dialog.setContentView(commentView);

        /**
         * 解决bsd显示不全的情况
         */
        View parent = (View) commentView.getParent();
        // The sheet container is the parent of commentView after setContentView. commentView is
        // measured with unspecified specs, so its full height can be used as the peek height and
        // the sheet opens with all of the input showing.
        BottomSheetBehavior behavior = BottomSheetBehavior.from(parent);
        commentView.measure(0, 0);
        behavior.setPeekHeight(commentView.getMeasuredHeight());

        bt_comment.setOnClickListener(view -> {
            sendStr2Service(commentText, type, comment_id);
        });
        commentText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                sendStr2Service(commentText, type, comment_id);
            }
            // Returning false lets the input method go on with its own handling of the action
            // after the send.
            return false;
        });
        dialog.show();
        // 自动弹出键盘
        showSoft(commentText);
        // 对话框消失时收起键盘
        dialog.setOnDismissListener(dialog -> {
            CL.e(TAG, "隐藏了对话框");
            KeyBoardUtil.hideKeyBoard(MeiTuPingLun.this);
        });

    }


    /**
     * 弹出虚拟键盘
     *
     */
    private void showSoft(EditText et_search_key) {
        // The keyboard is requested through the activity as a whole, not through the EditText
        // passed in.
        KeyBoardUtil.showKeyBoard(this);
    }

    private void sendStr2Service(EditText editText, String type, String comment_id) {
        // Trimmed text must not be empty; otherwise a toast is shown and the sheet stays open.
        String commentContent = editText.getText().toString().trim();
        if (!TextUtils.isEmpty(commentContent)) {
            // A logged-out user is sent to login and the sheet stays open, so the typed text is
            // kept.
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
            // The sheet is closed as soon as the request is sent, without waiting for the server's
            // reply.
            dialog.dismiss();
        } else {
            ToastUtil.showMessage(this, "评论内容不能为空");
        }
    }

    /**
     * Posts a top-level comment on the gallery item. Any successful response, whatever its status,
     * reloads comments from page 1.
     */
    private void send(String s) {
        RequestParams params = new RequestParams("https://api.example/api/Member/commentDynamic");
        if (UserHelper.getUser() != null)
            params.addParameter("token", UserHelper.getUser().token);
        params.addParameter("id", ID);
        params.addParameter("content", s);
        XHttp.post(params, NoDataBaseResponse.class, new RequestCallBack<NoDataBaseResponse>() {
            @Override
            public void onSuccess(NoDataBaseResponse result) {
                if (isFinishing())
                    return;
                smartRefreshLayout.autoRefresh();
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
     * Posts a reply to comment_id under this gallery item. Success reloads page 1, and failure
     * shows the error text.
     */
    private void send02(String s, String comment_id) {
        RequestParams params = new RequestParams("https://api.example/api/Member/replyDynamicComment");
        if (UserHelper.getUser() != null)
            params.addParameter("token", UserHelper.getUser().token);
        params.addParameter("id", ID);
        params.addParameter("comment_id", comment_id);
        params.addParameter("content", s);
        XHttp.post(params, NoDataBaseResponse.class, new RequestCallBack<NoDataBaseResponse>() {
            @Override
            public void onSuccess(NoDataBaseResponse result) {
                if (isFinishing())
                    return;
                smartRefreshLayout.autoRefresh();
            }

            @Override
            public void onError(FailedReason reason, String errorInfo) {
                if (isFinishing())
                    return;
                ToastUtil.showMessage(MeiTuPingLun.this, errorInfo);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void onEmpty(Object tag) {

    }

    @Override
    public void onError(Object tag, String errorMsg) {

    }
}
