/*
 * Shape of the region response: a hot-city list and a City_list of letter groups. AddressManage
 * reads both in onSuccess and handles a null City_list.
 */
package com.example.administrator.myapplication.dbservices.address.bean;

import java.util.List;

public class RegionListBean{
    private List<Hot_city> hot_city;
    private City_list city_list;
    public void setHot_city(List<Hot_city> hot_city){
        this.hot_city = hot_city;
    }
    public List<Hot_city> getHot_city(){
        return this.hot_city;
    }
    public void setCity_list(City_list city_list){
        this.city_list = city_list;
    }
    public City_list getCity_list(){
        return this.city_list;
    }
}
