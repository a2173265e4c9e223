/*
 * Supplies the Compose pieces for the pack customization pages: a centred card whose apply button
 * takes focus when shown, an adaptive grid for previews, a full-size loading spinner, and a
 * scaffold that puts a header row above the page content. The pieces share no state and call one
 * another nowhere; each is placed by its caller. PackCard's only state is a remembered focus
 * requester, which it attaches to its apply button and hands to ClFocusOnOpen. NestedPageHeader
 * reads LocalNestedPageDefaults, so whether it shows its title depends on the composition it sits
 * in.
 */
package com.k2.consolelauncher.settings.presentation.customize

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3ExpressiveApi
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.composables.icons.lucide.Lucide
import com.composables.icons.lucide.Play
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.presentation.components.backButton
import com.k2.consolelauncher.core.presentation.components.ClFocusOnOpen
import com.k2.consolelauncher.core.presentation.components.dialogs.ClDialogButton
import com.k2.consolelauncher.core.presentation.components.dialogs.ClDialogButtonKind
import com.k2.consolelauncher.settings.presentation.LocalNestedPageDefaults
import com.k2.consolelauncher.ui.theme.ClFocusTokens
import com.k2.consolelauncher.ui.theme.ClRingRoom

/**
 * Stacks an icon, two lines of text and a tonal apply button that calls onApply. The default label
 * and prompt are read from string resources in the composition, so callers only pass them to
 * override.
 */
@Composable
fun PackCard(
    onApply: () -> Unit,
    applyLabel: String = stringResource(R.string.settings_startup_pack_apply),
    pickCta: String = stringResource(R.string.settings_startup_pack_pick),
) {
    // Remembered so the same requester stays attached to the button across recompositions instead
    // of a new, unattached one being made each time.
    val applyFocus = remember { FocusRequester() }
    Column(
        modifier = Modifier.fillMaxSize().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A null content description marks the icon as decorative, so accessibility services skip
        // it.
        Icon(Lucide.Play, null, Modifier.size(40.dp), tint = MaterialTheme.colorScheme.onSurfaceVariant)
        Text(
            applyLabel,
            color = MaterialTheme.colorScheme.onSurface,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleMedium,
        )
        Text(
            pickCta,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium,
        )
        // This adds to the column's 8dp spacing on both sides, so the button sits 8 + 4 + 8 = 20dp
        // below the prompt text while the other gaps stay 8dp.
        Spacer(Modifier.height(4.dp))
        // The focusRequester modifier ties applyFocus to this button, so the requester passed to
        // ClFocusOnOpen points here.
        ClDialogButton(
            text = stringResource(R.string.dialog_apply),
            onClick = onApply,
            kind = ClDialogButtonKind.Tonal,
            modifier = Modifier.focusRequester(applyFocus),
        )
    }
    // Given the same requester as the apply button, so the button is the focus target when the
    // card opens.
    ClFocusOnOpen(applyFocus)
}

/**
 * Adaptive grid of preview cells; the horizontal gap is widened by [ClRingRoom] so the focus ring
 * around a cell has room, and the vertical padding leaves room for the focus ring as well.
 */
@Composable
fun PreviewFrame(
    modifier: Modifier = Modifier,
    height: Dp = 148.dp,
    content: LazyGridScope.() -> Unit,
) {
    // The cell width is the frame height, so each column is at least that wide; the [modifier]
    // parameter is applied first, and the grid then fills the space it leaves.
    LazyVerticalGrid(
        columns = GridCells.Adaptive(height),
        modifier = modifier.fillMaxSize(),
        contentPadding = PaddingValues(16.dp, ClFocusTokens.focusInset + 6.dp, 16.dp, ClFocusTokens.focusInset + 6.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalArrangement = Arrangement.spacedBy(ClRingRoom.ringRoomExtent(height.value * 2f).dp),
        content = content,
    )
}

/**
 * Fills whatever space it is given and centres a spinner with no progress value, which spins
 * indefinitely, so it can stand in for a page body while data loads.
 */
@Composable
fun LoadingIndicator() {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        CircularProgressIndicator()
    }
}

/**
 * Shared layout for the nested pages: a header row with an optional back button, the page [title]
 * and optional [subtitle], and optional [actions] on the right, followed by the page's [content]
 * filling the remaining space.
 */
@OptIn(ExperimentalMaterial3ExpressiveApi::class)
@Composable
fun NestedPageHeader(
    title: String,
    subtitle: String? = null,
    onBack: (() -> Unit)? = null,
    actions: (@Composable RowScope.() -> Unit)? = null,
    content: @Composable () -> Unit,
) {
    // Only the top is padded here; the 16dp side padding is on the header row alone, so content
    // below can use the full width and set its own padding, as PreviewFrame does.
    Column(modifier = Modifier.fillMaxSize().padding(top = 14.dp)) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // With onBack null, no back button is emitted and the title column starts at the row's
            // left edge.
            if (onBack != null) backButton(onClick = onBack)
            Column(modifier = Modifier.weight(1f)) {
                // True when the composition local carries a pageTopCollapsedKey. For example, with
                // a key set and onBack null, the title is hidden but a given subtitle still shows.
                val nestedDefaults = LocalNestedPageDefaults.current.pageTopCollapsedKey != null
                // Inside a nested page without a back button the title is left out.
                if (!nestedDefaults || onBack != null) {
                    Text(
                        title,
                        color = MaterialTheme.colorScheme.onSurface,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.titleLargeEmphasized,
                    )
                }
                if (subtitle != null) {
                    Text(
                        subtitle,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
            }
            // Placed after the weighted title column, the actions keep their natural width and end
            // up on the right edge of the row.
            if (actions != null) {
                actions()
            }
        }
        Spacer(Modifier.height(8.dp))
        // weight(1f) gives the content all the height left after the header row and the 8dp
        // spacer, and the Box lets it fill that space.
        Box(modifier = Modifier.weight(1f).fillMaxWidth()) {
            content()
        }
    }
}
