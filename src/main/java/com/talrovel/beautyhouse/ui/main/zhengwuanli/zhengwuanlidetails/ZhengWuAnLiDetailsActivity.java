/*
 * Shows the detail screen for one whole-house case. initVariable reads the case ID from the launch
 * extras, initView sets up three lists and the collapsing toolbar, and initData asks the presenter
 * to fetch the case, which comes back through loadData. loadData stores the result in the shared
 * data field and fills the header, the info rows, the picture list, up to six comments and the
 * related cases. The click handlers read that field and do nothing until a load has delivered a
 * non-null result, while collect and like results and comment events trigger a fresh fetch so
 * counts and icons match the server.
 */
package com.talrovel.beautyhouse.ui.main.zhengwuanli.zhengwuanlidetails;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.decoration.RecycleViewDivider;
import com.talrovel.beautyhouse.event.PingLunEvent;
import com.talrovel.beautyhouse.jiaohuServices.GuanZhuHelper;
import com.talrovel.beautyhouse.jiaohuServices.JiaoHuResultCallBack;
import com.talrovel.beautyhouse.jiaohuServices.ShareHelper;
import com.talrovel.beautyhouse.jiaohuServices.ShouCangHelper;
import com.talrovel.beautyhouse.jiaohuServices.ZanHelper;
import com.talrovel.beautyhouse.ui.allpinglun.adapter.AllPingLunAdapter;
import com.talrovel.beautyhouse.ui.allpinglun.bean.Comment_list;
import com.talrovel.beautyhouse.ui.designer.designerdetails.DesignerDetailsActivity;
import com.talrovel.beautyhouse.ui.designer.yuyuedesigner.YuYueDesignerActivity;
import com.talrovel.beautyhouse.ui.main.shangpinyanxuan.ShangPinYanXuanDetailsActivity;
import com.talrovel.beautyhouse.ui.main.user.UserDetailsActivity;
import com.talrovel.beautyhouse.ui.main.xianzhuanghoufu.XianZhuangHouFuDetailsActivity;
import com.talrovel.beautyhouse.ui.main.zhengwuanli.adapter.Adapter;
import com.talrovel.beautyhouse.ui.main.zhengwuanli.bean.ListBean;
import com.talrovel.beautyhouse.ui.main.zhengwuanli.zhengwuanlidetails.adaoter.ContentAdapter;
import com.talrovel.beautyhouse.ui.main.zhengwuanli.zhengwuanlidetails.bean.Data;
import com.talrovel.beautyhouse.ui.main.zhengwuanli.zhengwuanlidetails.bean.Gallery_list;
import com.talrovel.beautyhouse.ui.main.zhengwuanli.zhengwuanlidetails.contract.ZhengWuAnLiDetailsContract;
import com.talrovel.beautyhouse.ui.main.zhuangxioubikan.ZhuangXiouBiKanActivity;
import com.talrovel.beautyhouse.ui.me.wodekoubei.MyKouBeiActivity;
import com.talrovel.beautyhouse.user.LoginUtils;
import com.talrovel.beautyhouse.user.UserHelper;
import com.talrovel.beautyhouse.utils.LauncherUtils;
import com.talrovel.beautyhouse.view.Share_DialogView;
import com.umeng.socialize.UMShareAPI;
import com.privarex.library.base.bean.Event;
import com.privarex.library.base.mvp.BaseActivity;
import com.privarex.library.base.utils.CL;
import com.privarex.library.base.utils.GlideTools;
import com.privarex.library.base.utils.Launcher;
import com.privarex.library.base.utils.RuleUtils;
import com.privarex.library.base.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Detail screen for one whole-house case. The case is chosen by the ID from the launch
 * extras, fetched through the presenter, and shown by loadData; the comment, like, collect and
 * share actions all work on that same ID.
 */
public class ZhengWuAnLiDetailsActivity extends BaseActivity<ZhengWuAnLiDetailsPresenter> implements ZhengWuAnLiDetailsContract.View {

    /**
     * Tag for the log calls in loadData.
     */
    private String TAG = ZhengWuAnLiDetailsActivity.class.getSimpleName();

    /**
     * This screen's own case, from the launch extras, so a more-case tap that opens a new screen
     * and finishes this one leaves the new screen's ID alone.
     */
    public int ID;

    @BindView(R.id.app_bar)
    AppBarLayout app_bar;
    @BindView(R.id.nestedscrollview)
    NestedScrollView nestedscrollview;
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
    @BindView(R.id.pinglunshu_tv)
    TextView pinglunshuTv;
    @BindView(R.id.shoucangshu_tv)
    TextView shoucangshuTv;
    @BindView(R.id.shoucang_iv)
    ImageView shoucangIv;
    @BindView(R.id.share_ll)
    LinearLayout shareLl;
    @BindView(R.id.zanshu_tv)
    TextView zanshuTv;
    @BindView(R.id.zan_iv)
    ImageView zanIv;


    @BindView(R.id.item_head_iv2)
    ImageView itemHeadIv2;
    @BindView(R.id.item_name_tv2)
    TextView itemNameTv2;
    @BindView(R.id.guanzhu_tv)
    TextView guanzhuTv;
    @BindView(R.id.address_tv)
    TextView addressTv;
    @BindView(R.id.huxing_tv)
    TextView huxingTv;
    @BindView(R.id.mianji_tv)
    TextView mianjiTv;
    @BindView(R.id.fengge_tv)
    TextView fenggeTv;
    @BindView(R.id.chengbao_tv)
    TextView chengbaoTv;

    @BindView(R.id.content_rv)
    RecyclerView contentRv;
    @BindView(R.id.zanwupinglun_tv)
    TextView zanwupinglunTv;
    @BindView(R.id.pinglun_rv)
    RecyclerView pinglunRv;
    @BindView(R.id.more_pinglun_tv)
    TextView morePinglunTv;
    @BindView(R.id.more_rv)
    RecyclerView moreRv;
    @BindView(R.id.more_tv)
    TextView moreTv;

    @BindView(R.id.guanzhu_ll)
    LinearLayout guanzhuLl;
    @BindView(R.id.pengyouquan_ll)
    LinearLayout pengyouquanLl;
    @BindView(R.id.qq_ll)
    LinearLayout qqLl;
    @BindView(R.id.wx_ll)
    LinearLayout wxLl;
    @BindView(R.id.weibo_ll)
    LinearLayout weiboLl;

    @BindView(R.id.more_ll)
    LinearLayout moreLl;
    @BindView(R.id.shoucang_ll)
    LinearLayout shoucangLl;
    @BindView(R.id.zan_ll)
    LinearLayout zanLl;
    @BindView(R.id.line1_tv)
    TextView line1Tv;
    @BindView(R.id.lin2_tv)
    TextView lin2Tv;

    @BindView(R.id.but_yyzx)
    Button but_yyzx;
    @BindView(R.id.toolbar)
    Toolbar toolbar;


    @BindView(R.id.iv_video)
    ImageView iv_video;
    @BindView(R.id.rl_video)
    RelativeLayout rl_video;
    @BindView(R.id.iv_koubei)
    ImageView iv_koubei;
    @BindView(R.id.rl_kb)
    RelativeLayout rl_kb;
    @BindView(R.id.iv_riji)
    ImageView iv_riji;
    @BindView(R.id.rl_riji)
    RelativeLayout rl_riji;

    @BindView(R.id.cv_sjs)
    CardView cv_sjs;
    @BindView(R.id.iv_sjs_head)
    ImageView iv_sjs_head;
    @BindView(R.id.tv_sjs_nick)
    TextView tv_sjs_nick;
    @BindView(R.id.tv_sj_num)
    TextView tv_sj_num;


    /**
     * Related-case list adapter; tapping one of its items opens that case's own detail screen.
     */
    Adapter anLiAdapter;
    ContentAdapter contentAdapter;
    /**
     * Latest loaded case. It is null before the first result and while a reload started by
     * initData is pending, and every click handler checks it first.
     */
    Data data;
    AllPingLunAdapter allPingLunAdapter;
    /**
     * Full comment list from the last load, kept even when the list view shows only its first six
     * entries.
     */
    List<Comment_list> comment_lists;

    /**
     * Share dialog, built on the first share tap and then reused; its buttons read the data field
     * when pressed, so they share whichever case was loaded last.
     */
    Share_DialogView share_dialogView;

    @Override
    protected ZhengWuAnLiDetailsPresenter createPresenter() {
        return new ZhengWuAnLiDetailsPresenter();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.ac_zhengwuanlidetails;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Makes room for the status bar above the toolbar, so the toolbar sits under it in the
        // immersive layout.
        ImmersionBar.with(this).titleBar(toolbar).init();
    }

    @Override
    protected boolean regEvent() {
        return true;
    }

    @Override
    public void onEventBus(Event event) {
        super.onEventBus(event);
        if (event == null) {
            return;
        }
        // Any comment event reloads the whole case, whatever case it concerns, so the comment
        // count and the six-comment preview can include the new entry.
        if (event instanceof PingLunEvent) {
            initData();
        }
    }

    @Override
    public void initVariable() {
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            // Bundle.getInt yields 0 when the key is absent, and with no extras at all ID keeps
            // its default 0, so the screen then fetches case 0.
            ID = bundle.getInt("ID");
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void initView() {
        // The title stays empty while the app bar is expanded; the offset listener below sets it
        // only when fully collapsed.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        // The toolbar takes over as the action bar, and the base screen's own top bar is hidden so
        // only one bar shows.
        mTopBar.setVisibility(View.GONE);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The follow row is hidden for every case, whatever loadData later receives.
        guanzhuLl.setVisibility(View.GONE);

        //设计案例的图片集合列表
        contentRv.setHasFixedSize(true);
        // Nested scrolling is off so the outer NestedScrollView does all the scrolling and this
        // list lays out at full height inside it; the two lists below are set up the same way.
        contentRv.setNestedScrollingEnabled(false);
        contentAdapter = new ContentAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        // Auto-measure lets the list size itself to its content inside the scroll view instead of
        // filling a fixed height.
        linearLayoutManager.setAutoMeasureEnabled(true);
        contentRv.setLayoutManager(linearLayoutManager);
        contentRv.setAdapter(contentAdapter);

        //评论集合的列表
        allPingLunAdapter = new AllPingLunAdapter(3, ID);
        pinglunRv.setHasFixedSize(true);
        pinglunRv.setNestedScrollingEnabled(false);
        LinearLayoutManager linearLayoutManager_plrv = new LinearLayoutManager(this);
        linearLayoutManager_plrv.setOrientation(LinearLayoutManager.VERTICAL);
        linearLayoutManager_plrv.setSmoothScrollbarEnabled(true);
        linearLayoutManager_plrv.setAutoMeasureEnabled(true);
        pinglunRv.setLayoutManager(linearLayoutManager_plrv);
        pinglunRv.setAdapter(allPingLunAdapter);

        //更多案例的列表
        anLiAdapter = new Adapter();
        moreRv.setHasFixedSize(true);
        moreRv.setNestedScrollingEnabled(false);
        LinearLayoutManager linearLayoutManager_morerv = new LinearLayoutManager(this);
        linearLayoutManager_morerv.setOrientation(LinearLayoutManager.VERTICAL);
        linearLayoutManager_morerv.setSmoothScrollbarEnabled(true);
        linearLayoutManager_morerv.setAutoMeasureEnabled(true);
        moreRv.setLayoutManager(linearLayoutManager_morerv);
        // Puts a 15dp white gap between related-case items, converted to pixels for this display.
        moreRv.addItemDecoration(new RecycleViewDivider(mContext, 0, GlideTools.dip2px(15.0F), getResources().getColor(R.color.white)));//列表间隔的样式
        moreRv.setAdapter(anLiAdapter);
        anLiAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the tapped case's detail screen and finishes this one, so hopping through
                // related cases replaces screens instead of stacking them.
                LauncherUtils.toZhengWuDetails(ZhengWuAnLiDetailsActivity.this, anLiAdapter.getData().get(position).getId());
                finish();
            }
        });

        //设置监听
        app_bar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // The offset is 0 when fully expanded and reaches minus the total scroll range
                // when fully collapsed; with a range of 600 px only an offset of -600 shows the
                // title, and any other offset clears it.
                if (Math.abs(i) == appBarLayout.getTotalScrollRange()) {
                    //折叠
                    //保证显示title在toolbar上面
                    toolbar.setTitle("整屋详情");
                } else {
                    //展开

                    toolbar.setTitle("");
                }
            }
        });

    }

    @Override
    public void initData() {
        // Clearing data first makes the click handlers ignore taps until the new result arrives in
        // loadData.
        data = null;
        presenter.loadData(ID);
    }

    @Override
    public void onEmpty(Object requestType) {

    }

    @Override
    public void onError(Object requestType, String errorMsg) {

    }




    @Override
    public void loadData(Data newData) {
        // The field is set before the null check, so a null result leaves data null and every
        // click handler stays inactive.
        data = newData;

        if (null == data) {
            return;
        }

        // An empty video topic string means no video; only a non-empty one switches the tile to
        // its available-video artwork, otherwise the layout's own images stay.
        if (!data.getVideo_topics().equals("")) {
            rl_video.setBackgroundResource(R.mipmap.img_bg_zhengwu_detail1);
            iv_video.setBackgroundResource(R.mipmap.icon_zhengwu_detail_sp_new);
        }

        // A praise ID of "0" means none; any other value switches the praise tile to its available
        // artwork.
        if (!data.getMouth_id().equals("0")) {
            rl_kb.setBackgroundResource(R.mipmap.img_bg_zhengwu_detail2);
            iv_koubei.setBackgroundResource(R.mipmap.icon_zhengwu_detail_kb_new);
        }

        // The diary ID can be null, so it is checked before the "0" comparison; null and "0" both
        // leave the diary tile unchanged.
        if (null != data.getDiary_id()) {
            if (!data.getDiary_id().equals("0")) {
                rl_riji.setBackgroundResource(R.mipmap.img_bg_zhengwu_detail3);
                iv_riji.setBackgroundResource(R.mipmap.icon_zhengwu_detail_rj_new);
            }
        }

        // Group "2" is the only group for which the designer card with avatar, name and counts is
        // shown.
        if (data.getGroup_id().equals("2")) {
            cv_sjs.setVisibility(View.VISIBLE);

            GlideTools.loadCircleImg(iv_sjs_head.getContext(), data.getAvatar(), iv_sjs_head);
            tv_sjs_nick.setText("" + data.getUser_nickname());

            // Builds one sentence around the design count and the review count, then colors just
            // the two count values.
            String text = "已有" + newData.getWholeHouse_count() + "人找他设计，并有" + newData.getWordMouth_num() + "人评论了他的服务";
            SpannableStringBuilder style = new SpannableStringBuilder(text);
            String countText = "" + newData.getWholeHouse_count();
            String numText = "" + newData.getWordMouth_num();
            ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(getResources().getColor(R.color.video_top_text_sele));
            ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(getResources().getColor(R.color.video_top_text_sele));
            // The first count starts after the two-character prefix, the second after that count
            // plus the eight characters between them; with 12 designs and 5 reviews the spans
            // cover indexes 2 to 4 and 12 to 13 of the text.
            style.setSpan(colorSpan1, 2, 2 + countText.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            style.setSpan(colorSpan2, 2 + countText.length() + 8, 2 + countText.length() + 8 + numText.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            tv_sj_num.setText(style);
        }


        GlideTools.loadImg(topIv.getContext(), data.getCover_img(), topIv);


        GlideTools.loadCircleImg(itemHeadIv.getContext(), data.getAvatar(), itemHeadIv);
        titleTv.setText("" + data.getTitle());
        itemNameTv.setText("" + data.getUser_nickname());
        itemTimeTv.setText("" + data.getDateline());
        pinglunshuTv.setText("" + data.getComment_num());
        shoucangshuTv.setText("" + data.getCollect_num());
        // An is_collect of "0" means not collected and shows the plain icon; any other value shows
        // the selected icon. The like state below follows the same rule with is_up.
        if (data.getIs_collect().equals("0")) {//未收藏
            shoucangIv.setBackgroundResource(R.mipmap.ic_details_shoucang_normal_new);
            CL.e(TAG, "更改未收藏背景");
        } else {
            CL.e(TAG, "更改收藏背景");
            shoucangIv.setBackgroundResource(R.mipmap.ic_details_shoucang_select);
        }
        zanshuTv.setText("" + data.getUp_num());
        if (data.getIs_up().equals("0")) {//未点赞
            CL.e(TAG, "更改未赞背景");
            zanIv.setBackgroundResource(R.mipmap.ic_details_zan_normal_new);
        } else {
            CL.e(TAG, "更改点赞背景");
            zanIv.setBackgroundResource(R.mipmap.ic_details_zan_select);
        }
        GlideTools.loadCircleImg(itemHeadIv2.getContext(), data.getAvatar(), itemHeadIv2);
        itemNameTv2.setText("" + data.getUser_nickname());
        addressTv.setText("" + data.getPosition());
        fenggeTv.setText("" + data.getStyle_content());
        mianjiTv.setText("" + data.getAcreage_content());
        huxingTv.setText("" + data.getPattern_content());
        chengbaoTv.setText("" + data.getManufacturing_cost());

        List<Gallery_list> gallery_lists = data.getGallery_list();
        // An empty or missing gallery skips replaceData, so a reload without images keeps the
        // pictures the list already shows.
        if (!RuleUtils.isEmptyList(gallery_lists)) {
            CL.e(TAG, "里面有多少字段===" + gallery_lists.size());
            contentAdapter.replaceData(gallery_lists);
        }

        comment_lists = data.getComment_list();
        if (RuleUtils.isEmptyList(comment_lists)) {
            zanwupinglunTv.setVisibility(View.VISIBLE);
            pinglunRv.setVisibility(View.GONE);
        } else {
            CL.e(TAG, "有多少条评论？" + comment_lists.size());
            // Only the first six comments go to the preview list; with 9 comments, indexes 0 to 5
            // are copied into a new list and the rest stay reachable through the full comment
            // screen.
            if (comment_lists.size() > 6) {
                List<Comment_list> list = new ArrayList<>();
                for (int i = 0; i < 6; i++) {
                    Comment_list comment_list = comment_lists.get(i);
                    list.add(comment_list);
                }
                allPingLunAdapter.replaceData(list);
            } else {
                allPingLunAdapter.replaceData(comment_lists);
            }
            zanwupinglunTv.setVisibility(View.GONE);
            pinglunRv.setVisibility(View.VISIBLE);
        }

        List<ListBean> more_casees = data.getMore_case();
        // As with the gallery, an empty related-case list keeps whatever the adapter already
        // shows.
        if (!RuleUtils.isEmptyList(more_casees)) {
            anLiAdapter.replaceData(more_casees);
        }
    }

    @Override
    public void showMessage(String s) {
        ToastUtil.showMessage(this, s);
    }

    @OnClick({R.id.item_head_iv, R.id.item_name_tv, R.id.share_ll, R.id.right_fl, R.id.more_pinglun_tv, R.id.more_tv,
            R.id.rl_video, R.id.rl_kb,R.id.rl_riji,R.id.iv_sjs_head,R.id.tv_sjs_nick,R.id.but_yyzx,
            R.id.guanzhu_ll, R.id.wx_ll, R.id.pengyouquan_ll, R.id.weibo_ll, R.id.qq_ll})
    public void onViewClicked(View view) {
        // Every tap is ignored until a case has loaded, because the cases below read title, cover
        // and IDs from data.
        if (null == data) {
            return;
        }

        Bundle bundle = null;

        // Each branch is chosen by view ID; bound views without a matching case here do nothing
        // when tapped.
        switch (view.getId()) {
            case R.id.iv_sjs_head:
            case R.id.tv_sjs_nick:
                if (null == data) {
                    return;
                }
                bundle = new Bundle();
                // The designer screen is keyed by the case's publisher ID, not by this case's ID.
                bundle.putInt("ID", data.getPublish_id());
                Launcher.openActivity(this, DesignerDetailsActivity.class, bundle);
                break;

            case R.id.but_yyzx:
                // Booking needs a signed-in user; without one only the login flow starts and no
                // booking screen opens.
                if (null == UserHelper.getUser()) {
                    LoginUtils.login(this);
                } else {
                    if (null == data) {
                        return;
                    }
                    bundle = new Bundle();
                    bundle.putInt("ID", data.getPublish_id());
                    // The booking screen gets the publisher ID together with type "1".
                    bundle.putString("type", "1");
                    Launcher.openActivity(this, YuYueDesignerActivity.class, bundle);
                }
                break;

            case R.id.rl_video:
                if (null == data) {
                    return;
                }
                // Same empty-string rule as in loadData: the tile opens the video screen only when
                // a topic exists, otherwise it only shows a message.
                if (!data.getVideo_topics().equals("")) {
                    bundle = new Bundle();
                    bundle.putString("from", "1");
                    // The video screen takes this case's ID as a string under a lowercase key,
                    // unlike the integer "ID" used by the other screens.
                    bundle.putString("id", "" + ID);
                    Launcher.openActivity(this, ZhuangXiouBiKanActivity.class, bundle);
                } else {
                    ToastUtil.showMessage(this, "暂无视频");
                }
                break;
            case R.id.rl_kb:
                if (null == data) {
                    return;
                }
                if (!data.getMouth_id().equals("0")) {
                    // The praise screen is started with a plain Intent carrying the publisher ID
                    // and praise ID as strings, plus from "1".
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("publish_id", "" + data.getPublish_id());
                    bundle1.putString("mouth_id", data.getMouth_id());
                    bundle1.putString("from","1");

                    Intent intent = new Intent(ZhengWuAnLiDetailsActivity.this, MyKouBeiActivity.class);
                    intent.putExtras(bundle1);
                    startActivity(intent);
                } else {
                    ToastUtil.showMessage(this, "暂无口碑");
                }
                break;

            case R.id.rl_riji:
                if (null == data) {
                    return;
                }
                if (null != data.getDiary_id()) {
                    if (!data.getDiary_id().equals("0")) {
                        // The diary ID arrives as a string and is turned into an int for the diary
                        // detail screen.
                        LauncherUtils.toZhuangXiuRiJiDetails(this, Integer.valueOf(data.getDiary_id()));
                    } else {
                        ToastUtil.showMessage(this, "暂无日记");
                    }
                } else {
                    ToastUtil.showMessage(this, "暂无日记");
                }
                break;

            case R.id.item_head_iv:
                bundle = new Bundle();
                bundle.putInt("ID", data.getPublish_id());
                // The publisher's group picks the profile screen: "1" opens the user screen, "2"
                // the designer screen, and "3" and "4" their own detail screens; any other group
                // opens nothing. The name tap below uses the same mapping.
                if (data.getGroup_id().equals("1")) {
                    Launcher.openActivity(this, UserDetailsActivity.class, bundle);
                } else if (data.getGroup_id().equals("2")) {
                    Launcher.openActivity(this, DesignerDetailsActivity.class, bundle);
                } else if (data.getGroup_id().equals("3")) {
                    Launcher.openActivity(this, XianZhuangHouFuDetailsActivity.class, bundle);
                } else if (data.getGroup_id().equals("4")) {
                    Launcher.openActivity(this, ShangPinYanXuanDetailsActivity.class, bundle);
                }
                break;
            case R.id.item_name_tv:
                bundle = new Bundle();
                bundle.putInt("ID", data.getPublish_id());
                if (data.getGroup_id().equals("1")) {
                    Launcher.openActivity(this, UserDetailsActivity.class, bundle);
                } else if (data.getGroup_id().equals("2")) {
                    Launcher.openActivity(this, DesignerDetailsActivity.class, bundle);
                } else if (data.getGroup_id().equals("3")) {
                    Launcher.openActivity(this, XianZhuangHouFuDetailsActivity.class, bundle);
                } else if (data.getGroup_id().equals("4")) {
                    Launcher.openActivity(this, ShangPinYanXuanDetailsActivity.class, bundle);
                }
                break;
            case R.id.more_pinglun_tv:
                // Opens the full comment list for this case, with the same type value 3 that the
                // comment adapter gets.
                LauncherUtils.toPingLun(ZhengWuAnLiDetailsActivity.this, ID, 3);
                break;
            case R.id.right_fl:
            case R.id.share_ll:
                if (null == data) {
                    return;
                }
                // The dialog is built once; later taps on either share view reopen the same
                // instance.
                if(null==share_dialogView){
                    share_dialogView = new Share_DialogView(this, new Share_DialogView.onClickLister() {
                        @Override
                        public void onClick_wx() {
                            // These calls read data when the button is pressed, not when the
                            // dialog is built, so after a reload they use the newest title and
                            // cover.
                            ShareHelper.shareWX(ZhengWuAnLiDetailsActivity.this, ShareHelper.ZHENGWUANLI,
                                    ID,
                                    data.getTitle(), "",
                                    data.getCover_img(), "");
                        }

                        @Override
                        public void onClick_pengyouquan() {
                            ShareHelper.sharePengyouquan(ZhengWuAnLiDetailsActivity.this, ShareHelper.ZHENGWUANLI,
                                    ID,
                                    data.getTitle(), "",
                                    data.getCover_img(), "");
                        }

                        @Override
                        public void onClick_wb() {
                            ShareHelper.shareWB(ZhengWuAnLiDetailsActivity.this, ShareHelper.ZHENGWUANLI,
                                    ID,
                                    data.getTitle(), "",
                                    data.getCover_img(), "");
                        }

                        @Override
                        public void onClick_qq() {
                            ShareHelper.shareQQ(ZhengWuAnLiDetailsActivity.this, ShareHelper.ZHENGWUANLI,
                                    ID,
                                    data.getTitle(), "",
                                    data.getCover_img(), "");
                        }
                    },true,true);
                }
                // Shows the dialog whether it was just built or reused.
                share_dialogView.show();

                break;
            // The inline row shares straight to its platform, as the dialog's buttons do.
            case R.id.wx_ll:
                ShareHelper.shareWX(this, ShareHelper.ZHENGWUANLI, ID, data.getTitle(), "", data.getCover_img(), "");
                break;
            case R.id.pengyouquan_ll:
                ShareHelper.sharePengyouquan(this, ShareHelper.ZHENGWUANLI, ID, data.getTitle(), "", data.getCover_img(), "");
                break;
            case R.id.weibo_ll:
                ShareHelper.shareWB(this, ShareHelper.ZHENGWUANLI, ID, data.getTitle(), "", data.getCover_img(), "");
                break;
            case R.id.qq_ll:
                ShareHelper.shareQQ(this, ShareHelper.ZHENGWUANLI, ID, data.getTitle(), "", data.getCover_img(), "");
                break;
        }
    }

    @OnClick({R.id.pinglun_ll, R.id.shoucang_ll, R.id.zan_ll})
    public void onViewClicked1(View view) {
        // As in onViewClicked, taps do nothing until a case has loaded, since each branch reads
        // flags from data.
        if (null == data) {
            return;
        }
        switch (view.getId()) {
            case R.id.item_guanzhu_tv:
                //已经关注过的不可以再关注
                if (data.getIs_attention().equals("0")) {
                    GuanZhuHelper.guanZhuSheJiShi(ZhengWuAnLiDetailsActivity.this, (int) data.getUid(), new JiaoHuResultCallBack() {
                        @Override
                        public void jiaohuOK(String toastStr) {
                            showMessage(toastStr);
                            initData();
                        }

                        @Override
                        public void jiaohuFaild(String faildStr) {
                            showMessage(faildStr);
                        }
                    });
                }
                break;
            case R.id.pinglun_ll:
                LauncherUtils.toHuiDa(ZhengWuAnLiDetailsActivity.this, ID, -1, 3);
                break;
            case R.id.shoucang_ll:
                // The is_collect flag from the last load decides between collecting and removing
                // the collect, so each tap toggles the state the server last reported.
                if (data.getIs_collect().equals("0")) {//未收藏
                    ShouCangHelper.shoucang(ZhengWuAnLiDetailsActivity.this, 3, ID,
                            "", new JiaoHuResultCallBack() {
                                @Override
                                public void jiaohuOK(String toastStr) {
                                    showMessage(toastStr);
                                    // On success the case is fetched again directly, without
                                    // clearing data first, so the screen stays tappable and the
                                    // icon and count update when loadData runs; a failure only
                                    // shows the message.
                                    presenter.loadData(ID);
                                }

                                @Override
                                public void jiaohuFaild(String faildStr) {
                                    showMessage(faildStr);
                                }
                            });
                } else {
                    ShouCangHelper.quxiaoShouCang(ZhengWuAnLiDetailsActivity.this, 3, ID,
                            "", new JiaoHuResultCallBack() {
                                @Override
                                public void jiaohuOK(String toastStr) {
                                    showMessage(toastStr);
                                    // Same refetch as after collecting, so the icon returns to its
                                    // plain state once the new result arrives.
                                    presenter.loadData(ID);
                                }

                                @Override
                                public void jiaohuFaild(String faildStr) {
                                    showMessage(faildStr);
                                }
                            });
                }
                break;
            case R.id.zan_ll:

                // Same toggle as collecting, driven by the is_up flag from the last load.
                if (data.getIs_up().equals("0")) {//未点赞
                    ZanHelper.zan(ZhengWuAnLiDetailsActivity.this, 3, ID,
                            new JiaoHuResultCallBack() {
                                @Override
                                public void jiaohuOK(String toastStr) {
                                    showMessage(toastStr);
                                    presenter.loadData(ID);
                                }

                                @Override
                                public void jiaohuFaild(String faildStr) {
                                    showMessage(faildStr);
                                }
                            });
                } else {
                    ZanHelper.quxiaoZan(ZhengWuAnLiDetailsActivity.this, 3, ID,
                            new JiaoHuResultCallBack() {
                                @Override
                                public void jiaohuOK(String toastStr) {
                                    showMessage(toastStr);
                                    // Refetches after removing the like so the count and icon
                                    // match the server.
                                    presenter.loadData(ID);
                                }

                                @Override
                                public void jiaohuFaild(String faildStr) {
                                    showMessage(faildStr);
                                }
                            });
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        app_bar.addOnOffsetChangedListener(null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes results from the share apps on to the share SDK, so it can complete a share that
        // returned to this screen.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
