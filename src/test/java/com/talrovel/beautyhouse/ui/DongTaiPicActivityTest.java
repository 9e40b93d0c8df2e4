/*
 * Drives the post detail screen for post 91 against the home data set, with a user signed in.
 * setUp starts the server and saves the user before building the activity, because the screen
 * sends its requests during setup. It then waits for the post's text, so each test starts from a
 * loaded post. One test checks the picture pager, the comment count and the comment screen launch;
 * the other taps like and waits for the count to move.
 */
package com.talrovel.beautyhouse.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.ui.main.shangpinyanxuan.DongTaiPingLun;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A post's pictures, text and counts; liking it; its comments. */
@RunWith(RobolectricTestRunner.class)
public class DongTaiPicActivityTest {

    DongTaiPicActivity post;

    @Before
    public void setUp() throws Exception {
        HomeServer.server();
        HomeServer.login();
        post = Robolectric.buildActivity(DongTaiPicActivity.class, new Intent().putExtra("id", "91")).setup().get();
        TextView text = post.findViewById(R.id.tv_content);
        HomeServer.until(() -> text.getText().toString().equals("新店开业，样板间已布置好"));
    }

    @Test
    public void postShowsItsPicturesAndCountsAndOpensItsComments() {
        // Two pages, one per picture of post 91 in the served data.
        assertEquals(2, ((ViewPager) post.findViewById(R.id.viewPager)).getAdapter().getCount());
        assertEquals("2", ((TextView) post.findViewById(R.id.tv_pinlun_num)).getText().toString());

        post.findViewById(R.id.ll_pinlun).performClick();
        Intent comments = shadowOf(post).getNextStartedActivity();
        assertEquals(DongTaiPingLun.class.getName(), comments.getComponent().getClassName());
        // The comment screen gets back the same string id the post was opened with.
        assertEquals("91", comments.getExtras().getString("id"));
    }

    @Test
    public void likingThePostCountsTheLike() {
        TextView likes = post.findViewById(R.id.tv_zan_num);
        // The served count is 7, so a tap should show 8 once the like request answers, along with
        // the success toast.
        assertEquals("7", likes.getText().toString());
        post.findViewById(R.id.ll_zan).performClick();
        HomeServer.until(() -> likes.getText().toString().equals("8"));
        assertEquals("点赞成功", ShadowToast.getTextOfLatestToast());
    }
}
