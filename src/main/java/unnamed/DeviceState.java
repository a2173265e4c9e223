/*
 * Immutable snapshot of device readings: a nullable battery level, battery velocity, proximity,
 * orientation, and RAM and disk use. equals, hashCode and toString each cover all six fields, and
 * hashCode mixes them with the 1000003 multiplier so that equal snapshots hash alike.
 */
package unnamed;

public final class DeviceState extends DeviceStateBase {
    public final Double batteryLevel;
    public final int batteryVelocity;
    public final boolean proximityOn;
    public final int orientation;
    public final long ramUsed;
    public final long diskUsed;

    public DeviceState(Double batteryLevel, int batteryVelocity, boolean proximityOn, int orientation, long ramUsed, long diskUsed) {
        this.batteryLevel = batteryLevel;
        this.batteryVelocity = batteryVelocity;
        this.proximityOn = proximityOn;
        this.orientation = orientation;
        this.ramUsed = ramUsed;
        this.diskUsed = diskUsed;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (other instanceof DeviceStateBase) {
            DeviceStateBase base = (DeviceStateBase)other;
            Double level = this.batteryLevel;
            // A null level matches only a null level. Otherwise Double.equals decides, so NaN
            // equals NaN and 0.0 differs from -0.0, unlike ==.
            if (level == null ? ((DeviceState)base).batteryLevel == null : level.equals(((DeviceState)base).batteryLevel)) {
                DeviceState state = (DeviceState)base;
                if (this.batteryVelocity == state.batteryVelocity && this.proximityOn == state.proximityOn && this.orientation == state.orientation && this.ramUsed == state.ramUsed && this.diskUsed == state.diskUsed) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        Double level = this.batteryLevel;
        // Each step XORs one field into the running value and then multiplies by 1000003. A null
        // level counts as 0, and the boolean uses Boolean.hashCode's values, 1231 for true and
        // 1237 for false.
        int hash = (((((level == null ? 0 : level.hashCode()) ^ 1000003) * 1000003 ^ this.batteryVelocity) * 1000003 ^ (this.proximityOn ? 1231 : 1237)) * 1000003 ^ this.orientation) * 1000003;
        long ramUsed = this.ramUsed;
        long diskUsed = this.diskUsed;
        // Each long is folded to an int by XORing its high and low 32 bits, as Long.hashCode does.
        // ramUsed is mixed in before the last multiply and diskUsed after it.
        return (int)(diskUsed ^ (diskUsed >>> 32)) ^ (hash ^ (int)(ramUsed ^ (ramUsed >>> 32))) * 1000003;
    }

    @Override
    public final String toString() {
        // The printed form starts with "Device{" and lists the fields in declaration order.
        StringBuilder stringbuilder = new StringBuilder("Device{batteryLevel=");
        stringbuilder.append(this.batteryLevel);
        stringbuilder.append(", batteryVelocity=");
        stringbuilder.append(this.batteryVelocity);
        stringbuilder.append(", proximityOn=");
        stringbuilder.append(this.proximityOn);
        stringbuilder.append(", orientation=");
        stringbuilder.append(this.orientation);
        stringbuilder.append(", ramUsed=");
        stringbuilder.append(this.ramUsed);
        stringbuilder.append(", diskUsed=");
        String result = HashUtils.appendAndFinish(this.diskUsed, "}", stringbuilder);
        return result;
    }
}
