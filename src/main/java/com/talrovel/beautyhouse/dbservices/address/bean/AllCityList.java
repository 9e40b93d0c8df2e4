/*
 * Represents one letter group: ShouZiMu holds the letter, and list holds that letter's region
 * beans.
 */
package com.talrovel.beautyhouse.dbservices.address.bean;

import java.util.List;

/**
 * 对每个地址字母进行的整合
 */
public class AllCityList {
    public String ShouZiMu;
    public List<BaseBean> list;
}
