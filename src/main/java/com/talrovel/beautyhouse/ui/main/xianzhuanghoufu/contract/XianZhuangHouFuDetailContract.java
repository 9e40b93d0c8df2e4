/*
 * Declares the view and presenter roles for a detail screen: the presenter is given a numeric id,
 * and the view receives a designer-detail data bean or a message to show.
 */
package com.talrovel.beautyhouse.ui.main.xianzhuanghoufu.contract;

import com.talrovel.beautyhouse.ui.main.shejishi.bean.DesignerDetailBean;
import com.privarex.library.base.mvp.BaseView;

public interface XianZhuangHouFuDetailContract {

    interface View extends BaseView {
        void loadData(DesignerDetailBean.DataBean detailBean);

        void showMsg(String msg);
    }

    interface Presenter {
        void setID(long id);
    }
}
