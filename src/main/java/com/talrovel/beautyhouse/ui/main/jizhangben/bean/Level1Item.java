package com.talrovel.beautyhouse.ui.main.jizhangben.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.talrovel.beautyhouse.ui.main.jizhangben.adapter.ExpandableItemAdapter;

/**
 * Second level of an expandable list: a title and a subtitle.
 */
public class Level1Item implements MultiItemEntity {
    public String title;
    public String subTitle;

    public Level1Item(String title, String subTitle) {
        this.title = title;
        this.subTitle = subTitle;
    }

    @Override
    public int getItemType() {
        return ExpandableItemAdapter.TYPE_LEVEL_1;
    }
}
