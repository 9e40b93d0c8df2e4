/*
 * Sends requests to collect and un-collect items for the logged-in user, and reports the result
 * through a JiaoHuResultCallBack. Each method first asks UserHelper for a user; if there is none,
 * it shows a toast, starts login and returns without calling the callback. Otherwise it posts the
 * user's token plus the item fields through XHttp, whose anonymous RequestCallBack receives a
 * NoDataBaseResponse. Status 1 goes to jiaohuOK, status 8 calls LoginUtils.loginTimeOut, and any
 * other status or request error goes to jiaohuFaild.
 */
package com.example.administrator.myapplication.jiaohuServices;

import android.content.Context;
import android.text.TextUtils;

import com.example.administrator.myapplication.R;
import com.example.administrator.myapplication.base.NoDataBaseResponse;
import com.example.administrator.myapplication.user.LoginUtils;
import com.example.administrator.myapplication.user.UserHelper;
import com.privarex.library.base.http.FailedReason;
import com.privarex.library.base.http.RequestCallBack;
import com.privarex.library.base.http.XHttp;
import com.privarex.library.base.utils.ToastUtil;

import org.xutils.http.RequestParams;

public class ShouCangHelper {

    /**
     * Adds an item to the user's collection; type is always sent, while type_id and type_name are
     * optional.
     */
    public static void shoucang(Context context, int type, int id, String type_name, final JiaoHuResultCallBack jiaoHuResultCallBack) {
        if (UserHelper.getUser() == null) {
            ToastUtil.showMessage(context, R.string.nologin);
            LoginUtils.login(context);
            return;
        }
        RequestParams params = new RequestParams("https://api.example/api/member/collect");
        params.addParameter("token", UserHelper.getUser().token);
        params.addParameter("type", type);
        // A zero id means no id, so the type_id field is left out; for example, id 0 with
        // type_name "x" sends only token, type and type_name.
        if (id != 0){
            params.addParameter("type_id", id);
        }

        if (!TextUtils.isEmpty(type_name)){
            params.addParameter("type_name", type_name);
        }
        XHttp.post(params, NoDataBaseResponse.class, new RequestCallBack<NoDataBaseResponse>() {
            @Override
            public void onSuccess(NoDataBaseResponse baseResponse) {
                if (baseResponse.status == 1) {
                    jiaoHuResultCallBack.jiaohuOK("收藏成功");
                } else if (baseResponse.status == 8) {
                    LoginUtils.loginTimeOut();
                } else {
                    // Concatenating with an empty string turns info into text, so a null info
                    // reaches the callback as the string "null".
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
     * Removes a collected item; unlike shoucang, a zero type is also left out, and the item id is
     * sent under the key id rather than type_id.
     */
    public static void quxiaoShouCang(Context context, int type, int id, String type_name, final JiaoHuResultCallBack jiaoHuResultCallBack) {
        if (UserHelper.getUser() == null) {
            ToastUtil.showMessage(context, R.string.nologin);
            LoginUtils.login(context);
            return;
        }
        RequestParams params = new RequestParams("https://api.example/api/member/cancelCollect");
        params.addParameter("token", UserHelper.getUser().token);
        if (type != 0){
            params.addParameter("type", type);
        }
        if (id != 0){
            params.addParameter("id", id);
        }

        if (!TextUtils.isEmpty(type_name)){
            params.addParameter("type_name", type_name);
        }
        XHttp.post(params, NoDataBaseResponse.class, new RequestCallBack<NoDataBaseResponse>() {
            @Override
            public void onSuccess(NoDataBaseResponse baseResponse) {
                if (baseResponse.status == 1) {
                    jiaoHuResultCallBack.jiaohuOK("取消收藏成功");
                } else if (baseResponse.status == 8) {
                    // A status of 8 only runs loginTimeOut, and the callback receives neither
                    // success nor failure.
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
}
