/*
 * Pairs a view that receives a first page, an appended page or an error text with a presenter that
 * starts a refresh or a load more.
 */
package com.example.administrator.myapplication.ui.main.tuangou.contract;

import com.example.administrator.myapplication.ui.main.tuangou.bean.Data;
import com.privarex.library.base.mvp.BaseView;

public interface TuanGouContract {
    interface View extends BaseView {

        void refreshData(Data data);
        void loadMoreData(Data data);
        void loadError(String base);

    }

    interface Presenter {

        void  refreshData();
        /**
         * dis is a page step added to the current page.
         */
        void  loadMoreData(int dis);

    }
}
