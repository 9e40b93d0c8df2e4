/*
 * The app's callback hears only prepared and danmakuShown from this view; updateTimer and
 * drawingFinished are never called here, though DanmakuFlameMaster calls updateTimer as its clock
 * advances.
 */
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

/**
 * Stand-in for DanmakuFlameMaster's DanmakuView, the view that flies comments across a video.
 * It draws nothing. It keeps the danmakus it is given (measured by the context's cache stuffer),
 * runs the danmaku clock from start (held while paused), and calls the app's callback: prepared
 * after prepare, danmakuShown when a danmaku's time comes. hide and show make it invisible and
 * visible; clear and release let the danmakus go through the stuffer's proxy.
 */
public class DanmakuView extends View {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BaseDanmaku> danmakus = new ArrayList<>();
    private final TextPaint paint = new TextPaint();
    private DrawHandler.Callback callback;
    private DanmakuContext context;
    private boolean prepared;
    private boolean started;
    private boolean paused;
    private long startTime;
    private long pausedAt;

    public DanmakuView(Context context) {
        super(context);
    }

    public DanmakuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DanmakuView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setCallback(DrawHandler.Callback callback) {
        this.callback = callback;
    }

    public void prepare(BaseDanmakuParser parser, DanmakuContext config) {
        this.context = config;
        // The parsed danmakus are dropped here, where DanmakuFlameMaster shows each of them at its
        // time.
        parser.getDanmakus();
        prepared = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (prepared && callback != null) {
                    callback.prepared();
                }
            }
        });
    }

    public boolean isPrepared() {
        return prepared;
    }

    /**
     * Ignored here; in DanmakuFlameMaster this turns its cache of drawn danmakus on or off.
     */
    public void enableDanmakuDrawingCache(boolean enable) {
    }

    public void start() {
        started = true;
        paused = false;
        startTime = SystemClock.uptimeMillis();
    }

    public void pause() {
        if (started && !paused) {
            paused = true;
            pausedAt = SystemClock.uptimeMillis();
        }
    }

    public void resume() {
        if (paused) {
            paused = false;
            startTime += SystemClock.uptimeMillis() - pausedAt;
        }
    }

    public boolean isPaused() {
        return paused;
    }

    public long getCurrentTime() {
        if (!started) {
            return 0;
        }
        return (paused ? pausedAt : SystemClock.uptimeMillis()) - startTime;
    }

    public void addDanmaku(final BaseDanmaku danmaku) {
        danmakus.add(danmaku);
        if (context != null && context.cacheStuffer != null) {
            context.cacheStuffer.prepare(danmaku, false);
            context.cacheStuffer.measure(danmaku, paint, false);
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (danmakus.contains(danmaku) && callback != null) {
                    callback.danmakuShown(danmaku);
                }
            }
        }, Math.max(0, danmaku.getTime() - getCurrentTime()));
    }

    /** The danmakus given and not yet cleared, oldest first. */
    public List<BaseDanmaku> getDanmakus() {
        return new ArrayList<>(danmakus);
    }

    public void hide() {
        setVisibility(INVISIBLE);
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void clear() {
        for (BaseDanmaku danmaku : danmakus) {
            if (context != null && context.cacheStuffer != null) {
                context.cacheStuffer.releaseResource(danmaku);
            }
        }
        danmakus.clear();
    }

    public void release() {
        clear();
        if (context != null && context.cacheStuffer != null) {
            context.cacheStuffer.clearCaches();
        }
        handler.removeCallbacksAndMessages(null);
        prepared = false;
        started = false;
        callback = null;
    }
}
