/*
 * Builds a Bundle of extras for a screen of the app and starts that screen, so callers open a
 * detail, reply, comment or picture page with one static call. Two ways are used: some methods
 * hand the bundle to Launcher.openActivity, others put it on an Intent and call startActivity on
 * the given Context. The receiving screen must read the same key names and value types that each
 * method writes. No state is kept between calls.
 */
package com.talrovel.beautyhouse.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.talrovel.beautyhouse.ui.ShowPicActivity;
import com.talrovel.beautyhouse.ui.allpinglun.AllPingLunActivity;
import com.talrovel.beautyhouse.ui.allpinglun.ShiPinPingLunActivity;
import com.talrovel.beautyhouse.ui.designer.designerdetails.DesignerDetailsActivity;
import com.talrovel.beautyhouse.ui.huida.HuiDaActivity;
import com.talrovel.beautyhouse.ui.main.meituku.meitudetails.MeiTuDetailsActivity;
import com.talrovel.beautyhouse.ui.main.meituku.meitudetails.MeiTuHuidaActivity;
import com.talrovel.beautyhouse.ui.main.shangpinyanxuan.ShangPinYanXuanDetailsActivity;
import com.talrovel.beautyhouse.ui.main.user.UserDetailsActivity;
import com.talrovel.beautyhouse.ui.main.xianzhuanghoufu.XianZhuangHouFuDetailsActivity;
import com.talrovel.beautyhouse.ui.main.zhengwuanli.zhengwuanlidetails.ZhengWuAnLiDetailsActivity;
import com.talrovel.beautyhouse.ui.main.zhuangxiuhuati.huatidetails.HuaTiDetailsActivity;
import com.talrovel.beautyhouse.ui.main.zhuangxiuriji.ZhuangXiuRiJiCommentActivity;
import com.talrovel.beautyhouse.ui.main.zhuangxiuriji.zhuangxiurijidetails.ZhuangXiuRiJiDetailsActivity;
import com.talrovel.beautyhouse.ui.main.zhuangxiuzhinan.ZhuangXiuZhiNanDetails.ZhuangXiuZhiNanDetailsActivity;
import com.talrovel.beautyhouse.ui.me.fabuHonor.FaBuHonorActivity;
import com.talrovel.beautyhouse.ui.me.my.new_shejishi.HonorDetailActivity;
import com.talrovel.beautyhouse.ui.me.my.new_shejishi.HonorHuidaActivity;
import com.privarex.library.base.utils.Launcher;

import java.io.Serializable;
import java.util.List;

import milarel.ui.PageActivity;

/**
 * 界面跳转统一工具类
 */
public class LauncherUtils {


    // 跳转到整屋案例详情
    public static void toZhengWuDetails(Activity context, int ID) {
        // Only the int "ID" is passed, so the target screen must read it with the int getter under
        // the exact key "ID".
        Bundle bundle = new Bundle();
        bundle.putInt("ID", ID);
        Launcher.openActivity(context, ZhengWuAnLiDetailsActivity.class, bundle);
    }


    // 跳转到美图详情
    public static void toMeiTuKuDetails(Context context, int ID) {
        Bundle bundle = new Bundle();
        bundle.putInt("ID", ID);
        // No FLAG_ACTIVITY_NEW_TASK is added, so context should be an Activity; Android can reject
        // a start from a non-Activity context without that flag.
        Intent intent = new Intent(context,MeiTuDetailsActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }


    // 跳转到荣誉详情
    public static void toRongYuDetails(Context context, String ID) {
        Bundle bundle = new Bundle();
        // Unlike most methods here, the ID goes in as a String, so HonorDetailActivity must read
        // it with getString; reading it as an int yields the default value instead.
        bundle.putString("ID", ID);
        Intent intent = new Intent(context,HonorDetailActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    // 跳转到荣誉编辑
    public static void toRongYuEdit(Context context, String ID) {
        Bundle bundle = new Bundle();
        // Same String "ID" extra as toRongYuDetails; only the target screen differs.
        bundle.putString("ID", ID);
        Intent intent = new Intent(context, FaBuHonorActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    //跳转到装修指南详情
    public static void toZhuangXiuZhiNanDetails(Activity context, int ID) {
        Bundle bundle = new Bundle();
        bundle.putInt("ID", ID);
        Launcher.openActivity(context, ZhuangXiuZhiNanDetailsActivity.class, bundle);
    }

    //跳转到装修话题详情
    public static void toZhuangXiuHuaTiDetails(Activity context, int ID) {
        Bundle bundle = new Bundle();
        bundle.putInt("ID", ID);
        Launcher.openActivity(context, HuaTiDetailsActivity.class, bundle);
    }

    //跳转到装修日记详情
    public static void toZhuangXiuRiJiDetails(Activity context, int ID) {
        Bundle bundle = new Bundle();
        bundle.putInt("ID", ID);
        Launcher.openActivity(context, ZhuangXiuRiJiDetailsActivity.class, bundle);
    }

    //跳转到视频详情
    public static void toShiPinDetails(Activity context, int ID) {
        // Both toShiPinDetails overloads send PLAYMODE_SIGNLE. Keep them in step when either
        // changes.
        Bundle bundle = new Bundle();
        bundle.putInt("ID", ID);
        // PageActivity supplies both the PLAYMODE key and the PLAYMODE_SIGNLE value, so the extra
        // matches whatever constant that class defines.
        bundle.putInt(PageActivity.PLAYMODE,PageActivity.PLAYMODE_SIGNLE);
        Launcher.openActivity(context, PageActivity.class, bundle);
    }

    //跳转到视频详情
    public static void toShiPinDetails(Context context, int ID) {
        Bundle bundle = new Bundle();
        bundle.putInt("ID", ID);
        bundle.putInt(PageActivity.PLAYMODE,PageActivity.PLAYMODE_SIGNLE);
        Launcher.openActivity(context, PageActivity.class, bundle);
    }


    //查看大图
    public static void toShowPic(Context activity, List<String> picUrlList, int showPicPostion) {
        Bundle bundle = new Bundle();
        // The cast requires the list implementation to be Serializable, as ArrayList is; a list
        // that is not throws ClassCastException here, before any screen starts.
        bundle.putSerializable("DATA", (Serializable) picUrlList);
        // showPicPostion is the index into picUrlList of the picture to show first, e.g. 2 opens
        // the third URL; it is not range-checked here.
        bundle.putInt("POSITION", showPicPostion);
        Intent intent = new Intent(activity, ShowPicActivity.class);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    //跳转回答评论界面
    public static void toHuiDa(Context activity, int ID, int Pid, int from) {
        Bundle bundle = new Bundle();
        bundle.putInt("ID", ID);
        bundle.putInt("PID", Pid);
        // Keys are upper-case "ID", "PID" and "FROM"; the other reply launchers write the same
        // three, so one reading pattern fits every reply screen.
        bundle.putInt("FROM", from);
        Intent intent = new Intent(activity, HuiDaActivity.class);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    //美图跳转回答评论界面
    public static void toMeiTuHuiDa(Context activity, int ID, int Pid, int from) {
        Bundle bundle = new Bundle();
        bundle.putInt("ID", ID);
        bundle.putInt("PID", Pid);
        bundle.putInt("FROM", from);
        // Same extras as toHuiDa; only the target screen changes.
        Intent intent = new Intent(activity, MeiTuHuidaActivity.class);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    //荣誉跳转回答评论界面
    public static void toRongYuHuiDa(Context activity, int ID, int Pid, int from) {
        Bundle bundle = new Bundle();
        bundle.putInt("ID", ID);
        bundle.putInt("PID", Pid);
        bundle.putInt("FROM", from);
        Intent intent = new Intent(activity, HonorHuidaActivity.class);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    //视频跳转回答评论界面
    public static void shiPintoHuiDa(Context activity, int ID, int Pid, int from, String playUrl) {
        Bundle bundle = new Bundle();
        bundle.putInt("ID", ID);
        bundle.putInt("PID", Pid);
        bundle.putInt("FROM", from);
        // Reuses HuiDaActivity with the same three ints plus "playUrl", so that screen sees a
        // playUrl only when it is opened through this method.
        bundle.putString("playUrl",playUrl);
        Intent intent = new Intent(activity, HuiDaActivity.class);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    //跳转回答评论界面
    public static void toZhuangxXiuRiJiHuiDa(Context activity, int ID, int Pid, int from) {
        Bundle bundle = new Bundle();
        bundle.putInt("ID", ID);
        bundle.putInt("PID", Pid);
        bundle.putInt("FROM", from);
        // Omits "jurisdiction", so getString for it returns null in ZhuangXiuRiJiCommentActivity
        // when opened this way, unlike with the overload below.
        Intent intent = new Intent(activity, ZhuangXiuRiJiCommentActivity.class);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    //跳转回答评论界面
    public static void toZhuangxXiuRiJiHuiDa(Context activity, int ID, int Pid, int from, String jurisdiction) {
        Bundle bundle = new Bundle();
        bundle.putInt("ID", ID);
        bundle.putInt("PID", Pid);
        bundle.putInt("FROM", from);
        bundle.putString("jurisdiction", jurisdiction);
        Intent intent = new Intent(activity, ZhuangXiuRiJiCommentActivity.class);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }


    /**
     * 跳转评论列表
     */
    public static void toPingLun(Context context, int ID, int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("ID", ID);
        // The lower-case "from" key differs from the "FROM" used by the reply launchers; Bundle
        // keys are case-sensitive, so AllPingLunActivity must read "from".
        bundle.putInt("from", type);
        Intent intent = new Intent(context, AllPingLunActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }


    /**
     * 跳转评论列表
     */
    public static void toShiPinPingLun(Context context, int ID, int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("ID", ID);
        // Same key set as toPingLun, including the lower-case "from".
        bundle.putInt("from", type);
        Intent intent = new Intent(context, ShiPinPingLunActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    //装修日记评论列表
    public static void toZhuangXiouRiJiComment(Context context, int ID, String type) {
        Bundle bundle = new Bundle();
        bundle.putInt("ID", ID);
        // Opens the same comment screen as toZhuangxXiuRiJiHuiDa but without "PID" or "FROM", so
        // int reads of those keys return their defaults.
        bundle.putString("jurisdiction",type);
        Intent intent = new Intent(context, ZhuangXiuRiJiCommentActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
    //跳转到设计师详情

    public static void toDesignerDetail(Context activity, int designerId) {
        Bundle bundle = new Bundle();
        // The designer id travels under the generic "ID" key, matching what toPersonDetail sends
        // for group_id "2".
        bundle.putInt("ID", designerId);
        Intent intent = new Intent(activity, DesignerDetailsActivity.class);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    //按group_id跳转到个人详情 1:用户;2:设计师;3:现状户型 4:商品严选
    public static void toPersonDetail(Context context, int ID, String group_id) {
        // Any other group_id opens nothing, as in the lists that route by it.
        Bundle bundle = new Bundle();
        bundle.putInt("ID", ID);
        // The constant is on the left of equals, so a null group_id matches nothing instead of
        // throwing; e.g. "3" with ID 15 opens XianZhuangHouFuDetailsActivity with ID 15.
        if ("1".equals(group_id)) {
            Launcher.openActivity(context, UserDetailsActivity.class, bundle);
        } else if ("2".equals(group_id)) {
            Launcher.openActivity(context, DesignerDetailsActivity.class, bundle);
        } else if ("3".equals(group_id)) {
            Launcher.openActivity(context, XianZhuangHouFuDetailsActivity.class, bundle);
        } else if ("4".equals(group_id)) {
            Launcher.openActivity(context, ShangPinYanXuanDetailsActivity.class, bundle);
        }
    }
}
