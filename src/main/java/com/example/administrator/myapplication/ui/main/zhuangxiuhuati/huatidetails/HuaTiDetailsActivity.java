/*
 * Shows one discussion topic: its title, body, answer and follower counts, follow state, up to six
 * images in a three-column grid, and its answers, each of which opens its own detail screen when
 * tapped. The topic id arrives as the ID extra in initVariable. initData then asks the presenter
 * for the topic in hot order, and the presenter returns it through loadData, which fills every
 * view and stores the Data for later clicks. The sort tabs and the follow, answer, invite and
 * share actions all go through onViewClicked. Comment and like events reload the topic through
 * initData.
 */
package com.example.administrator.myapplication.ui.main.zhuangxiuhuati.huatidetails;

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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.administrator.myapplication.R;
import com.example.administrator.myapplication.event.PingLunEvent;
import com.example.administrator.myapplication.event.ZanEvent;
import com.example.administrator.myapplication.jiaohuServices.ShareHelper;
import com.example.administrator.myapplication.ui.huida.yaoqinghuida.YaoQingHuiDaActivity;
import com.example.administrator.myapplication.ui.loginandregister.LoginActivity;
import com.example.administrator.myapplication.ui.main.zhuangxiuhuati.huatidetails.adapter.ContentAdapter;
import com.example.administrator.myapplication.ui.main.zhuangxiuhuati.huatidetails.adapter.TuPianAdapter;
import com.example.administrator.myapplication.ui.main.zhuangxiuhuati.huatidetails.bean.Answer;
import com.example.administrator.myapplication.ui.main.zhuangxiuhuati.huatidetails.bean.Data;
import com.example.administrator.myapplication.ui.main.zhuangxiuhuati.huatidetails.contract.HuaTiDetailsContract;
import com.example.administrator.myapplication.ui.main.zhuangxiuhuati.huatidetails.huatihuidadetails.HuaTiHuiDaDetailsActivity;
import com.example.administrator.myapplication.user.UserHelper;
import com.example.administrator.myapplication.utils.LauncherUtils;
import com.example.administrator.myapplication.view.Share_DialogView;
import com.gyf.immersionbar.ImmersionBar;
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
 * View side of HuaTiDetailsContract. It sends requests through HuaTiDetailsPresenter and receives
 * the topic and the follow results through the View callbacks below.
 */
public class HuaTiDetailsActivity extends BaseActivity<HuaTiDetailsPresenter> implements HuaTiDetailsContract.View{

    private String TAG = HuaTiDetailsActivity.class.getSimpleName();
    /**
     * This field is static, so its value outlives the instance. An activity opened without extras
     * reuses the id of the last one that had them, or 0 if none ever did.
     */
    public static int id;
    /**
     * Per-instance copy of the id. It is used for every request, share and launch made from this
     * screen.
     */
    private int topicId;

    @BindView(R.id.app_bar)
    AppBarLayout app_bar;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.follow_num_tv)
    TextView follow_num_tv;
    @BindView(R.id.answer_num_tv)
    TextView answer_num_tv;
    @BindView(R.id.time_tv)
    TextView timeTv;
    @BindView(R.id.redu_tv)
    TextView reduTv;
    @BindView(R.id.content_tv)
    TextView contentTv;

    @BindView(R.id.content_rv)
    RecyclerView contentRv;
    ContentAdapter contentAdapter;

    @BindView(R.id.xiehuida_fl)
    FrameLayout xiehuidaFl;
    @BindView(R.id.yaoqinghuida_fl)
    FrameLayout yaoqinghuidaFl;

    @BindView(R.id.guanzhu_tv)
    TextView guanzhu_tv;
    TuPianAdapter tuPianAdapter;
    @BindView(R.id.tupian_rv)
    RecyclerView tupianRv;


    Share_DialogView share_dialogView;
    
    /**
     * Answer order sent with each getData call; its value is either hot or date.
     */
    String sort = "hot";//排序 hot最热 date最新
    /**
     * Last topic loaded. It stays null until loadData first receives a result, and onViewClicked
     * ignores every click while it is null.
     */
    Data data;
    @Override
    protected HuaTiDetailsPresenter createPresenter() {
        return new HuaTiDetailsPresenter();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // ImmersionBar pads the toolbar for the status bar so that its content is not drawn
        // underneath it.
        ImmersionBar.with(this)
                .titleBar(toolbar)
                .init();
    }

    @Override
    public void onEventBus(Event event) {
        super.onEventBus(event);
        // A comment or like event refetches the whole topic, so the counts and answers are
        // reloaded from the server.
        if(event==null)return;
        if(event instanceof PingLunEvent){
            initData();
        }
        if(event instanceof ZanEvent){
            initData();
        }
    }

    @Override
    public void initVariable() {
        Bundle bundle = getIntent().getExtras();
        CL.e(TAG,"id:"+id);
        if(bundle!=null){
            id = bundle.getInt("ID");
            CL.e(TAG,"id:"+id);
        }
        // topicId must be set here before initData sends its first request.
        topicId = id;
    }

    @Override
    public void initView() {
        setSupportActionBar(toolbar);
        // The base class's own top bar is hidden because the collapsing toolbar takes its place.
        mTopBar.setVisibility(View.GONE);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tuPianAdapter = new TuPianAdapter();
        // Topic images are laid out three per row. loadData passes at most six, so the grid has at
        // most two rows.
        tupianRv.setLayoutManager(new GridLayoutManager(tupianRv.getContext(),3));
        tupianRv.setAdapter(tuPianAdapter);

        contentAdapter = new ContentAdapter();
        contentRv.setLayoutManager(new LinearLayoutManager(contentRv.getContext()));
        contentRv.setAdapter(contentAdapter);
        contentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        contentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The tapped answer's id is passed under the ID key, the same key this activity
                // reads in initVariable.
                bundle.putInt("ID",contentAdapter.getData().get(position).getId());
                Launcher.openActivity(HuaTiDetailsActivity.this, HuaTiHuiDaDetailsActivity.class,bundle);

            }
        });



        app_bar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The fraction grows from 0 when the app bar is fully expanded to 1 when it has
                // collapsed by totalScrollRange pixels. verticalOffset is zero or negative, hence
                // Math.abs. With a range of 300 and an offset of -150, the fraction is 0.5 and the
                // toolbar is half transparent.
                toolbar.setBackgroundColor(changeAlpha(getResources().getColor(R.color.colorPrimary), Math.abs(verticalOffset * 1.0f) / appBarLayout.getTotalScrollRange()));
            }
        });
    }

    /**
     * Keeps the RGB channels of color and scales only its alpha. An opaque colour (alpha 255) with
     * fraction 0.5 gives 127.5, which the int cast truncates to 127.
     */
    public int changeAlpha(int color, float fraction) {
        int red = Color.red(color);
        int green =Color.green(color);
        int blue =Color.blue(color);
        int alpha = (int) (Color.alpha(color) * fraction);
        return Color.argb(alpha, red, green, blue);
    }
    @Override
    public void initData() {
        // Every call resets the order to hot and selects that tab. A reload triggered by a comment
        // or like event therefore also returns to hot order.
        setState(reduTv);
        sort = "hot";
        presenter.getData(topicId,sort);
    }
    /**
     * Clears both sort tabs before selecting tv, so exactly one of them stays selected when tv is
     * one of the two.
     */
    private void setState(TextView tv){
        reduTv.setSelected(false);
        timeTv.setSelected(false);
        tv.setSelected(true);
    }
    @OnClick({R.id.xiehuida_fl,
            R.id.yaoqinghuida_fl,
            R.id.guanzhu_tv,
            R.id.time_tv,
            R.id.redu_tv,
            R.id.right_fl})
    public void onViewClicked(View view) {
        // Every action here depends on the loaded topic, so clicks are ignored until loadData has
        // stored one.
        if(data==null)return;
        switch (view.getId()) {
            case R.id.guanzhu_tv:
                // Following, answering and inviting each require a logged-in user. Otherwise a
                // message is shown, the login screen is opened and nothing else happens.
                if(UserHelper.getUser()==null){
                    showMsg("您还未登录,请登录");
                    Launcher.openActivity(this, LoginActivity.class);
                    return;
                }
                // The request is chosen from the button's current label. loadData and the two
                // follow callbacks keep that label in step with the server state.
                if(guanzhu_tv.getText().toString().equals("关注")){
                    presenter.attentionTopics(topicId);
                }else {
                    presenter.cancelAttenionTopic(topicId);
                }
                break;
            case R.id.time_tv://最新回答
                // Switching tabs refetches the whole topic with the new order. It does not re-sort
                // the answers already shown.
                setState(timeTv);
                sort = "date";
                presenter.getData(topicId,sort);
                break;
            case R.id.redu_tv://最热回答
                setState(reduTv);
                sort = "hot";
                presenter.getData(topicId,sort);
                break;
            case R.id.xiehuida_fl://发表回答
                if(UserHelper.getUser()==null){
                    showMsg("您还未登录,请登录");
                    Launcher.openActivity(this, LoginActivity.class);
                    return;
                }
                LauncherUtils.toHuiDa(mContext,topicId,-1,121);
                break;
            case R.id.yaoqinghuida_fl://邀请回答
                if(UserHelper.getUser()==null){
                    showMsg("您还未登录,请登录");
                    Launcher.openActivity(this, LoginActivity.class);
                    return;
                }
                Bundle b = new Bundle();
                b.putInt("ID",topicId);
                Launcher.openActivity(this, YaoQingHuiDaActivity.class,b);
                break;
            case R.id.right_fl:
                //分享
                if(share_dialogView==null){
                    share_dialogView = new Share_DialogView(this,
                            new Share_DialogView.onClickLister() {
                                @Override
                                public void onClick_wx() {
                                    ShareHelper.shareWX(HuaTiDetailsActivity.this, ShareHelper.HUATI,topicId,data.getTitle());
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
                            },
                            true,true);
                }
                share_dialogView.show();
                break;
        }
    }

    @Override
    public void loadData(Data data) {
        // A null result leaves both the screen and the stored data unchanged.
        if(data==null)return;
        this.data = data;
        titleTv.setText(""+this.data.getTitle());
        contentTv.setText(""+this.data.getContent());
        answer_num_tv.setText(this.data .getAnswer_num()+" 回答");
        follow_num_tv.setText(this.data .getFollow_num()+" 关注");

        // A null or 0 attention flag means the topic is not followed. Any other value is shown as
        // followed.
        if(this.data .getIs_attention()==null ||
                this.data .getIs_attention().equals("0")){
            guanzhu_tv.setText("关注");
        }else {
            guanzhu_tv.setText("已关注");
        }

        List<String> l_tu = this.data.getImg_url();
        if(!RuleUtils.isEmptyList( l_tu)){
            // Only the first six images are shown. With nine URLs, indices 0 to 5 are copied into
            // a new list and the other three are dropped.
            if(l_tu.size()>6){
                List<String>list = new ArrayList<>();
                for(int i=0;i<6;i++){
                    list.add(l_tu.get(i));
                }
                tuPianAdapter.replaceData(list);
            }else {
                tuPianAdapter.replaceData(l_tu);
            }
        }
        List<Answer> l = this.data.getAnswer();
        // A missing answer list becomes an empty one, so replaceData still clears the answers left
        // from any earlier load.
        if(l==null){
            l = new ArrayList<>();
        }
        contentAdapter.replaceData(l);
    }

    @Override
    public void onError(Object s, String msg) {

    }

    @Override
    public void onEmpty(Object s) {

    }


    @Override
    public void showMsg(String message) {
        ToastUtil.showMessage(this, message);

    }

    @Override
    public void attentionTopicsOK() {
        showMsg("关注成功");
        // Flipping the label here is what makes the next tap on the button send the opposite
        // request.
        guanzhu_tv.setText("已关注");
    }

    @Override
    public void cancelAttentionTopicsOK() {
        showMsg("取消关注成功");
        guanzhu_tv.setText("关注");
    }

    @Override
    protected boolean regEvent() {
        return true;
    }


    @Override
    public int getLayoutResId() {
        return R.layout.ac_huatidetails;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results coming back from share flows are forwarded to UMShareAPI so that it can finish
        // handling the share.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
