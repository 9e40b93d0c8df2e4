/*
 * Fetches one designer's details over HTTP and hands the result to the bound view. setID stores
 * the designer id, and start sends a GET with that id plus the logged-in user's token when there
 * is one. The callback then either loads the data into the view or shows a message.
 */
package com.example.administrator.myapplication.ui.designer.designerdetails;

import com.example.administrator.myapplication.ui.designer.designerdetails.bean.DesignerDetailsResponse;
import com.example.administrator.myapplication.ui.designer.designerdetails.contract.DesignerDetailsContract;
import com.example.administrator.myapplication.user.UserHelper;
import com.privarex.library.base.http.FailedReason;
import com.privarex.library.base.http.RequestCallBack;
import com.privarex.library.base.http.XHttp;
import com.privarex.library.base.mvp.BasePresenter;
import com.privarex.library.base.utils.CL;

import org.xutils.http.RequestParams;

public class DesignerDetailsPresenter extends BasePresenter<DesignerDetailsContract.View>
        implements DesignerDetailsContract.Presenter {

    private String TAG = DesignerDetailsPresenter.class.getSimpleName();

    DesignerDetailsContract.View view;

    DesignerDetailsPresenter(DesignerDetailsContract.View view) {
        this.view = view;
    }

    /**
     * Stays zero until setID runs, so start must come after setID or the request sends
     * designer_uid 0.
     */
    private long id;

    @Override
    public void setID(long id) {
        this.id = id;
    }

    @Override
    public void start() {
        RequestParams params = new RequestParams("https://api.example/api/member/designerInfo");
        params.addParameter("designer_uid", id);
        // The token is optional: a visitor with no user still gets a request, just without it.
        if (UserHelper.getUser() != null) {
            params.addParameter("token", UserHelper.getUser().token);
        }
        CL.e(TAG, "获取设计师详情:designer_uid=" + id);
        XHttp.get(params, DesignerDetailsResponse.class, new RequestCallBack<DesignerDetailsResponse>() {
            @Override
            public void onSuccess(DesignerDetailsResponse result) {
                // Status 1 means success; any other status shows the server's info text, and the
                // empty-string prefix turns a null info into the text null.
                if (result.status == 1) {
                    // Data is delivered only while the view is attached, so a success response
                    // that arrives after detach is dropped.
                    if (isViewAttached()) {
                        view.loadData(result.getData());
                    }
                } else {
                    view.showMsg("" + result.info);
                }
            }

            @Override
            public void onError(FailedReason reason, String exception) {
                CL.e(TAG, "请求的错误：" + exception);
                view.showMsg("" + exception);
            }

            @Override
            public void onFinish() {

            }
        }, "https://api.example/api/member/designerInfo");
    }

    @Override
    public void onDestory() {

    }
}
