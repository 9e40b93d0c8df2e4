/*
 * Lets a member edit their profile. The "DATA" extra fills the form, and the user can pick an
 * avatar and up to three cover images from the gallery or camera. City and service area come back
 * from ShowAllCityActivity, and commit posts everything in one form request. The group_id extra
 * decides which rows are visible and which checks commit applies. The list field holds the covers
 * with a trailing "camera" entry. picType is set before showDialog and tells the dialog and
 * onActivityResult whether a picked image is the avatar (0) or a cover (1).
 */
package com.talrovel.beautyhouse.ui.me.gerenzhongxin;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.decoration.SpaceItemDecoration4;
import com.talrovel.beautyhouse.ui.ShowAllCityActivity;
import com.talrovel.beautyhouse.ui.me.fabuzhuangxiuhuati.PicShowAdapter02;
import com.talrovel.beautyhouse.ui.me.fabuzhuangxiuhuati.adapter.PicShowAdapter;
import com.talrovel.beautyhouse.ui.me.fabuzhuangxiuhuati.bean.PicBean;
import com.talrovel.beautyhouse.ui.me.gerenzhongxin.bean.Data;
import com.talrovel.beautyhouse.ui.me.gerenzhongxin.bean.MemberIndexResponse;
import com.talrovel.beautyhouse.user.LoginUtils;
import com.talrovel.beautyhouse.user.UserHelper;
import com.talrovel.beautyhouse.view.BottomDialogView;
import com.talrovel.beautyhouse.view.GlideLoadEngine;
import com.privarex.library.base.http.FailedReason;
import com.privarex.library.base.http.RequestCallBack;
import com.privarex.library.base.http.XHttp;
import com.privarex.library.base.mvp.BaseActivity;
import com.privarex.library.base.mvp.BasePresenter;
import com.privarex.library.base.utils.CL;
import com.privarex.library.base.utils.FileUtils;
import com.privarex.library.base.utils.GlideTools;
import com.privarex.library.base.utils.RuleUtils;
import com.privarex.library.base.utils.ToastUtil;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.xutils.http.RequestParams;

/**
 * 修改个人中心
 */
public class ModefyGeRenZhongXinActivity extends BaseActivity {
    /**
     * Tag passed to every CL log call in this screen.
     */
    private String TAG = ModefyGeRenZhongXinActivity.class.getSimpleName();
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.head_iv)
    ImageView headIv;
    @BindView(R.id.touxiang_ll)
    LinearLayout touxiangLl;
    @BindView(R.id.nickname_et)
    EditText nicknameEt;
    @BindView(R.id.year_et)
    EditText yearEt;
    @BindView(R.id.baomi_rb)
    RadioButton baomiRb;
    @BindView(R.id.nan_rb)
    RadioButton nanRb;
    @BindView(R.id.nv_rb)
    RadioButton nvRb;
    @BindView(R.id.radiogroup)
    RadioGroup radiogroup;
    @BindView(R.id.phone_et)
    EditText phoneEt;
    @BindView(R.id.address_tv)
    TextView addressTv;
    @BindView(R.id.address_ll)
    LinearLayout addressLl;
    @BindView(R.id.jieshao_et)
    EditText jieshao_et;

    /**
     * Request codes for the two ShowAllCityActivity launches. REQUEST writes the returned "CITY"
     * into addressTv and REQUEST02 writes it into fwqy_tv.
     */
    private static final int REQUEST = 136;
    private static final int REQUEST02 = 153;
    /**
     * Profile read from the "DATA" extra. initView reads its cover list without a null check, so
     * the activity must be started with this extra.
     */
    Data data;
    /**
     * Covers in display order. New picks are inserted at index 0, so the "camera" entry always
     * stays last. A size of 1 therefore means no cover has been chosen.
     */
    List<PicBean> list = new ArrayList<>();
    List<PicBean> list02 = new ArrayList<>();
    // stored file path -> original gallery path
    private Map<String, String> originalPaths = new HashMap<>();
    /**
     * 0 means the next picked image is the avatar and 1 means it is a cover. The dialog listeners
     * and onActivityResult read it when they run, not when the dialog is built.
     */
    private int picType = 0;  //上传图片类型
    /**
     * 拍照-相册
     */
    BottomDialogView bottomDialogView;
    /**
     * Request codes for cover images, from the PictureSelector gallery and from the camera.
     */
    public static final int REQUEST_CODE_CAMERA01 = 146;
    public static final int REQUEST_CODE_CHOOSE01 = 145;

    /**
     * Request codes for the avatar, from the Matisse gallery and from the camera.
     */
    public static int REQUEST_CODE_CHOOSE = 137;
    public static int REQUEST_CODE_CAMERA = 144;
    PicShowAdapter picShowAdapter02;
    @BindView(R.id.recycleview02)
    RecyclerView recycleview02;

    /**
     * 保存从本地相册选取的原始图片路径
     */
    List<String> mSelected;

    /**
     * 选择照片，修改完成后返回的图片路径
     */
    private String filePath;

    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    /**
     * Adapter for the four-column cover grid. Its data is replaced from list after every change.
     */
    PicShowAdapter02 picShowAdapter;

    /**
     * Holds 0, 1 or 2 depending on which of the three radio buttons is checked. initData sets it
     * from the profile, the radio listener keeps it in step, and commit sends it as "sex".
     */
    private int sex ;      //性别

    /**
     * Compared with "1" to "4" in initVariable, initData and commit. Because equals is called on
     * it directly, the extras must contain "group_id".
     */
    private String group_id = "";   //用户类型 1普通用户 2服务商  3材料商  4业主

    //服务商专属的
    //从业时间
    @BindView(R.id.cysj_et)
    EditText cysj_et;
    //服务区域
    @BindView(R.id.fwqy_ll)
    LinearLayout fwqy_ll;
    @BindView(R.id.fwqy_tv)
    TextView fwqy_tv;

    //服务报价
    @BindView(R.id.fwbj_et)
    EditText fwbj_et;
    //所属公司
    @BindView(R.id.ssgs_et)
    EditText ssgs_et;

    @BindView(R.id.line_cysj)
    TextView line_cysj;
    @BindView(R.id.line_fwqy)
    TextView line_fwqy;
    @BindView(R.id.line_fwbj)
    TextView line_fwbj;
    @BindView(R.id.line_ssgs)
    TextView line_ssgs;


    @BindView(R.id.ll_cysj)
    LinearLayout ll_cysj;
    @BindView(R.id.ll_fwbj)
    LinearLayout ll_fwbj;
    @BindView(R.id.ll_ssgs)
    LinearLayout ll_ssgs;
    @BindView(R.id.tv_up_pic)
    TextView tv_up_pic;
    @BindView(R.id.tv_up_pic02)
    TextView tv_up_pic02;
    @Override
    public int getLayoutResId() {
        // Layout that supplies every view bound by the BindView fields above.
        return R.layout.ac_modifygerenzhongxin;
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used; commit sends its request directly through XHttp.
        return null;
    }

    @Override
    protected void initImmersionBar() {
        // titleBar pads top_ll below the status bar, and keyboardEnable keeps focused inputs above
        // the soft keyboard.
        super.initImmersionBar();
        ImmersionBar.with(this)
                .titleBar(R.id.top_ll)
                .navigationBarColorInt(Color.WHITE)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarDarkIcon(true, 0.2f)
                .keyboardEnable(true)
                .init();
    }


    @Override
    public void initVariable() {
        // Reads the profile and group from the extras. Group "1" hides the cover label and grid,
        // and group "2" reveals the four service-provider rows and their divider lines. Any other
        // group keeps the layout defaults.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            data = (Data) bundle.getSerializable("DATA");
            group_id = bundle.getString("group_id");

            if (group_id.equals("1")){
                tv_up_pic.setVisibility(View.GONE);
                recycleview.setVisibility(View.GONE);
            }else if (group_id.equals("2")){
                ll_cysj.setVisibility(View.VISIBLE);
                line_cysj.setVisibility(View.VISIBLE);

                fwqy_ll.setVisibility(View.VISIBLE);
                line_fwqy.setVisibility(View.VISIBLE);

                ll_fwbj.setVisibility(View.VISIBLE);
                line_fwbj.setVisibility(View.VISIBLE);

                ll_ssgs.setVisibility(View.VISIBLE);
                line_ssgs.setVisibility(View.VISIBLE);
            }

        }
    }

    @Override
    public void initView() {
        // The toolbar replaces the base top bar, and its back arrow closes the screen without
        // sending anything.
        setSupportActionBar(toolbar);
        mTopBar.setVisibility(View.GONE);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);//显示返回键
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        radiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Maps the checked button id to sex. An id outside the three known buttons leaves
                // the value unchanged.
                switch (checkedId) {
                    case R.id.baomi_rb:
                        sex = 0;
                        break;
                    case R.id.nan_rb:
                        sex = 1;
                        break;
                    case R.id.nv_rb:
                        sex = 2;
                        break;
                }
            }
        });

        picShowAdapter = new PicShowAdapter02();
        // Four columns with 5-unit spacing between grid items.
        recycleview.setLayoutManager(new GridLayoutManager(recycleview.getContext(), 4));
        recycleview.addItemDecoration(new SpaceItemDecoration4(5));
        recycleview.setAdapter(picShowAdapter);
        picShowAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Delete removes every list entry whose filePath matches the tapped item, then
                // removes the item from the adapter by position. For example, list [a, b, camera]
                // with b tapped becomes [a, camera]. Any other child click opens the picker in
                // cover mode.
                if (view.getId() == R.id.item_delete_tv) {
                    if (list.size() > 0) {
                        for (int x = 0; x < list.size(); x++) {
                            if (list.get(x).filePath.equals( picShowAdapter.getData().get(position).filePath)) {
                                list.remove(x);
                            }
                        }
                    }
                    picShowAdapter.remove(position);
                } else {
                    CL.e(TAG, "点击了拍照");
                    picType = 1;
                    showDialog();
                }
            }
        });

        //修改编辑
        for (int i = 0; i <data.getCover_img_arr().size() ; i++) {
            PicBean bean = new PicBean();
            bean.filePath = data.getCover_img_arr().get(i).getPath();
            list.add(bean);
        }
        //创建最后一个替身，模拟相机点击事件
        PicBean picBean2 = new PicBean();
        // The sentinel "camera" is matched by string in commit and in showDialog, so it is never
        // uploaded or counted as a cover.
        picBean2.filePath = "camera";
        list.add(picBean2);
        //更新相关数据
        picShowAdapter.replaceData(list);
    }

    /**
     * 移除列表里的网络图片
     */
    private void removeNetImage(){
       // Drops entries whose path starts with "http", meaning covers already on the server. Local
       // picks and the "camera" placeholder stay. An empty list returns at once.
       if (list.size() == 0){
           return;
       }else {
           Log.v("编辑" ,"list.size()"+ list.size());

           Iterator<PicBean> iterator = list.iterator();

           while(iterator.hasNext()){

               String value = iterator.next().filePath;

               if(value.substring(0,4).equals("http"))

                   iterator.remove();

           }

       }

    }

    @Override
    public void initData() {
        // Fills the form from the profile. radiogroup.check fires the change listener, which sets
        // the same sex value again. The four service-provider fields are only filled for group
        // "2", matching the rows shown in initVariable.
        if (data != null) {
            //头像
            GlideTools.loadCircleImg(headIv.getContext(), data.getAvatar(), headIv);
            //昵称
            nicknameEt.setText("" + data.getUser_nickname());
            //年龄
            yearEt.setText("" + data.getAge());
            //性别
            if (data.getSex() == 0) {
                sex = 0;
                radiogroup.check(R.id.baomi_rb);
            } else if (data.getSex() == 1)  {
                sex = 1;
                radiogroup.check(R.id.nan_rb);
            }else if (data.getSex() == 2)  {
                sex = 2;
                radiogroup.check(R.id.nv_rb);
            }

            //手机号
            phoneEt.setText("" + data.getMobile());
            //所在城市
            addressTv.setText("" + data.getCity());
            //个人简介
            jieshao_et.setText("" + data.getIntroduce());
            //========服务商专属 从业时间   服务区域     服务报价   所属公司===========
            if (group_id.equals("2")){
                //从业时间
                cysj_et.setText(""+data.getWorking_hours());

                //服务区域
                fwqy_tv.setText("" + data.getService_area());

                //服务报价
                fwbj_et.setText(""+data.getService_charge());

                //所属公司
                ssgs_et.setText(""+data.getCorporate_name());
            }
            //========服务商专属 从业时间   服务区域     服务报价 所属公司===========
        }
    }

    /**
     * Left empty, so empty-data callbacks have no effect on this screen.
     */
    @Override
    public void onEmpty(Object tag) {

    }

    /**
     * Left empty, so errors reported here have no effect; request errors are shown by commit's own
     * callback.
     */
    @Override
    public void onError(Object tag, String errorMsg) {

    }


    @OnClick({R.id.touxiang_ll, R.id.address_ll, R.id.toolbar_right_fl,  R.id.fwqy_ll})
    public void onViewClicked(View view) {
        // Both city rows open the same ShowAllCityActivity with the same FROM. The service-area
        // row also passes "fwqy" = "0" and uses REQUEST02, so its result goes to fwqy_tv instead
        // of addressTv.
        switch (view.getId()) {
            case R.id.touxiang_ll:    //上传头像
                picType = 0;
                showDialog();
                break;
            case R.id.address_ll:    //选择所在地址
                Intent intent = new Intent(ModefyGeRenZhongXinActivity.this, ShowAllCityActivity.class);
                intent.putExtra(ShowAllCityActivity.FROM, ShowAllCityActivity.GERENZHONGXIN);
                startActivityForResult(intent, REQUEST);
                break;
            case R.id.toolbar_right_fl:  //提交资料
                commit();
                break;
            case R.id.fwqy_ll:  //服务区域
                Intent intent02 = new Intent(ModefyGeRenZhongXinActivity.this, ShowAllCityActivity.class);
                intent02.putExtra(ShowAllCityActivity.FROM, ShowAllCityActivity.GERENZHONGXIN);
                intent02.putExtra("fwqy", "0");
                startActivityForResult(intent02, REQUEST02);
                break;
        }
    }


    /**
     * 修改信息提交
     */
    private void commit() {
        // Checks run in a fixed order and stop at the first empty field with a toast. Nickname,
        // age and phone are checked untrimmed, while the service-provider fields are trimmed
        // first.
        String nickName = nicknameEt.getText().toString();
        if (TextUtils.isEmpty(nickName)) {
            showMsg("请输入昵称");
            return;
        }

        String year = yearEt.getText().toString();
        if (TextUtils.isEmpty(year)) {
            showMsg("请输入年龄");
            return;
        }

        String phone = phoneEt.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            showMsg("请输入手机号码");
            return;
        }

        String address = addressTv.getText().toString();
        if (TextUtils.isEmpty(address)) {
            showMsg("请选择所在城市");
            return;
        }

        // These four checks apply only to group "2", the only group whose rows are made visible.
        if (group_id.equals("2")) {
            if (TextUtils.isEmpty(cysj_et.getText().toString().trim())){
                showMsg("请输入从业时间");
                return;
            }
            if (TextUtils.isEmpty(fwqy_tv.getText().toString().trim())){
                showMsg("请选择服务区域");
                return;
            }
            if (TextUtils.isEmpty(fwbj_et.getText().toString().trim())){
                showMsg("请输入服务报价");
                return;
            }
            if (TextUtils.isEmpty(ssgs_et.getText().toString().trim())){
                showMsg("请输入所属公司");
                return;
            }
        }
        //用户类型 1普通用户 2服务商  3材料商  4业主
        if (group_id.equals("2") || group_id.equals("3") || group_id.equals("4")) {
            if (list.size() == 1) {
                showMsg("请选择个人封面");
                return;
            }
        }
        String gerenjianjie = jieshao_et.getText().toString();
        CL.e(TAG, "===提交了5===");

        RequestParams params = new RequestParams("https://app.example/api/member/updateInform");
        // The user is checked before any token is added. With no user, the screen shows a toast,
        // starts login and returns without sending anything.
        if (UserHelper.getUser() == null) {
            showMsg(getString(R.string.nologin));
            LoginUtils.login(this);
            return;
        }
        params.addParameter("token", UserHelper.getUser().token);
        params.addParameter("user_nickname", nickName);
        params.addParameter("age", year);
        params.addParameter("sex", sex);
        params.addParameter("mobile", phone);
        params.addParameter("city", address);
        // The service-provider values are sent for every group. When their rows are hidden they
        // are normally empty strings.
        params.addParameter("service_area", fwqy_tv.getText().toString().trim());
        params.addParameter("working_hours", cysj_et.getText().toString().trim());
        params.addParameter("service_charge", fwbj_et.getText().toString().trim());
        params.addParameter("corporate_name", ssgs_et.getText().toString().trim());

        if (!TextUtils.isEmpty(gerenjianjie)) {
            params.addParameter("introduce", gerenjianjie);
        }

        // The loader is shown before the Base64 encoding below, which can be slow. onFinish
        // dismisses it.
        showLoading();
        //头像
        if (!TextUtils.isEmpty(filePath)) {
            CL.e(TAG, "filePath===" + filePath);
            params.addParameter("avatar", FileUtils.encodeBase64File(filePath));
        }
        //个人封面----------------
        StringBuilder stringBuilder = new StringBuilder();
        // Builds a comma-joined cover list. Server covers are sent back as their URL and local
        // files as Base64, and the placeholder is skipped. For example, [URL u, /sd/a.jpg, camera]
        // gives "u,<Base64 of a>," before the trailing comma is cut off.
        for (PicBean picBean : list) {
            if (!picBean.filePath.equals("camera")) {
                if (picBean.filePath.startsWith("http")){
                    stringBuilder.append(picBean.filePath);
                    stringBuilder.append(",");
                }else {
                    stringBuilder.append(FileUtils.encodeBase64File(picBean.filePath));
                    stringBuilder.append(",");
                }

            }
        }
        // The builder is empty when only the placeholder remains. In that case "cover_imgs" is
        // left out instead of sending an empty value.
        if (stringBuilder.length() != 0) {
            params.addParameter("cover_imgs", stringBuilder.toString().substring(0, stringBuilder.toString().length() - 1));
        }
        //个人封面----------------
        XHttp.post(params, MemberIndexResponse.class, new RequestCallBack<MemberIndexResponse>() {
            @Override
            public void onSuccess(MemberIndexResponse result) {
                if (isFinishing()) {
                    return;
                }

                if (result.status == 1) {
                    showMsg("修改成功");
                    LoginUtils.loginSuccess();
                } else if (result.status == 8) {
                    LoginUtils.loginTimeOut();
                } else {
                    ModefyGeRenZhongXinActivity.this.showMsg("" + result.info);
                }
            }

            @Override
            public void onError(FailedReason reason, String errorInfo) {
                if (isFinishing()) {
                    return;
                }

                showMsg("" + errorInfo);
            }

            @Override
            public void onFinish() {
                if (isFinishing()) {
                    return;
                }

                dismissLoading();
            }
        });
    }


    private void showMsg(String msg) {
        // Shared toast helper for validation and server messages.
        ToastUtil.showMessage(this, msg);
    }


    /**
     * 弹出底部框
     */
    private void showDialog() {
        // The dialog view and its listeners are built on the first call only; later calls just
        // show the same dialog.
        if (bottomDialogView == null) {
            View view = View.inflate(this, R.layout.dialog_bottom_camera, null);
            TextView xiangce = view.findViewById(R.id.xiangce_tv);
            TextView takePic = view.findViewById(R.id.takecamera_tv);
            TextView cacel = view.findViewById(R.id.cancel_tv);
            xiangce.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Avatar mode uses Matisse for a single image with in-gallery capture turned
                    // off. The path comes back under REQUEST_CODE_CHOOSE.
                    if (picType == 0) {
                        Matisse.from(ModefyGeRenZhongXinActivity.this)
                                .choose(MimeType.ofImage())
                                .showSingleMediaType(true)
                                .countable(true)
                                .maxSelectable(1)
                                .countable(true)
                                .capture(false)
                                .captureStrategy(new CaptureStrategy(true, "com.example.spms.fileprovider"))
                                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                                .thumbnailScale(0.85f)
                                .theme(R.style.Matisse_Zhihu)
                                .imageEngine(new GlideLoadEngine())
                                .forResult(REQUEST_CODE_CHOOSE);
                    } else if (picType == 1) {
                        // Cover mode opens a multi-select PictureSelector gallery with
                        // compression. The limit is the number of free slots, 3 - (list.size() -
                        // 1): for list [a, camera] that is 2.
                        ArrayList<String> _list = new ArrayList<>();
                        for (PicBean picBean : list) {
                            if (!picBean.filePath.equals("camera")) {
                                _list.add(picBean.filePath);
                            }
                        }
                        PictureSelector.create(ModefyGeRenZhongXinActivity.this)
                                .openGallery(PictureMimeType.ofImage())
                                .maxSelectNum(3 - (list.size() - 1))
                                .selectionMode(PictureConfig.MULTIPLE)
                                .isCamera(true)
                                .isGif(false)
                                .compress(true)
                                .forResult(REQUEST_CODE_CHOOSE01);
                    }else if (picType==2){
                        ArrayList<String> _list = new ArrayList<>();
                        for (PicBean picBean : list02) {
                            if (!picBean.filePath.equals("camera")) {
                                _list.add(picBean.filePath);
                            }
                        }
                        PictureSelector.create(ModefyGeRenZhongXinActivity.this)
                                .openGallery(PictureMimeType.ofImage())
                                .maxSelectNum(3 - (list02.size() - 1))
                                .selectionMode(PictureConfig.MULTIPLE)
                                .isCamera(true)
                                .isGif(false)
                                .compress(true)
                                .forResult(REQUEST_CODE_CHOOSE01);
                    }
                    // The dialog closes after any gallery choice, including a picType the branches
                    // above do not match.
                    bottomDialogView.dismiss();
                }
            });
            takePic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The camera path does not go through the picker's limit, so covers are
                    // checked here. Three covers plus the placeholder give 3 - 3 = 0, and a toast
                    // is shown. The avatar has no limit.
                    if (picType == 1 && (3 - (list.size() - 1)) <= 0) {
                        showMsg("最大上传3张图片");
                        return;
                    }
                    getPicFromCamera();
                    bottomDialogView.dismiss();
                }
            });
            cacel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bottomDialogView.dismiss();
                }
            });
            bottomDialogView = new BottomDialogView(this, view, true, true);
        }
        bottomDialogView.show();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each branch needs both its request code and RESULT_OK, so a cancelled pick or photo
        // leaves the form unchanged.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST && resultCode == RESULT_OK) {
            String city = data.getStringExtra("CITY");
            int ID = data.getIntExtra("ID", 0);
            addressTv.setText(city);
        } else if (requestCode == REQUEST02 && resultCode == RESULT_OK) {
            String city = data.getStringExtra("CITY");
            int ID = data.getIntExtra("ID", 0);
            fwqy_tv.setText(city);
        } else if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            // Matisse was limited to one image, so the first path is the avatar. It is kept in
            // filePath for commit and shown in headIv.
            mSelected = Matisse.obtainPathResult(data);
            filePath = mSelected.get(0);
            GlideTools.loadImg(headIv.getContext(), filePath, headIv);
        } else if (requestCode == REQUEST_CODE_CAMERA && resultCode == RESULT_OK) {
            // Both branches only log the resolved path. The avatar path used by commit is always
            // tempFile, which getPicFromCamera set before launching the camera.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Uri contentUri = FileProvider.getUriForFile(this, "com.example.spms.camera.fileprovider", tempFile);
                CL.e(TAG, "contentUri====" + contentUri);
                String ss = GlideTools.getAbsoluteImagePath(this, contentUri);
                CL.e(TAG, "ss===" + ss);
            } else {
                CL.e(TAG, "contentUri222====" + Uri.fromFile(tempFile));
                String ss = GlideTools.getAbsoluteImagePath(this, Uri.fromFile(tempFile));
                CL.e(TAG, "ss22===" + ss);
            }
            filePath = tempFile.getPath();
            GlideTools.loadImg(headIv.getContext(), filePath, headIv);
        } else if (requestCode == REQUEST_CODE_CHOOSE01 && resultCode == RESULT_OK) {
            // Pictures already in list, found through isContinu, are skipped. The compressed copy
            // is preferred when one exists, and its original path is recorded so picking it again
            // is caught later. New covers are prepended so the placeholder stays last.
            List<LocalMedia> resultPaths1 = PictureSelector.obtainMultipleResult(data);
            List<PicBean> _list = new ArrayList<>();
            if (!RuleUtils.isEmptyList(resultPaths1)) {
                for (LocalMedia uri : resultPaths1) {
                    if (isContinu(uri.getPath())) {
                        //判断是否有重复
                        continue;
                    }
                    PicBean picBean = new PicBean();
                    if (uri.isCompressed()) {
                        picBean.filePath = uri.getCompressPath();
                    } else {
                        picBean.filePath = uri.getPath();
                    }
                    originalPaths.put(picBean.filePath, uri.getPath());
                    _list.add(picBean);
                }
                if (picType == 1) {
                    list.addAll(0, _list);
                    picShowAdapter.replaceData(list);
                }
            }
        } else if (requestCode == REQUEST_CODE_CAMERA01 && resultCode == RESULT_OK) {
            // A cover photo is prepended as tempFile's path. The limit was already checked in the
            // dialog's camera listener.
            PicBean picBean = new PicBean();
            picBean.filePath = tempFile.getPath();
            if (picType == 1) {
                list.add(0, picBean);
                picShowAdapter.replaceData(list);
            }
        }
    }

    /**
     * Returns true if s matches a stored cover path or the original gallery path recorded for one.
     * For example, if /a.jpg was stored as compressed /c.jpg, then originalPaths maps c to a, and
     * picking /a.jpg again is caught through the map.
     */
    private boolean isContinu(String s) {
        for (PicBean picBean : list) {
            if (s.equals(picBean.filePath) || s.equals(originalPaths.get(picBean.filePath))) {
                return true;
            }
        }
        return false;
    }


    /**
     * 打开摄像头获得图片，得到数据 用file接收
     */
    private void getPicFromCamera() {
        tempFile = new File(Environment.getExternalStorageDirectory().getPath(), System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            Uri contentUri = FileProvider.getUriForFile(this, "com.example.spms.camera.fileprovider", tempFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, contentUri);
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
        }
        if (picType == 0) {
            startActivityForResult(intent, REQUEST_CODE_CAMERA);
        } else {
            startActivityForResult(intent, REQUEST_CODE_CAMERA01);
        }

    }
}
