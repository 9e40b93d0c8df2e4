/*
 * Wraps xUtils HTTP GET, POST and upload calls, and an OkHttp file download, behind the
 * RequestCallBack family of callbacks. Each response string is parsed by one shared Gson into the
 * class the caller passes in, and each failure is mapped to a FailedReason before it reaches the
 * caller. get keeps its Cancelable in a static map keyed by a caller tag, so cancelByTag can stop
 * it later. post and both uploadFile overloads return their Cancelable instead. downLoadFile
 * streams the body to a randomly named .mp4 file and reports percentage progress.
 */
package com.privarex.library.base.http;

import android.text.Html;

import com.google.gson.Gson;
import com.privarex.library.base.utils.CL;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeoutException;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * XUtils 的请求封装 请求后失败成功等其他情况的回调封装
 */
public class XHttp {
    /**
     * Holds one Cancelable per tag, filled only by get. A second get with the same tag overwrites
     * the first entry, so cancelByTag reaches only the newest request for that tag.
     */
    private static Map<Object, Callback.Cancelable> cancelables = new HashMap<Object, Callback.Cancelable>();
    /**
     * A single Gson instance is reused for every parse in this class.
     */
    private static Gson mGson = new Gson();
    private String TAG = "XHttp";

    /**
     * get网络请求
     *
     * @param params          请求地址和参数
     * @param clazz           返回的类型
     * @param requestCallBack 回调接口
     */
    public static <T> void get(RequestParams params, final Class<T> clazz,
                               final RequestCallBack<T> requestCallBack, final Object tag) {
        CL.i("RequestUrl:" + params.toString());
        // Connect and read timeouts are 20 seconds each here, against 60 seconds in post, and
        // cookies are turned off.
        params.setConnectTimeout(20000);
        params.setUseCookie(false);
        params.setReadTimeout(20000);
        // One-element array, so the anonymous callback can reach its own Cancelable. The value
        // only exists once x.http().get returns, and it is filled in just after that call.
        final Callback.Cancelable[] self = new Callback.Cancelable[1];
        Callback.Cancelable cancelable = x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ex.printStackTrace();
                // SocketTimeoutException is not a TimeoutException, so both are checked, as in post.
                if (ex instanceof TimeoutException || ex instanceof SocketTimeoutException) {
                    CL.d("TimeoutException");
                    // Every caller callback in get runs inside try/catch, so an exception thrown
                    // by caller code is printed rather than passed back into xUtils.
                    try {
                        requestCallBack.onError(FailedReason.TIME_OUT, "");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (ex instanceof ConnectException) {
                    CL.d("ConnectException");
                    try {
                        requestCallBack.onError(FailedReason.NO_INTERNET, "连接超时");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (ex instanceof UnknownHostException) {
                    CL.d("ConnectException");
                    try {
                        requestCallBack.onError(FailedReason.NO_INTERNET, "连接超时");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    CL.d("UNKNOW");
                    try {
                        requestCallBack.onError(FailedReason.UNKNOW, "服务器未知错误");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFinished() {
                try {
                    requestCallBack.onFinish();
                    // The map entry is removed only if it is still this request's own Cancelable.
                    // Example: get A with tag "x", then get B with tag "x"; when A finishes the
                    // map holds B, so B stays cancellable.
                    if (cancelables.get(tag) == self[0]) {
                        cancelables.remove(tag);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuccess(String result) {
                CL.printJson("spms", result, "");
                // Gson returns null for empty input, and that case becomes PARSE_ERROR. On the
                // other path the text is parsed a second time to produce the object passed to
                // onSuccess.
                if (mGson.fromJson(result, clazz) == null) {
                    try {
                        requestCallBack.onError(FailedReason.PARSE_ERROR, "类型错误");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        requestCallBack.onSuccess(mGson.fromJson(result, clazz));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        // Assigned after the request starts, so the onFinished check can compare against it.
        self[0] = cancelable;
        // Registers the request under the tag so cancelByTag can look it up.
        cancelables.put(tag, cancelable);
    }

    /**
     * post 请求
     *
     * @param params
     * @param clazz
     * @param requestCallBack
     */
    public static <T> Callback.Cancelable post(RequestParams params, final Class<T> clazz,
                                               final RequestCallBack<T> requestCallBack) {
        params.setUseCookie(false);
        // Multipart POST with 60-second timeouts. The Cancelable is returned to the caller and
        // never stored in cancelables, so cancelByTag cannot stop it.
        params.setConnectTimeout(60000);
        params.setReadTimeout(60000);
        params.setMultipart(true);
        return x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                CL.printJson("spms", result, "");
                T data;
                try {
                    // A parse exception is caught and turned into null, so malformed JSON follows
                    // the same PARSE_ERROR route as empty text.
                    data = mGson.fromJson(result, clazz);
                } catch (Exception e) {
                    e.printStackTrace();
                    data = null;
                }
                try {
                    // Malformed JSON is treated like empty text and reported as PARSE_ERROR.
                    if (data == null) {
                        requestCallBack.onError(FailedReason.PARSE_ERROR, "类型错误");
                    } else {
                        requestCallBack.onSuccess(data);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                CL.i("postUrl:", "ex:" + ex);
                ex.printStackTrace();
                try {
                    // Only timeouts are told apart here; every other failure, including connection
                    // errors, is reported as UNKNOW with a generic message.
                    if (ex instanceof TimeoutException) {
                        requestCallBack.onError(FailedReason.TIME_OUT, "超时");
                    } else if (ex instanceof SocketTimeoutException) {
                        requestCallBack.onError(FailedReason.TIME_OUT, "超时");
                    } else {
                        requestCallBack.onError(FailedReason.UNKNOW, "未知错误");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                CL.i("onCancelled");
            }

            @Override
            public void onFinished() {
                try {
                    requestCallBack.onFinish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                CL.i("onFinished");
            }
        });
    }


    public static <T> Callback.Cancelable uploadFile(RequestParams params, final Class<T> clazz, final com.privarex.library.base.http.ProgressCallback<T> progressCallback) {
        // The connect timeout is 500000 ms, about 8 minutes, and the read timeout is left at the
        // library default.
        params.setConnectTimeout(500000);
        params.setUseCookie(false);
        // This overload accepts a plain ProgressCallback, so xUtils waiting, started and cancelled
        // events are dropped. The ProgressFullCallback overload below forwards them.
        return x.http().post(params, new Callback.ProgressCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Html.fromHtml drops tags and decodes entities such as &quot; before Gson parses
                // the text.
                String s = Html.fromHtml(result).toString();
                CL.i(s);
                if (mGson.fromJson(s, clazz) == null) {
                    progressCallback.onError(FailedReason.PARSE_ERROR, "");
                } else {
                    progressCallback.onSuccess(mGson.fromJson(s, clazz));
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ex.printStackTrace();
                if (ex instanceof TimeoutException) {
                    progressCallback.onError(FailedReason.TIME_OUT, "");
                } else {
                    progressCallback.onError(FailedReason.UNKNOW, "");
                }
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
                progressCallback.onFinish();
            }

            @Override
            public void onWaiting() {

            }

            @Override
            public void onStarted() {

            }

            @Override
            public void onLoading(long total, long current, boolean isDownloading) {
                // The percentage is current * 100.0 / total, with the cast to int truncating the
                // fraction. Example: total 2048, current 1000 gives 48.83, which becomes 48.
                progressCallback.onLoading((int) (current * 100.0 / total), total, current, isDownloading);

            }
        });
    }

    /*******
     * 上传文件
     *
     * @param params
     * @param clazz
     * @param progressCallback
     */
    public static <T> Callback.Cancelable uploadFile(RequestParams params, final Class<T> clazz, final ProgressFullCallback<T> progressCallback) {
        params.setConnectTimeout(500000);
        params.setUseCookie(false);
        // Same request setup as the overload above, but all six xUtils progress events are passed
        // through to the caller.
        return x.http().post(params, new Callback.ProgressCallback<String>() {

            @Override
            public void onWaiting() {
                progressCallback.onWaiting();
            }

            @Override
            public void onStarted() {
                progressCallback.onStarted();
            }

            @Override
            public void onLoading(long total, long current, boolean isDownloading) {
                progressCallback.onLoading((int) (current * 100.0 / total), total, current, isDownloading);
            }

            @Override
            public void onSuccess(String result) {
                String s = Html.fromHtml(result).toString();
                if (mGson.fromJson(s, clazz) == null) {
                    progressCallback.onError(FailedReason.PARSE_ERROR, "");
                } else {
                    progressCallback.onSuccess(mGson.fromJson(s, clazz));
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ex.printStackTrace();
                if (ex instanceof TimeoutException) {
                    progressCallback.onError(FailedReason.TIME_OUT, "");
                } else {
                    progressCallback.onError(FailedReason.UNKNOW, "");
                }
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                // Cancellation reaches the caller only through this overload.
                progressCallback.onCancelled(cex);
            }

            @Override
            public void onFinished() {
                progressCallback.onFinish();
                CL.i("onFinished");
            }
        });
    }


    public static void cancelByTag(Object tag) {
        // The entry is removed before cancelling, so the later onFinished identity check finds no
        // match and leaves the map alone. A tag that was never registered, or was already
        // finished, does nothing.
        Callback.Cancelable cancel = cancelables.remove(tag);
        if (cancel != null) {
            cancel.cancel();
        }
    }

    public static String getFileName(String path) {
        // Takes the text after the last '/'. Example: "a/b/c.mp4" gives "c.mp4". With no slash,
        // lastIndexOf returns -1, start becomes 0, and the whole path comes back.
        int start = path.lastIndexOf("/") + 1;
        String fileName = path.substring(start);
        return fileName;
    }

    /**
     * 下载文件  MP4
     *
     * @param fileUrl
     * @param destFileDir
     * @param progressCallback
     */
    public static <T> void downLoadFile(final String fileUrl,
                                        final String destFileDir, final com.privarex.library.base.http.ProgressCallback<T> progressCallback) {
        // A random UUID name keeps a new download from clashing with earlier ones in the same
        // folder. fileUrl does not affect the name.
        final String fileName = UUID.randomUUID().toString()
                + ".mp4";
        final File file = new File(destFileDir, fileName);
        if (file.exists()) {
            file.delete();
        }
        final Request request = new Request.Builder().url(fileUrl).build();

        // A new OkHttpClient is built for each download. enqueue runs the request asynchronously,
        // and OkHttp calls onFailure and onResponse on its own background threads, so every
        // progressCallback call here happens off the main thread.
        final Call call = new OkHttpClient().newCall(request);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                progressCallback.onError(FailedReason.UNKNOW, e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A non-2xx status closes the body and reports the HTTP reason phrase as the error
                // message.
                if (!response.isSuccessful()) {
                    response.body().close();
                    progressCallback.onError(FailedReason.UNKNOW, response.message());
                    return;
                }
                InputStream is = null;
                byte[] buf = new byte[2048];
                int len;
                FileOutputStream fos = null;
                try {
                    // Total size comes from the Content-Length the server sends. After each chunk
                    // of up to 2048 bytes, the running byte count and the percentage are reported.
                    long total = response.body().contentLength();
                    long current = 0;
                    is = response.body().byteStream();
                    fos = new FileOutputStream(file);
                    while ((len = is.read(buf)) != -1) {
                        current += len;
                        fos.write(buf, 0, len);
                        progressCallback.onLoading((int) (current * 100.0 / total), total, current, true);
                    }
                    fos.flush();
                    // The result is the full path of the saved file, passed through an unchecked
                    // cast to T. Because of erasure no cast happens here, so callers are expected
                    // to use String for T.
                    progressCallback.onSuccess((T) (destFileDir + File.separator + fileName));
                } catch (IOException e) {
                    // On a read or write error the partly written file is deleted before the error
                    // is reported.
                    file.delete();
                    progressCallback.onError(FailedReason.UNKNOW, e.getMessage());
                } finally {
                    try {
                        // Both streams are closed in finally, and errors from closing them are
                        // ignored.
                        if (is != null)
                            is.close();
                        if (fos != null)
                            fos.close();
                    } catch (IOException e) {
                    }
                }
            }
        });
    }
}
