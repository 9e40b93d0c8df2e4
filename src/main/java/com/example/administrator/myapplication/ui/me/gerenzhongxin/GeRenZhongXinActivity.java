/*
 * Personal profile screen. On start it asks the presenter for the member profile, fills the avatar
 * and text views from the returned Data, and keeps that Data for the edit button. Because regEvent
 * returns true, the screen is registered on the event bus, and a LoginEvent reloads the profile.
 * Tapping the toolbar's right text opens ModefyGeRenZhongXinActivity with the last loaded Data
 * under the key "DATA". Until a load has succeeded, that tap does nothing.
 */
package com.example.administrator.myapplication.ui.me.gerenzhongxin;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.myapplication.R;
import com.example.administrator.myapplication.event.LoginEvent;
import com.example.administrator.myapplication.ui.me.gerenzhongxin.bean.Data;
import com.example.administrator.myapplication.ui.me.gerenzhongxin.contract.MemerIndexContract;
import com.gyf.immersionbar.ImmersionBar;
import com.privarex.library.base.bean.Event;
import com.privarex.library.base.mvp.BaseActivity;
import com.privarex.library.base.utils.GlideTools;
import com.privarex.library.base.utils.Launcher;
import com.privarex.library.base.utils.ToastUtil;

public class GeRenZhongXinActivity extends BaseActivity<GeRenZhongXinPresenter> implements MemerIndexContract.View {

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

    /**
     * Holds the last profile passed to loadData. It is null until the first successful load and
     * decides whether the edit button does anything.
     */
    Data data;

    @Override
    protected GeRenZhongXinPresenter createPresenter() {
        return new GeRenZhongXinPresenter();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .titleBar(R.id.top_ll)
                .navigationBarColorInt(Color.WHITE)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarDarkIcon(true, 0.2f)
                .keyboardEnable(true)
                .init();
    }

    @Override
    public void onEventBus(Event event) {
        super.onEventBus(event);

        if (event == null) {
            return;
        }

        if (event instanceof LoginEvent) {
            presenter.loadData();
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.ac_gerenzhongxin;
    }


    @Override
    public void initVariable() {

    }

    @Override
    public void initView() {
        setSupportActionBar(toolbar);
        // Hides the base class's top bar and uses this layout's own Toolbar, whose back arrow
        // closes the screen.
        mTopBar.setVisibility(View.GONE);
        // getSupportActionBar returns the toolbar set just above, so this call depends on
        // setSupportActionBar running first.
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
    protected boolean regEvent() {
        return true;
    }

    @Override
    public void onError(Object tag, String message) {
        ToastUtil.showMessage(this, message);
    }

    @Override
    public void onEmpty(Object tag) {

    }

    @OnClick(R.id.toolbar_right_tv)
    public void onViewClicked() {
        if(data!=null) {
            Bundle bundle=new Bundle();
            // putSerializable accepts only Serializable values, so Data must stay Serializable for
            // this hand-off to compile.
            bundle.putSerializable("DATA",data);
            Launcher.openActivity(this, ModefyGeRenZhongXinActivity.class,bundle);
        }
    }

    @Override
    public void loadData(Data data) {
        // Data is stored even when it is null, which makes the edit button inactive again.
        this.data=data;
        if(data!=null){
            ImageView imageView=headIv;
            GlideTools.loadCircleImg(imageView.getContext(),data.getAvatar(),imageView);
            nicknameTv.setText(""+data.getUser_nickname());
            yearTv.setText(""+data.getAge());
            // Sex code 0 shows "保密", 1 shows "男", and any other value shows "女"; for example, 2
            // gives "女".
            sexTv.setText(data.getSex()==0?"保密":(data.getSex()==1?"男":"女"));
            phoneTv.setText(""+data.getMobile());
            addressTv.setText(""+data.getService_area());
            introduce_tv.setText(""+data.getIntroduce());
        }
    }
}
