/*
 * Defines the view and presenter roles for a paged list screen: the view receives a fresh first
 * page, an appended page or an error message, and the presenter is asked to refresh, load more or
 * change the city.
 */
package com.talrovel.beautyhouse.ui.main.shangpinyanxuan.contract;

import com.talrovel.beautyhouse.ui.main.shangpinyanxuan.bean.ShangPinYanXuanBean;
import com.privarex.library.base.mvp.BaseView;

import java.util.List;

public interface ShangPinYanXuanContract {
    interface View extends BaseView {
        void refreshData(List<ShangPinYanXuanBean.DataBean> datas);

        void loadMoreData(List<ShangPinYanXuanBean.DataBean> datas);

        void loadError(String msg);
    }

    interface Presenter {
        void refreshData();

        void loadMoreData(int cpage);

        //更新区域
        void setCity(String cityId);

    }
}
