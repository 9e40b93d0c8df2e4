/*
 * Declares the view and presenter roles for an id-keyed paged home page: after setID, the
 * presenter's refresh and load-more calls answer the view with the whole response bean, items to
 * replace or append, an error, or a message.
 */
package com.talrovel.beautyhouse.ui.main.xianzhuanghoufu.contract;

import com.talrovel.beautyhouse.ui.main.xianzhuanghoufu.bean.XianZhuangHouFuHomeBean;
import com.privarex.library.base.mvp.BaseView;

import java.util.List;

public interface XianZhuangHouFuDetailHomeContract {

    interface View extends BaseView {
        void refreshData(List<XianZhuangHouFuHomeBean.ListBean> data);

        void loadMoreData(List<XianZhuangHouFuHomeBean.ListBean> data);

        void loadData(XianZhuangHouFuHomeBean data);
        void loadError(String msg);
        void showMsg(String msg);
    }

    interface Presenter {
        void setID(long id);

        void refreshData();

        void loadMoreData(int offset);
    }
}
