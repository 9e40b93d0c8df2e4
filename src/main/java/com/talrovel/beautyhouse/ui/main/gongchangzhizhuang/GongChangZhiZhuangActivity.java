/*
 * Detail screen for one of two content pages, chosen by the TITLE extra. The title picks the
 * endpoint in the presenter, the booking button text, the comment type code and the share
 * category. initData asks the presenter to load the page. The presenter then calls showData, which
 * fills the header image, title, rich-text body and up to three comments, and stores data and id.
 * The booking button, comment links and share actions all read that stored state, and each does
 * nothing or shows a message while no data has loaded. A PingLunEvent reloads the whole page.
 */
package com.talrovel.beautyhouse.ui.main.gongchangzhizhuang;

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

import com.gyf.immersionbar.ImmersionBar;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.event.PingLunEvent;
import com.talrovel.beautyhouse.jiaohuServices.ShareHelper;
import com.talrovel.beautyhouse.ui.allpinglun.adapter.AllPingLunAdapter;
import com.talrovel.beautyhouse.ui.allpinglun.bean.Comment_list;
import com.talrovel.beautyhouse.ui.main.gongchangzhizhuang.bean.Data;
import com.talrovel.beautyhouse.ui.main.gongchangzhizhuang.contract.GongChangZhiZhuangContract;
import com.talrovel.beautyhouse.ui.main.gongchangzhizhuang.yuyuegongchangzhizhuang.YuYueGongChangZhiZhuangActivity;
import com.talrovel.beautyhouse.utils.LauncherUtils;
import com.talrovel.beautyhouse.view.Share_DialogView;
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

    @BindView(R.id.weibo_ll)
    LinearLayout weiboLl;
    @BindView(R.id.pengyouquan_ll)
    LinearLayout pengyouquanLl;
    @BindView(R.id.wx_ll)
    LinearLayout wxLl;
    @BindView(R.id.qq_ll)
    LinearLayout qqLl;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.top_iv)
    ImageView topIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.center_ll)
    LinearLayout center_ll;
    @BindView(R.id.content_tv)
    TextView content_tv;
    @BindView(R.id.commit_btn)
    Button commitBtn;
    @BindView(R.id.pinglun_rv)
    RecyclerView pinglunRv;
    @BindView(R.id.zanwupinglun_tv)
    TextView zanwupinglunTv;
    @BindView(R.id.morepinglun_tv)
    TextView morepinglunTv;
    @BindView(R.id.nodata_fl)
    FrameLayout nodata_fl;

    /**
     * Built once on the first share request and then reused; its callbacks read the data and id
     * fields as they are at click time.
     */
    Share_DialogView share_dialogView;
    /**
     * Null until showData receives a non-null result; click handlers and onError test it to know
     * whether content exists.
     */
    Data data;
    /**
     * Stays -1 until data loads; the booking button refuses to proceed while it is -1.
     */
    int id = -1;
    /**
     * Rebuilt on every showData that has comments, with the type code and id of the current data.
     */
    AllPingLunAdapter allPingLunAdapter;
    /**
     * Read from the TITLE extra in initVariable and used by initView, initData, the click handlers
     * and the share callbacks.
     */
    String title;
    @Override
    protected GongChangZhiZhuangPresenter createPresenter() {
        return new GongChangZhiZhuangPresenter();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.ac_gongchangzhizhuang;
    }

    @Override
    protected boolean regEvent() {
        return true;
    }

    @Override
    public void onEventBus(Event event) {
        super.onEventBus(event);
        if (event==null)return;
        // A comment event triggers a full reload, so the comment preview below shows the new
        // entry.
        if (event instanceof PingLunEvent){
            initData();
        }
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // top_view is sized to the status bar; icons are dark on a white navigation bar.
        ImmersionBar.with(this).statusBarView(R.id.top_view)
                .navigationBarColorInt(Color.WHITE)
                .statusBarDarkFont(true, 0.2f).navigationBarDarkIcon(true, 0.2f).init();
    }


    @Override
    public void initVariable() {
        // Without extras, title stays null.
        Bundle bundle = getIntent().getExtras();
        if (bundle !=null){
            title=bundle.getString("TITLE");
        }
    }

    @Override
    public void initView() {
        toolbar.setTitle(title);
        setSupportActionBar(toolbar);
        mTopBar.setVisibility(View.GONE);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GongChangZhiZhuangActivity.this.finish();
            }
        });
        // Book label for the page whose title matches the gongchangzhizhuang string resource,
        // otherwise the design booking label.
        if (title.equals(getResources().getString(R.string.gongchangzhizhuang))){
            commitBtn.setText("预约"+getResources().getString(R.string.gongchangzhizhuang));
        }else {
            commitBtn.setText("预约设计");
        }

        pinglunRv.setLayoutManager(new LinearLayoutManager(this));
        // RichText needs its cache directory set before showData renders the HTML body.
        RichText.initCacheDir(this);

    }

    @Override
    public void initData() {
        // The presenter selects the endpoint from the title and reports back through showData or
        // onError.
        presenter.getData(title);
    }

    @Override
    public void onEmpty(Object tag) {

    }

    @Override
    public void onError(Object tag, String errorMsg) {
        // Shows the no-data frame only if nothing loaded before; a failed reload keeps the earlier
        // content and just shows the message.
        if (data==null){
            nodata_fl.setVisibility(View.VISIBLE);
        }
        showMessage(errorMsg);
    }

    /**
     * right_fl is also bound to the no-argument onViewClicked, which opens the share dialog.
     * The page's own share buttons carry the dialog's ids, so the dialog's handler shares for them.
     */
    @OnClick({R.id.weibo_ll, R.id.pengyouquan_ll, R.id.wx_ll, R.id.qq_ll, R.id.add_rl,R.id.commit_btn,R.id.morepinglun_tv,R.id.right_fl})
    public void onViewClicked(View view) {
        // right_fl has no case here, so this method ignores it and the no-argument overload
        // handles it.
        switch (view.getId()) {
            case R.id.commit_btn:
                // Blocks booking until showData has set a real id.
                if (id==-1){
                    showMessage("无数据 无法预约");
                    return;
                }
                Bundle bundle=new Bundle();
                bundle.putInt("ID",id);
                // The booking screen gets the loaded id and a title that follows the same rule as
                // the button text.
                if (title.equals(getResources().getString(R.string.gongchangzhizhuang))){
                    bundle.putString("TITLE","预约"+getResources().getString(R.string.gongchangzhizhuang));
                }else {
                    bundle.putString("TITLE","预约设计");
                }
                Launcher.openActivity(this, YuYueGongChangZhiZhuangActivity.class,bundle);
                break;
            case R.id.morepinglun_tv:
                if (data==null)return;
                // Titles containing the design phrase use comment type code 20 and others use 2,
                // the same codes given to AllPingLunAdapter in showData.
                if (title.contains("设计优势")){
                    LauncherUtils.toPingLun(this,data.getId(),20);
                }else {
                    LauncherUtils.toPingLun(this,data.getId(),2);
                }

                break;
            case R.id.add_rl:
                if (data==null)return;
                // Opens the reply screen with -1 as the third argument and the same 20-or-2 type
                // code rule as above.
                if (title.contains("设计优势")){
                    LauncherUtils.toHuiDa(this,data.getId(),-1,20);
                }else {
                    LauncherUtils.toHuiDa(this,data.getId(),-1,2);
                }

                break;
            case R.id.weibo_ll:
            case R.id.pengyouquan_ll:
            case R.id.wx_ll:
            case R.id.qq_ll:
                // Makes sure the dialog exists and is shown before passing the click on to it.
                if (data==null)return;
                onViewClicked();
                share_dialogView.onClick(view);
                break;
        }
    }

    @Override
    public void showData(Data data) {

        // Stored before the null check, so a null result also clears earlier data and onError
        // later shows the no-data frame.
        this.data = data;
        if (data==null){
            nodata_fl.setVisibility(View.VISIBLE);
        }else {
            nodata_fl.setVisibility(View.GONE);
            id = data.getId();
            GlideTools.loadImg(topIv.getContext(), data.getCover_img(), topIv);
            titleTv.setText("" + data.getTitle());
            // The gallery field is HTML rendered into content_tv; if it is empty, the text view
            // keeps what it had.
            if (!TextUtils.isEmpty(data.getGallery())) {
                RichText.fromHtml(data.getGallery()).into(content_tv);
            }
            List<Comment_list> lists = data.getComment_list();
            // An empty or missing list shows the "no comments" text instead of the list.
            if (RuleUtils.isEmptyList(lists)) {
                zanwupinglunTv.setVisibility(View.VISIBLE);
                pinglunRv.setVisibility(View.GONE);
            } else {
                if (title.contains("设计优势")){
                 allPingLunAdapter = new AllPingLunAdapter(20, id);
                }else {
                     allPingLunAdapter = new AllPingLunAdapter(2, id);
                }
                pinglunRv.setAdapter(allPingLunAdapter);
                // Only a preview of at most three comments is shown; for example, 5 comments show
                // indices 0 to 2, and 2 comments show both.
                if (lists.size() > 3) {
                    List<Comment_list> l_lits = new ArrayList<>();
                    for (int i = 0; i < 3; i++) {
                        l_lits.add(lists.get(i));
                    }
                    allPingLunAdapter.replaceData(l_lits);
                } else {
                    allPingLunAdapter.replaceData(lists);
                }
                zanwupinglunTv.setVisibility(View.GONE);
                pinglunRv.setVisibility(View.VISIBLE);
            }
        }


    }

    @Override
    public void showMessage(String msg) {
        ToastUtil.showMessage(this, msg);
    }

    @OnClick(R.id.right_fl)
    public void onViewClicked() {
        if (data==null)return;

        // Lazily created and kept, so repeated taps reuse one dialog.
        if (share_dialogView == null) {
            share_dialogView = new Share_DialogView(this, new Share_DialogView.onClickLister() {
                @Override
                public void onClick_wx() {
                    // Each callback picks the share category by the same title-versus-resource
                    // test used for the booking label, and passes the loaded id and title.
                    if (title.equals(getResources().getString(R.string.gongchangzhizhuang))){
                        ShareHelper.shareWX(GongChangZhiZhuangActivity.this, ShareHelper.GONGCHANGZHIZHUANG,id,data.getTitle());
                    }else {
                        ShareHelper.shareWX(GongChangZhiZhuangActivity.this, ShareHelper.SHEJIYOUSHI,id,data.getTitle());
                    }

                }

                @Override
                public void onClick_pengyouquan() {
                    if (title.equals(getResources().getString(R.string.gongchangzhizhuang))){
                        ShareHelper.sharePengyouquan(GongChangZhiZhuangActivity.this, ShareHelper.GONGCHANGZHIZHUANG,id,data.getTitle());
                    }else {
                        ShareHelper.sharePengyouquan(GongChangZhiZhuangActivity.this, ShareHelper.SHEJIYOUSHI,id,data.getTitle());
                    }

                }

                @Override
                public void onClick_wb() {
                    if (title.equals(getResources().getString(R.string.gongchangzhizhuang))){
                        ShareHelper.shareWB(GongChangZhiZhuangActivity.this, ShareHelper.GONGCHANGZHIZHUANG,id,data.getTitle());
                    }else {
                        ShareHelper.shareWB(GongChangZhiZhuangActivity.this, ShareHelper.SHEJIYOUSHI,id,data.getTitle());
                    }

                }

                @Override
                public void onClick_qq() {
                    if (title.equals(getResources().getString(R.string.gongchangzhizhuang))){
                        ShareHelper.shareQQ(GongChangZhiZhuangActivity.this, ShareHelper.GONGCHANGZHIZHUANG,id,data.getTitle());
                    }else {
                        ShareHelper.shareQQ(GongChangZhiZhuangActivity.this, ShareHelper.SHEJIYOUSHI,id,data.getTitle());
                    }

                }

            }, true, true);
        }
        // Shown each time, whether the dialog was just created or reused.
        share_dialogView.show();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to the share SDK so it can finish share flows started from the
        // dialog.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
