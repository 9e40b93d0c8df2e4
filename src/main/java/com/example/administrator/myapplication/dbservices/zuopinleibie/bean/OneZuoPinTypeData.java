/*
 * One first-level category stored in the onezuopintypedata table; _id is the table key, separate
 * from the server id, and isCheck has no @Column, so it is not stored.
 */
package com.example.administrator.myapplication.dbservices.zuopinleibie.bean;

import java.io.Serializable;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name="onezuopintypedata")
public class OneZuoPinTypeData implements Serializable{

    @Column(name = "_id", isId = true)
    public int _id;

    @Column(name = "id")
    public int id;

    @Column(name = "dict_name")
    public String dict_name;

    public boolean isCheck;
}
