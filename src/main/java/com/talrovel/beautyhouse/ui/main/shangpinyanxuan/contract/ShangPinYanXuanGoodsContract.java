/*
 * Defines the roles for a paged goods list tied to one id: setID stores the id, refreshData loads
 * the first page, and loadMoreData appends a page; the view gets the lists or an error message.
 */
package com.talrovel.beautyhouse.ui.main.shangpinyanxuan.contract;

import com.talrovel.beautyhouse.ui.main.shangpinyanxuan.bean.ShangPinShopBean;
import com.privarex.library.base.mvp.BaseView;

import java.util.List;

public interface ShangPinYanXuanGoodsContract {
    interface View extends BaseView {
        void refreshData(List<ShangPinShopBean.DataBean> datas);

        void loadMoreData(List<ShangPinShopBean.DataBean> datas);

        void loadError(String msg);
    }

    interface Presenter {
        void refreshData();

        void loadMoreData(int cpage);

        void setID(long id);//设置要传进去的参数ID
    }
}
