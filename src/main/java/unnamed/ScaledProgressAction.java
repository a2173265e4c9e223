/*
 * Adapts a callback that takes a String and a float: invoke adds the drag state's offset to the
 * float, divides the sum by scale and forwards the string and the result to next. Indexes 0 to 3
 * and the default branch run identical steps, so the value of index does not change the outcome.
 */
package unnamed;

public final class ScaledProgressAction implements ComposableFunction2 {
    public final int index;
    public final ComposableFunction2 next;
    public final DragState config;
    public final float scale;

    public ScaledProgressAction(ComposableFunction2 composableFunction2, DragState dragState, float f, int n) {
        this.index = n;
        this.next = composableFunction2;
        this.config = dragState;
        this.scale = f;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final int index = this.index;
        final UnitValue a = UnitValue.INSTANCE;
        final float scale = this.scale;
        final DragState config = this.config;
        final ComposableFunction2 next = this.next;
        final String s = (String)o;
        // The float arrives boxed; a null or non-Float value fails at this cast.
        final float floatValue = (float)o2;
        switch (index) {
            default: {
                // A null string throws NullPointerException here, even when next is null.
                s.getClass();
                if (next != null) {
                    // The offset is added before dividing, e.g. value 30, offset 10 and scale 2
                    // give 20; a zero scale gives infinity or NaN by float division.
                    final float n = floatValue + config.offset;
                    next.invoke(s, n / scale);
                }
                return a;
            }
            case 2: {
                s.getClass();
                if (next != null) {
                    final float n2 = floatValue + config.offset;
                    next.invoke(s, n2 / scale);
                }
                return a;
            }
            case 3: {
                s.getClass();
                if (next != null) {
                    final float n3 = floatValue + config.offset;
                    next.invoke(s, n3 / scale);
                }
                return a;
            }
            case 0: {
                s.getClass();
                if (next != null) {
                    final float n5 = floatValue + config.offset;
                    next.invoke(s, n5 / scale);
                }
                return a;
            }
            case 1: {
                s.getClass();
                if (next != null) {
                    final float n6 = floatValue + config.offset;
                    next.invoke(s, n6 / scale);
                }
                return a;
            }
        }
    }
}
