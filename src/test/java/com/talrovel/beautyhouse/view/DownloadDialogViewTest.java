package com.talrovel.beautyhouse.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import com.talrovel.beautyhouse.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import appserver.AppServer;
import milarel.ui.PageActivity;

/** H15: the video player's share sheet → 保存 downloads the watermarked video into DCIM. */
@RunWith(RobolectricTestRunner.class)
public class DownloadDialogViewTest {

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void saveDownloadsTheVideoIntoTheGallery() throws Exception {
        AppServer.start(new File("src/test/resources/server-parth"));
        // share_fl is a ButterKnife click: its static debounce may have been left off by an earlier test.
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PageActivity.class)
                .putExtra("ID", 91).putExtra(PageActivity.PLAYMODE, PageActivity.PLAYMODE_SIGNLE);
        PageActivity player = Robolectric.buildActivity(PageActivity.class, intent).setup().get();
        File dcim = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DCIM);
        waitFor(() -> "5".equals(((android.widget.TextView) player.findViewById(R.id.zan_tv)).getText().toString()));

        player.findViewById(R.id.share_fl).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.save_ll) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.save_ll).performClick();

        waitFor(() -> "下载完成".equals(ShadowToast.getTextOfLatestToast()));
        File[] saved = dcim.listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".mp4"));
        assertEquals("mp4 bytes of video 91", new String(Files.readAllBytes(saved[0].toPath()), "UTF-8"));
    }
}
