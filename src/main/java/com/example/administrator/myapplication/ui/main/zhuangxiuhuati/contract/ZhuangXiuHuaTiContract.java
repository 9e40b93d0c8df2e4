/*
 * Pairs the presenter and view of the topic list screen. The presenter takes refresh, load-more,
 * type-list and type-selection requests, and the view receives each page of Data and the list of
 * topic types in return.
 */
package com.example.administrator.myapplication.ui.main.zhuangxiuhuati.contract;

import com.example.administrator.myapplication.ui.main.zhuangxiuhuati.bean.Data;
import com.example.administrator.myapplication.ui.main.zhuangxiuhuati.bean.ZhuangXiuHuaTiTypeData;
import com.privarex.library.base.mvp.BaseView;

import java.util.List;

public interface ZhuangXiuHuaTiContract {

    public interface Presenter {
        void refreshData();

        void loadMoreData(int i);

        void loadTypeList();

        void setTypeStr(int i);
    }

    public interface View extends BaseView {
        void refreshData(Data response);

        void loadMoreData(Data response);

        void loadTypeList(List<ZhuangXiuHuaTiTypeData> typeStrBeans);

    }
}
