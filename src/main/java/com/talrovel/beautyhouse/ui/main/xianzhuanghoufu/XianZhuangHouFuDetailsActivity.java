/*
 * Shows the detail page for one entity chosen by the integer "ID" extra: header statistics, a
 * follow toggle, a comment count, four tabbed fragments and buttons that open list screens.
 * initVariable reads the ID and passes it to the presenter. initView builds the toolbar, two
 * recycler adapters and the tab pager; each fragment gets the same ID. initData calls
 * presenter.start(), and loadData, the contract's callback, stores the bean in `data`, where the
 * follow toggle, tab titles and share dialog read it. A CommentEvent from the event bus, or a
 * successful follow or unfollow, calls start() again to reload the page.
 */
package com.talrovel.beautyhouse.ui.main.xianzhuanghoufu;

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
import com.talrovel.beautyhouse.ui.designer.yuyuedesigner.YuYueDesignerActivity;
import com.talrovel.beautyhouse.ui.main.shejishi.DesignerCommentActivity;
import com.talrovel.beautyhouse.ui.main.shejishi.bean.DesignerDetailBean;
import com.talrovel.beautyhouse.ui.main.xianzhuanghoufu.contract.XianZhuangHouFuDetailContract;
import com.talrovel.beautyhouse.ui.main.xianzhuanghoufu.fragment.XianZhuangHouFuDetailHomeFragment;
import com.talrovel.beautyhouse.ui.main.xianzhuanghoufu.fragment.XianZhuangHouFuKouBeiFragment;
import com.talrovel.beautyhouse.ui.main.xianzhuanghoufu.fragment.XianZhuangHouFuRiJiFragment;
import com.talrovel.beautyhouse.ui.main.xianzhuanghoufu.fragment.XianZhuangHouFuShopFragment;
import com.talrovel.beautyhouse.ui.main.xianzhuanghoufu.presenter.XianZhuangHouFuDetailsPresenter;
import com.talrovel.beautyhouse.ui.me.jingyanvideo.JingYanVideoActivity;
import com.talrovel.beautyhouse.ui.me.koubei.KouBeiActivity;
import com.talrovel.beautyhouse.ui.me.my.wodehuida.MyHuiDaActivity;
import com.talrovel.beautyhouse.ui.me.my.wodetupian.MyPicActivity;
import com.talrovel.beautyhouse.ui.me.my.wodewenzhang.MyWenZhangActivity;
import com.talrovel.beautyhouse.ui.me.my.wodezhengwu.MyZhengWuActivity;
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

public class XianZhuangHouFuDetailsActivity extends BaseActivity<XianZhuangHouFuDetailsPresenter> implements XianZhuangHouFuDetailContract.View {
    private String TAG = XianZhuangHouFuDetailsActivity.class.getSimpleName();
    @BindView(R.id.iv_cover)
    ImageView iv_cover;
    @BindView(R.id.tv_sjs_detail_tp)
    TextView tv_sjs_detail_tp;
    @BindView(R.id.tv_sjs_detail_zpsp)
    TextView tv_sjs_detail_zpsp;
    @BindView(R.id.tv_sjs_detail_jysp)
    TextView tv_sjs_detail_jysp;
    @BindView(R.id.tv_sjs_detail_zw)
    TextView tv_sjs_detail_zw;
    @BindView(R.id.ll_sjs_detail_tp)
    LinearLayout ll_sjs_detail_tp;
    @BindView(R.id.ll_sjs_detail_jysp)
    LinearLayout ll_sjs_detail_jysp;
    @BindView(R.id.ll_sjs_detail_zpsp)
    LinearLayout ll_sjs_detail_zpsp;
    @BindView(R.id.ll_sjs_detail_zw)
    LinearLayout ll_sjs_detail_zw;
    @BindView(R.id.tablyout)
    TabLayout tablyout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Tab titles shared with ViewPageAdapter; entries 1 to 3 carry a count after a newline, and
     * loadData edits them in place before notifying the adapter.
     */
    private List<String> tabList = new ArrayList<>();//tab数组
    private List<Fragment> fragmentList = new ArrayList<>();
    private ViewPageAdapter viewPageAdapter;
    private XianZhuangHouFuDetailHomeFragment xianZhuangHouFuDetailHomeFragment;
    private XianZhuangHouFuShopFragment xianZhuangHouFuShopFragment;
    private XianZhuangHouFuKouBeiFragment xianZhuangHouFuKouBeiFragment;
    private XianZhuangHouFuRiJiFragment xianZhuangHouFuRiJiFragment;
    private GeRenJianJieDialog geRenJianJieDialog;
    /**
     * Held as a long but filled by Bundle.getInt, so it always fits an int and every (int) ID cast
     * below keeps the value.
     */
    private long ID;
    @BindView(R.id.guanzhushu_tv)
    TextView guanzhushu_tv;
    @BindView(R.id.fensi_tv)
    TextView fensi_tv;
    @BindView(R.id.tv_pl_num)
    TextView tv_pl_num;
    @BindView(R.id.guanzhu_tv)
    TextView guanzhu_tv;
    @BindView(R.id.sex_tv)
    TextView sex_tv;
    @BindView(R.id.city_tv)
    TextView city_tv;
    @BindView(R.id.type_iv)
    TextView type_iv;//等級
    @BindView(R.id.my_top_img_iv)
    ImageView my_top_img_iv;//頭像
    @BindView(R.id.my_title_tv)
    TextView my_title_tv;//标题
    @BindView(R.id.koubei_tv)
    TextView koubeiTv;//口碑
    @BindView(R.id.wenzhang_tv)
    TextView wenzhangTv;//文章
    @BindView(R.id.zhengwu_tv)
    TextView zhengwuTv;//整屋
    @BindView(R.id.zuopin_tv)
    TextView zuopinTv;//作品
    @BindView(R.id.tupian_tv)
    TextView tupianTv;//图片
    @BindView(R.id.jingyan_tv)
    TextView jingyanTv;//经验
    @BindView(R.id.wenda_tv)
    TextView wendaTv;//问答
    @BindView(R.id.riji_tv)
    TextView rijiTv;//日记
    @BindView(R.id.jianjie_tv)
    TextView jianjie_tv;//简介
    @BindView(R.id.service_charge_tv)
    TextView service_charge_tv;//报价
    @BindView(R.id.image_rv)
    RecyclerView image_rv;
    @BindView(R.id.anli_rv)
    RecyclerView anli_rv;
    /**
     * Grid adapter for picture thumbnails; its click handler treats position 7 as a "more" cell.
     */
    ImageAdapter imageAdapter;
    AnLiAdapter anLiAdapter;
    /**
     * Follow state as text: "0" means not followed and any other value means followed; null until
     * the first loadData, which the follow click checks.
     */
    private String is_attention;
    @BindView(R.id.rl_pl)
    RelativeLayout rl_pl;
    @BindView(R.id.rl_yy)
    RelativeLayout rl_yy;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.right_fl)
    FrameLayout right_fl;

    @Override
    protected XianZhuangHouFuDetailsPresenter createPresenter() {
        return new XianZhuangHouFuDetailsPresenter(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.ac_xianzhuanghoufu_detail;
    }

    @Override
    protected void initImmersionBar() {
    }

    @Override
    public void initVariable() {
        // The launching intent must carry extras, or getExtras() returns null and this line
        // throws; a missing "ID" key yields 0.
        ID = getIntent().getExtras().getInt("ID");
        // Hands the ID to the presenter so that later start() calls can use it.
        presenter.setID(ID);
    }

    @Override
    protected boolean regEvent() {
        // Returning true asks the base class to deliver events to onEventBus below.
        return true;
    }

    @Override
    public void onEventBus(Event event) {
        super.onEventBus(event);
        if (event == null) {
            return;
        }

        // A comment was posted elsewhere, so reload to refresh the comment count and tab totals.
        if (event instanceof CommentEvent) {
            presenter.start();
        }

    }

    @Override
    public void initView() {
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        // The custom toolbar replaces the base class's top bar, so the latter is hidden to avoid
        // showing two bars.
        mTopBar.setVisibility(View.GONE);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        imageAdapter = new ImageAdapter();
        // Four columns, so adapter positions 0 to 3 form the first row and 4 to 7 the second.
        image_rv.setLayoutManager(new GridLayoutManager(this, 4));
        image_rv.setAdapter(imageAdapter);
        imageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // Position 7 is the last cell of the second row; a tap there opens the full
                // picture list instead of a single picture's detail screen.
                if (position == 7) {
                    Bundle bundle = new Bundle();
                    bundle.putString("TITLE", "他的图片");
                    bundle.putInt("ID", (int) ID);
                    Launcher.openActivity(XianZhuangHouFuDetailsActivity.this, MyPicActivity.class, bundle);
                } else {
                    LauncherUtils.toMeiTuKuDetails(XianZhuangHouFuDetailsActivity.this, imageAdapter.getData().get(position).getId());
                }

            }
        });

        anLiAdapter = new AnLiAdapter();
        anli_rv.setLayoutManager(new LinearLayoutManager(this));
        anli_rv.setAdapter(anLiAdapter);

        // Titles start with a count of 0; loadData replaces a count only when the loaded value is
        // nonzero.
        tabList.add("主页");
        tabList.add("实体店面\n" + "0");
        tabList.add("口碑\n" + "0");
        tabList.add("装修日记\n" + "0");

        tablyout.addTab(tablyout.newTab().setText(tabList.get(0)));
        tablyout.addTab(tablyout.newTab().setText(tabList.get(1)));
        tablyout.addTab(tablyout.newTab().setText(tabList.get(2)));
        tablyout.addTab(tablyout.newTab().setText(tabList.get(3)));

        xianZhuangHouFuDetailHomeFragment = new XianZhuangHouFuDetailHomeFragment();
        // Each fragment gets its own Bundle with the ID under the lowercase key "id" as a long,
        // unlike the int "ID" extras used by the click handlers.
        Bundle bundle = new Bundle();
        bundle.putLong("id", ID);
        xianZhuangHouFuDetailHomeFragment.setArguments(bundle);
        fragmentList.add(xianZhuangHouFuDetailHomeFragment);
        xianZhuangHouFuShopFragment = new XianZhuangHouFuShopFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putLong("id", ID);
        xianZhuangHouFuShopFragment.setArguments(bundle1);
        fragmentList.add(xianZhuangHouFuShopFragment);
        xianZhuangHouFuKouBeiFragment = new XianZhuangHouFuKouBeiFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putLong("id", ID);
        xianZhuangHouFuKouBeiFragment.setArguments(bundle2);
        fragmentList.add(xianZhuangHouFuKouBeiFragment);
        xianZhuangHouFuRiJiFragment = new XianZhuangHouFuRiJiFragment();
        Bundle bundle3 = new Bundle();
        bundle3.putLong("id", ID);
        xianZhuangHouFuRiJiFragment.setArguments(bundle3);
        fragmentList.add(xianZhuangHouFuRiJiFragment);

        viewPageAdapter = new ViewPageAdapter(getSupportFragmentManager(), fragmentList, tabList);
        viewPager.setAdapter(viewPageAdapter);
        // Links the tab strip to the pager, so selecting a tab switches the page and swiping moves
        // the tab indicator.
        tablyout.setupWithViewPager(viewPager);
        // There are four pages, so a limit of 4 keeps every page alive when off screen and no
        // fragment is rebuilt on a tab switch.
        viewPager.setOffscreenPageLimit(4);
    }

    @Override
    public void showMsg(String s) {
        ToastUtil.showMessage(this, s);
    }

    @Override
    public void initData() {
        // Also called after a follow or unfollow succeeds, so the header and follow label reflect
        // the server state.
        presenter.start();
    }

    /**
     * An empty result changes nothing, so the views keep their current content.
     */
    @Override
    public void onEmpty(Object tag) {

    }

    /**
     * Errors are not shown; the page keeps whatever was last loaded.
     */
    @Override
    public void onError(Object tag, String errorMsg) {
    }

    /**
     * Last loaded bean; null until the first loadData, which is why the share handler checks it.
     */
    DesignerDetailBean.DataBean data;

    @Override
    public void loadData(DesignerDetailBean.DataBean _data) {
        data = _data;
        // Adding the number to "" makes it text; TextView.setText(int) would treat a bare int as a
        // string resource id.
        guanzhushu_tv.setText("" + data.getTotal_num());
        fensi_tv.setText("" + data.getAttention_num());




        // The cover is loaded only for a non-empty URL; otherwise iv_cover keeps its layout image.
        if (!data.getSpace_img().equals("")) {
            GlideTools.loadImg(this, data.getSpace_img(), iv_cover);
        }

        type_iv.setText(data.getLevel_name());
        // Loads the avatar as a circle with a border in the given colour, width 2.
        GlideTools.loadCircleBoardImg(this, data.getAvatar(), my_top_img_iv, "#5fcac4", 2);

        // For example, store_num 3 makes tab 1 read "实体店面\n3". A count of 0 leaves the previous
        // title in place, so a count that drops to 0 on reload keeps the old number.
        if (data.getStore_num() != 0) {
            tabList.set(1, "实体店面\n" + data.getStore_num());
        }
        if (data.getWordMouth_num() != 0) {
            tabList.set(2, "口碑\n" + data.getWordMouth_num());
        }
        if (data.getDiary_count() != 0) {
            tabList.set(3, "装修日记\n" + data.getDiary_count());
        }

        my_title_tv.setText("" + data.getUser_nickname());


        // The same nonzero rule applies to the three statistic labels: a 0 leaves the text from
        // the layout or the last load.
        if (data.getWhole_house_count() != 0) {
            tv_sjs_detail_zw.setText("" + data.getWhole_house_count());
        }

        if (data.getWork_video_count() != 0) {
            tv_sjs_detail_zpsp.setText("" + data.getWork_video_count());
        }

        if (data.getExperience_video_count() != 0) {
            tv_sjs_detail_jysp.setText("" + data.getExperience_video_count());
        }


        // Only the exact string "0" shows the follow label; "1" or any other value shows the
        // followed label.
        is_attention = data.getIs_attention();
        if (is_attention.equals("0")) {
            guanzhu_tv.setText("关注");
        } else {
            guanzhu_tv.setText("已关注");
        }

        // Builds "已有N人评论了他的服务" and colours only N. With 12 comments the text is "已有12人评论了他的服务";
        // the span starts at index 2, after the two-character prefix, and ends at 2 + 2 = 4,
        // covering "12".
        SpannableStringBuilder builder = new SpannableStringBuilder("已有" + data.getWordMouth_num() + "人评论了他的服务");
        ForegroundColorSpan blueSpan = new ForegroundColorSpan(getResources().getColor(R.color.sjs_detail_text));
        String s = "" + data.getWordMouth_num();
        builder.setSpan(blueSpan, 2, 2 + s.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tv_pl_num.setText(builder);
        // Lets the pager pick up the tab titles changed above.
        viewPageAdapter.notifyDataSetChanged();
    }

    /**
     * A single handler for every listed view id; the switch below routes each id to its action.
     */
    @OnClick({R.id.more_gerenjianjie_tv, R.id.tupian_rl, R.id.more_tupian_tv, R.id.zhengwu_rl, R.id.more_zhengwuanli_tv, R.id.wenzhang_rl, R.id.huida_rl, R.id.koubei_rl,
            R.id.jingyanshipin_rl, R.id.zuopinshipin_rl, R.id.riji_rl, R.id.guanzhu_tv, R.id.rl_yy, R.id.ll_sjs_detail_zw, R.id.ll_sjs_detail_tp, R.id.ll_sjs_detail_zpsp, R.id.ll_sjs_detail_jysp,
            R.id.rl_pl, R.id.right_fl})
    public void onClick(View view) {
        int id = view.getId();
        Intent intent;
        Bundle bundle;
        switch (id) {
            case R.id.guanzhu_tv:
                // Following needs a logged-in user; otherwise show a message, open login and stop.
                if (UserHelper.getUser() == null) {
                    showMsg(getString(R.string.nologin));
                    LoginUtils.login(this);
                    return;
                }
                // Before the first loadData the state is unknown, so taps are ignored instead of
                // guessing whether to follow or unfollow.
                if (TextUtils.isEmpty(is_attention)) {
                    return;
                }
                if (is_attention.equals("0")) {
                    // On success, reload this page and post a GuanZhuSheJiShiEvent with true so
                    // other event-bus subscribers can update their follow state for this ID.
                    GuanZhuHelper.guanZhuSheJiShi(this, (int) ID, new JiaoHuResultCallBack() {
                        @Override
                        public void jiaohuOK(String toastStr) {
                            showMsg("关注成功");
                            initData();
                            EventBus.getDefault().post(new GuanZhuSheJiShiEvent((int) ID, true));
                        }

                        @Override
                        public void jiaohuFaild(String faildStr) {
                            showMsg(faildStr);
                        }
                    });
                } else {
                    // Unfollow, passing "1" as given; on success reload and post the event with
                    // false.
                    GuanZhuHelper.quxiaoGuanZhuSheJiShi(this, (int) ID, "1", new JiaoHuResultCallBack() {
                        @Override
                        public void jiaohuOK(String toastStr) {
                            showMsg("取消关注成功");
                            initData();
                            EventBus.getDefault().post(new GuanZhuSheJiShiEvent((int) ID, false));
                        }

                        @Override
                        public void jiaohuFaild(String faildStr) {
                            showMsg(faildStr);
                        }
                    });
                }


                break;
            // Booking also requires login; the booking screen receives the ID and type "2".
            case R.id.rl_yy:
                if (UserHelper.getUser() == null) {
                    showMsg(getString(R.string.nologin));
                    LoginUtils.login(this);
                    return;
                }

                bundle = new Bundle();
                bundle.putInt("ID", (int)ID);
                bundle.putString("type", "2");
                Launcher.openActivity(this, YuYueDesignerActivity.class, bundle);
                break;
            // The experience and work video entries open the same screen and differ only in the
            // FROM title; jingyanshipin_rl and zuopinshipin_rl below do the same.
            case R.id.ll_sjs_detail_jysp:
                intent = new Intent(this, JingYanVideoActivity.class);
                intent.putExtra(JingYanVideoActivity.FROM, "他的经验视频");
                intent.putExtra("ID", (int) ID);
                startActivity(intent);
                break;
            case R.id.ll_sjs_detail_tp:
                bundle = new Bundle();
                bundle.putString("TITLE", "他的图片");
                bundle.putInt("ID", (int) ID);
                Launcher.openActivity(this, MyPicActivity.class, bundle);
                break;
            case R.id.ll_sjs_detail_zpsp:
                intent = new Intent(this, JingYanVideoActivity.class);
                intent.putExtra(JingYanVideoActivity.FROM, "他的作品视频");
                intent.putExtra("ID", (int) ID);
                startActivity(intent);
                break;
            case R.id.ll_sjs_detail_zw:
                bundle = new Bundle();
                bundle.putString("TITLE", "他的整屋");
                bundle.putInt("ID", (int) ID);
                Launcher.openActivity(this, MyZhengWuActivity.class, bundle);
                break;
            // This is the only entry that puts "ID" as a long, so KouBeiActivity must read it with
            // getLong; the others use putInt.
            case R.id.koubei_rl:
                bundle = new Bundle();
                bundle.putString("TITLE", "他的口碑");
                bundle.putLong("ID", ID);
                Launcher.openActivity(this, KouBeiActivity.class, bundle);
                break;
            case R.id.rl_pl:
                // Opens the comment screen for this ID with "from" set to "3".
                intent = new Intent(this, DesignerCommentActivity.class);
                intent.putExtra("ID", (int) ID);
                intent.putExtra("from", "3");
                startActivity(intent);
                break;
            // Both the section row and its "more" link open the whole-house list, the same as
            // ll_sjs_detail_zw above.
            case R.id.zhengwu_rl:
            case R.id.more_zhengwuanli_tv:
                bundle = new Bundle();
                bundle.putString("TITLE", "他的整屋");
                bundle.putInt("ID", (int) ID);
                Launcher.openActivity(this, MyZhengWuActivity.class, bundle);
                break;

            // Both the picture row and its "more" link open the picture list, the same as
            // ll_sjs_detail_tp and grid cell 7.
            case R.id.tupian_rl:
            case R.id.more_tupian_tv:
                bundle = new Bundle();
                bundle.putString("TITLE", "他的图片");
                bundle.putInt("ID", (int) ID);
                Launcher.openActivity(this, MyPicActivity.class, bundle);
                break;
            case R.id.jingyanshipin_rl:
                intent = new Intent(this, JingYanVideoActivity.class);
                intent.putExtra(JingYanVideoActivity.FROM, "他的经验视频");
                intent.putExtra("ID", (int) ID);
                startActivity(intent);
                break;
            case R.id.zuopinshipin_rl:
                intent = new Intent(this, JingYanVideoActivity.class);
                intent.putExtra(JingYanVideoActivity.FROM, "他的作品视频");
                intent.putExtra("ID", (int) ID);
                startActivity(intent);
                break;
            case R.id.wenzhang_rl:
                bundle = new Bundle();
                bundle.putString("TITLE", "他的文章");
                bundle.putInt("ID", (int) ID);
                Launcher.openActivity(this, MyWenZhangActivity.class, bundle);
                break;
            case R.id.riji_rl:
                bundle = new Bundle();
                bundle.putString("TITLE", "他的日记");
                bundle.putInt("ID", (int) ID);
                Launcher.openActivity(this, MyZhuangXiuRiJiActivity.class, bundle);
                break;
            case R.id.huida_rl:
                bundle = new Bundle();
                bundle.putString("TITLE", "他的回答");
                bundle.putInt("ID", (int) ID);
                Launcher.openActivity(this, MyHuiDaActivity.class, bundle);
                break;
            case R.id.right_fl:
                // Taps before the first loadData are ignored, since the share content comes from
                // data.
                if (data == null) {
                    break;
                }
                // The dialog is created on the first share tap and reused. Its callbacks read the
                // `data` field when tapped, not when the dialog is built, so they use the latest
                // loaded name and avatar.
                if (share_dialogView == null) {
                    share_dialogView = new Share_DialogView(this, new Share_DialogView.onClickLister() {

                        @Override
                        public void onClick_wx() {
                            // Turning the long ID into text and back gives an int; it never
                            // overflows because the ID came from getInt.
                            ShareHelper.shareWX(XianZhuangHouFuDetailsActivity.this, ShareHelper.XIANZHUANGHOUFU, Integer.parseInt(String.valueOf(ID)), data.getUser_nickname(), "", data.getAvatar(), "");
                        }

                        @Override
                        public void onClick_pengyouquan() {
                            ShareHelper.sharePengyouquan(XianZhuangHouFuDetailsActivity.this, ShareHelper.XIANZHUANGHOUFU, Integer.parseInt(String.valueOf(ID)), data.getUser_nickname(), "", data.getAvatar(), "");
                        }

                        @Override
                        public void onClick_wb() {
                            ShareHelper.shareWB(XianZhuangHouFuDetailsActivity.this, ShareHelper.XIANZHUANGHOUFU, Integer.parseInt(String.valueOf(ID)), data.getUser_nickname(), "", data.getAvatar(), "");
                        }

                        @Override
                        public void onClick_qq() {
                            ShareHelper.shareQQ(XianZhuangHouFuDetailsActivity.this, ShareHelper.XIANZHUANGHOUFU, Integer.parseInt(String.valueOf(ID)), data.getUser_nickname(), "", data.getAvatar(), "");
                        }
                    }, true, true);
                }
                share_dialogView.show();
                break;
        }
    }

    /**
     * Share dialog, created on the first tap of right_fl; null before that.
     */
    Share_DialogView share_dialogView;

}
