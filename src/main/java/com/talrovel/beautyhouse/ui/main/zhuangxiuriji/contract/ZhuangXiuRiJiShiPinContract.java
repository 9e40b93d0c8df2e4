/*
 * The same presenter and view pairing as ZhuangXiuRiJiContract, minus setOrderby: refresh, page
 * and city requests go in, and Data results come back.
 */
package com.talrovel.beautyhouse.ui.main.zhuangxiuriji.contract;

import com.talrovel.beautyhouse.ui.main.zhuangxiuriji.bean.Data;
import com.privarex.library.base.mvp.BaseView;

public interface ZhuangXiuRiJiShiPinContract {

    interface Presenter {
        void refreshData();

        void loadMoreData(int __page);

        void setCityStr(String city);
    }


    interface View extends BaseView {
        void refreshData(Data _topic);

        void loadMoreData(Data _topic);
    }

}
