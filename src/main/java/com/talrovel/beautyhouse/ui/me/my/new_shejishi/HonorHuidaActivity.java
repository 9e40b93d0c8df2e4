/*
 * Posts a reply to an honor entry: it first loads that entry from the same honorInfo endpoint the
 * detail screen uses and shows the entry's images in a banner with a page counter. The user types
 * text and attaches pictures from the gallery or camera, picked through a bottom dialog and
 * collected in SelectPicView. On submit, the text and the pictures, Base64-encoded and
 * comma-joined, go to PingLunHelper.pinglun along with the FROM, ID and PID extras. Picture
 * results come back through onActivityResult, and camera shots are read from tempFile, which
 * getPicFromCamera sets just before launching the camera. A successful post broadcasts
 * PingLunEvent so listening screens reload, then closes this one.
 */
package com.talrovel.beautyhouse.ui.me.my.new_shejishi;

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
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.event.PingLunEvent;
import com.talrovel.beautyhouse.jiaohuServices.JiaoHuResultCallBack;
import com.talrovel.beautyhouse.jiaohuServices.PingLunHelper;
import com.talrovel.beautyhouse.ui.me.my.new_shejishi.bean.HonorDetailResponse;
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
import com.privarex.library.base.utils.CL;
import com.privarex.library.base.utils.FileUtils;
import com.privarex.library.base.utils.GlideTools;
import com.privarex.library.base.utils.RuleUtils;
import com.privarex.library.base.utils.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.xutils.http.RequestParams;

public class HonorHuidaActivity extends BaseActivity {
    /**
     * The two request codes tell onActivityResult whether a result came from the gallery picker or
     * the camera.
     */
    public static int REQUEST_CODE_CHOOSE = 0x89;
    public static int REQUEST_CODE_CAMERA = 0x90;
    @BindView(R.id.flybanner)
    XBanner flybanner;
    private List<SimpleBannerInfo> imgesUrl;
    @BindView(R.id.content_et)
    EditText content_et;
    @BindView(R.id.tv_image_num)
    TextView tv_image_num;
    /**
     * The first entry of the loaded response. It stays null until getImage succeeds and is read by
     * the banner click handler and the page counter.
     */
    HonorDetailResponse.DataBean data;
    @BindView(R.id.selectview)
    SelectPicView selectview;
    @BindView(R.id.commit_btn)
    Button commit_btn;
    BottomDialogView bottomDialogView;
    List<LocalMedia> mSelected;
    /**
     * The -1 defaults only apply when there are no extras at all. If a bundle exists without
     * "FROM", getInt returns 0, so from becomes 0, not -1; ID and pid use the explicit -1 default.
     */
    private int from = -1;
    private int ID;
    private int pid;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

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
        ImmersionBar.with(this)
                .titleBar(toolbar)
                .init();
    }

    @Override
    public void initVariable() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            from = bundle.getInt("FROM");
            ID = bundle.getInt("ID", -1);
            pid = bundle.getInt("PID", -1);
        }
    }

    @Override
    public void initView() {
        setSupportActionBar(toolbar);
        mTopBar.setVisibility(View.GONE);
        // If no action bar is set, getSupportActionBar() returns null; the exception is caught so
        // the screen still opens.
        try {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        selectview.setAdapterClick(new SelectPicView.adapterClick() {
            @Override
            public void click() {
                showDialog();
            }

            @Override
            public void onLongClick(PicBean picBean) {

            }
        });
        flybanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                // Clicks are ignored until data has loaded and has at least one image.
                if (data == null || data.getImgs().size() == 0) {
                } else {
                    // The full list of image paths is passed so the viewer opens on the tapped
                    // banner position and can page through the rest.
                    List<String> imgUrl = new ArrayList<>();
                    for (int x = 0; x < data.getImgs().size(); x++) {
                        imgUrl.add(data.getImgs().get(x).getPath());

                    }
                    LauncherUtils.toShowPic(HonorHuidaActivity.this, imgUrl, position);
                }
            }
        });
        flybanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // The page index is zero-based, so page 0 shows "1 / n". The total comes from
                // img_num in the response, not from the banner list's size.
                tv_image_num.setText((i + 1) + " / " + data.getImg_num());
            }

            @Override
            public void onPageScrollStateChanged(int i) {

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




    private void getImage() {
        showLoading();
        RequestParams params = new RequestParams("https://shop.example/api/Member/honorInfo");
        // ID is an int here; if the extra was missing, -1 is sent as the id.
        params.addParameter("id", ID);
        if (UserHelper.getUser() != null) {
            params.addParameter("token", UserHelper.getUser().token);
        }
        CL.e("spms", "获取荣誉详情:" + ID);
        XHttp.get(params, HonorDetailResponse.class, new RequestCallBack<HonorDetailResponse>() {
            @Override
            public void onSuccess(HonorDetailResponse result) {
                if (!isFinishing() && result.status == 1) {
                    // Only the first data entry is used; any further entries are ignored, and an
                    // empty list leaves the banner unset.
                    if (result.getData().size() > 0) {
                        data = result.getData().get(0);
                        imgesUrl = new ArrayList<>();
                        for (HonorDetailResponse.DataBean.ImgsBean mainIndexSlideBean : result.getData().get(0).getImgs()
                                ) {
                            // Each anonymous SimpleBannerInfo captures its own loop element, so
                            // every banner page returns its own image path.
                            SimpleBannerInfo simpleBannerInfo = new SimpleBannerInfo() {
                                @Override
                                public Object getXBannerUrl() {
                                    return mainIndexSlideBean.getPath();
                                }
                            };
                            imgesUrl.add(simpleBannerInfo);
                        }
                        flybanner.setBannerData(imgesUrl);
                        // The counter starts at page 1 because the banner has just been given
                        // fresh data.
                        tv_image_num.setText("1 / " + data.getImg_num());

                        flybanner.loadImage(new XBanner.XBannerAdapter() {
                            @Override
                            public void loadBanner(XBanner banner, Object model, View view, int position) {
                                SimpleBannerInfo simpleBannerInfo = (SimpleBannerInfo) model;
                                ImageView imageView = (ImageView) view;
                                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                GlideTools.loadImg(HonorHuidaActivity.this, simpleBannerInfo.getXBannerUrl().toString(), imageView);
                            }
                        });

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
                if (!isFinishing()) {
                    dismissLoading();
                }
            }
        }, "https://shop.example/api/Member/honorInfo");
    }

    private void showMsg(String s) {
        ToastUtil.showMessage(this, s);
    }

    @OnClick(R.id.commit_btn)
    public void onViewClicked() {
        String content = content_et.getText().toString();
        // Text is required; pictures alone cannot be submitted.
        if (TextUtils.isEmpty(content)) {
            showMsg("回答内容不能为空");
            return;
        }
        StringBuilder stringBuilder = new StringBuilder();
        if (!RuleUtils.isEmptyList(selectview.getPicsForRV())) {
            for (PicBean picBean : selectview.getPicsForRV()) {
                // Entries whose path is "camera" are not files and are skipped. Each real picture
                // is Base64-encoded and followed by a comma.
                if (!picBean.filePath.equals("camera")) {
                    stringBuilder.append(FileUtils.encodeBase64File(picBean.filePath));
                    stringBuilder.append(",");
                }
            }
        }
        // Removes the trailing comma. For example, two pictures give "A,B," and this becomes
        // "A,B"; with no pictures the result is the empty string.
        String img = TextUtils.isEmpty(stringBuilder.toString()) ? "" : stringBuilder.toString().substring(0, stringBuilder.toString().length() - 1);
        showLoading();
        // The loading indicator is dismissed in both callbacks, and the screen only closes on
        // success, so a failed post keeps the typed text and pictures.
        PingLunHelper.pinglun(this, from, ID, pid, content, img, new JiaoHuResultCallBack() {
            @Override
            public void jiaohuOK(String toastStr) {
                showMsg("评论成功");
                dismissLoading();
                // The event is posted before finishing so screens such as the detail list can
                // reload with the new comment.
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

    private void showDialog() {
        // The dialog is built once and reused. Its listeners read selectview at click time, so the
        // picture limit always reflects the current count.
        if (bottomDialogView == null) {
            View view = View.inflate(this, R.layout.dialog_bottom_camera, null);
            TextView xiangce = view.findViewById(R.id.xiangce_tv);
            TextView takePic = view.findViewById(R.id.takecamera_tv);
            TextView cacel = view.findViewById(R.id.cancel_tv);
            xiangce.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // One list entry is not counted as a picture. For example, 4 entries give 6 -
                    // 3 = 3 more allowed, while 7 entries give 0 and show the limit toast.
                    int maxPic = 6 - (selectview.getPicsForRV().size() - 1);
                    maxPic = (maxPic < 0) ? 0 : maxPic;
                    if (maxPic == 0) {
                        ToastUtil.showMessage(HonorHuidaActivity.this, "最多只能发布6张图");
                        return;
                    }
                    PictureSelector.create(HonorHuidaActivity.this)
                            .openGallery(PictureMimeType.ofImage())
                            .maxSelectNum(6-(selectview.getPicsForRV().size()-1))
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
                    int maxPic = 6 - (selectview.getPicsForRV().size() - 1);
                    maxPic = (maxPic < 0) ? 0 : maxPic;
                    if (maxPic == 0) {
                        ToastUtil.showMessage(HonorHuidaActivity.this, "最多只能发布6张图");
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) { //如果是图库返回
            // The compressed path is preferred when present, since compression was requested when
            // the picker was opened.
            mSelected = PictureSelector.obtainMultipleResult(data);
            List<PicBean> _list = new ArrayList<>();
            PicBean picBean;
            if (!RuleUtils.isEmptyList(mSelected)) {
                for (LocalMedia uri : mSelected) {
                    ImageView imageView = new ImageView(this);
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    picBean = new PicBean();
                    if (uri.isCompressed()) {
                        picBean.filePath = uri.getCompressPath();
                    } else {
                        picBean.filePath = uri.getPath();
                    }
                    _list.add(picBean);
                }
                selectview.addPicList(_list);
            }
        } else if (requestCode == REQUEST_CODE_CAMERA && resultCode == RESULT_OK) {  //如果是相机
            // A camera result carries no picture data here; the photo is the file at tempFile, set
            // in getPicFromCamera before the camera started.
            PicBean picBean = new PicBean();
            picBean.filePath =tempFile.toString();
            List<PicBean> list = new ArrayList<>();
            list.add(picBean);
            selectview.addPicList(list);

        }
    }


    //拍照
    private void getPicFromCamera() {
        // The file name comes from the current time in milliseconds, placed in the external
        // storage root; it is kept in tempFile so onActivityResult can find the photo.
        tempFile = new File(Environment.getExternalStorageDirectory().getPath(), System.currentTimeMillis() + ".jpg");
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //如果在Android7.0以上,使用FileProvider获取Uri
            cameraIntent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            Uri contentUri = FileProvider.getUriForFile(this, "com.example.spms.camera.fileprovider", tempFile);
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, contentUri);
        } else {
            //否则使用Uri.fromFile(file)方法获取Uri
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
        }
        startActivityForResult(cameraIntent, REQUEST_CODE_CAMERA);
    }


}
