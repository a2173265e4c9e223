/*
 * Serializer that writes a time of day as its string form and reads it back. Decoding uses
 * java.time's ISO parser when the configured format is the ISO one, and otherwise calls the
 * format's own parse.
 */
package unnamed;

import java.time.LocalTime;
import java.time.format.DateTimeParseException;

public final class LocalTimeSerializer implements ValueSerializer {
    public static final LocalTimeSerializer INSTANCE = new LocalTimeSerializer();

    public static final PrimitiveDescriptor descriptor = IdGenerator.createPrimitive(
            "kotlinx.datetime.LocalTime", MarkerSet.NEGATIVE_BASE);

    @Override
    public Object decode(Decoder decoder) {
        String input = decoder.readString();
        LazyValue isoFormat = TimeFormats.ISO;
        BaseFormat format = (TimeFormat) isoFormat.getValue();
        // The ISO format is parsed directly through java.time
        if (format == (TimeFormat) isoFormat.getValue()) {
            try {
                LocalTime time = LocalTime.parse(input);
                return new TimeOfDay(time);
            } catch (DateTimeParseException e) {
                // The java.time parse error is rethrown wrapped in a TimeFormatException.
                throw new TimeFormatException(e);
            }
        }
        // The result must be a TimeOfDay; otherwise the cast throws ClassCastException.
        return (TimeOfDay) format.parse(input);
    }

    @Override
    public void encode(Encoder encoder, Object value) {
        encoder.writeString(((TimeOfDay) value).toString());
    }

    @Override
    public EnumDescriptor getDescriptor() {
        return descriptor;
    }
}
