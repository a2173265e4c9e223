/*
 * Shows a display picker inside a ClDialog whose only button is Cancel, and draws a small
 * screen-shaped glyph for a display. The dialog works out which row starts as the default and
 * keeps a saveable selected id. It hands these, with the sound player, title, focus requester and
 * onSelect, to DisplaySelectionList, which renders the rows in the footer slot. DisplayScreenGlyph
 * scales a 32 dp rectangle to the display's aspect ratio. It fills the rectangle for the current
 * display and outlines it for any other.
 */
package com.k2.consolelauncher.core.presentation.components.dialogs

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.domain.DisplayInfo
import com.k2.consolelauncher.core.presentation.LocalSoundEffects
import androidx.compose.ui.focus.FocusRequester
import com.k2.consolelauncher.ui.theme.LocalThemeTokens
import androidx.compose.ui.unit.times

/**
 * Dialog for selecting a display.
 *
 * @param displays List of available displays
 * @param onSelect Callback when user selects a display
 * @param onDismiss Callback when dialog should dismiss
 * @param showPinned Whether a pin toggle badge is rendered per row.
 */
@Composable
fun DisplaySelectionDialog(
    displays: List<DisplayInfo>,
    onSelect: (DisplayInfo, Boolean) -> Unit,
    onDismiss: () -> Unit,
    showPinned: Boolean = false
) {
    val soundPlayer = LocalSoundEffects.current
    val title = stringResource(R.string.display_selector_title)
    val focusListener = remember { FocusRequester() }
    // The first display flagged isLastUsed becomes the default row; with none flagged, or with an
    // empty list, indexOfFirst gives -1 and the default falls back to 0.
    val lastUsedIndex = displays.indexOfFirst { it.isLastUsed }
    val defaultIndex = if (lastUsedIndex < 0) 0 else lastUsedIndex
    // Starts as null and is held with rememberSaveable, so any value written into it survives
    // configuration changes and process recreation.
    val selectedId = rememberSaveable { mutableStateOf<Int?>(null) }
    // The smallContent slot is left empty, and the whole list goes into the footer.
    ClDialog(
        onDismiss,
        { CancelButton(onDismiss) },
        smallContent = {},
        footer = {
            DisplaySelectionList(focusListener, displays, showPinned, soundPlayer, selectedId, title, defaultIndex, onSelect)
        }
    )
}

@Composable
fun DisplayScreenGlyph(info: DisplayInfo) {
    val isCurrent = info.isCurrent
    val theme = LocalThemeTokens.current
    val outlineColor = if (isCurrent) theme.colors.primary else theme.colors.outline
    val screenWidth = info.widthPx
    val screenHeight = info.heightPx
    // The ratio is width over height, clamped to 0.5..2.0. For example, 1920x1080 gives 1.78, and
    // 1080x2400 gives 0.45, which clamps to 0.5. A zero or negative side falls back to 1.4.
    val aspectRatio = if (screenWidth > 0 && screenHeight > 0) {
        (screenWidth.toFloat() / screenHeight).coerceIn(0.5f, 2.0f)
    } else {
        1.4f
    }
    val glyphShape = RoundedCornerShape(5.dp)
    // The longer side is always 32 dp: a ratio of 1.78 gives 32 x 18 dp, 0.5 gives 16 x 32 dp, and
    // the 1.4 fallback gives about 32 x 22.9 dp.
    val glyphSize = if (aspectRatio >= 1.0f) {
        Modifier.size(32.dp, 32.dp / aspectRatio)
    } else {
        Modifier.size(aspectRatio * 32.dp, 32.dp)
    }
    // A fixed 36 dp box centres the glyph so that rows line up whatever the display's shape, and
    // its test tag tells tests whether this glyph is for the current display.
    Box(
        modifier = Modifier
            .size(36.dp)
            .testTag(if (isCurrent) "screenGlyph:this" else "screenGlyph:other"),
        contentAlignment = Alignment.Center
    ) {
        // Clipping to the rounded shape comes first, so the current display's fill keeps the 5 dp
        // corners, while other displays get a 2 dp outline in the outline colour instead.
        Box(
            modifier = glyphSize.clip(glyphShape).then(
                if (isCurrent) {
                    Modifier.background(outlineColor)
                } else {
                    Modifier.border(
                        width = 2.dp,
                        color = outlineColor,
                        shape = glyphShape
                    )
                }
            )
        )
    }
}
