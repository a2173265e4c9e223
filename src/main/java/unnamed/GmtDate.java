/*
 * Holds a date and time broken into seconds, minutes, hours, weekday, day of month, day of year,
 * month and year, together with a timestamp. It is marked serializable, with child serializers
 * created lazily for the two enum-typed fields. One constructor builds an instance from decoded
 * values and checks a presence bitmask, while the other null-checks the enums. Ordering uses the
 * timestamp alone, whereas equality and hashing use all nine fields.
 */
package unnamed;

@SerializableClass
public final class GmtDate implements Comparable {
    public static final GmtDateCompanion Companion = new GmtDateCompanion();
    /**
     * Slots follow field order, and only slot 3 (dayOfWeek) and slot 6 (month) have serializers,
     * built lazily in publication mode, which tolerates concurrent initialisation.
     */
    public static final LazyValue[] childSerializers;
    public final int seconds;
    public final int minutes;
    public final int hours;
    public final WeekDay dayOfWeek;
    public final int dayOfMonth;
    public final int dayOfYear;
    public final Month month;
    public final int year;
    public final long timestamp;

    static {
        LazyValue[] arr = new LazyValue[9];
        arr[0] = null;
        arr[1] = null;
        arr[2] = null;
        arr[3] = LazyFactory.lazy(LazyMode.PUBLICATION, new DeferredFactory(17));
        arr[4] = null;
        arr[5] = null;
        arr[6] = LazyFactory.lazy(LazyMode.PUBLICATION, new DeferredFactory(18));
        arr[7] = null;
        arr[8] = null;
        childSerializers = arr;
        GmtDates.fromTimestamp(0L);
    }

    // Deserialization constructor: all nine fields must be marked present in seenFields.
    public GmtDate(int seenFields, int seconds, int minutes, int hours, WeekDay dayOfWeek, int dayOfMonth, int dayOfYear, Month month, int year, long timestamp) {
        // 511 has its low nine bits set, one per field in declaration order. For example, a
        // seenFields of 255 lacks bit 8, the timestamp, so the missing-field exception is raised
        // with the expected mask and the serializer descriptor.
        if (511 == (seenFields & 511)) {
            this.seconds = seconds;
            this.minutes = minutes;
            this.hours = hours;
            this.dayOfWeek = dayOfWeek;
            this.dayOfMonth = dayOfMonth;
            this.dayOfYear = dayOfYear;
            this.month = month;
            this.year = year;
            this.timestamp = timestamp;
            return;
        }
        CertificateUtils.throwMissingFieldException(seenFields, 511, GmtDateSerializer.INSTANCE.getDescriptor());
        throw null;
    }

    public GmtDate(int seconds, int minutes, int hours, WeekDay dayOfWeek, int dayOfMonth, int dayOfYear, Month month, int year, long timestamp) {
        // Null weekday or month is refused with NullPointerException before any field is set.
        dayOfWeek.getClass();
        month.getClass();
        this.seconds = seconds;
        this.minutes = minutes;
        this.hours = hours;
        this.dayOfWeek = dayOfWeek;
        this.dayOfMonth = dayOfMonth;
        this.dayOfYear = dayOfYear;
        this.month = month;
        this.year = year;
        this.timestamp = timestamp;
    }

    public final int compareTo(Object o) {
        GmtDate b = (GmtDate) o;
        b.getClass();
        // Two dates with the same timestamp compare as 0 even when equals would find another field
        // differing.
        return Objects2.compareValues(this.timestamp, b.timestamp);
    }

    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof GmtDate)) {
            return false;
        }
        GmtDate that = (GmtDate) o;
        return this.seconds == that.seconds && this.minutes == that.minutes && this.hours == that.hours && this.dayOfWeek == that.dayOfWeek && this.dayOfMonth == that.dayOfMonth && this.dayOfYear == that.dayOfYear && this.month == that.month && this.year == that.year && this.timestamp == that.timestamp;
    }

    public final int hashCode() {
        // Each field is folded in declaration order with multiplier 31, covering the same nine
        // fields as equals so equal dates hash alike.
        int hashCode = Integer.hashCode(this.seconds) * 31;
        int hashCode2 = HashUtils.hashCombine(this.minutes, hashCode, 31);
        return Long.hashCode(this.timestamp) + HashUtils.hashCombine(this.year, (this.month.hashCode() + HashUtils.hashCombine(this.dayOfYear, HashUtils.hashCombine(this.dayOfMonth, (this.dayOfWeek.hashCode() + HashUtils.hashCombine(this.hours, hashCode2, 31)) * 31, 31), 31)) * 31, 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("GMTDate(seconds=");
        sb.append(this.seconds);
        sb.append(", minutes=");
        sb.append(this.minutes);
        sb.append(", hours=");
        sb.append(this.hours);
        sb.append(", dayOfWeek=");
        sb.append(this.dayOfWeek);
        sb.append(", dayOfMonth=");
        sb.append(this.dayOfMonth);
        sb.append(", dayOfYear=");
        sb.append(this.dayOfYear);
        sb.append(", month=");
        sb.append(this.month);
        sb.append(", year=");
        sb.append(this.year);
        sb.append(", timestamp=");
        // The final call receives the timestamp and ')' to finish the text.
        return HashMixer.appendWithSuffix(sb, this.timestamp, ')');
    }
}
