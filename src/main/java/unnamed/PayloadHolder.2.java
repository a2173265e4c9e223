package unnamed;

/** Mutable Payload reference. */
public final class PayloadHolder {
    /**
     * Starts null until assigned; callers read and write it directly.
     */
    public Payload value;
}
