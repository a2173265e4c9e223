/*
 * On each configuration change, reads the parent's background color and, only when it differs from
 * the color cached in colorHolder, stores the new color and passes it to each listener in
 * colorHolder's list.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public final class BackgroundColorView extends View {
    public final y88 colorHolder;
    public final ViewGroup parent;

    public BackgroundColorView(y88 colorHolder, Context context, ViewGroup parent) {
        super(context);
        this.colorHolder = colorHolder;
        this.parent = parent;
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        y88 colorHolder = this.colorHolder;
        ArrayList listeners = colorHolder.b;
        int newColor;
        Drawable background = parent.getBackground();
        // Any other background, including none, counts as color 0, so a transparent ColorDrawable
        // and a non-color background give the same value.
        if (background instanceof ColorDrawable) {
            newColor = ((ColorDrawable) background).getColor();
        }
        else newColor = 0;
        int oldColor = colorHolder.e;
        if (oldColor != newColor) {
            colorHolder.e = newColor;
            for (int i = listeners.size() - 1; i >= 0; i -= 1) {
                ((jh6) listeners.get(i)).b(newColor);
            }
        }
    }
}
