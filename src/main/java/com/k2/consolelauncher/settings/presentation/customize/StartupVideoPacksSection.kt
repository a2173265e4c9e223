/*
 * Shows the startup-video packs and acts on a tapped pack. StartupVideoPane gets its view model
 * from Koin and passes that model's state into StartupVideoPacksSection. When a pack is tapped,
 * the pane either records it as the link-dialog pack or marks it as applying and runs
 * applyStartupVideo under a download notification. The section shows a spinner or the pack grid,
 * plus the link dialog while state.linkOnlyPack is set. Each grid item resolves its own applying
 * and applied texts and hands them up with the option.
 */
package com.k2.consolelauncher.settings.presentation.customize

import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.domain.NotificationIcon
import com.k2.consolelauncher.core.presentation.components.dialogs.ClAlertDialog
import com.k2.consolelauncher.core.presentation.components.dialogs.ClDialogButton
import com.k2.consolelauncher.core.presentation.components.dialogs.ClDialogButtonKind
import com.k2.consolelauncher.themes.data.StartupVideoPackOption
import org.koin.androidx.compose.koinViewModel

/**
 * The Console Themes page's Startup tab: the startup-video catalogue's packs (the None option
 * first); a pack applies under a progress notification, a link-only pack (a link and no video
 * file) opens the link dialog.
 */
@Composable
fun StartupVideoPane() {
    val viewModel: StartupVideoViewModel = koinViewModel()
    val state by viewModel.uiState.collectAsState()
    StartupVideoPacksSection(
        state = state,
        onSelect = { option, applying, applied ->
            if (option.link != null && viewModel.repository.getPackFolder(option.id) == null) {
                viewModel.selectedPack.value = option
            } else {
                // The pack id goes into applyProgress before the notification starts. The
                // notifier's block receives a progress setter, and applyStartupVideo reports
                // through it, using the applying and applied texts.
                viewModel.applyProgress.value = option.id
                viewModel.notifier.dispatch(NotificationIcon.Download, applying) { setProgress ->
                    applyStartupVideo(setProgress, option.id, viewModel, applying, applied)
                }
            }
        },
        onLinkDismiss = { viewModel.selectedPack.value = null },
    )
}

@Composable
internal fun StartupVideoPacksSection(
    state: StartupVideoState,
    onSelect: (option: StartupVideoPackOption, applying: String, applied: String) -> Unit,
    onLinkDismiss: () -> Unit,
) {
    NestedPageHeader(title = stringResource(R.string.customize_tab_startup_video)) {
        // The None option is always listed, so the spinner shows while the catalogue adds nothing yet.
        if (state.isLoading && state.packs.size <= 1) LoadingIndicator() else StartupVideoContent(state, onSelect)
    }
    // The dialog exists only while linkOnlyPack is non-null; closing it calls onLinkDismiss.
    state.linkOnlyPack?.let { StartupVideoPackDialog(it, onLinkDismiss) }
}

@Composable
internal fun StartupVideoContent(
    state: StartupVideoState,
    onSelect: (option: StartupVideoPackOption, applying: String, applied: String) -> Unit,
) {
    PreviewFrame {
        // Items are keyed by option id so that each card keeps its state when the list changes;
        // the lazy grid requires these keys to be unique.
        items(state.packs, key = { it.option.id }) { pack ->
            val option = pack.option
            // The strings are resolved during composition, because stringResource is composable,
            // and the click lambda captures them for later use outside composition.
            val applying = stringResource(R.string.startup_video_applying, option.name)
            val applied = stringResource(R.string.startup_video_applied, option.name)
            StartupVideoPackItem(
                option = option,
                loading = state.loadingPackId == option.id,
                previewUrl = pack.previewUrl,
                onClick = { onSelect(option, applying, applied) },
            )
        }
    }
}

@Composable
internal fun StartupVideoPackItem(
    option: StartupVideoPackOption,
    loading: Boolean,
    previewUrl: String?,
    onClick: () -> Unit,
) {
    // The card never shows a badge or a selected mark, and a blank description shows as none.
    PackCard(
        name = option.name,
        description = option.description.ifBlank { null },
        badge = null,
        selected = false,
        preview = { VideoPackPreview(option.name, previewUrl) },
        onClick = onClick,
        loading = loading,
    )
}

/** Offers a link-only pack's page: Open follows the link, Cancel closes the dialog. */
@Composable
internal fun StartupVideoPackDialog(option: StartupVideoPackOption, onDismiss: () -> Unit) {
    val uriHandler = LocalUriHandler.current
    ClAlertDialog(
        onDismiss = onDismiss,
        title = { Text(option.name) },
        text = { Text(option.link.orEmpty()) },
        confirmButton = {
            ClDialogButton(stringResource(R.string.startup_video_open_link), {
                // With no link nothing is opened, but the dialog still closes.
                option.link?.let(uriHandler::openUri)
                onDismiss()
            })
        },
        dismissButton = { ClDialogButton(stringResource(R.string.cancel), onDismiss, ClDialogButtonKind.Text) },
    )
}
