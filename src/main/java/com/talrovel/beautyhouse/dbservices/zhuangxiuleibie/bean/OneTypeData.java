/*
 * Maps one first-level category row in onetypedata. Its dict_name is the key sent for second-level
 * lookups, and isCheck is not stored.
 */
package com.talrovel.beautyhouse.dbservices.zhuangxiuleibie.bean;

import java.io.Serializable;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "onetypedata")
public class OneTypeData implements Serializable {
    @Column(name = "_id", isId = true)
    public int _id;
    @Column(name = "id")
    public int id;

    @Column(name = "dict_name")
    public String dict_name;
    public boolean isCheck;

}
