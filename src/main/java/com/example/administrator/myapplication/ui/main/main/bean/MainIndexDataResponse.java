/*
 * Holds the index payload's three lists; MainPresenter hands it to the view.
 */
package com.example.administrator.myapplication.ui.main.main.bean;

import java.util.List;

public class MainIndexDataResponse {


    public List<MainIndexSlideBean> slide;
    public List<MainIndexSpecialBean> special;
    public List<MainIndexTopicBean> topic ;


}
