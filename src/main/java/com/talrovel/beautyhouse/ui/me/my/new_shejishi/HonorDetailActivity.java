/*
 * Shows the detail list for one honor entry, whose String id arrives in the launching intent under
 * "ID". initVariable reads that id, initView sets up the toolbar and a RecyclerView backed by
 * HonorDetailAdapter, and initData fetches the honorInfo endpoint and replaces the adapter's data
 * with the result. A PingLunEvent from the event bus runs initData again, so the list reloads
 * after a comment is posted elsewhere. Tapping an item's comment area opens HonorPingLun for that
 * item.
 */
package com.talrovel.beautyhouse.ui.me.my.new_shejishi;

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
import com.talrovel.beautyhouse.event.PingLunEvent;
import com.talrovel.beautyhouse.ui.me.my.new_shejishi.adapter.HonorDetailAdapter;
import com.talrovel.beautyhouse.ui.me.my.new_shejishi.bean.HonorDetailResponse;
import com.talrovel.beautyhouse.user.UserHelper;
import com.privarex.library.base.bean.Event;
import com.privarex.library.base.http.FailedReason;
import com.privarex.library.base.http.RequestCallBack;
import com.privarex.library.base.http.XHttp;
import com.privarex.library.base.mvp.BaseActivity;
import com.privarex.library.base.mvp.BasePresenter;
import com.privarex.library.base.utils.CL;
import com.privarex.library.base.utils.Launcher;
import com.privarex.library.base.utils.RuleUtils;
import com.privarex.library.base.utils.ToastUtil;

import java.util.ArrayList;

import org.xutils.http.RequestParams;

public class HonorDetailActivity extends BaseActivity {


    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    private HonorDetailAdapter honorDetailAdapter;
    /**
     * Honor id read from the extras in initVariable; it must be set before initData builds its
     * request, because it is sent as the "id" query parameter.
     */
    private String ID;
    @BindView(R.id.toolbar)
    Toolbar toolbar;


    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .titleBar(R.id.top_ll)
                .navigationBarColorInt(Color.WHITE)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarDarkIcon(true, 0.2f)

                .init();
    }

    @Override
    protected boolean regEvent() {
        return true;
    }

    @Override
    public void onEventBus(Event event) {
        super.onEventBus(event);
        if (event == null) {
            return;
        }
        // Any PingLunEvent reloads the whole list, whichever item the comment belonged to.
        if (event instanceof PingLunEvent){
            initData();
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.ac_honor_details;
    }

    @Override
    public void initVariable() {
        // The caller must supply extras with a String under "ID". With no extras at all,
        // getExtras() returns null and this line throws.
        ID = getIntent().getExtras().getString("ID");
    }

    @Override
    public void initView() {
        setSupportActionBar(toolbar);
        // The base class's own top bar is hidden because the toolbar above acts as the action bar.
        mTopBar.setVisibility(View.GONE);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        honorDetailAdapter = new HonorDetailAdapter(this);
        recycleview.setLayoutManager(new LinearLayoutManager(this));
        recycleview.setAdapter(honorDetailAdapter);
        honorDetailAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the comment area reacts to taps; the avatar and share cases fall through
                // without doing anything.
                switch (view.getId()){
                    case R.id.head_iv:
                        break;
                    case R.id.iv_share:
                        break;
                    case R.id.ll_pinlun:
                        Bundle bundle=new Bundle();
                        // The clicked item's numeric id is turned into a String by concatenating
                        // it with "" and is passed under the same "ID" key this activity reads.
                        bundle.putString("ID",""+honorDetailAdapter.getData().get(position).getId());
                        Launcher.openActivity(HonorDetailActivity.this,HonorPingLun.class,bundle);
                        break;
                }
            }
        });
    }


    @Override
    public void initData() {
        // The loading indicator is dismissed in onFinish, which runs after either success or
        // error.
        showLoading();
        RequestParams params = new RequestParams("https://shop.example/api/Member/honorInfo");
        params.addParameter("id",ID);
        // The token is only added for a logged-in user; otherwise the request carries the id
        // alone.
        if (UserHelper.getUser() != null) {
            params.addParameter("token", UserHelper.getUser().token);
        }
        CL.e("spms","获取荣誉详情:"+ID);
        XHttp.get(params, HonorDetailResponse.class, new RequestCallBack<HonorDetailResponse>() {
            @Override
            public void onSuccess(HonorDetailResponse result) {
                // The isFinishing check stops the callback from touching views after the screen
                // has closed. A status other than 1 leaves the current list as it was.
                if (!isFinishing()&&result.status==1){
                    // An empty or missing data list clears the adapter with a fresh empty list
                    // instead of passing the response's value through.
                    if (RuleUtils.isEmptyList(result.getData())){
                        honorDetailAdapter.replaceData(new ArrayList<>());
                    }else {
                        honorDetailAdapter.replaceData(result.getData());
                    }
                }
            }

            @Override
            public void onError(FailedReason reason, String errorInfo) {
                if (!isFinishing()){
                    // Concatenating with "" turns a null error message into the text "null"
                    // instead of passing null to the toast.
                    showMsg("" + errorInfo);
                }

            }

            @Override
            public void onFinish() {
                if (!isFinishing()){
                    dismissLoading();
                }
            }
        }, "https://shop.example/api/Member/honorInfo");
    }

    private void showMsg(String s) {
        ToastUtil.showMessage(this,s);
    }

    @Override
    public void onEmpty(Object tag) {

    }

    @Override
    public void onError(Object tag, String errorMsg) {

    }
}
