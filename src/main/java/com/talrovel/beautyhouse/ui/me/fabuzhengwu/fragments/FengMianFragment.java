/*
 * Drives the cover step of a whole-house case post: a cover image, a title, three type choices,
 * free-text style, area and layout notes, cost and position. When FaBuZhengWuActivity.id is set
 * and not "0", initData loads the existing record into the views and copies diary_id, mouth_id and
 * video_topics into KongJianFragment's static fields. commit validates the form and posts to the
 * create endpoint or the edit endpoint, then stores the returned id back into
 * FaBuZhengWuActivity.id. Each type choice keeps its display title as the TextView's text and its
 * numeric id as the TextView's hint, which commit sends. Event-bus messages can set the cover or
 * trigger a save or release.
 */
package com.talrovel.beautyhouse.ui.me.fabuzhengwu.fragments;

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

import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.event.SaveEvent;
import com.talrovel.beautyhouse.event.SelectPicEvent;
import com.talrovel.beautyhouse.event.SelectPicResultEvent;
import com.talrovel.beautyhouse.event.SendEvent;
import com.talrovel.beautyhouse.event.ZhengWuSendEvent;
import com.talrovel.beautyhouse.ui.main.zhengwuanli.zhengwuanlidetails.ZhengWuAnLiDetailsActivity;
import com.talrovel.beautyhouse.ui.main.zhengwuanli.zhengwuanlidetails.bean.ZhengWuAnLiDetailsResponse;
import com.talrovel.beautyhouse.ui.me.fabuzhengwu.FaBuZhengWuActivity;
import com.talrovel.beautyhouse.ui.me.fabuzhengwu.bean.FaBuZhengWuFengMianResponse;
import com.talrovel.beautyhouse.ui.me.typeselect.FenggeType_Select;
import com.talrovel.beautyhouse.ui.me.typeselect.HuXingType_Select;
import com.talrovel.beautyhouse.ui.me.typeselect.MianJiType_Select;
import com.talrovel.beautyhouse.user.LoginUtils;
import com.talrovel.beautyhouse.user.UserHelper;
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
    @BindView(R.id.fengge_et)
    EditText fengge_et;
    @BindView(R.id.mianji_et)
    EditText mianji_et;
    @BindView(R.id.kongjian_et)
    EditText kongjian_et;

    /**
     * Tag for the CL log calls.
     */
    private String TAG = FengMianFragment.class.getSimpleName();
    /**
     * Holds either a local path from the picker or a remote URL from the loaded record; commit
     * base64-encodes only values that do not start with "http".
     */
    private String selectPath;
    /**
     * Static, and set at the top of commit before validation. The post callback reads this field,
     * not a per-call copy, so it sees the type of the latest commit call when the response
     * arrives.
     */
    public static String sendType;


    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_fengmian;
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
        // Only picker results tagged with index 0 apply here, and only the first picked path is
        // used; an empty list leaves the cover unchanged.
        if (event instanceof SelectPicResultEvent
                && ((SelectPicResultEvent) event).getI() == 0) {
            ArrayList<String> pics = ((SelectPicResultEvent) event).getSelectPics();
            if (!RuleUtils.isEmptyList(pics)) {
                selectPath = pics.get(0);
                // Clears the placeholder background so the loaded image shows without a coloured
                // backing.
                picIv.setBackgroundColor(getResources().getColor(R.color.transparent));
                GlideTools.loadImg(picIv.getContext(), selectPath, picIv);
            }
        }
        // These checks are independent ifs: a SendEvent commits as a save, and a ZhengWuSendEvent
        // commits as a release.
        if (event instanceof SendEvent){
            CL.e(TAG,"保存吧");

            commit("save");
        }
        if (event instanceof ZhengWuSendEvent){
            commit("release");
        }

    }


    @Override
    protected void initVariable() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // An empty id or "0" marks a new post, so there is no record to load.
        if(!TextUtils.isEmpty(FaBuZhengWuActivity.id) && !"0".equals(FaBuZhengWuActivity.id)){
            RequestParams params = new RequestParams("https://api.example/api/Wholehouse/wholeHouseDetail");
            params.addParameter("id", FaBuZhengWuActivity.id);
            XHttp.get(params, ZhengWuAnLiDetailsResponse.class
                    , new RequestCallBack<ZhengWuAnLiDetailsResponse>() {
                        @Override
                        public void onSuccess(ZhengWuAnLiDetailsResponse result) {
                            // Any status other than 1 leaves the form untouched and shows nothing.
                            if (result.status == 1) {
                                selectPath = result.getData().getCover_img();
                                picIv.setBackgroundColor(getResources().getColor(R.color.transparent));
                                GlideTools.loadImg(picIv.getContext(), selectPath, picIv);
                                // These static fields are later read by commit, so loading here
                                // also sets which diary, mouth and video topic ids get sent.
                                KongJianFragment.diary_id = result.getData().getDiary_id();
                                KongJianFragment.mouth_id = result.getData().getMouth_id();
                                KongJianFragment.video_topics = result.getData().getVideo_topics();
                                biaotiEt.setText(""+result.getData().getTitle());
                                fenggeTv.setText(""+result.getData().getStyle());
                                // The numeric style id goes into the hint, which commit sends. An
                                // id of 0 leaves the layout's default hint in place, so commit
                                // skips the style parameter.
                                if(result.getData().getStyle_id() != 0) fenggeTv.setHint(""+result.getData().getStyle_id());
                                huxingTv.setText(""+result.getData().getApartment());
                                if(result.getData().getApartment_id() != 0) huxingTv.setHint(""+result.getData().getApartment_id());
                                mianjiTv.setText(""+result.getData().getAcreage());
                                if(result.getData().getAcreage_id() != 0) mianjiTv.setHint(""+result.getData().getAcreage_id());
                                shuomingEt.setText(""+result.getData().getDescription());
                                // Cost and position are only overwritten when the record has a
                                // non-empty value.
                                if(!TextUtils.isEmpty(result.getData().getManufacturing_cost())){
                                    zaojia_et.setText(result.getData().getManufacturing_cost());
                                }
                                if(!TextUtils.isEmpty(result.getData().getPosition())){
                                    weizhi_et.setText(result.getData().getPosition());
                                }
                                fengge_et.setText(""+result.getData().getStyle_content());
                                mianji_et.setText(""+result.getData().getAcreage_content());
                                kongjian_et.setText(""+result.getData().getPattern_content());
                            }
                        }

                        @Override
                        public void onError(FailedReason reason, String errorInfo) {
                            showMsg(errorInfo);
                        }

                        @Override
                        public void onFinish() {

                        }
                    }, "https://api.example/api/Wholehouse/wholeHouseDetail");
        }
    }

    @Override
    public void initImmersionBar() {

    }


    @OnClick({R.id.addpic_tv, R.id.fengge_ll, R.id.huxing_ll, R.id.mianji_ll, R.id.yulai_btn, R.id.fabu_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.addpic_tv:
                // Requests a picture over the event bus; onEventBus applies a returned
                // SelectPicResultEvent with index 0 as the cover.
                EventBus.getDefault().post(new SelectPicEvent());//进入手机图库
                break;
            case R.id.fengge_ll:
                //风格
                Intent intent_fengge = new Intent(getActivity(), FenggeType_Select.class);
                // Each request code here matches one case in onActivityResult, which writes the
                // chosen title and id back.
                startActivityForResult(intent_fengge, FenggeType_Select.FENGGETYPE_SELECT);
                break;
            case R.id.huxing_ll:
                //户型
                Intent intent_huxing = new Intent(getActivity(), HuXingType_Select.class);
                startActivityForResult(intent_huxing, HuXingType_Select.HUXINGTYPE_SELECT);
                break;
            case R.id.mianji_ll:
                //面积
                Intent intent_mianji = new Intent(getActivity(), MianJiType_Select.class);
                startActivityForResult(intent_mianji, MianJiType_Select.MIANJITYPE_SELECT);
                break;
            case R.id.yulai_btn:
                String id = FaBuZhengWuActivity.id;
                // Preview needs a saved record id, which exists after a load or a successful
                // commit.
                if(TextUtils.isEmpty(id) || "0".equals(id)){
                    //提示先保存或者发布，才可以查看效果
                    showMsg("请先保存或者发布");
                    return;
                }
                Bundle bundle = new Bundle();
                // parseInt throws NumberFormatException if the stored id is not a decimal integer.
                bundle.putInt("ID",Integer.parseInt(FaBuZhengWuActivity.id));
                //预览
                Launcher.openActivity(getActivity(), ZhengWuAnLiDetailsActivity.class,bundle);
                break;
            case R.id.fabu_btn:
                //发布
                commit("release");
                break;
            default:
                break;
        }
    }

    /**
     * Validates fields in a fixed order and stops at the first empty one with a toast. The order
     * is: title, cover, style, area and layout texts, style, apartment and area choices, cost,
     * position, then login. After that it posts the form, using the create endpoint when there is
     * no id and the edit endpoint otherwise.
     */
    private void commit(String type) {
        //是否发布
        sendType = type;
        String biaoti = biaotiEt.getText().toString();
        if (TextUtils.isEmpty(biaoti)) {
            showMsg("请输入标题");
            return;
        }
        if(TextUtils.isEmpty(selectPath)){
            showMsg("请选择封面");
            return;
        }
        String fengge_tx = fengge_et.getText().toString();
        if(TextUtils.isEmpty(fengge_tx)){
            showMsg("请输入风格");
            return;
        }
        String mianji_tx = mianji_et.getText().toString();
        if(TextUtils.isEmpty(mianji_tx)){
            showMsg("请输入面积");
            return;
        }
        String kongjian_tx = kongjian_et.getText().toString();
        if(TextUtils.isEmpty(kongjian_tx)){
            showMsg("请输入空间格局");
            return;
        }
        String fengge = fenggeTv.getText().toString();
        if(TextUtils.isEmpty(fengge)){
            showMsg("请选择风格");
            return;
        }
        String huxing = huxingTv.getText().toString();
        if(TextUtils.isEmpty(huxing)){
            showMsg("请选择户型");
            return;
        }
        String mianji = mianjiTv.getText().toString();
        if(TextUtils.isEmpty(mianji)){
            showMsg("请选择面积");
            return;
        }
        String zaojia = zaojia_et.getText().toString();
        if(TextUtils.isEmpty(zaojia)){
            showMsg("请输入装修造价");
            return;
        }
        String weizhi = weizhi_et.getText().toString();
        if(TextUtils.isEmpty(weizhi)){
            showMsg("请输入项目位置");
            return;
        }

        // Without a logged-in user, no request is made and the login flow is opened instead.
        if (UserHelper.getUser() == null) {
            showMsg(getString(R.string.nologin));
            LoginUtils.login(getActivity());
            return;
        }
        showLoadingDialog();
        RequestParams params;
        // Example: with id "0", commit("save") posts to ReleaseWholeHouse with type=save. With id
        // "57", commit("release") posts to editWholeHouse with is_draft=1 and id=57. Any other
        // type maps to is_draft=2.
        if(TextUtils.isEmpty(FaBuZhengWuActivity.id) || "0".equals(FaBuZhengWuActivity.id)){
            params = new RequestParams("https://api.example/api/Wholehouse/ReleaseWholeHouse");
            CL.e(TAG,"当前是保存还是发布:"+sendType);
            if("release".equals(sendType)){
                params.addParameter("type","release");
            }else{
                params.addParameter("type","save");
            }
        }else{
            params = new RequestParams("https://api.example/api/Wholehouse/editWholeHouse");
            if("release".equals(sendType)){
                params.addParameter("is_draft",1);
            }else{
                params.addParameter("is_draft",2);
            }
        }
        if (UserHelper.getUser() != null) {
            params.addParameter("token", UserHelper.getUser().token);
        }
        params.addParameter("title",biaoti);
        params.addParameter("manufacturing_cost",zaojia);
        params.addParameter("position",weizhi);
        // Ids copied from the loaded record are sent only when non-empty and not "0"; video_topics
        // is sent whenever it is non-empty.
        if(!TextUtils.isEmpty(KongJianFragment.diary_id) && !"0".equals(KongJianFragment.diary_id)) {
            params.addParameter("diary_id",KongJianFragment.diary_id);
        }
        if(!TextUtils.isEmpty(KongJianFragment.mouth_id) && !"0".equals(KongJianFragment.mouth_id)) {
            params.addParameter("mouth_id",KongJianFragment.mouth_id);
        }
        if(!TextUtils.isEmpty(KongJianFragment.video_topics) && !"".equals(KongJianFragment.video_topics)) {
            params.addParameter("video_topics", KongJianFragment.video_topics);
        }
        // The hint holds the chosen id, and the check skips it while it is empty or still the
        // default prompt containing "请选择". A picker result with ID 3 sets the hint to "3", so
        // style=3 is sent.
        if(!TextUtils.isEmpty(fenggeTv.getHint().toString()) && !fenggeTv.getHint().toString().contains("请选择")) {
            params.addParameter("style",fenggeTv.getHint().toString());
        }
        if(!TextUtils.isEmpty(huxingTv.getHint().toString()) && !huxingTv.getHint().toString().contains("请选择")) {
            params.addParameter("apartment",huxingTv.getHint().toString());
        }
        if(!TextUtils.isEmpty(mianjiTv.getHint().toString()) && !mianjiTv.getHint().toString().contains("请选择")) {
            params.addParameter("acreage",mianjiTv.getHint().toString());
        }
        // These texts were already required above, so they are always added here, trimmed.
        if(!TextUtils.isEmpty(fengge_et.getText().toString())){
            params.addParameter("style_content",fengge_et.getText().toString().trim());
        }
        if(!TextUtils.isEmpty(mianji_et.getText().toString())){
            params.addParameter("acreage_content",mianji_et.getText().toString().trim());
        }
        if(!TextUtils.isEmpty(kongjian_et.getText().toString())){
            params.addParameter("pattern_content",kongjian_et.getText().toString().trim());
        }
        // The id is added only for edits, so a create and an edit differ in both endpoint and this
        // parameter.
        if(!TextUtils.isEmpty(FaBuZhengWuActivity.id) && !"0".equals(FaBuZhengWuActivity.id)){
            params.addParameter("id",FaBuZhengWuActivity.id);
        }
        // A cover already on the server, loaded as a URL, is not re-sent; a local file goes as
        // base64 in cover_img.
        if(!selectPath.startsWith("http")) {
            params.addParameter("cover_img", StringUtils.encodeBase64File(selectPath));
        }

        XHttp.post(params, FaBuZhengWuFengMianResponse.class, new RequestCallBack<FaBuZhengWuFengMianResponse>() {
            @Override
            public void onSuccess(FaBuZhengWuFengMianResponse result) {
                // Responses that arrive after the activity is gone or finishing are ignored.
                if (getActivity() != null && !getActivity().isFinishing()) {
                    if (result.status == 1) {
                        // After the first successful create, the returned id is stored, so later
                        // commits go to the edit endpoint and preview becomes available.
                        if(TextUtils.isEmpty(FaBuZhengWuActivity.id) || "0".equals(FaBuZhengWuActivity.id)) {
                            FaBuZhengWuActivity.id = result.data.id;
                        }
                        // A save broadcasts SaveEvent and stays on screen; a release shows the
                        // server message and closes.
                        if(!"release".equals(sendType)) {
                            EventBus.getDefault().post(new SaveEvent());
                        }
                        if("release".equals(sendType)) {
                            showMsg(result.info);
                            finish();
                        }
                    } else if (result.status == 8) {
                        LoginUtils.loginTimeOut();
                    } else {
                        showMsg(result.info);
                    }
                }
            }

            @Override
            public void onError(FailedReason reason, String errorInfo) {
                if (getActivity() != null && !getActivity().isFinishing()) {
                    showMsg(errorInfo);
                }
            }

            @Override
            public void onFinish() {
                // Runs after success or error, so the loading dialog shown before the request is
                // always dismissed.
                hindLoadingDialog();
            }
        });

    }

    private void showMsg(String s) {
        ToastUtil.showMessage(getContext(), s);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        CL.e(TAG, "resultCode===" + resultCode);
        // Any result other than RESULT_OK returns early, so a cancelled selection leaves the
        // fields as they were.
        switch (resultCode) {
            case Activity.RESULT_OK:

                break;
            default:
                return;
        }
        String title, id;
        // Each selector returns a title under "DATA" and an int under "ID". A missing ID becomes
        // "0" in the hint, which commit would still send, since "0" is non-empty and lacks "请选择".
        switch (requestCode) {
            case FenggeType_Select.FENGGETYPE_SELECT:
                //风格
                title = data.getStringExtra("DATA");
                id = data.getIntExtra("ID", 0)+"";
                fenggeTv.setHint(id);
                fenggeTv.setText(title);
                break;
            case HuXingType_Select.HUXINGTYPE_SELECT:
                //户型
                title = data.getStringExtra("DATA");
                id = data.getIntExtra("ID", 0)+"";
                huxingTv.setHint(id);
                huxingTv.setText(title);
                break;
            case MianJiType_Select.MIANJITYPE_SELECT:
                //面积
                title = data.getStringExtra("DATA");
                id = data.getIntExtra("ID", 0)+"";
                mianjiTv.setHint(id);
                mianjiTv.setText(title);
                break;
        }

    }

}
