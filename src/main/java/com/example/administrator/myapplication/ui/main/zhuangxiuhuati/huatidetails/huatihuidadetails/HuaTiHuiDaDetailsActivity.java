/*
 * Shows one answer to a topic, chosen by the id passed in the launching intent, with its author,
 * pictures, up to three comments and like and comment counts. initView builds the comment adapter
 * with the id that initVariable reads, so the id must be set first. initData requires a logged-in
 * user, fetches the detail over HTTP and fills the views from the response, keeping it in the data
 * field. The click handlers read that field to share, like, unlike, follow or unfollow, and each
 * successful action calls initData again so the screen shows the server's new state. A
 * PingLunEvent on the event bus triggers the same reload.
 */
package com.example.administrator.myapplication.ui.main.zhuangxiuhuati.huatidetails.huatihuidadetails;

import android.content.Intent;
import android.graphics.Color;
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

import com.example.administrator.myapplication.R;
import com.example.administrator.myapplication.event.PingLunEvent;
import com.example.administrator.myapplication.event.ZanEvent;
import com.example.administrator.myapplication.jiaohuServices.GuanZhuHelper;
import com.example.administrator.myapplication.jiaohuServices.JiaoHuResultCallBack;
import com.example.administrator.myapplication.jiaohuServices.ShareHelper;
import com.example.administrator.myapplication.jiaohuServices.ZanHelper;
import com.example.administrator.myapplication.ui.allpinglun.adapter.AllPingLunAdapter;
import com.example.administrator.myapplication.ui.allpinglun.bean.Comment_list;
import com.example.administrator.myapplication.ui.main.zhuangxiuhuati.huatidetails.huatihuidadetails.adapter.ImageAdapter;
import com.example.administrator.myapplication.ui.main.zhuangxiuhuati.huatidetails.huatihuidadetails.bean.HuaTiHuiDaDetailsData;
import com.example.administrator.myapplication.ui.main.zhuangxiuhuati.huatidetails.huatihuidadetails.bean.HuaTiHuiDaResponse;
import com.example.administrator.myapplication.user.LoginUtils;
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

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.xutils.http.RequestParams;

public class HuaTiHuiDaDetailsActivity extends BaseActivity {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.content_tv)
    TextView contentTv;
    @BindView(R.id.item_head_iv2)
    ImageView itemHeadIv2;
    @BindView(R.id.item_name_tv2)
    TextView itemNameTv2;
    @BindView(R.id.guanzhu_tv)
    TextView guanzhuTv;
    @BindView(R.id.answer_content_tv)
    TextView answerContentTv;
    @BindView(R.id.guanzhu_ll)
    LinearLayout guanzhuLl;
    @BindView(R.id.zan_iv)
    ImageView zanIv;
    @BindView(R.id.zanshu_tv)
    TextView zanshuTv;
    @BindView(R.id.zan_ll)
    LinearLayout zanLl;
    @BindView(R.id.pinglun_iv)
    ImageView pinglunIv;
    @BindView(R.id.pinglunshu_tv)
    TextView pinglunshuTv;
    @BindView(R.id.pinglun_ll)
    LinearLayout pinglunLl;
    @BindView(R.id.shoucang_iv)
    ImageView shoucangIv;
    @BindView(R.id.shoucangshu_tv)
    TextView shoucangshuTv;
    @BindView(R.id.shoucang_ll)
    LinearLayout shoucangLl;
    @BindView(R.id.pinglun_rv)
    RecyclerView pinglunRv;
    @BindView(R.id.more_pinglun_tv)
    TextView more_pinglun_tv;
    @BindView(R.id.tupian_rv)
    RecyclerView tupianRv;
    @BindView(R.id.zanwupinglun_tv)
    TextView zanwupinglunTv;


    /**
     * Answer id from the intent extra "ID". It is used for the detail request, the comment
     * adapter, sharing and opening the comment and reply screens.
     */
    private int ID;
    /**
     * Detail from the last status-1 response. It stays null until the first successful load, and
     * the share, like and follow clicks return early while it is null.
     */
    HuaTiHuiDaDetailsData data;
    private String TAG=HuaTiHuiDaDetailsActivity.class.getSimpleName();

    /**
     * Created in initView rather than here because its constructor needs ID.
     */
    AllPingLunAdapter allPingLunAdapter;
    /**
     * Holds the answer's pictures; each load replaces its whole list.
     */
    ImageAdapter imageAdapter=new ImageAdapter();

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Pads the top_ll view below the status bar and sets a white navigation bar with dark
        // status and navigation icons.
        ImmersionBar.with(this).titleBar(R.id.top_ll)
                .navigationBarColorInt(Color.WHITE)//虚拟导航键部分
                .statusBarDarkFont(true, 0.2f)
                .navigationBarDarkIcon(true, 0.2f)
                .init();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.ac_huatihuidadetails;
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter: this screen sends its own request from initData.
        return null;
    }

    @Override
    protected boolean regEvent() {
        // Registers the activity on the event bus so onEventBus is called.
        return true;
    }

    @Override
    public void onEventBus(Event event) {
        super.onEventBus(event);
        if (event==null){
            return;
        }
        // A comment posted elsewhere changes the comment list and count, so the whole detail is
        // fetched again.
        if (event instanceof PingLunEvent){
            initData();
        }
    }

    @Override
    public void initVariable() {
        // Fails if the intent carries no extras. If the extras lack the "ID" key, getInt returns 0
        // and that id is requested.
        ID=getIntent().getExtras().getInt("ID");
    }

    @Override
    public void initView() {
        setSupportActionBar(toolbar);
        // Hides the base class's top bar; the toolbar bound above serves in its place.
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

        // Passes type 4 and this answer's id to the comment adapter. The same 4 is passed when
        // opening the full comment list and the reply screen.
        allPingLunAdapter=new AllPingLunAdapter(4,ID);
        pinglunRv.setLayoutManager(new LinearLayoutManager(pinglunRv.getContext()));
        pinglunRv.setAdapter(allPingLunAdapter);

        // The collect row is hidden, although each load still sets its icon and count.
        shoucangLl.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        // With no user, the request is skipped and the login screen opens, because the token sent
        // below comes from that user.
        if (UserHelper.getUser()==null){
            showMsg(getString(R.string.nologin));
            LoginUtils.login(this);
            return;
        }
        showLoading();
        RequestParams params=new RequestParams("https://app-server.example/api/member/topicAnswerCommentDetail");
        params.addParameter("token",UserHelper.getUser().token);
        params.addParameter("id",ID);
        CL.e(TAG,"获取话题回答详情:"+ID);
        XHttp.get(params, HuaTiHuiDaResponse.class, new RequestCallBack<HuaTiHuiDaResponse>() {
            @Override
            public void onSuccess(HuaTiHuiDaResponse response) {
                // Drops responses that arrive after the activity has begun finishing, so the views
                // of a closing screen are not touched.
                if (isFinishing()){
                    return;
                }
                // Status 1 fills the screen and status 8 means the login has expired. Any other
                // status changes nothing and shows no message.
                if (response.status==1){
                    data=response.getData();
                    if (data!=null){
                        // Prefixing an empty string turns every value into text, so a missing
                        // field shows as "null" rather than failing.
                        titleTv.setText(""+data.getTopics_title());
                        contentTv.setText(""+data.getContent());
                        GlideTools.loadCircleImg(itemHeadIv2.getContext(),data.getAvatar() ,itemHeadIv2);
                        itemNameTv2.setText(""+data.getUser_nickname());
                        answerContentTv.setText(""+data.getAnswer_content());
                        imageAdapter.replaceData(data.getPicture());
                        comment_lists=data.getComment_list();

                        pinglunshuTv.setText(""+data.getComment_num());
                        shoucangshuTv.setText(""+data.getCollect_num());
                        // The flags are strings: empty or "0" means not set, and any other value,
                        // such as "1", shows the selected icon.
                        if (TextUtils.isEmpty(data.getIs_collect())||data.getIs_collect().equals("0")){
                            shoucangIv.setBackgroundResource(R.mipmap.ic_details_shoucang_normal);
                        }else{
                            shoucangIv.setBackgroundResource(R.mipmap.ic_details_shoucang_select);
                        }
                        zanshuTv.setText(""+data.getUp_num());
                        if (TextUtils.isEmpty(data.getIs_up())||data.getIs_up().equals("0")){
                            zanIv.setBackgroundResource(R.mipmap.ic_details_zan_normal);
                        }else{
                            zanIv.setBackgroundResource(R.mipmap.ic_details_zan_select);
                        }
                        // The follow label uses the same string rule. The guanzhu_ll click checks
                        // the same rule, so the action it takes matches the label the user sees.
                        if (TextUtils.isEmpty(data.getIs_attention())||"0".equals(data.getIs_attention())){
                            guanzhuTv.setText("关注");
                        }else{
                            guanzhuTv.setText("已关注");
                        }

                        comment_lists=data.getComment_list();
                        // Only the first three comments are shown here. For example, with five
                        // comments, items 0 to 2 are copied into a new list and the rest are
                        // reached through more_pinglun_tv. With three or fewer, the list is passed
                        // on unchanged.
                        if (RuleUtils.isEmptyList(comment_lists)){
                            zanwupinglunTv.setVisibility(View.VISIBLE);
                            pinglunRv.setVisibility(View.GONE);
                        }else{
                            if (comment_lists.size()>3){
                                List<Comment_list> lis=new ArrayList<>();
                                for (int i=0;i<3;i++){
                                    lis.add(comment_lists.get(i));
                                }
                                allPingLunAdapter.replaceData(lis);
                            }else{
                                allPingLunAdapter.replaceData(comment_lists);
                            }

                            zanwupinglunTv.setVisibility(View.GONE);
                            pinglunRv.setVisibility(View.VISIBLE);
                        }
                    }
                }else if (response.status==8){
                    // The session has expired, so control passes to the shared login timeout
                    // handling.
                    LoginUtils.loginTimeOut();
                }
            }

            @Override
            public void onError(FailedReason reason, String msg) {
                // A failed request only shows the message, and the content from the previous load
                // stays on screen.
                showMsg(msg);
            }

            @Override
            public void onFinish() {
                // Hides the loading indicator shown before the request, unless the activity is
                // already finishing.
                if (!isFinishing()){
                    dismissLoading();
                }
            }
        }, "https://app-server.example/api/member/topicAnswerCommentDetail");
    }

    private void showMsg(String msg){
        ToastUtil.showMessage(this,msg);
    }
    /**
     * Full comment list from the last load, before it is cut to three.
     */
    List<Comment_list> comment_lists;
    @Override
    public void onEmpty(Object obj) {

    }

    @Override
    public void onError(Object obj, String msg) {

    }

    /**
     * The toolbar's right button and the share row both open the share dialog.
     */
    @OnClick({R.id.right_fl,R.id.more_pinglun_tv,R.id.guanzhu_ll,R.id.share_ll,
            R.id.zan_ll,R.id.pinglun_ll,R.id.shoucang_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.right_fl:
            case R.id.share_ll:
                if (data==null){
                    return;
                }
                // The dialog is built once and then reused. Its callbacks read data and ID only
                // when a target is tapped, so each share uses the title from the most recent load.
                if (share_dialogView == null) {
                    share_dialogView = new Share_DialogView(this, new Share_DialogView.onClickLister() {
                        @Override
                        public void onClick_wx() {
                            ShareHelper.shareWX(HuaTiHuiDaDetailsActivity.this, ShareHelper.HUATIHUIDAXIANGQING, ID,data.getTopics_title());
                        }

                        @Override
                        public void onClick_pengyouquan() {
                            ShareHelper.sharePengyouquan(HuaTiHuiDaDetailsActivity.this, ShareHelper.HUATIHUIDAXIANGQING, ID,data.getTopics_title());
                        }

                        @Override
                        public void onClick_wb() {
                            ShareHelper.shareWB(HuaTiHuiDaDetailsActivity.this, ShareHelper.HUATIHUIDAXIANGQING, ID,data.getTopics_title());
                        }

                        @Override
                        public void onClick_qq() {
                            ShareHelper.shareQQ(HuaTiHuiDaDetailsActivity.this, ShareHelper.HUATIHUIDAXIANGQING, ID,data.getTopics_title());
                        }
                    }, true, true);
                }
                share_dialogView.show();
                break;

            case R.id.more_pinglun_tv:
                // Opens the full comment list for this answer, using the same type 4 as the
                // adapter.
                LauncherUtils.toPingLun(this, ID, 4);
                break;
            case R.id.zan_ll:
                // If the like state is unknown, nothing is sent.
                if (data==null||TextUtils.isEmpty(data.getIs_up())){
                    return;
                }
                // "0" means not liked yet, so the request is a like; any other value sends an
                // unlike. The request uses the id from the response, not ID.
                if ("0".equals(data.getIs_up())){//点赞
                    ZanHelper.zan(mContext, 2, data.getId(), new JiaoHuResultCallBack() {
                        @Override
                        public void jiaohuOK(String msg) {
                            showMsg(msg);
                            // Reloads to get the server's new count and icon state, then posts a
                            // ZanEvent so other subscribers learn of the like.
                            initData();
                            EventBus.getDefault().post(new ZanEvent(-1,true));

                        }

                        @Override
                        public void jiaohuFaild(String msg) {
                            showMsg(msg);
                        }
                    });
                }else{//取消点赞
                    ZanHelper.quxiaoZan(mContext, 2, data.getId(), new JiaoHuResultCallBack() {
                        @Override
                        public void jiaohuOK(String msg) {
                            showMsg(msg);
                            initData();
                            // Same as a like, but the event carries false for the removal.
                            EventBus.getDefault().post(new ZanEvent(-1,false));

                        }

                        @Override
                        public void jiaohuFaild(String msg) {
                            showMsg(msg);
                        }
                    });

                }
                break;

            case R.id.guanzhu_ll:
                if (data==null){
                    return;
                }
                // Follows or unfollows the answer's author by uid. The choice uses the same
                // empty-or-"0" rule as the label set in initData.
                if (TextUtils.isEmpty(data.getIs_attention())||"0".equals(data.getIs_attention())){
                    GuanZhuHelper.guanZhuSheJiShi(this, data.getUid(), new JiaoHuResultCallBack() {
                        @Override
                        public void jiaohuOK(String msg) {
                            showMsg(msg);
                            initData();
                        }

                        @Override
                        public void jiaohuFaild(String msg) {
                            showMsg(msg);
                        }
                    });
                }else{
                    // Unfollowing also passes the author's designer flag from the response.
                    GuanZhuHelper.quxiaoGuanZhuSheJiShi(this, data.getUid(), data.getIs_designer(), new JiaoHuResultCallBack() {
                        @Override
                        public void jiaohuOK(String msg) {
                            showMsg(msg);
                            initData();
                        }

                        @Override
                        public void jiaohuFaild(String msg) {
                            showMsg(msg);
                        }
                    });
                }
                break;

            case R.id.pinglun_ll:
                // Opens the reply screen for this answer with type 4; the -1 is passed on as
                // given.
                LauncherUtils.toHuiDa(mContext,ID,-1,4);
                break;

        }

    }
    Share_DialogView share_dialogView;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands activity results to the UMeng share SDK so share flows that return through this
        // activity can complete.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
