/*
 * Maps one parent row of data_yz. next_list has no Column annotation, so YingZhuangManage saves
 * the children separately into nextlistbean_yz.
 */
package com.talrovel.beautyhouse.dbservices.yingzhuang.bean;

import java.util.List;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "data_yz")
public class Data_YZ {
    //_id,id,dict_name,next_list
    @Column(name = "_id", isId = true)
    public int _id;

    @Column(name = "id")
    public int id;
    @Column(name = "dict_name")
    public String dict_name;
    public List<NextListBean_YZ> next_list;


}
