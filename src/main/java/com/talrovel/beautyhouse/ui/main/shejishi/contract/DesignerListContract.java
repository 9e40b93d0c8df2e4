/*
 * Declares the designer-list contract: the presenter's refresh and paging requests, and the view
 * callbacks that receive each page's data, an error text or a message.
 */
package com.talrovel.beautyhouse.ui.main.shejishi.contract;

import com.talrovel.beautyhouse.ui.main.shejishi.bean.DesugnerListBean;
import com.privarex.library.base.mvp.BaseView;

public interface DesignerListContract {

    interface Presenter{
        void refreshData();

        void loadMoreData(int page);

    }

    interface View extends BaseView {

        void refreshData(DesugnerListBean.DataBean data);

        void loadMoreData(DesugnerListBean.DataBean data);

        void showError(String errorInfo);

        void showMessage(String message);
    }

}
