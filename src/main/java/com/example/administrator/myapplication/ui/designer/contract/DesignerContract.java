/*
 * Defines the view and presenter roles for a designer list: the presenter refreshes, loads more
 * given an item count and takes a city string, while the view receives Data pages, errors and
 * messages.
 */
package com.example.administrator.myapplication.ui.designer.contract;

import com.example.administrator.myapplication.ui.designer.bean.Data;
import com.privarex.library.base.mvp.BaseView;

public interface DesignerContract {
    interface View extends BaseView {
        //加载更多
        void loadMoreData(Data data);
        //刷新数据
        void refreshData(Data data);
        void showError(String msg);
        void showMessage(String msg);
    }
    interface Presenter {
        //加载更多
        void loadMoreData(int item_num);
        //刷新数据
        void refreshData();
        void setCityStr(String cityStr);
    }
}
