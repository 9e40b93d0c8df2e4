/*
 * Declares the MVP contract for a detail screen: a Presenter that loads data by id and a second
 * string and follows or unfollows by id, and a View that receives the loaded Data, messages and
 * follow/unfollow confirmations.
 */
package com.talrovel.beautyhouse.ui.main.zhuangxiuhuati.huatidetails.contract;

import com.talrovel.beautyhouse.ui.main.zhuangxiuhuati.huatidetails.bean.Data;
import com.privarex.library.base.mvp.BaseView;

/**
 * <pre>
 *     @desc   : 话题详情
 * </pre>
 */
public interface HuaTiDetailsContract {
    interface Presenter{
        void getData(int id, String shebeiID);
        void attentionTopics(int id);
        void cancelAttenionTopic(int id);
    }
    interface View extends BaseView {
        void loadData(Data data);
        void showMsg(String msg);
        void attentionTopicsOK();
        void cancelAttentionTopicsOK();
    }
}
