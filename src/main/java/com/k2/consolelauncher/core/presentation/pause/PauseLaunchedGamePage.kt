package com.k2.consolelauncher.core.presentation.pause

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.k2.consolelauncher.core.model.PauseGame
import com.k2.consolelauncher.core.model.SurfaceKind
import com.k2.consolelauncher.core.presentation.components.CLImage
import com.k2.consolelauncher.core.presentation.components.clSurfaceContainer
import com.k2.consolelauncher.ui.theme.ClRingRoom
import com.k2.consolelauncher.ui.theme.ClTheme
import com.k2.consolelauncher.ui.theme.icons.ClIcon
import com.k2.consolelauncher.ui.theme.icons.ClIconSet
import com.k2.consolelauncher.ui.theme.icons.ClIcons

@Composable
fun LaunchedGameActions(
    value: PauseLead.LaunchedGame,
    focusRequester: FocusRequester,
    maxWidth: Dp,
) {
    // Narrow rows collapse the secondary buttons to icon-only slots.
    val status = maxWidth >= 300.dp
    // Two thresholds: below 420dp the manual button collapses, and below 300dp the home button
    // collapses too, each to a 48dp icon-only slot.
    val act = maxWidth >= 420.dp
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(ClRingRoom.ringRoomExtent(240f)),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The close button always keeps a weight of 1.2, so it stays the widest and holds the
        // requested focus at every width.
        PausePageRowButton(
            stringResource(2131887693),
            ClIcons.of(ClIcon.Close),
            value.onClose,
            Modifier.weight(1.2f).focusRequester(focusRequester),
            "pausePageRow:launched-close",
            PauseButtonKind.Primary,
        )
        // The manual button appears only when a manual callback exists; otherwise the row holds
        // just close and home.
        value.onManual?.let { manual ->
            PausePageRowButton(
                stringResource(2131887757),
                ClIcons.of(ClIcon.MenuBook),
                manual,
                if (act) Modifier.weight(1f) else Modifier.width(48.dp),
                "pausePageRow:manual",
                PauseButtonKind.Tonal,
                act,
            )
        }
        PausePageRowButton(
            stringResource(2131887746),
            ClIcons.of(ClIcon.Home),
            value.onHome,
            if (status) Modifier.weight(1f) else Modifier.width(48.dp),
            "pausePageRow:launched-home",
            PauseButtonKind.Tonal,
            status,
        )
    }
}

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
    val colors = pauseCardColors()
    Box(
        modifier = modifier
            .clip(MaterialTheme.shapes.f)
            .clSurfaceContainer(
                ClTheme.current.colors.surface(SurfaceKind.Well),
                MaterialTheme.shapes.f,
                colors.borderFor(ClTheme.current.colors.surface(SurfaceKind.Well).container),
            ),
        contentAlignment = Alignment.Center,
    ) {
        // Cover art wins over the app icon; when both are null the Games glyph fills in, so the
        // box is never empty.
        val fileCoverUrl = game?.coverUrl
        val icon = app?.icon
        if (fileCoverUrl != null) {
            // Crop fills the whole tile with the cover, trimming edges instead of letterboxing.
            CLImage(
                fileCoverUrl,
                Modifier.matchParentSize().testTag("launched-game-art"),
                ContentScale.Crop,
                null,
            )
        } else if (icon != null) {
            // The app icon is inset by 14dp so it sits inside the tile rather than running to the
            // clipped edges.
            Image(
                icon,
                null,
                Modifier.fillMaxSize().padding(14.dp).testTag("launched-app-icon"),
            )
        } else {
            ClIconSet(ClIcon.Games, null, Modifier.size(40.dp), colors.iconTint)
        }
    }
}

@Composable
fun CardHost(
    value: PauseLead.LaunchedGame,
    focusRequester: FocusRequester,
    modifier: Modifier,
) {
    val card = PauseCard.LaunchedGame
    val line = PauseDashboardTag.of(card)
    PauseOverviewCard(card, line, modifier, null, null, PauseCardTone.Hero) {
        // maxWidth comes from the card content's scope, so the action row collapses based on the
        // card's width, not the screen's.
        LaunchedGameActions(value, focusRequester, maxWidth)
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
    // Header and actions go in separate inner lists, which places them in separate rows of detail
    // cards.
    val firstTwoRows = PauseCardSpec(
        0.8f,
        content = {
            LaunchedGameHeader(game, identity, title)
        },
    )
    val labeled = PauseCardSpec(
        content = {
            LaunchedGameActionList(onManual, onClose, onHome)
        },
    )

    PauseDetailCards(
        listOf(
            listOf(firstTwoRows),
            listOf(labeled),
        ),
    )
}
