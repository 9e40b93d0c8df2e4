/*
 * Loads a designer's personal-homepage data for a view: setID stores the designer id, then start
 * builds a GET request that carries that id as other_id and, when a user is logged in, that user's
 * token. The parsed DesignerDetailBean goes back to the view through loadData when status is 1, or
 * its info text is shown as a message otherwise. setID must run before start, because start reads
 * the id field at the moment the request is built.
 */
package com.talrovel.beautyhouse.ui.designer.designerdetails;

import com.talrovel.beautyhouse.ui.designer.designerdetails.contract.DesignerDetailsContract;
import com.talrovel.beautyhouse.ui.main.shejishi.bean.DesignerDetailBean;
import com.talrovel.beautyhouse.user.UserHelper;
import com.privarex.library.base.http.FailedReason;
import com.privarex.library.base.http.RequestCallBack;
import com.privarex.library.base.http.XHttp;
import com.privarex.library.base.mvp.BasePresenter;
import com.privarex.library.base.utils.CL;

import org.xutils.http.RequestParams;

public class DesignerDetailsPresenter extends BasePresenter<DesignerDetailsContract.View> implements DesignerDetailsContract.Presenter {

    private String TAG = DesignerDetailsPresenter.class.getSimpleName();

    /**
     * Designer id sent as other_id; it stays 0 until setID is called.
     */
    private long id;

    DesignerDetailsContract.View view;

    DesignerDetailsPresenter(DesignerDetailsContract.View view) {
        this.view = view;
    }

    @Override
    public void setID(long id) {
        this.id = id;
    }

    @Override
    public void onDestory() {

    }

    @Override
    public void start() {
        RequestParams params = new RequestParams("https://api.example/api/Member/personalhomepage");
        params.addParameter("other_id", id);
        // The token is added only when a user is present, so the request is still sent without it
        // for anonymous visitors.
        if (UserHelper.getUser() != null) {
            params.addParameter("token",UserHelper.getUser().token);
        }
        CL.e(TAG, "获取设计师详情:" + id);
        XHttp.get(params, DesignerDetailBean.class, new RequestCallBack<DesignerDetailBean>() {
            @Override
            public void onSuccess(DesignerDetailBean result) {
                // Status 1 marks success. Any other status shows result.info, and a null info
                // shows as "null" through the "" prefix.
                if (result.status == 1) {
                    if (isViewAttached()) {
                        view.loadData(result.getData());
                    }
                } else {
                    view.showMsg("" + result.info);
                }
            }

            @Override
            public void onError(FailedReason reason, String errorInfo) {
                // Request errors are logged and their errorInfo text is shown as a message.
                CL.e(TAG, "请求的错误：" + errorInfo);
                view.showMsg("" + errorInfo);

            }

            @Override
            public void onFinish() {

            }
        }, "https://api.example/api/Member/personalhomepage");

    }
}
