/*
 * Draws a list bullet in a paragraph's leading margin and reserves that margin's width from the
 * ListTheme. Android asks getLeadingMargin for the indent of each line and calls drawLeadingMargin
 * for each line, but only a paragraph's first line paints. The bullet is sized from the theme and
 * the font metrics and centred in the margin. The Paint, RectF and Rect come from
 * SharedDrawObjects, so all spans share them and each draw overwrites them.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.Layout;
import android.text.style.LeadingMarginSpan;

public final class BulletSpan implements LeadingMarginSpan {
    public final Paint paintCache;
    public final RectF ovalBounds;
    public final Rect rectBounds;
    public final ListTheme style;
    public final int shape;

    public BulletSpan(ListTheme style, int shape) {
        this.style = style;
        this.shape = shape;
        this.paintCache = SharedDrawObjects.paint;
        this.ovalBounds = SharedDrawObjects.rectF;
        this.rectBounds = SharedDrawObjects.rect;
    }

    @Override
    public void drawLeadingMargin(Canvas c, Paint p, int x, int dir, int top, int baseline, int bottom, CharSequence text, int start, int end, boolean first, Layout layout) {
        RectF ovalBounds = this.ovalBounds;
        Rect rectBounds = this.rectBounds;
        if (first) {
            if (!ComposeUtils.isSelfStart(text, this, start)) {
                return;
            }
            Paint paintCache = this.paintCache;
            // The shared paint is reset from the incoming text paint on every draw, so settings
            // left by another span never carry over.
            paintCache.set(p);
            int width = this.style.marginWidth;
            paintCache.setColor(paintCache.getColor());
            if (this.style.strokeWidth != 0) {
                paintCache.setStrokeWidth((float) this.style.strokeWidth);
            }
            int saveCount = c.save();
            try {
                // The bullet is half the smaller of the margin width and the rounded text height:
                // width 40, ascent -20 and descent 5 give min(40, 25) / 2 = 12.
                int size = Math.min(width, (int) ((paintCache.descent() - paintCache.ascent()) + 0.5f)) / 2;
                int maxSize = this.style.bulletSize;
                // A nonzero bulletSize can only shrink the bullet: with size 12, bulletSize 8
                // gives 8, while 16 leaves 12.
                if (maxSize != 0 && maxSize <= size) {
                    size = maxSize;
                }
                // A dir of zero or less puts the margin to the left of x. With width 40, size 8,
                // dir 1 and x 0, left is 16 and right is 24.
                int left = (dir <= 0 ? x - width : x) + (width - size) / 2;
                int right = left + size;
                // The centre lies midway between ascent and descent, relative to the baseline: (5
                // - 20) / 2 + 0.5 truncates to -7, so it is 7 pixels above the baseline.
                int centerY = baseline + (int) (((paintCache.descent() + paintCache.ascent()) / 2.0f) + 0.5f);
                int topY = centerY - size / 2;
                int bottomY = size + topY;
                int shape = this.shape;
                // shape 0 is a filled circle, 1 an outlined circle, anything else a filled square
                if (shape == 0 || shape == 1) {
                    ovalBounds.set((float) left, (float) topY, (float) right, (float) bottomY);
                    paintCache.setStyle(shape == 0 ? Paint.Style.FILL : Paint.Style.STROKE);
                    c.drawOval(ovalBounds, paintCache);
                } else {
                    rectBounds.set(left, topY, right, bottomY);
                    paintCache.setStyle(Paint.Style.FILL);
                    c.drawRect(rectBounds, paintCache);
                }
            } finally {
                c.restoreToCount(saveCount);
            }
        }
    }

    @Override
    public int getLeadingMargin(boolean first) {
        return this.style.marginWidth;
    }

    }
