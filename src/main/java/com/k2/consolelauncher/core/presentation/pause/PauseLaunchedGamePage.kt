/*
 * Builds the pause page for a game that is already running. AppHook hands PauseCardColumn two rows
 * of one card each: a header card with the artwork beside the title and platform, and an actions
 * card with close, an optional manual entry and home. LaunchedGameArtwork picks its content in a
 * fixed order: cover URL, then app icon, then a tinted Games glyph. The header picks its title the
 * same way, from the game, then the app identity, then the plain title. Every action leaves
 * through the onClose, onHome and onManual callbacks passed in.
 */
package com.k2.consolelauncher.core.presentation.pause

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.k2.consolelauncher.core.model.PauseGame
import com.k2.consolelauncher.core.model.SurfaceKind
import com.k2.consolelauncher.core.presentation.components.CLImage
import com.k2.consolelauncher.core.presentation.components.clSurfaceContainer
import com.k2.consolelauncher.ui.theme.ClRingRoom
import com.k2.consolelauncher.ui.theme.ClTheme
import com.k2.consolelauncher.ui.theme.LocalThemeTokens
import com.k2.consolelauncher.ui.theme.icons.ClIcon
import com.k2.consolelauncher.ui.theme.icons.ClIcons
import com.k2.consolelauncher.ui.theme.icons.DrawClIcon

/**
 * Artwork of the launched game: the cover art when there is one, else the app icon,
 * else the Games glyph.
 */
@Composable
fun LaunchedGameArtwork(
    game: PauseGame?,
    app: PauseAppIdentity?,
    modifier: Modifier,
) {
    // Only the fallback glyph reads these colors, for its border tint.
    val colors = currentPauseCardColors()
    // Clipping and the Well surface use the same shape, so cropped cover art keeps the rounded
    // outline.
    Box(
        modifier = modifier
            .clip(MaterialTheme.shapes.largeIncreased)
            .clSurfaceContainer(
                ClTheme.tokens.surfaces.surfaceFor(SurfaceKind.Well),
                MaterialTheme.shapes.largeIncreased,
            ),
        contentAlignment = Alignment.Center,
    ) {
        val fileCoverUrl = game?.imageUrl
        val icon = app?.icon
        // A cover URL wins even when an app icon exists. For example, a game with no imageUrl and
        // an app with an icon takes the Image branch, and only when both are null does the glyph
        // appear.
        if (fileCoverUrl != null) {
            // matchParentSize with Crop fills the clipped box and cuts off whatever does not fit
            // the box's aspect.
            CLImage(
                fileCoverUrl,
                Modifier.matchParentSize().testTag("launched-game-art"),
                ContentScale.Crop,
                null,
            )
        } else if (icon != null) {
            // The icon is inset 14dp so it sits inside the tile instead of touching its rounded
            // edges.
            Image(
                icon,
                null,
                Modifier.fillMaxSize().padding(14.dp).testTag("launched-app-icon"),
            )
        } else {
            DrawClIcon(ClIcon.Games, null, Modifier.size(40.dp), colors.border)
        }
    }
}

@Composable
fun AppHook(
    game: PauseGame?,
    title: String,
    onClose: () -> Unit,
    onHome: () -> Unit,
    onManual: (() -> Unit)?,
    identity: PauseAppIdentity?,
) {
    // The first spec's content receives the column's modifier as it and passes it on to the header
    // card, so the column controls that card's layout.
    val firstTwoRows = PauseCardSpec(
        0.8f,
        content = {
            LaunchedGameHeader(game, identity, title, it)
        },
    )
    val labeled = PauseCardSpec(
        content = {
            LaunchedGameActionList(onManual, onClose, onHome)
        },
    )

    // Each inner list is one row of cards; here each row holds a single card, with the header
    // above the actions.
    PauseCardColumn(
        listOf(
            listOf(firstTwoRows),
            listOf(labeled),
        ),
    )
}

/** The launched game's header card: its artwork beside its title and platform. */
@Composable
private fun LaunchedGameHeader(game: PauseGame?, identity: PauseAppIdentity?, title: String, modifier: Modifier) {
    PauseCard("pauseCard:" + "launched-app", null, modifier) {
        Row(
            Modifier.padding(vertical = 6.dp),
            horizontalArrangement = Arrangement.spacedBy(ClRingRoom.ringRoomSmall.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            LaunchedGameArtwork(game, identity, Modifier.size(88.dp))
            // weight(1f) gives the text column all the width left after the 88dp artwork and the
            // spacing, so long titles ellipsize instead of widening the row.
            Column(Modifier.weight(1f)) {
                val tokens = LocalThemeTokens.current
                // The game's title, else the app's label, else the launched title.
                Text(game?.title ?: identity?.label ?: title, color = tokens.colors.title, style = tokens.typography.title, maxLines = 2, overflow = TextOverflow.Ellipsis)
                // The platform line appears only when there is a game with a platformName;
                // otherwise the title stands alone.
                game?.platformName?.let { Text(it, color = tokens.colors.textSecondary, style = tokens.typography.subtitle, maxLines = 1, overflow = TextOverflow.Ellipsis) }
            }
        }
    }
}

/** The launched game's actions card: close, the manual when there is one, and home. */
@Composable
private fun LaunchedGameActionList(onManual: (() -> Unit)?, onClose: () -> Unit, onHome: () -> Unit) {
    PauseCard("pauseCard:" + "launched-actions") {
        // Only the close row in this card carries pauseInitialFocus.
        PauseRowItem("launched-close", stringResource(2131887693), ClIcons.toImageVector(ClIcon.Close), onClose, Modifier.pauseInitialFocus())
        // The manual row exists only when onManual is non-null, so the card holds three rows or
        // two.
        onManual?.let { PauseRowItem("manual", stringResource(2131887757), ClIcons.toImageVector(ClIcon.MenuBook), it) }
        PauseRowItem("launched-home", stringResource(2131887746), ClIcons.toImageVector(ClIcon.Home), onHome)
    }
}
