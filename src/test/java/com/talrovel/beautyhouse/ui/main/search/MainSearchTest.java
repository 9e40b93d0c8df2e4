/*
 * Robolectric tests for the search screen, launched with a keyword in ss_text and a page index in
 * pos against the gallery data AppServer serves. One checks that the pager opens on the requested
 * page and that this page's list fills with one result. The other refreshes that page after
 * switching AppServer to the empty folder and expects the results cleared, restoring the default
 * folder afterwards.
 */
package com.talrovel.beautyhouse.ui.main.search;

import android.os.Bundle;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import androidx.test.platform.app.InstrumentationRegistry;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.ui.main.GalleryScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import appserver.AppServer;

import static org.junit.Assert.assertEquals;

/**
 * The nine-category search, against the gallery data.
 */
@RunWith(RobolectricTestRunner.class)
public class MainSearchTest extends GalleryScreens {

    @Test
    public void keywordSearchShowsTheChosenCategorysResults() {
        Bundle extras = new Bundle();
        extras.putString("ss_text", "客厅");
        extras.putInt("pos", 1);
        // a phone is in touch mode, where the search box takes no focus at start; out of it, the
        // focused box would swap the pages for the suggestion rows
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        MainSearchActivity activity = launch(MainSearchActivity.class, extras);
        ViewPager pager = activity.findViewById(R.id.vp_search);
        // pos 1 selects the pager's second page right at launch.
        assertEquals(1, pager.getCurrentItem());
        waitUntil(() -> {
            // The page's fragment may have no view yet and its list no adapter, so each step is
            // null-checked inside the poll rather than read once.
            View page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
            RecyclerView list = page == null ? null : page.findViewById(R.id.recycleview);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() == 1;
        });
    }

    @Test
    public void aRefreshThatFindsNothingClearsTheResults() throws Exception {
        Bundle extras = new Bundle();
        extras.putString("ss_text", "客厅");
        extras.putInt("pos", 1);
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        ViewPager pager = launch(MainSearchActivity.class, extras).findViewById(R.id.vp_search);
        View page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(1).getView();
        RecyclerView list = page.findViewById(R.id.recycleview);
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        // The list already holds its one default result before the switch, so an empty list
        // afterwards can only come from the refresh.
        AppServer.start(new File("src/test/resources/gallery-empty"));
        try {
            ((SmartRefreshLayout) page.findViewById(R.id.smartRefreshLayout)).autoRefresh();
            waitUntil(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().isEmpty());
        } finally {
            AppServer.start(new File("src/test/resources/gallery"));
        }
    }
}
