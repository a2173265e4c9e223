package com.k2.consolelauncher.ui.theme

import androidx.compose.ui.graphics.Color
import com.k2.consolelauncher.core.model.ScrimSpec
import com.k2.consolelauncher.core.model.ScrimTokens
import com.k2.consolelauncher.core.model.SurfaceSpec
import com.k2.consolelauncher.core.model.SurfaceTokens
import com.k2.consolelauncher.core.model.ThemeTokens
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * A theme pack's tokens (J37 applies them) are resolved over the built-in pack into the skin
 * tokens every screen draws with.
 */
class ClThemeTokensTest {

    @Test
    fun packOverridesResolveOverTheBuiltInPack() {
        val pack = ThemeTokens(
            surfaces = SurfaceTokens(card = SurfaceSpec(fill = "#336699", alpha = 0.5f, elevation = 0f)),
            scrims = ScrimTokens(dialog = ScrimSpec(color = "primary", alpha = 0.3f)),
        )
        val scheme = BasicTheme.darkScheme

        val tokens = buildClTokens(pack, scheme, null, true)

        // The pack's card fill, untinted, at the pack's alpha.
        assertEquals(Color(0xFF336699).copy(alpha = 0.5f), tokens.surfaces.card.fill)
        // A colour role resolves against the scheme; the scrim's alpha replaces the colour's.
        assertEquals(scheme.primary.copy(alpha = 0.3f), tokens.scrims.dialog)
        // Unset values come from the built-in pack: its sheet scrim is "scrim" at 0.45.
        assertEquals(scheme.scrim.copy(alpha = 0.45f), tokens.scrims.sheet)
        assertEquals("default", tokens.soundSet)
    }
}
