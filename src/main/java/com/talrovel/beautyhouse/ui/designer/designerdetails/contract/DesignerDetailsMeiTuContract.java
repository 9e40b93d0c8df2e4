/*
 * Follows the same paged-list shape with DesignerDetailsMeiTuResponse.DataBean items, but setID
 * takes an int instead of a long.
 */
package com.talrovel.beautyhouse.ui.designer.designerdetails.contract;

import com.talrovel.beautyhouse.ui.designer.designerdetails.bean.DesignerDetailsMeiTuResponse;
import com.privarex.library.base.mvp.BaseView;

import java.util.List;

public interface DesignerDetailsMeiTuContract {

    interface View extends BaseView {

        void refreshData(List<DesignerDetailsMeiTuResponse.DataBean> data);

        void loadMoreData(List<DesignerDetailsMeiTuResponse.DataBean> data);

        void loadError(String msg);

    }

    interface Presenter {

        /**
         * A long id from elsewhere must be cast to fit here, which keeps only its low 32 bits.
         */
        void setID(int id);

        void refreshData();

        void loadMoreData(int page);

    }

}
