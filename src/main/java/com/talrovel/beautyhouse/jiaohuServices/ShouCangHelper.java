/*
 * Sends collect and cancelCollect requests for the logged-in user. Each method first checks login,
 * then builds the token plus optional type fields, posts through XHttp and reports through
 * JiaoHuResultCallBack. Status 1 calls jiaohuOK, status 8 calls only LoginUtils.loginTimeOut, and
 * other statuses or transport errors call jiaohuFaild. The two methods treat zero differently:
 * shoucang always sends type, while quxiaoShouCang drops type when it is 0 and sends type_id under
 * the key id.
 */
package com.talrovel.beautyhouse.jiaohuServices;

import android.content.Context;
import android.text.TextUtils;

import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.base.NoDataBaseResponse;
import com.talrovel.beautyhouse.user.LoginUtils;
import com.talrovel.beautyhouse.user.UserHelper;
import com.privarex.library.base.http.FailedReason;
import com.privarex.library.base.http.RequestCallBack;
import com.privarex.library.base.http.XHttp;
import com.privarex.library.base.utils.CL;
import com.privarex.library.base.utils.ToastUtil;

import org.xutils.http.RequestParams;

/**
 * 收藏/取消收藏
 */
public class ShouCangHelper {

    /**
     * 0.收藏，需要登录
     * type_id 为0时不传
     * type_name 为空时不传
     */
    public static void shoucang(final Context context, int type, int type_id, String type_name, final JiaoHuResultCallBack jiaoHuResultCallBack) {

        // With no user, this shows the toast, starts login and returns, so the callback is never
        // called.
        if (UserHelper.getUser() == null) {
            ToastUtil.showMessage(context, R.string.nologin);
            LoginUtils.login(context);
            return;
        }
        RequestParams params = new RequestParams("https://backend.example/api/member/collect");
        params.addParameter("token", UserHelper.getUser().token);
        // type is sent even when it is 0, unlike in quxiaoShouCang.
        params.addParameter("type", type);

        // 0 means absent. For example, shoucang(ctx, 3, 0, "sofa", cb) sends token, type=3 and
        // type_name=sofa, with no type_id.
        if (type_id!=0){
            params.addParameter("type_id", type_id);
        }

        // A null or empty type_name is omitted.
        if (!TextUtils.isEmpty(type_name)){
            params.addParameter("type_name", type_name);
        }
        CL.e("spms" + "type=" + type + ",type_id=" + type_id + ",type_name=" + type_name);
        XHttp.post(params, NoDataBaseResponse.class, new RequestCallBack<NoDataBaseResponse>() {

            @Override
            public void onSuccess(NoDataBaseResponse result) {
                if (result.status == 1) {//收藏成功
                    jiaoHuResultCallBack.jiaohuOK("收藏成功");
                } else if (result.status == 8) {//登录时效
                    LoginUtils.loginTimeOut();
                } else {
                    // Appending "" turns a null info into the text "null".
                    jiaoHuResultCallBack.jiaohuFaild(result.info + "");
                }
            }

            @Override
            public void onError(FailedReason reason, String errorInfo) {
                // Network failures share the jiaohuFaild path with server rejections.
                jiaoHuResultCallBack.jiaohuFaild(errorInfo);
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * 1.取消收藏，需要登录
     * @param type 类型，为0时不传
     * @param type_id 以id传，为0时不传
     * @param type_name 为空时不传
     */
    public static void quxiaoShouCang(Context context, int type, int type_id, String type_name, final JiaoHuResultCallBack jiaoHuResultCallBack) {
        if (UserHelper.getUser() == null) {
            ToastUtil.showMessage(context, R.string.nologin);
            LoginUtils.login(context);
            return;
        }
        RequestParams params = new RequestParams("https://backend.example/api/member/cancelCollect");
        params.addParameter("token", UserHelper.getUser().token);
        // Example: quxiaoShouCang(ctx, 0, 12, null, cb) sends only token and id=12.
        if (type!=0){
            params.addParameter("type", type);
        }
        if (type_id!=0){
            // The record goes to the server under the key id, not type_id as in shoucang.
            params.addParameter("id", type_id);
        }
        if (!TextUtils.isEmpty(type_name)){
            params.addParameter("type_name", type_name);
        }
        XHttp.post(params, NoDataBaseResponse.class, new RequestCallBack<NoDataBaseResponse>() {

            @Override
            public void onSuccess(NoDataBaseResponse result) {
                if (result.status == 1) {//取消收藏成功
                    jiaoHuResultCallBack.jiaohuOK("取消收藏成功");
                } else if (result.status == 8) {//登录时效
                    // Status 8 calls loginTimeOut only, so neither jiaohuOK nor jiaohuFaild runs.
                    LoginUtils.loginTimeOut();
                } else {
                    jiaoHuResultCallBack.jiaohuFaild(result.info + "");
                }
            }

            @Override
            public void onError(FailedReason reason, String errorInfo) {
                jiaoHuResultCallBack.jiaohuFaild(errorInfo);
            }

            @Override
            public void onFinish() {
            }
        });
    }

}
