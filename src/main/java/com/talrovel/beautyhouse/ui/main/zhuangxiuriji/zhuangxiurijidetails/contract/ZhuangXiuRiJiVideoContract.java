/*
 * Declares the calls between a list view and its presenter: refreshData and loadMoreData(page)
 * start loads and the view's same-named methods receive Data lists; loadError hands the view a
 * failure text and setSearch gives the presenter a search string.
 */
package com.talrovel.beautyhouse.ui.main.zhuangxiuriji.zhuangxiurijidetails.contract;

import com.talrovel.beautyhouse.ui.shipin.bean.Data;
import com.privarex.library.base.mvp.BaseView;

import java.util.List;

public interface ZhuangXiuRiJiVideoContract {

    interface View extends BaseView {

        void refreshData(List<Data> data);

        void loadMoreData(List<Data> data);

        void loadError(String errorInfo);

    }

    interface Presenter {

        void refreshData();

        void loadMoreData(int page);

        void setSearch(String search);
    }

}
