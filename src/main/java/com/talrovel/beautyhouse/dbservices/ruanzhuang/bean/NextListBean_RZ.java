/*
 * Maps one row of the xUtils table nextlistbean_rz, a child entry whose fatherName column can hold
 * its parent's dict_name.
 */
package com.talrovel.beautyhouse.dbservices.ruanzhuang.bean;

import java.io.Serializable;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "nextlistbean_rz")
public class NextListBean_RZ implements Serializable {
    //_id,id,dict_name,isCheck,fatherName
    @Column(name = "_id", isId = true)
    public int _id;

    @Column(name = "id")
    public int id;
    @Column(name = "dict_name")
    public String dict_name;
    @Column(name = "fatherName")
    public String fatherName;
    /**
     * This field has no Column annotation, so it is not written to the table.
     */
    public boolean isCheck;
}
