/*
 * xUtils table row for one second-level category. The manager overwrites fatherName with the
 * parent category's name before saving, and every delete of these rows filters on that column.
 */
package com.talrovel.beautyhouse.dbservices.zuopinleibie.bean;

import java.io.Serializable;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * 二极目录
 */
@Table(name = "twozuopintypedata")
public class TwoZuoPinTypeData implements Serializable {
    public boolean isCheck;
    public String type;
    @Column(name = "_id", isId = true)
    public int _id;
    @Column(name = "fatherName")
    public String fatherName;
    @Column(name = "id")
    public int id;//分类id
    @Column(name = "dict_name")
    public String dict_name;//分类名
    @Column(name = "sorttype")
    public int sortType;
}
