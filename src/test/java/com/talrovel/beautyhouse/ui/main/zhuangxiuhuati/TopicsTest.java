package com.talrovel.beautyhouse.ui.main.zhuangxiuhuati;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.ui.main.PartBScreens;
import com.talrovel.beautyhouse.ui.main.zhuangxiuhuati.huatidetails.HuaTiDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

/**
 * Decoration topics: the typed list, a topic with its answers, and following it.
 */
@RunWith(RobolectricTestRunner.class)
public class TopicsTest extends PartBScreens {

    private HuaTiDetailsActivity topic() {
        Bundle extras = new Bundle();
        extras.putInt("ID", 701);
        HuaTiDetailsActivity activity = launch(HuaTiDetailsActivity.class, extras);
        TextView title = activity.findViewById(R.id.title_tv);
        waitUntil(() -> "小户型怎么显大".equals(title.getText().toString()));
        return activity;
    }

    @Test
    public void topicsAreListedUnderTheirTypes() {
        ZhuangXiuHuaTiActivity activity = launch(ZhuangXiuHuaTiActivity.class, new Bundle());
        TabLayout tabs = activity.findViewById(R.id.tablyout);
        RecyclerView list = activity.findViewById(R.id.recycleview);
        waitUntil(() -> tabs.getTabCount() == 2 && list.getAdapter().getItemCount() == 1);
    }

    @Test
    public void topicShowsItsCountsAndAnswers() {
        HuaTiDetailsActivity activity = topic();
        assertEquals("1 回答", ((TextView) activity.findViewById(R.id.answer_num_tv)).getText().toString());
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.content_rv)).getAdapter().getItemCount());
    }

    @Test
    public void followingATopicTurnsTheLabel() {
        logIn();
        HuaTiDetailsActivity activity = topic();
        activity.findViewById(R.id.guanzhu_tv).performClick();
        TextView label = activity.findViewById(R.id.guanzhu_tv);
        waitUntil(() -> "已关注".equals(label.getText().toString()));
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
    }
}
