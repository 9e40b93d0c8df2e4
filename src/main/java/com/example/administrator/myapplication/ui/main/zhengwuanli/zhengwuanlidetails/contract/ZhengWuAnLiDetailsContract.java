/*
 * Defines the view and presenter roles for a details screen: the presenter takes a project id, and
 * the view receives the resulting Data or a message.
 */
package com.example.administrator.myapplication.ui.main.zhengwuanli.zhengwuanlidetails.contract;

import com.example.administrator.myapplication.ui.main.zhengwuanli.zhengwuanlidetails.bean.Data;
import com.privarex.library.base.mvp.BaseView;

public interface ZhengWuAnLiDetailsContract {

    public static interface View extends BaseView{

        void showMessage(String msg);
        void loadData(Data data);

    }



    public interface Presenter {


        void loadData(int ProjectId);


    }




}
