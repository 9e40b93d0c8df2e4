/*
 * Defines how a paged video list screen and its presenter talk to each other. The presenter
 * fetches pages from the endpoint set by setUrl, with an optional id. It then calls refreshData,
 * loadMoreData or loadError on the view.
 */
package com.talrovel.beautyhouse.ui.main.zhuangxioubikan.contract;

import com.talrovel.beautyhouse.ui.shipin.bean.Data;
import com.privarex.library.base.mvp.BaseView;

import java.util.List;

public interface ZhuangXiouBiKanShiPinContract {
    interface View extends BaseView {

        void refreshData(List<Data> dataList);

        /**
         * 加载更多数据
         */
        void loadMoreData(List<Data> dataList);

        /**
         * 加载失败
         */
        void loadError(String errorMsg);
    }

    interface Presenter {

        /**
         * 刷新数据
         */
        void refreshData();

        /**
         * 加载更多数据
         */
        void loadMoreData(int _page);

        void setUrl(String url);

        void setId(String id);
    }
}
