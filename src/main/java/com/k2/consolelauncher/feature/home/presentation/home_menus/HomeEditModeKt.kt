@file:JvmName("HomeEditModeKt")

package com.k2.consolelauncher.feature.home.presentation.home_menus

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import com.k2.consolelauncher.core.domain.HoldInsets
import com.k2.consolelauncher.core.model.SurfaceKind
import com.k2.consolelauncher.core.presentation.components.ClSurfaceContainer
import com.k2.consolelauncher.ui.theme.ClMotionSpeed
import com.k2.consolelauncher.ui.theme.LocalThemeTokens
import com.k2.consolelauncher.ui.theme.rememberClMotion

/**
 * Bottom edge of the edit banner in pixels. [HomeEditBannerLayer] publishes it and clears it on
 * dispose; [HomeEditToolbarPopup] keeps the popup below it.
 */
internal val LocalEditBannerEdge = staticCompositionLocalOf { EditBannerEdge() }

@Composable
private fun EditBanner(modifier: Modifier, hints: List<EditHint>) {
    ClSurfaceContainer(
        LocalThemeTokens.current.surfaces.surfaceFor(SurfaceKind.Chrome),
        LocalThemeTokens.current.shapes.small,
        modifier.testTag("edit-banner"),
    ) {
        EditBannerHints(hints)
    }
}

/** Lays the edit banner over the screen and reports its bottom edge through [LocalEditBannerEdge]. */
@Composable
internal fun BoxScope.HomeEditBannerLayer(hints: List<EditHint>) {
    Box(
        modifier = Modifier
            .matchParentSize()
            .pointerInput(Unit) {
                // Consume every pointer event so touches don't reach the content underneath.
                awaitPointerEventScope {
                    // The loop runs until this pointerInput coroutine is cancelled, which happens
                    // when the layer leaves composition. Touches are blocked for as long as the
                    // banner shows.
                    while (true) {
                        val event = awaitPointerEvent(PointerEventPass.Main)
                        event.changes.forEach {
                            it.consume()
                        }
                    }
                }
            },
        contentAlignment = Alignment.TopStart,
        propagateMinConstraints = false,
    ) {
        val edgeState = LocalEditBannerEdge.current
        // Clear the reported edge when the banner leaves composition.
        DisposableEffect(edgeState) {
            // Resetting to 0 drops the banner reservation, so a popup still shown keeps only the
            // margin from the top.
            onDispose { edgeState.edge.intValue = 0 }
        }

        EditBanner(
            modifier = Modifier
                .fillMaxWidth()
                .onSizeChanged { edgeState.edge.intValue = it.height },
            hints = hints,
        )
    }
}

/** The edit toolbar; takes focus on entry when [requestFocus] is set. */
@Composable
internal fun HomeEditToolbar(
    horizontal: Boolean,
    onDone: () -> Unit,
    onMove: (() -> Unit)?,
    modifier: Modifier = Modifier,
    requestFocus: Boolean,
    onResize: (() -> Unit)?,
    onRemove: (() -> Unit)?,
) {
    val focusRequester = remember { FocusRequester() }

    // Keyed on Unit, this requests focus once each time requestFocus turns true while the toolbar
    // is composed. It does not run again on recomposition.
    if (requestFocus) LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }

    BoxWithConstraints(
        modifier
    ) {

            EditToolbarContent(
                horizontal,
                focusRequester,
                onDone,
                onMove,
                onResize,
                onRemove,
            )

    }
}

/** The edit toolbar as a popup placed next to its anchor and kept below the edit banner. */
@Composable
internal fun HomeEditToolbarPopup(
    focusable: Boolean,
    horizontal: Boolean,
    onDone: () -> Unit,
    onMove: (() -> Unit)?,
    onDismiss: () -> Unit,
    onResize: (() -> Unit)?,
    onRemove: (() -> Unit)?,
    sizePicker: SizePickerSpec? = null,
) {
    // The gap kept between the popup and both its anchor and the banner edge.
    val marginPx = with(LocalDensity.current) { 12.dp.roundToPx() }
    // Reading intValue here subscribes to it. A change in banner height recomposes this and
    // rebuilds the provider through the remember keys.
    val safeBottom = LocalEditBannerEdge.current.edge.intValue
    val positionProvider = remember(marginPx, safeBottom) {
        HomeEditToolbarPopupProvider(marginPx = marginPx, topInsetPx = safeBottom)
    }

    if (focusable) HoldInsets()

    // Only a focusable popup can be dismissed.
    Popup(
        popupPositionProvider = positionProvider,
        onDismissRequest = if (focusable) onDismiss else null,
        properties = PopupProperties(focusable = focusable),
    ) {
            EditToolbarPopupContent(
                sizePicker,
                focusable,
                horizontal,
                onDone,
                onMove,
                onResize,
                onRemove,
            )


    }
}

/** The default motion spec, or null when motion is reduced. */
@Composable
internal fun rememberEditMotion(): AnimationSpec<Float>? {
    val motion = rememberClMotion()
    // Keyed on motion, so the spec is rebuilt only when the motion settings change.
    return remember(motion) { if (motion.reduced) null else motion.effectsSpec(ClMotionSpeed.Default) }
}

/** Hides the element without taking it out of the layout and keeps it from taking focus. */
internal fun Modifier.fadeWhen(fade: Boolean): Modifier = when(fade) {
    false -> this
    // Alpha 0 keeps the element's size and place, so neighbours do not shift. canFocus = false
    // keeps D-pad navigation from landing on an invisible element.
    true -> alpha(0f).focusProperties { canFocus = false }


}

/** Consumes the Back key while [active]; [onExit] runs when the key is released. */
internal fun Modifier.exitEditModeOnControllerBack(active: Boolean, onExit: () -> Unit): Modifier =
    onPreviewKeyEvent { event ->
        if (active && event.key == Key.Back) {
            // The Back KeyDown also returns true, so no part of the press reaches other handlers.
            // Exiting only on KeyUp makes a held, repeating key exit once.
            if (event.type == KeyEventType.KeyUp) {
                onExit()
            }
            true
        } else {
            // Other keys, and Back while inactive, pass through.
            false
        }
    }
