/*
 * Hosts MyFragment in a bare FragmentActivity with a logged-in user and checks what the me tab
 * shows and where its taps lead. The @Before step logs in, adds the fragment with commitNow so its
 * view exists at once, then runs the main looper until the AppServer reply has filled the role
 * label, so every test starts from that loaded state. Started screens are read from the host's
 * shadow with getNextStartedActivity; dialogs are found through the fragment manager by tag or
 * through ShadowDialog.
 */
package com.talrovel.beautyhouse.ui.me;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.talrovel.beautyhouse.utils.PreferenceHelper;
import com.talrovel.beautyhouse.view.Share_DialogView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.ui.fragments.MyFragment;
import com.talrovel.beautyhouse.ui.me.dingyueguanli.DingYueGuanLiActivity;
import com.talrovel.beautyhouse.ui.me.fabuchanpin.FaBuChanPinActivity;
import com.talrovel.beautyhouse.ui.me.my.new_cailiaoshang.MyShopActivity;
import com.talrovel.beautyhouse.ui.me.mycollection.MyCollectionActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The me tab, recommending the app, its publish dialog and the old "my" page. */
@RunWith(RobolectricTestRunner.class)
public class MeTabTest extends MeScreens {

    /**
     * Plain FragmentActivity that only hosts the tab; its shadow records each activity the tab
     * starts, which the tests read back.
     */
    private FragmentActivity host;
    private MyFragment me;

    @Before
    public void showMeTab() {
        logIn();
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The theme is set after setup() and before the fragment is added, so the fragment's views
        // inflate under AppTheme.
        host.setTheme(R.style.AppTheme);
        me = new MyFragment();
        // commitNow adds the fragment synchronously, so me.getView() is already non-null when the
        // wait below reads it.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, me).commitNow();
        // The role label reads 施工队 only once the user reply has been handled; the tests read the
        // rest of the profile after this without waiting again.
        waitUntil(() -> "施工队".equals(((TextView) me.getView().findViewById(R.id.type_iv)).getText().toString()));
    }

    @Test
    public void aConstructorSeesItsTilesAndTheUpgradeRow() {
        assertEquals("王施工", ((TextView) me.getView().findViewById(R.id.my_title_tv)).getText().toString());
        // The profile reply also lands in preferences: group_id is 3 here, and the same 3 comes
        // back as the from extra of the first tile below.
        assertEquals("3", PreferenceHelper.getString("group_id", ""));
        assertEquals(View.VISIBLE, me.getView().findViewById(R.id.ll_sjhy).getVisibility());
        AdapterView<?> tiles = me.getView().findViewById(R.id.mgv_my);
        // Eight tiles for this group; performItemClick with a null view at position 0 goes
        // straight to the grid's item listener.
        assertEquals(8, tiles.getAdapter().getCount());
        tiles.performItemClick(null, 0, 0);
        Intent shop = shadowOf(host).getNextStartedActivity();
        assertEquals(MyShopActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals("3", shop.getStringExtra("from"));
        assertEquals("0", shop.getStringExtra("type"));
    }

    @Test
    public void thePublishDialogOffersTheGroupsFormsAndOpensOne() {
        click(me.getView().findViewById(R.id.add_rl));
        // click idles the looper, but the dialog fragment is looked up by its tag
        // AddFragmentDialog only once the fragment manager holds it.
        waitUntil(() -> host.getSupportFragmentManager().findFragmentByTag("AddFragmentDialog") != null);
        DialogFragment add = (DialogFragment) host.getSupportFragmentManager().findFragmentByTag("AddFragmentDialog");
        AdapterView<?> forms = add.getDialog().findViewById(R.id.gv_fabu);
        assertEquals(6, forms.getAdapter().getCount());
        forms.performItemClick(null, 0, 0);
        Intent store = shadowOf(host).getNextStartedActivity();
        assertEquals(FaBuChanPinActivity.class.getName(), store.getComponent().getClassName());
        assertEquals("1", store.getStringExtra("from"));
    }

    @Test
    public void recommendingTheAppSharesItsLinkToWeChat() {
        click(me.getView().findViewById(R.id.ll_xpytj));
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof Share_DialogView);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.wx_ll));
        // The newest entry of ShareAction.SHARED is read, so entries left there by earlier shares
        // do not change the result.
        waitUntil(() -> !ShareAction.SHARED.isEmpty());
        ShareAction shared = ShareAction.SHARED.get(ShareAction.SHARED.size() - 1);
        assertEquals(SHARE_MEDIA.WEIXIN, shared.getPlatform());
        assertEquals("http://share.example/app", shared.getWeb().toUrl());
    }

    @Test
    public void theOldMyPageOpensCollectionsAndSubscriptions() {
        // launch always copies a Bundle into the intent, so an empty one is passed when the screen
        // needs no extras.
        MyActivity old = launch(MyActivity.class, new android.os.Bundle());
        click(old.findViewById(R.id.my_mycollection_tv));
        assertEquals(MyCollectionActivity.class.getName(), shadowOf(old).getNextStartedActivity().getComponent().getClassName());
        click(old.findViewById(R.id.my_dingyue_tv));
        assertEquals(DingYueGuanLiActivity.class.getName(), shadowOf(old).getNextStartedActivity().getComponent().getClassName());
    }
}
