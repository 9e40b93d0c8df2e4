/*
 * Sends follow and unfollow requests for topics, decoration diaries and designers as XHttp POSTs
 * that carry the current user's token. Each response is parsed as NoDataBaseResponse and branched
 * on status: 1 is success and 8 calls LoginUtils.loginTimeOut. The two topic methods report
 * success only by posting a HuaTiEvent on the default EventBus and ignore every other outcome. The
 * four diary and designer methods check login first and, with no user, show a toast, start login
 * and send nothing. Otherwise they report through a JiaoHuResultCallBack: jiaohuOK on status 1,
 * jiaohuFaild on any other status except 8, and jiaohuFaild on transport errors.
 */
package com.talrovel.beautyhouse.jiaohuServices;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.base.NoDataBaseResponse;
import com.talrovel.beautyhouse.event.HuaTiEvent;
import com.talrovel.beautyhouse.user.LoginUtils;
import com.talrovel.beautyhouse.user.UserHelper;
import com.privarex.library.base.http.FailedReason;
import com.privarex.library.base.http.RequestCallBack;
import com.privarex.library.base.http.XHttp;
import com.privarex.library.base.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.xutils.http.RequestParams;

public class GuanZhuHelper {

    /**
     * 1.关注话题
     * token=
     * id=
     */
    public static void guanzhuHuaTi(final int id) {
        // This method does no login check and reads UserHelper.getUser().token directly, so
        // callers must make sure a user is logged in first.
        RequestParams params = new RequestParams("https://backend.example/api/member/attentionTopics");
        params.addParameter("token", UserHelper.getUser().token);
        params.addParameter("id", id);
        // The reply arrives asynchronously. id is final so the anonymous callback can capture it
        // and put it into the posted event.
        XHttp.post(params, NoDataBaseResponse.class, new RequestCallBack<NoDataBaseResponse>() {

            @Override
            public void onSuccess(NoDataBaseResponse result) {
                // Only status 1 produces an event. Network errors and statuses other than 1 and 8
                // are dropped, so subscribers hear nothing when a follow fails.
                if (result.status == 1) {//关注成功
                    // true marks a follow. quxiaoGuanZhuHuaTi posts the same event type with
                    // false, so one subscriber can track both directions for an id.
                    HuaTiEvent huaTiEvent = new HuaTiEvent(id, true);
                    EventBus.getDefault().post(huaTiEvent);
                } else if (result.status == 8) {//登录时效
                    // Status 8 only calls loginTimeOut; no HuaTiEvent is posted.
                    LoginUtils.loginTimeOut();
                }
            }

            @Override
            public void onError(FailedReason reason, String errorInfo) {
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * 1-2.取消关注话题
     * token=
     * id=
     */
    public static void quxiaoGuanZhuHuaTi(final int id) {
        // Same precondition as guanzhuHuaTi: the token is read without any login check.
        RequestParams params = new RequestParams("https://backend.example/api/member/cancelAttenionTopic");
        params.addParameter("token", UserHelper.getUser().token);
        params.addParameter("id", id);
        XHttp.post(params, NoDataBaseResponse.class, new RequestCallBack<NoDataBaseResponse>() {

            @Override
            public void onSuccess(NoDataBaseResponse result) {
                if (result.status == 1) {//取消关注成功
                    // false lets HuaTiEvent subscribers tell this cancel apart from a follow of
                    // the same id.
                    HuaTiEvent huaTiEvent = new HuaTiEvent(id, false);
                    EventBus.getDefault().post(huaTiEvent);
                } else if (result.status == 8) {//登录时效
                    LoginUtils.loginTimeOut();
                }
            }

            @Override
            public void onError(FailedReason reason, String errorInfo) {
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * 2.关注装修日记
     */
    public static void guanzhuZhuangXiuRiJi(Context context, final int id, final JiaoHuResultCallBack jiaoHuResultCallBack) {
        // With no user, this shows the nologin toast, starts login and returns before any request
        // is built, so neither callback method is ever called.
        if (UserHelper.getUser() == null) {
            ToastUtil.showMessage(context, R.string.nologin);
            LoginUtils.login(context);
            return;
        }
        RequestParams params = new RequestParams("https://backend.example/api/Decorationdiary/attentionDecorationDiary");
        if (UserHelper.getUser() != null) {
            params.addParameter("token", UserHelper.getUser().token);
        }
        params.addParameter("id", id);
        // Exactly one of the branches below decides what the caller hears; jiaohuOK receives a
        // fixed success text rather than server data.
        XHttp.post(params, NoDataBaseResponse.class, new RequestCallBack<NoDataBaseResponse>() {

            @Override
            public void onSuccess(NoDataBaseResponse result) {
                if (result.status == 1) {//关注成功
                    jiaoHuResultCallBack.jiaohuOK("关注成功");
                } else if (result.status == 8) {//登录时效
                    // Status 8 calls loginTimeOut and neither callback method, so a caller waiting
                    // on the callback gets no reply for this request.
                    LoginUtils.loginTimeOut();
                } else {
                    // Appending an empty string turns a null info into the text "null" instead of
                    // passing null to jiaohuFaild.
                    jiaoHuResultCallBack.jiaohuFaild(result.info + "");
                }
            }

            @Override
            public void onError(FailedReason reason, String errorInfo) {
                // Transport failures reach the caller through the same jiaohuFaild path as server
                // rejections, with errorInfo as the message.
                jiaoHuResultCallBack.jiaohuFaild(errorInfo);
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * 2.取消关注装修日记
     */
    public static void quxiaoGuanZhuZhuangXiuRiJi(Context context, int id, final JiaoHuResultCallBack jiaoHuResultCallBack) {
        if (UserHelper.getUser() == null) {
            ToastUtil.showMessage(context, R.string.nologin);
            LoginUtils.login(context);
            return;
        }
        // Mirrors guanzhuZhuangXiuRiJi in guard, parameters and status handling; only the endpoint
        // and the success text differ.
        RequestParams params = new RequestParams("https://backend.example/api/Decorationdiary/cancelAttentionDecorationDiary");
        params.addParameter("token", UserHelper.getUser().token);
        params.addParameter("id", id);
        XHttp.post(params, NoDataBaseResponse.class, new RequestCallBack<NoDataBaseResponse>() {

            @Override
            public void onSuccess(NoDataBaseResponse result) {
                if (result.status == 1) {//取消关注成功
                    jiaoHuResultCallBack.jiaohuOK("取消关注成功");
                } else if (result.status == 8) {//登录时效
                    LoginUtils.loginTimeOut();
                } else {
                    // As in the follow method, a null info arrives as the text "null".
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

    /**
     * 3.关注设计师
     */
    public static void guanZhuSheJiShi(Context context, int designer_uid, final JiaoHuResultCallBack jiaoHuResultCallBack) {
        if (UserHelper.getUser() == null) {
            ToastUtil.showMessage(context, R.string.nologin);
            LoginUtils.login(context);
            return;
        }
        // The login guard above runs before this line, so getUser() is non-null when the token is
        // read.
        RequestParams params = new RequestParams("https://backend.example/api/member/attention");
        params.addParameter("token", UserHelper.getUser().token);
        // Here the designer is sent under the key designer_uid; the cancel endpoint receives the
        // same value under id.
        params.addParameter("designer_uid", designer_uid);
        XHttp.post(params, NoDataBaseResponse.class, new RequestCallBack<NoDataBaseResponse>() {

            @Override
            public void onSuccess(NoDataBaseResponse result) {
                if (result.status == 1) {//关注成功
                    jiaoHuResultCallBack.jiaohuOK("关注成功");
                } else if (result.status == 8) {//登录时效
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

    /**
     * 3.取消关注设计师
     */
    public static void quxiaoGuanZhuSheJiShi(Activity context, int designer_uid, String type, final JiaoHuResultCallBack jiaoHuResultCallBack) {
        if (UserHelper.getUser() == null) {
            ToastUtil.showMessage(context, R.string.nologin);
            LoginUtils.login(context);
            return;
        }
        RequestParams params = new RequestParams("https://backend.example/api/member/cancelAttentionDesigner");
        params.addParameter("token", UserHelper.getUser().token);
        // Unlike guanZhuSheJiShi, the designer uid goes out under the key id for this endpoint.
        params.addParameter("id", designer_uid);
        TextUtils.isEmpty(type);
        XHttp.post(params, NoDataBaseResponse.class, new RequestCallBack<NoDataBaseResponse>() {
            @Override
            public void onSuccess(NoDataBaseResponse result) {
                if (result.status == 1) {//取消关注成功
                    jiaoHuResultCallBack.jiaohuOK("取消关注成功");
                } else if (result.status == 8) {//登录时效
                    // Status 8 ends in loginTimeOut with no callback, matching the other helpers.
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
