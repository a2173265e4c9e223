package com.k2.consolelauncher.core.presentation.components

import androidx.compose.ui.graphics.vector.ImageVector

/**
 * A controller button as prompts show it: its [label] and its glyphs from [PromptGlyphs], in
 * letter style and in shape style (cross, circle, square, triangle for the face buttons).
 * [ClHint] ranks hints by ordinal, so the order matters.
 */
enum class ButtonType(val label: String, val letterIcon: ImageVector, val shapeIcon: ImageVector) {
    BUTTON_A("A", PromptGlyphs.glyphA, PromptGlyphs.glyphCross),
    BUTTON_B("B", PromptGlyphs.glyphB, PromptGlyphs.glyphCircle),
    BUTTON_X("X", PromptGlyphs.glyphX, PromptGlyphs.glyphSquare),
    BUTTON_Y("Y", PromptGlyphs.glyphY, PromptGlyphs.glyphTriangle),
    SELECT("Select", PromptGlyphs.glyphSelect, PromptGlyphs.glyphSelectAlt),
    START("Start", PromptGlyphs.glyphStart, PromptGlyphs.glyphStartAlt),
    MODE("Home", PromptGlyphs.glyphHome, PromptGlyphs.glyphHome),
    L1("L1", PromptGlyphs.glyphL1, PromptGlyphs.glyphL1Alt),
    R1("R1", PromptGlyphs.glyphR1, PromptGlyphs.glyphR1Alt),
    L2("L2", PromptGlyphs.glyphL2, PromptGlyphs.glyphL2Alt),
    R2("R2", PromptGlyphs.glyphR2, PromptGlyphs.glyphR2Alt),
    L3("L3", PromptGlyphs.glyphL3, PromptGlyphs.glyphL3Alt),
    R3("R3", PromptGlyphs.glyphR3, PromptGlyphs.glyphR3Alt),
    DPAD_UP("Up", PromptGlyphs.glyphDpadUp, PromptGlyphs.glyphDpadUp),
    DPAD_RIGHT("Right", PromptGlyphs.glyphDpadRight, PromptGlyphs.glyphDpadRight),
    DPAD_DOWN("Down", PromptGlyphs.glyphDpadDown, PromptGlyphs.glyphDpadDown),
    DPAD_LEFT("Left", PromptGlyphs.glyphDpadLeft, PromptGlyphs.glyphDpadLeft),
    DPAD_CENTER("D-pad", PromptGlyphs.glyphDpad, PromptGlyphs.glyphDpad),
    // Callers skip NONE before drawing; it carries the plain disc.
    NONE("", PromptGlyphs.discGlyph(), PromptGlyphs.discGlyph()),
}
