package com.talrovel.beautyhouse.ui.main.meituku;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.ui.main.PartBScreens;
import com.talrovel.beautyhouse.ui.main.meituku.adapter.MeiTuTypeAdapter;
import com.talrovel.beautyhouse.ui.main.meituku.meitudetails.MeiTuDetailsActivity;
import com.talrovel.beautyhouse.ui.main.meituku.meitudetails.MeiTuPingLun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/**
 * The gallery, a picture set and its comments, against the server stand-in's part B data.
 */
@RunWith(RobolectricTestRunner.class)
public class GalleryTest extends PartBScreens {

    private MeiTuDetailsActivity pictureSet() {
        Bundle extras = new Bundle();
        extras.putInt("ID", 101);
        MeiTuDetailsActivity activity = launch(MeiTuDetailsActivity.class, extras);
        TextView content = activity.findViewById(R.id.content_tv);
        waitUntil(() -> "暖色客厅".equals(content.getText().toString()));
        return activity;
    }

    @Test
    public void galleryListsPicturesUnderTheFilterGroups() {
        Bundle extras = new Bundle();
        extras.putString("TITLE", "美图库");
        MeiTuKuActivity activity = launch(MeiTuKuActivity.class, extras);
        RecyclerView list = activity.findViewById(R.id.recycleview);
        RecyclerView types = activity.findViewById(R.id.select_type_rv);
        waitUntil(() -> list.getAdapter().getItemCount() == 2 && types.getAdapter().getItemCount() == 2);
        // the group's own 全部 header stands for the 全部 option, which is taken out of its chips
        assertEquals(2, ((MeiTuTypeAdapter) types.getAdapter()).getData().get(0).getChild().size());
        assertEquals("林设计", ((TextView) row(list, 0).findViewById(R.id.item_nickname_tv)).getText().toString());
    }

    @Test
    public void pictureSetShowsItsAuthorCountsAndRelatedSets() {
        MeiTuDetailsActivity activity = pictureSet();
        assertEquals("林设计", ((TextView) activity.findViewById(R.id.nickname_tv)).getText().toString());
        assertEquals("未关注", ((TextView) activity.findViewById(R.id.item_guanzhu_tv)).getText().toString());
        // the related rows hold a tv_zan and a tv_shoucang too: read the bottom bar's own
        assertEquals("5", ((TextView) activity.findViewById(R.id.ll_zan).findViewById(R.id.tv_zan)).getText().toString());
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.recycleview)).getAdapter().getItemCount());
    }

    @Test
    public void collectingAPictureSetCountsOneMore() {
        logIn();
        MeiTuDetailsActivity activity = pictureSet();
        activity.findViewById(R.id.ll_shoucang).performClick();
        TextView count = activity.findViewById(R.id.ll_shoucang).findViewById(R.id.tv_shoucang);
        waitUntil(() -> "4".equals(count.getText().toString()));
    }

    @Test
    public void commentsOfAPictureAreListed() {
        Bundle extras = new Bundle();
        extras.putString("ID", "101");
        MeiTuPingLun activity = launch(MeiTuPingLun.class, extras);
        RecyclerView list = activity.findViewById(R.id.recycleview);
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
    }
}
