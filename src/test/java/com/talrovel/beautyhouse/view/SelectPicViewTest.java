/*
 * Saves a user and sets the picker.dir system property to the shared pictures folder. It then
 * redirects System.out to a buffer and opens the comment form MeiTuHuidaActivity for item 11. It
 * taps the first picture tile, picks the album entry and waits for two items, then checks that the
 * first tile now opens no dialog. It types a comment and submits, and the form must finish with
 * the toast 评论成功. The captured output must then hold a POST to /api/member/comment with the token,
 * type, id, content and an img value. System.out and the user are restored in finally even when an
 * assert fails.
 */
package com.talrovel.beautyhouse.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.ui.loginandregister.LoginResponse;
import com.talrovel.beautyhouse.ui.main.meituku.meitudetails.MeiTuHuidaActivity;
import com.talrovel.beautyhouse.user.UserHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.function.BooleanSupplier;

import appserver.AppServer;

/**
 * A picture added through a comment form's camera tile (the picker stand-in hands back
 * src/test/resources/shared/pictures) is shown before the tile and posted with the comment.
 */
@RunWith(RobolectricTestRunner.class)
public class SelectPicViewTest {

    /**
     * Checks the condition before each idle, so one already true returns at once; otherwise it
     * idles the main looper every 20 ms and fails after 15 s.
     */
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
    public void aPictureAddedThroughTheCameraTileIsPostedWithTheComment() throws Exception {
        // commit_btn is a ButterKnife click: its static debounce may have been left off by an earlier test.
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        AppServer.start(new File("src/test/resources/shared"));
        // Set before the form is built, so the property is in place for the first pick.
        System.setProperty("picker.dir", new File("src/test/resources/shared/pictures").getAbsolutePath());
        LoginResponse user = new LoginResponse();
        user.id = 7;
        user.token = "token-7";
        UserHelper.saveUser(user);
        ByteArrayOutputStream requests = new ByteArrayOutputStream();
        PrintStream out = System.out;
        // Autoflush and UTF-8 let the Chinese content in the request line match exactly once the
        // buffer is decoded with the same charset at the end.
        System.setOut(new PrintStream(requests, true, "UTF-8"));
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), MeiTuHuidaActivity.class)
                    .putExtra("FROM", 1).putExtra("ID", 11);
            MeiTuHuidaActivity form = Robolectric.buildActivity(MeiTuHuidaActivity.class, intent).setup().get();
            // The list sits inside the selectview view, so it is looked up there.
            RecyclerView pictures = form.findViewById(R.id.selectview).findViewById(R.id.item_rv);
            pictures.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            pictures.layout(0, 0, 1080, pictures.getMeasuredHeight());
            pictures.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_iv).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.xiangce_tv).performClick();
            waitFor(() -> pictures.getAdapter().getItemCount() == 2);
            // The tile that showed the camera now shows the picture: tapping it opens no picker.
            pictures.layout(0, 0, 1080, pictures.getMeasuredHeight());
            // ShadowDialog keeps every dialog shown so far, so an unchanged count after the tap
            // means no picker dialog opened.
            int dialogs = ShadowDialog.getShownDialogs().size();
            pictures.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_iv).performClick();
            assertEquals(dialogs, ShadowDialog.getShownDialogs().size());

            ((EditText) form.findViewById(R.id.content_et)).setText("配色真好看");
            form.findViewById(R.id.commit_btn).performClick();
            // Waiting for the form to finish gives the submit time to complete before the toast is
            // read.
            waitFor(form::isFinishing);
            assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        } finally {
            System.setOut(out);
            UserHelper.clearUser();
        }
        // The buffer is read after System.out is restored, so nothing more is appended while
        // matching.
        String log = requests.toString("UTF-8");
        // (?s) lets .* cross line breaks, so the request may sit anywhere in the log; \S+ accepts
        // any img value; passing log as the message prints the whole output when the match fails.
        assertTrue(log, log.matches("(?s).*POST [^ ]*/api/member/comment \\{token=token-7 type=1 type_id=11 content=配色真好看 img=\\S+\\}.*"));
    }
}
