/*
 * Lets the user write a text answer to a gallery entry, with up to six attached photos, while a
 * banner above shows that entry's images. The entry's ID, its PID and a FROM value come from the
 * launching Intent. initData loads the entry's image list over HTTP, and the banner and its "n /
 * total" counter are then filled from the loaded data. Photos come from the gallery picker or the
 * camera through a bottom dialog and are collected in the SelectPicView. On submit, the text and
 * Base64-encoded photos go to PingLunHelper, which posts a PingLunEvent and closes the screen when
 * it succeeds.
 */
package com.talrovel.beautyhouse.ui.main.meituku.meitudetails;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.event.PingLunEvent;
import com.talrovel.beautyhouse.jiaohuServices.JiaoHuResultCallBack;
import com.talrovel.beautyhouse.jiaohuServices.PingLunHelper;
import com.talrovel.beautyhouse.ui.main.meituku.meitudetails.bean.NweMeiTuDetailsResponse;
import com.talrovel.beautyhouse.user.UserHelper;
import com.talrovel.beautyhouse.utils.LauncherUtils;
import com.talrovel.beautyhouse.view.BottomDialogView;
import com.talrovel.beautyhouse.view.SelectPicView;
import com.talrovel.beautyhouse.view.bean.PicBean;
import com.stx.xhb.xbanner.XBanner;
import com.stx.xhb.xbanner.entity.SimpleBannerInfo;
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
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.xutils.http.RequestParams;

public class MeiTuHuidaActivity extends BaseActivity {
    @BindView(R.id.content_et)
    EditText       content_et;
    @BindView(R.id.commit_btn)
    Button         commit_btn;
    @BindView(R.id.tv_image_num)
    TextView       tv_image_num;
    @BindView(R.id.flybanner)
    XBanner        flybanner;
    /**
     * Banner items built from the loaded image paths, rebuilt on each successful load.
     */
    private List<SimpleBannerInfo> imgesUrl;
    /**
     * Loaded gallery entry; it stays null until getImage succeeds, which is why the banner click
     * handler checks it first.
     */
    NweMeiTuDetailsResponse.DataBean data;
    private int    ID;
    private int pid;
    /**
     * Stays -1 only when the Intent has no extras at all; with extras and no "FROM" key, getInt
     * returns 0.
     */
    private int    from = -1;
    /**
     * Latest gallery picker result; it is read only inside onActivityResult.
     */
    List<LocalMedia> mSelected;
    /**
     * Request codes that let onActivityResult tell gallery results from camera results.
     */
    public static int REQUEST_CODE_CHOOSE = 0x89;
    public static int REQUEST_CODE_CAMERA = 0x90;
    /**
     * Created on the first showDialog call and reused afterwards, so the dialog's listeners are
     * attached only once.
     */
    BottomDialogView bottomDialogView;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.selectview)
    SelectPicView selectview;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.ac_meitu_huida;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).titleBar(toolbar).init();
    }

    @Override
    public void initVariable() {
        Bundle bundle=getIntent().getExtras();
        if(bundle!=null){
            from = bundle.getInt("FROM");
            // ID and PID fall back to -1 when their keys are missing; ID is sent both in the image
            // request and in the answer.
            ID = bundle.getInt("ID", -1);
            pid = bundle.getInt("PID", -1);
        }
    }

    @Override
    public void initView() {

        setSupportActionBar(toolbar);
        // The activity's own toolbar replaces the base class top bar, so that bar is hidden.
        mTopBar.setVisibility(View.GONE);
        // getSupportActionBar may return null, so the back arrow is enabled inside a guard and a
        // failure is only logged.
        try {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Tapping the add cell opens the gallery/camera dialog; long presses are ignored.
        selectview.setAdapterClick(new SelectPicView.adapterClick() {
            @Override
            public void click() {
                showDialog();
            }
            @Override
            public void onLongClick(PicBean ID) {
            }
        });

        flybanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                // Nothing to open before the entry has loaded or when it has no images.
                if (data == null || data.getImgs().size() == 0) {
                    return;
                }
                // Collects every image path in banner order, so the tapped position indexes the
                // same image in the full-screen viewer.
                List<String> list = new ArrayList<>();
                for (int x = 0; x < data.getImgs().size(); x++) {
                    list.add(data.getImgs().get(x).getPath());
                }
                LauncherUtils.toShowPic(MeiTuHuidaActivity.this,list, position);
            }
        });

        //banner
        flybanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The counter is 1-based, so the first page shows "1 / total".
                tv_image_num.setText((position + 1) + " / " + data.getImg_num());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @Override
    public void initData() {
        getImage();
    }

    @Override
    public void onEmpty(Object tag) {
    }

    @Override
    public void onError(Object tag, String errorMsg) {
    }

    /**
     * Requests the entry by ID, adding the user's token only when a user is logged in. The loading
     * indicator shown here is hidden in onFinish, whatever the outcome.
     */
    private void getImage() {
        showLoading();
        RequestParams params=new RequestParams("https://gallery.example/api/member/GalleryInfo");
        params.addParameter("id",ID);
        if(UserHelper.getUser()!=null){
            params.addParameter("token",UserHelper.getUser().token);
        }
        XHttp.get(params, NweMeiTuDetailsResponse.class, new RequestCallBack<NweMeiTuDetailsResponse>() {
            @Override
            public void onSuccess(NweMeiTuDetailsResponse result) {
                // The callback can arrive after the activity has started finishing, so no views
                // are touched then.
                if(isFinishing()){
                    return;
                }
                // A status other than 1 is dropped silently: no data, no message, and the banner
                // stays empty.
                if(result.status!=1){
                    return;
                }
                data = result.getData();
                //轮播图
                imgesUrl=new ArrayList<>();
                // Each image path becomes a banner item whose getXBannerUrl returns that path;
                // loadBanner below reads it back.
                for (final NweMeiTuDetailsResponse.DataBean.ImgsBean mainIndexSlideBean : result.getData().getImgs()) {
                    SimpleBannerInfo simpleBannerInfo=new SimpleBannerInfo(){
                        @Override
                        public Object getXBannerUrl() {
                            return mainIndexSlideBean.getPath();
                        }
                    };
                    imgesUrl.add(simpleBannerInfo);
                }
                flybanner.setBannerData(imgesUrl);
                // Sets the counter for the first page, because onPageSelected only fires on later
                // page changes.
                tv_image_num.setText("1 / " + data.getImg_num());
                flybanner.loadImage(new XBanner.XBannerAdapter() {
                    @Override
                    public void loadBanner(XBanner banner, Object model,  View view, int position) {
                        SimpleBannerInfo simpleBannerInfo= (SimpleBannerInfo) model;
                        ImageView imageView= (ImageView) view;
                        // Center-crop fills each banner page whatever the image's aspect ratio.
                        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        GlideTools.loadImg(MeiTuHuidaActivity.this,simpleBannerInfo.getXBannerUrl().toString(),imageView);
                    }
                });
            }
            @Override
            public void onError(FailedReason reason, String errorInfo) {
                if(isFinishing()){
                    return;
                }
                showMsg(errorInfo);
            }

            // dismissLoading is skipped when the activity is finishing.
            @Override
            public void onFinish() {
                if(!isFinishing()){
                    dismissLoading();
                }
            }
        },"https://gallery.example/api/member/GalleryInfo");

    }

    private void showMsg(String msg) {
        ToastUtil.showMessage(this, msg);
    }

    /**
     * Validates the text, encodes the picked photos and sends the answer.
     */
    @OnClick(R.id.commit_btn)
    public void onViewClicked() {
        String content = content_et.getText().toString();
        // An empty answer stops here with a toast, before any encoding or network work.
        if (TextUtils.isEmpty(content)) {
            showMsg("回答内容不能为空");
            return;
        }
        StringBuilder stringBuilder = new StringBuilder();

        if (!RuleUtils.isEmptyList(selectview.getPicsForRV())) {
            for (PicBean picBean : selectview.getPicsForRV()) {
                // Entries whose path is "camera" are skipped; only real image files are encoded.
                if (!picBean.filePath.equals("camera")) {
                    stringBuilder.append(FileUtils.encodeBase64File(picBean.filePath));
                    stringBuilder.append(",");
                }
            }
        }

        // Drops the trailing comma: two photos give "A,B," and then "A,B". With no photos the
        // value is "".
        String img=TextUtils.isEmpty(stringBuilder.toString())?"":stringBuilder.toString().substring(0, stringBuilder.toString().length() - 1);
        showLoading();
        // The loading indicator is hidden in both callbacks, because this helper has no separate
        // finish callback.
        PingLunHelper.pinglun(this, from, ID,pid, content,img,new JiaoHuResultCallBack() {
            @Override
            public void jiaohuOK(String toastStr) {
                showMsg("评论成功");
                dismissLoading();
                // Other screens can react to the new comment through the PingLunEvent before this
                // one closes.
                EventBus.getDefault().post(new PingLunEvent());
                finish();
            }

            @Override
            public void jiaohuFaild(String faildStr) {
                showMsg(faildStr);
                dismissLoading();
            }
        });
    }

    /**
     * Builds the bottom dialog once, with album, camera and cancel actions, then shows it.
     */
    private void showDialog() {

        if(bottomDialogView==null){
            View inflate = View.inflate(this, R.layout.dialog_bottom_camera, null);
            TextView xiangce = (TextView) inflate.findViewById(R.id.xiangce_tv);
            TextView takePic = (TextView) inflate.findViewById(R.id.takecamera_tv);
            TextView cacel = (TextView) inflate.findViewById(R.id.cancel_tv);
            xiangce.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Remaining slots are 6 minus the list size less one; for example, 3 entries
                    // give 6 - 2 = 4 more photos. The one subtracted matches the "camera" entry
                    // that submit skips.
                    int pCount = 6 - (selectview.getPicsForRV().size() - 1);

                    // The value is clamped so that an over-full list also reaches the "at most 6
                    // photos" toast.
                    if (pCount < 0) {
                        pCount = 0;
                    }
                    if (pCount == 0) {
                        ToastUtil.showMessage(MeiTuHuidaActivity.this, "最多只能发布6张图");
                        return;
                    }

                    // Multi-select (mode 2) of still images, with no GIFs and compression on,
                    // capped at the same remaining count. The picks come back in onActivityResult
                    // under REQUEST_CODE_CHOOSE.
                    PictureSelector.create(MeiTuHuidaActivity.this)
                            .openGallery(PictureMimeType.ofImage())
                            .maxSelectNum(6 - (selectview.getPicsForRV().size() - 1))
                            .selectionMode(2)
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

                    // The camera path applies the same six-photo limit before starting a capture.
                    int pCount = 6 - (selectview.getPicsForRV().size() - 1);
                    if (pCount < 0) {
                        pCount = 0;
                    }
                    if (pCount == 0) {
                        ToastUtil.showMessage(MeiTuHuidaActivity.this, "最多只能发布6张图");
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
            //处理弹窗
            bottomDialogView = new BottomDialogView(MeiTuHuidaActivity.this, inflate, true, true);
        }
        bottomDialogView.show();
    }

    /**
     * Routes a result to the picked-photo list by request code; cancelled or failed results (not
     * RESULT_OK) add nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            mSelected = PictureSelector.obtainMultipleResult(data);
            List<PicBean> _list = new ArrayList<>();

            if (!RuleUtils.isEmptyList(mSelected)) {
                for (LocalMedia uri : mSelected) {
                    ImageView imageView = new ImageView(this);
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    PicBean picBean = new PicBean();
                    // The compressed copy is used when the picker made one, otherwise the original
                    // path; either one is what submit later encodes.
                    if (uri.isCompressed()) {
                        picBean.filePath = uri.getCompressPath();
                    } else {
                        picBean.filePath = uri.getPath();
                    }
                    _list.add(picBean);
                }

                // All picked photos are added to the selector in one call.
                selectview.addPicList(_list);
            }
        } else if (requestCode == REQUEST_CODE_CAMERA && resultCode == RESULT_OK) {

            // The camera writes to tempFile, which getPicFromCamera sets just before launching, so
            // that path is added as the new photo.
            PicBean picBean = new PicBean();
            picBean.filePath = tempFile.toString();
            List<PicBean> list = new ArrayList<>();
            list.add(picBean);
            selectview.addPicList(list);
        }
    }


    /**
     * Creates a timestamp-named JPEG path on external storage and asks a camera app to write the
     * capture there.
     */
    private void getPicFromCamera() {
        tempFile = new File(Environment.getExternalStorageDirectory().getPath(), System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            Uri contentUri = FileProvider.getUriForFile(MeiTuHuidaActivity.this, "com.example.spms.camera.fileprovider", tempFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, contentUri);
        } else {
            // Before N, the plain file URI is passed directly.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
        }
        // The result comes back in onActivityResult under REQUEST_CODE_CAMERA.
        startActivityForResult(intent, REQUEST_CODE_CAMERA);
    }

}
