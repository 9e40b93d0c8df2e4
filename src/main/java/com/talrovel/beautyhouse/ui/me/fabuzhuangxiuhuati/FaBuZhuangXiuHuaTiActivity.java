/*
 * Screen for publishing a renovation topic. The user enters a title and body, picks a category
 * from another screen, and attaches up to six images from the gallery or camera; everything is
 * then posted in one form request. Images live in `list`, which always ends with a placeholder
 * entry whose path is "camera", because real images are only ever inserted at index 0. A child
 * click on a grid item opens a bottom dialog. Its choices start the picker or the camera for a
 * result that onActivityResult adds to `list` before refreshing the grid. On submit the fields and
 * login are checked, and each real image is sent as Base64 text.
 */
package com.talrovel.beautyhouse.ui.me.fabuzhuangxiuhuati;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.talrovel.beautyhouse.ui.me.fabuzhuangxiuhuati.adapter.PicShowAdapter;
import com.talrovel.beautyhouse.ui.me.fabuzhuangxiuhuati.bean.FaBuZhuangXiuHuaTiResponse;
import com.talrovel.beautyhouse.ui.me.fabuzhuangxiuhuati.bean.PicBean;
import com.talrovel.beautyhouse.ui.me.typeselect.HuaTiType_Select;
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
import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;

public class FaBuZhuangXiuHuaTiActivity extends BaseActivity {
    private String TAG = FaBuZhuangXiuHuaTiActivity.class.getSimpleName();

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.biaoti_et)
    EditText biaotiEt;
    @BindView(R.id.content_et)
    EditText contentEt;
    @BindView(R.id.commit_btn)
    Button commitBtn;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;

    /**
     * Grid adapter fed with `list`; replaceData is called after every change to `list` so the grid
     * mirrors it.
     */
    PicShowAdapter picShowAdapter;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.ac_fabuzhuangxiuhuati;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Pads the top_ll bar below the status bar, uses dark status and navigation icons over a
        // white navigation bar, and lets the layout adjust when the soft keyboard opens.
        ImmersionBar.with(this).titleBar(R.id.top_ll).navigationBarColorInt(Color.WHITE)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarDarkIcon(true, 0.2f).keyboardEnable(true).init();
    }

    @Override
    public void initVariable() {
    }

    @Override
    public void initView() {
        setSupportActionBar(toolbar);
        // The base class's own top bar is hidden because this layout supplies the toolbar, whose
        // back arrow simply finishes the screen.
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

        // Any child click opens the source dialog; the six-image limit is checked inside the
        // dialog's buttons, not here.
        picShowAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CL.e(TAG, "点击了拍照");
                showDialog();
            }
        });

        picShowAdapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                CL.e(TAG, "长按了图片 应该弹出弹窗删除");
                return true;
            }
        });


        // Seeds the placeholder that acts as the add slot; it is added before any image so that
        // later inserts at index 0 keep it last.
        PicBean picBean = new PicBean();
        picBean.filePath = "camera";
        list.add(picBean);
        picShowAdapter.replaceData(list);


        biaotiEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            /*
             s      变化后的文本
             start  变化文本的起始位置
             before 被替换的旧字符数量
             count  新插入的字符数量
             */
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                CL.e(TAG, "onTextChanged=======" + s.toString().length());

                int length = s.toString().length();
                // Live counter against 30; e.g. 12 typed characters show "12/30".
                biaotiTipsTv.setText(length + "/30");
            }

            @Override
            public void afterTextChanged(Editable s) {

                CL.e(TAG, "afterTextChanged=======" + s.toString().length());
            }
        });

        contentEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int length = s.toString().length();
                // Same live counter for the body, against 90.
                contentTipsTv.setText(length + "/90");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void initData() {
    }

    /**
     * Selected images in display order, newest first, followed by the "camera" placeholder, so
     * list.size() - 1 is the number of real images.
     */
    List<PicBean> list = new ArrayList<>();

    // Original gallery paths of images already added, since a compressed image is stored under
    // its compressed path.
    List<String> pickedPaths = new ArrayList<>();


    /**
     * Request codes that let onActivityResult tell the gallery picker result from the camera
     * result.
     */
    public static final int REQUEST_CODE_CAMERA = 0x90;
    public static final int REQUEST_CODE_CHOOSE = 0x89;

    /**
     * Created lazily on the first tap and reused; its listeners read `list` when clicked, so the
     * slot checks always use the current count.
     */
    BottomDialogView bottomDialogView;


    private void showDialog() {
        if (bottomDialogView == null) {
            View view = View.inflate(this, R.layout.dialog_bottom_camera, null);
            TextView xiangce = view.findViewById(R.id.xiangce_tv);
            TextView takePic = view.findViewById(R.id.takecamera_tv);
            TextView cacel = view.findViewById(R.id.cancel_tv);
            xiangce.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Remaining slots are 6 minus the real images; e.g. 4 entries (3 images plus
                    // placeholder) leave 3, and with 6 images the picker is not opened.
                    if (6 - (list.size() - 1) <= 0) {
                        showMsg("最大上传6张图片");
                        return;
                    }

                    ArrayList<String> _list = new ArrayList<>();
                    for (PicBean picBean : list) {
                        if (!picBean.filePath.equals("camera")) {
                            _list.add(picBean.filePath);
                        }
                    }

                    // The picker may return at most the remaining slot count, can take a photo
                    // inside itself, excludes GIFs and compresses its results, which is why
                    // onActivityResult prefers the compressed path.
                    PictureSelector.create(FaBuZhuangXiuHuaTiActivity.this)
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

            takePic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same slot check as the gallery button, since a camera shot adds one image.
                    if (6 - (list.size() - 1) <= 0) {
                        showMsg("最大上传6张图片");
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
    public void onEmpty(Object tag) {

    }

    @Override
    public void onError(Object tag, String errorMsg) {

    }


    /*
        打开相机拍摄界面
     */
    private void getPicFromCamera() {
        // The shot is written to a timestamp-named JPEG in the external storage root and kept in
        // tempFile, because the camera result is read from this path rather than from the returned
        // intent.
        tempFile = new File(Environment.getExternalStorageDirectory().getPath(),
                System.currentTimeMillis() + ".jpg");
        //如果在Android7.0以上,使用FileProvider获取Uri
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= 24) {
            intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            Uri contentUri = FileProvider.getUriForFile(this,
                    "com.example.spms.camera.fileprovider", tempFile);

            intent.putExtra(MediaStore.EXTRA_OUTPUT, contentUri);
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
        }
        startActivityForResult(intent, REQUEST_CODE_CAMERA);
    }

    @OnClick({R.id.leibie_ll, R.id.commit_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The category screen returns its name and numeric id, which onActivityResult stores.
            case R.id.leibie_ll:
                Intent _intent11 = new Intent(FaBuZhuangXiuHuaTiActivity.this, HuaTiType_Select.class);
                startActivityForResult(_intent11, HuaTiType_Select.HUATITYPE_SELECT);
                break;
            case R.id.commit_btn:
                commit();
                break;
        }
    }

    private void commit() {
        // Title and content are both required before images or login are checked.
        String biaoti = biaotiEt.getText().toString();
        if (TextUtils.isEmpty(biaoti)) {
            showMsg("请输入标题");
            return;
        }
        String content = contentEt.getText().toString();
        if (TextUtils.isEmpty(content)) {
            showMsg("请输入内容");
            return;
        }
        if ((list.size() - 1) < 1 && TextUtils.isEmpty(content)) {
            showMsg("请选择图片");
            return;
        }

        // Without a logged-in user the login flow is started and nothing is sent.
        if (UserHelper.getUser() == null) {
            showMsg(getString(R.string.nologin));
            LoginUtils.login(this);
            return;
        }

        // The loading indicator is dismissed in the callback's onFinish.
        showLoading();
        RequestParams params = new RequestParams("https://api.example/api/member/releaseDecorationTopic");
        params.addParameter("token", UserHelper.getUser().token);
        params.addParameter("title", biaoti);
        params.addParameter("content", content);
        // The category id lives in the hint of leibieTv while its text shows the name, so the hint
        // is what is sent as types.
        params.addParameter("types", leibieTv.getHint());

        // Each real image file is Base64-encoded and joined with commas in list order, newest
        // first, skipping the placeholder; e.g. two images give "A,B".
        StringBuilder stringBuilder = new StringBuilder();
        for (PicBean picBean : list) {
            if (picBean.filePath.equals("camera")) {

            } else {
                stringBuilder.append(FileUtils.encodeBase64File(picBean.filePath));
                stringBuilder.append(",");
            }
        }
        // 去掉末尾多余的逗号；没有图片时传空串
        String imgUrl = stringBuilder.length() > 0
                ? stringBuilder.toString().substring(0, stringBuilder.toString().length() - 1)
                : "";
        params.addParameter("img_url", imgUrl);
        XHttp.post(params, FaBuZhuangXiuHuaTiResponse.class, new RequestCallBack<FaBuZhuangXiuHuaTiResponse>() {
            @Override
            public void onSuccess(FaBuZhuangXiuHuaTiResponse result) {
                // Results that arrive while the screen is already closing are ignored.
                if (!isFinishing()) {
                    // Status 1 means published and closes the screen, status 8 triggers the
                    // login-timeout flow, and any other status shows the server's info text.
                    if (result.status == 1) {
                        showMsg("发布成功");
                        finish();

                    } else if (result.status == 8) {
                        LoginUtils.loginTimeOut();
                    } else {
                        showMsg("" + result.info);
                    }
                }
            }

            @Override
            public void onError(FailedReason reason, String errorInfo) {
                if (!isFinishing())
                    showMsg(errorInfo);
            }

            @Override
            public void onFinish() {
                // Removes the indicator shown before the post, for success and error alike.
                dismissLoading();
            }
        });
    }

    private void showMsg(String s) {
        ToastUtil.showMessage(this, s);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled results are dropped here, which also keeps the category branch from reading
        // a missing data intent.
        if (resultCode != RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case REQUEST_CODE_CHOOSE:
                List<LocalMedia> resultPaths = PictureSelector.obtainMultipleResult(data);
                List<PicBean> _list = new ArrayList<>();

                // A path that already matches an entry in `list`, or was picked before, is
                // skipped, so reselecting an image adds no duplicate.
                if (!RuleUtils.isEmptyList(resultPaths)) {
                    for (LocalMedia uri : resultPaths) {
                        if (!isContinu(uri.getPath()) && !pickedPaths.contains(uri.getPath())) {
                            pickedPaths.add(uri.getPath());
                            PicBean picBean = new PicBean();

                            // Prefer the copy the picker compressed, since compression was
                            // requested.
                            if (uri.isCompressed()) {
                                picBean.filePath = uri.getCompressPath();
                            } else {
                                picBean.filePath = uri.getPath();
                            }

                            _list.add(picBean);
                        }
                    }
                    // Inserted as one block at index 0 so the picked order is kept and the
                    // placeholder stays last.
                    list.addAll(0, _list);
                    picShowAdapter.replaceData(list);
                }
                break;
            case REQUEST_CODE_CAMERA:
                // The path comes from tempFile set in getPicFromCamera; no duplicate check is
                // made, since each capture gets a new timestamp name.
                PicBean cameraPic = new PicBean();
                cameraPic.filePath = tempFile.getPath();
                list.add(0, cameraPic);
                picShowAdapter.replaceData(list);
                break;
            case HuaTiType_Select.HUATITYPE_SELECT:
                // The name is shown as text and the id, 0 if absent, is kept as the hint that
                // commit sends.
                String fenlei = data.getStringExtra("DATA");
                String id = "" + data.getIntExtra("ID", 0);
                leibieTv.setText(fenlei);
                leibieTv.setHint(id);
                break;
        }
    }

    /**
     * True when s exactly equals the filePath of any entry in `list`, the "camera" placeholder
     * included.
     */
    private boolean isContinu(String s) {
        for (PicBean picBean : list) {
            if (s.equals(picBean.filePath)) {
                return true;
            }
        }
        return false;
    }

    @BindView(R.id.biaoti_tips_tv)
    TextView biaotiTipsTv;
    @BindView(R.id.content_tips_tv)
    TextView contentTipsTv;
    @BindView(R.id.leibie_ll)
    LinearLayout leibie_ll;
    @BindView(R.id.leibie_tv)
    TextView leibieTv;

}
