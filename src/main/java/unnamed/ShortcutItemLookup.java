/*
 * Looks up a b23 entry in the stored map using a ShortcutId built from the stored string.
 */
package unnamed;

import com.k2.consolelauncher.core.model.ShortcutId;

import java.util.Map;

public final class ShortcutItemLookup implements b83 {

    public final String shortcutKey;
    public final Map shortcutMap;

    public final int mode;

    public ShortcutItemLookup(int mode, String shortcutKey, Map map) {
        this.mode = mode;
        this.shortcutMap = map;
        this.shortcutKey = shortcutKey;
    }

    @Override
    public final Object invoke() {
        // Mode 0 passes the key to ShortcutId.of even when it is null; any other mode looks up a
        // null key instead of calling ShortcutId.of.
        switch (mode) {
            case 0:
                Map map = shortcutMap;
                return (b23) map.get(ShortcutId.of(shortcutKey));
            default:
                String key = shortcutKey;
                Map lookup = shortcutMap;
                return (b23) lookup.get(key != null ? ShortcutId.of(shortcutKey) : null);
        }
    }
}
