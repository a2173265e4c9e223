/*
 * Adds no members and only passes its source up to TitledBase.
 */
package unnamed;

public final class Holder extends TitledBase {
    public Holder(TitledSource source) {
        super(source);
    }
}
