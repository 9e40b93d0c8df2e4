/*
 * Declares the view and presenter roles for a city-filtered listing: the presenter takes a city
 * code, then refresh and offset-based load-more calls, and the view gets items with banners on
 * refresh, extra items on load-more, or an error message.
 */
package com.talrovel.beautyhouse.ui.main.xianzhuanghoufu.contract;

import com.talrovel.beautyhouse.ui.main.xianzhuanghoufu.bean.XianZhuangHouFuBean;
import com.privarex.library.base.mvp.BaseView;

import java.util.List;

public interface XianZhuangHouFuContract {

    interface View extends BaseView {
        void refreshData(List<XianZhuangHouFuBean.DataBean.ListBean> data, List<XianZhuangHouFuBean.DataBean.BannerBean> banner);

        void loadMoreData(List<XianZhuangHouFuBean.DataBean.ListBean> data);

        void loadError(String msg);

    }

    interface Presenter {
        void setCity(String cityCode);

        void refreshData();

        void loadMoreData(int offset);
    }
}
