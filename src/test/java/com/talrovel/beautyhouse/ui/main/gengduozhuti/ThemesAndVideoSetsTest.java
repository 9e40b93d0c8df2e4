/*
 * Robolectric tests open the more-themes screen, a topic's video set and the video list screen
 * with a signed-in user. They check the rows shown, the intents each tap starts and the requests
 * DiaryServer logs. The topic helper opens a topic by title and the videos helper opens the video
 * list with a from code and an id; both assert two rows before returning.
 */
package com.talrovel.beautyhouse.ui.main.gengduozhuti;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.ui.main.zhengtaozuopin.ZhengTaoZuoPinActivity;
import com.talrovel.beautyhouse.ui.main.zhengwuanli.ZhengWuAnLiActivity;
import com.talrovel.beautyhouse.ui.main.zhuangxioubikan.ZhuangXiouBiKanActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import milarel.ui.PageActivity;

import static com.talrovel.beautyhouse.ui.main.zhuangxiuriji.DiaryServer.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** More themes, a topic's video set and collecting it, a case's short videos and the must-see videos. */
@RunWith(RobolectricTestRunner.class)
public class ThemesAndVideoSetsTest {

    @Before
    public void logIn() throws Exception {
        server();
        login();
    }

    @Test
    public void browseMoreThemes() throws Exception {
        MoreZhuTiActivity screen = Robolectric.buildActivity(MoreZhuTiActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycleview);
        assertEquals(2, rows(list));
        // Row 0 must start the case screen and pass the row's title as TITLE.
        list.getLayoutManager().findViewByPosition(0).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ZhengWuAnLiActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("整屋案例", next.getStringExtra("TITLE"));
    }

    private ZhengTaoZuoPinActivity topic() throws Exception {
        // The title is passed with surrounding # marks, but the logged request must carry
        // topic_name without them, with page 1 and page size 20.
        Intent intent = new Intent().putExtra("TITLE", "#北欧风#");
        ZhengTaoZuoPinActivity screen = Robolectric.buildActivity(ZhengTaoZuoPinActivity.class, intent).setup().get();
        assertEquals(2, rows(screen.findViewById(R.id.recycleview)));
        assertTrue(requests().contains("/api/video/TopicSet {topic_name=北欧风 page=1 pagesize=20 token=t7}"));
        return screen;
    }

    @Test
    public void playTopicVideoSet() throws Exception {
        ZhengTaoZuoPinActivity screen = topic();
        RecyclerView list = screen.findViewById(R.id.recycleview);
        // Tapping row 1 starts the player with the whole list of two items, the tapped position
        // under the "POSTION" key and play mode 4.
        list.getLayoutManager().findViewByPosition(1).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(PageActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, ((List<?>) next.getSerializableExtra("DATA")).size());
        assertEquals(1, next.getSerializableExtra("POSTION"));
        assertEquals(4, next.getIntExtra(PageActivity.PLAYMODE, 0));
    }

    @Test
    public void aVideoSetWithoutATitleClosesWithoutLoading() throws Exception {
        // The intent carries only an ID and no TITLE, so the screen must finish during setup.
        Intent intent = new Intent().putExtra("ID", 1);
        ZhengTaoZuoPinActivity screen = Robolectric.buildActivity(ZhengTaoZuoPinActivity.class, intent).setup().get();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void collectTopicVideoSet() throws Exception {
        ZhengTaoZuoPinActivity screen = topic();
        TextView count = screen.findViewById(R.id.shoucangshu_tv);
        // The collect count shows 7 before the tap and must rise to 8 after the collect request.
        assertEquals("7", count.getText().toString());
        screen.findViewById(R.id.shoucang_ll).performClick();
        // The collect request must send type 9 with the topic name, minus its # marks, as
        // type_name.
        assertTrue(awaitRequest("/api/member/collect {token=t7 type=9 type_name=北欧风}"));
        assertTrue(await(() -> "8".equals(count.getText().toString())));
    }

    private RecyclerView videos(String from, String id) throws Exception {
        // from and id are both String extras, and id may be null, as the must-see test passes it.
        Intent intent = new Intent().putExtra("from", from).putExtra("id", id);
        ZhuangXiouBiKanActivity screen = Robolectric.buildActivity(ZhuangXiouBiKanActivity.class, intent).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycleview);
        assertEquals(2, rows(list));
        list.getLayoutManager().findViewByPosition(0).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(PageActivity.class.getName(), next.getComponent().getClassName());
        // Whichever list is opened, tapping its first row must start the player in play mode 5.
        assertEquals(5, next.getIntExtra(PageActivity.PLAYMODE, 0));
        return list;
    }

    @Test
    public void browseCaseShortVideos() throws Exception {
        // From "1" with id "55" the screen must ask the whole-house short-video endpoint, passing
        // id=55.
        videos("1", "55");
        assertTrue(requests().contains("/api/WholeHouse/shortVideo"));
        assertTrue(requests().contains("id=55"));
    }

    @Test
    public void browseMustSeeVideos() throws Exception {
        // From "0" with no id the screen must ask the must-see endpoint instead.
        videos("0", null);
        assertTrue(requests().contains("/api/Decorationdiary/decorationMustSee"));
    }
}
