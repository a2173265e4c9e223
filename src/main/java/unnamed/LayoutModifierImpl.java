/*
 * Acts as a layout modifier node that hands measuring to a replaceable measureBlock, wrapping the
 * raw constraints long in Dimensions. measureBlock must be assigned before measure runs.
 */
package unnamed;

public final class LayoutModifierImpl extends ModifierNode implements LayoutModifier {
    public ComposeLambda32 measureBlock;

    @Override // unnamed.LayoutModifier
    public final MeasureResult measure(DensityScope2 density, IntrinsicMeasureScope2 intrinsicMeasureScope2, long constraints) {
        return (MeasureResult) this.measureBlock.invoke(density, intrinsicMeasureScope2, new Dimensions(constraints));
    }

    @Override
    public final String toString() {
        return "LayoutModifierImpl(measureBlock=" + this.measureBlock + ")";
    }
}
