/*
 * Pairs a list screen's view with its presenter: the presenter takes refresh, load-more and
 * city-string calls, and answers through the view's refreshData, loadMoreData, showMessage and
 * showError.
 */
package com.talrovel.beautyhouse.ui.designer.contract;

import com.talrovel.beautyhouse.ui.designer.bean.Data;
import com.privarex.library.base.mvp.BaseView;

public interface DesignerContract {
    interface View extends BaseView {
        void refreshData(Data data);
        void loadMoreData(Data data);
        void showMessage(String message);
        void showError(String errorMsg);
    }

    interface Presenter  {
        void refreshData();
        void loadMoreData(int  type);
        void setCityStr(String str);
    }

}
