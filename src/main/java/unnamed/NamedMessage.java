/*
 * Thin subclass that hands its message straight to NamedMessageBase.
 */
package unnamed;

public final class NamedMessage extends NamedMessageBase {
    public NamedMessage(String message) {
        super(message);
    }
}
