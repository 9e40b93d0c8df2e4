/*
 * Builds the screen for publishing or editing a group-buying post: one main picture, a grid of up
 * to six cover images, text fields and start and end times, all sent in a single POST. When
 * started with a non-empty ID, it first loads the existing post into the form, and the ID goes
 * back with the submit so the server updates that post. Both kinds of picture come from one shared
 * bottom dialog offering gallery or camera. The picType field decides which picture a result
 * belongs to, and onActivityResult routes each result by request code. The grid list always ends
 * with a "camera" placeholder that acts as the add tile, so real images number list.size() - 1 and
 * new ones are inserted ahead of it.
 */
package com.talrovel.beautyhouse.ui.me.fabutuangou;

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
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.decoration.SpaceItemDecoration4;
import com.talrovel.beautyhouse.ui.main.tuangou.bean.TuanGouInfoResponse;
import com.talrovel.beautyhouse.ui.me.fabuzhengwu.bean.FaBuZhengWuKongJianResponse;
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
import com.privarex.library.base.utils.GlideTools;
import com.privarex.library.base.utils.RuleUtils;
import com.privarex.library.base.utils.StringUtils;
import com.privarex.library.base.utils.ToastUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.http.RequestParams;

public class FaBuTuanGouActivity extends BaseActivity {
    private String TAG = FaBuTuanGouActivity.class.getSimpleName();

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.pic_iv)
    ImageView pic_iv;

    @BindView(R.id.et_title)
    EditText et_title;
    @BindView(R.id.et_pp)
    EditText et_pp;
    @BindView(R.id.et_gz)
    EditText et_gz;
    @BindView(R.id.et_address)
    EditText et_address;
    @BindView(R.id.tv_start_time)
    TextView tv_start_time;
    @BindView(R.id.tv_end_time)
    TextView tv_end_time;
    @BindView(R.id.et_content)
    EditText et_content;

    @BindView(R.id.addpic_tv)
    TextView addpic_tv;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;

    @BindView(R.id.commit_btn)
    Button commit_btn;

    /**
     * Grid adapter that shows the contents of list. Tapping a child view either deletes an image
     * or opens the picture dialog.
     */
    PicShowAdapter02 picShowAdapter;

    /**
     * Replaced with a freshly built picker on every showPicker call, so each opening starts from
     * the current time.
     */
    private TimePickerView pvTime;

    /**
     * Created lazily by the first showDialog call and reused afterwards. Its listeners read
     * picType when clicked, so the same dialog serves both the main picture and the grid.
     */
    BottomDialogView bottomDialogView;

    // 请求相机
    public static final int REQUEST_CODE_CAMERA = 144;
    /**
     * Camera request code for a grid image. It differs from REQUEST_CODE_CAMERA so
     * onActivityResult can send the shot to the grid rather than to pic_iv.
     */
    public static final int REQUEST_CODE_CAMERA01 = 146;
    // 请求相册
    public static final int REQUEST_CODE_CHOOSE = 137;
    /**
     * Gallery request code for the multi-select grid picker, as opposed to REQUEST_CODE_CHOOSE,
     * which is the single main-picture pick.
     */
    public static final int REQUEST_CODE_CHOOSE01 = 145;

    /**
     * Grid images as file paths or http URLs, with a PicBean whose filePath is "camera" kept as
     * the last entry. Submit code and limit checks subtract one for that placeholder.
     */
    List<PicBean> list = new ArrayList<>();
    // stored file path -> original gallery path
    private Map<String, String> originalPaths = new HashMap<>();
    /**
     * 0 means the next pick or shot replaces the main picture; 1 means it is added to the grid. It
     * is set just before showDialog is called.
     */
    private int picType = 0;

    /**
     * Local path of a newly chosen main picture. It stays null when editing without choosing one,
     * and then no img parameter is sent.
     */
    private String selectPath;

    /**
     * Empty for a new post. Any other value marks an edit: initData loads the post and the submit
     * includes it as id.
     */
    private String ID = "";

    /**
     * Hold the previous image values from getInfo. Each is reset to empty once the user picks a
     * replacement for that picture or adds grid images.
     */
    private String old_img="";
    private String old_cover_imgs="";

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.ac_fabu_tuangou;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .titleBar(R.id.top_ll)    //解决状态栏和布局重叠问题，任选其一
                .navigationBarColorInt(Color.WHITE)
                .statusBarDarkFont(true, 0.2f) //要求android6.0以上
                .navigationBarDarkIcon(true, 0.2f) //导航栏图标深色不明显的色值
                .init();
    }

    @Override
    public void initVariable() {
        // Requires the launching Intent to carry extras; getExtras() returning null would throw
        // here before the view is built.
        ID = getIntent().getExtras().getString("ID");
    }

    @Override
    public void initView() {
        setSupportActionBar(toolbar);
        mTopBar.setVisibility(View.GONE);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        picShowAdapter = new PicShowAdapter02();
        // Four columns, so the placeholder tile sits after the images and wraps to a new row after
        // every fourth item.
        recycleview.setLayoutManager(new GridLayoutManager(recycleview.getContext(), 4));
        recycleview.addItemDecoration(new SpaceItemDecoration4(5));
        recycleview.setAdapter(picShowAdapter);
        picShowAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The delete button removes the tapped image from both the backing list and the
                // adapter, matched by filePath, so later submits and limit checks no longer count
                // it.
                if (view.getId() == R.id.item_delete_tv) {
                    if (list.size() > 0) {
                        // Every entry whose filePath equals the tapped item's path is removed from
                        // list, not just the one at the tapped position.
                        for (int x = 0; x < list.size(); x++) {
                            if (list.get(x).filePath.equals(picShowAdapter.getData().get(position).filePath)) {
                                list.remove(x);
                            }
                        }
                    }
                    picShowAdapter.remove(position);
                } else {
                    // Any other child click comes from the placeholder tile, so the dialog opens
                    // in grid mode.
                    CL.e(TAG, "点击了拍照");
                    picType = 1;
                    showDialog();
                }
            }
        });

        // Seeds the placeholder so a new post shows the add tile even before any image exists.
        PicBean picBean = new PicBean();
        picBean.filePath = "camera";
        list.add(picBean);
        picShowAdapter.replaceData(list);

    }

    @Override
    public void initData() {
        // Only an edit needs a fetch; a new post keeps the empty form built in initView.
        if (!ID.equals("")){
            getInfo();
        }
    }

    private void getInfo() {

        showLoading();
        RequestParams params = new RequestParams("https://server.example/api/Member/getGroupBuying");
        params.addParameter("id",ID);

        XHttp.post(params, TuanGouInfoResponse.class, new RequestCallBack<TuanGouInfoResponse>() {
            @Override
            public void onSuccess(TuanGouInfoResponse result) {
                // Skips UI updates when the response arrives after the screen has started closing.
                if (!isFinishing()) {
                    if (result.status == 1) {
                        GlideTools.loadImg(FaBuTuanGouActivity.this, result.getData().getImg(), pic_iv);
                        old_img=result.getData().getOld_img();
                        et_title.setText(result.getData().getTitle());
                        tv_start_time.setText(result.getData().getStart_time());
                        tv_end_time.setText(result.getData().getEnd_time());
                        et_pp.setText(result.getData().getProduct_brand());
                        et_address.setText(result.getData().getAddress());
                        et_gz.setText(result.getData().getRule());
                        et_content.setText(result.getData().getDetail());
                        old_cover_imgs=result.getData().getOld_cover_imgs();

                        // Rebuilds the grid from the server's cover images, which are remote
                        // paths, and then re-appends the placeholder so it stays last.
                        list.clear();
                        for (TuanGouInfoResponse.DataBean.CoverImgsBean imgsBean:result.getData().getCover_imgs()){
                            PicBean picBean=new PicBean();
                            picBean.filePath=imgsBean.getPath();
                            list.add(picBean);
                        }
                        PicBean picBean=new PicBean();
                        picBean.filePath="camera";
                        list.add(picBean);
                        picShowAdapter.replaceData(list);

                    }else if (result.status== 8){
                        LoginUtils.loginTimeOut();
                    }else{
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
                // Runs after both success and error, so the loading indicator opened above is
                // always closed.
                dismissLoading();
            }
        });
    }

    @OnClick({R.id.addpic_tv, R.id.commit_btn, R.id.tv_start_time, R.id.tv_end_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.addpic_tv:
                picType = 0;
                showDialog();
                break;
            case R.id.commit_btn:
                // The checks run in order, and the first failure shows its message and stops the
                // submit. The main picture is not among them, so a post can go out without it.
                if (UserHelper.getUser() == null) {
                    showMsg(getString(R.string.nologin));
                    return;
                }
                // Requires at least one real grid image. With only the placeholder, size is 1 and
                // 1 - 1 < 1 blocks the submit.
                if (list.size() - 1 < 1) {
                    showMsg("请选择图片");
                    return;
                }
                if (et_title.getText().toString().trim().equals("")) {
                    showMsg("请输入标题");
                    return;
                }
                if (tv_start_time.getText().toString().trim().equals("")) {
                    showMsg("请选择开始日期");
                    return;
                }
                if (tv_end_time.getText().toString().trim().equals("")) {
                    showMsg("请选择结束日期");
                    return;
                }
                if (et_pp.getText().toString().trim().equals("")) {
                    showMsg("请输入品牌");
                    return;
                }
                if (et_address.getText().toString().trim().equals("")) {
                    showMsg("请输入地址");
                    return;
                }
                if (et_gz.getText().toString().trim().equals("")) {
                    showMsg("请输入规则");
                    return;
                }
                if (et_content.getText().toString().trim().equals("")) {
                    showMsg("请输入详情");
                    return;
                }

                showLoading();
                RequestParams params = new RequestParams("https://server.example/api/Member/groupBuying");

                if (UserHelper.getUser() != null)
                    params.addParameter("token", UserHelper.getUser().token);

                // Only a newly picked main picture is sent, base64-encoded. When editing, leaving
                // it unchanged omits img.
                if (!TextUtils.isEmpty(selectPath)) {
                    params.addParameter("img", StringUtils.encodeBase64File(selectPath));
                }

                params.addParameter("title", et_title.getText().toString());
                params.addParameter("start_time", tv_start_time.getText().toString());
                params.addParameter("end_time", tv_end_time.getText().toString());
                params.addParameter("product_brand", et_pp.getText().toString());
                params.addParameter("address", et_address.getText().toString());
                params.addParameter("rule", et_gz.getText().toString());
                params.addParameter("detail", et_content.getText().toString());
                params.addParameter("city", "");

                // Sending the id makes the request an edit of the loaded post; without it the
                // request is a new post.
                if (!TextUtils.isEmpty(ID)){
                    params.addParameter("id",ID);
                }

                StringBuilder stringBuilder=new StringBuilder();
                for (PicBean picBean:list){
                    if (!picBean.filePath.equals("camera")){
                        // Paths starting with http came from getInfo and are sent back unchanged.
                        // Anything else is a local file and is encoded.
                        if (picBean.filePath.startsWith("http")){
                            stringBuilder.append(picBean.filePath);
                            stringBuilder.append(",");
                        }else{
                            stringBuilder.append(FileUtils.encodeBase64File(picBean.filePath));
                            stringBuilder.append(",");
                        }
                    }
                }
                // drop the trailing comma; empty when no cover image was chosen
                params.addParameter("cover_imgs",stringBuilder.length()>0?stringBuilder.toString().substring(0,stringBuilder.toString().length()-1):"");

                XHttp.post(params, FaBuZhengWuKongJianResponse.class, new RequestCallBack<FaBuZhengWuKongJianResponse>() {
                    @Override
                    public void onSuccess(FaBuZhengWuKongJianResponse result) {
                        if (!isFinishing()) {
                            // On success the server's message is shown and the screen closes.
                            // Failures keep the form so the user can retry.
                            if (result.status == 1) {
                                showMsg(result.info);
                                finish();
                            }else if (result.status==8){
                                LoginUtils.loginTimeOut();
                            }else{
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
            case R.id.tv_start_time:
                // The string flag tells the shared picker which TextView receives the chosen time:
                // "0" for start, anything else for end.
                showPicker("0");
                break;
            case R.id.tv_end_time:
                showPicker("1");
                break;
        }
    }

    @Override
    public void onEmpty(Object tag) {

    }

    @Override
    public void onError(Object tag, String errorMsg) {

    }

    private void showPicker(String type) {
        //时间选择器

        Calendar selectedDate = Calendar.getInstance();

        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Calendar months are zero-based, so 0 and 11 make the range cover the whole first and
        // last year.
        startDate.set(2019, 0, 1);
        endDate.set(2090, 11, 31);


        pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The type captured from showPicker decides the target field, so one builder
                // serves both the start and end times.
                if (type.equals("0")) {
                    tv_start_time.setText(getTime(date));
                } else {
                    tv_end_time.setText(getTime(date));
                }
            }
        }).setType(new boolean[]{true, true, true, true, true, false})//显示哪些类型 "年", "月", "日", "时", "分", "秒"
                .setCancelText("取消")
                .setSubmitText("确认")
                .setContentSize(18)
                .setTitleSize(20)
                .setTitleText("选择时间")
                .setOutSideCancelable(true)
                .isCyclic(true)
                .setTitleColor(Color.BLACK)
                .setSubmitColor(Color.BLACK)
                .setCancelColor(Color.BLACK)
                .setTitleBgColor(Color.WHITE)
                .setBgColor(Color.WHITE)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .isDialog(true)//显示class类型的Dialog
                .build();
        pvTime.show();
    }

    public static String getTime(Date dateDate) {
        // Minute precision matches the picker, which shows year through minute and hides seconds.
        // A new formatter is created on each call.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String dateString = formatter.format(dateDate);
        return dateString;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes any loading indicator a request still in flight left open when the activity goes
        // away.
        dismissLoading();
    }

    private void showDialog() {
        // The dialog is only built once; later calls just show it again.
        if (bottomDialogView == null) {
            View view = View.inflate(this, R.layout.dialog_bottom_camera, null);
            TextView xiangce = view.findViewById(R.id.xiangce_tv);
            TextView takePic = view.findViewById(R.id.takecamera_tv);
            TextView cacel = view.findViewById(R.id.cancel_tv);
            xiangce.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Main-picture mode allows one gallery image in single mode. The result comes
                    // back under REQUEST_CODE_CHOOSE.
                    if (picType == 0) {
                        PictureSelector.create(FaBuTuanGouActivity.this)
                                .openGallery(PictureMimeType.ofImage()).maxSelectNum(1)
                                .selectionMode(PictureConfig.SINGLE)
                                .isCamera(true)
                                .isGif(false)
                                .forResult(REQUEST_CODE_CHOOSE);
                    } else if (picType == 1) {
                        // Remaining slots are six minus the real images. With list.size() of 5
                        // (four images plus the placeholder), 6 - 4 = 2 more may be picked; at six
                        // images, 6 - 6 = 0 blocks the picker.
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
                        // Capping maxSelectNum at the remaining slot count keeps the grid at no
                        // more than six images. Compression is on, so results may carry a
                        // compressed path.
                        PictureSelector.create(FaBuTuanGouActivity.this)
                                .openGallery(PictureMimeType.ofImage())
                                .maxSelectNum(6 - (list.size() - 1))
                                .selectionMode(PictureConfig.MULTIPLE)
                                .isCamera(true)
                                .isGif(false)
                                .compress(true)
                                .forResult(REQUEST_CODE_CHOOSE01);
                    }
                    // Dismisses after launching the picker. When the limit message returns early,
                    // the dialog is left open.
                    bottomDialogView.dismiss();
                }
            });

            takePic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only grid shots face the six-image limit; a camera shot for the main picture
                    // always replaces it.
                    if (picType == 1) {
                        if (6 - (list.size() - 1) <= 0) {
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

    private void getPicFromCamera(int from) {
        //用于保存调用相机拍照后所生成的文件
        tempFile = new File(Environment.getExternalStorageDirectory().getPath(),
                System.currentTimeMillis() + ".jpg");

        //跳转到调用系统相机
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= 24) {
            intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            Uri contentUri = FileProvider.getUriForFile(this, "com.example.spms.camera.fileprovider", tempFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT,  contentUri);
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT,
                    Uri.fromFile(tempFile));
        }


        // The request code records where the shot belongs, since onActivityResult only gets back
        // the code and tempFile.
        if (from == 0) {
            startActivityForResult(intent, REQUEST_CODE_CAMERA);
        } else {
            startActivityForResult(intent, REQUEST_CODE_CAMERA01);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled picker or camera leaves every field as it was.
        if (resultCode != RESULT_OK)
            return;

        switch (requestCode) {
            case REQUEST_CODE_CHOOSE:
                List<LocalMedia> resultPaths = PictureSelector.obtainMultipleResult(data);
                // Single-select mode gives at most one item, so only the first path is used.
                selectPath = resultPaths.get(0).getPath();
                GlideTools.loadImg(pic_iv.getContext(), selectPath, pic_iv);
                old_img="";
                break;
            case REQUEST_CODE_CAMERA:
                // The camera returns no path in data; the image is read from the tempFile that
                // getPicFromCamera set before launching.
                selectPath = tempFile.getPath();
                GlideTools.loadImg(pic_iv.getContext(), tempFile.getPath(), pic_iv);
                old_img="";
                break;
            case REQUEST_CODE_CAMERA01:
                PicBean picBean = new PicBean();
                picBean.filePath = tempFile.getPath();
                // Inserted at index 0 so the placeholder stays last.
                list.add(0, picBean);
                picShowAdapter.replaceData(list);
                old_cover_imgs="";
                break;
            case REQUEST_CODE_CHOOSE01:
                List<LocalMedia> resultPaths1 = PictureSelector.obtainMultipleResult(data);
                List<PicBean> _list = new ArrayList<>();
                if (!RuleUtils.isEmptyList(resultPaths1)) {
                    for (LocalMedia uri : resultPaths1) {
                        // Skips images already in the grid, so picking the same photo twice does
                        // not add it twice.
                        if (!isContinu(uri.getPath())) {
                            PicBean picBean01 = new PicBean();
                            // The compressed copy is preferred when one exists, so that smaller
                            // file is what gets encoded on submit.
                            if (uri.isCompressed()) {
                                picBean01.filePath = uri.getCompressPath();
                            } else {
                                picBean01.filePath = uri.getPath();
                            }
                            // Records the gallery path behind each stored path, which lets
                            // isContinu recognise a re-picked original even though list holds the
                            // compressed path.
                            originalPaths.put(picBean01.filePath, uri.getPath());
                            _list.add(picBean01);
                        }
                    }
                    // The new batch goes in front, in picker order, keeping the placeholder at the
                    // end.
                    list.addAll(0, _list);
                    picShowAdapter.replaceData(list);
                    old_cover_imgs="";
                }
                break;
            default:
                break;
        }
    }

    /**
     * Returns true when a path matches any grid entry directly or matches the original gallery
     * path recorded for it. For example, if list holds compressed /c/x.jpg mapped from /g/a.jpg,
     * then checking /g/a.jpg returns true.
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
