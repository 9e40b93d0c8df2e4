/*
 * Asks the invitationAnswer endpoint to invite a designer to answer a topic by posting the user's
 * token, designer_uid and topic_id. With no logged-in user, it shows a toast, starts login and
 * sends nothing. Otherwise, status 1 calls jiaohuOK, status 8 triggers the login timeout without a
 * callback, and other statuses or transport errors call jiaohuFaild.
 */
package com.talrovel.beautyhouse.jiaohuServices;

import android.app.Activity;

import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.base.NoDataBaseResponse;
import com.talrovel.beautyhouse.user.LoginUtils;
import com.talrovel.beautyhouse.user.UserHelper;
import com.privarex.library.base.http.FailedReason;
import com.privarex.library.base.http.RequestCallBack;
import com.privarex.library.base.http.XHttp;
import com.privarex.library.base.utils.ToastUtil;

import org.xutils.http.RequestParams;

/**
 * 邀请回答
 */
public class YaoQingHuiDaHepler {

    /**
     * 邀请回答
     * @param topic_id 问题id
     * @param designer_uid 被邀请的回答者
     */
    public static void yaoQingHuiDa(final Activity context, int topic_id, int designer_uid, final JiaoHuResultCallBack jiaoHuResultCallBack) {
        if (UserHelper.getUser() == null) {
            ToastUtil.showMessage(context, R.string.nologin);
            LoginUtils.login(context);
            return;
        }
        RequestParams params = new RequestParams("https://backend.example/api/member/invitationAnswer");
        params.addParameter("token", UserHelper.getUser().token);
        // Both ids are always sent; there is no sentinel check, unlike in the comment and collect
        // helpers.
        params.addParameter("designer_uid", designer_uid);
        params.addParameter("topic_id", topic_id);
        XHttp.post(params, NoDataBaseResponse.class, new RequestCallBack<NoDataBaseResponse>() {

            @Override
            public void onSuccess(NoDataBaseResponse result) {
                if (result.status == 1) {//邀请成功
                    jiaoHuResultCallBack.jiaohuOK("邀请成功");
                } else if (result.status == 8) {//登录时效
                    LoginUtils.loginTimeOut();
                } else {
                    // The concatenation with "" makes a null info arrive as the text "null".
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
