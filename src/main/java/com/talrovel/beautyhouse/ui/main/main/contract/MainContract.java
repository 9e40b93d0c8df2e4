package com.talrovel.beautyhouse.ui.main.main.contract;

import com.talrovel.beautyhouse.ui.main.main.bean.MainIndexResponse;
import com.privarex.library.base.mvp.BaseView;

/**
 * Contract between the main screen view and its presenter. The view receives whole DataBean pages,
 * never single items.
 */
public interface MainContract {

    interface View extends BaseView {

        /**
         * refresh data
         *
         * @param dataBean dataBean
         */
        void refreshData(MainIndexResponse.DataBean dataBean);

        /**
         * load more data
         *
         * @param data data
         */
        void loadMoreData(MainIndexResponse.DataBean data);

    }


    /**
     * setSortStr and setType take strings. Nothing here restricts their allowed values.
     */
    interface Presenter {

        /**
         * 排序
         *
         * @param sort
         */
        void setSortStr(String sort);

        /**
         *类型
         *
         * @param type
         */
        void setType(String type);


        /**
         * refresh data
         */
        void refreshData();

        /**
         * load more data
         */
        void loadMoreData(int loadType);


    }

}
