/*
 * Parses UTC offsets with a caller-supplied DateTimeFormatter. It also holds three lazily
 * initialized values whose suppliers are selected by the constants 0, 1 and 2.
 */
package unnamed;

import java.time.DateTimeException;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;

public abstract class OffsetParsing {
    public static final SynchronizedLazy offsetFormat;
    public static final SynchronizedLazy offsetFormatAlt;
    public static final SynchronizedLazy offsetFormatFallback;

    static {
        offsetFormat = new SynchronizedLazy(new ConstantSupplier(0));
        offsetFormatAlt = new SynchronizedLazy(new ConstantSupplier(1));
        offsetFormatFallback = new SynchronizedLazy(new ConstantSupplier(2));
    }

    public static final UtcOffsetValue parseOffset(String str, DateTimeFormatter dateTimeFormatter) {
        try {
            // The query extracts a ZoneOffset from the parsed result, which is then wrapped in the
            // project's offset value.
            return new UtcOffsetValue((ZoneOffset) dateTimeFormatter.parse(str, new ZoneOffsetQuery()));
        } catch (DateTimeException e) {
            throw new OffsetParseException(e);
        }
    }
}
