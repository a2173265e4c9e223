/*
 * A brush that builds an Android SweepGradient shader from a packed center, a list of colors and
 * an optional list of stops. It can also interpolate toward another sweep brush or a solid color.
 * createShader resolves an unspecified center or infinite coordinates against the drawing size
 * before building the shader. equals, hashCode and toString all cover the same three fields.
 */
package unnamed;

import android.graphics.Shader;
import android.graphics.SweepGradient;

import java.util.ArrayList;
import java.util.List;

public final class SweepGradientBrush extends ShaderBrush implements InterpolatingValue {
    /**
     * Packs two float bit patterns into one long: x in the high 32 bits and y in the low 32 bits.
     */
    public final long center;
    public final ArrayList colors;
    /**
     * May be null; equals and hashCode both allow for that.
     */
    public final List stops;

    public SweepGradientBrush(long center, ArrayList colors, List stops) {
        this.center = center;
        this.colors = colors;
        this.stops = stops;
    }

    @Override
    public final Shader createShader(long size) {
        long packedCenter = this.center;
        long center;
        // an unspecified (NaN) center falls back to the middle of the area
        if ((0x7fffffff7fffffffL & packedCenter) == 9205357640488583168L) {
            center = SizeOps.center(size);
        } else {
            // a coordinate of positive infinity takes the matching size component
            int xBits = (int) (packedCenter >> 32);
            // Example: with an x of positive infinity and a size width of 200, x becomes 200. A
            // finite x keeps its own bits.
            float x = Float.intBitsToFloat(Float.intBitsToFloat(xBits) == Float.POSITIVE_INFINITY
                    ? (int) (size >> 32) : xBits);
            int yBits = (int) (packedCenter & 4294967295L);
            float y = Float.intBitsToFloat(yBits) == Float.POSITIVE_INFINITY
                    ? Float.intBitsToFloat((int) (size & 4294967295L)) : Float.intBitsToFloat(yBits);
            long xPacked = Float.floatToRawIntBits(x);
            // y is masked to 32 bits so that its sign bit cannot spill into the x half of the
            // packed value.
            center = Float.floatToRawIntBits(y) & 4294967295L | xPacked << 32;
        }
        ArrayList colors = this.colors;
        List stops = this.stops;
        // The colors and stops are validated before being converted to the arrays SweepGradient
        // takes.
        ShaderHelpers.validateColorStops(colors, stops);
        return new SweepGradient(
                Float.intBitsToFloat((int) (center >> 32)),
                Float.intBitsToFloat((int) (center & 4294967295L)),
                ShaderHelpers.toColorArray(colors), ShaderHelpers.toStopArray(stops, colors)
        );
    }

    @Override
    public final Object interpolate(Object other, float alpha) {
        // A null target is treated as a transparent solid color, so interpolating toward null
        // fades the colors out.
        if (other == null) {
            other = new SolidColor(ColorOps.transparent);
        }

        List stops = this.stops;
        long center = this.center;
        ArrayList colors = this.colors;
        if (other instanceof SolidColor) {
            // a solid color becomes a sweep gradient with that color at every stop
            ArrayList newColors = new ArrayList(colors.size());
            int size = colors.size();
            for (int i = 0; i < size; i++) {
                long color = ((SolidColor) other).color;
                newColors.add(new ColorOps(color));
            }
            other = new SweepGradientBrush(center, newColors, stops);
        }
        if (other instanceof SweepGradientBrush) {
            SweepGradientBrush target = (SweepGradientBrush) other;
            // Center, colors and stops are each interpolated by the same alpha.
            return new SweepGradientBrush(GeometryMath.lerpOffset(alpha, center, target.center),
                    LazyFactory.lerpColors(colors, target.colors, alpha),
                    LazyFactory.lerpStops(stops, target.stops, alpha));
        }
        // Any target that is neither a solid color nor a sweep brush yields null.
        return null;
    }

    @Override
    public final boolean equals(Object o) {
        // Centers are compared with PackedVector.isEqual, colors with list equality, and stops in
        // a null-tolerant way.
        if (this != o && (!(o instanceof SweepGradientBrush) || !PackedVector.isEqual(this.center, ((SweepGradientBrush) o).center) || !this.colors.equals(((SweepGradientBrush) o).colors) || !Objects2.areEqual(this.stops, ((SweepGradientBrush) o).stops))) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combined as (center hash × 31 + colors hash) × 31 + stops hash, with null stops counting
        // as 0.
        return (this.stops != null ? this.stops.hashCode() : 0)
                + (this.colors.hashCode() + Long.hashCode(this.center) * 31) * 31;
    }

    @Override
    public final String toString() {
        String center;
        StringBuilder sb = new StringBuilder("SweepGradient(");

        // This is the same unspecified-center test used in createShader. Such a center is left out
        // of the text entirely.
        if ((0x7fffffff7fffffffL & this.center) == 9205357640488583168L) {
            center = "";
        } else {
            center = "center=" + PackedVector.format(this.center) + ", ";
        }

        sb.append(center);
        sb.append("colors=");
        sb.append(this.colors);
        sb.append(", stops=");
        return StringFormatUtils.appendClosing(sb, this.stops, ')');
    }
}
