/*
 * MVP contract for a topic details screen: the presenter fetches a page of Data by key and follows
 * or unfollows a topic by id, and the view shows each outcome.
 */
package com.example.administrator.myapplication.ui.main.zhuangxiuhuati.huatidetails.contract;

import com.example.administrator.myapplication.ui.main.zhuangxiuhuati.huatidetails.bean.Data;
import com.privarex.library.base.mvp.BaseView;

public interface HuaTiDetailsContract {
    interface View extends BaseView{
        void showMsg(String msg);
        void loadData(Data data);
        void attentionTopicsOK();
        void cancelAttentionTopicsOK();
    }

    interface Presenter{
        void getData(int page,String key);
        void attentionTopics(int id);
        void cancelAttenionTopic(int id);
    }
}
