/*
 * Shows one group-buy offer: the ID from the launching intent drives a single GET request. Its
 * response fills the header, a cover-image list, the details and rules WebView tabs, and a preview
 * of up to three comments in each tab. initVariable reads the ID, initView wires the adapters,
 * share button and collapsing-toolbar title, and initData sends the request; the adapters built in
 * initView are filled later by the request callback. The loaded response is kept in a field that
 * the share dialog and the shop link read at click time, so both do nothing until data has
 * arrived. Clicks on tabs, comment links, sign-up and shop all go through one handler.
 */
package com.talrovel.beautyhouse.ui.main.tuangou;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.jiaohuServices.ShareHelper;
import com.talrovel.beautyhouse.ui.allpinglun.adapter.AllPingLunAdapter;
import com.talrovel.beautyhouse.ui.allpinglun.bean.Comment_list;
import com.talrovel.beautyhouse.ui.main.gongchangzhizhuang.yuyuegongchangzhizhuang.YuYueGongChangZhiZhuangActivity;
import com.talrovel.beautyhouse.ui.main.shangpinyanxuan.ShangPinYanXuanDetailsActivity;
import com.talrovel.beautyhouse.ui.main.tuangou.adapter.TuanGouDteailImageAdapter;
import com.talrovel.beautyhouse.ui.main.tuangou.tuangoudetails.bean.TuanGouDetailsResponse;
import com.talrovel.beautyhouse.view.Share_DialogView;
import com.privarex.library.base.http.FailedReason;
import com.privarex.library.base.http.RequestCallBack;
import com.privarex.library.base.http.XHttp;
import com.privarex.library.base.mvp.BaseActivity;
import com.privarex.library.base.mvp.BasePresenter;
import com.privarex.library.base.utils.CL;
import com.privarex.library.base.utils.GlideTools;
import com.privarex.library.base.utils.Launcher;
import com.privarex.library.base.utils.RuleUtils;
import com.zzhoujay.richtext.RichText;

import org.xutils.http.RequestParams;

import java.util.List;

public class TuanGouDetailsActivity extends BaseActivity {
    @BindView(R.id.app_bar)
    AppBarLayout app_bar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.rl_pl)
    RelativeLayout rl_pl;
    @BindView(R.id.rv_image)
    RecyclerView rv_image;
    @BindView(R.id.guize_rl)
    RelativeLayout guizeRl;
    @BindView(R.id.guize_tv)
    TextView guizeTv;
    @BindView(R.id.guize_postion_tv)
    TextView guizePostionTv;
    @BindView(R.id.ll_go_shop)
    LinearLayout ll_go_shop;
    @BindView(R.id.guize_ll)
    LinearLayout guizeLl;
    @BindView(R.id.guize_zanwupinglun_tv)
    TextView guizeZanwupinglunTv;
    @BindView(R.id.guize_pinglun_rv)
    RecyclerView guizePinglunRv;
    @BindView(R.id.more_guize_pinglun_tv)
    TextView moreGuizePinglunTv;
    @BindView(R.id.xiangqing_rl)
    RelativeLayout xiangqingRl;
    @BindView(R.id.xiangqing_tv)
    TextView xiangqingTv;
    @BindView(R.id.xiangqing_postion_tv)
    TextView xiangqingPostionTv;
    @BindView(R.id.xiangqing_ll)
    LinearLayout xiangqingLl;
    @BindView(R.id.xiangqing_zanwupinglun_tv)
    TextView xiangqingZanwupinglunTv;
    @BindView(R.id.xiangqing_pinglun_rv)
    RecyclerView xiangqingPinglunRv;
    @BindView(R.id.more_xiangqing_pinglun_tv)
    TextView moreXiangqingPinglunTv;

    @BindView(R.id.guize_content_tv)
    TextView guize_content_tv;
    @BindView(R.id.xiangqing_content_tv)
    TextView xiangqing_content_tv;

    @BindView(R.id.add_btn)
    RelativeLayout addBtn;
    @BindView(R.id.top_iv)
    ImageView topIv;
    @BindView(R.id.item_group_count_tv)
    TextView itemGroupCountTv;
    @BindView(R.id.item_dateline_tv)
    TextView itemDatelineTv;
    @BindView(R.id.pinpai_tv)
    TextView pinpaiTv;

    @BindView(R.id.web_detail)
    WebView web_detail;
    @BindView(R.id.web_guize)
    WebView web_guize;


    @Override
    public int getLayoutResId() {
        return R.layout.ac_tuangoudetails;
    }

    /**
     * Group-buy ID taken from the "ID" extra; it stays 0 when the intent has no extras. It is sent
     * as the request's "id" parameter, given to both comment adapters and the share calls, and
     * passed on to the comment and sign-up screens.
     */
    int ID;
    AllPingLunAdapter xiangqing_pingLunAdapter;
    AllPingLunAdapter guize__pingLunAdapter;

    @Override
    public void initVariable() {
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                // Bundle.getInt returns 0 when the key is absent, so a missing extra still yields
                // a usable int rather than an exception.
                ID = bundle.getInt("ID");
            }
        }
    }

    private String TAG = TuanGouDetailsActivity.class.getSimpleName();
    @BindView(R.id.right_fl)
    FrameLayout right_fl;

    /**
     * Null until a response with status 1 carries data; the share button and the shop link check
     * it before acting, so clicks made before loading finishes are ignored.
     */
    TuanGouDetailsResponse.DataBean tuanGouDetailsData;
    /**
     * Created lazily on the first share click and then reused for later clicks.
     */
    Share_DialogView share_dialogView;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .titleBar(toolbar)
                .init();
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    private TuanGouDteailImageAdapter tuanGouDteailImageAdapter;

    @Override
    public void initView() {
        setSupportActionBar(toolbar);
        // The toolbar bound above replaces the base activity's own top bar, which is hidden so
        // only one title bar shows.
        mTopBar.setVisibility(View.GONE);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Both comment adapters receive ID here, so ID must already be set by initVariable before
        // initView runs, or they get 0.
        xiangqing_pingLunAdapter = new AllPingLunAdapter(5, ID);
        xiangqingPinglunRv.setLayoutManager(new LinearLayoutManager(getContext()));
        xiangqingPinglunRv.setAdapter(xiangqing_pingLunAdapter);

        guize__pingLunAdapter = new AllPingLunAdapter(5, ID);
        guizePinglunRv.setLayoutManager(new LinearLayoutManager(getContext()));
        guizePinglunRv.setAdapter(guize__pingLunAdapter);
        // The rules panel starts hidden so the details tab is the one shown first; onViewClicked
        // swaps the two panels.
        guizeLl.setVisibility(View.GONE);
        // Paired with RichText.clear in onDestroy.
        RichText.initCacheDir(this);

        /**
         * 分享
         */
        right_fl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (tuanGouDetailsData == null) return;
                // The listeners below read tuanGouDetailsData when each button is pressed, not
                // when the dialog is built, so a reused dialog always shares the current title and
                // image.
                if (share_dialogView == null) {
                    share_dialogView = new Share_DialogView(TuanGouDetailsActivity.this, new Share_DialogView.onClickLister() {
                        @Override
                        public void onClick_wx() {
                            ShareHelper.shareWX(TuanGouDetailsActivity.this, ShareHelper.TUANGOUD, ID, tuanGouDetailsData.getTitle(), "", tuanGouDetailsData.getImg(), "");
                        }

                        @Override
                        public void onClick_pengyouquan() {
                            ShareHelper.sharePengyouquan(TuanGouDetailsActivity.this, ShareHelper.TUANGOUD, ID, tuanGouDetailsData.getTitle(), "", tuanGouDetailsData.getImg(), "");
                        }

                        @Override
                        public void onClick_wb() {
                            ShareHelper.shareWB(TuanGouDetailsActivity.this, ShareHelper.TUANGOUD, ID, tuanGouDetailsData.getTitle(), "", tuanGouDetailsData.getImg(), "");
                        }

                        @Override
                        public void onClick_qq() {
                            ShareHelper.shareQQ(TuanGouDetailsActivity.this, ShareHelper.TUANGOUD, ID, tuanGouDetailsData.getTitle(), "", tuanGouDetailsData.getImg(), "");
                        }
                    }, true, true);
                }
                share_dialogView.show();
            }
        });

        app_bar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is zero or negative as the bar scrolls up; the title appears only
                // at full collapse. With a scroll range of 400, an offset of -400 sets the title,
                // while -399 clears it.
                if (Math.abs(verticalOffset) == appBarLayout.getTotalScrollRange()) {
                    //折叠状态
                    toolbar.setTitle("团购详情");
                } else {
                    //未完全折叠
                    toolbar.setTitle("");
                }
            }
        });

        // Starts empty; onSuccess fills it with the cover images from the response.
        tuanGouDteailImageAdapter = new TuanGouDteailImageAdapter();
        rv_image.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_image.setAdapter(tuanGouDteailImageAdapter);
    }

    @Override
    public void initData() {
        RequestParams params = new RequestParams("https://sp.example/api/Member/groupBuyingDetails");
        params.addParameter("id", ID);
        CL.e(TAG, "ID===" + ID);
        XHttp.get(params, TuanGouDetailsResponse.class, new RequestCallBack<TuanGouDetailsResponse>() {
            @Override
            public void onSuccess(TuanGouDetailsResponse result) {
                // The response can arrive after the user has left the screen; returning here
                // avoids updating views of a finishing activity.
                if (isFinishing()) return;
                // Only status 1 is handled; any other status leaves the screen as laid out, with
                // empty adapters and unloaded WebViews.
                if (result.status == 1) {
                    tuanGouDetailsData = result.getData();
                    if (tuanGouDetailsData != null) {
                        // A non-zero uid is the target that the shop link opens, so the link is
                        // shown only when there is one.
                        if (tuanGouDetailsData.getUid() != 0) {
                            ll_go_shop.setVisibility(View.VISIBLE);
                        } else {
                            ll_go_shop.setVisibility(View.GONE);
                        }
                        GlideTools.loadImg(topIv.getContext(), tuanGouDetailsData.getImg(), topIv);
                        titleTv.setText("" + tuanGouDetailsData.getTitle());
                        pinpaiTv.setText("商品品牌：" + tuanGouDetailsData.getProduct_brand());
                        itemDatelineTv.setText(tuanGouDetailsData.getDate());
                        tv_address.setText(tuanGouDetailsData.getAddress());
                        itemGroupCountTv.setText(tuanGouDetailsData.getCt_num()+"人报名");


                        String details = tuanGouDetailsData.getDetail();
                        String guize = tuanGouDetailsData.getRule();
                        CL.v("团购详情details", details);
                        CL.v("团购详情guize", guize);

                        // The prepended style caps every image at the WebView's width and keeps
                        // its aspect ratio. Without it, wide images in the server HTML would force
                        // horizontal scrolling. An empty or null detail leaves the WebView
                        // unloaded.
                        if (!TextUtils.isEmpty(details)) {
                            web_detail.loadDataWithBaseURL(null, "<style>\n" +
                                    "img{\n" +
                                    " max-width:100%;\n" +
                                    "height:auto\n" +
                                    "}\n" +
                                    "</style>" + details, "text/html", "utf-8", null);
                        }
                        if (!TextUtils.isEmpty(guize)) {
                            web_guize.loadDataWithBaseURL(null, "<style>\n" +
                                    "img{\n" +
                                    " max-width:100%;\n" +
                                    "height:auto\n" +
                                    "}\n" +
                                    "</style>" + guize, "text/html", "utf-8", null);
                        }
                        // Replaces the cover-image list with the response's cover images in one
                        // step.
                        tuanGouDteailImageAdapter.replaceData(tuanGouDetailsData.getCover_img());
                        // 暂无评论 shows only when there are no comments; otherwise both tabs preview
                        // the first three.
                        List<Comment_list> comments = tuanGouDetailsData.getComment_list();
                        if (!RuleUtils.isEmptyList(comments)) {
                            // The list is cut to at most three items, so five comments show the
                            // first three and two comments show both. Both tabs get the same
                            // preview. When the list is empty, the adapters stay empty and the
                            // no-comment labels keep their layout visibility.
                            xiangqing_pingLunAdapter.replaceData(comments.subList(0, Math.min(3, comments.size())));
                            guize__pingLunAdapter.replaceData(comments.subList(0, Math.min(3, comments.size())));
                            xiangqingZanwupinglunTv.setVisibility(View.GONE);
                            guizeZanwupinglunTv.setVisibility(View.GONE);
                        }
                    }
                }
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onError(FailedReason reason, String errorInfo) {

            }
        }, "https://sp.example/api/member/groupPurchaseDetail");
    }

    @Override
    public void onError(Object tag, String errorMsg) {

    }

    @Override
    public void onEmpty(Object tag) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases what RichText set up through initCacheDir in initView.
        RichText.clear(this);
    }

    /**
     * One handler serves all seven clickable views; each case below matches the view's id.
     */
    @OnClick({R.id.xiangqing_rl, R.id.guize_rl, R.id.more_xiangqing_pinglun_tv, R.id.more_guize_pinglun_tv, R.id.add_btn, R.id.rl_pl,R.id.ll_go_shop})
    public void onViewClicked(View view) {
        Bundle bundle;
        switch (view.getId()) {
            // Highlights the details tab in green, greys the rules tab and clears its underline,
            // then shows only the details panel. The rules case mirrors this.
            case R.id.xiangqing_rl:
                xiangqingTv.setTextColor(getResources().getColor(R.color.green));
                xiangqingPostionTv.setBackgroundColor(getResources().getColor(R.color.green));
                guizeTv.setTextColor(getResources().getColor(R.color.tuangou));
                guizePostionTv.setBackgroundColor(getResources().getColor(R.color.transparent));
                xiangqingLl.setVisibility(View.VISIBLE);
                guizeLl.setVisibility(View.GONE);
                break;
            case R.id.guize_rl:
                guizeTv.setTextColor(getResources().getColor(R.color.green));
                guizePostionTv.setBackgroundColor(getResources().getColor(R.color.green));
                xiangqingTv.setTextColor(getResources().getColor(R.color.tuangou));
                xiangqingPostionTv.setBackgroundColor(getResources().getColor(R.color.transparent));
                xiangqingLl.setVisibility(View.GONE);
                guizeLl.setVisibility(View.VISIBLE);
                break;
            // Both "more comments" links fall through to the same action as rl_pl: open the full
            // comment list for this group buy, keyed by ID.
            case R.id.more_xiangqing_pinglun_tv:
            case R.id.more_guize_pinglun_tv:
                bundle = new Bundle();
                bundle.putInt("ID", ID);
                Launcher.openActivity(TuanGouDetailsActivity.this, TuanGouPingLun.class, bundle);
                break;
            // Opens the sign-up form with this group buy's ID and the form title to display.
            case R.id.add_btn:
                bundle = new Bundle();
                bundle.putInt("ID", ID);
                bundle.putString("TITLE", "报名提交信息");
                Launcher.openActivity(TuanGouDetailsActivity.this, YuYueGongChangZhiZhuangActivity.class, bundle);
                break;
            case R.id.rl_pl:
                bundle = new Bundle();
                bundle.putInt("ID", ID);
                Launcher.openActivity(TuanGouDetailsActivity.this, TuanGouPingLun.class, bundle);
                break;
            case R.id.ll_go_shop:
                // Rechecks the data even though the link is hidden for uid 0, because the view can
                // be clicked before the response arrives. The uid, not the group-buy ID, is sent
                // under the "ID" key to the product details screen.
                if (tuanGouDetailsData == null || tuanGouDetailsData.getUid() == 0) return;
                bundle = new Bundle();
                bundle.putInt("ID", tuanGouDetailsData.getUid());
                Launcher.openActivity(TuanGouDetailsActivity.this, ShangPinYanXuanDetailsActivity.class, bundle);
                break;
        }
    }
}
