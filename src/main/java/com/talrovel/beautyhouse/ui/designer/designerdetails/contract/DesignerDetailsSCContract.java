/*
 * Declares a paged-list contract with DesignerDetailsSCResponse.DataBean items, whose presenter
 * also takes a type string besides the id.
 */
package com.talrovel.beautyhouse.ui.designer.designerdetails.contract;

import com.talrovel.beautyhouse.ui.designer.designerdetails.bean.DesignerDetailsSCResponse;
import com.privarex.library.base.mvp.BaseView;

import java.util.List;

public interface DesignerDetailsSCContract {

    interface View extends BaseView {

        void refreshData(List<DesignerDetailsSCResponse.DataBean> data);

        void loadMoreData(List<DesignerDetailsSCResponse.DataBean> data);

        void loadError(String msg);

    }

    interface Presenter {

        void setID(long id);

        void refreshData();

        void loadMoreData(int page);

        /**
         * Like the id, the type is not passed to refreshData or loadMoreData, so this call is the
         * only way it reaches an implementation.
         */
        void setType(String type);

    }

}
