/*
 * Collects and submits a membership upgrade form: one license image, up to six extra photos, an
 * address, a phone number and a quote text. On start it fetches any earlier application from the
 * server, fills the form with it, and sets the submit button text from the review status. Album or
 * camera picks go through one bottom dialog; picType chooses whether a result becomes the single
 * license image or joins the photo list, and onActivityResult routes each result by its request
 * code. The photo list keeps a "camera" placeholder entry at its end to mark the add slot, and new
 * photos are inserted ahead of it. On submit, local files are sent base64-encoded, while server
 * URLs beginning with "http" are sent as they are.
 */
package com.talrovel.beautyhouse.ui.me.vip;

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
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.huantansheng.easyphotos.EasyPhotos;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.base.NoDataBaseResponse;
import com.talrovel.beautyhouse.decoration.SpaceItemDecoration4;
import com.talrovel.beautyhouse.ui.me.fabuzhuangxiuhuati.PicShowAdapter02;
import com.talrovel.beautyhouse.ui.me.fabuzhuangxiuhuati.bean.PicBean;
import com.talrovel.beautyhouse.ui.me.vip.bean.VIPBean;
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
import com.privarex.library.base.utils.GlideTools;
import com.privarex.library.base.utils.RuleUtils;
import com.privarex.library.base.utils.StringUtils;
import com.privarex.library.base.utils.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.xutils.http.RequestParams;

public class UpVIPActivity extends BaseActivity {

    @BindView(R.id.iv_yyzz)
    ImageView iv_yyzz;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.commit_btn)
    Button commit_btn;
    @BindView(R.id.et_address)
    EditText et_address;
    @BindView(R.id.et_zxbj)
    EditText et_zxbj;
    @BindView(R.id.et_lx_tel)
    EditText et_lx_tel;
    @BindView(R.id.tv_bj)
    TextView tv_bj;
    private String TAG=UpVIPActivity.class.getSimpleName();
    /**
     * Grid adapter for the photos; its data is replaced from list after every change to list.
     */
    PicShowAdapter02 picShowAdapter;
    /**
     * Backing photo list shared by the grid, the delete handler, the pick limits and the submit
     * loop; entries are server URLs, local file paths or the "camera" placeholder.
     */
    List<PicBean> list=new ArrayList<>();
    BottomDialogView bottomDialogView;
    /**
     * License image path: the server URL after getInfo, or a local file path after a pick. The
     * submit check treats an empty value as "no license chosen".
     */
    private String selectPath="";
    /**
     * Server value returned by getInfo; it is sent back in place of a new upload when selectPath
     * is still a server URL.
     */
    private String update_cover_img="";
    private int picType=0;//0单张1多张
    /**
     * Id of an existing application, filled by getInfo; it stays empty when the server sends none,
     * and then no id is sent on submit.
     */
    private String id="";
    private String group_id="";
    @Override
    public int getLayoutResId() {
        return R.layout.ac_up_vip;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).
                titleBar(R.id.top_ll)
                .navigationBarColorInt(Color.WHITE)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarDarkIcon(true, 0.2f)
                .init();
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initVariable() {
       // The launching intent must carry a "group_id" extra, because a null value would throw on
       // equals. Only "3" and "4" change the label; any other value keeps the layout's text.
       group_id=getIntent().getExtras().getString("group_id");
        if(group_id.equals("3")){
            tv_bj.setText("装修报价");
        }else if(group_id.equals("4")){
            tv_bj.setText("材料报价");
        }
    }

    @Override
    public void initView() {
        setSupportActionBar(toolbar);
        mTopBar.setVisibility(View.GONE);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The toolbar's up arrow simply closes the screen, with no result set.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击Toolbar关闭的事件
                finish();
            }
        });
        picShowAdapter=new PicShowAdapter02();
        recycleview.setLayoutManager(new GridLayoutManager(recycleview.getContext(), 4));
        recycleview.addItemDecoration(new SpaceItemDecoration4(5));
        recycleview.setAdapter(picShowAdapter);
        // Child clicks either delete a photo or, for any other child view, open the picker in
        // multi-photo mode.
        picShowAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if(view.getId()==R.id.item_delete_tv){
                    //点击了删除
                    if(list.size()>0){
                        // Entries whose path equals the clicked item's path are dropped from list,
                        // and then the adapter removes its own row at that position.
                        for(int x=0;x<list.size();x++){
                            if(list.get(x).filePath.equals(picShowAdapter.getData().get(position).filePath)){
                                list.remove(x);
                            }
                        }
                    }
                    picShowAdapter.remove(position);

                }else {
                    //点击了拍照
                    CL.e(TAG,"点击了拍照");
                    picType=1;
                    showDialog();

                }
            }
        });
        // The list is seeded with only the placeholder, so the add slot shows before the server
        // data arrives.
        PicBean picBean=new PicBean();
        picBean.filePath="camera";
        list.add(picBean);
        picShowAdapter.replaceData(list);
    }

    /**
     * Removes every entry whose path starts with "http", which leaves local picks and the
     * placeholder. Each path needs at least four characters for substring(0,4); "camera" has six.
     */
    private void removeNetImage(){
        if(list.size()==0){
            return;
        }
        Log.v("编辑","list.size()"+list.size());
        for(Iterator iterator = list.iterator(); iterator.hasNext();){
            PicBean picBean= (PicBean) iterator.next();
            String netPhotoString=picBean.filePath.substring(0,4);
            if(netPhotoString.equals("http")){
                iterator.remove();
            }

        }
    }
    @Override
    public void initData() {
        // The loading indicator shown here is dismissed in getInfo's onFinish, on success and on
        // error alike.
        showLoading();
        getInfo();
    }

    @Override
    public void onEmpty(Object tag) {

    }

    @Override
    public void onError(Object tag, String errorMsg) {

    }
    /**
     * Loads the current user's earlier application and fills the form with it. The list is rebuilt
     * from the server image URLs, and the existing photos are dropped.
     */
    private void getInfo() {

        RequestParams params = new RequestParams("https://app.example/api/Member/getUpgradeMember");
        params.addParameter("token", UserHelper.getUser().token);
        XHttp.post(params, VIPBean.class, new RequestCallBack<VIPBean>() {
            @Override
            public void onSuccess(VIPBean result) {
                // Results that arrive after the screen has started closing are ignored, so no
                // views are touched then.
                if(!isFinishing()){
                    // Only status "1" disables the button; "0" and "2" change its text but still
                    // allow another submit.
                    if(result.getData().getExamine().equals("0")){

                        commit_btn.setText("审核中");
                    }else if(result.getData().getExamine().equals("1")){

                        commit_btn.setText("审核已通过");
                        commit_btn.setClickable(false);
                    }else if(result.getData().getExamine().equals("2")){

                        commit_btn.setText("审核未通过(可重新提交)");
                    }
                    id=result.getData().getId();
                    // selectPath now holds the server URL, and the submit handler reads that as
                    // "license unchanged".
                    selectPath=result.getData().getCover_img();
                    update_cover_img=result.getData().getUpdate_cover_img();
                    list.clear();
                    for(int x=0;x<result.getData().getImgs().size();x++){
                        PicBean picBean=new PicBean();
                        picBean.filePath=result.getData().getImgs().get(x).getPath();
                        list.add(picBean);
                    }
                    //如果添加的图片不超过五张，那么就添加占位布局
                    if(result.getData().getImgs().size()<=5){
                        PicBean picBean=new PicBean();
                        picBean.filePath="camera";
                        list.add(picBean);
                    }
                    picShowAdapter.replaceData(list);
                    // The license preview loads straight from the server URL.
                    GlideTools.loadImg(iv_yyzz.getContext(),result.getData().getCover_img(),iv_yyzz);
                    et_lx_tel.setText(result.getData().getPhone());
                    et_address.setText(result.getData().getAddress());
                    et_zxbj.setText(result.getData().getDecoration_quotation());
                }

            }

            @Override
            public void onError(FailedReason reason, String errorInfo) {
                if(!isFinishing()){
                    showMsg(errorInfo);
                }
            }

            @Override
            public void onFinish() {

                dismissLoading();
            }
        });
    }

    /**
     * The license image opens the picker in single mode; the button validates the form and then
     * submits it.
     */
    @OnClick({R.id.iv_yyzz, R.id.commit_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_yyzz:

                picType=0;
                showDialog();
                break;
            case R.id.commit_btn:
                //提交
                    if (UserHelper.getUser() == null) {
                        showMsg(getString(R.string.nologin));
                        return;
                    }
                    // New photos are inserted at index 0, so a placeholder still in first place
                    // means no photo was added.
                    if (RuleUtils.isEmptyList(picShowAdapter.getData()) || picShowAdapter.getData().get(0).filePath.equals("camera")) {
                        showMsg("请选择图片");
                        return;
                    }
                    if (TextUtils.isEmpty(selectPath)) {
                        showMsg("请选择营业执照");
                        return;
                    }
                    // The address is required after trimming. Phone and quote are sent even when
                    // empty.
                    if(et_address.getText().toString().trim().equals("")){
                        showMsg("请输入地址");
                        return;
                    }
                showLoading();
                RequestParams params = new RequestParams("https://app.example/api/Member/upgradeMember");
                params.addParameter("token", UserHelper.getUser().token);
                // A server URL means the license was not replaced, so the stored update_cover_img
                // is sent back instead of re-encoding an image.
                if(selectPath.startsWith("http")){
                    params.addParameter("update_cover_img",update_cover_img);
                }else {
                    params.addParameter("cover_img", StringUtils.encodeBase64File(selectPath));
                }
                params.addParameter("address",et_address.getText().toString());
                params.addParameter("phone",et_lx_tel.getText().toString());
                StringBuilder stringBuilder=new StringBuilder();
                    // The placeholder is skipped. Server photos are sent as URLs and local photos
                    // as base64 text, all joined with commas.
                    for (PicBean picBean : list){
                        if(!picBean.filePath.equals("camera")){
                            if(picBean.filePath.startsWith("http")){
                                stringBuilder.append(picBean.filePath).append(",");
                            }else {
                                stringBuilder.append(FileUtils.encodeBase64File(picBean.filePath)).append(",");
                            }

                        }
                    }
                // The trailing comma is cut off: for example "u1,u2," becomes "u1,u2". No imgs
                // parameter is sent when nothing was appended.
                if(!(stringBuilder.length()==0)){
                    params.addParameter("imgs", stringBuilder.toString().substring(0, stringBuilder.toString().length()-1));

                }
                if(!id.equals("")){
                    params.addParameter("id",id);
                }
                params.addParameter("decoration_quotation",et_zxbj.getText().toString().trim());
                XHttp.post(params, NoDataBaseResponse.class, new RequestCallBack<NoDataBaseResponse>() {
                    @Override
                    public void onSuccess(NoDataBaseResponse result) {
                        if (!isFinishing()) {
                            // Status 1 shows the message and closes the screen; status 8 goes to
                            // the login timeout handling; any other status shows only the server
                            // message.
                            if (result.status == 1) {
                                showMsg(result.info);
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
                        dismissLoading();
                    }
                });
                break;
        }
    }

    /**
     * The dialog is built once and reused. Its listeners read picType when clicked, so the same
     * dialog serves both the license image and the photo list.
     */
    private void showDialog() {
        if (bottomDialogView == null) {
            View view = View.inflate(this, R.layout.dialog_bottom_camera, null);
            TextView xiangce = view.findViewById(R.id.xiangce_tv);
            TextView takePic = view.findViewById(R.id.takecamera_tv);
            TextView cacel = view.findViewById(R.id.cancel_tv);
            xiangce.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if(picType==0){
                        EasyPhotos.createAlbum(UpVIPActivity.this, false, new GlideEngine())
                                .setCount(1)
                                .start(REQUEST_CODE_CHOOSE);
                    }else if(picType==1){
                        // The count allows six photos minus those already present, with
                        // list.size()-1 leaving out the placeholder. For example, three photos
                        // plus the placeholder give 6-(4-1)=3 more.
                        EasyPhotos.createAlbum(UpVIPActivity.this, false, new GlideEngine())
                                .setCount(6-(list.size()-1))
                                .start(REQUEST_CODE_CHOOSE01);
                    }
                    bottomDialogView.dismiss();
                }
            });
            takePic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(picType==1){
                        // Camera capture in multi mode is blocked once the same count reaches
                        // zero, for example with six photos plus the placeholder: 6-(7-1)=0.
                        if((6-(list.size()-1))<=0){
                            showMsg("最大上传6张图片");
                            return;
                        }
                    }
                    getPicFromCamera(picType);
                    bottomDialogView.dismiss();
                }
            });
            cacel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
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

    public static final int REQUEST_CODE_CAMERA = 144;
    public static final int REQUEST_CODE_CAMERA01 = 146;
    /**
     * Creates a timestamped JPEG path in tempFile for the camera to write to; onActivityResult
     * reads the same field later. The type picks the request code: 0 gives 144 for the license,
     * anything else gives 146 for the list.
     */
    private void getPicFromCamera(int type) {
        tempFile = new File(Environment.getExternalStorageDirectory().getPath(),
                System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= 24) {
            intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            Uri uri1 = FileProvider.getUriForFile(this,
                    "com.example.spms.camera.fileprovider",
                    tempFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri1);
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
        }
        if(type==0){
            startActivityForResult(intent, REQUEST_CODE_CAMERA);
        }else {
            startActivityForResult(intent, REQUEST_CODE_CAMERA01);
        }
    }

    public static final int REQUEST_CODE_CHOOSE = 137;
    public static final int REQUEST_CODE_CHOOSE01 = 145;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks or captures return here before data or tempFile is read; data may be
        // null in that case.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CODE_CHOOSE://单张图片
                // EasyPhotos returns its chosen paths under this key. Since the count was 1, only
                // the first path is used.
                ArrayList<String> resultPaths = data.getStringArrayListExtra("keyOfEasyPhotosResultPaths");
                selectPath = resultPaths.get(0);
                GlideTools.loadImg(iv_yyzz.getContext(), selectPath, iv_yyzz);
                break;
            case REQUEST_CODE_CAMERA:
                // The camera wrote to tempFile, so its path becomes the license image.
                selectPath = tempFile.getPath();
                GlideTools.loadImg(iv_yyzz.getContext(), tempFile.getPath(), iv_yyzz);
                break;
            case REQUEST_CODE_CHOOSE01://多张图片
                ArrayList<String> resultPaths01 = data.getStringArrayListExtra("keyOfEasyPhotosResultPaths");
                List<PicBean> picBeanList = new ArrayList<>();
                if (!RuleUtils.isEmptyList(resultPaths01)) {
                    // Paths that are already in list are skipped, so picking the same photo again
                    // does not add a duplicate.
                    for (String str : resultPaths01) {
                        if(!isContinu(str)){
                            PicBean picBean = new PicBean();
                            picBean.filePath = str;
                            picBeanList.add(picBean);
                        }
                    }
                    // New photos go in front, which keeps the placeholder last.
                    list.addAll(0,picBeanList);

                    picShowAdapter.replaceData(list);
                }
                break;
            case REQUEST_CODE_CAMERA01:
                PicBean picBean = new PicBean();
                picBean.filePath = tempFile.getPath();
                // A captured photo is inserted at the front, so the placeholder stays at the end.
                list.add(0,picBean);

                picShowAdapter.replaceData(list);
                break;
        }
    }

    /**
     * Returns true when the given path equals an entry already in list; the comparison is an exact
     * string match.
     */
    private boolean isContinu(String paths){
        for (PicBean picBean : list){
            if(paths.equals(picBean.filePath)){
                return true;
            }
        }
        return false;
    }
}
