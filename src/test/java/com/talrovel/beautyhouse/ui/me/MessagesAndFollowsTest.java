/*
 * Launches the follow list, the message center and one message category as a logged-in user, waits
 * until each screen shows data from the AppServer reply, then taps a row or a section and reads
 * the intent it starts. Lists are waited on by their shown text through textIn, and tap lays the
 * list out before clicking a row.
 */
package com.talrovel.beautyhouse.ui.me;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.ui.designer.designerdetails.DesignerDetailsActivity;
import com.talrovel.beautyhouse.ui.main.tuangou.TuanGouDetailsActivity;
import com.talrovel.beautyhouse.ui.me.wodeguanzhu.MyGuanZhuActivity;
import com.talrovel.beautyhouse.ui.me.xiaoxi.MyMsgActivity;
import com.talrovel.beautyhouse.ui.me.xiaoxi.XiaoXiActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The accounts I follow, the message center and one message category. */
@RunWith(RobolectricTestRunner.class)
public class MessagesAndFollowsTest extends MeScreens {

    @Test
    public void aFollowedDesignerOpensTheirProfile() {
        logIn();
        MyGuanZhuActivity activity = launch(MyGuanZhuActivity.class, new Bundle());
        RecyclerView list = activity.findViewById(R.id.recycleview);
        // Waiting for the name rather than for an item count makes sure row 0 is bound with the
        // reply before tap lays it out.
        waitUntil(() -> textIn(list, "陈设计"));
        tap(list, 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DesignerDetailsActivity.class.getName(), next.getComponent().getClassName());
        // ID is read as an int; getIntExtra falls back to 0, so a missing or differently typed
        // extra fails this check.
        assertEquals(31, next.getIntExtra("ID", 0));
    }

    @Test
    public void theMessageCenterShowsBadgesAndOpensACategory() {
        logIn();
        MyMsgActivity activity = launch(MyMsgActivity.class, new Bundle());
        TextView system = activity.findViewById(R.id.tv_xtxx);
        // The badge is read right after the system line shows without another wait, so it must be
        // set no later than that line.
        waitUntil(() -> "3条新通知".equals(system.getText().toString()));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_dian_01).getVisibility());
        assertEquals("2", ((TextView) activity.findViewById(R.id.tv_dian_01)).getText().toString());
        click(activity.findViewById(R.id.ll_msg_hf));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(XiaoXiActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("7", next.getStringExtra("type"));
    }

    @Test
    public void aGroupBuyMessageOpensTheGroupBuy() {
        logIn();
        Bundle extras = new Bundle();
        // type 7 is the same value the message center's ll_msg_hf sends in the test above.
        extras.putString("type", "7");
        XiaoXiActivity activity = launch(XiaoXiActivity.class, extras);
        RecyclerView list = activity.findViewById(R.id.recycleview);
        waitUntil(() -> textIn(list, "您报名的团购开始了"));
        tap(list, 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TuanGouDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(15, next.getIntExtra("ID", 0));
    }
}
