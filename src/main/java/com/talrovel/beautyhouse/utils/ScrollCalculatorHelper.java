/*
 * Picks which row plays in a RecyclerView. onScroll stores the first visible position and the
 * visible count, and when onScrollStateChanged reports idle, playVideo walks those rows. The walk
 * uses whatever onScroll last stored, so onScroll must be fed from the list's scroll callback
 * before the idle state arrives. Both fields start at 0.
 */
package com.talrovel.beautyhouse.utils;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * Autoplay in a list: when the list comes to rest, the first visible row whose player (the view
 * with playId) lies wholly between rangeTop and rangeBottom on screen starts playing.
 */
public class ScrollCalculatorHelper {
    private final int playId;
    private final int rangeTop;
    private final int rangeBottom;
    private int firstVisible;
    private int visibleCount;

    public ScrollCalculatorHelper(int playId, int rangeTop, int rangeBottom) {
        this.playId = playId;
        this.rangeTop = rangeTop;
        this.rangeBottom = rangeBottom;
    }

    public void onScrollStateChanged(RecyclerView view, int scrollState) {
        if (scrollState == RecyclerView.SCROLL_STATE_IDLE) {
            playVideo(view);
        }
    }

    public void onScroll(RecyclerView view, int firstVisibleItem, int lastVisibleItem, int visibleItemCount) {
        firstVisible = firstVisibleItem;
        visibleCount = visibleItemCount;
    }

    private void playVideo(RecyclerView view) {
        RecyclerView.LayoutManager layoutManager = view.getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        // The bound is <= visibleCount, so one row past the stored count is also checked: with
        // first 4 and count 3, positions 4 to 7 are checked. Positions with no laid-out view give
        // null and are skipped.
        for (int i = 0; i <= visibleCount; i++) {
            View row = layoutManager.findViewByPosition(firstVisible + i);
            View player = row == null ? null : row.findViewById(playId);
            if (player instanceof StandardGSYVideoPlayer) {
                int[] screenPosition = new int[2];
                player.getLocationOnScreen(screenPosition);
                if (screenPosition[1] >= rangeTop && screenPosition[1] + player.getHeight() <= rangeBottom) {
                    ((StandardGSYVideoPlayer) player).startPlayLogic();
                    return;
                }
            }
        }
    }
}
