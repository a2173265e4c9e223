/*
 * A scope value that holds a density and a packed constraints long. maxWidth and maxHeight convert
 * a bounded maximum to dp through the density and report Float.POSITIVE_INFINITY for an unbounded
 * axis. equals, hashCode and toString all use just these two fields.
 */
package unnamed;

public final class BoxWithConstraintsScopeImpl implements ConstrainedBoxScope {
    public final DensityScope density;
    public final long constraints;

    public BoxWithConstraintsScopeImpl(LayoutDensity density, long constraints) {
        this.density = density;
        this.constraints = constraints;
    }

    @Override
    public final Modifier matchParentSize(Modifier modifier, BoxAlignment alignment) {
        // BoxChildData(alignment, false) is appended after the caller's modifier through then, so
        // the elements already in the chain keep their order.
        return modifier.then(new BoxChildData(alignment, false));
    }

    public final float maxWidth() {
        long j = this.constraints;
        if (ConstraintsUtil.hasBoundedWidth(j)) {
            int i = ConstraintsUtil.maxWidth(j);
            return this.density.toDpFromInt(i);
        }
        // An unbounded axis has no finite maximum to convert, so infinity is returned instead;
        // maxHeight below follows the same rule for the vertical axis.
        return Float.POSITIVE_INFINITY;
    }

    public final float maxHeight() {
        long j = this.constraints;
        if (ConstraintsUtil.hasBoundedHeight(j)) {
            int i = ConstraintsUtil.maxHeight(j);
            return this.density.toDpFromInt(i);
        }
        return Float.POSITIVE_INFINITY;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof BoxWithConstraintsScopeImpl) {
                BoxWithConstraintsScopeImpl boxWithConstraintsScopeImpl = (BoxWithConstraintsScopeImpl) obj;
                if (Objects2.areEqual(this.density, boxWithConstraintsScopeImpl.density) && ConstraintsUtil.areEqual(this.constraints, boxWithConstraintsScopeImpl.constraints)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.density.hashCode();
        // Multiplies the density hash by 31 and adds Long.hashCode of the constraints, matching
        // equals, which compares the same two fields.
        return Long.hashCode(this.constraints) + (hashCode * 31);
    }

    @Override
    public final String toString() {
        return "BoxWithConstraintsScopeImpl(density=" + this.density + ", constraints=" + ConstraintsUtil.describe(this.constraints) + ")";
    }
}
