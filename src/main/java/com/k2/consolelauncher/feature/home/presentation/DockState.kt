package com.k2.consolelauncher.feature.home.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.k2.consolelauncher.core.domain.LaunchSource
import com.k2.consolelauncher.core.model.DockId

/**
 * Observable state and callbacks of the dock.
 */
class DockState(
    visibleButtons: List<DockId> = emptyList(),
    colorMode: DockColorMode = DockColorMode.Default,
    packTransparentBackground: Boolean = false,
    themedIcons: Map<DockId, Any?> = emptyMap(),
    shouldTintIcons: Boolean = true,
    buttonNames: Map<DockId, String> = emptyMap(),
    onSettle: (id: DockId, anchorOffsetPx: Float) -> Unit = { _, _ -> },
    onMove: () -> Unit = {},
    onDragStart: () -> Unit = {},
    onButtonClick: (id: DockId) -> Unit = {},
    renderOverlay: @Composable () -> Unit = {},
) {
    // Not backed by Compose state, so writing it does not trigger recomposition.
    var launchSource: LaunchSource? = null
    private val visibleButtons = mutableStateOf(visibleButtons)
    val colorModeState = mutableStateOf(colorMode)
    private val packTransparentBackgroundState = mutableStateOf(packTransparentBackground)
    private val themedIconsState = mutableStateOf(themedIcons)
    private val shouldTintIconsState = mutableStateOf(shouldTintIcons)
    val buttonNamesState = mutableStateOf(buttonNames)
    var settingsAnchorOffsetPx by mutableStateOf<Float?>(null)
    var settingsSettleOffsetPx by mutableStateOf<Float?>(null)

    var onSettle: (id: DockId, anchorOffsetPx: Float) -> Unit = onSettle
    var onMove: () -> Unit = onMove
    var onDragStart: () -> Unit = onDragStart
    var onButtonClick: (id: DockId) -> Unit = onButtonClick
    var renderOverlay: @Composable () -> Unit = renderOverlay

    var onDragEnd: () -> Unit = {}
    // Cancelling a drag by default only clears the dragging flag; the other drag callbacks do
    // nothing until replaced.
    var onDragCancel: () -> Unit = { dragging.value = false }
    var onDrop: () -> Unit = {}

    val overlayItems = mutableStateOf<List<Any>>(emptyList())
    val dragging = mutableStateOf(false)

    val currentButtons: List<DockId>
        get() = visibleButtons.value

    // Reads three state values, so a composable calling this recomposes when the pack images,
    // tinting or transparency change.
    fun iconSpec(id: DockId): DockIconSpec =
        resolveDockIconSpec(id, themedIconsState.value, shouldTintIconsState.value, packTransparentBackgroundState.value)

    /** True when the pack asks for a transparent background and [id] is drawn from the pack. */
    fun isTransparentPackIcon(id: DockId): Boolean {
        val spec = iconSpec(id)
        // A pack-styled glyph counts as a pack icon here even though the button has no image of
        // its own.
        return packTransparentBackgroundState.value && spec !is DockIconSpec.BuiltInGlyph
    }
}
