/*
 * MVP contract that pairs a View with a Presenter. The View receives flat or grouped type lists
 * tagged with a type string, plus page data for refreshing or appending. The Presenter takes type
 * strings, selected types and a source setting, then loads types, a first page or a given page.
 */
package com.example.administrator.myapplication.ui.main.meituku.contract;

import com.example.administrator.myapplication.ui.main.meituku.bean.Data;
import com.example.administrator.myapplication.ui.main.meituku.bean.SpacalTypeData;
import com.example.administrator.myapplication.ui.main.meituku.bean.TypeData;
import com.privarex.library.base.mvp.BaseView;

import java.util.List;

public interface MeiTuContract {
    interface View extends BaseView {

        public void loadData(String typeStr, List<TypeData> list);

        /**
         * Grouped counterpart of loadData: each SpacalTypeData carries its own child TypeData
         * list.
         */
        public void loadYingZhuangAndRuanZhuangData(String typeStr, List<SpacalTypeData> list);

        public void refreshData(Data data);

        public void loadMoreData(Data data);
    }

    interface Presenter {
        public void setYingZhuangAndRuanZhuangTypeStr(String typeStr);

        public void setTypeStr(String typeStr);

        public void loadTypeData();

        public void setSearchList(List<TypeData> list);

        public void refreshData();

        public void setFrom(String from,int workster);

        /**
         * Takes the page number explicitly, so the caller tracks paging.
         */
        public void loadMoreData(int page);
    }
}
