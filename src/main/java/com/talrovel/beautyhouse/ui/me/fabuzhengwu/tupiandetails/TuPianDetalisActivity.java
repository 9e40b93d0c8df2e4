/*
 * Shows the images stored for one entry, which is identified by the ZHENGWUID and KONGJIANNAME
 * extras, and lets the user publish or delete each image or add more. initData fetches the list,
 * posts a TuPianDetailsEvent with the title, image count and first image URL through EventBus,
 * then fills the adapter. Publishing and deleting both need a logged-in user and post the row's
 * id. On success each calls initData again, so both the list and the posted event are renewed. The
 * add button opens BianJiTuPianActivity for a result, and the screen reloads when it comes back
 * with RESULT_OK.
 */
package com.talrovel.beautyhouse.ui.me.fabuzhengwu.tupiandetails;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gyf.immersionbar.ImmersionBar;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.base.NoDataBaseResponse;
import com.talrovel.beautyhouse.event.TuPianDetailsEvent;
import com.talrovel.beautyhouse.ui.me.fabuzhengwu.bean.TuPianDetailsData;
import com.talrovel.beautyhouse.ui.me.fabuzhengwu.bean.TuPianDetailsResponse;
import com.talrovel.beautyhouse.ui.me.fabuzhengwu.bianjitupian.BianJiTuPianActivity;
import com.talrovel.beautyhouse.user.LoginUtils;
import com.talrovel.beautyhouse.user.UserHelper;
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
    private String TAG = TuPianDetalisActivity.class.getSimpleName();


    @BindView(R.id.toolbar)
    Toolbar toolbar;


    /**
     * Both values are read in initVariable from the launching intent. They are reused as request
     * parameters and forwarded to BianJiTuPianActivity.
     */
    private String zhengwuID;
    private String KONGJIANNAME;
    /**
     * Request code for BianJiTuPianActivity; onActivityResult matches it to decide whether to
     * reload.
     */
    public static int BIANJITUPIANREQUEST = 0x101;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.addpic_fl)
    FrameLayout addpicFl;
    @BindView(R.id.content_tv)
    TextView contentTv;
    /**
     * Created along with the activity, so initView can attach it and register its child-click
     * listener straight away.
     */
    Adapter adapter = new Adapter();

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.ac_tupiandetails;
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
    public void initVariable() {
        // A missing extras bundle leaves zhengwuID and KONGJIANNAME null.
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

        // Row buttons are told apart by the integer tag that convert sets on them: 1 for the
        // publish text, 2 for the delete text. Only those two views are registered for child
        // clicks. Inside the handler, adapter refers to the activity's field, not the adapter1
        // parameter.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter1, View view, int position) {
                TuPianDetailsData data = adapter.getData().get(position);
                if (((Integer) view.getTag()) == 1) {
                    //发布到美图库
                    CL.e(TAG, "发布到美图库");
                    sendMeiTuKu(data);
                } else if (((Integer) view.getTag()) == 2) {
                    //删除
                    CL.e(TAG, "删除");
                    deletePic(data);
                }
            }
        });
        addpicFl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same two extras are forwarded so BianJiTuPianActivity works on the same
                // entry; its result comes back to onActivityResult under BIANJITUPIANREQUEST.
                Bundle bundle = new Bundle();
                bundle.putString("ZHENGWUID",zhengwuID);
                bundle.putString("KONGJIANNAME",KONGJIANNAME);
                Intent intent = new Intent(mContext, BianJiTuPianActivity.class);
                intent.putExtras(bundle);
                startActivityForResult(intent, BIANJITUPIANREQUEST);
            }
        });
    }

    @Override
    public void initData() {
        // Paired with dismissLoading in this request's onFinish callback.
        showLoading();
        RequestParams requestParams = new RequestParams("https://api.example/api/Wholehouse/spaceDetail");
        requestParams.addParameter("id", zhengwuID);
        requestParams.addParameter("title", KONGJIANNAME);
        Log.v("编辑空间图片",requestParams.toString());

        XHttp.get(requestParams, TuPianDetailsResponse.class, new RequestCallBack<TuPianDetailsResponse>() {
            @Override
            public void onSuccess(TuPianDetailsResponse result) {
                // Skips all UI work if the activity is already closing when the response arrives.
                if (!isFinishing()) {
                    if (result.status == 1) {
                        TuPianDetailsEvent tuPianDetailsEvent = new TuPianDetailsEvent();
                        tuPianDetailsEvent.setTitle(KONGJIANNAME);
                        // The event sums up the list. An empty or null list gives count 0 and an
                        // empty image URL. For three images, count is 3 and the URL is that of the
                        // first image.
                        if(RuleUtils.isEmptyList(result.data)){
                            tuPianDetailsEvent.setCount(0);
                            tuPianDetailsEvent.setImg_url("");
                        }else {
                            tuPianDetailsEvent.setCount(result.data.size());
                            tuPianDetailsEvent.setImg_url(result.data.get(0).imgUrl);
                        }
                        // The event is posted before the adapter is updated. It is posted again on
                        // every successful reload, including those after a publish or delete.
                        EventBus.getDefault().post(tuPianDetailsEvent);

                        // Replaces every row with the server's list rather than appending.
                        adapter.replaceData(result.data);
                    } else {
                        // A status other than 1 shows the server's info text and keeps the current
                        // rows.
                        showMsg(result.info);
                    }
                }
            }

            @Override
            public void onError(FailedReason reason, String errorInfo) {
                showMsg(errorInfo);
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

    @Override
    public void onError(Object tag, String errorMsg) {

    }

    @Override
    public void onEmpty(Object tag) {

    }

    private void sendMeiTuKu(TuPianDetailsData data) {
        // Without a logged-in user no request is sent; a message is shown and the login flow is
        // started instead.
        if (UserHelper.getUser() == null) {
            showMsg(getString(R.string.nologin));
            LoginUtils.login(this);
            return;
        }
        showLoading();
        RequestParams params = new RequestParams("https://api.example/api/Wholehouse/UpdateGalleryType");
        if (UserHelper.getUser() != null)
            params.addParameter("token", UserHelper.getUser().token);
        // The row is identified to the server by its id alone.
        params.addParameter("id", data.id);

        XHttp.post(params, NoDataBaseResponse.class, new RequestCallBack<NoDataBaseResponse>() {

            @Override
            public void onSuccess(NoDataBaseResponse result) {
                if (!isFinishing()) {
                    // Status 1 reloads the whole list through initData, so the row's type, and
                    // with it whether the publish text shows, comes from the server. Status 8 goes
                    // to LoginUtils.loginTimeOut, and any other status only shows the info text.
                    if (result.status == 1) {
                        showMsg(result.info);
                        initData();
                    } else if (result.status == 8) {
                        LoginUtils.loginTimeOut();
                    } else {
                        showMsg(result.info);
                    }
                }
            }

            @Override
            public void onError(FailedReason reason, String errorInfo) {
                if (!isFinishing()) {
                    showMsg(errorInfo);
                }
            }

            @Override
            public void onFinish() {
                // dismissLoading is skipped once the activity is finishing.
                if (!isFinishing()) {
                    dismissLoading();
                }
            }
        });
    }

    private void deletePic(TuPianDetailsData data) {
        // Same login check as sendMeiTuKu: nothing is deleted while logged out.
        if (UserHelper.getUser() == null) {
            showMsg(getString(R.string.nologin));
            LoginUtils.login(this);
            return;
        }
        showLoading();
        RequestParams params = new RequestParams("https://api.example/api/Wholehouse/deleteGallery");
        if (UserHelper.getUser() != null)
            params.addParameter("token", UserHelper.getUser().token);
        params.addParameter("id", data.id);

        XHttp.post(params, NoDataBaseResponse.class, new RequestCallBack<NoDataBaseResponse>() {

            @Override
            public void onSuccess(NoDataBaseResponse result) {
                if (!isFinishing()) {
                    // After a successful delete the list is fetched again instead of removing the
                    // row locally, which also re-posts the summary event with the new count.
                    if (result.status == 1) {
                        showMsg(result.info);
                        initData();
                    } else if (result.status == 8) {
                        // Status 8 is handed to LoginUtils.loginTimeOut, as in sendMeiTuKu.
                        LoginUtils.loginTimeOut();
                    } else {
                        showMsg(result.info);
                    }
                }
            }

            @Override
            public void onError(FailedReason reason, String errorInfo) {
                if (!isFinishing()) {
                    showMsg(errorInfo);
                }
            }

            @Override
            public void onFinish() {
                if (!isFinishing()) {
                    dismissLoading();
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed returns change nothing. Only an OK result from the screen started
        // with BIANJITUPIANREQUEST triggers a reload.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        if (requestCode == BIANJITUPIANREQUEST) {
            initData();
        }
    }


    /**
     * Binds one image row: it loads imgUrl into the image view, shows or hides the publish text by
     * type, and tags the two text buttons so the child-click listener can tell them apart.
     */
    class Adapter extends BaseQuickAdapter<TuPianDetailsData, BaseViewHolder> {

        public Adapter() {
            super(R.layout.item_tupiandetails);
        }

        @Override
        protected void convert(BaseViewHolder helper, TuPianDetailsData item) {
            ImageView itemIv = helper.getView(R.id.item_iv);
            GlideTools.loadImg(itemIv.getContext(), item.imgUrl, itemIv);
            TextView item_fabu_tv = helper.getView(R.id.item_fabu_tv);
            // Rows with type 1 hide the publish text and give it neither a tag nor a click
            // registration; rows of every other type show it with tag 1.
            if (item.type == 1) {
                //已经是美图库的
                item_fabu_tv.setVisibility(View.GONE);
            } else {
                item_fabu_tv.setText("发布到美图库");
                item_fabu_tv.setVisibility(View.VISIBLE);
                item_fabu_tv.setTag(1);
                helper.addOnClickListener(R.id.item_fabu_tv);
            }
            TextView item_shanchu_tv = helper.getView(R.id.item_shanchu_tv);
            // Every row's delete text gets tag 2 and a click registration, so deletePic can be
            // reached from any row.
            item_shanchu_tv.setTag(2);
            helper.addOnClickListener(R.id.item_shanchu_tv);

        }
    }
}
