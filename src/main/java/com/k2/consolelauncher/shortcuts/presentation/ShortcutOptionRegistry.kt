/*
 * Builds the option sheet for one shortcut: optionsFor checks the entity's concrete type and
 * metadata, fills three lists (menu items, quick actions and the overflow "more" list) and returns
 * them as ShortcutOptions. Most entries only hold callbacks. Suspending work, such as opening app
 * info, uninstalling or resolving a platform's player app, is launched in the injected scope when
 * an item is clicked. String lookups and the achievement-progress query run synchronously while
 * the lists are built. Callers pass in view callbacks for dialogs and navigation, and the registry
 * keeps no state between calls.
 */
package com.k2.consolelauncher.shortcuts.presentation

import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.domain.NotificationDispatcher
import com.k2.consolelauncher.core.domain.StringResolver
import com.k2.consolelauncher.core.presentation.components.ToggleItem
import com.k2.consolelauncher.core.presentation.components.dialogs.OptionDialogData
import com.k2.consolelauncher.core.presentation.components.dialogs.QuickActionItem
import com.k2.consolelauncher.core.presentation.components.logoVectorFor
import com.k2.consolelauncher.shortcuts.domain.AddEntity
import com.k2.consolelauncher.shortcuts.domain.AppEntity
import com.k2.consolelauncher.shortcuts.domain.FolderEntity
import com.k2.consolelauncher.shortcuts.domain.FolderMetadata
import com.k2.consolelauncher.shortcuts.domain.PlatformEntity
import com.k2.consolelauncher.shortcuts.domain.PlatformMetadata
import com.k2.consolelauncher.shortcuts.domain.RetroEntity
import com.k2.consolelauncher.shortcuts.domain.RetroMetadata
import com.k2.consolelauncher.shortcuts.domain.ShortcutAppEntity
import com.k2.consolelauncher.shortcuts.domain.ShortcutData
import com.k2.consolelauncher.shortcuts.domain.ShortcutEntity
import com.k2.consolelauncher.shortcuts.domain.ShortcutLauncher
import com.k2.consolelauncher.shortcuts.domain.ShortcutOptionGateway
import com.k2.consolelauncher.shortcuts.domain.ShortcutUninstallService
import com.k2.consolelauncher.shortcuts.domain.resolveAchievementSource
import com.k2.consolelauncher.ui.theme.icons.ClIcon
import com.k2.consolelauncher.ui.theme.icons.ClIcons
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Holds only injected collaborators, and each optionsFor call starts from fresh lists, so no two
 * results share a mutable list.
 */
internal class ShortcutOptionRegistry(
    private val scope: CoroutineScope,
    private val stringResolver: StringResolver,
    private val optionGateway: ShortcutOptionGateway,
    private val notificationDispatcher: NotificationDispatcher,
    private val shortcutLauncher: ShortcutLauncher,
    private val uninstallService: ShortcutUninstallService,
) {

    /**
     * Within each list, entries appear in the order of the add calls below, so moving a block
     * moves its entry. For example, a RetroEntity with cloud saves, an enabled gateway and two
     * files gets achievements, game info, cloud saves, remote control, then extra files.
     */
    fun optionsFor(
        state: ShortcutViewState,
        data: ShortcutData,
        folderToggles: List<ToggleItem>,
        isResizable: Boolean,
        onShowDialog: (ShortcutDialogState) -> Unit,
        onPlaceholderClick: (ShortcutEntity) -> Unit,
        onDoubleToggle: () -> Unit,
        onAppsClick: () -> Unit,
        onAdmin: () -> Unit,
        onAppInfo: (ShortcutEntity) -> Unit,
        onStripClick: (ShortcutEntity) -> Unit,
        onCloudSaves: (() -> Unit)?,
    ): ShortcutOptions {
        val metadata = data.metadata
        val entity = data.entity
        val menuItems = mutableListOf<OptionDialogData>()
        val quickActions = mutableListOf<QuickActionItem>()
        val moreItems = mutableListOf<OptionDialogData>()

        // Platforms always get an achievements entry and a default-emulator entry. The second
        // resolves a player package in the background and hands the resulting AppEntity to
        // onPlaceholderClick.
        if (entity is PlatformEntity) {
            menuItems.add(
                OptionDialogData(
                    icon = ClIcons.toImageVector(ClIcon.TrophyAlt),
                    text = stringResolver.get(R.string.option_achievements),
                    onClick = { navigator -> navigator.openShortcutMenu(entity.id, ShortcutMenuTab.PlatformRetroAchievements) },
                )
            )
            menuItems.add(
                OptionDialogData(
                    icon = ClIcons.toImageVector(ClIcon.Gamepad),
                    text = stringResolver.get(R.string.default_emulator),
                    onClick = { scope.launch { resolveAppEntity(data, entity, onPlaceholderClick) } },
                )
            )
        } else if (entity is RetroEntity) {
            // The achievement source only picks the logo; the click opens the same
            // GameRetroAchievements tab whatever the source.
            val source = resolveAchievementSource(entity)
            // The progress text is filled only when the metadata is RetroMetadata, its
            // retroAchievementId parses as a Long and the gateway returns progress; any miss
            // leaves trailing null. With 3 of 10 earned, earned = 3 and total = 10 are formatted
            // through progress_fraction.
            val trailing =
                (metadata as? RetroMetadata)?.retroAchievementId?.toLongOrNull()?.let { ra ->
                    optionGateway.getAchievementProgress(ra)?.let { progress ->
                        stringResolver.format(
                            progress.earned,
                            progress.total,
                            id = R.string.progress_fraction,
                        )
                    }
                }
            menuItems.add(
                OptionDialogData(
                    icon = logoVectorFor(source),
                    text = stringResolver.get(R.string.option_achievements),
                    onClick = { navigator -> navigator.openShortcutMenu(entity.id, ShortcutMenuTab.GameRetroAchievements) },
                    trailing = trailing,
                )
            )
            menuItems.add(
                OptionDialogData(
                    icon = ClIcons.toImageVector(ClIcon.InfoAlt),
                    text = stringResolver.get(R.string.option_game_info),
                    onClick = { navigator -> navigator.openShortcutMenu(entity.id, ShortcutMenuTab.GameInfo) },
                )
            )
            // A null handler hides the cloud-saves entry entirely, so only callers that pass
            // onCloudSaves offer it.
            if (onCloudSaves != null) {
                menuItems.add(
                    OptionDialogData(
                        icon = ClIcons.toImageVector(ClIcon.Cloud),
                        text = stringResolver.get(R.string.cloud_saves_title),
                        onClick = { onCloudSaves() },
                    )
                )
            }
        } else if (entity is FolderEntity) {
            val childIds = (metadata as? FolderMetadata)?.childIds
            // Achievements are offered only if at least one child id starts with "retro_".
            // Children retro_7 and app_x show the entry; children that are all non-retro, or
            // metadata that is not FolderMetadata, do not.
            if (childIds != null && childIds.isNotEmpty() && childIds.any { it.value.startsWith("retro_") }) {
                menuItems.add(
                    OptionDialogData(
                        icon = ClIcons.toImageVector(ClIcon.TrophyAlt),
                        text = stringResolver.get(R.string.option_achievements),
                        onClick = { navigator -> navigator.openShortcutMenu(entity.id, ShortcutMenuTab.PlatformRetroAchievements) },
                    )
                )
            }
        } else if (entity is AppEntity || entity is ShortcutAppEntity) {
            // AppEntity and ShortcutAppEntity share the app-info entry, which opens through the
            // launcher gateway inside a coroutine.
            menuItems.add(
                OptionDialogData(
                    icon = ClIcons.toImageVector(ClIcon.InfoAlt),
                    text = stringResolver.get(R.string.option_app_info),
                    onClick = { scope.launch { showAppInfo(data) } },
                )
            )
        }

        val isAppEntity = entity is AppEntity
        // Remote control needs both a matching entity type and an enabled gateway, so platforms,
        // folders and add tiles never get it. Its click forwards the entity to onAppInfo, not to
        // showAppInfo.
        val showRemoteControl =
            isAppEntity ||
                entity is ShortcutAppEntity ||
                entity is RetroEntity
        if (showRemoteControl && shortcutLauncher.gateway.isEnabled) {
            menuItems.add(
                OptionDialogData(
                    icon = ClIcons.toImageVector(ClIcon.Monitor),
                    text = stringResolver.get(R.string.option_remote_control),
                    onClick = { onAppInfo(data.entity) },
                )
            )
        }

        // Non-retro entities count as zero files. The entry needs more than one file: a game with
        // one file shows nothing, while one with two files shows it.
        val extraFileCount = (entity as? RetroEntity)?.files?.size ?: 0
        if (entity is RetroEntity && extraFileCount > 1) {
            menuItems.add(
                OptionDialogData(
                    icon = ClIcons.toImageVector(ClIcon.Folder),
                    text = stringResolver.get(R.string.option_show_extra_files),
                    onClick = { onStripClick(data.entity) },
                )
            )
        }

        // Add tiles get no save-states entry, no height toggle, no cover change and no grid-size
        // entry. Rename and the delete entry still apply to them.
        if (entity !is AddEntity) {
            // With no folder toggles, a disabled placeholder child is shown so the submenu is never
            // empty. Otherwise null leaves the level to the toggle extras.
            val saveKids =
                if (folderToggles.isEmpty()) {
                    listOf(
                        OptionDialogData(
                            icon = ClIcons.toImageVector(ClIcon.Folder),
                            text = stringResolver.get(R.string.no_saves_available),
                            onClick = {},
                            actionable = false,
                        )
                    )
                } else {
                    null
                }
            moreItems.add(
                OptionDialogData(
                    icon = ClIcons.toImageVector(ClIcon.Folder),
                    text = stringResolver.get(R.string.option_save_states),
                    onClick = {},
                    submenu = saveKids,
                    toggleExtras = folderToggles,
                )
            )
        }

        // The toggle starts from isResizable, the same flag that later gates the adjust-grid-size
        // entry.
        if (entity !is AddEntity) {
            quickActions.add(
                QuickActionItem.Toggle(
                    icon = ClIcons.toImageVector(ClIcon.HomeAlt),
                    label = stringResolver.get(R.string.double_height),
                    initialState = isResizable,
                    onToggle = onDoubleToggle,
                )
            )
            quickActions.add(
                QuickActionItem.Button(
                    ClIcons.toImageVector(ClIcon.ImageAlt),
                    stringResolver.get(R.string.change_cover),
                    { onAppsClick() },
                    false,
                )
            )
        }
        // Rename is added for every entity, AddEntity included. It opens the Edit tab by state.id
        // rather than entity.id.
        quickActions.add(
            QuickActionItem.Button(
                icon = ClIcons.toImageVector(ClIcon.EditAlt),
                label = stringResolver.get(R.string.option_rename),
                onClick = { navigator -> navigator.openShortcutMenu(state.id, ShortcutMenuTab.Edit) },
            )
        )

        if (isResizable && entity !is AddEntity) {
            moreItems.add(
                OptionDialogData(
                    icon = ClIcons.toImageVector(ClIcon.Resize),
                    text = stringResolver.get(R.string.adjust_grid_size),
                    onClick = { onAdmin() },
                )
            )
        }

        // AppEntity gets the uninstall label and RetroEntity the remove label. Every other type,
        // including ShortcutAppEntity, platforms, folders and add tiles, gets remove-from-host.
        val deleteStringRes =
            when {
                isAppEntity -> R.string.option_uninstall
                entity is RetroEntity -> R.string.option_remove
                else -> R.string.option_remove_from_host
            }
        moreItems.add(
            OptionDialogData(
                icon = ClIcons.toImageVector(ClIcon.Delete),
                text = stringResolver.get(deleteStringRes),
                destructive = true,
                onClick = {
                    if (isAppEntity) {
                        // The uninstall runs in the scope, so the click returns without waiting
                        // for it.
                        scope.launch { uninstallFromService(data) }
                        // The dialog closes right after the uninstall is launched.
                        onShowDialog(ShortcutDialogState.None)
                    } else {
                        // All other entities are removed through a confirmation dialog carrying
                        // the shortcut's id and title.
                        onShowDialog(ShortcutDialogState.ConfirmUninstall(state.id, state.title))
                    }
                },
            )
        )

        return ShortcutOptions(
            menuItems = menuItems,
            quickActions = quickActions,
            more = moreItems,
        )
    }

    /**
     * Both wrappers are suspend functions so the click handlers above can launch them in scope.
     */
    private suspend fun showAppInfo(data: ShortcutData) {
        shortcutLauncher.gateway.openAppInfo(data.entity)
    }

    private suspend fun uninstallFromService(data: ShortcutData) {
        uninstallService.uninstallEntity(data.entity)
    }

    /**
     * Called only from the PlatformEntity branch, which is why the cast below holds. It looks up
     * an installed player package by the platform's short name, plus the preferred player when the
     * metadata is PlatformMetadata; otherwise the preference passed is null.
     */
    private suspend fun resolveAppEntity(
        data: ShortcutData,
        entity: ShortcutEntity,
        onAppEntityResolved: (ShortcutEntity) -> Unit,
    ) {
        val platformData = data.metadata.let { it as? PlatformMetadata }
        val newAppPackageId =
            optionGateway.resolveInstalledPlayerPackage(
                (entity as PlatformEntity).shortName,
                platformData?.preferredPlayer,
            )
        // With no installed player, an error notification is shown and the callback is never
        // called.
        if (newAppPackageId == null) {
            notificationDispatcher.showError(stringResolver.get(R.string.error_cannot_fetch_games))
            return
        }
        // The resolved package id fills both AppEntity arguments.
        onAppEntityResolved(AppEntity(newAppPackageId, newAppPackageId))
    }
}
