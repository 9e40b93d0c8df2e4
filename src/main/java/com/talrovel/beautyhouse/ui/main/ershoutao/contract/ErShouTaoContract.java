/*
 * Pairs the post list screen with its presenter. The presenter receives requests to refresh, to
 * load a given page, and to set the city, sort and keyword filters. The view receives a full list
 * to show, a further page to append, or error text.
 */
package com.talrovel.beautyhouse.ui.main.ershoutao.contract;

import com.talrovel.beautyhouse.ui.main.ershoutao.bean.ErShouTaoBean;
import com.privarex.library.base.mvp.BaseView;

import java.util.List;

public interface ErShouTaoContract {
    interface View extends BaseView {
        /**
         * 刷新数据
         *
         * @param erShouTaoBeans
         */
        void refreshData(List<ErShouTaoBean.DataBean> erShouTaoBeans);

        /**
         * 加载更多
         *
         * @param erShouTaoBeans
         */
        void loadMoreData(List<ErShouTaoBean.DataBean> erShouTaoBeans);

        /**
         * 加载错误
         *
         * @param text
         */
        void loadError(String text);
    }

    interface Presenter {
        /**
         * 刷新数据
         */
        void refreshData();

        /**
         * 加载更多
         *
         * @param page
         */
        void loadMoreData(int page);

        /**
         * Stores a filter value for the presenter's later list requests.
         */
        void setCity(String city);

        void setSort(String sortValue);

        void setKeyword(String keyword);
    }
}
