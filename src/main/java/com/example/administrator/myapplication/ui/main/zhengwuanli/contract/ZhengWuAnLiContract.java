/*
 * Defines the MVP pair for the case list screen: the presenter loads category types, holds the
 * chosen type, source and search filters, and fetches first or later pages. The view receives the
 * type list with its source and the Data for a refresh or a further page.
 */
package com.example.administrator.myapplication.ui.main.zhengwuanli.contract;

import com.example.administrator.myapplication.ui.main.zhengwuanli.bean.Data;
import com.example.administrator.myapplication.ui.main.zhengwuanli.bean.TypeData;
import com.privarex.library.base.mvp.BaseView;

import java.util.List;

public interface ZhengWuAnLiContract {
    interface Presenter {
        /**
         * 加载类型数据
         */
        void loadTypeData();

        void setTypeStr(String check);

        /**
         * 刷新数据
         */
        void refreshData();

        /**
         * 设置来源
         *
         * @param from
         */
        void setFrom(String from, int position);

        /**
         * 加载更多数据
         *
         * @param page
         */
        void loadMoreData(int page);

        /**
         * 设置搜索列表
         *
         * @param searchList
         */
        void setSearchList(List<TypeData> searchList);
    }

    interface View extends BaseView {
        /**
         * Receives the loaded type list along with the source string it was requested for.
         */
        void loadData(String from, List<TypeData> list);

        /**
         * 刷新界面
         *
         * @param data
         */
        void refreshData(Data data);

        void loadMoreData(Data data);
    }
}
