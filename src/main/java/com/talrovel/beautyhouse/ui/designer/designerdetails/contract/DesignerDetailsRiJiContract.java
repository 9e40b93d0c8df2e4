/*
 * Declares a paged-list contract with DesignerDetailsRiJiResponse.DataBean items. The presenter
 * receives a long id and page numbers, and the view receives a first page, an appended page or an
 * error message.
 */
package com.talrovel.beautyhouse.ui.designer.designerdetails.contract;

import com.talrovel.beautyhouse.ui.designer.designerdetails.bean.DesignerDetailsRiJiResponse;
import com.privarex.library.base.mvp.BaseView;

import java.util.List;

public interface DesignerDetailsRiJiContract {

    interface View extends BaseView {

        void refreshData(List<DesignerDetailsRiJiResponse.DataBean> data);

        void loadMoreData(List<DesignerDetailsRiJiResponse.DataBean> data);

        void loadError(String msg);

    }

    interface Presenter {

        void setID(long id);

        void refreshData();

        void loadMoreData(int page);

    }

}
