/*
 * Composable lambda holding a text provider and a string, rendered in one of two ways chosen by
 * which constructor built it. Kind 0 checks whether the composer may skip and otherwise renders
 * the pair through TextRenderer. Kind 1 passes both to the wifi quick setting with fixed changed
 * flags and no skip check.
 */
package unnamed;

import com.k2.consolelauncher.core.presentation.pause.PauseQuickSettingsKt;

public final class PauseQuickSettingsContent implements BinaryInvokable {
    public final int kind;
    public final TextProvider header;
    public final String title;

    public PauseQuickSettingsContent(TextProvider textProvider, String str) {
        this.kind = 0;
        this.header = textProvider;
        this.title = str;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (this.kind) {
            case 0: {
                UiComposer composer = (UiComposer) composerObj;
                int changed = (Integer) changedObj;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    TextRenderer.render(this.header, this.title, null, 0L, composer, 0, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            // Handles kind 1; changedObj is ignored here and ChangedFlags.changedFlags(7) is
            // passed instead.
            default: {
                UiComposer composer = (UiComposer) composerObj;
                PauseQuickSettingsKt.wifiQuickSetting(this.header, this.title, composer, ChangedFlags.changedFlags(7));
                return UnitValue.INSTANCE;
            }
        }
    }

    /**
     * marker is not stored; only calling this three-argument overload selects kind 1.
     */
    public PauseQuickSettingsContent(TextProvider textProvider, String str, int marker) {
        this.kind = 1;
        this.header = textProvider;
        this.title = str;
    }
}
