/*
 * Lets the user gather up to six images and an optional description for one space record. It then
 * posts them, base64-encoded and comma-joined, to a space-update endpoint and hands the server's
 * returned data back to the caller. The list field drives the grid: initView seeds it with a
 * "camera" placeholder that acts as the add tile, and new images are inserted at index 0 so the
 * placeholder stays after them. Images arrive from a gallery picker or the system camera, and both
 * return through onActivityResult, where gallery picks are checked against images already present.
 * A separate selection screen supplies the room, whose id is kept in a text view's hint.
 */
package com.talrovel.beautyhouse.ui.me.fabuzhengwu.bianjitupian;

import android.content.Intent;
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
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import com.talrovel.beautyhouse.ui.me.fabuzhengwu.bean.FaBuZhengWuKongJianResponse;
import com.talrovel.beautyhouse.ui.me.fabuzhuangxiuhuati.PicShowAdapter02;
import com.talrovel.beautyhouse.ui.me.fabuzhuangxiuhuati.bean.PicBean;
import com.talrovel.beautyhouse.ui.me.typeselect.KongJianType_Select;
import com.talrovel.beautyhouse.user.LoginUtils;
import com.talrovel.beautyhouse.user.UserHelper;
import com.talrovel.beautyhouse.view.BottomDialogView;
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
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.http.RequestParams;

public class BianJiTuPianActivity extends BaseActivity {
    private String TAG = BianJiTuPianActivity.class.getSimpleName();
    @BindView(R.id.kongjian_ll)
    LinearLayout kongjian_ll;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.gushi_et)
    EditText gushiEt;
    @BindView(R.id.but_fabu01)
    Button but_fabu01;
    @BindView(R.id.but_fabu02)
    Button but_fabu02;
    @BindView(R.id.toolbar_right_tv)
    TextView toolbarRightTv;
    @BindView(R.id.kongjian_tv)
    TextView kongjian_tv;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    PicShowAdapter02 picShowAdapter;
    BottomDialogView bottomDialogView;
    /**
     * Backing data for the grid, shared by the upload, the dialog's limits and the result
     * handling. Its size counts the placeholder, so the number of real images is list.size() - 1.
     */
    List<PicBean> list = new ArrayList<>();
    /**
     * Maps a compressed file path, as stored in a PicBean, to the gallery path it came from. This
     * lets isContinu recognize a re-picked original even though the list holds only the compressed
     * copy.
     */
    private Map<String, String> originalPaths = new HashMap<>();
    /**
     * Request codes that onActivityResult uses to tell a gallery result from a camera result.
     */
    public static final int REQUEST_CODE_CHOOSE = 137;
    public static final int REQUEST_CODE_CAMERA = 144;

    /**
     * Read from the launching intent's extras in initVariable and sent as "id" and "title" on
     * upload. They stay null when the intent carries no extras.
     */
    private String ZHENGWUID, KONGJIANNAME;

    /**
     * Both publish buttons run the same upload and differ only in the is_synchronization value,
     * "1" or "2", sent to the server.
     */
    @OnClick({R.id.but_fabu01, R.id.but_fabu02, R.id.kongjian_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.but_fabu01:
                upData("1");
                break;
            case R.id.but_fabu02:
                upData("2");
                break;
            case R.id.kongjian_ll:
                Intent xiangmuTypeIntent = new Intent(BianJiTuPianActivity.this, KongJianType_Select.class);
                // The result is handled in onActivityResult to fill in the chosen space.
                startActivityForResult(xiangmuTypeIntent, KongJianType_Select.KONGJIANTYPE_SELECT);
                break;
        }
    }

    private void upData(String type) {
        String gushi = gushiEt.getText().toString();
        // The size check counts the placeholder, so a size of 2 or more means at least one real
        // image. With only the placeholder, the else branch shows the minimum-image toast.
        if (list != null && list.size() >= 2) {
            if (UserHelper.getUser() == null) {
                showMsg(getString(R.string.nologin));
                return;
            }
            showLoading();

            RequestParams params = new RequestParams("https://api.example/api/Wholehouse/spaceUpdate");
            params.addParameter("token", UserHelper.getUser().token);
            params.addParameter("title", KONGJIANNAME);
            if (!TextUtils.isEmpty(gushi)) {
                params.addParameter("desc", gushi);
            }
            // Each real image is read from disk and base64-encoded, with a comma after every one,
            // and the "camera" placeholder is skipped. For two images the builder holds "A,B," and
            // the substring below drops the last comma to give "A,B". If nothing was appended, no
            // img parameter is sent.
            StringBuilder stringBuilder = new StringBuilder();
            for (PicBean picBean : list) {
                if (!picBean.filePath.equals("camera")) {
                    stringBuilder.append(FileUtils.encodeBase64File(picBean.filePath));
                    stringBuilder.append(",");
                }
            }
            if (!TextUtils.isEmpty(stringBuilder.toString())) {
                params.addParameter("img", stringBuilder.toString().substring(0, stringBuilder.toString().length() - 1));
            }
            params.addParameter("id", ZHENGWUID);
            params.addParameter("is_synchronization", type);
            // The hint, not the text, carries the space id set in onActivityResult, while the
            // visible text is the space name. Room is only sent once a selection has filled the
            // hint.
            if (!TextUtils.isEmpty(kongjian_tv.getHint())) {
                params.addParameter("room", kongjian_tv.getHint());
                CL.e("spms", "" + kongjian_tv.getHint());
            }

            XHttp.post(params, FaBuZhengWuKongJianResponse.class, new RequestCallBack<FaBuZhengWuKongJianResponse>() {

                @Override
                public void onSuccess(FaBuZhengWuKongJianResponse result) {
                    // The callback can arrive after the user has left, so isFinishing keeps it
                    // from toasting or setting a result on a closing activity.
                    if (!isFinishing()) {
                        // Status 1 returns result.data to the caller under "DATAS" and closes.
                        // Status 8 is treated as an expired login, and any other status just shows
                        // the server message.
                        if (result.status == 1) {
                            showMsg(result.info);
                            Intent intent = new Intent();
                            intent.putExtra("DATAS", (Serializable) result.data);
                            setResult(RESULT_OK, intent);
                            finish();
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
                    // Hides the loading indicator shown before the post, whether the request
                    // succeeded or failed.
                    dismissLoading();
                }
            });
        } else {
            showMsg("请选择至少1张图片");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the loading indicator in case the activity is destroyed while a request is
        // still running.
        dismissLoading();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.ac_bianjitupian;
    }

    @Override
    public void initVariable() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            ZHENGWUID = bundle.getString("ZHENGWUID");
            KONGJIANNAME = bundle.getString("KONGJIANNAME");
        }
    }


    @Override
    public void initView() {

        setSupportActionBar(toolbar);
        mTopBar.setVisibility(View.GONE);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);//设置默认返回键
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {  //返回键的点击事件
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        picShowAdapter = new PicShowAdapter02();
        // Four-column grid of thumbnails, with the placeholder tile sorted after the images by
        // insertion order.
        recycleview.setLayoutManager(new GridLayoutManager(recycleview.getContext(), 4));//设置布局管理器
        recycleview.addItemDecoration(new SpaceItemDecoration4(5));
        recycleview.setAdapter(picShowAdapter);

        picShowAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {


                // The delete control removes the list entry whose path matches the tapped item,
                // then the adapter item itself, so the list and the adapter stay in step. Any
                // other child click opens the add-image dialog.
                if (view.getId() == R.id.item_delete_tv) {
                    if (list.size() > 0) {
                        for (int x = 0; x < list.size(); x++) {
                            if (list.get(x).filePath.equals(picShowAdapter.getData().get(position).filePath)) {
                                list.remove(x);
                            }
                        }
                    }
                    picShowAdapter.remove(position);
                } else {

                    CL.e(TAG, "点击了拍照");
                    showDialog();
                }


            }
        });

        // Seeds the placeholder entry that the grid shows as the add tile. It is why every count
        // in this class subtracts one.
        PicBean picBean = new PicBean();
        picBean.filePath = "camera";
        list.add(picBean);
        picShowAdapter.replaceData(list);


    }


    private void showDialog() {
        // The dialog is built once and reused. Its listeners read list when clicked, so the limits
        // always reflect the current image count.
        if (null == bottomDialogView) {
            View view = View.inflate(this, R.layout.dialog_bottom_camera, null);
            TextView xiangce_tv, takecamera_tv, cancel_tv;
            xiangce_tv = view.findViewById(R.id.xiangce_tv);
            takecamera_tv = view.findViewById(R.id.takecamera_tv);
            cancel_tv = view.findViewById(R.id.cancel_tv);

            xiangce_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Remaining slots are 6 - (list.size() - 1). With three images plus the
                    // placeholder, list.size() is 4, so 6 - 3 = 3 more can be picked, and the same
                    // value caps the picker's selection count below.
                    if (6 - (list.size() - 1) <= 0) {
                        showMsg("最大上传6张图片");
                        return;
                    }
                    ArrayList<String> selectedPaths = new ArrayList<>();
                    for (PicBean picBean : list) {
                        if (!picBean.filePath.equals("camera")) {
                            selectedPaths.add(picBean.filePath);
                        }
                    }
                    // Opens an image-only, multi-select gallery with an in-picker camera tile,
                    // GIFs excluded and compression on. Compressed results are handled in
                    // onActivityResult.
                    PictureSelector.create(BianJiTuPianActivity.this)
                            .openGallery(PictureMimeType.ofImage())
                            .maxSelectNum(6 - (list.size() - 1))
                            .selectionMode(PictureConfig.MULTIPLE)
                            .isCamera(true)
                            .isGif(false)
                            .compress(true)
                            .forResult(REQUEST_CODE_CHOOSE);

                    bottomDialogView.dismiss();
                }
            });
            takecamera_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The same six-image limit applies to a single camera shot; when the grid is
                    // full, the toast is shown and the dialog stays open.
                    if (6 - (list.size() - 1) > 0) {
                        getPicFromCamera();
                        bottomDialogView.dismiss();
                    } else {
                        showMsg("最大上传6张图片");
                    }
                }
            });
            cancel_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bottomDialogView.dismiss();
                }
            });

            bottomDialogView = new BottomDialogView(this, view, true, true);
        }

        bottomDialogView.show();
    }


    private void showMsg(String s) {
        ToastUtil.showMessage(mContext, s);
    }


    private void getPicFromCamera() {
        // The photo file gets a timestamp name in the external storage root. onActivityResult
        // reads tempFile's path back, so it must be set before the camera starts.
        tempFile = new File(Environment.getExternalStorageDirectory().getPath(), System.currentTimeMillis() + ".jpg");

        // 跳转到调用系统相机
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {   //如果在Android7.0以上,使用FileProvider获取Uri
            intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            Uri contentUri = FileProvider.getUriForFile(this, "com.example.spms.camera.fileprovider", tempFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, contentUri);
        } else {    //否则使用Uri.fromFile(file)方法获取Uri
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
        }
        startActivityForResult(intent, REQUEST_CODE_CAMERA);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any cancelled result is ignored, including a backed-out space selection.
        if (resultCode != RESULT_OK)
            return;
        switch (requestCode) {
            case REQUEST_CODE_CAMERA: {
                PicBean picBean = new PicBean();
                picBean.filePath = tempFile.getPath();
                // A captured photo goes to the front with no duplicate check, since each capture
                // gets a fresh file name.
                list.add(0, picBean);
                picShowAdapter.replaceData(list);
            }
            break;
            case REQUEST_CODE_CHOOSE: {

                List<LocalMedia> resultPaths;
                resultPaths = PictureSelector.obtainMultipleResult(data);
                List<PicBean> newPics = new ArrayList<>();
                // Each picked item not already shown is added, using the compressed path when
                // present and recording its original. The batch is inserted at the front in the
                // picker's order.
                if (!RuleUtils.isEmptyList(resultPaths)) {
                    for (LocalMedia uri : resultPaths) {
                        if (!isContinu(uri.getPath())) {
                            PicBean picBean = new PicBean();
                            if (uri.isCompressed()) {
                                picBean.filePath = uri.getCompressPath();
                                originalPaths.put(picBean.filePath, uri.getPath());
                            } else {
                                picBean.filePath = uri.getPath();
                            }
                            newPics.add(picBean);
                        }
                    }
                    list.addAll(0, newPics);
                    picShowAdapter.replaceData(list);
                }
            }
            break;

            case KongJianType_Select.KONGJIANTYPE_SELECT:
                String kongjian = data.getStringExtra("DATA");
                // The ID extra defaults to 0 when missing, which gives a hint of "0".
                String kongjianId_Str = "" + data.getIntExtra("ID", 0);
                kongjian_tv.setHint(kongjianId_Str);
                kongjian_tv.setText(kongjian);
                break;
        }
    }


    /**
     * Returns true when the path matches any listed file path, or the original path recorded for a
     * compressed entry. Either match counts as already added.
     */
    private boolean isContinu(String path) {
        for (PicBean picBean : list) {
            if (path.equals(picBean.filePath) || path.equals(originalPaths.get(picBean.filePath))) {
                return true;
            }
        }
        return false;
    }


    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Pads the top_ll bar below the status bar and uses a white navigation bar with dark
        // status and navigation icons.
        ImmersionBar.with(this).titleBar(R.id.top_ll)
                .navigationBarColorInt(Color.WHITE).statusBarDarkFont(true, 0.2f).navigationBarDarkIcon(true, 0.2f).init();
    }

    @Override
    public void initData() {
    }

    @Override
    protected BasePresenter createPresenter() {
        // Runs without a presenter, so the base class receives null.
        return null;
    }

    @Override
    public void onError(Object tag, String errorMsg) {

    }

    @Override
    public void onEmpty(Object tag) {

    }
}
