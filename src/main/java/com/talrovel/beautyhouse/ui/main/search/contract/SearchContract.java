/*
 * Defines the search screen's MVP pair: the presenter takes keyword and type through setters,
 * since its query calls take neither, and answers through the view's refresh, load-more or error
 * callbacks.
 */
package com.talrovel.beautyhouse.ui.main.search.contract;

import com.talrovel.beautyhouse.ui.main.search.bean.SearchBean;
import com.privarex.library.base.mvp.BaseView;

import java.util.List;

public interface SearchContract {

    interface View extends BaseView {

        void refreshData(List<SearchBean.DataBean> data);

        void loadMoreData(List<SearchBean.DataBean> data);

        void loadError(String msg);
    }

    interface Presenter {

        void refreshData();

        void loadMoreData(int previousPage);

        void setKeyword(String keyword);

        void setType(String type);

    }

}
