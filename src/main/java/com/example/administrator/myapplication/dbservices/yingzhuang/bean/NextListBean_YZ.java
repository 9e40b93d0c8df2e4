/*
 * Maps one child category to a nextlistbean_yz row; fatherName holds the parent's dict_name, and
 * isCheck has no @Column, so it exists in memory only.
 */
package com.example.administrator.myapplication.dbservices.yingzhuang.bean;

import java.io.Serializable;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "nextlistbean_yz")
public class NextListBean_YZ implements Serializable{
    @Column(name = "_id", isId = true, autoGen = true)
    public int _id;
    @Column(name = "id")
    public int id;
    @Column(name = "dict_name")
    public String dict_name;
    @Column(name = "fatherName")
    public String fatherName;
    public boolean isCheck;
}
