/*
 * Keeps a StaticLayout only weakly, so this holder does not prevent its garbage collection.
 */
package unnamed;

import android.text.StaticLayout;

import java.lang.ref.WeakReference;

public final class LayoutReference {
    public final WeakReference layoutRef;

    public LayoutReference(StaticLayout layout) {
        this.layoutRef = new WeakReference(layout);
    }
}
