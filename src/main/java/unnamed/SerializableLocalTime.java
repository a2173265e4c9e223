/*
 * Wraps a java.time LocalTime so it can be ordered, compared and serialized through
 * LocalTimeSerializer. Equality, hashing, ordering and text form all delegate to the wrapped time.
 */
package unnamed;

import java.io.Serializable;
import java.time.DateTimeException;
import java.time.LocalTime;
import java.util.Objects;

@SerializableWith(with = LocalTimeSerializer.class)
public final class SerializableLocalTime implements Comparable, Serializable {
    public static final LocalTimeCompanion Companion = new LocalTimeCompanion();
    public final LocalTime time;

    /**
     * Arguments are hour, minute, second and nanosecond. An hour of 24 or a nanosecond count of
     * one billion surfaces as an IllegalArgumentException wrapping the DateTimeException.
     */
    public SerializableLocalTime(int i, int i2, int i3, int i4) {
        try {
            LocalTime localTime = LocalTime.of(i, i2, i3, i4);
            this.time = localTime;
        } catch (DateTimeException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public SerializableLocalTime(LocalTime localTime) {
        this.time = localTime;
    }

    @Override
    public final int compareTo(Object obj) {
        // Comparing against any other type fails with a ClassCastException.
        SerializableLocalTime serializableLocalTime = (SerializableLocalTime) obj;
        return this.time.compareTo(serializableLocalTime.time);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // Instances of other types are never equal; two wrappers are equal when
            // Equality.areEqual accepts their times.
            return (obj instanceof SerializableLocalTime) && Equality.areEqual(this.time, ((SerializableLocalTime) obj).time);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.time.hashCode();
    }

    @Override
    public final String toString() {
        // LocalTime prints in ISO form, such as 10:15 or 10:15:30, leaving out seconds when both
        // seconds and nanoseconds are zero.
        String localTime = this.time.toString();
        return localTime;
    }

    static {
        new SerializableLocalTime(Objects.requireNonNull(LocalTime.MIN));
        new SerializableLocalTime(Objects.requireNonNull(LocalTime.MAX));
    }
}
