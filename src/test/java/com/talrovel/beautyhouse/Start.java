/*
 * start drives the run. settle and open move from screen to screen, show records each screen
 * through save and print, and find looks up an id by name in the activity and in its shown
 * dialogs. The screens counter numbers the screens in order and names the pictures, for example
 * 3-HomeActivity.png and 3-HomeActivity-dialog.png.
 */
package com.talrovel.beautyhouse;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import appserver.AppServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: runs the app in its host, Robolectric, as Android does at launch (README, "Start").
 * It starts the server stand-in on stubs/server/data, launches the manifest's launcher activity with
 * MyApp as the application, runs the main looper and follows each activity that gets started,
 * printing each screen's visible text and saving a picture of it under target/start. A user's part
 * is played as a user would: the agreement is accepted, the permissions asked for are granted, and
 * each tab of the home screen is tapped once.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    /**
     * Id names of the home screen's tabs, tapped in this order; a name not found on the current
     * screen is passed over.
     */
    private static final String[] TABS = {"shipin_ll", "designer_ll", "main_ll", "zhuangxiuriji_ll", "my_ll"};
    private final File pictures = new File("target/start");
    private int screens;

    @Test
    public void start() throws Exception {
        AppServer.start(new File("stubs/server/data"));
        pictures.mkdirs();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The first activity that matches the launcher intent for the app's package is taken;
        // get(0) throws if nothing matches.
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0).get(0);
        Activity activity = open(launch.setClassName(launcher.activityInfo.packageName, launcher.activityInfo.name));

        // The agreement button may be absent, and then this step is skipped.
        View accept = find(activity, "commit_btn");
        if (accept != null) {
            System.out.println("[user] accepts the agreement");
            accept.performClick();
            activity = settle(activity);
        }
        // Only the last permission request is answered.
        String[] asked = shadowOf(activity).getLastRequestedPermission() == null ? null
                : shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        if (asked != null) {
            System.out.println("[user] grants " + String.join(", ", asked));
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
            // A new int array is all zeros, which is PackageManager.PERMISSION_GRANTED, so every
            // requested permission reads as granted.
            int[] granted = new int[asked.length];
            activity.onRequestPermissionsResult(shadowOf(activity).getLastRequestedPermission().requestCode, asked, granted);
            activity = settle(activity);
        }
        for (String tab : TABS) {
            View view = find(activity, tab);
            if (view != null) {
                System.out.println("[user] taps " + tab);
                view.performClick();
                activity = settle(activity);
            }
        }
    }

    /** Lets the main looper run (timers included), then follows an activity that was started. */
    private Activity settle(Activity current) {
        // Advancing the clock three seconds runs posted messages and any delayed ones that fall
        // due in that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Intents without a component are skipped, since open needs a class name.
        while (next != null && next.getComponent() == null) {
            // the system's own screens (the permission request) are played by the user above
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        if (next == null) {
            // When no new activity was started, the current screen is recorded again, since its
            // content may have changed.
            show(current);
            return current;
        }
        return open(next);
    }

    private Activity open(Intent intent) {
        try {
            // The activity class is loaded by the component's name and built with the intent, so
            // it sees the same extras.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup runs the launch lifecycle through create, start and resume.
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            show(activity);
            return activity;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private void show(Activity activity) {
        System.out.println("==== screen " + (++screens) + ": " + activity.getClass().getSimpleName());
        List<View> roots = new ArrayList<>();
        roots.add(activity.getWindow().getDecorView());
        // Each dialog that is still showing is captured and printed as its own root, after the
        // activity's window.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                roots.add(dialog.getWindow().getDecorView());
            }
        }
        for (View root : roots) {
            // drawn first: a draw also finishes a page's scroll, as on a device
            save(root, screens + "-" + activity.getClass().getSimpleName() + (root == roots.get(0) ? "" : "-dialog"));
            print(root);
        }
    }

    private void print(View view) {
        if (view instanceof WebView && view.isShown() && shadowOf((WebView) view).getLastLoadDataWithBaseURL() != null) {
            // Style blocks are removed first so that CSS is not printed as text.
            String html = shadowOf((WebView) view).getLastLoadDataWithBaseURL().data.replaceAll("(?s)<style>.*?</style>", "");
            System.out.println("  " + Html.fromHtml(html).toString().trim().replaceAll("\\s*\n\\s*", " "));
        }
        // Hidden or off-screen views print nothing, and neither do their children.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        // A TextView with text prints as one line, with any whitespace around line breaks
        // collapsed to a single space.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText().toString().trim().replaceAll("\\s*\n\\s*", " "));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private void save(View root, String name) {
        // A view that is not yet laid out has no size, and a bitmap of zero width or height cannot
        // be created, so it is skipped.
        if (root.getWidth() == 0 || root.getHeight() == 0) {
            return;
        }
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        try (FileOutputStream out = new FileOutputStream(new File(pictures, name + ".png"))) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            // A failed save is reported and the run goes on.
            System.out.println("  (no picture: " + e + ")");
        }
    }

    private View find(Activity activity, String idName) {
        // getIdentifier returns 0 for an unknown name, so no view is found and find returns null.
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        View view = activity.findViewById(id);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Dialogs are searched only while no view has been found; the first showing dialog
            // that has the id wins.
            if (view == null && dialog.isShowing()) {
                view = dialog.findViewById(id);
            }
        }
        return view;
    }
}
