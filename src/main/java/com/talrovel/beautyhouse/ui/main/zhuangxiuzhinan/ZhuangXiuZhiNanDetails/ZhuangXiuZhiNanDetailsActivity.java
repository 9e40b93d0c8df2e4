/*
 * Shows the detail page of one renovation-guide article. The article id comes from the launching
 * intent, the article is fetched with XHttp, and the response fills the header image, title, time,
 * HTML body, counters and up to three comments. The favourite and like buttons call helper
 * classes. A successful favourite reloads the whole article through initData and posts a
 * ShouCangEvent, while a successful like patches the in-memory data and its views directly. A
 * PingLunEvent from the event bus also reloads the page. The data field, set by a successful
 * fetch, gates the share, favourite and like handlers.
 */
package com.talrovel.beautyhouse.ui.main.zhuangxiuzhinan.ZhuangXiuZhiNanDetails;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.event.PingLunEvent;
import com.talrovel.beautyhouse.event.ShouCangEvent;
import com.talrovel.beautyhouse.jiaohuServices.JiaoHuResultCallBack;
import com.talrovel.beautyhouse.jiaohuServices.ShareHelper;
import com.talrovel.beautyhouse.jiaohuServices.ShouCangHelper;
import com.talrovel.beautyhouse.jiaohuServices.ZanHelper;
import com.talrovel.beautyhouse.ui.main.zhuangxiuzhinan.ZhuangXiuZhiNanDetails.adapter.WenZhangCommentAdapter;
import com.talrovel.beautyhouse.ui.main.zhuangxiuzhinan.ZhuangXiuZhiNanDetails.bean.WenZhangResponse;
import com.talrovel.beautyhouse.ui.me.bean.ShareUrlResponse;
import com.talrovel.beautyhouse.user.UserHelper;
import com.talrovel.beautyhouse.utils.LauncherUtils;
import com.talrovel.beautyhouse.view.Share_DialogView;
import com.umeng.socialize.UMShareAPI;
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

import org.greenrobot.eventbus.EventBus;
import org.xutils.http.RequestParams;

public class ZhuangXiuZhiNanDetailsActivity extends BaseActivity {

    /**
     * Article id read from the intent extra "ID". It is sent as "id" in the detail request and
     * handed to the comment adapter, the comment list screen, the share calls and the favourite
     * and like helpers.
     */
    private int ID;

    @BindView(R.id.line1_tv)
    TextView line1_tv;
    @BindView(R.id.lin2_tv)
    TextView lin2_tv;
    @BindView(R.id.guanzhu_ll)
    LinearLayout guanzhuLl;
    @BindView(R.id.share_ll)
    LinearLayout shareLl;
    @BindView(R.id.shoucang_ll)
    LinearLayout shoucangLl;
    @BindView(R.id.pinglun_ll)
    LinearLayout pinglunLl;
    @BindView(R.id.zan_ll)
    LinearLayout zanLl;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.pinglunshu_tv)
    TextView pinglunshuTv;
    @BindView(R.id.shoucangshu_tv)
    TextView shoucangshuTv;
    @BindView(R.id.pinglun_iv)
    ImageView pinglunIv;
    @BindView(R.id.shoucang_iv)
    ImageView shoucangIv;
    @BindView(R.id.top_iv)
    ImageView topIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.item_head_iv)
    ImageView itemHeadIv;
    @BindView(R.id.item_name_tv)
    TextView itemNameTv;
    @BindView(R.id.item_time_tv)
    TextView itemTimeTv;

    @BindView(R.id.pinglun_rv)
    RecyclerView pinglunRv;
    @BindView(R.id.more_pinglun_tv)
    TextView morePinglunTv;
    @BindView(R.id.web_content)
    WebView web_content;
    @BindView(R.id.zan_iv)
    ImageView zan_iv;
    @BindView(R.id.zanshu_tv)
    TextView zanshu_tv;
    @BindView(R.id.content_rv)
    RecyclerView contentRv;
    @BindView(R.id.app_bar)
    AppBarLayout app_bar;
    @BindView(R.id.zanwupinglun_tv)
    TextView zanwupinglunTv;
    /**
     * Built lazily on the first share click and then reused. Its callbacks read the data field at
     * click time, so after a reload they share the latest title and cover.
     */
    Share_DialogView share_dialogView;
    /**
     * Null until a fetch succeeds with status 1. A later fetch whose data is null resets it to
     * null, which disables share, favourite and like again.
     */
    WenZhangResponse.DataBean data;

    /**
     * Full comment list from the last response; the adapter may receive only its first three
     * entries.
     */
    List<WenZhangResponse.DataBean.CommentListBean> comment_lists;
    WenZhangCommentAdapter allPingLunAdapter;

    private String TAG = ZhuangXiuZhiNanDetailsActivity.class.getSimpleName();

    /**
     * No presenter is used; the network calls are made directly in this activity.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.ac_zhuangxiuzhinandetails;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // titleBar(toolbar) lets ImmersionBar offset the toolbar so it sits below the status bar
        // in the immersive layout.
        ImmersionBar.with(this)
                .titleBar(toolbar)
                .init();
    }

    @Override
    public void initVariable() {
        // The launching intent must carry an extras bundle; getExtras() returns null otherwise,
        // and the call chain throws. If the bundle lacks the key, getInt returns 0 and the page
        // requests id 0.
        ID = getIntent().getExtras().getInt("ID");
    }

    @Override
    protected boolean regEvent() {
        // Returning true registers this activity for bus delivery, which is what makes onEventBus
        // run.
        return true;
    }

    @Override
    public void onEventBus(Event event) {
        super.onEventBus(event);
        if (event == null) {
            return;
        }

        // Any PingLunEvent causes a full reload, whatever article the comment belongs to, because
        // the event's contents are not checked against ID.
        if (event instanceof PingLunEvent) {
            initData();
        }
    }

    @Override
    public void initView() {

        // The title starts blank while the app bar is expanded; the offset listener below shows
        // "详情" only when it is fully collapsed.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        // The base activity's own top bar is hidden because the toolbar set as the action bar
        // replaces it.
        mTopBar.setVisibility(View.GONE);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        line1_tv.setVisibility(View.GONE);
        lin2_tv.setVisibility(View.GONE);
        guanzhuLl.setVisibility(View.GONE);
        // The adapter receives ID at construction, so initVariable must already have run;
        // otherwise it holds 0.
        allPingLunAdapter = new WenZhangCommentAdapter(this, R.layout.item_wenzhang_pinglun, ID);
        pinglunRv.setLayoutManager(new LinearLayoutManager(this));
        pinglunRv.setAdapter(allPingLunAdapter);
        app_bar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            // verticalOffset goes from 0 when expanded down to minus the total scroll range when
            // collapsed. For example, with a range of 300, only an offset of -300 sets the title,
            // and any partial scroll such as -150 clears it again.
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                //verticalOffset这个值不断的在改变  0-定值
                //Math.abs取绝对值
                if (Math.abs(verticalOffset) == appBarLayout.getTotalScrollRange()) {
                    //列表完全收起 做点什么
                    toolbar.setTitle("详情");
                } else {
                    //完全展开了或者滑动过程中没有到达列表最上的状态

                    toolbar.setTitle("");
                }

            }
        });

    }

    @Override
    public void initData() {
        // The loading indicator is dismissed in onFinish, which runs after success and after error
        // alike.
        showLoading();
        String url = "https://api.example/api/Member/articleList";
        RequestParams params = new RequestParams(url);
        params.addParameter("id", ID);
        // The token is added only when a user is logged in; a guest request carries just the id.
        if (UserHelper.getUser() != null) {
            params.addParameter("token", UserHelper.getUser().token);
        }
        CL.e(TAG, "获取装修指南详情:" + ID);
        XHttp.get(params, WenZhangResponse.class, new RequestCallBack<WenZhangResponse>() {
            @Override
            public void onSuccess(WenZhangResponse result) {
                // The response can arrive after the user has left the screen, and returning early
                // keeps the callback from touching the views of a finishing activity.
                if (isFinishing()) {
                    return;
                }
                // Any status other than 1 is dropped silently: the views keep their previous
                // values and no message is shown.
                if (result.status == 1) {
                    data = result.getData();
                    if (data == null) {
                        return;
                    }
                    GlideTools.loadImg(mContext, data.getCover_img(), topIv);
                    // Appending "" turns the values into strings; a null title or time therefore
                    // appears as the text "null".
                    titleTv.setText(data.getTitle() + "");
                    itemTimeTv.setText(data.getCreate_time() + "");

                    // The prepended style caps every image in the article at the WebView's width
                    // and keeps its aspect ratio. A 1200-pixel-wide picture therefore shrinks to
                    // fit the screen instead of forcing horizontal scrolling.
                    String htm = "<style>\n" + "img{\n max-width:100%;\n" +
                            "height:auto\n" + "}\n" +
                            "</style>" + data.getContent();

                    // With a null base URL, the WebView loads the HTML from a string rather than a
                    // network address, so relative paths inside the content have no server to
                    // resolve against.
                    web_content.loadDataWithBaseURL(null, htm, "text/html", "utf-8", null);
                    pinglunshuTv.setText(data.getComment_num() + "");
                    shoucangshuTv.setText(data.getCollect_num() + "");
                    // A null or empty is_collect leaves the icon untouched. "0" shows the
                    // not-favourited icon, and any other value shows the selected one.
                    if (!TextUtils.isEmpty(data.getIs_collect())) {
                        if (data.getIs_collect().equals("0")) {//收藏
                            shoucangIv.setBackgroundResource(R.mipmap.ic_details_shoucang_normal_new);
                            CL.e(TAG, "更改未收藏背景");
                        } else {
                            CL.e(TAG, "更改收藏背景");
                            shoucangIv.setBackgroundResource(R.mipmap.ic_details_shoucang_select);
                        }
                    }

                    zanshu_tv.setText(data.getUp_num() + "");
                    // The same rule applies to is_up: "0" shows the normal like icon, any other
                    // non-empty value the selected icon, and an empty value changes nothing.
                    if (!TextUtils.isEmpty(data.getIs_up())) {
                        if (data.getIs_up().equals("0")) {//赞
                            zan_iv.setBackgroundResource(R.mipmap.ic_details_zan_normal_new);
                        } else {
                            zan_iv.setBackgroundResource(R.mipmap.ic_details_zan_select);
                        }
                    }

                    comment_lists = data.getCommentList();
                    // An empty or null list shows the "no comments" text and hides the
                    // RecyclerView. Otherwise the reverse happens, so both views are reset on
                    // every reload.
                    if (RuleUtils.isEmptyList(comment_lists)) {
                        zanwupinglunTv.setVisibility(View.VISIBLE);
                        pinglunRv.setVisibility(View.GONE);
                    } else {
                        // Only the first three comments are previewed. For example, a list of 5
                        // passes entries 0, 1 and 2 to the adapter, and a list of 2 is passed as
                        // it is.
                        if (comment_lists.size() > 3) {
                            ArrayList<WenZhangResponse.DataBean.CommentListBean> lists = new ArrayList<WenZhangResponse.DataBean.CommentListBean>();
                            for (int i = 0; i < 3; i++) {
                                lists.add(comment_lists.get(i));
                            }
                            allPingLunAdapter.replaceData(lists);
                        } else {
                            allPingLunAdapter.replaceData(comment_lists);
                        }
                        zanwupinglunTv.setVisibility(View.GONE);
                        pinglunRv.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onError(FailedReason reason, String errorInfo) {
                if (isFinishing()) {
                    return;
                }
                // The error text from XHttp is shown as a toast; the views keep whatever the last
                // successful fetch put there.
                showMsg(errorInfo);
            }

            @Override
            public void onFinish() {
                if (isFinishing()) {
                    return;
                }
                // The dismissal is skipped while finishing, matching the guards in onSuccess and
                // onError.
                dismissLoading();
            }
        }, url);

    }


    private void showMsg(String s) {
        ToastUtil.showMessage(this, s);
    }


    @Override
    public void onEmpty(Object tag) {
    }

    @Override
    public void onError(Object tag, String errorMsg) {
    }

    /**
     * ButterKnife routes clicks on all listed ids here. An id with no case in the switch reaches
     * none of the branches and has no effect in this method.
     */
    @OnClick({R.id.more_pinglun_tv, R.id.guanzhu_ll, R.id.share_ll, R.id.pinglun_ll, R.id.shoucang_ll, R.id.zan_ll, R.id.right_fl, R.id.cancle_zhuanfa, R.id.wx_tv_zhuanfa, R.id.pyq_tv_zhuanfa, R.id.inner_iv_pyq})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.more_pinglun_tv:
                // The comment list screen receives the same "ID" extra key that initVariable reads
                // here.
                Bundle bundle = new Bundle();
                bundle.putInt("ID", ID);
                Launcher.openActivity(this, WenZhangPingLun.class, bundle);
                break;
            case R.id.guanzhu_ll:
                break;
            // right_fl and share_ll open the same share dialog. Nothing happens before the article
            // has loaded, because the title and cover come from data.
            case R.id.right_fl:
            case R.id.share_ll:
                if (data == null) {
                    return;
                }
                if (share_dialogView == null) {
                    share_dialogView = new Share_DialogView(this, new Share_DialogView.onClickLister() {
                        @Override
                        public void onClick_wx() {
                            // Each share method receives the ZHUANGXIUZHINAN type, ID, the title
                            // and cover image from the last fetch, and two empty strings passed as
                            // they are.
                            ShareHelper.shareWX(ZhuangXiuZhiNanDetailsActivity.this, ShareHelper.ZHUANGXIUZHINAN,
                                    ID, data.getTitle(), "", data.getCover_img(), "");
                        }

                        @Override
                        public void onClick_pengyouquan() {
                            ShareHelper.sharePengyouquan(ZhuangXiuZhiNanDetailsActivity.this, ShareHelper.ZHUANGXIUZHINAN,
                                    ID, data.getTitle(), "", data.getCover_img(), "");
                        }

                        @Override
                        public void onClick_wb() {
                            ShareHelper.shareWB(ZhuangXiuZhiNanDetailsActivity.this, ShareHelper.ZHUANGXIUZHINAN,
                                    ID, data.getTitle(), "", data.getCover_img(), "");
                        }

                        @Override
                        public void onClick_qq() {
                            ShareHelper.shareQQ(ZhuangXiuZhiNanDetailsActivity.this, ShareHelper.ZHUANGXIUZHINAN,
                                    ID, data.getTitle(), "", data.getCover_img(), "");
                        }
                    }, true, true);
                }
                share_dialogView.show();
                break;
            case R.id.shoucang_ll://收藏
                // Before the first load, or when the server sent no is_collect flag, the click is
                // ignored.
                if (data == null || TextUtils.isEmpty(data.getIs_collect())) {
                    return;
                }
                if (data.getIs_collect().equals("0")) {//收藏
                    // On success the page is reloaded from the server rather than patched locally,
                    // so the favourite count and icon come from the new response. ShouCangEvent
                    // then broadcasts ID and the new state true on the default bus.
                    ShouCangHelper.shoucang(this, 2, ID, "", new JiaoHuResultCallBack() {
                        @Override
                        public void jiaohuOK(String toastStr) {
                            showMsg(toastStr);
                            initData();
                            ShouCangEvent shouCangEvent = new ShouCangEvent(ID, true);
                            EventBus.getDefault().post(shouCangEvent);
                        }

                        @Override
                        public void jiaohuFaild(String faildStr) {
                            showMsg(faildStr);
                        }
                    });
                } else {//取消收藏
                    // Mirrors the favourite branch: it reloads on success and posts ShouCangEvent
                    // with false; a failure only shows the helper's message.
                    ShouCangHelper.quxiaoShouCang(this, 2, ID, "", new JiaoHuResultCallBack() {
                        @Override
                        public void jiaohuOK(String toastStr) {
                            showMsg(toastStr);
                            initData();
                            ShouCangEvent shouCangEvent = new ShouCangEvent(ID, false);
                            EventBus.getDefault().post(shouCangEvent);
                        }

                        @Override
                        public void jiaohuFaild(String faildStr) {
                            showMsg(faildStr);
                        }
                    });
                }

                break;
            case R.id.pinglun_ll:
                LauncherUtils.toHuiDa(this, ID, -1, 1);
                break;
            case R.id.zan_ll:
                // Like follows the same guard as favourite: nothing happens until data holds a
                // non-empty is_up flag.
                if (data == null || TextUtils.isEmpty(data.getIs_up())) {
                    return;
                }
                if ("0".equals(data.getIs_up())) {
                    // Unlike favourite, a successful like updates data in place without a reload
                    // or event. For example, up_num 7 with is_up "0" becomes 8 with is_up "1".
                    ZanHelper.zan(this, 9, ID, new JiaoHuResultCallBack() {
                        @Override
                        public void jiaohuOK(String toastStr) {
                            ToastUtil.showMessage(ZhuangXiuZhiNanDetailsActivity.this, toastStr);
                            data.setIs_up("1");
                            data.setUp_num(data.getUp_num() + 1);
                            // is_up was set to "1" just above, so this check selects the selected
                            // like icon.
                            if (data.getIs_up().equals("0")) {
                                zan_iv.setBackgroundResource(R.mipmap.ic_details_zan_normal_new);
                            } else {
                                zan_iv.setBackgroundResource(R.mipmap.ic_details_zan_select);
                            }
                            zanshu_tv.setText(data.getUp_num() + "");
                        }

                        @Override
                        public void jiaohuFaild(String faildStr) {
                            ToastUtil.showMessage(ZhuangXiuZhiNanDetailsActivity.this, faildStr);
                        }
                    });
                } else {
                    ZanHelper.quxiaoZan(this, 9, ID, new JiaoHuResultCallBack() {
                        @Override
                        public void jiaohuOK(String toastStr) {
                            ToastUtil.showMessage(ZhuangXiuZhiNanDetailsActivity.this, toastStr);
                            data.setIs_up("0");
                            // The reverse of the like branch: up_num 8 with is_up "1" becomes 7
                            // with is_up "0", and the normal icon is shown.
                            data.setUp_num(data.getUp_num() - 1);
                            if (data.getIs_up().equals("0")) {
                                zan_iv.setBackgroundResource(R.mipmap.ic_details_zan_normal_new);
                            } else {
                                zan_iv.setBackgroundResource(R.mipmap.ic_details_zan_select);
                            }
                            zanshu_tv.setText(data.getUp_num() + "");
                        }

                        @Override
                        public void jiaohuFaild(String faildStr) {
                            ToastUtil.showMessage(ZhuangXiuZhiNanDetailsActivity.this, faildStr);
                        }
                    });
                }
                break;
        }
    }


    /**
     * Requests the share-URL endpoint with no parameters. The loading indicator shown before the
     * call is hidden again in onFinish.
     */
    private void getShareUrl() {
        String url = "https://api.example/api/common/share_url";
        RequestParams params = new RequestParams(url);
        showLoading();
        XHttp.get(params, ShareUrlResponse.class, new RequestCallBack<ShareUrlResponse>() {
            @Override
            public void onSuccess(ShareUrlResponse result) {
                int status = result.status;
            }

            @Override
            public void onError(FailedReason reason, String errorInfo) {
            }

            @Override
            public void onFinish() {
                dismissLoading();
            }
        }, url);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is forwarded to UMShareAPI so the share library can finish flows that return
        // through activity results.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

}
