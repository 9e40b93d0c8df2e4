/*
 * Shows one designer's profile screen: the id arrives as an intent extra and is handed to the
 * presenter, and presenter.start() fetches the profile, which comes back through loadData.
 * loadData keeps the Data and fills the header, the non-zero counters, the follow label, an image
 * grid capped at eight and a case list. onClick opens related list screens, the intro dialog or
 * booking, and toggles following; a successful toggle reruns initData to reload and posts a
 * GuanZhuSheJiShiEvent. Taps handled by onClick are ignored until the first Data has arrived.
 */
package com.example.administrator.myapplication.ui.designer.designerdetails;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.administrator.myapplication.R;
import com.example.administrator.myapplication.event.GuanZhuSheJiShiEvent;
import com.example.administrator.myapplication.jiaohuServices.GuanZhuHelper;
import com.example.administrator.myapplication.jiaohuServices.JiaoHuResultCallBack;
import com.example.administrator.myapplication.ui.designer.designerdetails.adapter.AnLiAdapter;
import com.example.administrator.myapplication.ui.designer.designerdetails.adapter.ImageAdapter;
import com.example.administrator.myapplication.ui.designer.designerdetails.bean.Data;
import com.example.administrator.myapplication.ui.designer.designerdetails.bean.Gallery_list;
import com.example.administrator.myapplication.ui.designer.designerdetails.bean.Whole_house_list;
import com.example.administrator.myapplication.ui.designer.designerdetails.contract.DesignerDetailsContract;
import com.example.administrator.myapplication.ui.designer.yuyuedesigner.YuYueDesignerActivity;
import com.example.administrator.myapplication.ui.me.jingyanvideo.JingYanVideoActivity;
import com.example.administrator.myapplication.ui.me.koubei.KouBeiActivity;
import com.example.administrator.myapplication.ui.me.my.wodehuida.MyHuiDaActivity;
import com.example.administrator.myapplication.ui.me.my.wodetupian.MyPicActivity;
import com.example.administrator.myapplication.ui.me.my.wodewenzhang.MyWenZhangActivity;
import com.example.administrator.myapplication.ui.me.my.wodezhengwu.MyZhengWuActivity;
import com.example.administrator.myapplication.ui.me.my.wodezhuangxiuriji.MyZhuangXiuRiJiActivity;
import com.example.administrator.myapplication.user.LoginUtils;
import com.example.administrator.myapplication.user.UserHelper;
import com.example.administrator.myapplication.utils.LauncherUtils;
import com.example.administrator.myapplication.view.GeRenJianJieDialog;
import com.gyf.immersionbar.ImmersionBar;
import com.privarex.library.base.mvp.BaseActivity;
import com.privarex.library.base.utils.GlideTools;
import com.privarex.library.base.utils.Launcher;
import com.privarex.library.base.utils.RuleUtils;
import com.privarex.library.base.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DesignerDetailsActivity extends BaseActivity<DesignerDetailsPresenter> implements DesignerDetailsContract.View{
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tupian_tv)
    TextView tupianTv;
    @BindView(R.id.zhengwu_tv)
    TextView zhengwuTv;
    @BindView(R.id.wenzhang_tv)
    TextView wenzhangTv;
    @BindView(R.id.wenda_tv)
    TextView wendaTv;
    @BindView(R.id.koubei_tv)
    TextView koubeiTv;
    @BindView(R.id.zuopin_tv)
    TextView zuopinTv;
    @BindView(R.id.jingyan_tv)
    TextView jingyanTv;
    @BindView(R.id.my_title_tv)
    TextView my_title_tv;
    @BindView(R.id.sex_tv)
    TextView sex_tv;
    @BindView(R.id.city_tv)
    TextView city_tv;
    @BindView(R.id.jianjie_tv)
    TextView jianjie_tv;
    @BindView(R.id.service_charge_tv)
    TextView service_charge_tv;

    @BindView(R.id.guanzhu_tv)
    TextView guanzhu_tv;
    @BindView(R.id.my_top_img_iv)
    ImageView my_top_img_iv;
    @BindView(R.id.type_iv)
    ImageView type_iv;
    @BindView(R.id.fensi_tv)
    TextView fensi_tv;
    @BindView(R.id.guanzhushu_tv)
    TextView guanzhushu_tv;
    @BindView(R.id.image_rv)
    RecyclerView image_rv;
    @BindView(R.id.anli_rv)
    RecyclerView anli_rv;
    @BindView(R.id.commit_btn)
    Button commit_btn;
    @BindView(R.id.riji_tv)
    TextView rijiTv;

    /**
     * Null until the first loadData call; onClick checks it before doing anything.
     */
    Data data;
    /**
     * Read as an int extra and widened to long; every launch except the word-of-mouth screen casts
     * it back to int.
     */
    private long ID;
    private GeRenJianJieDialog geRenJianJieDialog;
    private String TAG = DesignerDetailsActivity.class.getSimpleName();
    ImageAdapter imageAdapter;
    AnLiAdapter anLiAdapter;
    /**
     * Copied from the loaded Data so the follow tap knows whether to follow or unfollow.
     */
    private String is_attention;
    @Override
    protected DesignerDetailsPresenter createPresenter() {
        return new DesignerDetailsPresenter(this);
    }

    @Override
    public void onError(Object type, String msg) {

    }

    @Override
    public void onEmpty(Object type) {

    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarView(R.id.top_view)
                .navigationBarColorInt(Color.WHITE) //导航栏颜色
                .statusBarDarkFont(true,0.2f) //状态栏字体是深色
                .navigationBarDarkIcon(true, 0.2f)
                .init();
    }

    @Override
    public void initVariable() {
        // Bundle.getInt gives 0 when "ID" is absent; getExtras() itself must not be null here.
        ID = getIntent().getExtras().getInt("ID");
        presenter.setID(ID);
    }

    @Override
    public void initView() {
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        // The toolbar acts as the action bar, so the base class's own top bar is hidden.
        mTopBar.setVisibility(View.GONE);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        imageAdapter = new ImageAdapter();
        // Four columns, so the at most eight images set by loadData fill two rows.
        image_rv.setLayoutManager(new GridLayoutManager(this, 4));
        image_rv.setAdapter(imageAdapter);
        imageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Position 7 is the eighth and last cell; loadData never shows more than eight, so
                // this cell opens the full picture list instead of a single image. Example: with
                // 12 images, indices 0 to 7 are shown and tapping index 7 opens MyPicActivity.
                if(position==7){
                    Bundle b = new Bundle();
                    b.putString("TITLE","他的图片");

                    b.putInt("ID",(int) ID);
                    Launcher.openActivity(DesignerDetailsActivity.this,MyPicActivity.class,b);
                }else{
                    // Every other cell opens the detail page for that image's id.
                    LauncherUtils.toMeiTuKuDetails(DesignerDetailsActivity.this,imageAdapter.getData().get(position).getId());
                }
            }
        });

        anLiAdapter = new AnLiAdapter();
        anli_rv.setLayoutManager(new LinearLayoutManager(this));
        anli_rv.setAdapter(anLiAdapter);
    }

    @Override
    public void showMsg(String msg) {
        ToastUtil.showMessage(this, msg);
    }

    @Override
    public void initData() {
        // Also called after a successful follow or unfollow, so the whole profile is fetched
        // again.
        presenter.start();
    }

    @Override
    public void loadData(Data data) {
        // Kept for onClick, which uses it as the loaded flag and reads nickname, charge, intro and
        // designer flag from it.
        this.data = data;
        // The ""+ prefix turns the count into a String; TextView.setText(int) would treat the
        // number as a resource id.
        guanzhushu_tv.setText(""+this.data.getActive_attention_num());
        fensi_tv.setText(""+this.data.getBe_concerned_num());

        // Only the exact text "1" shows the level badge; null, empty or any other value hides it.
        if(!TextUtils.isEmpty(this.data.getIs_designer())&&this.data.getIs_designer().equals("1")){
            type_iv.setVisibility(View.VISIBLE);
            GlideTools.loadImg(this,this.data.getLevel_images(),type_iv);
        }else{
            type_iv.setVisibility(View.GONE);
        }



        GlideTools.loadCircleBoardImg(this, this.data.getAvatar(), my_top_img_iv, "#5fcac4", 2);

        // Each counter becomes visible only when its count is non-zero; a zero leaves that label's
        // visibility as it was.
        if(this.data.getGallery_num()!=0){
            tupianTv.setVisibility(View.VISIBLE);
            tupianTv.setText(""+this.data.getGallery_num());
        }

        if(this.data.getWhole_house_num()!=0){
            zhengwuTv.setVisibility(View.VISIBLE);
            zhengwuTv.setText(""+this.data.getWhole_house_num());
        }


        if(this.data.getArticle_num()!=0){
            wenzhangTv.setVisibility(View.VISIBLE);
            wenzhangTv.setText(""+this.data.getArticle_num());
        }

        if(this.data.getTopic_answer_num()!=0){
            wendaTv.setVisibility(View.VISIBLE);
            wendaTv.setText(""+this.data.getTopic_answer_num());
        }

        if(this.data.getWord_mouth_num()!=0){
            koubeiTv.setVisibility(View.VISIBLE);
            koubeiTv.setText(""+this.data.getWord_mouth_num());
        }

        if(this.data.getWorks_video_num()!=0){
            zuopinTv.setVisibility(View.VISIBLE);
            zuopinTv.setText(""+this.data.getWorks_video_num());
        }

        if(this.data.getExperience_video_num()!=0){
            jingyanTv.setVisibility(View.VISIBLE);
            jingyanTv.setText(""+this.data.getExperience_video_num());
        }

        my_title_tv.setText(""+this.data.getUser_nickname());
        // An empty or null intro shows 暂无; otherwise the text is trimmed.
        jianjie_tv.setText(TextUtils.isEmpty(this.data.getIntroduce())?"暂无":this.data.getIntroduce().trim());
        city_tv.setText(TextUtils.isEmpty(this.data.getCity())?"未知":""+this.data.getCity());
        // Sex 0 shows 保密, 1 shows 男, and any other value shows 女.
        sex_tv.setText(this.data.getSex()==0?"保密":(this.data.getSex()==1)?"男":"女");
        service_charge_tv.setText(TextUtils.isEmpty(this.data.getService_charge())?"暂无":""+this.data.getService_charge());

        is_attention = this.data.getIs_attention();
        // Only "0" shows 关注; any other value, null included, shows 已关注, though a null or empty
        // flag makes the follow tap do nothing.
        if("0".equals(is_attention)){
            guanzhu_tv.setText("关注");
        }else{
            guanzhu_tv.setText("已关注");
        }


        List<Gallery_list> list = this.data.getGallery_list();
        // An empty or null list is replaced by a new empty list so the grid is cleared rather than
        // keeping old images.
        if(RuleUtils.isEmptyList(list)){
            list = new ArrayList<>();
            imageAdapter.replaceData(list);
        }else{
            // Copies indices 0 to 7 into a new list; example: 10 images give first8 of size 8, and
            // the cell at position 7 then acts as the see-more link.
            if(list.size()>8){
                List<Gallery_list> first8 = new ArrayList<>();
                for(int i = 0;i<8;i++){
                    first8.add(list.get(i));
                }
                imageAdapter.replaceData(first8);
            }else{
                imageAdapter.replaceData(list);
            }
        }


        List<Whole_house_list> whole_house_list = this.data.getWhole_house_list();
        // Passed through as returned, with no cap or null replacement.
        anLiAdapter.replaceData(whole_house_list);


    }

    @Override
    public int getLayoutResId() {
        return R.layout.ac_designerdetails;
    }

    @OnClick({R.id.tupian_rl, R.id.zhengwu_rl, R.id.wenzhang_rl, R.id.huida_rl, R.id.koubei_rl,R.id.zuopinshipin_rl,R.id.jingyanshipin_rl,R.id.more_gerenjianjie_tv,R.id.more_tupian_tv,R.id.more_zhengwuanli_tv,R.id.riji_rl,R.id.guanzhu_tv,R.id.commit_btn})
    public void onClick(View view) {
        // Before the first loadData every button here is inert.
        if (data == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.zuopinshipin_rl: {
                Intent intent = new Intent(this, JingYanVideoActivity.class);
                intent.putExtra(JingYanVideoActivity.FROM, "他的作品视频");
                // JingYanVideoActivity gets FROM set to the section title plus the id as an int.
                intent.putExtra("ID", (int) ID);
                startActivity(intent);
            }

            break;
            case R.id.jingyanshipin_rl: {
                Intent intent = new Intent(this, JingYanVideoActivity.class);
                intent.putExtra(JingYanVideoActivity.FROM, "他的经验视频");
                intent.putExtra("ID", (int) ID);
                startActivity(intent);
            }

            break;
            case R.id.tupian_rl:
            case R.id.more_tupian_tv:
            {
                Bundle b = new Bundle();
                b.putString("TITLE","他的图片");

                b.putInt("ID",(int) ID);
                Launcher.openActivity(DesignerDetailsActivity.this,MyPicActivity.class,b);
            }

            break;
            case R.id.zhengwu_rl:
            case R.id.more_zhengwuanli_tv:
            {
                Bundle b = new Bundle();
                b.putString("TITLE","他的整屋");
                b.putInt("ID",(int) ID);
                Launcher.openActivity(DesignerDetailsActivity.this,MyZhengWuActivity.class,b);
            }
            break;
            case R.id.riji_rl:
            {
                Bundle b = new Bundle();
                b.putString("TITLE","他的日记");
                b.putInt("ID",(int) ID);
                Launcher.openActivity(DesignerDetailsActivity.this,MyZhuangXiuRiJiActivity.class,b);
            }
            break;
            case R.id.wenzhang_rl: {
                Bundle b = new Bundle();
                b.putString("TITLE", "他的文章");
                b.putInt("ID", (int) ID);
                Launcher.openActivity(DesignerDetailsActivity.this, MyWenZhangActivity.class, b);
            }

            break;
            case R.id.huida_rl: {
                Bundle b = new Bundle();
                b.putString("TITLE", "他的回答");
                b.putInt("ID", (int) ID);
                Launcher.openActivity(DesignerDetailsActivity.this, MyHuiDaActivity.class, b);
            }

            break;
            case R.id.koubei_rl: {
                Bundle b = new Bundle();
                b.putString("TITLE", "他的口碑");
                // This screen alone receives the id as a long via putLong, not an int.
                b.putLong("ID", ID);
                Launcher.openActivity(this, KouBeiActivity.class, b);
            }

            break;
            case R.id.more_gerenjianjie_tv:{
                if (data == null) {
                    return;
                }
                // The dialog is built once from the data loaded at the first tap and reused on
                // later taps, including after a reload.
                if (geRenJianJieDialog == null) {
                    geRenJianJieDialog = new GeRenJianJieDialog(this, ""+data.getUser_nickname(), ""+data.getService_charge(), (data.getIntroduce() + "").trim(), true,true);
                }
                geRenJianJieDialog.show();
            }
            break;
            case R.id.guanzhu_tv:{
                // A logged-out user gets a message and the login flow instead of a follow request.
                if(UserHelper.getUser()==null){
                    //未登录
                    showMsg(getString(R.string.nologin));
                    LoginUtils.login(this);
                    return ;
                }
                // Without a flag from the server it is unknown whether to follow or unfollow, so
                // the tap is dropped.
                if(TextUtils.isEmpty(is_attention)){
                    return;
                }
                // "0" sends a follow request; any other value sends an unfollow request, which
                // also carries the designer flag.
                if(is_attention.equals("0")){
                    GuanZhuHelper.guanZhuSheJiShi(this, (int) ID, new JiaoHuResultCallBack() {
                        @Override
                        public void jiaohuOK(String msg) {
                            showMsg("关注成功");
                            // Reloading refreshes the follow label and follower counts, and the
                            // event carries the id with true for followed so other listeners can
                            // update.
                            initData();
                            EventBus.getDefault().post(new GuanZhuSheJiShiEvent((int) ID,true));
                        }

                        @Override
                        public void jiaohuFaild(String msg) {
                            showMsg(msg);
                        }
                    });
                }else{
                    GuanZhuHelper.quxiaoGuanZhuSheJiShi(this, (int) ID, data.getIs_designer(), new JiaoHuResultCallBack() {
                        @Override
                        public void jiaohuOK(String msg) {
                            showMsg("取消关注成功");
                            // Same reload and event as a follow, with false to mark the unfollow.
                            initData();
                            EventBus.getDefault().post(new GuanZhuSheJiShiEvent((int) ID,false));
                        }

                        @Override
                        public void jiaohuFaild(String msg) {
                            showMsg(msg);
                        }
                    });
                }
            }
            break;
            case R.id.commit_btn:{
                // Booking also requires a logged-in user before YuYueDesignerActivity opens with
                // the id.
                if(UserHelper.getUser()==null){
                    //未登录
                    showMsg(getString(R.string.nologin));
                    LoginUtils.login(this);
                    return ;
                }
                Bundle b = new Bundle();
                b.putInt("ID", (int) ID);
                Launcher.openActivity(this, YuYueDesignerActivity.class,b);
            }
            break;
        }
    }
}
