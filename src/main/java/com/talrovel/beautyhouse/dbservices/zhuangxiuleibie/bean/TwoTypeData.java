/*
 * Maps one second-level category row in twotypedata, linked to its first-level category by
 * fatherName.
 */
package com.talrovel.beautyhouse.dbservices.zhuangxiuleibie.bean;

import java.io.Serializable;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "twotypedata")
public class TwoTypeData implements Serializable {
    //_id,id,dict_name,type,isCheck,sortType,fatherName
    @Column(name = "_id", isId = true)
    public int _id;
    @Column(name = "id")
    public int id;

    @Column(name = "dict_name")
    public String dict_name;
    @Column(name = "fatherName")
    public String fatherName;
    @Column(name = "sorttype")//用于排序
    public int sortType;
    /**
     * type and isCheck carry no Column annotation, so xUtils does not store them.
     */
    public String type;
    public boolean isCheck;

}
