/*
 * A booking form that sends one reservation to the server. initVariable reads the "ID" and "type"
 * extras; type "1" retitles the toolbar, hides the name and community rows and shows the
 * house-detail rows, while types "2" and "3" only change the title. Tapping the city, house-type
 * and house-status rows opens picker screens, and onActivityResult writes each picked name into
 * the matching text view. The commit button requires a logged-in user, validates the fields
 * required by the current type, then posts the form behind a loading indicator that is dismissed
 * when the request finishes or the screen is destroyed.
 */
package com.talrovel.beautyhouse.ui.designer.yuyuedesigner;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.base.NoDataBaseResponse;
import com.talrovel.beautyhouse.ui.ShowAllCityActivity;
import com.talrovel.beautyhouse.ui.me.typeselect.FangWuZhuangTaiType_Select;
import com.talrovel.beautyhouse.ui.me.typeselect.NewHuXingType_Select;
import com.talrovel.beautyhouse.user.LoginUtils;
import com.talrovel.beautyhouse.user.UserHelper;
import com.privarex.library.base.http.FailedReason;
import com.privarex.library.base.http.RequestCallBack;
import com.privarex.library.base.http.XHttp;
import com.privarex.library.base.mvp.BaseActivity;
import com.privarex.library.base.mvp.BasePresenter;
import com.privarex.library.base.utils.FormValidationUtils;
import com.privarex.library.base.utils.ToastUtil;

import org.xutils.http.RequestParams;

/**
 * 预约中心
 */
public class YuYueDesignerActivity extends BaseActivity {
    /**
     * -1 means no target was passed; designer_uid is added to the request only when this is not
     * -1.
     */
    private int ID = -1;
    /**
     * Stays "" when no extras arrive; then no branch in initVariable matches, the title is left
     * alone, and submit uses the name-and-phone validation path.
     */
    private String type = "";//1为预约设计师，2为预约施工方，3为预约材料商

    @BindView(R.id.commit_btn)
    Button commitBtn;

    @Override
    public int getLayoutResId() {
        return R.layout.ac_yuyuedesigner;
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used; the booking request is posted directly from onViewClicked.
        return null;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).titleBar(R.id.top_ll).navigationBarColorInt(Color.WHITE)
                .statusBarDarkFont(true, 0.2f).navigationBarDarkIcon(true, 0.2f).init();

    }

    @Override
    public void initVariable() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The defaults also apply when the bundle exists but a key is missing.
            ID = bundle.getInt("ID", -1);
            type = bundle.getString("type", "");
        }

        // Only this branch changes row visibility; for "2" and "3" the rows keep the visibility
        // set by the layout.
        if (type.equals("1")) {//预约设计师
            designer_toolbar.setTitle("预约设计师");
            ll_name.setVisibility(View.GONE);
            line_name.setVisibility(View.GONE);
            ll_xqmc.setVisibility(View.GONE);
            line_xqmc.setVisibility(View.GONE);


            tv_top.setVisibility(View.VISIBLE);
            ll_city.setVisibility(View.VISIBLE);
            line_city.setVisibility(View.VISIBLE);
            ll_hx.setVisibility(View.VISIBLE);
            line_hx.setVisibility(View.VISIBLE);
            ll_mfmj.setVisibility(View.VISIBLE);
            line_mfmj.setVisibility(View.VISIBLE);
            ll_fwzt.setVisibility(View.VISIBLE);
            line_fwzt.setVisibility(View.VISIBLE);
            ll_czrk.setVisibility(View.VISIBLE);
            line_czrk.setVisibility(View.VISIBLE);
            ll_zxys.setVisibility(View.VISIBLE);
            line_zxys.setVisibility(View.VISIBLE);
            ll_zxsj.setVisibility(View.VISIBLE);
            line_zxsj.setVisibility(View.VISIBLE);
            ll_wx.setVisibility(View.VISIBLE);
            line_wx.setVisibility(View.VISIBLE);
            ll_bz.setVisibility(View.VISIBLE);
            line_bz.setVisibility(View.VISIBLE);

        } else if (type.equals("2")) {//预约施工方
            designer_toolbar.setTitle("预约施工方");
        } else if (type.equals("3")) {//预约材料商
            designer_toolbar.setTitle("预约材料商");
        }

    }

    @BindView(R.id.designer_toolbar)
    Toolbar designer_toolbar;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_sjh)
    EditText et_sjh;
    @BindView(R.id.et_xqmc)
    EditText et_xqmc;

    @BindView(R.id.tv_hx)
    TextView tv_hx;
    @BindView(R.id.et_mfmj)
    EditText et_mfmj;
    @BindView(R.id.tv_fwzt)
    TextView tv_fwzt;
    @BindView(R.id.et_czrk)
    EditText et_czrk;
    @BindView(R.id.et_zxys)
    EditText et_zxys;
    @BindView(R.id.et_zxsj)
    EditText et_zxsj;
    @BindView(R.id.et_wx)
    EditText et_wx;
    @BindView(R.id.et_bz)
    EditText et_bz;


    @BindView(R.id.top_ll)
    LinearLayout top_ll;


    @BindView(R.id.ll_name)
    LinearLayout ll_name;
    @BindView(R.id.ll_sjh)
    LinearLayout ll_sjh;
    @BindView(R.id.ll_xqmc)
    LinearLayout ll_xqmc;
    @BindView(R.id.ll_city)
    LinearLayout ll_city;
    @BindView(R.id.tv_city)
    TextView tv_city;
    @BindView(R.id.ll_hx)
    LinearLayout ll_hx;

    @BindView(R.id.ll_mfmj)
    LinearLayout ll_mfmj;
    @BindView(R.id.ll_fwzt)
    LinearLayout ll_fwzt;
    @BindView(R.id.ll_czrk)
    LinearLayout ll_czrk;
    @BindView(R.id.ll_zxys)
    LinearLayout ll_zxys;
    @BindView(R.id.ll_zxsj)
    LinearLayout ll_zxsj;
    @BindView(R.id.ll_wx)
    LinearLayout ll_wx;
    @BindView(R.id.ll_bz)
    LinearLayout ll_bz;

    @BindView(R.id.line_name)
    TextView line_name;
    @BindView(R.id.line_sjh)
    TextView line_sjh;

    @BindView(R.id.line_xqmc)
    TextView line_xqmc;

    @BindView(R.id.line_city)
    TextView line_city;
    @BindView(R.id.line_hx)
    TextView line_hx;

    @BindView(R.id.line_mfmj)
    TextView line_mfmj;
    @BindView(R.id.line_fwzt)
    TextView line_fwzt;
    @BindView(R.id.line_czrk)
    TextView line_czrk;
    @BindView(R.id.line_zxys)
    TextView line_zxys;
    @BindView(R.id.line_zxsj)
    TextView line_zxsj;
    @BindView(R.id.line_wx)
    TextView line_wx;
    @BindView(R.id.line_bz)
    TextView line_bz;
    @BindView(R.id.tv_top)
    TextView tv_top;


    @Override
    public void initView() {
        setSupportActionBar(designer_toolbar);
        // The inherited top bar is hidden so the bound toolbar, set as the action bar above, is
        // the only title bar.
        mTopBar.setVisibility(View.GONE);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        designer_toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    private void showMsg(String msg) {
        ToastUtil.showMessage(YuYueDesignerActivity.this, msg);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onEmpty(Object tag) {

    }

    @Override
    public void onError(Object tag, String msg) {

    }

    @OnClick({R.id.commit_btn, R.id.ll_fwzt, R.id.ll_city, R.id.ll_hx})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.commit_btn://预约中心

                // The login check comes first: without a user, a message is shown, the login flow
                // is started, and nothing is validated or sent.
                if (UserHelper.getUser() == null) {
                    showMsg(getString(R.string.nologin));
                    LoginUtils.login(this);
                    return;
                }
                // Name and phone are read untrimmed and sent untrimmed, unlike the other fields.
                String name = et_name.getText().toString();
                String phone = et_sjh.getText().toString();
                // Each field is checked in screen order and the first empty one stops the submit
                // with its own message. Example: city filled and house type empty shows "请选择户型"
                // and nothing after it is checked. Name is not checked here because its row is
                // hidden, and phone is only checked for emptiness, not format.
                if (type.equals("1")) {//预约设计师
                    if (TextUtils.isEmpty(tv_city.getText().toString().trim())) {
                        showMsg("请选择房屋所在城市");
                        return;
                    }
                    if (TextUtils.isEmpty(tv_hx.getText().toString().trim())) {
                        showMsg("请选择户型");
                        return;
                    }
                    if (TextUtils.isEmpty(et_mfmj.getText().toString().trim())) {
                        showMsg("请输入买房面积");
                        return;
                    }
                    if (TextUtils.isEmpty(tv_fwzt.getText().toString().trim())) {
                        showMsg("请选择房屋状态");
                        return;
                    }
                    if (TextUtils.isEmpty(et_czrk.getText().toString().trim())) {
                        showMsg("请输入常住人口");
                        return;
                    }
                    if (TextUtils.isEmpty(et_zxys.getText().toString().trim())) {
                        showMsg("请输入装修预算");
                        return;
                    }
                    if (TextUtils.isEmpty(et_zxsj.getText().toString().trim())) {
                        showMsg("请输入装修时间");
                        return;
                    }
                    if (TextUtils.isEmpty(et_sjh.getText().toString().trim())) {
                        showMsg("请输入手机号");
                        return;
                    }
                    if (TextUtils.isEmpty(et_wx.getText().toString().trim())) {
                        showMsg("请输入微信号");
                        return;
                    }


                } else {
                    // Every other type, including "", needs a non-empty name and a phone that
                    // passes FormValidationUtils.isMobile; all failures share one message.
                    if (TextUtils.isEmpty(name) || TextUtils.isEmpty(phone) || !FormValidationUtils.isMobile(phone)) {
                        showMsg("输入信息有误");
                        return;
                    }
                }
                // The indicator shown here is dismissed in onFinish, or in onDestroy if the screen
                // closes first.
                showLoading();
                RequestParams params = new RequestParams("https://shop.example/api/member/reservationDesigner");
                if (UserHelper.getUser() != null) {
                    params.addParameter("token", UserHelper.getUser().token);
                }

                // the name of owner
                params.addParameter("name", name);
                // phone
                params.addParameter("mobile", phone);
                // 小区名
                params.addParameter("community_name", et_xqmc.getText().toString().trim());
                // These extra fields are sent only for type 1, matching the rows that initVariable
                // makes visible for it.
                if (type.equals("1")) {//预约设计师
                    //城市
                    params.addParameter("city", tv_city.getText().toString().trim());
                    //户型
                    params.addParameter("house_type", tv_hx.getText().toString().trim());
                    //面积
                    params.addParameter("measure", et_mfmj.getText().toString().trim());
                    //房屋状态
                    params.addParameter("house_status", tv_fwzt.getText().toString().trim());
                    //常住人口
                    params.addParameter("population", et_czrk.getText().toString().trim());
                    //装修预算
                    params.addParameter("budget", et_zxys.getText().toString().trim());
                    //装修时间
                    params.addParameter("decoration_time", et_zxsj.getText().toString().trim());
                    //微信号
                    params.addParameter("wechat", et_wx.getText().toString().trim());
                    //备注
                    params.addParameter("remarks", et_bz.getText().toString().trim());
                }
                params.addParameter("type", type);
                if (ID != -1) {
                    params.addParameter("designer_uid", ID);
                }
                XHttp.post(params, NoDataBaseResponse.class, new RequestCallBack<NoDataBaseResponse>() {
                    @Override
                    public void onFinish() {
                        // Each callback first checks isFinishing so that no dialog or toast calls
                        // are made while the activity is closing.
                        if (!YuYueDesignerActivity.this.isFinishing()) dismissLoading();
                    }

                    @Override
                    public void onError(FailedReason reason, String errorInfo) {
                        if (!YuYueDesignerActivity.this.isFinishing()) showMsg("预约失败");
                    }

                    @Override
                    public void onSuccess(NoDataBaseResponse response) {
                        if (!YuYueDesignerActivity.this.isFinishing()) {
                            // Status 1 shows success and closes the screen; status 8 calls
                            // LoginUtils.loginTimeOut; any other status shows nothing and leaves
                            // the form open for another try.
                            if (response.status == 1) {
                                showMsg("预约成功");
                                finish();
                            } else if (response.status == 8) {
                                LoginUtils.loginTimeOut();
                            }
                        }
                    }
                });
                break;
            // Each request code must match its branch in onActivityResult.
            case R.id.ll_city:
                intent = new Intent(getContext(), ShowAllCityActivity.class);
                startActivityForResult(intent, 9);
                break;
            case R.id.ll_hx:
                intent = new Intent(this, NewHuXingType_Select.class);
                startActivityForResult(intent, NewHuXingType_Select.NEWHUXING_SELECT);
                break;
            case R.id.ll_fwzt:
                intent = new Intent(this, FangWuZhuangTaiType_Select.class);
                startActivityForResult(intent, FangWuZhuangTaiType_Select.FANGWUZHUANGTAIYPE_SELECT);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers, or results with no data, leave the current selections unchanged.
        if (resultCode == RESULT_OK && data != null) {

            // Only the picked name is written to the text view, and that text is what submit
            // validates and sends as city.
            if (requestCode == 9) {
                String city = data.getStringExtra("CITY");
                int id = data.getIntExtra("ID", 0);
                tv_city.setText(city);
            } else if (requestCode == NewHuXingType_Select.NEWHUXING_SELECT) {
                String name = data.getStringExtra("DATA");
                String id = data.getIntExtra("ID", 0) + "";
                tv_hx.setText(name);
            } else if (requestCode == FangWuZhuangTaiType_Select.FANGWUZHUANGTAIYPE_SELECT) {
                String name = data.getStringExtra("DATA");
                tv_fwzt.setText(name);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here covers a request still running when the screen closes, because onFinish
        // skips the dismiss once the activity is finishing.
        dismissLoading();
    }
}
