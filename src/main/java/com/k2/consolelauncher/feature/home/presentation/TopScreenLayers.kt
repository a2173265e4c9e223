/*
 * Draws the launcher's top-screen layers: backdrop art, a centrepiece with a name caption, a large
 * title and a fading video layer. The backdrop and centre layers each resolve art through
 * resolveTopArt from the shortcut entity and the top-screen settings. When given a
 * TopArtReadiness, they record shortcut ids in its shared sets (ready, focusedIds, settledIds). A
 * LaunchedEffect adds or removes the id as its keys change, and a DisposableEffect removes it when
 * the id changes or the effect leaves composition. TopCentreLayer first picks one TopCentreContent
 * value, then draws the matching smaller composable plus TopNamePill through a custom centring
 * measure policy.
 */
package com.k2.consolelauncher.feature.home.presentation

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.k2.consolelauncher.core.model.BannerViewType
import com.k2.consolelauncher.core.model.IconShape
import com.k2.consolelauncher.core.model.ImageType
import com.k2.consolelauncher.core.model.MediaScreen
import com.k2.consolelauncher.core.model.MediaSlots
import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.core.model.ShortcutViewType
import com.k2.consolelauncher.core.model.SurfaceKind
import com.k2.consolelauncher.core.model.TopCentrepieceMode
import com.k2.consolelauncher.core.model.TopScreenSettings
import com.k2.consolelauncher.core.model.pickType
import com.k2.consolelauncher.core.presentation.components.CLImage
import com.k2.consolelauncher.core.presentation.components.SharedVideoPlayer
import com.k2.consolelauncher.core.presentation.components.render
import com.k2.consolelauncher.feature.home.domain.TopArtReadiness
import com.k2.consolelauncher.feature.home.domain.TopCentreContent
import com.k2.consolelauncher.feature.home.domain.TopGameInfo
import com.k2.consolelauncher.feature.home.presentation.home_menus.LogoLoad
import com.k2.consolelauncher.feature.home.presentation.home_menus.LogoStyle
import com.k2.consolelauncher.feature.home.presentation.home_menus.StyledLogo
import com.k2.consolelauncher.feature.home.presentation.home_menus.rememberLogoLoad
import com.k2.consolelauncher.feature.home.presentation.home_menus.rememberLogoStyle
import com.k2.consolelauncher.feature.home.presentation.m3.chromeContentColor
import com.k2.consolelauncher.shortcuts.domain.FolderEntity
import com.k2.consolelauncher.shortcuts.domain.PlatformEntity
import com.k2.consolelauncher.shortcuts.domain.ShortcutData
import com.k2.consolelauncher.shortcuts.presentation.BackgroundVisual
import com.k2.consolelauncher.shortcuts.presentation.focusedShortcutBackground
import com.k2.consolelauncher.shortcuts.presentation.ImageModel
import com.k2.consolelauncher.shortcuts.presentation.ShortcutIcon
import com.k2.consolelauncher.shortcuts.presentation.ShortcutImageState
import com.k2.consolelauncher.shortcuts.presentation.ShortcutViewState
import com.k2.consolelauncher.shortcuts.presentation.resolveBackgroundFit
import com.k2.consolelauncher.ui.theme.ClMotionSpeed
import com.k2.consolelauncher.ui.theme.ClTheme
import com.k2.consolelauncher.ui.theme.LocalShortcutStyle
import com.k2.consolelauncher.ui.theme.rememberClMotion
import com.k2.consolelauncher.ui.theme.shapeFor
import com.k2.consolelauncher.core.presentation.components.clSurfaceContainer
import kotlinx.coroutines.flow.update

/** A 16:9 banner card showing the banner art, or the shortcut icon when there is none. */
@Composable
internal fun InfoBannerArt(
    width: Float, name: String,
    image: ImageModel?,
    state: ShortcutViewState?) {
    // The same shape is used for the clip and the border, so the outline follows the clipped
    // corners.
    val shape = MaterialTheme.shapes.extraLarge
    // The surface is ChipSelected only when there is neither banner art nor shortcut state, which
    // means an empty placeholder card; otherwise it is Well.
    Box(
        modifier = Modifier
            .width(width.dp)
            .aspectRatio(16f / 9f)
            .clip(shape)
            .clSurfaceContainer(
                ClTheme.tokens.surfaces.surfaceFor(
                    if (image == null && state == null) SurfaceKind.ChipSelected else SurfaceKind.Well,
                ),
            )
            .border(2.dp, Color.White.copy(alpha = 0.25f), shape)
            .testTag("info-banner-art"),
        contentAlignment = Alignment.Center,
    ) {
        // Banner art takes precedence over the shortcut icon. 0.5625 is 9/16, so for width 320 a
        // Ready icon is 180dp square, which is the banner's height. Any other image state gets the
        // full 320dp, and requiredSize lets it overflow the 180dp-high box.
        if (image != null) {
            CLImage(image.request, Modifier.fillMaxSize(), ContentScale.Crop, name, null)
        } else if (state != null) {
            // A loaded icon is fitted to the banner's height.
            ShortcutIcon(
                state,
                Modifier.requiredSize(
                    (if (state.imageState is ShortcutImageState.Ready) 0.5625f * width else width).dp
                ),
            )
        }
    }
}

/** Top folder art, clipped to the configured icon shape. */
@Composable
internal fun TopFolderCard(width: Float, state: ShortcutViewState?) {
    // RoundedSquare keeps the theme's extraLarge corners, and every other icon shape is mapped
    // through shapeFor.
    val iconShape = LocalShortcutStyle.current.iconShape
    var shape: Shape = MaterialTheme.shapes.extraLarge
    if (iconShape != IconShape.RoundedSquare) {
        shape = shapeFor(iconShape)
    }
    // The card is square, width by width, and uses the ChipSelected surface when no shortcut state
    // is available.
    Box(
        modifier = Modifier
            .size(width.dp)
            .clip(shape)
            .clSurfaceContainer(
                ClTheme.tokens.surfaces.surfaceFor(
                    if (state != null) SurfaceKind.Well else SurfaceKind.ChipSelected,
                ),
            )
            .border(2.dp, Color.White.copy(alpha = 0.25f), shape)
            .testTag("top-folder-card"),
        contentAlignment = Alignment.Center,
    ) {
        if (state != null) {
            // requiredSize keeps the icon at the card's full width even if the incoming
            // constraints are tighter.
            ShortcutIcon(state, Modifier.requiredSize(width.dp))
        }
    }
}

@Composable
internal fun TopNamePill(name: String) {
    // The caption pill is a capsule Surface coloured with the chrome content colour.
    Surface(
        modifier = Modifier.testTag("top-name-pill"),
        shape = ClTheme.tokens.shapes.capsule,
        color = chromeContentColor(),
    ) {
        Text(name)
    }
}

// ── Backdrop ────────────────────────────────────────────────────────────────

/**
 * The top-screen backdrop art. With a [readiness], the shortcut is registered
 * as settled-without-backdrop (only while [visible]) and as having backdrop art,
 * and unregistered when the id leaves composition.
 */
@Composable
internal fun TopBackdropLayer(
    data: ShortcutData,
    settings: TopScreenSettings,
    modifier: Modifier = Modifier,
    readiness: TopArtReadiness?,
    visible: Boolean,
) {
    // The art is resolved on every recomposition from the entity and the settings, the same way
    // TopCentreLayer does it.
    val entity = data.entity
    val art = resolveTopArt(entity, settings)
    val image = art.backdrop
    // Without a readiness object, the layer only draws and registers nothing.
    if (readiness != null) {
        val id = entity.id
        // The ready entry exists only while visible. When visible turns false, these effects leave
        // composition and onDispose removes the id.
        if (visible) {
            // For example, if art has resolved and has no backdrop, the id is added to ready. If a
            // backdrop exists or art is still resolving, the id is removed.
            val settledEmpty = art.resolved && image == null
            // Keying on both id and settledEmpty reruns the update whenever either one changes.
            LaunchedEffect(id, settledEmpty) {
                if (settledEmpty) readiness.ready.update { it + ShortcutId.of(id) } else readiness.ready.update { it - ShortcutId.of(id) }
            }
            // This clears the entry for the old id when the shortcut changes or the layer is
            // removed.
            DisposableEffect(id) { onDispose { readiness.ready.update { it - ShortcutId.of(id) } } }
        }
        val hasImage = image != null
        // focusedIds tracks whether backdrop art exists, whatever the visibility.
        LaunchedEffect(id, hasImage) {
            if (hasImage) readiness.focusedIds.update { it + ShortcutId.of(id) } else readiness.focusedIds.update { it - ShortcutId.of(id) }
        }
        DisposableEffect(id) { onDispose { readiness.focusedIds.update { it - ShortcutId.of(id) } } }
    }
    // Nothing to draw without backdrop art.
    if (image == null) return
    Box(modifier.fillMaxSize().testTag("top-backdrop")) {
        // The backdrop is cropped to fill, uses no banner view type, and takes its fit from the
        // top-screen background setting.
        focusedShortcutBackground(
            BackgroundVisual.FocusedShortcut(entity, image, BannerViewType.None, art.backdropBlurred),
            ContentScale.Crop,
            0f,
            resolveBackgroundFit(MediaScreen.Top),
        )
    }
}

// ── Centre ──────────────────────────────────────────────────────────────────

/**
 * The top-screen centrepiece. The shown content is picked from the centrepiece
 * mode, the slot's image type and the art that has resolved. While [visible],
 * the shortcut is registered as settled once every piece of art it shows has
 * loaded (and, for [readinessBackdrop], once the backdrop art has too).
 */
@Composable
internal fun TopCentreLayer(
    data: ShortcutData,
    state: ShortcutViewState?,
    settings: TopScreenSettings,
    styledLogo: Boolean,
    onDismiss: () -> Unit,
    onSkip: () -> Unit,
    modifier: Modifier = Modifier,
    readiness: TopArtReadiness?,
    readinessBackdrop: TopArtReadiness?,
    visible: Boolean,
    info: TopGameInfo,
    scale: Float,
) {
    val entity = data.entity
    val art = resolveTopArt(entity, settings)
    val loaded = art.resolved
    val banner = art.banner
    val centre = art.centre
    // Folders and platforms are handled by their own branches, and they can never be treated as
    // live scenes.
    val isFolder = entity is FolderEntity || entity is PlatformEntity
    val centrePick = TopSlotPicksLocal.current.centrepiece
    // requireNotNull throws IllegalArgumentException if this slot id is not registered in
    // MediaSlots.
    val centreSpec = requireNotNull(MediaSlots.findById("top.default.centrepiece"))
    // A null result disables the centrepiece in Art mode, as the first branch below shows.
    val centreType = pickType(centreSpec, centrePick, ShortcutViewType.Tile)
    val hasCentreArt = centre != null
    val hasLogo = art.logo != null
    val liveCentre = centre?.scene != null && !isFolder
    val liveBanner = banner?.scene != null && !isFolder
    val mode = settings.centrepieceMode
    // The branches are checked in order. Examples: Art mode with a null centreType gives Nothing.
    // A folder whose centreType is Banner gives FolderCard even before art has loaded. A loaded
    // game whose centre art has a scene gives LiveScene before the Banner type is checked. A game
    // with no centre art but a logo gives Logo.
    val content: TopCentreContent = when {
        mode == TopCentrepieceMode.None || (mode == TopCentrepieceMode.Art && centreType == null) ->
            TopCentreContent.Nothing
        isFolder && (centreType == ImageType.Banner || mode == TopCentrepieceMode.Title) -> TopCentreContent.FolderCard
        isFolder && !loaded -> TopCentreContent.Pending
        // A loaded folder shows its centre art as a logo, or falls back to the folder card when it
        // has none.
        isFolder -> if (hasCentreArt) TopCentreContent.Logo else TopCentreContent.FolderCard
        mode == TopCentrepieceMode.Title -> TopCentreContent.Title
        !loaded -> TopCentreContent.Pending
        liveCentre -> TopCentreContent.LiveScene
        centreType == ImageType.Banner -> TopCentreContent.BannerCard
        hasCentreArt -> if (centreType == ImageType.Logo) TopCentreContent.Logo else TopCentreContent.CentreArt
        hasLogo -> TopCentreContent.Logo
        liveBanner -> TopCentreContent.LiveScene
        else -> TopCentreContent.BannerCard
    }
    val name = data.runtimeInfo.displayTitle
    // The logo falls back to centre art, and the rendering branch for Logo below uses the same
    // fallback.
    val logo = if (content == TopCentreContent.Logo) art.logo ?: art.centre else null
    val logoStyle = if (styledLogo) rememberLogoStyle() else LogoStyle.Flat
    // Each of these lists holds art only when the matching content is the one chosen, so only the
    // art that is drawn is tracked.
    val bannerLoaded = rememberImagesLoaded(listOfNotNull(if (content == TopCentreContent.BannerCard) banner else null))
    val centreLoaded = rememberImagesLoaded(listOfNotNull(if (content == TopCentreContent.CentreArt) centre else null))
    // Centre art with a scene is preferred over banner art with a scene.
    val liveArt = centre?.takeIf { it.scene != null } ?: banner?.takeIf { it.scene != null }
    val liveLoaded = rememberImagesLoaded(listOfNotNull(if (content == TopCentreContent.LiveScene) liveArt else null))
    // This is a var because styled logos replace it with the logoLoad-based result below.
    var logoLoaded = rememberImagesLoaded(listOfNotNull(if (logoStyle == LogoStyle.Flat) logo else null))
    // Folder cards and banner cards without art draw the shortcut icon instead.
    val needsIcon = (content == TopCentreContent.BannerCard && banner == null) || content == TopCentreContent.FolderCard
    // Icon image models are collected only when an icon is drawn and shortcut state exists.
    val iconImages = if (state != null && needsIcon) collectImageModels(state) else null
    val iconLoaded = rememberImagesLoaded(iconImages ?: emptyList())
    // If an icon is needed but state is null, iconReady is false, so centreSettled stays false.
    val iconReady = !needsIcon || (state != null && iconLoaded)
    val logoLoad = if (logo != null && logoStyle != LogoStyle.Flat) rememberLogoLoad(logo, logoStyle) else null
    if (logoStyle != LogoStyle.Flat) {
        // For styled logos, the logo counts as loaded once rememberLogoLoad has produced a value,
        // or when there is no logo at all.
        logoLoaded = logo == null || logoLoad != null
    }
    // Backdrop art gates settling only when a backdrop readiness is supplied and the backdrop slot
    // pick yields a type.
    val backdropArt = if (readinessBackdrop != null) {
        val backdropPick = TopSlotPicksLocal.current.backdrop
        val backdropSpec = requireNotNull(MediaSlots.findById("top.default.backdrop"))
        if (pickType(backdropSpec, backdropPick, ShortcutViewType.Tile) != null) art.backdrop else null
    } else {
        null
    }
    val backdropLoaded = rememberImagesLoaded(listOfNotNull(backdropArt))
    // Settled ids are reported only while visible. Becoming invisible disposes these effects,
    // which removes the ids.
    if (visible) {
        val id = entity.id
        // Every check must pass at once: art resolved, chosen banner, centre, live or logo art
        // loaded, and icon ready.
        val centreSettled = loaded && bannerLoaded && centreLoaded && liveLoaded && logoLoaded && iconReady
        val backdropSettled = centreSettled && backdropLoaded
        if (readiness != null) {
            LaunchedEffect(id, centreSettled) {
                // A false value does not remove the id. Once added, it stays until the id changes
                // or the layer leaves composition.
                if (centreSettled) readiness.settledIds.update { it + ShortcutId.of(id) }
            }
            DisposableEffect(id) { onDispose { readiness.settledIds.update { it - ShortcutId.of(id) } } }
        }
        if (readinessBackdrop != null) {
            LaunchedEffect(id, backdropSettled) {
                if (backdropSettled) readinessBackdrop.settledIds.update { it + ShortcutId.of(id) }
            }
            // This removes the shortcut from the backdrop readiness set on disposal, just as the
            // centre readiness set is cleared above.
            DisposableEffect(id) { onDispose { readinessBackdrop.settledIds.update { it - ShortcutId.of(id) } } }
        }
    }

    Box(modifier.fillMaxSize().testTag("top-centre"), contentAlignment = Alignment.Center) {
        // The centrepiece is centred, with an optional caption below it.
        val measurePolicy = remember(scale, content) {
            MeasurePolicy { measurables, constraints ->
                val childConstraints = constraints.copy(minWidth = 0, minHeight = 0)
                // The first child is the centrepiece and the optional second child is the name
                // pill.
                val main = measurables[0].measure(childConstraints)
                val caption = measurables.getOrNull(1)?.measure(childConstraints)
                layout(constraints.maxWidth, constraints.maxHeight) {
                    // Only the main child is centred vertically, and the caption hangs below it.
                    // For example, with maxHeight 1000 and a main height of 200, main sits at
                    // y=400 and the caption at y=600.
                    val mainY = (constraints.maxHeight - main.height) / 2
                    main.place((constraints.maxWidth - main.width) / 2, mainY)
                    caption?.place((constraints.maxWidth - caption.width) / 2, mainY + main.height)
                }
            }
        }
        // Nothing and Pending leave the centre box empty.
        if (content != TopCentreContent.Nothing && content != TopCentreContent.Pending) {
            Layout(
                content = {
                    when (content) {
                        TopCentreContent.Title -> TopTitle(name, Modifier)
                        // scale serves as the card's width in dp.
                        TopCentreContent.FolderCard -> TopFolderCard(scale, state)
                        TopCentreContent.BannerCard -> InfoBannerArt(scale, name, art.banner, state)
                        TopCentreContent.CentreArt -> art.centre?.let {
                            CLImage(it.request, Modifier.fillMaxSize(), ContentScale.Fit, name, null)
                        }
                        // This is the same logo-then-centre fallback used to compute logo above.
                        TopCentreContent.Logo -> (art.logo ?: art.centre)?.let {
                            TopLogo(it, name, logoStyle, logoLoad, ShortcutId.of(data.entity.id), Modifier, scale)
                        }
                        // Centre art with a scene is used first, otherwise banner art, cropped to
                        // fill.
                        TopCentreContent.LiveScene -> (art.centre?.takeIf { it.scene != null } ?: art.banner)?.let {
                            CLImage(it.request, Modifier.fillMaxSize(), ContentScale.Crop, name, null)
                        }
                        TopCentreContent.Nothing, TopCentreContent.Pending -> Unit
                    }
                    if (content != TopCentreContent.Title) {
                        // Every content except Title gets the name pill, since the title already
                        // shows the name.
                        TopNamePill(name)
                    }
                },
                measurePolicy = measurePolicy,
            )
        }
    }
}

@Composable
internal fun TopLogo(
    image: ImageModel,
    name: String,
    style: LogoStyle,
    load: LogoLoad?,
    id: ShortcutId,
    modifier: Modifier,
    scale: Float,
) {
    // Both styles share the top-logo test tag.
    val logoModifier = modifier.testTag("top-logo")
    // A Flat logo is a plain image fitted to its bounds. Other styles go to StyledLogo with the
    // preloaded LogoLoad.
    if (style == LogoStyle.Flat) {
        CLImage(image.request, logoModifier, ContentScale.Fit, name, null)
    } else {
        StyledLogo(image, name, style, load, id, logoModifier, scale)
    }
}

// ── Title ───────────────────────────────────────────────────────────────────

@Composable
internal fun TopTitle(name: String, modifier: Modifier) {
    val onArt = ClTheme.tokens.onArt
    // The text takes the theme's on-art shadow, or a default Shadow when none is set.
    val style = MaterialTheme.typography.displaySmall.merge(TextStyle(shadow = onArt.shadow ?: Shadow()))
    Text(
        text = name,
        modifier = modifier.testTag("top-title"),
        color = onArt.ink,
        textAlign = TextAlign.Center,
        overflow = TextOverflow.Ellipsis,
        maxLines = 3,
        style = style,
    )
}

// ── Video ───────────────────────────────────────────────────────────────────

@Composable
internal fun TopVideoLayer(player: SharedVideoPlayer, modifier: Modifier = Modifier) {
    // Alpha animates from 0 to 1 once the player reports a ready frame, and back to 0 when it does
    // not.
    val alpha by animateFloatAsState(
        targetValue = if (player.frameReady) 1f else 0f,
        animationSpec = rememberClMotion().effectsSpec(ClMotionSpeed.Default),
        label = "topVideo",
    )
    // The player stays composed at all times, and the graphics-layer alpha hides it until a frame
    // is ready.
    Box(
        modifier = modifier
            .fillMaxSize()
            .graphicsLayer { this.alpha = alpha }
            .testTag("top-video"),
    ) {
        // The video is rendered inside the faded full-size box.
        player.render()
    }
}
