/*
 * Declares the two sides of a details screen: the presenter loads one record by an integer id, and
 * the view receives the resulting Data or a message text.
 */
package com.talrovel.beautyhouse.ui.main.zhengwuanli.zhengwuanlidetails.contract;

import com.talrovel.beautyhouse.ui.main.zhengwuanli.zhengwuanlidetails.bean.Data;
import com.privarex.library.base.mvp.BaseView;

public interface ZhengWuAnLiDetailsContract {
    interface View extends BaseView {

        void loadData(Data data);

        /**
         * 提示信息
         */
        void showMessage(String message);
    }

    interface Presenter {

        /**
         * 加载数据
         */
        void loadData(int id);
    }
}
