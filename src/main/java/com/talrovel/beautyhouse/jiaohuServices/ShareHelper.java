/*
 * Turns a piece of app content into a web-link share card and sends it to WeChat, WeChat Moments,
 * QQ or Sina Weibo through the Umeng share SDK. The public overloads pick the target platform and
 * fill in empty strings for any arguments left out. They then hand everything to one private
 * builder. The builder uses the type code to choose the link, title, thumbnail and description,
 * and starts the share. A successful share triggers a fire-and-forget POST back to the server.
 */
package com.talrovel.beautyhouse.jiaohuServices;

import android.app.Activity;

import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.base.BaseResponse;
import com.talrovel.beautyhouse.config.APIConfig;
import com.talrovel.beautyhouse.user.UserHelper;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.privarex.library.base.http.FailedReason;
import com.privarex.library.base.http.RequestCallBack;
import com.privarex.library.base.http.XHttp;
import com.privarex.library.base.utils.CL;

import org.xutils.http.RequestParams;

/**
 * Stateless helper; everything is static and every share goes through the private share method.
 */
public class ShareHelper {

    /**
     * Tag used by the CL.e logging in the share callback.
     */
    private static String TAG = ShareHelper.class.getSimpleName();

    /**
     * Content type codes passed as the type argument and compared with == in share. The values run
     * 1 to 17 with 14 unused. A caller must pass one of these values, because share assigns the
     * link only for these codes.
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
    public static int SHANGPINGYANXUAN = 12;
    public static int XIANZHUANGHOUFU = 13;
    public static int SHEJISHI = 15;
    public static int USER = 16;
    public static int ERSHOUTAO = 17;


    /**
     * Builds the share card in two passes over type. The first pass sets the link and title, and
     * the second sets the thumbnail and description. For type SHIPIN with id 5, the link comes
     * from APIConfig.getShareShiPinDetails(5) and the title starts with nick. The thumbnail is
     * loaded from url and the description is describe. describe, url and nick matter only for the
     * types that read them, and url must be non-null when type is MEITU.
     */
    private static void share(Activity activity, SHARE_MEDIA share_media, int type, int id, String title, String describe, String url, String nick) {
        String _title = "";
        UMWeb web = null;
        // The title is a fixed prefix followed by title for most types. SHIPIN, MEITU and SHEJISHI
        // put nick first instead, and TUIJIANHAOYOU and HUATIHUIDAXIANGQING ignore title for the
        // text.
        if (type == ZHENGWUANLI) {
            web = new UMWeb(APIConfig.getShareZhengWuAnLi(id));
            _title = "推荐给您一个整屋案例:" + title;
        } else if (type == GONGCHANGZHIZHUANG) {
            web = new UMWeb(APIConfig.getShareGongChangZhiZhuang(id));
            _title = "推荐给您一个工长直装:" + title;
        } else if (type == TUANGOUD) {
            web = new UMWeb(APIConfig.getShareTuanGouDetails(id));
            _title = "推荐给您一个团购:" + title;
        } else if (type == SHEJIYOUSHI) {
            web = new UMWeb(APIConfig.getShareSheJiYouShi(id));
            _title = "推荐给您一个设计优势:" + title;
        } else if (type == ZHUANGXIURIJI) {
            web = new UMWeb(APIConfig.getShareRiJiDetails(id));
            _title = "推荐给您一个装修日记:" + title;
        } else if (type == TUIJIANHAOYOU) {
            // For TUIJIANHAOYOU the title argument is used as the link itself, not as text.
            web = new UMWeb(title);
            _title = "一款可以让用户花更少的钱、装更好的房的APP";
        } else if (type == SHIPIN) {
            web = new UMWeb(APIConfig.getShareShiPinDetails(id));
            _title = nick + "作者的视频作品，欢迎观看！";
        } else if (type == MEITU) {
            web = new UMWeb(APIConfig.getShareMeiTuDetails(id));
            _title = nick + "作者发布的美图，欢迎观看！";
        } else if (type == HUATI) {
            // Both topic types share one fixed page rather than an id-specific link, so id is not
            // used here.
            web = new UMWeb("http://share.example/share.html");
            _title = "推荐给您一个话题" + title;
        } else if (type == HUATIHUIDAXIANGQING) {
            web = new UMWeb("http://share.example/share.html");
            _title = "一款可以让用户花更少的钱、装更好的房的APP";
        } else if (type == ZHUANGXIUZHINAN) {
            web = new UMWeb(APIConfig.getWenZhangDetails(id));
            _title = "推荐给您一篇文章:" + title;
        } else if (type == SHANGPINGYANXUAN) {
            web = new UMWeb(APIConfig.getShareShangPinYanXuanDetails(id));
            _title = "推荐给您一个材料商:" + title;
        } else if (type == XIANZHUANGHOUFU) {
            web = new UMWeb(APIConfig.getShareXianZhuangHouFuDetails(id));
            _title = "推荐给您一个施工方:" + title;
        } else if (type == SHEJISHI) {
            web = new UMWeb(APIConfig.getShareShiJiShiDetails(id));
            _title = nick + "设计师的主页，欢迎查看哦！";
        } else if (type == USER) {
            web = new UMWeb(APIConfig.getShareUserDetails(id));
            _title = "推荐给您一个业主:" + title;
        } else if (type == ERSHOUTAO) {
            web = new UMWeb(APIConfig.getShareErShouTaoDetails(id));
            _title = "推荐给您一个二手淘:" + title;
        }
        // web is non-null here only if type matched one of the branches above.
        web.setTitle(_title);
        // Only SHIPIN, MEITU and SHEJISHI take their description from describe. The other types
        // with a url thumbnail use the fixed app blurb.
        if (type == SHIPIN) {
            UMImage image = new UMImage(activity, url);
            // SCALE tells the SDK to shrink the remote image by scaling when it compresses the
            // thumbnail.
            image.compressStyle = UMImage.CompressStyle.SCALE;
            web.setThumb(image);
            web.setDescription(describe);
        } else if (type == MEITU) {
            // An empty url falls back to the bundled app icon. This is the path taken when MEITU
            // is shared through the four- or five-argument overloads, which pass "" for url.
            if (!url.equals("")) {
                UMImage image = new UMImage(activity, url);
                image.compressStyle = UMImage.CompressStyle.SCALE;
                web.setThumb(image);
                web.setDescription(describe);
            } else {
                web.setThumb(new UMImage(activity, R.mipmap.spms_icon));
            }
            // Runs for both MEITU paths, so the description is describe even when the icon
            // fallback is used.
            web.setDescription(describe);
        } else if (type == SHEJISHI) {
            UMImage image = new UMImage(activity, url);
            image.compressStyle = UMImage.CompressStyle.SCALE;
            web.setThumb(image);
            web.setDescription(describe);
        } else if (type == ZHENGWUANLI) {
            UMImage image = new UMImage(activity, url);
            image.compressStyle = UMImage.CompressStyle.SCALE;
            web.setThumb(image);
            web.setDescription("上品美舍APP，集业主、设计师、施工方的装修社区平台 " +
                    "为业主提供最省钱省心的装修解决方案，业主通过平台找到合适的设计师，项目经理根据设计" +
                    "做出最精准的成本报价。没有装修公司赚差价最高省60%装修费。上品美舍" +
                    "并提供质量、资金以及保修担保，让业主花最少的钱获得最好的服务和品质。");
        } else if (type == ZHUANGXIURIJI) {
            UMImage image = new UMImage(activity, url);
            image.compressStyle = UMImage.CompressStyle.SCALE;
            web.setThumb(image);
            web.setDescription("上品美舍APP，集业主、设计师、施工方的装修社区平台 " +
                    "为业主提供最省钱省心的装修解决方案，业主通过平台找到合适的设计师，项目经理根据设计" +
                    "做出最精准的成本报价。没有装修公司赚差价最高省60%装修费。上品美舍" +
                    "并提供质量、资金以及保修担保，让业主花最少的钱获得最好的服务和品质。");
        } else if (type == ZHUANGXIUZHINAN) {
            UMImage image = new UMImage(activity, url);
            image.compressStyle = UMImage.CompressStyle.SCALE;
            web.setThumb(image);
            web.setDescription("上品美舍APP，集业主、设计师、施工方的装修社区平台 " +
                    "为业主提供最省钱省心的装修解决方案，业主通过平台找到合适的设计师，项目经理根据设计" +
                    "做出最精准的成本报价。没有装修公司赚差价最高省60%装修费。上品美舍" +
                    "并提供质量、资金以及保修担保，让业主花最少的钱获得最好的服务和品质。");
        }else if(type==TUANGOUD){
            UMImage image = new UMImage(activity, url);
            image.compressStyle = UMImage.CompressStyle.SCALE;
            web.setThumb(image);
            web.setDescription("上品美舍APP，集业主、设计师、施工方的装修社区平台 " +
                    "为业主提供最省钱省心的装修解决方案，业主通过平台找到合适的设计师，项目经理根据设计" +
                    "做出最精准的成本报价。没有装修公司赚差价最高省60%装修费。上品美舍" +
                    "并提供质量、资金以及保修担保，让业主花最少的钱获得最好的服务和品质。");
        }
        else if (type == SHANGPINGYANXUAN) {
            UMImage image = new UMImage(activity, url);
            image.compressStyle = UMImage.CompressStyle.SCALE;
            web.setThumb(image);
            web.setDescription("上品美舍APP，集业主、设计师、施工方的装修社区平台 " +
                    "为业主提供最省钱省心的装修解决方案，业主通过平台找到合适的设计师，项目经理根据设计" +
                    "做出最精准的成本报价。没有装修公司赚差价最高省60%装修费。上品美舍" +
                    "并提供质量、资金以及保修担保，让业主花最少的钱获得最好的服务和品质。");
        } else if (type == XIANZHUANGHOUFU) {
            UMImage image = new UMImage(activity, url);
            image.compressStyle = UMImage.CompressStyle.SCALE;
            web.setThumb(image);
            web.setDescription("上品美舍APP，集业主、设计师、施工方的装修社区平台 " +
                    "为业主提供最省钱省心的装修解决方案，业主通过平台找到合适的设计师，项目经理根据设计" +
                    "做出最精准的成本报价。没有装修公司赚差价最高省60%装修费。上品美舍" +
                    "并提供质量、资金以及保修担保，让业主花最少的钱获得最好的服务和品质。");
        }else if (type == ERSHOUTAO) {
            UMImage image = new UMImage(activity, url);
            image.compressStyle = UMImage.CompressStyle.SCALE;
            web.setThumb(image);
            web.setDescription("上品美舍APP，集业主、设计师、施工方的装修社区平台 " +
                    "为业主提供最省钱省心的装修解决方案，业主通过平台找到合适的设计师，项目经理根据设计" +
                    "做出最精准的成本报价。没有装修公司赚差价最高省60%装修费。上品美舍" +
                    "并提供质量、资金以及保修担保，让业主花最少的钱获得最好的服务和品质。");
        } else {
            web.setThumb(new UMImage(activity, R.mipmap.spms_icon));
            web.setDescription("上品美舍APP，集业主、设计师、施工方的装修社区平台 " +
                    "为业主提供最省钱省心的装修解决方案，业主通过平台找到合适的设计师，项目经理根据设计" +
                    "做出最精准的成本报价。没有装修公司赚差价最高省60%装修费。上品美舍" +
                    "并提供质量、资金以及保修担保，让业主花最少的钱获得最好的服务和品质。");
        }
        // The share runs asynchronously, and these callbacks report its outcome.
        new ShareAction(activity).withMedia(web).setPlatform(share_media).setCallback(new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                // Start, error and cancel are only logged.
                CL.e(TAG, "=====开始分享=====");
            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                CL.e(TAG, "=====分享成功=====");
                // Only a reported success notifies the server.
                shareBack();
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                CL.e(TAG, "=====分享错误=====" + throwable.getMessage());
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                CL.e(TAG, "=====分享取消=====");
            }
        }).share();
    }

    /**
     * The WeChat overloads. The shorter forms pass "" for describe, url and nick, so they suit
     * types that do not read those values.
     */
    public static void shareWX(Activity activity, int type, int id, String title) {
        share(activity, SHARE_MEDIA.WEIXIN, type, id, title, "", "", "");
    }

    public static void shareWX(Activity activity, int type, int id, String title, String describe) {
        share(activity, SHARE_MEDIA.WEIXIN, type, id, title, describe, "", "");
    }

    public static void shareWX(Activity activity, int type, int id, String title, String describe, String url, String nick) {
        share(activity, SHARE_MEDIA.WEIXIN, type, id, title, describe, url, nick);
    }

    /**
     * WeChat Moments variants, with the same defaulting as the WeChat overloads.
     */
    public static void sharePengyouquan(Activity activity, int type, int id, String title) {
        share(activity, SHARE_MEDIA.WEIXIN_CIRCLE, type, id, title, "", "", "");
    }

    public static void sharePengyouquan(Activity activity, int type, int id, String title, String describe) {
        share(activity, SHARE_MEDIA.WEIXIN_CIRCLE, type, id, title, describe, "", "");
    }

    public static void sharePengyouquan(Activity activity, int type, int id, String title, String describe, String url, String nick) {
        share(activity, SHARE_MEDIA.WEIXIN_CIRCLE, type, id, title, describe, url, nick);
    }

    /**
     * QQ variants, with the same defaulting as the WeChat overloads.
     */
    public static void shareQQ(Activity activity, int type, int id, String title) {
        share(activity, SHARE_MEDIA.QQ, type, id, title, "", "", "");
    }

    public static void shareQQ(Activity activity, int type, int id, String title, String describe) {
        share(activity, SHARE_MEDIA.QQ, type, id, title, describe, "", "");
    }

    public static void shareQQ(Activity activity, int type, int id, String title, String describe, String url, String nick) {
        share(activity, SHARE_MEDIA.QQ, type, id, title, describe, url, nick);
    }

    /**
     * Sina Weibo variants, with the same defaulting as the WeChat overloads.
     */
    public static void shareWB(Activity activity, int type, int id, String title) {
        share(activity, SHARE_MEDIA.SINA, type, id, title, "", "", "");
    }

    public static void shareWB(Activity activity, int type, int id, String title, String describe) {
        share(activity, SHARE_MEDIA.SINA, type, id, title, describe, "", "");
    }

    public static void shareWB(Activity activity, int type, int id, String title, String describe, String url, String nick) {
        share(activity, SHARE_MEDIA.SINA, type, id, title, describe, url, nick);
    }

    // Reports a successful share to the server, with the user's token when logged in.
    private static void shareBack() {
        // The callback endpoint is fixed and does not depend on the platform or content type.
        RequestParams requestParams = new RequestParams("https://api.example/api/Member/shareCallback");
        // Without a logged-in user the request is still sent, just with no token.
        if (UserHelper.getUser() != null) {
            requestParams.addParameter("token", UserHelper.getUser().token);
        }
        // All three callbacks are empty, so the result and any failure are ignored and the share
        // flow never waits on this request.
        XHttp.post(requestParams, BaseResponse.class, new RequestCallBack<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {

            }

            @Override
            public void onError(FailedReason reason, String msg) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

}
