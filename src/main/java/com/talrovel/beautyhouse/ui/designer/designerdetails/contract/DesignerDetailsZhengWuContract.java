/*
 * Declares a paged-list contract with DesignerDetailsZhengWuResponse.DataBean items and an int id.
 * The view gets a new list through refreshData, extra pages through loadMoreData and error text
 * through loadError.
 */
package com.talrovel.beautyhouse.ui.designer.designerdetails.contract;

import com.talrovel.beautyhouse.ui.designer.designerdetails.bean.DesignerDetailsZhengWuResponse;
import com.privarex.library.base.mvp.BaseView;

import java.util.List;

public interface DesignerDetailsZhengWuContract {

    interface View extends BaseView {

        void refreshData(List<DesignerDetailsZhengWuResponse.DataBean> data);

        void loadMoreData(List<DesignerDetailsZhengWuResponse.DataBean> data);

        void loadError(String msg);

    }

    interface Presenter {

        void setID(int id);

        void refreshData();

        void loadMoreData(int page);

    }

}
