/*
 * Draws the immersive home screen as a row: an optional vertical side pane holding the badge and
 * the dock, then a main column with a top area above a horizontal shortcut row. Screen state from
 * the model's uiState, the appearance settings and the skin downloader's progress count are all
 * collected as Compose state, so a change to any of them recomposes the layout. Whether the pane
 * is shown, and so where the badge goes, depends only on hasDockButtons. On compact screens the
 * badge and the top view are left out entirely.
 */
package com.k2.consolelauncher.core.presentation.home_menus

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.displayCutoutPadding
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

import com.k2.consolelauncher.core.data.UiSkinDownloader
import com.k2.consolelauncher.core.data.UiSkinSlot
import com.k2.consolelauncher.core.presentation.MainScreenBadge
import com.k2.consolelauncher.core.presentation.MainScreenScreenModel
import com.k2.consolelauncher.core.presentation.TopView
import com.k2.consolelauncher.core.presentation.rememberTopViewState
import com.k2.consolelauncher.core.presentation.components.Dock
import com.k2.consolelauncher.core.presentation.components.Edge
import com.k2.consolelauncher.core.presentation.components.fadeEdges
import com.k2.consolelauncher.core.presentation.components.isCompactScreen
import com.k2.consolelauncher.core.presentation.components.ninePatchFrame
import com.k2.consolelauncher.core.presentation.components.rememberDockState
import com.k2.consolelauncher.core.presentation.components.shortcuts.ShortcutList
import com.k2.consolelauncher.core.presentation.components.shortcuts.ShortcutListType
import com.k2.consolelauncher.core.presentation.components.shortcuts.ShortcutLocation
import com.k2.consolelauncher.gamepad.presentation.ControllerView
import com.k2.consolelauncher.settings.domain.SettingsRepository
import com.k2.consolelauncher.shortcuts.domain.ShortcutId
import com.k2.consolelauncher.shortcuts.presentation.rememberNinePatchTintMode
import com.k2.consolelauncher.ui.theme.screenPercentage

import org.koin.compose.koinInject

/**
 * Takes the screen model from the caller and pulls the settings repository and skin downloader
 * through Koin.
 */
@Composable
fun ImmersiveView(viewModel: MainScreenScreenModel) {
    val settingsRepository = koinInject<SettingsRepository>()
    val appearance by settingsRepository.appearanceState.collectAsState()
    val downloader = koinInject<UiSkinDownloader>()
    // skinVersion is read only as a remember key, so the skin file and pack scale below are looked
    // up again whenever the downloader's progress count changes.
    val skinVersion by downloader.progressCountFlow.collectAsState()
    val state by viewModel.uiState.collectAsState()
    val topState = rememberTopViewState(viewModel)
    val useTransparentDocks = state.useTransparentDocks
    val hasDockButtons = state.hasDockButtons

    Row(Modifier.fillMaxSize()) {
        if (hasDockButtons) {
            // The vertical taskbar skin wins over the horizontal one when the pack has both
            val file = remember(appearance.uiSkinPack, skinVersion) {
                // firstNotNullOfOrNull yields null when neither slot resolves for the pack, which
                // sends the when below to its colour fallbacks.
                listOf(UiSkinSlot.TaskbarVertical, UiSkinSlot.Taskbar)
                    .firstNotNullOfOrNull { slot ->
                        downloader.resolveSlotFile(appearance.uiSkinPack, slot)
                    }
            }
            // Uses the same keys as the file lookup, so the scale and the file are always
            // refreshed together.
            val scale = remember(appearance.uiSkinPack, skinVersion) {
                downloader.getPackScale(appearance.uiSkinPack)
            }
            val mode = rememberNinePatchTintMode()
            val rtl = LocalLayoutDirection.current == LayoutDirection.Rtl
            // This is the same value the column below uses for its width.
            val frameWidth = screenPercentage(10).min
            // Branches are tried in order: a skin file wins, then an opaque surface colour, else
            // nothing. With no file and useTransparentDocks true, the pane draws no background at
            // all.
            val ninePatchModifier = when {
                file != null -> ninePatchFrame(file, rtl, frameWidth, 1.8f, mode, scale)

                !useTransparentDocks -> Modifier.background(
                    MaterialTheme.colorScheme.surface,
                    RectangleShape
                )

                else -> Modifier
            }

            Box(ninePatchModifier) {
                // Cutout padding is applied outside the 3% padding, and the width is set after the
                // padding. The pane is therefore the cutout inset plus twice the 3% padding plus
                // the 10% content width.
                Column(
                    modifier = Modifier
                        .fillMaxHeight()
                        .displayCutoutPadding()
                        .padding(screenPercentage(3).min)
                        .width(screenPercentage(10).min),
                    verticalArrangement = Arrangement.spacedBy(screenPercentage(2).min),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    if (!isCompactScreen()) {
                        MainScreenBadge(Modifier.fillMaxWidth().aspectRatio(1f))
                    }
                    // The weighted spacer takes all spare height, keeping the badge at the top and
                    // pushing the dock to the bottom of the pane.
                    Spacer(Modifier.weight(1f))
                    Dock(
                        rememberDockState(viewModel.dockRepository.dockItems),
                        Modifier.fillMaxWidth(),
                        vertical = true
                    )
                }
            }
        }

        // With weight 1f this column fills whatever width the side pane leaves, or the whole row
        // when there is no pane.
        Column(
            Modifier
                .weight(1f)
                .fillMaxHeight()
        ) {
            // The weighted box takes the height left over after the shortcut list's fixed height
            // below.
            Box(
                Modifier
                    .weight(1f)
                    .fillMaxWidth()
            ) {
                // Without the side pane the badge moves to the top-start corner
                val showBadge = !hasDockButtons && !isCompactScreen()
                if (showBadge) {
                    MainScreenBadge(
                        Modifier
                            .align(Alignment.TopStart)
                            .displayCutoutPadding()
                            .statusBarsPadding()
                            .padding(screenPercentage(3).min)
                            .width(screenPercentage(10).min)
                            .aspectRatio(1f)
                    )
                }

                // The controller view sits at the top centre whether or not the badge or top view
                // are shown.
                ControllerView(modifier = Modifier.align(Alignment.TopCenter))

                if (!isCompactScreen()) {
                    // The theme's medium shape is the default and is replaced only when no bars
                    // border the top-end corner.
                    var topViewShape: CornerBasedShape = MaterialTheme.shapes.medium
                    val topInset = WindowInsets.systemBars
                        .only(WindowInsetsSides.Top)
                        .asPaddingValues()
                        .calculateTopPadding()
                    // The inset is resolved with LayoutDirection.Ltr, so End is read as the right
                    // side whatever the current direction is.
                    val endInset = WindowInsets.systemBars
                        .only(WindowInsetsSides.End)
                        .asPaddingValues()
                        .calculateRightPadding(LayoutDirection.Ltr)
                    // With no system bars around the corner, only the inner bottom-start corner is rounded
                    if (topInset < 0.5.dp && endInset < 0.5.dp) {
                        // Arguments run topStart, topEnd, bottomEnd, bottomStart. An Int
                        // CornerSize is a percentage of the shape's size, so only bottomStart is
                        // rounded, at 20%.
                        topViewShape = RoundedCornerShape(
                            CornerSize(0),
                            CornerSize(0),
                            CornerSize(0),
                            CornerSize(20)
                        )
                    }
                    // With transparent docks the top view gets no fill. Otherwise it gets a 30%
                    // alpha wash of surfaceBright.
                    val topViewColor = if (useTransparentDocks) {
                        Color.Transparent
                    } else {
                        MaterialTheme.colorScheme.surfaceBright.copy(alpha = 0.3f)
                    }
                    // Bar padding keeps the top view clear of the status and navigation bars while
                    // it sits in the top-end corner.
                    Surface(
                        modifier = Modifier
                            .statusBarsPadding()
                            .navigationBarsPadding()
                            .align(Alignment.TopEnd),
                        shape = topViewShape,
                        color = topViewColor
                    ) {
                        TopView(topState)
                    }
                }
            }

            // Remembering against viewModel keeps the same function reference across
            // recompositions instead of handing ShortcutList a new one each time.
            val onShortcutFocused = remember(viewModel) { viewModel::setLastFocusedShortcutId }
            // The height is 35% times rowScale, with rowScale floored at 0.5. With shortcutScale
            // 0.5, rowScale is 1 and the row is 35%. With shortcutScale 0.1, 0.2 is raised to 0.5
            // and the row is 17.5%.
            val rowScale = state.shortcutScale * 2f
            val listModifier = Modifier
                .fillMaxWidth()
                .height(screenPercentage(35).min * rowScale.coerceAtLeast(0.5f))
            // The start edge fades only when the pane is present and transparent, so shortcuts
            // scrolling under it blend in rather than cut off.
            val fadeModifier = if (useTransparentDocks && hasDockButtons) {
                Modifier.fadeEdges(setOf(Edge.Start), screenPercentage(2).width)
            } else {
                Modifier
            }
            // Remembered for the same reason as the focus callback, so the click lambda stays
            // stable.
            val onShortcutClick: (ShortcutId) -> Unit = remember(viewModel) {
                { id -> viewModel.openShortcut(id) }
            }
            // Primary and secondary shortcut lists are both passed, laid out as a row for the home
            // location. The remembered last-focused id lets focus return to the same shortcut.
            ShortcutList(
                state.shortcuts,
                state.secondaryShortcuts,
                ShortcutListType.Row,
                ShortcutLocation.Home,
                listModifier.then(fadeModifier),
                onShortcutClick,
                lastFocusedId = viewModel.lastFocusedShortcutId,
                onFocused = onShortcutFocused
            )
        }
    }
}
