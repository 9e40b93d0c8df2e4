/*
 * Loads one person's homepage detail record with a GET request keyed by other_id and passes the
 * data to the view given in the constructor. setID has to be called before start, because start
 * reads the stored id while building the request. A status of 1 sends the data to loadData. Any
 * other status, and any transport error, shows the info or error text as a message.
 */
package com.talrovel.beautyhouse.ui.main.shangpinyanxuan.presenter;

import com.talrovel.beautyhouse.ui.main.shangpinyanxuan.contract.ShangPinYanXuanDetailContract;
import com.talrovel.beautyhouse.ui.main.shejishi.bean.DesignerDetailBean;
import com.talrovel.beautyhouse.user.UserHelper;
import com.privarex.library.base.http.FailedReason;
import com.privarex.library.base.http.RequestCallBack;
import com.privarex.library.base.http.XHttp;
import com.privarex.library.base.mvp.BasePresenter;
import com.privarex.library.base.utils.CL;

import org.xutils.http.RequestParams;

public class ShangPinYanXuanDetailsPresenter extends BasePresenter<ShangPinYanXuanDetailContract.View> implements ShangPinYanXuanDetailContract.Presenter {

    private String TAG = ShangPinYanXuanDetailsPresenter.class.getSimpleName();
    private int page = 1;
    private int pagesize = 20;

    ShangPinYanXuanDetailContract.View view;

    /**
     * Sent as other_id; it is 0 until setID is called.
     */
    private long id;

    @Override
    public void setID(long id) {
        this.id = id;
    }



    public ShangPinYanXuanDetailsPresenter(ShangPinYanXuanDetailContract.View view) {
        this.view = view;
    }

    @Override
    public void start() {
        RequestParams params = new RequestParams("https://api.example/api/Member/personalhomepage");
        params.addParameter("other_id",id);
        //token
        if (null != UserHelper.getUser()) {
            params.addParameter("token", UserHelper.getUser().token);
        }
        CL.e("spms", params.getUri());
        XHttp.get(params, DesignerDetailBean.class, new RequestCallBack<DesignerDetailBean>() {
            @Override
            public void onSuccess(DesignerDetailBean result) {
                // Status 1 is the only success case; the data is passed on only while a view is
                // attached.
                if (result.status == 1) {
                    if (isViewAttached()) {
                        view.loadData(result.getData());
                    }
                } else {
                    // Prefixing an empty string turns a null info into the text "null" instead of
                    // passing null to showMsg.
                    view.showMsg("" + result.info);
                }
            }

            @Override
            public void onError(FailedReason reason, String errorInfo) {
                CL.e(TAG, "请求的错误：" + errorInfo);
                // Transport errors reach the user through the same message path as a rejected
                // status.
                view.showMsg("" + errorInfo);
            }

            @Override
            public void onFinish() {

            }
        }, "https://api.example/api/Member/personalhomepage");

    }

    @Override
    public void onDestory() {

    }






}
