/*
 * Declares the calls between a comment list view and its presenter: the presenter's refreshData
 * and loadMoreData(page) start loads, and the view's methods of the same names receive the
 * resulting CommentZhengWuBean.DataBean lists.
 */
package com.talrovel.beautyhouse.ui.main.zhuangxiuriji.zhuangxiurijidetails.contract;

import com.talrovel.beautyhouse.ui.main.zhuangxiuriji.zhuangxiurijidetails.bean.CommentZhengWuBean;
import com.privarex.library.base.mvp.BaseView;

import java.util.List;

public interface ZhuangXiuRiJiCommetnZhwngWuContract {

    interface View extends BaseView {

        void refreshData(List<CommentZhengWuBean.DataBean> data);

        void loadMoreData(List<CommentZhengWuBean.DataBean> data);
    }

    interface Presenter {

        void refreshData();

        void loadMoreData(int page);
    }
}
