package com.k2.consolelauncher.rommsettings

import com.k2.consolelauncher.romm.saves.Keep
import com.k2.consolelauncher.romm.saves.SaveSyncTarget

/** The four things the save-sync screen can ask for, bundled so they travel together. Defaults do nothing. */
internal class SaveSyncActions(
    /** A row's switch: whether [platform] is being kept in sync. */
    val setPlatform: (platform: String, enabled: Boolean) -> Unit = { _, _ -> },
    /** A platform's sync target. */
    val setTarget: (platform: String, target: SaveSyncTarget) -> Unit = { _, _ -> },
    /** Run one full pass now. */
    val syncNow: () -> Unit = {},
    /** Settles a conflict by keeping one side. */
    val resolve: (game: String, keep: Keep) -> Unit = { _, _ -> },
) {
    // Bound references keep the view model alive as long as this bundle is held. A
    // default-constructed bundle ignores every action, which lets the screen be drawn without one.
    companion object {
        /** Wires every action to the view model's method of the same name. */
        fun of(viewModel: RommSaveSyncViewModel): SaveSyncActions =
            SaveSyncActions(
                // The switch keeps a platform in sync with RomM or turns it off (the targets offered without the CE account).
                setPlatform = { platform, enabled -> viewModel.setTarget(platform, if (enabled) SaveSyncTarget.RomM else SaveSyncTarget.Off) },
                setTarget = viewModel::setTarget,
                syncNow = viewModel::syncNow,
                resolve = viewModel::resolve,
            )
    }
}
