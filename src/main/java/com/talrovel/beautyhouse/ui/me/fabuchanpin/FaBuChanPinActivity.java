/*
 * Lets a logged-in user publish a text post with up to six pictures, or edit an existing one. The
 * "from" extra picks the kind of record and its endpoint. The shared list feeds a four-column
 * picture grid and keeps a "camera" placeholder as its last entry. New pictures are inserted at
 * index 0, and an edit loads the record's text and image paths into the list first. On submit,
 * images whose path starts with http go as their addresses and local files go as Base64, joined by
 * commas, and a status of 1 closes the screen.
 */
package com.talrovel.beautyhouse.ui.me.fabuchanpin;

import android.app.Activity;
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
import com.talrovel.beautyhouse.base.NoDataBaseResponse;
import com.talrovel.beautyhouse.decoration.SpaceItemDecoration4;
import com.talrovel.beautyhouse.ui.designer.designerdetails.bean.DongTaiDetailResponse;
import com.talrovel.beautyhouse.ui.me.fabuchanpin.bean.MyChanPinBean;
import com.talrovel.beautyhouse.ui.me.fabuchanpin.bean.MyShopInfoBean;
import com.talrovel.beautyhouse.ui.me.fabuzhuangxiuhuati.PicShowAdapter02;
import com.talrovel.beautyhouse.ui.me.fabuzhuangxiuhuati.bean.PicBean;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.http.RequestParams;

public class FaBuChanPinActivity extends BaseActivity {
    private String TAG = FaBuChanPinActivity.class.getSimpleName();
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.gushi_et)
    EditText gushiEt;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.commit_btn)
    Button commit_btn;
    /**
     * Shows the pictures in the grid; every change to list is pushed to it with replaceData.
     */
    PicShowAdapter02 picShowAdapter;
    /**
     * Source of truth for the pictures. Because of the trailing "camera" placeholder, the number
     * of real pictures is size() - 1.
     */
    List<PicBean> list = new ArrayList<>();
    // stored file path -> original gallery path
    private Map<String, String> originalPaths = new HashMap<>();
    /**
     * Built lazily on the first showDialog call and reused afterwards.
     */
    BottomDialogView bottomDialogView;
    /**
     * Request codes that onActivityResult uses to tell a camera shot from a gallery selection.
     */
    public static final int REQUEST_CODE_CAMERA = 144;
    public static final int REQUEST_CODE_CHOOSE = 137;
    /**
     * Stays empty unless from is "0", "1" or "2"; submit posts to whatever this holds.
     */
    private String url = "";
    private String from="0";  //from 0发布产品   1实体店  2动态
    /**
     * Filled only by getShopInfo from the shop record.
     */
    private String old_img="";
    /**
     * A non-empty value puts the screen in edit mode: initView loads the record and submit sends
     * it as "id".
     */
    private String ID="";

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.ac_fabu_chanpin;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).titleBar(R.id.top_ll).navigationBarColorInt(Color.WHITE).statusBarDarkFont(true, 0.2f).navigationBarDarkIcon(true, 0.2f).init();
    }

    @Override
    public void initVariable() {
        // Requires extras carrying "from"; if it is missing, the equals calls below throw a
        // NullPointerException.
        Bundle bundle = getIntent().getExtras();
        from = bundle.getString("from");
        ID = bundle.getString("ID");

        // Chooses the submit endpoint and the toolbar title together, so the title always matches
        // where the post is sent.
        if (from.equals("0")){

            url = "https://api.shop.example/api/Member/releaseProduct";
            toolbar.setTitle("发布产品");

        }else  if (from.equals("1")){

            url = "https://api.shop.example/api/Member/releasePhysicalStore";
            toolbar.setTitle("发布实体店");

        }else  if (from.equals("2")){
            url = "https://api.shop.example/api/Member/releaseDynamic";
            toolbar.setTitle("发布动态");

        }
    }

    @Override
    public void initView() {
        setSupportActionBar(toolbar);
        // The base activity's top bar is hidden because this toolbar takes its place as the action
        // bar.
        mTopBar.setVisibility(View.GONE);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        picShowAdapter = new PicShowAdapter02();
        recycleview.setLayoutManager(new GridLayoutManager(recycleview.getContext(),4));
        recycleview.addItemDecoration(new SpaceItemDecoration4(5));
        recycleview.setAdapter(picShowAdapter);
        // A tap on the delete view removes that picture. A tap on any other child view, such as
        // the camera tile, opens the source dialog.
        picShowAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                if (view.getId() == R.id.item_delete_tv) {

                    // Finds the entry in list whose filePath equals the tapped adapter item's path
                    // and removes it, then removes the row by position. This keeps list and the
                    // grid in step.
                    if (list.size()>0){

                        for (int x=0;x<list.size();x++){
                            if (list.get(x).filePath.equals( picShowAdapter.getData().get(position).filePath))
                            list.remove(x);
                        }
                    }

                    picShowAdapter.remove(position);
                } else {
                    CL.e(TAG,"点击了拍照");
                    showDialog();
                }
            }
        });


        // The placeholder's "camera" path marks the add tile. Submit and the gallery preselection
        // skip it by that exact string.
        PicBean picBean = new PicBean();
        picBean.filePath = "camera";
        list.add(picBean);

        picShowAdapter.replaceData(list);

        // Edit mode shows the loading view here; each loader's onFinish dismisses it.
        if (!TextUtils.isEmpty(ID)){
            showLoading();
           if (from.equals("0")){
               getChanPinInfo();
           }else if (from.equals("1")){
               getShopInfo();
           }else if (from.equals("2")){
               getInfo();
           }
        }
    }


    /**
     * 获取动态信息
     */
    private void getInfo() {

        // Loads a dynamic post for editing. The token is added only when a user is logged in.
        RequestParams params = new RequestParams("https://api.shop.example/api/Member/dynamicDetails");
        params.addParameter("id", ID);
        if (UserHelper.getUser() != null)
            params.addParameter("token", UserHelper.getUser().token);

        CL.e(TAG, "获取动态详情:" + ID);

        XHttp.post(params, DongTaiDetailResponse.class,new RequestCallBack<DongTaiDetailResponse>() {

            @Override
            public void onSuccess(DongTaiDetailResponse response) {
                // The reply can arrive after the screen is closing, so it returns before touching
                // any views.
                if (isFinishing())
                    return;

                if (response.status == 1) {
                    gushiEt.setText(response.getData().getContent());
                    // Replaces the current list with the server images and then appends the
                    // placeholder, keeping it last. Server paths are kept as given, so submit
                    // resends any that start with http as addresses.
                    list.clear();

                        for (DongTaiDetailResponse.DataBean.ImgsBean arr : response.getData().getImgs()) {
                            PicBean picBean = new PicBean();
                            picBean.filePath = arr.getPath();
                            list.add(picBean);
                        }
                    PicBean picBean = new PicBean();
                    picBean.filePath = "camera";
                    list.add(picBean);

                    picShowAdapter.replaceData(list);
                }
            }

            @Override
            public void onError(FailedReason failedReason, String err) {
                if (isFinishing())
                    return;
                // Editing cannot proceed without the record, so a failed load shows the error (or
                // a default message) and closes the screen.
                showMsg(TextUtils.isEmpty(err) ? "加载失败" : err);
                finish();
            }


            @Override
            public void onFinish() {
                if (!isFinishing())
                    dismissLoading();
            }
        });
    }

    /**
     * 获取实体店信息
     */
    private void getShopInfo() {

        RequestParams params = new RequestParams("https://api.shop.example/api/Member/physicalStoreInfo");

        params.addParameter("id", ID);

        // Unlike the other loaders, this request carries only the id and no token.
        XHttp.post(params, MyShopInfoBean.class, new RequestCallBack<MyShopInfoBean>() {

            @Override
            public void onSuccess(MyShopInfoBean response) {
                if (isFinishing())
                    return;

                if (response.status == 1) {
                    gushiEt.setText(response.getData().getContent());
                    // Besides the text and images, the shop record also yields old_img, which is
                    // stored in the field.
                    old_img = response.getData().getOld_img();
                    list.clear();
                        for (MyShopInfoBean.DataBean.ImgsBean arr : response.getData().getImgs()) {
                            PicBean picBean = new PicBean();
                            picBean.filePath = arr.getPath();
                            list.add(picBean);
                        }

                    PicBean picBean = new PicBean();
                    picBean.filePath = "camera";
                    list.add(picBean);
                    picShowAdapter.replaceData(list);

                }
            }

            @Override
            public void onError(FailedReason failedReason, String err) {
                if (isFinishing())
                    return;
                showMsg(TextUtils.isEmpty(err) ? "加载失败" : err);
                finish();
            }

            @Override
            public void onFinish() {
                dismissLoading();
            }
        });
    }


    /**
     * 获取产品信息
     */
    private void getChanPinInfo() {

        RequestParams params = new RequestParams("https://api.shop.example/api/Member/productInfo");

        // Loads a product for editing, adding the token only when logged in.
        if (UserHelper.getUser()!=null)
            params.addParameter("token", UserHelper.getUser().token);

        params.addParameter("id", ID);


        XHttp.post(params, MyChanPinBean.class, new RequestCallBack<MyChanPinBean>() {

            @Override
            public void onSuccess(MyChanPinBean response) {
                if (isFinishing())
                    return;

                if (response.status == 1) {
                    gushiEt.setText(response.getData().getContent());
                    list.clear();
                    // Product images come from img_arr; each path becomes a PicBean ahead of the
                    // placeholder appended below.
                    for (MyChanPinBean.DataBean.ImgArrBean arr : response.getData().getImg_arr()) {
                        PicBean picBean = new PicBean();
                        picBean.filePath = arr.getPath();
                        list.add(picBean);
                    }

                    PicBean picBean = new PicBean();
                    picBean.filePath = "camera";
                    list.add(picBean);
                    picShowAdapter.replaceData(list);
                }
            }

            @Override
            public void onError(FailedReason failedReason, String err) {
                if (isFinishing())
                    return;
                showMsg(TextUtils.isEmpty(err) ? "加载失败" : err);
                finish();
            }

            @Override
            public void onFinish() {
                    dismissLoading();
            }
        });
    }



    /**
     * Nothing to load here; edit-mode loading starts from initView once ID is known.
     */
    @Override
    public void initData() {

    }

    @Override
    public void onEmpty(Object tag) {

    }

    @Override
    public void onError(Object tag, String errorMsg) {

    }

    /**
     * Checks for at least one picture before checking login, then posts the text and images to the
     * endpoint chosen in initVariable. The text may be empty.
     */
    @OnClick({R.id.commit_btn})
    public void onViewClicked() {

        String content = gushiEt.getText().toString();

        // Subtracts the placeholder: a list holding only "camera" has size 1, giving 0 pictures
        // and the prompt.
        if (list.size() - 1 < 1) {
            showMsg("请选择图片");
            return;
        }

        if (UserHelper.getUser() == null) {
            showMsg(getString(R.string.nologin));
            return;
        }

        showLoading();
        RequestParams params = new RequestParams(url);
        if (UserHelper.getUser() != null)
            params.addParameter("token", UserHelper.getUser().token);

        params.addParameter("content", gushiEt.getText().toString());

        // 网络图片直接传地址，本地图片转为Base64
        StringBuilder stringBuilder = new StringBuilder();
        // Example: a list of [/sdcard/a.jpg, a path starting with http, camera] builds "<Base64 of
        // a.jpg>,<that http path>,". The placeholder is skipped.
        for (PicBean data : list) {
            if (!data.filePath.equals("camera")) {

                if (data.filePath.startsWith("http")){
                    stringBuilder.append(data.filePath);
                    stringBuilder.append(",");
                }else {
                    stringBuilder.append(FileUtils.encodeBase64File(data.filePath));
                    stringBuilder.append(",");
                }
            }
        }

        // Cuts the trailing comma that the loop leaves after the last image.
        if (stringBuilder.length() != 0)
            params.addParameter("imgs", stringBuilder.toString().substring(0, stringBuilder.toString().length() - 1));
        // Sending the id only in edit mode lets the same endpoint handle both new posts and
        // updates.
        if (!TextUtils.isEmpty( ID))

                params.addParameter("id", ID);

        XHttp.post(params, NoDataBaseResponse.class, new RequestCallBack<NoDataBaseResponse>() {

            @Override
            public void onSuccess(NoDataBaseResponse response) {
                if (isFinishing())
                    return;

                // Status 1 shows the server message and closes the screen. Status 8 goes to
                // LoginUtils.loginTimeOut. Any other status only shows the message, so the user
                // can retry.
                if (response.status == 1) {
                    showMsg(response.info);
                    finish();
                } else if (response.status == 8) {
                    LoginUtils.loginTimeOut();
                } else {
                    showMsg(response.info);
                }
            }

            @Override
            public void onError(FailedReason failedReason, String err) {
                if (isFinishing())
                    return;
                showMsg(TextUtils.isEmpty(err) ? "发布失败" : err);
            }

            @Override
            public void onFinish() {
                    dismissLoading();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Makes sure the loading view does not outlive the activity if it is destroyed while a
        // request is running.
        dismissLoading();
    }

    /**
     * 弹出底部框
     */
    private void showDialog() {
        // The listeners read list at click time, so the single cached dialog still sees the
        // current picture count.
        if (bottomDialogView == null) {
            View view = View.inflate(this, R.layout.dialog_bottom_camera, null);
            TextView xiangce = view.findViewById(R.id.xiangce_tv);
            TextView takePic = view.findViewById(R.id.takecamera_tv);
            TextView cacel = view.findViewById(R.id.cancel_tv);
            xiangce.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Remaining slots are 6 - (size - 1). With five pictures plus the placeholder,
                    // size is 6 and one slot is left; with six pictures no slot is left and the
                    // limit message is shown.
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
                    // Opens the gallery for still images only, without GIFs and with compression,
                    // allowing at most the remaining slots. The picker can also take a photo
                    // itself, and its result returns under REQUEST_CODE_CHOOSE.
                    PictureSelector.create(FaBuChanPinActivity.this)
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

    /**
     * Shows s as a toast through the base activity's context.
     */
    private void showMsg(String s) {
        ToastUtil.showMessage(mContext, s);
    }

    private void getPicFromCamera() {
        // The camera writes the photo into this file rather than returning it in the result
        // intent. The path is kept in tempFile, and onActivityResult reads it back from there.
        tempFile = new File(Environment.getExternalStorageDirectory().getPath(),
                System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // 兼容android7.0 使用共享文件的形式
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);//添加这一句表示对目标应用临时授权该Uri所代表的文件
            Uri uri = FileProvider.getUriForFile(this,
                    "com.example.spms.camera.fileprovider", tempFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
        }
        startActivityForResult(intent, REQUEST_CODE_CAMERA);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed camera or picker result leaves the list unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CODE_CAMERA:
                PicBean picBean = new PicBean();
                picBean.filePath = tempFile.getPath();
                // Inserting at index 0 keeps the placeholder last, and the newest photo shows
                // first.
                list.add(0, picBean);
                picShowAdapter.replaceData(list);
                break;
            case REQUEST_CODE_CHOOSE:
                // Selected images are collected in pick order and then inserted together at the
                // front of list.
                List<LocalMedia> resultPaths = PictureSelector.obtainMultipleResult(data);
                List<PicBean> _list = new ArrayList<>();
                if (!RuleUtils.isEmptyList(resultPaths)) {
                    for (LocalMedia uri : resultPaths) {
                        // Skips any image already shown, whether it is matched by its stored path
                        // or by its original gallery path.
                        if (!isContinu(uri.getPath())) {
                            PicBean picBean1 = new PicBean();
                            // Prefers the compressed copy when one exists. The mapping recorded
                            // below still lets isContinu recognise the same gallery image picked
                            // again later.
                            if (uri.isCompressed())
                                picBean1.filePath = uri.getCompressPath();
                            else
                                picBean1.filePath = uri.getPath();
                            originalPaths.put(picBean1.filePath, uri.getPath());
                            _list.add(picBean1);
                        }
                    }
                    list.addAll(0, _list);
                    picShowAdapter.replaceData(list);
                }
                break;
        }
    }

    /**
     * Returns true when s equals an entry's stored path or the gallery path recorded for it. For
     * example, if a compressed copy is stored for gallery image g, picking g again matches through
     * originalPaths.
     */
    private boolean isContinu(String s) {
        for (PicBean picBean : list) {
            if (s.equals(picBean.filePath) || s.equals(originalPaths.get(picBean.filePath))) {
                return true;
            }
        }
        return false;
    }
}
