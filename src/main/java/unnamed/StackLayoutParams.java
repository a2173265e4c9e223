/*
 * Margin layout params with three constructors: explicit width and height, values read from XML
 * attributes, or a copy of another params object.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class StackLayoutParams extends ViewGroup.MarginLayoutParams {
    public StackLayoutParams(int width, int height) {
        super(width, height);
    }

    public StackLayoutParams(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StackLayoutParams(ViewGroup.LayoutParams other) {
        super(other);
    }
}
