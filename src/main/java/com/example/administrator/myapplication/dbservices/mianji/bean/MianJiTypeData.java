/*
 * Row of the MianJiTypeData table, keyed locally by _id, with the server's id.
 */
package com.example.administrator.myapplication.dbservices.mianji.bean;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "MianJiTypeData")
public class MianJiTypeData {

@Column(name = "_id",isId = true)
public int _id;

    @Column(name = "id")
    public int id;

    @Column(name = "dict_name")
    public String dict_name;

public boolean isCheck;
}
