/*
 * Loads the top-level category list, and the second-level list for a given type. It also loads one
 * saved record when an id has been set, and submits a record with its local pictures sent as
 * comma-joined Base64. Each XHttp callback checks the response status: 1 passes the data to the
 * view, 8 posts a TimeOutEvent on EventBus, and anything else shows the response info. Every view
 * call inside a callback is guarded by isViewAttached, because a response can arrive after the
 * view has gone.
 */
package com.talrovel.beautyhouse.ui.main.jizhangben.jiyibi;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.talrovel.beautyhouse.event.TimeOutEvent;
import com.talrovel.beautyhouse.ui.main.jizhangben.bean.JiYiBiDetailBean;
import com.talrovel.beautyhouse.ui.main.jizhangben.jiyibi.bean.JiYiBiResponse;
import com.talrovel.beautyhouse.ui.main.jizhangben.jiyibi.bean.JiYiBiTypeData;
import com.talrovel.beautyhouse.ui.main.jizhangben.jiyibi.contract.JiYiBiContract;
import com.talrovel.beautyhouse.user.UserHelper;
import com.talrovel.beautyhouse.view.bean.PicBean;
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

public class JiYiBiPresenter  extends BasePresenter<JiYiBiContract.View> implements JiYiBiContract.Presenter{
    /**
     * Log tag used by the CL.e calls in commit.
     */
    private String TAG=JiYiBiPresenter.class.getSimpleName();

/**
 * Record id used by getData. It is empty by default, which makes getData return without sending a
 * request. commit takes its own id parameter, which shadows this field.
 */
private String id = "";

    @Override
    public void start() {

    }

    @Override
    public void getOneTypeData() {
        RequestParams params = new RequestParams("https://api.example/api/member/tally_category");
        XHttp.get(params, JiYiBiResponse.class, new RequestCallBack<JiYiBiResponse>() {
            @Override
            public void onSuccess(JiYiBiResponse result) {
                if(isViewAttached()) {
                    if (result.status == 1) {
                        getView().showOneTypeData(result.getData());
                    }else if (result.status==8){
                        EventBus.getDefault().post(new TimeOutEvent());
                    } else {
                        // Concatenating with an empty string turns a null info into the text
                        // "null" rather than passing null to the view.
                        getView().showMessage(result.info + "");
                    }
                }
            }

            @Override
            public void onError(FailedReason reason, String errorInfo) {
                if(isViewAttached()) {
                    getView().showMessage(errorInfo + "");
                }
            }

            @Override
            public void onFinish() {
            }
        }, "https://api.example/api/member/tally_category");
    }

    @Override
    public void getTwoTypeData(String typeName) {
        RequestParams params = new RequestParams("https://api.example/api/member/tally_category");
        params
                .addParameter("type", typeName);
        XHttp.get(params, JiYiBiResponse.class, new RequestCallBack<JiYiBiResponse>() {
            @Override
            public void onSuccess(JiYiBiResponse result) {
                if(isViewAttached()) {
                    if (result.status == 1) {
                        List<JiYiBiTypeData> list=result.getData();
                        // On success, an extra item with only dict_name set is appended last, so
                        // three returned categories reach the view as four. The response's own
                        // list is changed in place.
                        JiYiBiTypeData jiYiBiTypeData=new JiYiBiTypeData();
                        jiYiBiTypeData.dict_name="自定义";
                        list.add(jiYiBiTypeData);
                        getView().showTwoTypeData(list);
                    }else if (result.status==8){
                        EventBus.getDefault().post(new TimeOutEvent());
                    } else {
                        getView().showMessage(result.info + "");
                    }
                }
            }

            @Override
            public void onError(FailedReason reason, String errorInfo) {
                if(isViewAttached()) {
                    getView().showMessage(errorInfo + "");
                }
            }

            @Override
            public void onFinish() {
            }
        }, "https://api.example/api/member/tally_category");
    }

    /**
     * Holds the joined Base64 string from the latest commit that had local pictures. It is never
     * reset, but it is only sent when the current call's builder is non-empty, so an older value
     * is never reused.
     */
    String fileBase64;

    /**
     * Posts a record. address and remark are sent only when non-empty, and the other listed fields
     * are always sent. Each local picture is read from disk and Base64-encoded, and the results
     * are joined into img.
     */
    @Override
    public void commit(List<PicBean> list, String cat_one_id, String cat_name, String brand, String money,
                       String type, String address, String remark, String evaluate, String recommend,
                       String old_img,String id,String status) {
        getView().showLoading();
        RequestParams params = new RequestParams("https://api.example/api/member/tally_deal");
        params.addParameter("token", UserHelper.getUser().token);
        params.addParameter("cat_one_id", cat_one_id);
        params.addParameter("cat_name", cat_name);
        params.addParameter("brand", brand);
        params.addParameter("money", money);
        params.addParameter("type", type);
        if (!TextUtils.isEmpty(address)){
            params.addParameter("address", address);
        }
        if (!TextUtils.isEmpty(remark)){
            params.addParameter("remark", remark);
        }
        params.addParameter("evaluate", evaluate);
        params.addParameter("recommend", recommend);


        if (!RuleUtils.isEmptyList(list)) {
            StringBuilder stringBuilder = new StringBuilder();
            for (PicBean picBean : list) {
                CL.e(TAG, "picBean的路径：" + picBean.filePath);
                // Only local files are encoded; the camera placeholder and remote images are skipped
                if (!picBean.filePath.equals("camera") && !picBean.filePath.substring(0, 4).equals("http")) {
                    Bitmap bitmap = BitmapUtil.getBitmap2File(picBean.filePath);
                    String base64 = FileUtils.bitmapToBase64(bitmap);
                    // The bitmap is recycled right after encoding so its pixel memory is freed
                    // before the next picture is decoded; the isRecycled check avoids recycling it
                    // twice.
                    if (!bitmap.isRecycled()) {
                        bitmap.recycle();
                        CL.e(TAG, "回收掉了bitmap");
                    }
                    CL.e(TAG, "base64 111的路径：" + base64);
                    stringBuilder.append(base64);
                    stringBuilder.append(",");
                }
            }
            if (stringBuilder.length()>0){
                // Drops the trailing comma: two pictures build "A,B," and img is sent as "A,B".
                fileBase64= stringBuilder.toString().substring(0,stringBuilder.toString().length()-1);
                CL.e(TAG, "在这里转换了===" + fileBase64);
                params.addParameter("img", fileBase64);
            }
            if (!TextUtils.isEmpty(old_img)) {
                params.addParameter("old_img", old_img);
            }
            if (!TextUtils.isEmpty(id)){
                params.addParameter("id", id);
            }
            params.addParameter("status", status);
        }


        XHttp.post(params, JiYiBiResponse.class, new RequestCallBack<JiYiBiResponse>() {

            @Override
            public void onSuccess(JiYiBiResponse result) {
                if(isViewAttached()) {
                    getView().showLoading();
                }
                // Status 1 notifies the view through commit(); status 8 posts a TimeOutEvent even
                // when the view is detached.
                if (result.status == 1) {
                    if(isViewAttached()) {
                        getView().commit();
                    }
                }else if (result.status==8){
                    EventBus.getDefault().post(new TimeOutEvent());
                }  else if(isViewAttached()) {
                    getView().showMessage(result.info + "");
                }
            }

            @Override
            public void onError(FailedReason reason, String errorInfo) {
                if(isViewAttached()) {
                    getView().showMessage(errorInfo + "");
                }
            }

            @Override
            public void onFinish() {
                // Hides the loading indicator shown at the start of commit.
                if(isViewAttached()) {
                    getView().dismissLoading();
                }
            }
        });
    }

    @Override
    public void setId(String id) {
        this.id=id;
    }

    @Override
    public void getData() {
        if (id==null||id.equals("")){
            return;
        }
        RequestParams params = new RequestParams("https://api.example/api/Member/getTallyDeal");
        params.addParameter("id", id);
        XHttp.post(params, JiYiBiDetailBean.class, new RequestCallBack<JiYiBiDetailBean>() {
            @Override
            public void onSuccess(JiYiBiDetailBean result) {
                if(isViewAttached()) {
                    getView().showLoading();
                }
                if (result.status == 1) {
                    if(isViewAttached()) {
                        getView().getData(result.getData());
                    }
                }else if (result.status==8){
                    EventBus.getDefault().post(new TimeOutEvent());
                } else if(isViewAttached()) {
                    getView().showMessage(result.info + "");
                }
            }

            @Override
            public void onError(FailedReason reason, String errorInfo) {
                if(isViewAttached()) {
                    getView().showMessage(errorInfo + "");
                }
            }

            @Override
            public void onFinish() {
                // Hides the loading indicator once the request ends, if the view is still
                // attached.
                if(isViewAttached()) {
                    getView().dismissLoading();
                }
            }
        });
    }

    @Override
    public void onDestory() {
    }
}
