/*
 * First-level row model for ExpandableItemAdapter: getItemType returns TYPE_LEVEL_0, which tells
 * it apart from Level1Item rows returning TYPE_LEVEL_1.
 */
package com.talrovel.beautyhouse.ui.main.jizhangben.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.talrovel.beautyhouse.ui.main.jizhangben.adapter.ExpandableItemAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * First level of an expandable list: a title, a subtitle and its second-level items.
 */
public class Level0Item implements MultiItemEntity {
    public String title;
    public String subTitle;
    /**
     * Starts as an empty list, so addSubItem never meets null. Items keep the order they were
     * added in, duplicates included.
     */
    private List<Level1Item> subItems = new ArrayList<>();

    public Level0Item(String title, String subTitle) {
        this.title = title;
        this.subTitle = subTitle;
    }

    public void addSubItem(Level1Item item) {
        subItems.add(item);
    }

    @Override
    public int getItemType() {
        return ExpandableItemAdapter.TYPE_LEVEL_0;
    }
}
