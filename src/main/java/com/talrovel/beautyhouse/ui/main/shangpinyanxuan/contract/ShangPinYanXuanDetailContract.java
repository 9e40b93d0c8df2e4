/*
 * Defines the roles for a detail screen: the presenter gets the record id through setID, and the
 * view receives the loaded detail data or a message to show.
 */
package com.talrovel.beautyhouse.ui.main.shangpinyanxuan.contract;

import com.talrovel.beautyhouse.ui.main.shejishi.bean.DesignerDetailBean;
import com.privarex.library.base.mvp.BaseView;

public interface ShangPinYanXuanDetailContract {
    interface View extends BaseView {
        void loadData(DesignerDetailBean.DataBean databean);
        void showMsg(String msg);
    }

    interface Presenter {
        void setID(long id);//设置要传进去的参数ID
    }
}
