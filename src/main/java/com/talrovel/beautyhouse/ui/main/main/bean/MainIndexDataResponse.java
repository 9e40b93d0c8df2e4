/*
 * Holds the three lists of a main index response: slides, specials and topics.
 */
package com.talrovel.beautyhouse.ui.main.main.bean;

import java.util.List;

public class MainIndexDataResponse {

    public List<MainIndexSlideBean> slide;
    public List<MainIndexSpecialBean> special;
    public List<MainIndexTopicBean> topic;


}
