/*
 * Builds the launcher's built-in theme as one constant ThemeTokens value, created once when the
 * object is first used. The light and dark color tables come from BasicTheme's Material color
 * schemes. Each role key maps to the "#%08X" hex of its ARGB Int, and because Java formats a
 * negative Int as two's-complement hex, the alpha byte is kept. Every other token group is written
 * out literally, mostly through private builders that fix the fields this pack does not change and
 * take only the few that differ, such as color role, alpha, blend, corner size or image path.
 */
package com.k2.consolelauncher.ui.theme

import androidx.compose.ui.graphics.toArgb
import com.k2.consolelauncher.core.model.AlphaTokens
import com.k2.consolelauncher.core.model.BackgroundSpec
import com.k2.consolelauncher.core.model.BackgroundTokens
import com.k2.consolelauncher.core.model.ColorRole
import com.k2.consolelauncher.core.model.ColorSchemeTokens
import com.k2.consolelauncher.core.model.ComponentTokens
import com.k2.consolelauncher.core.model.FocusTokens
import com.k2.consolelauncher.core.model.GradientSpec
import com.k2.consolelauncher.core.model.HomeTokens
import com.k2.consolelauncher.core.model.IconOverlaySpec
import com.k2.consolelauncher.core.model.IconOverlayTokens
import com.k2.consolelauncher.core.model.IconTokens
import com.k2.consolelauncher.core.model.InnerShadowSpec
import com.k2.consolelauncher.core.model.OnArtTokens
import com.k2.consolelauncher.core.model.PackMode
import com.k2.consolelauncher.core.model.ScrimSpec
import com.k2.consolelauncher.core.model.ScrimTokens
import com.k2.consolelauncher.core.model.ShaderSpec
import com.k2.consolelauncher.core.model.ShaderTokens
import com.k2.consolelauncher.core.model.ShapeRef
import com.k2.consolelauncher.core.model.ShapeSpec
import com.k2.consolelauncher.core.model.ShapeTokens
import com.k2.consolelauncher.core.model.SoundTokens
import com.k2.consolelauncher.core.model.SurfaceSpec
import com.k2.consolelauncher.core.model.SurfaceTokens
import com.k2.consolelauncher.core.model.ThemeTokens
import com.k2.consolelauncher.core.model.TileScreenTokens
import com.k2.consolelauncher.core.model.TileTokens
import com.k2.consolelauncher.core.model.TypeGroupSpec
import com.k2.consolelauncher.core.model.TypeTokens
import com.k2.consolelauncher.core.model.WallpaperTokens

/** The built-in default theme pack: palette, surfaces, shapes, type, shader slots and backgrounds. */
object ClDefaultThemePack {
    /**
     * ThemeTokens itself, SurfaceTokens, ShapeTokens and BackgroundTokens take their arguments by
     * position, so an entry's meaning comes only from its slot in the constructor. Reordering,
     * inserting or removing an entry shifts every later one into another slot, and this still
     * compiles as long as the types line up. The groups with named arguments, such as ScrimTokens,
     * AlphaTokens and TypeTokens, can be edited without that risk. Where a surface needs a field
     * that surfaceSpec does not take, the entry applies copy afterward. For example, the third
     * surface gets tint 0.12 on top of alpha 0.92 and blend 0.40.
     */
    val theme: ThemeTokens = ThemeTokens(
        ColorSchemeTokens(
            light = colorSchemeMap(BasicTheme.lightScheme),
            dark = colorSchemeMap(BasicTheme.darkScheme),
        ),
        SurfaceTokens(
            surfaceSpec("surfaceContainerHigh", 1f, 0.50f),
            surfaceSpec("surfaceContainerHigh", blend = 0.50f),
            surfaceSpec("surfaceContainer", 0.92f, 0.40f).copy(tint = 0.12f),
            surfaceSpec("surfaceContainer", blend = 0.50f),
            surfaceSpec("surfaceContainerHigh", blend = 0.50f),
            surfaceSpec("surfaceContainerHigh", blend = 0.50f).copy(tint = 0.16f),
            surfaceSpec("surfaceContainer", blend = 1f),
            surfaceSpec("primary"),
            surfaceSpec("inverseSurface"),
            surfaceSpec("surfaceContainer", blend = 1f),
            surfaceSpec("surfaceContainer", blend = 1f),
            surfaceSpec("surfaceContainer", blend = 1f),
            surfaceSpec("surfaceContainer"),
            surfaceSpec("surfaceContainerHighest", blend = 0.50f),
            surfaceSpec("surfaceContainer", blend = 0.30f),
            surfaceSpec("surfaceContainer", blend = 0.30f),
            surfaceSpec("surfaceContainer", blend = 0.30f),
            surfaceSpec("surfaceContainer", blend = 0.50f),
            surfaceSpec("surfaceContainer", blend = 0.30f),
            surfaceSpec("surfaceContainerHigh", blend = 1f),
            surfaceSpec("surfaceContainer", blend = 0.50f),
            surfaceSpec("primaryContainer"),
            surfaceSpec("surfaceContainerHighest", blend = 0.50f),
            surfaceSpec("primaryContainer"),
            surfaceSpec("surfaceContainerHigh", blend = 1f),
            surfaceSpec("primaryContainer", blend = 1f),
            surfaceSpec("surfaceContainerHighest", blend = 0.30f),
            surfaceSpec("surfaceContainerHighest", blend = 0.30f),
            surfaceSpec("surfaceContainerHigh", 0.90f, 0.50f),
            surfaceSpec("surfaceContainer", blend = 0.30f),
            surfaceSpec("surfaceContainerHigh", blend = 0.50f).copy(tint = 0.16f),
            surfaceSpec("surfaceContainerHigh", blend = 0.50f).copy(tint = 0.16f),
            surfaceSpec("surfaceContainerHigh", blend = 0.50f).copy(tint = 0.16f),
            clearSurface(),
            clearSurface(),
            clearSurface(),
            clearSurface(),
            clearSurface(),
            surfaceSpec("surfaceContainerHigh", blend = 0.50f),
            surfaceSpec("surfaceContainerHighest", blend = 0.50f).copy(shape = ShapeRef.Named("capsule")),
            surfaceSpec("surfaceContainerLow").copy(highlight = null, shape = ShapeRef.Named("extraLargeIncreased")),
            surfaceSpec("surfaceContainerLow", blend = 0.40f),
            surfaceSpec("surfaceContainerHigh", blend = 0.50f),
            surfaceSpec("primaryContainer").copy(shape = ShapeRef.Named("extraLargeIncreased")),
            surfaceSpec("surfaceContainerHighest", blend = 0.50f),
            surfaceSpec("surfaceContainerHighest"),
            surfaceSpec("onSurface", 0.08f),
            surfaceSpec("onSurface", 0.40f),
            surfaceSpec("surfaceContainer", blend = 0.30f),
            surfaceSpec("surfaceContainerHigh", blend = 0.50f),
            surfaceSpec("inverseSurface"),
            surfaceSpec("secondaryContainer"),
            surfaceSpec("tertiaryContainer", blend = 1f),
        ),
        ShapeTokens(
            roundedShape(4f),
            roundedShape(4f),
            roundedShape(8f),
            roundedShape(16f),
            roundedShape(20f),
            roundedShape(28f),
            roundedShape(32f),
            roundedShape(48f),
            ShapeSpec("rounded", "50%"),
            roundedShape(28f),
            roundedShape(32f),
            roundedShape(12f),
            roundedShape(20f),
            roundedShape(24f),
            roundedShape(12f),
        ),
        ScrimTokens(
            dialog = scrimSpec("scrim", 0.60f),
            sheet = scrimSpec("scrim", 0.45f),
            pause = scrimSpec("scrim", 0.60f),
            blocking = scrimSpec("scrim", 0.55f),
            artFade = scrimSpec("scrim", 0.55f),
            dim = scrimSpec("scrim", 0.75f),
            drawerWash = scrimSpec("background", 0.50f),
        ),
        OnArtTokens(
            ink = "#FFFFFFFF",
            mutedAlpha = 0.85f,
            shadowColor = "#FF000000",
            shadowAlpha = 0f,
            shadowBlur = 0f,
        ),
        AlphaTokens(
            high = 0.80f,
            secondary = 0.70f,
            subtle = 0.60f,
            faint = 0.50f,
            translucent = 0.70f,
            scrim = 0.75f,
            ghost = 0.55f,
            solid = 0.90f,
            disabled = 0.38f,
            wash = 0.16f,
            washSoft = 0.10f,
            washStrong = 0.20f,
            focusWash = 0.12f,
            variant = 0.78f,
            progressTrack = 0.22f,
            lockedTrack = 0.24f,
            swatchFill = 0.18f,
            shadeFar = 0.25f,
            backdropFootMid = 0.40f,
            backdropFoot = 0.62f,
            backdropLeft = 0.72f,
            backdropTop = 0.78f,
            chromePlate = 0.88f,
            translucentList = 0.88f,
        ),
        TypeTokens(
            display = TypeGroupSpec("default", 0, 0f, 1.0f),
            headline = TypeGroupSpec("default", 0, 0f, 1.0f),
            title = TypeGroupSpec("default", 0, 0f, 1.0f),
            body = TypeGroupSpec("default", 0, 0f, 1.0f),
            label = TypeGroupSpec("default", 0, 0f, 1.0f),
            caption = TypeGroupSpec("default", 0, 0f, 1.0f),
            tileLabel = TypeGroupSpec("default", 0, 0f, 1.0f),
            dockLabel = TypeGroupSpec("default", 0, 0f, 1.0f),
            mono = TypeGroupSpec("monospace", 0, 0f, 1.0f),
            drawerSection = TypeGroupSpec("default", 0, 0f, 1.0f),
        ),
        SoundTokens(set = "default"),
        ShaderTokens(
            wallpaper = ShaderSpec("", 0f),
            panel = ShaderSpec("", 0f),
            focus = ShaderSpec("", 0f),
            post = ShaderSpec("", 0f),
            tile = ShaderSpec("", 0f),
            maxShadedTiles = 8,
        ),
        FocusTokens(true, "outline", "normal", "", ""),
        WallpaperTokens("", ""),
        HomeTokens(layout = "", singleRow = false, centrepiece = ""),
        ComponentTokens(speech = "", browsePlates = false, folderTab = ""),
        TileTokens(
            home = TileScreenTokens("", "", 1.05f, true),
            drawer = TileScreenTokens("", "", 1.05f, true),
            folder = TileScreenTokens("", "", 1.05f, true),
        ),
        IconOverlayTokens(
            IconOverlaySpec(mask = "", overlay = ""),
            IconOverlaySpec("", ""),
            emptyMap(),
        ),
        0f,
        BackgroundTokens(
            backgroundSpec(),
            backgroundSpec(),
            backgroundSpec(
                scrim = scrimSpec("background", 0.50f),
                imagePath = "home",
            ),
            backgroundSpec(imagePath = "drawer"),
            backgroundSpec(glassTint = "background"),
            backgroundSpec(imagePath = "home"),
            backgroundSpec(imagePath = "home"),
            backgroundSpec(glassTint = "background"),
        ),
        emptyMap(),
        IconTokens(
            style = "",
            fullColor = false,
            fullColorNames = emptyList(),
            pixel = false,
        ),
        false,
        "wallpaper",
        listOf(PackMode.Dark, PackMode.Light),
        emptyMap(),
    )

    /**
     * Every background starts from the same fixed values, the string "crop", "none", empty strings
     * and zeros, passed by position to BackgroundSpec. Callers change only source, glass tint,
     * scrim and image path, and they do so by name. The default scrim is the scrim role at alpha
     * 0. The third background instead passes the background role at 0.50 together with image path
     * "home". All eleven arguments are positional, so their order must follow the BackgroundSpec
     * constructor exactly.
     */
    private fun backgroundSpec(
        source: String = "",
        glassTint: String = "",
        scrim: ScrimSpec = scrimSpec("scrim", 0f),
        imagePath: String = "",
    ): BackgroundSpec = BackgroundSpec(source, glassTint, "crop", scrim, 0f, "none", "", "", 0f, imagePath, "")

    /** A fully transparent surface. */
    private fun clearSurface(): SurfaceSpec = surfaceSpec("#00000000")

    /**
     * Shared base for every surface in the pack. The caller gives a color role and, optionally,
     * alpha and blend; the remaining fourteen positional values are fixed. These include
     * "outlineVariant" as a second role, a named shape, "none", a GradientSpec with an empty list,
     * and an InnerShadowSpec whose numbers are 0. Alpha defaults to 1 and blend to 0. So
     * surfaceSpec("primary") gives alpha 1 and blend 0, while surfaceSpec("surfaceContainer",
     * blend = 0.30f) keeps alpha 1 and sets blend 0.30. Fields outside this signature, such as
     * tint, shape or highlight, are set with copy at the call site.
     */
    private fun surfaceSpec(colorRole: String, alpha: Float = 1f, blend: Float = 0f): SurfaceSpec = SurfaceSpec(
        colorRole, alpha, 0f, 0f, "outlineVariant", 0f, 0f, "", blend, ShapeRef.Named(""), "none", "", "", "", "",
        GradientSpec("", 0f, emptyList()),
        InnerShadowSpec("#00000000", 0f, 0f),
    )

    /**
     * Turns a dp number into the "Ndp" corner string that ShapeSpec takes. toInt truncates toward
     * zero, so 28f becomes "28dp" and a fractional value such as 12.5f would become "12dp". The
     * one corner given as a percentage, "50%", is built with ShapeSpec directly because it does
     * not fit this format.
     */
    private fun roundedShape(valueDp: Float): ShapeSpec = ShapeSpec(
        style = "rounded",
        corner = "${valueDp.toInt()}dp",
    )

    /**
     * Builds a scrim from a color role and an alpha, with the third value always 0. The dialog
     * scrim, for example, is the scrim role at 0.60. The drawer wash and the third background use
     * the background role at 0.50 instead.
     */
    private fun scrimSpec(colorRole: String, alpha: Float): ScrimSpec = ScrimSpec(colorRole, alpha, 0f)

    /** Maps every color role key to its `#AARRGGBB` value in [scheme]. */
    private fun colorSchemeMap(scheme: androidx.compose.material3.ColorScheme): Map<String, String> =
        ColorRole.entries.associate { role -> role.key to "#%08X".format(scheme.colorForRole(role).toArgb()) }

}
