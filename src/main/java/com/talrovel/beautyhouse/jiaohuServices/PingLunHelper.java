/*
 * Posts a comment for the logged-in user to the member comment endpoint and reports the outcome
 * through a JiaoHuResultCallBack. Optional fields are left out of the request when they hold their
 * sentinel values. Status 1 calls jiaohuOK, 8 triggers the login timeout with no callback, and any
 * other status or transport error calls jiaohuFaild.
 */
package com.talrovel.beautyhouse.jiaohuServices;

import android.app.Activity;
import android.text.TextUtils;

import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.base.NoDataBaseResponse;
import com.talrovel.beautyhouse.user.LoginUtils;
import com.talrovel.beautyhouse.user.UserHelper;
import com.privarex.library.base.http.FailedReason;
import com.privarex.library.base.http.RequestCallBack;
import com.privarex.library.base.http.XHttp;
import com.privarex.library.base.utils.ToastUtil;

import org.xutils.http.RequestParams;

public class PingLunHelper {

    /**
     * 0.评论
     * @param type 类型
     * @param type_id 为-1时不传
     * @param pid 为-1时不传
     * @param content 为空时不传
     * @param img 图片，为空时不传
     */
    public static void pinglun(final Activity context, int type, int type_id, int pid, String content, final String img, final JiaoHuResultCallBack jiaoHuResultCallBack) {
        // Without a user, no request is sent and the callback is never invoked; the caller only
        // sees the toast and the login screen.
        if (UserHelper.getUser() == null) {
            ToastUtil.showMessage(context, R.string.nologin);
            LoginUtils.login(context);
            return;
        }
        RequestParams params = new RequestParams("https://backend.example/api/member/comment");
        params.addParameter("token", UserHelper.getUser().token);
        // type is always sent; only type_id, pid, content and img are optional.
        params.addParameter("type", type);
        // -1 means absent. For example, pinglun(a, 2, 15, -1, "hi", null, cb) sends token, type=2,
        // type_id=15 and content=hi, with no pid or img.
        if (type_id!=-1){
            params.addParameter("type_id", type_id);
        }
        if (pid!=-1){
            params.addParameter("pid", pid);
        }
        // TextUtils.isEmpty treats both null and "" as empty, so either value omits the field.
        if (!TextUtils.isEmpty(content)){
            params.addParameter("content", content);
        }
        if (!TextUtils.isEmpty(img)){
            params.addParameter("img", img);
        }
        XHttp.post(params, NoDataBaseResponse.class, new RequestCallBack<NoDataBaseResponse>() {

            @Override
            public void onSuccess(NoDataBaseResponse result) {
                if (result.status == 1) {//评论成功
                    jiaoHuResultCallBack.jiaohuOK("评论成功");
                } else if (result.status == 8) {//登录时效
                    LoginUtils.loginTimeOut();
                } else {
                    // The concatenation makes a null info arrive as the text "null".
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
