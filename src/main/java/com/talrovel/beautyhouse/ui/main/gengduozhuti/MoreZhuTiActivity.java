/*
 * Shows a vertical list of topic cards and, when one is tapped, opens the screen that matches the
 * card's type. The list is loaded with one GET request in initData, with no presenter. On success
 * the adapter's data is replaced with the response list. The click listener set up in initView
 * reads the tapped entry from that same adapter data, so taps only do something once a load has
 * filled the list. A loading indicator is shown before the request and hidden in onFinish.
 */
package com.talrovel.beautyhouse.ui.main.gengduozhuti;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.ui.main.gengduozhuti.adapter.MoreZhuTiAdapter;
import com.talrovel.beautyhouse.ui.main.gengduozhuti.bean.MoreZhuTiData;
import com.talrovel.beautyhouse.ui.main.gengduozhuti.bean.MoreZhuTiResponse;
import com.talrovel.beautyhouse.ui.main.zhengwuanli.ZhengWuAnLiActivity;
import com.talrovel.beautyhouse.ui.main.zhuangxiuhuati.ZhuangXiuHuaTiActivity;
import com.talrovel.beautyhouse.ui.main.zhuangxiuzhinan.ZhuangXiuZhiNanActivity;
import com.privarex.library.base.http.FailedReason;
import com.privarex.library.base.http.RequestCallBack;
import com.privarex.library.base.http.XHttp;
import com.privarex.library.base.mvp.BaseActivity;
import com.privarex.library.base.mvp.BasePresenter;
import com.privarex.library.base.utils.Launcher;
import com.privarex.library.base.utils.ToastUtil;

import org.xutils.http.RequestParams;

public class MoreZhuTiActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;

    /**
     * Created in initView and filled by the request callback in initData; the click listener reads
     * its data by position.
     */
    MoreZhuTiAdapter moreZhuTiAdapter;
    @Override
    protected BasePresenter createPresenter() {
        // No presenter: the network call is made directly from initData.
        return null;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.ac_morezhuti;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Marks top_ll as the title bar so it is padded below the status bar, and uses dark status
        // and navigation icons on a white navigation bar.
        ImmersionBar.with(this).titleBar(R.id.top_ll).navigationBarColorInt(Color.WHITE)
                .statusBarDarkFont(true, 0.2f).navigationBarDarkIcon(true, 0.2f)
                .keyboardEnable(true).init();
    }

    @Override
    public void initVariable() {
    }

    @Override
    public void initView() {
        setSupportActionBar(toolbar);
        // The base activity's own top bar is hidden because the toolbar below acts as the action
        // bar.
        mTopBar.setVisibility(View.GONE);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MoreZhuTiActivity.this.finish();
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recycleview.setLayoutManager(linearLayoutManager);
        moreZhuTiAdapter=new MoreZhuTiAdapter();
        recycleview.setAdapter(moreZhuTiAdapter);

        moreZhuTiAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position comes from the same adapter, so it indexes its current data list
                // directly.
                MoreZhuTiData moreZhuTiData = moreZhuTiAdapter.getData().get(position);
                // Only types 1, 2 and 3 open a screen, each with a fixed TITLE extra; any other
                // type is ignored.
                switch (moreZhuTiData.type){
                    case 1:
                        Bundle bundle1=new Bundle();
                        bundle1.putString("TITLE","整屋案例");
                        Launcher.openActivity(MoreZhuTiActivity.this, ZhengWuAnLiActivity.class,bundle1);


                        break;
                    case 2:
                        Bundle bundle2=new Bundle();
                        bundle2.putString("TITLE","装修话题");
                        Launcher.openActivity(MoreZhuTiActivity.this, ZhuangXiuHuaTiActivity.class,bundle2);

                        break;
                    case 3:
                        Bundle bundle=new Bundle();
                        bundle.putString("TITLE","装修指南");
                        Launcher.openActivity(MoreZhuTiActivity.this, ZhuangXiuZhiNanActivity.class,bundle);
                        break;
                }


            }
        });
    }

    @Override
    public void initData() {
        // Paired with dismissLoading in onFinish, which runs on both success and error.
        showLoading();
        RequestParams entity = new RequestParams("https://home.example/api/special/index");
        XHttp.get(entity, MoreZhuTiResponse.class, new RequestCallBack<MoreZhuTiResponse>() {
            @Override
            public void onSuccess(MoreZhuTiResponse result) {
                // Skips UI work if the response arrives after the activity has started finishing.
                if (isFinishing())
                    return;
                // Only a status of 1 fills the list; any other status leaves it as it was, with no
                // message.
                if (result.status== 1) {
                    // replaceData swaps the whole list, so a repeated load never appends
                    // duplicates.
                    moreZhuTiAdapter.replaceData(result.data);

                }
            }

            @Override
            public void onError(FailedReason reason, String errorInfo) {
                if (isFinishing())
                    return;
                // Network or parse failures are shown to the user as a toast with the callback's
                // error text.
                showMsg(errorInfo);
            }

            @Override
            public void onFinish() {
                if (isFinishing())
                    return;
                dismissLoading();
            }
        }, "https://home.example/api/special/index");

    }

    /**
     * Toast helper that uses the base activity's context.
     */
    private void showMsg(String msg) {
        ToastUtil.showMessage(mContext, msg);
    }

    /**
     * Left empty because this screen handles load results in the initData callbacks.
     */
    @Override
    public void onEmpty(Object tag) {

    }

    @Override
    public void onError(Object tag, String errorMsg) {

    }
}
