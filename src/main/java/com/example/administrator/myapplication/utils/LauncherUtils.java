/*
 * Static helpers that open the app's detail, picture, reply and comment screens. Each one packs
 * its arguments into a Bundle under fixed string keys, and the target activity must read them back
 * with exactly the same names. Methods that take an Activity hand the Bundle to the Launcher
 * helper. Methods that take a Context build an explicit Intent themselves and call startActivity.
 */
package com.example.administrator.myapplication.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.example.administrator.myapplication.ui.ShowPicActivity;
import com.example.administrator.myapplication.ui.allpinglun.AllPingLunActivity;
import com.example.administrator.myapplication.ui.designer.designerdetails.DesignerDetailsActivity;
import com.example.administrator.myapplication.ui.huida.HuiDaActivity;
import com.example.administrator.myapplication.ui.main.meituku.meitudetails.MeiTuDetailsActivity;
import com.example.administrator.myapplication.ui.main.zhengwuanli.zhengwuanlidetails.ZhengWuAnLiDetailsActivity;
import com.example.administrator.myapplication.ui.main.zhuangxiuhuati.huatidetails.HuaTiDetailsActivity;
import com.example.administrator.myapplication.ui.main.zhuangxiuriji.zhuangxiurijidetails.ZhuangXiuRiJiDetailsActivity;
import com.example.administrator.myapplication.ui.main.zhuangxiuzhinan.ZhuangXiuZhiNanDetails.ZhuangXiuZhiNanDetailsActivity;
import com.privarex.library.base.utils.Launcher;

import java.io.Serializable;
import java.util.List;

import milarel.ui.PageActivity;

public class LauncherUtils {

    /**
     * The id travels under the key "ID", the same key every id-based helper here uses, so target
     * screens can read it uniformly.
     */
    public static void toZhengWuDetails(Activity activity, int id) {
        Bundle bundle = new Bundle();
        bundle.putInt("ID", id);
        Launcher.openActivity(activity, ZhengWuAnLiDetailsActivity.class, bundle);
    }

    /**
     * No FLAG_ACTIVITY_NEW_TASK is added to the intent, so Android expects the given context to be
     * an Activity here and in the other Context-based helpers.
     */
    public static void toMeiTuKuDetails(Context context, int id) {
        Bundle bundle = new Bundle();
        bundle.putInt("ID", id);
        Intent intent = new Intent(context, MeiTuDetailsActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void toZhuangXiuZhiNanDetails(Activity activity, int id) {
        Bundle bundle = new Bundle();
        bundle.putInt("ID", id);
        Launcher.openActivity(activity, ZhuangXiuZhiNanDetailsActivity.class, bundle);
    }

    public static void toZhuangXiuHuaTiDetails(Activity activity, int id) {
        Bundle bundle = new Bundle();
        bundle.putInt("ID", id);
        Launcher.openActivity(activity, HuaTiDetailsActivity.class, bundle);
    }

    public static void toZhuangXiuRiJiDetails(Activity activity, int id) {
        Bundle bundle = new Bundle();
        bundle.putInt("ID", id);
        Launcher.openActivity(activity, ZhuangXiuRiJiDetailsActivity.class, bundle);
    }

    /**
     * Besides the ID, this sets the PLAYMODE extra to 1, using the key constant that PageActivity
     * itself declares so the key name cannot drift.
     */
    public static void toShiPinDetails(Activity activity, int id) {
        Bundle bundle = new Bundle();
        bundle.putInt("ID", id);
        bundle.putInt(PageActivity.PLAYMODE, 1);
        Launcher.openActivity(activity, PageActivity.class, bundle);
    }

    /**
     * The list is cast to Serializable, so it must be a Serializable implementation such as
     * ArrayList or the cast throws ClassCastException. The position is passed through unchanged,
     * with no check against the list's size.
     */
    public static void toShowPic(Context context, List<String> list,int position) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("DATA", (Serializable) list);
        bundle.putInt("POSITION", position);
        Intent intent = new Intent(context, ShowPicActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Sends three separate ints under "ID", "PID" and "FROM". Keys are case-sensitive, so the
     * reader must use these upper-case names.
     */
    public static void toHuiDa(Context context, int id, int pid, int from) {
        Bundle bundle = new Bundle();
        bundle.putInt("ID", id);
        bundle.putInt("PID", pid);
        bundle.putInt("FROM", from);
        Intent intent = new Intent(context, HuiDaActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }


    /**
     * The origin goes under lower-case "from", unlike the upper-case "FROM" used by toHuiDa, so
     * each target must read its own spelling.
     */
    public static void toPingLun(Context context, int id, int from) {
        Bundle bundle = new Bundle();
        bundle.putInt("ID", id);
        bundle.putInt("from", from);
        Intent intent = new Intent(context, AllPingLunActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }


    public static void toDesignerDetail(Context context, int id) {
        Bundle bundle = new Bundle();
        bundle.putInt("ID", id);
        Intent intent = new Intent(context, DesignerDetailsActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}
