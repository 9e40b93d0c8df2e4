/*
 * Drives the cover step of publishing a whole-house case: the user picks a cover image, enters a
 * title, description, cost and position, and chooses style, layout and area in separate picker
 * screens. When FaBuZhengWuActivity.id already holds a non-"0" value, initData loads the saved
 * case and fills the form. Otherwise the form starts empty. commit validates every field and posts
 * the form to the release endpoint for a new case or the edit endpoint for an existing one. It
 * then writes the returned id back into FaBuZhengWuActivity.id, so later commits from this or
 * other steps edit the same record. State is shared with other screens through static fields
 * (FaBuZhengWuActivity.id, KongJianFragment.diary_id, sendType) and through EventBus events.
 */
package com.example.administrator.myapplication.ui.me.fabuzhengwu.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.myapplication.R;
import com.example.administrator.myapplication.event.SaveEvent;
import com.example.administrator.myapplication.event.SelectPicEvent;
import com.example.administrator.myapplication.event.SelectPicResultEvent;
import com.example.administrator.myapplication.event.SendEvent;
import com.example.administrator.myapplication.ui.main.zhengwuanli.zhengwuanlidetails.ZhengWuAnLiDetailsActivity;
import com.example.administrator.myapplication.ui.main.zhengwuanli.zhengwuanlidetails.bean.ZhengWuAnLiDetailsResponse;
import com.example.administrator.myapplication.ui.me.fabuzhengwu.FaBuZhengWuActivity;
import com.example.administrator.myapplication.ui.me.fabuzhengwu.bean.FaBuZhengWuFengMianResponse;
import com.example.administrator.myapplication.ui.me.typeselect.FenggeType_Select;
import com.example.administrator.myapplication.ui.me.typeselect.HuXingType_Select;
import com.example.administrator.myapplication.ui.me.typeselect.MianJiType_Select;
import com.example.administrator.myapplication.user.LoginUtils;
import com.example.administrator.myapplication.user.UserHelper;
import com.privarex.library.base.bean.Event;
import com.privarex.library.base.http.FailedReason;
import com.privarex.library.base.http.RequestCallBack;
import com.privarex.library.base.http.XHttp;
import com.privarex.library.base.mvp.BaseFragment;
import com.privarex.library.base.utils.CL;
import com.privarex.library.base.utils.GlideTools;
import com.privarex.library.base.utils.Launcher;
import com.privarex.library.base.utils.RuleUtils;
import com.privarex.library.base.utils.StringUtils;
import com.privarex.library.base.utils.ToastUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.xutils.http.RequestParams;

public class FengMianFragment extends BaseFragment {
    @BindView(R.id.addpic_tv)
    TextView addpicTv;
    @BindView(R.id.picIv)
    ImageView picIv;
    @BindView(R.id.biaoti_et)
    EditText biaotiEt;
    @BindView(R.id.fengge_tv)
    TextView fenggeTv;
    @BindView(R.id.fengge_ll)
    LinearLayout fenggeLl;
    @BindView(R.id.huxing_tv)
    TextView huxingTv;
    @BindView(R.id.huxing_ll)
    LinearLayout huxingLl;
    @BindView(R.id.mianji_tv)
    TextView mianjiTv;
    @BindView(R.id.mianji_ll)
    LinearLayout mianjiLl;
    @BindView(R.id.shuoming_et)
    EditText shuomingEt;
    @BindView(R.id.weizhi_et)
    EditText weizhi_et;
    @BindView(R.id.zaojia_et)
    EditText zaojia_et;
    @BindView(R.id.yulai_btn)
    Button yulaiBtn;
    @BindView(R.id.fabu_btn)
    Button fabuBtn;
    /**
     * Holds either a local file path from the picker or an http URL from the loaded case; commit
     * refuses to send while it is empty and uploads only non-http values.
     */
    private String selectPath;
    private String TAG = FengMianFragment.class.getSimpleName();
    /**
     * Static so other classes can read it; holds "save" or "release" and is read again in the
     * async success callback to decide whether to finish.
     */
    public static String sendType;

    /**
     * Returning true registers this fragment with the event bus, which is how picker results and
     * the external save trigger reach onEventBus.
     */
    @Override
    protected boolean regEvent() {
        return true;
    }

    @Override
    public void onEventBus(Event event) {
        super.onEventBus(event);
        if (event == null) return;

        if (event instanceof SelectPicResultEvent) {
            SelectPicResultEvent resultEvent = (SelectPicResultEvent) event;
            // Only results tagged with index 0 belong to this cover slot, and only the first
            // picture is used; an empty list leaves the current cover unchanged.
            if (resultEvent.getI() == 0){
                ArrayList<String> selectPics = resultEvent.getSelectPics();
                if (!RuleUtils.isEmptyList(selectPics)){
                    selectPath = selectPics.get(0);
                    // The background colour is cleared so the placeholder colour does not show
                    // around the loaded image.
                    picIv.setBackgroundColor(getResources().getColor(R.color.transparent));
                    GlideTools.loadImg(picIv.getContext(), selectPath, picIv);
                }
            }
        }
        // Another screen posts SendEvent to ask this step to save, so the save runs the same
        // validation and request as the in-page publish button.
        if (event instanceof SendEvent){
            CL.e(TAG,"保存吧");
            commit("save");
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_fengmian;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initVariable() {

    }

    @Override
    protected void initData() {


        // Both null and "0" mean the case has not been created yet; only a real id triggers
        // loading the existing details.
        if ((FaBuZhengWuActivity.id != null) && !"0".equals(FaBuZhengWuActivity.id)) {
            RequestParams params = new RequestParams("https://api.backend.example/api/Wholehouse/wholeHouseDetail");
            params.addParameter("id", FaBuZhengWuActivity.id);
            XHttp.get(params, ZhengWuAnLiDetailsResponse.class, new RequestCallBack<ZhengWuAnLiDetailsResponse>() {
                @Override
                public void onSuccess(ZhengWuAnLiDetailsResponse response) {
                    if (response.status == 1) {
                        selectPath=response.getData().getCover_img();
                        picIv.setBackgroundColor(getResources().getColor(R.color.transparent));
                        GlideTools.loadImg(picIv.getContext(), selectPath, picIv);
                        // Stores the diary id from the server in KongJianFragment's static field,
                        // and commit later sends it back with the form.
                        KongJianFragment.diary_id = response.getData().getDiary_id();
                        biaotiEt.setText("" + response.getData().getTitle());
                        fenggeTv.setText("" + response.getData().getStyle());


                        huxingTv.setText("" + response.getData().getApartment());
                        mianjiTv.setText("" + response.getData().getAcreage());
                        shuomingEt.setText("" + response.getData().getDescription());
                        // Cost and position are overwritten only when the server returns non-empty
                        // values, so an empty field does not replace existing text.
                        if (!TextUtils.isEmpty(response.getData().getManufacturing_cost())) {
                            zaojia_et.setText(response.getData().getManufacturing_cost());
                        }
                        if (!TextUtils.isEmpty(response.getData().getPosition())) {
                            weizhi_et.setText(response.getData().getPosition());
                        }

                    }
                }

                @Override
                public void onError(FailedReason reason, String s) {
                    // Load failures only show the message; the form stays as it was.
                    showMsg(s);
                }

                @Override
                public void onFinish() {

                }
            }, "https://api.backend.example/api/Wholehouse/wholeHouseDetail");


        }


    }

    @Override
    public void initImmersionBar() {

    }

    @OnClick({R.id.addpic_tv, R.id.yulai_btn, R.id.fabu_btn,R.id.fengge_ll,R.id.huxing_ll,R.id.mianji_ll})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.addpic_tv:
                // Picture selection is handled by whoever listens for SelectPicEvent; the chosen
                // paths return as a SelectPicResultEvent handled in onEventBus.
                EventBus.getDefault().post(new SelectPicEvent());

                break;
            case R.id.yulai_btn:
                String id = FaBuZhengWuActivity.id;
                // Preview needs a server id, so the case must have been saved or published at
                // least once; the id is parsed as an int for the details screen.
                if (TextUtils.isEmpty(id) || "0".equals(id)) {
                    showMsg("请先保存或者发布");
                    return;
                }
                Bundle bundle=new Bundle();
                bundle.putInt("ID", Integer.parseInt(FaBuZhengWuActivity.id));
                Launcher.openActivity(getActivity(), ZhengWuAnLiDetailsActivity.class, bundle);
                break;
            case R.id.fabu_btn:
                commit("release");
                break;
            case R.id.fengge_ll:
                // Request codes 130 (style), 129 (layout) and 133 (area) must match the cases in
                // onActivityResult, which write the picked value back.
                startActivityForResult(new Intent(getActivity(), FenggeType_Select.class), 130);
                break;
            case R.id.huxing_ll:
                startActivityForResult(new Intent(getActivity(), HuXingType_Select.class), 129);
                break;
            case R.id.mianji_ll:
                startActivityForResult(new Intent(getActivity(), MianJiType_Select.class), 133);
                break;
        }
    }

    /**
     * Fields are checked in screen order and the first empty one shows its prompt and stops.
     * sendType is assigned before any check, so it changes even when validation fails.
     */
    private void commit(String send_type) {
        sendType=send_type;

        if (TextUtils.isEmpty(selectPath)) {
            showMsg("请选择封面");
            return;
        }
        String biaoti = biaotiEt.getText().toString();
        if (TextUtils.isEmpty(biaoti)) {
            showMsg("请输入标题");
            return;
        }
        String fengge = fenggeTv.getText().toString();
        if (TextUtils.isEmpty(fengge)) {
            showMsg("请选择风格");
            return;
        }
        String huxing = huxingTv.getText().toString();
        if (TextUtils.isEmpty(huxing)) {
            showMsg("请选择户型");
            return;
        }

        String mianji = mianjiTv.getText().toString();
        if (TextUtils.isEmpty(mianji)) {
            showMsg("请选择面积");
            return;
        }
        String shuoming = shuomingEt.getText().toString();
        if (TextUtils.isEmpty(shuoming)) {
            showMsg("请输入说明");
            return;
        }

        String zz = zaojia_et.getText().toString();
        if (TextUtils.isEmpty(zz)) {
            showMsg("请输入装修造价");
            return;
        }
        String wz = weizhi_et.getText().toString();
        if (TextUtils.isEmpty(wz)) {
            showMsg("请输入项目位置");
            return;
        }

        // A missing user opens login instead of sending, because the token below is read from the
        // current user.
        if (UserHelper.getUser() == null) {
            showMsg(getString(R.string.nologin));
            LoginUtils.login(getActivity());
            return;
        }

        showLoadingDialog();
        RequestParams params;
        //如果是空的,走的是发布的接口
        if (TextUtils.isEmpty(FaBuZhengWuActivity.id) || "0".equals(FaBuZhengWuActivity.id)) {
            params = new RequestParams("https://api.backend.example/api/Wholehouse/ReleaseWholeHouse");
            //是发布还是保存
            CL.e(TAG,"当前是保存还是发布:"+sendType);
            if ("release".equals(sendType)) {
                params.addParameter("type", "release");
            } else {
                params.addParameter("type", "save");
            }
        }else {
            params = new RequestParams("https://api.backend.example/api/Wholehouse/editWholeHouse");
            //是发布还是保存
            if ("release".equals(sendType)) {
                params.addParameter("is_draft", 1);
            } else {
                params.addParameter("is_draft", 2);
            }

        }




        params.addParameter("token", UserHelper.getUser().token);
        params.addParameter("title", biaoti);
        params.addParameter("manufacturing_cost", zz);
        params.addParameter("position", wz);

        // The diary id is sent only when one is known, meaning non-empty and not "0".
        if (!TextUtils.isEmpty(KongJianFragment.diary_id) && !"0".equals(KongJianFragment.diary_id)) {
            params.addParameter("diary_id", KongJianFragment.diary_id);
        }
        // The hint carries the selected id, and the visible text carries the name. While the hint
        // still contains the "please choose" placeholder wording, no id has been picked, so the
        // parameter is omitted.
        if (!TextUtils.isEmpty(fenggeTv.getHint().toString()) && !fenggeTv.getHint().toString().contains("请选择")) {
            params.addParameter("style", fenggeTv.getHint().toString());
        }
        if (!TextUtils.isEmpty(huxingTv.getHint().toString()) && !huxingTv.getHint().toString().contains("请选择")) {
            params.addParameter("apartment", huxingTv.getHint().toString());
        }
        if (!TextUtils.isEmpty(mianjiTv.getHint().toString()) && !mianjiTv.getHint().toString().contains("请选择")) {
            params.addParameter("acreage", mianjiTv.getHint().toString());
        }


        // The id is sent only for an existing case, so the edit endpoint knows which record to
        // update.
        if (!TextUtils.isEmpty(FaBuZhengWuActivity.id) && !"0".equals(FaBuZhengWuActivity.id)) {
            params.addParameter("id", FaBuZhengWuActivity.id);
        }

        params.addParameter("description", shuoming);
        // An http value is a cover already on the server and is not re-sent; a local path is read
        // and sent as Base64 text.
        if (!selectPath.startsWith("http"))
            params.addParameter("cover_img", StringUtils.encodeBase64File(selectPath));


        XHttp.post(params, FaBuZhengWuFengMianResponse.class, new RequestCallBack<FaBuZhengWuFengMianResponse>() {
            @Override
            public void onSuccess(FaBuZhengWuFengMianResponse response) {
                // The response can arrive after the fragment's activity is gone, so UI work is
                // skipped then.
                if (getActivity() == null || getActivity().isFinishing()) return;
                if (response.status == 1) {
                    // On the first successful create, the returned id is stored so later commits
                    // take the edit branch. SendEvent and SaveEvent let a save from any step
                    // continue through the other steps.
                    if ((TextUtils.isEmpty(FaBuZhengWuActivity.id) || "0".equals(FaBuZhengWuActivity.id)) ) {
                        FaBuZhengWuActivity.id = response.data.id;
                        if (!"release".equals(sendType)) {
                            EventBus.getDefault().post(new SaveEvent());
                        }


                    }
                    // Only a release closes the screen; a save stays open for further edits.
                    if ("release".equals(sendType)) {
                        showMsg(response.info);
                        finish();
                    }
                } else if (response.status == 8) {
                    LoginUtils.loginTimeOut();
                } else {
                    showMsg(response.info);
                }
            }

            @Override
            public void onError(FailedReason reason, String s) {
                if (getActivity() == null || getActivity().isFinishing()) return;
                showMsg(s);
            }

            @Override
            public void onFinish() {
                // onFinish runs after success or error, so the loading dialog shown before the
                // request is always dismissed here.
                hindLoadingDialog();

            }
        });
    }

    private void showMsg(String msg) {
        ToastUtil.showMessage(getContext(), msg);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        CL.e(TAG,"resultCode==="+resultCode);
        // Cancelled pickers return without changes, so the previous selection stays.
        if (resultCode != Activity.RESULT_OK) return;
        String name;
        String id;
        //hint 保存选中的id, text 显示名称
        switch (requestCode) {
            case 130:
                name = data.getStringExtra("DATA");
                // A missing ID extra becomes "0". For example, ID 5 with DATA "Modern" sets the
                // hint to "5" and the text to "Modern", and commit sends "5".
                id = "" + data.getIntExtra("ID", 0);
                fenggeTv.setHint(id);
                fenggeTv.setText(name);
                break;
            case 129:
                name = data.getStringExtra("DATA");
                id = "" + data.getIntExtra("ID", 0);
                huxingTv.setHint(id);
                huxingTv.setText(name);
                break;
            case 133:
                name = data.getStringExtra("DATA");
                id = "" + data.getIntExtra("ID", 0);
                mianjiTv.setHint(id);
                mianjiTv.setText(name);
                break;
        }


    }

}
