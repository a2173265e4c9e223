package com.k2.consolelauncher.core.presentation.components

import androidx.compose.ui.graphics.vector.ImageVector

/**
 * A controller button as prompts show it: its [label] and its glyphs from [PromptGlyphs], in
 * letter style and in shape style (cross, circle, square, triangle for the face buttons).
 * [ClHint] ranks hints by ordinal, so the order matters.
 */
enum class ButtonType(val label: String, val letterIcon: ImageVector, val shapeIcon: ImageVector) {
    BUTTON_A("A", PromptGlyphs.glyphA, PromptGlyphs.glyphRing),
    BUTTON_B("B", PromptGlyphs.glyphB, PromptGlyphs.glyphDualRing),
    BUTTON_X("X", PromptGlyphs.glyphX, PromptGlyphs.glyphStickPair),
    BUTTON_Y("Y", PromptGlyphs.glyphV, PromptGlyphs.glyphSixArc),
    SELECT("Select", PromptGlyphs.glyphTriad, PromptGlyphs.glyphPair),
    START("Start", PromptGlyphs.glyphArrowUp, PromptGlyphs.glyphArrowDown),
    MODE("Home", PromptGlyphs.glyphCross, PromptGlyphs.glyphCross),
    L1("L1", PromptGlyphs.glyphDigitOne, PromptGlyphs.glyphDigitOneAlt),
    R1("R1", PromptGlyphs.glyphDigitTwo, PromptGlyphs.glyphDigitTwoAlt),
    L2("L2", PromptGlyphs.glyphDigitThree, PromptGlyphs.glyphDigitThreeAlt),
    R2("R2", PromptGlyphs.glyphDigitFour, PromptGlyphs.glyphDigitFourAlt),
    L3("L3", PromptGlyphs.glyphDigitFive, PromptGlyphs.glyphDigitSeven),
    R3("R3", PromptGlyphs.glyphDigitSix, PromptGlyphs.glyphDigitEight),
    DPAD_UP("Up", PromptGlyphs.glyphRotated0, PromptGlyphs.glyphRotated0),
    DPAD_RIGHT("Right", PromptGlyphs.glyphRotated1, PromptGlyphs.glyphRotated1),
    DPAD_DOWN("Down", PromptGlyphs.glyphRotated2, PromptGlyphs.glyphRotated2),
    DPAD_LEFT("Left", PromptGlyphs.glyphRotated3, PromptGlyphs.glyphRotated3),
    DPAD_CENTER("D-pad", PromptGlyphs.glyphStar, PromptGlyphs.glyphStar),
    // Callers skip NONE before drawing; it carries the plain disc.
    NONE("", PromptGlyphs.discGlyph(), PromptGlyphs.discGlyph()),
}
