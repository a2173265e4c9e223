/*
 * Draws the aspect-filter picker as a text button that shows the current filter's label and opens
 * a ClDropdownMenu listing every AspectFilter. The open state and the focus state are local to the
 * composable. Focus drives clFocusIndicator, and both a click and clActivateOnA open the menu.
 * Picking an entry reports it through onSelect and closes the menu. The selected mark comes from
 * the filter argument, so the parent must pass the new filter back for the mark to move.
 */
package com.k2.consolelauncher.shortcuts.presentation.menu

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.presentation.components.clActivateOnA
import com.k2.consolelauncher.core.presentation.components.dialogs.ClChoiceMenuItem
import com.k2.consolelauncher.core.presentation.components.dialogs.ClDropdownMenu
import com.k2.consolelauncher.scraper.data.AspectFilter
import com.k2.consolelauncher.ui.theme.ClTheme
import com.k2.consolelauncher.ui.theme.clFocusIndicator

/** The aspect-filter dropdown: a single button showing the current filter that
 *  opens a selectable list of every filter. */
@Composable
internal fun AspectFilterDropdown(
    filter: AspectFilter,
    onSelect: (AspectFilter) -> Unit,
    modifier: Modifier = Modifier,
) {
    var expanded by remember { mutableStateOf(false) }
    // Updated by onFocusChanged and read by clFocusIndicator, so the focus outline follows the
    // button's own focus.
    var focused by remember { mutableStateOf(false) }
    val rowShape = ClTheme.tokens.shapes.row
    // Resolved here because stringResource is composable and cannot be called inside the
    // non-composable semantics block.
    val label = stringResource(R.string.screen_aspect_filter)
    Box(modifier) {
        TextButton(
            onClick = { expanded = true },
            modifier = Modifier
                .testTag("mediaAspectDropdown")
                .semantics { contentDescription = label }
                .onFocusChanged { focused = it.isFocused }
                .clFocusIndicator(rowShape, focused)
                .clActivateOnA { expanded = true },
            shape = rowShape,
            contentPadding = PaddingValues(start = 16.dp, end = 8.dp),
        ) {
            Text(aspectFilterLabel(filter))
        }
        ClDropdownMenu(expanded, { expanded = false }) {
            // Menu order follows the enum's declaration order, and only the entry equal to the
            // current filter is marked selected.
            AspectFilter.values().forEach { option ->
                ClChoiceMenuItem(
                    aspectFilterLabel(option),
                    selected = option == filter,
                    onClick = {
                        onSelect(option)
                        expanded = false
                    },
                )
            }
        }
    }
}

@Composable
fun aspectFilterLabel(filter: AspectFilter): String = when (filter) {
    AspectFilter.All -> stringResource(R.string.aspect_all)
    AspectFilter.Portrait -> stringResource(R.string.aspect_portrait)
    AspectFilter.Square -> stringResource(R.string.aspect_square)
    AspectFilter.Landscape -> stringResource(R.string.aspect_landscape)
    AspectFilter.Wide -> stringResource(R.string.aspect_wide)
}
