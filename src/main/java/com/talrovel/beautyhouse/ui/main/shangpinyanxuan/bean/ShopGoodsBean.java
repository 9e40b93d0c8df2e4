package com.talrovel.beautyhouse.ui.main.shangpinyanxuan.bean;

import com.talrovel.beautyhouse.base.BaseResponse;

import java.util.List;

/**
 * The merchant's own store or product cards, as the shop cards with their id and a check mark for
 * editing, under data or list.
 */
public class ShopGoodsBean extends BaseResponse {

    private List<DataBean> data;
    private List<DataBean> list;

    public List<DataBean> getData() {
        return data;
    }

    public List<DataBean> getList() {
        return list;
    }

    public static class DataBean extends ShangPinShopBean.DataBean {
        private String id;
        private boolean check;

        public String getId() {
            return id;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
