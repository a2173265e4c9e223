/*
 * Captures one hit-test step so it can run later. invoke asks NodeChains.nextUntil for the node
 * that follows node for source.entityType(). It hands that node to coordinator.hitTestChild with
 * the stored position, result, pointer type, layer flag and distance, passing false as the last
 * argument. Any hits go into the shared result object, since invoke itself returns only
 * UnitValue.INSTANCE.
 */
package unnamed;

public final class MeasureLambda extends LambdaBase implements Function0 {
    public final LayoutCoordinator coordinator;
    public final ModifierNode node;
    public final HitTestSource source;
    public final long position;
    public final HitTestResult result;
    public final int pointerType;
    public final boolean isInLayer;
    public final float distance;

    public MeasureLambda(LayoutCoordinator coordinator, ModifierNode node, HitTestSource source, long position, HitTestResult result, int pointerType, boolean isInLayer, float distance) {
        super(0);
        this.coordinator = coordinator;
        this.node = node;
        this.source = source;
        this.position = position;
        this.result = result;
        this.pointerType = pointerType;
        this.isInLayer = isInLayer;
        this.distance = distance;
    }

    @Override
    public final Object invoke() {
        int entityType = source.entityType();
        ModifierNode next = NodeChains.nextUntil(node, entityType);
        float distance = this.distance;
        this.coordinator.hitTestChild(next, source, position, result, pointerType, isInLayer, distance, false);
        return UnitValue.INSTANCE;
    }
}
