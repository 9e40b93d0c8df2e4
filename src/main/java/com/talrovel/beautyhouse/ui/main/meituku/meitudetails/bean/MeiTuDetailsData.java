package com.talrovel.beautyhouse.ui.main.meituku.meitudetails.bean;

import com.talrovel.beautyhouse.ui.allpinglun.bean.Comment_list;

import java.util.List;

/**
 * The data of /api/member/GalleryInfo as the comment list reads it.
 */
public class MeiTuDetailsData {
    private List<Comment_list> comment_list;

    public List<Comment_list> getComment_list() {
        return comment_list;
    }
}
