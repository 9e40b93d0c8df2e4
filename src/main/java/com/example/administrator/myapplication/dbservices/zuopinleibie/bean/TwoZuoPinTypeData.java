/*
 * One second-level category stored in the twozuopintypedata table. fatherName holds the
 * first-level dict_name it was requested under and drives the per-parent and orphan deletes; type
 * and isCheck lack @Column and are not stored.
 */
package com.example.administrator.myapplication.dbservices.zuopinleibie.bean;

import java.io.Serializable;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "twozuopintypedata")
public class TwoZuoPinTypeData implements Serializable {

    @Column(name = "_id", isId = true)
    public int _id;

    @Column(name = "id")
    public int id;

    @Column(name = "dict_name")
    public String dict_name;

    @Column(name = "sorttype")
    public int sortType;

    @Column(name = "fatherName")
    public String fatherName;

    public String type;

    public boolean isCheck;
}
