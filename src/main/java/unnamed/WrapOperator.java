/*
 * Wraps an upstream layer with the next layer in a CombinedLayer.
 */
package unnamed;

public final class WrapOperator extends LayerOperator {

    public Layer next;

    @Override
    public final Layer wrap(final Layer upstream) {
        return new CombinedLayer(upstream, this.next);
    }

}
