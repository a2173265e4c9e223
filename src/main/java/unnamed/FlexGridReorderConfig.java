/*
 * Immutable bundle of reorder settings. The caller supplies the drag state, the haptic callback,
 * the pinned tail count and the reorder callback. The constructor fixes activation, ghost alpha
 * and haptic throttle itself and derives the hold delay from a defaults bitmask. equals, hashCode
 * and toString each cover all eight fields in declaration order, so two configs match only when
 * every field matches.
 */
package unnamed;

public final class FlexGridReorderConfig {
    public final ReorderActivation activation;
    public final EditModeState dragState;
    public final float ghostAlpha;
    public final Function0 onDragHaptic;
    public final long hapticThrottleMs;
    public final long editDragHoldMillis;
    public final int pinnedTail;
    public final BinaryInvokable onReorder;

    public FlexGridReorderConfig(EditModeState dragState, Function0 onDragHaptic, int pinnedTail, BinaryInvokable onReorder, int defaultsMask) {
        // getClass() on the two callbacks throws a NullPointerException at once if either is null.
        // dragState is not checked and may be null.
        onDragHaptic.getClass();
        onReorder.getClass();
        // The 32 bit of defaultsMask picks a zero hold, otherwise the hold is 150 ms. For example,
        // mask 32 gives 0L and mask 0 gives 150L.
        long editDragHoldMillis = (defaultsMask & 32) != 0 ? 0L : 150L;
        // Activation, ghost alpha and throttle come from constants, not parameters, so every
        // instance carries the same three values.
        this.activation = ReorderActivation.DoubleTap;
        this.dragState = dragState;
        this.ghostAlpha = 0.35f;
        this.onDragHaptic = onDragHaptic;
        this.hapticThrottleMs = 45L;
        this.editDragHoldMillis = editDragHoldMillis;
        this.pinnedTail = pinnedTail;
        this.onReorder = onReorder;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FlexGridReorderConfig)) {
            return false;
        }
        FlexGridReorderConfig that = (FlexGridReorderConfig) other;
        if (this.activation != that.activation) {
            return false;
        }
        if (!Objects2.areEqual(this.dragState, that.dragState)) {
            return false;
        }
        // Float.compare counts NaN as equal to itself and tells 0.0f from -0.0f, unlike ==.
        if (Float.compare(this.ghostAlpha, that.ghostAlpha) != 0) {
            return false;
        }
        if (!Objects2.areEqual(this.onDragHaptic, that.onDragHaptic)) {
            return false;
        }
        if (this.hapticThrottleMs != that.hapticThrottleMs) {
            return false;
        }
        if (this.editDragHoldMillis != that.editDragHoldMillis) {
            return false;
        }
        if (this.pinnedTail != that.pinnedTail) {
            return false;
        }
        if (!Objects2.areEqual(this.onReorder, that.onReorder)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = this.activation.hashCode();
        // Only dragState can be null here, so it alone gets the 0 fallback. The callbacks were
        // checked in the constructor and activation is a constant.
        int dragStateHash = this.dragState == null ? 0 : this.dragState.hashCode();
        int ghostAlphaHash = CodeUtil.hashFloat((result * 31 + dragStateHash) * 31, 31, this.ghostAlpha);
        // Chains the remaining fields through the hash helpers, each step taking the previous
        // accumulation and 31. onReorder's hash is added outermost.
        return this.onReorder.hashCode() + HashUtils.hashInt(this.pinnedTail, HashUtils.hashLong(this.editDragHoldMillis, HashUtils.hashLong(this.hapticThrottleMs, CodeUtil.hashObject(this.onDragHaptic, ghostAlphaHash, 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("FlexGridReorderConfig(activation=");
        sb.append(this.activation);
        sb.append(", dragState=");
        sb.append(this.dragState);
        sb.append(", ghostAlpha=");
        sb.append(this.ghostAlpha);
        sb.append(", onDragHaptic=");
        sb.append(this.onDragHaptic);
        sb.append(", hapticThrottleMs=");
        sb.append(this.hapticThrottleMs);
        // The helper is passed the editDragHoldMillis label, its value and the following
        // pinnedTail label, so only the raw pinnedTail value is appended next.
        HashMixer.appendLong(sb, ", editDragHoldMillis=", this.editDragHoldMillis, ", pinnedTail=");
        sb.append(this.pinnedTail);
        sb.append(", onReorder=");
        sb.append(this.onReorder);
        sb.append(")");
        return sb.toString();
    }
}
