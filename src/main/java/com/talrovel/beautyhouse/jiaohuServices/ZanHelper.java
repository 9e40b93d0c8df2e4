/*
 * Sends like and unlike requests for an item, identified by a numeric type and id, on behalf of
 * the logged-in user. Each method checks login first, posts the user's token with the type and id,
 * and maps the server's status code onto the caller's JiaoHuResultCallBack. Results come back
 * asynchronously through XHttp, so callers must update their own state only inside the callback.
 */
package com.talrovel.beautyhouse.jiaohuServices;

import android.content.Context;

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

public class ZanHelper {
    /**
     * 点赞
     *
     * @param type_id 对应的id
     */
    public static void zan(final Context context, int type, int type_id, final JiaoHuResultCallBack jiaoHuResultCallBack) {
        // With no user logged in, the method shows the not-logged-in message, opens the login flow
        // and returns without calling the callback at all.
        if (UserHelper.getUser() == null) {
            ToastUtil.showMessage(context, R.string.nologin);
            LoginUtils.login(context);
            return;
        }
        RequestParams requestParams = new RequestParams("https://api.app.example/api/member/up");
        if (UserHelper.getUser() != null) {
            requestParams.addParameter("token", UserHelper.getUser().token);
        }
        requestParams.addParameter("type", type);
        // The target id is sent under the key "id" here, while the unlike request sends it as
        // "type_id".
        requestParams.addParameter("id", type_id);
        XHttp.post(requestParams, NoDataBaseResponse.class, new RequestCallBack<NoDataBaseResponse>() {
            @Override
            public void onSuccess(NoDataBaseResponse result) {
                // Status 1 means success. Status 8 triggers the login-timeout handling and skips
                // the callback. Any other status reports the server's info text as a failure.
                if (result.status == 1) {
                    jiaoHuResultCallBack.jiaohuOK("点赞成功");
                } else if (result.status == 8) {
                    LoginUtils.loginTimeOut();
                } else {
                    // Concatenating with an empty string always passes a String, so a null info
                    // arrives as the text "null".
                    jiaoHuResultCallBack.jiaohuFaild("" + result.info);
                }
            }

            @Override
            public void onError(FailedReason reason, String errorInfo) {
                // Network or parse failures reach the caller through the same failure path as
                // server-side rejections.
                jiaoHuResultCallBack.jiaohuFaild(errorInfo);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * 取消点赞
     *
     * @param type_id 对应的id
     */
    public static void quxiaoZan(final Context context, int type, int type_id, final JiaoHuResultCallBack jiaoHuResultCallBack) {
        // Uses the same login guard as zan, so a logged-out tap never reaches the server.
        if (UserHelper.getUser() == null) {
            ToastUtil.showMessage(context, R.string.nologin);
            LoginUtils.login(context);
            return;
        }
        RequestParams requestParams = new RequestParams("https://api.app.example/api/member/cancelUp");
        requestParams.addParameter("token", UserHelper.getUser().token);
        requestParams.addParameter("type", type);
        // The server's reply is handled exactly as in zan, except for the success message.
        requestParams.addParameter("type_id", type_id);
        CL.v("取消点赞", "type=" + type + ", type_id=" + type_id);
        XHttp.post(requestParams, NoDataBaseResponse.class, new RequestCallBack<NoDataBaseResponse>() {
            @Override
            public void onSuccess(NoDataBaseResponse result) {
                if (result.status == 1) {
                    jiaoHuResultCallBack.jiaohuOK("取消点赞成功");
                } else if (result.status == 8) {
                    LoginUtils.loginTimeOut();
                } else {
                    jiaoHuResultCallBack.jiaohuFaild("" + result.info);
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
