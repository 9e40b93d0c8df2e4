package com.talrovel.beautyhouse.dbservices.address.bean;

/**
 * A hot city of the region reply (RegionListBean.hot_city).
 */
public class Hot_city extends BaseBean {

    public String getRegion_name() {
        return region_name;
    }
}
