/*
 * A mutable boolean box whose public flag callers read and write directly.
 */
package unnamed;

public final class BooleanHolder {
    public boolean flag;
}
