/*
 * Pairs the view and presenter interfaces of the TuanGou list screen. The presenter takes refresh,
 * paging and city requests, and the view receives full or appended entry lists or an error
 * message.
 */
package com.talrovel.beautyhouse.ui.main.tuangou.contract;

import com.talrovel.beautyhouse.ui.main.tuangou.bean.TuanGouResponse;
import com.privarex.library.base.mvp.BaseView;

import java.util.List;

public interface TuanGouContract {

    interface View extends BaseView {
        void refreshData(List<TuanGouResponse.DataBean> datas);

        void loadMoreData(List<TuanGouResponse.DataBean> datas);

        void loadError(String message);
    }

    interface Presenter {
        void refreshData();

        void loadMoreData(int pager);

        void setCity(String city);
    }
}
