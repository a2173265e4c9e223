/*
 * Mutable holder for a nullable Float alpha that callers read and replace.
 */
package unnamed;

public final class AlphaHolder {
    public Float alpha;
}
