/*
 * Common initials, region_name and region_id fields for its subclasses; it declares no methods.
 */
package com.example.administrator.myapplication.dbservices.address.bean;

/**
 * 城市基类
 */

public abstract class BaseBean {
    public String initials;
    public String region_name;
    public int region_id;
}
