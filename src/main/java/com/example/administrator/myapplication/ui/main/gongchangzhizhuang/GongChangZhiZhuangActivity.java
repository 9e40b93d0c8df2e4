/*
 * shows one content item whose kind is picked by the TITLE extra: the presenter loads it, and
 * showData renders the cover image, title, HTML body and at most three comments. The title steers
 * most branches, either by exact match with the gongchangzhizhuang string resource (button label,
 * share kind) or by containing 设计优势 (whether 20 or 2 goes with the item id to the comment screens
 * and the adapter). data stays null and id stays -1 until a load succeeds, and the comment, reply,
 * booking and share handlers return early while these are unset. A PingLunEvent from the event bus
 * reruns initData to reload the comments.
 */
package com.example.administrator.myapplication.ui.main.gongchangzhizhuang;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.myapplication.R;
import com.example.administrator.myapplication.event.PingLunEvent;
import com.example.administrator.myapplication.jiaohuServices.ShareHelper;
import com.example.administrator.myapplication.ui.allpinglun.adapter.AllPingLunAdapter;
import com.example.administrator.myapplication.ui.main.gongchangzhizhuang.bean.Data;
import com.example.administrator.myapplication.ui.main.gongchangzhizhuang.contract.GongChangZhiZhuangContract;
import com.example.administrator.myapplication.ui.main.gongchangzhizhuang.yuyuegongchangzhizhuang.YuYueGongChangZhiZhuangActivity;
import com.example.administrator.myapplication.utils.LauncherUtils;
import com.example.administrator.myapplication.view.Share_DialogView;
import com.gyf.immersionbar.ImmersionBar;
import com.umeng.socialize.UMShareAPI;
import com.privarex.library.base.bean.Event;
import com.privarex.library.base.mvp.BaseActivity;
import com.privarex.library.base.utils.GlideTools;
import com.privarex.library.base.utils.Launcher;
import com.privarex.library.base.utils.RuleUtils;
import com.privarex.library.base.utils.ToastUtil;
import com.zzhoujay.richtext.RichText;

import java.util.ArrayList;
import java.util.List;

public class GongChangZhiZhuangActivity extends BaseActivity<GongChangZhiZhuangPresenter> implements GongChangZhiZhuangContract.View {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.content_tv)
    TextView content_tv;
    @BindView(R.id.wx_ll)
    LinearLayout wxLl;
    @BindView(R.id.pengyouquan_ll)
    LinearLayout pengyouquanLl;
    @BindView(R.id.weibo_ll)
    LinearLayout weiboLl;
    @BindView(R.id.qq_ll)
    LinearLayout qqLl;
    @BindView(R.id.pinglun_rv)
    RecyclerView pinglunRv;
    @BindView(R.id.zanwupinglun_tv)
    TextView zanwupinglunTv;
    @BindView(R.id.morepinglun_tv)
    TextView morepinglunTv;
    @BindView(R.id.commit_btn)
    Button commitBtn;
    @BindView(R.id.top_iv)
    ImageView topIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.center_ll)
    LinearLayout center_ll;
    @BindView(R.id.nodata_fl)
    FrameLayout nodata_fl;
    /**
     * set once from the TITLE extra in initVariable and compared directly in initView, the click
     * handlers and showData, so it must be present before initView runs.
     */
    String title;
    Share_DialogView share_dialogView;
    /**
     * -1 means nothing has been loaded yet, and commit_btn refuses to book while it holds -1.
     * showData overwrites it only for a non-null result, so a later null result leaves the
     * previous id here while data becomes null.
     */
    int id = -1;
    /**
     * last value handed to showData. It is null before the first load and after a null result, and
     * the more-comments, add and share handlers check it before using getId or getTitle.
     */
    Data data;

    @Override
    protected GongChangZhiZhuangPresenter createPresenter() {
        return new GongChangZhiZhuangPresenter();
    }

    @Override
    public void onEventBus(Event event) {
        super.onEventBus(event);
        if (event == null) {
            return;
        }
        if (event instanceof PingLunEvent) {
            initData();
        }
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // top_view receives the status bar inset. The status bar uses dark text and the navigation
        // bar is white with dark icons, the 0.2f being the darkening used where dark icons cannot
        // be applied.
        ImmersionBar.with(this)
                .statusBarView(R.id.top_view)
                .navigationBarColorInt(Color.WHITE)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarDarkIcon(true, 0.2f)
                .init();
    }

    @Override
    public void initVariable() {
        // getExtras can be null when the activity is started without extras, in which case title
        // stays null.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            title = bundle.getString("TITLE");
        }
    }

    @Override
    public void initView() {
        toolbar.setTitle(title);
        setSupportActionBar(toolbar);
        // the toolbar replaces the base class's mTopBar, which is hidden so two bars are not
        // shown.
        mTopBar.setVisibility(View.GONE);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // exact equality here: the resource title gets "预约" plus that same string, and any other
        // title, including a 设计优势 one, gets "预约设计". commit_btn repeats the same choice for the
        // booking screen's TITLE.
        if (title.equals(getResources().getString(R.string.gongchangzhizhuang))) {
            commitBtn.setText("预约" + getResources().getString(R.string.gongchangzhizhuang));
        } else {
            commitBtn.setText("预约设计");
        }
        pinglunRv.setLayoutManager(new LinearLayoutManager(this));
        // the RichText cache directory is set up here, before showData calls RichText.fromHtml.
        RichText.initCacheDir(this);
    }

    @Override
    public void initData() {
        // also called from onEventBus, and each call starts a new request whose result arrives in
        // showData or onError.
        presenter.getData(title);
    }

    @OnClick({R.id.wx_ll, R.id.pengyouquan_ll, R.id.weibo_ll, R.id.qq_ll, R.id.morepinglun_tv, R.id.commit_btn, R.id.add_rl, R.id.right_fl})
    public void onViewClicked(View view) {
        // right_fl is listed in the annotation but has no case, so it falls to default here, and
        // the share dialog is opened by the no-arg onViewClicked.
        switch (view.getId()) {
            case R.id.wx_ll:
                break;
            case R.id.pengyouquan_ll:
                break;
            case R.id.weibo_ll:
                break;
            case R.id.qq_ll:
                break;
            case R.id.morepinglun_tv:
                if (data == null) {
                    return;
                }
                // substring test: a title such as "设计优势" passes 20 with the item id, and every
                // other title passes 2. add_rl and the comment adapter in showData use the same
                // split.
                if (title.contains("设计优势")) {
                    LauncherUtils.toPingLun(this, data.getId(), 20);
                } else {
                    LauncherUtils.toPingLun(this, data.getId(), 2);
                }
                break;
            case R.id.commit_btn:
                // guards against booking before a load has succeeded, because the booking screen
                // needs a real item id in its ID extra.
                if (id == -1) {
                    showMessage("无数据 无法预约");
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putInt("ID", id);
                if (title.equals(getResources().getString(R.string.gongchangzhizhuang))) {
                    bundle.putString("TITLE", "预约" + getResources().getString(R.string.gongchangzhizhuang));
                } else {
                    bundle.putString("TITLE", "预约设计");
                }
                Launcher.openActivity(this, YuYueGongChangZhiZhuangActivity.class, bundle);
                break;
            case R.id.add_rl:
                if (data == null) {
                    return;
                }
                if (title.contains("设计优势")) {
                    // the reply screen gets the item id, -1 as its second id, and the same 20 or 2
                    // choice as the comment list.
                    LauncherUtils.toHuiDa(this, data.getId(), -1, 20);
                } else {
                    LauncherUtils.toHuiDa(this, data.getId(), -1, 2);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onError(Object identify, String msg) {
        // a failed reload leaves content that is already shown in place, and the no-data
        // placeholder appears only when nothing has been loaded.
        if (data == null) {
            nodata_fl.setVisibility(View.VISIBLE);
        }
        showMessage(msg);
    }

    @Override
    public void onEmpty(Object identify) {

    }

    @Override
    public void showData(Data data_) {
        // data is assigned before the null check, so a null result also clears the stored item and
        // makes the click guards return early again.
        data = data_;
        if (data == null) {
            nodata_fl.setVisibility(View.VISIBLE);
            return;
        }
        nodata_fl.setVisibility(View.GONE);
        id = data.getId();
        GlideTools.loadImg(topIv.getContext(), data.getCover_img(), topIv);
        titleTv.setText("" + data.getTitle());
        // an empty gallery skips rendering, so content_tv keeps whatever text it already had.
        if (!TextUtils.isEmpty(data.getGallery())) {
            RichText.fromHtml(data.getGallery()).into(content_tv);
        }
        List commentLists = data.getComment_list();
        // an empty or missing comment list shows the zanwupinglun text in place of the
        // RecyclerView, and the two views are always toggled as a pair.
        if (RuleUtils.isEmptyList(commentLists)) {
            zanwupinglunTv.setVisibility(View.VISIBLE);
            pinglunRv.setVisibility(View.GONE);
        } else {
            if (title.contains("设计优势")) {
                // a new adapter is built on every non-empty result, carrying the same 20 or 2
                // choice and the current id.
                allPingLunAdapter = new AllPingLunAdapter(20, id);
                pinglunRv.setAdapter(allPingLunAdapter);
            } else {
                allPingLunAdapter = new AllPingLunAdapter(2, id);
                pinglunRv.setAdapter(allPingLunAdapter);
            }
            // only the first three comments are shown here
            if (commentLists.size() > 3) {
                // for example, a list of 5 comments copies indices 0, 1 and 2 into a new list,
                // while a list of exactly 3 goes to replaceData as it is.
                List commentLists1 = new ArrayList<>();
                for (int i = 0; i < 3; i++) {
                    commentLists1.add(commentLists.get(i));
                }
                allPingLunAdapter.replaceData(commentLists1);
            } else {
                allPingLunAdapter.replaceData(commentLists);
            }
            zanwupinglunTv.setVisibility(View.GONE);
            pinglunRv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * replaced on each showData call that has comments, and left as it was when the list is empty.
     */
    AllPingLunAdapter allPingLunAdapter;

    @Override
    public void showMessage(String message) {
        ToastUtil.showMessage(this, message);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.ac_gongchangzhizhuang;
    }

    @Override
    protected boolean regEvent() {
        return true;
    }

    /**
     * reached through the right_fl binding after the switch-based overload has already run.
     */
    @OnClick(R.id.right_fl)
    public void onViewClicked() {
        if (data == null) {
            return;
        }
        // the dialog is built once and reused. Its listener reads title, id and data when clicked,
        // so a reload is reflected without rebuilding the dialog.
        if (share_dialogView == null) {
            share_dialogView = new Share_DialogView(this, new Share_DialogView.onClickLister() {
                @Override
                public void onClick_wx() {
                    // an exact match with the gongchangzhizhuang resource shares as
                    // GONGCHANGZHIZHUANG, and any other title shares as SHEJIYOUSHI. The other
                    // three platforms repeat this split.
                    if (title.equals(getResources().getString(R.string.gongchangzhizhuang))) {
                        ShareHelper.shareWX(GongChangZhiZhuangActivity.this, ShareHelper.GONGCHANGZHIZHUANG,
                                id, data.getTitle());
                    } else {
                        ShareHelper.shareWX(GongChangZhiZhuangActivity.this, ShareHelper.SHEJIYOUSHI,
                                id, data.getTitle());
                    }
                }

                @Override
                public void onClick_pengyouquan() {
                    if (title.equals(getResources().getString(R.string.gongchangzhizhuang))) {
                        ShareHelper.sharePengyouquan(GongChangZhiZhuangActivity.this, ShareHelper.GONGCHANGZHIZHUANG,
                                id, data.getTitle());
                    } else {
                        ShareHelper.sharePengyouquan(GongChangZhiZhuangActivity.this, ShareHelper.SHEJIYOUSHI,
                                id, data.getTitle());
                    }
                }

                @Override
                public void onClick_wb() {
                    if (title.equals(getResources().getString(R.string.gongchangzhizhuang))) {
                        ShareHelper.shareWB(GongChangZhiZhuangActivity.this, ShareHelper.GONGCHANGZHIZHUANG,
                                id, data.getTitle());
                    } else {
                        ShareHelper.shareWB(GongChangZhiZhuangActivity.this, ShareHelper.SHEJIYOUSHI,
                                id, data.getTitle());
                    }
                }

                @Override
                public void onClick_qq() {
                    if (title.equals(getResources().getString(R.string.gongchangzhizhuang))) {
                        ShareHelper.shareQQ(GongChangZhiZhuangActivity.this, ShareHelper.GONGCHANGZHIZHUANG,
                                id, data.getTitle());
                    } else {
                        ShareHelper.shareQQ(GongChangZhiZhuangActivity.this, ShareHelper.SHEJIYOUSHI,
                                id, data.getTitle());
                    }
                }
            }, true, true);
        }
        share_dialogView.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // forward the result to the share SDK
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
