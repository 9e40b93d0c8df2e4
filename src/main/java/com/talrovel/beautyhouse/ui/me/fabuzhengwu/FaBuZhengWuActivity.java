/*
 * Hosts a two-page publish screen, with a cover page and a space page chosen by two tab rows, and
 * acts as the image picker for both pages through the EventBus. A page posts SelectPicEvent, and
 * this activity shows a bottom dialog offering the gallery or the camera. onActivityResult then
 * posts a SelectPicResultEvent holding one file path, tagged with selectId, the page showing at
 * the time. SaveEvent moves the screen to the space page and ZhengWuSendEvent moves it to the
 * cover page. The toolbar text, and the space tab while no id is set, post SendEvent instead. The
 * static id comes from the launching intent's "ID" extra, decides whether the space tab can open
 * and is cleared in onDestroy.
 */
package com.talrovel.beautyhouse.ui.me.fabuzhengwu;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.FileProvider;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.event.SaveEvent;
import com.talrovel.beautyhouse.event.SelectPicEvent;
import com.talrovel.beautyhouse.event.SelectPicResultEvent;
import com.talrovel.beautyhouse.event.SendEvent;
import com.talrovel.beautyhouse.event.ZhengWuSendEvent;
import com.talrovel.beautyhouse.ui.me.fabuzhengwu.fragments.FengMianFragment;
import com.talrovel.beautyhouse.ui.me.fabuzhengwu.fragments.KongJianFragment;
import com.talrovel.beautyhouse.view.BottomDialogView;
import com.privarex.library.base.bean.Event;
import com.privarex.library.base.mvp.BaseActivity;
import com.privarex.library.base.mvp.BasePresenter;
import com.privarex.library.base.utils.CL;
import com.privarex.library.base.utils.ToastUtil;
import com.privarex.library.base.view.CustomViewPager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FaBuZhengWuActivity extends BaseActivity implements ViewPager.OnPageChangeListener {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_right_tv)
    TextView toolbarRightTv;
    @BindView(R.id.fengmian_rl)
    LinearLayout fengmianRl;
    @BindView(R.id.kongjian_rl)
    LinearLayout kongjianRl;
    @BindView(R.id.viewPager)
    CustomViewPager viewPager;
    private ArrayList<Fragment> mFragments;
    private String TAG = FaBuZhengWuActivity.class.getSimpleName();
    BottomDialogView bottomDialogView;
    /**
     * Path of the latest picked or captured image, set in onActivityResult just before it is
     * posted.
     */
    private String selectPath;
    /**
     * Index of the page showing, 0 for cover and 1 for space, kept in step by onPageSelected and
     * the tab clicks and attached to each SelectPicResultEvent through setI.
     */
    private int selectId = 0;

    /**
     * Holds the "ID" extra as a string; while it is null or empty the space tab posts SendEvent
     * instead of switching pages. Being static it outlives this instance until onDestroy resets it
     * to an empty string.
     */
    public static String id;


    @Override
    public int getLayoutResId() {
        return R.layout.ac_fabuzhengwu;
    }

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
                .navigationBarDarkIcon(true, 0.2f)
                .keyboardEnable(true)
                .init();
    }

    @Override
    protected boolean regEvent() {
        return true;
    }


    /**
     * SelectPicEvent opens the picker dialog. SaveEvent switches to page 1 and ZhengWuSendEvent to
     * page 0.
     */
    @Override
    public void onEventBus(Event event) {
        if (event == null) return;
        if (event instanceof SelectPicEvent) {
            showSlectPicDialog();
        }
        if (event instanceof SaveEvent) {
            CL.e(TAG, "在这里跳转到空间");
            // performClick goes through onViewClicked, which only switches when id is non-empty,
            // so the explicit setCurrentItem(1) moves the pager in any case; onPageSelected then
            // fixes the tab state if the page actually changed.
            kongjianRl.performClick();
            viewPager.setCurrentItem(1);
        }
        if (event instanceof ZhengWuSendEvent) {
            fengmianRl.performClick();
            viewPager.setCurrentItem(0);
        }
    }


    /**
     * Request codes for the gallery picker and the camera; they must differ because
     * onActivityResult dispatches on them.
     */
    public static final int REQUEST_CODE_CHOOSE = 137;
    public static final int REQUEST_CODE_CAMERA = 0x90;

    @Override
    public void initVariable() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // getInt falls back to 0 when the key is missing, so a bundle without "ID" gives "0",
            // which is non-empty and lets the space tab open; ID 42 gives "42". With no extras at
            // all the previous static value is kept.
            id = bundle.getInt("ID", 0) + "";
            CL.e(TAG, "id============" + id);
        }
    }

    @Override
    public void initView() {
        setSupportActionBar(toolbar);
        // The base class's own top bar is hidden so this toolbar is the only title bar.
        mTopBar.setVisibility(View.GONE);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        viewPager.setScroll(false);
        mFragments = new ArrayList<>();
        // The order of adds fixes the page indices used everywhere else: 0 is the cover fragment,
        // 1 the space fragment.
        FengMianFragment afterSaleFragment = new FengMianFragment();
        mFragments.add(afterSaleFragment);
        KongJianFragment afterSaleFragment2 = new KongJianFragment();
        mFragments.add(afterSaleFragment2);
        viewPager.setAdapter(new MyAdapter(getSupportFragmentManager()));
        // With two pages a limit of 1 keeps the other page loaded, so switching does not rebuild
        // its view.
        viewPager.setOffscreenPageLimit(1);
        // The page listener is added only after setCurrentItem(0), so no onPageSelected fires for
        // the first page and the cover tab is highlighted by hand here.
        fengmianRl.setSelected(true);
        viewPager.setCurrentItem(0);
        viewPager.addOnPageChangeListener(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onEmpty(Object requestCode) {
    }

    @Override
    public void onError(Object requestCode, String error) {
    }


    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int position) {
        // Runs for every page change, whether it comes from a tab click, an event or
        // setCurrentItem, and keeps the tab highlight, selectId and the toolbar text in step; the
        // right-hand text shows only on the cover page.
        switch (position) {
            case 0:
                selectId = 0;
                tabSelected(fengmianRl);
                toolbarRightTv.setVisibility(View.VISIBLE);
                break;
            case 1:
                selectId = 1;
                tabSelected(kongjianRl);
                toolbarRightTv.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }


    @OnClick({R.id.fengmian_rl, R.id.kongjian_rl, R.id.toolbar_right_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fengmian_rl:
                selectId = 0;
                viewPager.setCurrentItem(0);
                tabSelected(fengmianRl);
                toolbarRightTv.setVisibility(View.VISIBLE);
                break;
            case R.id.kongjian_rl:
                // Without an id the space page is not opened; a SendEvent is posted instead, the
                // same as tapping the toolbar text.
                if (TextUtils.isEmpty(id)) {
                    EventBus.getDefault().post(new SendEvent());
                } else {
                    selectId = 1;
                    viewPager.setCurrentItem(1);
                    tabSelected(kongjianRl);
                    toolbarRightTv.setVisibility(View.GONE);
                }
                break;
            case R.id.toolbar_right_tv:
                EventBus.getDefault().post(new SendEvent());
                break;
        }
    }

    /**
     * Clears both tabs and then selects the given one, so exactly one of the two stays
     * highlighted.
     */
    private void tabSelected(LinearLayout radioButton) {
        fengmianRl.setSelected(false);
        kongjianRl.setSelected(false);
        radioButton.setSelected(true);
    }

    private void showMsg(String str) {
        ToastUtil.showMessage(mContext, str);
    }

    private void showSlectPicDialog() {
        // The dialog is built once and reused. Its listeners reach bottomDialogView through the
        // field, which is assigned before the dialog can be shown or clicked.
        if (bottomDialogView == null) {
            View contentVie = View.inflate(this, R.layout.dialog_bottom_camera, null);
            TextView xiangce = (TextView) contentVie.findViewById(R.id.xiangce_tv);
            TextView takePic = (TextView) contentVie.findViewById(R.id.takecamera_tv);
            TextView cacel = (TextView) contentVie.findViewById(R.id.cancel_tv);
            xiangce.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Gallery for a single image, with a camera shortcut, no GIFs and compression
                    // on; the result returns under REQUEST_CODE_CHOOSE.
                    PictureSelector.create(FaBuZhengWuActivity.this)
                            .openGallery(PictureMimeType.ofImage())
                            .maxSelectNum(1)
                            .selectionMode(PictureConfig.SINGLE)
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
            bottomDialogView = new BottomDialogView(this, contentVie, true, true);
        }
        bottomDialogView.show();
    }


    /**
     * Creates a file named from the current milliseconds plus ".jpg" in the external storage root
     * and asks the system camera to write into it. The file is kept in tempFile, and
     * onActivityResult reads the path from there rather than from the returned intent.
     */
    private void getPicFromCamera() {
        //用于保存调用相机拍照后所生成的文件
        tempFile = new File(Environment.getExternalStorageDirectory().getPath(), System.currentTimeMillis() + ".jpg");
        //跳转到调用系统相机
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {   //如果在Android7.0以上,使用FileProvider获取Uri
            // setFlags replaces any flags already on the intent; the write grant lets the camera
            // app write through the content URI.
            intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            // The authority must match a FileProvider declared in the manifest, and tempFile's
            // directory must be covered by its paths, or getUriForFile throws
            // IllegalArgumentException.
            Uri contentUri = FileProvider.getUriForFile(this, "com.example.spms.camera.fileprovider", tempFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, contentUri);
        } else {
            //否则使用Uri.fromFile(file)方法获取Uri
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
        }
        startActivityForResult(intent, REQUEST_CODE_CAMERA);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        CL.e(TAG, "resultCode===" + resultCode);
        // Cancelled or failed picks return here and post no event.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CODE_CHOOSE:
                List<LocalMedia> paths = PictureSelector.obtainMultipleResult(data);
                // Only the first entry is read, since maxSelectNum(1) limits the selection to one
                // image. The compressed path is preferred when compression produced one.
                if (paths.get(0).isCompressed()) {
                    selectPath = paths.get(0).getCompressPath();
                } else {
                    selectPath = paths.get(0).getPath();
                }
                SelectPicResultEvent selectPicResultEvent = new SelectPicResultEvent();
                ArrayList<String> list = new ArrayList<>();
                list.add(selectPath);
                // setI tags the result with the page that was showing, so both branches post the
                // same event shape holding a one-element path list.
                selectPicResultEvent.setI(selectId);
                selectPicResultEvent.setSelectPics(list);
                EventBus.getDefault().post(selectPicResultEvent);
                break;
            case REQUEST_CODE_CAMERA:
                // Uses the file chosen in getPicFromCamera before the camera was launched.
                selectPath = tempFile.getPath();
                SelectPicResultEvent selectPicResultEvent1 = new SelectPicResultEvent();
                ArrayList<String> list1 = new ArrayList<>();
                list1.add(selectPath);
                selectPicResultEvent1.setI(selectId);
                selectPicResultEvent1.setSelectPics(list1);
                EventBus.getDefault().post(selectPicResultEvent1);
                break;
        }
    }



    private class MyAdapter extends FragmentPagerAdapter {

        MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Pages come straight from mFragments. FragmentPagerAdapter calls getItem only for a
            // page its FragmentManager does not already hold.
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets the shared static id so that a later launch with an extras bundle but no "ID" key
        // does not inherit the old value.
        id = "";
    }


}
