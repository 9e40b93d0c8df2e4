/*
 * Shows the detail page of one entry, identified by the "ID" intent extra, and makes its own HTTP
 * request instead of using a presenter. initData checks for a logged-in user, fetches the detail
 * endpoint with the token and id, then fills the header text, an image list, counters, icon states
 * and at most three comments. Tapping follow, like or share calls helper classes, and a successful
 * follow or like reloads the page through initData. A like also posts a ZanEvent, and an incoming
 * PingLunEvent triggers a reload. The field data holds the last successful response, and the
 * follow, share and like taps do nothing until it is set.
 */
package com.talrovel.beautyhouse.ui.main.zhuangxiuhuati.huatidetails.huatihuidadetails;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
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

import com.gyf.immersionbar.ImmersionBar;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.event.PingLunEvent;
import com.talrovel.beautyhouse.event.ZanEvent;
import com.talrovel.beautyhouse.jiaohuServices.GuanZhuHelper;
import com.talrovel.beautyhouse.jiaohuServices.JiaoHuResultCallBack;
import com.talrovel.beautyhouse.jiaohuServices.ShareHelper;
import com.talrovel.beautyhouse.jiaohuServices.ZanHelper;
import com.talrovel.beautyhouse.ui.allpinglun.adapter.AllPingLunAdapter;
import com.talrovel.beautyhouse.ui.allpinglun.bean.Comment_list;
import com.talrovel.beautyhouse.ui.main.zhuangxiuhuati.huatidetails.huatihuidadetails.adapter.ImageAdapter;
import com.talrovel.beautyhouse.ui.main.zhuangxiuhuati.huatidetails.huatihuidadetails.bean.HuaTiHuiDaDetailsData;
import com.talrovel.beautyhouse.ui.main.zhuangxiuhuati.huatidetails.huatihuidadetails.bean.HuaTiHuiDaResponse;
import com.talrovel.beautyhouse.user.LoginUtils;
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
import com.privarex.library.base.utils.RuleUtils;
import com.privarex.library.base.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.xutils.http.RequestParams;

/**
 * <pre>
 *     @desc   : 话题回答详情
 * </pre>
 */
public class HuaTiHuiDaDetailsActivity extends BaseActivity {
    /**
     * Log tag passed to CL.e when the request parameters are logged.
     */
    private String TAG = HuaTiHuiDaDetailsActivity.class.getSimpleName();
    @BindView(R.id.pinglunshu_tv)
    TextView pinglunshuTv;
    @BindView(R.id.pinglun_iv)
    ImageView pinglunIv;
    @BindView(R.id.pinglun_ll)
    LinearLayout pinglunLl;
    @BindView(R.id.shoucangshu_tv)
    TextView shoucangshuTv;
    @BindView(R.id.shoucang_iv)
    ImageView shoucangIv;
    @BindView(R.id.shoucang_ll)
    LinearLayout shoucangLl;
    @BindView(R.id.zanshu_tv)
    TextView zanshuTv;
    @BindView(R.id.zan_iv)
    ImageView zanIv;
    @BindView(R.id.zan_ll)
    LinearLayout zanLl;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.zanwupinglun_tv)
    TextView zanwupinglunTv;
    @BindView(R.id.more_pinglun_tv)
    TextView more_pinglun_tv;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.guanzhu_tv)
    TextView guanzhuTv;
    /**
     * Entry id read in initVariable; 0 when the extra is absent. It is sent as the "id" request
     * parameter and also passed to the comment adapter, the launchers and the share helpers.
     */
    private int ID;
    @BindView(R.id.item_head_iv2)
    ImageView itemHeadIv2;
    @BindView(R.id.item_name_tv2)
    TextView itemNameTv2;
    @BindView(R.id.content_tv)
    TextView contentTv;
    @BindView(R.id.guanzhu_ll)
    LinearLayout guanzhuLl;
    AllPingLunAdapter allPingLunAdapter;
    @BindView(R.id.answer_content_tv)
    TextView answerContentTv;
    @BindView(R.id.tupian_rv)
    RecyclerView tupianRv;
    /**
     * Created with the activity so initView can attach it before any data arrives; each load
     * replaces its contents with data.getPicture().
     */
    ImageAdapter imageAdapter = new ImageAdapter();
    @BindView(R.id.pinglun_rv)
    RecyclerView pinglunRv;
    /**
     * Null until the first response with status 1 and non-null data arrives; each later successful
     * load overwrites it.
     */
    HuaTiHuiDaDetailsData data;
    List<Comment_list> comment_lists;
    /**
     * Built on the first share tap and then reused. Its callbacks read the field data when tapped,
     * so they use the title from the latest reload.
     */
    Share_DialogView share_dialogView;
    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used; initData issues the request directly through XHttp.
        return null;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.ac_huatihuidadetails;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .titleBar(R.id.top_ll)//解决状态栏和布局重叠问题，任选其一
                .navigationBarColorInt(Color.WHITE)//底部导航栏颜色
                .statusBarDarkFont(true,0.2f)//状态栏字体和图标为默认黑色，可指定透明度
                .navigationBarDarkIcon(true,0.2f)//底部图标为黑色，可指定透明度
                .init();
    }

    @Override
    protected boolean regEvent() {
        // Returning true lets onEventBus receive events, which this screen needs to reload after a
        // PingLunEvent.
        return true;
    }

    @Override
    public void onEventBus(Event event) {
        super.onEventBus(event);
        if (event==null){
            return ;
        }
        // A PingLunEvent reloads everything so the comment count and preview list match the
        // server; every other event type is ignored.
        if (event instanceof PingLunEvent){
            initData();
        }
    }

    @Override
    public void initVariable() {
        Bundle bundle = getIntent().getExtras();
        // Falls back to 0 when the extra is missing.
        ID = bundle.getInt("ID",0);
    }

    @Override
    public void initView() {
        setSupportActionBar(toolbar);
        // The base class's top bar is hidden because this layout's own toolbar serves as the
        // action bar.
        mTopBar.setVisibility(View.GONE);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tupianRv.setLayoutManager(new LinearLayoutManager(this));
        tupianRv.setAdapter(imageAdapter);
        // The 4 is the same value later passed to LauncherUtils.toPingLun and toHuiDa for this
        // screen.
        allPingLunAdapter = new AllPingLunAdapter(4, ID);
        pinglunRv.setLayoutManager(new LinearLayoutManager(pinglunRv.getContext()));
        pinglunRv.setAdapter(allPingLunAdapter);
        // The collect row stays hidden, although each load still sets its count and icon.
        shoucangLl.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        // With no logged-in user, no request is made; a toast is shown and login is launched
        // instead. This also applies to reloads triggered by events and successful taps.
        if (UserHelper.getUser() == null) {
            showMsg(getString(R.string.nologin));
            LoginUtils.login(this);
            return;
        }
        // Paired with dismissLoading in onFinish.
        showLoading();
        RequestParams params = new RequestParams("https://api.example/api/member/topicAnswerCommentDetail");
        params.addParameter("token", UserHelper.getUser().token);
        params.addParameter("id", ID);
        CL.e(TAG, "获取话题回答详情:" + params.toString());
        // The trailing URL argument is passed as the request's tag string.
        XHttp.get(params, HuaTiHuiDaResponse.class, new RequestCallBack<HuaTiHuiDaResponse>() {
            @Override
            public void onSuccess(HuaTiHuiDaResponse result) {
                // The response is dropped when the activity is closing, so views are not touched.
                if (isFinishing()){
                    return;
                }
                // Status 1 means success, and status 8 ends the session through
                // LoginUtils.loginTimeOut. Any other status changes nothing on screen.
                if (result.status == 1) {
                    data = result.getData();
                    if (data != null) {
                        // Concatenating with an empty string turns each value, including the
                        // numeric counters, into text for setText.
                        titleTv.setText("" + data.getTopics_title());
                        contentTv.setText("" + data.getContent());
                        GlideTools.loadCircleImg(itemHeadIv2.getContext(), data.getAvatar(), itemHeadIv2);
                        itemNameTv2.setText("" + data.getUser_nickname());
                        answerContentTv.setText("" + data.getAnswer_content());
                        imageAdapter.replaceData(data.getPicture());

                        comment_lists = data.getComment_list();
                        pinglunshuTv.setText("" + data.getComment_num());
                        shoucangshuTv.setText("" + data.getCollect_num());
                        // An empty or "0" flag shows the unselected icon; any other value shows
                        // the selected one. The zan and attention flags below follow the same
                        // rule.
                        if (TextUtils.isEmpty(data.getIs_collect()) || data.getIs_collect().equals("0")) {
                            shoucangIv.setBackgroundResource(R.mipmap.ic_details_shoucang_normal_new);
                        } else {
                            shoucangIv.setBackgroundResource(R.mipmap.ic_details_shoucang_select);
                        }
                        zanshuTv.setText("" + data.getUp_num());
                        if (TextUtils.isEmpty(data.getIs_up()) || data.getIs_up().equals("0")) {
                            zanIv.setBackgroundResource(R.mipmap.ic_details_zan_normal_new);
                        } else {
                            zanIv.setBackgroundResource(R.mipmap.ic_details_zan_select);
                        }

                        if (TextUtils.isEmpty(data.getIs_attention()) || "0".equals(data.getIs_attention())) {
                            guanzhuTv.setText("关注");
                        } else {
                            guanzhuTv.setText("已关注");
                        }
                        comment_lists=data.getComment_list();
                        // An empty comment list shows the placeholder text and hides the list.
                        if (RuleUtils.isEmptyList(comment_lists)){
                            zanwupinglunTv.setVisibility(View.VISIBLE);
                            pinglunRv.setVisibility(View.GONE);
                        }else {
                            // 最多展示前三条评论
                            if (comment_lists.size()>3){
                                // For example, with 5 comments only indices 0 to 2 are copied; a
                                // list of 3 or fewer is passed through unchanged.
                                List<Comment_list> newList=new ArrayList<>();
                                for (int i=0;i<3;i++){
                                    newList.add(comment_lists.get(i));
                                }
                                allPingLunAdapter.replaceData(newList);
                            }else {
                                allPingLunAdapter.replaceData(comment_lists);
                            }
                            zanwupinglunTv.setVisibility(View.GONE);
                            pinglunRv.setVisibility(View.VISIBLE);
                        }
                    }
                } else if (result.status == 8) {
                    // Status 8 leaves the current views as they are and hands off to the login
                    // timeout handling.
                    LoginUtils.loginTimeOut();
                }
            }

            @Override
            public void onError(FailedReason failedReason,String msg) {
                // Shows the error text from the HTTP layer as a toast.
                showMsg(msg);
            }

            @Override
            public void onFinish() {
                // Skips hiding the loading indicator when the activity is already closing.
                if (isFinishing()){
                    return;
                }
                dismissLoading();
            }
        }, "https://api.example/api/member/topicAnswerCommentDetail");
    }

    private void showMsg(String msg) {
        ToastUtil.showMessage(this, msg);
    }

    @Override
    public void onEmpty(Object requestTag) {

    }

    @Override
    public void onError(Object requestTag, String errorMsg) {

    }

    /**
     * Handles seven view ids in a single method; share_ll and right_fl share the same branch.
     */
    @OnClick({R.id.guanzhu_ll, R.id.more_pinglun_tv,R.id.pinglun_ll,R.id.shoucang_ll,R.id.zan_ll,R.id.share_ll,R.id.right_fl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.guanzhu_ll:
                if (data==null)return;
                // A non-empty flag other than "0" takes the cancel path, which sends uid and
                // is_designer. Otherwise the follow path sends only uid. Both paths reload on
                // success so the label reflects the server state.
                if (!TextUtils.isEmpty(data.getIs_attention()) && !"0".equals(data.getIs_attention())) {
                    GuanZhuHelper.quxiaoGuanZhuSheJiShi(this,data.getUid(),data.getIs_designer(), new JiaoHuResultCallBack() {
                        @Override
                        public void jiaohuOK(String toastStr) {
                            showMsg(toastStr);
                            initData();
                        }

                        @Override
                        public void jiaohuFaild(String faildStr) {
                            showMsg(faildStr);
                        }
                    });
                } else {
                    GuanZhuHelper.guanZhuSheJiShi(this,data.getUid(), new JiaoHuResultCallBack() {
                        @Override
                        public void jiaohuOK(String toastStr) {
                            showMsg(toastStr);
                            initData();
                        }

                        @Override
                        public void jiaohuFaild(String faildStr) {
                            showMsg(faildStr);
                        }
                    });
                }
                break;
            case R.id.more_pinglun_tv:
                // Opens the full comment list for this ID with the same value 4 the adapter was
                // given.
                LauncherUtils.toPingLun(this,ID,4);

                break;
            case R.id.pinglun_ll://去回答
                // Passes -1 as the third argument alongside ID and 4.
                LauncherUtils.toHuiDa(mContext,ID,-1,4);
                break;
            case R.id.share_ll:
            case R.id.right_fl:
                // Sharing needs the title from data, so nothing happens before the first load.
                if (data==null)return;
                if (share_dialogView==null){
                    share_dialogView = new Share_DialogView(HuaTiHuiDaDetailsActivity.this,new Share_DialogView.onClickLister() {
                        @Override
                        public void onClick_wx() {
                            // Every share target passes the same constant, ID and the current
                            // topic title; only the ShareHelper method differs.
                            ShareHelper.shareWX(HuaTiHuiDaDetailsActivity.this,ShareHelper.HUATIHUIDAXIANGQING,ID,data.getTopics_title());
                        }

                        @Override
                        public void onClick_pengyouquan() {
                            ShareHelper.sharePengyouquan(HuaTiHuiDaDetailsActivity.this,ShareHelper.HUATIHUIDAXIANGQING,ID,data.getTopics_title());
                        }

                        @Override
                        public void onClick_wb() {
                            ShareHelper.shareWB(HuaTiHuiDaDetailsActivity.this,ShareHelper.HUATIHUIDAXIANGQING,ID,data.getTopics_title());
                        }

                        @Override
                        public void onClick_qq() {
                            ShareHelper.shareQQ(HuaTiHuiDaDetailsActivity.this,ShareHelper.HUATIHUIDAXIANGQING,ID,data.getTopics_title());

                        }
                    },true,true);
                }
                share_dialogView.show();
                break;
            case R.id.zan_ll:
                if (data==null)return;
                // An empty zan flag ignores the tap. This differs from the follow button, which
                // treats an empty flag as not followed.
                if (TextUtils.isEmpty(data.getIs_up())){
                    return ;
                }
                if ("0".equals(data.getIs_up())) {
                    // The id sent here comes from data.getId(), not ID. On success the page
                    // reloads and posts ZanEvent(-1, true); the cancel branch posts false.
                    ZanHelper.zan(mContext, 2, data.getId(), new JiaoHuResultCallBack() {
                        @Override
                        public void jiaohuOK(String toastStr) {
                            showMsg(toastStr);
                            initData();
                            EventBus.getDefault().post(new ZanEvent(-1,true));
                        }
                        @Override
                        public void jiaohuFaild(String faildStr) {
                            showMsg(faildStr);
                        }
                    });
                }else {
                    ZanHelper.quxiaoZan(mContext, 2, data.getId(), new JiaoHuResultCallBack() {
                        @Override
                        public void jiaohuOK(String toastStr) {
                            showMsg(toastStr);
                            initData();
                            EventBus.getDefault().post(new ZanEvent(-1,false));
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
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to UMShareAPI so share callbacks started from the share dialog
        // can complete.
        UMShareAPI.get(HuaTiHuiDaDetailsActivity.this).onActivityResult(requestCode, resultCode, data);
    }
}
