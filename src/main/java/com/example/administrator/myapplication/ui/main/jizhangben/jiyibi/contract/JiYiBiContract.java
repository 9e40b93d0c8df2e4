/*
 * Pairs a view interface with a presenter interface for one screen. The presenter fetches two
 * lists of JiYiBiTypeData, the second chosen by a pid string, and submits pictures with state,
 * content and category strings. The view receives each list, a commit callback and a message
 * string.
 */
package com.example.administrator.myapplication.ui.main.jizhangben.jiyibi.contract;

import com.example.administrator.myapplication.ui.main.jizhangben.jiyibi.bean.JiYiBiTypeData;
import com.example.administrator.myapplication.view.bean.PicBean;
import com.privarex.library.base.mvp.BaseView;

import java.util.List;

public interface JiYiBiContract {
    interface View extends BaseView {

        void showOneTypeData(List<JiYiBiTypeData> data);

        void showTwoTypeData(List<JiYiBiTypeData> data);

        void commit();

        void showMessage(String data);

    }

    interface Presenter {

        void getOneTypeData();

        void getTwoTypeData(String pid);

        void commit(List<PicBean> pList, String state, String content, String category);

    }
}
