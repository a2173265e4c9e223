/*
 * Comparable, serializable wrapper around a LocalDateTime whose ordering, equality, hash and text
 * all come from the wrapped value. It can be built from a LocalDateTime or from date and time
 * wrappers. Serialization goes through the named parser class.
 */
package unnamed;

import java.io.Serializable;
import java.time.LocalDateTime;

@SerializedWith(with = LocalDateTimeParser.class)
public final class SerializableDateTime implements Comparable, Serializable {
    public static final SerializableDateTimeCompanion Companion = new SerializableDateTimeCompanion();
    public final LocalDateTime dateTime;

    public SerializableDateTime(LocalDateTime localDateTime) {
        // getClass on a null argument throws NullPointerException, so dateTime is never null.
        localDateTime.getClass();
        this.dateTime = localDateTime;
    }

    @Override
    public final int compareTo(Object obj) {
        // The cast throws ClassCastException for other types, and the getClass call rejects null
        // before comparing.
        SerializableDateTime serializableDateTime2 = (SerializableDateTime) obj;
        serializableDateTime2.getClass();
        return this.dateTime.compareTo(serializableDateTime2.dateTime);
    }

    @Override
    public final boolean equals(Object obj) {
        // Identity returns true at once; otherwise two wrappers are equal when their date-times
        // are equal.
        if (this != obj) {
            if (!(obj instanceof SerializableDateTime)) {
                return false;
            }
            LocalDateTime localDateTime = this.dateTime;
            LocalDateTime other = ((SerializableDateTime) obj).dateTime;
            if (!ObjectUtils.areEqual(localDateTime, other)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.dateTime.hashCode();
    }

    @Override
    public final String toString() {
        String localDateTime = this.dateTime.toString();
        localDateTime.getClass();
        return localDateTime;
    }

    public SerializableDateTime(SerializableDate date, SerializableTime time) {
        // Combines the value fields of the date and time wrappers into one LocalDateTime.
        LocalDateTime of = LocalDateTime.of(date.value, time.value);
        of.getClass();
        this.dateTime = of;
    }

    static {
        // Class loading builds wrappers for LocalDateTime.MIN and MAX without storing them.
        LocalDateTime localDateTime = LocalDateTime.MIN;
        localDateTime.getClass();
        LocalDateTime localDateTime2 = LocalDateTime.MAX;
        localDateTime2.getClass();
        new SerializableDateTime(localDateTime);
        new SerializableDateTime(localDateTime2);
    }
}
