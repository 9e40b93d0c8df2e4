/*
 * Shows a centered download dialog that fetches the file at downPath into the DCIM folder of
 * external storage as soon as the dialog is created. XHttp progress, error and success callbacks
 * only post numbered messages to handler, and handleMessage does all UI work: it updates the
 * circular bar, or shows a toast and dismisses. On success the saved path is also handed to the
 * media scanner as video/mp4. The dismiss listener and onDetachedFromWindow share the cleanup:
 * both disconnect the scanner connection and clear pending handler messages.
 */
package com.example.administrator.myapplication.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.example.administrator.myapplication.R;
import com.privarex.library.base.http.FailedReason;
import com.privarex.library.base.http.ProgressCallback;
import com.privarex.library.base.http.XHttp;
import com.privarex.library.base.utils.CL;
import com.privarex.library.base.utils.ToastUtil;

import java.io.File;

public class Download_DialogView extends Dialog {
    /**
     * URL of the file to fetch; it is read once, when onCreate starts the download.
     */
    private String downPath;
    private boolean iscancelable;
    private boolean isBackCancelable;
    private String TAG = Download_DialogView.class.getSimpleName();
    private View view;


    private Context context;
    private TextView textview;
    private CircleProgressBar progressBar;
    private MediaScannerConnection mMediaScannerConnection;


    /**
     * 初始化该对话框
     */
    public Download_DialogView(Context context,
                               String downPath,
                               boolean iscancelable,
                               boolean isBackCancelable) {
        super(context, R.style.MyBottomDialog);
        this.context = context;
        this.downPath = downPath;
        this.iscancelable = iscancelable;
        this.isBackCancelable = isBackCancelable;
        // Connected in the constructor; the finished file is scanned through a one-shot scan. It is
        // disconnected both on dismiss and on detach from the window.
        mMediaScannerConnection = new MediaScannerConnection(context, null);
        mMediaScannerConnection.connect();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_down);

        progressBar = findViewById(R.id.progressBar);
        textview = findViewById(R.id.textview);

        // Registered before the download starts, so every way the dialog closes (cancel, error,
        // success) runs the cleanup.
        setOnDismissListener(onDismissListener);

        // iscancelable governs the back key; isBackCancelable governs touches outside the window.
        setCancelable(iscancelable);
        setCanceledOnTouchOutside(isBackCancelable);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);  //此处可以设置dialog显示的位置
        WindowManager.LayoutParams wl = window.getAttributes();
        // Width is 90% of the physical screen width, truncated; for example, 1080 px wide gives
        // 972 px, and 1081 gives 972.9, stored as 972.
        wl.width = (int) (Resources.getSystem().getDisplayMetrics().widthPixels * 0.9);
        window.setAttributes(wl);

        // onCreate runs on the first show, so one dialog instance starts one download.
        downUrl(downPath);


    }


    private OnDismissListener onDismissListener = new OnDismissListener() {
        @Override
        public void onDismiss(DialogInterface dialog) {
            if (mMediaScannerConnection != null) {
                mMediaScannerConnection.disconnect();
            }
            if (handler != null) {
                // Passing null removes every queued progress and result message, so no toast or
                // bar update arrives after the dialog closes.
                handler.removeCallbacksAndMessages(null);
            }

        }
    };


    private void downUrl(String url) {

        CL.e(TAG, "下载的视频地址:" + url);

        // mkdir creates only the last path level, so this relies on the storage root already
        // existing.
        File dir = new File(Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DCIM + File.separator);
        if (!dir.exists()) {
            dir.mkdir();
        }

        XHttp.downLoadFile(url, dir.toString(), new ProgressCallback<String>() {
            @Override
            public void onSuccess(String s) {
                // The completion message is queued before the scan starts; the scan does not wait
                // for the toast or the dismiss.
                handler.obtainMessage(3).sendToTarget();
                // The String delivered on success is used as the saved file's path for the scan.
                scanFile(s, true);
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onError(FailedReason failedReason, String s) {
                handler.obtainMessage(1, s).sendToTarget();
            }

            @Override
            public void onLoading(int progress, long total, long sofar, boolean isDownloading) {
                // progress is autoboxed to an Integer in msg.obj; case 2 unboxes it.
                handler.obtainMessage(2, progress).sendToTarget();
            }
        });


    }

    /**
     * Built with no explicit Looper, so it binds to the looper of the thread that constructs the
     * dialog; message handling, and so the UI calls, run there.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // The codes are 1 for an error with its text in obj, 2 for a progress value and 3 for
            // success; any other code is ignored.
            switch (msg.what) {
                case 1:
                    ToastUtil.showMessage(context, (String) msg.obj);
                    // dismiss triggers onDismissListener, which drops any progress messages still
                    // queued behind this one.
                    dismiss();
                    break;
                case 2:
                    int prograss = (int) msg.obj;
                    CL.e(TAG, "progress:" + prograss);
                    progressBar.setProgress(prograss);
                    break;
                case 3:

                    ToastUtil.showMessage(context, "下载完成");
                    dismiss();
                    break;
            }
            // Returning false lets Handler.handleMessage run as well; that is a no-op here.
            return false;
        }
    });


    private void scanFile(String path, boolean isVideo) {
        if (mMediaScannerConnection != null) {
            if (isVideo) {
                // The static scanFile call does its own one-shot connection through the
                // application context; isVideo picks only the mime type passed with the path.
                MediaScannerConnection.scanFile(context.getApplicationContext(), new String[]{path}, new String[]{"video/mp4"}, null);
            } else {
                MediaScannerConnection.scanFile(context.getApplicationContext(), new String[]{path}, new String[]{"image/jpeg"}, null);
            }
        }

    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        CL.e(TAG, "销毁了");

        // Repeats the dismiss cleanup for the case where the window goes away without a dismiss.
        if (mMediaScannerConnection != null) {
            mMediaScannerConnection.disconnect();
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

}
