/*
 * Builds share-page URLs through one helper: every public getter names a page and passes its id to
 * sharePage. sharePage joins SHARE_HOST, /share/, the page name with .html, and the id as the
 * query.
 */
package com.talrovel.beautyhouse.config;

/**
 * The web pages that the share cards link to: one page per kind of content, opened by its id on
 * the share host that ShareHelper's fixed topic page also uses.
 */
public class APIConfig {
    /**
     * Public, so code outside this class can build links on the same host.
     */
    public static final String SHARE_HOST = "http://share.example";

    /**
     * The id is appended as decimal text: sharePage("riji", 42) gives SHARE_HOST followed by
     * /share/riji.html?id=42, and a negative id keeps its minus sign.
     */
    private static String sharePage(String page, int id) {
        return SHARE_HOST + "/share/" + page + ".html?id=" + id;
    }

    public static String getShareZhengWuAnLi(int id) {
        return sharePage("zhengwuanli", id);
    }

    public static String getShareGongChangZhiZhuang(int id) {
        return sharePage("gongchangzhizhuang", id);
    }

    public static String getShareTuanGouDetails(int id) {
        return sharePage("tuangou", id);
    }

    public static String getShareSheJiYouShi(int id) {
        return sharePage("shejiyoushi", id);
    }

    public static String getShareRiJiDetails(int id) {
        return sharePage("riji", id);
    }

    public static String getShareShiPinDetails(int id) {
        return sharePage("shipin", id);
    }

    public static String getShareMeiTuDetails(int id) {
        return sharePage("meitu", id);
    }

    public static String getWenZhangDetails(int id) {
        return sharePage("wenzhang", id);
    }

    public static String getShareShangPinYanXuanDetails(int id) {
        return sharePage("shangpinyanxuan", id);
    }

    public static String getShareXianZhuangHouFuDetails(int id) {
        return sharePage("xianzhuanghoufu", id);
    }

    public static String getShareShiJiShiDetails(int id) {
        return sharePage("shejishi", id);
    }

    public static String getShareUserDetails(int id) {
        return sharePage("user", id);
    }

    public static String getShareErShouTaoDetails(int id) {
        return sharePage("ershoutao", id);
    }
}
