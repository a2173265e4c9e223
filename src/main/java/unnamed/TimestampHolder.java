/*
 * A BaseRecord that carries a single mutable long timestamp.
 */
package unnamed;

public final class TimestampHolder extends BaseRecord {
    public long timestamp;
}
