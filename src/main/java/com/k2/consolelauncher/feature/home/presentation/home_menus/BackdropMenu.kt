/*
 * Composes the backdrop home screen by choosing which backdrop layers to draw, following the
 * focused shortcut in the row, and passing everything to BackdropContent as slots for the art
 * layer, the shortcut shelf and the hub row. The art-layer flags come from the user's pick for the
 * default backdrop picture and from whether a pack or system wallpaper is present. Focus moves
 * first update the title and logo, and only later a settled id. That settled id selects both the
 * art and the hub flow that BackdropContent receives. The root modifier's focus callback writes
 * moveFocusId, which BackdropViewContent reads as heroBg to decide whether the row restores its
 * own focus.
 */
package com.k2.consolelauncher.feature.home.presentation.home_menus

import android.app.WallpaperManager
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.only
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.k2.consolelauncher.core.data.SettingsRepository
import com.k2.consolelauncher.core.domain.stableBottomInsets
import com.k2.consolelauncher.core.model.DockId
import com.k2.consolelauncher.core.model.MediaSlots
import com.k2.consolelauncher.core.model.ScreenWallpaperTarget
import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.core.model.ShortcutLocation
import com.k2.consolelauncher.core.model.SlotPick
import com.k2.consolelauncher.core.presentation.components.isInfoScreenActive
import com.k2.consolelauncher.feature.home.domain.BackdropHub
import com.k2.consolelauncher.feature.home.domain.BackdropLayers
import com.k2.consolelauncher.feature.home.domain.BackdropShade
import com.k2.consolelauncher.feature.home.presentation.DockColorMode
import com.k2.consolelauncher.feature.home.presentation.HandheldUiState
import com.k2.consolelauncher.feature.home.presentation.LocalDockSuppressed
import com.k2.consolelauncher.feature.home.presentation.LocalHomeTopPadding
import com.k2.consolelauncher.feature.home.presentation.MainScreenViewModel
import com.k2.consolelauncher.feature.home.presentation.RowAnchor
import com.k2.consolelauncher.feature.home.presentation.RowTileSizes
import com.k2.consolelauncher.feature.home.presentation.ShortcutListSession
import com.k2.consolelauncher.feature.home.presentation.ShortcutRowLayout
import com.k2.consolelauncher.feature.home.presentation.ShortcutRowList
import com.k2.consolelauncher.feature.home.presentation.TopViewState
import com.k2.consolelauncher.feature.home.presentation.hasWallpaper
import com.k2.consolelauncher.feature.home.presentation.isManual
import com.k2.consolelauncher.feature.home.presentation.rememberDockState
import com.k2.consolelauncher.feature.home.presentation.topViewState
import com.k2.consolelauncher.shortcuts.presentation.ShortcutViewState
import com.k2.consolelauncher.shortcuts.presentation.rememberShortcutImageModel
import com.k2.consolelauncher.ui.theme.ClFocusTokens
import com.k2.consolelauncher.ui.theme.ClLayout
import com.k2.consolelauncher.ui.theme.LocalClLayout
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.flowOf
import org.koin.compose.koinInject
import unnamed.Navigator
import unnamed.ShortcutGroups

/**
 * Backdrop home: full-screen art for the settled shortcut behind its title, logo,
 * hub and the dock.
 */
@Composable
fun BackdropView(model: MainScreenViewModel) {
    val settingsRepository: SettingsRepository = koinInject()
    val audioSettings by settingsRepository.audioFlow.collectAsState()
    val artworkSettings by settingsRepository.artworkFlow.collectAsState()
    // checkNotNull throws IllegalStateException if no media slot is registered under this id, so
    // the slot must exist before this screen composes.
    val defaultPictureSlot = checkNotNull(MediaSlots.findById("backdrop.default.picture"))
    // True only when the user explicitly picked None for the default picture; any other pick keeps
    // the default art layer.
    val suppressDefault: Boolean =
        artworkSettings.resolvePick(defaultPictureSlot) == SlotPick.None
    val packWallpaper = hasWallpaper(ScreenWallpaperTarget.MainScreen)
    val context = LocalContext.current
    // A system wallpaper that cannot be queried counts as present.
    val systemWallpaper = remember(context) {
        runCatching {
            val wallpaperManager = WallpaperManager.getInstance(context)
            // A queried wallpaper counts as present only when wallpapers are supported and the
            // system wallpaper id is positive.
            wallpaperManager.isWallpaperSupported &&
                wallpaperManager.getWallpaperId(WallpaperManager.FLAG_SYSTEM) > 0
        }.getOrDefault(true)
    }
    val wallpaperPresent: Boolean = packWallpaper || systemWallpaper
    // With None picked, both layer flags are off and the shade is bottom-only. Otherwise the first
    // flag is on and the second is on only without any wallpaper. Example: no pack wallpaper and
    // system id 0 gives BackdropLayers(true, true, Full).
    val layoutPinning: BackdropLayers = if (suppressDefault) {
        BackdropLayers(false, false, BackdropShade.BottomOnly)
    } else {
        BackdropLayers(true, !wallpaperPresent, BackdropShade.Full)
    }
    val uiState by model.handheldUiState.collectAsState()
    val topState: TopViewState = topViewState(model)
    val layout = LocalClLayout.current
    // metricsFor doubles homeIconSizeModifier and floors the result at 0.5. A modifier of 0.5
    // therefore gives the unscaled table for the current height class.
    val metrics = metricsFor(layout, uiState.homeIconSizeModifier)
    val settingsOverlayActive: Boolean = isInfoScreenActive()
    val rowViewStates = ShortcutGroups.rememberRowViewStates(uiState.viewStates, model)
    val rowNavigator = ShortcutGroups.rememberRowNavigator(model)
    // Set true while focus is anywhere inside the root modifier built below.
    val moveFocusId = remember { mutableStateOf(false) }
    // The last focused shortcut, or the first one when it is no longer shown.
    val focusedState: ShortcutViewState? =
        rowViewStates.firstOrNull { it.id == model.focusedShortcutIdFlow.value?.value }
            ?: rowViewStates.firstOrNull()
    // Null only when the row is empty, which leaves the logo null and keeps the hub empty.
    val focusedId: ShortcutId? = focusedState?.id?.let { ShortcutId.of(it) }
    // Follows focusedId once focus has rested on it for a while.
    val settledFocusedId: ShortcutId? = rememberSettledArtId(focusedId)
    // Keyed on the settled id, so the hub flow is rebuilt only after focus has rested, not on
    // every move. A null id or a missing gateway yields a single EMPTY hub.
    val hubFlow = remember(settledFocusedId) {
        if (settledFocusedId != null) {
            model.backdropHubGateway?.hub(settledFocusedId) ?: flowOf(BackdropHub.EMPTY)
        } else {
            flowOf(BackdropHub.EMPTY)
        }
    }
    // EMPTY is also shown between a key change and the new flow's first emission.
    val hub by hubFlow.collectAsState(BackdropHub.EMPTY)
    // The title and logo follow the immediate focus, while the art and hub wait for the settled
    // id.
    val logo = if (focusedState == null) {
        null
    } else {
        rememberShortcutImageModel(focusedState.entity, "backdrop.default.logo")
    }
    val insets = stableBottomInsets()
    // Halves the top and bottom system insets. For example, a 24dp top inset and 8dp home top
    // padding give 20dp of top padding.
    val contentPadding = PaddingValues(
        top = insets.only(WindowInsetsSides.Top).asPaddingValues().calculateTopPadding() / 2f +
            LocalHomeTopPadding.current,
        bottom = insets.only(WindowInsetsSides.Bottom).asPaddingValues().calculateBottomPadding() / 2f,
    )
    val dockState = rememberDockState(
        model.gateway.getOrder(),
        DockColorMode.IconOnly,
        setOf(DockId.SETTINGS),
    )
    // An active info screen always hides the dock; otherwise LocalDockSuppressed decides.
    val showDock = if (!settingsOverlayActive) !LocalDockSuppressed.current else false
    // Also true when both sides are null, so an empty row counts as settled.
    val artSettled = focusedState?.id == settledFocusedId?.value
    val modifier = Modifier
        .fillMaxSize()
        .onFocusChanged { moveFocusId.value = it.hasFocus }
    BackdropContent(
        topState.onSettingsPressed,
        topState,
        showDock,
        dockState,
        focusedState?.title,
        logo,
        hub,
        {
            // Each art request looks up its entity in the current row states, so an id that has
            // left the row takes the fallback branch.
            BackdropArtLayer(layoutPinning, settledFocusedId) { shortcutId: ShortcutId, onSettled: (Boolean) -> Unit ->
                val entity = rowViewStates.firstOrNull { it.id == shortcutId.value }?.entity
                if (entity != null) {
                    BackdropArtImage(entity, audioSettings.shortcutBannerVolume, Modifier, onSettled)
                } else {
                    // Nothing to draw for this id: report it as settled right away.
                    LaunchedEffect(shortcutId) {
                        // The effect is keyed on shortcutId, so this report runs once per missing
                        // id rather than on every recomposition.
                        onSettled(false)
                    }
                }
            }
        },
        { shelfModifier ->
            BackdropViewContent(
                modifier = shelfModifier,
                session = model.shortcutListSession,
                layout = layout,
                metrics = metrics,
                rowViewStates = rowViewStates,
                rowNavigator = rowNavigator,
                handheldUiState = uiState,
                heroBg = moveFocusId,
                onReorder = model::applyShortcutOrder,
                reorderNeedsAnswer = { !model.gateway.getSortType(model.sortReversed).isManual },
                onFocused = { id -> model.setFocusedShortcut(id?.value) },
                lastFocused = { model.focusedShortcutIdFlow.value },
            )
        },
        { hub, hubMetrics ->
            ShortcutRowList(
                hub.shelf,
                hub.shortcutData,
                ShortcutLocation.AppDrawer,
                Modifier,
                rowLayout = ShortcutRowLayout(
                    PaddingValues(
                        layout.rowStart,
                        ClFocusTokens.scaledSize(hubMetrics.hubCardHeight.value).dp,
                        layout.rowStart,
                        ClFocusTokens.scaledSize(hubMetrics.hubCardHeight.value).dp,
                    ),
                    hubMetrics.hubCardGap,
                    RowAnchor.Start,
                    false,
                ),
                restoreFocus = false,
            )
        },
        modifier,
        contentPadding,
        focusedId,
        artSettled,
        layoutPinning.shade,
        uiState.homeIconSizeModifier,
    )
}

/** The settled art of [artId] behind the backdrop, drawn only while [layers] pin the art layer. */
@Composable
private fun BackdropArtLayer(
    layers: BackdropLayers,
    artId: ShortcutId?,
    content: @Composable (ShortcutId, (Boolean) -> Unit) -> Unit,
) {
    // The tint flag is forwarded as showFallback. With the default pick and no wallpaper, both
    // flags are on and the fallback is drawn.
    if (layers.art) {
        BackdropArt(artId, showFallback = layers.tint, content = content)
    }
}

/**
 * The backdrop's shortcut row: the home shortcuts at the backdrop's tile sizes, reorderable in
 * place, following and restoring the last focused shortcut.
 */
@Composable
private fun BackdropViewContent(
    modifier: Modifier,
    session: ShortcutListSession,
    layout: ClLayout,
    metrics: BackdropMetrics,
    rowViewStates: List<ShortcutViewState>,
    rowNavigator: Navigator?,
    handheldUiState: HandheldUiState,
    heroBg: MutableState<Boolean>,
    onReorder: (List<ShortcutId>) -> Unit,
    reorderNeedsAnswer: () -> Boolean,
    onFocused: (ShortcutId?) -> Unit,
    lastFocused: () -> ShortcutId?,
) {
    // Uses the same scaledSize rule that metricsFor uses for tileGap on the same selected tile, so
    // this outset always equals metrics.tileGap.
    val selectedOutset = ClFocusTokens.scaledSize(metrics.selectedTile.value).dp
    // editing is always on, so tiles can be dragged in place. onDragEnd returns true whenever the
    // current sort is not manual. requestedFocus reads the focused-id flow only when invoked, so
    // restoring focus uses the latest value.
    ShortcutRowList(
        rowViewStates,
        handheldUiState.shortcutData,
        ShortcutLocation.Home,
        modifier,
        onUpdateOrder = onReorder,
        onDragEnd = reorderNeedsAnswer,
        editing = true,
        requestedFocus = lastFocused,
        onFocusChange = onFocused,
        rowLayout = ShortcutRowLayout(
            PaddingValues(layout.rowStart, selectedOutset, layout.rowStart, selectedOutset),
            metrics.tileGap,
            RowAnchor.Start,
            true,
        ),
        rowTileSizes = RowTileSizes(metrics.selectedTile, metrics.restTile, metrics.restTopInset),
        session = session,
        // Row focus is restored only while focus is not inside the backdrop.
        restoreFocus = !heroBg.value,
        navigator = rowNavigator,
    )
}
