/*
 * Collects a review and posts it. The review has a proof screenshot (selectPath), photos in list,
 * three typed scores, the text of et_content and up to three impression tags. The "from" extra
 * picks one of three flows, "2", "4" or "3". initVariable relabels the views for that flow.
 * initData loads its tag list, and refreshDragFlowLayout, refreshDragFlowLayout01 or
 * refreshDragFlowLayout02 binds that list to drag_flowlayout. Taps on tags update the loaded
 * beans, maxNum and seleList together. Photos come from showPicDialog and return through
 * onActivityResult. The submit button validates the form, then calls upComment, upComment01 or
 * upComment02, which base64-encode the images, post them, and on status 1 post a CommentEvent and
 * finish.
 */
package com.talrovel.beautyhouse.ui.main.shejishi;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.heaven7.android.dragflowlayout.DragAdapter;
import com.heaven7.android.dragflowlayout.DragFlowLayout;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.base.NoDataBaseResponse;
import com.talrovel.beautyhouse.decoration.SpaceItemDecoration4;
import com.talrovel.beautyhouse.ui.designer.designerdetails.bean.CommentEvent;
import com.talrovel.beautyhouse.ui.main.shejishi.adapter.ImpressionAdapter;
import com.talrovel.beautyhouse.ui.main.shejishi.bean.CommentStage;
import com.talrovel.beautyhouse.ui.main.shejishi.bean.ImpressionBean;
import com.talrovel.beautyhouse.ui.main.shejishi.bean.ImpressionBean01;
import com.talrovel.beautyhouse.ui.main.shejishi.bean.ImpressionBean02;
import com.talrovel.beautyhouse.ui.main.shejishi.bean.ImpressionNameBean;
import com.talrovel.beautyhouse.ui.me.fabuzhuangxiuhuati.adapter.PicShowAdapter;
import com.talrovel.beautyhouse.ui.me.fabuzhuangxiuhuati.bean.PicBean;
import com.talrovel.beautyhouse.user.UserHelper;
import com.talrovel.beautyhouse.utils.LauncherUtils;
import com.talrovel.beautyhouse.view.BottomDialogView;
import com.talrovel.beautyhouse.view.DialogView;
import com.privarex.library.base.http.FailedReason;
import com.privarex.library.base.http.RequestCallBack;
import com.privarex.library.base.http.XHttp;
import com.privarex.library.base.mvp.BaseActivity;
import com.privarex.library.base.mvp.BasePresenter;
import com.privarex.library.base.utils.FileUtils;
import com.privarex.library.base.utils.GlideTools;
import com.privarex.library.base.utils.RuleUtils;
import com.privarex.library.base.utils.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.xutils.http.RequestParams;

/**
 * Form state lives in instance fields that the dialogs, the tag callbacks and onActivityResult all
 * read and write: selectPath, list, originalPaths, seleList, maxNum and picType. Any new path that
 * changes one of them must keep the others in step.
 */
public class DesignerCommentActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_see_demo)
    TextView tv_see_demo;
    @BindView(R.id.iv_ht)
    ImageView iv_ht;
    @BindView(R.id.tv_ht_sm)
    TextView tv_ht_sm;
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.tv_content_num)
    TextView tv_content_num;

    /**
     * Shows list in a four-column grid. The last cell is always the "camera" placeholder that
     * opens the photo picker.
     */
    @BindView(R.id.rv_content_image)
    RecyclerView rv_content_image;

    @BindView(R.id.tv_pf_01)
    TextView tv_pf_01;
    @BindView(R.id.tv_pf_02)
    TextView tv_pf_02;
    @BindView(R.id.tv_pf_03)
    TextView tv_pf_03;

    /**
     * The three score inputs are sent as their trimmed text. Submission checks only that each one
     * is non-empty, not its range or format.
     */
    @BindView(R.id.et_pf_01)
    EditText et_pf_01;
    @BindView(R.id.et_pf_02)
    EditText et_pf_02;
    @BindView(R.id.et_pf_03)
    EditText et_pf_03;

    @BindView(R.id.tv_yx)
    TextView tv_yx;
    /**
     * Shows the impression tags. Each refresh installs a new DragAdapter for the current bean
     * type, so the adapter type changes when the stage or flow changes.
     */
    @BindView(R.id.drag_flowlayout)
    DragFlowLayout drag_flowlayout;

    @BindView(R.id.but_up)
    Button but_up;

    @BindView(R.id.tv_top)
    TextView tv_top;

    /**
     * Stage picker row. Only the "2" flow shows it. Its tv_pljd text ("设计阶段" or "施工阶段") decides
     * the score labels, the demo image, the tag list and the "type" parameter.
     */
    @BindView(R.id.ll_pljd)
    LinearLayout ll_pljd;
    @BindView(R.id.tv_pljd)
    TextView tv_pljd;
    @BindView(R.id.v_line)
    View v_line;

    /**
     * Sent as the "uid" parameter by all three upload methods. It is 0 when the intent carries no
     * "ID" extra.
     */
    private int ID;//设计师uid、施工方id、商家id
    /**
     * The two stages offered by showStage. The first one starts marked as clicked, which matches
     * getData showing the design tag list ("0") first.
     */
    private List<CommentStage> commentStageList = new ArrayList<>();
    private StageAdapter stageAdapter;
    private ImpressionAdapter impressionAdapter;
    /**
     * Stays null until getData succeeds. The demo, stage-picker and tag handlers for the "2" flow
     * all read it.
     */
    private ImpressionBean impressionBean;
    private ImpressionBean01 impressionBean01;
    private ImpressionBean02 impressionBean02;

    PicShowAdapter picShowAdapter;
    /**
     * Photo list shown by picShowAdapter. New photos are inserted at the front, so the "camera"
     * placeholder stays last and the real photo count is size() - 1. For example, two photos give
     * size 3.
     */
    List<PicBean> list = new ArrayList<>();
    /**
     * Maps each stored filePath (possibly a compressed copy) to the path the picker reported. This
     * lets isContinu recognise a photo the user picks again even though its compressed path
     * differs.
     */
    private Map<String, String> originalPaths = new HashMap<>();

    /**
     * Number of tags currently selected. Tap handling keeps it between 0 and 3, and each refresh
     * of the "2" flow resets it to 0.
     */
    private int maxNum = 0;
    /**
     * Every branch in this activity compares this code with "2", "4" or "3". Any other value loads
     * nothing, keeps the default labels and makes the submit button call no upload.
     */
    private String from = "";// 2 设计师 4材料商  3 施工方

    /**
     * No presenter is used; every request is made directly through XHttp in this class.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .titleBar(R.id.top_ll)
                .navigationBarColorInt(Color.WHITE)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarDarkIcon(true, 0.2f) //导航栏图标是深色
                .init();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.ac_sjs_detail_pl;
    }

    /**
     * Reads the intent extras and relabels the form. "2" changes only tv_top and shows the stage
     * picker, leaving the layout's default score labels. "4" and "3" replace the caption, hint,
     * score labels and tag title. The load methods later overwrite tv_ht_sm and the hint with text
     * from the server.
     */
    @Override
    public void initVariable() {
        from = getIntent().getStringExtra("from");
        ID = getIntent().getIntExtra("ID", 0);

        if (from.equals("2")) {
            tv_top.setText("合同截图");
            ll_pljd.setVisibility(View.VISIBLE);
            v_line.setVisibility(View.VISIBLE);
        } else if (from.equals("4")) {
            tv_top.setText("销售单截图");
            tv_ht_sm.setText("请参考示例图中的销售单照片，如果不符合要求，评价可能被删除");
            et_content.setHint("这次您给装友们分享一些材料中的一下经验吧!可以说材料商装修提供了哪些帮助，或者你们之间发生了什么有趣的故事啊！");
            tv_pf_01.setText("材料质量");
            tv_pf_02.setText("材料价格");
            tv_pf_03.setText("送货时间");
            tv_yx.setText("该材料商给您的印象（请选择3个）");
        } else if (from.equals("3")) {
            tv_top.setText("合同截图");
            tv_ht_sm.setText("请参考示例图中的施工合同照片，如果不符合要求，评价可能被删除");
            et_content.setHint("给装友们分享一些你找施工方的经验吧！可以说说施工方为你家的装修提供了哪些帮助，或者你们之间发生了什么有趣的故事。");
            tv_pf_01.setText("施工工艺");
            tv_pf_02.setText("真实材料");
            tv_pf_03.setText("施工工期");
            tv_yx.setText("该施工方给您的印象（请选择3个）");
        }
    }

    @Override
    public void initView() {
        setSupportActionBar(toolbar);
        // Hides the base class's mTopBar so the Toolbar bound here acts as the only action bar.
        mTopBar.setVisibility(View.GONE);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        // Order matters. Index 0 is the design stage, marked clicked so the picker opens with it
        // highlighted, and it matches the tag list first shown by getData.
        commentStageList.add(new CommentStage("设计阶段", true));
        commentStageList.add(new CommentStage("施工阶段", false));

        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Shows the current character count against 500. For example, 12 characters show
                // "12/500". This only displays the count and does not cap the input.
                tv_content_num.setText(editable.toString().length() + "/500");
            }
        });


        picShowAdapter = new PicShowAdapter();
        rv_content_image.setLayoutManager(new GridLayoutManager(rv_content_image.getContext(), 4));
        // Grid of four columns with spacing 5 passed to SpaceItemDecoration4.
        rv_content_image.addItemDecoration(new SpaceItemDecoration4(5));
        rv_content_image.setAdapter(picShowAdapter);
        // Any child click in a cell opens the picker in photo mode (picType 1). The position is
        // ignored, so tapping a photo and tapping the placeholder behave the same.
        picShowAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                picType = 1;
                showPicDialog();
            }
        });
        // The placeholder cell, recognised everywhere by filePath "camera". The upload loops and
        // isContinu skip it, and the photo-count arithmetic subtracts it.
        PicBean bean = new PicBean();
        bean.filePath = "camera";
        list.add(bean);
        picShowAdapter.replaceData(list);
    }

    /**
     * Converts dp to pixels with the display metrics. The int cast truncates, so 10.5 dp at
     * density 2.0 gives 21 and at density 1.5 gives 15 (15.75 truncated).
     */
    private int dp2px(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }


    /**
     * Starts the one tag-list request for the current flow code; any other code loads nothing.
     */
    @Override
    public void initData() {
        if (from.equals("2")) {
            getData();
        } else if (from.equals("4")) {
            getData01();
        } else if (from.equals("3")) {
            getData02();
        }
    }

    /**
     * Posts with no parameters. When the result has status 1 and the activity is not finishing, it
     * stores the bean, fills the caption and hint for the design stage, and shows the design tags.
     */
    private void getData() {
        RequestParams params = new RequestParams("https://api.service.example/api/Wordmouth/impression");
        XHttp.post(params, ImpressionBean.class, new RequestCallBack<ImpressionBean>() {
            @Override
            public void onSuccess(ImpressionBean result) {
                // Checking isFinishing avoids writing to views after the screen has been closed
                // while the request was in flight.
                if (result.status == 1 && !isFinishing()) {
                    impressionBean = result;
                    tv_ht_sm.setText(result.getData().getDesign_contract());
                    et_content.setHint(result.getData().getDesign_describe());

                    // Adds a "自定义" entry with an empty id to the end of both stage lists. Tapping
                    // it opens showEdit for a custom name instead of adding it to seleList
                    // directly.
                    impressionBean.getData().getDesign().add(new ImpressionBean.DataBean.DesignBean("", "自定义", false));
                    impressionBean.getData().getConstruction().add(new ImpressionBean.DataBean.ConstructionBean("", "自定义", false));

                    refreshDragFlowLayout("0");
                }
            }

            @Override
            public void onFinish() {

            }

            // Only shows the error text; impressionBean stays null, so the stage row will try
            // getData again when tapped.
            @Override
            public void onError(FailedReason reason, String errorInfo) {
                ToastUtil.showMessage(DesignerCommentActivity.this, errorInfo);
            }
        });
    }


    /**
     * Same flow as getData but with a single tag list. The server supplies the sales-slip caption,
     * the hint and, through the bean, the demo image path.
     */
    private void getData01() {
        RequestParams params = new RequestParams("https://api.service.example/api/Member/getSpyxImpression");
        XHttp.post(params, ImpressionBean01.class, new RequestCallBack<ImpressionBean01>() {
            @Override
            public void onSuccess(ImpressionBean01 result) {
                if (result.status == 1 && !isFinishing()) {
                    impressionBean01 = result;
                    tv_ht_sm.setText(result.getData().getSales_slip());
                    et_content.setHint(result.getData().getSp_content());

                    // Appends the "自定义" custom entry last, as for the "2" flow.
                    impressionBean01.getData().getList().add(new ImpressionBean01.DataBean.ListBean("", "自定义", false));
                    refreshDragFlowLayout01("0");
                }
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onError(FailedReason reason, String errorInfo) {
                ToastUtil.showMessage(DesignerCommentActivity.this, errorInfo);
            }
        });
    }


    /**
     * Same flow as getData01 for the "3" code, reading the contract caption and hint fields.
     */
    private void getData02() {
        RequestParams params = new RequestParams("https://api.service.example/api/Member/getXzhfImpression");
        XHttp.post(params, ImpressionBean02.class, new RequestCallBack<ImpressionBean02>() {
            @Override
            public void onSuccess(ImpressionBean02 result) {
                if (result.status == 1 && !isFinishing()) {
                    impressionBean02 = result;
                    tv_ht_sm.setText(result.getData().getContract());
                    et_content.setHint(result.getData().getXz_content());

                    impressionBean02.getData().getList().add(new ImpressionBean02.DataBean.ListBean("", "自定义", false));
                    refreshDragFlowLayout02("0");
                }
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onError(FailedReason reason, String errorInfo) {
                ToastUtil.showMessage(DesignerCommentActivity.this, errorInfo);
            }
        });
    }


    /**
     * Empty base-class callbacks; the requests here report through their own RequestCallBack
     * instead.
     */
    @Override
    public void onEmpty(Object tag) {

    }

    @Override
    public void onError(Object tag, String errorMsg) {

    }

    /**
     * Request code for a camera shot of the screenshot. It and 137, 145 and 146 are distinct so
     * onActivityResult can route each result.
     */
    public static final int REQUEST_CODE_CAMERA = 144;

    /**
     * Butterknife routes the demo link, screenshot image, stage row and submit button here.
     */
    @OnClick({R.id.tv_see_demo, R.id.iv_ht, R.id.ll_pljd, R.id.but_up})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_see_demo:
                // For "2" the sample image follows the stage text in tv_pljd. Each branch does
                // nothing until its impression bean has loaded.
                if (from.equals("2")) {
                    if (impressionBean != null) {
                        List<String> list = new ArrayList<>();
                        if (tv_pljd.getText().equals("设计阶段")) {
                            list.add(impressionBean.getData().getDesign_example());
                        } else if (tv_pljd.getText().equals("施工阶段")) {
                            list.add(impressionBean.getData().getConstruction_example());
                        }

                        LauncherUtils.toShowPic(DesignerCommentActivity.this, list, 0);
                    }
                } else if (from.equals("4")) {
                    if (impressionBean01 != null) {
                        List<String> list = new ArrayList<>();
                        list.add(impressionBean01.getData().getSp_example());
                        LauncherUtils.toShowPic(DesignerCommentActivity.this, list, 0);
                    }
                } else if (from.equals("3")) {
                    if (impressionBean02 != null) {
                        List<String> list = new ArrayList<>();
                        list.add(impressionBean02.getData().getXz_example());
                        LauncherUtils.toShowPic(DesignerCommentActivity.this, list, 0);
                    }
                }


                break;

            // picType 0 makes the shared picker dialog fill selectPath instead of adding to list.
            case R.id.iv_ht:
                picType = 0;
                showPicDialog();
                break;

            // Opens the stage picker once the "2" data is loaded. Otherwise it retries the load,
            // and the user must tap again after it arrives.
            case R.id.ll_pljd:
                if (impressionBean != null) {
                    showStage();
                } else {
                    getData();
                }
                break;

            // Checks run in a fixed order: screenshot, text, at least one photo, scores 1 to 3, at
            // least one tag. The first failure shows its message and returns, so only one message
            // appears per tap.
            case R.id.but_up:  //提交评价
                // TextUtils.isEmpty treats null as empty, so a screenshot never chosen (selectPath
                // still null) is caught here.
                if (TextUtils.isEmpty(selectPath)) {
                    if (from.equals("2")) {
                        showMsg("请上传合同截图");
                    } else if (from.equals("4")) {
                        showMsg("请上传销售单截图");
                    } else if (from.equals("3")) {
                        showMsg("请上传合同截图");
                    }
                    return;
                }

                if (TextUtils.isEmpty(et_content.getText().toString().trim())) {
                    showMsg("请上填写评论");
                    return;
                }

                // size() - 1 leaves out the placeholder. With only the placeholder, 1 - 1 = 0
                // photos, so the submission is rejected.
                if (list == null || list.size() - 1 < 1) {
                    showMsg("请选择至少1张图片");
                    return;
                }

                // For "2" the missing-score message names the label used by the current stage,
                // matching the texts showStage sets.
                if (TextUtils.isEmpty(et_pf_01.getText().toString().trim())) {
                    if (from.equals("2")) {
                        if (tv_pljd.getText().toString().trim().equals("设计阶段")) {
                            showMsg("请为平面布置打分");
                        } else {
                            showMsg("请为施工互动打分");
                        }
                    } else if (from.equals("4")) {
                        showMsg("请为材料质量打分");
                    } else if (from.equals("3")) {
                        showMsg("请为施工工艺打分");
                    }
                    return;
                }

                if (TextUtils.isEmpty(et_pf_02.getText().toString().trim())) {
                    if (from.equals("2")) {
                        if (tv_pljd.getText().toString().trim().equals("设计阶段")) {
                            showMsg("请为设计效果打分");
                        } else {
                            showMsg("请为装修经验打分");
                        }
                    } else if (from.equals("4")) {
                        showMsg("请为材料价格打分");
                    } else if (from.equals("3")) {
                        showMsg("请为真实材料打分");
                    }

                    return;
                }

                if (TextUtils.isEmpty(et_pf_03.getText().toString().trim())) {
                    if (from.equals("2")) {
                        if (tv_pljd.getText().toString().trim().equals("设计阶段")) {
                            showMsg("请为服务态度打分");
                        } else {
                            showMsg("请为设计还原打分");
                        }
                    } else if (from.equals("4")) {
                        showMsg("请为送货时间打分");
                    } else if (from.equals("3")) {
                        showMsg("请为施工工期打分");
                    }

                    return;
                }

                // Requires only one tag. The tap handlers cap the count at three, so one to three
                // tags can be sent.
                if (seleList.size() == 0) {
                    if (from.equals("2")) {
                        showMsg("请选择设计印象");
                    } else if (from.equals("4")) {
                        showMsg("请选择材料商印象");
                    } else if (from.equals("3")) {
                        showMsg("请选择施工方印象");
                    }
                    return;
                }

                // The loading state shown here is cleared in each upload's onFinish callback.
                showLoading();

                if (from.equals("2")) {
                    upComment();
                } else if (from.equals("4")) {
                    upComment01();
                } else if (from.equals("3")) {
                    upComment02();
                }
                break;

            default:
                break;
        }
    }


    /**
     * Builds the "2" request. The token is added only when a user is stored. The scores go under
     * satisfation_num, service_num and heat_num, and the stage decides "type".
     */
    private void upComment() {
        RequestParams params = new RequestParams("https://api.service.example/api/Wordmouth/WordMouthevaluate");
        if (UserHelper.getUser() != null) {
            params.addParameter("token", UserHelper.getUser().token);
        }
        params.addParameter("uid", ID);
        params.addParameter("content", et_content.getText().toString().trim());
        params.addParameter("satisfation_num", et_pf_01.getText().toString().trim());
        params.addParameter("service_num", et_pf_02.getText().toString().trim());
        params.addParameter("heat_num", et_pf_03.getText().toString().trim());


        // "1" for the design stage and "2" for the construction stage. Any other text sends no
        // "type".
        if (tv_pljd.getText().toString().trim().equals("设计阶段")) {
            params.addParameter("type", "1");
        } else if (tv_pljd.getText().toString().trim().equals("施工阶段")) {
            params.addParameter("type", "2");
        }

        Log.v("印象",new Gson().toJson(seleList));
        String str = new Gson().toJson(seleList);
        // Serialises seleList with Gson into a JSON array of ImpressionNameBean objects, including
        // any custom names added through showEdit.
        params.addParameter("impression", new Gson().toJson(seleList));

        // Validation has already ensured selectPath is non-empty, so this encodes the chosen
        // screenshot file.
        params.addParameter("screenshot", FileUtils.encodeBase64File(selectPath));
        // Encodes each real photo and joins the results with commas, skipping the placeholder. Two
        // photos give "A,B," and the substring below trims that to "A,B". If there are no photos,
        // the builder stays empty and "images" is left out.
        StringBuilder stringBuilder = new StringBuilder();
        for (PicBean b : list) {
            if (!b.filePath.equals("camera")) {
                stringBuilder.append(FileUtils.encodeBase64File(b.filePath));
                stringBuilder.append(",");
            }
        }

        if (!TextUtils.isEmpty(stringBuilder.toString())) {
            params.addParameter("images", stringBuilder.toString().substring(0, stringBuilder.toString().length() - 1));
        }

        // Status 1 shows the server message, posts a CommentEvent for any EventBus subscribers and
        // closes the screen. Other statuses and transport errors only show a message and keep the
        // form for another try.
        XHttp.post(params, NoDataBaseResponse.class, new RequestCallBack<NoDataBaseResponse>() {
            @Override
            public void onSuccess(NoDataBaseResponse result) {
                if (result.status == 1 && !isFinishing()) {
                    showMsg(result.info);
                    EventBus.getDefault().post(new CommentEvent(""));
                    finish();
                } else if (!isFinishing()) {
                    showMsg("" + result.info);
                }
            }

            @Override
            public void onFinish() {
                if (!isFinishing()) {
                    dismissLoading();
                }
            }

            @Override
            public void onError(FailedReason reason, String errorInfo) {
                if (!isFinishing()) {
                    showMsg("" + errorInfo);
                }
            }
        });

    }


    /**
     * Same structure as upComment for "4", with the scores sent as quality_score, price_points and
     * time_score, photos under "cover_imgs" and no "type" parameter.
     */
    private void upComment01() {
        RequestParams params = new RequestParams("https://api.service.example/api/Member/evaluationMaterialQuotient");
        if (UserHelper.getUser() != null) {
            params.addParameter("token", UserHelper.getUser().token);
        }
        params.addParameter("uid", ID);
        params.addParameter("content", et_content.getText().toString().trim());

        params.addParameter("quality_score", et_pf_01.getText().toString().trim());
        params.addParameter("price_points", et_pf_02.getText().toString().trim());
        params.addParameter("time_score", et_pf_03.getText().toString().trim());

        Log.v("印象",new Gson().toJson(seleList));
        params.addParameter("impression", new Gson().toJson(seleList));

        params.addParameter("screenshot", FileUtils.encodeBase64File(selectPath));
        StringBuilder stringBuilder = new StringBuilder();
        for (PicBean b : list) {
            if (!b.filePath.equals("camera")) {
                stringBuilder.append(FileUtils.encodeBase64File(b.filePath));
                stringBuilder.append(",");
            }
        }

        if (!TextUtils.isEmpty(stringBuilder.toString())) {
            // Same comma trimming as in upComment. For example, "A,B," becomes "A,B".
            params.addParameter("cover_imgs", stringBuilder.toString().substring(0, stringBuilder.toString().length() - 1));
        }

        XHttp.post(params, NoDataBaseResponse.class, new RequestCallBack<NoDataBaseResponse>() {
            @Override
            public void onSuccess(NoDataBaseResponse result) {
                if (result.status == 1 && !isFinishing()) {
                    showMsg(result.info);
                    EventBus.getDefault().post(new CommentEvent(""));
                    finish();
                } else if (!isFinishing()) {
                    showMsg("" + result.info);
                }
            }

            @Override
            public void onFinish() {
                if (!isFinishing()) {
                    dismissLoading();
                }
            }

            @Override
            public void onError(FailedReason reason, String errorInfo) {
                if (!isFinishing()) {
                    showMsg("" + errorInfo);
                }
            }
        });
    }


    /**
     * Same structure for "3", with the scores sent as process_points, material_separation and
     * period_score and photos under "cover_imgs".
     */
    private void upComment02() {
        RequestParams params = new RequestParams("https://api.service.example/api/Member/evaluationConstructor");
        if (UserHelper.getUser() != null) {
            params.addParameter("token", UserHelper.getUser().token);
        }
        params.addParameter("uid", ID);
        params.addParameter("content", et_content.getText().toString().trim());

        params.addParameter("process_points", et_pf_01.getText().toString().trim());
        params.addParameter("material_separation", et_pf_02.getText().toString().trim());
        params.addParameter("period_score", et_pf_03.getText().toString().trim());

        Log.v("印象",new Gson().toJson(seleList));
        params.addParameter("impression", new Gson().toJson(seleList));


        params.addParameter("screenshot", FileUtils.encodeBase64File(selectPath));
        StringBuilder stringBuilder = new StringBuilder();
        for (PicBean b : list) {
            if (!b.filePath.equals("camera")) {
                stringBuilder.append(FileUtils.encodeBase64File(b.filePath));
                stringBuilder.append(",");
            }
        }

        if (!TextUtils.isEmpty(stringBuilder.toString())) {
            params.addParameter("cover_imgs", stringBuilder.toString().substring(0, stringBuilder.toString().length() - 1));
        }

        XHttp.post(params, NoDataBaseResponse.class, new RequestCallBack<NoDataBaseResponse>() {
            @Override
            public void onSuccess(NoDataBaseResponse result) {
                if (result.status == 1 && !isFinishing()) {
                    showMsg(result.info);
                    EventBus.getDefault().post(new CommentEvent(""));
                    finish();
                } else if (!isFinishing()) {
                    showMsg("" + result.info);
                }
            }

            @Override
            public void onFinish() {
                if (!isFinishing()) {
                    dismissLoading();
                }
            }

            @Override
            public void onError(FailedReason reason, String errorInfo) {
                if (!isFinishing()) {
                    showMsg("" + errorInfo);
                }
            }
        });
    }


    /**
     * Set just before showPicDialog opens. The dialog listeners read it when clicked, so the one
     * cached dialog serves both the screenshot mode and the photo mode.
     */
    private int picType = 0;//图片类型 0：合同照片 1：评论照片

    /**
     * Built on first use and reused afterwards. Its listeners read picType and list when clicked,
     * not when the dialog was built.
     */
    BottomDialogView bottomDialogView;

    /**
     * Lazily builds the gallery / camera / cancel sheet, then shows it. Each choice dismisses the
     * sheet except a camera tap refused because photo mode is full.
     */
    private void showPicDialog() {
        if (bottomDialogView == null) {
            View view = View.inflate(DesignerCommentActivity.this, R.layout.dialog_bottom_camera, null);

            TextView xiangce = (TextView) view.findViewById(R.id.xiangce_tv);

            TextView takePic = (TextView) view.findViewById(R.id.takecamera_tv);

            TextView cacel = (TextView) view.findViewById(R.id.cancel_tv);

            xiangce.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //从相册选取
                    if (picType == 0) {
                        // Screenshot mode: single selection of one image, GIFs excluded,
                        // compression on, result under REQUEST_CODE_CHOOSE.
                        PictureSelector.create(DesignerCommentActivity.this).openGallery(PictureMimeType.ofImage())
                                .maxSelectNum(1)
                                .selectionMode(PictureConfig.SINGLE)
                                .isCamera(true)
                                .isGif(false)
                                .compress(true).forResult(REQUEST_CODE_CHOOSE);
                    } else if (picType == 1) {
                        ArrayList<String> picPaths = new ArrayList<>();
                        for(PicBean b : list){
                            if(!b.filePath.equals("camera")){
                                picPaths.add(b.filePath);
                            }
                        }
                        // Photo mode allows the slots left out of six. With two photos (size 3), 6
                        // - (3 - 1) = 4 more can be picked. Results come back under
                        // REQUEST_CODE_CHOOSE01.
                        PictureSelector.create(DesignerCommentActivity.this).openGallery(PictureMimeType.ofImage())
                                .maxSelectNum(6-(list.size()-1))
                                .selectionMode(PictureConfig.MULTIPLE)
                                .isCamera(true)
                                .isGif(false)
                                .compress(true).forResult(REQUEST_CODE_CHOOSE01);
                    }

                    bottomDialogView.dismiss();
                }
            });

            takePic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(picType == 1){
                        // With six photos (size 7), 6 - 6 = 0, so the camera is refused and the
                        // sheet stays open.
                        if(6-(list.size()-1) == 0){
                            showMsg("最大上传6张图片");
                            return;
                        }
                    }
                    //拍照
                    getPicFromCamera(picType);

                    bottomDialogView.dismiss();
                }
            });


            //取消
            cacel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    bottomDialogView.dismiss();
                }
            });

            bottomDialogView = new BottomDialogView(DesignerCommentActivity.this, view, true, true);
        }

        bottomDialogView.show();
    }

    /**
     * Shows a toast using the base class's mContext.
     */
    private void showMsg(String s) {
        ToastUtil.showMessage(mContext, s);
    }

    public static final int REQUEST_CODE_CHOOSE = 137;
    public static final int REQUEST_CODE_CHOOSE01 = 145;

    /**
     * Path of the proof screenshot, from the gallery (compressed path when available) or from
     * tempFile after a camera shot. It stays null until one is chosen.
     */
    private String selectPath;


    /**
     * 照相获取图片
     */
    public static final int REQUEST_CODE_CAMERA01 = 146;

    /**
     * The parameter from shadows the field of the same name and carries picType. 0 routes the shot
     * to REQUEST_CODE_CAMERA (screenshot) and anything else to REQUEST_CODE_CAMERA01 (photo). The
     * output file is a timestamped .jpg in the external storage root, kept in tempFile for
     * onActivityResult.
     */
    private void getPicFromCamera(int from) {
        tempFile = new File(Environment.getExternalStorageDirectory().getPath(), System.currentTimeMillis() + ".jpg");

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        //7.0以上
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            Uri contentUri = FileProvider.getUriForFile(this, "com.example.spms.camera.fileprovider", tempFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, contentUri);
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
        }

        if (from == 0) {
            startActivityForResult(intent, REQUEST_CODE_CAMERA);
        } else {
            startActivityForResult(intent, REQUEST_CODE_CAMERA01);
        }

    }

    /**
     * Cancelled or failed results return early, so selectPath and list change only on RESULT_OK.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CODE_CHOOSE:  //相册
                List<LocalMedia> resultPaths;
                resultPaths = PictureSelector.obtainMultipleResult(data);
                // Single-pick result: it uses the compressed copy when the picker made one, else
                // the original path, and previews it in iv_ht.
                if(resultPaths.get(0).isCompressed()){
                    selectPath = resultPaths.get(0).getCompressPath();
                }else{
                    selectPath = resultPaths.get(0).getPath();
                }
                GlideTools.loadImg(iv_ht.getContext(), selectPath, iv_ht);
                break;


            case REQUEST_CODE_CAMERA:  //相机
                // Reads tempFile, which getPicFromCamera set just before launching the camera.
                selectPath = tempFile.getPath();
                GlideTools.loadImg(iv_ht.getContext(), tempFile.getPath(), iv_ht);
                break;

            // Multi-pick result: paths already in list are skipped, each kept entry records its
            // original path, and the batch is inserted at index 0. For example, [A, camera] plus
            // picks B and C gives [B, C, A, camera].
            case REQUEST_CODE_CHOOSE01:  //相册
                List<LocalMedia> resultPaths1;
                resultPaths1 = PictureSelector.obtainMultipleResult(data);
                List<PicBean> _list = new ArrayList<>();
                if(!RuleUtils.isEmptyList(resultPaths1)){
                    for(LocalMedia b : resultPaths1){
                        if(!isContinu(b.getPath())){//跳过已添加的图片
                            PicBean picBean = new PicBean();
                            if(b.isCompressed()){
                                picBean.filePath = b.getCompressPath();
                            }else{
                                picBean.filePath = b.getPath();
                            }
                            originalPaths.put(picBean.filePath, b.getPath());
                            _list.add(picBean);
                        }
                    }
                    list.addAll(0, _list);
                    picShowAdapter.replaceData(list);
                }
                break;

            // The camera photo goes to the front, before earlier photos, leaving the placeholder
            // last. Its stored path is the picker-free tempFile path, so no originalPaths entry is
            // needed.
            case REQUEST_CODE_CAMERA01:  //相机
                PicBean picBean = new PicBean();
                picBean.filePath = tempFile.getPath();

                list.add(0, picBean);
                picShowAdapter.replaceData(list);
                break;

            default:
                break;
        }
    }

    /**
     * Returns true when path matches a stored filePath or the original recorded for it. If
     * compressed copy X was stored for original P, picking P again returns true through
     * originalPaths.
     */
    private boolean isContinu(String path) {
        for (PicBean bean : list) {
            if (path.equals(bean.filePath) || path.equals(originalPaths.get(bean.filePath))) {
                return true;
            }
        }
        return false;
    }


    /**
     * dialogView is the stage picker, built once and reused. dialogView01 is the custom-tag
     * dialog, rebuilt by every showEdit call.
     */
    DialogView dialogView;
    DialogView dialogView01;

    /**
     * The list shows commentStageList. Tapping a row only moves the highlight, and "commit"
     * applies the highlighted stage. "Cancel" just dismisses, so the moved highlight stays in
     * commentStageList and shows again on the next open.
     */
    private void showStage() {
        if (dialogView == null) {
            View view = View.inflate(DesignerCommentActivity.this, R.layout.dialog_comment_type, null);

            RecyclerView recycleview = view.findViewById(R.id.recycleview);
            recycleview.setLayoutManager(new LinearLayoutManager(recycleview.getContext()));
            stageAdapter = new StageAdapter();
            recycleview.setAdapter(stageAdapter);
            stageAdapter.replaceData(commentStageList);
            stageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Radio-style selection: the tapped row is marked and every other row is
                    // cleared, so at most one stage is clicked.
                    for (int x = 0; x < commentStageList.size(); x++) {
                        if (x == position) {
                            commentStageList.get(x).setClick(true);
                        } else {
                            commentStageList.get(x).setClick(false);
                        }
                    }
                    stageAdapter.notifyDataSetChanged();
                }
            });

            Button cancle_btn = (Button) view.findViewById(R.id.cancle_btn);
            cancle_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialogView.dismiss();
                }
            });


            Button commit_btn = (Button) view.findViewById(R.id.commit_btn);
            commit_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Copies the single clicked stage's text into tv_pljd. The branches below then
                    // read that text.
                    for (int x = 0; x < commentStageList.size(); x++) {
                        if (commentStageList.get(x).isClick()) {
                            tv_pljd.setText(commentStageList.get(x).getType());
                        }
                    }

                    // Switching stage swaps the caption, hint and score labels and rebinds the
                    // matching tag list. That rebinding clears seleList and maxNum, so tags picked
                    // for the other stage are dropped.
                    if (tv_pljd.getText().toString().trim().equals("设计阶段")) {
                        tv_ht_sm.setText(impressionBean.getData().getDesign_contract());
                        et_content.setHint(impressionBean.getData().getDesign_describe());
                        tv_pf_01.setText("平面布置");
                        tv_pf_02.setText("设计效果");
                        tv_pf_03.setText("服务态度");

                        //设计印象
                        refreshDragFlowLayout("0");
                    } else if (tv_pljd.getText().toString().trim().equals("施工阶段")) {
                        tv_ht_sm.setText(impressionBean.getData().getConstruction_contract());
                        et_content.setHint(impressionBean.getData().getConstruction_describe());
                        tv_pf_01.setText("施工互动");
                        tv_pf_02.setText("装修经验");
                        tv_pf_03.setText("设计还原");

                        //施工印象
                        refreshDragFlowLayout("1");
                    }

                    dialogView.dismiss();
                }
            });

            dialogView = new DialogView(DesignerCommentActivity.this, view, true, true);
        }

        dialogView.show();
    }


    /**
     * Binds one of the "2" flow's lists: "0" binds the design tags and any other value binds the
     * construction tags. It clears seleList and maxNum first, and clears every bean's click flag
     * before replaceAll, because the flags live in impressionBean and survive stage switches.
     */
    private void refreshDragFlowLayout(String type) {
        seleList.clear();
        maxNum = 0;

        if (type.equals("0")) {
            drag_flowlayout.setDragAdapter(new DragAdapter<ImpressionBean.DataBean.DesignBean>() {
                @Override
                public int getItemLayoutId() {
                    return R.layout.item_flow;
                }

                @Override
                public void onBindData(View itemView, int dragState, ImpressionBean.DataBean.DesignBean data) {
                    // The bean is stored as the view tag so getData(itemView) can give it back to
                    // the drag layout.
                    itemView.setTag(data);
                    TextView tv = (TextView) itemView.findViewById(R.id.flow_text);

                    tv.setText(data.getName());

                    if (data.isClick()) {
                        tv.setSelected(true);
                    } else {
                        tv.setSelected(false);
                    }

                    tv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Finds the tapped bean's index by equals in the current list, because
                            // updateItem and showEdit need the position.
                            for (int x = 0; x < impressionBean.getData().getDesign().size(); x++) {
                                if (data.equals(impressionBean.getData().getDesign().get(x))) {
                                    // Deselect: lowers maxNum without letting it drop below 0,
                                    // clears the flag, refreshes the item and removes its name
                                    // from seleList.
                                    if (impressionBean.getData().getDesign().get(x).isClick()) {//已经是选中，点击要取消选中
                                        maxNum--;
                                        if (maxNum < 0) {
                                            maxNum = 0;
                                        }

                                        impressionBean.getData().getDesign().get(x).setClick(false);
                                        drag_flowlayout.getDragItemManager().updateItem(x, impressionBean.getData().getDesign().get(x));

                                        //1、移除选中item
                                        seleListremove(impressionBean.getData().getDesign().get(x).getName());

                                    } else {//选中
                                        // Select: when three are already chosen, the count goes to
                                        // 4 and is set back to 3, and the item stays unselected.
                                        // Otherwise the item is marked and counted.
                                        maxNum++;
                                        if (maxNum > 3) {//最多选择3个
                                            maxNum = 3;

                                            impressionBean.getData().getDesign().get(x).setClick(false);
                                            drag_flowlayout.getDragItemManager().updateItem(x, impressionBean.getData().getDesign().get(x));

                                            //1、移除选中item
                                            seleListremove(impressionBean.getData().getDesign().get(x).getName());
                                        } else {
                                            impressionBean.getData().getDesign().get(x).setClick(true);
                                            drag_flowlayout.getDragItemManager().updateItem(x, impressionBean.getData().getDesign().get(x));

                                            //1、添加选中item
                                            if (impressionBean.getData().getDesign().get(x).getName().equals("自定义")) {
                                                // The custom entry is marked and counted here, but
                                                // its name reaches seleList only when showEdit's
                                                // confirm button is pressed. Its cancel button
                                                // undoes the mark and the count.
                                                showEdit(type, x);
                                            } else {
                                                seleList.add(new ImpressionNameBean(impressionBean.getData().getDesign().get(x).getName()));
                                            }
                                        }

                                    }
                                }
                            }
                        }
                    });
                }

                @NonNull
                @Override
                public ImpressionBean.DataBean.DesignBean getData(View itemView) {
                    return (ImpressionBean.DataBean.DesignBean) itemView.getTag();
                }
            });

            // Clears the flags left over from an earlier visit to this stage so the view matches
            // the now-empty seleList.
            for (int x = 0; x < impressionBean.getData().getDesign().size(); x++) {
                impressionBean.getData().getDesign().get(x).setClick(false);
            }
            drag_flowlayout.getDragItemManager().replaceAll(impressionBean.getData().getDesign());
        } else {
            // Construction-stage tags; the logic mirrors the design branch above over
            // getConstruction().
            drag_flowlayout.setDragAdapter(new DragAdapter<ImpressionBean.DataBean.ConstructionBean>() {
                @Override
                public int getItemLayoutId() {
                    return R.layout.item_flow;
                }

                @Override
                public void onBindData(View itemView, int dragState, ImpressionBean.DataBean.ConstructionBean data) {
                    itemView.setTag(data);
                    TextView tv = (TextView) itemView.findViewById(R.id.flow_text);

                    tv.setText(data.getName());

                    if (data.isClick()) {
                        tv.setSelected(true);
                    } else {
                        tv.setSelected(false);
                    }

                    tv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            for (int x = 0; x < impressionBean.getData().getConstruction().size(); x++) {
                                if (data.equals(impressionBean.getData().getConstruction().get(x))) {
                                    if (impressionBean.getData().getConstruction().get(x).isClick()) {//已经是选中，点击要取消选中
                                        maxNum--;
                                        if (maxNum < 0) {
                                            maxNum = 0;
                                        }

                                        impressionBean.getData().getConstruction().get(x).setClick(false);
                                        drag_flowlayout.getDragItemManager().updateItem(x, impressionBean.getData().getConstruction().get(x));

                                        //1、移除选中item
                                        seleListremove(impressionBean.getData().getConstruction().get(x).getName());

                                    } else {//选中
                                        maxNum++;
                                        if (maxNum > 3) {//最多选择3个
                                            maxNum = 3;

                                            impressionBean.getData().getConstruction().get(x).setClick(false);
                                            drag_flowlayout.getDragItemManager().updateItem(x, impressionBean.getData().getConstruction().get(x));

                                            //1、移除选中item
                                            seleListremove(impressionBean.getData().getConstruction().get(x).getName());
                                        } else {
                                            impressionBean.getData().getConstruction().get(x).setClick(true);
                                            drag_flowlayout.getDragItemManager().updateItem(x, impressionBean.getData().getConstruction().get(x));

                                            //1、添加选中item
                                            if (impressionBean.getData().getConstruction().get(x).getName().equals("自定义")) {
                                                showEdit(type, x);
                                            } else {
                                                seleList.add(new ImpressionNameBean(impressionBean.getData().getConstruction().get(x).getName()));
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    });
                }

                @NonNull
                @Override
                public ImpressionBean.DataBean.ConstructionBean getData(View itemView) {
                    return (ImpressionBean.DataBean.ConstructionBean) itemView.getTag();
                }
            });

            for (int x = 0; x < impressionBean.getData().getConstruction().size(); x++) {
                impressionBean.getData().getConstruction().get(x).setClick(false);
            }
            drag_flowlayout.getDragItemManager().replaceAll(impressionBean.getData().getConstruction());
        }

    }

    /**
     * Names of the selected tags. upComment, upComment01 and upComment02 serialise it as the
     * "impression" parameter.
     */
    private List<ImpressionNameBean> seleList = new ArrayList<>();
    private StringBuffer stringBuffer = new StringBuffer();

    /**
     * Binds the "4" flow's single tag list, with the same tap rules as refreshDragFlowLayout. It
     * clears seleList before binding. type is passed on to showEdit, which reads it only in the
     * "2" branch.
     */
    private void refreshDragFlowLayout01(String type) {
        seleList.clear();

        drag_flowlayout.setDragAdapter(new DragAdapter<ImpressionBean01.DataBean.ListBean>() {
            @Override
            public int getItemLayoutId() {
                return R.layout.item_flow;
            }

            @Override
            public void onBindData(View itemView, int dragState, ImpressionBean01.DataBean.ListBean data) {
                itemView.setTag(data);
                TextView tv = (TextView) itemView.findViewById(R.id.flow_text);

                tv.setText(data.getName());

                if (data.isClick()) {
                    tv.setSelected(true);
                } else {
                    tv.setSelected(false);
                }

                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        for (int x = 0; x < impressionBean01.getData().getList().size(); x++) {
                            if (data.equals(impressionBean01.getData().getList().get(x))) {
                                if (impressionBean01.getData().getList().get(x).isClick()) {//已经是选中，点击要取消选中
                                    maxNum--;
                                    if (maxNum < 0) {
                                        maxNum = 0;
                                    }

                                    impressionBean01.getData().getList().get(x).setClick(false);
                                    drag_flowlayout.getDragItemManager().updateItem(x, impressionBean01.getData().getList().get(x));

                                    //1、移除选中item
                                    seleListremove(impressionBean01.getData().getList().get(x).getName());

                                } else {//选中
                                    maxNum++;
                                    if (maxNum > 3) {//最多选择3个
                                        maxNum = 3;

                                        impressionBean01.getData().getList().get(x).setClick(false);
                                        drag_flowlayout.getDragItemManager().updateItem(x, impressionBean01.getData().getList().get(x));

                                        //1、移除选中item
                                        seleListremove(impressionBean01.getData().getList().get(x).getName());
                                    } else {
                                        impressionBean01.getData().getList().get(x).setClick(true);
                                        drag_flowlayout.getDragItemManager().updateItem(x, impressionBean01.getData().getList().get(x));

                                        //1、添加选中item
                                        if (impressionBean01.getData().getList().get(x).getName().equals("自定义")) {
                                            showEdit(type, x);
                                        } else {
                                            seleList.add(new ImpressionNameBean(impressionBean01.getData().getList().get(x).getName()));
                                        }
                                    }
                                }
                            }
                        }
                    }
                });
            }

            @NonNull
            @Override
            public ImpressionBean01.DataBean.ListBean getData(View itemView) {
                return (ImpressionBean01.DataBean.ListBean) itemView.getTag();
            }
        });

        // Shows the list getData01 loaded, including the trailing "自定义" entry.
        drag_flowlayout.getDragItemManager().replaceAll(impressionBean01.getData().getList());
    }


    /**
     * Binds the "3" flow's single tag list, using the same pattern as refreshDragFlowLayout01 over
     * impressionBean02.
     */
    private void refreshDragFlowLayout02(String type) {
        seleList.clear();

        drag_flowlayout.setDragAdapter(new DragAdapter<ImpressionBean02.DataBean.ListBean>() {
            @Override
            public int getItemLayoutId() {
                return R.layout.item_flow;
            }

            @Override
            public void onBindData(View itemView, int dragState, ImpressionBean02.DataBean.ListBean data) {
                itemView.setTag(data);
                TextView tv = (TextView) itemView.findViewById(R.id.flow_text);

                tv.setText(data.getName());

                if (data.isClick()) {
                    tv.setSelected(true);
                } else {
                    tv.setSelected(false);
                }

                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        for (int x = 0; x < impressionBean02.getData().getList().size(); x++) {
                            if (data.equals(impressionBean02.getData().getList().get(x))) {
                                if (impressionBean02.getData().getList().get(x).isClick()) {//已经是选中，点击要取消选中
                                    maxNum--;
                                    if (maxNum < 0) {
                                        maxNum = 0;
                                    }

                                    impressionBean02.getData().getList().get(x).setClick(false);
                                    drag_flowlayout.getDragItemManager().updateItem(x, impressionBean02.getData().getList().get(x));

                                    //1、移除选中item
                                    seleListremove(impressionBean02.getData().getList().get(x).getName());

                                } else {//选中
                                    maxNum++;
                                    if (maxNum > 3) {//最多选择3个
                                        maxNum = 3;

                                        impressionBean02.getData().getList().get(x).setClick(false);
                                        drag_flowlayout.getDragItemManager().updateItem(x, impressionBean02.getData().getList().get(x));

                                        //1、移除选中item
                                        seleListremove(impressionBean02.getData().getList().get(x).getName());
                                    } else {
                                        impressionBean02.getData().getList().get(x).setClick(true);
                                        drag_flowlayout.getDragItemManager().updateItem(x, impressionBean02.getData().getList().get(x));

                                        //1、添加选中item
                                        if (impressionBean02.getData().getList().get(x).getName().equals("自定义")) {
                                            showEdit(type, x);
                                        } else {
                                            seleList.add(new ImpressionNameBean(impressionBean02.getData().getList().get(x).getName()));
                                        }
                                    }
                                }
                            }
                        }
                    }
                });
            }

            @NonNull
            @Override
            public ImpressionBean02.DataBean.ListBean getData(View itemView) {
                return (ImpressionBean02.DataBean.ListBean) itemView.getTag();
            }
        });

        drag_flowlayout.getDragItemManager().replaceAll(impressionBean02.getData().getList());
    }

    /**
     * Removes seleList entries whose name equals name. A name not in the list leaves it unchanged,
     * which is the case in the over-limit path where the item was never added.
     */
    private void seleListremove(String name) {
        for (int x = 0; x < seleList.size(); x++) {
            if (seleList.get(x).getName().equals(name)) {
                seleList.remove(x);
            }
        }
    }

    /**
     * pos indexes the list bound at the time of the tap; type picks the design ("0") or
     * construction list only for "2". Any earlier custom dialog is dismissed first, so at most one
     * is on screen.
     */
    private void showEdit(String type, int pos) {
        if (dialogView01 != null) {
            dialogView01.dismiss();
            dialogView01 = null;
        }

        View editView = View.inflate(this, R.layout.dialog_add_impression, null);
        EditText editText = (EditText) editView.findViewById(R.id.biaoti_et);
        TextView ok_tv = (TextView) editView.findViewById(R.id.ok_tv);
        TextView no_tv = (TextView) editView.findViewById(R.id.no_tv);


        ok_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The text is not trimmed; only an empty field is rejected.
                String mingcheng = editText.getText().toString();
                if (TextUtils.isEmpty(mingcheng)) {
                    ToastUtil.showMessage(DesignerCommentActivity.this, "请输入名称");
                    return;
                }

                if (from.equals("2")) { //设计师
                    if (type.equals("0")) {
                        // Replaces the "自定义" entry at pos with a new, already selected bean
                        // carrying the typed name, so that slot then shows the custom name.
                        impressionBean.getData().getDesign().set(pos, new ImpressionBean.DataBean.DesignBean("", mingcheng, true));
                        drag_flowlayout.getDragItemManager().updateItem(pos, impressionBean.getData().getDesign().get(pos));
                    } else {
                        impressionBean.getData().getConstruction().set(pos, new ImpressionBean.DataBean.ConstructionBean("", mingcheng, true));
                        drag_flowlayout.getDragItemManager().updateItem(pos, impressionBean.getData().getConstruction().get(pos));
                    }
                } else if(from.equals("4")){ //材料商
                    impressionBean01.getData().getList().set(pos, new ImpressionBean01.DataBean.ListBean("", mingcheng, true));
                    drag_flowlayout.getDragItemManager().updateItem(pos, impressionBean01.getData().getList().get(pos));
                }else if(from.equals("3")){ // 施工方
                    impressionBean02.getData().getList().set(pos, new ImpressionBean02.DataBean.ListBean("", mingcheng, true));
                    drag_flowlayout.getDragItemManager().updateItem(pos, impressionBean02.getData().getList().get(pos));
                }

                // The name is added here; the count was raised when the custom tag was tapped, so
                // maxNum is not touched.
                seleList.add(new ImpressionNameBean(mingcheng));

                if (dialogView01 != null) {
                    dialogView01.dismiss();
                    dialogView01 = null;
                }
            }
        });


        no_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel reverts the tap: it clears the flag at pos, refreshes that item and
                // removes any seleList entry with its name.
                if (from.equals("2")) { //设计师
                    if (type.equals("0")) {
                        impressionBean.getData().getDesign().get(pos).setClick(false);
                        drag_flowlayout.getDragItemManager().updateItem(pos, impressionBean.getData().getDesign().get(pos));


                        //1、移除选中item
                        seleListremove(impressionBean.getData().getDesign().get(pos).getName());
                    } else {
                        impressionBean.getData().getConstruction().get(pos).setClick(false);
                        drag_flowlayout.getDragItemManager().updateItem(pos, impressionBean.getData().getConstruction().get(pos));


                        //1、移除选中item
                        seleListremove(impressionBean.getData().getConstruction().get(pos).getName());
                    }
                }else if(from.equals("4")){ //材料商
                    impressionBean01.getData().getList().get(pos).setClick(false);
                    drag_flowlayout.getDragItemManager().updateItem(pos, impressionBean01.getData().getList().get(pos));

                    //1、移除选中item
                    seleListremove(impressionBean01.getData().getList().get(pos).getName());
                }else if(from.equals("3")){ // 施工方
                    impressionBean02.getData().getList().get(pos).setClick(false);
                    drag_flowlayout.getDragItemManager().updateItem(pos, impressionBean02.getData().getList().get(pos));

                    //1、移除选中item
                    seleListremove(impressionBean02.getData().getList().get(pos).getName());
                }

                // Undoes the increment made when the custom tag was tapped.
                maxNum--;

                if (dialogView01 != null) {
                    dialogView01.dismiss();
                    dialogView01 = null;
                }
            }
        });

        dialogView01 = new DialogView(this, editView, true, true);
        dialogView01.show();

        // Registered after show. It runs on every dismissal, including those from the ok and no
        // buttons, so the keyboard opened for editText is closed.
        dialogView01.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                hideInput();
            }
        });
    }


    /**
     * Uses the decor view's window token to hide the keyboard. peekDecorView returns null before
     * the window has a decor view, and then nothing is done.
     */
    protected void hideInput() {
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        View v = this.getWindow().peekDecorView();
        if (null != v) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }


    /**
     * Binds CommentStage rows for the stage picker. Each row shows the stage text and marks
     * linearlayout_ll selected when isClick is true, so the row redraws after
     * notifyDataSetChanged.
     */
    public class StageAdapter extends BaseQuickAdapter<CommentStage, BaseViewHolder> {
        public StageAdapter() {
            super(R.layout.item_my_changestate);
        }

        @Override
        protected void convert(BaseViewHolder helper, CommentStage item) {

            LinearLayout linearLayout = helper.getView(R.id.linearlayout_ll);

            helper.setText(R.id.item_tv, "" + item.getType());


            if (item.isClick()) {
                linearLayout.setSelected(true);
            } else {
                linearLayout.setSelected(false);
            }
        }
    }
}
