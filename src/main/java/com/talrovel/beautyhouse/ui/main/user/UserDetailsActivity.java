/*
 * Shows one user's profile page: header counts, cover and avatar, a follow button, shortcut rows
 * to that user's content lists, and a four-tab pager of fragments. initVariable reads the int "ID"
 * extra and hands it to the presenter. initView then builds the adapters, tabs and fragments with
 * zero placeholders, and every fragment and launched screen gets that same ID. initData starts the
 * presenter, and loadData, the view callback that receives the DesignerDetailBean data, fills the
 * views, rewrites the tab titles and stores the bean. Clicks do nothing until that bean is stored,
 * and a follow or unfollow reloads it through initData and posts a GuanZhuSheJiShiEvent on
 * EventBus.
 */
package com.talrovel.beautyhouse.ui.main.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.SpannableString;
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
import com.talrovel.beautyhouse.ui.designer.yuyuedesigner.YuYueDesignerActivity;
import com.talrovel.beautyhouse.ui.main.shejishi.DesignerCommentActivity;
import com.talrovel.beautyhouse.ui.main.shejishi.bean.DesignerDetailBean;
import com.talrovel.beautyhouse.ui.main.user.contract.UserContract;
import com.talrovel.beautyhouse.ui.main.user.fragment.UserDetailHomeFragment;
import com.talrovel.beautyhouse.ui.main.user.fragment.UserDetailMeiTuFragment;
import com.talrovel.beautyhouse.ui.main.user.fragment.UserDetailRiJiFragment;
import com.talrovel.beautyhouse.ui.main.user.fragment.UserDetailZhengWuFragment;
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
import com.privarex.library.base.mvp.BaseActivity;
import com.privarex.library.base.utils.GlideTools;
import com.privarex.library.base.utils.Launcher;
import com.privarex.library.base.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The presenter field is inherited from BaseActivity, and createPresenter supplies an instance of
 * the type given in the generic parameter.
 */
public class UserDetailsActivity extends BaseActivity<UserDetailsPresenter> implements UserContract.View {

    private String TAG = UserDetailsActivity.class.getSimpleName();
    private long ID;// 里面是当前设计师 的userId


    @Override
    protected UserDetailsPresenter createPresenter() {
        // Passes this activity as the view, so the presenter can reply through the
        // UserContract.View methods below.
        return new UserDetailsPresenter(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.ac_user_detail;
    }

    /**
     * Empty override, so this screen does no immersion-bar setup of its own.
     */
    @Override
    protected void initImmersionBar() {

    }

    @Override
    public void initVariable() {
        // The launching intent must carry an int extra named ID, which is widened to long here.
        // getExtras() returns null when the intent has no extras, and getInt returns 0 if the key
        // is missing. The fragment arguments built in initView read ID, so this must run before
        // them.
        ID = getIntent().getExtras().getInt("ID");
        presenter.setID(ID);
    }

    /**
     * These fields are injected by ButterKnife from ac_user_detail and stay null until that
     * binding has run.
     */
    @BindView(R.id.guanzhushu_tv)
    TextView guanzhushu_tv;

    @BindView(R.id.fensi_tv)
    TextView fensi_tv;

    /**
     * Receives the level name in loadData.
     */
    @BindView(R.id.type_iv)
    TextView type_iv;

    @BindView(R.id.iv_cover)
    ImageView iv_cover;

    @BindView(R.id.my_top_img_iv)
    ImageView my_top_img_iv;

    @BindView(R.id.riji_tv)
    TextView rijiTv;

    @BindView(R.id.wenda_tv)
    TextView wendaTv;

    @BindView(R.id.jingyan_tv)
    TextView jingyanTv;

    @BindView(R.id.tupian_tv)
    TextView tupianTv;

    @BindView(R.id.koubei_tv)
    TextView koubeiTv;

    @BindView(R.id.zuopin_tv)
    TextView zuopinTv;

    @BindView(R.id.zhengwu_tv)
    TextView zhengwuTv;

    @BindView(R.id.wenzhang_tv)
    TextView wenzhangTv;

    @BindView(R.id.jianjie_tv)
    TextView jianjie_tv;

    @BindView(R.id.city_tv)
    TextView city_tv;


    @BindView(R.id.service_charge_tv)
    TextView service_charge_tv;


    @BindView(R.id.my_title_tv)
    TextView my_title_tv;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.right_fl)
    FrameLayout right_fl;

    @BindView(R.id.image_rv)
    RecyclerView image_rv;

    @BindView(R.id.anli_rv)
    RecyclerView anli_rv;

    @BindView(R.id.tablyout)
    TabLayout tablyout;

    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @BindView(R.id.sex_tv)
    TextView sex_tv;


    @BindView(R.id.guanzhu_tv)
    TextView guanzhu_tv;

    @BindView(R.id.tv_pl_num)
    TextView tv_pl_num;

    @BindView(R.id.rl_yy)
    RelativeLayout rl_yy;

    @BindView(R.id.rl_pl)
    RelativeLayout rl_pl;


    @BindView(R.id.tv_sjs_detail_zpsp)
    TextView tv_sjs_detail_zpsp;

    @BindView(R.id.tv_sjs_detail_jysp)
    TextView tv_sjs_detail_jysp;

    @BindView(R.id.tv_sjs_detail_tp)
    TextView tv_sjs_detail_tp;

    @BindView(R.id.tv_sjs_detail_zw)
    TextView tv_sjs_detail_zw;

    @BindView(R.id.ll_sjs_detail_zpsp)
    LinearLayout ll_sjs_detail_zpsp;

    @BindView(R.id.ll_sjs_detail_jysp)
    LinearLayout ll_sjs_detail_jysp;

    @BindView(R.id.ll_sjs_detail_tp)
    LinearLayout ll_sjs_detail_tp;

    @BindView(R.id.ll_sjs_detail_zw)
    LinearLayout ll_sjs_detail_zw;


    /**
     * Both adapters are created in initView, and only imageAdapter gets a click listener here.
     */
    ImageAdapter imageAdapter;
    AnLiAdapter anLiAdapter;
    private ViewPageAdapter viewPageAdapter;
    /**
     * Tab titles are kept index-aligned with fragmentList: 0 home, 1 whole-house cases, 2
     * pictures, 3 diary. loadData rewrites entries 1 to 3 with counts.
     */
    private List<String> tabList = new ArrayList<>();
    private List<Fragment> fragmentList = new ArrayList<>();


    private UserDetailHomeFragment userDetailHomeFragment;
    private UserDetailZhengWuFragment userDetailZhengWuFragment;
    private UserDetailMeiTuFragment userDetailMeiTuFragment;
    private UserDetailRiJiFragment userDetailRiJiFragment;


    @Override
    public void initView() {

        // The title is blanked because my_title_tv shows the nickname instead. The inherited
        // mTopBar is hidden so this toolbar acts as the only bar.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        mTopBar.setVisibility(View.GONE);
        // getSupportActionBar() is non-null here because setSupportActionBar was just called, and
        // this shows the up arrow that the listener below handles.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        imageAdapter = new ImageAdapter();
        // Four columns, so positions 0 to 7 fill two rows and position 7 is the last cell of the
        // second row.
        image_rv.setLayoutManager(new GridLayoutManager(this, 4));
        image_rv.setAdapter(imageAdapter);
        imageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // the eighth cell opens the full picture list
                if (position == 7) {
                    Bundle toPicBundle = new Bundle();
                    toPicBundle.putString("TITLE", "他的图片");
                    // The cast cannot lose digits, because ID was read from an int extra.
                    toPicBundle.putInt("ID", (int) ID);
                    Launcher.openActivity(UserDetailsActivity.this, MyPicActivity.class, toPicBundle);
                } else {
                    // Every other cell opens the detail page for the id of the item at that
                    // adapter position.
                    LauncherUtils.toMeiTuKuDetails(UserDetailsActivity.this, imageAdapter.getData().get(position).getId());
                }
            }
        });
        anLiAdapter = new AnLiAdapter();
        anli_rv.setLayoutManager(new LinearLayoutManager(this));
        anli_rv.setAdapter(anLiAdapter);

        // Colours characters 2 to 4 of the layout's placeholder text. That text needs at least
        // four characters, or setSpan throws IndexOutOfBoundsException. loadData later replaces
        // the text and its span.
        SpannableStringBuilder builder = new SpannableStringBuilder(tv_pl_num.getText().toString());

        ForegroundColorSpan blueSpan = new ForegroundColorSpan(getResources().getColor(R.color.sjs_detail_text));

        builder.setSpan(blueSpan, 2, 4, SpannableString.SPAN_EXCLUSIVE_INCLUSIVE);

        tv_pl_num.setText(builder);


        // "\n" puts the count on a second line of the tab label, and each count reads 0 until
        // loadData has data.
        tabList.add("主页");
        tabList.add("整屋案例" + "\n" + "0");
        tabList.add("图片" + "\n" + "0");
        tabList.add("装修日记" + "\n" + "0");


        // setupWithViewPager below clears these tabs and rebuilds them from the pager adapter, so
        // these four only show until that call.
        tablyout.addTab(tablyout.newTab().setText(tabList.get(0)));
        tablyout.addTab(tablyout.newTab().setText(tabList.get(1)));
        tablyout.addTab(tablyout.newTab().setText(tabList.get(2)));
        tablyout.addTab(tablyout.newTab().setText(tabList.get(3)));


        //首页
        userDetailHomeFragment = new UserDetailHomeFragment();
        // Fragments get the ID as a long under the lowercase key "id", while the activities
        // launched below get "ID".
        Bundle bundle1 = new Bundle();
        bundle1.putLong("id", ID);
        userDetailHomeFragment.setArguments(bundle1);
        fragmentList.add(userDetailHomeFragment);

        //整屋
        userDetailZhengWuFragment = new UserDetailZhengWuFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putLong("id", ID);
        userDetailZhengWuFragment.setArguments(bundle2);
        fragmentList.add(userDetailZhengWuFragment);

        //美图
        userDetailMeiTuFragment = new UserDetailMeiTuFragment();
        Bundle bundle3 = new Bundle();
        bundle3.putLong("id", ID);
        userDetailMeiTuFragment.setArguments(bundle3);
        fragmentList.add(userDetailMeiTuFragment);

        //日记
        userDetailRiJiFragment = new UserDetailRiJiFragment();
        Bundle bundle4 = new Bundle();
        bundle4.putLong("id", ID);
        userDetailRiJiFragment.setArguments(bundle4);
        fragmentList.add(userDetailRiJiFragment);


        // loadData edits tabList and calls notifyDataSetChanged on this adapter, so the tab titles
        // can refresh after data arrives.
        viewPageAdapter = new ViewPageAdapter(getSupportFragmentManager(), fragmentList, tabList);
        viewPager.setAdapter(viewPageAdapter);
        tablyout.setupWithViewPager(viewPager);
        // With four pages, a limit of 4 keeps all three pages other than the current one alive, so
        // swiping never destroys a fragment.
        viewPager.setOffscreenPageLimit(4);


    }


    @Override
    public void showMsg(String msg) {
        ToastUtil.showMessage(this, msg);
    }

    @Override
    public void initData() {
        // Also called again after a follow or unfollow succeeds, to reload the profile and the
        // follow state.
        presenter.start();
    }

    /**
     * Empty handlers leave the placeholders in place and data null, so onClick keeps ignoring taps
     * after an empty or failed load.
     */
    @Override
    public void onEmpty(Object requestCode) {

    }

    @Override
    public void onError(Object requestCode, String msg) {

    }

    /**
     * Stays null until loadData runs, and onClick returns early while it is null.
     */
    DesignerDetailBean.DataBean data;
    /**
     * "0" means the current user does not follow this profile, and any other value is shown as
     * followed.
     */
    private String is_attention;

    @Override
    public void loadData(DesignerDetailBean.DataBean _data) {
        this.data = _data;

        // Appending "" turns the value into a String, so the CharSequence overload of setText is
        // used rather than the int resource-id overload.
        guanzhushu_tv.setText(data.getTotal_num() + "");

        fensi_tv.setText(data.getAttention_num() + "");

        type_iv.setText(data.getLevel_name());


        // A blank space_img keeps the layout's default cover. equals is called on the getter's
        // result, so that result must not be null.
        if (!data.getSpace_img().equals("")) {
            GlideTools.loadImg(this, data.getSpace_img(), iv_cover);
        }
        // Loads the avatar as a circle with a 2.0f border in the colour #5fcac4.
        GlideTools.loadCircleBoardImg(this, data.getAvatar(), my_top_img_iv, "#5fcac4", 2.0f);

        // A zero count keeps the "\n0" placeholder from initView. For example, a count of 12 gives
        // the title "整屋案例\n12".
        if (data.getWholeHouse_count() != 0) {
            tabList.set(1, "整屋案例" + "\n" + data.getWholeHouse_count());
        }
        if (data.getGallery_count() != 0) {
            tabList.set(2, "图片" + "\n" + data.getGallery_count());
        }
        if (data.getDiary_count() != 0) {
            tabList.set(3, "装修日记" + "\n" + data.getDiary_count());
        }
        my_title_tv.setText(data.getUser_nickname() + "");
        // Zero video counts leave the layout's own text in these views.
        if (data.getWork_video_count() != 0)
            tv_sjs_detail_zpsp.setText(data.getWork_video_count() + "");
        if (data.getExperience_video_count() != 0)
            tv_sjs_detail_jysp.setText(data.getExperience_video_count() + "");

        is_attention = data.getIs_attention();
        // A null is_attention would throw here, so the bean must carry a value.
        if (is_attention.equals("0")) {
            guanzhu_tv.setText("关注");
        } else {
            guanzhu_tv.setText("已关注");
        }


        // Example: read_num 35 gives "已有35人在围观他的装修日记", and temp_pl is "35" (length 2). The span
        // then covers indexes 2 to 4, which colours only "35".
        SpannableStringBuilder builder = new SpannableStringBuilder("已有"+data.getRead_num()+"人在围观他的装修日记");

        ForegroundColorSpan blueSpan = new ForegroundColorSpan(getResources().getColor(R.color.sjs_detail_text));

        String temp_pl=data.getRead_num()+"";
        builder.setSpan(blueSpan, 2, temp_pl.length()+2, SpannableString.SPAN_EXCLUSIVE_INCLUSIVE);

        tv_pl_num.setText(builder);


        // TabLayout, set up with this pager, watches the adapter for changes and rebuilds its
        // tabs, which picks up the new titles in tabList.
        viewPageAdapter.notifyDataSetChanged();
    }


    private GeRenJianJieDialog geRenJianJieDialog;


    /**
     * Created on the first share tap and reused after that. Its callbacks read data, which
     * onClick's null check guarantees is set by then.
     */
    Share_DialogView share_dialogView;

    /**
     * Several ids share a branch below, such as more_zhengwuanli_tv with zhengwu_rl and
     * more_tupian_tv with tupian_rl.
     */
    @OnClick({R.id.guanzhu_tv, R.id.huida_rl, R.id.wenzhang_rl, R.id.zuopinshipin_rl, R.id.jingyanshipin_rl,
            R.id.koubei_rl, R.id.tupian_rl, R.id.zhengwu_rl, R.id.riji_rl, R.id.right_fl, R.id.rl_pl, R.id.rl_yy


            , R.id.ll_sjs_detail_zpsp, R.id.ll_sjs_detail_jysp, R.id.ll_sjs_detail_tp, R.id.ll_sjs_detail_zw

            , R.id.more_zhengwuanli_tv, R.id.more_tupian_tv
    })
    public void onClick(View view) {
        // Nothing opens before loadData has stored the bean, which also keeps the share callbacks
        // from reading a null data.
        if (data == null) {
            return;
        }
        switch (view.getId()) {


            // Both video entries open JingYanVideoActivity and differ only in the FROM string they
            // pass.
            case R.id.ll_sjs_detail_zpsp:
                Intent intent_zpsp = new Intent(this, JingYanVideoActivity.class);
                intent_zpsp.putExtra(JingYanVideoActivity.FROM, "他的作品视频");
                intent_zpsp.putExtra("ID", (int) ID);
                startActivity(intent_zpsp);
                break;
            case R.id.ll_sjs_detail_jysp:
                Intent intent_jysp = new Intent(this, JingYanVideoActivity.class);
                intent_jysp.putExtra(JingYanVideoActivity.FROM, "他的经验视频");
                intent_jysp.putExtra("ID", (int) ID);
                startActivity(intent_jysp);
                break;
            // Opens the same picture list as the tupian_rl branch and as the eighth grid cell.
            case R.id.ll_sjs_detail_tp:
                Bundle toPic = new Bundle();
                toPic.putString("TITLE", "他的图片");
                toPic.putInt("ID", (int) ID);
                Launcher.openActivity(UserDetailsActivity.this, MyPicActivity.class, toPic);
                break;
            case R.id.ll_sjs_detail_zw:
                Bundle toZhengWu2 = new Bundle();
                toZhengWu2.putString("TITLE", "他的整屋");
                toZhengWu2.putInt("ID", (int) ID);
                Launcher.openActivity(UserDetailsActivity.this, MyZhengWuActivity.class, toZhengWu2);
                break;


            case R.id.more_zhengwuanli_tv:
            case R.id.zhengwu_rl:
                Bundle toZhengWu = new Bundle();
                toZhengWu.putString("TITLE", "他的整屋");
                toZhengWu.putInt("ID", (int) ID);
                Launcher.openActivity(UserDetailsActivity.this, MyZhengWuActivity.class, toZhengWu);
                break;
            case R.id.more_tupian_tv:
            case R.id.tupian_rl:
                Bundle toPic1 = new Bundle();
                toPic1.putString("TITLE", "他的图片");
                toPic1.putInt("ID", (int) ID);
                Launcher.openActivity(UserDetailsActivity.this, MyPicActivity.class, toPic1);
                break;
            case R.id.koubei_rl:
                Bundle bundle4 = new Bundle();
                bundle4.putString("TITLE", "他的口碑");
                // Here ID goes in as a long, while every other launched screen in this method gets
                // an int, so KouBeiActivity must read it with the matching Bundle getter.
                bundle4.putLong("ID", ID);
                Launcher.openActivity(UserDetailsActivity.this, KouBeiActivity.class, bundle4);
                break;

            case R.id.jingyanshipin_rl:
                Intent intent = new Intent(this, JingYanVideoActivity.class);
                intent.putExtra(JingYanVideoActivity.FROM, "他的经验视频");
                intent.putExtra("ID", (int) ID);
                startActivity(intent);
                break;
            case R.id.zuopinshipin_rl:
                Intent intent2 = new Intent(this, JingYanVideoActivity.class);
                intent2.putExtra(JingYanVideoActivity.FROM, "他的作品视频");
                intent2.putExtra("ID", (int) ID);
                startActivity(intent2);
                break;
            case R.id.wenzhang_rl:
                Bundle bundle3 = new Bundle();
                bundle3.putString("TITLE", "他的文章");
                bundle3.putInt("ID", (int) ID);
                Launcher.openActivity(UserDetailsActivity.this, MyWenZhangActivity.class, bundle3);

                break;
            case R.id.huida_rl:
                Bundle bundle2 = new Bundle();
                bundle2.putString("TITLE", "他的回答");
                bundle2.putInt("ID", (int) ID);
                Launcher.openActivity(UserDetailsActivity.this, MyHuiDaActivity.class, bundle2);
                break;
            case R.id.riji_rl:
                Bundle bundleRiJi = new Bundle();
                bundleRiJi.putString("TITLE", "他的日记");
                bundleRiJi.putInt("ID", (int) ID);
                Launcher.openActivity(UserDetailsActivity.this, MyZhuangXiuRiJiActivity.class, bundleRiJi);
                break;


            case R.id.rl_pl:
                Intent intent3 = new Intent(this, DesignerCommentActivity.class);
                intent3.putExtra("ID", (int) ID);
                // Passes the ID as an int along with "from" set to "1".
                intent3.putExtra("from", "1");
                startActivity(intent3);
                break;
            case R.id.rl_yy:
                // Booking needs a signed-in user. With none, a message is shown, login is started,
                // and the method returns without opening the booking screen.
                if (UserHelper.getUser() == null) {
                    showMsg(getString(R.string.nologin));
                    LoginUtils.login(this);
                    return;
                }
                Bundle mBundle = new Bundle();
                mBundle.putInt("ID", (int) ID);
                Launcher.openActivity(UserDetailsActivity.this, YuYueDesignerActivity.class, mBundle);
                break;
            case R.id.right_fl:
                if (share_dialogView == null) {
                    share_dialogView = new Share_DialogView(this, new Share_DialogView.onClickLister() {
                        @Override
                        public void onClick_wx() {
                            // Integer.parseInt(String.valueOf(ID)) turns the long back into an
                            // int. It cannot throw NumberFormatException because ID was read from
                            // an int extra.
                            ShareHelper.shareWX(UserDetailsActivity.this, ShareHelper.USER, Integer.parseInt(String.valueOf(ID)),
                                    data.getUser_nickname());
                        }

                        @Override
                        public void onClick_pengyouquan() {
                            ShareHelper.sharePengyouquan(UserDetailsActivity.this, ShareHelper.USER, Integer.parseInt(String.valueOf(ID)),
                                    data.getUser_nickname());
                        }

                        @Override
                        public void onClick_wb() {
                            ShareHelper.shareWB(UserDetailsActivity.this, ShareHelper.USER, Integer.parseInt(String.valueOf(ID)),
                                    data.getUser_nickname());
                        }

                        @Override
                        public void onClick_qq() {
                            ShareHelper.shareQQ(UserDetailsActivity.this, ShareHelper.USER, Integer.parseInt(String.valueOf(ID)),
                                    data.getUser_nickname());
                        }
                    }, true, true);

                }
                // The dialog is shown on every tap, built once and reused.
                share_dialogView.show();
                break;
            case R.id.guanzhu_tv:
                // Following also needs a signed-in user and uses the same message-then-login path
                // as booking.
                if (UserHelper.getUser() == null) {
                    showMsg(getString(R.string.nologin));
                    LoginUtils.login(this);
                    return;
                }
                // is_attention is empty until loadData sets it, so taps that come before that do
                // nothing.
                if (TextUtils.isEmpty(is_attention)) {
                    return;
                }
                // Not yet following, so this call follows. On success it reloads through initData,
                // so the button label comes from fresh data, and it posts an event with true for
                // other listeners.
                if (is_attention.equals("0")) {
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
                    // Already following, so this call unfollows. On success it reloads and posts
                    // the same event with false. A failure only shows the helper's message and
                    // leaves the label unchanged.
                    GuanZhuHelper.quxiaoGuanZhuSheJiShi(this, (int) ID, "0", new JiaoHuResultCallBack() {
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
        }

    }

}
