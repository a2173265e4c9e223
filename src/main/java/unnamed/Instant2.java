/*
 * Immutable instant stored as seconds since the epoch plus nanoseconds, limited to the range
 * between MIN and MAX. Ordering compares seconds first, then nanos. Adding a duration clamps to
 * MIN or MAX when the seconds sum overflows. toEpochMilli saturates at the long limits, and
 * toString turns the day count into a civil UTC date to print an ISO-8601 string.
 */
package unnamed;

import java.io.Serializable;

public final class Instant2 implements Comparable<Instant2>, Serializable {
    public static final Instant2 MIN = new Instant2(-31557014167219200L, 0);
    public static final Instant2 MAX = new Instant2(31556889864403199L, 999999999);
    public final long seconds;
    public final int nanos;

    /**
     * Only seconds is range-checked, and its upper bound is exclusive, so MAX's seconds is the
     * largest accepted value; nanos is stored as given.
     */
    public Instant2(long seconds, int nanos) {
        this.seconds = seconds;
        this.nanos = nanos;
        if (-31557014167219200L > seconds || seconds >= 31556889864403200L) {
            ErrorsKt.throwIllegalArgumentException("Instant exceeds minimum or maximum instant");
            throw null;
        }
    }

    @Override
    public final int compareTo(Instant2 other) {
        other.getClass();
        int result = Intrinsics.compare(this.seconds, other.seconds);
        if (result != 0) {
            return result;
        }
        return Intrinsics.compare(this.nanos, other.nanos);
    }

    /**
     * Splits the duration into whole seconds and a nanosecond part through TimeSource. When both
     * are zero, the same instance is returned.
     */
    public final Instant2 plusSeconds(long duration) {
        DurationCompanion companion = TimeSource.Companion;
        long wholeSeconds = TimeSource.toLong(duration, TimeUnit2.SECONDS);
        int nanosPart = TimeSource.nanosComponent(duration);
        if (wholeSeconds == 0L && nanosPart == 0) {
            return this;
        }
        long seconds = this.seconds;
        long sum = seconds + wholeSeconds;
        // overflow of the seconds sum clamps to the range limits
        if ((seconds ^ sum) < 0L && (wholeSeconds ^ seconds) >= 0L) {
            // The sign of the duration picks the clamp: a positive duration gives MAX, anything
            // else gives MIN.
            if (duration > 0L) {
                return MAX;
            }
            return MIN;
        }
        // The nanosecond sum is passed on as it is, so it may fall outside 0..999999999 at this
        // point.
        return InstantFactory.fromParts(this.nanos + nanosPart, sum);
    }

    /**
     * Returns epoch milliseconds, saturating at Long.MAX_VALUE or Long.MIN_VALUE. For negative
     * seconds it uses seconds + 1 and subtracts 1000 from the nanosecond millis, so both parts
     * share a sign. For example, seconds -2 with nanos 500000000 gives (-1)*1000 + (500 - 1000) =
     * -1500.
     */
    public final long toEpochMilli() {
        long seconds = this.seconds;
        int nanos = this.nanos;
        long millis = 1000L;
        if (seconds >= 0L) {
            // Seconds of 1 keeps millis at its initial 1000 and 0 sets it to 0, so both skip the
            // multiply. Other values are multiplied, and overflow is caught by dividing back.
            if (seconds != 1L) {
                if (seconds != 0L) {
                    millis = seconds * 1000L;
                    if (millis / 1000L != seconds) {
                        return Long.MAX_VALUE;
                    }
                } else {
                    millis = 0L;
                }
            }
            long nanoMillis = nanos / 1000000;
            long total = millis + nanoMillis;
            // Signed-add overflow test: the sum's sign differs from millis even though both
            // addends had the same sign.
            if ((millis ^ total) < 0L && (nanoMillis ^ millis) >= 0L) {
                return Long.MAX_VALUE;
            }
            return total;
        }
        long shifted = seconds + 1L;
        if (shifted != 1L) {
            if (shifted != 0L) {
                millis = shifted * 1000L;
                if (millis / 1000L != shifted) {
                    return Long.MIN_VALUE;
                }
            } else {
                millis = 0L;
            }
        }
        long nanoMillis = nanos / 1000000 - 1000;
        long total = millis + nanoMillis;
        if ((millis ^ total) < 0L && (nanoMillis ^ millis) >= 0L) {
            return Long.MIN_VALUE;
        }
        return total;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof Instant2 && this.seconds == ((Instant2) other).seconds && this.nanos == ((Instant2) other).nanos;
    }

    public int hashCode() {
        int hashCode = Long.hashCode(this.seconds);
        return this.nanos * 51 + hashCode;
    }

    /**
     * Builds yyyy-MM-ddTHH:mm:ss, then an optional fraction and Z, all in UTC.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        long seconds = this.seconds;
        long days = seconds / 86400L;
        // Floor division: a negative, non-multiple seconds value truncates toward zero, so days is
        // lowered by one. For seconds = -1, days becomes -1.
        if ((seconds ^ 0x15180L) < 0L && days * 86400L != seconds) {
            days += -1L;
        }
        long remainder = seconds % 86400L;
        // Floor modulus: adds 86400 when the remainder is negative, so secondOfDay lies in
        // 0..86399. For seconds = -1, the remainder -1 becomes 86399.
        int secondOfDay = (int) (remainder + (0x15180L & ((remainder ^ 0x15180L) & (-remainder | remainder)) >> 63));
        // Shifts the count so day 0 is 0000-03-01, which makes the leap day the last day of a
        // counted year. 719468 is the number of days from that date to 1970-01-01.
        long zeroDay = 719468L + days;
        long adjustYears;
        // Before that epoch, whole 400-year cycles of 146097 days are added to make zeroDay
        // non-negative. Their years return later through adjustYears.
        if (zeroDay < 0L) {
            long cycles = (days + 719469L) / 146097L - 1L;
            adjustYears = cycles * 400L;
            zeroDay += -cycles * 146097L;
        } else {
            adjustYears = 0L;
        }
        // The estimate can be one year too high; the dayOfYear < 0 check below recomputes with the
        // previous year.
        long yearEstimate = (400L * zeroDay + 591L) / 146097L;
        long daysBefore = yearEstimate / 4L + 365L * yearEstimate - yearEstimate / 100L;
        long dayOfYear = zeroDay - (yearEstimate / 400L + daysBefore);
        if (dayOfYear < 0L) {
            yearEstimate += -1L;
            long daysBeforePrevious = yearEstimate / 4L + 365L * yearEstimate - yearEstimate / 100L;
            dayOfYear = zeroDay - (yearEstimate / 400L + daysBeforePrevious);
        }
        long year = yearEstimate + adjustYears;
        int marchDay = (int) dayOfYear;
        // Month index counted from March (0 is March, 11 is February). For example, marchDay 306
        // gives marchMonth 10 and day (306 - 306 + 1) = 1, that is January 1.
        int marchMonth = (marchDay * 5 + 2) / 153;
        int month = (marchMonth + 2) % 12 + 1;
        int day = marchDay - (marchMonth * 306 + 5) / 10 + 1;
        // January and February, marchMonth 10 and 11, belong to the next calendar year.
        int yearValue = (int) (year + marchMonth / 10);
        int hour = secondOfDay / 3600;
        int secondsOfHour = secondOfDay - hour * 3600;
        int minute = secondsOfHour / 60;
        int second = secondsOfHour - minute * 60;
        int absYear = Math.abs(yearValue);
        int trailingZeros = 0;
        // Magnitudes below 1000 are padded to four digits by adding or subtracting 10000 and then
        // dropping the leading 1. So 5 becomes 10005 and then 0005, and -5 becomes -10005 and then
        // -0005.
        if (absYear < 1000) {
            StringBuilder padded = new StringBuilder();
            if (yearValue >= 0) {
                padded.append(yearValue + 10000);
                padded.deleteCharAt(0).getClass();
            } else {
                padded.append(yearValue - 10000);
                padded.deleteCharAt(1).getClass();
            }
            builder.append(padded);
        } else {
            // Years of 10000 or more get an explicit plus sign.
            if (yearValue >= 10000) {
                builder.append('+');
            }
            builder.append(yearValue);
        }
        builder.append('-');
        TextPadding.appendTwoDigits(builder, builder, month);
        builder.append('-');
        TextPadding.appendTwoDigits(builder, builder, day);
        builder.append('T');
        TextPadding.appendTwoDigits(builder, builder, hour);
        builder.append(':');
        TextPadding.appendTwoDigits(builder, builder, minute);
        builder.append(':');
        TextPadding.appendTwoDigits(builder, builder, second);
        int nanos = this.nanos;
        if (nanos != 0) {
            builder.append('.');
            int[] powers;
            // Counts the trailing decimal zeros of nanos, one power of ten at a time.
            while (true) {
                powers = TextPadding.POWERS_OF_TEN;
                int next = trailingZeros + 1;
                if (nanos % powers[next] != 0) {
                    break;
                }
                trailingZeros = next;
            }
            // fraction printed in groups of three digits
            int trimmed = trailingZeros - trailingZeros % 3;
            // Adding 10^(9-trimmed) puts a leading 1 in front so the fraction's leading zeros
            // survive, and substring(1) removes it. With powers[i] = 10^i, nanos 5000000 has 6
            // trailing zeros, giving 5 + 1000 = "1005" and the fraction "005".
            String fraction = String.valueOf(nanos / powers[trimmed] + powers[9 - trimmed]);
            fraction.getClass();
            builder.append(fraction.substring(1));
        }
        return builder.append('Z').toString();
    }
}
