/*
 * Defines the roles for a paged group-buy list tied to one id: setID stores the id, refreshData
 * and loadMoreData fetch pages, and the view gets the lists or an error message.
 */
package com.talrovel.beautyhouse.ui.main.shangpinyanxuan.contract;

import com.talrovel.beautyhouse.ui.main.shangpinyanxuan.bean.ShangPinTuanGouBean;
import com.privarex.library.base.mvp.BaseView;

import java.util.List;

public interface ShangPinYanXuanTuanGouContract {
    interface View extends BaseView {
        void refreshData(List<ShangPinTuanGouBean.DataBean> datas);

        void loadMoreData(List<ShangPinTuanGouBean.DataBean> datas);

        void loadError(String msg);
    }

    interface Presenter {
        void refreshData();

        void loadMoreData(int cpage);

        void setID(long id);//设置要传进去的参数ID
    }
}
