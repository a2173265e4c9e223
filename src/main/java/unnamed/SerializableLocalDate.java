/*
 * Wraps a java.time LocalDate so it can be ordered, compared and serialized through
 * LocalDateSerializer. Equality, hashing, ordering and text form all delegate to the wrapped date.
 */
package unnamed;

import java.io.Serializable;
import java.time.DateTimeException;
import java.time.LocalDate;
import java.util.Objects;

@SerializableWith(with = LocalDateSerializer.class)
public final class SerializableLocalDate implements Comparable, Serializable {
    public static final LocalDateCompanion Companion = new LocalDateCompanion();
    public final LocalDate date;

    /**
     * Arguments are year, month and day. An out-of-range value such as month 13 surfaces as an
     * IllegalArgumentException wrapping the DateTimeException.
     */
    public SerializableLocalDate(int i, int i2, int i3) {
        try {
            LocalDate dateTime = LocalDate.of(i, i2, i3);
            this.date = dateTime;
        } catch (DateTimeException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public SerializableLocalDate(LocalDate localDate) {
        this.date = localDate;
    }

    @Override
    public final int compareTo(Object obj) {
        // Comparing against any other type fails with a ClassCastException.
        SerializableLocalDate serializableLocalDate = (SerializableLocalDate) obj;
        return this.date.compareTo(serializableLocalDate.date);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // Instances of other types are never equal; two wrappers are equal when
            // Equality.areEqual accepts their dates.
            return (obj instanceof SerializableLocalDate) && Equality.areEqual(this.date, ((SerializableLocalDate) obj).date);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.date.hashCode();
    }

    @Override
    public final String toString() {
        // LocalDate prints in ISO form, year-month-day.
        String localDate = this.date.toString();
        return localDate;
    }

    static {
        new SerializableLocalDate(Objects.requireNonNull(LocalDate.MIN));
        new SerializableLocalDate(Objects.requireNonNull(LocalDate.MAX));
    }
}
