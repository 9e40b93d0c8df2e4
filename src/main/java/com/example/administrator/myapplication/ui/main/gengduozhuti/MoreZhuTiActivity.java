/*
 * Screen that lists topic entries loaded from a remote endpoint, where tapping an entry opens a
 * list activity chosen by the entry's type. initView sets up the toolbar and attaches an empty
 * adapter to the RecyclerView. initData shows a loading indicator and sends a GET request. Its
 * callback fills the adapter on status 1, shows the error message on failure, and hides the
 * indicator when the request ends. Each callback first checks isFinishing, so nothing touches the
 * UI once the activity is closing. There is no presenter; the request is made directly through
 * XHttp.
 */
package com.example.administrator.myapplication.ui.main.gengduozhuti;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.administrator.myapplication.R;
import com.example.administrator.myapplication.ui.main.gengduozhuti.adapter.MoreZhuTiAdapter;
import com.example.administrator.myapplication.ui.main.gengduozhuti.bean.MoreZhuTiData;
import com.example.administrator.myapplication.ui.main.gengduozhuti.bean.MoreZhuTiResponse;
import com.example.administrator.myapplication.ui.main.zhengwuanli.ZhengWuAnLiActivity;
import com.example.administrator.myapplication.ui.main.zhuangxiuhuati.ZhuangXiuHuaTiActivity;
import com.example.administrator.myapplication.ui.main.zhuangxiuzhinan.ZhuangXiuZhiNanActivity;
import com.gyf.immersionbar.ImmersionBar;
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
     * Created in initView and filled by the success callback of initData. It must exist before
     * that callback runs.
     */
    MoreZhuTiAdapter moreZhuTiAdapter;

    @Override
    public int getLayoutResId() {
        return R.layout.ac_morezhuti;
    }

    @Override
    public void initVariable() {

    }

    @Override
    public void initView() {
        setSupportActionBar(toolbar);
        // The base class's own top bar is hidden because this screen uses its own toolbar as the
        // action bar.
        mTopBar.setVisibility(View.GONE);
        // Set up after setSupportActionBar. That call is what makes getSupportActionBar return
        // this toolbar's action bar, so the up arrow can be shown.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        LinearLayoutManager layoutManager=new LinearLayoutManager(this);
        recycleview.setLayoutManager(layoutManager);
        moreZhuTiAdapter=new MoreZhuTiAdapter();
        recycleview.setAdapter(moreZhuTiAdapter);
        moreZhuTiAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The entry's type picks the destination: 1 opens ZhengWuAnLiActivity, 2 opens
                // ZhuangXiuHuaTiActivity and 3 opens ZhuangXiuZhiNanActivity, each with a fixed
                // title extra. Any other type matches no case, so the tap does nothing.
                switch (moreZhuTiAdapter.getData().get(position).type){
                    case 1:
                        Bundle bundle=new Bundle();
                        bundle.putString("TITLE","整屋案例");
                        Launcher.openActivity(MoreZhuTiActivity.this, ZhengWuAnLiActivity.class,bundle);
                        break;
                    case 2:
                        Bundle bundle2=new Bundle();
                        bundle2.putString("TITLE","装修话题");
                        Launcher.openActivity(MoreZhuTiActivity.this, ZhuangXiuHuaTiActivity.class,bundle2);
                        break;
                    case 3:
                        Bundle bundle3=new Bundle();
                        bundle3.putString("TITLE","装修指南");
                        Launcher.openActivity(MoreZhuTiActivity.this, ZhuangXiuZhiNanActivity.class,bundle3);
                        break;
                }
            }
        });
    }

    @Override
    public void initData() {
        // The indicator shown here is dismissed in onFinish. That keeps the show/dismiss pairing
        // in one request's lifecycle.
        showLoading();
        XHttp.get(new RequestParams("https://api.example/api/special/index"), MoreZhuTiResponse.class, new RequestCallBack<MoreZhuTiResponse>() {
            @Override
            public void onSuccess(MoreZhuTiResponse result) {
                // Guards against updating the list after the user has left the screen while the
                // request was still in flight.
                if (!isFinishing()) {
                    // Only status 1 counts as success. Any other status leaves the current list
                    // unchanged and shows no message.
                    if (result.status==1){
                        // replaceData swaps the whole list for result.data rather than appending,
                        // so reloading does not duplicate entries.
                        moreZhuTiAdapter.replaceData(result.data);
                    }
                }
            }

            @Override
            public void onError(FailedReason failedReason, String message) {
                if (!isFinishing()) {
                    showMsg(message);
                }
            }

            @Override
            public void onFinish() {
                if (!isFinishing()) {
                    dismissLoading();
                }
            }
        }, "https://api.example/api/special/index");
    }

    /**
     * Both presenter-style callbacks are no-ops because this screen has no presenter. Errors are
     * handled inside the XHttp callback instead.
     */
    @Override
    public void onEmpty(Object tag) {

    }

    @Override
    public void onError(Object tag, String message) {

    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    /**
     * Shows the text as a toast using the base class's context.
     */
    private void showMsg(String msg) {
        ToastUtil.showMessage(mContext,msg);
    }

    /**
     * Pads the top_ll view below the status bar and sets a white navigation bar. Status and
     * navigation icons are made dark, and keyboardEnable lets layouts adjust when the soft
     * keyboard opens.
     */
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).titleBar(R.id.top_ll)
                .navigationBarColorInt(Color.WHITE)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarDarkIcon(true, 0.2f)
                .keyboardEnable(true)
                .init();
    }
}
