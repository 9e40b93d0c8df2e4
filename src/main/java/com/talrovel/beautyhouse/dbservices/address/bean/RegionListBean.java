/*
 * Carries the two parts of a region reply that AddressManage reads: a hot city list and a
 * City_list grouped by letter. Either part may be null.
 */
package com.talrovel.beautyhouse.dbservices.address.bean;

import java.util.List;

/**
 * 获取地址列表的Model
 */
public class RegionListBean {


    private List<Hot_city> hot_city;
    private City_list city_list;

    public void setHot_city(List<Hot_city> hot_city) {
        this.hot_city = hot_city;
    }

    public List<Hot_city> getHot_city() {
        return hot_city;
    }



    public void setCity_list(City_list city_list) {
        this.city_list = city_list;
    }

    public City_list getCity_list() {
        return city_list;
    }




}
