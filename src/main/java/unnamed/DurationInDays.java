/*
 * Wraps a strictly positive day count as a duration, with equality and hashing over that count.
 * toString prints whole weeks when the count divides by seven and days otherwise, through a shared
 * formatter.
 */
package unnamed;

@TargetType(with = DurationInDaysSerializer.class)
public final class DurationInDays extends DurationBase {
    public static final DurationInDaysCompanion Companion = new DurationInDaysCompanion();
    public final int days;

    public DurationInDays(int days) {
        this.days = days;
        // Zero or negative counts go to the failure helper with a message that names the value,
        // and construction ends in a throw.
        if (days <= 0) {
            ErrorThrower.fail(SharedHelpers.concatIntWith(days, "Unit duration must be positive, but was ", " days."));
            throw null;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof DurationInDays) {
                int days = ((DurationInDays) other).days;
                if (this.days == days) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.days ^ 0x10000;
    }

    @Override
    public final String toString() {
        int days = this.days;
        // For example, 14 days formats as 2 with an empty unit, while 10 days formats as 10 with
        // DAY.
        if (days % 7 == 0) {
            return DurationFormatter.format(days / 7, "");
        }
        return DurationFormatter.format(days, "DAY");
    }
}
