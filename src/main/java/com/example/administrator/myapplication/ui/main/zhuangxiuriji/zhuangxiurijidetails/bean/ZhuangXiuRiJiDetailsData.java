/*
 * Carries the detail payload of one diary entry: descriptive text fields, a long money amount,
 * interaction counters, the current stage's name, description and image strings, the comment list,
 * a Tally of spending and a User_info. It is plain state with accessor pairs and no logic, and
 * ZhuangxiurijiDetailsResponse exposes it through its public data field. Counters default to 0 and
 * object fields to null when never set, so readers should check tally, stage_images, comment_list
 * and user_info before use.
 */
package com.example.administrator.myapplication.ui.main.zhuangxiuriji.zhuangxiurijidetails.bean;

import com.example.administrator.myapplication.ui.allpinglun.bean.Comment_list;

import java.util.List;

public class ZhuangXiuRiJiDetailsData {
    private int id;
    private String title;
    private String style;
    private String apartment;
    /**
     * style_id and apartment_id sit beside the style and apartment names but have only getters.
     * Nothing in this class writes them, so they stay 0 unless code that assigns the fields
     * directly sets them.
     */
    private int style_id;
    private int apartment_id;
    /**
     * area is text, not a number, so any size arithmetic must parse it first.
     */
    private String area;
    private String designer;
    private String village_name;
    private String construction_team;
    /**
     * renovation_pattern is an int code whose values are not interpreted anywhere in this class.
     */
    private int renovation_pattern;
    /**
     * money is a whole-number long, while the amounts inside tally are strings, so the two cannot
     * be compared without parsing.
     */
    private long money;
    private String dateline;
    private int uid;
    /**
     * The counters are plain ints with no bounds, and their setters accept any value, including
     * negatives.
     */
    private int comment_num;
    private int up_num;
    private int collect_num;
    private int read_num;
    private String stage_name;
    private String stage_desc;
    /**
     * stage_images keeps the list reference handed to setStage_images, so later changes made
     * through that list show up in getStage_images.
     */
    private List<String> stage_images;
    private List<Comment_list> comment_list;
    /**
     * tally nests the spending breakdown: a total plus per-category TallyListBean groups, each
     * holding TallyListDataBean entries.
     */
    private Tally tally;
    /**
     * The three is_ flags are held as strings, not booleans, so callers compare their text rather
     * than testing truth.
     */
    private String is_up;
    private String is_attention;
    private String is_collect;
    private User_info user_info;
    private int ranking;

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setId(int id) {
        this.id = id;
    }
    public int getId() {
        return id;
    }

    public void setTitle(String title) {
        this.title = title;
    }
    public String getTitle() {
        return title;
    }

    public void setStyle(String style) {
        this.style = style;
    }
    public String getStyle() {
        return style;
    }

    public void setApartment(String apartment) {
        this.apartment = apartment;
    }
    public String getApartment() {
        return apartment;
    }

    public int getStyle_id() {
        return style_id;
    }

    public int getApartment_id() {
        return apartment_id;
    }

    public void setDesigner(String designer) {
        this.designer = designer;
    }
    public String getDesigner() {
        return designer;
    }

    public void setVillage_name(String village_name) {
        this.village_name = village_name;
    }
    public String getVillage_name() {
        return village_name;
    }

    public void setConstruction_team(String construction_team) {
        this.construction_team = construction_team;
    }
    public String getConstruction_team() {
        return construction_team;
    }

    public void setRenovation_pattern(int renovation_pattern) {
        this.renovation_pattern = renovation_pattern;
    }
    public int getRenovation_pattern() {
        return renovation_pattern;
    }

    public void setMoney(long money) {
        this.money = money;
    }
    public long getMoney() {
        return money;
    }

    public void setDateline(String dateline) {
        this.dateline = dateline;
    }
    public String getDateline() {
        return dateline;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }
    public int getUid() {
        return uid;
    }

    public void setCollect_num(int collect_num) {
        this.collect_num = collect_num;
    }
    public int getCollect_num() {
        return collect_num;
    }

    public void setComment_num(int comment_num) {
        this.comment_num = comment_num;
    }
    public int getComment_num() {
        return comment_num;
    }

    public void setRead_num(int read_num) {
        this.read_num = read_num;
    }
    public int getRead_num() {
        return read_num;
    }

    public void setUp_num(int up_num) {
        this.up_num = up_num;
    }
    public int getUp_num() {
        return up_num;
    }

    public void setUser_info(User_info user_info) {
        this.user_info = user_info;
    }
    public User_info getUser_info() {
        return user_info;
    }

    public void setRanking(int ranking) {
        this.ranking = ranking;
    }
    public int getRanking() {
        return ranking;
    }

    public void setStage_name(String stage_name) {
        this.stage_name = stage_name;
    }
    public String getStage_name() {
        return stage_name;
    }

    public void setStage_desc(String stage_desc) {
        this.stage_desc = stage_desc;
    }
    public String getStage_desc() {
        return stage_desc;
    }

    public void setStage_images(List<String> stage_images) {
        this.stage_images = stage_images;
    }
    public List<String> getStage_images() {
        return stage_images;
    }

    public void setComment_list(List<Comment_list> comment_list) {
        this.comment_list = comment_list;
    }
    public List<Comment_list> getComment_list() {
        return comment_list;
    }

    public void setTally(Tally tally) {
        this.tally = tally;
    }
    public Tally getTally() {
        return tally;
    }

    public String getIs_attention() {
        return is_attention;
    }

    public void setIs_attention(String is_attention) {
        this.is_attention = is_attention;
    }

    public String getIs_collect() {
        return is_collect;
    }

    public void setIs_collect(String is_collect) {
        this.is_collect = is_collect;
    }

    public String getIs_up() {
        return is_up;
    }

    public void setIs_up(String is_up) {
        this.is_up = is_up;
    }
}
