/*
 * Holds a paged response: a main list of entries, five lists of yqBean, group purchase items,
 * whole-house entries and a page count. Each getter returns the field itself rather than a copy,
 * so a caller that changes a returned list changes this object's list. Each list stays null until
 * its setter fills it. The nested DataBean and WholehouseListBean share many field names but not
 * field types, so values move between them only with conversion.
 */
package com.talrovel.beautyhouse.ui.main.zhuangxiuriji.zhuangxiurijidetails.bean;

import com.talrovel.beautyhouse.base.BaseResponse;

import java.util.List;

public class NewZhuangxiurijiCommentResponse extends BaseResponse {
    /**
     * Main list; each element carries comment, reply, video, whole-house and image fields side by
     * side, and any it was not given stay null or 0.
     */
    private List<DataBean> data;
    /**
     * The five yqBean lists are told apart only by field name; they share one element type, and
     * nothing here merges or orders them.
     */
    private List<yqBean> plasterer_list;
    private List<yqBean> carpentry_list;
    private List<yqBean> hydropower_list;
    private List<yqBean> paint_list;
    private List<yqBean> other_list;
    /**
     * Group purchase items, each only an int id and an image string.
     */
    private List<GroupPurchaseBean> group_purchase;
    /**
     * Whole-house entries; see WholehouseListBean for how its field types differ from DataBean's.
     */
    private List<WholehouseListBean> wholehouse_list;
    /**
     * Highest page number as received; being an int, it reads 0 when never set, so a caller
     * comparing a page index against it sees 0 rather than an error.
     */
    private int max_page;

    /**
     * Returns the stored list itself; the same holds for every list getter in this class.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public List<yqBean> getPlasterer_list() {
        return plasterer_list;
    }

    /**
     * Stores the given reference, not a copy, so later changes to that list show through the
     * getter; passing null clears it.
     */
    public void setPlasterer_list(List<yqBean> plasterer_list) {
        this.plasterer_list = plasterer_list;
    }

    public List<yqBean> getCarpentry_list() {
        return carpentry_list;
    }

    public void setCarpentry_list(List<yqBean> carpentry_list) {
        this.carpentry_list = carpentry_list;
    }

    public List<yqBean> getHydropower_list() {
        return hydropower_list;
    }

    public void setHydropower_list(List<yqBean> hydropower_list) {
        this.hydropower_list = hydropower_list;
    }

    public List<yqBean> getPaint_list() {
        return paint_list;
    }

    public void setPaint_list(List<yqBean> paint_list) {
        this.paint_list = paint_list;
    }

    public List<yqBean> getOther_list() {
        return other_list;
    }

    public void setOther_list(List<yqBean> other_list) {
        this.other_list = other_list;
    }

    public List<GroupPurchaseBean> getGroup_purchase() {
        return group_purchase;
    }

    public void setGroup_purchase(List<GroupPurchaseBean> group_purchase) {
        this.group_purchase = group_purchase;
    }

    /**
     * Returns null if nothing has set it.
     */
    public List<WholehouseListBean> getWholehouse_list() {
        return wholehouse_list;
    }

    public void setWholehouse_list(List<WholehouseListBean> wholehouse_list) {
        this.wholehouse_list = wholehouse_list;
    }

    public int getMax_page() {
        return max_page;
    }

    /**
     * Stored as is; nothing ties it to the size of data.
     */
    public void setMax_page(int max_page) {
        this.max_page = max_page;
    }

    /**
     * One group purchase item; its id is an int, unlike WholehouseListBean's String id.
     */
    public static class GroupPurchaseBean {
        private int id;
        /**
         * Image reference kept as a string; nothing here checks its form.
         */
        private String img;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }

    /**
     * Whole-house entry that mixes comment fields (author, content, likes, reply) with the
     * whole-house item's own title, cover and counters. Its id is a String and all six whole_house
     * values are ints. DataBean does the opposite: its id is an int, and its read, comment, is_up
     * and is_collection values are Strings.
     */
    public static class WholehouseListBean {

        private String id;
        private String uid;
        private String zx_type;
        private String group_id;
        private String avatar;
        private String user_nickname;
        private String dateline;
        private String comment_content;
        /**
         * up_num is an int counter while isUp below is a String; nothing here relates the two.
         */
        private int up_num;
        /**
         * String flag whose values are passed through unchecked.
         */
        private String isUp;
        private String reply_name;
        private String reply_content;
        /**
         * wh_id is an int kept apart from the String id above.
         */
        private int wh_id;
        private String cover_img;
        private String publisher_avatar;
        private String publisher_user_nickname;
        private String title;
        private int whole_house_read_num;
        private int whole_house_comment_num;
        private int whole_house_collect_num;
        private int whole_house_up_num;
        /**
         * Flag kept as an int, unlike the String is_up flags elsewhere in this file.
         */
        private int whole_house_is_up;
        private int whole_house_is_collection;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getZx_type() {
            return zx_type;
        }

        public void setZx_type(String zx_type) {
            this.zx_type = zx_type;
        }

        public String getGroup_id() {
            return group_id;
        }

        public void setGroup_id(String group_id) {
            this.group_id = group_id;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getUser_nickname() {
            return user_nickname;
        }

        public void setUser_nickname(String user_nickname) {
            this.user_nickname = user_nickname;
        }

        public String getDateline() {
            return dateline;
        }

        public void setDateline(String dateline) {
            this.dateline = dateline;
        }

        public String getComment_content() {
            return comment_content;
        }

        public void setComment_content(String comment_content) {
            this.comment_content = comment_content;
        }

        public int getUp_num() {
            return up_num;
        }

        public void setUp_num(int up_num) {
            this.up_num = up_num;
        }

        public String getIsUp() {
            return isUp;
        }

        public void setIsUp(String isUp) {
            this.isUp = isUp;
        }

        public String getReply_name() {
            return reply_name;
        }

        public void setReply_name(String reply_name) {
            this.reply_name = reply_name;
        }

        public String getReply_content() {
            return reply_content;
        }

        public void setReply_content(String reply_content) {
            this.reply_content = reply_content;
        }

        public int getWh_id() {
            return wh_id;
        }

        public void setWh_id(int wh_id) {
            this.wh_id = wh_id;
        }

        public String getCover_img() {
            return cover_img;
        }

        public void setCover_img(String cover_img) {
            this.cover_img = cover_img;
        }

        public String getPublisher_avatar() {
            return publisher_avatar;
        }

        public void setPublisher_avatar(String publisher_avatar) {
            this.publisher_avatar = publisher_avatar;
        }

        public String getPublisher_user_nickname() {
            return publisher_user_nickname;
        }

        public void setPublisher_user_nickname(String publisher_user_nickname) {
            this.publisher_user_nickname = publisher_user_nickname;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getWhole_house_read_num() {
            return whole_house_read_num;
        }

        public void setWhole_house_read_num(int whole_house_read_num) {
            this.whole_house_read_num = whole_house_read_num;
        }

        public int getWhole_house_comment_num() {
            return whole_house_comment_num;
        }

        public void setWhole_house_comment_num(int whole_house_comment_num) {
            this.whole_house_comment_num = whole_house_comment_num;
        }

        public int getWhole_house_collect_num() {
            return whole_house_collect_num;
        }

        public void setWhole_house_collect_num(int whole_house_collect_num) {
            this.whole_house_collect_num = whole_house_collect_num;
        }

        public int getWhole_house_up_num() {
            return whole_house_up_num;
        }

        public void setWhole_house_up_num(int whole_house_up_num) {
            this.whole_house_up_num = whole_house_up_num;
        }

        public int getWhole_house_is_up() {
            return whole_house_is_up;
        }

        public void setWhole_house_is_up(int whole_house_is_up) {
            this.whole_house_is_up = whole_house_is_up;
        }

        public int getWhole_house_is_collection() {
            return whole_house_is_collection;
        }

        public void setWhole_house_is_collection(int whole_house_is_collection) {
            this.whole_house_is_collection = whole_house_is_collection;
        }
    }

    /**
     * Element type of the main data list. It holds comment and reply fields, video fields
     * (video_cover_img, v_id, url), a desc, whole-house fields and an image list.
     */
    public static class DataBean {

        private int id;
        private String uid;
        private String zx_type;
        private String group_id;
        private String avatar;
        private String user_nickname;
        private String dateline;
        private String comment_content;
        private int up_num;
        private String isUp;
        private String reply_name;
        private String reply_content;
        /**
         * Both video_cover_img and cover_img exist; this class does not choose between them.
         */
        private String video_cover_img;
        private String desc;
        private String cover_img;
        private String publisher_avatar;
        private String publisher_user_nickname;
        private String title;
        /**
         * These two counts are Strings and must be parsed before any arithmetic, while the collect
         * and up counts below are ints.
         */
        private String whole_house_read_num;
        private String whole_house_comment_num;
        private int whole_house_collect_num;
        private int whole_house_up_num;
        private String whole_house_is_up;
        private String whole_house_is_collection;
        /**
         * v_id and wh_id are ints that read 0 when unset, so a 0 cannot be told apart from a
         * missing value.
         */
        private int v_id;
        private int wh_id;
        /**
         * Plain string; not parsed or checked here.
         */
        private String url;
        /**
         * Image list whose elements each hold one path string; null until set.
         */
        private List<ImgsBean> imgs;

        public String getGroup_id() {
            return group_id;
        }

        public void setGroup_id(String group_id) {
            this.group_id = group_id;
        }

        public int getV_id() {
            return v_id;
        }

        public void setV_id(int v_id) {
            this.v_id = v_id;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public int getWh_id() {
            return wh_id;
        }

        public void setWh_id(int wh_id) {
            this.wh_id = wh_id;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getZx_type() {
            return zx_type;
        }

        public void setZx_type(String zx_type) {
            this.zx_type = zx_type;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getUser_nickname() {
            return user_nickname;
        }

        public void setUser_nickname(String user_nickname) {
            this.user_nickname = user_nickname;
        }

        public String getDateline() {
            return dateline;
        }

        public void setDateline(String dateline) {
            this.dateline = dateline;
        }

        public String getComment_content() {
            return comment_content;
        }

        public void setComment_content(String comment_content) {
            this.comment_content = comment_content;
        }

        public int getUp_num() {
            return up_num;
        }

        public void setUp_num(int up_num) {
            this.up_num = up_num;
        }

        public String getIsUp() {
            return isUp;
        }

        public void setIsUp(String isUp) {
            this.isUp = isUp;
        }

        public String getReply_name() {
            return reply_name;
        }

        public void setReply_name(String reply_name) {
            this.reply_name = reply_name;
        }

        public String getReply_content() {
            return reply_content;
        }

        public void setReply_content(String reply_content) {
            this.reply_content = reply_content;
        }

        public String getVideo_cover_img() {
            return video_cover_img;
        }

        public void setVideo_cover_img(String video_cover_img) {
            this.video_cover_img = video_cover_img;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getCover_img() {
            return cover_img;
        }

        public void setCover_img(String cover_img) {
            this.cover_img = cover_img;
        }

        public String getPublisher_avatar() {
            return publisher_avatar;
        }

        public void setPublisher_avatar(String publisher_avatar) {
            this.publisher_avatar = publisher_avatar;
        }

        public String getPublisher_user_nickname() {
            return publisher_user_nickname;
        }

        public void setPublisher_user_nickname(String publisher_user_nickname) {
            this.publisher_user_nickname = publisher_user_nickname;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getWhole_house_read_num() {
            return whole_house_read_num;
        }

        public void setWhole_house_read_num(String whole_house_read_num) {
            this.whole_house_read_num = whole_house_read_num;
        }

        public String getWhole_house_comment_num() {
            return whole_house_comment_num;
        }

        public void setWhole_house_comment_num(String whole_house_comment_num) {
            this.whole_house_comment_num = whole_house_comment_num;
        }

        public int getWhole_house_collect_num() {
            return whole_house_collect_num;
        }

        public void setWhole_house_collect_num(int whole_house_collect_num) {
            this.whole_house_collect_num = whole_house_collect_num;
        }

        public int getWhole_house_up_num() {
            return whole_house_up_num;
        }

        public void setWhole_house_up_num(int whole_house_up_num) {
            this.whole_house_up_num = whole_house_up_num;
        }

        public String getWhole_house_is_up() {
            return whole_house_is_up;
        }

        public void setWhole_house_is_up(String whole_house_is_up) {
            this.whole_house_is_up = whole_house_is_up;
        }

        public String getWhole_house_is_collection() {
            return whole_house_is_collection;
        }

        public void setWhole_house_is_collection(String whole_house_is_collection) {
            this.whole_house_is_collection = whole_house_is_collection;
        }

        public List<ImgsBean> getImgs() {
            return imgs;
        }

        /**
         * Stores the caller's list reference, so later changes to that list show through getImgs.
         */
        public void setImgs(List<ImgsBean> imgs) {
            this.imgs = imgs;
        }

        /**
         * Holds one image path string and nothing else.
         */
        public static class ImgsBean {

            private String path;

            public String getPath() {
                return path;
            }

            public void setPath(String path) {
                this.path = path;
            }
        }

    }
}
