/*
 * Immutable holder pairing a Field key with the minute at which it became known and a long
 * original key.
 */
package unnamed;

public final class TimedValue {
    public final Field key;
    public final int knownAtMinute;
    public final long originalKey;

    public TimedValue(Field key, int knownAtMinute, long originalKey) {
        this.key = key;
        this.knownAtMinute = knownAtMinute;
        this.originalKey = originalKey;
    }
}
