/*
 * Robolectric tests open the factory page by title, follow its commit button to the booking form,
 * fill and send that form, and check the share actions and toasts. Each test restarts HomeServer
 * and logs in first. The TITLE given to the page decides which booking title and ID the form
 * receives and which toast closes it: one title leads to ID 4 and the other to ID 3. A failed page
 * load must show the no-data view and block sharing.
 */
package com.talrovel.beautyhouse.ui.main.gongchangzhizhuang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.config.APIConfig;
import com.talrovel.beautyhouse.ui.HomeServer;
import com.talrovel.beautyhouse.ui.main.gongchangzhizhuang.yuyuegongchangzhizhuang.YuYueGongChangZhiZhuangActivity;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;

import appserver.AppServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The design-advantage page and a booking sent from the booking form. */
@RunWith(RobolectricTestRunner.class)
public class GongChangZhiZhuangActivityTest {

    @Before
    public void setUp() throws Exception {
        HomeServer.server();
        HomeServer.login();
    }

    @Test
    public void designAdvantagePageBooksADesign() {
        Intent open = new Intent().putExtra("TITLE", "设计优势");
        GongChangZhiZhuangActivity page = Robolectric.buildActivity(GongChangZhiZhuangActivity.class, open).setup().get();
        TextView title = page.findViewById(R.id.title_tv);
        // HomeServer.until holds the test until the title view shows the passed title, so the
        // later taps act on a loaded page.
        HomeServer.until(() -> title.getText().toString().equals("设计优势"));

        // The commit button must start the booking form with the design booking title and int ID
        // 4.
        page.findViewById(R.id.commit_btn).performClick();
        Intent booking = shadowOf(page).getNextStartedActivity();
        assertEquals(YuYueGongChangZhiZhuangActivity.class.getName(), booking.getComponent().getClassName());
        assertEquals("预约设计", booking.getExtras().getString("TITLE"));
        assertEquals(4, booking.getExtras().getInt("ID"));

        YuYueGongChangZhiZhuangActivity form = Robolectric.buildActivity(YuYueGongChangZhiZhuangActivity.class, booking).setup().get();
        ((EditText) form.findViewById(R.id.name_et)).setText("李四");
        ((EditText) form.findViewById(R.id.phonenumber_et)).setText("13912345678");
        // isShown is true only when the button and all its ancestors are visible, so the submit
        // button must really be on screen in this form mode.
        assertTrue(form.findViewById(R.id.diaocha_btn).isShown());
        form.findViewById(R.id.diaocha_btn).performClick();
        // The form closes itself after the booking answer, and the latest toast must then show the
        // booking success text.
        HomeServer.until(form::isFinishing);
        assertEquals("预约成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void directInstallPageBooksADirectInstall() {
        GongChangZhiZhuangActivity page = Robolectric.buildActivity(GongChangZhiZhuangActivity.class,
                new Intent().putExtra("TITLE", "工长直装")).setup().get();
        TextView title = page.findViewById(R.id.title_tv);
        HomeServer.until(() -> title.getText().toString().equals("工长直装"));
        // The same commit button, on the page opened with the other title, must pass that page's
        // booking title and ID 3 instead.
        page.findViewById(R.id.commit_btn).performClick();
        Intent booking = shadowOf(page).getNextStartedActivity();
        assertEquals("预约工长直装", booking.getExtras().getString("TITLE"));
        assertEquals(3, booking.getExtras().getInt("ID"));

        YuYueGongChangZhiZhuangActivity form = Robolectric.buildActivity(YuYueGongChangZhiZhuangActivity.class, booking).setup().get();
        ((EditText) form.findViewById(R.id.name_et)).setText("王五");
        ((EditText) form.findViewById(R.id.phonenumber_et)).setText("13712345678");
        assertTrue(form.findViewById(R.id.diaocha_btn).isShown());
        form.findViewById(R.id.diaocha_btn).performClick();
        HomeServer.until(form::isFinishing);
        assertEquals("已预约工长直装", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void designAdvantagePageIsSharedFromTheToolbarAndItsOwnButtons() {
        Intent open = new Intent().putExtra("TITLE", "设计优势");
        GongChangZhiZhuangActivity page = Robolectric.buildActivity(GongChangZhiZhuangActivity.class, open).setup().get();
        TextView title = page.findViewById(R.id.title_tv);
        HomeServer.until(() -> title.getText().toString().equals("设计优势"));

        // right_fl opens the share dialog, and its WeChat entry must share the page's web link
        // with a titled web page.
        page.findViewById(R.id.right_fl).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.wx_ll).performClick();
        ShareAction shared = ShareAction.SHARED.get(ShareAction.SHARED.size() - 1);
        assertEquals(SHARE_MEDIA.WEIXIN, shared.getPlatform());
        // The expected link comes from APIConfig.getShareSheJiYouShi with ID 4, the same ID the
        // booking form receives.
        assertEquals(APIConfig.getShareSheJiYouShi(4), shared.getWeb().toUrl());
        assertEquals("推荐给您一个设计优势:设计优势", shared.getWeb().getTitle());

        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes the next click once the looper has run
        // This qq_ll is looked up on the page itself, not in the dialog, so the page's own share
        // button must also share the same link, this time to QQ.
        page.findViewById(R.id.qq_ll).performClick();
        shared = ShareAction.SHARED.get(ShareAction.SHARED.size() - 1);
        assertEquals(SHARE_MEDIA.QQ, shared.getPlatform());
        assertEquals(APIConfig.getShareSheJiYouShi(4), shared.getWeb().toUrl());
    }

    @Test
    public void aPageThatDidNotLoadSaysSoAndSharesNothing() throws Exception {
        // With no page to serve, the page load fails, and HomeServer is restored only by the next
        // setUp.
        AppServer.start(new File("src/test/resources/home/missing")); // the server has no page to give
        GongChangZhiZhuangActivity page = Robolectric.buildActivity(GongChangZhiZhuangActivity.class,
                new Intent().putExtra("TITLE", "设计优势")).setup().get();
        // A toast is the sign that the failed load was handled, and after it the no-data view must
        // be showing.
        HomeServer.until(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(page.findViewById(R.id.nodata_fl).isShown());

        // The share count and the latest dialog are recorded first, so the asserts below can show
        // that neither tap added anything.
        int shared = ShareAction.SHARED.size();
        Dialog before = ShadowDialog.getLatestDialog();
        page.findViewById(R.id.right_fl).performClick();
        assertSame(before, ShadowDialog.getLatestDialog()); // no share dialog
        // The looper is run before the second tap for the same reason as in the share test, so a
        // refused share cannot be mistaken for a swallowed click.
        shadowOf(Looper.getMainLooper()).idle();
        page.findViewById(R.id.qq_ll).performClick();
        assertEquals(shared, ShareAction.SHARED.size());
    }

    @Test
    public void signUpIsSentAndTheFormCloses() {
        // Opened directly with the sign-up TITLE and ID 4, the form sends a sign-up and must close
        // with its own success toast.
        Intent open = new Intent().putExtra("TITLE", "报名提交信息").putExtra("ID", 4);
        YuYueGongChangZhiZhuangActivity form = Robolectric.buildActivity(YuYueGongChangZhiZhuangActivity.class, open).setup().get();
        ((EditText) form.findViewById(R.id.name_et)).setText("张三");
        ((EditText) form.findViewById(R.id.phonenumber_et)).setText("13812345678");
        form.findViewById(R.id.diaocha_btn).performClick();
        HomeServer.until(form::isFinishing);
        assertEquals("报名成功", ShadowToast.getTextOfLatestToast());
    }
}
