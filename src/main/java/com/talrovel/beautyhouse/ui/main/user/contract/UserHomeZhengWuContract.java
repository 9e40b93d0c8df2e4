/*
 * Declares the MVP pair for a user's case list: the presenter takes a user id and is asked to
 * refresh or load a page, and the view gets UserDetailZhengWuBean.DataBean lists back.
 */
package com.talrovel.beautyhouse.ui.main.user.contract;

import com.talrovel.beautyhouse.ui.main.user.bean.UserDetailZhengWuBean;
import com.privarex.library.base.mvp.BaseView;

import java.util.List;

public interface UserHomeZhengWuContract {

    interface Presenter {

        /**
         *  设置用户ID
         *
         */
        void setID(long id);



        /**
         * 刷新数据
         */
        void refreshData();

        /**
         * 加载更多数据
         */
        void loadMoreData(int page);

    }


    /**
     * Each callback carries one outcome: a list that replaces the rows, a page to append, or error
     * text.
     */
    interface View extends BaseView {

        /**
         * 刷新数据
         */
        void refreshData(List<UserDetailZhengWuBean.DataBean> dataBeanList);

        /**
         * 加载更多数据
         */
        void loadMoreData(List<UserDetailZhengWuBean.DataBean> dataBeanList);


        /**
         * 加载错误
         *
         * @param error
         */
        void loadError(String error);


    }

}
