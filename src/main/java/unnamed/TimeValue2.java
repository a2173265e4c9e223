/*
 * Time value keyed on milliseconds, with microseconds and whole seconds derived unless supplied;
 * 1500 ms gives 1500000 µs and 1 s. Equality, hashing and text use millis only.
 */
package unnamed;

@TargetType
public final class TimeValue2 {

    public static final TimeValueCompanion Companion = new TimeValueCompanion();
    public final long micros;
    public final long millis;
    public final long seconds;

    public TimeValue2(long j) {
        this.millis = j;
        this.micros = j * 1000;
        this.seconds = j / 1000;
    }

    public TimeValue2(long j, long j2, long j3, int i) {
        // Bit 0 of i marks millis as present, and construction does not complete without it; bits
        // 1 and 2 choose the supplied micros and seconds over derived ones.
        if (1 != (i & 1)) {
            CertificateUtils.throwMissingFields(i, 1, TimeValueSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.millis = j;
        if ((i & 2) == 0) {
            this.micros = j * 1000;
        } else {
            this.micros = j2;
        }
        if ((i & 4) == 0) {
            this.seconds = j / 1000;
        } else {
            this.seconds = j3;
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TimeValue2)) {
            return false;
        }
        // Values built with different explicit micros or seconds still compare equal when their
        // millis match.
        return this.millis == ((TimeValue2) obj).millis;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(this.millis);
    }

    @Override
    public String toString() {
        return StringBuilders.appendAndBuild(new StringBuilder("Time(ms="), this.millis, ')');
    }
}
