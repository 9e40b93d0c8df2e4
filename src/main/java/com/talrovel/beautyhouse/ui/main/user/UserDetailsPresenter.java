/*
 * Fetches a member's personal home page and hands the parsed result to the user detail view. A
 * caller sets the target id with setID and then calls start. start builds a GET request with that
 * id and, when a user is logged in, that user's token. The callback then either loads the data
 * into the view or shows the server's info text or the error text.
 */
package com.talrovel.beautyhouse.ui.main.user;

import com.talrovel.beautyhouse.ui.main.shejishi.bean.DesignerDetailBean;
import com.talrovel.beautyhouse.ui.main.user.contract.UserContract;
import com.talrovel.beautyhouse.user.UserHelper;
import com.privarex.library.base.http.FailedReason;
import com.privarex.library.base.http.RequestCallBack;
import com.privarex.library.base.http.XHttp;
import com.privarex.library.base.mvp.BasePresenter;
import com.privarex.library.base.utils.CL;

import org.xutils.http.RequestParams;

public class UserDetailsPresenter extends BasePresenter<UserContract.View> implements UserContract.Presenter {

    /**
     * Kept from the constructor; both the success and error callbacks report through this
     * reference.
     */
    UserContract.View view;
    private long id;
    private String TAG=UserDetailsPresenter.class.getSimpleName();

    UserDetailsPresenter(UserContract.View view) {
        this.view = view;
    }

    @Override
    public void setID(long id) {
        // start reads this value, so setID must run first; until then the id is 0.
        this.id=id;
    }

    @Override
    public void start() {
        RequestParams params = new RequestParams("https://api.example/api/Member/personalhomepage");
        params.addParameter("other_id", id);
        // Without a logged-in user the request goes out with no token parameter.
        if(UserHelper.getUser() != null) {
            params.addParameter( "token",  UserHelper.getUser().token);
        }
        CL.e(TAG,"获取设计师详情:"+params.toString());
        XHttp.get(params, DesignerDetailBean.class, new RequestCallBack<DesignerDetailBean>() {
            @Override
            public void onSuccess(DesignerDetailBean result) {
                // A status of 1 marks success; any other status shows the server's info text as a
                // message.
                if (result.status == 1) {
                    // The data is only loaded while the view is still attached.
                    if (isViewAttached())
                        view.loadData(result.getData());
                } else {
                    view.showMsg("" + result.info);
                }
            }

            @Override
            public void onError(FailedReason reason, String errorInfo) {
                CL.e(TAG,"请求的错误："+errorInfo);
                view.showMsg(""+errorInfo);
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
