/*
 * Lets a user publish a renovation topic with a title, body text, a category and up to six photos.
 * Photos live in a shared list that always ends with one placeholder entry, which the grid adapter
 * shows as the add button; tapping it opens a bottom sheet for the photo picker or the camera.
 * Picked paths come back through onActivityResult and are put in front of the placeholder. The
 * category name and id come back the same way and are kept in the category TextView's text and
 * hint. On commit, the fields are checked, each real photo is Base64-encoded into one
 * comma-separated value, and the form is posted; a success response closes the screen.
 */
package com.example.administrator.myapplication.ui.me.fabuzhuangxiuhuati;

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
import com.example.administrator.myapplication.R;
import com.example.administrator.myapplication.decoration.SpaceItemDecoration4;
import com.example.administrator.myapplication.ui.me.fabuzhuangxiuhuati.adapter.PicShowAdapter;
import com.example.administrator.myapplication.ui.me.fabuzhuangxiuhuati.bean.FaBuZhuangXiuHuaTiResponse;
import com.example.administrator.myapplication.ui.me.fabuzhuangxiuhuati.bean.PicBean;
import com.example.administrator.myapplication.ui.me.typeselect.HuaTiType_Select;
import com.example.administrator.myapplication.user.LoginUtils;
import com.example.administrator.myapplication.user.UserHelper;
import com.example.administrator.myapplication.utils.GlideEngine;
import com.example.administrator.myapplication.view.BottomDialogView;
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

public class FaBuZhuangXiuHuaTiActivity extends BaseActivity {
    /**
     * Request code for the photo picker; onActivityResult matches it to read the picked paths.
     */
    public static final int REQUEST_CODE_CHOOSE = 137;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.biaoti_et)
    EditText biaotiEt;
    @BindView(R.id.biaoti_tips_tv)
    TextView biaotiTipsTv;
    @BindView(R.id.content_et)
    EditText contentEt;
    @BindView(R.id.content_tips_tv)
    TextView contentTipsTv;
    @BindView(R.id.leibie_ll)
    LinearLayout leibie_ll;
    @BindView(R.id.leibie_tv)
    TextView leibieTv;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.commit_btn)
    Button commitBtn;
    private String TAG = FaBuZhuangXiuHuaTiActivity.class.getSimpleName();
    PicShowAdapter picShowAdapter;
    /**
     * Backing list for the photo grid; once initView has run, its last element is the CAMERA
     * placeholder, so list.size() - 1 is the number of real photos.
     */
    List<PicBean> list = new ArrayList<>();

    //使用这个方法设置沉浸式样
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // titleBar pads the top layout below the status bar, and keyboardEnable lets the window
        // adjust when the soft keyboard opens.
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
        return R.layout.ac_fabuzhuangxiuhuati;
    }

    @Override
    public void initView() {
        setSupportActionBar(toolbar);
        // The base class's own top bar is hidden because this layout supplies its own Toolbar as
        // the action bar.
        mTopBar.setVisibility(View.GONE);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        /******************************** 初始化图片多选RecyclerView  start ********************************/
        picShowAdapter = new PicShowAdapter();
        // Four columns, so the maximum of six photos plus the placeholder fills at most two rows.
        recycleview.setLayoutManager(new GridLayoutManager(recycleview.getContext(), 4));
        recycleview.addItemDecoration(new SpaceItemDecoration4(5));
        recycleview.setAdapter(picShowAdapter);
        //单击
        picShowAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                //相册添加图片
                CL.e(TAG, "点击了拍照");
                showDialog();
            }
        });
        //长按
        picShowAdapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                CL.e(TAG, "长按了图片 应该弹出弹窗删除");
                return true;
            }
        });
        // Seeds the grid with the placeholder cell before any photo is chosen.
        PicBean picBean = new PicBean();
        picBean.filePath = CAMERA;
        list.add(picBean);
        picShowAdapter.replaceData(list);
        /******************************** 初始化图片多选RecyclerView  end ********************************/


        //标题输入变动监听
        biaotiEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                CL.e(TAG, "onTextChanged=======" + s.toString().length());
                int zimu_length = s.toString().length();
                // Shows the live character count against 30, e.g. 12 characters gives "12/30"; the
                // counter only displays the count and does not trim the text.
                biaotiTipsTv.setText(zimu_length + "/30");
            }

            @Override
            public void afterTextChanged(Editable s) {
                CL.e(TAG, "afterTextChanged=======" + s.toString().length());

            }
        });

        //输入内容变动监听
        contentEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int zimu_length = s.toString().length();
                // Same counter for the body text against 90.
                contentTipsTv.setText(zimu_length + "/90");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


    }

    BottomDialogView bottomDialogView;
    public static final int REQUEST_CODE_CAMERA = 144;

    /**
     * Builds the bottom sheet only on the first call and reuses the same instance after that, so
     * its listeners are attached once.
     */
    private void showDialog() {
        if (bottomDialogView == null) {
            View view = View.inflate(this, R.layout.dialog_bottom_camera, null);
            TextView xiangce_tv = view.findViewById(R.id.xiangce_tv);
            TextView takecamera_tv = view.findViewById(R.id.takecamera_tv);
            TextView cancel_tv = view.findViewById(R.id.cancel_tv);
            xiangce_tv.setOnClickListener(new View.OnClickListener() { // 相册
                @Override
                public void onClick(View v) {
                    ArrayList<String> list1 = new ArrayList<>();
                    for (PicBean item : list) {
                        if (!item.filePath.equals(CAMERA)) {
                            list1.add(item.filePath);
                        }
                    }

                    // Asks only for the slots still free: with two real photos the list size is 3,
                    // so the count is 6 - (3 - 1) = 4.
                    EasyPhotos.createAlbum(FaBuZhuangXiuHuaTiActivity.this, false, new GlideEngine())
                            .setCount(MAX - (list.size() - 1))
                            .start(REQUEST_CODE_CHOOSE);
                    bottomDialogView.dismiss();
                }
            });
            takecamera_tv.setOnClickListener(new View.OnClickListener() {   // 拍照
                @Override
                public void onClick(View v) {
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
            bottomDialogView = new BottomDialogView(this, view, true, true);
        }
        bottomDialogView.show();
    }

    private void getPicFromCamera() {
        // Each capture gets a new timestamp-named file in the external storage root, which the
        // camera app is told to write into.
        tempFile = new File(Environment.getExternalStorageDirectory().getPath(), System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= 24) {
            // 在Android7.0以上的版本使用FileProvider护持
            intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            Uri uri = FileProvider.getUriForFile(this, "com.example.spms.camera.fileprovider", tempFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
        }
        startActivityForResult(intent, REQUEST_CODE_CAMERA);
    }

    /**
     * Set by getPicFromCamera just before the camera intent starts.
     */
    private File tempFile;

    @Override
    public void initData() {

    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initVariable() {

    }

    @Override
    public void onEmpty(Object data) {

    }

    @Override
    public void onError(Object data, String errMsg) {

    }

    /**
     * Upper limit on real photos; the placeholder is not counted.
     */
    private final static int MAX = 6;
    /**
     * Marker path for the placeholder entry; every loop over list skips it by comparing against
     * this value.
     */
    private final static String CAMERA = "camera";

    @OnClick({R.id.leibie_ll, R.id.commit_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.commit_btn://发布按钮
                commit();
                break;
            case R.id.leibie_ll://选择类型
                Intent intent = new Intent(this, HuaTiType_Select.class);
                // 147 is the request code that onActivityResult reads back as the category result.
                startActivityForResult(intent, 147);


                break;
        }
    }

    /**
     * Checks run in order: title, then content, then photos, then login; the first one that fails
     * shows a toast and stops, so no request is sent.
     */
    private void commit() {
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
        if (list.size() - 1 < 1 && TextUtils.isEmpty(content)) {
            showMsg("请选择图片");
            return;
        }
        // When no user is logged in, the login flow opens in place of the upload.
        if (null == UserHelper.getUser()) {
            showMsg(getString(R.string.nologin));
            LoginUtils.login(this);
            return;
        }
        showLoading();
        RequestParams params = new RequestParams("https://api.example/api/member/releaseDecorationTopic");
        // getUser() is known to be non-null here because of the check just above.
        params.addParameter("token", UserHelper.getUser().token);
        params.addParameter("title", biaoti);
        params.addParameter("content", content);
        // The hint holds the category id as a string, set in onActivityResult, while the visible
        // text holds the category name.
        params.addParameter("types", leibieTv.getHint());//类别id
        StringBuilder stringBuilder = new StringBuilder();
        for (PicBean item : list) {
            if (!item.filePath.equals(CAMERA)) { // 不上传最后一个相机
                // Each photo is sent as Base64 text rather than a file part, so the request grows
                // with every image.
                stringBuilder.append(FileUtils.encodeBase64File(item.filePath));
                stringBuilder.append(",");
            }
        }
        // 去掉末尾的逗号（没有图片时为空串）
        String imgUrl = stringBuilder.length() > 0
                ? stringBuilder.toString().substring(0, stringBuilder.toString().length() - 1)
                : "";
        params.addParameter("img_url", imgUrl);//图片，以,隔开
        XHttp.post(params, FaBuZhuangXiuHuaTiResponse.class, new RequestCallBack<FaBuZhuangXiuHuaTiResponse>() {
            @Override
            public void onSuccess(FaBuZhuangXiuHuaTiResponse response) {
                // The callback can arrive after the screen is closing, so it returns early rather
                // than showing toasts on a finishing activity.
                if (isFinishing()) {
                    return;
                }
                if (response.status == 1) {
                    showMsg("发布成功");
                    FaBuZhuangXiuHuaTiActivity.this.finish();
                } else if (response.status == 8) {//登录失效
                    LoginUtils.loginTimeOut();
                } else {
                    showMsg(response.info + "");
                }
            }

            @Override
            public void onError(FailedReason reason, final String errMsg) {
                if (isFinishing()) {
                    return;
                }
                showMsg(errMsg);
            }

            @Override
            public void onFinish() {
                // Hides the loading indicator that was shown just before the post.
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
        // Cancelled or failed results are dropped here, so the cases below never read extras from
        // a null Intent.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            //类型返回
            case 147:
                String data_name = data.getStringExtra("DATA");
                // A missing "ID" extra becomes "0"; an id of 3 is stored as the hint "3", which
                // commit later sends as "types".
                String data_id = "" + data.getIntExtra("ID", 0);
                leibieTv.setText(data_name);
                leibieTv.setHint(data_id);

                break;
            // 处理多选
            case REQUEST_CODE_CHOOSE:
                ArrayList<String> pathList = data.getStringArrayListExtra("keyOfEasyPhotosResultPaths");
                List<PicBean> tempList = new ArrayList<>();
                // Paths already in the list are skipped, and the new ones go in at index 0 so the
                // placeholder stays last.
                if (!RuleUtils.isEmptyList(pathList)) {
                    for (String item : pathList) {
                        if (!isContinu(item)) {
                            PicBean picBean = new PicBean();
                            picBean.filePath = item;
                            tempList.add(picBean);
                        }
                    }
                    list.addAll(0, tempList);
                    picShowAdapter.replaceData(list);
                }
                break;
            // 拍照
            case REQUEST_CODE_CAMERA:
                break;

            default:
                break;
        }
    }

    /**
     * Linear scan of list that returns true when the path is already present, which keeps the same
     * photo from being added twice.
     */
    private boolean isContinu(String item) {
        for (PicBean pic : list) {
            if (item.equals(pic.filePath)) {
                return true;
            }
        }
        return false;
    }
}
