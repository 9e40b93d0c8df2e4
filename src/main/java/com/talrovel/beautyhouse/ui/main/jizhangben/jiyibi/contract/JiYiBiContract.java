/*
 * Declares the view and presenter sides of one MVP screen. The presenter fetches category lists
 * and details and commits a record, and the view receives each result through a matching show or
 * get callback, or a message.
 */
package com.talrovel.beautyhouse.ui.main.jizhangben.jiyibi.contract;

import com.talrovel.beautyhouse.ui.main.jizhangben.bean.JiYiBiDetailBean;
import com.talrovel.beautyhouse.ui.main.jizhangben.jiyibi.bean.JiYiBiTypeData;
import com.talrovel.beautyhouse.view.bean.PicBean;
import com.privarex.library.base.mvp.BaseView;

import java.util.List;

public interface JiYiBiContract {

    interface View extends BaseView {
        void commit();

        /**
         * 获取显示一级类别的数据
         *
         * @param data
         */
        void showOneTypeData(List<JiYiBiTypeData> data);

        /**
         * 获取二级类别
         *
         * @param data
         */
        void showTwoTypeData(List<JiYiBiTypeData> data);

        void getData(JiYiBiDetailBean.DataBean data);

        void showMessage(String errMsg);
    }

    interface Presenter {
        /**
         * Takes the picture list followed by twelve strings, in a positional order that callers
         * and implementers must agree on.
         */
        void commit(List<PicBean> text, String text1, String text2, String text3, String text4, String text5, String text6, String text7, String text8, String text9, String text10, String text11, String text12);

        /**
         * 获取一级类别
         */
        void getOneTypeData();


        /**
         * 获取二级类别
         *
         * @param id
         */
        void getTwoTypeData(String
                                    id);


        //获取记一笔详情
        void getData();

        /**
         * Takes the id as a String, like getTwoTypeData.
         */
        void setId(String id);
    }
}
