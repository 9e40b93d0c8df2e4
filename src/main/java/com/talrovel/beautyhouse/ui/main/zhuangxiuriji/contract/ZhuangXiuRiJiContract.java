/*
 * Pairs a presenter that takes refresh, next-page, city and ordering requests with a view that
 * receives each result back as a Data object.
 */
package com.talrovel.beautyhouse.ui.main.zhuangxiuriji.contract;

import com.talrovel.beautyhouse.ui.main.zhuangxiuriji.bean.Data;
import com.privarex.library.base.mvp.BaseView;

public interface ZhuangXiuRiJiContract {

    interface Presenter {
        void refreshData();

        void loadMoreData(int __page);

        void setCityStr(String city);

        void setOrderby(String orderby);
    }


    interface View extends BaseView {
        void refreshData(Data _topic);

        void loadMoreData(Data _topic);
    }

}
