/*
 * Lays out one tappable switch row with a tinted leading icon, a title that takes the free width,
 * and a trailing slot supplied by the caller.
 */
package com.k2.consolelauncher.core.presentation.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

/** The row of a [LabeledSwitch]: [icon] and [title] in [color], then [trailing], in [modifier]; a tap runs [onClick]. */
@Composable
internal fun SwitchToggleContent(
    icon: ImageVector,
    title: String,
    color: Color,
    onClick: () -> Unit,
    modifier: Modifier,
    trailing: @Composable () -> Unit,
) {
    // Color.Unspecified stands for no chosen colour, so the icon and title fall back to the
    // surrounding LocalContentColor; any other colour overrides both of them.
    val tint = if (color == Color.Unspecified) LocalContentColor.current else color
    // clickable comes before padding, so the tap area covers the 16dp and 8dp padding as well as
    // the content, across the full width.
    Row(
        modifier = modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(imageVector = icon, contentDescription = null, tint = tint)
        // Weight 1 gives the title all the width left after the icon and the trailing content,
        // which pushes the trailing content to the end edge.
        Text(text = title, modifier = Modifier.weight(1f), color = tint)
        trailing()
    }
}
