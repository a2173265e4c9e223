/*
 * An immutable dp amount paired with a list of resource ids. plus combines two values, and
 * equality compares dp through DpValue and the lists through Objects2.
 */
package unnamed;

import java.util.List;

public final class PaddingDimension {
    public final float dp;
    public final List resourceIds;

    public PaddingDimension(int i) {
        // Bit 0 of i picks the dp: set gives 0 and clear gives 14. For example, i = 1 gives 0 dp
        // and i = 2 gives 14. The list always starts empty.
        this((i & 1) != 0 ? 0.0F : 14.0F, EmptyCollections.LIST);
    }

    public PaddingDimension(float dp, List resourceIds) {
        this.dp = dp;
        this.resourceIds = resourceIds;
    }

    public final PaddingDimension plus(PaddingDimension other) {
        // Sums the dp values, so 14 + 0 gives 14, and joins the lists with other's ids passed
        // first.
        return new PaddingDimension(this.dp + other.dp, CollectionUtils.join(other.resourceIds, this.resourceIds));
    }

    @Override
    public final String toString() {
        return StringBuilders.closeWith(new StringBuilder("PaddingDimension(dp=").append((Object) DpValue.format(this.dp)).append(", resourceIds="), this.resourceIds,
                ')');
    }

    @Override
    public final int hashCode() {
        return this.resourceIds.hashCode() + (Float.hashCode(this.dp) * 31);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PaddingDimension)) return false;
        PaddingDimension that = (PaddingDimension) other;
        return DpValue.areEqual(this.dp, that.dp) && Objects2.areEqual(this.resourceIds, that.resourceIds);
    }
}
