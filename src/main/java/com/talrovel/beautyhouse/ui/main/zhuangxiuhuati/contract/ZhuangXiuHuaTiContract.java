/*
 * MVP contract for the topic list screen: refreshData, loadMoreData and loadTypeList on the
 * presenter are paired with View callbacks of the same names, which receive a Data page or the
 * type entries.
 */
package com.talrovel.beautyhouse.ui.main.zhuangxiuhuati.contract;

import com.talrovel.beautyhouse.ui.main.zhuangxiuhuati.bean.Data;
import com.talrovel.beautyhouse.ui.main.zhuangxiuhuati.bean.ZhuangXiuHuaTiTypeData;
import com.privarex.library.base.mvp.BaseView;

import java.util.List;

public interface ZhuangXiuHuaTiContract {
    interface View extends BaseView{
        void refreshData(Data data);
        void loadMoreData(Data data);
        void loadTypeList(List<ZhuangXiuHuaTiTypeData> data);
    }

    interface Presenter{
        void refreshData();
        void loadMoreData(int page);
        void loadTypeList();

        void setTypeStr(int tag);
    }
}
