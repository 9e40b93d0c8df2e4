/*
 * Maps one child row of nextlistbean_yz. YingZhuangManage fills fatherName with the parent's
 * dict_name before saving, and that name is the only link back to the parent.
 */
package com.talrovel.beautyhouse.dbservices.yingzhuang.bean;

import java.io.Serializable;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "nextlistbean_yz")
public class NextListBean_YZ implements Serializable {
    //_id,id,dict_name,isCheck,fatherName
    @Column(name = "_id", isId = true)
    public int _id;

    @Column(name = "id")
    public int id;
    @Column(name = "dict_name")
    public String dict_name;
    @Column(name = "fatherName")
    public String fatherName;
    public boolean isCheck;
}
