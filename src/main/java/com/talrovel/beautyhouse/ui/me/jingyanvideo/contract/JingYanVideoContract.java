/*
 * Pairs view callbacks with presenter requests: the presenter loads categories at one or two
 * levels and video lists by refresh or by page, then pushes each result to the matching view
 * method.
 */
package com.talrovel.beautyhouse.ui.me.jingyanvideo.contract;

import com.talrovel.beautyhouse.ui.shipin.bean.Data;
import com.talrovel.beautyhouse.ui.shipin.bean.TypeData;
import com.privarex.library.base.mvp.BaseView;

import java.util.List;

public interface JingYanVideoContract {
 interface View extends BaseView {
  void loadFirstTypeData(List<TypeData> data);

  /**
   * pcode receives the type_code that was requested, so the view can attach the children to their
   * parent.
   */
  void loadSecondTypeData(String pcode, List<TypeData> data);

  void refreshData(List<Data> data);

  void loadMoreData(List<Data> data);
 }

 interface Presenter {
  void setFirstType(String firstType);

  void loadTypeData(String type_code);

  void setTopSearch(String father,int type,boolean isSelect);

  void refreshData();

  void loadMoreData(int page);
 }

}
