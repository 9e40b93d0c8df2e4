/*
 * Maps one parent category to a data_rz row with a database-generated _id; next_list has no
 * @Column, so it is held in memory only.
 */
package com.example.administrator.myapplication.dbservices.ruanzhuang.bean;

import java.util.List;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "data_rz")
public class Data_RZ {
    @Column(name = "_id", isId = true, autoGen = true)
    public int _id;
    @Column(name = "id")
    public int id;
    @Column(name = "dict_name")
    public String dict_name;
    public List<NextListBean_RZ> next_list;
}
