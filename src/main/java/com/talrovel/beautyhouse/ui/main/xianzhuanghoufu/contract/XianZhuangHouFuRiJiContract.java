/*
 * Declares the view and presenter roles for another id-keyed paged list: the presenter takes the
 * id, then refresh and offset-based load-more calls, and the view gets items to replace or append,
 * or an error message.
 */
package com.talrovel.beautyhouse.ui.main.xianzhuanghoufu.contract;

import com.talrovel.beautyhouse.ui.main.xianzhuanghoufu.bean.XianZhuangHouFuRIJiBean;
import com.privarex.library.base.mvp.BaseView;

import java.util.List;

public interface XianZhuangHouFuRiJiContract {

    interface View extends BaseView {
        void refreshData(List<XianZhuangHouFuRIJiBean.DataBean> data);

        void loadMoreData(List<XianZhuangHouFuRIJiBean.DataBean> data);

        void loadError(String msg);

    }

    interface Presenter {
        void setID(long id);

        void refreshData();

        void loadMoreData(int offset);
    }
}
