/*
 * Declares the contract between a view and its presenter: the presenter exposes calls to load type
 * data, set a type string, a position and a search list, refresh, and load more from an int, while
 * the view receives a type list, a refreshed Data or an appended one.
 */
package com.talrovel.beautyhouse.ui.main.zhengwuanli.contract;

import com.talrovel.beautyhouse.ui.main.zhengwuanli.bean.Data;
import com.talrovel.beautyhouse.ui.main.zhengwuanli.bean.TypeData;
import com.privarex.library.base.mvp.BaseView;

import java.util.List;

public interface ZhengWuAnLiContract {
    interface View extends BaseView {
       void loadData(String typeStr,List<TypeData> typeStrList);
       void refreshData(Data data);
       void loadMoreData(Data data);
    }

    interface Presenter {
       void loadTypeData();
       void setFrom(String typeStr,int pos);
       void setSearchList(List<TypeData> searchList);
       void setTypeStr(String typeStr);
       void refreshData();
       void loadMoreData(int from);
    }
}
