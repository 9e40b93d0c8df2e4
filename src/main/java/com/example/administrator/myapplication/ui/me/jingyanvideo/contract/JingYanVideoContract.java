/*
 * Pairs the calls a screen makes on its presenter (set mode, pick filters, load categories,
 * refresh, load more) with the callbacks the presenter makes back: first- or second-level category
 * lists keyed by type_code, and video lists for refresh or load more.
 */
package com.example.administrator.myapplication.ui.me.jingyanvideo.contract;

import com.example.administrator.myapplication.ui.shipin.bean.Data;
import com.example.administrator.myapplication.ui.shipin.bean.TypeData;
import com.privarex.library.base.mvp.BaseView;

import java.util.List;

public interface JingYanVideoContract {
    interface Presenter {
        void loadMoreData(int page);
    void setFirstType(String firstType);

        void setSearchList(List<TypeData> selectList);

       void loadTypeData(String type_code);

        void refreshData();
    }

    interface View extends BaseView {
        void loadMoreData(List<Data> data);

        void loadFirstTypeData(List<TypeData> data);
        void loadSecondTypeData(String type_code,List<TypeData> data);

        void refreshData(List<Data> data);
    }
}
