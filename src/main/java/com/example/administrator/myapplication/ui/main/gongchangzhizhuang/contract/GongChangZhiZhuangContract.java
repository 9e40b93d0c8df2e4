/*
 * Pairs a view that shows a Data or a message with a presenter that loads Data for a String id.
 */
package com.example.administrator.myapplication.ui.main.gongchangzhizhuang.contract;

import com.example.administrator.myapplication.ui.main.gongchangzhizhuang.bean.Data;
import com.privarex.library.base.mvp.BaseView;

public interface GongChangZhiZhuangContract {
    interface View extends BaseView {
        void showData(Data data);

        void showMessage(String message);
    }

    interface Presenter {
        void getData(String id);
    }
}
