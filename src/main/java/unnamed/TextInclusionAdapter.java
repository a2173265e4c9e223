/*
 * Adapts a two-argument callback to Android's Layout.TextInclusionStrategy: the callback receives
 * both rectangles and decides whether the segment counts as inside.
 */
package unnamed;

import android.graphics.RectF;
import android.text.Layout;

public final class TextInclusionAdapter implements Layout.TextInclusionStrategy {
    public final ComposeLambda5 callback;

    public TextInclusionAdapter(ComposeLambda5 composeLambda5) {
        this.callback = composeLambda5;
    }

    @Override
    public final boolean isSegmentInside(RectF p0, RectF p1) {
        return ((Boolean) this.callback.invoke(p0, p1)).booleanValue();
    }
}
