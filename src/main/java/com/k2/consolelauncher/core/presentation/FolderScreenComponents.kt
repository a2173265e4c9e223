/*
 * Shows details for the selected shortcut: its icon, logo, game facts, RetroAchievements progress
 * and link buttons. IconBox reads the selected item id from AppState and observes that shortcut
 * from ShortcutIndexRepository. It builds a view state with BuildShortcutViewStateUseCase and
 * crossfades from one item to the next. For a RetroEntity it resolves the game and looks up
 * progress, then overlays GameTitleInfo. GameTitleInfo and GameShortcutRow both pass that data to
 * GameActionButtons. GameShortcutRow sets a ShortcutLogo beside the platform, year and developer
 * text.
 */
package com.k2.consolelauncher.core.presentation

import android.content.Intent

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.a
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.c
import androidx.compose.foundation.layout.d
import androidx.compose.foundation.layout.e
import androidx.compose.foundation.layout.n
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.core.net.toUri

import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow

import com.k2.consolelauncher.core.AppState
import com.k2.consolelauncher.core.domain.EclSoundEffect
import com.k2.consolelauncher.core.domain.SoundEffectsPlayer
import com.k2.consolelauncher.core.presentation.components.EmojiButton
import com.k2.consolelauncher.core.presentation.components.ImageRole
import com.k2.consolelauncher.core.presentation.components.RoleImage
import com.k2.consolelauncher.core.presentation.components.shortcuts.ShortcutLocation
import com.k2.consolelauncher.core.data.supabase.Game
import com.k2.consolelauncher.retroachievements.domain.RetroAchievementsHandler
import com.k2.consolelauncher.settings.data.SortType
import com.k2.consolelauncher.shortcuts.data.ShortcutIndexRepository
import com.k2.consolelauncher.shortcuts.domain.BuildShortcutViewStateUseCase
import com.k2.consolelauncher.shortcuts.domain.RetroEntity
import com.k2.consolelauncher.shortcuts.domain.RetroMetadata
import com.k2.consolelauncher.shortcuts.domain.ShortcutData
import com.k2.consolelauncher.shortcuts.domain.ShortcutGameInfoResolver
import com.k2.consolelauncher.shortcuts.presentation.ShortcutIconView
import com.k2.consolelauncher.shortcuts.presentation.ShortcutViewType
import com.k2.consolelauncher.shortcuts.presentation.shortcutViewSettings
import com.k2.consolelauncher.ui.theme.Dimensions
import com.k2.consolelauncher.ui.theme.percentage

import kotlinx.coroutines.flow.flowOf

import org.kodein.emoji.Emoji
import org.kodein.emoji.activities.award_medal.Trophy
import org.kodein.emoji.objects.light_video.VideoCamera
import org.kodein.emoji.travel_places.place_map.GlobeWithMeridians
import org.koin.compose.koinInject
import org.retroachivements.api.data.pojo.user.GetUserProgress

/**
 * Draws the selected shortcut's icon and, for retro games, its title info. The icon offset is
 * built from iconOffsetFraction by halving and negating it, so 40f becomes -20.dp.
 */
@Composable
fun IconBox(iconOffsetFraction: Float, modifier: Modifier = Modifier) {
    val state = koinInject<AppState>()
    val shortcutIndexRepository: ShortcutIndexRepository = koinInject()
    val rah: RetroAchievementsHandler = koinInject()
    // A null id leaves the crossfade content empty, so nothing is drawn while no item is selected.
    val selectedItemId by state.selectedItemId.collectAsState()

    Box(
        modifier = modifier.d(1f),
        contentAlignment = Alignment.e
    ) {
        // AppDrawer and Text view types are shown as tiles here
        val shortcutViewType = when (val configuredType = shortcutViewSettings().display.viewType) {
            ShortcutViewType.AppDrawer, ShortcutViewType.Text -> ShortcutViewType.Tile
            else -> configuredType
        }
        // The content uses targetItemId rather than selectedItemId, so the outgoing item keeps
        // showing its own shortcut while it fades out.
        Crossfade(
            targetState = selectedItemId,
            label = "IconBoxCrossfade",
        ) { targetItemId ->
            val shortcutData by remember(targetItemId) {
                // The flow is created once per id, not on every recomposition. A null id gets
                // flowOf(null) so there is always a flow to collect, and the first frame reads
                // null until it emits.
                targetItemId?.let { shortcutIndexRepository.observeShortcut(it) } ?: flowOf(null)
            }.collectAsState(null)
            val shortcutEntity = shortcutData?.entity

            val bsvsuc: BuildShortcutViewStateUseCase = koinInject()
            Box(Modifier.d(1f), contentAlignment = Alignment.e) {
                targetItemId?.let {
                    // The view state flow is rebuilt only when the id or the resolved view type
                    // changes. The location, sort type and the trailing 1 are fixed for this
                    // preview.
                    val shortcutViewState by remember(
                        targetItemId,
                        shortcutViewType
                    ) {
                        bsvsuc(
                            itemId = targetItemId,
                            type = shortcutViewType,
                            location = ShortcutLocation.AppDrawer,
                            sheetState = SortType.Default,
                            1,
                        )
                    }.collectAsState(null)
                    // Until the view state emits, this branch draws nothing, so the icon shows up
                    // shortly after each selection change.
                    when (shortcutViewState) {
                        null -> {}
                        else -> {
                            // The !! is needed because a property read through a delegate cannot
                            // be smart-cast after the null check above.
                            ShortcutIconView(
                                viewState = shortcutViewState!!,
                                modifier = Modifier
                                    .c(0.6f)
                                    .aspectRatio(shortcutViewType.ratio)
                                    .a(0.dp, -(iconOffsetFraction / 2).dp),
                                isLearningGlow = false
                            )
                            // Title info is drawn only for retro entities, and only once the
                            // observed shortcut data has arrived.
                            if (shortcutEntity is RetroEntity)
                                shortcutData?.let { sd ->
                                    val cs = sd.metadata
                                    // The game id is stored as text and parsed to a Long. A
                                    // missing or non-numeric id, or an id with no entry in
                                    // progressByGameId, gives null progress.
                                    val progress = (cs as? RetroMetadata)?.gameId?.toLongOrNull()
                                        ?.let { rah.progressByGameId[it] }
                                    // The game is resolved again only when the entity id or its
                                    // metadata changes.
                                    val game = remember(shortcutEntity.id, cs) {
                                        ShortcutGameInfoResolver.resolveGame(cs)
                                    }
                                    // GameTitleInfo is a BoxScope extension, so it must be called
                                    // inside this Box to align itself there.
                                    GameTitleInfo(sd, game, progress)
                                }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Shows the shortcut's logo image filling the given area. The fallback is empty, so a shortcut
 * without a logo leaves a blank box.
 */
@Composable
fun ShortcutLogo(shortcutData: ShortcutData, modifier: Modifier) {
    Box(modifier, contentAlignment = Alignment.e) {
        RoleImage(
            shortcutId = shortcutData.entity,
            role = ImageRole.Logo,
            modifier = Modifier.d(1f),
            contentDescription = "Logo",
            fallback = {}
        )
    }
}

/**
 * Stacks the action buttons, game title and a year and platform line inside the parent Box. Both
 * texts share one shadow. With a null game, only the buttons that progress allows are shown.
 */
@Composable
fun BoxScope.GameTitleInfo(data: ShortcutData, game: Game?, progress: GetUserProgress.Response.Progress?) {
    val shadow =
        Shadow(
            color = MaterialTheme.colorScheme.n,
            blurRadius = 10f
        )
    Column(
        Modifier
            .align(Alignment.i)
            .padding(Dimensions.padding),
        verticalArrangement = Arrangement.spacedBy(Dimensions.smallSpacing),
        horizontalAlignment = Alignment.o
    ) {
        GameActionButtons(data, progress, game)
        game?.let {
            // The typography style is copied so the shadow can be added without changing the theme
            // style.
            val artistStyle = MaterialTheme.typography.k.copy(
                shadow = shadow,
            )

            Text(
                text = it.title,
                modifier = Modifier
                    .alpha(0.8f),
                color = MaterialTheme.colorScheme.o,
                fontSize = percentage(4).toSp(),
                style = artistStyle,
                maxLines = 1,
            )

            // The release year comes before the platform, so a year of 1998 and a platform of SNES
            // read "1998 - SNES". GameShortcutRow uses the reverse order.
            val infoString = listOf(it.releaseYear(), it.platform).joinToString(" - ")

            val style =
                MaterialTheme.typography.h.copy(
                    shadow = shadow,
                )

            Text(
                text = infoString,
                color = MaterialTheme.colorScheme.o,
                fontSize = percentage(5).toSp(),
                fontWeight = FontWeight.G,
                textAlign = TextAlign.End,
                style = style,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }

    }
}

/**
 * Shows up to three optional buttons: achievements, manual and website. Each one plays the
 * DialogShow sound before it acts.
 */
@Composable
fun GameActionButtons(
    model: ShortcutData,
    progress: GetUserProgress.Response.Progress?,
    game: Game?
) {
    val soundEffectsPlayer: SoundEffectsPlayer = koinInject()
    val context = LocalContext.current
    // currentOrThrow requires this composable to sit under a Voyager Navigator, or it throws.
    val navigator = LocalNavigator.currentOrThrow

    Row(
        Modifier,
        horizontalArrangement = Arrangement.spacedBy(Dimensions.smallSpacing),
        verticalAlignment = Alignment.k,
    ) {
        // TODO: Maybe animate this
        progress?.let { achievements ->
            if (achievements.c() > 0) {
                Text(
                    text = "${achievements.a()}/${achievements.c()}",
                    color = MaterialTheme.colorScheme.o,
                    fontSize = Dimensions.smallFontSize,
                    fontWeight = FontWeight.E,
                    textAlign = TextAlign.End,
                    lineHeight = Dimensions.smallFontSize * 1.1f,
                )
                // The current screen is popped first, then the metadata opens the achievements.
                EmojiButton(
                    emoji = Emoji.Trophy,
                    onClick = {
                        soundEffectsPlayer.play(
                            EclSoundEffect.DialogShow,
                        )
                        navigator.pop()
                        model.metadata.openAchievements()
                    },
                    modifier = Modifier.n(percentage(8).toDp())
                )
            }
        }

        // The manual button appears only when the game has a manual URL. It opens the URL with an
        // ACTION_VIEW intent, started from the composition's context.
        game?.manualUrl?.let { manualLink ->
            EmojiButton(
                emoji = Emoji.VideoCamera,
                onClick = {
                    soundEffectsPlayer.play(
                        EclSoundEffect.DialogShow,
                    )
                    val intent = Intent(
                        Intent.ACTION_VIEW,
                        manualLink.toUri()
                    )
                    context.startActivity(intent)
                },
                modifier = Modifier.n(percentage(8).toDp())
            )
        }
        // Works the same as the manual button, but uses the game's own URL.
        game?.gameUrl?.let { gameLink ->
            EmojiButton(
                emoji = Emoji.GlobeWithMeridians,
                onClick = {
                    soundEffectsPlayer.play(
                        EclSoundEffect.DialogShow,
                    )
                    val intent = Intent(
                        Intent.ACTION_VIEW,
                        gameLink.toUri()
                    )
                    context.startActivity(intent)
                },
                modifier = Modifier.n(percentage(8).toDp())
            )
        }
    }

}

/**
 * Lays out one game row with the logo on the left and details on the right. The weights split the
 * space left after item spacing as 1 : 0.3 : 1, so 230 units give 100, 30 and 100.
 */
@Composable
fun GameShortcutRow(
    shortcutData: ShortcutData,
    modifier: Modifier = Modifier
) {
    val shortcutEntity = shortcutData.entity
    val collectionShortcut = shortcutData.metadata
    val rah: RetroAchievementsHandler = koinInject()

    val shadow = Shadow(
        color = MaterialTheme.colorScheme.n,
        blurRadius = 10f
    )

    // One style serves both detail lines: end-aligned text at 80% alpha, body font size, a line
    // height of 1.1 times the font size, and a shadow.
    val style = MaterialTheme.typography.k.copy(
        color = MaterialTheme.colorScheme.o
            .copy(alpha = 0.8f),
        textAlign = TextAlign.End,
        fontSize = Dimensions.bodyFontSize,
        shadow = shadow,
        lineHeight = Dimensions.bodyFontSize * 1.1f,
    )

    // Keyed on the entity id and the metadata, so a metadata change under the same id resolves
    // the game again.
    val game = remember(shortcutEntity.id, collectionShortcut) {
        ShortcutGameInfoResolver.resolveGame(collectionShortcut)
    }

    // Progress is looked up only for retro entities, using the same id parsing as IconBox. Any
    // other entity gets null, which hides the achievement buttons.
    val progress: GetUserProgress.Response.Progress? =
        if (shortcutEntity is RetroEntity) {
            (collectionShortcut as? RetroMetadata)?.gameId?.toLongOrNull()
                ?.let { rah.progressByGameId[it] }
        } else null

    Row(
        modifier
            .e(0.95f),
        verticalAlignment = Alignment.l,
        horizontalArrangement = Arrangement.spacedBy(Dimensions.itemSpacing),
    ) {
        Box(
            Modifier
                .c(1f)
                .weight(1f, true),
            contentAlignment = Alignment.d
        ) {
            ShortcutLogo(shortcutData, Modifier.c(0.8f))
        }
        Spacer(Modifier.weight(0.3f, true))

        Column(
            Modifier
                .align(Alignment.l)
                .c(0.7f)
                .weight(1f, true),
            verticalArrangement = Arrangement.d,
            horizontalAlignment = Alignment.o
        ) {
            // Action buttons are shown only for retro entities, so non-retro games get no manual
            // or website links here.
            if (shortcutEntity is RetroEntity) {
                GameActionButtons(shortcutData, progress, game)
            }

            if (game != null) {
                // Platform comes first here, so SNES and 1998 read "SNES - 1998".
                Text(
                    text = listOf(
                        game.platform,
                        game.releaseYear()
                    ).joinToString(" - "),
                    style = style,
                    fontWeight = FontWeight.G
                )
                // The developer line is omitted when the game has no developer. It is cut with an
                // ellipsis only where its Text lays out a single line.
                game.developer?.let { developer ->
                    // TODO Fix words going off screen
                    Text(
                        text = developer,
                        fontSize = Dimensions.smallFontSize,
                        style = style,
                        overflow = TextOverflow.Ellipsis
                    )
                }
            }
        }
    }
}
