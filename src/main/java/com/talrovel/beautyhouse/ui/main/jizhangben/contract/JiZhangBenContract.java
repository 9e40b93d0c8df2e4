/*
 * Pairs a view, which receives the loaded data or an error message, with a presenter whose getData
 * starts the load.
 */
package com.talrovel.beautyhouse.ui.main.jizhangben.contract;

import com.talrovel.beautyhouse.ui.main.jizhangben.bean.JiZhangBenResponse;
import com.privarex.library.base.mvp.BaseView;

public interface JiZhangBenContract {

    interface View extends BaseView {
        void showData(JiZhangBenResponse.DataBean data);

        void showMessage(String errorInfo);
    }

    interface Presenter {
        void getData();
    }
}
