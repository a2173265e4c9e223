/*
 * Deferred computation that asks the owner's position provider where the popup goes, given the
 * anchor bounds, both sizes and the owner's parent layout direction, and writes the long result
 * into the target value.
 */
package unnamed;

public final class PopupPositionLambda extends LambdaBase implements Function0 {
    public final PopupHost owner;
    public final IntRect anchorBounds;
    public final long anchorSize;
    public final long popupSize;
    public final AnimatedValue target;

    public PopupPositionLambda(AnimatedValue animatedValue, PopupHost popupHost, IntRect intRect, long j, long j2) {
        super(0);
        this.target = animatedValue;
        this.owner = popupHost;
        this.anchorBounds = intRect;
        this.anchorSize = j;
        this.popupSize = j2;
    }

    @Override
    public final Object invoke() {
        PopupHost popupHost = this.owner;
        // The layout direction is read when invoke runs, not captured at construction.
        long n = popupHost.getPositionProvider().calculatePosition(this.anchorBounds, this.anchorSize, popupHost.getParentLayoutDirection(), this.popupSize);
        this.target.value = n;
        return UnitValue.INSTANCE;
    }
}
