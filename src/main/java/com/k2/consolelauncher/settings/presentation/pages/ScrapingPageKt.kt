/*
 * Builds the scraping settings page from three Koin view models: one for scraping preferences, one
 * for the ES-DE media import and one for the image search. ScrapingPage collects their state,
 * folds it into one MediaUiState and one MediaActions bundle, and passes both to
 * ScrapingPageContent, which only renders them. Progress and confirmation dialogs appear while
 * their state fields are set, above the rows for auto-scrape, region priority, image search, art
 * types, shortcut types and ES-DE import. The import starts only after a folder is chosen in the
 * picker, and it reports its outcome through notifications.
 */
package com.k2.consolelauncher.settings.presentation.pages

import android.content.Context
import androidx.compose.material3.Checkbox
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.domain.LogOnLaunch
import com.k2.consolelauncher.core.domain.NotificationDuration
import com.k2.consolelauncher.core.domain.NotificationIcon
import com.k2.consolelauncher.core.domain.NotificationManager
import com.k2.consolelauncher.core.model.LaunchBoxRegion
import com.k2.consolelauncher.core.model.MediaSearchShortcutType
import com.k2.consolelauncher.core.model.RegionPrioritySettings
import com.k2.consolelauncher.core.presentation.components.dialogs.ConfirmationDialog
import com.k2.consolelauncher.core.presentation.components.dialogs.ProgressDialog
import com.k2.consolelauncher.core.model.ArtFilter
import com.k2.consolelauncher.core.presentation.scrapeFailureTextRes
import com.k2.consolelauncher.core.presentation.settings.SettingsButtonRow
import com.k2.consolelauncher.core.presentation.settings.SettingsMenuRow
import com.k2.consolelauncher.core.presentation.settings.SettingsPageRow
import com.k2.consolelauncher.core.presentation.settings.SettingsRow
import com.k2.consolelauncher.core.presentation.settings.SettingsSectionHeader
import com.k2.consolelauncher.core.presentation.settings.SettingsSwitchRow
import com.k2.consolelauncher.core.presentation.settings.searchTarget
import com.k2.consolelauncher.core.presentation.settings.settingsListSection
import com.k2.consolelauncher.settings.data.PlatformFileImportSource
import com.k2.consolelauncher.settings.domain.SettingsCatalog
import com.k2.consolelauncher.settings.presentation.customize.CustomizeViewModel
import com.k2.consolelauncher.settings.presentation.media.ImageSearchSummary
import com.k2.consolelauncher.settings.presentation.media.MediaActions
import com.k2.consolelauncher.settings.presentation.media.MediaImportCallbacks
import com.k2.consolelauncher.settings.presentation.media.MediaImportState
import com.k2.consolelauncher.settings.presentation.media.MediaImportViewModel
import com.k2.consolelauncher.settings.presentation.media.MediaProgressDialogState
import com.k2.consolelauncher.settings.presentation.media.MediaSettingsViewModel
import com.k2.consolelauncher.settings.presentation.media.MediaUiState
import com.k2.consolelauncher.shortcuts.presentation.EsdeMediaFolderPicker
import com.k2.consolelauncher.shortcuts.presentation.rememberEsdeMediaFolderPickerState
import io.github.vinceglb.filekit.PlatformFile
import org.koin.androidx.compose.koinViewModel

/**
 * Shows only the first region of the effective priority order, labelled with regionLabel against
 * systemRegion; an empty order gives an empty value. Tapping the row navigates to the
 * regionPriority catalog key, where the full order is edited.
 */
@Composable
private fun regionPriorityRow(
    settings: RegionPrioritySettings,
    systemRegion: String
) {
    SettingsPageRow(
        title = stringResource(
            SettingsCatalog.Scraping.regionPriority.title
        ),
        value = settings.effectiveOrder().firstOrNull()
            ?.let { regionLabel(it, systemRegion) }
            .orEmpty(),
        destination = SettingsCatalog.Scraping.regionPriority.key,
        modifier = Modifier.searchTarget(
            SettingsCatalog.Scraping.regionPriority
        ),
        description = SettingsCatalog.Scraping.regionPriority.description
            ?.let { stringResource(it) }
    )
}

/**
 * Connects the view models to the stateless content: it collects their state, builds the UI state
 * and action bundle on each recomposition, and keeps the callbacks stable with remember.
 */
@Composable
fun ScrapingPage() {
    LogOnLaunch(TAG)
    val customizeViewModel = koinViewModel<CustomizeViewModel>()
    val importViewModel = koinViewModel<MediaImportViewModel>()
    val viewModel = koinViewModel<MediaSettingsViewModel>()
    // collectAsState recomposes this page whenever the settings or artwork flows emit, so uiState
    // below always mirrors the latest values.
    val settingsState by viewModel.settingsState.collectAsState()
    val artworkSettingsState by viewModel.artworkSettingsState.collectAsState()
    val importState by importViewModel.stateFlow.collectAsState()
    val context = LocalContext.current
    // The folder callback is remembered per importViewModel and context, so a new lambda is made
    // only when one of them changes. A chosen folder is wrapped as an import source and started
    // together with the notification callbacks.
    val pickerState = rememberEsdeMediaFolderPickerState(
        remember(importViewModel, context) {
            { folder: PlatformFile ->
                importViewModel.startImport(PlatformFileImportSource(folder), esdeImportCallbacks(context))
            }
        }
    )
    // The picker sits in the composition with the same state whose openFolderPicker is handed out
    // as onImportMedia.
    EsdeMediaFolderPicker(state = pickerState)

    // importDialog is non-null only while the import state is InProgress and carries progress; any
    // other state hides the dialog.
    val uiState = MediaUiState(
        enableAutomaticScraping = settingsState.enableAutomaticScraping,
        regionPriority = settingsState.regionPriority,
        artFilter = artworkSettingsState.artFilter,
        mediaSearchShortcutTypes = settingsState.mediaSearchShortcutTypes,
        importDialog = (importState as? MediaImportState.InProgress)?.progress?.let { importProgress ->
            MediaProgressDialogState(
                message = context.getString(
                    when {
                        // Picks the most detailed message the data allows, and every format gets
                        // the same four arguments; for example, platform set and file name blank
                        // selects the platform-only string with copied and total counts.
                        !importProgress.currentPlatform.isNullOrBlank() &&
                            !importProgress.currentFileName.isNullOrBlank() -> R.string.media_import_progress_message_with_platform_file
                        !importProgress.currentPlatform.isNullOrBlank() -> R.string.media_import_progress_message_with_platform
                        else -> R.string.media_import_progress_message
                    },
                    importProgress.copiedFiles,
                    importProgress.totalFiles,
                    importProgress.currentPlatform.orEmpty(),
                    importProgress.currentFileName.orEmpty()
                ),
                progress = if (importProgress.totalFiles <= 0) {
                    0f
                } else {
                    importProgress.copiedFiles.toFloat() / importProgress.totalFiles.toFloat()
                }
            )
        },
        showCancelImportDialog = (importState as? MediaImportState.InProgress)?.showCancelDialog == true,
        imageSearchDialog = customizeViewModel.searchProgress.value?.let { progress ->
            MediaProgressDialogState(
                message = progress.message,
                progress = progress.progress
            )
        },
        imageSearchResult = customizeViewModel.searchResult.value?.let { result ->
            ImageSearchSummary(
                updated = result.updated,
                failures = result.failures
            )
        },
        resumeDone = customizeViewModel.resumableSearch.value?.done
    )
    // Each callback is remembered against the view model that owns it, so MediaActions gets the
    // same references across recompositions. The plain search passes false to onSearchImages and
    // the resume action passes true. onImportMedia is also keyed on pickerState, because it opens
    // that picker.
    val actions = MediaActions(
        onEnableAutomaticScrapingChange = remember(viewModel) {
            viewModel::setEnableAutomaticScraping
        },
        onArtFilterChange = remember(viewModel) {
            viewModel::setArtFilter
        },
        onMediaSearchShortcutTypeToggle = remember(viewModel) {
            viewModel::toggleMediaSearchShortcutType
        },
        onImportMedia = remember(importViewModel, pickerState) {
            pickerState::openFolderPicker
        },
        onRequestCancelImport = remember(importViewModel) {
            importViewModel::requestCancelImport
        },
        onDismissCancelImport = remember(importViewModel) {
            importViewModel::dismissCancelImport
        },
        onConfirmCancelImport = remember(importViewModel) {
            importViewModel::confirmCancelImport
        },
        onSearchImages = remember(customizeViewModel) {
            { customizeViewModel.onSearchImages(false) }
        },
        onCancelImageSearch = remember(customizeViewModel) {
            customizeViewModel::cancelImageSearch
        },
        onResumeImageSearch = remember(customizeViewModel) {
            { customizeViewModel.onSearchImages(true) }
        },
        onDismissImageSearchResult = remember(customizeViewModel) {
            customizeViewModel::dismissImageSearchResult
        }
    )
    // Content gets no view model access, so what it draws depends only on these two arguments.
    ScrapingPageContent(state = uiState, actions = actions)
}

/**
 * Renders from plain state, and every change goes back out through actions. fallbackRegionLabel
 * defaults to the default LaunchBox region code, computed once per composition, and is used as the
 * system region when labelling the first priority region.
 */
@Composable
fun ScrapingPageContent(
    state: MediaUiState,
    actions: MediaActions,
    fallbackRegionLabel: String = remember { LaunchBoxRegion.defaultRegion().code }
) {
    // Cancelling the progress dialog only asks for confirmation; the import stops through the
    // confirmation dialog below.
    state.importDialog?.let { dialog ->
        ProgressDialog(
            title = stringResource(R.string.media_import_progress_title),
            progress = dialog.progress,
            message = dialog.message,
            onCancel = actions.onRequestCancelImport
        )
    }
    // The confirmation can appear on top of the still-running progress dialog, since it has its
    // own flag in InProgress.
    if (state.showCancelImportDialog) {
        ConfirmationDialog(
            onDismiss = actions.onDismissCancelImport,
            onConfirm = actions.onConfirmCancelImport,
            isDestructive = true,
            title = stringResource(R.string.media_import_cancel_title),
            footer = { Text(stringResource(R.string.media_import_cancel_stop_message)) }
        )
    }
    // Unlike the import, the image search cancels at once, with no confirmation step.
    state.imageSearchDialog?.let { progress ->
        ProgressDialog(
            title = stringResource(R.string.enhanced_search_progress_title),
            progress = progress.progress,
            message = progress.message,
            onCancel = actions.onCancelImageSearch
        )
    }

    // ── Image Search ───────────────────────────────────────────
    SettingsSectionHeader(
        title = stringResource(R.string.settings_section_image_search),
        key = SettingsCatalog.Scraping.imageSearchSection.key
    )
    // Positional arguments follow the same order that artFilterRow passes by name: title, checked,
    // change handler, modifier, description.
    SettingsSwitchRow(
        stringResource(SettingsCatalog.Scraping.autoScrape.title),
        state.enableAutomaticScraping,
        actions.onEnableAutomaticScrapingChange,
        Modifier.searchTarget(SettingsCatalog.Scraping.autoScrape),
        SettingsCatalog.Scraping.autoScrape.description?.let { stringResource(it) }
    )
    // The fallback label is passed in as the system region for regionLabel.
    regionPriorityRow(
        state.regionPriority,
        fallbackRegionLabel
    )
    // Starts a fresh image search, which passes false to onSearchImages.
    SettingsButtonRow(
        title = stringResource(SettingsCatalog.Scraping.searchImages.title),
        onClick = actions.onSearchImages,
        modifier = Modifier.searchTarget(SettingsCatalog.Scraping.searchImages),
        description = SettingsCatalog.Scraping.searchImages.description?.let { stringResource(it) },
        value = stringResource(R.string.settings_media_search_images_action)
    )
    // Shown only when a resumable search exists; its done count fills the description placeholder.
    state.resumeDone?.let { done ->
        SettingsButtonRow(
            title = stringResource(R.string.enhanced_search_resume),
            description = stringResource(R.string.enhanced_search_resume_desc, done),
            value = stringResource(R.string.enhanced_search_resume_btn),
            onClick = actions.onResumeImageSearch
        )
    }
    // The summary row's button dismisses the result. Each failure type then gets its own row with
    // its count, sorted by key so the order stays the same between recompositions.
    state.imageSearchResult?.let { result ->
        SettingsButtonRow(
            title = stringResource(R.string.artwork_scan_complete_message, result.updated),
            value = stringResource(R.string.artwork_scan_complete_ok),
            onClick = actions.onDismissImageSearchResult
        )
        // Each row reads as the localized failure text followed by its count in parentheses, for
        // example "label (2)".
        result.failures.entries.sortedBy { it.key }.forEach { (type, count) ->
            SettingsRow(title = "${stringResource(type.scrapeFailureTextRes())} ($count)")
        }
    }
    // The two catalog entries passed here match the two rows drawn in the block.
    settingsListSection(
        listOf(SettingsCatalog.Scraping.artTypes, SettingsCatalog.Scraping.shortcutTypes),
        Modifier
    ) {
        artFilterRow(state.artFilter, actions.onArtFilterChange)
        mediaSearchShortcutsRow(
            selected = state.mediaSearchShortcutTypes,
            onToggle = actions.onMediaSearchShortcutTypeToggle
        )
    }

    // ── Media Import ───────────────────────────────────────────
    SettingsSectionHeader(
        title = stringResource(R.string.settings_section_media_import),
        key = SettingsCatalog.Scraping.importSection.key
    )
    // Only opens the folder picker; the import itself begins in the picker callback once a folder
    // has been chosen.
    SettingsButtonRow(
        title = stringResource(SettingsCatalog.Scraping.esdeImport.title),
        onClick = actions.onImportMedia,
        modifier = Modifier.searchTarget(SettingsCatalog.Scraping.esdeImport),
        description = SettingsCatalog.Scraping.esdeImport.description?.let { stringResource(it) },
        value = stringResource(R.string.settings_media_esde_import_action)
    )
}

/**
 * Multi-select row for shortcut types: its value lists the selected labels, and its menu toggles
 * one type per click.
 */
@Composable
private fun mediaSearchShortcutsRow(
    selected: List<MediaSearchShortcutType>,
    onToggle: (MediaSearchShortcutType) -> Unit
) {
    // The exhaustive when over the enum makes a new MediaSearchShortcutType entry fail to compile
    // until it has a label.
    val labels = MediaSearchShortcutType.entries.associateWith { type ->
        stringResource(
            when (type) {
                MediaSearchShortcutType.AndroidApps -> R.string.media_search_type_android_apps
                MediaSearchShortcutType.AndroidGames -> R.string.media_search_type_android_games
                MediaSearchShortcutType.RetroGames -> R.string.media_search_type_retro_games
            }
        )
    }
    // Labels follow enum declaration order, not selection order: selecting RetroGames then
    // AndroidApps still lists Android apps first. An empty selection shows the "none" string.
    val currentLabel = MediaSearchShortcutType.entries
        .filter { type -> type in selected }
        .joinToString(", ") { type -> labels.getValue(type) }
        .ifEmpty { stringResource(R.string.shortcut_type_none) }
    // The trailing block supplies the menu entries, and each checkbox reflects membership in
    // selected.
    SettingsMenuRow(
        title = stringResource(SettingsCatalog.Scraping.shortcutTypes.title),
        value = currentLabel,
        modifier = Modifier.searchTarget(SettingsCatalog.Scraping.shortcutTypes),
        description = SettingsCatalog.Scraping.shortcutTypes.description
            ?.let { stringResource(it) }
    ) {
        // Multi-select: the menu stays open and each entry toggles its type
        MediaSearchShortcutType.entries.forEach { type ->
            DropdownMenuItem(
                text = { Text(labels.getValue(type)) },
                onClick = { onToggle(type) },
                leadingIcon = { Checkbox(checked = type in selected, onCheckedChange = null) }
            )
        }
    }
}

/** Art types: the in-use image types only, or all of them. */
@Composable
private fun artFilterRow(filter: ArtFilter, onChange: (ArtFilter) -> Unit) {
    // Checked means All; turning the switch on sends All and turning it off sends InUse.
    SettingsSwitchRow(
        title = stringResource(SettingsCatalog.Scraping.artTypes.title),
        checked = filter == ArtFilter.All,
        onCheckedChange = { onChange(if (it) ArtFilter.All else ArtFilter.InUse) },
        modifier = Modifier.searchTarget(SettingsCatalog.Scraping.artTypes),
        description = SettingsCatalog.Scraping.artTypes.description?.let { stringResource(it) },
    )
}

/** The ES-DE import's outcome notices. */
private fun esdeImportCallbacks(context: Context) = MediaImportCallbacks(
    onInvalidFolder = { NotificationManager.showError(context.getString(R.string.esde_import_not_found_message)) },
    onSuccess = { count -> NotificationManager.show(NotificationIcon.Success, context.getString(R.string.esde_import_success_message, count)) },
    onCancelled = {
        NotificationManager.show(NotificationIcon.Warning, context.getString(R.string.esde_import_cancelled_message), NotificationDuration.Long)
    },
    onError = { NotificationManager.showError(context.getString(R.string.esde_import_error_message)) },
)

/**
 * Tag passed to LogOnLaunch when ScrapingPage enters composition.
 */
private const val TAG = "ScrapingPage"
