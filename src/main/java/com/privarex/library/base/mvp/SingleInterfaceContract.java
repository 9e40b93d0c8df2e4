package com.privarex.library.base.mvp;

/**
 * Tips:该类为契约类，列出View与Presenter的类型定义方法(规则化整体MVP的结构)
 */

public interface SingleInterfaceContract {

    /**
     * V层接口在BaseView的基础上扩展自己特有的方法
     */
    interface View extends BaseView {

        /**
         * 请求的成功回调返回处理事件
         */
        void showArticleSuccess();

        /**
         * 请求的失败回调返回处理事件
         */
        void showArticleFail(String errorMsg);
    }

    /**
     * P层
     */
    interface Presenter {

        /**
         * 获取数据
         */
        void getData(int uid);
    }
}
