/*
 * Composable body for two settings sections, chosen by kind: kind 0 emits the dex and TV-activity
 * toggles, and any other kind emits the storage section with a public-folder toggle and a
 * clear-cache button. Row values come from the GeneralMenuState and change callbacks from
 * GeneralMenuActions, both captured at construction. Each body runs only when the composer agrees
 * to compose for the given change flags; otherwise the whole group is skipped.
 */
package unnamed;

import com.k2.consolelauncher.core.presentation.settings.SettingTargetKt;
import com.k2.consolelauncher.core.presentation.settings.SettingsRowsKt;
import com.k2.consolelauncher.settings.domain.SettingsCatalog;
import com.k2.consolelauncher.settings.presentation.general.GeneralMenuActions;
import com.k2.consolelauncher.settings.presentation.general.GeneralMenuState;

public final class GeneralMenuSection implements ComposeLambda32 {
    /**
     * Selects the section in invoke: 0 is the display section and every other value is the storage
     * section.
     */
    public final int kind;
    public final GeneralMenuActions actions;
    public final GeneralMenuState state;

    public GeneralMenuSection(GeneralMenuState generalMenuState, GeneralMenuActions generalMenuActions, int kind) {
        this.kind = kind;
        this.state = generalMenuState;
        this.actions = generalMenuActions;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object flags) {
        switch (this.kind) {
            case 0:
                UiComposer composer = (UiComposer) composerArg;
                int changed = ((Integer) flags).intValue();
                // The second argument is false only when bit 4 of the flags is set and bit 0 is
                // clear. For example, flags of 16 give false, while 17 or 0 give true. When
                // shouldCompose refuses, the existing group is skipped instead of re-emitting
                // rows.
                if (composer.shouldCompose(changed & 1, (changed & 0x11) != 16)) {
                    String dexTitle = StringResources.getString(2131888707, composer);
                    String dexSummary = StringResources.getString(2131888708, composer);
                    // Each row is tagged with its SettingsCatalog entry through searchTarget,
                    // built from ModifierCompanion.INSTANCE.
                    SettingsRowsKt.toggleRow(dexTitle, this.state.dexEnabled, this.actions.onDexChange, SettingTargetKt.searchTarget$default(ModifierCompanion.INSTANCE, SettingsCatalog.Display.dex, composer, 6), dexSummary, false, false, composer, 0, 96);
                    String tvTitle = StringResources.getString(2131888431, composer);
                    String tvSummary = StringResources.getString(2131888432, composer);
                    SettingsRowsKt.toggleRow(tvTitle, this.state.openTVActivities, this.actions.onTvModeChange, SettingTargetKt.searchTarget$default(ModifierCompanion.INSTANCE, SettingsCatalog.Display.tvMode, composer, 6), tvSummary, false, false, composer, 0, 96);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            default:
                UiComposer composer2 = (UiComposer) composerArg;
                int changed2 = ((Integer) flags).intValue();
                if (composer2.shouldCompose(changed2 & 1, (changed2 & 0x11) != 16)) {
                    String storageTitle = StringResources.getString(2131888699, composer2);
                    String storageSummary;
                    // The summary depends on the folder mode. The private-folder summary is a
                    // plain grouped string, while the public one is formatted with the application
                    // id inside its own start/end group.
                    if (!this.state.useExternalPublicFolder) {
                        storageSummary = ComposeStrings.groupedString(composer2, 986284800, 2131888691, composer2, false);
                    } else {
                        composer2.startGroup(986384651);
                        storageSummary = StringResources.getFormattedString(2131888690, new Object[]{this.state.applicationId}, composer2);
                        composer2.endGroup(false);
                    }
                    boolean publicFolder = this.state.useExternalPublicFolder;
                    UnaryCallback unaryCallback = this.actions.onPublicStorageToggle;
                    // The storage toggle is passed as disabled while isMigrating is true.
                    boolean enabled = !this.state.isMigrating;
                    ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
                    SettingsRowsKt.toggleRow(storageTitle, publicFolder, unaryCallback, SettingTargetKt.searchTarget$default(modifierCompanion, SettingsCatalog.Storage.publicStorage, composer2, 6), storageSummary, enabled, false, composer2, 0, 64);
                    String cacheTitle = StringResources.getString(2131888460, composer2);
                    String cacheSummary = StringResources.getString(2131888461, composer2);
                    // Clear cache is a button row that invokes onClearCache and has no checked
                    // state.
                    SettingsRowsKt.buttonRow(cacheTitle, this.actions.onClearCache, SettingTargetKt.searchTarget$default(modifierCompanion, SettingsCatalog.Storage.clearCache, composer2, 6), cacheSummary, false, null, null, null, composer2, 0, 240);
                } else {
                    composer2.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
        }
    }
}
