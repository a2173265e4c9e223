/*
 * Lists session event types, each with a fixed integer from getNumber: 0 for unknown, 1 for start.
 */
package unnamed;

public enum SessionEventType implements NumberedValue {
    EVENT_TYPE_UNKNOWN(0),
    SESSION_START(1),
    ;

    public final int number;

    SessionEventType(int n) {
        this.number = n;
    }

    @Override
    public final int getNumber() {
        return this.number;
    }
}
