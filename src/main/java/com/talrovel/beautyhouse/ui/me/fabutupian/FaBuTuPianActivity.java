/*
 * Collects pictures, a style, a space and a description, then posts them to the server as one
 * gallery entry. The picture grid shows `list`. In that list the "camera" placeholder stays last,
 * and pictures from the gallery picker or the camera are inserted in front of it by
 * onActivityResult. Each type-selection screen returns a name and an id through onActivityResult:
 * the name is put into a TextView's text and the id into its hint, and commit() sends the hint.
 * commit() checks the inputs in a fixed order, Base64-encodes every picture file, joins them with
 * commas and posts the form. The reply's status then decides whether the screen closes, the login
 * timeout runs or a message is shown.
 */
package com.talrovel.beautyhouse.ui.me.fabutupian;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.dbservices.ruanzhuang.bean.NextListBean_RZ;
import com.talrovel.beautyhouse.dbservices.yingzhuang.bean.NextListBean_YZ;
import com.talrovel.beautyhouse.decoration.SpaceItemDecoration4;
import com.talrovel.beautyhouse.ui.me.fabuzhuangxiuhuati.adapter.PicShowAdapter;
import com.talrovel.beautyhouse.ui.me.fabuzhuangxiuhuati.bean.PicBean;
import com.talrovel.beautyhouse.ui.me.typeselect.FenggeType_Select;
import com.talrovel.beautyhouse.ui.me.typeselect.HuXingType_Select;
import com.talrovel.beautyhouse.ui.me.typeselect.KongJianType_Select;
import com.talrovel.beautyhouse.ui.me.typeselect.RuanZhuangType_Select;
import com.talrovel.beautyhouse.ui.me.typeselect.YingZhuangType_Select;
import com.talrovel.beautyhouse.user.LoginUtils;
import com.talrovel.beautyhouse.user.UserHelper;
import com.talrovel.beautyhouse.view.BottomDialogView;
import com.privarex.library.base.http.FailedReason;
import com.privarex.library.base.http.RequestCallBack;
import com.privarex.library.base.http.XHttp;
import com.privarex.library.base.mvp.BaseActivity;
import com.privarex.library.base.mvp.BasePresenter;
import com.privarex.library.base.utils.FileUtils;
import com.privarex.library.base.utils.RuleUtils;
import com.privarex.library.base.utils.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.http.RequestParams;

public class FaBuTuPianActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.pic_iv)
    ImageView picIv;
    @BindView(R.id.addpic_tv)
    TextView addpicTv;
    @BindView(R.id.fengge_tv)
    TextView fenggeTv;
    @BindView(R.id.fengge_ll)
    LinearLayout fenggeLl;
    @BindView(R.id.huxing_tv)
    TextView huxingTv;
    @BindView(R.id.huxing_ll)
    LinearLayout huxingLl;
    @BindView(R.id.kongjian_tv)
    TextView kongjianTv;
    @BindView(R.id.kongjian_ll)
    LinearLayout kongjianLl;
    @BindView(R.id.yingzhuang_tv)
    TextView yingzhuangTv;
    @BindView(R.id.yingzhuang_ll)
    LinearLayout yingzhuangLl;
    @BindView(R.id.ruanzhuang_tv)
    TextView ruanzhuangTv;
    @BindView(R.id.ruanzhuang_ll)
    LinearLayout ruanzhuangLl;
    @BindView(R.id.shuoming_et)
    EditText shuomingEt;
    @BindView(R.id.commit_btn)
    Button commitBtn;
    @BindView(R.id.yingzhuang_iv)
    ImageView yingzhuang_iv;
    @BindView(R.id.ruanzhuang_iv)
    ImageView ruanzhuang_iv;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;

    PicShowAdapter picShowAdapter;
    /**
     * Grid data. The placeholder is added once in initView and every later insertion goes to index
     * 0, so the placeholder stays last and the picture count is always list.size() - 1.
     */
    List<PicBean> list = new ArrayList<>();
    // stored file path -> original gallery path
    private Map<String, String> originalPaths = new HashMap<>();
    private String selectPath;
    /**
     * Set only when the matching selection screen hands back a List. A non-empty list turns the
     * check icon for that row on.
     */
    List<NextListBean_YZ> nextListBean_yzs;
    List<NextListBean_RZ> nextListBean_rzs;
    BottomDialogView bottomDialogView;
    /**
     * Request code for the gallery picker. It shares one switch in onActivityResult with the
     * type-select codes and REQUEST_CODE_CAMERA, so it must differ from all of them.
     */
    public static final int REQUEST_CODE_CHOOSE = 137;

    @Override
    public int getLayoutResId() {
        return R.layout.ac_fabutupian;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Lays top_ll out as the title bar and uses dark status and navigation icons on a white
        // navigation bar. keyboardEnable lets the layout react to the soft keyboard when the
        // description field has focus.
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

    }

    @Override
    public void initView() {
        // setSupportActionBar must run first, or getSupportActionBar below would have no bar to
        // return. The base class's mTopBar is hidden because this toolbar takes its place.
        setSupportActionBar(toolbar);
        mTopBar.setVisibility(View.GONE);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        picShowAdapter = new PicShowAdapter();
        recycleview.setLayoutManager(new GridLayoutManager(recycleview.getContext(), 4));
        recycleview.addItemDecoration(new SpaceItemDecoration4(5));
        recycleview.setAdapter(picShowAdapter);
        // A click on any child view of any grid item opens the same picture dialog, whatever its
        // position, so tapping the placeholder is how pictures are added.
        picShowAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                showDialog();
            }
        });

        // placeholder item that opens the picture dialog
        PicBean bean = new PicBean();
        bean.filePath = "camera";
        list.add(bean);
        picShowAdapter.replaceData(list);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onEmpty(Object tag) {

    }

    @Override
    public void onError(Object tag, String errorMsg) {

    }

    @OnClick({R.id.fengge_ll, R.id.huxing_ll, R.id.kongjian_ll, R.id.yingzhuang_ll, R.id.ruanzhuang_ll, R.id.addpic_tv, R.id.commit_btn})
    public void onViewClicked(View view) {
        // Each selector row starts its screen with its own request code, and onActivityResult
        // fills the matching field when that screen returns. addpic_tv opens the same dialog as
        // the grid.
        switch (view.getId()) {
            case R.id.fengge_ll:
                startActivityForResult((new Intent(this, FenggeType_Select.class)), FenggeType_Select.FENGGETYPE_SELECT);
                break;
            case R.id.huxing_ll:
                startActivityForResult((new Intent(this, HuXingType_Select.class)), HuXingType_Select.HUXINGTYPE_SELECT);
                break;
            case R.id.kongjian_ll:
                startActivityForResult((new Intent(this, KongJianType_Select.class)), KongJianType_Select.KONGJIANTYPE_SELECT);
                break;
            case R.id.yingzhuang_ll:
                startActivityForResult((new Intent(this, YingZhuangType_Select.class)), YingZhuangType_Select.YINGZHUANGTYPE_SELECT);
                break;
            case R.id.ruanzhuang_ll:
                startActivityForResult((new Intent(this, RuanZhuangType_Select.class)), RuanZhuangType_Select.RUANZHUANGTYPE_SELECT);
                break;
            case R.id.addpic_tv:
                showDialog();
                break;
            case R.id.commit_btn:
                commit();
                break;
        }
    }

    private void commit() {
        // the list always holds the "camera" placeholder, so one entry means no picture
        if (RuleUtils.isEmptyList(list) || list.size() <= 1) {
            showMsg("请选择图片");
            return;
        }

        // The checks run in this order: picture, style, space, description, then login. The first
        // one that fails shows a toast and returns before any loading indicator appears.
        String style = fenggeTv.getText().toString();
        if (TextUtils.isEmpty(style)) {
            showMsg("请选择风格");
            return;
        }

        String kongjin = kongjianTv.getText().toString();
        if (TextUtils.isEmpty(kongjin)) {
            showMsg("请选择空间");
            return;
        }

        String desc = shuomingEt.getText().toString();
        if (TextUtils.isEmpty(desc)) {
            showMsg("请输入说明");
            return;
        }

        // With no logged-in user, the login flow starts and the method returns. The values already
        // entered stay on screen for the next tap.
        if (UserHelper.getUser() == null) {
            showMsg(getString(R.string.nologin));
            LoginUtils.login(FaBuTuPianActivity.this);
            return;
        }

        showLoading();

        RequestParams params = new RequestParams("https://api.example/api/member/releaseGallery");
        if (null != UserHelper.getUser())
            params.addParameter("token", UserHelper.getUser().token);
        // The hint holds the numeric id that onActivityResult stored, and the visible text holds
        // only the display name. For example, an ID extra of 3 makes the hint "3", and "3" is what
        // gets sent as style.
        params.addParameter("style", fenggeTv.getHint());
        params.addParameter("room", kongjianTv.getHint());
        params.addParameter("desc", desc);

            // Each real picture is Base64-encoded and followed by a comma, and the substring drops
            // the final comma: pictures A and B become "A,B," and then "A,B". The size check above
            // guarantees at least one picture, so the length is never zero here.
            StringBuilder stringBuilder = new StringBuilder();
            for (PicBean pic : list) {
                if (!pic.filePath.equals("camera")) {
                    stringBuilder.append(FileUtils.encodeBase64File(pic.filePath));
                    stringBuilder.append(",");
                }
            }
            params.addParameter("imgUrl", stringBuilder.toString().substring(0, stringBuilder.toString().length() - 1));

        // onFinish dismisses the loading indicator that showLoading started above.
        XHttp.post(params, FaBuTuPianResponse.class, new RequestCallBack<FaBuTuPianResponse>() {
            @Override
            public void onSuccess(FaBuTuPianResponse result) {
                // The reply can arrive after the screen has begun closing, so toasts and finish()
                // are skipped in that case.
                if (!isFinishing()) {
                    // Status 1 closes the screen and status 8 runs the login-timeout handling. Any
                    // other status shows the server's info; "" + result.info turns a null info
                    // into the text "null".
                    if (result.status == 1) {
                        showMsg("发送成功");
                        finish();
                    }  else if (result.status == 8) {
                        LoginUtils.loginTimeOut();
                    } else {
                        showMsg("" + result.info);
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
                dismissLoading();
            }
        });
    }

    private void showMsg(String msg) {
        ToastUtil.showMessage(this, msg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled selections return here, so the fields stay as they were. Past this line, data
        // is used without a null check.
        if (resultCode != RESULT_OK)
            return;

        switch (requestCode) {
            case HuXingType_Select.HUXINGTYPE_SELECT:
                String huxingDATA = data.getStringExtra("DATA");
                // A missing ID extra defaults to 0, so the hint becomes "0".
                String huxingId = "" + data.getIntExtra("ID", 0);
                huxingTv.setHint(huxingId);
                huxingTv.setText(huxingDATA);
                break;
            case FenggeType_Select.FENGGETYPE_SELECT:
                String fenggeDATA = data.getStringExtra("DATA");
                String fenggeId = "" + data.getIntExtra("ID", 0);
                fenggeTv.setHint(fenggeId);
                fenggeTv.setText(fenggeDATA);
                break;
            case KongJianType_Select.KONGJIANTYPE_SELECT:
                String kongjianDATA = data.getStringExtra("DATA");
                String kongjianId = "" + data.getIntExtra("ID", 0);
                kongjianTv.setHint(kongjianId);
                kongjianTv.setText(kongjianDATA);
                break;
            case YingZhuangType_Select.YINGZHUANGTYPE_SELECT:
                // A tap on a parent row hands back its name alone; only the checked children are a list.
                if (data.getSerializableExtra("DATA") instanceof List)
                    nextListBean_yzs = (List<NextListBean_YZ>) data.getSerializableExtra("DATA");
                // The icon is only ever switched on here. Once set, it stays even if a later
                // result comes back empty.
                if (!RuleUtils.isEmptyList(nextListBean_yzs)) {
                    yingzhuang_iv.setBackgroundResource(R.mipmap.ic_gou);
                }
                break;
            case RuanZhuangType_Select.RUANZHUANGTYPE_SELECT:
                if (data.getSerializableExtra("DATA") instanceof List)
                    nextListBean_rzs = (List<NextListBean_RZ>) data.getSerializableExtra("DATA");
                if (!RuleUtils.isEmptyList(nextListBean_rzs)) {
                    ruanzhuang_iv.setBackgroundResource(R.mipmap.ic_gou);
                }
                break;
            case REQUEST_CODE_CHOOSE:
                List<LocalMedia> selectImg = PictureSelector.obtainMultipleResult(data);

                List<PicBean> newPics = new ArrayList<>();

                if (!RuleUtils.isEmptyList(selectImg)) {
                    for (LocalMedia localMedia : selectImg) {
                        // A picture is skipped if its path is already in the grid. The check
                        // matches either the stored path or the gallery path recorded for it.
                        if (!isContinu(localMedia.getPath())) {
                            PicBean picBean = new PicBean();
                            // When the picker compressed the image, the compressed copy is what
                            // gets stored and uploaded. originalPaths then maps that copy back to
                            // the gallery path so that picking the same image again is still
                            // caught.
                            if (localMedia.isCompressed()) {
                                picBean.filePath = localMedia.getCompressPath();
                            } else {
                                picBean.filePath = localMedia.getPath();
                            }
                            originalPaths.put(picBean.filePath, localMedia.getPath());
                            newPics.add(picBean);
                        }
                    }
                    // New pictures go to the front in picking order, which keeps the placeholder
                    // last.
                    list.addAll(0, newPics);
                    picShowAdapter.replaceData(list);
                }
                break;
            case REQUEST_CODE_CAMERA:
                // tempFile is the file that getPicFromCamera handed to the camera app, so it must
                // still point at that capture. Camera shots get no originalPaths entry and no
                // duplicate check.
                PicBean picBean = new PicBean();
                picBean.filePath = tempFile.getPath();
                list.add(0, picBean);
                picShowAdapter.replaceData(list);
                break;
        }
    }

    private void showDialog() {
        // The dialog is built once and then reused. Its listeners read `list` at click time, so
        // the limit they check always matches the current picture count.
        if (bottomDialogView == null) {
            View dialogView = View.inflate(this, R.layout.dialog_bottom_camera, null);
            TextView xiangceTv = dialogView.findViewById(R.id.xiangce_tv);
            TextView takeCameraTv = dialogView.findViewById(R.id.takecamera_tv);
            TextView cancel_tv = dialogView.findViewById(R.id.cancel_tv);

            xiangceTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Room left under the limit of six is 6 minus the pictures already picked.
                    // With a list size of 4 there are 3 pictures, so 3 more can be picked, and
                    // that same number becomes maxSelectNum.
                    if (6 - (list.size() - 1) <= 0) {
                        showMsg("最大上传6张图片");
                        return;
                    }
                    ArrayList<String> selectPath = new ArrayList<String>();
                    for (PicBean picBean : list) {
                        if (!picBean.filePath.equals("camera"))
                            selectPath.add(picBean.filePath);
                    }

                    // Multi-select mode with compression on. The compressed path this produces is
                    // the one onActivityResult prefers.
                    PictureSelector.create(FaBuTuPianActivity.this)
                            .openGallery(PictureMimeType.ofImage())//全部.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                            .maxSelectNum(6 - (list.size() - 1))
                            .selectionMode(2)// 多选
                            .isCamera(true)
                            .isGif(false)
                            .compress(true)
                            .forResult(REQUEST_CODE_CHOOSE);
                    bottomDialogView.dismiss();
                }
            });

            takeCameraTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A capture adds one picture, so any remaining room above zero is enough.
                    int enableSelectSize = 6 - (list.size() - 1);
                    if (enableSelectSize <= 0) {
                        showMsg("最大上传6张图片");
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

            bottomDialogView = new BottomDialogView(FaBuTuPianActivity.this, dialogView, true, true);
        }
        bottomDialogView.show();
    }

    /**
     * 拍照
     */
    public static final int REQUEST_CODE_CAMERA = 144;

    private void getPicFromCamera() {
        // The file name comes from the current time in milliseconds, placed in the external
        // storage root. onActivityResult reads the photo back from this field.
        tempFile = new File(Environment.getExternalStorageDirectory().getPath(), System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (android.os.Build.VERSION.SDK_INT >= 24) {
            intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            Uri uri = FileProvider.getUriForFile(FaBuTuPianActivity.this, "com.example.spms.camera.fileprovider", tempFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
        }
        this.startActivityForResult(intent, REQUEST_CODE_CAMERA);
    }

    /**
     * Returns true when currentPath equals an entry's stored path or the gallery path recorded for
     * it. The placeholder and camera entries have no mapping, so get returns null there and only
     * the direct comparison can match them.
     */
    private boolean isContinu(String currentPath) {
        for (PicBean picBean : list) {
            if (currentPath.equals(picBean.filePath) || currentPath.equals(originalPaths.get(picBean.filePath)))
                return true;
        }

        return false;
    }
}
