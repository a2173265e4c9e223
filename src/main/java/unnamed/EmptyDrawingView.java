/*
 * View group whose drawing dispatch and display-list dispatch both do nothing, so no children are
 * drawn through it.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;

public final class EmptyDrawingView extends BaseViewGroup {
    public EmptyDrawingView(Context context) {
        super(context);
    }

    @Override
    public final void dispatchDraw(Canvas canvas) {
        // No-op
    }

    @Override
    public final void dispatchGetDisplayList() {
        // No-op
    }
}
