/*
 * Rating bar that checks the AppCompat theme and lets a drawable helper set up its tiled star
 * drawables. It then widens its measured width so each star gets one tile.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RatingBar;

public final class CustomRatingBar extends RatingBar {
    public final ValueHolder3 drawableHelper;

    public CustomRatingBar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 2130969564);
        ThemeChecker.checkAppCompatTheme(this, getContext());
        ValueHolder3 valueHolder3 = new ValueHolder3(this);
        this.drawableHelper = valueHolder3;
        // The same default style attribute given to super is passed here, so the helper reads the
        // same styled attributes.
        valueHolder3.initSeekBarDrawables(attributeSet, 2130969564);
    }

    @Override
    public final synchronized void onMeasure(int i, int i2) {
        super.onMeasure(i, i2);
        Bitmap sampleTile = (Bitmap) this.drawableHelper.sampleTile;
        // Without a sample tile the size from RatingBar.onMeasure stands. Otherwise the width is
        // numStars times the tile width, e.g. 5 stars of 24px give 120, resolved against the width
        // spec, and the height is kept.
        if (sampleTile != null) {
            setMeasuredDimension(View.resolveSizeAndState(getNumStars() * sampleTile.getWidth(), i, 0), getMeasuredHeight());
        }
    }
}
