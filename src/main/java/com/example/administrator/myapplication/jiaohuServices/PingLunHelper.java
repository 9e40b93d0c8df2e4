/*
 * Posts a comment or reply for the logged-in user, building the request only from arguments that
 * carry a value. When the server answers, status 1 calls jiaohuOK, and status 8 starts the
 * login-timeout flow without a callback. Any other status, or a request error, calls jiaohuFaild.
 */
package com.example.administrator.myapplication.jiaohuServices;

import android.app.Activity;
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

/**
 * 评论交互操作工具类
 */
public class PingLunHelper {


    /**
     * 发表评论，typeId和pid为-1时不传，content和img为空时不传
     */
    public static void pinglun(Activity activity, int type, int typeId, int pid, String content,
                               String img, final JiaoHuResultCallBack jiaoHuResultCallBack) {

        // A missing user ends the call after the toast and the login screen, with no callback.
        if (UserHelper.getUser() == null) {
            ToastUtil.showMessage(activity, R.string.nologin);
            LoginUtils.login(activity);
            return;
        }

        RequestParams params = new RequestParams("https://app.example/api/member/comment");
        params.addParameter("token", UserHelper.getUser().token);
        // type is always sent; the other four fields are optional.
        params.addParameter("type", type);
        // -1 is the marker for leaving type_id and pid out, so a real value of -1 cannot be sent.
        // For example, typeId 12 with pid -1 sends type_id=12 and no pid.
        if (typeId != -1) {
            params.addParameter("type_id", typeId);
        }
        if (pid != -1) {
            params.addParameter("pid", pid);
        }
        // TextUtils.isEmpty skips both null and "", so a request may carry only an image, only
        // text, or neither.
        if (!TextUtils.isEmpty(content)) {
            params.addParameter("content", content);
        }
        if (!TextUtils.isEmpty(img)) {
            params.addParameter("img", img);
        }
        XHttp.post(params, NoDataBaseResponse.class, new RequestCallBack<NoDataBaseResponse>() {
            @Override
            public void onSuccess(NoDataBaseResponse response) {
                if (response.status == 1) {
                    jiaoHuResultCallBack.jiaohuOK("评论成功");
                } else if (response.status == 8) {
                    LoginUtils.loginTimeOut();
                } else {
                    jiaoHuResultCallBack.jiaohuFaild("" + response.info);
                }
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onError(FailedReason reason, String message) {
                jiaoHuResultCallBack.jiaohuFaild(message);
            }
        });
    }
}
