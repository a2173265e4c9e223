/*
 * Draws one shortcut in the form its view type asks for. ShortcutView hands each type to one of
 * four renderers: a home tile, a drawer app cell, a list row, or a bare art card for banners and
 * posters. Each renderer keeps its own focused flag, which LaunchableSurface sets through
 * onFocusedChange. The renderer reads that flag for the focus scale, the ring, the selected
 * surface and the frame swap in NinePatchBackdrop. Every renderer stacks DimOverlay over
 * ShortcutIcon so the scraping veil covers the art. AutoScrapeEffect is separate: it queues art
 * fetches keyed on the shortcut id and view type.
 */
package com.k2.consolelauncher.shortcuts.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.k2.consolelauncher.core.model.NinePatchTintMode
import com.k2.consolelauncher.core.model.ShortcutViewType
import com.k2.consolelauncher.core.presentation.components.NinePatchFrame
import com.k2.consolelauncher.core.presentation.components.clSurfaceContainer
import com.k2.consolelauncher.shortcuts.domain.RetroScrapeService
import com.k2.consolelauncher.shortcuts.domain.ShortcutData
import com.k2.consolelauncher.ui.theme.ClTheme
import com.k2.consolelauncher.ui.theme.LocalThemeTokens
import com.k2.consolelauncher.ui.theme.clFocusIndicator
import com.k2.consolelauncher.ui.theme.focusScaleModifier
import com.k2.consolelauncher.ui.theme.tileShape
import java.io.File
import org.koin.compose.koinInject

/**
 * Draws a shortcut in the view its [ShortcutViewState.viewType] asks for. [iconFile]/[iconAlpha]
 * are the skin's frame nine-patch and its tint strength, [backgroundFile]/[backgroundAlpha] the
 * frame shown while focused; [scraping] dims the art while new art is fetched, and [hideBadges]
 * keeps the surface's remote and download badges off.
 */
@Composable
internal fun ShortcutView(
    state: ShortcutViewState,
    callbacks: ShortcutCallbacks,
    dialogState: ShortcutDialogState,
    data: ShortcutData?,
    modifier: Modifier = Modifier,
    iconFile: File? = null,
    iconAlpha: Float? = null,
    tintMode: NinePatchTintMode = NinePatchTintMode.Overlay,
    backgroundFile: File? = null,
    backgroundAlpha: Float? = null,
    scraping: Boolean = false,
    hideBadges: Boolean = false,
) {
    // The arguments are positional and in the same order in every branch, so adding or moving a
    // parameter means editing each call and each renderer's signature.
    when (state.viewType) {
        ShortcutViewType.Tile -> LaunchableTileView(
            state, callbacks, dialogState, data, modifier, iconFile, iconAlpha, tintMode, backgroundFile,
            backgroundAlpha, scraping, hideBadges,
        )
        // AppView receives scraping as its dimmed parameter. Its parameters have no defaults, so
        // all twelve must be passed.
        ShortcutViewType.AppDrawer -> AppView(
            state, callbacks, dialogState, data, modifier, iconFile, iconAlpha, tintMode, backgroundFile,
            backgroundAlpha, scraping, hideBadges,
        )
        // Text shortcuts are listed as rows (the drawer's Text type is its List layout).
        ShortcutViewType.Text -> LaunchableRowView(
            state, callbacks, dialogState, data, modifier, iconFile, iconAlpha, tintMode, backgroundFile,
            backgroundAlpha, scraping, hideBadges,
        )
        // Banner and Poster share one renderer that sets no size of its own, so the caller's
        // modifier decides the card's dimensions.
        ShortcutViewType.Banner, ShortcutViewType.Poster -> LaunchableView(
            state, callbacks, dialogState, data, modifier, iconFile, iconAlpha, tintMode, backgroundFile,
            backgroundAlpha, scraping, hideBadges,
        )
    }
}

/** An art card (banner or poster art), without a label; the caller sizes it. */
@Composable
internal fun LaunchableView(
    state: ShortcutViewState,
    callbacks: ShortcutCallbacks,
    dialogState: ShortcutDialogState,
    data: ShortcutData?,
    modifier: Modifier = Modifier,
    iconFile: File? = null,
    iconAlpha: Float? = null,
    tintMode: NinePatchTintMode = NinePatchTintMode.Overlay,
    backgroundFile: File? = null,
    backgroundAlpha: Float? = null,
    scraping: Boolean = false,
    hideBadges: Boolean = false,
) {
    // One shape serves the focus ring and the surface, so their outlines match.
    val shape = tileShape()
    // LaunchableSurface writes this flag through onFocusedChange. The scale, the ring and the
    // frame choice below all read it.
    var focused by remember { mutableStateOf(false) }
    // The surface is transparent and this card adds no selected surface, so only the scale and the
    // ring mark focus.
    LaunchableSurface(
        state, callbacks, dialogState, data,
        modifier
            .focusScaleModifier(focused, scale = ClTheme.tokens.tiles.home.hoverScale)
            .clFocusIndicator(shape, focused),
        color = Color.Transparent,
        shape = shape,
        onFocusedChange = { focused = it },
        hideBadges = hideBadges,
    ) {
        // iconFile is the idle frame and backgroundFile the focused one. When neither is a regular
        // file, NinePatchBackdrop draws a plain box instead.
        NinePatchBackdrop(iconFile, backgroundFile, focused, Modifier.fillMaxSize(), null, iconAlpha, tintMode, backgroundAlpha) {
            // The art is clipped to the tile shape inside the frame, because the outer modifier of
            // this card carries no clip.
            Box(Modifier.fillMaxSize().clip(shape), contentAlignment = Alignment.Center) {
                // showBadge is the inverse of hideBadges, so one flag turns off both the surface
                // badges and the icon badge.
                ShortcutIcon(state, Modifier.fillMaxSize(), showBadge = !hideBadges)
                // DimOverlay comes after the icon, so the 15% black veil lies over the art while
                // scraping.
                DimOverlay(scraping, 0.15f)
            }
        }
    }
}

/** A list row: the icon at the start, the title beside it. */
@Composable
internal fun LaunchableRowView(
    state: ShortcutViewState,
    callbacks: ShortcutCallbacks,
    dialogState: ShortcutDialogState,
    data: ShortcutData?,
    modifier: Modifier = Modifier,
    iconFile: File? = null,
    iconAlpha: Float? = null,
    tintMode: NinePatchTintMode = NinePatchTintMode.Overlay,
    backgroundFile: File? = null,
    backgroundAlpha: Float? = null,
    scraping: Boolean = false,
    hideBadges: Boolean = false,
) {
    val surfaces = ClTheme.tokens.surfaces
    // A row uses the theme's small shape rather than the tile shape, and it has no focus scale.
    val shape = LocalThemeTokens.current.shapes.small
    var focused by remember { mutableStateOf(false) }
    // The ring comes before the selected surface in the chain. clSurfaceContainer gets null while
    // the row is unfocused, because takeIf yields null then, so an idle row has no fill.
    LaunchableSurface(
        state, callbacks, dialogState, data,
        modifier
            .clFocusIndicator(shape, focused)
            .clSurfaceContainer(surfaces.tileSelected.takeIf { focused }, shape),
        color = Color.Transparent,
        shape = shape,
        onFocusedChange = { focused = it },
        hideBadges = hideBadges,
    ) {
        Row(
            Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 4.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The icon box takes the row's height, and aspectRatio(1f) makes its width equal to
            // that height, so the icon stays square.
            NinePatchBackdrop(iconFile, backgroundFile, focused, Modifier.fillMaxHeight().aspectRatio(1f), null, iconAlpha, tintMode, backgroundAlpha) {
                Box(contentAlignment = Alignment.Center) {
                    ShortcutIcon(state, Modifier.fillMaxSize(), showBadge = !hideBadges)
                    DimOverlay(scraping, 0.15f)
                }
            }
            // The title uses bodyLarge in the theme's text colour. A long name ends in an ellipsis
            // on one line instead of making the row taller.
            Text(
                state.title,
                color = LocalThemeTokens.current.colors.text,
                style = LocalThemeTokens.current.typography.bodyLarge,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
    }
}

/**
 * A home tile: clipped to the tile shape, scaled and ringed while focused, on the selected-tile
 * surface when focused.
 */
@Composable
internal fun LaunchableTileView(
    state: ShortcutViewState,
    callbacks: ShortcutCallbacks,
    dialogState: ShortcutDialogState,
    data: ShortcutData?,
    modifier: Modifier = Modifier,
    iconFile: File? = null,
    iconAlpha: Float? = null,
    tintMode: NinePatchTintMode = NinePatchTintMode.Overlay,
    backgroundFile: File? = null,
    backgroundAlpha: Float? = null,
    scraping: Boolean = false,
    hideBadges: Boolean = false,
) {
    // The tile shape is shared by the clip, the ring and the selected surface, so all three follow
    // one outline.
    val shape = tileShape()
    val surfaces = ClTheme.tokens.surfaces
    // The same focus flag as in the other renderers, set only through onFocusedChange.
    var focused by remember { mutableStateOf(false) }
    // clip comes first in the chain, so whatever the later modifiers and the content draw stays
    // within the tile shape. The selected surface fills the tile only while it is focused.
    LaunchableSurface(
        state, callbacks, dialogState, data,
        modifier
            .clip(shape)
            .focusScaleModifier(focused, scale = ClTheme.tokens.tiles.home.hoverScale)
            .clFocusIndicator(shape, focused)
            .clSurfaceContainer(surfaces.tileSelected.takeIf { focused }, shape),
        color = Color.Transparent,
        shape = shape,
        onFocusedChange = { focused = it },
        hideBadges = hideBadges,
    ) {
        // The idle frame and the focused frame swap on the same flag that drives the scale and the
        // ring.
        NinePatchBackdrop(iconFile, backgroundFile, focused, Modifier.fillMaxSize(), null, iconAlpha, tintMode, backgroundAlpha) {
            // This box has no inner clip, because the surface above is already clipped to the
            // shape.
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                ShortcutIcon(state, Modifier.fillMaxSize(), showBadge = !hideBadges)
                // The 15% veil is drawn over the icon while new art is fetched.
                DimOverlay(scraping, 0.15f)
            }
        }
    }
}

/**
 * A drawer app: a full-width column of a square icon box (focus ring, selected surface while
 * focused) over a label box that takes the remaining height.
 */
@Composable
private fun AppView(
    state: ShortcutViewState,
    callbacks: ShortcutCallbacks,
    dialogState: ShortcutDialogState,
    data: ShortcutData?,
    modifier: Modifier,
    iconFile: File?,
    iconAlpha: Float?,
    tintMode: NinePatchTintMode,
    backgroundFile: File?,
    backgroundAlpha: Float?,
    dimmed: Boolean,
    hideBadges: Boolean,
) {
    // Here dimmed is the scraping flag that ShortcutView passes positionally.
    val shape = tileShape()
    val surfaces = ClTheme.tokens.surfaces
    var focused by remember { mutableStateOf(false) }
    // This surface gets a fill lambda instead of a colour and no focus modifiers. The ring and the
    // selected surface sit on the inner icon box, so the label under it is never ringed.
    LaunchableSurface(
        state, callbacks, dialogState, data, modifier,
        fill = { Color.Transparent },
        shape = shape,
        onFocusedChange = { focused = it },
        hideBadges = hideBadges,
    ) {
        // The frame wraps the whole cell, icon and label together.
        NinePatchBackdrop(iconFile, backgroundFile, focused, Modifier.fillMaxSize(), null, iconAlpha, tintMode, backgroundAlpha) {
            Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
                // With the second argument false, aspectRatio sizes from the width first, which
                // gives a square as wide as the cell.
                Box(
                    Modifier
                        .fillMaxWidth()
                        .aspectRatio(1f, false)
                        .testTag("app-view-icon")
                        .clFocusIndicator(shape, focused)
                        .clSurfaceContainer(surfaces.tileSelected.takeIf { focused }, shape),
                    contentAlignment = Alignment.Center,
                ) {
                    // The icon is inset by 3dp and never shows its badge. Here hideBadges reaches
                    // only the surface.
                    ShortcutIcon(state, Modifier.fillMaxWidth().padding(3.dp), showBadge = false)
                    // The veil is 18%, a little darker than the other views use, and it covers
                    // only the icon box.
                    DimOverlay(dimmed, 0.18f)
                }
                // weight(1f) gives the label whatever height the square icon box leaves in the
                // column.
                Box(
                    Modifier.fillMaxHeight().weight(1f).padding(horizontal = 4.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    // The label is centred, uses up to two lines, and then ends in an ellipsis.
                    Text(
                        state.title,
                        color = LocalThemeTokens.current.colors.text,
                        style = LocalThemeTokens.current.typography.label,
                        textAlign = TextAlign.Center,
                        maxLines = 2,
                        overflow = TextOverflow.Ellipsis,
                    )
                }
            }
        }
    }
}

/**
 * The skin's nine-patch frame around [content]: [focusedFile] (at [focusedAlpha]) while
 * [focused], else [file] (at [alpha]); with neither, the content alone.
 */
@Composable
internal fun NinePatchBackdrop(
    file: File?,
    focusedFile: File?,
    focused: Boolean,
    modifier: Modifier,
    size: Dp?,
    alpha: Float?,
    tintMode: NinePatchTintMode,
    focusedAlpha: Float?,
    content: @Composable () -> Unit,
) {
    // Only a file is drawn as a frame: the home lists hand their cache directory to the hover slot.
    val showFocused = focused && focusedFile?.isFile == true
    // A frame counts only when it is a regular file; a missing path or a directory yields null.
    // Example: focused, with a directory as focusedFile and a real file as file, makes showFocused
    // false, so file is drawn at alpha.
    val frame = if (showFocused) focusedFile else file?.takeIf { it.isFile }
    // With no frame, the content is just centred in a box that carries the modifier.
    if (frame == null) {
        Box(modifier, contentAlignment = Alignment.Center) { content() }
    } else {
        // The alpha follows the chosen frame: focusedAlpha applies only while the focused file is
        // the one drawn.
        NinePatchFrame(
            frame, modifier, size, alignment = Alignment.Center, tintMode = tintMode,
            alpha = if (showFocused) focusedAlpha else alpha,
        ) { content() }
    }
}

/** A black veil of [alpha] over the art while [dimmed]. */
@Composable
internal fun DimOverlay(dimmed: Boolean, alpha: Float) {
    // When not dimmed nothing is composed, so the art underneath shows unchanged.
    if (dimmed) {
        Box(Modifier.fillMaxSize().background(Color.Black.copy(alpha = alpha)))
    }
}

/**
 * Asks the scrape service for the art of [state]'s view type once per shortcut shown; the service
 * checks whether automatic scraping is on and whether the art is still missing.
 */
@Composable
internal fun AutoScrapeEffect(state: ShortcutViewState) {
    // In inspection mode, such as previews, this returns early and never reaches koinInject or the
    // scrape service.
    if (LocalInspectionMode.current) return
    val scrapeService: RetroScrapeService = koinInject()
    // The effect is keyed on the id and the view type. A different shortcut, or a switch such as
    // tile to banner, queues a request for the new role, while recompositions with the same pair
    // do not run it again.
    LaunchedEffect(state.id, state.viewType) {
        scrapeService.enqueueDisplayedAutoScrape(state.entity, state.viewType.role, null)
    }
}
