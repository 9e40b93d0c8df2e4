/*
 * Defines the presenter and view pair for the video screen. The presenter takes category, refresh,
 * paging and search requests, and the view receives the resulting category and Data lists.
 */
package com.talrovel.beautyhouse.ui.shipin.contract;

import com.talrovel.beautyhouse.ui.shipin.bean.Data;
import com.talrovel.beautyhouse.ui.shipin.bean.TypeData;
import com.privarex.library.base.mvp.BaseView;

import java.util.List;

public interface ShiPinContract {
    interface Presenter {
        /**
         * 获取分类数据
         */
        void loadTypeData(String typeName);

        void refreshData();

        void loadMoreData(int page);

        void setSearchStr(String msg);

        void setTopSearch(String title, int id, int index, boolean isCheck);

    }

    interface View extends BaseView {

        void loadTypeData(List<TypeData> dataList);

        void refreshData(List<Data> dataList);

        void loadMoreData(List<Data> dataList);
    }
}
