package com.example.administrator.myapplication.ui.main.gengduozhuti.bean;

public class MoreZhuTiData {
    /**
     * id : 1
     * title : 《给所有老年人的建议》
     * desc : 假如我只剩下一年时间可活
     * type : 4
     */

    public int id;
    public String title;
    public String desc;
    public String cover_img;
    public int type;
}
