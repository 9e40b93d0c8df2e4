/*
 * Declares the designer details view, which receives messages and a loaded Data, and a presenter
 * given the designer id.
 */
package com.example.administrator.myapplication.ui.designer.designerdetails.contract;

import com.example.administrator.myapplication.ui.designer.designerdetails.bean.Data;
import com.privarex.library.base.mvp.BaseView;

public interface DesignerDetailsContract {

    interface View extends BaseView {

        void showMsg(String msg);

        void loadData(Data data);

    }

    interface Presenter {
        void setID(long design_uid);
    }
}
