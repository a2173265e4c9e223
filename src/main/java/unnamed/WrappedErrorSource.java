/*
 * Subclass of TitledBase that passes its proto to the parent constructor and adds no members of
 * its own.
 */
package unnamed;

public final class WrappedErrorSource extends TitledBase {
    public WrappedErrorSource(BaseProto baseProto) {
        super(baseProto);
    }
}
