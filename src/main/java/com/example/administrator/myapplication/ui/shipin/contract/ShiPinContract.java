/*
 * Pairs the video list screen's view and presenter. The presenter takes refresh, paging, category
 * and search requests. The view receives the resulting Data lists, either to replace or to append,
 * and TypeData lists for categories.
 */
package com.example.administrator.myapplication.ui.shipin.contract;

import com.example.administrator.myapplication.ui.shipin.bean.Data;
import com.example.administrator.myapplication.ui.shipin.bean.TypeData;
import com.privarex.library.base.mvp.BaseView;

import java.util.List;

public interface ShiPinContract {

    interface View extends BaseView {
        void refreshData(List<Data> list);
        void loadMoreData(List<Data> list);
        void loadTypeData(List<TypeData> list);
    }

    interface Presenter {
        void refreshData();
        void loadMoreData(int currentPage);
        void loadTypeData(String Title);
        void setTopSearch(String Type,int typeId,boolean isSelect);
        void setSearchStr(String search);
    }

}
