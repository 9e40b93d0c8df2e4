/*
 * Declares a paged-list contract with DesignerDetailsKouBeiResponse.DataBean items. The view tells
 * a fresh list from appended pages by which method is called, not by the list contents, and
 * receives errors as text.
 */
package com.talrovel.beautyhouse.ui.designer.designerdetails.contract;

import com.talrovel.beautyhouse.ui.designer.designerdetails.bean.DesignerDetailsKouBeiResponse;
import com.privarex.library.base.mvp.BaseView;

import java.util.List;

public interface DesignerDetailsKouBeiContract {

    interface View extends BaseView {

        void refreshData(List<DesignerDetailsKouBeiResponse.DataBean> data);

        void loadMoreData(List<DesignerDetailsKouBeiResponse.DataBean> data);

        void loadError(String msg);
    }

    interface Presenter {

        void setID(long id);

        void refreshData();

        void loadMoreData(int page);

    }

}
