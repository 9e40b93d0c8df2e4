/*
 * Shows a detail page for one profile, identified by an integer "ID" extra, and routes the user
 * from it to related screens. initVariable reads the ID and hands it to the presenter. initView
 * builds the toolbar, a picture grid, a case list and five tabbed fragments that all get the same
 * id. initData asks the presenter to load, and loadData, the View callback that receives the bean,
 * fills the header and rewrites the tab counts. Clicks do nothing until that bean has arrived; a
 * CommentEvent or a successful follow change reloads through presenter.start().
 */
package com.talrovel.beautyhouse.ui.main.shangpinyanxuan;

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
import com.talrovel.beautyhouse.ui.main.shangpinyanxuan.contract.ShangPinYanXuanDetailContract;
import com.talrovel.beautyhouse.ui.main.shangpinyanxuan.fragment.ShangPinYanXuanDetailHomeFragment;
import com.talrovel.beautyhouse.ui.main.shangpinyanxuan.fragment.ShangPinYanXuanGoodsFragment;
import com.talrovel.beautyhouse.ui.main.shangpinyanxuan.fragment.ShangPinYanXuanKouBeiFragment;
import com.talrovel.beautyhouse.ui.main.shangpinyanxuan.fragment.ShangPinYanXuanShopFragment;
import com.talrovel.beautyhouse.ui.main.shangpinyanxuan.fragment.ShangPinYanXuanTuanGouFragment;
import com.talrovel.beautyhouse.ui.main.shangpinyanxuan.presenter.ShangPinYanXuanDetailsPresenter;
import com.talrovel.beautyhouse.ui.main.shejishi.DesignerCommentActivity;
import com.talrovel.beautyhouse.ui.main.shejishi.bean.DesignerDetailBean;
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

public class ShangPinYanXuanDetailsActivity extends BaseActivity<ShangPinYanXuanDetailsPresenter> implements ShangPinYanXuanDetailContract.View{

	private String TAG = ShangPinYanXuanDetailsActivity.class.getSimpleName();

	/**
	 * Read from an int extra and widened to long. It is cast back to int for most outgoing extras,
	 * but passed as a long to the fragments and to the KouBei screen.
	 */
	private long ID;//设计师的id号
	/**
	 * Null until loadData runs; onClick returns early while it is null, so no click acts before
	 * the first load.
	 */
	DesignerDetailBean.DataBean data;
	@BindView(R.id.toolbar)
	Toolbar toolbar;
	@BindView(R.id.guanzhushu_tv)
	TextView guanzhushu_tv;
	@BindView(R.id.fensi_tv)
	TextView fensi_tv;
	@BindView(R.id.my_top_img_iv)
	ImageView my_top_img_iv;
	@BindView(R.id.city_tv)
	TextView city_tv;//城市
	@BindView(R.id.sex_tv)
	TextView sex_tv;//性别
	@BindView(R.id.guanzhu_tv)
	TextView guanzhu_tv;//关注
	@BindView(R.id.service_charge_tv)
	TextView service_charge_tv;//服务费
	@BindView(R.id.my_title_tv)
	TextView my_title_tv;//姓名
	@BindView(R.id.iv_cover)
	ImageView iv_cover;

	@BindView(R.id.ll_sjs_detail_zpsp)
	LinearLayout ll_sjs_detail_zpsp;
	@BindView(R.id.ll_sjs_detail_jysp)
	LinearLayout ll_sjs_detail_jysp;
	@BindView(R.id.ll_sjs_detail_zw)
	LinearLayout ll_sjs_detail_zw;
	@BindView(R.id.ll_sjs_detail_tp)
	LinearLayout ll_sjs_detail_tp;

	@BindView(R.id.tv_sjs_detail_zpsp)
	TextView tv_sjs_detail_zpsp;
	@BindView(R.id.tv_sjs_detail_jysp)
	TextView tv_sjs_detail_jysp;
	@BindView(R.id.jianjie_tv)
	TextView jianjie_tv;//简介
	@BindView(R.id.type_iv)
	TextView type_iv;//设计师类型  数据库内提供
	@BindView(R.id.rl_pl)
	RelativeLayout rl_pl;
	@BindView(R.id.tv_pl_num)
	TextView tv_pl_num;
	@BindView(R.id.rl_yy)
	RelativeLayout rl_yy;

	@BindView(R.id.jingyan_tv)
	TextView jingyanTv;
	@BindView(R.id.tupian_tv)
	TextView tupianTv;
	@BindView(R.id.koubei_tv)
	TextView koubeiTv;
	@BindView(R.id.wenda_tv)
	TextView wendaTv;
	@BindView(R.id.zuopin_tv)
	TextView zuopinTv;
	@BindView(R.id.riji_tv)
	TextView rijiTv;
	@BindView(R.id.wenzhang_tv)
	TextView wenzhangTv;
	@BindView(R.id.zhengwu_tv)
	TextView zhengwuTv;
	@BindView(R.id.tv_sjs_detail_zw)
	TextView tv_sjs_detail_zw;
	@BindView(R.id.tv_sjs_detail_tp)
	TextView tv_sjs_detail_tp;
	@BindView(R.id.anli_rv)
	RecyclerView anli_rv;
	@BindView(R.id.image_rv)
	RecyclerView image_rv;

	@BindView(R.id.tablyout)
	TabLayout tablyout;
	@BindView(R.id.viewPager)
	ViewPager viewPager;
	private ViewPageAdapter viewPageAdapter;
	private ShangPinYanXuanDetailHomeFragment shangPinYanXuanDetailHomeFragment;
	private ShangPinYanXuanShopFragment shangPinYanXuanShopFragment;
	private ShangPinYanXuanGoodsFragment shangPinYanXuanGoodsFragment;
	private ShangPinYanXuanKouBeiFragment shangPinYanXuanKouBeiFragment;
	private ShangPinYanXuanTuanGouFragment shangPinYanXuanTuanGouFragment;
	/**
	 * Holds five titles: index 0 is the home tab and indexes 1 to 4 end with a newline and a
	 * count. loadData replaces entries in place and then calls notifyDataSetChanged on the adapter
	 * that was built from this list.
	 */
	private List<String> tabList=new ArrayList<>();
	/**
	 * Filled in the same order as tabList (home, shop, goods, koubei, tuangou), so page i and
	 * title i describe the same tab.
	 */
	private List<Fragment> fragmentList=new ArrayList<>();

	AnLiAdapter anLiAdapter;
	ImageAdapter imageAdapter;
	@BindView(R.id.right_fl)
	FrameLayout right_fl;
	Share_DialogView share_dialogView;
	private GeRenJianJieDialog geRenJianJieDialog;
	/**
	 * Set only by loadData; until then it is null and the follow click returns without acting.
	 */
	private String is_attention;//0没关注1已关注

	@Override
	protected ShangPinYanXuanDetailsPresenter createPresenter() {
		return new ShangPinYanXuanDetailsPresenter(this);
	}

	@Override
	public int getLayoutResId() {
		return R.layout.ac_shangpinyanxuan_detail;
	}

	@Override
	protected boolean regEvent() {
		return true;//接受eventbus
	}

	@Override
	public void onEventBus(Event event) {
		super.onEventBus(event);
		if (event==null){
			return;
		}
		if (event instanceof CommentEvent){
			presenter.start();
		}
	}


	@Override
	protected void initImmersionBar() {//标题栏颜色状态

	}

	@Override
	public void initVariable() {
		// Assumes the launching intent carried extras; getInt returns 0 when "ID" is absent, which
		// would then be sent to the presenter.
		Bundle extras = getIntent().getExtras();
		ID=extras.getInt("ID");
		// The presenter must hold the ID before initData calls presenter.start(), which is why it
		// is set here rather than at load time.
		presenter.setID(ID);
	}


	@Override
	public void initView() {

		toolbar.setTitle("");
		setSupportActionBar(toolbar);
		// The base class's own top bar is hidden because the Toolbar installed above takes its
		// place as the action bar.
		mTopBar.setVisibility(View.GONE);
		//noinspection ConstantConditions
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		imageAdapter = new ImageAdapter();
		image_rv.setLayoutManager(new GridLayoutManager(ShangPinYanXuanDetailsActivity.this, 4));
		image_rv.setAdapter(imageAdapter);
		// Position 7, the eighth cell and the last of two rows in the 4-column grid, opens the
		// full picture list for this ID. Every other position opens the gallery detail for that
		// item's own id.
		imageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
			@Override
			public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
				if (position == 7) {
					Bundle bundle = new Bundle();
					bundle.putString("TITLE", "他的图片");
					bundle.putInt("ID", (int) ID);
					Launcher.openActivity(ShangPinYanXuanDetailsActivity.this, MyPicActivity.class, bundle);
				} else {
					LauncherUtils.toMeiTuKuDetails(ShangPinYanXuanDetailsActivity.this, imageAdapter.getData().get(position).getId());
				}
			}
		});
		anLiAdapter = new AnLiAdapter();
		anli_rv.setLayoutManager(new LinearLayoutManager(ShangPinYanXuanDetailsActivity.this));
		anli_rv.setAdapter(anLiAdapter);

		// Count tabs start at "0" so the tabs have titles before any data is loaded; loadData
		// overwrites them later.
		tabList.add("主页");
		tabList.add("实体店面"+"\n"+"0");
		tabList.add("产品图片"+"\n"+"0");
		tabList.add("口碑"+"\n"+"0");
		tabList.add("团购活动"+"\n"+"0");


		tablyout.addTab(tablyout.newTab().setText(tabList.get(0)));
		tablyout.addTab(tablyout.newTab().setText(tabList.get(1)));
		tablyout.addTab(tablyout.newTab().setText(tabList.get(2)));
		tablyout.addTab(tablyout.newTab().setText(tabList.get(3)));
		tablyout.addTab(tablyout.newTab().setText(tabList.get(4)));

		// Each fragment gets its own Bundle with the id under "id" as a long. The fragments load
		// their own content from it, independently of this activity's bean.
		shangPinYanXuanDetailHomeFragment = new ShangPinYanXuanDetailHomeFragment();
		Bundle bundle = new Bundle();
		bundle.putLong("id", ID);
		shangPinYanXuanDetailHomeFragment.setArguments(bundle);
		fragmentList.add(shangPinYanXuanDetailHomeFragment);

		shangPinYanXuanShopFragment = new ShangPinYanXuanShopFragment();
		Bundle bundle1 = new Bundle();
		bundle1.putLong("id", ID);
		shangPinYanXuanShopFragment.setArguments(bundle1);
		fragmentList.add(shangPinYanXuanShopFragment);

		shangPinYanXuanGoodsFragment = new ShangPinYanXuanGoodsFragment();
		Bundle bundle2 = new Bundle();
		bundle2.putLong("id", ID);
		shangPinYanXuanGoodsFragment.setArguments(bundle2);
		fragmentList.add(shangPinYanXuanGoodsFragment);

		shangPinYanXuanKouBeiFragment = new ShangPinYanXuanKouBeiFragment();
		Bundle bundle3 = new Bundle();
		bundle3.putLong("id", ID);
		shangPinYanXuanKouBeiFragment.setArguments(bundle3);
		fragmentList.add(shangPinYanXuanKouBeiFragment);

		shangPinYanXuanTuanGouFragment = new ShangPinYanXuanTuanGouFragment();
		Bundle bundle4 = new Bundle();
		bundle4.putLong("id", ID);
		shangPinYanXuanTuanGouFragment.setArguments(bundle4);
		fragmentList.add(shangPinYanXuanTuanGouFragment);

		// The adapter receives both lists; setupWithViewPager ties the tabs to the pager so that
		// the adapter's page titles and its change notifications drive the tab labels.
		viewPageAdapter = new ViewPageAdapter(getSupportFragmentManager(), fragmentList, tabList);
		viewPager.setAdapter(viewPageAdapter);
		tablyout.setupWithViewPager(viewPager);
		// A limit of 5 is at least the four neighbours of any page, so all five fragments stay
		// alive instead of being recreated when swiping.
		viewPager.setOffscreenPageLimit(5);
	}

	@Override
	public void showMsg(String s) {
		ToastUtil.showMessage(this, s);
	}

	@Override
	public void initData() {
		// Also called again after a follow or unfollow succeeds, to refresh is_attention and the
		// counts from the server.
		presenter.start();
	}

	@Override
	public void onEmpty(Object tag) {

	}

	@Override
	public void onError(Object tag, String errorMsg) {

	}

	@Override
	public void loadData(DesignerDetailBean.DataBean _data) {
		// Stores the bean for onClick and the share listeners, which read this field at click time
		// and so always see the latest load.
		data = _data;
		guanzhushu_tv.setText(data.getTotal_num() + "");
		fensi_tv.setText(data.getAttention_num() + "");
		// The cover is loaded only when the URL is a non-empty string; otherwise the layout's
		// default image stays.
		if (!data.getSpace_img().equals("")) {
			GlideTools.loadImg(ShangPinYanXuanDetailsActivity.this, data.getSpace_img(), iv_cover);
		}

		type_iv.setText(data.getLevel_name());
		GlideTools.loadCircleBoardImg(ShangPinYanXuanDetailsActivity.this, data.getAvatar(), my_top_img_iv, "#5fcac4", 2f);
		// Zero counts leave the existing title untouched, so a tab keeps "0" or its previous
		// figure. For example, a store_num of 3 sets index 1 to "实体店面\n3".
		if (data.getStore_num()!=0){
			tabList.set(1,"实体店面"+"\n"+data.getStore_num());
		}
		if (data.getProduct_num()!=0){
			tabList.set(2,"产品图片"+"\n"+data.getProduct_num());
		}
		if (data.getWordMouth_num()!=0){
			tabList.set(3,"口碑"+"\n"+data.getWordMouth_num());
		}
		if (data.getGroupPurchase_num()!=0){
			tabList.set(4,"团购活动"+"\n"+data.getGroupPurchase_num());
		}
		my_title_tv.setText(data.getUser_nickname() + "");
		// The video counters follow the same rule: the layout's text stays unless the count is
		// nonzero.
		if (data.getWork_video_count()!=0){
			tv_sjs_detail_zpsp.setText(data.getWork_video_count()+"");
		}
		if (data.getExperience_video_count()!=0){
			tv_sjs_detail_jysp.setText(data.getExperience_video_count()+"");
		}

		is_attention = data.getIs_attention();
		// Only "0" means not followed; any other value shows the followed label.
		if (is_attention.equals("0")) {
			guanzhu_tv.setText("关注");
		} else {
			guanzhu_tv.setText("已关注");
		}
		//给部分文字设置不同的颜色
		SpannableStringBuilder builder = new SpannableStringBuilder("已有" + data.getWordMouth_num() + "人评论了他的服务");
		String pl_num = data.getWordMouth_num() + "";
		ForegroundColorSpan blueSpan = new ForegroundColorSpan(getResources().getColor(R.color.sjs_detail_text));
		builder.setSpan(blueSpan, 2, 2 + pl_num.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
		tv_pl_num.setText(builder);
		// Required for the changed tabList titles to reach the tabs; without it the tabs keep
		// their placeholder counts.
		viewPageAdapter.notifyDataSetChanged();
	}


	@OnClick({R.id.ll_sjs_detail_zpsp, R.id.ll_sjs_detail_jysp, R.id.guanzhu_tv, R.id.rl_pl, R.id.rl_yy,
			R.id.more_tupian_tv, R.id.jianjie_tv,R.id.right_fl, R.id.zuopinshipin_rl,R.id.huida_rl,R.id.jingyanshipin_rl,R.id.koubei_rl,
			R.id.tupian_rl,R.id.riji_rl,R.id.wenzhang_rl,R.id.zhengwu_rl,
			R.id.ll_sjs_detail_zw,R.id.ll_sjs_detail_tp,
			R.id.more_zhengwuanli_tv})
	public void onClick(View view) {
		// Every case, including plain navigation, waits for the first successful load, because
		// several of them use data.
		if (data == null) {
			return;
		}
		switch (view.getId()) {

			case R.id.right_fl://分享

				// Built once and reused, so later clicks only call show(). Each platform callback
				// shares the same arguments; the long ID goes through String.valueOf and parseInt,
				// which throws if the ID does not fit in an int.
				if (share_dialogView == null) {
					share_dialogView = new Share_DialogView(ShangPinYanXuanDetailsActivity.this, new Share_DialogView.onClickLister() {
						@Override
						public void onClick_wx() {
							ShareHelper.shareWX(ShangPinYanXuanDetailsActivity.this, ShareHelper.SHANGPINGYANXUAN, Integer.parseInt(String.valueOf(ID)), data.getUser_nickname(), "", data.getAvatar(), "");
						}

						@Override
						public void onClick_pengyouquan() {
							ShareHelper.sharePengyouquan(ShangPinYanXuanDetailsActivity.this, ShareHelper.SHANGPINGYANXUAN, Integer.parseInt(String.valueOf(ID)), data.getUser_nickname(), "", data.getAvatar(), "");
						}

						@Override
						public void onClick_wb() {
							ShareHelper.shareWB(ShangPinYanXuanDetailsActivity.this, ShareHelper.SHANGPINGYANXUAN, Integer.parseInt(String.valueOf(ID)), data.getUser_nickname(), "", data.getAvatar(), "");
						}

						@Override
						public void onClick_qq() {
							ShareHelper.shareQQ(ShangPinYanXuanDetailsActivity.this, ShareHelper.SHANGPINGYANXUAN, Integer.parseInt(String.valueOf(ID)), data.getUser_nickname(), "", data.getAvatar(), "");
						}

					},true,true);
				}
				share_dialogView.show();
				break;

			case R.id.guanzhu_tv://关注
				// Following needs a logged-in user: otherwise a prompt is shown, the login flow
				// starts, and nothing else happens.
				if (UserHelper.getUser() == null) {
					showMsg(getString(R.string.nologin));
					LoginUtils.login(this);
					return;
				}

				// Guards against a click before is_attention is known.
				if (TextUtils.isEmpty(is_attention)) {
					return;
				}
				// When is_attention is "0" the user is followed, otherwise unfollowed. Local state
				// is not flipped here: on success the page reloads through initData, and a
				// GuanZhuSheJiShiEvent carrying the ID and the new state (true or false) is posted
				// on the event bus. A failure only shows the returned message.
				if (is_attention.equals("0")) {
					GuanZhuHelper.guanZhuSheJiShi(this, (int) ID, new JiaoHuResultCallBack() {
						@Override
						public void jiaohuOK(String toastStr) {
							showMsg("关注成功");
							initData();
							GuanZhuSheJiShiEvent guanZhuSheJiShiEvent = new GuanZhuSheJiShiEvent((int) ID, true);
							EventBus.getDefault().post(guanZhuSheJiShiEvent);
						}

						@Override
						public void jiaohuFaild(String faildStr) {
							showMsg(faildStr);
						}
					});
				} else {
					GuanZhuHelper.quxiaoGuanZhuSheJiShi(this, (int) ID, "1", new JiaoHuResultCallBack() {
						@Override
						public void jiaohuOK(String toastStr) {
							showMsg("取消关注成功");
							initData();
							GuanZhuSheJiShiEvent guanZhuSheJiShiEvent = new GuanZhuSheJiShiEvent((int) ID, false);
							EventBus.getDefault().post(guanZhuSheJiShiEvent);
						}

						@Override
						public void jiaohuFaild(String faildStr) {
							showMsg(faildStr);
						}
					});
				}

				break;

			case R.id.rl_pl://评论
				// Opens the comment list for this ID with the source marker "from" set to "4".
				Intent intent_pl = new Intent(this, DesignerCommentActivity.class);
				intent_pl.putExtra("ID", (int) ID);
				intent_pl.putExtra("from", "4");
				startActivity(intent_pl);
				break;

			case R.id.rl_yy:
				// Booking also requires login; the booking screen receives the ID as an int and a
				// type of "3".
				if (UserHelper.getUser() == null) {
					showMsg(getString(R.string.nologin));
					LoginUtils.login(this);
					return;
				}
				Bundle bundle = new Bundle();
				bundle.putInt("ID", (int) ID);
				bundle.putString("type", "3");
				Launcher.openActivity(this, YuYueDesignerActivity.class, bundle);
				break;

			///////他的主页////////
			case R.id.koubei_rl:
				// Unlike the neighbouring cases, KouBeiActivity receives the ID with putLong, so
				// it must read the extra back as a long.
				Bundle bundle2 = new Bundle();
				bundle2.putString("TITLE", "他的口碑");
				bundle2.putLong("ID", ID);
				Launcher.openActivity(this, KouBeiActivity.class, bundle2);
				break;
			case R.id.wenzhang_rl:
				Bundle bundle3 = new Bundle();
				bundle3.putString("TITLE", "他的文章");
				bundle3.putInt("ID", (int) ID);
				Launcher.openActivity(this, MyWenZhangActivity.class, bundle3);
				break;
			// The "more pictures" link and the picture row share one case and open the same
			// picture list with the ID as an int.
			case R.id.more_tupian_tv:
			case R.id.tupian_rl:
				Bundle bundle4 = new Bundle();
				bundle4.putString("TITLE", "他的图片");
				bundle4.putInt("ID", (int) ID);
				Launcher.openActivity(this, MyPicActivity.class, bundle4);
				break;
			// The whole-house row and its "more" link share one case; ll_sjs_detail_zw below opens
			// the same screen with the same extras.
			case R.id.zhengwu_rl:
			case R.id.more_zhengwuanli_tv:
				Bundle bundle5 = new Bundle();
				bundle5.putString("TITLE", "他的整屋");
				bundle5.putInt("ID", (int) ID);
				Launcher.openActivity(this, MyZhengWuActivity.class, bundle5);
				break;
			case R.id.riji_rl:
				Bundle bundle6 = new Bundle();
				bundle6.putString("TITLE", "他的日记");
				bundle6.putInt("ID", (int) ID);
				Launcher.openActivity(this, MyZhuangXiuRiJiActivity.class, bundle6);
				break;
			case R.id.huida_rl:
				Bundle bundle7 = new Bundle();
				bundle7.putString("TITLE", "他的回答");
				bundle7.putInt("ID", (int) ID);
				Launcher.openActivity(this, MyHuiDaActivity.class, bundle7);
				break;
			// The four video cases open the same JingYanVideoActivity and differ only in the FROM
			// title; jingyanshipin_rl and ll_sjs_detail_jysp both request experience videos.
			case R.id.jingyanshipin_rl:
				Intent intent_jysp = new Intent(this, JingYanVideoActivity.class);
				intent_jysp.putExtra(JingYanVideoActivity.FROM, "他的经验视频");
				intent_jysp.putExtra("ID", (int) ID);
				startActivity(intent_jysp);
				break;
			// zuopinshipin_rl and ll_sjs_detail_zpsp both request work videos with identical
			// extras.
			case R.id.zuopinshipin_rl:
				Intent _intent = new Intent(this, JingYanVideoActivity.class);
				_intent.putExtra(JingYanVideoActivity.FROM, "他的作品视频");
				_intent.putExtra("ID", (int) ID);
				startActivity(_intent);
				break;
			case R.id.ll_sjs_detail_zpsp:
				Intent intent_zpsp = new Intent(this, JingYanVideoActivity.class);
				intent_zpsp.putExtra(JingYanVideoActivity.FROM, "他的作品视频");
				intent_zpsp.putExtra("ID", (int) ID);
				startActivity(intent_zpsp);

				break;

			case R.id.ll_sjs_detail_jysp:
				Intent intent_jysp2 = new Intent(this, JingYanVideoActivity.class);
				intent_jysp2.putExtra(JingYanVideoActivity.FROM, "他的经验视频");
				intent_jysp2.putExtra("ID", (int) ID);
				startActivity(intent_jysp2);
				break;

			// Same destination and extras as the more_tupian_tv and tupian_rl case above.
			case R.id.ll_sjs_detail_tp:
				Bundle bundle_tp = new Bundle();
				bundle_tp.putString("TITLE", "他的图片");
				bundle_tp.putInt("ID", (int) ID);
				Launcher.openActivity(this, MyPicActivity.class, bundle_tp);
				break;

			case R.id.ll_sjs_detail_zw:
				Bundle bundle_zw = new Bundle();
				bundle_zw.putString("TITLE", "他的整屋");
				bundle_zw.putInt("ID", (int) ID);
				Launcher.openActivity(this, MyZhengWuActivity.class, bundle_zw);
				break;


		}
	}
}
