/*
 * Turns parsed offset components into a UTC offset value: getSource returns the format spec given
 * to the constructor, and convert applies one sign to each present component and builds a
 * ZoneOffset from whichever of hours, minutes or seconds is set.
 */
package unnamed;

import java.time.DateTimeException;
import java.time.ZoneOffset;
import java.util.Objects;

/** Builds a UTC offset from parsed sign, hours, minutes and seconds. */
public final class OffsetConverter extends BaseConverter
    {
        public final FormatSpec source;


    @Override
    public final FormatSpec getSource()
        {
            return source;
        }

        public OffsetConverter(FormatSpec source)
        {
            this.source = source;
        }

        @Override
        public final FormatNode getDescriptor()
        {
            return ThemeStyles.emptyTheme;
        }

        @Override
        public final Object convert(FormatNode node)
        {
            final OffsetComponents components = (OffsetComponents) node;
            components.getClass();

            // Only an explicit TRUE makes the offset negative; a null flag counts as positive. The
            // sign goes onto every component so all parts share it, as ZoneOffset requires.
            final int sign = OffsetsKt.isEqual(components.isNegative, Boolean.TRUE) ? -1 : 1;
            final Number hours = components.hours;
            final Integer intHours = hours != null ? hours.intValue() * sign : null;
            final Number minutes = components.minutes;
            final Integer intMinutes = minutes != null ? minutes.intValue() * sign : null;
            final Number seconds = components.seconds;
            final Integer intSeconds = seconds != null ? seconds.intValue() * sign : null;
            final LazyValue format = OffsetParsing.offsetFormat;
            try
            {
                // Hours present: missing minutes and seconds count as zero. No hours but minutes:
                // minutes are split, e.g. -90 gives -1 hour and -30 minutes, since Java division
                // and remainder keep the sign. Only seconds, or nothing: total seconds, zero when
                // absent.
                return intHours != null ?
                    new UtcOffsetValue(
                        (ZoneOffset)
                        Objects.requireNonNull(
                            ZoneOffset.ofHoursMinutesSeconds(
                                intHours,
                                intMinutes != null ? intMinutes : 0,
                                intSeconds != null ? intSeconds : 0
                            )
                        )
                    ) :
                    intMinutes != null ?
                        new UtcOffsetValue(
                            (ZoneOffset)
                            Objects.requireNonNull(
                                ZoneOffset.ofHoursMinutesSeconds(
                                    intMinutes / 60,
                                    intMinutes % 60,
                                    intSeconds != null ? intSeconds : 0
                                )
                            )
                        ) :
                        new UtcOffsetValue(
                            (ZoneOffset)
                            Objects.requireNonNull(
                                ZoneOffset.ofTotalSeconds(intSeconds != null ? intSeconds : 0)
                            )
                        );
            }
            catch (final DateTimeException e)
            {
                // Out-of-range values, such as more than 18 hours, surface as
                // IllegalArgumentException with the DateTimeException as cause.
                throw new IllegalArgumentException(e);
            }
        }

}
