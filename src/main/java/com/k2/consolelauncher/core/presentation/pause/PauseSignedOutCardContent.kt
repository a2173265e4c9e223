package com.k2.consolelauncher.core.presentation.pause

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.k2.consolelauncher.ui.theme.PolygonTileShape
import com.k2.consolelauncher.ui.theme.TilePolygons

/** Clip shape used by the signed-out card. */
val PauseSignedOutCardShape = PolygonTileShape(TilePolygons.badge())

/** Width of the signed-out card. */
val PauseSignedOutCardWidth = 280.dp

/**
 * The signed-out card body for [card] with the given [title], laid out across
 * the full available width.
 */
@Composable
internal fun PauseSignedOutCardContent(
    card: PauseSignedOutCard,
    title: String,
) {
    // BoxWithConstraints exposes the measured width limits to the card body, which fills the full
    // width.
    BoxWithConstraints(modifier = Modifier.fillMaxWidth()) {
        renderSignedOutCard(title, card)
    }
}
