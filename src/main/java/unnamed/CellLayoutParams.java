/*
 * Layout parameters that add grid placement to BaseLayoutParams: a row and column index plus
 * visible, wrapped, fillColumn and fillRow flags, all public and mutable.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class CellLayoutParams extends BaseLayoutParams {
    public boolean visible;
    public int rowIndex;
    public int columnIndex;
    public boolean wrapped;
    public boolean fillColumn;
    public boolean fillRow;

    public CellLayoutParams(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Each constructor only forwards to BaseLayoutParams; the added fields start at 0 and false.
     */
    public CellLayoutParams(int width, int height) {
        super(width, height);
    }

    public CellLayoutParams(ViewGroup.LayoutParams source) {
        super(source);
    }
}
