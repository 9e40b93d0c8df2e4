/*
 * One letter group: ShouZiMu holds the letter, and list holds that letter's entries.
 */
package com.example.administrator.myapplication.dbservices.address.bean;

import java.util.List;

public class AllCityList {
    public String ShouZiMu;
    public List<BaseBean> list;
}
