/*
 * Checks that the contact screen and the recruitment screen each load the image they are given,
 * waiting for their ImageView to get a tag. Also checks that the agreement screen loads HTML into
 * its WebView through loadDataWithBaseURL, with the paragraph appearing as real markup.
 */
package com.talrovel.beautyhouse.ui.me;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ImageView;

import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.ui.me.lianxiwomen.LianXiWoMenActivity;
import com.talrovel.beautyhouse.ui.me.my.zhaopin.ZhaoPinActivity;
import com.talrovel.beautyhouse.ui.me.yhxy.WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Contact us, recruitment and the user agreement. */
@RunWith(RobolectricTestRunner.class)
public class InfoScreensTest extends MeScreens {

    @Test
    public void contactUsLoadsTheImageItIsGiven() {
        LianXiWoMenActivity activity = launch(LianXiWoMenActivity.class, new Bundle());
        ImageView content = activity.findViewById(R.id.content_iv);
        // The wait checks only that the view's tag is no longer null; the image itself is not
        // examined.
        waitUntil(() -> content.getTag() != null);
    }

    @Test
    public void recruitmentLoadsTheImageItIsGiven() {
        ZhaoPinActivity activity = launch(ZhaoPinActivity.class, new Bundle());
        ImageView content = activity.findViewById(R.id.content_iv);
        waitUntil(() -> content.getTag() != null);
    }

    @Test
    public void agreementShowsTheDecodedHtml() {
        WebActivity activity = launch(WebActivity.class, new Bundle());
        WebView web = activity.findViewById(R.id.web_content);
        waitUntil(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        // The loaded data must contain the literal paragraph tags, which shows the server's
        // agreement text was decoded before loading.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("<p>用户协议第一条</p>"));
    }
}
