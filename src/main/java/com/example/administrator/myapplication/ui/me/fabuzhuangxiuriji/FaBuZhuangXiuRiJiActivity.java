/*
 * Lets the user fill in and submit a renovation diary entry, either new or, when started with a
 * non-zero "ID" extra, prefilled from the server by initData. Apartment, style, mode and city are
 * chosen in other activities started for a result, and onActivityResult writes the choices back;
 * apartment and style ids are kept in the TextViews' hints while the text shows the names.
 * Pictures come from the album or the camera through a bottom dialog and are held in the
 * SelectPicView. commit validates every field, encodes the pictures and posts the form as
 * published or as a draft, and the id field carries the diary id between loads and saves.
 */
package com.example.administrator.myapplication.ui.me.fabuzhuangxiuriji;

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

import com.example.administrator.myapplication.R;
import com.example.administrator.myapplication.ui.ShowAllCityActivity;
import com.example.administrator.myapplication.ui.main.zhuangxiuriji.zhuangxiurijidetails.bean.ZhuangXiuRiJiDetailsData;
import com.example.administrator.myapplication.ui.main.zhuangxiuriji.zhuangxiurijidetails.bean.ZhuangxiurijiDetailsResponse;
import com.example.administrator.myapplication.ui.me.typeselect.FenggeType_Select;
import com.example.administrator.myapplication.ui.me.typeselect.HuXingType_Select;
import com.example.administrator.myapplication.ui.me.typeselect.ZhuangXiuMoshiType_Select;
import com.example.administrator.myapplication.user.LoginUtils;
import com.example.administrator.myapplication.user.UserHelper;
import com.example.administrator.myapplication.utils.GlideEngine;
import com.example.administrator.myapplication.view.BottomDialogView;
import com.example.administrator.myapplication.view.SelectPicView;
import com.example.administrator.myapplication.view.bean.PicBean;
import com.gyf.immersionbar.ImmersionBar;
import com.huantansheng.easyphotos.EasyPhotos;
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
import java.util.List;

import org.xutils.http.RequestParams;

/**
 * 发布装修日记
 */
public class FaBuZhuangXiuRiJiActivity extends BaseActivity {


    /**
     * Log tag for the picture-count messages written by the dialog listeners.
     */
    private String TAG = FaBuZhuangXiuRiJiActivity.class.getSimpleName();
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_right_tv)
    TextView toolbarRightTv;
    @BindView(R.id.titile_et)
    EditText titileEt;
    @BindView(R.id.jinduname_et)
    EditText jindunameEt;
    @BindView(R.id.selectpicview)
    SelectPicView selectpicview;
    @BindView(R.id.huxing_tv)
    TextView huxingTv;
    @BindView(R.id.huxing_ll)
    LinearLayout huxingLl;
    @BindView(R.id.shejishi_et)
    EditText shejishiEt;
    @BindView(R.id.xiaoqumingcheng_et)
    EditText xiaoqumingchengEt;
    @BindView(R.id.shigongdui_et)
    EditText shigongduiEt;
    @BindView(R.id.fengge_tv)
    TextView fenggeTv;
    @BindView(R.id.fengge_ll)
    LinearLayout fenggeLl;
    @BindView(R.id.zhuangxiumoshi_tv)
    TextView zhuangxiumoshiTv;
    @BindView(R.id.zhuangxiumoshi_ll)
    LinearLayout zhuangxiumoshiLl;
    @BindView(R.id.jine_et)
    EditText jineEt;
    @BindView(R.id.address_tv)
    TextView addressTv;
    @BindView(R.id.address_ll)
    LinearLayout addressLl;
    @BindView(R.id.commit_btn)
    Button commitBtn;

    //回调code
    public static final int REQUEST_CODE_CAMERA = 144;
    /**
     * These two codes share onActivityResult's switch with the picker codes 0x81 to 0x84, so all
     * six must stay distinct.
     */
    public static final int REQUEST_CODE_CHOOSE = 137;
    /**
     * Created on first use by showDialog and reused afterwards, so its listeners are attached only
     * once.
     */
    BottomDialogView bottomDialogView;
    /**
     * Target file for the camera capture; it is set in getPicFromCamera before the camera starts
     * and read back when REQUEST_CODE_CAMERA returns.
     */
    private File tempFile;
    /**
     * Diary id: 0 means a new entry, and a non-zero value makes initData load it and commit send
     * it as "id". A successful draft save replaces it with the id the server returns.
     */
    public int id;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // top_ll is treated as the title bar so it is laid out below the status bar.
        ImmersionBar.with(this)
                .titleBar(R.id.top_ll)
                .navigationBarColorInt(Color.WHITE)//导航栏颜色
                .statusBarDarkFont(true, 0.2f)//黑色字体
                .navigationBarDarkIcon(true, 0.2f)//导航栏深色图标
                .keyboardEnable(true)
                .init();
    }

    @Override
    public void initVariable() {
        // Without extras, id keeps its default of 0, so the screen starts as a blank new entry.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            id = bundle.getInt("ID", 0);
        }

    }

    @Override
    public int getLayoutResId() {
        return R.layout.ac_fabuzhuangxiuriji;
    }

    @Override
    protected BasePresenter createPresenter() {
        // There is no presenter; requests go straight through XHttp in this class.
        return null;
    }

    @Override
    public void initView() {
        setSupportActionBar(toolbar);
        // The base activity's own top bar is hidden because the layout's Toolbar takes its place
        // as the action bar.
        mTopBar.setVisibility(View.GONE);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FaBuZhuangXiuRiJiActivity.this.finish();
            }
        });

        // Tapping the add tile opens the album-or-camera dialog.
        selectpicview.setAdapterClick(new SelectPicView.adapterClick() {
            @Override
            public void click() {
                //添加图片
                showDialog();

            }

            @Override
            public void onLongClick(PicBean bean) {
                //长点击图片


            }
        });

    }

    @Override
    public void initData() {

        // The detail request runs only for a non-zero id; otherwise the form stays blank.
        if (id != 0) {

            //编辑草稿
            RequestParams requestParams = new RequestParams("https://api.example/api/Decorationdiary/decorationDiaryDetail");
            requestParams.addParameter("id", id);

            XHttp.get(requestParams, ZhuangxiurijiDetailsResponse.class, new RequestCallBack<ZhuangxiurijiDetailsResponse>() {
                @Override
                public void onSuccess(ZhuangxiurijiDetailsResponse response) {
                    if (response.status == 1) {
                        ZhuangXiuRiJiDetailsData detailszxrj = response.data;
                        if (detailszxrj != null) {
                            titileEt.setText(response.data.getTitle());

                            //"stage_name": "进度名称",
                            jindunameEt.setText(response.data.getStage_name());

                            //"stage_images": [],
                            List<PicBean> stageImageBeanList = new ArrayList<>();
                            List<String> stageImageList = response.data.getStage_images();

                            // Server images are stored with their URLs as paths, and commit later
                            // sends paths that start with "http" back unchanged instead of
                            // encoding them.
                            if (!RuleUtils.isEmptyList(stageImageList)) {
                                for (String s : stageImageList) {
                                    PicBean stageImageBean = new PicBean();
                                    stageImageBean.filePath = s;
                                    stageImageBeanList.add(stageImageBean);
                                }
                                selectpicview.addPicList(stageImageBeanList);
                            }

                            //"apartment": "户型",
                            huxingTv.setText(response.data.getApartment());
                            // The id goes into the hint, where commit reads it. A zero id leaves
                            // the hint as it is.
                            if (response.data.getApartment_id() != 0) huxingTv.setHint(response.data.getApartment_id() + "");

                            //"designer": "设计师",
                            shejishiEt.setText(response.data.getDesigner());

                            //"village_name": "小区名称",
                            xiaoqumingchengEt.setText(response.data.getVillage_name());

                            //"construction_team": "施工队",
                            shigongduiEt.setText(response.data.getConstruction_team());

                            //"style": "风格",
                            fenggeTv.setText(response.data.getStyle());
                            // The style id is kept in the hint in the same way as the apartment
                            // id.
                            if (response.data.getStyle_id() != 0) fenggeTv.setHint(response.data.getStyle_id() + "");

                            //"renovation_pattern": "装修模式",
                            int renovation_pattern = response.data.getRenovation_pattern();
                            String mshi = "";

                            // This mapping must mirror the one in commit: 0 is 半包, 1 is 全包, and
                            // any other value is shown as 清包, which commit sends back as 2.
                            if (renovation_pattern == 0) {
                                mshi = "半包";
                            } else if (renovation_pattern == 1) {

                                mshi = "全包";
                            } else {
                                mshi = "清包";
                            }

                            zhuangxiumoshiTv.setText(mshi);

                            //"money": "金额",
                            jineEt.setText(response.data.getMoney() + "");

                            //"area": "地区",
                            addressTv.setText(TextUtils.isEmpty(response.data.getArea()) ? "未知" : response.data.getArea());

                        }

                    }
                }

                @Override
                public void onError(FailedReason failedReason, String s) {
                    // On a failed load the message is shown and the screen closes; the isFinishing
                    // guard skips both if the activity is already closing.
                    if (isFinishing())
                        return;
                    showMsg(s);
                    FaBuZhuangXiuRiJiActivity.this.finish();
                }

                @Override
                public void onFinish() {

                }
            }, "https://api.example/api/Decorationdiary/decorationDiaryDetail");
        }

    }

    /**
     * Each picker row starts its selection activity with its own request code, matched in
     * onActivityResult: 0x81 apartment, 0x82 style, 0x83 mode, 0x84 city. The two submit controls
     * differ only in the code they pass to commit.
     */
    @OnClick({R.id.huxing_ll, R.id.commit_btn, R.id.address_ll, R.id.fengge_ll, R.id.zhuangxiumoshi_ll, R.id.toolbar_right_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.huxing_ll:
                Intent huxingintent = new Intent(this, HuXingType_Select.class);
                startActivityForResult(huxingintent, 0x81);

                break;
            case R.id.toolbar_right_tv:
                commit(2);
                break;
            case R.id.address_ll:

                Intent cityintent = new Intent(this, ShowAllCityActivity.class);
                startActivityForResult(cityintent, 0x84);

                break;
            case R.id.fengge_ll:
                Intent fengge_intent = new Intent(this, FenggeType_Select.class);
                startActivityForResult(fengge_intent, 0x82);

                break;
            case R.id.zhuangxiumoshi_ll:
                Intent zhuangxiumoshi_intent = new Intent(this, ZhuangXiuMoshiType_Select.class);
                startActivityForResult(zhuangxiumoshi_intent, 0x83);

                break;
            case R.id.commit_btn:
                commit(1);
                break;
        }
    }

    /**
     * Checks the fields in screen order and stops at the first empty one with a toast, so each tap
     * shows at most one message. code is sent as is_draft: 1 comes from the commit button and 2
     * from the toolbar text.
     */
    private void commit(int code) {

        String title = titileEt.getText().toString();
        if (TextUtils.isEmpty(title)) {
            showMsg("请输入标题");
            return;
        }
        String jindu = jindunameEt.getText().toString();
        if (TextUtils.isEmpty(jindu)) {
            showMsg("请输入进度");
            return;
        }
        String huxing = huxingTv.getText().toString();
        if (TextUtils.isEmpty(huxing)) {
            showMsg("请选择户型");
            return;
        }
        String shejishi = shejishiEt.getText().toString();
        if (TextUtils.isEmpty(shejishi)) {
            showMsg("请输入设计师名称");
            return;
        }
        String xioaqu = xiaoqumingchengEt.getText().toString();
        if (TextUtils.isEmpty(xioaqu)) {
            showMsg("请输入小区名称");
            return;
        }
        String shigongdui = shigongduiEt.getText().toString();
        if (TextUtils.isEmpty(shigongdui)) {
            showMsg("请输入施工队名称");
            return;
        }
        String fengge = fenggeTv.getText().toString();
        if (TextUtils.isEmpty(fengge)) {
            showMsg("请选择风格");
            return;
        }
        String zhuangxiumoshi = zhuangxiumoshiTv.getText().toString();
        if (TextUtils.isEmpty(zhuangxiumoshi)) {
            showMsg("请选择装修模式");
            return;
        }
        String jine = jineEt.getText().toString();
        if (TextUtils.isEmpty(jine)) {
            showMsg("请输入金额");
            return;
        }
        // "未知", which initData shows when the server's area is empty, counts as no city chosen.
        String area = addressTv.getText().toString();
        if (TextUtils.isEmpty(area) || "未知".equals(area)) {
            showMsg("请选择城市");
            return;
        }

        List<PicBean> picFormRVList = selectpicview.getPicsForRV();

        // The size check counts every entry, including any with the path "camera" that the image
        // loop below skips, so four entries are needed. For example, three photos plus a "camera"
        // entry pass, while three entries in all fail.
        if (picFormRVList == null || picFormRVList.size() < 4) {
            showMsg("请选择至少3张图片");
            return;
        }

        // With no logged-in user, the login flow starts and nothing is sent; the token read below
        // relies on this check.
        if (UserHelper.getUser() == null) {
            showMsg(getString(R.string.no_data));
            LoginUtils.login(this);
            return;
        }
        // The loading indicator is closed in the onFinish of the post callback.
        showLoading();

        String commitCaogaoUrl = "https://api.example/api/Decorationdiary/releaseDecorationDiary";

        RequestParams requestParams = new RequestParams(commitCaogaoUrl);
        requestParams.addParameter("token", UserHelper.getUser().token);

        requestParams.addParameter("title", title);
        requestParams.addParameter("stage_name", jindu);

        // The hint carries the apartment id stored in onActivityResult or by initData from a
        // loaded draft, not the shown name. A hint still containing "请选择" is the placeholder and
        // is not sent.
        if (!TextUtils.isEmpty(huxingTv.getHint().toString()) && !huxingTv.getHint().toString().contains("请选择")) {
            requestParams.addParameter("apartment", huxingTv.getHint().toString());
        }
        requestParams.addParameter("designer", shejishi);
        requestParams.addParameter("village_name", xioaqu);
        requestParams.addParameter("construction_team", shigongdui);

        // Inverse of initData's mapping: 半包 becomes 0, 全包 becomes 1, and any other text, including
        // 清包, becomes 2.
        int renovation_pattern = 0;

        if (zhuangxiumoshi.equals("半包")) {

            renovation_pattern = 0;
        } else if (zhuangxiumoshi.equals("全包")) {
            renovation_pattern = 1;

        } else {
            renovation_pattern = 2;

        }

        requestParams.addParameter("renovation_pattern", renovation_pattern);
        requestParams.addParameter("money", jine);
        requestParams.addParameter("area", area);
        // is_draft takes commit's code unchanged.
        requestParams.addParameter("is_draft", code);

        // The style id is read from the hint by the same rule as the apartment id above.
        if (!TextUtils.isEmpty(fenggeTv.getHint().toString()) && !fenggeTv.getHint().toString().contains("请选择")) {

            requestParams.addParameter("style", fenggeTv.getHint().toString() + "");
        }

        // Sends the loaded or previously saved diary's id along with the form.
        if (id != 0) {
            //编辑草稿
            requestParams.addParameter("id", id);

        }


        // Builds a comma-separated list in which "camera" entries are skipped, server URLs are
        // sent as they are, and local files are Base64-encoded. For example, a server URL followed
        // by a local photo gives "URL,<base64>,", and the trailing comma is cut off below.
        StringBuilder stringBuilder = new StringBuilder();
        for (PicBean picBean : picFormRVList) {
            if (!picBean.filePath.equals("camera")) {

                if (picBean.filePath.startsWith("http")){
                    //已经是服务器地址  发布草稿的图片
                    stringBuilder.append(picBean.filePath).append(",");

                }else {
                    //不是服务器地址
                    stringBuilder.append(FileUtils.encodeBase64File(picBean.filePath)).append(",");

                }

            }
        }
        // Skipped when no picture was appended, so substring never runs on an empty builder and no
        // empty stage_images is sent.
        if (!TextUtils.isEmpty(stringBuilder.toString())) {
            requestParams.addParameter("stage_images", stringBuilder.toString().substring(0, stringBuilder.toString().length() - 1));
        }

        XHttp.post(requestParams, FaBuZhuangXiuRiJiResponse.class, new RequestCallBack<FaBuZhuangXiuRiJiResponse>() {
            @Override
            public void onSuccess(FaBuZhuangXiuRiJiResponse response) {
                // The reply is ignored if the screen is already closing.
                if (isFinishing())
                    return;

                if (response.status == 1) {

                    showMsg(response.info);
                    // Only code 1 closes the screen; code 2 keeps it open so editing can go on,
                    // and the saved diary's id makes the next save update it.
                    if (code == 1) {
                        FaBuZhuangXiuRiJiActivity.this.finish();
                    } else {
                        id = response.data.id;
                    }


                } else if (response.status == 8) {
                    // Status 8 starts the login-timeout handling instead of showing the message.
                    LoginUtils.loginTimeOut();
                } else {
                    showMsg(response.info);
                }

            }

            @Override
            public void onError(FailedReason failedReason, String s) {
                if (isFinishing())
                    return;
                showMsg(s);
            }

            @Override
            public void onFinish() {
                // Closes the loading indicator that commit showed before posting.
                dismissLoading();
            }
        });
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picker that returns without RESULT_OK is ignored, so data is read only for successful
        // results.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            // The selection screen returns the name as "DATA" and the id as "ID". The id goes into
            // the hint, where commit reads it, and the name goes into the text, which validation
            // checks.
            case 0x81:
                String huxingtype = data.getStringExtra("DATA");
                String huxingid = data.getIntExtra("ID", 0) + "";

                huxingTv.setHint(huxingid);
                huxingTv.setText(huxingtype);

                break;
            case 0x82:
                String fengge = data.getStringExtra("DATA");
                String fenggeid = data.getIntExtra("ID", 0) + "";

                fenggeTv.setHint(fenggeid);
                fenggeTv.setText(fengge);

                break;
            // Only the name is kept; commit turns it into the numeric renovation_pattern.
            case 0x83:
                String zhuangxiumoshi = data.getStringExtra("DATA");

                zhuangxiumoshiTv.setText(zhuangxiumoshi);
                break;
            case 0x84:  //选择城市
                String getCity = data.getStringExtra("CITY");
                addressTv.setText(getCity);
                break;

            // Album picks whose path is already in the view are dropped by isContinu, so choosing
            // the same photo twice adds it only once.
            case REQUEST_CODE_CHOOSE:
                ArrayList<String> resultPaths = data.getStringArrayListExtra("keyOfEasyPhotosResultPaths");
                List<PicBean> picBeans = new ArrayList<>();

                if (!RuleUtils.isEmptyList(resultPaths)) {
                    for (String path : resultPaths) {
                        if (!isContinu(path)) {
                            PicBean picBean = new PicBean();
                            picBean.filePath = path;
                            picBeans.add(picBean);
                        }
                    }
                    selectpicview.addPicList(picBeans);
                }
                break;
            // tempFile was set by getPicFromCamera before the camera started, and its path is
            // added as a single picture.
            case REQUEST_CODE_CAMERA:
                if (Build.VERSION.SDK_INT >= 24) {
                    //适配Android7.0
                    List<PicBean> picList = new ArrayList<>();
                    PicBean picBean = new PicBean();
                    picBean.filePath = tempFile.getPath();
                    picList.add(picBean);
                    selectpicview.addPicList(picList);

                } else {
                    List<PicBean> picList = new ArrayList<>();
                    PicBean picBean = new PicBean();
                    picBean.filePath = tempFile.getPath();
                    picList.add(picBean);
                    selectpicview.addPicList(picList);

                }

                break;

        }

    }


    /**
     * Returns true if the path equals the filePath of any entry already in the view; the scan
     * stops at the first match.
     */
    private boolean isContinu(String path) {
        boolean isContinu = false;

        List<PicBean> picBeans = selectpicview.getPicsForRV();
        for (PicBean p : picBeans) {
            if (path.equals(p.filePath)) {
                isContinu = true;
                break;
            }
        }
        return isContinu;
    }

    private void showMsg(String msg) {
        ToastUtil.showMessage(this, msg);

    }


    /**
     * Both options compute the remaining room as 6 minus one less than the entry count. For
     * example, 4 entries leave 6 - 3 = 3, while 7 or more entries leave 0 and show the toast. The
     * album picker is limited to that many picks.
     */
    private void showDialog() {

        if (bottomDialogView == null) {
            View view = View.inflate(this, R.layout.dialog_bottom_camera, null);
            TextView xiangce_tv = view.findViewById(R.id.xiangce_tv);
            TextView takecamera_tv = view.findViewById(R.id.takecamera_tv);
            TextView cancel_tv = view.findViewById(R.id.cancel_tv);
            xiangce_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int count = 6 - (selectpicview.getPicsForRV().size() - 1);
                    CL.e(TAG, "selectCameraAndTextView.getPicsForRV()===" + selectpicview.getPicsForRV().size());
                    count = count < 0 ? 0 : count;
                    if (count == 0) {
                        showMsg("最多只能发布6张图");
                        return;
                    }

                    EasyPhotos.createAlbum(FaBuZhuangXiuRiJiActivity.this, false, new GlideEngine())
                            .setCount(count)
                            .start(REQUEST_CODE_CHOOSE);

                    // The dialog closes only after the album or camera has been launched; at the
                    // limit it stays open.
                    bottomDialogView.dismiss();

                }
            });
            takecamera_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int count = 6 - (selectpicview.getPicsForRV().size() - 1);
                    CL.e(TAG, "selectCameraAndTextView.getPicsForRV()===" + selectpicview.getPicsForRV().size());
                    count = count < 0 ? 0 : count;
                    if (count == 0) {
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

            // Built only on the first call; later calls just show the same dialog again.
            bottomDialogView = new BottomDialogView(this, view, true, true);

        }
        bottomDialogView.show();

    }

    /**
     * 启动相机
     */
    private void getPicFromCamera() {
        // The file is named by the current time in milliseconds, so each capture gets a new file
        // in the external storage root.
        tempFile = new File(Environment.getExternalStorageDirectory().getPath(),
                System.currentTimeMillis() + ".jpg");
        //启动相机程序
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= 24) {
            // 适配Android7.0
            intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, "com.example.spms.camera.fileprovider", tempFile));
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
        }
        startActivityForResult(intent, REQUEST_CODE_CAMERA);

    }

    @Override
    public void onError(Object tag, String message) {

    }

    @Override
    public void onEmpty(Object tag) {

    }
}
