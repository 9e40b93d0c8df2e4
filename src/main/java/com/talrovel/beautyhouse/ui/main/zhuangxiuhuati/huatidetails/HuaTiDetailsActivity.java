/*
 * Topic detail screen. The topic id comes from the launching intent's "ID" extra, the presenter
 * fetches the topic sorted by hot or by date, and loadData fills the header, the follow label, up
 * to six images and the answer list. The sort, follow, write-answer, invite and share buttons do
 * nothing until a topic has been loaded. Follow, write-answer and invite first send a logged-out
 * user to login. Comment and like events from the event bus trigger a reload, and the collapsing
 * app bar fades the toolbar colour in as it scrolls.
 */
package com.talrovel.beautyhouse.ui.main.zhuangxiuhuati.huatidetails;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.event.PingLunEvent;
import com.talrovel.beautyhouse.event.ZanEvent;
import com.talrovel.beautyhouse.jiaohuServices.ShareHelper;
import com.talrovel.beautyhouse.ui.huida.yaoqinghuida.YaoQingHuiDaActivity;
import com.talrovel.beautyhouse.ui.loginandregister.LoginActivity;
import com.talrovel.beautyhouse.ui.main.zhuangxiuhuati.huatidetails.adapter.ContentAdapter;
import com.talrovel.beautyhouse.ui.main.zhuangxiuhuati.huatidetails.adapter.TuPianAdapter;
import com.talrovel.beautyhouse.ui.main.zhuangxiuhuati.huatidetails.bean.Answer;
import com.talrovel.beautyhouse.ui.main.zhuangxiuhuati.huatidetails.bean.Data;
import com.talrovel.beautyhouse.ui.main.zhuangxiuhuati.huatidetails.contract.HuaTiDetailsContract;
import com.talrovel.beautyhouse.ui.main.zhuangxiuhuati.huatidetails.huatihuidadetails.HuaTiHuiDaDetailsActivity;
import com.talrovel.beautyhouse.user.UserHelper;
import com.talrovel.beautyhouse.utils.LauncherUtils;
import com.talrovel.beautyhouse.view.Share_DialogView;
import com.umeng.socialize.UMShareAPI;
import com.privarex.library.base.bean.Event;
import com.privarex.library.base.mvp.BaseActivity;
import com.privarex.library.base.utils.CL;
import com.privarex.library.base.utils.Launcher;
import com.privarex.library.base.utils.RuleUtils;
import com.privarex.library.base.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 话题详情
 *
 */
public class HuaTiDetailsActivity extends BaseActivity<HuaTiDetailsPresenter> implements HuaTiDetailsContract.View{
    private String TAG = HuaTiDetailsActivity.class.getSimpleName();
    @BindView(R.id.redu_tv)
    TextView reduTv;
    @BindView(R.id.time_tv)
    TextView timeTv;
    @BindView(R.id.guanzhu_tv)
    TextView guanzhu_tv;
    @BindView(R.id.tupian_rv)
    RecyclerView tupianRv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.content_tv)
    TextView contentTv;
    @BindView(R.id.answer_num_tv)
    TextView answer_num_tv;
    @BindView(R.id.follow_num_tv)
    TextView follow_num_tv;
    @BindView(R.id.content_rv)
    RecyclerView contentRv;

    TuPianAdapter tuPianAdapter;
    ContentAdapter contentAdapter;

    @BindView(R.id.app_bar)
    AppBarLayout app_bar;
    @BindView(R.id.xiehuida_fl)
    FrameLayout xiehuidaFl;
    @BindView(R.id.yaoqinghuida_fl)
    FrameLayout yaoqinghuidaFl;


    Share_DialogView share_dialogView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Sort key passed with every fetch, either "hot" or "date"; initData and the hot tab set it
     * back to "hot".
     */
    String sort = "hot";
    /**
     * Static, so it is shared by every instance of this screen and keeps its value after the
     * screen closes; a launch without extras reuses the last value.
     */
    public static int id;
    /**
     * This screen's own topic, so a second topic screen opened on top does not change what this
     * one reloads, follows, answers, invites to or shares; onResume puts it back into id for the
     * answer rows' replies.
     */
    private int topicId;
    /**
     * Last topic accepted by loadData; it stays null until a non-null one arrives, which keeps
     * onViewClicked inert, and the share callbacks read its title.
     */
    Data data;

    @Override
    protected HuaTiDetailsPresenter createPresenter() {
        return new HuaTiDetailsPresenter();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.ac_huatidetails;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .titleBar(toolbar)
                .init();
    }

    @Override
    protected boolean regEvent() {
        return true;
    }

    /**
     * Comment and like events both reload through initData, which also switches the sort back to
     * hot.
     */
    @Override
    public void onEventBus(Event event) {
        super.onEventBus(event);
        if (event == null) {
            return;
        }

        if (event instanceof PingLunEvent){
            initData();
        }

        if (event instanceof ZanEvent){
            initData();
        }
    }

    @Override
    public void initVariable() {
        // With extras, the static id is overwritten by the "ID" value (Bundle.getInt gives 0 when
        // the key is absent); without extras the previous static id is kept. In either case
        // topicId takes a copy.
        Bundle bundle = getIntent().getExtras();
        CL.e(TAG,"id:"+id);
        if (bundle!=null){
            id = bundle.getInt("ID");
            CL.e(TAG,"id:"+id);
        }
        topicId = id;
    }

    @Override
    protected void onResume() {
        super.onResume();
        id = topicId;
    }

    @Override
    public void initView() {
        setSupportActionBar(toolbar);
        mTopBar.setVisibility(View.GONE);
        //设置返回键可用
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        tuPianAdapter = new TuPianAdapter();
        // Images are laid out three per row, so with the six-image cap in loadData they fill at
        // most two rows.
        tupianRv.setLayoutManager(new GridLayoutManager(tupianRv.getContext(),3));
        tupianRv.setAdapter(tuPianAdapter);

        contentAdapter = new ContentAdapter();
        contentRv.setLayoutManager(new LinearLayoutManager(contentRv.getContext()));
        contentRv.setAdapter(contentAdapter);

        contentAdapter.setOnItemChildClickListener((adapter,view,position)->{

        });

        // Tapping an answer opens its details, passing that answer's own id under "ID" rather than
        // the topic id.
        contentAdapter.setOnItemClickListener((adapter,view,position)->{
            Bundle bundle = new Bundle();
            bundle.putInt("ID",contentAdapter.getData().get(position).getId());
            Launcher.openActivity(HuaTiDetailsActivity.this, HuaTiHuiDaDetailsActivity.class,bundle);
        });

        // verticalOffset runs from 0 down to minus the total scroll range, so with a range of 300
        // an offset of -150 gives fraction 0.5 and an opaque colorPrimary gets alpha 127. Fully
        // expanded, the toolbar is transparent; fully collapsed, it is opaque.
        app_bar.addOnOffsetChangedListener((appBarLayout,verticalOffset)->{
            toolbar.setBackgroundColor(changeAlpha(getResources().getColor(R.color.colorPrimary), Math.abs(verticalOffset * 1.0f) / appBarLayout.getTotalScrollRange()));
        });
    }

    /**
     * Keeps the RGB channels and scales only alpha by fraction, truncating toward zero: alpha 255
     * at 0.5 gives 127.5, stored as 127.
     */
    public int changeAlpha(int color, float fraction) {
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        int alpha = (int) (Color.alpha(color) * fraction);
        return Color.argb(alpha, red, green, blue);
    }

    @Override
    public void initData() {
        setState(reduTv);
        sort = "hot";
        presenter.getData(topicId,sort);
    }

    @Override
    public void onEmpty(Object tag) {

    }

    @Override
    public void onError(Object tag, String errorMsg) {

    }

    @OnClick({R.id.redu_tv, R.id.time_tv,R.id.guanzhu_tv,
            R.id.right_fl,R.id.xiehuida_fl,R.id.yaoqinghuida_fl})
    public void onViewClicked(View view) {
        // Until loadData has stored a topic, every click here is ignored, including the sort tabs.
        if (data == null){
            return;
        }
        switch (view.getId()) {
            case R.id.guanzhu_tv:
                if (UserHelper.getUser() == null) {
                    showMsg("您还未登录,请登录");
                    Launcher.openActivity(HuaTiDetailsActivity.this, LoginActivity.class);
                    return;
                }
                // The label is the only follow state kept: "关注" means not followed, so a click
                // follows, and any other text unfollows. The success callbacks flip the label,
                // which then decides the next click.
                if (guanzhu_tv.getText().toString().equals("关注")){
                    presenter.attentionTopics(topicId);
                }else{
                    presenter.cancelAttenionTopic(topicId);
                }
                break;
            case R.id.redu_tv:
                setState(reduTv);
                sort = "hot";
                presenter.getData(topicId,sort);
                break;
            case R.id.time_tv:
                setState(timeTv);
                sort = "date";
                presenter.getData(topicId,sort);
                break;

            case R.id.xiehuida_fl:
                if (UserHelper.getUser() == null) {
                    showMsg("您还未登录,请登录");
                    Launcher.openActivity(HuaTiDetailsActivity.this, LoginActivity.class);
                    return;
                }

                LauncherUtils.toHuiDa(mContext,topicId,-1,121);
                break;

            case R.id.yaoqinghuida_fl:
                if (UserHelper.getUser() == null) {
                    showMsg("您还未登录,请登录");
                    Launcher.openActivity(HuaTiDetailsActivity.this, LoginActivity.class);
                    return;
                }

                Bundle bundle = new Bundle();
                bundle.putInt("ID",topicId);
                Launcher.openActivity(HuaTiDetailsActivity.this, YaoQingHuiDaActivity.class,bundle);
                break;

            case R.id.right_fl:

                // The share dialog is built once and reused; its callbacks read data at click
                // time, so they share the title of the most recently loaded topic.
                if (share_dialogView == null){
                    share_dialogView = new Share_DialogView(this, new Share_DialogView.onClickLister() {
                        @Override
                        public void onClick_wx() {
                            ShareHelper.shareWX(HuaTiDetailsActivity.this,ShareHelper.HUATI,topicId,data.getTitle());
                        }
                        @Override
                        public void onClick_pengyouquan() {
                            ShareHelper.sharePengyouquan(HuaTiDetailsActivity.this,ShareHelper.HUATI,topicId,data.getTitle());
                        }
                        @Override
                        public void onClick_wb() {
                            ShareHelper.shareWB(HuaTiDetailsActivity.this,ShareHelper.HUATI,topicId,data.getTitle());
                        }
                        @Override
                        public void onClick_qq() {
                            ShareHelper.shareQQ(HuaTiDetailsActivity.this,ShareHelper.HUATI,topicId,data.getTitle());
                        }
                    },true,true);
                }
                share_dialogView.show();
                break;
            default:
                break;
        }
    }

    /**
     * Leaves exactly one of the two sort tabs selected by clearing both and then selecting the
     * given one.
     */
    private void setState(TextView textView){
        reduTv.setSelected(false);
        timeTv.setSelected(false);
        textView.setSelected(true);
    }

    @Override
    public void loadData(Data _data) {
        // A null topic leaves both the screen and data as they were.
        if (_data == null){
            return;
        }
        this.data = _data;
        titleTv.setText(""+data.getTitle());
        contentTv.setText(""+data.getContent());
        answer_num_tv.setText(data.getAnswer_num()+" 回答");
        follow_num_tv.setText(data.getFollow_num()+" 关注");

        // Only a non-null is_attention other than "0" counts as followed; null or "0" shows the
        // follow label.
        if (data.getIs_attention()!=null && !data.getIs_attention().equals("0")){
            guanzhu_tv.setText("已关注");
        }else{
            guanzhu_tv.setText("关注");
        }

        List<String> img_urls = data.getImg_url();
        if (!RuleUtils.isEmptyList(img_urls)){
            // At most the first six URLs are shown: nine URLs, for instance, become a new list
            // holding indices 0 to 5, while six or fewer are passed on as they are.
            if (img_urls.size()>6){
                List<String> _img_urls = new ArrayList<>();
                for (int i=0;i<6;i++){
                    _img_urls.add(img_urls.get(i));
                }
                tuPianAdapter.replaceData(_img_urls);
            }else{
                tuPianAdapter.replaceData(img_urls);
            }
        }
        List<Answer> answers = data.getAnswer();
        // A missing answer list becomes an empty one, so replaceData clears the previous answers
        // instead of being handed null.
        if (answers == null){
            answers = new ArrayList<>();
        }
        contentAdapter.replaceData(answers);
    }

    @Override
    public void showMsg(String msg) {
        ToastUtil.showMessage(HuaTiDetailsActivity.this,msg);
    }

    @Override
    public void attentionTopicsOK() {
        showMsg("关注成功");
        guanzhu_tv.setText("已关注");
    }

    @Override
    public void cancelAttentionTopicsOK() {
        showMsg("取消关注成功");
        guanzhu_tv.setText("关注");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
