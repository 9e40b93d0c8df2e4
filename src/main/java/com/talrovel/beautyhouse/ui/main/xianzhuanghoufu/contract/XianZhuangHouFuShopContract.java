/*
 * Declares the view and presenter roles for an id-keyed paged item list: after setID, the
 * presenter's refresh and load-more calls answer the view with items to replace or append, or with
 * an error message.
 */
package com.talrovel.beautyhouse.ui.main.xianzhuanghoufu.contract;

import com.talrovel.beautyhouse.ui.main.xianzhuanghoufu.bean.XianZhuangHouFuShopBean;
import com.privarex.library.base.mvp.BaseView;

import java.util.List;

public interface XianZhuangHouFuShopContract {

    interface View extends BaseView {
        void refreshData(List<XianZhuangHouFuShopBean.ListBean> data);

        void loadMoreData(List<XianZhuangHouFuShopBean.ListBean> data);

        void loadError(String msg);

    }

    interface Presenter {
        void setID(long id);

        void refreshData();

        void loadMoreData(int offset);
    }
}
