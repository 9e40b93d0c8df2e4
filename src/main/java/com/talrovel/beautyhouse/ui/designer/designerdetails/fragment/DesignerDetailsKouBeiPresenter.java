/*
 * Fetches one designer's entries from the designerWordMouth endpoint, 20 per page, and passes them
 * to the attached view. Call setID before loading, because every request sends the stored id as
 * uid; until then it is 0. refreshData always requests page 1 and delivers the result to the
 * view's refreshData. loadMoreData advances the shared page counter, requests that page and
 * delivers to the view's loadMoreData, stepping the counter back if the request fails. Both
 * requests are asynchronous posts, and the callbacks reach the view only while it is attached.
 */
package com.talrovel.beautyhouse.ui.designer.designerdetails.fragment;

import com.talrovel.beautyhouse.ui.designer.designerdetails.bean.DesignerDetailsKouBeiResponse;
import com.talrovel.beautyhouse.ui.designer.designerdetails.contract.DesignerDetailsKouBeiContract;
import com.privarex.library.base.http.FailedReason;
import com.privarex.library.base.http.RequestCallBack;
import com.privarex.library.base.http.XHttp;
import com.privarex.library.base.mvp.BasePresenter;
import com.privarex.library.base.utils.CL;

import org.xutils.http.RequestParams;

/**
 * 设计师口碑presenter
 */

public class DesignerDetailsKouBeiPresenter extends BasePresenter<DesignerDetailsKouBeiContract.View>
        implements DesignerDetailsKouBeiContract.Presenter{

    private String TAG = DesignerDetailsKouBeiPresenter.class.getSimpleName();

    DesignerDetailsKouBeiContract.View view;
    private long id;
    /**
     * Number of the last requested page. refreshData resets it to 1, and loadMoreData moves it
     * forward, rolling it back if that request fails.
     */
    private int page = 1;
    private int pagesize = 20;

    public DesignerDetailsKouBeiPresenter(DesignerDetailsKouBeiContract.View view) {
        this.view = view;
    }

    @Override
    public void setID(long id) {
        this.id = id;
    }

    @Override
    public void start() {

    }

    @Override
    public void refreshData() {
        // Resetting first means a refresh always asks for page 1, however far loadMoreData had
        // gone; a failed refresh leaves the counter at 1.
        page = 1;

        RequestParams requestParams = new RequestParams("https://app.example/api/Member/designerWordMouth");
        requestParams.addParameter("uid", id);
        requestParams.addParameter("page", page);
        requestParams.addParameter("pagesize", pagesize);

        // The post returns at once, and the result arrives later in one of the callbacks below.
        XHttp.post(requestParams, DesignerDetailsKouBeiResponse.class, new RequestCallBack<DesignerDetailsKouBeiResponse>() {
            @Override
            public void onSuccess(DesignerDetailsKouBeiResponse result) {
                // A status of 1 marks success; any other status carries its message in info, which
                // goes to the view as the error.
                if (result.status == 1) {
                    // The view may have been detached while the request was in flight, so each
                    // callback checks before touching it.
                    if (isViewAttached()) {
                        getView().refreshData(result.getData());
                    }
                } else {
                    if (isViewAttached()) {
                        getView().loadError(result.info);
                    }
                }
            }

            @Override
            public void onError(FailedReason reason, String errorInfo) {
                CL.e(TAG, "请求的错误：" + errorInfo);
                if (isViewAttached()) {
                    getView().loadError(errorInfo);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void loadMoreData(final int _page) {
        // The counter moves before the request so the new number is the one sent; for example,
        // page 1 with _page 1 requests page 2.
        page += _page;

        RequestParams requestParams = new RequestParams("https://app.example/api/Member/designerWordMouth");
        requestParams.addParameter("uid", id);
        requestParams.addParameter("page", page);
        requestParams.addParameter("pagesize", pagesize);

        XHttp.post(requestParams, DesignerDetailsKouBeiResponse.class, new RequestCallBack<DesignerDetailsKouBeiResponse>() {
            @Override
            public void onSuccess(DesignerDetailsKouBeiResponse result) {
                if (result.status == 1) {
                    if (isViewAttached()) {
                        getView().loadMoreData(result.getData());
                    }
                } else {
                    // Undo the advance so the counter points back at the last page that loaded; in
                    // the example it returns to 1, and the next call asks for page 2 again.
                    page -= _page;
                    if (isViewAttached()) {
                        getView().loadError(result.info);
                    }
                }
            }

            @Override
            public void onError(FailedReason reason, String errorInfo) {
                CL.e(TAG, "请求的错误：" + errorInfo);
                // Transport errors roll the counter back the same way as a rejected status, using
                // the same captured _page.
                page -= _page;
                if (isViewAttached()) {
                    getView().loadError(errorInfo);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void onDestory() {

    }
}
