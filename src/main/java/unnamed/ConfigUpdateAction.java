/*
 * Packs one of seven small updates into one function object. The kind field picks the branch in
 * invoke, and value and enabled feed that branch. Kinds 0, 1 and 4 return an updated copy of a
 * home-editor state, the system settings or shortcut metadata. The other kinds write semantics
 * properties on a receiver and return the unit value. Two constructors fix kind at 4 or 2, and the
 * third takes it from the caller.
 */
package unnamed;

import com.k2.consolelauncher.core.model.SystemSettings;
import com.k2.consolelauncher.core.presentation.pause.PauseGameOverviewKt;
import com.k2.consolelauncher.core.presentation.settings.SettingsRowsKt;
import com.k2.consolelauncher.settings.presentation.homeeditor.HomeEditorUiState;
import com.k2.consolelauncher.shortcuts.domain.GameTitles;
import com.k2.consolelauncher.shortcuts.domain.ShortcutMetadata;

import java.util.Set;

public final class ConfigUpdateAction implements Action1 {
    public final int kind;
    public final String value;
    public final boolean enabled;

    public ConfigUpdateAction(String value, boolean enabled) {
        this.kind = 4;
        this.value = value;
        this.enabled = enabled;
    }

    public ConfigUpdateAction(String name, boolean enabled, String value) {
        this.kind = 2;
        this.enabled = enabled;
        this.value = value;
    }

    public ConfigUpdateAction(boolean enabled, String value, int kind) {
        this.kind = kind;
        this.enabled = enabled;
        this.value = value;
    }

    @Override
    public final Object invoke(Object object) {
        int n = this.kind;
        UnitValue unitValue = UnitValue.INSTANCE;
        String text = this.value;
        boolean flag = this.enabled;
        // Any kind outside 0 to 5 falls to the default branch, which always sets both the selected
        // flag and the description.
        switch (n) {
            case 0: {
                HomeEditorUiState state = (HomeEditorUiState) object;
                // The getClass() call here, and in the other branches, throws NullPointerException
                // on a null argument before any work is done.
                state.getClass();
                String key = this.value;
                HomeEditorUiState updated;
                // When enabled, the key fills two copyWith slots. When disabled, those slots are
                // cleared only if this key is the focused one, so disabling "b" while "a" is
                // focused returns the same state instance.
                if (flag) {
                    updated = HomeEditorUiState.copyWith(state, null, false, 0, key, key, null, null, 103);
                } else {
                    updated = NullabilityParser.areEqual(state.focusedKey, key)
                            ? HomeEditorUiState.copyWith(state, null, false, 0, null, null, null, null, 119) : state;
                }
                return updated;
            }
            case 1: {
                SystemSettings settings = (SystemSettings) object;
                settings.getClass();
                Set folded = settings.folded;
                // When enabled, the value is added to the folded set; otherwise it is removed.
                // Folded {"x"} with "y" and true becomes {"x","y"}, and with false stays {"x"}.
                return SystemSettings.copyWith(settings, 0, null, false, false, null, 0L, false, false, false,
                        flag ? SetOps.plus(folded, text) : SetOps.minus(folded, text), false, 98303);
            }
            case 2: {
                SemanticsReceiver receiver = (SemanticsReceiver) object;
                receiver.getClass();
                // The label is written only when enabled and the value is non-null.
                String label = !flag ? null : text;
                if (label != null) {
                    ActionHelper.setLabel(receiver, label);
                }
                return unitValue;
            }
            case 3: {
                SemanticsReceiver receiver = (SemanticsReceiver) object;
                float spacing = PauseGameOverviewKt.itemSpacing;
                receiver.getClass();
                // Kind 3 writes the description only when disabled; kind 5 below does the
                // opposite.
                if (!flag) {
                    ActionHelper.setDescription(receiver, text);
                }
                return unitValue;
            }
            case 4: {
                ShortcutMetadata shortcutMetadata = (ShortcutMetadata) object;
                shortcutMetadata.getClass();
                // Resolves the title source, adds a "retroInformation" entry holding the value,
                // then updates the title with the enabled flag.
                return GameTitles.updateTitle(GameTitles.withMetadataEntries(GameTitles.resolveTitleSource(shortcutMetadata), new BindingDelta("retroInformation", text)), flag);
            }
            case 5: {
                SemanticsReceiver receiver = (SemanticsReceiver) object;
                SpacingValues rowSpacing = SettingsRowsKt.rowSpacing;
                receiver.getClass();
                if (flag) {
                    ActionHelper.setDescription(receiver, text);
                }
                return unitValue;
            }
            default: {
                SemanticsReceiver receiver = (SemanticsReceiver) object;
                receiver.getClass();
                ActionHelper.setSelected(receiver, flag);
                ActionHelper.setDescription(receiver, text);
                return unitValue;
            }
        }
    }
}
