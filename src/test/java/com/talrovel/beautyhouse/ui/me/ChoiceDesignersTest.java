/*
 * Checks the designer picker opened with the extra "from" set to "0": once the server's two
 * designers are listed, tapping the second finishes the picker with RESULT_OK and returns that
 * designer's nickname under "nick" and user name under "designer".
 */
package com.talrovel.beautyhouse.ui.me;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.ui.me.fabuzhuangxiuriji.ChoiceDesignersActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The diary's designer comes from the server's designer list. */
@RunWith(RobolectricTestRunner.class)
public class ChoiceDesignersTest {
    /**
     * Before each test, FormsServer.start turns ButterKnife's debounced clicks back on and starts
     * AppServer on the forms resource folder, which is where the picker's list comes from.
     */
    @Before
    public void setUp() throws Exception {
        FormsServer.start();
    }

    @Test
    public void aTappedDesignerGoesBackWithNicknameAndUserName() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChoiceDesignersActivity.class).putExtra("from", "0");
        final ChoiceDesignersActivity activity = Robolectric.buildActivity(ChoiceDesignersActivity.class, intent).setup().get();
        final RecyclerView list = activity.findViewById(R.id.rv_sjs);
        // The list fills after a request is answered, so this wait idles the main looper until
        // both designers are bound; tapping earlier would find no view holder at position 1.
        FormsServer.waitFor(() -> list.getAdapter().getItemCount() == 2);

        // FormsServer.tap first lays the list out at 1080 by 1920 so the holder for position 1,
        // the second designer, exists before it is clicked.
        FormsServer.tap(list, 1);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals("李设计", result.getStringExtra("nick"));
        assertEquals("13800000002", result.getStringExtra("designer"));
    }
}
