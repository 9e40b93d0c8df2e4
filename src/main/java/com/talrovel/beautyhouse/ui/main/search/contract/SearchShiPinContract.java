/*
 * Same shape as the search contract, but the view receives lists of Data; keyword and type again
 * reach the presenter only through its setters.
 */
package com.talrovel.beautyhouse.ui.main.search.contract;

import com.talrovel.beautyhouse.ui.shipin.bean.Data;
import com.privarex.library.base.mvp.BaseView;

import java.util.List;

public interface SearchShiPinContract {

    interface View extends BaseView {

        void refreshData(List<Data> data);

        void loadMoreData(List<Data> data);

        void loadError(String msg);
    }

    interface Presenter {

        void refreshData();

        void loadMoreData(int previousPage);

        void setKeyword(String keyword);

        void setType(String type);
    }
}
