/*
 * Clamps a packed two-axis velocity, passing each axis through its own limit in velocityBounds.
 */
package unnamed;

public final class VelocityCoercer {
    public final VelocityLimits velocityBounds = new VelocityLimits();

    public final long coerceVelocity(long packedVelocity) {
        VelocityLimits velocityLimits = this.velocityBounds;
        // The negated > test also warns on zero or NaN; the warning does not stop the clamping
        // below.
        if (!(PackedValueKt.unpackX(packedVelocity) > 0.0f) || !(PackedValueKt.unpackY(packedVelocity) > 0.0f)) {
            Logging.warn("maximumVelocity should be a positive value. You specified=" + PackedValueKt.describe(packedVelocity));
        }
        return CursorUtil.packVelocity(((VelocityLimit) velocityLimits.xLimit).coerce(PackedValueKt.unpackX(packedVelocity)), ((VelocityLimit) velocityLimits.yLimit).coerce(PackedValueKt.unpackY(packedVelocity)));
    }
}
