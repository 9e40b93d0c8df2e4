/*
 * Sends follow and unfollow requests for topics, decoration diaries and designers as
 * token-carrying POSTs through XHttp, each parsed into NoDataBaseResponse. In every callback,
 * status 1 means success and status 8 calls LoginUtils.loginTimeOut(). The two topic methods
 * report success only by posting a HuaTiEvent on the default EventBus and report nothing else. The
 * diary and designer methods first check for a logged-in user and then answer through a
 * JiaoHuResultCallBack. All methods are static and keep no state between calls.
 */
package com.example.administrator.myapplication.jiaohuServices;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.example.administrator.myapplication.R;
import com.example.administrator.myapplication.base.NoDataBaseResponse;
import com.example.administrator.myapplication.event.HuaTiEvent;
import com.example.administrator.myapplication.user.LoginUtils;
import com.example.administrator.myapplication.user.UserHelper;
import com.privarex.library.base.http.FailedReason;
import com.privarex.library.base.http.RequestCallBack;
import com.privarex.library.base.http.XHttp;
import com.privarex.library.base.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.xutils.http.RequestParams;

public class GuanZhuHelper {


    /**
     * 关注话题，成功后发出HuaTiEvent
     *
     * @param id 话题id
     */
    public static void guanzhuHuaTi(final int id) {
        // No login check comes before this request, so UserHelper.getUser() must be non-null when
        // this is called; the diary and designer methods below guard that case themselves.
        RequestParams params = new RequestParams("https://app.example/api/member/attentionTopics");
        params.addParameter("token", UserHelper.getUser().token);
        params.addParameter("id", id);
        XHttp.post(params, NoDataBaseResponse.class, new RequestCallBack<NoDataBaseResponse>() {
            @Override
            public void onSuccess(NoDataBaseResponse response) {
                // Only status 1 posts the event, with true for a follow. Status 8 goes to the
                // login-timeout flow, and every other status is dropped without notice.
                if (response.status == 1) {
                    HuaTiEvent event = new HuaTiEvent(id, true);
                    EventBus.getDefault().post(event);
                } else if (response.status == 8) {
                    LoginUtils.loginTimeOut();
                }
            }

            @Override
            public void onFinish() {

            }

            // Request failures are not reported, so HuaTiEvent subscribers see no change when the
            // call fails.
            @Override
            public void onError(FailedReason reason, String message) {

            }
        });
    }


    /**
     * 取消关注话题，成功后发出HuaTiEvent
     *
     * @param id 话题id
     */
    public static void quxiaoGuanZhuHuaTi(final int id) {
        RequestParams params = new RequestParams("https://app.example/api/member/cancelAttenionTopic");
        params.addParameter("token", UserHelper.getUser().token);
        params.addParameter("id", id);
        XHttp.post(params, NoDataBaseResponse.class, new RequestCallBack<NoDataBaseResponse>() {
            @Override
            public void onSuccess(NoDataBaseResponse response) {
                // Same status handling as guanzhuHuaTi, except that the posted HuaTiEvent carries
                // false to mark the unfollow.
                if (response.status == 1) {
                    HuaTiEvent event = new HuaTiEvent(id, false);
                    EventBus.getDefault().post(event);
                } else if (response.status == 8) {
                    LoginUtils.loginTimeOut();
                }
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onError(FailedReason reason, String message) {

            }
        });
    }


    /**
     * 关注装修日记
     *
     * @param id                   装修日记id
     * @param jiaoHuResultCallBack 结果回调
     */
    public static void guanzhuZhuangXiuRiJi(Context context, int id, final JiaoHuResultCallBack jiaoHuResultCallBack) {

        // Without a logged-in user this shows the not-logged-in toast, opens login and returns
        // before any request, so the callback is never invoked in that case.
        if (UserHelper.getUser() == null) {
            ToastUtil.showMessage(context, R.string.nologin);
            LoginUtils.login(context);
            return;
        }

        RequestParams params = new RequestParams("https://app.example/api/Decorationdiary/attentionDecorationDiary");
        params.addParameter("token", UserHelper.getUser().token);
        params.addParameter("id", id);
        XHttp.post(params, NoDataBaseResponse.class, new RequestCallBack<NoDataBaseResponse>() {
            @Override
            public void onSuccess(NoDataBaseResponse response) {
                if (response.status == 1) {
                    // Status 1 reports a fixed success text. Status 8 goes to the login-timeout
                    // flow without calling the callback, so a caller waiting on it gets neither
                    // jiaohuOK nor jiaohuFaild.
                    jiaoHuResultCallBack.jiaohuOK("关注成功");
                } else if (response.status == 8) {
                    LoginUtils.loginTimeOut();
                } else {
                    // Concatenating with an empty string turns a null info into the text "null"
                    // instead of passing null to jiaohuFaild.
                    jiaoHuResultCallBack.jiaohuFaild("" + response.info);
                }
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onError(FailedReason reason, String message) {
                // Transport errors reach the callback with the library's message, so jiaohuFaild
                // covers both server refusals and network failures.
                jiaoHuResultCallBack.jiaohuFaild(message);
            }
        });
    }

    /**
     * 取消关注装修日记
     *
     * @param id                   装修日记id
     * @param jiaoHuResultCallBack 结果回调
     */
    public static void quxiaoGuanZhuZhuangXiuRiJi(Context context, int id, final JiaoHuResultCallBack jiaoHuResultCallBack) {

        if (UserHelper.getUser() == null) {
            ToastUtil.showMessage(context, R.string.nologin);
            LoginUtils.login(context);
            return;
        }

        RequestParams params = new RequestParams("https://app.example/api/Decorationdiary/cancelAttentionDecorationDiary");
        params.addParameter("token", UserHelper.getUser().token);
        params.addParameter("id", id);
        XHttp.post(params, NoDataBaseResponse.class, new RequestCallBack<NoDataBaseResponse>() {
            @Override
            public void onSuccess(NoDataBaseResponse response) {
                if (response.status == 1) {
                    // Mirrors the follow method above, differing only in the endpoint and the
                    // success text.
                    jiaoHuResultCallBack.jiaohuOK("取消关注成功");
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


    /**
     * 关注设计师
     *
     * @param id                   设计师uid
     * @param jiaoHuResultCallBack 结果回调
     */
    public static void guanZhuSheJiShi(Context context, final int id, final JiaoHuResultCallBack jiaoHuResultCallBack) {

        if (UserHelper.getUser() == null) {
            ToastUtil.showMessage(context, R.string.nologin);
            LoginUtils.login(context);
            return;
        }

        RequestParams params = new RequestParams("https://app.example/api/member/attention");
        params.addParameter("token", UserHelper.getUser().token);
        // The id argument goes out under the key designer_uid, not id as in the other requests in
        // this class.
        params.addParameter("designer_uid", id);
        XHttp.post(params, NoDataBaseResponse.class, new RequestCallBack<NoDataBaseResponse>() {
            @Override
            public void onSuccess(NoDataBaseResponse response) {
                if (response.status == 1) {
                    jiaoHuResultCallBack.jiaohuOK("关注成功");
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

    /**
     * 取消关注设计师
     *
     * @param id                   关注记录id
     * @param isGuanzhuShejishi    请求中的type参数，为空时不传
     * @param jiaoHuResultCallBack 结果回调
     */
    public static void quxiaoGuanZhuSheJiShi(final Activity activity, final int id, final String isGuanzhuShejishi, final JiaoHuResultCallBack jiaoHuResultCallBack) {

        // The Activity serves both as the toast context and to start login; the guard returns
        // before any request and leaves the callback uncalled.
        if (UserHelper.getUser() == null) {
            ToastUtil.showMessage(activity, R.string.nologin);
            LoginUtils.login(activity);
            return;
        }

        RequestParams params = new RequestParams("https://app.example/api/member/cancelAttentionDesigner");
        params.addParameter("token", UserHelper.getUser().token);
        // Sent under the key id, not designer_uid as in guanZhuSheJiShi, so the follow and
        // unfollow calls take different identifiers.
        params.addParameter("id", id);
        // TextUtils.isEmpty treats null and "" alike, so either value leaves type out entirely
        // instead of sending an empty field.
        if (!TextUtils.isEmpty(isGuanzhuShejishi)) {
            params.addParameter("type", isGuanzhuShejishi);
        }
        XHttp.post(params, NoDataBaseResponse.class, new RequestCallBack<NoDataBaseResponse>() {
            @Override
            public void onSuccess(NoDataBaseResponse response) {
                // Status handling matches the other callback methods: 1 succeeds, 8 forces
                // re-login without a callback, and anything else fails with info.
                if (response.status == 1) {
                    jiaoHuResultCallBack.jiaohuOK("取消关注成功");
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
