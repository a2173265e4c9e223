/*
 * Edits one dimension of a grid span. Kind 0 puts in a new width, every other kind a new height,
 * and the rebuilt span goes to the callback.
 */
package unnamed;

import com.k2.consolelauncher.core.model.GridSpan;

public final class GridSpanUpdater implements UnaryCallback {
    public final int kind;
    public final UnaryCallback callback;
    public final GridSpan span;

    public GridSpanUpdater(UnaryCallback callback, GridSpan span, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.span = span;
    }

    @Override
    public final Object invoke(Object obj) {

        Integer num = (Integer) obj;
        UnitValue unitValue = UnitValue.INSTANCE;
        switch (this.kind) {
            case 0:
                // For a span of 2 by 3 and the value 4, kind 0 sends GridSpan(4, 3) and kind 1
                // sends GridSpan(2, 4).
                this.callback.invoke(new GridSpan(num.intValue(), this.span.height));
                return unitValue;
            default:
                this.callback.invoke(new GridSpan(this.span.width, num.intValue()));
                return unitValue;
        }
    }
}
