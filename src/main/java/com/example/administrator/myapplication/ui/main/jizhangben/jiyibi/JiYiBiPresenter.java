/*
 * Loads category lists and submits a new record for the JiYiBiContract view. getOneTypeData and
 * getTwoTypeData both GET the same category endpoint, the second adding a type parameter, and pass
 * the resulting JiYiBiTypeData list to the view. commit builds a POST with the user's token,
 * category, amount, optional remark and base64 pictures. Every callback branches on the response
 * status: 1 is success, 8 posts a TimeOutEvent to the default EventBus, and anything else shows
 * the server's info text.
 */
package com.example.administrator.myapplication.ui.main.jizhangben.jiyibi;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.example.administrator.myapplication.event.TimeOutEvent;
import com.example.administrator.myapplication.ui.main.jizhangben.jiyibi.bean.JiYiBiResponse;
import com.example.administrator.myapplication.ui.main.jizhangben.jiyibi.bean.JiYiBiTypeData;
import com.example.administrator.myapplication.ui.main.jizhangben.jiyibi.contract.JiYiBiContract;
import com.example.administrator.myapplication.user.UserHelper;
import com.example.administrator.myapplication.view.bean.PicBean;
import com.privarex.library.base.http.FailedReason;
import com.privarex.library.base.http.RequestCallBack;
import com.privarex.library.base.http.XHttp;
import com.privarex.library.base.mvp.BasePresenter;
import com.privarex.library.base.utils.BitmapUtil;
import com.privarex.library.base.utils.CL;
import com.privarex.library.base.utils.FileUtils;
import com.privarex.library.base.utils.RuleUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.xutils.http.RequestParams;

public class JiYiBiPresenter extends BasePresenter<JiYiBiContract.View> implements JiYiBiContract.Presenter {
    private String TAG = JiYiBiPresenter.class.getSimpleName();

    /**
     * No setup or teardown happens here; in-flight requests are not cancelled, so every callback
     * checks isViewAttached before touching the view.
     */
    @Override
    public void start() {

    }

    @Override
    public void onDestory() {

    }

    @Override
    public void getOneTypeData() {
        // No query parameters: the bare endpoint yields the first-level categories, while
        // getTwoTypeData reuses the same URL with a type filter.
        RequestParams params = new RequestParams("https://api.example/api/member/tally_category");
        XHttp.get(params, JiYiBiResponse.class, new RequestCallBack<JiYiBiResponse>() {
            @Override
            public void onSuccess(final JiYiBiResponse jiYiBiResponse) {
                if (isViewAttached()) {
                    if (jiYiBiResponse.status == 1) {
                        getView().showOneTypeData(jiYiBiResponse.getData());
                    } else if (jiYiBiResponse.status == 8) {
                        EventBus.getDefault().post(new TimeOutEvent());
                    } else {
                        // Concatenating with an empty string turns a null info into the text null
                        // instead of throwing.
                        getView().showMessage(jiYiBiResponse.info + "");
                    }
                }
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onError(FailedReason failedReason, String message) {
                if (isViewAttached()) {
                    // Only the message reaches the view; failedReason is not inspected.
                    getView().showMessage(message + "");
                }
            }
        }, "https://api.example/api/member/tally_category");
    }

    @Override
    public void getTwoTypeData(String cat) {
        RequestParams params = new RequestParams("https://api.example/api/member/tally_category");
        // cat is forwarded as the type parameter, selecting which second-level list the server
        // returns.
        params.addParameter("type", cat);
        XHttp.get(params, JiYiBiResponse.class, new RequestCallBack<JiYiBiResponse>() {
            @Override
            public void onSuccess(final JiYiBiResponse jiYiBiResponse) {
                if (isViewAttached()) {
                    if (jiYiBiResponse.status == 1) {
                        // The server's list is extended in place with one extra entry whose
                        // dict_name is 自定义 and whose other fields keep their defaults. For
                        // example, three categories from the server reach the view as four, with
                        // this entry at index 3.
                        List<JiYiBiTypeData> data = jiYiBiResponse.getData();
                        JiYiBiTypeData data1 = new JiYiBiTypeData();
                        data1.dict_name = "自定义";
                        data.add(data1);

                        getView().showTwoTypeData(data);
                    }else if (jiYiBiResponse.status == 8){
                        EventBus.getDefault().post(new TimeOutEvent());
                    } else {
                        getView().showMessage(jiYiBiResponse.info + "");
                    }
                }
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onError(FailedReason failedReason, String message) {
                if (isViewAttached()) {
                    getView().showMessage(message + "");
                }
            }
        }, "https://api.example/api/member/tally_category");
    }

    /**
     * Holds the joined picture string from the most recent commit that had pictures; a commit with
     * no usable pictures leaves the old value in place.
     */
    String fileBase64;

    /**
     * 记一笔，图片在当前线程读取并转为 base64 后随记录一起提交
     */
    @Override
    public void commit(List<PicBean> picBeans, String cat_name, String money, String remark) {
        // Loading is shown here and hidden in onFinish; getView() is called without the attach
        // check, so commit expects an attached view.
        getView().showLoading();
        RequestParams params = new RequestParams("https://api.example/api/member/tally_deal");
        // The token is read straight from the current user, so a user must be available when
        // commit runs.
        params.addParameter("token", UserHelper.getUser().token);
        params.addParameter("cat_name", cat_name);
        params.addParameter("money", money);
        // TextUtils.isEmpty covers both null and empty, so a blank remark is left out rather than
        // sent as an empty field.
        if (!TextUtils.isEmpty(remark)) {
            params.addParameter("remark", remark);
        }
        if (!RuleUtils.isEmptyList(picBeans)) {
            StringBuilder builder = new StringBuilder();
            for (PicBean picBean : picBeans) {
                CL.e(TAG, "picBean的路径：" + picBean.filePath);
                // The camera entry is the add-picture tile drawn by PicShowAdapter, not a file, so
                // it adds nothing to the upload.
                if (picBean.filePath.equals("camera")) {
                } else {
                    Bitmap bitmap = BitmapUtil.getBitmap2File(picBean.filePath);
                    String base64 = FileUtils.bitmapToBase64(bitmap);
                    // Each bitmap is recycled right after encoding, so only one decoded picture is
                    // held in memory at a time.
                    if (!bitmap.isRecycled()) {
                        bitmap.recycle();
                        CL.e(TAG, "回收掉了bitmap");
                    }
                    CL.e(TAG, "base64 111的路径：" + base64);
                    builder.append(base64);
                    builder.append(",");
                }
            }
            // The trailing comma is trimmed: pictures A and B build A,B, and send A,B. If every
            // entry was the camera tile, the builder stays empty and no img parameter is sent.
            if (builder.length() > 0) {
                fileBase64 = builder.toString().substring(0, builder.toString().length() - 1);
                CL.e(TAG, "在这里转换了===" + fileBase64);
                params.addParameter("img", fileBase64);
            }
        }
        XHttp.post(params, JiYiBiResponse.class, new RequestCallBack<JiYiBiResponse>() {
            @Override
            public void onSuccess(final JiYiBiResponse jiYiBiResponse) {
                if (isViewAttached()) {
                    getView().showLoading();
                }
                // A timeout is posted even when the view has detached, while the success call and
                // error messages need an attached view.
                if (jiYiBiResponse.status == 1) {
                    if (isViewAttached()) {
                        getView().commit();
                    }
                }else if (jiYiBiResponse.status == 8){
                    EventBus.getDefault().post(new TimeOutEvent());
                } else if (isViewAttached()) {
                    getView().showMessage("" + jiYiBiResponse.info);
                }
            }

            @Override
            public void onFinish() {
                // Hides the loading shown at the start of commit on every outcome; the category
                // requests leave onFinish empty because they never show loading.
                if (isViewAttached()) {
                    getView().dismissLoading();
                }
            }

            @Override
            public void onError(FailedReason failedReason, String message) {
                if (isViewAttached()) {
                    getView().showMessage(message + "");
                }
            }
        });
    }

}
