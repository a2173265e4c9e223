/*
 * Builds the shortcut media picker screen: a pager of image types takes all the height above a
 * hint bar and composes a header and a results slot for each page. One web view navigator and the
 * retriever view model are shared by the Google web bar, the results and a URL or search dialog.
 * The dialog writes the query into the view model and then loads it in the navigator. When the
 * view model exposes a downloaded preview file while Google is the source, that file goes to
 * onApplyWebImage. Key events on the whole screen go through mediaMenuKeys, gated by
 * menuKeysEnabled.
 */
package com.k2.consolelauncher.shortcuts.presentation.menu

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.k2.consolelauncher.core.domain.SoundEffects
import com.k2.consolelauncher.core.model.ImageType
import com.k2.consolelauncher.core.presentation.LocalSoundEffects
import com.k2.consolelauncher.core.presentation.components.ButtonType
import com.k2.consolelauncher.core.presentation.components.ClHint
import com.k2.consolelauncher.core.presentation.components.ClHintBar
import com.k2.consolelauncher.core.presentation.components.TextInputDialog
import com.k2.consolelauncher.scraper.data.AspectFilter
import com.k2.consolelauncher.scraper.data.ScraperSources
import com.k2.consolelauncher.shortcuts.domain.ShortcutData
import com.k2.consolelauncher.shortcuts.presentation.web_image_retriever.WebImageRetrieverViewModel
import androidx.compose.ui.input.key.onKeyEvent
import com.google.accompanist.web.rememberWebViewNavigator
import com.k2.consolelauncher.scraper.data.ScraperImage
import io.github.vinceglb.filekit.PlatformFile
import java.net.URL
import java.net.URLEncoder

@Composable
internal fun ShortcutMediaContent(
    state: ShortcutMediaState,
    webImageRetrieverViewModel: WebImageRetrieverViewModel,
    mediaItems: List<ScraperImage>,
    onMediaTypeSelected: (ImageType) -> Unit,
    onApplyingImageTypeChange: (ImageType?) -> Unit,
    onApplyImage: (ScraperImage) -> Unit,
    onSignIn: () -> Unit,
    onApplyWebImage: (PlatformFile) -> Unit,
    modifier: Modifier = Modifier,
    folders: List<String>,
    folderName: String?,
    menuKeysEnabled: Boolean,
    onMenuKey: (Boolean) -> Unit,
    onSourceSelected: (ScraperSources) -> Unit,
    onOpenFolders: () -> Unit,
    onFolderSelected: (String) -> Unit,
    onAspectFilterChange: (AspectFilter) -> Unit,
    onRetry: () -> Unit,
) {
    // Nothing is drawn while the state has no model; otherwise the non-null entity is passed to
    // every results page.
    val entity: ShortcutData = state.model ?: return
    val soundEffects: SoundEffects = LocalSoundEffects.current

    // The bar's back action and the query dialog both act on this same web view navigator.
    val searchRunner = rememberWebViewNavigator()
    // Saveable, so an open dialog stays open across configuration changes such as rotation.
    var showQueryDialog by rememberSaveable { mutableStateOf(false) }

    // Reading the state value here subscribes this composable, so a new preview recomposes it and
    // restarts the effect below.
    val downloadState = webImageRetrieverViewModel.previewUrl.value
    // Picked web images are only applied automatically for the Google source
    LaunchedEffect(downloadState) {
        val media = downloadState
        // The source is checked when the effect starts, so a preview that arrives after switching
        // away from Google is not applied, and a null preview is ignored.
        if (media != null && state.selectedSource == ScraperSources.Google) {
            onApplyWebImage(media)
        }
    }

    // With the filter off the pager gets every type instead of the priority list.
    val priorityMediaTypes = remember(state.showOnlyPriorityMediaTypes, state.priorityMediaTypes) {
        // Keyed on both inputs, so the list is rebuilt only when the filter flag or the priority
        // list changes.
        if (state.showOnlyPriorityMediaTypes) state.priorityMediaTypes else ImageType.entries.toList()
    }

    // A null bar makes the header show the folder and aspect filter controls instead of the web
    // controls.
    val mediaWebBar = if (state.selectedSource == ScraperSources.Google) {
        MediaWebBar(
            url = webImageRetrieverViewModel.query.value,
            canGoBack = searchRunner.canGoBack,
            onBack = {
                soundEffects.playClose()
                searchRunner.navigateBack()
            },
            onEnterUrl = { showQueryDialog = true },
        )
    } else {
        null
    }

    val header: @Composable () -> Unit = {
        ShortcutMediaHeader(
            source = state.selectedSource,
            folders = folders,
            folderName = folderName,
            onSourceSelected = onSourceSelected,
            onOpenFolders = onOpenFolders,
            onFolderSelected = onFolderSelected,
            webBar = mediaWebBar,
            aspectFilter = state.aspectFilter,
            onAspectFilterChange = onAspectFilterChange,
        )
    }

    // The compact flag comes from whoever invokes this slot; everything else is captured from this
    // call.
    val results: @Composable (Boolean) -> Unit = { isCompact ->
        ShortcutMediaResults(
            state,
            entity,
            mediaItems,
            webImageRetrieverViewModel,
            searchRunner,
            onSignIn,
            onApplyingImageTypeChange,
            onApplyImage,
            onRetry,
            isCompact,
        )
    }

    Box(
        modifier = modifier.fillMaxSize().onKeyEvent(mediaMenuKeys(menuKeysEnabled, onMenuKey)),
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
        ) {
            // Weight 1 gives the pager all the height left once the hint bar is measured, so the
            // bar stays visible at the bottom.
            Box(modifier = Modifier.weight(1f).fillMaxWidth()) {
                MediaTypePager(priorityMediaTypes, state, onMediaTypeSelected, header, results)
            }

            ClHintBar(
                listOf(
                    ClHint(listOf(ButtonType.BUTTON_A), stringResource(2131888880)),
                    ClHint(listOf(ButtonType.BUTTON_Y), stringResource(2131888879)),
                    ClHint(listOf(ButtonType.BUTTON_B), stringResource(2131886344)),
                ),
                Modifier.fillMaxWidth().padding(top = 4.dp).testTag("mediaHintRow"),
            )
        }
    }

    if (showQueryDialog) {
        TextInputDialog(
            webImageRetrieverViewModel.query.value,
            { newQuery ->
                // Anything that is not a valid URL is turned into a web search.
                val url = try {
                    URL(newQuery).toURI()
                    newQuery
                } catch (e: Exception) {
                    "https://www.google.com/search?q=" + URLEncoder.encode(newQuery, "UTF-8")
                }
                // The query is stored before loading, so the web bar text shows the new address on
                // the next recomposition.
                webImageRetrieverViewModel.query.value = url
                searchRunner.loadUrl(url)
                soundEffects.playClick()
            },
            { showQueryDialog = false },
            title = stringResource(2131889270),
        )
    }
}
