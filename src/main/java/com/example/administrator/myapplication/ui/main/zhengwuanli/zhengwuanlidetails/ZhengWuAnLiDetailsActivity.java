/*
 * Shows one whole-house case. initVariable reads the case id from the launching intent into the
 * static ID, initView builds the toolbar and three lists, and initData asks the presenter for the
 * case. The presenter's loadData callback fills the header, the counters, the fields parsed from
 * the description, the gallery, up to three comments and the more-cases list. Taps on follow,
 * collect and like call the helper classes and reload on success, and a PingLunEvent also reloads.
 * Both click handlers ignore taps while the data field is null, which is the case before the first
 * response and after each initData.
 */
package com.example.administrator.myapplication.ui.main.zhengwuanli.zhengwuanlidetails;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.administrator.myapplication.R;
import com.example.administrator.myapplication.decoration.RecycleViewDivider;
import com.example.administrator.myapplication.event.PingLunEvent;
import com.example.administrator.myapplication.jiaohuServices.GuanZhuHelper;
import com.example.administrator.myapplication.jiaohuServices.JiaoHuResultCallBack;
import com.example.administrator.myapplication.jiaohuServices.ShareHelper;
import com.example.administrator.myapplication.jiaohuServices.ShouCangHelper;
import com.example.administrator.myapplication.jiaohuServices.ZanHelper;
import com.example.administrator.myapplication.ui.allpinglun.adapter.AllPingLunAdapter;
import com.example.administrator.myapplication.ui.allpinglun.bean.Comment_list;
import com.example.administrator.myapplication.ui.main.zhengwuanli.adapter.Adapter;
import com.example.administrator.myapplication.ui.main.zhengwuanli.bean.ListBean;
import com.example.administrator.myapplication.ui.main.zhengwuanli.zhengwuanlidetails.adaoter.ContentAdapter;
import com.example.administrator.myapplication.ui.main.zhengwuanli.zhengwuanlidetails.bean.Data;
import com.example.administrator.myapplication.ui.main.zhengwuanli.zhengwuanlidetails.contract.ZhengWuAnLiDetailsContract;
import com.example.administrator.myapplication.utils.LauncherUtils;
import com.example.administrator.myapplication.view.Share_DialogView;
import com.gyf.immersionbar.ImmersionBar;
import com.umeng.socialize.UMShareAPI;
import com.privarex.library.base.bean.Event;
import com.privarex.library.base.mvp.BaseActivity;
import com.privarex.library.base.utils.CL;
import com.privarex.library.base.utils.GlideTools;
import com.privarex.library.base.utils.RuleUtils;
import com.privarex.library.base.utils.StringUtils;
import com.privarex.library.base.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

//整屋案例详情
public class ZhengWuAnLiDetailsActivity extends BaseActivity<ZhengWuAnLiDetailsPresenter> implements ZhengWuAnLiDetailsContract.View {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.nestedscrollview)
    NestedScrollView nestedscrollview;
    @BindView(R.id.guanzhu_tv)
    TextView guanzhuTv;
    @BindView(R.id.guanzhu_ll)
    LinearLayout guanzhuLl;
    @BindView(R.id.item_head_iv2)
    ImageView itemHeadIv2;
    @BindView(R.id.item_name_tv2)
    TextView itemNameTv2;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.top_iv)
    ImageView topIv;
    @BindView(R.id.item_head_iv)
    ImageView itemHeadIv;
    @BindView(R.id.item_name_tv)
    TextView itemNameTv;
    @BindView(R.id.item_time_tv)
    TextView itemTimeTv;
    @BindView(R.id.lin2_tv)
    TextView lin2Tv;
    @BindView(R.id.address_tv)
    TextView addressTv;
    @BindView(R.id.line1_tv)
    TextView line1Tv;
    @BindView(R.id.fengge_tv)
    TextView fenggeTv;
    @BindView(R.id.mianji_tv)
    TextView mianjiTv;
    @BindView(R.id.huxing_tv)
    TextView huxingTv;
    @BindView(R.id.chengbao_tv)
    TextView chengbaoTv;
    @BindView(R.id.content_rv)
    RecyclerView contentRv;
    @BindView(R.id.shoucang_ll)
    LinearLayout shoucangLl;
    @BindView(R.id.shoucang_iv)
    ImageView shoucangIv;
    @BindView(R.id.shoucangshu_tv)
    TextView shoucangshuTv;
    @BindView(R.id.zan_ll)
    LinearLayout zanLl;
    @BindView(R.id.zan_iv)
    ImageView zanIv;
    @BindView(R.id.zanshu_tv)
    TextView zanshuTv;
    @BindView(R.id.pinglun_ll)
    LinearLayout pinglunLl;
    @BindView(R.id.pinglun_iv)
    ImageView pinglunIv;
    @BindView(R.id.pinglunshu_tv)
    TextView pinglunshuTv;
    @BindView(R.id.share_ll)
    LinearLayout shareLl;
    @BindView(R.id.more_tv)
    TextView moreTv;
    @BindView(R.id.zanwupinglun_tv)
    TextView zanwupinglunTv;
    @BindView(R.id.pinglun_rv)
    RecyclerView pinglunRv;
    @BindView(R.id.more_pinglun_tv)
    TextView morePinglunTv;
    @BindView(R.id.more_ll)
    LinearLayout moreLl;
    @BindView(R.id.more_anli_tv)
    TextView moreAnliTv;
    @BindView(R.id.more_rv)
    RecyclerView moreRv;
    //分享弹窗
    @BindView(R.id.weibo_ll)
    LinearLayout weiboLl;
    @BindView(R.id.qq_ll)
    LinearLayout qqLl;
    @BindView(R.id.wx_ll)
    LinearLayout wxLl;
    @BindView(R.id.pengyouquan_ll)
    LinearLayout pengyouquanLl;
    @BindView(R.id.app_bar)
    AppBarLayout app_bar;

    private String TAG = ZhengWuAnLiDetailsActivity.class.getSimpleName();
    /**
     * ID is static, so every instance of this screen shares it. The latest initVariable sets it,
     * and onDestroy of that latest screen sets it to -1.
     */
    public static int ID;
    /**
     * Counts the screens that have run initVariable. Each screen copies its own number into idSeq,
     * so onDestroy can tell whether it is still the one that last wrote ID.
     */
    private static int idOwnerSeq;
    private int idSeq;
    /**
     * The gallery, latest-comments and more-cases adapters are created once in initView, and
     * loadData only replaces their data.
     */
    ContentAdapter contentAdapter;
    AllPingLunAdapter allPingLunAdapter;
    Adapter anLiAdapter;
    /**
     * Keeps the full comment list from the last load, even though at most three of them are shown.
     */
    List<Comment_list> comment_lists;
    /**
     * The last loaded case. The click handlers use it to tell whether anything is loaded yet, and
     * read its is_collect, is_up and is_attention flags to choose between doing and undoing an
     * action.
     */
    Data data;

    /**
     * Built on the first share tap and reused after that. Its listener reads data and ID when a
     * button is pressed, so it shares the values current at that moment, not those from when the
     * dialog was built.
     */
    Share_DialogView share_dialogView;

    @Override
    protected ZhengWuAnLiDetailsPresenter createPresenter() {
        return new ZhengWuAnLiDetailsPresenter();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // ImmersionBar adjusts the toolbar for the status bar, so the collapsing header can be
        // drawn under it.
        ImmersionBar.with(this)
                .titleBar(toolbar)
                .init();
    }

    @Override
    public void onEventBus(Event event) {
        super.onEventBus(event);
        if (event == null) {
            return;
        }
        // Any PingLunEvent reloads the whole case, not just the comment section, because comments
        // come in the same response as everything else.
        if (event instanceof PingLunEvent) {//发布了评论 重新请求接口 刷新评论列表
            initData();
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.ac_zhengwuanlidetails;
    }

    @Override
    public void initVariable() {
        // Example: screen A gets sequence 1 and opens screen B from the more-cases list, and B
        // gets 2. When A is destroyed, 1 differs from 2, so ID keeps B's value.
        idSeq = ++idOwnerSeq;
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // If the extras exist but hold no "ID" key, Bundle.getInt returns 0. If there are no
            // extras at all, ID keeps whatever value was there before, possibly -1.
            ID = extras.getInt("ID");
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void initView() {
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        mTopBar.setVisibility(View.GONE);
        // This only works because setSupportActionBar has already installed the toolbar as the
        // action bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });



        guanzhuLl.setVisibility(View.GONE);
        //整屋设计
        contentAdapter = new ContentAdapter();
        contentRv.setLayoutManager(new LinearLayoutManager(contentRv.getContext()));
        contentRv.setAdapter(contentAdapter);
        //最新评论
        allPingLunAdapter = new AllPingLunAdapter(3, ID);
        pinglunRv.setLayoutManager(new LinearLayoutManager(pinglunRv.getContext()));
        pinglunRv.setAdapter(allPingLunAdapter);
        //更多案例
        anLiAdapter = new Adapter();
        moreRv.setLayoutManager(new LinearLayoutManager(moreRv.getContext()));
        moreRv.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL, GlideTools.dip2px(15.0F), getResources().getColor(R.color.white)));//间隔15的白色分割线
        moreRv.setAdapter(anLiAdapter);
        anLiAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The new details screen replaces this one. Once its initVariable has run, its
                // sequence is the highest, so this screen's onDestroy leaves the new ID alone.
                LauncherUtils.toZhengWuDetails(ZhengWuAnLiDetailsActivity.this, anLiAdapter.getData().get(position).getId());
                finish();//跳转其他详情后关闭当前页
            }
        });


        //监听AppBarLayout滑动
        app_bar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                //布局完全伸展开时，verticalOffset = 0
                //当布局完全折叠时，Math.abs(verticalOffset) = appBarLayout.getTotalScrollRange()
                if (Math.abs(verticalOffset) == appBarLayout.getTotalScrollRange())
                {
                    toolbar.setTitle("整屋详情");
                } else {
                    toolbar.setTitle("");
                }
            }
        });
    }

    @Override
    public void initData() {
        // Clearing data here makes both click handlers ignore taps until the presenter calls
        // loadData again. onEmpty and onError do nothing, so a failed request leaves the taps
        // ignored.
        data = null;//先清空一下上次的
        presenter.loadData(ID);
    }

    @Override
    public void loadData(Data data) {
        // A null result is stored as well, so the click handlers keep treating the case as not
        // loaded.
        this.data = data;
        if (this.data == null) {
            return;
        }
        //顶部图片
        GlideTools.loadImg(topIv.getContext(), data.getCover_img(), topIv);
        GlideTools.loadCircleImg(itemHeadIv.getContext(), data.getAvatar(), itemHeadIv);
        titleTv.setText("" + data.getTitle());
        itemNameTv.setText("" + data.getUser_nickname());
        itemTimeTv.setText("" + data.getDateline());
        pinglunshuTv.setText("" + data.getComment_num());
        shoucangshuTv.setText("" + data.getCollect_num());
        // is_collect and is_up are string flags, and only "0" means not done. Any other value
        // shows the selected icon, and the matching click branch then undoes the action.
        if (data.getIs_collect().equals("0")) {
            shoucangIv.setBackgroundResource(R.mipmap.ic_details_shoucang_normal);
            CL.e(TAG, "更改未收藏背景");
        } else {
            CL.e(TAG, "更改收藏背景");
            shoucangIv.setBackgroundResource(R.mipmap.ic_details_shoucang_select);
        }
        zanshuTv.setText("" + data.getUp_num());
        if (data.getIs_up().equals("0")) {
            CL.e(TAG, "更改未赞背景");
            zanIv.setBackgroundResource(R.mipmap.ic_details_zan_normal);
        } else {
            CL.e(TAG, "更改点赞背景");
            zanIv.setBackgroundResource(R.mipmap.ic_details_zan_select);
        }

        GlideTools.loadCircleImg(itemHeadIv2.getContext(), data.getAvatar(), itemHeadIv2);
        itemNameTv2.setText("" + data.getUser_nickname());
        //从描述中截取各项信息
        String content = Html.fromHtml(data.getDescription()).toString();
        CL.e(TAG, "content===" + content);
        if (!TextUtils.isEmpty(content)) {
            // This checks for the literal two-character sequence backslash and n, not for a real
            // line break.
            if (content.contains("\\n")) {
                content = StringUtils.replaceWrap(content);
            }
            // Full-width colons become ASCII colons so each label such as 项目位置: matches either
            // form. Full-width semicolons and ASCII spaces are removed so they don't end up in the
            // extracted values.
            if (content.contains("：")) {
                content = content.replaceAll("：", ":");
            }
            if (content.contains("；")) {
                content = content.replaceAll("；", "");
            }
            if (content.contains(" ")) {
                content = content.replaceAll(" ", "");
            }
            //1.项目位置
            String addressStr = StringUtils.getSubStringStr("项目位置:", "装修造价:", content);
            addressTv.setText(addressStr);
            //2.风格
            String fenggeStr = StringUtils.getSubStringStr("风格:", "实际面积:", content);
            fenggeTv.setText(fenggeStr);
            //3.面积
            String mianjiStr = StringUtils.getSubStringStr("实际面积:", "空间格局:", content);
            mianjiTv.setText(mianjiStr);
            //4.户型
            String huxingStr = StringUtils.getSubStringStr("空间格局:", "设计师:", content);
            huxingTv.setText(huxingStr);
            //5.承包
            int chengbaoIndex = content.indexOf("装修造价:");
            // When the label is missing, indexOf returns -1 and the field is left empty instead of
            // throwing.
            String chengbaoStr = chengbaoIndex < 0 ? "" : content.substring(chengbaoIndex + "装修造价:".length(), content.length());
            chengbaoTv.setText(chengbaoStr);

        }

        List gallery_lists = data.getGallery_list();
        // The gallery is replaced only when the new list is non-empty, so a reload with no gallery
        // keeps the previous images.
        if (!RuleUtils.isEmptyList(gallery_lists)) {
            CL.e(TAG, "里面有多少字段===" + gallery_lists.size());
            contentAdapter.replaceData(gallery_lists);
        }
        //最新评论
        comment_lists = data.getComment_list();
        if (RuleUtils.isEmptyList(comment_lists)) {//无评论
            zanwupinglunTv.setVisibility(View.VISIBLE);
            pinglunRv.setVisibility(View.GONE);
        } else {
            CL.e(TAG, "有多少条评论？" + comment_lists.size());
            // Example: with 5 comments, entries 0, 1 and 2 are copied into a new list. With 3 or
            // fewer, the loaded list is handed over as it is.
            if (comment_lists.size() > 3) {//最多显示3条
                List<Comment_list> datas1 = new ArrayList<>();
                for (int i = 0; i < 3; i++) {
                    datas1.add(comment_lists.get(i));
                }
                allPingLunAdapter.replaceData(datas1);
            } else {

                allPingLunAdapter.replaceData(comment_lists);
            }
            zanwupinglunTv.setVisibility(View.GONE);
            pinglunRv.setVisibility(View.VISIBLE);
        }

        //更多案例
        List<ListBean> more_case = data.getMore_case();
        // Like the gallery, an empty more-cases result leaves the old list in place.
        if (!RuleUtils.isEmptyList(more_case)) {
            anLiAdapter.replaceData(more_case);
        }
    }

    /**
     * An empty response changes nothing on screen. data stays as initData or loadData left it.
     */
    @Override
    public void onEmpty(Object object) {

    }

    @Override
    public void onError(Object object, String errorMsg) {

    }

    @Override
    public void showMessage(String message) {
        ToastUtil.showMessage(this, message);
    }

    @OnClick({2131231414, 2131231357, 2131230979, 2131231610, 2131231313, 2131231586, 2131231345, 2131231254, 2131231257})
    public void onViewClicked(View view) {
        // Until a case has loaded there is no title to share, so share and more-comments taps are
        // dropped.
        if (data == null) {
            return;
        }
        switch (view.getId()) {
            //分享
            case R.id.share_ll:
            // The share button and right_fl both open the same dialog.
            case R.id.right_fl:
                //只创建一次弹窗
                if (share_dialogView == null) {
                    share_dialogView = new Share_DialogView(ZhengWuAnLiDetailsActivity.this, new Share_DialogView.onClickLister() {

                        @Override
                        public void onClick_wx() {
                            ShareHelper.shareWX(ZhengWuAnLiDetailsActivity.this, ShareHelper.ZHENGWUANLI, ID, data.getTitle());
                        }

                        @Override
                        public void onClick_pengyouquan() {
                            ShareHelper.sharePengyouquan(ZhengWuAnLiDetailsActivity.this, ShareHelper.ZHENGWUANLI, ID, data.getTitle());
                        }

                        @Override
                        public void onClick_wb() {
                            ShareHelper.shareWB(ZhengWuAnLiDetailsActivity.this, ShareHelper.ZHENGWUANLI, ID, data.getTitle());
                        }

                        @Override
                        public void onClick_qq() {
                            ShareHelper.shareQQ(ZhengWuAnLiDetailsActivity.this, ShareHelper.ZHENGWUANLI, ID, data.getTitle());
                        }
                    }, true, true);
                }
                // show() is called on every tap, whether the dialog was just built or reused.
                share_dialogView.show();
                break;
            //更多评论
            case R.id.more_pinglun_tv:
                // Opens the full comment list for this case, with the same type value 3.
                LauncherUtils.toPingLun(this, ID, 3);
                break;
            default:
                break;
        }
    }

    @OnClick({2131231324, 2131231430, 2131231636})
    public void onViewClicked1(View view) {
        // This uses the same loaded-or-not check as onViewClicked, because every branch below
        // reads a flag from data.
        if (data == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.item_guanzhu_tv:
                //关注设计师
                if (data.getIs_attention().equals("0")) {
                    // The user id held in data is cast to int before it is passed to the helper.
                    GuanZhuHelper.guanZhuSheJiShi(this, (int) data.getUid(), new JiaoHuResultCallBack() {
                        @Override
                        public void jiaohuOK(String message) {
                            showMessage(message);
                            initData();
                        }

                        @Override
                        public void jiaohuFaild(String message) {
                            showMessage(message);
                        }
                    });
                }
                break;
            //收藏
            case R.id.shoucang_ll:
                // Collect acts as a toggle: "0" collects, any other value removes the collection.
                // Both outcomes reload the case to refresh the icon and the count.
                if (data.getIs_collect().equals("0")) {
                    ShouCangHelper.shoucang(this, 3, ID, "", new JiaoHuResultCallBack() {
                        @Override
                        public void jiaohuOK(String message) {
                            showMessage(message);
                            presenter.loadData(ID);
                        }

                        @Override
                        public void jiaohuFaild(String message) {
                            showMessage(message);
                        }
                    });
                } else {
                    ShouCangHelper.quxiaoShouCang(this, 3, ID, "", new JiaoHuResultCallBack() {

                        @Override
                        public void jiaohuOK(String message) {
                            showMessage(message);
                            presenter.loadData(ID);
                        }

                        @Override
                        public void jiaohuFaild(String message) {
                            showMessage(message);
                        }
                    });
                }
                break;
            //点赞，已点过则取消
            case R.id.zan_ll:
                // Like works the same way: "0" likes, anything else removes the like, and a
                // success reloads the case to redraw the icon and the count.
                if (data.getIs_up().equals("0")) {
                    ZanHelper.zan(this, 3, ID, new JiaoHuResultCallBack() {

                        @Override
                        public void jiaohuOK(String message) {
                            showMessage(message);
                            presenter.loadData(ID);
                        }

                        @Override
                        public void jiaohuFaild(String message) {
                            showMessage(message);
                        }
                    });
                } else {
                    ZanHelper.quxiaoZan(this, 3, ID, new JiaoHuResultCallBack() {
                        @Override
                        public void jiaohuOK(String message) {
                            showMessage(message);
                            presenter.loadData(ID);
                        }

                        @Override
                        public void jiaohuFaild(String message) {
                            showMessage(message);
                        }
                    });
                }

                break;
            //评论
            case R.id.pinglun_ll:
                // Opens the reply screen for this case with ID, -1 and the type 3.
                LauncherUtils.toHuiDa(this, ID,-1, 3);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The shared ID is set to -1 once the screen that set it last is destroyed.
        if (idSeq == idOwnerSeq) {
            ID = -1;
        }
        app_bar.addOnOffsetChangedListener(null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes activity results on to UMShareAPI so the sharing library receives the outcome of
        // the share screens it opened.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected boolean regEvent() {
        return true;
    }
}
