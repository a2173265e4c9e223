/*
 * Forces each line's font metrics to span the requested height, rounded up, scaling the descent
 * and deriving the ascent from it.
 */
package unnamed;

import android.graphics.Paint;
import android.text.style.LineHeightSpan;

public final class FixedLineHeightSpan implements LineHeightSpan {
    public final float lineHeight;

    public FixedLineHeightSpan(float f) {
        this.lineHeight = f;
    }

    @Override // android.text.style.LineHeightSpan
    public void chooseHeight(CharSequence text, int i, int i2, int i3, int i4, Paint.FontMetricsInt fm) {
        int i5 = fm.descent;
        int i6 = fm.ascent;
        int i7 = i5 - i6;
        // Nonpositive metric heights are skipped, which also avoids dividing by zero.
        if (i7 <= 0) {
            return;
        }
        int iMax = (int) Math.ceil(this.lineHeight);
        float f = (iMax * 1.0f) / i7;
        // Example: height 20.3 gives 21; descent 5 and ascent -15 span 20, factor 1.05, new
        // descent ceil(5.25) = 6 and ascent 6 - 21 = -15.
        int iCeil = (int) Math.ceil((double) fm.descent * f);
        fm.descent = iCeil;
        fm.ascent = iCeil - iMax;
    }
}
