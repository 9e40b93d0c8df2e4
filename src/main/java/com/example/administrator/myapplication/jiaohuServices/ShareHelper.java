/*
 * Builds a web-link share for one of eleven content kinds and sends it to WeChat, WeChat Moments,
 * QQ or Sina Weibo through the Umeng ShareAction API. The four public entry points differ only in
 * the SHARE_MEDIA they pass to share(). share() picks the link and title from shareType, adds the
 * launcher icon and a fixed description, then starts the share. Outcomes are only logged through
 * CL and never returned to the caller.
 */
package com.example.administrator.myapplication.jiaohuServices;

import android.app.Activity;

import com.example.administrator.myapplication.R;
import com.example.administrator.myapplication.config.APIConfig;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.privarex.library.base.utils.CL;

/**
 * 分享帮助类
 */
public class ShareHelper {

    private static String TAG = "ShareHelper";

    /**
     * Share type codes 1 to 11 that share() compares against, each distinct; passing any other
     * number leaves no link to share.
     */
    public static int ZHENGWUANLI = 1;
    public static int GONGCHANGZHIZHUANG = 2;
    public static int TUANGOUD = 3;
    public static int SHEJIYOUSHI = 4;
    public static int ZHUANGXIURIJI = 5;
    public static int TUIJIANHAOYOU = 6;
    public static int SHIPIN = 7;
    public static int MEITU = 8;
    public static int HUATI = 9;
    public static int HUATIHUIDAXIANGQING = 10;
    public static int ZHUANGXIUZHINAN = 11;


    /**
     * 分享到微信终端
     *
     * @param shareType 分享类型，请使用ShareHelper中的类静态常量来传递
     * @param id        分享的实体id
     * @param title     分享的标题标签
     */
    public static void shareWX(Activity activity, int shareType, int id, String title) {

        // WEIXIN targets a WeChat chat, as opposed to WEIXIN_CIRCLE for Moments.
        share(activity, SHARE_MEDIA.WEIXIN, shareType, id, title);
    }

    /**
     * 根据分享类型生成分享链接和标题，并发起分享
     */
    private static void share(Activity activity, SHARE_MEDIA shareMedia, int shareType, int id, String title) {

        // web stays null unless shareType equals one of the constants, so an unknown type throws
        // NullPointerException at the first setTitle call below.
        UMWeb web = null;
        String titleName = "";

        // The first five types build a per-item link from id through APIConfig and prefix the
        // given title; for example, type 1 with title "A" yields 推荐给您一个整屋案例:A. The remaining types
        // ignore id.
        if (shareType == ZHENGWUANLI) {
            web = new UMWeb(APIConfig.getShareZhengWuAnLi(id));
            titleName = "推荐给您一个整屋案例:" + title;
        } else if (shareType == GONGCHANGZHIZHUANG) {
            web = new UMWeb(APIConfig.getShareGongChangZhiZhuang(id));
            titleName = "推荐给您一个工长直装:" + title;
        } else if (shareType == TUANGOUD) {
            web = new UMWeb(APIConfig.getShareTuanGouDetails(id));
            titleName = "推荐给您一个团购:" + title;
        } else if (shareType == SHEJIYOUSHI) {
            web = new UMWeb(APIConfig.getShareSheJiYouShi(id));
            titleName = "推荐给您一个设计优势:" + title;

        } else if (shareType == ZHUANGXIURIJI) {
            web = new UMWeb(APIConfig.getShareRiJiDetails(id));
            titleName = "推荐给您一个装修日记:" + title;
        } else if (shareType == TUIJIANHAOYOU) {
            // 推荐好友时title即为分享链接
            web = new UMWeb(title);
            // The title argument is used as the URL here, so the shown title is the fixed app
            // slogan.
            titleName = "一款可以让用户花更少的钱、装更好的房的APP";
        } else if (shareType == SHIPIN) {
            // Types 7 to 11 all point to the same fixed share page. Only the picture type 8 keeps
            // the caller's title; the others use the app slogan.
            web = new UMWeb("http://app.example/share.html");
            titleName = "一款可以让用户花更少的钱、装更好的房的APP";
        } else if (shareType == MEITU) {
            web = new UMWeb("http://app.example/share.html");
            titleName = "推荐给您一个美图:" + title;

        } else if (shareType == HUATI) {
            web = new UMWeb("http://app.example/share.html");
            titleName = "一款可以让用户花更少的钱、装更好的房的APP";
        } else if (shareType == HUATIHUIDAXIANGQING) {
            web = new UMWeb("http://app.example/share.html");
            titleName = "一款可以让用户花更少的钱、装更好的房的APP";
        } else if (shareType == ZHUANGXIUZHINAN) {
            web = new UMWeb("http://app.example/share.html");
            titleName = "一款可以让用户花更少的钱、装更好的房的APP";
        }
        web.setTitle(titleName);//标题
        // Every share uses the launcher icon as thumbnail and the same app description, whatever
        // the type.
        web.setThumb(new UMImage(activity, R.mipmap.ic_launcher));  //缩略图
        web.setDescription("居家宝APP，集业主、设计师、施工方的装修社区平台 为业主提供最省钱省心的装修解决方案，" +
                "业主通过平台找到合适的设计师，项目经理根据设计做出最精准的成本报价。没有装修公司赚差价" +
                "最高省60%装修费。居家宝并提供质量、资金以及保修担保，让业主花最少的钱获得最好的服务和品质。");//描述
        // The listener only logs each stage, so callers cannot tell success, error and cancel
        // apart.
        new ShareAction(activity)
                .withMedia(web)
                .setPlatform(shareMedia)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                        CL.e(TAG, "=====开始分享=====");
                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        CL.e(TAG, "=====分享成功=====");

                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        // String concatenation prints "null" when the throwable has no message.
                        CL.e(TAG, "=====分享错误=====" + throwable.getMessage());
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        CL.e(TAG, "=====分享取消=====");
                    }
                })
                .share();
    }

    /**
     * 分享至朋友圈
     *
     * @param shareType 分享类型，请使用ShareHelper中的类静态常量来传递
     * @param id        分享的实体id
     * @param title     分享的标题标签
     */
    public static void sharePengyouquan(Activity activity, int shareType, int id, String title) {

        // WEIXIN_CIRCLE posts to WeChat Moments rather than a chat.
        share(activity, SHARE_MEDIA.WEIXIN_CIRCLE, shareType, id, title);
    }

    /**
     * 分享至qq
     *
     * @param shareType 分享类型，请使用ShareHelper中的类静态常量来传递
     * @param id        分享的实体id
     * @param title     分享的标题标签
     */
    public static void shareQQ(Activity activity, int shareType, int id, String title) {

        // Same link and title rules, sent through QQ.
        share(activity, SHARE_MEDIA.QQ, shareType, id, title);

    }

    /**
     * 分享至新浪微博
     *
     * @param shareType 分享类型，请使用ShareHelper中的类静态常量来传递
     * @param id        分享的实体id
     * @param title     分享的标题标签
     */
    public static void shareWB(Activity activity, int shareType, int id, String title) {

        // SINA selects Sina Weibo.
        share(activity, SHARE_MEDIA.SINA, shareType, id, title);
    }
}
