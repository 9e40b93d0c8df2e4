/*
 * Shows one renovation diary entry, chosen by an integer ID from the launching intent, and lets
 * the user share it, follow its author, collect it, like it, comment on it and switch between its
 * comment and tally (ledger) panels. The ID must be read in initVariable before initView runs,
 * because the comment adapter is built with it. initData sends a GET request and stores the
 * response in zhuangXiuRiJiDetailsData, which every click handler reads; taps do nothing until a
 * load succeeds. Each successful interaction calls initData again to reload the whole screen from
 * the server instead of patching views locally, and a PingLunEvent from EventBus triggers the same
 * reload.
 */
package com.example.administrator.myapplication.ui.main.zhuangxiuriji.zhuangxiurijidetails;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.myapplication.R;
import com.example.administrator.myapplication.event.PingLunEvent;
import com.example.administrator.myapplication.event.ShouCangEvent;
import com.example.administrator.myapplication.event.ZanEvent;
import com.example.administrator.myapplication.jiaohuServices.GuanZhuHelper;
import com.example.administrator.myapplication.jiaohuServices.JiaoHuResultCallBack;
import com.example.administrator.myapplication.jiaohuServices.ShareHelper;
import com.example.administrator.myapplication.jiaohuServices.ShouCangHelper;
import com.example.administrator.myapplication.jiaohuServices.ZanHelper;
import com.example.administrator.myapplication.ui.allpinglun.adapter.AllPingLunAdapter;
import com.example.administrator.myapplication.ui.allpinglun.bean.Comment_list;
import com.example.administrator.myapplication.ui.main.zhuangxiuriji.zhuangxiurijidetails.adapter.JiZhangBenAdapter;
import com.example.administrator.myapplication.ui.main.zhuangxiuriji.zhuangxiurijidetails.bean.Tally;
import com.example.administrator.myapplication.ui.main.zhuangxiuriji.zhuangxiurijidetails.bean.User_info;
import com.example.administrator.myapplication.ui.main.zhuangxiuriji.zhuangxiurijidetails.bean.ZhuangXiuRiJiDetailsData;
import com.example.administrator.myapplication.ui.main.zhuangxiuriji.zhuangxiurijidetails.bean.ZhuangxiurijiDetailsResponse;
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

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.xutils.http.RequestParams;

/**
 * Makes no use of a presenter: the activity sends its own request and fills the bound views
 * directly in the request callback.
 */
public class ZhuangXiuRiJiDetailsActivity extends BaseActivity {

    /**
     * Log tag passed to every CL.e call in this class.
     */
    private String TAG = ZhuangXiuRiJiDetailsActivity.class.getSimpleName();

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.head_iv)
    ImageView headIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.time_tv)
    TextView timeTv;
    @BindView(R.id.redushu_tv)
    TextView redushuTv;
    @BindView(R.id.dianzan_tv)
    TextView dianzanTv;
    @BindView(R.id.yuedushu_tv)
    TextView yuedushuTv;
    @BindView(R.id.huxing_tv)
    TextView huxingTv;
    @BindView(R.id.fengge_tv)
    TextView fenggeTv;
    @BindView(R.id.mianji_tv)
    TextView mianjiTv;
    @BindView(R.id.address_tv)
    TextView addressTv;
    @BindView(R.id.chengbao_tv)
    TextView chengbaoTv;
    @BindView(R.id.money_tv)
    TextView moneyTv;
    @BindView(R.id.guanzhu_tv)
    TextView guanzhuTv;
    @BindView(R.id.guanzhushu_tv)
    TextView guanzhushuTv;
    @BindView(R.id.share_ll)
    LinearLayout shareLl;
    @BindView(R.id.riji_rv)
    RecyclerView rijiRv;
    @BindView(R.id.pinglun_iv)
    ImageView pinglunIv;
    @BindView(R.id.pinglun_ll)
    LinearLayout pinglunLl;
    @BindView(R.id.zan_iv)
    ImageView zanIv;
    @BindView(R.id.zan_ll)
    LinearLayout zanLl;
    @BindView(R.id.shoucang_iv)
    ImageView shoucangIv;
    @BindView(R.id.shoucang_ll)
    LinearLayout shoucangLl;
    @BindView(R.id.top_pinglunshu_tv)
    TextView topPingLunshuTv;
    @BindView(R.id.redu_tv)
    TextView reduTv;
    @BindView(R.id.pinglunshu_tv)
    TextView pinglunshuTv;
    @BindView(R.id.shoucangshu_tv)
    TextView shoucangshuTv;
    @BindView(R.id.zanshu_tv)
    TextView zanshuTv;

    @BindView(R.id.jizhangben_rv)
    RecyclerView jizhangbenRv;

    @BindView(R.id.jizhangben_fl)
    FrameLayout jizhangbenFl;
    @BindView(R.id.riji_fl)
    FrameLayout rijiFl;

    /**
     * Built on the first share tap and kept for later taps, so the dialog and its listener are
     * created only once per activity.
     */
    Share_DialogView share_dialogView;
    AllPingLunAdapter allPingLunAdapter;
    /**
     * Created with the field, unlike allPingLunAdapter, which needs ID and so has to wait for
     * initView.
     */
    JiZhangBenAdapter jiZhangBenAdapter = new JiZhangBenAdapter();
    @BindView(R.id.jizhangben_content_fl)
    FrameLayout jizhangbenContentFl;
    @BindView(R.id.riji_content_ll)
    LinearLayout riji_content_ll;
    @BindView(R.id.zanwupinglun_tv)
    TextView zanwupinglunTv;
    View notDataView;
    /**
     * Used as the tally adapter's empty view when the response has no tally entries; inflated
     * against the recycler's parent only to get layout params, without being attached.
     */
    View jizhangbenNotDataView;

    /**
     * Pads the top_ll bar below the status bar and uses a white navigation bar with dark status
     * and navigation icons, so the icons stay visible on the light background.
     */
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .titleBar(R.id.top_ll)
                .navigationBarColorInt(0xffffffff)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarDarkIcon(true, 0.2f)
                .init();
    }

    @Override
    protected boolean regEvent() {
        return true;
    }

    /**
     * Only PingLunEvent is handled here; it reloads the whole detail, comment list included,
     * through initData, and other event types stop after the superclass call.
     */
    @Override
    public void onEventBus(Event event) {
        super.onEventBus(event);

        if (event == null) {
            return;
        }


        if (event instanceof PingLunEvent) {
            // 评论成功后，刷新所有评论数据
            initData();
        }


    }

    /**
     * Reads the "ID" int extra; when the key is absent getInt returns 0, and the detail request
     * then goes out with id 0.
     */
    @Override
    public void initVariable() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            ID = bundle.getInt("ID");
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.ac_zhuangxiurijidetails;
    }

    /**
     * Replaces the base top bar with the bound toolbar, whose back arrow simply finishes the
     * activity.
     */
    @Override
    public void initView() {
        setSupportActionBar(toolbar);

        mTopBar.setVisibility(View.GONE);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        rijiRv.setLayoutManager(new LinearLayoutManager(this));
        // The comment adapter is given ID here, so ID must already hold its value from
        // initVariable.
        allPingLunAdapter = new AllPingLunAdapter(7, ID);
        rijiRv.setAdapter(allPingLunAdapter);
        notDataView = getLayoutInflater().inflate(R.layout.base_nodata, (ViewGroup) rijiRv.getParent(), false);

        jizhangbenRv.setLayoutManager(new LinearLayoutManager(this));
        jizhangbenRv.setAdapter(jiZhangBenAdapter);
        jizhangbenNotDataView = getLayoutInflater().inflate(R.layout.base_nodata, (ViewGroup) jizhangbenRv.getParent(), false);


        // The tally panel starts hidden so the diary and comment panel is the one shown first;
        // INVISIBLE still keeps its space, whereas the later tab clicks use GONE.
        jizhangbenContentFl.setVisibility(View.INVISIBLE);


    }

    /**
     * Diary id from the intent extras; it stays 0 when no extras are passed.
     */
    private int ID;

    /**
     * Shows the loading indicator, which onFinish dismisses once the request completes, and is
     * called again after every successful interaction or new comment.
     */
    @Override
    public void initData() {
        showLoading();
        RequestParams requestParams = new RequestParams("https://api.example/api/Decorationdiary/decorationDiaryDetail");
        requestParams.addParameter("id", ID);
        // The token is added only when a user is logged in; anonymous requests carry just the id.
        if (UserHelper.getUser()!=null){
            requestParams.addParameter("token", UserHelper.getUser().token);
        }



        CL.e(TAG, "获取装修日记详情:" + ID);
        XHttp.get(requestParams, ZhuangxiurijiDetailsResponse.class, new RequestCallBack<ZhuangxiurijiDetailsResponse>() {
            @Override
            public void onSuccess(ZhuangxiurijiDetailsResponse result) {
                // The response can arrive after the activity has started finishing, and its views
                // must not be updated then.
                if (isFinishing()) {
                    return;
                }
                // A status other than 1 is ignored with no message, so the screen keeps whatever
                // it showed before.
                if (result.status == 1) {
                    CL.e(TAG, "result:" + (result.data != null ? result.data.getTitle() : null));
                    // Stored before the null check, so a successful response with null data clears
                    // the stored detail, and onViewClicked then ignores taps again.
                    zhuangXiuRiJiDetailsData = result.data;
                    if (zhuangXiuRiJiDetailsData != null) {
                        {
                            User_info user_info = zhuangXiuRiJiDetailsData.getUser_info();
                            if (user_info != null) {
                                // Appending "" turns a null avatar or nickname into the text
                                // "null" instead of passing null on.
                                GlideTools.loadCircleImg(headIv.getContext(), user_info.getAvatar() + "", headIv);
                                titleTv.setText(user_info.getNickname() + "");
                            }
                        }
                        timeTv.setText(zhuangXiuRiJiDetailsData.getDateline() + "");
                        redushuTv.setText(zhuangXiuRiJiDetailsData.getRanking() + "");
                        topPingLunshuTv.setText(zhuangXiuRiJiDetailsData.getComment_num() + "");
                        dianzanTv.setText(zhuangXiuRiJiDetailsData.getUp_num() + "");
                        yuedushuTv.setText(zhuangXiuRiJiDetailsData.getRead_num() + "");
                        huxingTv.setText(zhuangXiuRiJiDetailsData.getApartment() + "");
                        fenggeTv.setText(zhuangXiuRiJiDetailsData.getStyle() + "");
                        addressTv.setText(zhuangXiuRiJiDetailsData.getVillage_name() + "");
                        // The same money value is shown here and again after the pattern label in
                        // moneyTv.
                        chengbaoTv.setText(zhuangXiuRiJiDetailsData.getMoney() + "");

                        String renovation_pattern = "";
                        // Maps the pattern code to a label: 0 gives 半包, 1 gives 全包, and any other
                        // value, such as 2 or -1, falls to 清包.
                        if (zhuangXiuRiJiDetailsData.getRenovation_pattern() == 0) {
                            renovation_pattern = "半包";
                        } else {
                            if (zhuangXiuRiJiDetailsData.getRenovation_pattern() == 1) {
                                renovation_pattern = "全包";
                            } else {
                                renovation_pattern = "清包";
                            }
                        }
                        // For example, pattern 1 and money 80000 give the text "全包 ￥:80000".
                        moneyTv.setText(renovation_pattern + " ￥:" + zhuangXiuRiJiDetailsData.getMoney());
                        // A null, empty or "0" attention flag counts as not followed; any other
                        // value, such as "1", shows the followed label, and the follow click
                        // handler uses the same test.
                        if (TextUtils.isEmpty(zhuangXiuRiJiDetailsData.getIs_attention()) || "0".equals(zhuangXiuRiJiDetailsData.getIs_attention())) {
                            guanzhuTv.setText("关注");
                        } else {
                            guanzhuTv.setText("已关注");
                        }

                        pinglunshuTv.setText(zhuangXiuRiJiDetailsData.getComment_num() + "");
                        shoucangshuTv.setText(zhuangXiuRiJiDetailsData.getCollect_num() + "");
                        // "0" selects the normal collect icon and any other value the selected
                        // one; shoucang_ll clicks use the same "0" test to choose collect or
                        // uncollect.
                        if (zhuangXiuRiJiDetailsData.getIs_collect().equals("0")) {
                            //                        未收藏
                            shoucangIv.setBackgroundResource(R.mipmap.ic_details_shoucang_normal);
                            CL.e(TAG, "更改未收藏背景");
                        } else {

                            CL.e(TAG, "更改收藏背景");
                            shoucangIv.setBackgroundResource(R.mipmap.ic_details_shoucang_select);
                        }
                        zanshuTv.setText(zhuangXiuRiJiDetailsData.getUp_num() + "");
                        // Same rule for likes: "0" shows the normal icon, anything else the
                        // selected one, matching the zan_ll branch choice.
                        if (zhuangXiuRiJiDetailsData.getIs_up().equals("0")) {
                            //                        未点赞
                            CL.e(TAG, "更改未赞背景");
                            zanIv.setBackgroundResource(R.mipmap.ic_details_zan_normal);
                        } else {
                            CL.e(TAG, "更改点赞背景");
                            zanIv.setBackgroundResource(R.mipmap.ic_details_zan_select);
                        }


                        List<Comment_list> list = zhuangXiuRiJiDetailsData.getComment_list();
                        // With no comments the placeholder text replaces the recycler; otherwise
                        // replaceData swaps in the new list, so reloads do not append duplicates.
                        if (RuleUtils.isEmptyList(list)) {
                            zanwupinglunTv.setVisibility(View.VISIBLE);
                            rijiRv.setVisibility(View.GONE);
                        } else {
                            allPingLunAdapter.replaceData(list);
                            zanwupinglunTv.setVisibility(View.GONE);
                            rijiRv.setVisibility(View.VISIBLE);
                        }


                        Tally tally = zhuangXiuRiJiDetailsData.getTally();
                        // Tally entries fill the ledger list only when the tally object exists and
                        // its list has entries; otherwise the inflated no-data view is set as the
                        // adapter's empty view.
                        if (tally != null && !RuleUtils.isEmptyList(tally.getList())) {
                            jiZhangBenAdapter.replaceData(tally.getList());
                        } else {
                            jiZhangBenAdapter.setEmptyView(jizhangbenNotDataView);
                        }


                    }
                }
            }

            // Shows the request's failure message as a toast, unless the activity is already
            // finishing.
            @Override
            public void onError(FailedReason reason, String msg) {
                if (!isFinishing()) {
                    showMsg(msg);
                }
            }

            @Override
            public void onFinish() {
                // Pairs with the showLoading call at the start of initData.
                if (!isFinishing()) {
                    dismissLoading();
                }
            }
        }, "https://api.example/api/Decorationdiary/decorationDiaryDetail");
    }


    /**
     * Null until the first successful load; onViewClicked reads it for every action and returns
     * early while it is null.
     */
    ZhuangXiuRiJiDetailsData zhuangXiuRiJiDetailsData;

    /**
     * Each action works on the last loaded detail; follow, collect and like pick their request
     * from the current flags, then reload the detail on success.
     */
    @OnClick({R.id.share_ll, R.id.guanzhu_tv, R.id.shoucang_ll, R.id.zan_ll, R.id.pinglun_ll, R.id.jizhangben_fl, R.id.more_pinglun_tv, R.id.riji_fl, 2131231430})
    public void onViewClicked(View view) {
        if (zhuangXiuRiJiDetailsData == null) {
            return;
        }

        switch (view.getId()) {
            case R.id.share_ll:
                // The share callbacks read zhuangXiuRiJiDetailsData when tapped, not when the
                // dialog is built, so a reload between taps still shares the latest title.
                if (share_dialogView == null) {
                    share_dialogView = new Share_DialogView(ZhuangXiuRiJiDetailsActivity.this, new Share_DialogView.onClickLister() {


                        @Override
                        public void onClick_wx() {
                            ShareHelper.shareWX(ZhuangXiuRiJiDetailsActivity.this, ShareHelper.ZHUANGXIURIJI, ID, zhuangXiuRiJiDetailsData.getTitle());
                        }

                        @Override
                        public void onClick_pengyouquan() {
                            ShareHelper.sharePengyouquan(ZhuangXiuRiJiDetailsActivity.this, ShareHelper.ZHUANGXIURIJI, ID, zhuangXiuRiJiDetailsData.getTitle());
                        }

                        @Override
                        public void onClick_wb() {
                            ShareHelper.shareWB(ZhuangXiuRiJiDetailsActivity.this, ShareHelper.ZHUANGXIURIJI, ID, zhuangXiuRiJiDetailsData.getTitle());
                        }

                        @Override
                        public void onClick_qq() {
                            ShareHelper.shareQQ(ZhuangXiuRiJiDetailsActivity.this, ShareHelper.ZHUANGXIURIJI, ID, zhuangXiuRiJiDetailsData.getTitle());
                        }

                    }, true, true);

                }
                share_dialogView.show();
                break;
            case R.id.guanzhu_tv:
//                关注 or 取消关注

                User_info user_info = zhuangXiuRiJiDetailsData.getUser_info();
                // Without author info there is no user id to follow, so the tap does nothing.
                if (user_info == null) {
                    return;
                }

                // Uses the same not-followed test as the label in initData, so the button text and
                // the request chosen always agree.
                if (TextUtils.isEmpty(zhuangXiuRiJiDetailsData.getIs_attention()) || "0".equals(zhuangXiuRiJiDetailsData.getIs_attention())) {
                    GuanZhuHelper.guanZhuSheJiShi(ZhuangXiuRiJiDetailsActivity.this, user_info.getId(), new JiaoHuResultCallBack() {
                        @Override
                        public void jiaohuOK(String result) {
                            showMsg(result);
                            initData();
                        }

                        @Override
                        public void jiaohuFaild(String error) {
                            showMsg(error);
                        }
                    });
                } else {
                    // Unfollowing also passes the author's is_designer value, which the follow
                    // request does not need.
                    GuanZhuHelper.quxiaoGuanZhuSheJiShi(ZhuangXiuRiJiDetailsActivity.this, user_info.getId(), user_info.getIs_designer(), new JiaoHuResultCallBack() {
                        @Override
                        public void jiaohuOK(String result) {
                            showMsg(result);
                            // Clearing the flag locally means the next tap takes the follow branch
                            // even before the reload below has replaced the data.
                            zhuangXiuRiJiDetailsData.setIs_attention("0");
                            initData();
                        }

                        @Override
                        public void jiaohuFaild(String error) {
                            showMsg(error);
                        }
                    });

                }


                break;

            case R.id.shoucang_ll:
                // On success the detail is reloaded and a ShouCangEvent carrying ID and the new
                // state is posted, so any other EventBus subscribers can update their copy of this
                // entry.
                if (zhuangXiuRiJiDetailsData.getIs_collect().equals("0")) {
                    ShouCangHelper.shoucang(ZhuangXiuRiJiDetailsActivity.this, 4, ID, "", new JiaoHuResultCallBack() {
                        @Override
                        public void jiaohuOK(String result) {
                            showMsg(result);
                            initData();
                            ShouCangEvent shouCangEvent = new ShouCangEvent(ID, true);
                            EventBus.getDefault().post(shouCangEvent);
                        }

                        @Override
                        public void jiaohuFaild(String error) {
                            showMsg(error);
                        }
                    });
                } else {
                    ShouCangHelper.quxiaoShouCang(ZhuangXiuRiJiDetailsActivity.this, 4, ID, "", new JiaoHuResultCallBack() {
                        @Override
                        public void jiaohuOK(String result) {
                            showMsg(result);
                            initData();
                            ShouCangEvent shouCangEvent = new ShouCangEvent(ID, false);
                            EventBus.getDefault().post(shouCangEvent);
                        }

                        @Override
                        public void jiaohuFaild(String error) {
                            showMsg(error);
                        }
                    });
                }
                break;


            case R.id.zan_ll:
                // Works like the collect toggle: "0" sends a like, anything else removes it, and
                // success posts a ZanEvent with ID and the new state after starting the reload.
                if (zhuangXiuRiJiDetailsData.getIs_up().equals("0")) {
                    ZanHelper.zan(ZhuangXiuRiJiDetailsActivity.this, 4, ID, new JiaoHuResultCallBack() {
                        @Override
                        public void jiaohuOK(String result) {
                            showMsg(result);
                            initData();
                            ZanEvent zanEvent = new ZanEvent(ID, true);
                            EventBus.getDefault().post(zanEvent);

                        }

                        @Override
                        public void jiaohuFaild(String error) {
                            showMsg(error);
                        }
                    });
                } else {
                    ZanHelper.quxiaoZan(ZhuangXiuRiJiDetailsActivity.this, 4, ID, new JiaoHuResultCallBack() {
                        @Override
                        public void jiaohuOK(String result) {
                            showMsg(result);
                            initData();
                            ZanEvent zanEvent = new ZanEvent(ID, false);
                            EventBus.getDefault().post(zanEvent);


                        }

                        @Override
                        public void jiaohuFaild(String error) {
                            showMsg(error);
                        }
                    });
                }


                break;

            // Opens the comment composer for this diary; the screen is refreshed when a
            // PingLunEvent comes back through onEventBus.
            case R.id.pinglun_ll:
                //                去对评论进行回复
                LauncherUtils.toHuiDa(this, ID, -1, 7);

                break;

            // The two tabs swap panels: exactly one of the diary content and the tally content is
            // shown after either click.
            case R.id.jizhangben_fl:
                riji_content_ll.setVisibility(View.GONE);
                jizhangbenContentFl.setVisibility(View.VISIBLE);

                break;
            case R.id.riji_fl:
                riji_content_ll.setVisibility(View.VISIBLE);
                jizhangbenContentFl.setVisibility(View.GONE);
                break;

            // Opens the full comment list, while this screen shows only the comments included in
            // the detail response.
            case R.id.more_pinglun_tv:

//                        跳转到全部评论列表
                LauncherUtils.toPingLun(this, ID, 7);

                break;


        }
    }


    /**
     * Left empty because this screen reports request results through the XHttp callbacks in
     * initData instead.
     */
    @Override
    public void onEmpty(Object requestTag) {

    }

    @Override
    public void onError(Object requestTag, String msg) {

    }

    /**
     * Shows a short toast with the given message; used for both server results and errors.
     */
    private void showMsg(String msg) {
        ToastUtil.showMessage(ZhuangXiuRiJiDetailsActivity.this, msg);
    }


    /**
     * Returns null because requests go straight through XHttp in initData, not through a
     * presenter.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }


    /**
     * Passes the result to the Umeng share API so share flows started from the share dialog can
     * finish and deliver their callbacks.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(ZhuangXiuRiJiDetailsActivity.this).onActivityResult(requestCode, resultCode, data);
    }


}
