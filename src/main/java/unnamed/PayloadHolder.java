/*
 * Wraps a single Payload in an immutable field.
 */
package unnamed;

public final class PayloadHolder {
    public final Payload wrapped;

    public PayloadHolder(final Payload payload) {
        this.wrapped = payload;
    }
}
