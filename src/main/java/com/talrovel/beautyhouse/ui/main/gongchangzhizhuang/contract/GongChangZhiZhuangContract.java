package com.talrovel.beautyhouse.ui.main.gongchangzhizhuang.contract;

import com.talrovel.beautyhouse.ui.main.gongchangzhizhuang.bean.Data;
import com.privarex.library.base.mvp.BaseView;

/**
 * Pairs a view, which shows a Data item or a message, with a presenter that loads data by id.
 */
public interface GongChangZhiZhuangContract {
    interface View extends BaseView {
        void showMessage(String message);

        void showData(Data data);
    }

    interface Presenter {
        void getData(String id);

    }
}
