/*
 * Defines the roles for a paged reviews list tied to one id: setID stores the id, refreshData and
 * loadMoreData fetch pages, and the view gets the lists or an error message.
 */
package com.talrovel.beautyhouse.ui.main.shangpinyanxuan.contract;

import com.talrovel.beautyhouse.ui.main.shangpinyanxuan.bean.ShangPinKouBeiBean;
import com.privarex.library.base.mvp.BaseView;

import java.util.List;

public interface ShangPinYanXuanKouBeiContract {
    interface View extends BaseView {
        void refreshData(List<ShangPinKouBeiBean.DataBean> datas);

        void loadMoreData(List<ShangPinKouBeiBean.DataBean> datas);

        void loadError(String msg);
    }

    interface Presenter {
        void refreshData();

        void loadMoreData(int cpage);

        void setID(long id);//设置要传进去的参数ID
    }
}
