/*
 * Holds eight integer counters, one per content category, as a plain mutable bean;
 * CollectionResponse carries one of these in its data field. Each field has a getter and setter
 * pair that stores or returns the value unchanged with no validation, so zero or negative counts
 * pass through as given. The snake_case names are kept as they stand, and a reflection-based
 * mapper that matches on field or accessor names would rely on them exactly.
 */
package com.talrovel.beautyhouse.ui.me.mycollection.bean;

public class CollectionData {
    /**
     * An int field defaults to 0, so a count that is never set reads back as 0, never as null.
     */
    private int works_video_num;
    private int expirience_video_num;
    private int topic_num;
    private int whole_house_num;
    private int gallery_num;
    private int decoration_guide_num;
    private int decoration_diary_num;
    private int decoration_topic_num;

    public void setWorks_video_num(int works_video_num) {
        this.works_video_num = works_video_num;
    }

    public int getWorks_video_num() {
        return works_video_num;
    }

    public void setExpirience_video_num(int expirience_video_num) {
        this.expirience_video_num = expirience_video_num;
    }

    public int getExpirience_video_num() {
        return expirience_video_num;
    }

    public void setTopic_num(int topic_num) {
        this.topic_num = topic_num;
    }

    public int getTopic_num() {
        return topic_num;
    }

    public void setWhole_house_num(int whole_house_num) {
        this.whole_house_num = whole_house_num;
    }

    public int getWhole_house_num() {
        return whole_house_num;
    }

    public void setGallery_num(int gallery_num) {
        this.gallery_num = gallery_num;
    }

    public int getGallery_num() {
        return gallery_num;
    }

    public void setDecoration_guide_num(int decoration_guide_num) {
        this.decoration_guide_num = decoration_guide_num;
    }

    public int getDecoration_guide_num() {
        return decoration_guide_num;
    }

    public void setDecoration_diary_num(int decoration_diary_num) {
        this.decoration_diary_num = decoration_diary_num;
    }

    public int getDecoration_diary_num() {
        return decoration_diary_num;
    }

    public void setDecoration_topic_num(int decoration_topic_num) {
        this.decoration_topic_num = decoration_topic_num;
    }

    public int getDecoration_topic_num() {
        return decoration_topic_num;
    }
}
