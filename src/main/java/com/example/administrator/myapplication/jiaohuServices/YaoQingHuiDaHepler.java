/*
 * Asks a designer to answer a topic on behalf of the logged-in user, and reports the server's
 * verdict through a JiaoHuResultCallBack. With no stored user, it shows a toast, starts login and
 * returns. Otherwise it posts the token, designer_uid and topic_id. It then maps status 1 to
 * jiaohuOK, status 8 to a login timeout with no callback, and other statuses or request errors to
 * jiaohuFaild.
 */
package com.example.administrator.myapplication.jiaohuServices;

import android.app.Activity;

import com.example.administrator.myapplication.R;
import com.example.administrator.myapplication.base.NoDataBaseResponse;
import com.example.administrator.myapplication.user.LoginUtils;
import com.example.administrator.myapplication.user.UserHelper;
import com.privarex.library.base.http.FailedReason;
import com.privarex.library.base.http.RequestCallBack;
import com.privarex.library.base.http.XHttp;
import com.privarex.library.base.utils.ToastUtil;

import org.xutils.http.RequestParams;

public class YaoQingHuiDaHepler {

    public static void yaoQingHuiDa(Activity activity, int topic_id, int designer_uid, final JiaoHuResultCallBack jiaoHuResultCallBack) {
        if (UserHelper.getUser() == null) {
            ToastUtil.showMessage(activity, R.string.nologin);
            LoginUtils.login(activity);
            return;
        }
        RequestParams params = new RequestParams("https://api.example/api/member/invitationAnswer");
        params.addParameter("token", UserHelper.getUser().token);
        // Both ids are sent as given, even when zero, because nothing here filters them.
        params.addParameter("designer_uid", designer_uid);
        params.addParameter("topic_id", topic_id);
        XHttp.post(params, NoDataBaseResponse.class, new RequestCallBack<NoDataBaseResponse>() {
            @Override
            public void onSuccess(NoDataBaseResponse baseResponse) {
                if (baseResponse.status == 1) {
                    jiaoHuResultCallBack.jiaohuOK("邀请成功");
                } else if (baseResponse.status == 8) {
                    LoginUtils.loginTimeOut();
                } else {
                    // The server's info text becomes the failure message; a null info arrives as
                    // the text "null".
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
