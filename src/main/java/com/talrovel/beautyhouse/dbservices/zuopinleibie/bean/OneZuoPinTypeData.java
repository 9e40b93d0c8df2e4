/*
 * xUtils table row for one first-level category; only the @Column fields map to table columns, and
 * _id is the row key.
 */
package com.talrovel.beautyhouse.dbservices.zuopinleibie.bean;

import java.io.Serializable;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "onezuopintypedata")
public class OneZuoPinTypeData implements Serializable {
    public boolean isCheck;
    @Column(name = "_id", isId = true)
    public int _id;
    @Column(name = "id")
    public int id;//分类id
    @Column(name = "dict_name")
    public String dict_name;//分类名

}
