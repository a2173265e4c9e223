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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.CircularProgressIndicator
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
import com.k2.consolelauncher.core.presentation.components.CLImage
import com.k2.consolelauncher.core.presentation.components.clActivateOnA
import com.k2.consolelauncher.core.presentation.components.dialogs.ClChoiceMenuItem
import com.k2.consolelauncher.core.presentation.components.dialogs.ClDropdownMenu
import com.k2.consolelauncher.scraper.data.ScraperImage
import com.k2.consolelauncher.scraper.data.ScraperSources
import com.k2.consolelauncher.scraper.data.thumbnailUrl
import com.k2.consolelauncher.shortcuts.domain.ShortcutData
import com.k2.consolelauncher.shortcuts.presentation.web_image_retriever.WebImageRetrieverViewModel
import com.k2.consolelauncher.ui.theme.ClTheme
import com.k2.consolelauncher.ui.theme.clFocusIndicator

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
    results: @Composable () -> Unit,
) {
    BoxWithConstraints(Modifier.fillMaxSize()) {
        if (maxWidth < 560.dp) {
            Column(Modifier.fillMaxSize(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                ShortcutMediaTypeRow(mediaTypes, state.mediaTypeImageModels, state.selectedImageType, state.applyingImageType, onSelectType)
                header()
                Box(Modifier.weight(1f).fillMaxWidth()) { results() }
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
                    header()
                    Box(Modifier.weight(1f).fillMaxWidth()) { results() }
                }
            }
        }
    }
}

/**
 * The images offered for the selected type. Picking one first marks its type as being applied,
 * then applies it. The Google source's pane (ShortcutMediaRightPane.kt) is still out of the build:
 * that branch shows nothing.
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
) {
    when {
        state.selectedSource == ScraperSources.Google -> Unit
        state.isLoadingMedia -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            CircularProgressIndicator()
        }
        state.selectedSource == ScraperSources.ScreenScraper && !state.screenScraperAvailable ->
            MediaResultsMessage(stringResource(R.string.media_screenscraper_sign_in_needed), stringResource(R.string.media_sign_in), onSignIn)
        mediaItems.isEmpty() ->
            MediaResultsMessage(stringResource(R.string.media_no_results, entity.runtimeInfo.displayTitle), stringResource(R.string.media_retry), onRetry)
        else -> LazyVerticalGrid(
            columns = GridCells.Adaptive(140.dp),
            modifier = Modifier.fillMaxSize().testTag("mediaResults"),
            contentPadding = PaddingValues(8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            items(mediaItems, key = { it.url }) { image ->
                MediaResultTile(image) {
                    onApplyingImageTypeChange(state.selectedImageType)
                    onApplyImage(image)
                }
            }
        }
    }
}

@Composable
private fun MediaResultsMessage(text: String, action: String, onAction: () -> Unit) {
    Column(
        Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(text, color = MaterialTheme.colorScheme.onSurfaceVariant)
        TextButton(onClick = onAction, modifier = Modifier.clActivateOnA(onAction)) { Text(action) }
    }
}

@Composable
private fun MediaResultTile(image: ScraperImage, onClick: () -> Unit) {
    var focused by remember { mutableStateOf(false) }
    val shape = ClTheme.tokens.shapes.artSlot
    Box(
        Modifier
            .aspectRatio(1f)
            .onFocusChanged { focused = it.isFocused }
            .clFocusIndicator(shape, focused)
            .clip(shape)
            .clActivateOnA(onClick)
            .clickable(onClick = onClick),
    ) {
        CLImage(image.thumbnailUrl(), Modifier.fillMaxSize(), ContentScale.Fit, image.category)
    }
}

/** The source dropdown: a button naming the current source that opens the list of sources. */
@Composable
internal fun MediaSourceSelector(
    source: ScraperSources,
    sources: List<ScraperSources>,
    onSourceSelected: (ScraperSources) -> Unit,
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
            sources.forEach { option ->
                ClChoiceMenuItem(option.name, option == source, {
                    onSourceSelected(option)
                    expanded = false
                })
            }
        }
    }
}

/** Opens the file picker, so an image from the device can be stored for the selected type. */
@Composable
internal fun GalleryFolderButton(
    onOpenFolders: () -> Unit,
) {
    var focused by remember { mutableStateOf(false) }
    val shape = ClTheme.tokens.shapes.row
    TextButton(
        onClick = onOpenFolders,
        modifier = Modifier
            .testTag("mediaLocalFile")
            .onFocusChanged { focused = it.isFocused }
            .clFocusIndicator(shape, focused)
            .clActivateOnA(onOpenFolders),
        shape = shape,
    ) {
        Text(stringResource(R.string.media_local_file))
    }
}
