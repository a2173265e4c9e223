/*
 * Renders the settings page for one shortcut's platform and sends each user action to a view
 * model. The tab gets the view model through Koin and hands it the shortcut id. StateLayout then
 * shows the page according to the view model's combined state. PlatformSettingsContent keeps only
 * a few saveable UI flags of its own. It reads a ShortcutPlatformSettingsState, works out whether
 * the platform exists and has a path, and shows or hides rows from those two facts. Destructive
 * actions go through a confirmation dialog before their callback runs, and resolvePlayerName turns
 * player ids into display names for the player choice.
 */
package com.k2.consolelauncher.shortcuts.presentation.menu

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.semantics
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.model.PlayerId
import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.core.presentation.components.Choice
import com.k2.consolelauncher.core.presentation.components.SettingsPage
import com.k2.consolelauncher.core.presentation.components.dialogs.ConfirmationDialog
import com.k2.consolelauncher.core.presentation.components.dialogs.PathPickerDialog
import com.k2.consolelauncher.core.presentation.components.layouts.StateLayout
import com.k2.consolelauncher.core.presentation.settings.SettingsButtonRow
import com.k2.consolelauncher.core.presentation.settings.SettingsChoiceRow
import com.k2.consolelauncher.core.presentation.settings.SettingsDialogRow
import com.k2.consolelauncher.core.presentation.settings.SettingsInfoRow
import com.k2.consolelauncher.shortcuts.presentation.ShortcutMenuTab
import com.k2.consolelauncher.ui.theme.rememberClMotion
import org.koin.androidx.compose.koinViewModel

/**
 * Each instance is bound to one shortcut, whose id is used both to load the state and as the
 * target of the path, player and name handlers.
 */
class ShortcutPlatformSettingsTab(val shortcutId: ShortcutId) : ShortcutTab(ShortcutMenuTab.PlatformSettings) {
    @Composable
    override fun Content() {
        val viewModel: ShortcutPlatformSettingsViewModel = koinViewModel()
        // Read during composition, so the entity that the delete and clear handlers pass is the
        // one from the latest composition.
        val state = viewModel.state

        // Keyed on the id, so the view model is told again only when the tab is composed with a
        // different shortcut, not on every recomposition.
        LaunchedEffect(shortcutId) {
            viewModel.setShortcutId(shortcutId.value)
        }

        // The page is gated by combinedState, while the rows themselves read the separate state
        // value.
        StateLayout(state = viewModel.combinedState.value, modifier = Modifier.fillMaxSize()) {
            Column(Modifier.fillMaxWidth()) {
                // The platform is the shortcut this tab was opened on; the handlers that take the
                // whole entity get it from the loaded state.
                PlatformSettingsContent(
                    state = state,
                    onPathSelected = { viewModel.addPath(shortcutId.value, it) },
                    onPathCleared = { viewModel.removePath(shortcutId.value, it) },
                    onDefaultPlayerSelected = { viewModel.setPreferredPlayer(shortcutId.value, it) },
                    onPickDirectory = viewModel::syncFiles,
                    onDeleteEverything = { state.platformEntity?.let(viewModel::resetAllGameMediaAndMetadata) },
                    onShortNameChanged = { viewModel.removeIgnoredGame(shortcutId.value, it) },
                    onClearPlatformData = { state.platformEntity?.let(viewModel::uninstallPlatform) },
                )
            }
        }
    }
}

@Composable
fun PlatformSettingsContent(
    state: ShortcutPlatformSettingsState,
    onPathSelected: (String) -> Unit,
    onPathCleared: (String) -> Unit,
    onDefaultPlayerSelected: (String) -> Unit,
    onPickDirectory: () -> Unit,
    onDeleteEverything: () -> Unit,
    onShortNameChanged: (String) -> Unit,
    onClearPlatformData: () -> Unit
) {
    val installedPlayers = state.installedPlayers
    // These flags use rememberSaveable, so an open dialog survives configuration changes such as
    // rotation.
    var pathChangeDialog by rememberSaveable { mutableStateOf(false) }
    var playerSelectorExpanded by rememberSaveable { mutableStateOf(false) }
    var deleteEverythingDialog by rememberSaveable { mutableStateOf(false) }
    var clearDataDialog by rememberSaveable { mutableStateOf(false) }
    val motion = rememberClMotion()

    // False both when no entity is loaded and when its id is blank, so an entity without an id is
    // treated as absent.
    val entityExists = state.platformEntity?.id?.isNotBlank() == true
    val hasPath = state.uriData.isNotEmpty()

    // The resources key the remembered lambda below; a player name that isn't an integer makes it
    // return null.
    val resources = LocalContext.current.resources
    // Localizes names of first-party players, which are stored as string resource ids
    val localizePlayerName: (String) -> String? = remember(resources) {
        { name -> name.toIntOrNull()?.let { resources.getString(it) } }
    }
    val defaultLocalizedName = stringResource(id = R.string.shortcut_default_player)

    // The "Default" entry always comes last, after the installed players in their loaded order.
    val installedPlayerData =
        installedPlayers.map { it.playerId } + listOf(PlayerId.of("Default"))

    // With no preferred player stored, the "Default" sentinel is selected, matching the id
    // appended above.
    val selectedPlayer = state.metadata.preferredPlayer ?: "Default"

    // Example: players accepting [iso, bin] and [bin, cue] give ".bin .cue .iso", with duplicates
    // dropped and the rest sorted. Before the players load, the text is blank.
    val validExtensions = if (state.playersLoaded) {
        installedPlayers.flatMap { it.acceptedFileExtensions }
            .toSet()
            .sorted()
            .joinToString(" ") { ".$it" }
    } else {
        ""
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(defaultPadding)
    ) {
        // Rows follow entityExists and hasPath. The name field and directory row are always shown,
        // the player choice and extensions only with both, and the delete buttons only for an
        // existing entity.
        SettingsPage(1) {
            // Short Name
            SettingsNameField(
                text = if (entityExists) state.platformEntity?.shortName ?: "" else "",
                onTextChanged = onShortNameChanged,
                labelResId = R.string.shortcut_labelShortName,
                removeAllSpaces = true,
                modifier = Modifier.fillMaxWidth()
            )

            // Directory Path: an existing platform opens the path dialog, a new one picks a directory
            SettingsDialogRow(
                title = stringResource(R.string.shortcut_labelDirectory),
                value = if (hasPath) state.uriData.values.joinToString() else stringResource(R.string.shortcut_NotSet),
                onClick = {
                    if (entityExists) pathChangeDialog = true else onPickDirectory()
                },
                modifier = Modifier,
                description = null,
                enabled = true
            )

            // Default Player
            if (entityExists && hasPath) {
                // Only shown once a path exists, since players and extensions depend on the
                // platform's directory.
                // The row keeps its own open state (SettingsChoiceRow), so playerSelectorExpanded is
                // not handed on.
                SettingsChoiceRow(
                    title = stringResource(R.string.shortcut_labelDefaultPlayer),
                    choices = installedPlayerData.map { value ->
                        Choice(value, resolvePlayerName(defaultLocalizedName, state, localizePlayerName, value.value))
                    },
                    selected = PlayerId.of(selectedPlayer),
                    onSelect = { newValue ->
                        onDefaultPlayerSelected(newValue.value)
                    },
                    enabled = entityExists
                )
            } else {
                // Without an existing entity and a path, the player row is a dimmed,
                // accessibility-disabled hint instead of a choice.
                SettingsInfoRow(
                    title = stringResource(R.string.shortcut_labelDefaultPlayer),
                    value = stringResource(R.string.shortcut_description_defaultPlayer),
                    modifier = disabledSettingModifier()
                )
            }

            // Extensions
            if (entityExists && hasPath) {
                // Animated sizing lets the row grow smoothly when the extension list fills in
                // after players load.
                SettingsInfoRow(
                    title = stringResource(R.string.shortcut_labelExtension),
                    value = validExtensions,
                    modifier = Modifier.animateContentSize(motion.spatialSpec())
                )
            }

            // Delete Everything / clear platform data
            if (entityExists) {
                // Both buttons only raise a flag; the action itself runs from the confirmation
                // dialogs below.
                SettingsButtonRow(
                    title = stringResource(R.string.shortcut_delete_everything),
                    onClick = { deleteEverythingDialog = true }
                )
                SettingsButtonRow(
                    title = stringResource(R.string.shortcut_clear_platform_data),
                    onClick = { clearDataDialog = true }
                )
            }
        }
    }

    // Path picker dialog
    if (pathChangeDialog) {
        // Selecting or clearing a path doesn't close this dialog; only onDismissRequest resets the
        // flag.
        PathPickerDialog(
            currentPath = state.uriData,
            onDismissRequest = { pathChangeDialog = false },
            onPathSelected = onPathSelected,
            onPathCleared = onPathCleared
        )
    }

    // Also guarded on entityExists: if the entity disappears while the flag is set, the dialog is
    // hidden but the flag stays true.
    if (deleteEverythingDialog && entityExists) {
        // Confirm runs the action before closing; dismissing only closes.
        ConfirmationDialog(
            onDismiss = { deleteEverythingDialog = false },
            onConfirm = {
                onDeleteEverything()
                deleteEverythingDialog = false
            },
            title = stringResource(R.string.shortcut_delete_everything),
            text = { Text(stringResource(R.string.shortcut_delete_everything)) },
            footer = {}
        )
    }

    if (clearDataDialog && entityExists) {
        // The body shows the platform's short name, or nothing when it has none.
        ConfirmationDialog(
            onDismiss = { clearDataDialog = false },
            onConfirm = {
                onClearPlatformData()
                clearDataDialog = false
            },
            title = stringResource(R.string.shortcut_clear_platform_data),
            text = { Text(state.platformEntity?.shortName.orEmpty()) },
            footer = {}
        )
    }
}

/**
 * Lookup order is the "Default" sentinel, then an installed player with that id, then the raw id
 * itself.
 */
fun resolvePlayerName(
    defaultLocalizedName: String,
    state: ShortcutPlatformSettingsState,
    localizePlayerName: (String) -> String?,
    playerId: String
): String {
    if (playerId == "Default") {
        return defaultLocalizedName
    }
    val player = state.installedPlayers.find { it.playerId.value == playerId }
    if (player != null) {
        // Only the "first-party" player's name is taken as a string resource id. A numeric name
        // resolves through resources, while a non-numeric one gives null and falls through to the
        // id.
        val name = if (player.playerId.value == "first-party") localizePlayerName(player.name) else player.name
        if (name != null) {
            return name
        }
    }
    // Reached for a stored id that matches no installed player, so the choice still shows a label.
    return playerId
}

/**
 * The half alpha dims the row visually, and merged semantics with disabled() make accessibility
 * services read it as one disabled item.
 */
fun disabledSettingModifier(): Modifier =
    Modifier
        .alpha(0.5f)
        .semantics(mergeDescendants = true) { disabled() }
