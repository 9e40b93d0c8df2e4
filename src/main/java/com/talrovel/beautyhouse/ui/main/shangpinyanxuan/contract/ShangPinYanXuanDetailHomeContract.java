/*
 * Defines the roles for the supplier homepage screen, whose view gets the header data from
 * loadData and the item list from refreshData and loadMoreData. In the presenter shown, the
 * argument of loadMoreData is added to the current page, not used as the page number.
 */
package com.talrovel.beautyhouse.ui.main.shangpinyanxuan.contract;

import com.talrovel.beautyhouse.ui.main.shangpinyanxuan.bean.ShangPinHomeBean;
import com.privarex.library.base.mvp.BaseView;

import java.util.List;

public interface ShangPinYanXuanDetailHomeContract {
    interface View extends BaseView {
        void refreshData(List<ShangPinHomeBean.DataBean.ListBean> listBeans);

        void loadMoreData(List<ShangPinHomeBean.DataBean.ListBean> listBeans);

        void loadError(String msg);

        void loadData(ShangPinHomeBean databean);
        void showMsg(String msg);
    }

    interface Presenter {
        void refreshData();

        void loadMoreData(int cpage);

        void setID(long id);//设置要传进去的参数ID
    }
}
