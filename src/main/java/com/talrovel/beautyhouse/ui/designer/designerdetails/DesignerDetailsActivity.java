/*
 * Shows one designer's profile page. The designer id comes from the launching intent and is passed
 * to the presenter. The presenter's reply, DesignerDetailBean.DataBean, arrives in loadData, which
 * fills the header, statistics, preview lists and tab titles, and keeps the reply in data and
 * is_attention for later taps. Taps open related screens that carry the same id, while following
 * and booking first need a signed-in user. A successful follow or unfollow, and any CommentEvent
 * from the event bus, calls presenter.start() again so the page can show fresh values.
 */
package com.talrovel.beautyhouse.ui.designer.designerdetails;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.event.GuanZhuSheJiShiEvent;
import com.talrovel.beautyhouse.jiaohuServices.GuanZhuHelper;
import com.talrovel.beautyhouse.jiaohuServices.JiaoHuResultCallBack;
import com.talrovel.beautyhouse.jiaohuServices.ShareHelper;
import com.talrovel.beautyhouse.ui.designer.designerdetails.adapter.AnLiAdapter;
import com.talrovel.beautyhouse.ui.designer.designerdetails.adapter.ImageAdapter;
import com.talrovel.beautyhouse.ui.designer.designerdetails.adapter.ViewPageAdapter;
import com.talrovel.beautyhouse.ui.designer.designerdetails.bean.CommentEvent;
import com.talrovel.beautyhouse.ui.designer.designerdetails.bean.Gallery_list;
import com.talrovel.beautyhouse.ui.designer.designerdetails.bean.Whole_house_list;
import com.talrovel.beautyhouse.ui.designer.designerdetails.contract.DesignerDetailsContract;
import com.talrovel.beautyhouse.ui.designer.designerdetails.fragment.DesignerDetaiKouBeiFragment;
import com.talrovel.beautyhouse.ui.designer.designerdetails.fragment.DesignerDetaiShouCangFragment;
import com.talrovel.beautyhouse.ui.designer.designerdetails.fragment.DesignerDetaiZhuangXiouRiJiFragment;
import com.talrovel.beautyhouse.ui.designer.designerdetails.fragment.DesignerDetailHomeFragment;
import com.talrovel.beautyhouse.ui.designer.yuyuedesigner.YuYueDesignerActivity;
import com.talrovel.beautyhouse.ui.main.shejishi.DesignerCommentActivity;
import com.talrovel.beautyhouse.ui.main.shejishi.bean.DesignerDetailBean;
import com.talrovel.beautyhouse.ui.me.jingyanvideo.JingYanVideoActivity;
import com.talrovel.beautyhouse.ui.me.koubei.KouBeiActivity;
import com.talrovel.beautyhouse.ui.me.my.wodehuida.MyHuiDaActivity;
import com.talrovel.beautyhouse.ui.me.my.wodetupian.MyPicActivity;
import com.talrovel.beautyhouse.ui.me.my.wodewenzhang.MyWenZhangActivity;
import com.talrovel.beautyhouse.ui.me.my.wodezhuangxiuriji.MyZhuangXiuRiJiActivity;
import com.talrovel.beautyhouse.user.LoginUtils;
import com.talrovel.beautyhouse.user.UserHelper;
import com.talrovel.beautyhouse.utils.LauncherUtils;
import com.talrovel.beautyhouse.view.GeRenJianJieDialog;
import com.talrovel.beautyhouse.view.Share_DialogView;
import com.privarex.library.base.bean.Event;
import com.privarex.library.base.mvp.BaseActivity;
import com.privarex.library.base.utils.GlideTools;
import com.privarex.library.base.utils.Launcher;
import com.privarex.library.base.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Its views are bound with Butter Knife, and it works with the DesignerDetailsPresenter returned
 * by createPresenter through the DesignerDetailsContract.View methods it implements.
 */
public class DesignerDetailsActivity extends BaseActivity<DesignerDetailsPresenter> implements DesignerDetailsContract.View {

    private String TAG = DesignerDetailsActivity.class.getSimpleName();

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_cover)
    ImageView iv_cover;
    @BindView(R.id.type_iv)
    TextView type_iv;

    @BindView(R.id.sex_tv)
    TextView sex_tv;
    @BindView(R.id.city_tv)
    TextView city_tv;
    @BindView(R.id.service_charge_tv)
    TextView service_charge_tv;
    @BindView(R.id.jianjie_tv)
    TextView jianjie_tv;
    @BindView(R.id.my_top_img_iv)
    ImageView my_top_img_iv;
    @BindView(R.id.my_title_tv)
    TextView my_title_tv;

    @BindView(R.id.guanzhushu_tv)
    TextView guanzhushu_tv;
    @BindView(R.id.fensi_tv)
    TextView fensi_tv;
    @BindView(R.id.guanzhu_tv)
    TextView guanzhu_tv;
    /**
     * Four-column grid of picture previews; loadData caps it at 8 items, which fill two full rows.
     */
    @BindView(R.id.image_rv)
    RecyclerView image_rv;
    ImageAdapter imageAdapter;

    /**
     * Vertical list of the designer's whole-house cases, replaced as a whole on each loadData.
     */
    @BindView(R.id.anli_rv)
    RecyclerView anli_rv;
    AnLiAdapter anLiAdapter;

    @BindView(R.id.tupian_tv)
    TextView tupianTv;
    @BindView(R.id.zhengwu_tv)
    TextView zhengwuTv;
    @BindView(R.id.wenzhang_tv)
    TextView wenzhangTv;
    @BindView(R.id.zuopin_tv)
    TextView zuopinTv;
    @BindView(R.id.wenda_tv)
    TextView wendaTv;
    @BindView(R.id.jingyan_tv)
    TextView jingyanTv;
    @BindView(R.id.koubei_tv)
    TextView koubeiTv;
    @BindView(R.id.riji_tv)
    TextView rijiTv;

    @BindView(R.id.tv_pl_num)
    TextView tv_pl_num;
    @BindView(R.id.tv_sjs_detail_tp)
    TextView tv_sjs_detail_tp;
    @BindView(R.id.tv_sjs_detail_zw)
    TextView tv_sjs_detail_zw;
    @BindView(R.id.tv_sjs_detail_zpsp)
    TextView tv_sjs_detail_zpsp;
    @BindView(R.id.tv_sjs_detail_jysp)
    TextView tv_sjs_detail_jysp;
    @BindView(R.id.ll_sjs_detail_tp)
    LinearLayout ll_sjs_detail_tp;
    @BindView(R.id.ll_sjs_detail_zw)
    LinearLayout ll_sjs_detail_zw;
    @BindView(R.id.ll_sjs_detail_zpsp)
    LinearLayout ll_sjs_detail_zpsp;
    @BindView(R.id.ll_sjs_detail_jysp)
    LinearLayout ll_sjs_detail_jysp;

    @BindView(R.id.tablyout)
    TabLayout tablyout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Tab titles, each a label, a newline and a count. The same list instance is handed to
     * ViewPageAdapter, so loadData edits titles in place. Index i must describe the fragment at
     * index i of fragmentList.
     */
    private List<String> tabList = new ArrayList<>();
    /**
     * One fragment per tab, added in the same order as tabList.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private ViewPageAdapter viewPageAdapter;

    private DesignerDetailHomeFragment designerDetailHomeFragment;// 主页
    private DesignerDetaiKouBeiFragment designerDetaiKouBeiFragment;// 口碑
    private DesignerDetaiZhuangXiouRiJiFragment designerDetaiZhuangXiouRiJiFragment;// 装修日记
    private DesignerDetaiShouCangFragment designerDetaiShouCangFragment;// 收藏

    /**
     * Set only by loadData and read by the follow button. The button does nothing while this is
     * null or empty.
     */
    private String is_attention; // 0：没有关注

    @BindView(R.id.right_fl)
    FrameLayout right_fl;
    @BindView(R.id.rl_pl)
    RelativeLayout rl_pl;
    @BindView(R.id.rl_yy)
    RelativeLayout rl_yy;
    /**
     * Built on the first tap from the profile loaded at that moment and reused afterwards, so a
     * later reload does not change its text.
     */
    private GeRenJianJieDialog geRenJianJieDialog;
    /**
     * Also built once, but its share callbacks read the data field when tapped, so they use the
     * latest profile.
     */
    Share_DialogView share_dialogView;

    /**
     * Held as a long but filled by getInt, so it always fits the int casts used for most extras
     * below.
     */
    private long ID;

    @Override
    protected DesignerDetailsPresenter createPresenter() {
        return new DesignerDetailsPresenter(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.ac_designerdetails02;
    }

    @Override
    public void initVariable() {
        // The launching intent must carry extras. getInt returns 0 when the "ID" key is absent,
        // which leaves ID at 0.
        ID = getIntent().getExtras().getInt("ID");

        // The presenter gets the same id that this activity puts into the fragment arguments and
        // the launch extras.
        presenter.setID(ID);
    }

    @Override
    protected void initImmersionBar() {
    }

    @Override
    protected boolean regEvent() {
        // Returning true asks the base activity to deliver bus events to onEventBus below. Comment
        // events depend on that to trigger a reload.
        return true;
    }

    @Override
    public void onEventBus(Event event) {
        // The base handling runs first. Of all events, only CommentEvent matters here: after a
        // comment, the whole profile is requested again so the counts and the comment summary line
        // update.
        super.onEventBus(event);
        if (event == null) {
            return;
        }
        if (event instanceof CommentEvent) {
            presenter.start();
        }
    }

    @Override
    public void initView() {
        toolbar.setTitle("");
        setSupportActionBar(toolbar);

        // The toolbar bound above takes the place of the base layout's top bar, so that bar is
        // hidden.
        mTopBar.setVisibility(View.GONE);

        // Shows the up arrow. The listener below closes this activity directly instead of
        // navigating to a declared parent.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                DesignerDetailsActivity.this.finish();
            }
        });

        // 图片列表
        imageAdapter = new ImageAdapter();
        image_rv.setLayoutManager(new GridLayoutManager(this, 4));
        image_rv.setAdapter(imageAdapter);
        imageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // 第 8 项进入他的图片，其余进入美图库详情
                if (position == 7) {

                    // Position 7 is the last cell only because loadData caps the grid at 8 items.
                    // Here the id is sent as an int under "ID".
                    Bundle bundle = new Bundle();
                    bundle.putString("TITLE", "他的图片");
                    bundle.putInt("ID", (int) ID);
                    Launcher.openActivity(DesignerDetailsActivity.this, MyPicActivity.class, bundle);
                } else {
                    // The tapped position indexes the adapter's current list, which loadData only
                    // ever replaces as a whole, so cell and item match.
                    LauncherUtils.toMeiTuKuDetails(DesignerDetailsActivity.this,imageAdapter.getData().get(position).getId());
                }
            }
        });


        // 案例列表

        anLiAdapter = new AnLiAdapter();
        anli_rv.setLayoutManager(new LinearLayoutManager(this));
        anli_rv.setAdapter(anLiAdapter);

        // Placeholder titles with a zero count, so the tabs show a layout before any data arrives.
        tabList.add("主页");
        tabList.add("口碑" + "\n" + "0");
        tabList.add("装修日记" + "\n" + "0");
        tabList.add("收藏" + "\n" + "0");

        // These hand-added tabs are temporary: setupWithViewPager below removes them and rebuilds
        // the tabs from the adapter's page titles.
        tablyout.addTab(tablyout.newTab().setText(tabList.get(0)));
        tablyout.addTab(tablyout.newTab().setText(tabList.get(1)));
        tablyout.addTab(tablyout.newTab().setText(tabList.get(2)));
        tablyout.addTab(tablyout.newTab().setText(tabList.get(3)));

        // Each fragment gets its own Bundle with the designer id stored as a long under "id", so
        // the fragments must read it with getLong.
        designerDetailHomeFragment = new DesignerDetailHomeFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("id", ID);
        designerDetailHomeFragment.setArguments(bundle);
        fragmentList.add(designerDetailHomeFragment);

        designerDetaiKouBeiFragment = new DesignerDetaiKouBeiFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putLong("id", ID);
        designerDetaiKouBeiFragment.setArguments(bundle1);
        fragmentList.add(designerDetaiKouBeiFragment);

        designerDetaiZhuangXiouRiJiFragment = new DesignerDetaiZhuangXiouRiJiFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putLong("id", ID);
        designerDetaiZhuangXiouRiJiFragment.setArguments(bundle2);
        fragmentList.add(designerDetaiZhuangXiouRiJiFragment);

        designerDetaiShouCangFragment = new DesignerDetaiShouCangFragment();
        Bundle bundle3 = new Bundle();
        bundle3.putLong("id", ID);
        designerDetaiShouCangFragment.setArguments(bundle3);
        fragmentList.add(designerDetaiShouCangFragment);

        // The adapter receives the very fragmentList and tabList instances, so later edits to
        // tabList reach it without building a new adapter.
        viewPageAdapter = new ViewPageAdapter(getSupportFragmentManager(), fragmentList, tabList);
        viewPager.setAdapter(viewPageAdapter);

        // Linking keeps the selected tab and page in step. Because TabLayout then watches the
        // adapter, notifyDataSetChanged in loadData makes it rebuild the tabs from the adapter's
        // titles.
        tablyout.setupWithViewPager(viewPager);
        // A limit of 4 exceeds the 3 neighbours any of the four pages can have, so every page
        // stays created while the user switches tabs.
        viewPager.setOffscreenPageLimit(4);

    }

    @Override
    public void showMsg(String msg) {
        ToastUtil.showMessage(this, msg);
    }

    @Override
    public void initData() {
        // Runs again after each follow or unfollow so the whole profile is reloaded.
        presenter.start();
    }

    @Override
    public void onEmpty(Object tag) {

    }

    @Override
    public void onError(Object tag, String msg) {

    }

    /**
     * Last profile reply, null until loadData first runs. onClick ignores every tap while it is
     * null.
     */
    DesignerDetailBean.DataBean data;

    /**
     * Fills the header, the statistics rows, the picture and case lists and the tab counts from one
     * profile reply. Every count view stays in its layout state unless its count is non-zero. Tab
     * entries 1 and 2 are only rewritten for non-zero counts, while the collection tab is always
     * rewritten.
     */
    @Override
    public void loadData(DesignerDetailBean.DataBean data) {

        this.data = data;
        // guanzhushu_tv gets Total_num and fensi_tv gets Attention_num. Appending "" turns each
        // number into its digits.
        guanzhushu_tv.setText(data.getTotal_num() + "");
        tabList.set(3, "收藏" + "\n" + data.getCollection_num() + "");
        fensi_tv.setText(data.getAttention_num() + "");

        // Only a non-empty cover address is loaded. With an empty one, the cover keeps whatever
        // image it already shows.
        if (!data.getSpace_img().equals("")) {
            GlideTools.loadImg(this, data.getSpace_img(), iv_cover);
        }
        type_iv.setText(data.getLevel_name());

        // 顶部头像
        GlideTools.loadCircleBoardImg(this, data.getAvatar(), my_top_img_iv, "#5fcac4", 2.0F);

        // Span offsets follow the fixed text: the prefix is 2 characters, so the first count
        // starts at index 2, and the middle phrase is 8 characters long. Example: 12 cases and 5
        // comments give the spans 2 to 4 and 12 to 13. Changing either literal means changing
        // these offsets.
        SpannableStringBuilder stringBuffer = new SpannableStringBuilder("已有" + data.getWholeHouse_count() + "人找他设计，并有" + data.getWordMouth_num() + "人评论了他的服务");
        String s1 = data.getWholeHouse_count() + "";
        String s2 = data.getWordMouth_num() + "";
        // Two separate span objects are needed because setting the same span object again only
        // moves it to the new range.
        ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(getResources().getColor(R.color.sjs_detail_text));
        ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(getResources().getColor(R.color.sjs_detail_text));
        stringBuffer.setSpan(foregroundColorSpan1, 2, 2 + s1.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        stringBuffer.setSpan(foregroundColorSpan2, 2 + s1.length() + 8, 2 + s1.length() + 8 + s2.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tv_pl_num.setText(stringBuffer);
        // Each statistic below is shown and filled only when its count is non-zero. The badge and
        // the matching tv_sjs_detail_* text get the same number.
        if (data.getGallery_count() != 0) {
            tupianTv.setVisibility(View.VISIBLE);
            tupianTv.setText(data.getGallery_count() + "");
            tv_sjs_detail_tp.setText(data.getGallery_count() + "");
        }
        if (data.getWholeHouse_count() != 0) {
            zhengwuTv.setVisibility(View.VISIBLE);
            zhengwuTv.setText(data.getWholeHouse_count() + "");
            tv_sjs_detail_zw.setText(data.getWholeHouse_count() + "");
        }
        if (data.getWorks_count() != 0) {
            zuopinTv.setVisibility(View.VISIBLE);
            zuopinTv.setText(data.getWorks_count() + "");
            tv_sjs_detail_zpsp.setText(data.getWorks_count() + "");
        }
        if (data.getExperience_count() != 0) {
            jingyanTv.setVisibility(View.VISIBLE);
            jingyanTv.setText(data.getExperience_count() + "");
            tv_sjs_detail_jysp.setText(data.getExperience_count() + "");
        }
        // The comment count feeds both its badge and the title of tab 1.
        if (data.getWordMouth_num() != 0) {
            koubeiTv.setVisibility(View.VISIBLE);
            koubeiTv.setText(data.getWordMouth_num() + "");
            tabList.set(1, "口碑" + "\n" + data.getWordMouth_num() + "");
        }

        if (data.getDiary_count() != 0) {
            rijiTv.setVisibility(View.VISIBLE);
            rijiTv.setText(data.getDiary_count() + "");
            tabList.set(2, "装修日记" + "\n" + data.getDiary_count() + "");
        }


        my_title_tv.setText(data.getUser_nickname() + "");

        // The grid previews the first 8 pictures, the eighth leading to all of them; an empty list
        // rather than null, so the lists drop what an earlier load showed.
        List<Gallery_list> gallery_list = data.getGallery_list() == null ? new ArrayList<Gallery_list>() : data.getGallery_list();
        // subList(0, 8) keeps indexes 0 to 7. For example, 11 pictures show 8 cells, and cell 7
        // becomes the link to all of them. A list of 8 or fewer is passed as is.
        imageAdapter.replaceData(gallery_list.size() > 8 ? gallery_list.subList(0, 8) : gallery_list);
        anLiAdapter.replaceData(data.getWhole_house_list() == null ? new ArrayList<Whole_house_list>() : data.getWhole_house_list());

        // Kept for the follow button, which chooses between following and unfollowing from this
        // value.
        is_attention = data.getIs_attention();
        // "0" means not followed, and any other value, or none, is shown as followed.
        if ("0".equals(is_attention)) {
            guanzhu_tv.setText("关注");
        } else {
            guanzhu_tv.setText("已关注");
        }

        // Tells the pager that the titles in tabList changed, so the linked TabLayout rebuilds its
        // tabs with the new counts.
        viewPageAdapter.notifyDataSetChanged();

    }


    /**
     * One handler serves every bound target. Pairs such as more_tupian_tv and tupian_rl, or
     * more_zhengwuanli_tv and zhengwu_rl, share a destination.
     */
    @OnClick({R.id.koubei_rl, R.id.tupian_rl, R.id.more_tupian_tv, R.id.zhengwu_rl, R.id.more_zhengwuanli_tv, R.id.wenzhang_rl, R.id.zuopinshipin_rl, R.id.riji_rl, R.id.jingyanshipin_rl, R.id.huida_rl, R.id.guanzhu_tv, R.id.right_fl, R.id.more_gerenjianjie_tv, R.id.rl_pl,
            R.id.rl_yy, R.id.ll_sjs_detail_tp, R.id.ll_sjs_detail_zw, R.id.ll_sjs_detail_zpsp, R.id.ll_sjs_detail_jysp})
    public void onClick(View v) {
        // Every tap is dropped until the first profile has loaded, since several branches read
        // data.
        if (data == null) {
            return;
        }
        switch (v.getId()) {
            // 更多图片
            case R.id.more_tupian_tv:
            case R.id.tupian_rl:
                // Most destinations get a title string under "TITLE" and the designer id as an int
                // under "ID".
                Bundle bundle = new Bundle();
                bundle.putString("TITLE", "他的图片");
                bundle.putInt("ID", (int) ID);
                Launcher.openActivity(this, DesignerDetailMeiTuActivity.class, bundle);
                break;
            // 更多整屋
            case R.id.more_zhengwuanli_tv:
            case R.id.zhengwu_rl:
                Bundle bundle1 = new Bundle();
                bundle1.putString("TITLE", "他的整屋");
                bundle1.putInt("ID", (int) ID);
                Launcher.openActivity(this, DesignerDetailZhengWuActivity.class, bundle1);
                break;
            // 更多文章
            case R.id.wenzhang_rl:
                Bundle bundle2 = new Bundle();
                bundle2.putString("TITLE", "他的文章");
                bundle2.putInt("ID", (int) ID);
                Launcher.openActivity(this, MyWenZhangActivity.class, bundle2);
                break;
            // 作品视频
            case R.id.zuopinshipin_rl:
                // This row opens DesignerDetailVideoActivity with its title under the literal
                // "from". The ll_sjs_detail_zpsp row opens JingYanVideoActivity with the title
                // under JingYanVideoActivity.FROM.
                Intent toZhouPinVideo = new Intent(this, DesignerDetailVideoActivity.class);
                toZhouPinVideo.putExtra("from", "他的作品视频");
                toZhouPinVideo.putExtra("ID", (int) ID);
                startActivity(toZhouPinVideo);
                break;
            case R.id.ll_sjs_detail_zpsp: // 他的作品视频
                Intent intent_zpsp = new Intent(DesignerDetailsActivity.this, JingYanVideoActivity.class);
                intent_zpsp.putExtra(JingYanVideoActivity.FROM, "他的作品视频");
                intent_zpsp.putExtra("ID", (int) ID);
                startActivity(intent_zpsp);
                break;
            case R.id.ll_sjs_detail_jysp: // 他的经验视频
                Intent intent_jysp = new Intent(DesignerDetailsActivity.this, JingYanVideoActivity.class);
                intent_jysp.putExtra(JingYanVideoActivity.FROM, "他的经验视频");
                intent_jysp.putExtra("ID", (int) ID);
                startActivity(intent_jysp);
                break;
            // 经验视频
            case R.id.jingyanshipin_rl:
                Intent toJinYanVideo = new Intent(this, DesignerDetailVideoActivity.class);
                toJinYanVideo.putExtra("from", "他的经验视频");
                toJinYanVideo.putExtra("ID", (int) ID);
                startActivity(toJinYanVideo);
                break;

            case R.id.ll_sjs_detail_tp: // 他的图片
                Bundle bundle3 = new Bundle();
                bundle3.putString("TITLE", "他的图片");
                bundle3.putInt("ID", (int) ID);
                // Same destination and extras as the tupian_rl and more_tupian_tv branch.
                Launcher.openActivity(this, DesignerDetailMeiTuActivity.class, bundle3);
                break;

            case R.id.ll_sjs_detail_zw: // 他的整屋
                Bundle bundle4 = new Bundle();
                bundle4.putString("TITLE", "他的整屋");
                bundle4.putInt("ID", (int) ID);
                // Same destination and extras as the zhengwu_rl and more_zhengwuanli_tv branch.
                Launcher.openActivity(this, DesignerDetailZhengWuActivity.class, bundle4);
                break;
            // 口碑
            case R.id.koubei_rl:
                Bundle bundle5 = new Bundle();
                bundle5.putString("TITLE", "他的口碑");
                // Unlike the other branches, the id goes in as a long, so KouBeiActivity must read
                // it with getLong.
                bundle5.putLong("ID", ID);
                Launcher.openActivity(this, KouBeiActivity.class, bundle5);


                break;

            // 回答
            case R.id.huida_rl:
                Bundle bundle6 = new Bundle();
                bundle6.putString("TITLE", "他的回答");
                bundle6.putInt("ID", (int) ID);
                Launcher.openActivity(this, MyHuiDaActivity.class, bundle6);
                break;
            // 装修日记
            case R.id.riji_rl:
                Bundle bundle7 = new Bundle();
                bundle7.putString("TITLE", "他的日记");
                bundle7.putInt("ID", (int) ID);
                Launcher.openActivity(this, MyZhuangXiuRiJiActivity.class, bundle7);
                break;
            // 个人简介
            case R.id.more_gerenjianjie_tv:
                if (geRenJianJieDialog == null) {
                    // The dialog takes the nickname, service charge and introduction from the
                    // profile loaded at the first tap.
                    geRenJianJieDialog = new GeRenJianJieDialog(this, data.getUser_nickname(), data.getService_charge(), data.getIntroduce(), true, true);
                }
                geRenJianJieDialog.show();
                break;
            case R.id.guanzhu_tv:
                // Following needs a signed-in user. Without one, a message is shown, login is
                // started and nothing else runs.
                if (UserHelper.getUser() == null) {
                    showMsg(getString(R.string.nologin));
                    LoginUtils.login(this);
                    return;
                }
                // With no follow state known yet, the tap is dropped.
                if (TextUtils.isEmpty(is_attention)) {
                    return;
                }
                // "0" leads to following the designer; any other non-empty value leads to
                // unfollowing.
                if (is_attention.equals("0")) {
                    GuanZhuHelper.guanZhuSheJiShi(DesignerDetailsActivity.this, (int) ID, new JiaoHuResultCallBack() {
                        @Override
                        public void jiaohuOK(String toastStr) {
                            showMsg("关注成功");
                            // On success, the profile is reloaded so that is_attention and the
                            // button text come from the new reply. The event then carries the id
                            // and true to other subscribers.
                            initData();
                            EventBus.getDefault().post(new GuanZhuSheJiShiEvent((int) ID, true));

                        }

                        @Override
                        public void jiaohuFaild(String faildStr) {
                            // A failure only shows the returned text. is_attention and the button
                            // stay as they were.
                            showMsg(faildStr);

                        }
                    });
                } else {
                    // The "1" argument is passed through unchanged to the unfollow call.
                    GuanZhuHelper.quxiaoGuanZhuSheJiShi(DesignerDetailsActivity.this, (int) ID, "1", new JiaoHuResultCallBack() {
                        @Override
                        public void jiaohuOK(String toastStr) {
                            showMsg("取消关注成功");
                            initData();
                            // Same reload and broadcast as following, with false as the new state.
                            EventBus.getDefault().post(new GuanZhuSheJiShiEvent((int) ID, false));
                        }

                        @Override
                        public void jiaohuFaild(String faildStr) {
                            showMsg(faildStr);

                        }
                    });
                }
                break;
            case R.id.right_fl:
                // The dialog is built on the first share tap and reused afterwards.
                if (share_dialogView == null && data != null) {
                    share_dialogView = new Share_DialogView(DesignerDetailsActivity.this, new Share_DialogView.
                            onClickLister() {
                        @Override
                        public void onClick_wx() {
                            // ID came from getInt, so turning it into a string and parsing it back
                            // as an int always succeeds. All four channels send the same title,
                            // summary sentence and avatar, read from data at tap time.
                            ShareHelper.shareWX(DesignerDetailsActivity.this, ShareHelper.SHEJISHI, Integer.parseInt(String.valueOf(ID))
                                    , data.getUser_nickname(), "已有" + data.getWholeHouse_count() + "人找他设计，并有"+ data.getWordMouth_num() + "人评论了他的服务", data.getAvatar(), data.getUser_nickname());

                        }

                        @Override
                        public void onClick_pengyouquan() {

                            ShareHelper.sharePengyouquan(DesignerDetailsActivity.this, ShareHelper.SHEJISHI, Integer.parseInt(String.valueOf(ID))
                                    , data.getUser_nickname(), "已有" + data.getWholeHouse_count() + "人找他设计，并有" + data.getWordMouth_num() + "人评论了他的服务", data.getAvatar(), data.getUser_nickname());

                        }

                        @Override
                        public void onClick_wb() {

                            ShareHelper.shareWB(DesignerDetailsActivity.this, ShareHelper.SHEJISHI, Integer.parseInt(String.valueOf(ID))
                                    , data.getUser_nickname(), "已有" + data.getWholeHouse_count() + "人找他设计，并有" + data.getWordMouth_num() + "人评论了他的服务", data.getAvatar(), data.getUser_nickname());

                        }

                        @Override
                        public void onClick_qq() {

                            ShareHelper.shareQQ(DesignerDetailsActivity.this, ShareHelper.SHEJISHI, Integer.parseInt(String.valueOf(ID))
                                    , data.getUser_nickname(), "已有" + data.getWholeHouse_count() + "人找他设计，并有" + data.getWordMouth_num() + "人评论了他的服务", data.getAvatar(), data.getUser_nickname());


                        }
                    }, true, true);

                }
                // Reached with a dialog in every case, since the branch above creates one whenever
                // it is still null.
                share_dialogView.show();

                break;

            case R.id.rl_pl:
                // Unlike following and booking, reading comments needs no signed-in user. The id
                // goes as an int and "from" as "2".
                Intent intent = new Intent(this, DesignerCommentActivity.class);
                intent.putExtra("ID", (int) ID);
                intent.putExtra("from", "2");
                startActivity(intent);
                break;

            case R.id.rl_yy:
                // Booking needs a signed-in user, handled the same way as following.
                if (UserHelper.getUser() == null) {
                    showMsg(getString(R.string.nologin));
                    LoginUtils.login(this);
                    return;
                }
                Bundle bundle8 = new Bundle();
                bundle8.putInt("ID", (int) ID);
                // YuYueDesignerActivity receives the int id together with type "1".
                bundle8.putString("type", "1");
                Launcher.openActivity(this, YuYueDesignerActivity.class, bundle8);
                break;
        }
    }



}
