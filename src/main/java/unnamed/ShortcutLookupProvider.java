/*
 * Zero-argument function returning the FocusListener that a LayoutConfig stores under the
 * ShortcutId built from shortcutKey. Both mode branches run the same lookup, so mode does not
 * change the result.
 */
package unnamed;

import com.k2.consolelauncher.core.model.ShortcutId;

public final class ShortcutLookupProvider implements NoArgFunction {
    public final int mode;
    public final LayoutConfig shortcutMap;
    public final String shortcutKey;

    public ShortcutLookupProvider(LayoutConfig layoutConfig, String str, int i) {
        mode = i;
        shortcutMap = layoutConfig;
        shortcutKey = str;
    }

    @Override
    public final Object invoke() {
        String str = shortcutKey;
        if (mode != 0) {
            // The cast throws if the stored value is not a FocusListener.
            return (FocusListener) shortcutMap.get(ShortcutId.of(str));
        } else {
            return (FocusListener) shortcutMap.get(ShortcutId.of(str));
        }
    }
}
