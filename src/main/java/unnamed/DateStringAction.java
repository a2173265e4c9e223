/*
 * Formats a selected date as zero-padded year-month-day text and hands it on. invoke reads the
 * selected epoch milliseconds from clock, or uses fallbackMillis when none is selected, converts
 * them to a UTC calendar date, passes the text to consumer and then runs onDone.
 */
package unnamed;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.Arrays;

public final class DateStringAction implements NullaryCallback {
    public final DateSelection clock;
    public final UnaryCallback consumer;
    public final long fallbackMillis;
    public final NullaryCallback onDone;

    public DateStringAction(DateSelection clock, long fallbackMillis, UnaryCallback consumer, NullaryCallback onDone) {
        super();
        this.clock = clock;
        this.fallbackMillis = fallbackMillis;
        this.consumer = consumer;
        this.onDone = onDone;
    }

    @Override
    public final Object invoke() {
        Long selected = this.clock.getSelectedMillis();
        long millis = selected != null ? selected.longValue() : this.fallbackMillis;
        Object[] parts = new Object[3];
        // Converting at UTC makes the same millisecond value give the same calendar date whatever
        // the device's time zone is.
        LocalDate date = Instant.ofEpochMilli(millis).atZone(ZoneOffset.UTC).toLocalDate();
        parts[0] = Integer.valueOf(date.getYear());
        parts[1] = Integer.valueOf(date.getMonthValue());
        parts[2] = Integer.valueOf(date.getDayOfMonth());
        // The padding widths are four, two and two digits, so year 7, month 3, day 5 gives
        // 0007-03-05.
        String formatted = String.format("%04d-%02d-%02d", Arrays.copyOf(parts, 3));
        this.consumer.invoke(formatted);
        // onDone runs only after consumer has returned with the string.
        this.onDone.invoke();
        return UnitValue.INSTANCE;
    }
}
