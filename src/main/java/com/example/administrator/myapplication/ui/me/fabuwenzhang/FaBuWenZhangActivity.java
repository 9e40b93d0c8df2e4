/*
 * Lets a signed-in user build an article from a cover image, a title, a two-level category and a
 * stack of CameraAndTextView blocks, then sends it to the server as a published post or as a
 * draft. The id from the launch extras sets the mode: empty or "0" starts a blank article with one
 * block, and any other value loads the stored article so later saves go to the edit endpoint. The
 * category comes from two chained dialogs fed by local database tables, and the chosen
 * second-level id rides in the hint of leibieTv until commit reads it. Block editing goes to
 * BianJiTuPianActivity and comes back through onActivityResult, routed to the block by the UUID
 * tag kept in selectCameraAndTextViewTag.
 */
package com.example.administrator.myapplication.ui.me.fabuwenzhang;

import android.app.Activity;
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
import com.example.administrator.myapplication.R;
import com.example.administrator.myapplication.base.NoDataBaseResponse;
import com.example.administrator.myapplication.dbservices.DBHelper;
import com.example.administrator.myapplication.dbservices.zhuangxiuleibie.bean.OneTypeData;
import com.example.administrator.myapplication.dbservices.zhuangxiuleibie.bean.TwoTypeData;
import com.example.administrator.myapplication.ui.main.zhuangxiuzhinan.ZhuangXiuZhiNanDetails.bean.Detail;
import com.example.administrator.myapplication.ui.main.zhuangxiuzhinan.ZhuangXiuZhiNanDetails.bean.ZhuangXiuZhiNanDetailsData;
import com.example.administrator.myapplication.ui.main.zhuangxiuzhinan.ZhuangXiuZhiNanDetails.bean.ZhuangXiuZhiNanDetailsResponse;
import com.example.administrator.myapplication.ui.me.fabuzhengwu.bean.FaBuZhengWuFengMianResponse;
import com.example.administrator.myapplication.ui.me.fabuzuopinshipin.adapter.OneAdapter;
import com.example.administrator.myapplication.ui.shipin.bean.TypeData;
import com.example.administrator.myapplication.user.LoginUtils;
import com.example.administrator.myapplication.user.UserHelper;
import com.example.administrator.myapplication.utils.GlideEngine;
import com.example.administrator.myapplication.view.BottomDialogView;
import com.example.administrator.myapplication.view.CameraAndTextView;
import com.example.administrator.myapplication.view.DialogView;
import com.example.administrator.myapplication.view.bean.PicBean;
import com.gyf.immersionbar.ImmersionBar;
import com.huantansheng.easyphotos.EasyPhotos;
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

/**
 * Screen without a presenter: every request goes straight through XHttp, and each callback checks
 * isFinishing before it touches any view.
 */
public class FaBuWenZhangActivity extends BaseActivity {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_right_tv)
    TextView toolbarRightTv;
    @BindView(R.id.biaoti_et)
    EditText biaotiEt;
    @BindView(R.id.addpic_tv)
    TextView addpicTv;
    @BindView(R.id.picIv)
    ImageView picIv;
    @BindView(R.id.linearlayout_bottom)
    LinearLayout linearlayout_bottom;
    @BindView(R.id.nestedscrollview)
    NestedScrollView nestedscrollview;
    @BindView(R.id.add_fl)
    FrameLayout addFl;
    @BindView(R.id.leibie_ll)
    LinearLayout leibieLl;
    @BindView(R.id.leibie_tv)
    TextView leibieTv;
    @BindView(R.id.yulan_btn)
    Button yulanBtn;
    @BindView(R.id.fabu_btn)
    Button fabuBtn;

    private String TAG = FaBuWenZhangActivity.class.getSimpleName();
    //存放自己添加的view
    ArrayList<CameraAndTextView> cameraAndTextViews = new ArrayList<>();

    DialogView dialogView;
    OneAdapter yijiStateAdapter;
    DialogView erjiDialogView;
    /**
     * Static, so the first-level choice lasts across dialog openings and across instances of this
     * screen in the same process. It restores the check mark and is the key for the second-level
     * query.
     */
    public static TypeData firstTypeData;
    /**
     * Static second-level choice. It can still hold an item from an earlier first-level category,
     * which is why the confirm button checks it against erjiList before using it.
     */
    public static TypeData selectTypeData;
    OneAdapter erjiStateAdapter;
    BottomDialogView bottomDialogView;
    CameraAndTextView cameraAndTextView;
    /**
     * UUID tag of the block whose editor was opened last. onActivityResult uses it to send the
     * returned text and images back to that block.
     */
    private String selectCameraAndTextViewTag;
    /**
     * Article id as a string: null when no extras were passed, "0" when the extras had no ID,
     * otherwise the server id. For a new article it is replaced by the response id after the first
     * successful commit.
     */
    private String id;
    /**
     * Static backing lists for the two category dialogs. Each dialog clears and refills its list
     * from the database every time it opens.
     */
    public static List<TypeData> list = new ArrayList<>();
    public static List<TypeData> erjiList = new ArrayList<>();

    /**
     * 状态栏设置方法
     */
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Pads the view with id top_ll for the status bar and uses a white navigation bar with
        // dark icons. keyboardEnable lets the layout adjust when the soft keyboard opens.
        ImmersionBar.with(this)
                .titleBar(R.id.top_ll)
                .navigationBarColorInt(Color.WHITE)

                .statusBarDarkFont(true, 0.2f) //状态栏字体是深色，不写默认为亮色
                .navigationBarDarkIcon(true, 0.2f) //导航栏图标为深色

                .keyboardEnable(true)
                .init();
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.ac_fabuwenzhang;
    }


    @Override
    public void initVariable() {
        // getInt falls back to 0, so a bundle without "ID" gives the string "0". Most of the
        // screen treats that the same as an empty id.
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            id = bundle.getInt("ID", 0) + "";
        }
    }

    @Override
    public void initView() {
        setSupportActionBar(toolbar);
        // The layout's own toolbar replaces the base class top bar, so that bar is hidden.
        mTopBar.setVisibility(View.GONE);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        //不同跳转过来,不同处理逻辑
        if (TextUtils.isEmpty(id) || "0".equals(id)) {
            CL.e(TAG, "增加了一个view");
            //默认先添加一个view
            addView();
        }


    }

    @Override
    public void initData() {
        if (TextUtils.isEmpty(id) || "0".equals(id)) {

        } else {
            //根据id去获取集合
            RequestParams movieRequestParams = new RequestParams("https://decor.example/api/Decorationguide/articelDetail");
            movieRequestParams.addParameter("id", id);
            // The token is optional here, so the detail is fetched even when nobody is signed in.
            if (UserHelper.getUser() != null) {
                movieRequestParams.addParameter("token", UserHelper.getUser().token);
            }
            CL.e(TAG, "获取文章详情:" + id);
            XHttp.get(movieRequestParams, ZhuangXiuZhiNanDetailsResponse.class, new RequestCallBack<ZhuangXiuZhiNanDetailsResponse>() {
                @Override
                public void onSuccess(final ZhuangXiuZhiNanDetailsResponse response) {
                    // Returns early once the activity is finishing, so no view is touched after
                    // the user has left.
                    if (isFinishing()) {
                        return;
                    }
                    if (response.status == 1) {
                        final ZhuangXiuZhiNanDetailsData data = response.getData();
                        if (data == null) {
                            return;
                        }
                        //封面
                        selectPath = data.getCover_images();
                        picIv.setBackgroundColor(getResources().getColor(R.color.transparent));
                        GlideTools.loadImg(picIv.getContext(), selectPath, picIv);
                        //标题
                        biaotiEt.setText(data.getTitle() + "");
                        //类别
                        leibieTv.setText(data.getStyle() + "");
                        // A zero type leaves the hint as it was, so commit sends no type.
                        // Otherwise the hint stores the type id: a type of 7 becomes "7", which
                        // commit later sends as the type parameter.
                        if (data.getType() != 0)
                            leibieTv.setHint(data.getType() + "");

                        List<Detail> detailList = data.getDetail();
                        // An article with no detail rows still gets one empty block to edit.
                        if (RuleUtils.isEmptyList(detailList)) {
                            addView();
                            return;
                        }

                        // Each detail row becomes its own block holding exactly one picture. The
                        // block carries the server image id that deletImg needs later.
                        for (int i = 0; i < detailList.size(); i++) {
                            //记得加上唯一的TAG 就是那个灰色的 隐藏的 ，以后删除对视图就 需要这个TAG 来删除

                            cameraAndTextView = new CameraAndTextView(FaBuWenZhangActivity.this);
                            cameraAndTextView.setTag(UUID.randomUUID().toString());

                            ArrayList<PicBean> picBeanList = new ArrayList<>();
                            PicBean picBean = new PicBean();
                            picBean.filePath = detailList.get(i).getImgUrl();
                            picBean.id = detailList.get(i).getId();
                            picBeanList.add(picBean);

                            cameraAndTextView.setText(detailList.get(i).getDesc() + "");
                            cameraAndTextView.replacePicList(picBeanList);


                            cameraAndTextView.setAdapterClick(new CameraAndTextView.adapterClick() {
                                @Override
                                public void tagClick(String tag) {
                                    intent(tag);
                                }

                                @Override
                                public void click(PicBean picBean, String tag) {
                                    if (picBean.filePath.equals("camera")) {
                                        intent(tag);
                                    }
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


                    }
                }

                @Override
                public void onError(FailedReason errorCode, String errorMsg) {
                    if (!isFinishing()) {
                        showMsg(errorMsg + "");
                    }
                }

                @Override
                public void onFinish() {

                }
            }, "https://decor.example/api/Decorationguide/articelDetail");
        }
    }


    @OnClick({R.id.add_fl, R.id.addpic_tv, R.id.leibie_ll, R.id.yulan_btn, R.id.fabu_btn, R.id.toolbar_right_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_fl:
                // Only an empty id is stopped here. The "0" id of a new article launched with
                // extras passes, and a block is added.
                if (TextUtils.isEmpty(id)) {
                    showMsg("请先保存到草稿箱或者发布");
                    return;
                }
                addView();
                // Scrolls to the bottom so the new block is visible.
                nestedscrollview.fullScroll(View.FOCUS_DOWN);
                break;
            case R.id.addpic_tv:
                showDialog();
                break;
            case R.id.leibie_ll:
                // Dismisses and drops any earlier first-level dialog, because showFenLeiDialog
                // always builds a new one.
                if (dialogView != null) {
                    dialogView.dismiss();
                    dialogView = null;
                }
                showFenLeiDialog();
                break;
            case R.id.yulan_btn:
                if (TextUtils.isEmpty(id)) {
                    showMsg("请先保存到草稿箱或者发布");
                    return;
                }
                break;
            case R.id.fabu_btn:
                // Flag 1 publishes and closes the screen on success. Flag 2 saves a draft and
                // keeps the screen open for more editing.
                commit(1);
                break;
            case R.id.toolbar_right_tv:
                commit(2);
                break;
        }
    }


    /**
     * Checks the cover path, the title and the category label in that order, shows the first
     * failing message and stops. A missing user is sent to the login flow instead. The endpoint
     * depends on whether an article id exists, and the loading indicator shown here is hidden in
     * onFinish whatever the outcome.
     */
    private void commit(int flag) {
        if (TextUtils.isEmpty(selectPath)) {
            showMsg("请选择封面");
            return;
        }
        String biaoti = biaotiEt.getText().toString();
        if (TextUtils.isEmpty(biaoti)) {
            showMsg("请输入标题");
            return;
        }
        //类别
        if (TextUtils.isEmpty(leibieTv.getText().toString())) {
            showMsg("请选择类别");
            return;
        }
        if (UserHelper.getUser() == null) {
            showMsg(getString(R.string.nologin));
            LoginUtils.login(this);
            return;
        }
        showLoading();

        RequestParams movieRequestParams = null;

        if (!TextUtils.isEmpty(id) && !"0".equals(id)) {
            movieRequestParams = new RequestParams("https://decor.example/api/Decorationguide/editDecorationGuide");
            movieRequestParams.addParameter("id", id);
        } else {
            movieRequestParams = new RequestParams("https://decor.example/api/Decorationguide/releaseDecorationGuide");

        }
        //必须有
        movieRequestParams.addParameter("token", UserHelper.getUser().token);
        //发布：1  草稿：2
        movieRequestParams.addParameter("is_draft", flag);
        //文章标题
        movieRequestParams.addParameter("title", biaoti);
        //文章类别
        if (!leibieTv.getHint().toString().contains("请选择")) {
            movieRequestParams.addParameter("type", leibieTv.getHint().toString());
        }
        //封面图片
        if (selectPath != null && !selectPath.startsWith("http")) {
            movieRequestParams.addParameter("cover_images", StringUtils.encodeBase64File(selectPath));
        }
        XHttp.post(movieRequestParams, FaBuZhengWuFengMianResponse.class, new RequestCallBack<FaBuZhengWuFengMianResponse>() {
            @Override
            public void onSuccess(FaBuZhengWuFengMianResponse response) {
                if (isFinishing()) {
                    return;
                }
                if (response.status == 1) {
                    if (isFinishing()) {
                        return;
                    }
                    // For a new article the returned id is kept. A second commit from the same
                    // screen then goes to the edit endpoint with that id instead of creating
                    // another article.
                    if (TextUtils.isEmpty(id) || "0".equals(id)) {
                        id = response.data.id;
                    }
                    showMsg(response.info);
                    if (flag == 1) {
                        finish();
                    }
                } else if (response.status == 8) {
                    LoginUtils.loginTimeOut();
                } else {
                    showMsg(response.info);
                }

            }

            @Override
            public void onError(FailedReason errorCode, String errorMsg) {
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

    private void showMsg(String errorMsg) {
        ToastUtil.showMessage(mContext, errorMsg);
    }


    //增加了一个view
    private void addView() {
        //默认显示多加一个view
        cameraAndTextView = new CameraAndTextView(this);
        //记得加上唯一的TAG 就是那个灰色的 隐藏的 ，以后删除对视图就 需要这个TAG 来删除
        cameraAndTextView.setTag(UUID.randomUUID().toString());
        cameraAndTextView.setAdapterClick(new CameraAndTextView.adapterClick() {
            @Override
            public void tagClick(String tag) {
                intent(tag);
            }

            @Override
            public void click(PicBean picBean, String tag) {
                // A plain tap opens the editor only for the entry whose path is "camera"; other
                // pictures ignore it.
                if (picBean.filePath.equals("camera")) {
                    intent(tag);
                }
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
     * 用户点击跳转
     *
     * @param tag 被点击视图的TAG
     */
    private void intent(String tag) {
        // Refuses to open the editor until the article has an id, because the editor receives that
        // id as WENZHANGID.
        if (TextUtils.isEmpty(id)) {
            showMsg("请先保存到草稿箱或者发布");
            return;
        }
        //记住你在那里点击的
        selectCameraAndTextViewTag = tag;

        CL.e(TAG, "里面有多少图片?" + getClickCameraAndTextView(tag).getPicsForRV().size());
        //只有一张且不是网络图片时才跳转编辑
        if (getClickCameraAndTextView(tag).getPicsForRV().size() <= 1
                && !getClickCameraAndTextView(tag).getPicsForRV().get(0).filePath.startsWith("http")) {
            Bundle bundle = new Bundle();
            bundle.putString("WENZHANGID", id);

            Intent intent = new Intent(mContext, BianJiTuPianActivity.class);
            intent.putExtras(bundle);
            // The result comes back with request code REQUEST (0x101, which is 257) and is handled
            // at the end of onActivityResult.
            startActivityForResult(intent, REQUEST);
        }
    }


    /**
     * 封面图片路径
     */
    private String selectPath;

    /**
     * Inflates and wires the bottom sheet only on first use, then reuses it. Both options close
     * the sheet after starting their activity, and their results arrive with REQUEST_CODE_CHOOSE
     * or REQUEST_CODE_CAMERA.
     */
    private void showDialog() {
        if (bottomDialogView == null) {
            View view = View.inflate(this, R.layout.dialog_bottom_camera, null);
            TextView xiangce_tv = view.findViewById(R.id.xiangce_tv);
            TextView takecamera_tv = view.findViewById(R.id.takecamera_tv);
            TextView cancel_tv = view.findViewById(R.id.cancel_tv);
            xiangce_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Starts the EasyPhotos album. The chosen paths come back in onActivityResult
                    // under keyOfEasyPhotosResultPaths.
                    EasyPhotos.createAlbum(FaBuWenZhangActivity.this, false, new GlideEngine())
                            .start(REQUEST_CODE_CHOOSE);
                    bottomDialogView.dismiss();
                }
            });
            takecamera_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getPicFromCamera();
                    bottomDialogView.dismiss();
                }
            });
            cancel_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    bottomDialogView.dismiss();
                }
            });
            bottomDialogView = new BottomDialogView(this, view, true, true);
        }
        bottomDialogView.show();

    }


    /**
     * These request codes tell the three results apart: album cover 137, camera cover 144 and the
     * block editor 0x101.
     */
    public static int REQUEST_CODE_CHOOSE = 137;
    public static int REQUEST_CODE_CAMERA = 144;
    public static final int REQUEST = 0x101;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        //封面
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == Activity.RESULT_OK) {
            List<String> resultPaths = data.getStringArrayListExtra("keyOfEasyPhotosResultPaths");
            if (!RuleUtils.isEmptyList(resultPaths)) {
                // Only the first selected path is used as the cover.
                selectPath = resultPaths.get(0);
                picIv.setBackgroundColor(getResources().getColor(R.color.transparent));
                GlideTools.loadImg(picIv.getContext(), selectPath, picIv);
            }
        } else if (requestCode == REQUEST_CODE_CAMERA && resultCode == Activity.RESULT_OK) {
            // tempFile is the file getPicFromCamera gave to the camera, so this branch needs that
            // method to have run first in this instance.
            selectPath = tempFile.getPath();
            picIv.setBackgroundColor(getResources().getColor(R.color.transparent));
            GlideTools.loadImg(picIv.getContext(), selectPath, picIv);
        }


        // -1 is the value of Activity.RESULT_OK.
        if (requestCode == REQUEST && resultCode == -1) {
            //编辑图片页面返回的数据
            List<FaBuTuPianData> faBuTuPianDataList = (List<FaBuTuPianData>) data.getSerializableExtra("DATAS");
            if (RuleUtils.isEmptyList(faBuTuPianDataList)) {
                return;
            }
            // Only the last entry of the returned list is used. With three entries, index 2
            // supplies the text and the pictures.
            FaBuTuPianData faBuTuPianData = faBuTuPianDataList.get(faBuTuPianDataList.size() - 1);

            CL.e(TAG, "selectCameraAndTextViewTag===" + selectCameraAndTextViewTag);

            for (CameraAndTextView cameraAndTextView : cameraAndTextViews) {
                CL.e(TAG, "cameraAndTextView.getTag()===" + cameraAndTextView.getTag());
                // The returned data goes to the block whose tag matches the one saved in intent().
                // The text is always replaced, but the pictures are replaced as a whole only when
                // the editor returned at least one image.
                if (cameraAndTextView.getTag().equals(selectCameraAndTextViewTag)) {
                    //文字 文章
                    cameraAndTextView.setText(faBuTuPianData.desc);

                    List<FaBuTuPianImgBean> picList = faBuTuPianData.images;
                    if (!RuleUtils.isEmptyList(picList)) {

                        CL.e(TAG, "返回多少张图片？===" + picList.size());
                        List<PicBean> picBeans = new ArrayList<>();
                        for (FaBuTuPianImgBean faBuTuPianImgBean : picList) {
                            PicBean picBean = new PicBean();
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


    /**
     * Asks for confirmation before the server-side delete. A missing user is sent to the login
     * flow instead of deleting.
     */
    private void showDeleteDialog(final PicBean picBean, final String tag) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("您确认要删除该图片吗?");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                if (UserHelper.getUser() == null) {
                    showMsg(getString(R.string.nologin));
                    LoginUtils.login(FaBuWenZhangActivity.this);
                    return;
                }
                deletImg(picBean, tag);
                dialogInterface.dismiss();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        builder.show();
    }


    /**
     * Deletes the image by its server id and changes the block only after the server reports
     * status 1. The block is found again by tag. If its last picture is removed, the whole block
     * leaves both the tracking list and the layout; otherwise it is redrawn with the pictures that
     * remain.
     */
    private void deletImg(final PicBean picBean, final String tag) {
        RequestParams movieRequestParams = new RequestParams("https://decor.example/api/Decorationguide/deleteGallery");

        movieRequestParams.addParameter("id", picBean.id);
        movieRequestParams.addParameter("token", UserHelper.getUser().token);
        showLoading();
        XHttp.get(movieRequestParams, NoDataBaseResponse.class, new RequestCallBack<NoDataBaseResponse>() {
            @Override
            public void onSuccess(NoDataBaseResponse response) {
                if (isFinishing()) {
                    return;
                }
                if (response.status == 1) {
                    showMsg(response.info);

                    CameraAndTextView cameraAndTextView = getClickCameraAndTextView(tag);

                    CL.e(TAG, "找到的对象===" + cameraAndTextView);

                    // The block may already be gone, for example removed by an earlier delete, so
                    // a tag with no match ends here.
                    if (cameraAndTextView == null) {
                        return;
                    }
                    List<PicBean> picList = cameraAndTextView.getPicsForRV();
                    if (picList.contains(picBean)) {
                        picList.remove(picBean);
                    }
                    if (picList.size() == 0) {
                        cameraAndTextViews.remove(cameraAndTextView);
                        linearlayout_bottom.removeView(cameraAndTextView);
                    } else {
                        cameraAndTextView.replacePicList(picList);
                    }
                } else if (response.status == 8) {
                    LoginUtils.loginTimeOut();
                } else {
                    showMsg(response.info);
                }
            }

            @Override
            public void onError(FailedReason errorCode, String errorMsg) {
                if (!isFinishing()) {
                    showMsg(errorMsg);
                }
            }

            @Override
            public void onFinish() {
                // Hides the loading indicator only while the activity is still running.
                if (!isFinishing()) {
                    dismissLoading();
                }
            }

        }, "https://decor.example/api/Decorationguide/deleteGallery");
    }

    /**
     * Linear search by UUID tag over the tracked blocks; returns null when no block has the tag.
     */
    private CameraAndTextView getClickCameraAndTextView(String tag) {

        for (CameraAndTextView cameraAndTextView : cameraAndTextViews) {
            if (cameraAndTextView.getTag().equals(tag)) {
                return cameraAndTextView;
            }
        }
        return null;
    }


    /**
     * 拍照
     */
    private void getPicFromCamera() {
        // The photo is written as a JPEG named after the current time in milliseconds, in the root
        // of external storage. onActivityResult reads the same File back.
        tempFile = new File(Environment.getExternalStorageDirectory()
                .getPath(), System.currentTimeMillis() + ".jpg");
        // 启动系统相机
        Intent cameraIntent = new Intent(
                MediaStore.ACTION_IMAGE_CAPTURE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            cameraIntent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

            Uri uriForFile = FileProvider.getUriForFile(this, "com.example.spms.camera.fileprovider", tempFile);

            cameraIntent.putExtra(
                    MediaStore.EXTRA_OUTPUT,
                    uriForFile);

        } else {
            cameraIntent.putExtra(
                    MediaStore.EXTRA_OUTPUT,
                    Uri.fromFile(tempFile));
        }
        startActivityForResult(cameraIntent, REQUEST_CODE_CAMERA);
    }


    /**
     * First-level category dialog. It reloads the OneTypeData rows into the static list and
     * restores the check mark from firstTypeData by matching both id and name. "下一步" opens the
     * second-level dialog.
     */
    private void showFenLeiDialog() {
        View view = View.inflate(this, R.layout.dialog_typeselect, null);
        RecyclerView recycleview = view.findViewById(R.id.recycleview);
        TextView title_tv = view.findViewById(R.id.title_tv);
        title_tv.setText("请选择类别");
        recycleview.setLayoutManager(new LinearLayoutManager(recycleview.getContext()));
        yijiStateAdapter = new OneAdapter();
        recycleview.setAdapter(yijiStateAdapter);

        // The labelled block lets an empty table skip the conversion loop with break in, leaving
        // the list cleared. If findAll throws, the clear is skipped and the earlier list contents
        // are shown.
        in:
        {
            try {
                List<OneTypeData> datas1 = DBHelper.db.findAll(OneTypeData.class);
                list.clear();
                if (RuleUtils.isEmptyList(datas1)) {
                    break in;
                }
                TypeData typeData1;
                for (OneTypeData data : datas1) {
                    typeData1 = new TypeData();
                    typeData1.setId(data.id);
                    typeData1.setCheck(false);
                    typeData1.setDict_name(data.dict_name);
                    list.add(typeData1);
                }
            } catch (DbException e) {
                e.printStackTrace();
            }
        }

        //有选中的 才更改
        for (TypeData typeData : list) {
            if (firstTypeData != null && firstTypeData.getId() == typeData.getId() && firstTypeData.getDict_name().equals(typeData.getDict_name())) {
                typeData.setCheck(true);
            } else {
                typeData.setCheck(false);
            }
        }


        final Button caogaoxiang_btn = view.findViewById(R.id.caogaoxiang_btn);
        final Button send_btn = view.findViewById(R.id.send_btn);
        yijiStateAdapter.replaceData(list);
        yijiStateAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CL.e(TAG, "===点击了===");
                // The tapped row becomes firstTypeData, and only rows matching it by name and id
                // stay checked.
                firstTypeData = yijiStateAdapter.getData().get(position);
                for (TypeData typeData1 : yijiStateAdapter.getData()) {
                    if (firstTypeData.getDict_name().equals(typeData1.getDict_name()) && firstTypeData.getId() == typeData1.getId()) {
                        typeData1.setCheck(true);
                        CL.e(TAG, "选中了");
                    } else {
                        typeData1.setCheck(false);
                        CL.e(TAG, "没有选中");
                    }

                }

                //刷新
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

                if (erjiDialogView != null) {
                    erjiDialogView.dismiss();
                }
                // firstTypeData is static and may hold a choice from an earlier opening. Only a
                // missing choice, or one without a name, is rejected.
                if (firstTypeData == null || TextUtils.isEmpty(firstTypeData.getDict_name())) {
                    showMsg("请选择类别");
                    return;
                }
                showErJiDialog();
            }
        });
        dialogView = new DialogView(this, view, true, true);
        dialogView.show();
    }


    /**
     * Second-level dialog, filled from the TwoTypeData rows whose fatherName equals the chosen
     * first-level name. firstTypeData must be set before the call, because its name is both the
     * title and the query key; the send button in the first dialog checks this.
     */
    private void showErJiDialog() {
        View view = View.inflate(this, R.layout.dialog_typeselect, null);
        RecyclerView recycleview = view.findViewById(R.id.recycleview);
        TextView title_tv = view.findViewById(R.id.title_tv);
        title_tv.setText(firstTypeData.getDict_name());

        recycleview.setLayoutManager(new LinearLayoutManager(recycleview.getContext()));
        erjiStateAdapter = new OneAdapter();
        recycleview.setAdapter(erjiStateAdapter);
        erjiList.clear();

        //需要查询表格
        in:
        {
            try {
                List<TwoTypeData> list1 = DBHelper.db.selector(TwoTypeData.class).where("fatherName", "=", firstTypeData.getDict_name()).findAll();
                if (RuleUtils.isEmptyList(list1)) {
                    break in;
                }
                TypeData typeData;

                for (TwoTypeData erjiSQ : list1) {
                    typeData = new TypeData();
                    typeData.setDict_name(erjiSQ.dict_name);
                    typeData.setId(erjiSQ.id);
                    erjiList.add(typeData);
                }


            } catch (DbException e) {
                e.printStackTrace();
            }
        }


        // An earlier choice is checked again only if it belongs to this parent's list.
        for (TypeData typeData : erjiList) {
            CL.e(TAG, "里面有多少数据" + typeData.getDict_name());
            //有选中的 才更改
            if (selectTypeData != null && selectTypeData.getId() == typeData.getId() && selectTypeData.getDict_name().equals(typeData.getDict_name())) {
                typeData.setCheck(true);
            } else {
                typeData.setCheck(false);
            }
        }


        final Button caogaoxiang_btn = view.findViewById(R.id.caogaoxiang_btn);
        final Button send_btn = view.findViewById(R.id.send_btn);
        erjiStateAdapter.replaceData(erjiList);
        erjiStateAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                selectTypeData = erjiStateAdapter.getData().get(position);
                for (TypeData typeData1 : erjiStateAdapter.getData()) {
                    if (selectTypeData.getDict_name().equals(typeData1.getDict_name()) && selectTypeData.getId() == typeData1.getId()) {
                        typeData1.setCheck(true);
                        CL.e(TAG, "erji选中了");
                    } else {
                        typeData1.setCheck(false);
                        CL.e(TAG, "erji没有选中");
                    }
                }
                //刷新
                erjiStateAdapter.notifyDataSetChanged();
                send_btn.setClickable(true);
            }
        });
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
                // Only a choice from the list now shown is used: the name goes to the label text
                // and the id into the hint, so id 12 becomes hint "12", which commit sends as
                // type. Both dialogs close either way.
                if (selectTypeData != null && isInErjiList(selectTypeData)) {
                    leibieTv.setText(selectTypeData.getDict_name());
                    leibieTv.setHint(selectTypeData.getId() + "");
                }
                CL.e(TAG, "提交吧");
                if (dialogView != null) {
                    dialogView.dismiss();
                }
                if (erjiDialogView != null) {
                    erjiDialogView.dismiss();
                }
            }
        });
        erjiDialogView = new DialogView(this, view, true, true);
        erjiDialogView.show();
    }

    /**
     * Checks membership by both id and name, the same rule used to set the check marks.
     */
    private boolean isInErjiList(TypeData typeData) {
        for (TypeData item : erjiList) {
            if (item.getId() == typeData.getId() && typeData.getDict_name().equals(item.getDict_name())) {
                return true;
            }
        }
        return false;
    }


    @Override
    public void onEmpty(Object tag) {

    }

    @Override
    public void onError(Object tag, String message) {

    }
}
