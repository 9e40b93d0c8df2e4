/*
 * Checks a designer's review list and the cover picker as a logged-in user. The review test reads
 * DiaryServer's request log to see which endpoint and uid the screen called; the cover test points
 * the picture picker at a test folder through the picker.dir property, then goes through the add,
 * album and submit taps.
 */
package com.talrovel.beautyhouse.ui.me;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.ui.main.zhuangxiuriji.DiaryServer;
import com.talrovel.beautyhouse.ui.me.my.new_shejishi.MyKouBeiActivity;
import com.talrovel.beautyhouse.ui.me.my.wodefengmian.MyFengMianActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static org.junit.Assert.assertTrue;

/** A designer's own reviews and changing the home-page cover. */
@RunWith(RobolectricTestRunner.class)
public class MyScreensTest extends MeScreens {

    @Test
    public void myReviewsShowTheDesignersScoreLabels() throws Exception {
        // DiaryServer.server() runs and AppServer is started again before the screen opens; the
        // log is then passed as the failure message, so a miss prints every request made.
        DiaryServer.server();
        startServer();
        logIn();
        Bundle extras = new Bundle();
        extras.putString("from", "2");
        MyKouBeiActivity activity = launch(MyKouBeiActivity.class, extras);
        RecyclerView list = activity.findViewById(R.id.rv_view);
        waitUntil(() -> textIn(list, "设计很贴心"));
        assertTrue(textIn(list, "平面布置 95"));
        assertTrue(textIn(list, "专业"));
        // The expected text must appear inside a logged request: the endpoint followed by
        // parameters that begin with uid=200 from logIn.
        assertTrue(DiaryServer.requests(), DiaryServer.requests().contains("https://app-server.example/api/Member/designerWordMouth {uid=200 "));
    }

    @Test
    public void aPickedCoverIsSubmitted() {
        logIn();
        System.setProperty("picker.dir", new File("src/test/resources/me/pictures").getAbsolutePath());
        MyFengMianActivity activity = launch(MyFengMianActivity.class, new Bundle());
        ImageView cover = activity.findViewById(R.id.iv_pic);
        // Waits until the screen has set a tag on the cover view before the picker is opened.
        waitUntil(() -> cover.getTag() != null);
        activity.findViewById(R.id.addpic_tv).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.xiangce_tv).performClick();
        // A condition that is true at once still idles the main looper for one 20 ms step, so the
        // picked picture is handled before submitting.
        waitUntil(() -> true);
        activity.findViewById(R.id.toolbar_right_tv).performClick();
        waitUntil(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        // The screen finishes itself after the 提交成功 toast.
        assertTrue(activity.isFinishing());
    }
}
