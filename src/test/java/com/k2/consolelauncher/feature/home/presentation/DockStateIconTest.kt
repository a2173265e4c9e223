package com.k2.consolelauncher.feature.home.presentation

import com.k2.consolelauncher.core.model.DockId
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** J06: how the dock draws each button from the dock theme pack. */
class DockStateIconTest {

    @Test
    fun packImageStyledGlyphOrBuiltIn() {
        val art = Any()
        val packed = DockState(
            visibleButtons = listOf(DockId.SETTINGS, DockId.YOUTUBE),
            packTransparentBackground = true,
            themedIcons = mapOf(DockId.SETTINGS to art, DockId.YOUTUBE to null),
            shouldTintIcons = false,
        )
        // The pack has art for Settings: drawn as that image, untinted.
        assertEquals(DockIconSpec.PackImage(art, tinted = false), packed.iconSpec(DockId.SETTINGS))
        // No art for YouTube, but the pack supplies images: a pack-styled glyph, with no plate
        // because the pack asks for a transparent background.
        assertEquals(DockIconSpec.PackStyledGlyph(plated = false, tinted = false), packed.iconSpec(DockId.YOUTUBE))
        assertTrue(packed.isTransparentPackIcon(DockId.YOUTUBE))

        val opaque = DockState(themedIcons = mapOf(DockId.SETTINGS to art), shouldTintIcons = false)
        assertEquals(DockIconSpec.PackStyledGlyph(plated = true, tinted = false), opaque.iconSpec(DockId.MUSIC))

        // Without any pack image every button keeps the built-in glyph.
        val plain = DockState(themedIcons = mapOf(DockId.SETTINGS to null), packTransparentBackground = true)
        assertEquals(DockIconSpec.BuiltInGlyph, plain.iconSpec(DockId.SETTINGS))
        assertFalse(plain.isTransparentPackIcon(DockId.SETTINGS))
        assertEquals(listOf<DockId>(), plain.currentButtons)
    }
}
