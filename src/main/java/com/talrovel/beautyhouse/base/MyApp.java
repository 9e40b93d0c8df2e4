/*
 * Application subclass that sets up process-wide services once at start. A static block sets
 * SmartRefreshLayout defaults. onCreate then sets up the xUtils library, preferences, crash
 * reporting, share platform keys, push registration, the local database and a video upload
 * signature. onCreate stores the application in the static ctx, so getContext returns null until
 * it has run. Results are published through static fields: device_Token is filled by the push
 * callback, and signature is made once per start. getProxy lazily builds one video cache proxy per
 * application instance and hands it to callers.
 */
package com.talrovel.beautyhouse.base;

import android.app.Notification;
import android.content.Context;
import android.util.Log;

import com.danikula.videocache.HttpProxyCacheServer;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.dbservices.DBHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.squareup.leakcanary.RefWatcher;
import com.tencent.bugly.Bugly;
import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.model.service.GetServiceResult;
import com.tencent.cos.xml.model.tag.ListAllMyBuckets;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.entity.UMessage;
import com.umeng.socialize.PlatformConfig;
import com.privarex.library.base.mvp.BaseApp;
import com.privarex.library.base.utils.AppUtils;
import com.privarex.library.base.utils.CL;
import com.privarex.library.base.utils.SPDB;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.unit.Subunits;

import org.xutils.DbManager;
import org.xutils.x;

import milarel.widget.MyFileNameGenerator;

import videoupload.impl.TXUGCPublishOptCenter;
import videoupload.utils.Signature;

public class MyApp extends BaseApp {

    public static Context ctx;

    public static Context getContext() {
        return ctx;
    }

    /****
     * SmartRefreshLayout
     */
    static {
        //设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                // Runs for each header the library creates, so every refresh layout without its
                // own header gets these two colour resources as its primary colours.
                layout.setPrimaryColorsId(R.color.main_gray_normal, R.color.main_menu_text);//全局设置主题颜色
                return new ClassicsHeader(context);//指定为经典Header
            }
        });
        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            // Registered in the static block like the header creator, so it is in place as soon as
            // the class loads, before any layout is inflated; the drawable size 20 sets the size
            // of the footer's icons.
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                //指定为经典Footer
                return new ClassicsFooter(context).setDrawableSize(20);
            }
        });
    }

    /**
     * Instance field that the anonymous callbacks below read through their captured MyApp.
     */
    private String TAG = MyApp.class.getSimpleName();


    /**
     * 视频缓存代理
     */
    private HttpProxyCacheServer proxy;


    /**
     * Casts the application context to MyApp, so this works only when this class is the app's
     * Application; the proxy is built on the first call and the same one is returned after that.
     */
    public static HttpProxyCacheServer getProxy(Context context) {
        MyApp app = (MyApp) context.getApplicationContext();
        return app.proxy == null ? (app.proxy = app.newProxy()) : app.proxy;
    }

    private HttpProxyCacheServer newProxy() {
        // Caps the disk cache at 1024 * 1024 * 1024 = 1073741824 bytes; cache file names come from
        // MyFileNameGenerator rather than from the library default.
        return new HttpProxyCacheServer.Builder(this)
                .maxCacheSize(1024 * 1024 * 1024)       // 1 Gb for cache
                .fileNameGenerator(new MyFileNameGenerator())
                .build();
    }

    public static RefWatcher refWatcher;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before anything else, so code reached from the following initialisers can already
        // use getContext.
        ctx = this;
        // xUtils is set up before DBHelper.init further down, which is handed an xUtils DbManager
        // upgrade listener.
        x.Ext.init(this);//初始化xutils
        x.Ext.setDebug(false);
        SPDB.init(this);
        CL.setIsDebug(true);
        Bugly.init(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);//腾讯客户端统计
        //微信
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        //新浪微博(第一个是key，第二个是Secret)
        PlatformConfig.setSinaWeibo("YOUR_SINA_APP_KEY", "YOUR_SINA_APP_SECRET", "");
        //QQ和Qzone
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");

        //友盟
        UMConfigure.setLogEnabled(true);
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "xiaomi", UMConfigure.DEVICE_TYPE_PHONE, "YOUR_UMENG_PUSH_SECRET");
        // Registration answers asynchronously through the callback, so device_Token may still be
        // empty for a while after onCreate returns.
        final PushAgent mPushAgent = PushAgent.getInstance(this);
        //注册推送服务，每次调用register方法都会回调该接口
        mPushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                Log.i(TAG, "注册成功：deviceToken：-------->  " + deviceToken);
                device_Token = deviceToken;
            }

            @Override
            public void onFailure(String s, String s1) {
                Log.e(TAG, "注册失败：-------->  s:" + s + ",s1:" + s1);
                // On failure the token is reset to an empty string rather than null, so readers
                // can compare it with empty.
                device_Token = "";
            }
        });

        UmengMessageHandler messageHandler = new UmengMessageHandler() {
            @Override
            public Notification getNotification(Context context, UMessage msg) {
                /**
                 * 在这里回调了Notification ，可以拿到通知处理各种业务逻辑
                 */
                Log.e(TAG, "推送到了");
                // Only logs the arrival; the notification shown is the handler's default one.
                return super.getNotification(context, msg);
            }
        };
        mPushAgent.setMessageHandler(messageHandler);

        //数据库构造方法
        DBHelper.init(getDbName(), getDbVersion(), getDbUpgradeListener());

        //腾讯视频签名
        signature = getSignature();
        // The signature is computed once per process start, and prepareUpload receives it even
        // when getSignature returned null; the next log line records true or false.
        TXUGCPublishOptCenter.getInstance().prepareUpload(signature);
        CL.e(TAG, "获取签名:" + (signature != null));
    }

    /**
     * Empty, not null, until push registration succeeds.
     */
    public static String device_Token = "";

    //生成视频签名
    public static String signature;

    /**
     * 腾讯视频签名
     */
    private String getSignature() {
        long currentTime;
        long random;

        Signature sign = new Signature();

        // 设置 App 的云 API 密钥
        sign.setSecretId("YOUR_SECRET_ID");
        sign.setSecretKey("YOUR_SECRET_KEY");


        // 当前时间戳
        currentTime = System.currentTimeMillis() / 1000;
        // Seconds, not milliseconds; for example, 12345678 ms becomes 12345.
        sign.setCurrentTime(currentTime);
        CL.e(TAG, "times:" + currentTime);
        // 随机数
        random = new java.util.Random().nextInt(Integer.MAX_VALUE);
        // nextInt(Integer.MAX_VALUE) yields 0 to 2147483646, so the cast back to int loses
        // nothing.
        sign.setRandom((int) random);
        CL.e(TAG, "random:" + random);


        // 签名有效期，2 天
        sign.setSignValidDuration(3600 * 24 * 2); // 单位秒

        // Validity is 3600 * 24 * 2 = 172800 seconds, counted from the time set above, so a
        // signature made at start expires 48 hours later even if the process keeps running.
        CL.e(TAG, "3600 * 24 * 2:" + (3600 * 24 * 2));

        // Any exception from the signing step yields null instead of propagating out of onCreate.
        try {
            String signature = sign.getUploadSignature();
            return signature;
        } catch (Exception e) {
            System.out.print("获取签名失败");
            e.printStackTrace();
            return null;
        }
    }

    /**
     * @param ListBucket
     * @return Region -> Buckets
     */
    private Map<String, List<String>> getRegionAndBuckets(GetServiceResult ListBucket) {
        Map<String, List<String>> regionAndBuckets = new HashMap<>();
        List<ListAllMyBuckets.Bucket> Buckets =
                ListBucket.listAllMyBuckets.buckets;


        for (ListAllMyBuckets.Bucket bucket : Buckets) {
            String region = bucket.location;

            String name = bucket.name;
            if (!regionAndBuckets.containsKey(region)) {
                regionAndBuckets.put(region, new LinkedList<String>());
            }
            regionAndBuckets.get(region).add(name);
        }

        return regionAndBuckets;
    }

    private CosXmlService foreverKeyService;

    //数据库
    public String getDbName() {
        // A fixed file name, so every version of the app opens the same database file.
        return "spms_xx.db";
    }

    protected int getDbVersion() {
        // The database version is whatever AppUtils.getVersionCode returns, so a build with a
        // higher value makes xUtils call the upgrade listener.
        return AppUtils.getVersionCode(this);
    }

    protected DbManager.DbUpgradeListener getDbUpgradeListener() {
        DbManager.DbUpgradeListener dbUpgradeListener = new DbManager.DbUpgradeListener() {
            @Override
            public void onUpgrade(DbManager db, int oldVersion, int newVersion) {
                // Only logs and alters or drops no table, so any schema change needs its own code
                // in this callback.
                CL.e(TAG, "===数据库更新了===");
            }
        };
        return dbUpgradeListener;
    }

    /**
     * 大屏幕转换
     */
    private void configUnits() {
        AutoSizeConfig.getInstance().getUnitsManager()
                .setSupportDP(false)
                //副单位使用毫米
                .setSupportSubunits(Subunits.MM);
    }
}
