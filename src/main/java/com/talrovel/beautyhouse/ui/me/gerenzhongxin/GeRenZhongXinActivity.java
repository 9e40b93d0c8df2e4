/*
 * Shows a user profile: GeRenZhongXinPresenter loads it and passes it to loadData(Data), which
 * fills the text fields and a four-column picture grid. initVariable reads group_id from the
 * launch intent and shows or hides sections of the layout to suit it. Data is loaded once in
 * initData and again whenever a LoginEvent arrives on the event bus. The toolbar's right text
 * opens the edit screen with the loaded Data and group_id, but only after some data has arrived.
 */
package com.talrovel.beautyhouse.ui.me.gerenzhongxin;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.decoration.SpaceItemDecoration4;
import com.talrovel.beautyhouse.event.LoginEvent;
import com.talrovel.beautyhouse.ui.me.gerenzhongxin.adapter.PicShowAdapter;
import com.talrovel.beautyhouse.ui.me.gerenzhongxin.bean.Data;
import com.talrovel.beautyhouse.ui.me.gerenzhongxin.contract.MemerIndexContract;
import com.privarex.library.base.bean.Event;
import com.privarex.library.base.mvp.BaseActivity;
import com.privarex.library.base.utils.GlideTools;
import com.privarex.library.base.utils.Launcher;
import com.privarex.library.base.utils.ToastUtil;

public class GeRenZhongXinActivity extends BaseActivity<GeRenZhongXinPresenter> implements MemerIndexContract.View{
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_right_tv)
    TextView toolbarRightTv;
    @BindView(R.id.head_iv)
    ImageView headIv;
    @BindView(R.id.nickname_tv)
    TextView nicknameTv;
    @BindView(R.id.year_tv)
    TextView yearTv;
    @BindView(R.id.sex_tv)
    TextView sexTv;
    @BindView(R.id.phone_tv)
    TextView phoneTv;
    @BindView(R.id.address_tv)
    TextView addressTv;
    @BindView(R.id.introduce_tv)
    TextView introduce_tv;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.cysj_tv)
    TextView cysj_tv;
    @BindView(R.id.fwdq_tv)
    TextView fwdq_tv;
    @BindView(R.id.fwbj_tv)
    TextView fwbj_tv;
    @BindView(R.id.ssgs_tv)
    TextView ssgs_tv;
    @BindView(R.id.recycleview02)
    RecyclerView recycleview02;
    @BindView(R.id.ll_cysj)
    LinearLayout ll_cysj;
    @BindView(R.id.line_cysj)
    TextView line_cysj;
    @BindView(R.id.ll_fwqy)
    LinearLayout ll_fwqy;
    @BindView(R.id.line_fwqy)
    TextView line_fwqy;
    @BindView(R.id.ll_fwbj)
    LinearLayout ll_fwbj;
    @BindView(R.id.line_fwbj)
    TextView line_fwbj;
    @BindView(R.id.ll_ssgs)
    LinearLayout ll_ssgs;
    @BindView(R.id.line_ssgs)
    TextView line_ssgs;
    @BindView(R.id.tv_grfm)
    TextView tv_grfm;
    @BindView(R.id.tv_ryzs)
    TextView tv_ryzs;
    /**
     * Last profile passed to loadData; null until the first response, which keeps the edit action
     * disabled.
     */
    Data data;
    /**
     * Taken from the launch intent and passed on to the edit screen.
     */
    private String group_id = "";
    @Override
    protected GeRenZhongXinPresenter createPresenter() {
        return new GeRenZhongXinPresenter();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.ac_gerenzhongxin;
    }

    @Override
    protected boolean regEvent() {
        return true;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).titleBar(R.id.top_ll).navigationBarColorInt(Color.WHITE).statusBarDarkFont(true, 0.2f)  //原理：如果当前设备支持状态栏字体变色，会设置状态栏字体为黑色，如果当前设备不支持状态栏字体变色，会使当前状态栏加上透明度，否则不执行透明度
                .navigationBarDarkIcon(true, 0.2f).keyboardEnable(true).init();
    }

    @Override
    public void initVariable() {
        // The launch intent must carry extras with a "group_id" string; this method sets view
        // visibility, so its views must already be bound.
        Bundle bundle = getIntent().getExtras();
        group_id = bundle.getString("group_id");
        // "1" hides the picture title and grid; "2" reveals four extra rows and their divider
        // lines; any other value keeps the layout's defaults.
        if(group_id.equals("1")){
            tv_grfm.setVisibility(View.GONE);
            recycleview.setVisibility(View.GONE);
        }else if(group_id.equals("2")){
            ll_cysj.setVisibility(View.VISIBLE);
            line_cysj.setVisibility(View.VISIBLE);
            ll_fwqy.setVisibility(View.VISIBLE);
            line_fwqy.setVisibility(View.VISIBLE);
            ll_fwbj.setVisibility(View.VISIBLE);
            line_fwbj.setVisibility(View.VISIBLE);
            ll_ssgs.setVisibility(View.VISIBLE);
            line_ssgs.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onEventBus(Event event) {
        super.onEventBus(event);
        if(event==null){
            return;
        }
        if(event instanceof LoginEvent){
            // A LoginEvent reloads the profile, so loadData may run more than once on the same
            // screen.
            presenter.loadData();
        }
    }

    @Override
    public void initView() {
        setSupportActionBar(toolbar);
        // The base top bar is hidden in favour of the layout's toolbar, installed as the action
        // bar above.
        mTopBar.setVisibility(View.GONE);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        presenter.loadData();
    }

    @Override
    public void onEmpty(Object tag) {

    }

    @Override
    public void onError(Object tag, String errorMsg) {
        ToastUtil.showMessage(this, errorMsg);
    }


    @OnClick(R.id.toolbar_right_tv)
    public void onViewClicked() {
        // Taps before any data has loaded are ignored, since the edit screen is given the loaded
        // Data object.
        if(data!=null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("DATA",data);
            bundle.putString("group_id",group_id);
            Launcher.openActivity(GeRenZhongXinActivity.this,ModefyGeRenZhongXinActivity.class,bundle);
        }
    }

    @Override
    public void loadData(Data data) {
        this.data = data;
        if(data!=null){
            GlideTools.loadCircleImg(headIv.getContext(),data.getAvatar(),headIv);
            // Prefixing "" passes each value as text, so a numeric value is never taken as a
            // resource id.
            nicknameTv.setText(""+data.getUser_nickname());
            yearTv.setText(""+data.getAge());
            // 0 shows the first label, 1 the second, and any other value, for example 2, the
            // third.
            sexTv.setText(data.getSex()==0?"保密":(data.getSex()==1?"男":"女"));
            phoneTv.setText(""+data.getMobile());
            addressTv.setText(""+data.getCity());
            introduce_tv.setText(""+data.getIntroduce());
            PicShowAdapter picShowAdapter = new PicShowAdapter();
            // Four columns; a new adapter and layout manager are set on every load.
            recycleview.setLayoutManager(new GridLayoutManager(recycleview.getContext(), 4));
            // loadData can run again after a LoginEvent, and each added decoration would add to
            // the 5-unit spacing, so one is added only on the first call.
            if (recycleview.getItemDecorationCount() == 0) {
                recycleview.addItemDecoration(new SpaceItemDecoration4(5));
            }
            recycleview.setAdapter(picShowAdapter);
            // replaceData puts the server's cover image list into the grid.
            picShowAdapter.replaceData(data.getCover_img_arr());
            cysj_tv.setText(""+data.getWorking_hours());
            fwdq_tv.setText(""+data.getService_area());
            fwbj_tv.setText(""+data.getService_charge());
            ssgs_tv.setText(""+data.getCorporate_name());
        }
    }

}
