/*
 * Maps one second-level category to a twotypedata row that is linked to its parent only through
 * fatherName; isCheck and type have no @Column and are not stored.
 */
package com.example.administrator.myapplication.dbservices.zhuangxiuleibie.bean;

import java.io.Serializable;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "twotypedata")
public class TwoTypeData implements Serializable{
    @Column(name = "_id", isId = true, autoGen = true)
    public int _id;//Table必传
    @Column(name = "fatherName")
    public String fatherName;//列名
    @Column(name = "dict_name")//列名
    public String dict_name;
    @Column(name = "id")//列名
    public int id;
    @Column(name = "sorttype")//列名
    public int sortType;
    public boolean isCheck;
    public String type;
}
