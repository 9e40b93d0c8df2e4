/*
 * Pairs the guide screen's view and presenter. The presenter loads the first page or a later one,
 * and the view receives each result as a Data object, with refresh and load-more handled
 * separately.
 */
package com.example.administrator.myapplication.ui.main.zhuangxiuzhinan.contract;

import com.example.administrator.myapplication.ui.main.zhuangxiuzhinan.bean.Data;
import com.privarex.library.base.mvp.BaseView;

public interface ZhuangXiuZhiNanContract {
    interface View extends BaseView {
        void refreshData(Data data);

        void loadMoreData(Data Data);
    }

    interface Presenter {
        void refreshData();

        void setFrom(String type, int build_id);

        void loadMoreData(int page);

        void setguide_type(int guide_type);
    }
}
