/*
 * measure sizes each danmaku from its text and the fixed avatar and gap sizes, and drawDanmaku
 * paints into that size: a rounded bubble, the avatar bitmap at its left and the text after it.
 * Both read the tag through its Map entries, so a tag that is not a Map, or lacks an entry, gives
 * empty text and no avatar.
 */
package milarel.danmu;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;

import java.util.Map;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.android.BaseCacheStuffer;

/**
 * Draws a comment danmaku as a round avatar followed by its text in a bubble. The danmaku's tag is
 * a map holding "bitmap" (the avatar) and "content" (the text); priority 1 marks the user's own
 * comment, whose bubble stands out.
 */
public class MyCacheStuffer extends BaseCacheStuffer {

    /**
     * These sizes are raw pixels, with no scaling for screen density.
     */
    private static final float AVATAR = 60f;
    private static final float GAP = 12f;
    private static final float TEXT_SIZE = 32f;

    private final Paint bubblePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private static String content(BaseDanmaku danmaku) {
        Object content = danmaku.tag instanceof Map ? ((Map<?, ?>) danmaku.tag).get("content") : null;
        return content == null ? "" : content.toString();
    }

    @Override
    public void measure(BaseDanmaku danmaku, TextPaint paint, boolean fromWorkerThread) {
        paint.setTextSize(TEXT_SIZE);
        // The width is the avatar plus three gaps plus the text. For text 100 wide, that is 60 +
        // 36 + 100 = 196.
        danmaku.paintWidth = AVATAR + GAP * 3 + paint.measureText(content(danmaku));
        danmaku.paintHeight = AVATAR + GAP;
    }

    @Override
    public void clearCaches() {
    }

    @Override
    public void drawDanmaku(BaseDanmaku danmaku, Canvas canvas, float left, float top, boolean fromWorkerThread) {
        bubblePaint.setColor(danmaku.priority == 1 ? Color.argb(180, 95, 202, 196) : Color.argb(120, 0, 0, 0));
        RectF bubble = new RectF(left, top, left + danmaku.paintWidth, top + danmaku.paintHeight);
        // Corner radii of half the height round the bubble's ends into semicircles.
        canvas.drawRoundRect(bubble, danmaku.paintHeight / 2, danmaku.paintHeight / 2, bubblePaint);
        Object bitmap = danmaku.tag instanceof Map ? ((Map<?, ?>) danmaku.tag).get("bitmap") : null;
        // A recycled bitmap cannot be drawn, so it is skipped and only the bubble and text appear.
        if (bitmap instanceof Bitmap && !((Bitmap) bitmap).isRecycled()) {
            canvas.drawBitmap((Bitmap) bitmap, null,
                    new RectF(left + GAP / 2, top + GAP / 2, left + GAP / 2 + AVATAR, top + GAP / 2 + AVATAR), null);
        }
        TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(TEXT_SIZE);
        textPaint.setColor(Color.WHITE);
        // This baseline puts the text's vertical middle at the bubble's middle.
        float baseline = top + (danmaku.paintHeight - textPaint.descent() - textPaint.ascent()) / 2;
        canvas.drawText(content(danmaku), left + AVATAR + GAP * 2, baseline, textPaint);
    }
}
