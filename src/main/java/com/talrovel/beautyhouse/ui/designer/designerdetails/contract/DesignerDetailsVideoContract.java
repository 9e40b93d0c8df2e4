/*
 * Declares a paged-list contract whose items are the Data class from shipin.bean, not the
 * designerdetails Data bean. The presenter takes an int id and a URL string.
 */
package com.talrovel.beautyhouse.ui.designer.designerdetails.contract;

import com.talrovel.beautyhouse.ui.shipin.bean.Data;
import com.privarex.library.base.mvp.BaseView;

import java.util.List;

public interface DesignerDetailsVideoContract {

    interface View extends BaseView {

        void refreshData(List<Data> data);

        void loadMoreData(List<Data> data);

        void loadError(String msg);

    }

    interface Presenter {

        void setID(int ID);

        void refreshData();

        void loadMoreData(int page);

        void setUrl(String url);

    }

}
