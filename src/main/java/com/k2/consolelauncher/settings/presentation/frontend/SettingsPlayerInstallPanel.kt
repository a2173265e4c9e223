/*
 * Renders a settings panel that reports whether the chosen player for a system is set up, and
 * offers action cards to finish that setup. The render entry point gets a PlayerInstallViewModel,
 * passes it the system name, and hands the view model to PlayerInstallContent. That content
 * derives one install state from the selected player, the installed players and the stored
 * RetroArch folder. It turns that state into an ordered list of card specs, then into display
 * items plus descriptive text. Clicks open the folder picker, open a player dialog or go back to
 * the view model, and the setup is re-checked on resume, after a folder pick and on manual
 * refresh.
 */
package com.k2.consolelauncher.settings.presentation.frontend

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Download
import androidx.compose.material.icons.rounded.Refresh
import androidx.compose.material.icons.rounded.Store
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import com.composables.icons.lucide.Cpu
import com.composables.icons.lucide.FolderKey
import com.composables.icons.lucide.Globe
import com.composables.icons.lucide.Lucide
import com.composables.icons.lucide.Search
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.data.SettingsRepository
import com.k2.consolelauncher.core.domain.OnLifecycleEvent
import com.k2.consolelauncher.core.model.PlatformShortName
import com.k2.consolelauncher.core.presentation.LocalSoundEffects
import com.k2.consolelauncher.core.presentation.components.InstallCardId
import com.k2.consolelauncher.core.presentation.components.InstallCardItem
import com.k2.consolelauncher.core.presentation.components.InstallCardSpec
import com.k2.consolelauncher.core.presentation.components.InstallInfoText
import com.k2.consolelauncher.core.presentation.components.PlayerInstallState
import com.k2.consolelauncher.core.presentation.components.dialogs.RadioListDialog
import com.k2.consolelauncher.core.presentation.slots.PlayerInstallPanel
import com.k2.consolelauncher.emulators.EmulatorUpdateState
import com.k2.consolelauncher.frontend.presentation.RetroArchFolderTutorialDialog
import com.k2.consolelauncher.frontend.presentation.rememberRetroArchFolderPickerState
import io.github.vinceglb.filekit.PlatformFile
import kotlinx.coroutines.launch
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel

/**
 * Implements the PlayerInstallPanel slot and keeps no fields; all state lives in the view model,
 * the settings repository and the remembered Compose values below.
 */
class SettingsPlayerInstallPanel : PlayerInstallPanel {

    @Composable
    override fun render(systemName: String) {
        val vm = koinViewModel<PlayerInstallViewModel>()

        // The effect restarts only when this key changes between compositions, so
        // onInitialSystemChanged runs on first composition and after a change of key, not on every
        // recomposition.
        LaunchedEffect(PlatformShortName(systemName)) {
            vm.onInitialSystemChanged(systemName)
        }

        PlayerInstallContent(
            vm = vm,
            modifier = Modifier.fillMaxSize(),
        )
    }

    @Composable
    fun PlayerInstallContent(
        vm: PlayerInstallViewModel,
        modifier: Modifier,
    ) {
        // Collecting integrationsFlow as state makes the panel recompose when the stored RetroArch
        // folder changes, which feeds hasFolder below.
        val settingsRepository = koinInject<SettingsRepository>()
        val integrationsSettings by settingsRepository.integrationsFlow.collectAsState()

        val sounds = LocalSoundEffects.current
        val scope = rememberCoroutineScope()
        val uriHandler = LocalUriHandler.current

        // Saveable, so an open player dialog stays open when the activity is recreated.
        var showPlayerDialog by rememberSaveable { mutableStateOf(false) }

        // Re-check the player setup whenever the host comes back to the foreground.
        OnLifecycleEvent(Lifecycle.Event.ON_RESUME) {
            // Launched in the composition's scope, so a refresh still running when the panel
            // leaves composition is cancelled with it.
            scope.launch {
                vm.refresh()
            }
        }

        // A picked folder is granted and the setup re-checked in the view model's scope, so it is
        // not tied to this composition's coroutine scope; a dismissed picker does nothing.
        val retroArchFolderPickerState = rememberRetroArchFolderPickerState { folder ->
            if (folder != null) vm.viewModelScope.launch {
                // Runs before refresh in the same coroutine, so the re-check starts only after the
                // chosen folder has been handed over.
                vm.onRetroArchFolderSelected(PlatformFile(folder))
                vm.refresh()
            }
        }
        // Takes the same picker state that the GiveAccess card opens.
        RetroArchFolderTutorialDialog(retroArchFolderPickerState)

        // Only whether stored folder bytes exist counts here; their content is not inspected.
        val hasFolder = integrationsSettings.retroArchFolderBytes != null
        val currentPlayer = vm.selectedPlayer

        val platform = vm.selectedSystem
        val emulator = vm.emulatorStatus

        // A null selected player gives a null state, which later yields no cards, no ready text
        // and the not-ready hint.
        val playerUi = if (currentPlayer == null) null else {
            val installed = currentPlayer in vm.installedPlayers
            val needsCore = currentPlayer.libretroLibraryName != null
            val androidOk = vm.isSelectedPlayerInstalled

            // Checks are ordered, so the first match wins. For example, an installed player with a
            // libretro library name and no folder is NeedsAccess even if isSelectedPlayerInstalled
            // is false. An installed player without a library name is Ready whatever the folder or
            // isSelectedPlayerInstalled say.
            when {
                !installed -> PlayerInstallState.NotInstalled
                needsCore && !hasFolder -> PlayerInstallState.NeedsAccess
                needsCore && !androidOk -> PlayerInstallState.NeedsCore
                else -> PlayerInstallState.Ready
            }
        }

        // Card order is fixed: the state's own card first, then the emulator offer, then web
        // search for uninstalled players, and the player search last. For example, NotInstalled
        // with an emulator offer gives AppStore, InstallEmulator, SearchWeb, SearchPlayer, while
        // Ready without an offer gives only SearchPlayer. Only AppStore passes an enabled flag,
        // taken from playerInstallable.
        val specs = playerUi?.let { state ->
            val appStoreEnabled = vm.playerInstallable
            val showInstallEmulator = vm.canOfferEmulatorInstall()
            buildList {
                when (state) {
                    PlayerInstallState.NotInstalled ->
                        add(InstallCardSpec(InstallCardId.AppStore, appStoreEnabled))

                    PlayerInstallState.NeedsAccess -> add(InstallCardSpec(InstallCardId.GiveAccess))
                    PlayerInstallState.NeedsCore -> add(InstallCardSpec(InstallCardId.InstallCore))
                    PlayerInstallState.Ready -> Unit
                }
                if (showInstallEmulator) {
                    add(InstallCardSpec(InstallCardId.InstallEmulator))
                }
                if (state == PlayerInstallState.NotInstalled) {
                    add(InstallCardSpec(InstallCardId.SearchWeb))
                }
                add(InstallCardSpec(InstallCardId.SearchPlayer))
            }
        } ?: emptyList()

        // Each spec becomes a display item with icon, title and subtitle. The strings are resolved
        // during composition, so they follow the current locale.
        val cardItems = specs.map { spec ->
            when (spec.id) {
                InstallCardId.AppStore -> InstallCardItem(
                    id = spec.id,
                    icon = Icons.Rounded.Store,
                    title = stringResource(R.string.app_store),
                    subtitle = stringResource(R.string.installer_not_available),
                    enabled = spec.enabled,
                )

                InstallCardId.GiveAccess -> InstallCardItem(
                    id = spec.id,
                    icon = Lucide.FolderKey,
                    title = stringResource(R.string.select_retroarch_folder),
                    subtitle = null,
                    enabled = spec.enabled,
                )

                // Icon and title both follow isSelectedPlayerInstalled, which is read again at render time.
                InstallCardId.InstallCore -> InstallCardItem(
                    id = spec.id,
                    icon =
                        if (vm.isSelectedPlayerInstalled) {
                            Icons.Rounded.Refresh
                        } else {
                            Lucide.Cpu
                        },
                    title =
                        stringResource(
                            if (vm.isSelectedPlayerInstalled) {
                                R.string.set_up_done
                            } else {
                                R.string.set_up_cores
                            },
                        ),
                    subtitle = stringResource(R.string.download_from_store),
                    enabled = spec.enabled,
                )

                InstallCardId.InstallEmulator -> {
                    // True only when an emulator status exists and its state is UPDATE_AVAILABLE;
                    // a null status falls to the download icon and the new emulator title. The
                    // title repeats the same check.
                    val isUpdate = emulator?.state ==
                        EmulatorUpdateState.UPDATE_AVAILABLE
                    InstallCardItem(
                        id = spec.id,
                        icon =
                            if (isUpdate) {
                                Icons.Rounded.Refresh
                            } else {
                                Icons.Rounded.Download
                            },
                        title =
                            stringResource(
                                if (emulator?.state ==
                                    EmulatorUpdateState.UPDATE_AVAILABLE
                                ) {
                                    R.string.install_emulator_update_prefix
                                } else {
                                    R.string.new_emulator
                                },
                            ),
                        subtitle = null,
                        enabled = spec.enabled,
                    )
                }

                InstallCardId.SearchWeb -> InstallCardItem(
                    id = spec.id,
                    icon = Lucide.Globe,
                    title = stringResource(R.string.search_web),
                    subtitle = stringResource(R.string.search_web_subtitle),
                    enabled = spec.enabled,
                )

                InstallCardId.SearchPlayer -> InstallCardItem(
                    id = spec.id,
                    icon = Lucide.Search,
                    title = stringResource(R.string.choose_player),
                    subtitle = stringResource(R.string.play_store_disabled),
                    enabled = spec.enabled,
                )
            }
        }

        // GiveAccess and SearchPlayer are handled here because they need the local picker state
        // and dialog flag. Every other card id goes to the view model together with the URI
        // handler and sound effects.
        val onCardClick: (InstallCardId) -> Unit = { id ->
            when (id) {
                InstallCardId.GiveAccess -> {
                    retroArchFolderPickerState.openFolderPicker()
                }

                InstallCardId.SearchPlayer -> {
                    showPlayerDialog = true
                }

                else -> {
                    vm.onInstallCardClick(id, uriHandler, sounds)
                }
            }
        }

        val descriptionPlayer = vm.selectedPlayer
        val platformName = platform?.platform?.name
        // Empty when there is no selected player or the selected system has no platform name.
        val description = if (descriptionPlayer != null && platformName != null) {
            stringResource(
                R.string.install_info_text_template,
                vm.describePlayer(descriptionPlayer),
                platformName,
            )
        } else {
            ""
        }
        // Ready text appears only in the Ready state, using the same player description as the
        // main text.
        val readyText = if (descriptionPlayer != null && playerUi == PlayerInstallState.Ready) {
            stringResource(R.string.player_ready_text, vm.describePlayer(descriptionPlayer))
        } else {
            null
        }
        // Null is not Ready, so the hint also shows when no player is selected.
        val notReadyHint = if (playerUi != PlayerInstallState.Ready) {
            stringResource(R.string.player_not_ready_hint)
        } else {
            null
        }

        // Supported file formats of the player and the platform, followed by a note.
        val playerFormatsLine = vm.selectedPlayer?.let { p ->
            val exts = p.acceptedFileExtensions
            if (exts.isEmpty()) {
                null
            } else {
                // Extensions are joined with a comma and a space; for example, zip and 7z give the
                // argument "zip, 7z". The result is formatted through the view model's string
                // resolver rather than stringResource.
                vm.stringResolver.format(exts.joinToString(", "), id = R.string.player_supported_formats_exts)
            }
        }

        val platformRegexLines = platform?.let { info ->
            val regexes = info.collectFilenameRegexes()
            if (regexes.isEmpty()) {
                null
            } else {
                // Formats the platform's filename regexes the same way; an empty collection gives
                // no line.
                vm.stringResolver.format(regexes.joinToString(", "), id = R.string.player_supported_formats_regex)
            }
        }

        // With both lines present the text is the player line, a newline, the regex line, a
        // newline and the note. With only one line present it is that line, a newline and the
        // note. With neither line it stays empty, so the note never stands alone.
        val combined = buildString {
            if (playerFormatsLine != null) append(playerFormatsLine)
            if (playerFormatsLine != null && platformRegexLines != null) append("\n")
            if (platformRegexLines != null) append(platformRegexLines)

            if (playerFormatsLine != null || platformRegexLines != null) {
                append("\n")
                append(vm.stringResolver.get(R.string.player_supported_formats_note))
            }
        }
        val textSnapshot = if (playerFormatsLine == null && platformRegexLines == null) "" else combined

        // Arguments are positional, so their order must match InstallInfoText's parameters:
        // description, cards, formats text, actions hint, card click, refresh action, modifier,
        // ready text and not-ready hint.
        InstallInfoText(
            description,
            cardItems,
            textSnapshot,
            stringResource(R.string.press_select_for_actions),
            onCardClick,
            {
                // The manual refresh plays the button sound first, then re-checks the same way a
                // resume does.
                sounds.playButton()
                scope.launch {
                    vm.refresh()
                }
            },
            modifier.fillMaxSize(),
            readyText,
            notReadyHint,
        )

        val players = vm.allPlayers
        // Falls back to the first player when none is selected. With an empty player list the
        // dialog is not shown even though showPlayerDialog stays true, so it would appear once
        // players exist.
        val dialogPlayer = vm.selectedPlayer ?: players.firstOrNull()
        if (showPlayerDialog && dialogPlayer != null) {
            val selectLabel = stringResource(R.string.installer_select)
            val defaultLabel = stringResource(R.string.emulator_dialog_default)
            val title = stringResource(R.string.choose_player)

            // The dialog lists every player and labels installed ones with the select label and
            // the rest with the default label. Choosing a player calls onPlayerSelected, and
            // dismissing clears the flag that keeps the dialog shown.
            RadioListDialog(
                title,
                players,
                { player -> vm.describePlayer(player) },
                { player -> if (player in vm.installedPlayers) selectLabel else defaultLabel },
                dialogPlayer,
                { player -> vm.onPlayerSelected(player) },
                { showPlayerDialog = false },
            )
        }
    }
}
