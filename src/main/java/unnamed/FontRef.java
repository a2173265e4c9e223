/*
 * Names a font either by typeface or by integer resource id; the unused field stays null or zero.
 */
package unnamed;

import android.graphics.Typeface;

public final class FontRef {
    public final Typeface typeface;
    public final int textResId;

    public FontRef(int i) {
        this.typeface = null;
        this.textResId = i;
    }

    public FontRef(Typeface typeface) {
        this.typeface = typeface;
        this.textResId = 0;
    }
}
