/*
 * A dialog that downloads a video into the public DCIM folder while showing progress, then reports
 * the result and closes itself. onCreate sizes the window and starts the download; the download
 * callbacks post numbered messages to a Handler, which moves the progress bar, shows a toast,
 * posts a DownloadEvent on success and dismisses. On success a separate request reports the id to
 * the server and the file is passed to the media scanner. The dismissed flag and the dismiss
 * listener keep late messages from touching the closed dialog.
 */
package com.talrovel.beautyhouse.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.base.BaseResponse;
import com.talrovel.beautyhouse.event.DownloadEvent;
import com.privarex.library.base.http.FailedReason;
import com.privarex.library.base.http.ProgressCallback;
import com.privarex.library.base.http.RequestCallBack;
import com.privarex.library.base.http.XHttp;
import com.privarex.library.base.utils.CL;
import com.privarex.library.base.utils.ToastUtil;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.xutils.http.RequestParams;

public class Download_DialogView extends Dialog {
    private String TAG = Download_DialogView.class.getSimpleName();
    private Context context;
    private String downPath;
    private View view;
    private CircleProgressBar progressBar;
    private TextView textview;
    private boolean iscancelable;
    private boolean isBackCancelable;
    private MediaScannerConnection mMediaScannerConnection;
    /**
     * Sent as the "id" parameter of the report request, and only when non-empty.
     */
    private String id = "";
    /**
     * Set by the dismiss listener; handleMessage checks it first, so messages that arrive after
     * dismissal do nothing.
     */
    private boolean dismissed = false;

    public Download_DialogView(Context context, String downPath, String id, boolean cancelable, boolean isBackCancelable) {
        super(context, R.style.MyBottomDialog);
        this.context = context;
        this.downPath = downPath;
        this.id = id;
        this.iscancelable = cancelable;
        this.isBackCancelable = isBackCancelable;

        // 为确保 mMediaScannerConnection 不空
        mMediaScannerConnection = new MediaScannerConnection(context, null);
        // The connection binds asynchronously; scanFile scans only once isConnected is true, and
        // otherwise the file is not scanned.
        mMediaScannerConnection.connect();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_down);
        progressBar = findViewById(R.id.progressBar);
        textview = findViewById(R.id.textview);
        setOnDismissListener(onDismissListener);
        // cancelable controls whether the back key cancels the dialog, while isBackCancelable is
        // applied to touches outside the window.
        setCancelable(iscancelable);
        setCanceledOnTouchOutside(isBackCancelable);
        // 设置宽度，不设置无法占满横屏
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = window.getAttributes();
        // Width is 90% of the full screen width in pixels, e.g. 1080 px gives 972 after the int
        // cast truncates.
        params.width = (int) (Resources.getSystem().getDisplayMetrics().widthPixels * 0.9);
        window.setAttributes(params);
        // The download starts only when the dialog is first created on show(), so constructing the
        // object alone starts nothing.
        downUrl(downPath);
    }


    private void downUrl(String downPath) {
        CL.e(TAG, "下载的视频地址:" + downPath);
        // Files go to the DCIM directory at the root of external storage; mkdir creates only that
        // last level.
        File appDir = new File(Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DCIM + File.separator);
        if (!appDir.exists()) {
            // 不存在文件路径则新建路径
            appDir.mkdir();
        }
        XHttp.downLoadFile(downPath, appDir.toString(), new ProgressCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // 加1
                addNum();
                // Message codes: 1 is an error with its text in obj, 2 is progress with an int in
                // obj, 3 is success.
                handler.obtainMessage(3).sendToTarget();
                // 最好能刷新下图库
                scanFile(result, true);
            }

            @Override
            public void onError(FailedReason reason, String errorInfo) {
                handler.obtainMessage(1, errorInfo).sendToTarget();
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onLoading(int splitNum, long total, long current, boolean isDownloading) {
                // splitNum is boxed to an Integer in obj, and case 2 unboxes it as the bar's
                // progress value.
                handler.obtainMessage(2, splitNum).sendToTarget();
            }
        });
    }

    private void addNum() {
        // The response is not used and failures are ignored, so what the user sees about the
        // download does not depend on this request.
        RequestParams parame = new RequestParams("https://video.example/api/Video/downloadVideo");
        if (!TextUtils.isEmpty(id)) {
            parame.addParameter("id", id);
        }
        XHttp.post(parame, BaseResponse.class, new RequestCallBack<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse result) {
                Log.v("", "");
            }

            @Override
            public void onError(FailedReason reason, String errorInfo) {
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * With no Looper given, the Handler binds to the thread that builds the dialog, which must
     * have a Looper such as the main thread; callback work then runs there.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            if (dismissed) {
                return false;
            }
            switch (message.what) {
                case 1:
                    ToastUtil.showMessage(context, (String) message.obj);
                    dismiss();
                    break;
                case 2: {
                    // obj was posted as a boxed Integer, so this cast unboxes it; any other type
                    // would throw.
                    int progress = (int) message.obj;
                    CL.e(TAG, "progress:" + progress);
                    progressBar.setProgress(progress);
                    break;
                }
                case 3:
                    // Subscribers receive a DownloadEvent carrying an empty string.
                    EventBus.getDefault().post(new DownloadEvent(""));
                    ToastUtil.showMessage(context, "下载完成");
                    dismiss();
                    break;
                default:
                    break;
            }
            return false;
        }
    });


    /**
     * The only call in this class passes true, so the video branch is the one in use; the flag
     * picks the MIME type.
     */
    private void scanFile(String path, boolean isVideo) throws IllegalStateException {
        if (mMediaScannerConnection != null) {
            if (isVideo) {
                if (mMediaScannerConnection.isConnected()) {
                    mMediaScannerConnection.scanFile(path, "video/mp4");//绝对路径
                }
            } else {
                if (mMediaScannerConnection.isConnected()) {
                    mMediaScannerConnection.scanFile(path, "image/jpeg");
                }
            }
        }
    }


    private DialogInterface.OnDismissListener onDismissListener = new OnDismissListener() {
        @Override
        public void onDismiss(DialogInterface dialog) {
            // Dismissal does the teardown: it sets the flag, unbinds the scanner and drops queued
            // messages.
            dismissed = true;
            if (mMediaScannerConnection != null) {
                mMediaScannerConnection.disconnect();
            }
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
            }
        }
    };

    @Override
    public void onDetachedFromWindow() {
        // Repeats the dismiss teardown when the window detaches, which covers detachment without a
        // dismiss.
        super.onDetachedFromWindow();
        CL.e(TAG, "销毁了");
        if (mMediaScannerConnection != null) {
            mMediaScannerConnection.disconnect();
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

}
