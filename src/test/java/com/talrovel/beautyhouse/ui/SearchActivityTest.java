package com.talrovel.beautyhouse.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.talrovel.beautyhouse.R;

import milarel.ui.PageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Searching videos by keyword from the video tab's search box. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    @Test
    public void videoSearchListsTheFoundVideosAndPlaysATappedOne() throws Exception {
        PartD.server();
        Intent open = new Intent().putExtra(SearchActivity.FROM, 6);
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, open).setup().get();
        ((EditText) search.findViewById(R.id.content_et)).setText("卧室");
        search.findViewById(R.id.sousuo).performClick();
        RecyclerView videos = search.findViewById(R.id.recycleview);
        PartD.until(() -> PartD.count(videos) == 1);
        assertTrue(PartD.text(videos).contains("卧室软装搭配思路"));

        PartD.tap(videos, 0);
        Intent play = shadowOf(search).getNextStartedActivity();
        assertEquals(PageActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(41, play.getExtras().getInt("ID"));
        assertEquals(1, play.getExtras().getInt(PageActivity.PLAYMODE));
    }
}
