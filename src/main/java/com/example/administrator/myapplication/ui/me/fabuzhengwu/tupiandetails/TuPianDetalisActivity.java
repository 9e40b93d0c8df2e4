/*
 * Shows the images saved under one named space of a posted item and lets the user publish or
 * delete each one. initVariable reads the item ID and space name from the launching extras.
 * initData sends both to the space-detail endpoint, posts a TuPianDetailsEvent summing up the
 * result, and refills the adapter. Each row's buttons carry a tag, and the child-click listener
 * uses it to pick sendMeiTuKu or deletePic; both reload through initData on status 1. The add
 * button opens BianJiTuPianActivity for a result, and a RESULT_OK reply reloads the list the same
 * way.
 */
package com.example.administrator.myapplication.ui.me.fabuzhengwu.tupiandetails;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.myapplication.R;
import com.example.administrator.myapplication.base.NoDataBaseResponse;
import com.example.administrator.myapplication.event.TuPianDetailsEvent;
import com.example.administrator.myapplication.ui.me.fabuzhengwu.bean.TuPianDetailsData;
import com.example.administrator.myapplication.ui.me.fabuzhengwu.bean.TuPianDetailsResponse;
import com.example.administrator.myapplication.ui.me.fabuzhengwu.bianjitupian.BianJiTuPianActivity;
import com.example.administrator.myapplication.user.LoginUtils;
import com.example.administrator.myapplication.user.UserHelper;
import com.gyf.immersionbar.ImmersionBar;
import com.privarex.library.base.http.FailedReason;
import com.privarex.library.base.http.RequestCallBack;
import com.privarex.library.base.http.XHttp;
import com.privarex.library.base.mvp.BaseActivity;
import com.privarex.library.base.mvp.BasePresenter;
import com.privarex.library.base.utils.CL;
import com.privarex.library.base.utils.GlideTools;
import com.privarex.library.base.utils.RuleUtils;
import com.privarex.library.base.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.xutils.http.RequestParams;

public class TuPianDetalisActivity extends BaseActivity {
    /**
     * Log tag used by the CL.e calls in the row click listener.
     */
    private String TAG = TuPianDetalisActivity.class.getSimpleName();

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.addpic_fl)
    FrameLayout addpicFl;
    @BindView(R.id.content_tv)
    TextView contentTv;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;

    /**
     * Copied from the extras in initVariable and left null when the intent has none; both go into
     * the detail request and are handed on to BianJiTuPianActivity.
     */
    private String zhengwuID;
    private String KONGJIANNAME;

    /**
     * One adapter is shared by the RecyclerView, by the click listener that reads rows from its
     * data by position, and by initData, which replaces its whole list on each successful load.
     */
    Adapter adapter = new Adapter();
    /**
     * Request code for BianJiTuPianActivity (0x101, which is 257); onActivityResult reloads only
     * when a RESULT_OK reply carries this code.
     */
    public static int BIANJITUPIANREQUEST = 0x101;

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
    public int getLayoutResId() {
        return R.layout.ac_tupiandetails;
    }

    @Override
    public void initVariable() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            zhengwuID = bundle.getString("ZHENGWUID");
            KONGJIANNAME = bundle.getString("KONGJIANNAME");
        }
    }

    @Override
    public void initView() {
        setSupportActionBar(toolbar);
        mTopBar.setVisibility(View.GONE);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        recycleview.setLayoutManager(new LinearLayoutManager(recycleview.getContext()));
        recycleview.setAdapter(adapter);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                TuPianDetailsData tuPianData = (TuPianDetailsData) TuPianDetalisActivity.this.adapter.getData().get(position);
                if ((int) view.getTag() == 1) {
                    CL.e(TAG, "发布到美图库");
                    sendMeiTuKu(tuPianData);
                } else if ((int) view.getTag() == 2) {
                    CL.e(TAG, "删除");
                    deletePic(tuPianData);
                }
            }
        });

        addpicFl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the same ID and space name so the editor works on this space; its result
                // comes back through onActivityResult.
                Bundle bundle = new Bundle();
                bundle.putString("ZHENGWUID", zhengwuID);
                bundle.putString("KONGJIANNAME", KONGJIANNAME);
                Intent intent = new Intent(mContext, BianJiTuPianActivity.class);
                intent.putExtras(bundle);
                startActivityForResult(intent, BIANJITUPIANREQUEST);
            }
        });
    }

    @Override
    public void initData() {
        showLoading();
        RequestParams requestParams = new RequestParams("https://api.example/api/Wholehouse/spaceDetail");
        requestParams.addParameter("id", zhengwuID);
        requestParams.addParameter("title", KONGJIANNAME);
        XHttp.get(requestParams, TuPianDetailsResponse.class, new RequestCallBack<TuPianDetailsResponse>() {
            @Override
            public void onSuccess(TuPianDetailsResponse tuPianDetailsResponse) {
                // Skips UI work when the reply arrives after the activity has started finishing.
                if (TuPianDetalisActivity.this.isFinishing()) {
                    return;
                }
                if (tuPianDetailsResponse.status == 1) {
                    TuPianDetailsEvent tuPianDetailsEvent = new TuPianDetailsEvent();
                    tuPianDetailsEvent.setTitle(KONGJIANNAME);
                    if (RuleUtils.isEmptyList(tuPianDetailsResponse.data)) {
                        tuPianDetailsEvent.setCount(0);
                        tuPianDetailsEvent.setImg_url("");
                    } else {
                        tuPianDetailsEvent.setCount(tuPianDetailsResponse.data.size());
                        tuPianDetailsEvent.setImg_url(tuPianDetailsResponse.data.get(0).imgUrl);
                    }
                    EventBus.getDefault().post(tuPianDetailsEvent);
                    // replaceData swaps the entire list, so an empty result clears the earlier
                    // rows.
                    adapter.replaceData(tuPianDetailsResponse.data);
                } else {
                    showMsg(tuPianDetailsResponse.info);
                }
            }

            @Override
            public void onError(FailedReason failedReason, String s) {
                showMsg(s);
            }

            @Override
            public void onFinish() {
                dismissLoading();
            }

        }, "https://api.example/api/Wholehouse/spaceDetail");
    }

    private void showMsg(String msg) {
        ToastUtil.showMessage(mContext, msg);
    }

    /**
     * Binds each TuPianDetailsData to item_tupiandetails. It loads imgUrl through GlideTools,
     * shows the publish button only when type is not 1, and always wires the delete button,
     * tagging both for the child-click listener.
     */
    class Adapter extends BaseQuickAdapter<TuPianDetailsData, BaseViewHolder> {

        public Adapter() {
            super(R.layout.item_tupiandetails);
        }

        @Override
        protected void convert(BaseViewHolder helper, TuPianDetailsData item) {
            ImageView itemiv = helper.getView(R.id.item_iv);
            GlideTools.loadImg(itemiv.getContext(), item.imgUrl, itemiv);
            TextView item_fabu_tv = helper.getView(R.id.item_fabu_tv);
            // On a type-1 row the publish button is hidden and no click is registered for it.
            if (item.type == 1) {
                item_fabu_tv.setVisibility(View.GONE);
            } else {
                item_fabu_tv.setText("发布到美图库");
                item_fabu_tv.setVisibility(View.VISIBLE);
                item_fabu_tv.setTag(1);
                helper.addOnClickListener(R.id.item_fabu_tv);
            }
            TextView item_shanchu_tv = helper.getView(R.id.item_shanchu_tv);
            item_shanchu_tv.setTag(2);
            helper.addOnClickListener(R.id.item_shanchu_tv);
        }
    }

    /**
     * 发布到美图库
     */
    private void sendMeiTuKu(TuPianDetailsData item) {
        // With no user, shows the not-logged-in message, starts login and sends nothing.
        if (UserHelper.getUser() == null) {
            showMsg(getString(R.string.nologin));
            LoginUtils.login(this);
            return;
        }
        showLoading();
        // Posts the user's token and the image id. Status 1 shows the server message and fetches
        // the list again. Status 8 is handed to LoginUtils.loginTimeOut.
        RequestParams requestParams = new RequestParams("https://api.example/api/Wholehouse/UpdateGalleryType");
        requestParams.addParameter("token", UserHelper.getUser().token);
        requestParams.addParameter("id", item.id);

        XHttp.post(requestParams, NoDataBaseResponse.class, new RequestCallBack<NoDataBaseResponse>() {
            @Override
            public void onSuccess(NoDataBaseResponse noDataBaseResponse) {
                if (TuPianDetalisActivity.this.isFinishing()) {
                    return;
                }
                if (noDataBaseResponse.status == 1) {
                    showMsg(noDataBaseResponse.info);
                    initData();
                } else if (noDataBaseResponse.status == 8) {
                    LoginUtils.loginTimeOut();
                } else {
                    showMsg(noDataBaseResponse.info);
                }
            }

            @Override
            public void onError(FailedReason failedReason, String s) {
                // The failure and finish callbacks both return early once the activity is
                // finishing, so no toast or dismissal runs on a closing screen.
                if (TuPianDetalisActivity.this.isFinishing()) {
                    return;
                }
                showMsg(s);
            }

            @Override
            public void onFinish() {
                if (TuPianDetalisActivity.this.isFinishing()) {
                    return;
                }
                dismissLoading();
            }
        });
    }

    /**
     * 删除图片
     */
    private void deletePic(TuPianDetailsData item) {
        // Same login check, request shape and status handling as sendMeiTuKu, aimed at the delete
        // endpoint; a status-1 reply fetches the list again.
        if (UserHelper.getUser() == null) {
            showMsg(getString(R.string.nologin));
            LoginUtils.login(this);
            return;
        }
        showLoading();
        RequestParams requestParams = new RequestParams("https://api.example/api/Wholehouse/deleteGallery");
        requestParams.addParameter("token", UserHelper.getUser().token);
        requestParams.addParameter("id", item.id);

        XHttp.post(requestParams, NoDataBaseResponse.class, new RequestCallBack<NoDataBaseResponse>() {
            @Override
            public void onSuccess(NoDataBaseResponse noDataBaseResponse) {
                if (TuPianDetalisActivity.this.isFinishing()) {
                    return;
                }
                if (noDataBaseResponse.status == 1) {
                    showMsg(noDataBaseResponse.info);
                    initData();
                } else if (noDataBaseResponse.status == 8) {
                    LoginUtils.loginTimeOut();
                } else {
                    showMsg(noDataBaseResponse.info);
                }
            }

            @Override
            public void onError(FailedReason failedReason, String s) {
                if (TuPianDetalisActivity.this.isFinishing()) {
                    return;
                }
                showMsg(s);
            }

            @Override
            public void onFinish() {
                if (TuPianDetalisActivity.this.isFinishing()) {
                    return;
                }
                dismissLoading();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Checks the result code first, so any result other than RESULT_OK, such as a cancelled
        // editor, leaves the list as it is.
        switch (resultCode) {
            case Activity.RESULT_OK: {
                if (requestCode == BIANJITUPIANREQUEST) {
                    initData();
                }
                break;
            }
            default: {
                break;
            }
        }
    }

    @Override
    public void onEmpty(Object tag) {

    }

    @Override
    public void onError(Object tag, String message) {

    }
}
