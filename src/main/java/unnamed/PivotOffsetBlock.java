package unnamed;

/**
 * Moves a layer to a packed float offset and puts its pivot at the top-left corner.
 */
public final class PivotOffsetBlock extends LambdaBase implements UnaryCallback {
    public final long packedOffset;

    public PivotOffsetBlock(long packedOffset) {
        super(1);
        this.packedOffset = packedOffset;
    }

    @Override
    public final Object invoke(Object obj) {
        LayerProperties layer = (LayerProperties) obj;
        long offset = this.packedOffset;
        // The high 32 bits hold x, the low 32 bits hold y, both as float bits.
        layer.setX(Float.intBitsToFloat((int) (offset >> 32)));
        layer.setY(Float.intBitsToFloat((int) (offset & 0xffffffffL)));
        // With the pivot at (0, 0), any scale or rotation is applied from the top-left corner.
        layer.setPivot(ComposeUtils.pack(0.0f, 0.0f));
        return UnitValue.INSTANCE;
    }
}
