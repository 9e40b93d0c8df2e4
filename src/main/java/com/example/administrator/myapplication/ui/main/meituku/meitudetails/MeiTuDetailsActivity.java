/*
 * Shows the details of one gallery item, chosen by the int extra "ID", and lets the user act on
 * it. initData fetches the item with XHttp and fills the poster header, the main image and text,
 * the counts and state icons, a preview of up to three comments and a two-column grid of related
 * items. The like, collect and follow buttons call helper classes. When a helper reports success,
 * the screen shows its message and calls initData again, so the counts and icons come from the
 * server rather than being changed locally. The field data is shared by all of this: it is null
 * while a load is running or after one fails, and the click handlers check it first. ID must be
 * set by initVariable before initView or initData read it.
 */
package com.example.administrator.myapplication.ui.main.meituku.meitudetails;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.administrator.myapplication.R;
import com.example.administrator.myapplication.decoration.StaggeredDividerItemDecoration;
import com.example.administrator.myapplication.event.PingLunEvent;
import com.example.administrator.myapplication.event.ShouCangEvent;
import com.example.administrator.myapplication.jiaohuServices.GuanZhuHelper;
import com.example.administrator.myapplication.jiaohuServices.JiaoHuResultCallBack;
import com.example.administrator.myapplication.jiaohuServices.ShareHelper;
import com.example.administrator.myapplication.jiaohuServices.ShouCangHelper;
import com.example.administrator.myapplication.jiaohuServices.ZanHelper;
import com.example.administrator.myapplication.ui.allpinglun.adapter.AllPingLunAdapter;
import com.example.administrator.myapplication.ui.allpinglun.bean.Comment_list;
import com.example.administrator.myapplication.ui.main.meituku.bean.ListBean;
import com.example.administrator.myapplication.ui.main.meituku.meitudetails.adapter.ListAdapter;
import com.example.administrator.myapplication.ui.main.meituku.meitudetails.bean.MeiTuDetailsData;
import com.example.administrator.myapplication.ui.main.meituku.meitudetails.bean.MeiTuDetailsResponse;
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

public class MeiTuDetailsActivity extends BaseActivity {


    /**
     * Log tag passed to each CL.e call in this class.
     */
    private String TAG = MeiTuDetailsActivity.class.getSimpleName();

    /**
     * Item id taken from the intent. It is sent as the "id" request parameter and passed to the
     * comment adapter, the share, like, collect and reply calls, and the screens launched from
     * here.
     */
    private int ID;
    /**
     * Views bound by ButterKnife from the layout. The head, nickname and time views show the
     * poster, and item_guanzhu_tv shows the follow state and also acts as the follow button.
     */
    @BindView(R.id.head_iv)
    ImageView headIv;
    @BindView(R.id.nickname_tv)
    TextView nickname_tv;
    @BindView(R.id.item_guanzhu_tv)
    TextView itemGuanzhuTv;
    @BindView(R.id.time_tv)
    TextView time_tv;
    @BindView(R.id.content_iv)
    ImageView contentIv;
    @BindView(R.id.content_tv)
    TextView contentTv;
    @BindView(R.id.top_ll)
    LinearLayout topLl;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.pinglun_rv)
    RecyclerView pinglunRv;
    @BindView(R.id.more_pinglun_tv)
    TextView more_pinglun_tv;
    @BindView(R.id.zanwupinglun_tv)
    TextView zanwupinglunTv;
    @BindView(R.id.pinglun_ll)
    LinearLayout pinglunLl;
    @BindView(R.id.pinglun_iv)
    ImageView pinglunIv;
    @BindView(R.id.pinglunshu_tv)
    TextView pinglunshuTv;
    @BindView(R.id.shoucang_ll)
    LinearLayout shoucangLl;
    @BindView(R.id.shoucang_iv)
    ImageView shoucangIv;
    @BindView(R.id.shoucangshu_tv)
    TextView shoucangshuTv;
    @BindView(R.id.share_ll)
    LinearLayout shareLl;
    @BindView(R.id.zan_ll)
    LinearLayout zanLl;
    @BindView(R.id.zan_iv)
    ImageView zanIv;
    @BindView(R.id.zanshu_tv)
    TextView zanshuTv;
    /**
     * Shares a click case with share_ll, so both open the same share dialog.
     */
    @BindView(R.id.right_fl)
    FrameLayout rightFl;


    /**
     * Payload of the last successful load. It is cleared at the start of initData, so taps made
     * while a load runs, or after a failed load, do nothing.
     */
    MeiTuDetailsData data;
    /**
     * Adapter for the related-items grid. It is refilled with replaceData on every load.
     */
    ListAdapter meiTuDeatailsAnLiAdapter;
    /**
     * Created on the first share tap and reused after that.
     */
    Share_DialogView share_dialogView;
    /**
     * Full comment list from the last response. Only its first three entries reach
     * allPingLunAdapter.
     */
    List<Comment_list> comment_lists;
    AllPingLunAdapter allPingLunAdapter;

    /**
     * Returns true; onEventBus below expects to receive PingLunEvent deliveries.
     */
    @Override
    protected boolean regEvent() {
        return true;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // titleBar pads top_ll by the status bar height so the header is not drawn under the
        // status bar. The 0.2f values are the alpha ImmersionBar uses when a device cannot show
        // dark icons.
        ImmersionBar.with(this)
                .titleBar(R.id.top_ll)
                .navigationBarColorInt(Color.WHITE)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarDarkIcon(true, 0.2f)
                .init();
    }

    @Override
    public void onEventBus(Event event) {
        super.onEventBus(event);
        // Any PingLunEvent reloads the whole item, so the comment count and the preview pick up
        // the new comment. Other events are only passed on to super.
        if (event == null) return;
        if (event instanceof PingLunEvent) {
            initData();
        }
    }

    @Override
    public void initVariable() {
        // getInt returns 0 when the "ID" key is absent.
        ID = getIntent().getExtras().getInt("ID");
    }

    @Override
    public void initView() {
        // The toolbar replaces the base activity's top bar, which is hidden. Its up arrow finishes
        // the screen.
        setSupportActionBar(toolbar);
        mTopBar.setVisibility(View.GONE);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MeiTuDetailsActivity.this.finish();
            }
        });

        allPingLunAdapter = new AllPingLunAdapter(0, ID);
        pinglunRv.setLayoutManager(new LinearLayoutManager(pinglunRv.getContext()));
        pinglunRv.setAdapter(allPingLunAdapter);

        meiTuDeatailsAnLiAdapter = new ListAdapter();
        // Sets up a two-column vertical staggered grid with divider spacing 5. The item animator
        // is removed so replaceData redraws the grid on each reload without animating.
        StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recycleview.setLayoutManager(gridLayoutManager);
        //设置分隔线
        StaggeredDividerItemDecoration decoration = new StaggeredDividerItemDecoration(mContext, 5);
        recycleview.addItemDecoration(decoration);
        recycleview.setItemAnimator(null);
        recycleview.setAdapter(meiTuDeatailsAnLiAdapter);

        // Opening a related item also finishes this screen. Browsing through related items
        // therefore swaps detail screens instead of stacking them.
        meiTuDeatailsAnLiAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LauncherUtils.toMeiTuKuDetails(MeiTuDetailsActivity.this, ((ListBean) meiTuDeatailsAnLiAdapter.getData().get(position)).getId());
                MeiTuDetailsActivity.this.finish();
            }
        });

    }

    @Override
    public void initData() {
        // Clearing data here is what disables the buttons until the response arrives.
        data = null;
        showLoading();
        RequestParams requestParams = new RequestParams("https://api.example/api/member/GalleryInfo");
        requestParams.addParameter("id", ID);
        // The token is added only when a user is logged in; anonymous requests send the id alone.
        if (UserHelper.getUser() != null) {
            requestParams.addParameter("token", UserHelper.getUser().token);
        }
        CL.e(TAG, "获取图片详情:" + ID);
        XHttp.get(requestParams, MeiTuDetailsResponse.class, new RequestCallBack<MeiTuDetailsResponse>() {
            @Override
            public void onSuccess(MeiTuDetailsResponse response) {
                // The callback can arrive after the screen has started finishing, so it returns
                // before touching any views.
                if (isFinishing()) return;
                // Only status 1 updates the screen. Any other status leaves the old views as they
                // were and shows no message.
                if (response.status == 1) {
                    data = response.getData();
                    // A null payload returns quietly, and data stays null, so the buttons keep
                    // ignoring taps.
                    if (data == null) return;
                    GlideTools.loadCircleImg(mContext, data.getAvatar(), headIv);
                    // Concatenating with "" turns the value into text for setText.
                    nickname_tv.setText("" + data.getUser_nickname());
                    time_tv.setText("" + data.getDateline());

                    // The flag is compared as a string: "0" shows the first label, and any other
                    // value shows the second.
                    itemGuanzhuTv.setText(data.getIs_attention().equals("0") ? "未关注" : "已关注");//0-未关注 1-已关注

                    GlideTools.loadImg(mContext, data.getImgUrl(), contentIv);
                    contentTv.setText(data.getDesc());

                    pinglunshuTv.setText("" + data.getComment_num());
                    shoucangshuTv.setText("" + data.getCollect_num());

                    // Picks the collect icon from the is_collect string. Only "0" selects the
                    // normal icon.
                    if (data.getIs_collect().equals("0")) {//0-未收藏 1-已收藏
                        shoucangIv.setBackgroundResource(R.mipmap.ic_details_shoucang_normal);
                        CL.e(TAG, "更改未收藏背景");
                    } else {
                        CL.e(TAG, "更改收藏背景");
                        shoucangIv.setBackgroundResource(R.mipmap.ic_details_shoucang_select);
                    }
                    zanshuTv.setText("" + data.getUp_num());
                    // Picks the like icon the same way from is_up.
                    if (data.getIs_up().equals("0")) {//是否点赞 0-否 1-是
                        CL.e(TAG, "更改未赞背景");
                        zanIv.setBackgroundResource(R.mipmap.ic_details_zan_normal);
                    } else {
                        CL.e(TAG, "更改点赞背景");
                        zanIv.setBackgroundResource(R.mipmap.ic_details_zan_select);
                    }

                    // When the list is empty, the placeholder text replaces the list. Otherwise at
                    // most three comments are shown. For example, with 5 comments the loop copies
                    // indexes 0, 1 and 2 into a new list, while 2 comments are passed in directly.
                    comment_lists = data.getComment_list();
                    if (RuleUtils.isEmptyList(comment_lists)) {
                        zanwupinglunTv.setVisibility(View.VISIBLE);
                        pinglunRv.setVisibility(View.GONE);
                    } else {
                        //显示三条评论
                        if (comment_lists.size() > 3) {
                            List<Comment_list> comment_lists_temp = new ArrayList<Comment_list>();
                            for (int i = 0; i < 3; i++) {
                                comment_lists_temp.add(comment_lists.get(i));
                            }
                            allPingLunAdapter.replaceData(comment_lists_temp);
                        } else {
                            allPingLunAdapter.replaceData(comment_lists);
                        }
                        zanwupinglunTv.setVisibility(View.GONE);
                        pinglunRv.setVisibility(View.VISIBLE);
                    }
                    // An empty related list is still replaced with an empty ArrayList, so items
                    // from an earlier load do not stay on screen.
                    if (RuleUtils.isEmptyList(data.getRelation_list())) {
                        meiTuDeatailsAnLiAdapter.replaceData(new ArrayList<ListBean>());
                    } else {
                        meiTuDeatailsAnLiAdapter.replaceData(data.getRelation_list());
                    }
                }
            }

            @Override
            public void onError(FailedReason type, String error) {
                // Shows the failure text. The loading indicator is hidden in onFinish, not here.
                if (isFinishing()) return;
                showMsg("" + error);
            }

            @Override
            public void onFinish() {
                // Hides the loading indicator that initData showed at its start.
                if (isFinishing()) return;
                dismissLoading();
            }
        }, "https://api.example/api/member/GalleryInfo");

    }

    /**
     * Shows a toast. Every helper callback reports its result through this method.
     */
    private void showMsg(String msg) {
        ToastUtil.showMessage(this, msg);
    }

    /**
     * The image tap opens the picture viewer with a one-element list at index 0, and it needs a
     * loaded, non-empty image URL. The more-comments tap needs only ID, so it works before data
     * loads.
     */
    @OnClick({R.id.content_iv, R.id.more_pinglun_tv})
    public void onclick(View v) {
        switch (v.getId()) {
            case R.id.content_iv:
                if (data == null) return;
                if (TextUtils.isEmpty(data.getImgUrl())) return;
                List<String> strings = new ArrayList<String>();
                strings.add(data.getImgUrl());
                LauncherUtils.toShowPic(this, strings, 0);
                break;
            case R.id.more_pinglun_tv:
                LauncherUtils.toPingLun(this, ID, 0);
                break;
        }
    }

    /**
     * Every case here needs a loaded item, because each one reads data or its flags.
     */
    @OnClick({R.id.right_fl, R.id.share_ll, R.id.zan_ll, R.id.shoucang_ll, R.id.pinglun_ll, R.id.item_guanzhu_tv})
    public void onViewClicked(View view) {
        if (data == null) return;
        switch (view.getId()) {
            case R.id.right_fl:
            case R.id.share_ll:
                // The listener reads data.getDesc() when the user taps, not when the dialog is
                // built. Because of this, shares after a reload use the latest text even though
                // the dialog is reused.
                if (share_dialogView == null) {
                    share_dialogView = new Share_DialogView(this, new Share_DialogView.onClickLister() {
                        @Override
                        public void onClick_wx() {
                            ShareHelper.shareWX(MeiTuDetailsActivity.this, ShareHelper.MEITU, ID, data.getDesc());
                        }

                        @Override
                        public void onClick_pengyouquan() {
                            ShareHelper.sharePengyouquan(MeiTuDetailsActivity.this, ShareHelper.MEITU, ID, data.getDesc());
                        }

                        @Override
                        public void onClick_wb() {
                            ShareHelper.shareWB(MeiTuDetailsActivity.this, ShareHelper.MEITU, ID, data.getDesc());
                        }

                        @Override
                        public void onClick_qq() {
                            ShareHelper.shareQQ(MeiTuDetailsActivity.this, ShareHelper.MEITU, ID, data.getDesc());
                        }
                    }, true, true);
                }
                share_dialogView.show();
                break;
            case R.id.zan_ll:
                // Likes when is_up is "0" and unlikes otherwise. On success it shows the message
                // and reloads, so the count and icon come from the server. On failure it only
                // shows the error.
                if (data.getIs_up().equals("0")) {
                    ZanHelper.zan(this, 1, ID, new JiaoHuResultCallBack() {
                        @Override
                        public void jiaohuOK(String msg) {
                            showMsg(msg);
                            initData();
                        }

                        @Override
                        public void jiaohuFaild(String error) {
                            showMsg(error);
                        }
                    });
                } else {
                    ZanHelper.quxiaoZan(this, 1, ID, new JiaoHuResultCallBack() {
                        @Override
                        public void jiaohuOK(String msg) {
                            showMsg(msg);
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
                // Same toggle as for likes, using is_collect. On success it also posts
                // ShouCangEvent with ID and the new state, so subscribers elsewhere can update
                // their copies of this item.
                if (data.getIs_collect().equals("0")) {
                    ShouCangHelper.shoucang(this, 1, ID, "", new JiaoHuResultCallBack() {
                        @Override
                        public void jiaohuOK(String msg) {
                            showMsg(msg);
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
                    ShouCangHelper.quxiaoShouCang(this, 1, ID, "", new JiaoHuResultCallBack() {
                        @Override
                        public void jiaohuOK(String msg) {
                            showMsg(msg);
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
            case R.id.pinglun_ll:
                // Opens the reply screen for this item with -1 and 0 as its other arguments.
                LauncherUtils.toHuiDa(this, ID, -1, 0);
                break;
            case R.id.item_guanzhu_tv:
                // Follows only when is_attention is "0". If the user already follows, the tap does
                // nothing, because no unfollow call is made. The uid is cast to int for the
                // helper.
                if (data.getIs_attention().equals("0"))
                    GuanZhuHelper.guanZhuSheJiShi(MeiTuDetailsActivity.this, (int) data.getUid(), new JiaoHuResultCallBack() {
                        @Override
                        public void jiaohuOK(String msg) {
                            showMsg(msg);
                            initData();
                        }

                        @Override
                        public void jiaohuFaild(String error) {
                            showMsg(error);
                        }
                    });
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes activity results on to the Umeng share API so share flows that return through
        // onActivityResult can finish.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter; this screen makes its request directly through XHttp.
        return null;
    }

    /**
     * Left empty, because with no presenter this screen's request goes through its own callbacks
     * instead.
     */
    @Override
    public void onEmpty(Object requestCode) {

    }

    @Override
    public void onError(Object requestCode, String error) {

    }

    @Override
    public int getLayoutResId() {
        // Layout that holds every view bound above.
        return R.layout.ac_meitudetails;
    }
}
