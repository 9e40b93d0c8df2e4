/*
 * Hosts two fragments, FengMianFragment at index 0 and KongJianFragment at index 1, in a pager
 * that cannot be swiped and is switched by two tab layouts. It also picks images for both pages: a
 * SelectPicEvent received over EventBus opens a bottom dialog for album or camera, and the chosen
 * path is posted back as a SelectPicResultEvent tagged with selectId, the index of the page that
 * was showing. The static id, read from the launch intent's "ID" extra, controls whether the
 * second tab can be opened; while it is empty, that tab posts a SendEvent instead. tempFile
 * carries the camera output path through onActivityResult and survives activity recreation by way
 * of the saved instance state.
 */
package com.example.administrator.myapplication.ui.me.fabuzhengwu;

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

import com.example.administrator.myapplication.R;
import com.example.administrator.myapplication.event.SelectPicEvent;
import com.example.administrator.myapplication.event.SelectPicResultEvent;
import com.example.administrator.myapplication.event.SendEvent;
import com.example.administrator.myapplication.ui.me.fabuzhengwu.fragments.FengMianFragment;
import com.example.administrator.myapplication.ui.me.fabuzhengwu.fragments.KongJianFragment;
import com.example.administrator.myapplication.utils.GlideEngine;
import com.example.administrator.myapplication.view.BottomDialogView;
import com.gyf.immersionbar.ImmersionBar;
import com.huantansheng.easyphotos.EasyPhotos;
import com.privarex.library.base.bean.Event;
import com.privarex.library.base.mvp.BaseActivity;
import com.privarex.library.base.mvp.BasePresenter;
import com.privarex.library.base.utils.CL;
import com.privarex.library.base.utils.ToastUtil;
import com.privarex.library.base.view.CustomViewPager;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class FaBuZhengWuActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    private String TAG = FaBuZhengWuActivity.class.getSimpleName();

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
    /**
     * The list order defines page indexes: selectId, onPageSelected and the tab handlers all
     * assume 0 is the first fragment and 1 is the second.
     */
    private ArrayList<Fragment> mFragments;

    /**
     * These request codes let onActivityResult tell an album pick from a camera capture.
     */
    public static final int REQUEST_CODE_CHOOSE = 137;
    public static final int REQUEST_CODE_CAMERA = 144;

    BottomDialogView bottomDialogView;
    private String selectPath;
    /**
     * Static, so one value is shared by all instances; initVariable sets it and onDestroy resets
     * it to "".
     */
    public static String id;
    /**
     * Output file for the camera capture; it is created before the camera starts and read when the
     * camera result arrives.
     */
    private File tempFile;
    /**
     * Index of the visible page, 0 or 1; it is copied into each result event so receivers can tell
     * which page asked for the picture.
     */
    private int selectId = 0;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initVariable() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // getInt falls back to 0, so a bundle without "ID" still yields "0", which is not
            // empty; only a launch with no extras leaves id empty or null.
            id = bundle.getInt("ID", 0) + "";
            CL.e(TAG, "id============" + id);

        }
    }

    @Override
    public void initView() {
        setSupportActionBar(toolbar);
        // The base class's own top bar is hidden because the toolbar set above replaces it.
        mTopBar.setVisibility(View.GONE);
        //设置带返回键
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //不允许滑动
        viewPager.setScroll(false);
        mFragments = new ArrayList<Fragment>();

        FengMianFragment fengmianFragment = new FengMianFragment();
        mFragments.add(fengmianFragment);
        KongJianFragment kongjianFragment = new KongJianFragment();
        mFragments.add(kongjianFragment);

        viewPager.setAdapter(new MyAdapter(getSupportFragmentManager()));

        // With only two pages, a limit of 1 keeps both fragments attached while either one is
        // shown.
        viewPager.setOffscreenPageLimit(1);

        fengmianRl.setSelected(true);
        viewPager.setCurrentItem(0);
        // The listener is added last, so the initial selection above is not reported to
        // onPageSelected.
        viewPager.addOnPageChangeListener(this);
    }


    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();

        //设置共同沉浸式样式
        ImmersionBar.with(this)
                .titleBar(R.id.top_ll)
                .navigationBarColorInt(Color.WHITE)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarDarkIcon(true, 0.2f)
                .keyboardEnable(true)
                .init();
    }

    @Override
    public void onEventBus(Event event) {
        if (event == null)
            return;
        if (event instanceof SelectPicEvent) {
            showSlectPicDialog();
        }
        if (event instanceof SendEvent) {
            CL.e(TAG, "在这里跳转到空间");
            kongjianRl.performClick();
            viewPager.setCurrentItem(1);
        }
    }

    @Override
    protected boolean regEvent() {
        return true;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.ac_fabuzhengwu;
    }

    @Override
    public void initData() {

    }

    @Override
    public void onEmpty(Object o) {

    }

    @Override
    public void onError(Object o, String s) {

    }

    /**
     * The toolbar text only posts a SendEvent. The first tab always switches pages. The second tab
     * switches only when id is non-empty; otherwise it posts a SendEvent.
     */
    @OnClick({R.id.toolbar_right_tv, R.id.fengmian_rl, R.id.kongjian_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_right_tv:
                EventBus.getDefault().post(new SendEvent());
                break;
            case R.id.fengmian_rl:
                selectId = 0;
                viewPager.setCurrentItem(0);
                viewPager.setCurrentItem(0);

                tabSelected(fengmianRl);
                // The toolbar's right text is shown only on the first page; onPageSelected applies
                // the same rule.
                toolbarRightTv.setVisibility(View.VISIBLE);
                break;
            case R.id.kongjian_rl:
                if (TextUtils.isEmpty(id)) {
                    EventBus.getDefault().post(new SendEvent());
                } else {
                    selectId = 1;
                    viewPager.setCurrentItem(1);
                    tabSelected(kongjianRl);
                    toolbarRightTv.setVisibility(View.GONE);
                }
                break;
        }
    }

    private void showMsg(String msg) {
        ToastUtil.showMessage(mContext, msg);
    }


    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int position) {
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
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    /**
     * Reads mFragments directly, so the list must be filled before this adapter is set on the
     * pager.
     */
    private class MyAdapter extends FragmentPagerAdapter {
        MyAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }
    }

    /**
     * Clears both tabs, then marks one, so exactly one tab appears selected.
     */
    private void tabSelected(LinearLayout tab) {
        fengmianRl.setSelected(false);
        kongjianRl.setSelected(false);
        tab.setSelected(true);
    }

    private void showSlectPicDialog() {
        // The dialog is built once and reused. The click handlers use the bottomDialogView field,
        // which is assigned below before the dialog can be shown.
        if (bottomDialogView == null) {

            View view = View.inflate(this, R.layout.dialog_bottom_camera, null);
            TextView xiangceTv = view.findViewById(R.id.xiangce_tv);
            TextView takecameraTv = view.findViewById(R.id.takecamera_tv);
            TextView cancelTv = view.findViewById(R.id.cancel_tv);
            xiangceTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The album result comes back through onActivityResult with
                    // REQUEST_CODE_CHOOSE.
                    EasyPhotos.createAlbum(FaBuZhengWuActivity.this, false, new GlideEngine())
                            .start(REQUEST_CODE_CHOOSE);
                    bottomDialogView.dismiss();
                }
            });
            takecameraTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getPicFromCamera();
                    bottomDialogView.dismiss();

                }
            });
            cancelTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bottomDialogView.dismiss();
                }
            });


            bottomDialogView = new BottomDialogView(this, view, true, true);
        }
        bottomDialogView.show();

    }

    //拍照
    private void getPicFromCamera() {
        // The file is named from the current time in milliseconds, so each capture writes a new
        // file in the external storage root.
        tempFile = new File(Environment.getExternalStorageDirectory().getPath(), System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        //兼容版本处理
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, "com.example.spms.camera.fileprovider", tempFile));
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
        }
        startActivityForResult(intent, REQUEST_CODE_CAMERA);


    }




    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the pending capture path so the camera result can still be handled if the activity
        // is recreated while the camera app is in front.
        if (tempFile != null) {
            outState.putString("tempFile", tempFile.getPath());
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // getString returns null when nothing was saved, and then tempFile is left as it is.
        String path = savedInstanceState.getString("tempFile");
        if (path != null) {
            tempFile = new File(path);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        CL.e(TAG, "resultCode===" + resultCode);
        // A cancelled or failed pick returns here, and no result event is posted.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CODE_CHOOSE:


                // Only the first path in the EasyPhotos result list is used.
                selectPath = data.getStringArrayListExtra("keyOfEasyPhotosResultPaths").get(0);
                SelectPicResultEvent picResultEvent = new SelectPicResultEvent();
                ArrayList<String> pathss = new ArrayList<String>();
                pathss.add(selectPath);
                // The event is tagged with the page that was showing when the picker opened.
                picResultEvent.setI(selectId);
                picResultEvent.setSelectPics(pathss);
                EventBus.getDefault().post(picResultEvent);

                break;
            case REQUEST_CODE_CAMERA:
                // The image was written to tempFile through EXTRA_OUTPUT, so the path comes from
                // that file rather than from data.
                selectPath = tempFile.getPath();
                SelectPicResultEvent picResultEvent2 = new SelectPicResultEvent();
                ArrayList<String> pathss2 = new ArrayList<String>();
                pathss2.add(selectPath);
                picResultEvent2.setI(selectId);
                picResultEvent2.setSelectPics(pathss2);
                EventBus.getDefault().post(picResultEvent2);
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets the shared id so a later launch without extras sees an empty id and cannot open
        // the second tab.
        id = "";
    }
}
