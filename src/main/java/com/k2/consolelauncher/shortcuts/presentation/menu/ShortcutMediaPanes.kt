package com.k2.consolelauncher.shortcuts.presentation.menu

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.google.accompanist.web.WebViewNavigator
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.model.ImageType
import com.k2.consolelauncher.core.model.ScrapeFailureKind
import com.k2.consolelauncher.core.presentation.components.CLImage
import com.k2.consolelauncher.core.presentation.scrapeFailureTextRes
import com.k2.consolelauncher.core.presentation.components.clActivateOnA
import com.k2.consolelauncher.core.presentation.components.dialogs.ClChoiceMenuItem
import com.k2.consolelauncher.core.presentation.components.dialogs.ClDropdownItemWithLabel
import com.k2.consolelauncher.core.presentation.components.dialogs.ClDropdownMenu
import com.k2.consolelauncher.scraper.data.ScraperImage
import com.k2.consolelauncher.scraper.data.ScraperSources
import com.k2.consolelauncher.scraper.data.thumbnailUrl
import com.k2.consolelauncher.shortcuts.domain.ShortcutData
import com.k2.consolelauncher.shortcuts.presentation.web_image_retriever.GoogleImageSearch
import com.k2.consolelauncher.shortcuts.presentation.web_image_retriever.WebImageRetrieverViewModel
import com.k2.consolelauncher.ui.theme.ClTheme
import com.k2.consolelauncher.ui.theme.clFocusIndicator
import com.k2.consolelauncher.ui.theme.icons.ClIcon
import com.k2.consolelauncher.ui.theme.icons.ClIcons

/**
 * The media page's body: the media types beside (wide) or above (narrow) the header and results.
 * Below 560 dp of width it stacks in one column; at 560 dp or more the types take a 200 dp pane.
 */
@Composable
internal fun MediaTypePager(
    mediaTypes: List<ImageType>,
    state: ShortcutMediaState,
    onSelectType: (ImageType) -> Unit,
    header: @Composable () -> Unit,
    results: @Composable (isCompact: Boolean) -> Unit,
) {
    BoxWithConstraints(Modifier.fillMaxSize()) {
        if (maxWidth < 560.dp) {
            Column(Modifier.fillMaxSize(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                ShortcutMediaTypeRow(mediaTypes, state.mediaTypeImageModels, state.selectedImageType, state.applyingImageType, onSelectType)
                // Where the selected type is used, and whether it comes from the game's files.
                MediaUsedByLabel(state.getActiveSlotsFor(state.selectedImageType), unassigned = state.selectedImageType in state.gameFileArtTypes)
                header()
                Box(Modifier.weight(1f).fillMaxWidth()) { results(true) }
            }
        } else {
            Row(Modifier.fillMaxSize(), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                Surface(
                    modifier = Modifier.fillMaxHeight().width(200.dp),
                    shape = ClTheme.tokens.shapes.card,
                    color = MaterialTheme.colorScheme.surfaceContainerLow,
                ) {
                    ShortcutMediaTypeColumn(
                        mediaTypes, state.mediaTypeImageModels, state.selectedImageType, state.applyingImageType, onSelectType,
                        Modifier.fillMaxWidth().padding(4.dp),
                    )
                }
                Column(Modifier.weight(1f).fillMaxHeight(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    MediaUsedByLabel(state.getActiveSlotsFor(state.selectedImageType), unassigned = state.selectedImageType in state.gameFileArtTypes)
                    header()
                    Box(Modifier.weight(1f).fillMaxWidth()) { results(false) }
                }
            }
        }
    }
}

/**
 * The results pane of the media page: [ShortcutMediaRightPane] with the page's state. Picking an
 * image first marks its type as being applied, then applies it.
 */
@Composable
internal fun ShortcutMediaResults(
    state: ShortcutMediaState,
    entity: ShortcutData,
    mediaItems: List<ScraperImage>,
    webImageRetrieverViewModel: WebImageRetrieverViewModel,
    webNavigator: WebViewNavigator,
    onSignIn: () -> Unit,
    onApplyingImageTypeChange: (ImageType?) -> Unit,
    onApplyImage: (ScraperImage) -> Unit,
    onRetry: () -> Unit,
    isCompact: Boolean,
) {
    ShortcutMediaRightPane(
        data = entity,
        sources = state.selectedSource,
        sourceList = mediaItems,
        allowSkip = state.isLoadingMedia,
        // (a guess: which page values the two flags carry; the compiled caller is not in the tree)
        showOptions = !state.isApplyingMedia,
        requiresSignIn = state.selectedSource == ScraperSources.ScreenScraper && !state.screenScraperAvailable,
        viewModel = webImageRetrieverViewModel,
        webViewCapture = webNavigator,
        onDismiss = onSignIn,
        onSelect = { image ->
            onApplyingImageTypeChange(state.selectedImageType)
            onApplyImage(image as ScraperImage)
        },
        modifier = Modifier.fillMaxSize(),
        category = state.selectedCategory,
        isCompact = isCompact,
        failureKind = state.mediaFailure,
        onRetry = onRetry,
    )
}

/**
 * The pane's content: the web image search for Google; else a spinner while loading, the sign-in
 * prompt, the failure with its retry (only for a failure a later attempt may fix), or the images.
 * The grid has 3 columns (2 below 320 dp of height) when compact, else columns of at least 120 dp.
 */
@Composable
internal fun ShortcutMediaPaneContent(
    selectedSource: ScraperSources,
    viewModel: WebImageRetrieverViewModel,
    webViewCapture: WebViewNavigator,
    isScreenScraper: Boolean,
    onDismiss: () -> Unit,
    allowRemoval: Boolean,
    sourceList: List<ScraperImage>,
    failureKind: ScrapeFailureKind?,
    onRetry: () -> Unit,
    showCategoryTabs: Boolean,
    onSelect: (Any) -> Unit,
    // (category: the compiled grid hands it to its item content, which is not in the tree; unused)
    category: String?,
    isCompact: Boolean,
) {
    when {
        selectedSource == ScraperSources.Google -> GoogleImageSearch(viewModel, Modifier.fillMaxSize(), webViewCapture)
        allowRemoval -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            CircularProgressIndicator()
        }
        isScreenScraper ->
            MediaResultsMessage(stringResource(R.string.media_screenscraper_sign_in_needed), stringResource(R.string.media_sign_in), onDismiss)
        sourceList.isEmpty() -> MediaResultsMessage(
            stringResource(failureKind?.scrapeFailureTextRes() ?: R.string.media_no_images),
            stringResource(R.string.media_retry),
            onRetry.takeIf { failureKind?.isRetryable != false },
        )
        else -> BoxWithConstraints(Modifier.fillMaxSize()) {
            LazyVerticalGrid(
                columns = if (isCompact) GridCells.Fixed(if (maxHeight >= 320.dp) 3 else 2) else GridCells.Adaptive(120.dp),
                modifier = Modifier.fillMaxSize().testTag("mediaResultsGrid"),
                contentPadding = PaddingValues(8.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                items(sourceList, key = { it.url }) { image ->
                    // (a guess: the flag the tiles' enabled state comes from)
                    MediaResultTile(image, showCategoryTabs) { onSelect(image) }
                }
            }
        }
    }
}

@Composable
private fun MediaResultsMessage(text: String, action: String, onAction: (() -> Unit)?) {
    Column(
        Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(text, color = MaterialTheme.colorScheme.onSurfaceVariant)
        if (onAction != null) {
            TextButton(onClick = onAction, modifier = Modifier.clActivateOnA(onAction)) { Text(action) }
        }
    }
}

@Composable
private fun MediaResultTile(image: ScraperImage, enabled: Boolean, onClick: () -> Unit) {
    var focused by remember { mutableStateOf(false) }
    val shape = ClTheme.tokens.shapes.artSlot
    Box(
        Modifier
            .aspectRatio(1f)
            .onFocusChanged { focused = it.isFocused }
            .clFocusIndicator(shape, focused)
            .clip(shape)
            .clActivateOnA { if (enabled) onClick() }
            .clickable(enabled = enabled, onClick = onClick),
    ) {
        CLImage(image.thumbnailUrl(), Modifier.fillMaxSize(), ContentScale.Fit, image.category)
    }
}

/**
 * The source dropdown: a button naming the current source that opens the list of every source,
 * followed, when [onOpenFolders] is given, by an entry that picks an image file from the device.
 */
@Composable
internal fun MediaSourceSelector(
    source: ScraperSources,
    onSourceSelected: (ScraperSources) -> Unit,
    onOpenFolders: (() -> Unit)?,
) {
    var expanded by remember { mutableStateOf(false) }
    var focused by remember { mutableStateOf(false) }
    val shape = ClTheme.tokens.shapes.row
    Box {
        TextButton(
            onClick = { expanded = true },
            modifier = Modifier
                .testTag("mediaSourceDropdown")
                .onFocusChanged { focused = it.isFocused }
                .clFocusIndicator(shape, focused)
                .clActivateOnA { expanded = true },
            shape = shape,
        ) {
            Text(source.name)
        }
        ClDropdownMenu(expanded, { expanded = false }) {
            ScraperSources.entries.forEach { option ->
                ClChoiceMenuItem(option.name, option == source, {
                    onSourceSelected(option)
                    expanded = false
                })
            }
            if (onOpenFolders != null) {
                ClDropdownItemWithLabel(
                    stringResource(R.string.media_custom_image),
                    ClIcons.toImageVector(ClIcon.ImageAlt),
                    {
                        onOpenFolders()
                        expanded = false
                    },
                )
            }
        }
    }
}

/**
 * The category chooser of the scraper's images: a button naming the current category that opens
 * the list of categories, the current one checked. (A guess: the labels, capitalized, and the 24 dp
 * drop-down icon follow unnamed/TextSlotLambda case 3 and ScreenLambda case 2; the compiled
 * OptionLabel body is not in the tree.)
 */
@Composable
internal fun GalleryFolderButton(
    folders: List<String>,
    folderName: String?,
    onFolderSelected: (String) -> Unit,
) {
    var expanded by remember { mutableStateOf(false) }
    var focused by remember { mutableStateOf(false) }
    val shape = ClTheme.tokens.shapes.row
    Box {
        TextButton(
            onClick = { expanded = true },
            modifier = Modifier
                .testTag("mediaCategoryDropdown")
                .onFocusChanged { focused = it.isFocused }
                .clFocusIndicator(shape, focused)
                .clActivateOnA { expanded = true },
            shape = shape,
        ) {
            Text(folderName?.capitalized().orEmpty(), maxLines = 1)
            Icon(ClIcons.toImageVector(ClIcon.DropDown), contentDescription = null, modifier = Modifier.size(24.dp))
        }
        ClDropdownMenu(expanded, { expanded = false }) {
            folders.forEach { folder ->
                ClChoiceMenuItem(folder.capitalized(), folder == folderName, {
                    onFolderSelected(folder)
                    expanded = false
                })
            }
        }
    }
}

private fun String.capitalized(): String = replaceFirstChar { it.titlecase() }
