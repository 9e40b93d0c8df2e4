/*
 * Stand-in for ImmersionBar (com.gyf.immersionbar), served only in a version that takes androidx
 * fragments while this app passes support-library ones. It styles the status and navigation bars of
 * an activity's, a fragment's or a dialog fragment's window: content is laid out under a transparent
 * (or given) status bar, the title bar views named are pushed below it, the colours and dark icons
 * asked for are set, and the keyboard resizes the window when asked.
 */
package com.gyf.immersionbar;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.ColorInt;
import android.support.annotation.ColorRes;
import android.support.annotation.IdRes;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

public final class ImmersionBar {

    /** Title bars already pushed down, so that a second init does not push them again. */
    private static final Map<View, Boolean> sPushedDown = new WeakHashMap<>();
    /** Settings kept under the tags the code gives. */
    private static final Map<String, ImmersionBar> sTagged = new HashMap<>();

    private final Activity mActivity;
    private final Window mWindow;
    private final View mRoot;

    private int mStatusBarColor = Color.TRANSPARENT;
    private Integer mNavigationBarColor;
    private boolean mStatusBarDarkFont;
    private float mStatusBarAlpha;
    private boolean mNavigationBarDarkIcon;
    private float mNavigationBarAlpha;
    private boolean mFullScreen;
    private boolean mKeyboardEnable;
    private boolean mNavigationBarWithKitkatEnable = true;
    private View mTitleBar;
    private View mStatusBarView;

    private ImmersionBar(Activity activity, Window window, View root) {
        mActivity = activity;
        mWindow = window;
        mRoot = root;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity, activity.getWindow(), null);
    }

    public static ImmersionBar with(Fragment fragment) {
        Activity activity = fragment.getActivity();
        return new ImmersionBar(activity, activity.getWindow(), fragment.getView());
    }

    /** A dialog fragment's bars are those of its dialog's window once it has one. */
    public static ImmersionBar with(DialogFragment dialogFragment) {
        Activity activity = dialogFragment.getActivity();
        Window window = dialogFragment.getDialog() != null && dialogFragment.getDialog().getWindow() != null
                ? dialogFragment.getDialog().getWindow() : activity.getWindow();
        return new ImmersionBar(activity, window, dialogFragment.getView());
    }

    private View find(@IdRes int viewId) {
        View view = mRoot != null ? mRoot.findViewById(viewId) : null;
        if (view == null && mWindow != null) {
            view = mWindow.findViewById(viewId);
        }
        if (view == null) {
            view = mActivity.findViewById(viewId);
        }
        return view;
    }

    public ImmersionBar statusBarColor(@ColorRes int statusBarColor) {
        mStatusBarColor = ContextCompat.getColor(mActivity, statusBarColor);
        return this;
    }

    public ImmersionBar navigationBarColor(@ColorRes int navigationBarColor) {
        mNavigationBarColor = ContextCompat.getColor(mActivity, navigationBarColor);
        return this;
    }

    public ImmersionBar navigationBarColorInt(@ColorInt int navigationBarColor) {
        mNavigationBarColor = navigationBarColor;
        return this;
    }

    /** Dark status bar icons; where the system cannot draw them the bar is darkened by the given alpha instead. */
    public ImmersionBar statusBarDarkFont(boolean isDarkFont, float statusAlpha) {
        mStatusBarDarkFont = isDarkFont;
        mStatusBarAlpha = statusAlpha;
        return this;
    }

    public ImmersionBar navigationBarDarkIcon(boolean isDarkIcon, float navigationAlpha) {
        mNavigationBarDarkIcon = isDarkIcon;
        mNavigationBarAlpha = navigationAlpha;
        return this;
    }

    /** Both bars transparent. */
    public ImmersionBar transparentBar() {
        mStatusBarColor = Color.TRANSPARENT;
        mNavigationBarColor = Color.TRANSPARENT;
        return this;
    }

    /** Content laid out under the navigation bar too. */
    public ImmersionBar fullScreen(boolean isFullScreen) {
        mFullScreen = isFullScreen;
        return this;
    }

    /** The window resizes when the soft keyboard shows, so input fields stay above it. */
    public ImmersionBar keyboardEnable(boolean enable) {
        mKeyboardEnable = enable;
        return this;
    }

    /** Whether the navigation bar is styled on Android 4.4, where only a translucent one exists. */
    public ImmersionBar navigationBarWithKitkatEnable(boolean enable) {
        mNavigationBarWithKitkatEnable = enable;
        return this;
    }

    /** A view at the top that is pushed below the status bar. */
    public ImmersionBar titleBar(View view) {
        mTitleBar = view;
        return this;
    }

    public ImmersionBar titleBar(@IdRes int viewId) {
        return titleBar(find(viewId));
    }

    /** A view that stands in the status bar's place: it takes the status bar's height. */
    public ImmersionBar statusBarView(@IdRes int viewId) {
        mStatusBarView = find(viewId);
        return this;
    }

    /** Keeps these settings under a tag. */
    public ImmersionBar addTag(String tag) {
        sTagged.put(tag, this);
        return this;
    }

    public void init() {
        if (mWindow == null) {
            return;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            // Android 4.4 has only translucent bars, with no colour of their own.
            mWindow.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            if (mNavigationBarWithKitkatEnable && mFullScreen) {
                mWindow.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            }
            pushTitleBars();
            return;
        }
        mWindow.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        mWindow.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        if (mFullScreen) {
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
        }
        int statusColor = mStatusBarColor;
        if (mStatusBarDarkFont) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                statusColor = darken(statusColor, mStatusBarAlpha);
            }
        }
        mWindow.setStatusBarColor(statusColor);
        if (mNavigationBarColor != null) {
            int navigationColor = mNavigationBarColor;
            if (mNavigationBarDarkIcon) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    flags |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
                } else {
                    navigationColor = darken(navigationColor, mNavigationBarAlpha);
                }
            }
            mWindow.setNavigationBarColor(navigationColor);
        }
        mWindow.getDecorView().setSystemUiVisibility(flags);
        if (mKeyboardEnable) {
            mWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        pushTitleBars();
    }

    /** Pushes the title bar below the status bar and gives the status bar view its height. */
    private void pushTitleBars() {
        int statusBarHeight = statusBarHeight();
        if (mTitleBar != null && !sPushedDown.containsKey(mTitleBar)) {
            sPushedDown.put(mTitleBar, Boolean.TRUE);
            ViewGroup.LayoutParams params = mTitleBar.getLayoutParams();
            if (params != null && params.height > 0) {
                params.height += statusBarHeight;
                mTitleBar.setLayoutParams(params);
            }
            mTitleBar.setPadding(mTitleBar.getPaddingLeft(), mTitleBar.getPaddingTop() + statusBarHeight,
                    mTitleBar.getPaddingRight(), mTitleBar.getPaddingBottom());
        }
        if (mStatusBarView != null) {
            ViewGroup.LayoutParams params = mStatusBarView.getLayoutParams();
            if (params != null) {
                params.height = statusBarHeight;
                mStatusBarView.setLayoutParams(params);
            }
            if (mStatusBarColor != Color.TRANSPARENT) {
                mStatusBarView.setBackgroundColor(mStatusBarColor);
            }
        }
    }

    private int statusBarHeight() {
        int id = mActivity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? mActivity.getResources().getDimensionPixelSize(id) : 0;
    }

    private static int darken(int color, float alpha) {
        float keep = 1 - alpha;
        return Color.argb(Math.max(Color.alpha(color), (int) (alpha * 255)), (int) (Color.red(color) * keep),
                (int) (Color.green(color) * keep), (int) (Color.blue(color) * keep));
    }
}
