/*
 * Holds the fields shared by every letter bean: initials, a numeric region_id and region_name.
 */
package com.talrovel.beautyhouse.dbservices.address.bean;

public abstract class BaseBean {


    public String initials;
    public int region_id;
    public String region_name;



}
