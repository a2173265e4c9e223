/*
 * Draws a square rounded box centred in its bounds. When the state set holds state_checked, the
 * box is filled with the checked colour and overlaid by a check stroke; otherwise it is only
 * outlined in the unchecked colour. onBoundsChange sizes the box and the stroke widths and
 * rebuilds the check path in box-local coordinates. draw then shifts the canvas so that box-local
 * origin lands at the centred position. onStateChange updates the checked flag that draw reads.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public final class CheckmarkDrawable extends Drawable {
    /**
     * Style and colour of this paint are reset on every draw call from the checked flag, so only
     * its stroke width, set in onBoundsChange, persists between draws.
     */
    public final Paint boxPaint;
    /**
     * Box in its own coordinates, always anchored at 0,0; draw centres it by translating the
     * canvas, not by moving this rect.
     */
    public final RectF boxRect;
    public boolean checked;
    public final int checkedColor;
    public final int uncheckedColor;
    public final Paint checkPaint;
    public final Path checkPath;

    static {
        new FractionPoint(0.3888889f, 0.6944444f);
        new FractionPoint(0.8472222f, 0.2638889f);
    }

    public CheckmarkDrawable(int checkedColor, int uncheckedColor, int checkColor) {
        // Flag 1 is Paint.ANTI_ALIAS_FLAG, which smooths the rounded corners and the diagonal
        // check lines.
        this.boxPaint = new Paint(1);
        this.boxRect = new RectF();
        this.checked = false;
        this.checkPaint = new Paint(1);
        this.checkPath = new Path();
        this.checkedColor = checkedColor;
        this.uncheckedColor = uncheckedColor;
        Paint paint = this.checkPaint;
        paint.setColor(checkColor);
        // The check is drawn as an open stroke, so only its stroke width, set per bounds change,
        // controls how thick it looks.
        this.checkPaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public final void draw(Canvas canvas) {
        Paint.Style style;
        int color;
        if (checked) {
            style = Paint.Style.FILL_AND_STROKE;
            color = this.checkedColor;
        } else {
            style = Paint.Style.STROKE;
            color = this.uncheckedColor;
        }
        Paint paint = this.boxPaint;
        paint.setStyle(style);
        paint.setColor(color);
        Rect rect = getBounds();
        float width = rect.width();
        RectF box = this.boxRect;
        // Centring example: bounds 100x60 give a 52.5 box (see onBoundsChange), so left = (100 -
        // 52.5) / 2 = 23.75 and top = (60 - 52.5) / 2 = 3.75 past the bounds origin.
        float left = rect.left + (width - box.width()) / 2.0f;
        float top = rect.top + (rect.height() - box.height()) / 2.0f;
        // Corner radius scales with the box; a 52.5 box gets 52.5 / 8 = 6.5625.
        float radius = box.width() / 8.0f;
        // The translation is undone in finally via the saved count, so the caller's canvas matrix
        // is restored even if a draw call throws.
        int saveCount = canvas.save();
        try {
            canvas.translate(left, top);
            canvas.drawRoundRect(box, radius, radius, paint);
            // The check path is only drawn when checked; unchecked, just the outlined box appears.
            if (checked) {
                canvas.drawPath(this.checkPath, this.checkPaint);
            }
        } finally {
            canvas.restoreToCount(saveCount);
        }
    }

    @Override
    public final int getOpacity() {
        // The rounded corners leave transparent pixels, so the drawable is translucent.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public final boolean isStateful() {
        return true;
    }

    @Override
    public final void onBoundsChange(Rect rect) {
        super.onBoundsChange(rect);
        // The shorter side is used, so the box stays square in non-square bounds.
        float size = Math.min(rect.width(), rect.height());
        float strokeWidth = size / 8.0f;
        // The box shrinks by one full stroke width because half of the stroke spills past each
        // edge. For a 60 side, stroke = 7.5 and box = 52.5, so box plus half a stroke on both
        // sides spans 60 again.
        float boxSize = size - strokeWidth;
        boxRect.set(0.0f, 0.0f, boxSize, boxSize);
        boxPaint.setStrokeWidth(strokeWidth);
        checkPaint.setStrokeWidth(strokeWidth);
        Path path = this.checkPath;
        // Reset first so repeated bounds changes replace the old path instead of adding segments
        // to it.
        path.reset();
        // Check points are fractions of the box size, so the mark scales with the box: a short leg
        // down to the elbow, then a long leg up to the right.
        path.moveTo(0.15277778f * boxSize, 0.45833334f * boxSize);
        path.lineTo(0.3888889f * boxSize, 0.6944444f * boxSize);
        path.lineTo(0.8472222f * boxSize, boxSize * 0.2638889f);
    }

    @Override
    public final boolean onStateChange(int[] states) {
        boolean changed = false;
        int length;
        // A null state array is treated as empty, which leaves the drawable unchecked.
        if (states != null) {
            length = states.length;
        } else {
            length = 0;
        }
        boolean nowChecked = false;
        for (int i = 0; i < length; i++) {
            if (android.R.attr.state_checked == states[i]) {
                nowChecked = true;
                break;
            }
        }
        // The framework gets true only when the checked flag actually flips, so repeated identical
        // state sets cause no redraw.
        if (nowChecked != checked) {
            changed = true;
        }
        if (changed) {
            this.invalidateSelf();
            this.checked = nowChecked;
        }
        return changed;
    }

    @Override
    public final void setAlpha(int alpha) {
        // Alpha and colour filter are applied only to the box paint; the check paint keeps its own
        // colour.
        this.boxPaint.setAlpha(alpha);
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        this.boxPaint.setColorFilter(colorFilter);
    }
}
