/*
 * Shows and edits a shortcut's media. The screen loads the shortcut into ShortcutMediaViewModel.
 * The page filters the scraped gallery by category and aspect ratio, passes it to
 * ShortcutMediaContent, and adds an options menu to the top bar. Menu and content callbacks mostly
 * set flags or fields on the view model, and the page reads them back from its state to decide
 * which confirmation, transfer, manual viewer or sign-in dialog to compose. Both file pickers set
 * the ResumeResetSuppressor before launching, and nothing below the top bar renders until
 * state.model is non-null.
 */
package com.k2.consolelauncher.shortcuts.presentation.menu

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.viewModelScope
import com.k2.consolelauncher.core.domain.ResumeResetSuppressor
import com.k2.consolelauncher.core.model.FileType
import com.k2.consolelauncher.core.model.ImageType
import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.core.presentation.LocalSoundEffects
import com.k2.consolelauncher.core.presentation.accounts.ScreenScraperSignInDialog
import com.k2.consolelauncher.settings.presentation.accounts.SignInResult
import com.k2.consolelauncher.core.presentation.components.dialogs.ClDialog
import com.k2.consolelauncher.core.presentation.components.dialogs.ConfirmationDialog
import com.k2.consolelauncher.core.presentation.components.dialogs.RadioListDialog
import com.k2.consolelauncher.core.presentation.imageTypeStringRes
import com.k2.consolelauncher.core.presentation.navigation.LocalAppNavigator
import com.k2.consolelauncher.core.presentation.pause.PauseManualPage
import com.k2.consolelauncher.scraper.data.AspectFilter
import com.k2.consolelauncher.scraper.data.ScraperSources
import com.k2.consolelauncher.shortcuts.presentation.web_image_retriever.WebImageRetrieverViewModel
import io.github.vinceglb.filekit.dialogs.FileKitType
import io.github.vinceglb.filekit.dialogs.compose.rememberFilePickerLauncher
import kotlinx.coroutines.launch
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel

/**
 * Destructive confirmation with the shortcut name as its only body text and an empty footer; the
 * page composes it while state.showRemoveManualDialog is set and wires confirm to removeManual.
 */
@Composable
fun ConfirmRemoveManualDialog(
    shortcutName: String,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit
) {
    ConfirmationDialog(
        onDismiss = onDismiss,
        onConfirm = onConfirm,
        isDestructive = true,
        title = stringResource(2131887104),
        footer = {},
        text = { Text(text = shortcutName) }
    )
}

/**
 * Same shape as the manual dialog, under a different title; the page wires confirm to
 * confirmResetImages and dismiss to setBusyFlag(false).
 */
@Composable
fun ConfirmResetImagesDialog(
    shortcutName: String,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit
) {
    ConfirmationDialog(
        onDismiss = onDismiss,
        onConfirm = onConfirm,
        isDestructive = true,
        title = stringResource(2131887107),
        footer = {},
        text = { Text(text = shortcutName) }
    )
}

/**
 * Shows the manual full screen; usePlatformDefaultWidth = false lets the dialog take the whole
 * width instead of the platform's default dialog width.
 */
@Composable
fun ShortcutManualViewerDialog(
    manualPath: String,
    onDismiss: () -> Unit
) {
    ClDialog(
        onDismiss,
        DialogProperties(usePlatformDefaultWidth = false)
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .onKeyEvent { event ->
                    // Back is consumed on both key phases, but only the release dismisses
                    val isBack = event.key == Key.Back
                    if (isBack && event.type == KeyEventType.KeyUp) {
                        onDismiss()
                    }
                    isBack
                }
        ) {
            PauseManualPage(uri = manualPath)
        }
    }
}

/**
 * Entry point for a shortcut id: both view models come from Koin, and going back plays the close
 * sound before popping the navigator.
 */
@Composable
internal fun ShortcutMediaScreen(
    shortcutId: ShortcutId
) {
    val navigator = LocalAppNavigator.current
    val viewModel: ShortcutMediaViewModel = koinViewModel()
    val retrieverViewModel: WebImageRetrieverViewModel = koinViewModel()
    val effects = LocalSoundEffects.current

    // Keyed on the id, so the shortcut reloads only when the id changes, not on every
    // recomposition.
    LaunchedEffect(shortcutId) {
        viewModel.loadShortcut(shortcutId.value)
    }

    ShortcutMediaPage(
        viewModel = viewModel,
        retrieverViewModel = retrieverViewModel,
        onBack = {
            effects.playClose()
            navigator.pop()
        }
    )
}

@Composable
internal fun ShortcutMediaPage(
    viewModel: ShortcutMediaViewModel,
    retrieverViewModel: WebImageRetrieverViewModel,
    onBack: () -> Unit
) {
    val state = viewModel.state
    val resolvedResumeResetSuppressor: ResumeResetSuppressor = koinInject()
    // Open state of the media options menu; Y on the content toggles it.
    val menuOpen = remember { mutableStateOf(false) }
    val availableGallery = state.mediaResults
    val selectedRatio = state.aspectFilter
    // Distinct categories, sorted, recomputed only when the result list changes; for example,
    // categories box, screen, box give the tags box and screen.
    val tags = remember(availableGallery) {
        availableGallery.map { it.category }.distinct().sorted()
    }
    // With no category chosen, the first tag is used; an empty gallery gives null, which turns
    // category filtering off below.
    val currentTag = state.selectedCategory ?: tags.firstOrNull()
    // An image passes when its category matches the current tag and its width-to-height ratio
    // falls in the selected bucket; the list is recomputed only when one of the three keys
    // changes.
    val filteredGallery = remember(availableGallery, currentTag, selectedRatio) {
        availableGallery.filter { img ->
            if (currentTag != null && img.category != currentTag) return@filter false
            if (selectedRatio == AspectFilter.All) return@filter true
            val w = img.width; val h = img.height
            // Buckets by ratio: 800x1000 gives 0.8, Portrait; 1000x1000 gives 1.0, Square (0.9 to
            // 1.1 inclusive); 1920x1080 gives 1.78, Landscape; 3000x1000 gives 3.0, Wide. A
            // missing or non-positive size gives null, so such an image shows only under All.
            val actual = if (w != null && h != null && w > 0 && h > 0) {
                val ratio = w.toDouble() / h.toDouble()
                when { ratio < 0.9 -> AspectFilter.Portrait; ratio <= 1.1 -> AspectFilter.Square; ratio < 2.2 -> AspectFilter.Landscape; else -> AspectFilter.Wide }
            } else null
            actual == selectedRatio
        }
    }
    // The picker's allowed extensions come from the selected image type; a picked file is stored
    // as that type.
    val imagePicker = rememberFilePickerLauncher(
        FileKitType.File(state.selectedImageType.extensions)
    ) { file -> if (file != null) viewModel.applyGalleryMedia(file) }
    // A picked PDF becomes the game's manual.
    val pdfPicker = rememberFilePickerLauncher(FileKitType.File("pdf")) { file ->
        val shortcut = viewModel.state.model
        // Current state is read when the picker returns, and a cancelled pick or a missing model
        // drops the result; the save runs in the view model's scope, so it is not cancelled when
        // this composable leaves.
        if (file != null && shortcut != null) {
            viewModel.viewModelScope.launch { viewModel.setManualFromFile(shortcut, file) }
        }
    }
    // The resume that follows a picker closing skips its usual reset of this page.
    val onPickPdf = {
        resolvedResumeResetSuppressor.setSuppressed(true)
        pdfPicker.launch()
    }
    // The tint the composed icon is saved with.
    val composedIconTint = MaterialTheme.colorScheme.primary.toArgb()

    ShortcutMediaPageFrame(
        title = stringResource(2131888889),
        onBack = onBack,
        actions = {
            val shortcut = state.model
            // Without a model the menu is not shown.
            if (shortcut != null) {
                val selectedImageType = state.selectedImageType
                // The menu items only set view model fields such as the transfer kind or boolean
                // flags; the dialogs in the content are composed from the state those calls
                // produce. Actions are disabled while media is being applied.
                MediaOptionsMenu(
                    expanded = menuOpen.value,
                    onExpandedChange = { menuOpen.value = it },
                    enabled = !state.isApplyingMedia,
                    hasUnappliedImages = state.hasUnappliedImages,
                    hasImage = state.hasImageOfType(selectedImageType),
                    imageType = selectedImageType,
                    showOnlyPriorityMediaTypes = state.showOnlyPriorityMediaTypes,
                    onScrapeAll = viewModel::scrapeAllMedia,
                    onCopyImage = { viewModel.setTransfer(ImageTransfer.Copy) },
                    onMoveImage = { viewModel.setTransfer(ImageTransfer.Move) },
                    onToggleShowOnlyPriorityMediaTypes = viewModel::toggleShowOnlyPriorityMediaTypes,
                    modifier = Modifier,
                    canSaveComposedIcon = state.iconComposed && selectedImageType == ImageType.Icon,
                    onSaveComposedIcon = {
                        val model = viewModel.state.model
                        if (model != null && viewModel.state.iconComposed && !viewModel.state.isApplyingMedia) {
                            // The click re-reads the view model's current state rather than the
                            // composed snapshot, so a click arriving during an apply, or after the
                            // icon is no longer composed, does nothing.
                            viewModel.viewModelScope.launch { viewModel.saveComposedIcon(model, composedIconTint) }
                        }
                    },
                    // Art taken from the game's own files cannot be removed here.
                    canRemoveImage = state.hasImageOfType(selectedImageType) && selectedImageType !in state.gameFileArtTypes,
                    onRemoveImage = { viewModel.setLoadingFlag(true) },
                    onResetImages = { viewModel.setBusyFlag(true) },
                    hasManual = state.manualUri != null,
                    onViewManual = { viewModel.setPreviewFlag(true) },
                    onPickManual = onPickPdf,
                    onRemoveManual = { viewModel.setSelectionVisible(true) },
                )
            }
        },
        header = null,
        content = {
            val model = state.model
            // The model is null until the shortcut loads.
            if (model == null) {
                // Placeholder shown while the shortcut is still loading.
                Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator()
                }
            } else {
                val displayTitle = model.runtimeInfo.displayTitle
                ShortcutMediaContent(
                    state = state,
                    webImageRetrieverViewModel = retrieverViewModel,
                    mediaItems = filteredGallery,
                    onMediaTypeSelected = viewModel::onImageTypeSelected,
                    onApplyingImageTypeChange = viewModel::setApplyingImageType,
                    onApplyImage = { image ->
                        // A pick that arrives before the shortcut loads is dropped; the target
                        // type is read when the image is picked.
                        val shortcut = viewModel.state.model
                        if (shortcut != null) {
                            val type = viewModel.state.selectedImageType
                            // The download and apply run in the view model's scope, with the
                            // shortcut and type captured at the moment of the pick.
                            viewModel.viewModelScope.launch { viewModel.applyMediaFromUrl(shortcut, type, image.url) }
                        }
                    },
                    onSignIn = { viewModel.setErrorFlag(true) },
                    onApplyWebImage = { file ->
                        viewModel.applyGalleryMedia(file)
                        // Cleared after the image is applied, so it is not applied a second time.
                        retrieverViewModel.previewUrl.value = null
                    },
                    folders = tags,
                    folderName = currentTag,
                    menuKeysEnabled = menuOpen.value,
                    onMenuKey = { menuOpen.value = it },
                    onSourceSelected = viewModel::onSourceSelected,
                    onOpenFolders = {
                        // The resume that follows the picker closing skips its usual reset.
                        resolvedResumeResetSuppressor.setSuppressed(true)
                        imagePicker.launch()
                    },
                    onFolderSelected = viewModel::onCategorySelected,
                    onAspectFilterChange = viewModel::onAspectFilterSelected,
                    onRetry = viewModel::loadMedia,
                )
                // Dismiss passes false to the same flag setter the reset menu item passes true to.
                if (state.showResetImagesDialog) {
                    ConfirmResetImagesDialog(displayTitle, { viewModel.setBusyFlag(false) }, viewModel::confirmResetImages)
                }
                val transfer = state.transferDialog
                // A non-null transfer kind means the dialog is open; closing it sets the kind back
                // to null.
                if (transfer != null) {
                    val selectedImageType = state.selectedImageType
                    // Targets exclude the current type and include only types that take every
                    // image format.
                    val targets = remember(selectedImageType) {
                        // A type is a target only when its extensions include every extension in
                        // FileType.IMAGE, so a type limited to a subset of image formats is never
                        // offered.
                        ImageType.entries.filter { it != selectedImageType && it.extensions.containsAll(FileType.IMAGE.extensions) }
                    }
                    // Labels are resolved up front into a map keyed by the same targets, so
                    // itemTitle only looks them up and getValue finds every item.
                    val labels = targets.associateWith { stringResource(it.imageTypeStringRes()) }
                    val typeLabel = stringResource(selectedImageType.imageTypeStringRes())
                    RadioListDialog(
                        title = stringResource(if (transfer == ImageTransfer.Copy) 2131888877 else 2131888882, typeLabel),
                        items = targets,
                        itemTitle = { labels.getValue(it) },
                        itemSubtitle = { null },
                        selectedItem = targets.first(),
                        // Copy keeps the source image; any other transfer removes it.
                        onConfirm = { viewModel.transferImage(it, transfer != ImageTransfer.Copy) },
                        onClose = { viewModel.setTransfer(null) },
                    )
                }
                if (state.showRemoveImageDialog) {
                    // The body reads as the image type's enum name, a colon, then the shortcut
                    // title; dismiss passes false to setLoadingFlag, the call the remove menu item
                    // makes with true.
                    ConfirmDeleteMediaDialog(state.selectedImageType, displayTitle, { viewModel.setLoadingFlag(false) }, viewModel::deleteSelectedMedia)
                }
                if (state.showRemoveManualDialog) {
                    // Dismiss passes false to setSelectionVisible, the call the remove-manual menu
                    // item makes with true.
                    ConfirmRemoveManualDialog(displayTitle, { viewModel.setSelectionVisible(false) }, viewModel::removeManual)
                }
                // The viewer opens only when a manual exists and the state asks to show it.
                val manualUri = state.manualUri
                if (manualUri != null && state.showManualViewer) {
                    // Closing the viewer passes false to setPreviewFlag, the call the view-manual
                    // item makes with true.
                    ShortcutManualViewerDialog(manualUri) { viewModel.setPreviewFlag(false) }
                }
                if (state.showScreenScraperSignInDialog) {
                    ScreenScraperSignInDialog { result ->
                        if (result is SignInResult.Success) {
                            // On success, one copy clears the results, marks ScreenScraper
                            // available and closes the dialog; media reloads only when
                            // ScreenScraper is the selected source.
                            viewModel.state = viewModel.state.copy(mediaResults = emptyList(), screenScraperAvailable = true, showScreenScraperSignInDialog = false)
                            if (viewModel.state.selectedSource == ScraperSources.ScreenScraper) viewModel.loadMedia()
                        } else {
                            // Any other result passes false to setErrorFlag, the same call the
                            // content's sign-in action makes with true.
                            viewModel.setErrorFlag(false)
                        }
                    }
                }
            }
        }
    )
}

/**
 * Full-screen page shell: top bar, then the optional header and content in a padded column, all on
 * the theme background.
 */
@Composable
fun ShortcutMediaPageFrame(
    title: String,
    onBack: () -> Unit,
    actions: @Composable RowScope.() -> Unit,
    header: (@Composable () -> Unit)?,
    content: (@Composable () -> Unit)?
) {
    val background = MaterialTheme.colorScheme.background
    Surface(
        modifier = Modifier
            .fillMaxSize()
            .onKeyEvent { event ->
                // Back is consumed on both key phases, but only the release navigates back
                val isBack = event.key == Key.Back
                // Back is consumed on both key phases, but only the release calls onBack, which is
                // the same callback the top bar's arrow uses.
                if (isBack && event.type == KeyEventType.KeyUp) {
                    onBack()
                }
                isBack
            },
        color = background
    ) {
        Column(modifier = Modifier.fillMaxSize().padding(16.dp)) {
            ShortcutMediaTopBar(title = title, onBack = onBack, actions = actions)
            // A null header or content is skipped, leaving only the top bar.
            header?.invoke()
            content?.invoke()
        }
    }
}

/** The page's title row: a back button, the title, and the actions at the end. */
@Composable
fun ShortcutMediaTopBar(title: String, onBack: () -> Unit, actions: @Composable RowScope.() -> Unit) {
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        IconButton(onClick = onBack) {
            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
        }
        // Weight 1 lets the title fill the leftover width, which pushes the actions to the end of
        // the row.
        Text(title, Modifier.weight(1f), style = MaterialTheme.typography.titleLarge)
        actions()
    }
}

/**
 * Destructive confirmation for removing one image type; the page wires confirm to
 * deleteSelectedMedia.
 */
@Composable
fun ConfirmDeleteMediaDialog(
    imageType: ImageType,
    shortcutName: String,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit
) {
    ConfirmationDialog(
        onDismiss = onDismiss,
        onConfirm = onConfirm,
        isDestructive = true,
        title = stringResource(2131888049),
        footer = {},
        text = { Text(text = "${imageType.name}: $shortcutName") }
    )
}

/**
 * Destructive confirmation under its own title, with only the shortcut name as body text and an
 * empty footer.
 */
@Composable
fun ConfirmDeleteAllMediaDialog(
    shortcutName: String,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit
) {
    ConfirmationDialog(
        onDismiss = onDismiss,
        onConfirm = onConfirm,
        isDestructive = true,
        title = stringResource(2131888088),
        footer = {},
        text = { Text(text = shortcutName) }
    )
}
