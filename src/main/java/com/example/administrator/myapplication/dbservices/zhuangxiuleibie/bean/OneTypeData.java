/*
 * Maps one first-level category to an onetypedata row; _id is generated by the database, and
 * isCheck has no @Column, so it is not stored.
 */
package com.example.administrator.myapplication.dbservices.zhuangxiuleibie.bean;

import java.io.Serializable;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "onetypedata")
public class OneTypeData implements Serializable{
    @Column(name = "_id", isId = true, autoGen = true)
    public int _id;//Table必传
    @Column(name = "dict_name")//列名
    public String dict_name;
    @Column(name = "id")//列名
    public int id;
    public boolean isCheck;
}
