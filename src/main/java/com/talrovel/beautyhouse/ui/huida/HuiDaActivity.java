/*
 * Handles one screen where the user writes a comment and may attach pictures. Opening extras set
 * the target and the title. The add cell in SelectPicView opens a bottom dialog that fills the
 * picture list from the gallery picker or the system camera, and onActivityResult appends the
 * results. On submit, the text and the Base64-encoded pictures go to PingLunHelper.pinglun. On
 * success the screen posts a PingLunEvent and closes. When a playUrl is given, the video player is
 * set up once, then paused, resumed and released with the activity's lifecycle.
 */
package com.talrovel.beautyhouse.ui.huida;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.event.PingLunEvent;
import com.talrovel.beautyhouse.jiaohuServices.JiaoHuResultCallBack;
import com.talrovel.beautyhouse.jiaohuServices.PingLunHelper;
import com.talrovel.beautyhouse.view.BottomDialogView;
import com.talrovel.beautyhouse.view.SelectPicView;
import com.talrovel.beautyhouse.view.bean.PicBean;
import com.privarex.library.base.mvp.BaseActivity;
import com.privarex.library.base.mvp.BasePresenter;
import com.privarex.library.base.utils.FileUtils;
import com.privarex.library.base.utils.RuleUtils;
import com.privarex.library.base.utils.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Writes an answer, a comment or a reply, with up to 6 pictures. Extras: "ID" the item, "PID" the
 * comment answered (-1 for none), "FROM" the kind of item (0 picture, 1 guide, 2 工长直装, 3 整屋,
 * 4 topic answer, 20 设计优势, 121 a new answer to a topic), which is sent as the comment's type,
 * and "playUrl", a video played above the text.
 */
public class HuiDaActivity extends BaseActivity {
    /**
     * Request codes that let onActivityResult tell a gallery result from a camera result. They are
     * public static but not final, so assigning either one elsewhere would change what results get
     * matched.
     */
    public static int REQUEST_CODE_CHOOSE = 0x89;
    public static int REQUEST_CODE_CAMERA = 0x90;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.content_et)
    EditText content_et;
    @BindView(R.id.selectview)
    SelectPicView selectview;
    @BindView(R.id.commit_btn)
    Button commitBtn;
    @BindView(R.id.detail_player)
    StandardGSYVideoPlayer detail_player;
    @BindView(R.id.top_ll)
    LinearLayout top_ll;
    @BindView(R.id.tv_top)
    TextView tv_top;

    /**
     * All three default to -1, which is kept when the intent has no extras. pid -1 means the text
     * answers no comment.
     */
    private int ID = -1;
    private int pid = -1;
    private int from = -1;
    private String playUrl;
    /**
     * Built on first use in showDialog and reused for every later tap.
     */
    BottomDialogView bottomDialogView;

    @Override
    protected BasePresenter createPresenter() {
        // No presenter. Submitting goes straight through PingLunHelper.
        return null;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.ac_huida;
    }

    @Override
    public void initVariable() {
        // With no extras bundle, from, ID and pid stay -1 and playUrl stays null, so the player is
        // hidden.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            from = bundle.getInt("FROM", -1);
            ID = bundle.getInt("ID", -1);
            pid = bundle.getInt("PID", -1);
            playUrl = bundle.getString("playUrl");
        }
    }

    @Override
    public void initView() {
        setSupportActionBar(toolbar);
        // The base class's own top bar is hidden because the bound Toolbar serves as the action
        // bar.
        mTopBar.setVisibility(View.GONE);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // from 121 is checked first, so it wins over pid. For example, from=121 with pid=8 shows
        // "写回答"; from=3 with pid=-1 shows "写评论"; and from=3 with pid=8 shows "回复".
        tv_top.setText(from == 121 ? "写回答" : pid == -1 ? "写评论" : "回复");
        // The player is hidden when there is no url. Otherwise it starts playing at once with an
        // empty title.
        if (TextUtils.isEmpty(playUrl)) {
            detail_player.setVisibility(View.GONE);
        } else {
            detail_player.setUp(playUrl, true, "");
            detail_player.startPlayLogic();
        }
        // A tap on the add cell opens the source dialog. A long press on a picture does nothing
        // here.
        selectview.setAdapterClick(new SelectPicView.adapterClick() {
            @Override
            public void click() {
                showDialog();
            }

            @Override
            public void onLongClick(PicBean ID) {
            }
        });
    }

    @Override
    public void initData() {
    }

    @Override
    public void onEmpty(Object tag) {
    }

    @Override
    public void onError(Object tag, String errorMsg) {
    }

    @OnClick(R.id.commit_btn)
    public void onViewClicked() {
        String content = content_et.getText().toString();
        // TextUtils.isEmpty only checks for null or zero length, so text made only of spaces still
        // passes.
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showMessage(this, "内容不能为空");
            return;
        }
        StringBuilder stringBuilder = new StringBuilder();
        // Every selected picture is Base64-encoded and followed by a comma. The "camera" entry is
        // the add cell, not a file, so it is skipped.
        if (!RuleUtils.isEmptyList(selectview.getPicsForRV())) {
            for (PicBean picBean : selectview.getPicsForRV()) {
                if (!picBean.filePath.equals("camera")) {
                    stringBuilder.append(FileUtils.encodeBase64File(picBean.filePath));
                    stringBuilder.append(",");
                }
            }
        }
        // Drops the last comma. Two pictures give "A,B," which becomes "A,B". With no pictures the
        // builder is empty and img is "".
        String img = stringBuilder.length() == 0 ? "" : stringBuilder.substring(0, stringBuilder.length() - 1);
        // from is passed as the comment's type. On failure only a toast is shown, so the screen
        // stays open with the text kept for another try.
        PingLunHelper.pinglun(this, from, ID, pid, content, img, new JiaoHuResultCallBack() {
            @Override
            public void jiaohuOK(String toastStr) {
                ToastUtil.showMessage(HuiDaActivity.this, toastStr);
                // Subscribers to PingLunEvent learn that a comment was posted. The event is sent
                // before finish, while this activity still exists.
                EventBus.getDefault().post(new PingLunEvent());
                finish();
            }

            @Override
            public void jiaohuFaild(String faildStr) {
                ToastUtil.showMessage(HuiDaActivity.this, faildStr);
            }
        });
    }

    /**
     * Room left for pictures: 6 less those chosen (the list also holds the add button).
     */
    private int picRoom() {
        // For example, the add cell plus 2 chosen pictures gives size 3, so the room is 6 − 2 = 4.
        // Math.max stops the result from going below 0.
        return Math.max(0, 6 - (selectview.getPicsForRV().size() - 1));
    }

    private void showDialog() {
        // The view and its listeners are built only once. Each listener calls picRoom again at tap
        // time, so the limit reflects pictures added since.
        if (bottomDialogView == null) {
            View inflate = View.inflate(this, R.layout.dialog_bottom_camera, null);
            inflate.findViewById(R.id.xiangce_tv).setOnClickListener(v -> {
                // Checked first so the picker is never opened with a limit of 0.
                if (picRoom() == 0) {
                    ToastUtil.showMessage(this, "最多只能发布6张图");
                    return;
                }
                // The picker allows at most the remaining room, shows a camera tile inside the
                // gallery, excludes GIFs, and compresses its results. Its answer arrives in
                // onActivityResult under REQUEST_CODE_CHOOSE.
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(picRoom())
                        .selectionMode(PictureConfig.MULTIPLE)
                        .isCamera(true)
                        .isGif(false)
                        .compress(true)
                        .forResult(REQUEST_CODE_CHOOSE);
                bottomDialogView.dismiss();
            });
            inflate.findViewById(R.id.takecamera_tv).setOnClickListener(v -> {
                if (picRoom() == 0) {
                    ToastUtil.showMessage(this, "最多只能发布6张图");
                    return;
                }
                // Camera capture takes one picture at a time, so a room of at least 1 is enough.
                getPicFromCamera();
                bottomDialogView.dismiss();
            });
            inflate.findViewById(R.id.cancel_tv).setOnClickListener(v -> bottomDialogView.dismiss());
            bottomDialogView = new BottomDialogView(this, inflate, true, true);
        }
        bottomDialogView.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Collects new entries from whichever source answered. A cancelled result, or any other
        // request code, leaves the list empty.
        List<PicBean> list = new ArrayList<>();
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            List<LocalMedia> selected = PictureSelector.obtainMultipleResult(data);
            if (!RuleUtils.isEmptyList(selected)) {
                for (LocalMedia media : selected) {
                    PicBean picBean = new PicBean();
                    // Uses the compressed file when the picker made one, and the original path
                    // otherwise.
                    picBean.filePath = media.isCompressed() ? media.getCompressPath() : media.getPath();
                    list.add(picBean);
                }
            }
        } else if (requestCode == REQUEST_CODE_CAMERA && resultCode == RESULT_OK) {
            PicBean picBean = new PicBean();
            // The camera writes into tempFile, which getPicFromCamera set before launching. This
            // branch therefore relies on that call having run first.
            picBean.filePath = tempFile.toString();
            list.add(picBean);
        }
        // Nothing is passed to the view when no picture came back.
        if (!list.isEmpty()) {
            selectview.addPicList(list);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // These player calls run only when a url exists, matching initView, which only set up the
        // player in that case.
        if (!TextUtils.isEmpty(playUrl)) {
            detail_player.onVideoPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!TextUtils.isEmpty(playUrl)) {
            detail_player.onVideoResume();
        }
    }

    @Override
    protected void onDestroy() {
        // The player is released before the base class tears down the activity.
        if (!TextUtils.isEmpty(playUrl)) {
            detail_player.release();
        }
        super.onDestroy();
    }

    private void getPicFromCamera() {
        // The file is named after the current time in milliseconds and placed in the external
        // storage root. The camera app fills it in.
        tempFile = new File(Environment.getExternalStorageDirectory().getPath(), System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            Uri contentUri = FileProvider.getUriForFile(this, "com.example.spms.camera.fileprovider", tempFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, contentUri);
        } else {
            // Older versions accept a plain file Uri for the output.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
        }
        startActivityForResult(intent, REQUEST_CODE_CAMERA);
    }
}
