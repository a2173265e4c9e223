/*
 * Connects shortcut launching to a launch service and to display state. Launches and capability
 * checks go to launchService, and the display list comes from displaySelectionManager. Per-kind
 * and per-package display choices are read from, and written to, the settings held by
 * displaySettingsManager. Screen roles combine the tracker's current display ids, its rotation map
 * and its active profile.
 */
package com.k2.consolelauncher.shortcuts.data

import android.net.Uri
import com.k2.consolelauncher.core.domain.ActiveDisplayTracker
import com.k2.consolelauncher.core.domain.DisplaySelectionManager
import com.k2.consolelauncher.core.domain.DisplayInfo
import com.k2.consolelauncher.core.domain.DisplaySettingsManager
import com.k2.consolelauncher.core.domain.LaunchKind
import com.k2.consolelauncher.core.domain.LaunchSource
import com.k2.consolelauncher.core.domain.ScreenRole
import com.k2.consolelauncher.core.domain.assignScreenRoles
import com.k2.consolelauncher.core.model.DisplayLaunchMode
import com.k2.consolelauncher.core.model.DisplaySettings
import com.k2.consolelauncher.core.model.StableDisplayId
import com.k2.consolelauncher.shortcuts.domain.AppEntity
import com.k2.consolelauncher.shortcuts.domain.RetroEntity
import com.k2.consolelauncher.shortcuts.domain.ShortcutAppEntity
import com.k2.consolelauncher.shortcuts.domain.ShortcutEntity
import com.k2.consolelauncher.shortcuts.domain.ShortcutLaunchService
import com.k2.consolelauncher.shortcuts.domain.ShortcutLauncherGateway

/**
 * Implementation of [ShortcutLauncherGateway] that delegates to the launch service
 * and the display managers.
 */
class ShortcutLauncherGatewayAdapter(
    private val launchService: ShortcutLaunchService,
    private val displaySelectionManager: DisplaySelectionManager,
    private val displayTracker: ActiveDisplayTracker,
    private val displaySettingsManager: DisplaySettingsManager,
) : ShortcutLauncherGateway {

    /**
     * The getter re-reads the settings value on every access, so the adapter keeps no copy of its
     * own.
     */
    private val currentSettings: DisplaySettings
        get() = displaySettingsManager.settingsGateway.display.value

    /**
     * Keyed by the enum name of the kind, matching the keys that recordDisplayLaunch writes; gives
     * null when no entry exists.
     */
    override fun resolveDisplayId(kind: LaunchKind): StableDisplayId? =
        currentSettings.lastLaunchDisplays[kind.name]

    override fun isAvailable(): Boolean = launchService.gateway.isSupported()

    /**
     * Keys are the package names that bindDisplay stores.
     */
    override fun findDisplayId(key: String): StableDisplayId? =
        currentSettings.appLaunchDisplays[key]

    /**
     * Returns true only for AppEntity or ShortcutAppEntity; any other type returns false early.
     */
    override fun canLaunch(shortcut: ShortcutEntity): Boolean {
        val packageName = when (shortcut) {
            is AppEntity -> shortcut.packageName
            is ShortcutAppEntity -> shortcut.packageName
            else -> return false
        }
        return true
    }

    /**
     * The launch gateway's removePinnedShortcut is the app details intent for a package.
     */
    override suspend fun openAppInfo(entity: ShortcutEntity) {
        // Entity types other than these two do nothing.
        when (entity) {
            is AppEntity -> launchService.gateway.removePinnedShortcut(entity.packageName)
            is ShortcutAppEntity -> launchService.gateway.removePinnedShortcut(entity.packageName)
            else -> Unit
        }
    }

    override suspend fun prepareRetroLaunch(app: RetroEntity): Boolean =
        launchService.canPlatformCreateM3U(app)

    override suspend fun launchShortcut(
        shortcut: ShortcutEntity,
        targetDisplayId: Int?,
        displaySelectionUri: Uri?,
        launchReason: LaunchSource?,
    ) = launchService.launch(shortcut, targetDisplayId, displaySelectionUri, launchReason)

    /**
     * Enabled only with two or more displays; one display or an empty list gives false.
     */
    override val isEnabled: Boolean
        get() = displaySelectionManager.listDisplays().size > 1

    override fun recordDisplayLaunch(kind: LaunchKind, displayId: StableDisplayId) {
        // Adding the pair replaces any earlier entry for the same kind name, so recording display
        // B for a kind that had A leaves only B.
        displaySettingsManager.settingsGateway.updateSettings { it.copy(lastLaunchDisplays = it.lastLaunchDisplays + (kind.name to displayId)) }
    }

    override fun listDisplays(): List<DisplayInfo> = displaySelectionManager.listDisplays()
    /**
     * Passes the nullable Int from findDisplayId straight through.
     */
    override fun getDisplayIndex(id: StableDisplayId): Int? = displaySelectionManager.findDisplayId(id)

    override fun bindDisplay(packageName: String, displayId: StableDisplayId) {
        // Follows the same overwrite rule, keyed by package name, and findDisplayId reads it back.
        displaySettingsManager.settingsGateway.updateSettings { it.copy(appLaunchDisplays = it.appLaunchDisplays + (packageName to displayId)) }
    }

    /**
     * Falls back to Manual when there is no active profile.
     */
    override fun getLaunchMode(): DisplayLaunchMode =
        displayTracker.getActiveProfile()?.launchMode ?: DisplayLaunchMode.Manual

    /**
     * Uses the flow values as they stand at call time rather than observing later changes.
     */
    override fun displayOptions(): Map<StableDisplayId, ScreenRole> = assignScreenRoles(
        displayTracker.activeDisplayIdsFlow.value,
        displayTracker.rotationMapFlow.value,
        displayTracker.getActiveProfile(),
    )
}
