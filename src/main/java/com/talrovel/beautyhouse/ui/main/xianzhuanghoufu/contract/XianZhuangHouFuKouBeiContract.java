/*
 * Declares the view and presenter roles for an id-keyed paged list: after setID, the presenter's
 * refresh and offset-based load-more calls answer the view with items to replace or append, or
 * with an error message.
 */
package com.talrovel.beautyhouse.ui.main.xianzhuanghoufu.contract;

import com.talrovel.beautyhouse.ui.main.xianzhuanghoufu.bean.XianZhuangHouFuKouBeiBean;
import com.privarex.library.base.mvp.BaseView;

import java.util.List;

public interface XianZhuangHouFuKouBeiContract {

    interface View extends BaseView {
        void refreshData(List<XianZhuangHouFuKouBeiBean.DataBean> data);

        void loadMoreData(List<XianZhuangHouFuKouBeiBean.DataBean> data);

        void loadError(String msg);

    }

    interface Presenter {
        void setID(long id);

        void refreshData();

        void loadMoreData(int offset);
    }
}
