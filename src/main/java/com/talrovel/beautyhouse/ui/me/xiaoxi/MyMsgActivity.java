package com.talrovel.beautyhouse.ui.me.xiaoxi;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.ui.me.xiaoxi.bean.NewXiaoXiResponse;
import com.talrovel.beautyhouse.user.UserHelper;
import com.privarex.library.base.http.FailedReason;
import com.privarex.library.base.http.RequestCallBack;
import com.privarex.library.base.http.XHttp;
import com.privarex.library.base.mvp.BaseActivity;
import com.privarex.library.base.mvp.BasePresenter;
import com.privarex.library.base.utils.CL;
import com.privarex.library.base.utils.ToastUtil;

import org.xutils.http.RequestParams;

/**
 * 描述：我的消息
 */

public class MyMsgActivity extends BaseActivity {


    /**
     * Bound fields stay non-private because MyMsgActivity_ViewBinding assigns them directly from
     * the same package.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ll_msg_dz)
    LinearLayout ll_msg_dz;
    @BindView(R.id.ll_msg_pl)
    LinearLayout ll_msg_pl;
    @BindView(R.id.ll_msg_sc)
    LinearLayout ll_msg_sc;
    @BindView(R.id.ll_msg_hf)
    LinearLayout ll_msg_hf;
    @BindView(R.id.ll_msg_xttz)
    LinearLayout ll_msg_xttz;
    @BindView(R.id.ll_msg_jfzj)
    LinearLayout ll_msg_jfzj;
    @BindView(R.id.ll_msg_djzj)
    LinearLayout ll_msg_djzj;
    @BindView(R.id.tv_dian_01)
    TextView tv_dian_01;
    @BindView(R.id.tv_dian_02)
    TextView tv_dian_02;
    @BindView(R.id.tv_dian_03)
    TextView tv_dian_03;
    @BindView(R.id.tv_dian_04)
    TextView tv_dian_04;
    @BindView(R.id.tv_xtxx_time)
    TextView tv_xtxx_time;
    @BindView(R.id.tv_xtxx)
    TextView tv_xtxx;
    @BindView(R.id.tv_jfzj_time)
    TextView tv_jfzj_time;
    @BindView(R.id.tv_jfzj)
    TextView tv_jfzj;
    @BindView(R.id.tv_djzj_time)
    TextView tv_djzj_time;
    @BindView(R.id.tv_djzj)
    TextView tv_djzj;

    @BindView(R.id.tv_dian_xt)
    TextView tv_dian_xt;
    @BindView(R.id.tv_dian_jf)
    TextView tv_dian_jf;
    @BindView(R.id.tv_dian_dj)
    TextView tv_dian_dj;


    private String TAG = MyMsgActivity.class.getSimpleName();

    /**
     * This screen has no presenter; getMsg calls XHttp directly.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.ac_my_msg;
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

    }

    @Override
    public void initView() {
        // setSupportActionBar must run first, or getSupportActionBar returns null on the following
        // line. The base top bar is hidden so only this toolbar shows.
        setSupportActionBar(toolbar);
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
    public void onEmpty(Object tag) {

    }

    @Override
    public void onError(Object tag, String errorMsg) {

    }

    @Override
    public void initData() {
        getMsg();
    }

    /**
     * Posts once per initData call and fills the count badges and time labels. With no logged-in
     * user the request goes out without a token parameter.
     */
    private void getMsg() {
        RequestParams params = new RequestParams("https://app.example/api/Member/message");
        if (UserHelper.getUser() != null) {
            params.addParameter("token", UserHelper.getUser().token);
        }
        XHttp.post(params, NewXiaoXiResponse.class, new RequestCallBack<NewXiaoXiResponse>() {
            @Override
            public void onSuccess(NewXiaoXiResponse result) {
                // Any status other than 1 is dropped with no feedback, and transport failures only
                // reach the log in onError.
                if (result.status == 1) {
                    // The reply arrives asynchronously; once the activity is finishing its views
                    // are left untouched.
                    if (isFinishing()) {
                        return;
                    }
                    // A zero count leaves the badge as the layout defines it; nothing here ever
                    // hides a badge again.
                    if (result.getData().getUp_num() != 0) {
                        tv_dian_01.setVisibility(View.VISIBLE);
                        tv_dian_01.setText("" + result.getData().getUp_num());
                    }

                    if (result.getData().getComment_num() != 0) {
                        tv_dian_02.setVisibility(View.VISIBLE);
                        tv_dian_02.setText("" + result.getData().getComment_num());
                    }

                    if (result.getData().getCollection_num() != 0) {
                        tv_dian_03.setVisibility(View.VISIBLE);
                        tv_dian_03.setText("" + result.getData().getCollection_num());
                    }

                    if (result.getData().getReply_num() != 0) {
                        tv_dian_04.setVisibility(View.VISIBLE);
                        tv_dian_04.setText("" + result.getData().getReply_num());
                    }

                    // The three time labels are written whatever the counts are.
                    tv_xtxx_time.setText(result.getData().getSystem_time());
                    tv_jfzj_time.setText(result.getData().getIntegral_time());
                    tv_djzj_time.setText(result.getData().getGrade_time());


                    // Example: system_num 3 sets tv_xtxx to "3条新通知" and tv_dian_xt to "3". When
                    // the count is zero, tv_xtxx keeps its layout text.
                    if (result.getData().getSystem_num() != 0) {
                        tv_xtxx.setText(result.getData().getSystem_num() + "条新通知");
                        tv_dian_xt.setVisibility(View.VISIBLE);
                        tv_dian_xt.setText("" + result.getData().getSystem_num());
                    }

                    if (result.getData().getIntegral_num() != 0) {
                        tv_jfzj.setText(result.getData().getIntegral_num() + "条新通知");
                        tv_dian_jf.setVisibility(View.VISIBLE);
                        tv_dian_jf.setText("" + result.getData().getIntegral_num());
                    }

                    if (result.getData().getGrade_num() != 0) {
                        tv_djzj.setText(result.getData().getGrade_num() + "条新通知");
                        tv_dian_dj.setVisibility(View.VISIBLE);
                        tv_dian_dj.setText("" + result.getData().getGrade_num());
                    }


                }
            }

            @Override
            public void onError(FailedReason type, String errorInfo) {
                CL.e(TAG, "请求的错误：" + errorInfo);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Each row maps to the numeric type code noted in its case. The code travels as a String extra
     * named "type" to XiaoXiActivity.
     */
    @OnClick({R.id.ll_msg_dz, R.id.ll_msg_pl, R.id.ll_msg_sc, R.id.ll_msg_hf, R.id.ll_msg_xttz, R.id.ll_msg_jfzj, R.id.ll_msg_djzj})
    public void onViewClicked(View view) {
        String type = "";
        switch (view.getId()) {
            case R.id.ll_msg_dz:
                //点赞  2
                type = "2";
                break;
            case R.id.ll_msg_pl:
                //评论 1
                type = "1";
                break;
            case R.id.ll_msg_sc:
                //收藏 3
                type = "3";
                break;
            case R.id.ll_msg_hf:
                //回复  7
                type = "7";
                break;
            case R.id.ll_msg_xttz:
                //系统通知  8
                type = "8";
                break;
            case R.id.ll_msg_jfzj:
                //积分助记  9
                type = "9";
                break;
            case R.id.ll_msg_djzj:
                //等级助记 10
                type = "10";
                break;
            // Only the seven ids listed in @OnClick are wired to this method, so this branch is
            // not reached through those bindings.
            default:
                break;
        }

        Intent intent = new Intent(this, XiaoXiActivity.class);
        intent.putExtra("type", type);
        startActivity(intent);
    }


    private void showMsg(String s) {
        ToastUtil.showMessage(mContext, s);
    }


}
