/*
 * Shows one group-purchase record picked by an integer "ID" extra: it reads that extra, fetches
 * the record over HTTP, and fills a collapsing header, two tabbed sections of rich text and two
 * comment lists. `initVariable` has to set `ID` before `initView` builds the adapters and before
 * `initData` sends the request, because all three read it. The response handler stores the record
 * in `tuanGouDetailsData`, which the share button later reads for the title. `onViewClicked`
 * switches between the xiangqing and guize sections, and `add_btn` passes the same `ID` on to
 * `YuYueGongChangZhiZhuangActivity`.
 */
package com.example.administrator.myapplication.ui.main.tuangou;

import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.myapplication.R;
import com.example.administrator.myapplication.jiaohuServices.ShareHelper;
import com.example.administrator.myapplication.ui.allpinglun.adapter.AllPingLunAdapter;
import com.example.administrator.myapplication.ui.main.gongchangzhizhuang.yuyuegongchangzhizhuang.YuYueGongChangZhiZhuangActivity;
import com.example.administrator.myapplication.ui.main.tuangou.tuangoudetails.bean.TuanGouDetailsData;
import com.example.administrator.myapplication.ui.main.tuangou.tuangoudetails.bean.TuanGouDetailsResponse;
import com.example.administrator.myapplication.view.Share_DialogView;
import com.gyf.immersionbar.ImmersionBar;
import com.privarex.library.base.http.FailedReason;
import com.privarex.library.base.http.RequestCallBack;
import com.privarex.library.base.http.XHttp;
import com.privarex.library.base.mvp.BaseActivity;
import com.privarex.library.base.mvp.BasePresenter;
import com.privarex.library.base.utils.CL;
import com.privarex.library.base.utils.GlideTools;
import com.privarex.library.base.utils.Launcher;
import com.privarex.library.base.utils.RuleUtils;
import com.zzhoujay.richtext.ImageHolder;
import com.zzhoujay.richtext.RichText;

import java.util.ArrayList;

import org.xutils.http.RequestParams;

public class TuanGouDetailsActivity extends BaseActivity {
    /**
     * Log tag used when `initData` logs the requested `ID`.
     */
    private String TAG = TuanGouDetailsActivity.class.getSimpleName();

    @BindView(R.id.app_bar)
    AppBarLayout app_bar;
    @BindView(R.id.top_iv)
    ImageView topIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.pinpai_tv)
    TextView pinpaiTv;
    @BindView(R.id.item_dateline_tv)
    TextView itemDatelineTv;
    @BindView(R.id.item_group_count_tv)
    TextView itemGroupCountTv;
    @BindView(R.id.add_btn)
    Button addBtn;
    @BindView(R.id.xiangqing_tv)
    TextView xiangqingTv;
    @BindView(R.id.xiangqing_postion_tv)
    TextView xiangqingPostionTv;
    @BindView(R.id.xiangqing_rl)
    RelativeLayout xiangqingRl;
    @BindView(R.id.guize_tv)
    TextView guizeTv;
    @BindView(R.id.guize_postion_tv)
    TextView guizePostionTv;
    @BindView(R.id.guize_rl)
    RelativeLayout guizeRl;
    @BindView(R.id.xiangqing_content_tv)
    TextView xiangqing_content_tv;//内容
    @BindView(R.id.xiangqing_pinglun_rv)
    RecyclerView xiangqingPinglunRv;//评论列表
    @BindView(R.id.xiangqing_zanwupinglun_tv)
    TextView xiangqingZanwupinglunTv;
    @BindView(R.id.more_xiangqing_pinglun_tv)
    TextView moreXiangqingPinglunTv;
    @BindView(R.id.xiangqing_ll)
    LinearLayout xiangqingLl;
    @BindView(R.id.guize_content_tv)
    TextView guize_content_tv;//内容
    @BindView(R.id.guize_pinglun_rv)
    RecyclerView guizePinglunRv;//评论列表
    @BindView(R.id.guize_zanwupinglun_tv)
    TextView guizeZanwupinglunTv;
    @BindView(R.id.more_guize_pinglun_tv)
    TextView moreGuizePinglunTv;
    @BindView(R.id.guize_ll)
    LinearLayout guizeLl;
    @BindView(R.id.right_fl)
    FrameLayout right_fl;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**分享*/
    Share_DialogView share_dialogView;

    /**
     * Read from the "ID" extra; if no extras arrive it keeps the int default of 0, and that 0 is
     * then sent as the request id, given to the adapters and used for sharing.
     */
    int ID;
    /**
     * Both adapters are built with the same arguments and later receive the same comment list, so
     * the two tabs show identical comments.
     */
    AllPingLunAdapter xiangqing_pingLunAdapter;
    AllPingLunAdapter guize__pingLunAdapter;

    /**
     * Null until a response with status 1 arrives; the share button ignores clicks while it is
     * null.
     */
    TuanGouDetailsData tuanGouDetailsData;//分享数据


    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();

        // Binds the immersion bar to the toolbar so the toolbar is laid out relative to the status
        // bar of this window.
        ImmersionBar.with(this)
                .titleBar(toolbar)
                .init();

    }

    @Override
    public void initVariable() {

        if (getIntent()!=null){

            // `getExtras()` may return null when the starting intent carried no extras, hence the
            // second null check.
            Bundle  intent = getIntent().getExtras();
            if (intent!=null){

                ID=intent.getInt("ID");
            }
        }
    }

    @Override
    public void initView() {

        setSupportActionBar(toolbar);
        // The base activity's own top bar is hidden because the toolbar above takes its place as
        // the action bar.
        mTopBar.setVisibility(View.GONE);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        xiangqing_pingLunAdapter=new AllPingLunAdapter(5,ID);
        xiangqingPinglunRv.setLayoutManager(new LinearLayoutManager(getContext()));
        xiangqingPinglunRv.setAdapter(xiangqing_pingLunAdapter);

        guize__pingLunAdapter=new AllPingLunAdapter(5,ID);
        guizePinglunRv.setLayoutManager(new LinearLayoutManager(getContext()));
        guizePinglunRv.setAdapter(guize__pingLunAdapter);

        // The guize section starts hidden, so the xiangqing tab is the one shown first, matching
        // the colours that `onViewClicked` gives that tab.
        guizeLl.setVisibility(View.GONE);

        // Sets the RichText cache directory before `initData` can render any HTML with
        // `RichText.from`.
        RichText.initCacheDir(this);

        right_fl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (tuanGouDetailsData==null){
                    return;
                }

                 // The dialog is created on the first click only and reused afterwards; its
                 // callbacks read `tuanGouDetailsData.getTitle()` at click time, so they use the
                 // data held at that moment.
                 if (share_dialogView==null){
                     share_dialogView = new Share_DialogView(TuanGouDetailsActivity.this, new Share_DialogView.onClickLister() {
                         @Override
                         public void onClick_wx() {
                             ShareHelper.shareWX(TuanGouDetailsActivity.this,ShareHelper.TUANGOUD,ID,tuanGouDetailsData.getTitle());
                         }

                         @Override
                         public void onClick_pengyouquan() {
                             ShareHelper.sharePengyouquan(TuanGouDetailsActivity.this,ShareHelper.TUANGOUD,ID,tuanGouDetailsData.getTitle());

                         }

                         @Override
                         public void onClick_wb() {
                             ShareHelper.shareWB(TuanGouDetailsActivity.this,ShareHelper.TUANGOUD,ID,tuanGouDetailsData.getTitle());
                         }

                         @Override
                         public void onClick_qq() {
                             ShareHelper.shareQQ(TuanGouDetailsActivity.this,ShareHelper.TUANGOUD,ID,tuanGouDetailsData.getTitle());
                         }
                     },true,true);

                 }
                share_dialogView.show();

            }
        });


        app_bar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The bar is fully collapsed when the absolute offset equals the total scroll
                // range: with a range of 300, an offset of -300 shows the title and -150 clears
                // it.
                if (Math.abs(verticalOffset) ==appBarLayout.getTotalScrollRange()){
                    toolbar.setTitle("团购详情");
                }else {
                    toolbar.setTitle("");
                }
            }
        });
    }

    @Override
    public void initData() {

        RequestParams params=new RequestParams("https://api.example/api/member/groupPurchaseDetail");
        // The server looks up the record by this `id` parameter.
        params.addParameter("id",ID);

        CL.e(TAG,"ID==="+ID);

        XHttp.get(params, TuanGouDetailsResponse.class, new RequestCallBack<TuanGouDetailsResponse>() {
            @Override
            public void onSuccess(TuanGouDetailsResponse result) {

                // The response can arrive after the user has left the screen; in that case the
                // views are not touched.
                if (isFinishing()){
                    return;
                }

                // Only status 1 is handled; any other status, or a null data object, leaves the
                // views as the layout defined them.
                if (result.status==1){

                    tuanGouDetailsData=result.getData();
                    if (tuanGouDetailsData!=null){

                        GlideTools.loadImg(topIv.getContext(),tuanGouDetailsData.getImg(),topIv);
                        titleTv.setText(tuanGouDetailsData.getTitle()+"");
                        pinpaiTv.setText("商品品牌: "+tuanGouDetailsData.getProduct_brand());
                        itemDatelineTv.setText(tuanGouDetailsData.getDateline()+"发布");
                        itemGroupCountTv.setText(tuanGouDetailsData.getGroup_count()+"人报名参加");

                        String content=tuanGouDetailsData.getDetail();
                        // Empty or null detail text skips rendering, so the content view keeps its
                        // layout text.
                        if (!TextUtils.isEmpty(content)){

                            // `bind(this)` registers the render with this activity, so
                            // `RichText.clear(this)` in `onDestroy` can release it.
                            RichText.from(content)
                                    .bind(TuanGouDetailsActivity.this)
                                    .showBorder(false)
                                    .size(ImageHolder.MATCH_PARENT, ImageHolder.WRAP_CONTENT)
                                    .scaleType(ImageHolder.ScaleType.center)
                                    .into(xiangqing_content_tv);
                        }

                        String rule=tuanGouDetailsData.getRule();
                        if (!TextUtils.isEmpty(rule)){

                            RichText.from(rule)
                                    .bind(TuanGouDetailsActivity.this)
                                    .showBorder(false)
                                    .size(ImageHolder.MATCH_PARENT, ImageHolder.WRAP_CONTENT)
                                    .scaleType(ImageHolder.ScaleType.center)
                                    .into(guize_content_tv);

                        }

                        // When `RuleUtils` reports the list empty, both tabs show their
                        // placeholder text instead of the list.
                        if (RuleUtils.isEmptyList(tuanGouDetailsData.getComment_list())){
                            xiangqingZanwupinglunTv.setVisibility(View.VISIBLE);
                            xiangqingPinglunRv.setVisibility(View.GONE);

                            guizeZanwupinglunTv.setVisibility(View.VISIBLE);
                            guizePinglunRv.setVisibility(View.GONE);
                        }else {

                            // Lists of more than three comments are cut to their first three. For
                            // example, with 5 comments, indices 0 to 2 are copied; a list of three
                            // or fewer is passed on whole.
                            if (tuanGouDetailsData.getComment_list().size()>3){

                                ArrayList datas=new ArrayList();


                                for (int i=0 ;i<3 ;i++){

                                    datas.add(tuanGouDetailsData.getComment_list().get(i));
                                }

                                // The same list object goes to both adapters.
                                xiangqing_pingLunAdapter.replaceData(datas);
                                guize__pingLunAdapter.replaceData(datas);
                            }else {
                                xiangqing_pingLunAdapter.replaceData(tuanGouDetailsData.getComment_list());
                                guize__pingLunAdapter.replaceData(tuanGouDetailsData.getComment_list());
                            }

                            xiangqingZanwupinglunTv.setVisibility(View.GONE);
                            xiangqingPinglunRv.setVisibility(View.VISIBLE);

                            guizeZanwupinglunTv.setVisibility(View.GONE);
                            guizePinglunRv.setVisibility(View.VISIBLE);

                        }

                    }
                }
            }

            // Request failures and completion change nothing, so the screen keeps whatever it
            // showed before.
            @Override
            public void onError(FailedReason failedReason, String errorMsg) {

            }

            @Override
            public void onFinish() {

            }
        }, "https://api.example/api/member/groupPurchaseDetail");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Pairs with the `bind` calls in `initData` to drop RichText work tied to this activity.
        RichText.clear(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.ac_tuangoudetails;
    }

    @Override
    public void onError(Object id, String msg) {

    }

    @Override
    public void onEmpty(Object id) {

    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used; all loading happens directly in `initData`.
        return null;
    }


    @OnClick({R.id.add_btn, R.id.xiangqing_rl, R.id.guize_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Passes the record `ID` and a fixed title to the sign-up activity through a bundle.
            case R.id.add_btn:

                Bundle bundle=new Bundle();
                bundle.putInt("ID",ID);
                bundle.putString("TITLE","报名提交信息");
                Launcher.openActivity(this,YuYueGongChangZhiZhuangActivity.class,bundle);

                break;
            case R.id.xiangqing_rl://详情

                // The selected tab gets green text and a green position bar. The other tab gets
                // grey text and a transparent bar, and only the selected section's layout stays
                // visible.
                xiangqingTv.setTextColor(getResources().getColor(R.color.green));
                xiangqingPostionTv.setBackgroundColor(getResources().getColor(R.color.green));
                guizeTv.setTextColor(Color.parseColor("#9C9C9C"));
                guizePostionTv.setBackgroundColor(getResources().getColor(R.color.transparent));

                xiangqingLl.setVisibility(View.VISIBLE);
                guizeLl.setVisibility(View.GONE);

                break;
            case R.id.guize_rl://规则

                // Mirror of the xiangqing case, with the roles of the two tabs swapped.
                guizeTv.setTextColor(getResources().getColor(R.color.green));
                guizePostionTv.setBackgroundColor(getResources().getColor(R.color.green));
                xiangqingTv.setTextColor(Color.parseColor("#9C9C9C"));
                xiangqingPostionTv.setBackgroundColor(getResources().getColor(R.color.transparent));

                xiangqingLl.setVisibility(View.GONE);
                guizeLl.setVisibility(View.VISIBLE);
                break;
        }
    }
}
