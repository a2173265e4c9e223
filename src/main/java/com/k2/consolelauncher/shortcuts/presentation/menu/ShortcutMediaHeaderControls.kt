/*
 * Lays out the header row above the media results. The row layout is chosen by the source, and its
 * contents depend on whether a web bar is given. With a bar, the source selector sits beside a
 * back button and a tappable address field that run the bar's callbacks. Without one, it sits
 * beside an optional folder chooser and the aspect filter. Each control tracks its own focus to
 * draw a focus indicator, and clActivateOnA lets the confirm button trigger the same action as a
 * click.
 */
package com.k2.consolelauncher.shortcuts.presentation.menu

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.k2.consolelauncher.core.presentation.components.clActivateOnA
import com.k2.consolelauncher.scraper.data.AspectFilter
import com.k2.consolelauncher.scraper.data.ScraperSources
import com.k2.consolelauncher.ui.theme.ClFocusTokens
import com.k2.consolelauncher.ui.theme.ClTheme
import com.k2.consolelauncher.ui.theme.clFocusIndicator

/**
 * Back button and address field for the web source; the field takes the width left by the back
 * button, and the focus flags are local, so they reset when this leaves composition.
 */
@Composable
fun ShortcutMediaHeaderControls(
    webBar: MediaWebBar,
    modifier: Modifier,
) {
    var isButtonFocused by remember { mutableStateOf(false) }
    var isQueryFocused by remember { mutableStateOf(false) }
    val buttonLabel = stringResource(2131889269)
    val queryLabel = stringResource(2131889268)

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Enabled only while the web view can go back; both click and confirm key run the same
        // back action.
        IconButton(
            onClick = webBar.onBack,
            modifier = Modifier
                .onFocusChanged { isButtonFocused = it.isFocused }
                .clFocusIndicator(ClTheme.tokens.shapes.row, isButtonFocused)
                .clActivateOnA { webBar.onBack() }
                .semantics { contentDescription = buttonLabel },
            enabled = webBar.canGoBack,
        ) {
            // The description is null because the button's semantics already carry the label.
            Icon(Icons.Filled.ArrowBack, contentDescription = null)
        }

        // The field uses the same row shape as its focus indicator, so the ring follows the
        // field's outline.
        val queryShape = ClTheme.tokens.shapes.row
        val queryColor = MaterialTheme.colorScheme.surfaceVariant
        Surface(
            onClick = webBar.onEnterUrl,
            modifier = Modifier
                .weight(1f)
                .heightIn(min = 48.dp)
                .onFocusChanged { isQueryFocused = it.isFocused }
                .clFocusIndicator(ClTheme.tokens.shapes.row, isQueryFocused)
                .clActivateOnA(webBar.onEnterUrl)
                .semantics { contentDescription = queryLabel },
            shape = queryShape,
            color = queryColor,
        ) {
            // Kept to one line so a long address does not grow the header's height.
            Text(text = webBar.url, maxLines = 1)
        }
    }
}

/**
 * The Google source gets a fixed-width row and other sources get a horizontally scrolling one;
 * both hold the same content lambda.
 */
@Composable
fun ShortcutMediaHeader(
    source: ScraperSources,
    folders: List<String>,
    folderName: String?,
    onSourceSelected: (ScraperSources) -> Unit,
    onOpenFolders: () -> Unit,
    onFolderSelected: (String) -> Unit,
    modifier: Modifier = Modifier,
    webBar: MediaWebBar?,
    aspectFilter: AspectFilter,
    onAspectFilterChange: (AspectFilter) -> Unit,
) {
    val rowContent: @Composable RowScope.() -> Unit = {
        MediaSourceSelector(source, onSourceSelected, onOpenFolders)
        if (webBar != null) {
            // Weight 1 lets the web controls take all the width left after the source selector.
            ShortcutMediaHeaderControls(webBar, Modifier.weight(1f))
        } else {
            // The category chooser is left out while there are no categories.
            if (folders.isNotEmpty()) GalleryFolderButton(folders, folderName, onFolderSelected)
            AspectFilterDropdown(aspectFilter, onAspectFilterChange)
        }
    }
    // The spacing between controls equals the focus inset, the same value the scrolling row uses
    // as horizontal padding.
    val arrangement = Arrangement.spacedBy(ClFocusTokens.focusInset, Alignment.CenterHorizontally)

    if (source == ScraperSources.Google) {
        Row(
            modifier = modifier.fillMaxWidth().testTag("mediaHeaderRow"),
            horizontalArrangement = arrangement,
            verticalAlignment = Alignment.CenterVertically,
            content = rowContent,
        )
    } else {
        // Other sources scroll horizontally, padded so focus rings are not clipped
        Row(
            modifier = modifier
                .fillMaxWidth()
                .testTag("mediaHeaderRow")
                .horizontalScroll(rememberScrollState())
                .padding(horizontal = ClFocusTokens.focusInset, vertical = 6.dp),
            horizontalArrangement = arrangement,
            verticalAlignment = Alignment.CenterVertically,
            content = rowContent,
        )
    }
}
