/*
 * Defines the contract between the member-index view and its presenter: the presenter loads or
 * modifies the profile fields, and the view receives the loaded Data.
 */
package com.example.administrator.myapplication.ui.me.gerenzhongxin.contract;

import com.example.administrator.myapplication.ui.me.gerenzhongxin.bean.Data;
import com.privarex.library.base.mvp.BaseView;

public interface MemerIndexContract {
    interface View extends BaseView {
        void loadData(Data contentsBean);
    }

    interface Presenter {
        void loadData();

        void modifyData(String name, String xingbie, String born, String city, String tag, String phone);
    }
}
