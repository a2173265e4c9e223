/*
 * Immutable value pairing a calendar day's year, month and day-of-month with a UTC instant in
 * milliseconds. Ordering looks only at the instant, while equality and hashing use all four
 * fields, so two dates can compare as 0 yet be unequal when their calendar fields disagree.
 */
package unnamed;

/**
 * Represents a calendar day.
 *
 */
public final class CalendarDate implements Comparable {
    public final int year;
    public final int month;
    public final int dayOfMonth;

    /** UTC time, in milliseconds.*/
    public final long utcTimeMillis;

    public CalendarDate(long utcTimeMillis, int year, int month, int dayOfMonth) {
        this.year = year;
        this.month = month;
        this.dayOfMonth = dayOfMonth;
        this.utcTimeMillis = utcTimeMillis;
    }

    @Override
    public int compareTo(Object other) {
        // A non-CalendarDate argument throws ClassCastException here, and null throws
        // NullPointerException at the field read below.
        CalendarDate date = (CalendarDate) other;
        long another    = date.utcTimeMillis;
        return ObjectUtils.compare(this.utcTimeMillis , another);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // The class is final, so no subclass instance can pass this check and instanceof acts as
        // an exact type test.
        if (!(other instanceof CalendarDate)) return false;
        CalendarDate that = (CalendarDate) other;
        if (this.year != that.year) return false;
        if (this.month != that.month) return false;
        if (this.dayOfMonth != that.dayOfMonth) return false;
        if (this.utcTimeMillis != that.utcTimeMillis) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Year, month and day are folded in a chain with multiplier 31, and the instant's hash is
        // added once at the end.
        int result = Integer.hashCode(this.year) * 31;
        result = CodeUtils.hashStep(this.month, result, 31);
        result = CodeUtils.hashStep(this.dayOfMonth, result, 31);
        return Long.hashCode(this.utcTimeMillis) + result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("CalendarDate(year=").append(this.year)
                .append(", month=").append(this.month)
                .append(", dayOfMonth=").append(this.dayOfMonth)
                .append(", utcTimeMillis=");
        return TextBuilders.appendLongAndChar(builder, this.utcTimeMillis, ')');
    }
}
