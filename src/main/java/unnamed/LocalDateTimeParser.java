/*
 * Parses text into a serializable LocalDateTime. When the ISO format object is passed in, parsing
 * goes straight through java.time after the year part is normalized. Any other parser parses the
 * text itself and its result is cast.
 */
package unnamed;

import java.time.LocalDateTime;
import java.time.format.DateTimeParseException;

public final class LocalDateTimeParser {
    public final ValueSerializer serializer() {
        return DateTimeSerializer.INSTANCE;
    }

    public static SerializableDateTime parseLocalDateTime(String str, ValueParser valueParser) {
        // An identity check, not equals, picks the java.time path, so only that exact format
        // instance takes it.
        if (valueParser == IsoDateTimeFormat.FORMAT) {
            try {
                String normalized = DateTextUtils.normalizeYear(12, str.toString());
                return new SerializableDateTime(LocalDateTime.parse(normalized));
            } catch (DateTimeParseException e) {
                // The java.time parse error is wrapped in DateParseException, so callers only need
                // to catch the library's exception type.
                throw new DateParseException(e);
            }
        }
        return (SerializableDateTime) valueParser.parse(str);
    }
}
