/*
 * Sends like and unlike requests for the logged-in user, and reports results through a
 * JiaoHuResultCallBack. Both methods share one flow: with no user from UserHelper, they show a
 * toast, open login and return. Otherwise they post the token, type and item id. The anonymous
 * RequestCallBack maps status 1 to jiaohuOK, status 8 to LoginUtils.loginTimeOut without a
 * callback, and anything else, including request errors, to jiaohuFaild.
 */
package com.example.administrator.myapplication.jiaohuServices;

import android.content.Context;

import com.example.administrator.myapplication.R;
import com.example.administrator.myapplication.base.NoDataBaseResponse;
import com.example.administrator.myapplication.user.LoginUtils;
import com.example.administrator.myapplication.user.UserHelper;
import com.privarex.library.base.http.FailedReason;
import com.privarex.library.base.http.RequestCallBack;
import com.privarex.library.base.http.XHttp;
import com.privarex.library.base.utils.ToastUtil;

import org.xutils.http.RequestParams;

public class ZanHelper {

    /**
     * Likes an item; type and id are both sent as given, with no zero check.
     */
    public static void zan(Context context, int type, int id, final JiaoHuResultCallBack jiaoHuResultCallBack) {
        if (UserHelper.getUser() == null) {
            ToastUtil.showMessage(context, R.string.nologin);
            LoginUtils.login(context);
            return;
        }
        RequestParams params = new RequestParams("https://api.example/api/member/up");
        params.addParameter("token", UserHelper.getUser().token);
        params.addParameter("type", type);
        // The up endpoint takes the item under the key id, while cancelUp below takes it as
        // type_id.
        params.addParameter("id", id);
        XHttp.post(params, NoDataBaseResponse.class, new RequestCallBack<NoDataBaseResponse>() {
            @Override
            public void onSuccess(NoDataBaseResponse baseResponse) {
                if (baseResponse.status == 1) {
                    jiaoHuResultCallBack.jiaohuOK("点赞成功");
                } else if (baseResponse.status == 8) {
                    LoginUtils.loginTimeOut();
                } else {
                    jiaoHuResultCallBack.jiaohuFaild(baseResponse.info + "");
                }
            }

            @Override
            public void onError(FailedReason failedReason, String s) {
                jiaoHuResultCallBack.jiaohuFaild(s);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Undoes a like for the given type and item, sending the item under the key type_id.
     */
    public static void quxiaoZan(Context context, int type, int type_id, final JiaoHuResultCallBack jiaoHuResultCallBack) {
        if (UserHelper.getUser() == null) {
            ToastUtil.showMessage(context, R.string.nologin);
            LoginUtils.login(context);
            return;
        }
        RequestParams params = new RequestParams("https://api.example/api/member/cancelUp");
        params.addParameter("token", UserHelper.getUser().token);
        params.addParameter("type", type);
        params.addParameter("type_id", type_id);
        XHttp.post(params, NoDataBaseResponse.class, new RequestCallBack<NoDataBaseResponse>() {
            @Override
            public void onSuccess(NoDataBaseResponse baseResponse) {
                if (baseResponse.status == 1) {
                    jiaoHuResultCallBack.jiaohuOK("取消点赞成功");
                } else if (baseResponse.status == 8) {
                    LoginUtils.loginTimeOut();
                } else {
                    // Other statuses fail with the server's info text, which becomes "null" if
                    // info is null.
                    jiaoHuResultCallBack.jiaohuFaild(baseResponse.info + "");
                }
            }

            @Override
            public void onError(FailedReason failedReason, String s) {
                // Request failures arrive here with XHttp's message s, which is passed on;
                // failedReason is not used.
                jiaoHuResultCallBack.jiaohuFaild(s);
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
