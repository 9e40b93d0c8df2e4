/*
 * Declares a paged-list contract. The presenter takes an id through setID and offers refreshData
 * and loadMoreData(page). The view receives a fresh list, appended pages, the whole response
 * through loadData, or error text through loadError.
 */
package com.talrovel.beautyhouse.ui.designer.designerdetails.contract;

import com.talrovel.beautyhouse.ui.designer.designerdetails.bean.DesignerDetailsHomeResponse;
import com.privarex.library.base.mvp.BaseView;

import java.util.List;

public interface DesignerDetailsHomeContract {

    interface View extends BaseView {

        void refreshData(List<DesignerDetailsHomeResponse.DataBean.ListBean> data);

        void loadMoreData(List<DesignerDetailsHomeResponse.DataBean.ListBean> data);

        void showMsg(String msg);

        void loadData(DesignerDetailsHomeResponse designerDetailsHomeResponse);

        void loadError(String msg);
    }

    interface Presenter {

        void setID(long id);

        /**
         * Neither refreshData nor loadMoreData takes an id, so the id given to setID is the only
         * one this interface passes to an implementation.
         */
        void refreshData();

        void loadMoreData(int page);

    }

}
