/*
 * Pairs the view and presenter for one details screen. The presenter receives an id, and the view
 * receives a message or the loaded DesignerDetailBean.DataBean.
 */
package com.talrovel.beautyhouse.ui.designer.designerdetails.contract;

import com.talrovel.beautyhouse.ui.main.shejishi.bean.DesignerDetailBean;
import com.privarex.library.base.mvp.BaseView;

public interface DesignerDetailsContract {

    interface View extends BaseView {

        void showMsg(String msg);

        void loadData(DesignerDetailBean.DataBean data);

    }

    interface Presenter {

        void setID(long id);

    }

}
