/*
 * Pairs a view that receives Data to replace or append with a presenter that refreshes, loads a
 * given page, and takes a city string.
 */
package com.example.administrator.myapplication.ui.main.zhuangxiuriji.contract;

import com.example.administrator.myapplication.ui.main.zhuangxiuriji.bean.Data;
import com.privarex.library.base.mvp.BaseView;

public interface ZhuangXiuRiJiContract {

    interface View extends BaseView {
        void refreshData(Data bean);
        void loadMoreData(Data bean);
    }

    interface Presenter {
        void refreshData();
        void loadMoreData(int page);
        void setCityStr(String s);
    }

}
