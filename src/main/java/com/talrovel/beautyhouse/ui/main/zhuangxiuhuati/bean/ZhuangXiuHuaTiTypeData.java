package com.talrovel.beautyhouse.ui.main.zhuangxiuhuati.bean;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * A topic type of /api/member/decorationTopicsType, kept in the local database by KongJianManage.
 */
@Table(name = "zhuangxiuhuatitypedata")
public class ZhuangXiuHuaTiTypeData {
    @Column(name = "_id", isId = true)
    private int _id;
    @Column(name = "id")
    private int id;
    @Column(name = "dict_name")
    private String dict_name;

    public int getId() {
        return id;
    }

    public String getDict_name() {
        return dict_name;
    }
}
