/*
 * Renders a controller button prompt as an image, plus helpers that pick its glyph and remap face
 * buttons. ButtonPrompt reads the prompt config, the icon set and showIconsAmbient, maps the
 * button through resolveToken to a set token, and falls back to the button's own vector when there
 * is no token or no set painter. ButtonPrompt does no swapping itself, so any A/B or X/Y remap
 * from swapFaceButtons or resolveButtonType must already be applied to the type passed in.
 */
package com.k2.consolelauncher.core.presentation.components

import androidx.compose.foundation.Image
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.layout.ContentScale
import com.k2.consolelauncher.core.presentation.LocalButtonPromptConfig
import com.k2.consolelauncher.ui.theme.icons.ClIcon
import com.k2.consolelauncher.ui.theme.icons.LocalClIconSet
import com.k2.consolelauncher.ui.theme.icons.rememberIconPainter

/**
 * Button prompt glyph. Unless [isListScroll] is set, nothing is drawn when the prompt
 * config hides prompts.
 *
 * - When [showIconsAmbient] is on, the glyph for the button's [ClIcon] token is taken
 *   from the active [LocalClIconSet]; otherwise, or when the set has none, the button's
 *   own drawable is used (shape style when [circleButtons] is set, letter style otherwise).
 * - Set glyphs that are full-color are drawn untinted; everything else is tinted with
 *   [promptTextColor].
 */
@Composable
fun ButtonPrompt(
    type: ButtonType,
    circleButtons: Boolean,
    modifier: Modifier,
    promptTextColor: Color = LocalContentColor.current,
    isListScroll: Boolean = false,
) {
    if (!isListScroll && !LocalButtonPromptConfig.current.controllerConnected) return
    val iconSet = LocalClIconSet.current
    val hasFallback = showIconsAmbient.current

    // Token lookup runs only when showIconsAmbient is on; for example BUTTON_A with circleButtons
    // gives ButtonCross, while DPAD_UP gives null and so always draws its vector.
    val configToken = if (hasFallback) resolveToken(type, circleButtons) else null
    val assetPainter = if (configToken == null) null else rememberIconPainter(iconSet, configToken)
    // The fallback picks shapeIcon or letterIcon by circleButtons, the same style choice
    // resolveToken makes for face buttons.
    val painter = assetPainter ?: rememberVectorPainter(if (circleButtons) type.shapeIcon else type.letterIcon)
    // Tinting with promptTextColor is skipped only when a set painter was found and isTintable
    // returns true for its token; every fallback vector is tinted.
    val colorFilter = if (assetPainter == null || configToken == null || !iconSet.isTintable(configToken)) {
        ColorFilter.tint(promptTextColor)
    } else {
        null
    }
    Image(
        painter = painter,
        contentDescription = type.label,
        modifier = modifier.testTag(if (circleButtons) "prompt-shape" else "prompt-letter"),
        contentScale = ContentScale.Fit,
        colorFilter = colorFilter,
    )
}

/**
 * With no provider above the reader this yields true, so set glyphs are tried by default.
 */
val showIconsAmbient: ProvidableCompositionLocal<Boolean> =
    staticCompositionLocalOf { true }

fun resolveToken(type: ButtonType, circleButtons: Boolean): ClIcon? {
    return when (type) {
        ButtonType.BUTTON_A -> if (circleButtons) ClIcon.ButtonCross else ClIcon.ButtonA
        ButtonType.BUTTON_B -> if (circleButtons) ClIcon.ButtonCircle else ClIcon.ButtonB
        ButtonType.BUTTON_X -> if (circleButtons) ClIcon.ButtonSquare else ClIcon.ButtonX
        ButtonType.BUTTON_Y -> if (circleButtons) ClIcon.ButtonTriangle else ClIcon.ButtonY
        ButtonType.SELECT -> ClIcon.ButtonSelect
        ButtonType.START -> ClIcon.ButtonStart
        ButtonType.L1 -> ClIcon.ButtonL1
        ButtonType.R1 -> ClIcon.ButtonR1
        ButtonType.L2 -> ClIcon.ButtonL2
        ButtonType.R2 -> ClIcon.ButtonR2
        ButtonType.L3 -> ClIcon.ButtonL3
        ButtonType.R3 -> ClIcon.ButtonR3
        ButtonType.MODE,
        ButtonType.DPAD_UP,
        ButtonType.DPAD_RIGHT,
        ButtonType.DPAD_DOWN,
        ButtonType.DPAD_LEFT,
        ButtonType.DPAD_CENTER,
        ButtonType.NONE -> null
    }
}

/**
 * Returns the type unchanged unless swapABXY is set; then A and B trade places, as do X and Y, so
 * BUTTON_X becomes BUTTON_Y and L1 stays L1.
 */
fun swapFaceButtons(type: ButtonType, swapABXY: Boolean): ButtonType {
    if (!swapABXY) return type
    return when (type) {
        ButtonType.BUTTON_A -> ButtonType.BUTTON_B
        ButtonType.BUTTON_B -> ButtonType.BUTTON_A
        ButtonType.BUTTON_X -> ButtonType.BUTTON_Y
        ButtonType.BUTTON_Y -> ButtonType.BUTTON_X
        else -> type
    }
}

/**
 * Reads swapABXY from the composition's prompt config, so it can only be called during
 * composition.
 */
@Composable
fun resolveButtonType(type: ButtonType): ButtonType {
    return swapFaceButtons(type, LocalButtonPromptConfig.current.swapABXY)
}
