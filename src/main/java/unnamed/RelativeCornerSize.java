/*
 * Corner size that scales with the shorter side of a rectangle.
 */
package unnamed;

import android.graphics.RectF;

import java.util.Arrays;

public final class RelativeCornerSize implements CornerSizeProvider {
    public final float percent;

    public RelativeCornerSize(float f) {
        this.percent = f;
    }

    @Override // unnamed.CornerSizeProvider
    public final float getCornerSize(RectF rectF) {
        // percent is a plain factor: 0.25 on a 200x100 rect gives min(200, 100) * 0.25 = 25.
        return Math.min(rectF.width(), rectF.height()) * this.percent;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RelativeCornerSize)) {
            return false;
        }
        // Equality and the hash both depend only on percent, so equal instances hash alike.
        return this.percent == ((RelativeCornerSize) obj).percent;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Float.valueOf(this.percent)});
    }
}
