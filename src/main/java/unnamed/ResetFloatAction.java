/*
 * Callback that takes a PackedVector offset, casts it without using it and sets the DragState's
 * value to 0. Both kinds do the same and return UnitValue.INSTANCE. A non-null argument of another
 * type throws ClassCastException.
 */
package unnamed;

public final class ResetFloatAction implements UnaryCallback {
    public final int kind;
    public final DragState floatHolder;

    public ResetFloatAction(DragState floatHolder ,int i) {
        kind = i;
        this.floatHolder = floatHolder;
    }

    @Override
    public final Object invoke(Object a) {
        PackedVector offset = (PackedVector) a;
        switch(kind){
            case 0:
                this.floatHolder.value = 0.0f;
                return UnitValue.INSTANCE;
            default:
                this.floatHolder.value = 0.0f;
                return UnitValue.INSTANCE;
        }
    }
}
