/*
 * One composable callback class shared by four renderers. invoke switches on kind and calls
 * ChatPaneKt.statusText, PauseHintText, renderRowsForKey or PageContent with the stored label,
 * then returns Unit.
 */
package unnamed;

import com.k2.consolelauncher.core.presentation.chat.ChatPaneKt;
import com.k2.consolelauncher.core.presentation.pause.PausePagePartsKt;
import com.k2.consolelauncher.core.presentation.settings.SettingsContributionsKt;
import com.k2.consolelauncher.settings.presentation.SettingsKt;

public final class SettingsScreenLambda implements BinaryInvokable {
    public final int kind;
    public final int flags;
    public final String label;

    /**
     * Always selects kind 0 and ignores its third argument; flags comes before label, unlike the
     * other constructor.
     */
    public SettingsScreenLambda(int flags, String label, int kindUnused) {
        this.kind = 0;
        this.flags = flags;
        this.label = label;
    }

    /**
     * Takes the label first and the kind explicitly. Any kind other than 0, 1 or 2 runs the
     * PageContent branch.
     */
    public SettingsScreenLambda(String label, int flags, int kind) {
        this.kind = kind;
        this.label = label;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        int kind = this.kind;
        UnitValue unit = UnitValue.UNIT;
        int flags = this.flags;
        String label = this.label;
        Composer composer = (Composer) composerObj;
        Integer changed = (Integer) changedObj;
        switch (kind) {
            case 0: {
                changed.getClass();
                // Kind 0 passes flags through unchanged as its own argument and uses a fixed
                // ChangedFlags.update(49) as the changed value.
                ChatPaneKt.statusText(flags, ChangedFlags.update(49), composer, label);
                return unit;
            }
            case 1: {
                changed.intValue();
                // The other kinds pass flags | 1 through ChangedFlags.update, so flags 6 becomes
                // 7.
                PausePagePartsKt.PauseHintText(label, composer, ChangedFlags.update(flags | 1));
                return unit;
            }
            case 2: {
                changed.getClass();
                SettingsContributionsKt.renderRowsForKey(label, composer, ChangedFlags.update(flags | 1));
                return unit;
            }
            default: {
                changed.getClass();
                SettingsKt.PageContent(label, composer, ChangedFlags.update(flags | 1));
                return unit;
            }
        }
    }
}
