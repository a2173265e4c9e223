/*
 * Holds an epoch-second value with an int adjustment and converts it to an Instant2, throwing
 * DateParseException when the seconds lie outside Instant2's range. Instances come from a digit
 * parser or from an int and a long read through a ByteCursor.
 */
package unnamed;

public final class EpochTimestamp implements InstantConvertible {
    public final int nanoAdjustment;
    public final long epochSecond;

    public EpochTimestamp(int nanoAdjustment, long epochSecond) {
        this.nanoAdjustment = nanoAdjustment;
        this.epochSecond = epochSecond;
    }

    /**
     * Parses leading ASCII digits in text from start to end. It returns null for an empty range,
     * for no digits, or for a value above 2147483647. Otherwise epochSecond is the value and the
     * int field is the index after the last digit; for example, "42s" from 0 to 3 gives 42 and 2.
     */
    public static EpochTimestamp parseEpochSecond(int start, int end, String text) {
        if (start >= end) {
            return null;
        }
        int pos = start;
        long value = 0;
        while (pos < end) {
            int digit = text.charAt(pos) - 48;
            if (digit < 0 || digit > 9) {
                break;
            }
            value = (value * 10) + ((long) digit);
            if (value > 2147483647L) {
                return null;
            }
            pos++;
        }
        if (pos == start) {
            return null;
        }
        return new EpochTimestamp(value, pos);
    }

    public static EpochTimestamp readFrom(DataReader reader, ByteCursor cursor) {
        // The cursor is rewound after its buffer is filled, so the int and then the long are read
        // from its start.
        reader.read(0, 8, cursor.data);
        cursor.setPosition(0);
        int nanos = cursor.readInt();
        long seconds = cursor.readLong();
        return new EpochTimestamp(nanos, seconds);
    }

    @Override
    public Instant2 toInstant() {
        if (this.epochSecond >= Instant2.MIN.seconds) {
            long seconds = this.epochSecond;
            if (seconds <= Instant2.MAX.seconds) {
                return ModifierTag.instantOf(this.nanoAdjustment, seconds);
            }
        }
        throw new DateParseException("The parsed date is outside the range representable by Instant (Unix epoch second " + this.epochSecond + ")");
    }

    public EpochTimestamp(long epochSecond, int nanoAdjustment) {
        this.epochSecond = epochSecond;
        this.nanoAdjustment = nanoAdjustment;
    }
}
