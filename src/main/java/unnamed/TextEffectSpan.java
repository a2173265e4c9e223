/*
 * Span that applies one text effect chosen by mode: 0 slants the glyphs, 1 fakes bold, 2 shrinks
 * to 75% and raises the baseline, and any other value shrinks and lowers it. The draw and measure
 * paths apply the same change, so the laid-out size matches what is drawn.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public final class TextEffectSpan extends MetricAffectingSpan {
   public final int mode;

   public TextEffectSpan(int mode) {
      super();
      this.mode = mode;
   }

   @Override
   public final void updateDrawState(TextPaint paint) {
      switch (this.mode) {
         case 0:
            paint.setTextSkewX(-0.25F);
            break;
         case 1:
            paint.setFakeBoldText(true);
            break;
         case 2:
            // ascent is read after the resize, so the shift is based on the smaller size.
            paint.setTextSize(paint.getTextSize() * 0.75F);
            // ascent is negative, so adding half raises the baseline; e.g. ascent -20 shifts
            // by -10 after shrinking to 75%.
            paint.baselineShift += (int)(paint.ascent() / 2.0F);
            break;
         default:
            paint.setTextSize(paint.getTextSize() * 0.75F);
            // Subtracting a negative half-ascent lowers the baseline. An ascent of -15 gives -7.5,
            // truncated to -7, so the shift grows by 7.
            paint.baselineShift -= (int)(paint.ascent() / 2.0F);
      }

   }

   @Override
   public final void updateMeasureState(TextPaint paint) {
      switch (this.mode) {
         case 0:
            paint.setTextSkewX(-0.25F);
            break;
         case 1:
            paint.setFakeBoldText(true);
            break;
         case 2:
            paint.setTextSize(paint.getTextSize() * 0.75F);
            paint.baselineShift += (int)(paint.ascent() / 2.0F);
            break;
         default:
            paint.setTextSize(paint.getTextSize() * 0.75F);
            paint.baselineShift -= (int)(paint.ascent() / 2.0F);
      }

   }
}
