/*
 * Maps a package name to its platform display name from the smart-rules state, falling back to the
 * package name itself when no name is stored. The index chosen at construction picks one of two
 * branches that do the same work.
 */
package unnamed;

import com.k2.consolelauncher.shortcuts.presentation.menu.ShortcutSmartRulesTabKt;
import com.k2.consolelauncher.shortcuts.presentation.menu.SmartRulesState;

import java.util.List;

public final class SmartRuleLabelMapper2 implements UnaryCallback {
    public final int index;
    public final SmartRulesState state;

    public SmartRuleLabelMapper2(SmartRulesState smartRulesState, int i) {
        this.index = i;
        this.state = smartRulesState;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.index;
        SmartRulesState smartRulesState = this.state;
        String packageName = (String) obj;
        // Both branches run the same lookup and fallback, so index does not change the result.
        switch (i) {
            case 0:
                List decadeYears = ShortcutSmartRulesTabKt.decadeYears;
                String str = (String) smartRulesState.platformNames.get(packageName);
                // A missing entry returns the key unchanged; a package with no stored name is
                // shown under its package name.
                if (str == null) {
                    return packageName;
                }
                return str;
            default:
                List decadeYears2 = ShortcutSmartRulesTabKt.decadeYears;
                String str2 = (String) smartRulesState.platformNames.get(packageName);
                if (str2 == null) {
                    return packageName;
                }
                return str2;
        }
    }
}
