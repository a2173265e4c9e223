package com.k2.consolelauncher.feature.home.presentation.home_menus

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.k2.consolelauncher.ui.theme.ClTheme

/*
 * The two edit-mode pieces of the canvas top bar (canvasTopBar calls them; declared nowhere in the
 * first commit), each in its plainest form from its call: an outline while editing and the edit
 * actions drawn over the bar.
 */

/** Outlines the bar in the theme's primary colour while [editMode] is on; unchanged otherwise. */
internal fun Modifier.editModeOutline(editMode: Boolean): Modifier =
    if (!editMode) this else composed {
        border(2.dp, MaterialTheme.colorScheme.primary, ClTheme.tokens.shapes.capsule)
    }

/** The labels of the current edit actions, in a row at the end of the bar. */
@Composable
internal fun BoxScope.EditModeActions(editActions: List<String>) {
    Row(
        modifier = Modifier
            .align(Alignment.CenterEnd)
            .fillMaxWidth()
            .padding(horizontal = 12.dp)
            .testTag("canvas-edit-actions"),
        horizontalArrangement = Arrangement.spacedBy(12.dp, Alignment.End),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        editActions.forEach { Text(it, style = MaterialTheme.typography.labelLarge) }
    }
}
