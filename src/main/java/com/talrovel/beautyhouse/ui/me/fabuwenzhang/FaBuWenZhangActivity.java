/*
 * Lets the user write and save an article made of a cover image, a title, a two-level category and
 * a vertical stack of CameraAndTextView blocks that each hold pictures and a description. When the
 * screen is opened with a nonzero "ID" extra, initData fetches that article and fills the form;
 * otherwise initView starts with one empty block. commit sends the cover, title and category to a
 * create or an edit endpoint, and the id returned by a create is stored so that adding blocks,
 * previewing and picture editing become possible. Picture editing runs in BianJiTuPianActivity,
 * and its result is matched back to the block that started it through a random UUID tag held in
 * selectCameraAndTextViewTag. The category is picked in two chained dialogs filled from local
 * database tables, and the chosen items are kept in static fields that outlive any one instance of
 * this screen.
 */
package com.talrovel.beautyhouse.ui.me.fabuwenzhang;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.huantansheng.easyphotos.EasyPhotos;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.base.NoDataBaseResponse;
import com.talrovel.beautyhouse.dbservices.DBHelper;
import com.talrovel.beautyhouse.dbservices.zhuangxiuleibie.bean.OneTypeData;
import com.talrovel.beautyhouse.dbservices.zhuangxiuleibie.bean.TwoTypeData;
import com.talrovel.beautyhouse.ui.main.zhuangxiuzhinan.ZhuangXiuZhiNanDetails.bean.Detail;
import com.talrovel.beautyhouse.ui.main.zhuangxiuzhinan.ZhuangXiuZhiNanDetails.bean.ZhuangXiuZhiNanDetailsData;
import com.talrovel.beautyhouse.ui.main.zhuangxiuzhinan.ZhuangXiuZhiNanDetails.bean.ZhuangXiuZhiNanDetailsResponse;
import com.talrovel.beautyhouse.ui.me.fabuzhengwu.bean.FaBuZhengWuFengMianResponse;
import com.talrovel.beautyhouse.ui.me.fabuzuopinshipin.adapter.OneAdapter;
import com.talrovel.beautyhouse.ui.shipin.bean.TypeData;
import com.talrovel.beautyhouse.user.LoginUtils;
import com.talrovel.beautyhouse.user.UserHelper;
import com.talrovel.beautyhouse.utils.GlideEngine;
import com.talrovel.beautyhouse.view.BottomDialogView;
import com.talrovel.beautyhouse.view.CameraAndTextView;
import com.talrovel.beautyhouse.view.DialogView;
import com.talrovel.beautyhouse.view.bean.PicBean;
import com.privarex.library.base.http.FailedReason;
import com.privarex.library.base.http.RequestCallBack;
import com.privarex.library.base.http.XHttp;
import com.privarex.library.base.mvp.BaseActivity;
import com.privarex.library.base.mvp.BasePresenter;
import com.privarex.library.base.utils.CL;
import com.privarex.library.base.utils.GlideTools;
import com.privarex.library.base.utils.RuleUtils;
import com.privarex.library.base.utils.StringUtils;
import com.privarex.library.base.utils.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.xutils.ex.DbException;
import org.xutils.http.RequestParams;

public class FaBuWenZhangActivity extends BaseActivity {

    private String TAG = FaBuWenZhangActivity.class.getSimpleName();
    /**
     * Article id as a string; it stays null until the launching intent carries a nonzero ID or a
     * create request returns one. Empty means the article has not been saved yet, and several
     * actions refuse to run in that state.
     */
    private String id;
    /**
     * Request code for the picture-editing screen; its result rewrites one block in
     * onActivityResult.
     */
    public final static int REQUEST = 0x0101;//编辑图片
    /**
     * Request codes for the album picker and the camera; both results only replace the cover, not
     * a block.
     */
    public static int REQUEST_CODE_CHOOSE = 0x89;// 请求值
    public static int REQUEST_CODE_CAMERA = 0x90;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_right_tv)
    TextView toolbarRightTv;
    @BindView(R.id.nestedscrollview)
    NestedScrollView nestedscrollview;
    @BindView(R.id.picIv)
    ImageView picIv;//封面
    @BindView(R.id.addpic_tv)
    TextView addpicTv;
    @BindView(R.id.biaoti_et)
    EditText biaotiEt;
    @BindView(R.id.leibie_ll)
    LinearLayout leibieLl;
    @BindView(R.id.leibie_tv)
    TextView leibieTv;
    @BindView(R.id.linearlayout_bottom)
    LinearLayout linearlayout_bottom;
    @BindView(R.id.add_fl)
    FrameLayout addFl;
    @BindView(R.id.yulan_btn)
    Button yulanBtn;
    @BindView(R.id.fabu_btn)
    Button fabuBtn;

    /**
     * Each field is set only when its dialog is first shown.
     */
    BottomDialogView bottomDialogView;//添加图片的
    DialogView dialogView;//分类弹出框
    DialogView erjiDialogView;//分类二级弹出框
    /**
     * Holds the block that was created most recently and is reassigned for every new block, so it
     * is not the clicked one; clicks always find their block through its tag.
     */
    CameraAndTextView cameraAndTextView;

    /**
     * Cover source: a local path from the album or camera, or a remote URL taken from the article
     * detail. commit uploads it only when it does not start with "http".
     */
    private String selectPath;//封面的图片

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.ac_fabuwenzhang;
    }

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
    public void initVariable() {
        // A missing or zero ID leaves id null, so the screen works as a new article; for example
        // ID 42 becomes "42".
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.getInt("ID", 0) != 0)
            id = bundle.getInt("ID", 0) + "";

    }

    @Override
    public void initView() {
        setSupportActionBar(toolbar);
        mTopBar.setVisibility(View.GONE);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //默认加入一个view
        if (TextUtils.isEmpty(id) || "0".equals(id)) {
            CL.e(TAG, "增加了一个view");
            addView();
        }

    }

    @Override
    public void initData() {
        //进行网络请求
        if (!TextUtils.isEmpty(id) && !"0".equals(id)) {
            // Runs only for an existing article. The token is added when a user is logged in, so a
            // guest can still request the detail.
            final RequestParams params = new RequestParams("https://api.example/api/Decorationguide/articelDetail");
            params.addParameter("id", id);
            if (UserHelper.getUser() != null)
                params.addParameter("token", UserHelper.getUser().token);
            CL.e(TAG, "获取文章详情:" + id);
            XHttp.get(params, ZhuangXiuZhiNanDetailsResponse.class, new RequestCallBack<ZhuangXiuZhiNanDetailsResponse>() {
                @Override
                public void onSuccess(ZhuangXiuZhiNanDetailsResponse response) {
                    // The response can arrive after the screen has closed, so views are touched
                    // only while it is still alive.
                    if (!isFinishing()) {
                        if (response.status == 1) {
                            ZhuangXiuZhiNanDetailsData data = response.getData();
                            if (data == null)
                                return;

                            //封面
                            selectPath = data.getCover_images();
                            // Clears the placeholder background so the loaded cover image is
                            // visible.
                            picIv.setBackgroundColor(getResources().getColor(R.color.transparent));
                            GlideTools.loadImg(picIv.getContext(), selectPath, picIv);
                            biaotiEt.setText(data.getTitle());
                            // The category name goes into the text and its numeric id into the
                            // hint; commit later reads the hint back as the type. With type 0 the
                            // hint keeps its layout value, and commit then leaves type out.
                            leibieTv.setText(data.getStyle());
                            if (data.getType() != 0)
                                leibieTv.setHint(data.getType() + "");
                            //detail
                            List<Detail> details = data.getDetail();
                            // Each detail entry becomes its own block holding exactly one picture.
                            // The picture keeps its server id so that deleting it can name it to
                            // the server.
                            if (!RuleUtils.isEmptyList(details)) {
                                for (int i = 0; i < details.size(); i++) {
                                    cameraAndTextView = new CameraAndTextView(FaBuWenZhangActivity.this);
                                    // The random tag is the key that getClickCameraAndTextView and
                                    // onActivityResult use to find this block again.
                                    cameraAndTextView.setTag(UUID.randomUUID().toString());//添加tag
                                    ArrayList<PicBean> picBeans = new ArrayList<>();
                                    PicBean picBean = new PicBean();
                                    picBean.filePath = details.get(i).getImgUrl();
                                    picBean.id = details.get(i).getId();
                                    picBeans.add(picBean);
                                    cameraAndTextView.setText("" + details.get(i).getDesc());
                                    cameraAndTextView.replacePicList(picBeans);
                                    cameraAndTextView.setAdapterClick(new CameraAndTextView.adapterClick() {
                                        @Override
                                        public void tagClick(String tagKey) {
                                            intent(tagKey);
                                        }

                                        @Override
                                        public void click(PicBean data, String tag) {
                                            // Only an entry whose filePath is "camera" opens the
                                            // editor; clicks on any other picture do nothing.
                                            if (data.filePath.equals("camera")) {
                                                intent(tag);
                                            }
                                        }

                                        @Override
                                        public void deletePic(final PicBean picBean, final String tag) {
                                            CL.e(TAG, "删除该图片");
                                            showDeleteDialog(picBean, tag);
                                        }
                                    });
                                    // Registered in both the list and the layout, so the list
                                    // order matches the on-screen order.
                                    cameraAndTextViews.add(cameraAndTextView);
                                    linearlayout_bottom.addView(cameraAndTextView);
                                }
                            } else {
                                // A detail with no entries still gets one empty block, so there is
                                // always a place to add pictures.
                                addView();
                            }
                        }
                    }
                }

                @Override
                public void onError(FailedReason failedReason, String errorMsg) {
                    if (!isFinishing()) {
                        // Errors are shown as a toast and leave the form as it is.
                        showMsg("" + errorMsg);
                    }
                }

                @Override
                public void onFinish() {

                }
            }, "https://api.example/api/Decorationguide/articelDetail");
        }
    }

    /**
     * Both presenter callbacks are empty because this screen creates no presenter.
     */
    @Override
    public void onEmpty(Object requestTag) {

    }

    @Override
    public void onError(Object requestTag, String errorMsg) {

    }
    /**
     * Every block currently on screen, in the order added; tag lookups scan this list.
     */
    ArrayList<CameraAndTextView> cameraAndTextViews = new ArrayList<>();

    /**
     * One handler covers all bottom and toolbar actions and dispatches on the view id.
     */
    @OnClick({R.id.leibie_ll, R.id.add_fl, R.id.addpic_tv, R.id.toolbar_right_tv, R.id.yulan_btn, R.id.fabu_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.addpic_tv:
                //进入选择图片页面 显示弹框
                showDialog();
                break;
            case R.id.leibie_ll:
                //显示一级选项卡
                if (dialogView != null) {
                    dialogView.dismiss();
                    dialogView = null;
                }
                showFenLeiDialog();
                break;
            case R.id.add_fl:
                //判断是否已保存 没有提示不能添加文档,有的话才能添加文档
                if (TextUtils.isEmpty(id)) {
                    showMsg("请先保存到草稿箱或者发布");
                    return;
                }
                addView();
                // Scrolls down so the block just appended at the bottom is visible.
                nestedscrollview.fullScroll(View.FOCUS_DOWN);
                break;
            case R.id.toolbar_right_tv:
                commit(2);//草稿箱
                break;
            case R.id.fabu_btn:
                commit(1);//发布
                break;
            case R.id.yulan_btn:
                //判断是否已保存 没有提示不能预览
                if (TextUtils.isEmpty(id)) {
                    showMsg("请先保存到草稿箱或者发布");
                    return;
                }


                break;
        }
    }

    /**
     * Checks the cover, then the title, then the category, then the login, and stops at the first
     * failure with a toast. A nonzero id selects the edit endpoint, anything else the create
     * endpoint. Block texts and pictures are not part of this request.
     */
    private void commit(final int is_draft) {
        if (TextUtils.isEmpty(selectPath)){
            showMsg("请选择封面");
            return;
        }
        final String biaoti = biaotiEt.getText().toString();
        if (TextUtils.isEmpty(biaoti)) {
            showMsg("请输入标题");
            return;
        }
        final String leibie = leibieTv.getText().toString();
        if (TextUtils.isEmpty(leibie)) {
            showMsg("请选择类别");
            return;
        }
        // A guest is sent to login only after the form itself passes validation.
        if (UserHelper.getUser() == null) {
            showMsg(getString(R.string.nologin));
            LoginUtils.login(FaBuWenZhangActivity.this);
            return;
        }
        // The loading indicator opened here is closed in onFinish, whether the request succeeds or
        // fails.
        showLoading();
        final RequestParams params;
        if (!TextUtils.isEmpty(id) && !"0".equals(id)) {
            params = new RequestParams("https://api.example/api/Decorationguide/editDecorationGuide");
            params.addParameter("id", id);
        } else
            params = new RequestParams("https://api.example/api/Decorationguide/releaseDecorationGuide");
        params.addParameter("token", UserHelper.getUser().token);
        params.addParameter("is_draft", is_draft);//1发布、2草稿箱
        params.addParameter("title", biaoti);
        // Once a category is chosen the hint holds its id; while it still shows the prompt text,
        // no type is sent.
        if (!leibieTv.getHint().toString().contains("请选择")) {
            params.addParameter("type", leibieTv.getHint().toString());
        }
        // A remote cover that came from the detail is not sent again; only a local file is read
        // and sent as a Base64 string.
        if (selectPath != null) {
            if (!selectPath.startsWith("http")) {
                params.addParameter("cover_images", StringUtils.encodeBase64File(selectPath));
            }
        }
        XHttp.post(params, FaBuZhengWuFengMianResponse.class, new RequestCallBack<FaBuZhengWuFengMianResponse>() {
            @Override
            public void onSuccess(FaBuZhengWuFengMianResponse response) {
                if (!isFinishing()) {
                    if (response.status == 1 && !isFinishing()) {
                        // After the first create the returned id is kept, so the next commit edits
                        // this article instead of creating another, and the id-gated actions
                        // unlock.
                        if (TextUtils.isEmpty(id) || "0".equals(id))
                            id = response.data.id;
                        showMsg(response.info);
                        // Publishing (1) closes the screen; saving a draft (2) keeps it open for
                        // further work.
                        if (is_draft == 1) {
                            finish();
                        }
                    } else if (response.status == 8) {
                        LoginUtils.loginTimeOut();
                    } else {
                        showMsg(response.info);
                    }
                }
            }

            @Override
            public void onError(FailedReason failedReason, String errorMsg) {
                if (!isFinishing()) {
                    showMsg(errorMsg);
                }
            }

            @Override
            public void onFinish() {
                dismissLoading();
            }
        });
    }

    private void showMsg(String msg) {
        ToastUtil.showMessage(mContext, msg);
    }

    /**
     * Creates an empty block with a fresh UUID tag and the same three callbacks that blocks loaded
     * from the detail get, then appends it to the list and the layout.
     */
    private void addView() {
        cameraAndTextView = new CameraAndTextView(this);
        cameraAndTextView.setTag(UUID.randomUUID().toString());//添加tag
        cameraAndTextView.setAdapterClick(new CameraAndTextView.adapterClick() {
            @Override
            public void tagClick(String tagKey) {
                intent(tagKey);
            }

            @Override
            public void click(PicBean data, String tag) {
                if (data.filePath.equals("camera"))
                    intent(tag);
            }

            @Override
            public void deletePic(PicBean picBean, String tag) {
                CL.e(TAG, "删除该图片");
                showDeleteDialog(picBean, tag);
            }
        });
        cameraAndTextViews.add(cameraAndTextView);
        linearlayout_bottom.addView(cameraAndTextView);
    }

    /**
     * Opens the picture editor for the block tagged tagKey, but only once the article has an id.
     */
    private void intent(String tagKey) {
        //默认为网络图片，如果是本地图片跳转到编辑页面，上传完后再返回这个页面。
        //判断是否已保存 没有提示不能添加文档,有的话才能添加文档
        if (TextUtils.isEmpty(id)) {
            showMsg("请先保存到草稿箱或者发布");
            return;
        }
        //判断点击的是哪个图片区域
        selectCameraAndTextViewTag = tagKey;
        CL.e(TAG, "里面有多少图片?" + getClickCameraAndTextView(tagKey).getPicsForRV().size());
        // The editor opens only when the block has at most one item and the first item's path is
        // not a URL. For example, a fresh block opens it, while a block loaded from the detail
        // with one "http" picture does not.
        if (getClickCameraAndTextView(tagKey).getPicsForRV().size() <= 1 && !getClickCameraAndTextView(tagKey).getPicsForRV().get(0).filePath.startsWith("http")) {
            Bundle bundle = new Bundle();
            bundle.putString("WENZHANGID", id);
            Intent intent = new Intent(mContext, BianJiTuPianActivity.class);
            intent.putExtras(bundle);
            startActivityForResult(intent, REQUEST);
        }
    }

    /**
     * The bottom sheet is built on first use and reused afterwards. Both album and camera only
     * change the cover.
     */
    private void showDialog() {
        if (bottomDialogView == null) {
            View dialogView_camera = View.inflate(this, R.layout.dialog_bottom_camera, null);
            TextView xiangce = dialogView_camera.findViewById(R.id.xiangce_tv);
            TextView takePic = dialogView_camera.findViewById(R.id.takecamera_tv);
            TextView cacel = dialogView_camera.findViewById(R.id.cancel_tv);
            xiangce.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //选择相册
                    EasyPhotos.createAlbum(FaBuWenZhangActivity.this, false, new GlideEngine())
                            .start(REQUEST_CODE_CHOOSE);
                    bottomDialogView.dismiss();
                }
            });
            takePic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //拍照
                    getPicFromCamera();
                    bottomDialogView.dismiss();
                }
            });
            cacel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //取消
                    bottomDialogView.dismiss();
                }
            });
            bottomDialogView = new BottomDialogView(this, dialogView_camera, true, true);
        }
        bottomDialogView.show();
    }

    /**
     * The cover results and the editor result are handled in two separate branches, because one
     * request code can never match both.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            //得到路径 形成列表
            ArrayList<String> resultPaths = data.getStringArrayListExtra("keyOfEasyPhotosResultPaths");
            if (!RuleUtils.isEmptyList(resultPaths)) {
                selectPath = resultPaths.get(0);
                picIv.setBackgroundColor(getResources().getColor(R.color.transparent));
                GlideTools.loadImg(picIv.getContext(), selectPath, picIv);
            }
        } else if (requestCode == REQUEST_CODE_CAMERA && resultCode == RESULT_OK) {
            // tempFile was set by getPicFromCamera before the camera started, and the camera
            // writes its photo to that file.
            selectPath = tempFile.getPath();
            picIv.setBackgroundColor(getResources().getColor(R.color.transparent));
            GlideTools.loadImg(picIv.getContext(), selectPath, picIv);
        }
        if (requestCode == REQUEST && resultCode == RESULT_OK) {
            //图片编辑页面返回了，重新设置该图片view
            List<FaBuTuPianData> list = (List<FaBuTuPianData>) data.getSerializableExtra("DATAS");
            if (!RuleUtils.isEmptyList(list)) {
                // Only the last entry is applied. With three entries, index 2 supplies the
                // description and the images.
                FaBuTuPianData faBuTuPianData = list.get(list.size() - 1);
                CL.e(TAG, "selectCameraAndTextViewTag===" + selectCameraAndTextViewTag);
                for (CameraAndTextView cameraAndTextView :
                        cameraAndTextViews) {
                    CL.e(TAG, "cameraAndTextView.getTag()===" + cameraAndTextView.getTag());
                    // Tags are random UUIDs, so at most one block matches the remembered tag.
                    if (cameraAndTextView.getTag().equals(selectCameraAndTextViewTag)) {
                        // The description is always replaced, but the pictures are replaced only
                        // when the entry carries images; otherwise the block keeps its old ones.
                        cameraAndTextView.setText(faBuTuPianData.desc);
                        List<FaBuTuPianImgBean> faBuTuPianImgBeans = faBuTuPianData.images;
                        if (!RuleUtils.isEmptyList(faBuTuPianImgBeans)) {
                            CL.e(TAG, "返回多少张图片？===" + faBuTuPianImgBeans.size());
                            List<PicBean> picBeans = new ArrayList<>();
                            PicBean picBean;
                            for (FaBuTuPianImgBean faBuTuPianImgBean :
                                    faBuTuPianImgBeans) {
                                picBean = new PicBean();
                                picBean.id = faBuTuPianImgBean.id;
                                picBean.filePath = faBuTuPianImgBean.imgUrl;
                                picBeans.add(picBean);
                            }
                            cameraAndTextView.replacePicList(picBeans);
                        }
                    }
                }
            }
        }
    }

    private String selectCameraAndTextViewTag;//点击的那个

    /**
     * Asks for confirmation; the delete request is made only after the user confirms and is logged
     * in.
     */
    private void showDeleteDialog(final PicBean picBean, final String tag) {
        AlertDialog.Builder bb = new AlertDialog.Builder(this);
        bb.setMessage("您确认要删除该图片吗?");
        bb.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (UserHelper.getUser() == null) {
                    showMsg(getString(R.string.nologin));
                    LoginUtils.login(FaBuWenZhangActivity.this);
                    return;
                }
                deletImg(picBean, tag);
                dialog.dismiss();
            }
        });
        bb.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        bb.show();
    }

    /**
     * Asks the server to delete the picture by its server id. On success the picture is taken out
     * of its block. A block left with no pictures is removed from both the list and the layout, so
     * the two stay in step; for example, deleting the only picture of a block removes the whole
     * block.
     */
    private void deletImg(final PicBean picBean, final String tag) {
        final RequestParams params = new RequestParams("https://api.example/api/Decorationguide/deleteGallery");
        params.addParameter("id", picBean.id);
        if (UserHelper.getUser() != null)
            params.addParameter("token", UserHelper.getUser().token);
        showLoading();
        XHttp.get(params, NoDataBaseResponse.class, new RequestCallBack<NoDataBaseResponse>() {
            @Override
            public void onSuccess(NoDataBaseResponse response) {
                if (!isFinishing()) {
                    if (response.status == 1) {
                        showMsg(response.info);
                        //刷新该图片区域
                        CameraAndTextView cameraAndTextView = getClickCameraAndTextView(tag);
                        CL.e(TAG, "找到的对象===" + cameraAndTextView);
                        if (cameraAndTextView == null)
                            return;
                        // The list from getPicsForRV is changed in place and then passed back
                        // through replacePicList to refresh the view.
                        List<PicBean> picBeans = cameraAndTextView.getPicsForRV();
                        if (picBeans.contains(picBean))
                            picBeans.remove(picBean);
                        if (picBeans.size() == 0) {
                            cameraAndTextViews.remove(cameraAndTextView);
                            linearlayout_bottom.removeView(cameraAndTextView);
                        } else
                            cameraAndTextView.replacePicList(picBeans);
                    } else if (response.status == 8) {
                        LoginUtils.loginTimeOut();
                    } else
                        showMsg(response.info);
                }
            }

            @Override
            public void onError(FailedReason failedReason, String errorMsg) {
                if (!isFinishing())
                    showMsg(errorMsg);
            }

            @Override
            public void onFinish() {
                // The indicator is dismissed only while the screen is alive.
                if (!isFinishing())
                    dismissLoading();
            }
        }, "https://api.example/api/Decorationguide/deleteGallery");

    }

    /**
     * Linear search by tag; returns null when no block on screen carries that tag, for example
     * after the block was removed by a deletion.
     */
    private CameraAndTextView getClickCameraAndTextView(String tag) {

        for (CameraAndTextView cameraAndTextViews :
                cameraAndTextViews) {
            if (cameraAndTextViews.getTag().equals(tag))
                return cameraAndTextViews;
        }
        return null;
    }

    private void getPicFromCamera() {
        // The photo file is named after the current time in milliseconds and placed in the
        // external storage root.
        tempFile = new File(Environment.getExternalStorageDirectory().getPath(),
                System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // From Android N on, a file URI may not be shared with another app, so a FileProvider
        // content URI is passed instead, with write permission so the camera app can store the
        // photo.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            Uri contentUri = FileProvider.getUriForFile(
                    FaBuWenZhangActivity.this,
                    "com.example.spms.camera.fileprovider", tempFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, contentUri);
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
        }
        startActivityForResult(intent, REQUEST_CODE_CAMERA);
    }

    /**
     * Static, so the chosen first-level and second-level items stay marked when the dialogs are
     * reopened, even by a new instance of this screen.
     */
    public static TypeData firstTypeData;
    public static TypeData selectTypeData;//二级里面选中了谁

    OneAdapter yijiStateAdapter, erjiStateAdapter;

    /**
     * Builds the first-level dialog from all OneTypeData rows. If findAll throws, the clear below
     * is skipped and the list keeps whatever entries it held before.
     */
    private void showFenLeiDialog() {
        View view = View.inflate(this, R.layout.dialog_typeselect, null);
        RecyclerView recyclerView = view.findViewById(R.id.recycleview);
        TextView title_tv = view.findViewById(R.id.title_tv);
        title_tv.setText("请选择类别");
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        yijiStateAdapter = new OneAdapter();
        recyclerView.setAdapter(yijiStateAdapter);
        try {
            List<OneTypeData> list_one = DBHelper.db.findAll(OneTypeData.class);
            list.clear();
            if (!RuleUtils.isEmptyList(list_one)) {
                for (OneTypeData oneTypeData :
                        list_one) {
                    TypeData typeData = new TypeData();
                    typeData.setId(oneTypeData.id);
                    typeData.setCheck(false);
                    typeData.setDict_name(oneTypeData.dict_name);
                    list.add(typeData);
                }
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
        // An entry is marked as chosen only when both its id and its name match the stored choice.
        for (TypeData typeData : list) {
            if (firstTypeData != null && firstTypeData.getId() == typeData.getId() && firstTypeData.getDict_name().equals(typeData.getDict_name()))
                typeData.setCheck(true);
            else
                typeData.setCheck(false);
        }
        Button caogaoxiang_btn = view.findViewById(R.id.caogaoxiang_btn);
        Button send_btn = view.findViewById(R.id.send_btn);
        yijiStateAdapter.replaceData(list);
        // A tap makes the tapped item the only checked one and stores it as firstTypeData.
        yijiStateAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CL.e(TAG, "===点击了===");
                //选中的数据
                firstTypeData = yijiStateAdapter.getData().get(position);
                for (TypeData _typeData : yijiStateAdapter.getData()) {
                    if (firstTypeData.getDict_name().equals(_typeData.getDict_name()) && firstTypeData.getId() == _typeData.getId()) {
                        _typeData.setCheck(true);
                        CL.e(TAG, "选中了");
                    } else {
                        _typeData.setCheck(false);
                        CL.e(TAG, "没有选中");
                    }
                }
                yijiStateAdapter.notifyDataSetChanged();
                send_btn.setClickable(true);
            }
        });
        caogaoxiang_btn.setText("取消");
        send_btn.setText("下一步");
        send_btn.setClickable(false);
        caogaoxiang_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogView.dismiss();
            }
        });
        send_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //弹出二级选项卡
                if (erjiDialogView != null)
                    erjiDialogView.dismiss();
                // firstTypeData may come from an earlier opening, since it is static; the second
                // dialog opens only when there is a choice with a name.
                if (firstTypeData == null || TextUtils.isEmpty(firstTypeData.getDict_name())) {
                    showMsg("请选择类别");
                } else {
                    showErJiDialog();
                }
            }
        });
        // The dialog is stored so the second-level confirm button can close it as well.
        dialogView = new DialogView(this, view, true, true);
        dialogView.show();
    }

    public static List<TypeData> list = new ArrayList<>();
    public static List<TypeData> erjiList = new ArrayList<>();

    /**
     * Builds the second-level dialog from the TwoTypeData rows whose fatherName equals the chosen
     * first-level name. erjiList is cleared before the query, so a failing query leaves it empty.
     */
    private void showErJiDialog() {
        View view = View.inflate(this, R.layout.dialog_typeselect, null);
        RecyclerView recyclerView = view.findViewById(R.id.recycleview);
        TextView title_tv = view.findViewById(R.id.title_tv);
        title_tv.setText(firstTypeData.getDict_name());
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        erjiStateAdapter = new OneAdapter();
        recyclerView.setAdapter(erjiStateAdapter);
        erjiList.clear();
        try {
            List<TwoTypeData> list_two = DBHelper.db.selector(TwoTypeData.class).where("fatherName", "=", firstTypeData.getDict_name()).findAll();
            if (!RuleUtils.isEmptyList(list_two)) {
                for (TwoTypeData twoTypeData :
                        list_two) {
                    TypeData typeData = new TypeData();
                    typeData.setDict_name(twoTypeData.dict_name);
                    typeData.setId(twoTypeData.id);
                    erjiList.add(typeData);
                }
            }
        } catch (DbException e) {
            e.printStackTrace();
        }

        // Marks the earlier second-level choice when it also appears under this parent.
        for (TypeData typeData : erjiList) {
            CL.e(TAG, "里面有多少数据" + typeData.getDict_name());
            if (selectTypeData != null && selectTypeData.getId() == typeData.getId() && selectTypeData.getDict_name().equals(typeData.getDict_name())) {
                typeData.setCheck(true);
            } else {
                typeData.setCheck(false);
            }
        }
        Button caogaoxiang_btn = view.findViewById(R.id.caogaoxiang_btn);
        Button send_btn = view.findViewById(R.id.send_btn);
        erjiStateAdapter.replaceData(erjiList);
        erjiStateAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap makes the tapped item the only checked one and stores it as
                // selectTypeData.
                selectTypeData = erjiStateAdapter.getData().get(position);
                for (TypeData _typeData : erjiStateAdapter.getData()) {
                    if (selectTypeData.getDict_name().equals(_typeData.getDict_name()) && selectTypeData.getId() == _typeData.getId()) {
                        _typeData.setCheck(true);
                        CL.e(TAG, "erji选中了");
                    } else {
                        _typeData.setCheck(false);
                        CL.e(TAG, "erji没有选中");
                    }
                }
                erjiStateAdapter.notifyDataSetChanged();
                send_btn.setClickable(true);
            }
        });
        // Going back closes only this dialog and leaves the first-level one open.
        caogaoxiang_btn.setText("上一步");
        send_btn.setText("确定");
        send_btn.setClickable(false);
        caogaoxiang_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                erjiDialogView.dismiss();
            }
        });
        send_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A choice made under another parent is ignored because it is not in the current
                // erjiList; both dialogs still close.
                if (selectTypeData != null && isInErjiList(selectTypeData)) {
                    // The name is shown as the text and the id is stored in the hint, which is
                    // where commit reads the type from.
                    leibieTv.setText(selectTypeData.getDict_name());
                    leibieTv.setHint(selectTypeData.getId() + "");
                }
                CL.e(TAG, "提交吧");
                if (dialogView != null)
                    dialogView.dismiss();
                if (erjiDialogView != null)
                    erjiDialogView.dismiss();
            }
        });
        erjiDialogView = new DialogView(this, view, true, true);
        erjiDialogView.show();
    }

    /**
     * Matches on both id and name, the same rule the dialogs use to mark entries as checked.
     */
    private boolean isInErjiList(TypeData typeData) {
        for (TypeData item : erjiList) {
            if (item.getId() == typeData.getId() && typeData.getDict_name().equals(item.getDict_name())) {
                return true;
            }
        }
        return false;
    }
}
