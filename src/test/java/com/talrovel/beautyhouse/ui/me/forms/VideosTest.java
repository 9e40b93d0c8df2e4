/*
 * Robolectric tests for the two video forms, each opened on draft 44. The open helper returns only
 * once the draft's description is in place. One test checks that a chosen video is stored in the
 * app's vod folder when the works video is sent. The others restart the app server on other data
 * folders to cover a failed load and a draft with no description.
 */
package com.talrovel.beautyhouse.ui.me.forms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import appserver.AppServer;

import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.ui.main.zhuangxiuriji.DiaryServer;
import com.talrovel.beautyhouse.ui.me.FormsServer;
import com.talrovel.beautyhouse.ui.me.fabujingyanshipin.FaBuJingYanShiPinActivity;
import com.talrovel.beautyhouse.ui.me.fabuzuopinshipin.FaBuZuoPinShiPinActivity;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * A works video draft gets a new video, which is uploaded before the form is
 * published; an experience video draft is saved again with the stages it has and stays open.
 */
@RunWith(RobolectricTestRunner.class)
public class VideosTest {

    @Before
    public void setUp() throws Exception {
        DiaryServer.server(); // for its log of the requests
        FormsServer.start();
        FormsServer.login();
    }

    /**
     * Builds the given form with ID 44 as an int, and waits until the description field holds the
     * draft's text 客厅改造 before returning.
     */
    private Activity open(Class<? extends Activity> form) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), form).putExtra("ID", 44);
        final Activity activity = Robolectric.buildActivity(form, intent).setup().get();
        FormsServer.waitFor(() -> "客厅改造".equals(((EditText) activity.findViewById(R.id.miaoshu_et)).getText().toString()));
        return activity;
    }

    @Test
    public void aNewVideoIsUploadedAndTheWorkPublished() throws Exception {
        Activity form = open(FaBuZuoPinShiPinActivity.class);
        // Each picker keeps the loaded category id as its hint: style 4, space 3 and house type 2.
        assertEquals("4", ((TextView) form.findViewById(R.id.fengge_tv)).getHint().toString());
        assertEquals("3", ((TextView) form.findViewById(R.id.kongjian_tv)).getHint().toString());
        assertEquals("2", ((TextView) form.findViewById(R.id.huxing_tv)).getHint().toString());
        form.findViewById(R.id.addvideo_ll).performClick();
        // Idling lets the video choice finish before the send button is clicked.
        shadowOf(Looper.getMainLooper()).idle();

        form.findViewById(R.id.send_btn).performClick();

        FormsServer.waitFor(form::isFinishing);
        assertEquals("作品已发布", ShadowToast.getTextOfLatestToast());
        // Exactly one entry in the app's vod folder means the chosen video was stored once.
        assertEquals(1, new File(form.getFilesDir(), "vod").list().length);
    }

    @Test
    public void anExperienceDraftIsSavedWithItsStagesAndStaysOpen() throws Exception {
        Activity form = open(FaBuJingYanShiPinActivity.class);
        // The in-progress stage field stays empty because the draft has none.
        assertEquals("", ((TextView) form.findViewById(R.id.zhuangxiuzhong_tv)).getText().toString());

        form.findViewById(R.id.caogaoxiang_btn).performClick();

        FormsServer.waitFor(() -> "草稿已保存".equals(ShadowToast.getTextOfLatestToast()));
        // A saved draft keeps the form open, unlike publishing.
        assertFalse(form.isFinishing());
        assertTrue(DiaryServer.requests(), DiaryServer.requests().contains("before_decoration_id=7"));
        // The request carries the before stage id 7 and no after stage key at all, so only the
        // stages the draft has are sent.
        assertFalse(DiaryServer.requests().contains("after_decoration_id"));
    }

    @Test
    public void aWorkDraftThatFailsToLoadIsClosedWithAMessage() throws Exception {
        // The server is restarted on a data folder from which the draft cannot load, so the form
        // shows the unknown-error toast and closes.
        AppServer.start(new File("target/no-server-data"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FaBuZuoPinShiPinActivity.class).putExtra("ID", 44);
        final Activity form = Robolectric.buildActivity(FaBuZuoPinShiPinActivity.class, intent).setup().get();

        FormsServer.waitFor(form::isFinishing);
        assertEquals("服务器未知错误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aWorkDraftWithoutADescriptionAsksForOneInsteadOfSavingNull() throws Exception {
        // This data gives the draft a description, so the open helper still returns, but leaves
        // the content field empty.
        AppServer.start(new File("src/test/resources/forms-noids"));
        Activity form = open(FaBuZuoPinShiPinActivity.class);
        assertEquals("", ((EditText) form.findViewById(R.id.content_et)).getText().toString());

        form.findViewById(R.id.caogaoxiang_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Saving without content is refused with the enter-description toast.
        assertEquals("请输入描述", ShadowToast.getTextOfLatestToast());
    }
}
