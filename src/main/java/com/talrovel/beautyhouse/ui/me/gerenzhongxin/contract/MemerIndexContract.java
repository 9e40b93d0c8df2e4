/*
 * Pairs a presenter that loads the profile and sends edits with a view that receives the loaded
 * Data.
 */
package com.talrovel.beautyhouse.ui.me.gerenzhongxin.contract;

import com.talrovel.beautyhouse.ui.me.gerenzhongxin.bean.Data;
import com.privarex.library.base.mvp.BaseView;

public interface MemerIndexContract {
    interface Presenter {
        /**
         * 加载数据
         */
        void loadData();

        /*
         * 修改信息接口
         * */
        void modifyData(String nickname,String year,String sex,String phone,String address,String desc);


    }
    interface View extends BaseView {
        /**
         * 数据请求
         *
         * @param data 数据内容
         */
        void loadData(Data data);

    }
}
