/*
 * Shows one guide article: it reads an article id from the launching intent, fetches the article's
 * details over HTTP and fills a collapsing header, a body list, a preview of up to three comments
 * and a list of further articles. initVariable must set ID before initView builds the three
 * RecyclerView adapters, because the comment adapter takes ID and the request callback in initData
 * writes into all three adapters. The field data keeps the last successful response, and the share
 * and collect handlers read it. A PingLunEvent, or a successful collect or uncollect, calls
 * initData again so the counts and icons come from the server; collect changes also post a
 * ShouCangEvent.
 */
package com.example.administrator.myapplication.ui.main.zhuangxiuzhinan.ZhuangXiuZhiNanDetails;

import android.content.Intent;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.administrator.myapplication.R;
import com.example.administrator.myapplication.event.PingLunEvent;
import com.example.administrator.myapplication.event.ShouCangEvent;
import com.example.administrator.myapplication.jiaohuServices.JiaoHuResultCallBack;
import com.example.administrator.myapplication.jiaohuServices.ShareHelper;
import com.example.administrator.myapplication.jiaohuServices.ShouCangHelper;
import com.example.administrator.myapplication.ui.allpinglun.adapter.AllPingLunAdapter;
import com.example.administrator.myapplication.ui.allpinglun.bean.Comment_list;
import com.example.administrator.myapplication.ui.main.zhuangxiuzhinan.ZhuangXiuZhiNanDetails.adapter.ContentAdapter;
import com.example.administrator.myapplication.ui.main.zhuangxiuzhinan.ZhuangXiuZhiNanDetails.bean.ZhuangXiuZhiNanDetailsData;
import com.example.administrator.myapplication.ui.main.zhuangxiuzhinan.ZhuangXiuZhiNanDetails.bean.ZhuangXiuZhiNanDetailsResponse;
import com.example.administrator.myapplication.ui.main.zhuangxiuzhinan.adapter.Adapter;
import com.example.administrator.myapplication.ui.main.zhuangxiuzhinan.bean.ListBean;
import com.example.administrator.myapplication.user.UserHelper;
import com.example.administrator.myapplication.utils.LauncherUtils;
import com.example.administrator.myapplication.view.Share_DialogView;
import com.gyf.immersionbar.ImmersionBar;
import com.umeng.socialize.UMShareAPI;
import com.privarex.library.base.bean.Event;
import com.privarex.library.base.http.FailedReason;
import com.privarex.library.base.http.RequestCallBack;
import com.privarex.library.base.http.XHttp;
import com.privarex.library.base.mvp.BaseActivity;
import com.privarex.library.base.mvp.BasePresenter;
import com.privarex.library.base.utils.CL;
import com.privarex.library.base.utils.GlideTools;
import com.privarex.library.base.utils.RuleUtils;
import com.privarex.library.base.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.xutils.http.RequestParams;

public class ZhuangXiuZhiNanDetailsActivity extends BaseActivity {
    /**
     * Log tag passed to every CL.e call in this activity.
     */
    private String TAG = ZhuangXiuZhiNanDetailsActivity.class.getSimpleName();


    @BindView(R.id.share_ll)
    LinearLayout shareLl;
    @BindView(R.id.app_bar)
    AppBarLayout app_bar;
    @BindView(R.id.content_rv)
    RecyclerView contentRv;
    @BindView(R.id.guanzhu_ll)
    LinearLayout guanzhuLl;
    @BindView(R.id.item_head_iv)
    ImageView itemHeadIv;
    @BindView(R.id.item_name_tv)
    TextView itemNameTv;
    @BindView(R.id.item_time_tv)
    TextView itemTimeTv;
    @BindView(R.id.lin2_tv)
    TextView lin2_tv;
    @BindView(R.id.line1_tv)
    TextView line1_tv;
    @BindView(R.id.more_pinglun_tv)
    TextView morePinglunTv;
    @BindView(R.id.more_rv)
    RecyclerView moreRv;
    @BindView(R.id.more_tv)
    TextView moreTv;
    @BindView(R.id.more_anli_tv)
    TextView more_anli_tv;
    @BindView(R.id.pinglun_iv)
    ImageView pinglunIv;
    @BindView(R.id.pinglun_ll)
    LinearLayout pinglunLl;
    @BindView(R.id.pinglun_rv)
    RecyclerView pinglunRv;
    @BindView(R.id.pinglunshu_tv)
    TextView pinglunshuTv;
    @BindView(R.id.shoucang_iv)
    ImageView shoucangIv;
    @BindView(R.id.shoucang_ll)
    LinearLayout shoucangLl;
    @BindView(R.id.shoucangshu_tv)
    TextView shoucangshuTv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.top_iv)
    ImageView topIv;
    @BindView(R.id.zan_ll)
    LinearLayout zanLl;
    @BindView(R.id.zanwupinglun_tv)
    TextView zanwupinglunTv;


    //内容适配器
    ContentAdapter contentAdapter;
    //更多推荐适配器
    Adapter adapter;
    AllPingLunAdapter allPingLunAdapter;

    /**
     * Full comment list from the last response; only its first three entries reach the comment
     * adapter.
     */
    List<Comment_list> comment_lists;
    /**
     * Null until a response with status 1 carries data; the share and collect handlers return
     * early while it is null, and each reload replaces it.
     */
    ZhuangXiuZhiNanDetailsData data;
    /**
     * Read from the intent's extras under the key "ID"; Bundle.getInt gives 0 if that key is
     * missing. The same value is used for the detail request, the comment adapter, sharing,
     * collecting and navigation.
     */
    private int ID;
    //分享弹窗
    Share_DialogView share_dialogView;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // titleBar pads the toolbar by the status bar height, so the immersive header does not
        // slide under the status bar.
        ImmersionBar.with(this)
                .titleBar(toolbar)
                .init();
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter; this screen sends its requests directly with XHttp.
        return null;
    }

    @Override
    public void initVariable() {
        ID = getIntent().getExtras().getInt("ID");
    }

    @Override
    public void onEventBus(Event event) {
        super.onEventBus(event);
        if (event == null) {
            return;
        }
        // A new comment triggers a full reload so the comment count and preview match the server;
        // other event types are ignored.
        if (event instanceof PingLunEvent) {
            initData();
        }
    }

    /**
     * 是否需要加入到EventBus
     */
    @Override
    protected boolean regEvent() {
        return true;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.ac_zhuangxiuzhinandetails;
    }

    @Override
    public void initView() {

        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        // The base class's own top bar is hidden because the toolbar set above replaces it.
        mTopBar.setVisibility(View.GONE);
        // getSupportActionBar is non-null here only because setSupportActionBar ran first; the
        // navigation click closes the screen.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        // The like, follow and two line rows of the layout are hidden on this screen.
        zanLl.setVisibility(View.GONE);
        line1_tv.setVisibility(View.GONE);
        lin2_tv.setVisibility(View.GONE);
        guanzhuLl.setVisibility(View.GONE);

        // The adapters must exist before initData's success callback runs, since it calls
        // replaceData on each of them.
        initContentRv();
        initPingLunRv();
        initTuoJianRv();

        app_bar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is 0 when fully expanded and minus the total scroll range when
                // fully collapsed. With a range of 480, an offset of -480 shows the title, while
                // -479 clears it again.
                if (Math.abs(verticalOffset) == appBarLayout.getTotalScrollRange()) {
                    //Collapsed
                    toolbar.setTitle("指南详情");
                } else {
                    //Expanded
                    toolbar.setTitle("");
                }
            }
        });
    }

    private void initTuoJianRv() {
        // The shared "more" header is relabelled for articles here, and its extra link is hidden.
        more_anli_tv.setText("更多文章");
        moreTv.setVisibility(View.GONE);
        adapter = new Adapter();
        moreRv.setLayoutManager(new LinearLayoutManager(mContext));
        moreRv.setAdapter(adapter);
        //推荐点击事件
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the clicked item from the field adapter, which is the same object the
                // callback receives. It opens the clicked article in a new details screen and
                // finishes this one, so jumping between articles does not stack screens.
                ListBean listBean = (ListBean) ZhuangXiuZhiNanDetailsActivity.this.adapter.getData().get(position);
                LauncherUtils.toZhuangXiuZhiNanDetails(ZhuangXiuZhiNanDetailsActivity.this, listBean.getId());
                finish();
            }
        });
    }

    private void initPingLunRv() {

        // ID must already be set by initVariable when this runs.
        allPingLunAdapter = new AllPingLunAdapter(1, ID);
        pinglunRv.setLayoutManager(new LinearLayoutManager(pinglunRv.getContext()));
        pinglunRv.setAdapter(allPingLunAdapter);

    }

    private void initContentRv() {
        contentAdapter = new ContentAdapter();
        contentRv.setLayoutManager(new LinearLayoutManager(this));
        contentRv.setAdapter(contentAdapter);
    }

    @Override
    public void initData() {
        // Paired with dismissLoading in onFinish.
        showLoading();
        RequestParams params = new RequestParams("https://shop.example/api/Decorationguide/articelDetail");
        params.addParameter("id", ID);

        // The token is added only for a logged-in user; without it the request is still sent, just
        // without a token.
        if (UserHelper.getUser() != null) {
            params.addParameter("token", UserHelper.getUser().token);
        }
        CL.e(TAG, "获取装修指南详情:" + params.toString());
        XHttp.get(params, ZhuangXiuZhiNanDetailsResponse.class, new RequestCallBack<ZhuangXiuZhiNanDetailsResponse>() {
            @Override
            public void onSuccess(ZhuangXiuZhiNanDetailsResponse response) {
                // A status other than 1 is dropped without a message, and onFinish still removes
                // the spinner. The isFinishing check keeps the callback away from views of a
                // closing screen.
                if (isFinishing() || response.status != 1) {
                    return;
                }
                data = response.getData();
                if (data == null) {
                    return;
                }
                GlideTools.loadImg(mContext, data.getCover_images(), topIv);
                // String concatenation turns numbers into text, but a null field shows as the
                // literal text "null".
                titleTv.setText("" + data.getTitle());
                GlideTools.loadCircleImg(mContext, data.getAvatar(), itemHeadIv);

                itemNameTv.setText("" + data.getUser_nickname());
                itemTimeTv.setText("" + data.getDateline());
                pinglunshuTv.setText("" + data.getComment_num());
                shoucangshuTv.setText("" + data.getCollect_num());
                // An is_collect of "0" selects the normal icon and any other non-empty value the
                // selected icon; a null or empty value leaves the icon as it was.
                if (!TextUtils.isEmpty(data.getIs_collect())) {
                    if (data.getIs_collect().equals("0")) {
                        shoucangIv.setBackgroundResource(R.mipmap.ic_details_shoucang_normal);
                        CL.e(TAG, "更改未收藏背景");
                    } else {
                        CL.e(TAG, "更改收藏背景");
                        shoucangIv.setBackgroundResource(R.mipmap.ic_details_shoucang_select);
                    }
                }

                // A null or empty detail list skips replaceData, so on a reload the previously
                // shown content stays.
                if (!RuleUtils.isEmptyList(data.getDetail())) {
                    contentAdapter.replaceData(data.getDetail());
                }

                CL.e(TAG,"还有多少个文章:"+(data.getMore_article() == null ? 0 : data.getMore_article().size()));
                if (!RuleUtils.isEmptyList(data.getMore_article())) {
                    adapter.replaceData(data.getMore_article());
                }


                comment_lists = data.getComment_list();
                // With no comments the placeholder text is shown in place of the list.
                if (RuleUtils.isEmptyList(comment_lists)) {
                    zanwupinglunTv.setVisibility(View.VISIBLE);
                    pinglunRv.setVisibility(View.GONE);
                } else {
                    //超过3列表只显示3列
                    if (comment_lists.size() > 3) {
                        // For example, with 5 comments, indices 0 to 2 are copied into a new list;
                        // with 2 comments, the original list is passed as is.
                        List<Comment_list> liebiao = new ArrayList<>();
                        for (int i = 0; i < 3; i++) {
                            liebiao.add(comment_lists.get(i));
                        }
                        allPingLunAdapter.replaceData(liebiao);
                    } else {
                        allPingLunAdapter.replaceData(comment_lists);
                    }

                    zanwupinglunTv.setVisibility(View.GONE);
                    pinglunRv.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onError(FailedReason failedReason, String message) {
                // The error text is shown as a toast unless the screen is closing.
                if (isFinishing()) {
                    return;
                }
                showMsg(message);

            }

            @Override
            public void onFinish() {
                if (isFinishing()) {
                    return;
                }
                // Hides the spinner that initData showed.
                dismissLoading();
            }
        }, "https://shop.example/api/Decorationguide/articelDetail");
    }

    private void showMsg(String message) {
        ToastUtil.showMessage(this, message);
    }

    @Override
    public void onError(Object object, String errorCode) {

    }

    @Override
    public void onEmpty(Object object) {

    }

    @OnClick({2131230978, 2131231610, 2131231313, 2131231586, 2131231345, 2131231324, 2131231430, 2131231414,
            2131231357, 2131231254})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.pinglun_ll:
                LauncherUtils.toHuiDa(this, ID, -1, 1);
                break;
            case R.id.right_fl:
            case R.id.share_ll:
                // The listener methods read data at tap time, so a dialog built before a reload
                // still shares the latest title.
                if (share_dialogView == null) {
                    share_dialogView = new Share_DialogView(this, new Share_DialogView.onClickLister() {
                        //分享到微信好友
                        @Override
                        public void onClick_wx() {
                            // Each share target needs the loaded title, so taps before the first
                            // successful load are ignored.
                            if (data == null) {
                                return;
                            }
                            ShareHelper.shareWX(ZhuangXiuZhiNanDetailsActivity.this, ShareHelper.ZHUANGXIUZHINAN, ID, data.getTitle());

                        }

                        //分享到微信朋友圈
                        @Override
                        public void onClick_pengyouquan() {
                            if (data == null) {
                                return;
                            }
                            ShareHelper.sharePengyouquan(ZhuangXiuZhiNanDetailsActivity.this, ShareHelper.ZHUANGXIUZHINAN, ID, data.getTitle());
                        }

                        //分享到微博
                       @Override
                        public void onClick_wb() {
                            if (data == null) {
                                return;
                            }
                            ShareHelper.shareWB(ZhuangXiuZhiNanDetailsActivity.this, ShareHelper.ZHUANGXIUZHINAN, ID, data.getTitle());
                        }

                        //分享到qq
                        @Override
                        public void onClick_qq() {
                            if (data == null) {
                                return;
                            }
                            ShareHelper.shareQQ(ZhuangXiuZhiNanDetailsActivity.this, ShareHelper.ZHUANGXIUZHINAN, ID, data.getTitle());
                        }
                    }, true, true);
                }
                share_dialogView.show();
                break;
            case R.id.shoucang_ll:
                // A tap is ignored until an article with a collect flag has loaded, because the
                // flag decides whether to collect or uncollect.
                if (data == null || TextUtils.isEmpty(data.getIs_collect())) {
                    return;
                }
                //未收藏的话则收藏
                if (data.getIs_collect().equals("0")) {
                    // A flag of "0" means not collected, so this sends a collect request. On
                    // success it reloads so the icon and count come from the server, then posts
                    // ShouCangEvent with true so other subscribers can update. On failure it only
                    // shows the message and changes nothing.
                    ShouCangHelper.shoucang(ZhuangXiuZhiNanDetailsActivity.this, 2, ID, "", new JiaoHuResultCallBack() {
                        @Override
                        public void jiaohuOK(String msg) {
                            showMsg(msg);
                            initData();
                            ShouCangEvent event = new ShouCangEvent(ID, true);
                            EventBus.getDefault().post(event);
                        }

                        @Override
                        public void jiaohuFaild(String msg) {
                            showMsg(msg);

                        }
                    });
                } else {
                    // Any non-"0" flag counts as collected, so this removes the collection.
                    // Success reloads and posts ShouCangEvent with false; failure only shows the
                    // message.
                    ShouCangHelper.quxiaoShouCang(ZhuangXiuZhiNanDetailsActivity.this, 2, ID, "", new JiaoHuResultCallBack() {
                        @Override
                        public void jiaohuOK(String msg) {
                            showMsg(msg);
                            initData();
                            ShouCangEvent event = new ShouCangEvent(ID, false);
                            EventBus.getDefault().post(event);
                        }

                        @Override
                        public void jiaohuFaild(String msg) {
                            showMsg(msg);

                        }
                    });
                }

                break;
            case R.id.more_pinglun_tv:
                // Opens the full comment list, since this screen previews at most three comments.
                LauncherUtils.toPingLun(this, ID, 1);
                break;
            default:
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Forwards every activity result to UMShareAPI so the share SDK receives the outcome of
        // share screens started from the dialog.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
