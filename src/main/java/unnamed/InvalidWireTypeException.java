package unnamed;

/** Thrown when a protocol message tag has an invalid wire type. */
public final class InvalidWireTypeException extends WireFormatException {
    /**
     * The message text is fixed, so no tag details are carried.
     */
    public InvalidWireTypeException() {
        super("Protocol message tag had invalid wire type.");
    }
}
