/*
 * Pairs the home screen's view and presenter: the presenter fetches pages, and the view gets the
 * first page through refreshData and later pages through loadMoreData.
 */
package com.example.administrator.myapplication.ui.main.main.contract;

import com.example.administrator.myapplication.ui.main.main.bean.MainIndexDataResponse;
import com.privarex.library.base.mvp.BaseView;

public interface MainContract {

    interface View extends BaseView {


        void refreshData(MainIndexDataResponse data);
        void loadMoreData(MainIndexDataResponse data);

    }


    interface Presenter {

        void refreshData();
        void loadMoreData(int nextPage);

        void setSortStr( String searchStr);
    }
}
