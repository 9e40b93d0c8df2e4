/*
 * Pairs a presenter that takes a guide type and a source, then refreshes or loads pages, with a
 * view that receives each refreshed or appended Data result.
 */
package com.talrovel.beautyhouse.ui.main.zhuangxiuzhinan.contract;

import com.talrovel.beautyhouse.ui.main.zhuangxiuzhinan.bean.Data;
import com.privarex.library.base.mvp.BaseView;

public interface ZhuangXiuZhiNanContract {
    interface Presenter {
        /**
         * 设置指南类型
         */
        void setguide_type(int guide_type);

        void setFrom(String from, int typeId);

        void refreshData();

        void loadMoreData(int page);
    }

    interface View extends BaseView {
        void refreshData(Data data);

        void loadMoreData(Data data);


    }
}
