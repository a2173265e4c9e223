/*
 * Stroke settings value holding width, miter limit and numeric cap and join codes, with equality,
 * hashing and a text form that names the codes.
 */
package unnamed;

public final class StrokeStyle extends StyleBase {
    public final float width;
    public final float miter;
    public final int cap;
    public final int join;

    // Each set bit of defaultsMask replaces the matching argument with its default.
    public StrokeStyle(float width, float miter, int cap, int join, StrokeEffect pathEffect, int defaultsMask) {
        // Bit 1 sets width to 0, bit 2 miter to 4, bit 4 cap to 0, bit 8 join to 0; for example,
        // mask 6 keeps width and join but sets miter 4 and cap 0.
        float widthValue = (defaultsMask & 1) != 0 ? 0.0f : width;
        float miterValue = (defaultsMask & 2) != 0 ? 4.0f : miter;
        int capValue = (defaultsMask & 4) != 0 ? 0 : cap;
        int joinValue = (defaultsMask & 8) != 0 ? 0 : join;
        this.width = widthValue;
        this.miter = miterValue;
        this.cap = capValue;
        this.join = joinValue;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StrokeStyle)) {
            return false;
        }
        StrokeStyle other = (StrokeStyle) obj;
        // Floats are compared with ==, so two NaN widths never match.
        if (this.width == other.width && this.miter == other.miter && this.cap == other.cap && this.join == other.join) {
            if (!Intrinsics.areEqual(null, null)) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash starts from the width hash times 31, then folds in miter, cap and join with
        // multiplier 31 in that order.
        int miterHash = CodeUtil.hashFloat(Float.hashCode(this.width) * 31, 31, this.miter);
        int capHash = StringFormatter.hash(this.cap, miterHash, 31);
        return StringFormatter.hash(this.join, capHash, 31) + 0;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Stroke(width=").append(this.width).append(", miter=").append(this.miter)
                .append(", cap=");
        String joinName = "Unknown";
        int cap = this.cap;
        // Codes outside 0 to 2 print as Unknown, for both cap and join.
        StringBuilder sb2 = sb.append((Object) (cap == 0 ? "Butt"
                : cap == 1 ? "Round" : cap == 2 ? "Square" : "Unknown")).append(", join=");
        int join = this.join;
        if (join == 0) {
            joinName = "Miter";
        } else if (join == 1) {
            joinName = "Round";
        } else if (join == 2) {
            joinName = "Bevel";
        }
        return sb2.append((Object) joinName).append(", pathEffect=").append((Object) null).append(')').toString();
    }
}
