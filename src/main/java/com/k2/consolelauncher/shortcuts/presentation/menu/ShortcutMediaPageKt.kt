package com.k2.consolelauncher.shortcuts.presentation.menu

import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.DialogProperties
import com.k2.consolelauncher.core.domain.ResumeResetSuppressor
import com.k2.consolelauncher.core.model.ImageType
import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.core.presentation.LocalSoundEffects
import com.k2.consolelauncher.core.presentation.components.dialogs.ClDialog
import com.k2.consolelauncher.core.presentation.components.dialogs.ConfirmationDialog
import com.k2.consolelauncher.core.presentation.navigation.LocalAppNavigator
import com.k2.consolelauncher.scraper.data.AspectFilter
import com.k2.consolelauncher.shortcuts.presentation.web_image_retriever.WebImageRetrieverViewModel
import com.k2.consolelauncher.ui.theme.ClTheme
import com.k2.consolelauncher.ui.theme.LocalClLayout
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import unnamed.PickFileContract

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
        icon = Icons.Default.Delete,
        confirmLabel = { Text(stringResource(android.R.string.ok)) },
        text = { Text(text = shortcutName) }
    )
}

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
        icon = Icons.Default.Refresh,
        confirmLabel = { Text(stringResource(android.R.string.ok)) },
        text = { Text(text = shortcutName) }
    )
}

@Composable
fun ShortcutManualViewerDialog(
    manualPath: String?,
    onDismiss: () -> Unit
) {
    // Platform default width is turned off so the PDF viewer can fill the whole screen instead of
    // being held to dialog width.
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
            ManualPdfViewer(path = manualPath)
        }
    }
}

@Composable
fun ShortcutMediaScreen(
    componentName: String
) {
    val navigator = LocalAppNavigator.current
    val viewModel: ShortcutMediaViewModel = koinViewModel()
    val retrieverViewModel: WebImageRetrieverViewModel = koinViewModel()
    val effects = LocalSoundEffects.current

    val key = ShortcutId.of(componentName)
    // Keyed on the parsed id, so the shortcut reloads only when the id changes, not on every
    // recomposition. The raw component name is still what gets passed to the load.
    LaunchedEffect(key) {
        viewModel.loadShortcut(componentName)
    }

    ShortcutMediaPage(
        viewModel = viewModel,
        retrieverViewModel = retrieverViewModel,
        onBack = {
            effects.playBack()
            navigator.back()
        }
    )
}

@Composable
fun ShortcutMediaPage(
    viewModel: ShortcutMediaViewModel,
    retrieverViewModel: WebImageRetrieverViewModel,
    onBack: () -> Unit
) {
    val state = viewModel.state
    val resolvedResumeResetSuppressor: ResumeResetSuppressor = koinInject()
    // Saveable, so an open overlay or manual viewer stays open across configuration changes.
    var overlayVisible by rememberSaveable { mutableStateOf(false) }
    val systemBarsColor = ClTheme.sizes.gradient.systemBars.toArgb()
    val availableGallery = state.availableGallery
    val selectedRatio = state.selectedRatio
    // Tags are deduplicated and sorted, which keeps their order stable across recompositions. They
    // are recomputed only when the gallery list itself changes.
    val tags = remember(availableGallery) {
        availableGallery.map { it.tagKey }.distinct().sorted()
    }
    // With no explicit selection, the first tag in sorted order is used, so the gallery never
    // shows every tag mixed together while any tag exists.
    val currentTag = state.selectedTag ?: tags.firstOrNull()
    // Keyed on all three inputs, so changing the tag or the aspect filter refilters without
    // reloading the gallery.
    val filteredGallery = remember(availableGallery, currentTag, selectedRatio) {
        availableGallery.filter { img ->
            if (currentTag != null && img.tagKey != currentTag) return@filter false
            if (selectedRatio == AspectFilter.All) return@filter true
            val w = img.width; val h = img.height
            // Images with a missing, zero or negative width or height get no bucket, so they only
            // appear when the filter is All. This check also keeps the division away from a zero
            // height.
            val actual = if (w != null && h != null && w > 0 && h > 0) {
                val ratio = w.toDouble() / h.toDouble()
                // Ratio buckets, checked in order: below 0.9 is Portrait, 0.9 to 1.1 inclusive is
                // Square, below 2.2 is Landscape, else Wide. For example, 1920x1080 gives about
                // 1.78, which is Landscape, and 600x900 gives about 0.67, which is Portrait.
                when { ratio < 0.9 -> AspectFilter.Portrait; ratio <= 1.1 -> AspectFilter.Square; ratio < 2.2 -> AspectFilter.Landscape; else -> AspectFilter.Wide }
            } else null
            actual == selectedRatio
        }
    }
    // The picker's allowed extensions come from the image type selected at composition. Picking
    // another type recreates the contract with that type's extensions.
    val imagePicker = rememberLauncherForActivityResult(
        PickFileContract(state.selectedImageType.extensions)
    ) { uri -> viewModel.onImagePicked(uri) }
    var manualViewerVisible by rememberSaveable { mutableStateOf(false) }
    val pdfPicker = rememberLauncherForActivityResult(
        PickFileContract(listOf("pdf"))
    ) { uri -> viewModel.onManualPicked(uri) }
    // Remembered on the suppressor and the launcher, so the header and the content both get the
    // same lambda instance across recompositions.
    val onPickPdf = remember(resolvedResumeResetSuppressor, pdfPicker) {
        {
            // The file picker is launched inside setSuppressed, so the resume that follows the
            // picker closing is told to skip its usual reset of this page.
            resolvedResumeResetSuppressor.setSuppressed {
                pdfPicker.launch(Unit)
            }
        }
    }

    // Only active while the overlay is shown, so system back closes the overlay first and leaves
    // the page otherwise.
    BackHandler(enabled = overlayVisible) { overlayVisible = false }

    ShortcutMediaPageFrame(
        title = stringResource(2131888889),
        onBack = {
            if (overlayVisible) overlayVisible = false else onBack()
        },
        header = {
            ShortcutMediaHeader(
                state = state,
                systemBarsColor = systemBarsColor,
                onScrapeAll = viewModel::scrapeAllMedia,
                onToggleShowOnlyPriorityMediaTypes = viewModel::toggleShowOnlyPriorityMediaTypes,
                onShowOverlay = { overlayVisible = true },
                onShowManual = { manualViewerVisible = true },
                onPickPdf = onPickPdf
            )
        },
        content = {
            ShortcutMediaContent(
                state = state,
                retrieverViewModel = retrieverViewModel,
                filteredGallery = filteredGallery,
                tags = tags,
                currentTag = currentTag,
                overlayVisible = overlayVisible,
                onOverlayVisibleChange = { overlayVisible = it },
                resumeResetSuppressor = resolvedResumeResetSuppressor,
                imagePicker = imagePicker,
                manualViewerVisible = manualViewerVisible,
                onManualViewerVisibleChange = { manualViewerVisible = it },
                onPickPdf = onPickPdf,
                onImageTypeSelected = viewModel::onImageTypeSelected,
                onApplyingImageTypeChange = viewModel::setApplyingImageType,
                onSourceSelected = viewModel::onSourceSelected,
                onCategorySelected = viewModel::onCategorySelected,
                onAspectFilterSelected = viewModel::onAspectFilterSelected,
                onLoadMedia = viewModel::loadMedia,
                onConfirmResetImages = viewModel::confirmResetImages,
                onDeleteSelectedMedia = viewModel::deleteSelectedMedia,
                onRemoveManual = viewModel::removeManual
            )
        }
    )
}

@Composable
fun ShortcutMediaPageFrame(
    title: String,
    onBack: () -> Unit,
    header: (@Composable () -> Unit)?,
    content: (@Composable () -> Unit)?
) {
    val layout = LocalClLayout.current
    val background = MaterialTheme.colorScheme.background
    Surface(
        modifier = Modifier
            .fillMaxSize()
            .onKeyEvent { event ->
                // Back is consumed on both key phases, but only the release navigates back
                val isBack = event.key == Key.Back
                if (isBack && event.type == KeyEventType.KeyUp) {
                    onBack()
                }
                isBack
            },
        color = background
    ) {
        Column(modifier = Modifier.fillMaxSize().padding(layout.pagePadding)) {
            ShortcutMediaTopBar(title = title, onBack = onBack)
            // Header and content are both optional, and a null slot is skipped, leaving just the
            // top bar.
            header?.invoke()
            content?.invoke()
        }
    }
}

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
        icon = Icons.Default.Delete,
        confirmLabel = { Text(text = imageType.name) },
        text = { Text(text = "${imageType.name}: $shortcutName") }
    )
}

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
        icon = Icons.Default.Delete,
        confirmLabel = { Text(stringResource(android.R.string.ok)) },
        text = { Text(text = shortcutName) }
    )
}
