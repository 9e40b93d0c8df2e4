/*
 * Nothing goes over the network: where Tencent's SDK uploads to its cloud and reports the id and
 * playback address the cloud assigns, this reports a random id of its own and a file: URI for the
 * local copy.
 */
package videoupload;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

/**
 * Stand-in for Tencent's cloud video upload (TXUGCPublish). The "cloud" is a folder on this
 * machine: the system property videoupload.dir, else "vod" in the app's files. publishVideo
 * copies the video there on a worker thread under a new video id, and tells the listener, on the
 * main thread, the progress and then the stored copy's id and address (a file: URI), or the
 * error. It refuses at once (a non-zero code) a publish with no signature or no readable video.
 */
public class TXUGCPublish {

    public static final String FOLDER_PROPERTY = "videoupload.dir";

    private static final int ERR_NO_SIGNATURE = 1;
    private static final int ERR_NO_VIDEO = 2;
    private static final int ERR_BUSY = 3;
    private static final int ERR_UPLOAD = 4;

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private TXUGCPublishTypeDef.ITXVideoPublishListener listener;
    private volatile boolean publishing;
    private volatile boolean cancelled;

    public TXUGCPublish(Context context, String customKey) {
        this.context = context;
    }

    public void setListener(TXUGCPublishTypeDef.ITXVideoPublishListener listener) {
        this.listener = listener;
    }

    public int publishVideo(final TXUGCPublishTypeDef.TXPublishParam param) {
        if (TextUtils.isEmpty(param.signature)) {
            return ERR_NO_SIGNATURE;
        }
        final File video = param.videoPath == null ? null : new File(param.videoPath);
        if (video == null || !video.isFile() || !video.canRead()) {
            return ERR_NO_VIDEO;
        }
        if (publishing) {
            return ERR_BUSY;
        }
        publishing = true;
        cancelled = false;
        new Thread(new Runnable() {
            @Override
            public void run() {
                upload(video);
            }
        }, "TXUGCPublish").start();
        return 0;
    }

    public void canclePublish() {
        cancelled = true;
    }

    private void upload(File video) {
        final TXUGCPublishTypeDef.TXPublishResult result = new TXUGCPublishTypeDef.TXPublishResult();
        String folder = System.getProperty(FOLDER_PROPERTY);
        File store = folder != null ? new File(folder) : new File(context.getFilesDir(), "vod");
        String videoId = UUID.randomUUID().toString().replace("-", "");
        String name = video.getName();
        File copy = new File(store, videoId + (name.contains(".") ? name.substring(name.lastIndexOf('.')) : ""));
        final long total = video.length();
        try (InputStream in = new FileInputStream(video)) {
            if (!store.isDirectory() && !store.mkdirs()) {
                throw new IOException("cannot make " + store);
            }
            try (OutputStream out = new FileOutputStream(copy)) {
                byte[] buffer = new byte[64 * 1024];
                long done = 0;
                for (int n; (n = in.read(buffer)) > 0; ) {
                    if (cancelled) {
                        break;
                    }
                    out.write(buffer, 0, n);
                    done += n;
                    final long uploaded = done;
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) {
                                listener.onPublishProgress(uploaded, total);
                            }
                        }
                    });
                }
            }
            result.retCode = 0;
            result.descMsg = "";
            result.videoId = videoId;
            result.videoURL = Uri.fromFile(copy).toString();
        } catch (IOException e) {
            result.retCode = ERR_UPLOAD;
            result.descMsg = "upload failed: " + e.getMessage();
        }
        publishing = false;
        if (cancelled) {
            copy.delete();
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onPublishComplete(result);
                }
            }
        });
    }
}
