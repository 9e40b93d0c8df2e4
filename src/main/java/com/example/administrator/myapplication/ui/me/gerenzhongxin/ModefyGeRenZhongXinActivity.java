/*
 * Edits the signed-in user's profile. A Data object passed in the launching Intent pre-fills the
 * form. The user can then pick a city from ShowAllCityActivity and a new avatar from the gallery
 * (Matisse) or the camera. The toolbar's right button posts everything in one request. The radio
 * group keeps the int field sex in step with the checked button, and onActivityResult writes the
 * chosen city into addressTv or the chosen image path into filePath, both of which commit later
 * reads. The camera route depends on tempFile, which is saved and restored across activity
 * recreation.
 */
package com.example.administrator.myapplication.ui.me.gerenzhongxin;

import android.content.Intent;
import android.content.pm.ActivityInfo;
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.myapplication.R;
import com.example.administrator.myapplication.ui.ShowAllCityActivity;
import com.example.administrator.myapplication.ui.me.gerenzhongxin.bean.Data;
import com.example.administrator.myapplication.ui.me.gerenzhongxin.bean.MemberIndexResponse;
import com.example.administrator.myapplication.user.LoginUtils;
import com.example.administrator.myapplication.user.UserHelper;
import com.example.administrator.myapplication.view.BottomDialogView;
import com.example.administrator.myapplication.view.GlideLoadEngine;
import com.gyf.immersionbar.ImmersionBar;
import com.privarex.library.base.http.FailedReason;
import com.privarex.library.base.http.RequestCallBack;
import com.privarex.library.base.http.XHttp;
import com.privarex.library.base.mvp.BaseActivity;
import com.privarex.library.base.mvp.BasePresenter;
import com.privarex.library.base.utils.CL;
import com.privarex.library.base.utils.FileUtils;
import com.privarex.library.base.utils.GlideTools;
import com.privarex.library.base.utils.ToastUtil;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.util.List;

import org.xutils.http.RequestParams;

public class ModefyGeRenZhongXinActivity extends BaseActivity {
    public static int REQUEST_CODE_CHOOSE = 137;
    /**
     * Request code for the city picker; onActivityResult tells its three results apart by REQUEST
     * (136), REQUEST_CODE_CHOOSE (137) and REQUEST_CODE_CAMERA (144), so these values must stay
     * distinct.
     */
    private static final int REQUEST = 136;
    /**
     * Paths returned by the last gallery pick; only the first entry is read, since the picker is
     * limited to one image.
     */
    List<String> mSelected;
    public static int REQUEST_CODE_CAMERA = 144;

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
    @BindView(R.id.nan_rb)
    RadioButton nanRb;
    @BindView(R.id.nv_rb)
    RadioButton nvRb;
    @BindView(R.id.baomi_rb)
    RadioButton baomiRb;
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
     * Built on the first avatar tap and reused afterwards, so its inflated layout and click
     * listeners are created only once.
     */
    BottomDialogView bottomDialogView;
    /**
     * File the camera app writes to. It is set in getPicFromCamera before launching the camera and
     * read back in onActivityResult, so it is kept in the saved instance state in case the
     * activity is recreated meanwhile.
     */
    private File tempFile;


    /**
     * Profile received under the "DATA" extra; it stays null when there are no extras, and
     * initData then leaves the form empty.
     */
    Data data;

    @Override
    protected void initImmersionBar() {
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
    public int getLayoutResId() {
        return R.layout.ac_modifygerenzhongxin;
    }

    @Override
    public void onError(Object key, String message) {

    }

    @Override
    public void onEmpty(Object key) {

    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used; commit makes its network call directly through XHttp.
        return null;
    }

    @Override
    public void initVariable() {
        // getExtras returns null when the activity is started without extras, hence the check.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            data = (Data) bundle.getSerializable("DATA");
        }
    }

    @Override
    public void initView() {
        // The layout's own Toolbar replaces the base class's top bar, which is hidden. Its back
        // arrow finishes the activity without saving.
        setSupportActionBar(toolbar);
        mTopBar.setVisibility(View.GONE);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        radiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Keeps sex in step with the selection: nan_rb gives 1, nv_rb gives 2 and baomi_rb
                // gives 0. Any other id leaves the value unchanged.
                switch (checkedId) {
                    case R.id.nan_rb:
                        sex = 1;
                        break;
                    case R.id.nv_rb:
                        sex = 2;
                        break;
                    case R.id.baomi_rb:
                        sex = 0;
                        break;
                }
            }
        });
    }

    /**
     * Value sent as the sex parameter. It stays 0 when there is no Data and the user checks
     * nothing.
     */
    private int sex;

    @Override
    public void initData() {
        // Without data, every field keeps its layout default.
        if (data != null) {
            GlideTools.loadCircleImg(headIv.getContext(), data.getAvatar(), headIv);
            // The "" + prefix turns the values into strings before setText, so numeric fields such
            // as age can be passed.
            nicknameEt.setText("" + data.getUser_nickname());
            yearEt.setText("" + data.getAge());

            //0保密 1男 2女
            if (data.getSex() == 0) {
                sex = 0;
                radiogroup.check(R.id.baomi_rb);
            } else if (data.getSex() == 1) {
                sex = 1;
                radiogroup.check(R.id.nan_rb);
            } else if (data.getSex() == 2) {
                sex = 2;
                radiogroup.check(R.id.nv_rb);
            }
            phoneEt.setText("" + data.getMobile());
            addressTv.setText("" + data.getService_area());
        }
    }

    @OnClick({R.id.toolbar_right_fl, R.id.touxiang_ll, R.id.address_ll})
    public void onViewClicked(View view) {
        // Handles the three clickable areas wired by the view binding: submit, the avatar source
        // dialog, and the city picker, whose result comes back under REQUEST.
        switch (view.getId()) {
            case R.id.toolbar_right_fl:
                commit();
                break;
            case R.id.touxiang_ll:
                showDialog();
                break;
            case R.id.address_ll:
                Intent intent = new Intent(this, ShowAllCityActivity.class);
                intent.putExtra(ShowAllCityActivity.FROM, ShowAllCityActivity.GERENZHONGXIN);
                startActivityForResult(intent, REQUEST);
                break;
        }
    }


    /**
     * Local path of a newly chosen avatar from the gallery or the camera. While it is empty,
     * commit adds no avatar parameter.
     */
    private String filePath;

    /**
     * Checks fields in the order nickname, age, phone, address and stops with a toast at the first
     * empty one. For example, an empty age with an empty phone reports only the age. The
     * introduction is optional. With no logged-in user it starts the login flow and returns before
     * any request is sent or loading is shown.
     */
    private void commit() {
        String name = nicknameEt.getText().toString();
        if (TextUtils.isEmpty(name)) {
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
            showMsg("请选择地址");
            return;
        }
        String jieshao = jieshao_et.getText().toString();
        CL.e(TAG, "===提交了5===");
        RequestParams requestParams = new RequestParams("https://api-server.example/api/member/updateInform");
        if (UserHelper.getUser() == null) {
            showMsg(getString(R.string.nologin));
            LoginUtils.login(this);
            return;
        } else {
            // The token of the current user identifies the account. sex is sent as an int, all
            // other values as the raw text of their fields.
            requestParams.addParameter("token", UserHelper.getUser().token);
            requestParams.addParameter("user_nickname", name);
            requestParams.addParameter("age", year);
            requestParams.addParameter("sex", sex);
            requestParams.addParameter("mobile", phone);
            requestParams.addParameter("service_area", address);
            if (!TextUtils.isEmpty(jieshao)) {
                requestParams.addParameter("introduce", jieshao);
            }
        }
        // Loading is shown before the avatar is encoded, because encoding reads the whole image
        // file here on the click thread.
        showLoading();
        if (!TextUtils.isEmpty(filePath)) {
            CL.e(TAG, "filePath===" + filePath);
            // The image travels inline as a Base64 string in the avatar parameter of the same
            // POST, not as a separate file part.
            String encodeBase64File = FileUtils.encodeBase64File(filePath);
            requestParams.addParameter("avatar", encodeBase64File);
        }
        XHttp.post(requestParams, MemberIndexResponse.class, new RequestCallBack<MemberIndexResponse>() {
            @Override
            public void onSuccess(MemberIndexResponse key) {
                // Each callback checks isFinishing, so no toast or dialog work runs once the
                // screen is closing.
                if (!isFinishing()) {
                    // Status 1 shows a success toast and calls LoginUtils.loginSuccess. Status 8
                    // calls LoginUtils.loginTimeOut. Any other status shows the server's info
                    // text.
                    if (key.status == 1) {
                        showMsg("修改成功");
                        LoginUtils.loginSuccess();

                    } else if (key.status == 8) {
                        LoginUtils.loginTimeOut();
                    } else {
                        showMsg("" + key.info);
                    }
                }
            }

            @Override
            public void onError(FailedReason reason, String message) {
                if (!isFinishing()) {
                    showMsg("" + message);
                }
            }

            @Override
            public void onFinish() {
                if (!isFinishing()) {
                    // Hides the loading indicator that commit showed before posting.
                    dismissLoading();
                }
            }
        });

    }

    private void showMsg(String msg) {
        ToastUtil.showMessage(this, msg);
    }


    /**
     * Shows a bottom sheet with gallery, camera and cancel entries, and each entry dismisses it.
     * The gallery entry opens Matisse for images only, with at most one selection and in-picker
     * capture turned off. Its result returns under REQUEST_CODE_CHOOSE.
     */
    private void showDialog() {
        if (bottomDialogView == null) {
            View view = View.inflate(this, R.layout.dialog_bottom_camera, null);
            TextView xiangceTv = view.findViewById(R.id.xiangce_tv);
            TextView takeCameraTv = view.findViewById(R.id.takecamera_tv);
            TextView cancelTv = view.findViewById(R.id.cancel_tv);
            xiangceTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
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
                    bottomDialogView.dismiss();
                }
            });
            takeCameraTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getPicFromCamera();
                    bottomDialogView.dismiss();
                }
            });
            cancelTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bottomDialogView.dismiss();
                }
            });

            // Assigned after the listeners are attached; they read the field only on a click,
            // which can happen only after this assignment.
            bottomDialogView = new BottomDialogView(this, view, true, true);
        }

        bottomDialogView.show();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the camera output path so the photo can still be found if the activity is
        // recreated while the camera app is in front.
        if (tempFile != null) {
            outState.putString("tempFile", tempFile.getPath());
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        String tempPath = savedInstanceState.getString("tempFile");
        if (tempPath != null) {
            tempFile = new File(tempPath);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results are handled, so a cancelled pick leaves the address and the
        // avatar unchanged.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST && resultCode == RESULT_OK) {
            String city = data.getStringExtra("CITY");
            int areaCode = data.getIntExtra("ID", 0);
            // The city text comes from the picker's "CITY" extra and is what commit later sends as
            // service_area.
            addressTv.setText(city);
        } else if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            // With a single selection allowed, the result list holds one path, read at index 0.
            mSelected = Matisse.obtainPathResult(data);
            String path = mSelected.get(0);
            filePath = path;
            GlideTools.loadImg(headIv.getContext(), filePath, headIv);
        } else if (requestCode == REQUEST_CODE_CAMERA && resultCode == RESULT_OK) {
            Uri contentUri;
            // Both branches only build a URI and log the path resolved from it. The avatar path
            // itself always comes from tempFile below.
            if (Build.VERSION.SDK_INT >= 24) {
                contentUri = FileProvider.getUriForFile(this, "com.example.spms.camera.fileprovider", tempFile);
                CL.e(TAG, "contentUri====" + contentUri);
                String ss = GlideTools.getAbsoluteImagePath(ModefyGeRenZhongXinActivity.this, contentUri);
                CL.e(TAG, "ss===" + ss);
            } else {
                contentUri = Uri.fromFile(tempFile);
                CL.e(TAG, "contentUri222====" + contentUri);
                String ss = GlideTools.getAbsoluteImagePath(ModefyGeRenZhongXinActivity.this, contentUri);
                CL.e(TAG, "ss22===" + ss);
            }

            // filePath now points at the camera file, which commit Base64-encodes and uploads.
            filePath = tempFile.getPath();
            GlideTools.loadImg(headIv.getContext(), filePath, headIv);
        }
    }


    /**
     * Names the photo after the current time in milliseconds, so each capture gets a new file in
     * the external storage root. From API 24 the camera receives a FileProvider content URI with
     * write permission granted. Older versions receive a plain file URI. The authority string must
     * match the one used in onActivityResult.
     */
    private void getPicFromCamera() {
        String filename = System.currentTimeMillis() + ".jpg";
        //第一个参数是file的上一级目录，第二个参数是该file的名称
        tempFile = new File(Environment.getExternalStorageDirectory().getPath(), filename);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= 24) {
            //添加flag权限
            intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            //兼容android 7.0使用共享文件的适配
            Uri contentUri = FileProvider.getUriForFile(
                    this
                    , "com.example.spms.camera.fileprovider"
                    , tempFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, contentUri);
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
        }
        startActivityForResult(intent, REQUEST_CODE_CAMERA);
    }
}
