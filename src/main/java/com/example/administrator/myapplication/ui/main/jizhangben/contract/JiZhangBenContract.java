/*
 * Declares the two MVP roles: the presenter offers getData, and the view, a BaseView, receives a
 * DataBean or a message string.
 */
package com.example.administrator.myapplication.ui.main.jizhangben.contract;

import com.example.administrator.myapplication.ui.main.jizhangben.bean.DataBean;
import com.privarex.library.base.mvp.BaseView;

public interface JiZhangBenContract {
    interface Presenter{
        void getData();
    }
    interface View extends BaseView{
        void showData(DataBean dataBean);
        void showMessage(String message);
    }

}
