/*
 * Lets a logged-in user publish a second-hand listing with up to six photos from the album or
 * camera, a title, two text fields and a city, then posts it to the server. The photo list gets a
 * "camera" placeholder in initView. New photos are inserted at index 0, so the placeholder stays
 * last, and the grid adapter shows the whole list. The city comes back from ShowAllCityActivity
 * and the photos from the album or camera, all through onActivityResult. On submit the photos are
 * Base64-encoded into one comma-separated field. A successful reply posts ErshouTaoEvent over
 * EventBus and closes the screen.
 */
package com.talrovel.beautyhouse.ui.me.fabuershoutao;

import android.app.Activity;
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
import com.huantansheng.easyphotos.EasyPhotos;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.decoration.SpaceItemDecoration4;
import com.talrovel.beautyhouse.ui.ShowAllCityActivity;
import com.talrovel.beautyhouse.ui.main.ershoutao.bean.ErshouTaoEvent;
import com.talrovel.beautyhouse.ui.me.fabuzhengwu.bean.FaBuZhengWuKongJianResponse;
import com.talrovel.beautyhouse.ui.me.fabuzhuangxiuhuati.adapter.PicShowAdapter;
import com.talrovel.beautyhouse.ui.me.fabuzhuangxiuhuati.bean.PicBean;
import com.talrovel.beautyhouse.user.LoginUtils;
import com.talrovel.beautyhouse.user.UserHelper;
import com.talrovel.beautyhouse.utils.GlideEngine;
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

import org.greenrobot.eventbus.EventBus;
import org.xutils.http.RequestParams;

public class FaBuErShouTaoActivity extends BaseActivity {

    private String TAG = FaBuErShouTaoActivity.class.getSimpleName();

    /**
     * Backing list for the photo grid; every entry except the "camera" placeholder holds a local
     * file path, so the photo count is size minus one.
     */
    List<PicBean> list = new ArrayList<>();
    PicShowAdapter picShowAdapter;


    /**
     * Request codes that onActivityResult uses to tell camera and album results apart; they must
     * differ from each other and from ShowAllCityActivity.GETADDRESSREQUEST.
     */
    public static final int REQUEST_CODE_CAMERA = 0x00090;
    public static final int REQUEST_CODE_CHOOSE = 0x00089;

    @BindView(R.id.toolbar)
    Toolbar toolbar;


    @BindView(R.id.address_ll)
    LinearLayout address_ll;
    @BindView(R.id.commit_btn)
    Button commit_btn;

    @BindView(R.id.recycleview)
    RecyclerView recycleview;

    @BindView(R.id.address_tv)
    TextView address_tv;

    /**
     * Empty means a new listing; any other value is sent as the "id" body field on submit.
     */
    private String id = "";

    //标题
    @BindView(R.id.et_title)
    EditText et_title;
    //底部描述
    @BindView(R.id.et_content)
    EditText et_content;

    @BindView(R.id.et_yc_content)
    EditText et_yc_content;


    /**
     * Built on the first showDialog call and reused afterwards, so its click handlers are wired
     * only once.
     */
    BottomDialogView bottomDialogView;


    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.ac_fabu_ershoutao;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Treats top_ll as the title bar so it is padded below the status bar, with dark icons
        // over the white bars.
        ImmersionBar.with(this)
                .titleBar(R.id.top_ll)
                .navigationBarColorInt(Color.WHITE)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarDarkIcon(true, 0.2f)
                .init();
    }


    @Override
    public void initVariable() {

    }

    @Override
    public void initView() {

        setSupportActionBar(toolbar);
        // The BaseActivity top bar is hidden because this layout's own toolbar serves as the
        // action bar.
        mTopBar.setVisibility(View.GONE);

        //显示返回按钮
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

        // Every child click in the grid, not only the placeholder tile, opens the add-photo sheet.
        picShowAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CL.e(TAG, "点击了拍照");
                //添加
                showDialog();
            }
        });

        //最后一个是拍照，默认添加进去，用来区分
        PicBean picBean = new PicBean();
        // The literal "camera" marks the add tile; the upload, album and count code all skip or
        // subtract this entry.
        picBean.filePath = "camera";
        list.add(picBean);
        picShowAdapter.replaceData(list);

    }


    @Override
    public void initData() {

    }

    @Override
    public void onError(Object tag, String errorMsg) {

    }

    @Override
    public void onEmpty(Object tag) {

    }


    @OnClick({R.id.address_ll, R.id.commit_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.address_ll:
                //选择城市
                Intent intent = new Intent(this, ShowAllCityActivity.class);
                // Matched in onActivityResult, which reads the "CITY" extra.
                startActivityForResult(intent, ShowAllCityActivity.GETADDRESSREQUEST);
                break;


            case R.id.commit_btn:

                // Because list starts with the placeholder, this check does not catch the no-photo
                // case; the builder check further down does.
                if (RuleUtils.isEmptyList(list)) {
                    showMsg("请选择图片");
                    return;
                }
                // Checked before the request reads getUser().token.
                if (UserHelper.getUser() == null) {
                    showMsg(getString(R.string.nologin));
                    return;
                }

                String city = address_tv.getText().toString();
                // The city label must hold a chosen city; the placeholder text "未知" counts as
                // none.
                if (TextUtils.isEmpty(city) || "未知".equals(city)) {
                    showMsg("请选择城市");
                    return;
                }


                // The loading indicator is hidden in onFinish, or directly on the early return
                // below.
                showLoading();
                String url = "https://api.app.example/api/Secondhandpanning/saveSecondhandPanning";
                RequestParams params = new RequestParams(url);
                params.addParameter("token", UserHelper.getUser().token);

                //拼接 逗号分割的 base64
                StringBuilder stringBuilder = new StringBuilder();
                //换成base64上传
                for (PicBean picBean : list) {
                    if (!picBean.filePath.equals("camera")) {
                        // Photos are encoded in list order, so the ones added last come first in
                        // the field.
                        stringBuilder.append(FileUtils.encodeBase64File(picBean.filePath));
                        stringBuilder.append(",");
                    }
                }
                //只有拍照占位项时没有图片
                if (stringBuilder.length() == 0) {
                    dismissLoading();
                    showMsg("请选择图片");
                    return;
                }
                // Drops the trailing comma, e.g. "A,B," becomes "A,B".
                params.addParameter("cover_img", stringBuilder.toString().substring(0, stringBuilder.toString().length() - 1));

                params.addBodyParameter("title", et_title.getText().toString());
                params.addBodyParameter("describe", et_content.getText().toString());
                params.addBodyParameter("content", et_yc_content.getText().toString());
                params.addBodyParameter("city", city);


                if (!id.equals("")) {
                    params.addBodyParameter("id", id);
                }

                XHttp.post(params, FaBuZhengWuKongJianResponse.class, new RequestCallBack<FaBuZhengWuKongJianResponse>() {
                    @Override
                    public void onSuccess(FaBuZhengWuKongJianResponse result) {
                        // Skips the toast and finish if the screen is already closing when the
                        // reply arrives.
                        if (isFinishing()) {
                            return;
                        }

                        // Status 1 is success, and the event lets other screens react before this
                        // one closes. Status 8 hands off to the login-timeout flow. Any other
                        // status just shows the server message.
                        if (result.status == 1) {
                            showMsg(result.info);
                            EventBus.getDefault().post(new ErshouTaoEvent());
                            finish();
                        } else if (result.status == 8) {
                            LoginUtils.loginTimeOut();
                        } else {
                            showMsg(result.info);
                        }
                    }

                    @Override
                    public void onError(FailedReason reason, String errorInfo) {
                        if (isFinishing()) {
                            return;
                        }
                        // Falls back to a generic message when the failure carries no text.
                        showMsg(TextUtils.isEmpty(errorInfo) ? "提交失败" : errorInfo);
                    }

                    @Override
                    public void onFinish() {
                        // Hides the loading indicator shown before the request, whichever callback
                        // came first.
                        dismissLoading();
                    }
                });

                break;
            default:
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hides the loading indicator if the screen is destroyed while a request is still pending.
        dismissLoading();
    }


    /**
     * 显示dialog
     */
    private void showDialog() {

        if (bottomDialogView == null) {
            View view = View.inflate(this, R.layout.dialog_bottom_camera, null);

            TextView xiangce = view.findViewById(R.id.xiangce_tv);
            TextView takePic = view.findViewById(R.id.takecamera_tv);
            TextView cacel = view.findViewById(R.id.cancel_tv);


            //去相册
            xiangce.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    ArrayList<String> _list = new ArrayList<>();
                    for (PicBean picBean : list) {
                        if (!picBean.filePath.equals("camera")) {
                            _list.add(picBean.filePath);
                        }
                    }

                    // Remaining slots are 6 minus the real photos; with the placeholder plus four
                    // photos, setCount receives 6 - (5 - 1) = 2.
                    EasyPhotos.createAlbum(FaBuErShouTaoActivity.this, false, new GlideEngine())
                            .setCount(6 - (list.size() - 1))
                            .start(REQUEST_CODE_CHOOSE);

                    bottomDialogView.dismiss();

                }
            });


            //使用拍照
            takePic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Applies the same limit as the album: six photos make seven entries, 6 - 6 =
                    // 0, and the camera is not opened.
                    if (6 - (list.size() - 1) <= 0) {
                        showMsg("最大上传6张图片");
                        return;
                    }

                    getPicFromCamera();
                    bottomDialogView.dismiss();
                }
            });


            //取消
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

    private void showMsg(String s) {
        ToastUtil.showMessage(mContext, s);
    }

    private void getPicFromCamera() {

        //用于保存调用相机拍照后所生成的文件
        tempFile = new File(Environment.getExternalStorageDirectory().getPath(), System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= 24) {
            intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            Uri mUri = FileProvider.getUriForFile(FaBuErShouTaoActivity.this, "com.example.spms.camera.fileprovider", tempFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, mUri);
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
        }

        startActivityForResult(intent, REQUEST_CODE_CAMERA);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // Cancelled or failed results from any request are ignored, leaving the form unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {

            case ShowAllCityActivity.GETADDRESSREQUEST:
                String city = data.getStringExtra("CITY");
                address_tv.setText(city);

                break;
            case REQUEST_CODE_CHOOSE:

                // EasyPhotos returns the chosen file paths under this extra key.
                ArrayList<String> resultPaths = data.getStringArrayListExtra("keyOfEasyPhotosResultPaths");

                List<PicBean> _list = new ArrayList<>();
                if (!RuleUtils.isEmptyList(resultPaths)) {

                    for (String uri : resultPaths) {
                        // Paths already in the list are skipped, so picking the same photo again
                        // does not add it twice.
                        if (!isContinu(uri)) {
                            PicBean picBean = new PicBean();
                            picBean.filePath = uri;
                            _list.add(picBean);
                        }
                    }

                    // Inserting at the front keeps the placeholder as the last entry.
                    list.addAll(0, _list);//可以拍照或者选择相册
                    picShowAdapter.replaceData(list);
                }

                break;


            case REQUEST_CODE_CAMERA:

                PicBean picBean = new PicBean();
                picBean.filePath = tempFile.getPath();
                // The camera photo goes to the front without a duplicate check, since each shot
                // gets a new timestamped file name.
                list.add(0, picBean);

                picShowAdapter.replaceData(list);

                break;
            default:
                break;
        }

    }

    /**
     * 判断是否有重复
     */
    private boolean isContinu(String s) {
        // Linear scan by exact path match, which also runs over the placeholder's "camera" value.
        for (PicBean picBean : list) {
            if (s.equals(picBean.filePath)) {
                return true;
            }
        }
        return false;
    }

}
