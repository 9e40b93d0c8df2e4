/*
 * Provides a screen for writing a decoration diary and then saving it as a draft or submitting it.
 * When started with a nonzero "ID" extra, it first loads that diary's details from the server and
 * fills the form, and it keeps the id so that later saves carry it. Each field is either typed or
 * filled by a picker activity started for result, and onActivityResult writes the choice back into
 * the matching view, placing the apartment and style ids in those views' hints. Pictures come from
 * the gallery or camera through a bottom dialog and are held in the SelectPicView02 grid, while
 * originalPaths lets the screen drop repeat gallery picks. commit checks the form fields in a
 * fixed order, sends one POST with remote picture URLs and base64-encoded local files, and on
 * success posts a FaBuRiJiEvent on EventBus.
 */
package com.talrovel.beautyhouse.ui.me.fabuzhuangxiuriji;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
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
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.event.FaBuRiJiEvent;
import com.talrovel.beautyhouse.ui.ShowAllCityActivity;
import com.talrovel.beautyhouse.ui.main.zhuangxiuriji.zhuangxiurijidetails.bean.ZhuangXiuRiJiDetailsData;
import com.talrovel.beautyhouse.ui.main.zhuangxiuriji.zhuangxiurijidetails.bean.ZhuangxiurijiDetailsResponse;
import com.talrovel.beautyhouse.ui.me.typeselect.FenggeType_Select;
import com.talrovel.beautyhouse.ui.me.typeselect.HuXingType_Select;
import com.talrovel.beautyhouse.ui.me.typeselect.ZhuangXiuMoshiType_Select;
import com.talrovel.beautyhouse.user.LoginUtils;
import com.talrovel.beautyhouse.user.UserHelper;
import com.talrovel.beautyhouse.view.BottomDialogView;
import com.talrovel.beautyhouse.view.SelectPicView02;
import com.talrovel.beautyhouse.view.bean.PicBean;
import com.privarex.library.base.http.FailedReason;
import com.privarex.library.base.http.RequestCallBack;
import com.privarex.library.base.http.XHttp;
import com.privarex.library.base.mvp.BaseActivity;
import com.privarex.library.base.mvp.BasePresenter;
import com.privarex.library.base.utils.CL;
import com.privarex.library.base.utils.FileUtils;
import com.privarex.library.base.utils.RuleUtils;
import com.privarex.library.base.utils.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.xutils.http.RequestParams;

/**
 * @Description:发布装修日记
 */

public class FaBuZhuangXiuRiJiActivity extends BaseActivity {

    /**
     * Holds the picture grid, whose entry list is read by commit for upload, by showDialog for the
     * remaining count and by isContinu for duplicate checks.
     */
    @BindView(R.id.selectpicview)
    SelectPicView02 selectpicview;
    // stored file path -> original gallery path
    private Map<String, String> originalPaths = new HashMap<>();

    /**
     * These two request codes are for the camera capture intent and the gallery picker, and
     * onActivityResult handles both results.
     */
    public static final int REQUEST_CODE_CAMERA = 144;

    public static final int REQUEST_CODE_CHOOSE = 137;
    @BindView(R.id.huxing_ll)
    LinearLayout huxingLl;
    @BindView(R.id.fengge_ll)
    LinearLayout fenggeLl;
    @BindView(R.id.zhuangxiumoshi_ll)
    LinearLayout zhuangxiumoshiLl;
    @BindView(R.id.address_ll)
    LinearLayout addressLl;
    @BindView(R.id.commit_btn)
    Button commitBtn;

    /**
     * Built on the first call to showDialog and reused after that.
     */
    BottomDialogView bottomDialogView;
    @BindView(R.id.jingdu_ll)
    LinearLayout jingdu_ll;
    @BindView(R.id.jingdu_tv)
    TextView jingdu_tv;
    @BindView(R.id.titile_et)
    EditText titileEt;
    @BindView(R.id.fengge_tv)
    TextView fenggeTv;
    @BindView(R.id.zhuangxiumoshi_tv)
    TextView zhuangxiumoshiTv;
    @BindView(R.id.address_tv)
    TextView addressTv;
    @BindView(R.id.jinduname_et)
    EditText jindunameEt;
    @BindView(R.id.huxing_tv)
    TextView huxingTv;
    /**
     * Shows the designer's nickname, while shejishimingcheng keeps the separate designer value
     * that commit sends.
     */
    @BindView(R.id.shejishi_tv)
    TextView shejishi_tv;
    @BindView(R.id.xiaoqumingcheng_et)
    EditText xiaoqumingchengEt;
    @BindView(R.id.shigongdui_tv)
    TextView shigongdui_tv;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_right_tv)
    Button toolbarRightTv;
    private String TAG = FaBuZhuangXiuRiJiActivity.class.getSimpleName();
    public int             id;//装修日记主键ID
    /**
     * Filled from the draft's comma-separated old_stage_images; deleting a remote picture from the
     * grid removes the entries that its URL contains.
     */
    private List<String> oldImg = new ArrayList<>();
    /**
     * Stays empty until a designer is picked or a draft is loaded, and commit will not send the
     * diary while it is empty.
     */
    private String shejishimingcheng = "";

    @Override
    protected BasePresenter createPresenter() {
        // Without a presenter, this screen makes its requests directly through XHttp.
        return null;
    }


    @Override
    public int getLayoutResId() {
        return R.layout.ac_fabuzhuangxiuriji;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
            ImmersionBar.with(this).titleBar(R.id.top_ll).navigationBarColorInt((Color.WHITE))
                    .statusBarDarkFont(true, 0.2f)//原理：如果当前设备支持状态栏字体变色，会设置状态栏字体为黑色，如果当前设备不支持状态栏字体变色，会使当前状态栏加上透明度，否则不执行透明度
                    .navigationBarDarkIcon(true, 0.2f) //原理：如果当前设备支持虚拟导航键图标颜色变色，会设置颜色为黑色，如果当前设备不支持，会使当前导航栏加上透明度，否则不执行透明度
                    .keyboardEnable(true)   //解决软键盘与底部输入框冲突问题，默认为false；setOnKeyboardListener()
                    .init();
    }

    @Override
    public void initVariable() {
        Bundle bundle = getIntent().getExtras();
        if ( bundle != null){
            // When the "ID" extra is missing, id stays 0, which means a new diary; getData loads
            // details only for a nonzero id.
            id = bundle.getInt("ID",0) ;
        }

    }

    @Override
    public void initView() {
        setSupportActionBar(toolbar);
        // Hides the base class's top bar so that the Toolbar set above is the only title bar.
        mTopBar.setVisibility(View.GONE);
        //这行代码和tooBar.setNavigationOnClickListener绑定显示到开始的
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // A tap on the grid's add tile opens the camera/gallery dialog, and a delete updates
        // oldImg before it removes the entry.
        selectpicview.setAdapterClick(new SelectPicView02.adapterClick() {
            @Override
            public void click() {
                showDialog();
            }

            @Override
            public void onLongClick(PicBean picBean) {
            }

            @Override
            public void del(PicBean picBean,int pos) {
                // Only remote pictures (paths starting with "http") are looked up in oldImg, using
                // a substring match of each old entry inside the URL.
                if (oldImg.size() > 0) {
                    if (picBean.filePath.startsWith("http")) {
                        for (int x = 0; x < oldImg.size(); x++) {
                            if (picBean.filePath.contains( oldImg.get(x)))
                            {
                                oldImg.remove(x);
                            }
                        }
                    }
                }
                // Removes the tapped position from the grid whether or not any oldImg entry
                // matched.
                selectpicview.delPicList(pos);
            }
        });
    }

    @Override
    public void initData() {
        getData();
    }

    private void getData() {
       // A new diary (id 0) starts with an empty form, so no request is made.
       if (id != 0) //判断查询当前日记草稿装修详情
       {
           RequestParams params = new RequestParams("https://sp.example/api/Decorationdiary/decorationDiaryDetail");
           params.addParameter("id",id);
           XHttp.get(params, ZhuangxiurijiDetailsResponse.class, new RequestCallBack<ZhuangxiurijiDetailsResponse>() {
               @Override
               public void onSuccess(ZhuangxiurijiDetailsResponse result) {
                   // Only status 1 fills the form; any other status leaves the form as it was.
                   if (result.status == 1 ) {
                       ZhuangXiuRiJiDetailsData data = result.data;
                       if (data != null)
                       {
                           titileEt.setText(data.getTitle());
                           jingdu_tv.setText(data.getStage_name());

                           // The stored pictures come back as URLs, and they start with "http", so
                           // commit sends them back as addresses rather than base64.
                           List<PicBean> _list = new ArrayList<>();
                           List<String>  ss = result.data.getStage_images();
                           if (!RuleUtils.isEmptyList(ss)) {
                               for (String uri : ss) {
                                   PicBean picBean = new PicBean();
                                   picBean.filePath = uri;
                                   _list.add(picBean);
                               }
                               selectpicview.addPicList(_list);
                           }
                           huxingTv.setText(data.getApartment());
                           // The hint carries the apartment id for commit, so id 3 gives hint "3";
                           // an id of 0 leaves the layout prompt in place, and no apartment is
                           // then sent.
                           if (data.getApartment_id() != 0) huxingTv.setHint(data.getApartment_id()+"");
                           shejishi_tv.setText(data.getDesigner_nickname());
                           // Keeps the designer value apart from the nickname shown in
                           // shejishi_tv, which is what commit sends as "designer".
                           shejishimingcheng = data.getDesigner();
                           xiaoqumingchengEt.setText(data.getVillage_name());
                           shigongdui_tv.setText(data.getConstruction_team());
                           fenggeTv.setText(data.getStyle());
                           if (data.getStyle_id() != 0) fenggeTv.setHint(data.getStyle_id()+"");
                           String tempzhuangxiuMoshi;
                           // Turns the numeric pattern into display text: 0 gives 半包, 1 gives 全包,
                           // and any other value gives 清包; commit maps these back to 0, 1 and 2.
                           if (data.getRenovation_pattern() == 0){
                               tempzhuangxiuMoshi = "半包";
                           }else if (data.getRenovation_pattern() == 1){
                               tempzhuangxiuMoshi =  "全包";
                           }else {
                               tempzhuangxiuMoshi =  "清包";
                           }

                           zhuangxiumoshiTv.setText(tempzhuangxiuMoshi);
                           // An empty area shows the placeholder "未知", which commit rejects, so
                           // the user must pick a city before sending.
                           addressTv.setText(TextUtils.isEmpty(data.getArea()) ?  "未知":data.getArea());
                           if (!data.getOld_stage_images().equals("")) {
                               // For example, "a.jpg,b.jpg" splits into two entries that are added
                               // to oldImg.
                               String[] old = data.getOld_stage_images().split(",");
                               if (old.length >0) {
                                   for (int x = 0; x < old.length; x++) {
                                       oldImg.add(old[x]);
                                   }
                               }
                           }
                       }

                   }
               }

               @Override
               public void onError(FailedReason reason, String errorInfo) {
                   // Does nothing once the screen is closing; otherwise it shows the error and
                   // closes the screen, because a draft that cannot be loaded is not edited.
                   if (isFinishing())
                       return;
                   showMsg(errorInfo);
                   FaBuZhuangXiuRiJiActivity.this.finish();
               }

               @Override
               public void onFinish() {

               }
           },"https://sp.example/api/Decorationdiary/decorationDiaryDetail");
       }

    }

    @Override
    public void onEmpty(Object tag) {

    }

    @Override
    public void onError(Object tag, String errorMsg) {

    }



    /**
     * One handler serves every clickable view: the toolbar button saves a draft, the commit button
     * submits, and every other view opens a picker whose result comes back in onActivityResult.
     */
    @OnClick({R.id.huxing_ll, R.id.commit_btn, R.id.jingdu_ll,R.id.address_ll,R.id.toolbar_right_tv,R.id.fengge_ll,R.id.shejishi_tv,R.id.shigongdui_tv,R.id.zhuangxiumoshi_ll})
    public void onViewClicked(View view) {
        Intent intent ;
        switch (view.getId()) {
            case R.id.toolbar_right_tv:
                  commit(2);//2草稿
                break;
            case R.id.commit_btn:
                commit(1);
                break;
            case R.id.huxing_ll: //选择户型
                intent = new Intent(this, HuXingType_Select.class);
                startActivityForResult(intent, HuXingType_Select.HUXINGTYPE_SELECT);
                break;
            case R.id.fengge_ll: //选择风格
                intent = new Intent(this, FenggeType_Select.class);
                startActivityForResult(intent, FenggeType_Select.FENGGETYPE_SELECT);
                break;
            case R.id.zhuangxiumoshi_ll: //装修模式
                intent = new Intent(this, ZhuangXiuMoshiType_Select.class);
                startActivityForResult(intent, ZhuangXiuMoshiType_Select.ZHUANGXIUMOSHITYPE_SELECT);
                break;
            case R.id.address_ll: //城市
                intent = new Intent(this, ShowAllCityActivity.class);
                startActivityForResult(intent, ShowAllCityActivity.GETADDRESSREQUEST);
                break;
            case R.id.shejishi_tv: //设计师
                // The designer and construction-team pickers share one activity, told apart by the
                // "from" extra ("0" or "1") and by the request code that their result returns
                // under.
                intent = new Intent(this, ChoiceDesignersActivity.class);
                intent.putExtra("from","0");
                startActivityForResult(intent, ChoiceDesignersActivity.GETDESIGNERS);
                break;
            case R.id.shigongdui_tv: //施工队
                intent = new Intent(this, ChoiceDesignersActivity.class);
                intent.putExtra("from","1");
                startActivityForResult(intent, ChoiceDesignersActivity.GETCONSTORS);
                break;
            case R.id.jingdu_ll:
                //进度
                intent = new Intent(this, JinDuType_Select.class);
                startActivityForResult(intent, JinDuType_Select.JINDU_SELECT);
                break;
        }
    }

    /**
     * Checks the fields in order, shows a toast and stops at the first one that is empty; type is
     * sent as is_draft, where 1 submits and 2 saves a draft.
     */
    private void commit( int type) {

        //标题
        String titile = titileEt.getText().toString();
        if (TextUtils.isEmpty(titile)) {
            showMsg("请输入标题");
            return;
        }

        //进度
        String jindu = jingdu_tv.getText().toString();
        if (TextUtils.isEmpty(jindu)) {
            showMsg("请输入进度");
            return;
        }

        //户型
        String huxing = huxingTv.getText().toString();
        if (TextUtils.isEmpty(huxing)) {
            showMsg("请选择户型");
            return;
        }
        //设计师
        if (TextUtils.isEmpty(shejishimingcheng)) {
            showMsg("请输入设计师名称");
            return;
        }
        //小区
        String xiaoqumingcheng = xiaoqumingchengEt.getText().toString();
        if (TextUtils.isEmpty(xiaoqumingcheng)) {
            showMsg("请输入小区名称");
            return;
        }
        //施工队名称
        String shigongduimingcheng = shigongdui_tv.getText().toString();
        if (TextUtils.isEmpty(shigongduimingcheng)) {
            showMsg("请输入施工队名称");
            return;
        }

        //风格
        String fengge = fenggeTv.getText().toString();
        if (TextUtils.isEmpty(fengge)) {
            showMsg("请选择风格");
            return;
        }

        //装修模式
        String zhuangxiumoshi = zhuangxiumoshiTv.getText().toString();
        if (TextUtils.isEmpty(zhuangxiumoshi)) {
            showMsg("请选择装修模式");
            return;
        }

        // Rejects both an empty city and the "未知" placeholder that getData sets when the draft has
        // no area.
        String address = addressTv.getText().toString();
        if (TextUtils.isEmpty(address) || "未知".equals(address)) {
            showMsg("请选择城市");
            return;
        }

        // Needs at least four entries. commit skips any entry whose path is "camera", and
        // showDialog also takes one off this size, so with that entry present this means at least
        // three pictures.
        List<PicBean> list = selectpicview.getPicsForRV();
        if (list == null || list.size() < 4) {
            showMsg("请选择至少3张图片");
            return;
        }

        // The login check runs after the field checks, so missing fields are reported first; with
        // no user it opens the login flow and sends nothing.
        if (UserHelper.getUser() == null) {
            showMsg(getString(R.string.nologin));
            LoginUtils.login(this);
            return;
        }
        // The loading indicator shown here is hidden in onFinish, whatever the outcome.
        showLoading();
        RequestParams params = new RequestParams("https://sp.example/api/Decorationdiary/releaseDecorationDiary");
        params.addParameter("token", UserHelper.getUser().token);
        params.addParameter("title", titile);
        params.addParameter("stage_name", jindu);
        // The hint, not the text, carries the chosen apartment type id; onActivityResult stores it
        // there, so ID 5 becomes hint "5". While the hint is still the layout's "请选择" prompt, no
        // apartment is sent. A draft loaded by getData sets the hint from the id in the detail reply,
        // when it holds one.
        if (!TextUtils.isEmpty(huxingTv.getHint().toString()) && !huxingTv.getHint().toString().contains("请选择"))
            params.addParameter("apartment", huxingTv.getHint().toString());
        params.addParameter("designer", shejishimingcheng);
        params.addParameter("village_name", xiaoqumingcheng); //小区名称
        params.addParameter("construction_team", shigongduimingcheng);
        // Reverses getData's mapping: 半包 gives 0, 全包 gives 1, and any other text, such as 清包,
        // gives 2.
        int tempzhuangxiuMoshi;
        if (zhuangxiumoshi.equals("半包")){
            tempzhuangxiuMoshi = 0;
        }else if (zhuangxiumoshi.equals("全包")){
            tempzhuangxiuMoshi = 1;
        }else {
            tempzhuangxiuMoshi = 2;
        }
        params.addParameter("renovation_pattern", tempzhuangxiuMoshi);
        params.addParameter("area", address);
        params.addParameter("is_draft", type);//1提交 2草稿
        // Same hint-as-id rule as apartment: style is sent only once a style was picked on this
        // screen or came with the draft.
        if (!TextUtils.isEmpty(fenggeTv.getHint().toString()) && !fenggeTv.getHint().toString().contains("请选择"))
            params.addParameter("style", fenggeTv.getHint().toString());
        // A nonzero id, from the launching intent or from an earlier draft save, makes the server
        // update that diary.
        if (id != 0) {
            params.addParameter("id", id);
        }
            StringBuilder imgbase64 = new StringBuilder();
        //图片
        for (PicBean picBean : list) {
            // Entries whose path is the literal "camera" are not pictures and are left out of the
            // upload.
            if (!picBean.filePath.equals("camera")) {
                //网络图片直接提交地址，本地图片转为base64
                if (picBean.filePath.startsWith("http")) {

                    imgbase64.append(picBean.filePath);
                    imgbase64.append(",");
                } else {
                    imgbase64.append(FileUtils.encodeBase64File(picBean.filePath));
                    imgbase64.append(",");
                }
            }
        }
        // Removes the trailing comma: a URL u followed by one local file gives "u,<base64>". With
        // no pictures collected, stage_images is left out of the request.
        if (!TextUtils.isEmpty(imgbase64.toString()))
            params.addParameter("stage_images", imgbase64.toString().substring(0,imgbase64.toString().length() -1));
        XHttp.post(params, FaBuZhuangXiuRiJiResponse.class, new RequestCallBack<FaBuZhuangXiuRiJiResponse>() {
            @Override
            public void onSuccess(FaBuZhuangXiuRiJiResponse result) {
                if (!isFinishing()) {
                    if (result.status == 1) {
                        // Tells subscribers that a diary was published or saved, with an empty
                        // string as the event's payload.
                        EventBus.getDefault().post(new FaBuRiJiEvent(""));
                        showMsg(result.info);
                      // Only a final submit (type 1) closes the screen; after a draft save the
                      // user keeps editing, and the saved diary's id makes the next save update it.
                      if (type == 1)
                       finish();
                      else
                       id = result.data.id;
                    }
                    else if (result.status == 8) {
                        // Status 8 goes to the login-timeout handling instead of showing the
                        // server message.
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
                // Runs after both success and error, so the loading indicator opened before the
                // POST is always closed.
                dismissLoading();
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns a result other than RESULT_OK and leaves the form unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case HuXingType_Select.HUXINGTYPE_SELECT: //户型
                    String huxing = data.getStringExtra("DATA");
                    // A missing "ID" extra turns into hint "0", which does not contain the prompt
                    // text, so commit would send apartment 0.
                    String huxingid = "" + data.getIntExtra("ID", 0);
                    huxingTv.setHint(huxingid);
                    huxingTv.setText(huxing);
                    break;
                case FenggeType_Select.FENGGETYPE_SELECT: //风格
                    String fengge = data.getStringExtra("DATA");
                    // Stores the style id in the hint the same way, for example ID 7 becomes hint
                    // "7", which commit sends as "style".
                    String fenggeid = "" + data.getIntExtra("ID", 0);
                    fenggeTv.setHint(fenggeid);
                    fenggeTv.setText(fengge);
                    break;
                case ZhuangXiuMoshiType_Select.ZHUANGXIUMOSHITYPE_SELECT: //装修模式
                    String zhuangxiumoshi = data.getStringExtra("DATA");
                    // Only the text is kept, and commit maps it back to the number for
                    // renovation_pattern.
                    zhuangxiumoshiTv.setText(zhuangxiumoshi);
                    break;
                case ShowAllCityActivity.GETADDRESSREQUEST: //城市
                    String city = data.getStringExtra("CITY");
                    addressTv.setText(city);
                    break;

                case ChoiceDesignersActivity.GETDESIGNERS: //设计师
                    String shejishi = data.getStringExtra("designer");
                    String nick = data.getStringExtra("nick");
                    shejishi_tv.setText(nick);
                    // The nickname is displayed, while the "designer" extra is kept for sending.
                    shejishimingcheng = shejishi;
                    break;

                case ChoiceDesignersActivity.GETCONSTORS: //施工队
                    String shigongdui = data.getStringExtra("designer");
                    // For the construction team, the "designer" extra is both displayed and sent,
                    // because commit reads this view's text.
                    shigongdui_tv.setText(shigongdui);
                    break;

                case JinDuType_Select.JINDU_SELECT: //进度
                    String jindu = data.getStringExtra("DATA");
                    jingdu_tv.setText(jindu);
                    break;

                case REQUEST_CODE_CAMERA:
                    // Either branch adds the photo that getPicFromCamera set tempFile to as one
                    // new grid entry.
                    if (Build.VERSION.SDK_INT >= 24) {
                        List<PicBean> _list = new ArrayList<>();
                        PicBean picBean = new PicBean();
                        picBean.filePath = tempFile.getPath();
                        _list.add(picBean);
                        selectpicview.addPicList(_list);
                    } else {
                        List<PicBean> _list = new ArrayList<>();
                        PicBean picBean = new PicBean();
                        picBean.filePath = tempFile.getPath();
                        _list.add(picBean);
                        selectpicview.addPicList(_list);
                    }

                    break;
                case REQUEST_CODE_CHOOSE:
                    // Reads the entries that the PictureSelector gallery returned for
                    // REQUEST_CODE_CHOOSE.
                    List<LocalMedia> resultPaths = PictureSelector.obtainMultipleResult(data);
                    List<PicBean> _list = new ArrayList<>();
                    if (!RuleUtils.isEmptyList(resultPaths)) {
                        for (LocalMedia uri : resultPaths) {
                            // Skips picks whose original path is already in the grid, also when
                            // the earlier pick is stored under its compress path.
                            if (!isContinu(uri.getPath())) {
                                PicBean picBean = new PicBean();
                                if (uri.isCompressed()) {
                                    picBean.filePath = uri.getCompressPath();
                                } else {
                                    picBean.filePath = uri.getPath();
                                }
                                // Records the gallery path under the stored path, so isContinu
                                // still matches a later pick of the same image after compression
                                // changed its stored path.
                                originalPaths.put(picBean.filePath, uri.getPath());
                                _list.add(picBean);
                            }
                        }
                        selectpicview.addPicList(_list);
                    }
                    break;
            }
        }
    }

    /**
     * Returns true when s equals the stored path of a grid entry or the original gallery path
     * recorded for it in originalPaths.
     */
    private boolean isContinu(String s) {
        for (PicBean picBean : selectpicview.getPicsForRV()) {
            if (s.equals(picBean.filePath) || s.equals(originalPaths.get(picBean.filePath))) {
                return true;
            }
        }

        return false;
    }

    private void showMsg(String str) {
        ToastUtil.showMessage(this, str);
    }

    private void showDialog() {
        if(bottomDialogView==null) {
            View view = View.inflate(this, R.layout.dialog_bottom_camera, null);
            TextView xiangce_tv = (TextView) view.findViewById(R.id.xiangce_tv);
            TextView takecamera_tv = (TextView) view.findViewById(R.id.takecamera_tv);
            TextView cancel_tv = (TextView) view.findViewById(R.id.cancel_tv);
            xiangce_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The limit is six pictures, and one grid entry is not counted: with 4
                    // entries, 6 - 3 = 3 more can be chosen. Negative results are clamped to 0,
                    // which blocks the gallery.
                    int selectPicCount = 6 - (selectpicview.getPicsForRV().size() - 1);
                    CL.e(TAG, "selectCameraAndTextView.getPicsForRV()===" + selectpicview.getPicsForRV().size());
                    selectPicCount = selectPicCount < 0 ? 0 : selectPicCount;
                    if (selectPicCount == 0) {
                        showMsg("最多只能发布6张图");
                        return;
                    }
                    PictureSelector.create(FaBuZhuangXiuRiJiActivity.this)
                            .openGallery(PictureMimeType.ofImage())//只选图片
                            .maxSelectNum(selectPicCount)// 最大图片选择数量
                            .selectionMode(PictureConfig.MULTIPLE) //多选模式
                            .isCamera(true)// 是否显示拍照按钮 true or false
                            .isGif(false)//是否显示gif
                            .compress(true)
                            .forResult(REQUEST_CODE_CHOOSE);
                    // Closes the dialog after the gallery is launched; the picks arrive in
                    // onActivityResult under REQUEST_CODE_CHOOSE.
                    bottomDialogView.dismiss();
                }
            });

            takecamera_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the same six-picture limit as the gallery, although a camera capture
                    // adds only one picture at a time.
                    int selectPicCount = 6 - (selectpicview.getPicsForRV().size() - 1);
                    CL.e(TAG, "selectCameraAndTextView.getPicsForRV()===" + selectpicview.getPicsForRV().size());
                    selectPicCount = selectPicCount < 0 ? 0 : selectPicCount;
                    if (selectPicCount == 0) {
                        ToastUtil.showMessage(FaBuZhuangXiuRiJiActivity.this, "最多只能发布6张图");
                        return;
                    }
                    getPicFromCamera();
                    bottomDialogView.dismiss();
                }
            });

            cancel_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bottomDialogView.dismiss();
                }
            });
            bottomDialogView = new BottomDialogView(this, view,true,true);
        }
        // The same dialog instance is shown again on each tap of the add tile.
        bottomDialogView.show();
    }

    //启动拍照
    private void getPicFromCamera() {
        // Names the photo file by the current time in milliseconds on external storage;
        // onActivityResult later reads this same tempFile, so it must be set before capture
        // starts.
        tempFile = new File(Environment.getExternalStorageDirectory().getPath(), System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//如果在Android7.0以上,使用FileProvider获取Uri
            intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            Uri contentUri = FileProvider.getUriForFile(this, "com.example.spms.camera.fileprovider", tempFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, contentUri);
        } else {    //否则使用Uri.fromFile(file)方法获取Uri
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
        }
        // The captured image is written straight to tempFile, and the result returns under
        // REQUEST_CODE_CAMERA.
        startActivityForResult(intent, REQUEST_CODE_CAMERA);
    }
}
