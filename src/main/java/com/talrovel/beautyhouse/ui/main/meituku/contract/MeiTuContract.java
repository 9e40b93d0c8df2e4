/*
 * Declares the view and presenter roles for one screen. The presenter loads type data, refreshes,
 * pages further results by page number and takes filter and entry-point settings. The view
 * receives the resulting type lists, refreshed or appended page data, and a SpacalTypeData list
 * paired with the type string it belongs to.
 */
package com.talrovel.beautyhouse.ui.main.meituku.contract;

import com.talrovel.beautyhouse.ui.main.meituku.bean.Data;
import com.talrovel.beautyhouse.ui.main.meituku.bean.SpacalTypeData;
import com.talrovel.beautyhouse.ui.main.meituku.bean.TypeData;
import com.privarex.library.base.mvp.BaseView;

import java.util.List;

public interface MeiTuContract {
    interface View extends BaseView {
        void loadData(List<TypeData> typeDataList);

        void refreshData(Data data);

        void loadMoreData(Data data);

        void loadYingZhuangAndRuanZhuangData(String typeStr,List<SpacalTypeData> list);

    }
    interface Presenter {
        void loadTypeData();
        void refreshData();
        void loadMoreData(int pageNo);
        void setSearchList(int showType, int position);

        //修改装修风格
        void setTypeStr(String typeStr);
        //修改硬装和软装的类型
        void setYingZhuangAndRuanZhuangTypeStr(String typeStr);

        //设置从哪个界面进来的
        void setFrom(String typeStr, int id);
    }
}
