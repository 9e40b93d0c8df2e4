/*
 * Declares a user-profile screen's MVP pair: the presenter is given the user id, and the view
 * receives one DesignerDetailBean.DataBean or a text message.
 */
package com.talrovel.beautyhouse.ui.main.user.contract;

import com.talrovel.beautyhouse.ui.main.shejishi.bean.DesignerDetailBean;
import com.privarex.library.base.mvp.BaseView;

public interface UserContract {

    interface Presenter {

        /**
         * 设置用户ID
         */
        void setID(long id);
    }


    interface View extends BaseView {

        /**
         * 加载用户资料
         */
        void loadData(DesignerDetailBean.DataBean dataBean);
        void showMsg(String msg);

    }

}
