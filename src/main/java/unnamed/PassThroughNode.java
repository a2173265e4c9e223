/*
 * A modifier node whose modify call ignores both arguments and returns the node itself.
 */
package unnamed;

public final class PassThroughNode extends ModifierNode implements ModifyFunction {
    public Object value;

    @Override
    public final Object modify(DensityScope densityScope, Object obj) {
        return this;
    }
}
