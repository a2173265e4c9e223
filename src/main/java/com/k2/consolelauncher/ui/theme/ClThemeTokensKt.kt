/*
 * Resolves a theme pack (ThemeTokens) against a Material ColorScheme into the fully resolved
 * ClTokens that the launcher UI draws from. buildClTokens is the entry point. It reads each token
 * group, checks values against their ranges and fills every gap from ClDefaultThemePack.theme. It
 * passes the per-item work to helpers: resolveSurface for each SurfaceKind, resolveBackgrounds for
 * each BackgroundScreen, shapeOf, scrimColor and buildTypeRole. Colour strings are either hex or
 * ColorRole keys looked up in the scheme. Default-pack fields are dereferenced with !!, so the
 * default pack must supply every field read here. blendTonal, colorForRole, withColorRole,
 * parseHexColor, resolveShape and applyTypeGroup are also usable outside this file.
 */
@file:JvmName("ClThemeTokensKt")

package com.k2.consolelauncher.ui.theme

import com.k2.consolelauncher.core.model.AlphaTokens
import com.k2.consolelauncher.core.model.BackgroundScreen
import com.k2.consolelauncher.core.model.ColorRole
import com.k2.consolelauncher.core.model.CursorStyle
import com.k2.consolelauncher.core.model.CursorThickness
import com.k2.consolelauncher.core.model.IconOverlaySpec
import com.k2.consolelauncher.core.model.IconShape
import com.k2.consolelauncher.core.model.ScrimSpec
import com.k2.consolelauncher.core.model.ShaderSpec
import com.k2.consolelauncher.core.model.ShapeRef
import com.k2.consolelauncher.core.model.ShapeSpec
import com.k2.consolelauncher.core.model.StatusRole
import com.k2.consolelauncher.core.model.SurfaceKind
import com.k2.consolelauncher.core.model.SurfaceSpec
import com.k2.consolelauncher.core.model.SurfaceTokens
import com.k2.consolelauncher.core.model.ThemeTokens
import com.k2.consolelauncher.core.model.TileScreenTokens
import com.k2.consolelauncher.core.model.TypeGroupSpec
import com.k2.consolelauncher.core.model.merge
import com.k2.consolelauncher.ui.theme.validation.isSafeFileName

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.CutCornerShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import sv.lib.squircleshape.SquircleShape

import java.util.Locale

/**
 * Accepted shape style names, matched after lowercasing. Any other style makes shapeOf use the
 * default spec's style.
 */
private val shapeNames = setOf("rounded", "cut", "squircle", "rectangle")
private val fontNames = setOf("default", "sans-serif", "serif", "monospace", "cursive")
/**
 * Accepted background fit values, matched after trimming and lowercasing. Anything else takes the
 * default screen's fit.
 */
private val fitModes = setOf("crop", "fit", "tile")
/**
 * Inclusive bounds for a tile's hover scale. Values outside them become 1.05 in tileFramingOf.
 */
private val scaleRange = 0.8f..1.2f

/** Non-negative finite [value], else [fallback]. */
private fun finiteOr(value: Float?, fallback: Float?): Float =
    value?.takeIf { it >= 0f && it.isFinite() } ?: fallback!!

/**
 * Pack fonts are tried first, then the generic family names, case-insensitively. "default" and
 * unknown names return null, so callers keep their own family.
 */
private fun resolveFontFamily(
    name: String,
    packFonts: PackFontLookup?,
): FontFamily? {
    // A pack font registered under a generic name such as "serif" shadows the built-in family.
    packFonts?.resolve(name)?.let { return it }
    return when (name.lowercase(Locale.ROOT)) {
        "sans-serif" -> FontFamily.SansSerif
        "serif" -> FontFamily.Serif
        "monospace" -> FontFamily.Monospace
        "cursive" -> FontFamily.Cursive
        else -> null
    }
}

/**
 * Trims, then keeps the name only if isSafeFileName accepts it. Absent and rejected names both
 * give null, so callers can chain fallbacks with ?:.
 */
private fun cleanImageRef(name: String?): String? =
    name?.trim()?.takeIf { isSafeFileName(it) }

/** True for 0..1; NaN fails the range check. */
private fun isUnitInterval(value: Float) = value in 0f..1f

/**
 * Base colour for an override-or-default pair. The [override] is tried first
 * and falls back to [default] when it is absent or unresolvable.
 */
private fun resolveColorOr(
    scheme: ColorScheme,
    override: String?,
    default: String?,
): Color =
    override?.let { resolveColor(it, scheme) } ?: resolveColor(default!!, scheme)!!

/** Unit-interval [value], else [default]. */
private fun floatOr(value: Float?, default: Float?) =
    if (isUnitInterval(value ?: Float.NaN)) value!! else default!!

/** Finite overrides are clamped to 0.6..1; otherwise the default is used as is. */
private fun alphaOr(
    surface: AlphaTokens?,
    defaults: AlphaTokens,
    read: (AlphaTokens) -> Float?,
    ): Float {
    // A non-finite override counts as absent. For example, 0.3 is raised to 0.6, 1.5 is lowered to
    // 1, and NaN falls through to the default.
    val override = surface?.let { read(it)?.takeIf(Float::isFinite) }
    // The default value is returned unclamped, so the 0.6..1 bound only limits pack overrides.
    return override?.coerceIn(0.6f, 1f) ?: read(defaults)!!
}

/**
 * The scrim's alpha and colour are overridden independently, so a pack may change only one of
 * them. An alpha outside 0..1, such as 1.4, falls back to the default alpha.
 */
private fun scrimColor(
    scheme: ColorScheme,
    surface: ScrimSpec?,
    default: ScrimSpec?,
): Color {
    // The default scrim spec is required; a null default throws here.
    val alpha = floatOr(surface?.alpha, default!!.alpha)
    return resolveColorOr(scheme, surface?.color, default.color)
        .copy(alpha = alpha)
}

/**
 * A blank slot source is not null, so it does not fall back to the default. It becomes null and
 * disables that shader slot. A still value that is negative or not finite takes the default's.
 */
private fun buildShaderSlot(slot: ShaderSpec?, default: ShaderSpec?): ClShaderSlot =
    ClShaderSlot(
        source =
            (slot?.source ?: default!!.source)?.takeIf { it.isNotBlank() },
        still = slot?.still?.takeIf { it.isFinite() && it >= 0f } ?: default!!.still!!,
    )

// ── The resolver ────────────────────────────────────────────────────────────

/** The resolved skin tokens; outside a theme, the built-in pack resolved against the basic dark scheme. */
val LocalClTokens = compositionLocalOf { buildClTokens(ThemeTokens(), BasicTheme.darkScheme, null, null) }

/**
 * Builds every token group from the pack, falling back to the default pack per field. A null
 * packFonts limits type roles to the generic families. A null darkOverride lets the scheme's
 * background luminance pick the dark or light colour map.
 */
fun buildClTokens(
    tokens: ThemeTokens,
    colors: ColorScheme,
    packFonts: PackFontLookup?,
    darkOverride: Boolean?,
): ClTokens {
    val scrims = tokens.scrims
    val tintSourceName = tokens.tintSource
    val tintEnabledOverride = tokens.tintable
    val focus = tokens.focus
    // A strength outside 0..1, or a missing one, takes the default pack's strength. It later
    // scales every surface's elevation.
    val strength = floatOr(tokens.strength, ClDefaultThemePack.theme.strength)
    val tintEnabled = tintEnabledOverride ?: ClDefaultThemePack.theme.tintable!!
    // An unknown or missing tint source name falls back to the default pack's, which must parse.
    val tintSource =
        ClTintSource.parse(tintSourceName)
            ?: ClTintSource.parse(ClDefaultThemePack.theme.tintSource)!!
    val surfaceOverrides = tokens.surfaces
    val defaults = ClDefaultThemePack.theme
    val defaultSurfaces = defaults.surfaces!!
    val shapes = tokens.shapes
    val defaultShapes = defaults.shapes!!
    val defaultScrims = defaults.scrims!!
    // The default pause scrim feeds both the pause scrim colour and the overlay tint value below.
    val defaultOverlayScrim = defaultScrims.pause
    val onArt = tokens.onArt
    val defaultOnArt = defaults.onArt!!
    val alphas = tokens.alphas
    val defaultAlphas = defaults.alphas!!

    // Kinds listed here get plate handling in resolveSurface: they pick a readable ink instead of
    // limiting the tonal blend.
    val plateKinds =
        setOf(
            SurfaceKind.TilePlate,
            SurfaceKind.TilePlateSuspended,
            SurfaceKind.TilePlateEmpty,
            SurfaceKind.TilePlateFolder,
            SurfaceKind.DockButton,
            SurfaceKind.Control,
            SurfaceKind.ControlTonal,
            SurfaceKind.ControlSelected,
        )
    // Every SurfaceKind gets an entry, so the getValue calls below cannot miss.
    val surfaceMap =
        SurfaceKind.entries.associateWith { kind ->
            val overrides = surfaceOverrides ?: SurfaceTokens()
            val extra = SurfaceTokens()
            // Walk up the parent chain, merging each ancestor's overrides.
            var merged = SurfaceSpec()
            var current: SurfaceKind? = kind
            while (current != null) {
                val own = overrides.specFor(current)
                if (own != null) {
                    // The flag is false only when a variant kind inherits from a non-variant
                    // ancestor. It is true for the kind itself, for any ancestor of a non-variant
                    // kind, and for variant ancestors. The kind's own spec is merged first, then
                    // each ancestor in turn.
                    merged = merge(merged, own, current == kind || !kind.isVariant || current.isVariant)
                }
                // A parent name missing from byName ends the walk, as does a kind with no parent.
                current = current.parent?.let { SurfaceKind.byName[it] }
            }
            val base = extra.specFor(kind) ?: SurfaceSpec()
            resolveSurface(
                colors,
                strength,
                tintEnabled,
                tintSource,
                tokens,
                merge(merged, base, true),
                defaultSurfaces.specFor(kind),
                kind in plateKinds,
            )
        }
    // The arguments are positional, so their order must match ClSurfaces. The full map is passed
    // as well, for kinds without a named slot.
    val surfaces =
        ClSurfaces(
            surfaceMap.getValue(SurfaceKind.Panel),
            surfaceMap.getValue(SurfaceKind.Chrome),
            surfaceMap.getValue(SurfaceKind.Sheet),
            surfaceMap.getValue(SurfaceKind.Menu),
            surfaceMap.getValue(SurfaceKind.Dialog),
            surfaceMap.getValue(SurfaceKind.Card),
            surfaceMap.getValue(SurfaceKind.TilePlate),
            surfaceMap.getValue(SurfaceKind.Badge),
            surfaceMap.getValue(SurfaceKind.Bubble),
            surfaceMap.getValue(SurfaceKind.TilePlateSuspended),
            surfaceMap.getValue(SurfaceKind.TilePlateEmpty),
            surfaceMap.getValue(SurfaceKind.TilePlateFolder),
            surfaceMap.getValue(SurfaceKind.TileSelected),
            surfaceMap.getValue(SurfaceKind.Speech),
            surfaceMap.getValue(SurfaceKind.StatusStrip),
            surfaceMap.getValue(SurfaceKind.HintLeft),
            surfaceMap.getValue(SurfaceKind.HintRight),
            surfaceMap.getValue(SurfaceKind.FolderTab),
            surfaceMap.getValue(SurfaceKind.Dock),
            surfaceMap.getValue(SurfaceKind.DockButton),
            surfaceMap,
        )

    // Ink is the text colour over artwork. An unresolvable pack colour falls back to the default
    // pack's ink.
    val ink = resolveColorOr(colors, onArt?.ink, defaultOnArt.ink)
    // Without an override, a background whose luminance is below 0.5 counts as dark. For example,
    // a near-black background at about 0.02 selects the dark map.
    val dark = darkOverride ?: (colors.background.luminance() < 0.5f)
    val schemeTokens = tokens.colors
    // Picks the pack's role map for the current mode. When the map is missing, an empty map makes
    // every status colour use ClStatusColors.Defaults.
    val roleColors = (if (dark) schemeTokens?.dark else schemeTokens?.light) ?: emptyMap()
    val statusDefaults = ClStatusColors.Defaults
    // A shadow alpha outside 0..1 takes the default's. Exactly 0 removes the text shadow below.
    val shadowAlpha = floatOr(onArt?.shadowAlpha, defaultOnArt.shadowAlpha)
    val statusColors =
        ClStatusColors(
            statusColor(roleColors, colors, StatusRole.Success, statusDefaults.success),
            statusColor(roleColors, colors, StatusRole.OnSuccess, statusDefaults.onSuccess),
            statusColor(roleColors, colors, StatusRole.Warning, statusDefaults.warning),
            statusColor(roleColors, colors, StatusRole.OnWarning, statusDefaults.onWarning),
        )

    // Each role is resolved field by field against the matching default shape. The arguments are
    // positional and must stay in ClShapeRoles order.
    val shapeRoles =
        ClShapeRoles(
            shapeOf(shapes?.capsule, defaultShapes.capsule),
            shapeOf(shapes?.card, defaultShapes.card),
            shapeOf(shapes?.sheet, defaultShapes.sheet),
            shapeOf(shapes?.row, defaultShapes.row),
            shapeOf(shapes?.tilePlate, defaultShapes.tilePlate),
            shapeOf(shapes?.artSlot, defaultShapes.artSlot),
            shapeOf(shapes?.cardCompact, defaultShapes.cardCompact),
        )

    // Positional: seven scrim colours plus the pause tint as a float, in ClScrims order.
    val scrimColors =
        ClScrims(
            scrimColor(colors, scrims?.dialog, defaultScrims.dialog),
            scrimColor(colors, scrims?.sheet, defaultScrims.sheet),
            scrimColor(colors, scrims?.pause, defaultOverlayScrim),
            scrimColor(colors, scrims?.blocking, defaultScrims.blocking),
            scrimColor(colors, scrims?.artFade, defaultScrims.artFade),
            scrimColor(colors, scrims?.dim, defaultScrims.dim),
            floatOr(scrims?.pause?.tint, defaultOverlayScrim!!.tint),
            scrimColor(colors, scrims?.drawerWash, defaultScrims.drawerWash),
        )

    // The secondary ink is the ink colour with this alpha replacing the alpha it had.
    val secondaryAlpha = floatOr(onArt?.mutedAlpha, defaultOnArt.mutedAlpha)
    // A zero shadow alpha yields no Shadow object at all, rather than an invisible one.
    val inkShadow =
        if (shadowAlpha == 0f) {
            null
        } else {
            Shadow(
                color = resolveColorOr(colors, onArt?.shadowColor, defaultOnArt.shadowColor).copy(alpha = shadowAlpha),
                blurRadius = finiteOr(onArt?.shadowBlur, defaultOnArt.shadowBlur),
            )
        }
    // The muted variant shares the ink's RGB, and only its alpha differs.
    val art = ClOnArt(ink, ink.copy(alpha = secondaryAlpha), inkShadow)

    // Each alpha falls back to the default when it is outside 0..1. The last two use alphaOr
    // instead, which clamps pack values to 0.6..1.
    val alphaValues =
        ClAlphas(
            floatOr(alphas?.high, defaultAlphas.high),
            floatOr(alphas?.secondary, defaultAlphas.secondary),
            floatOr(alphas?.subtle, defaultAlphas.subtle),
            floatOr(alphas?.faint, defaultAlphas.faint),
            floatOr(alphas?.translucent, defaultAlphas.translucent),
            floatOr(alphas?.scrim, defaultAlphas.scrim),
            floatOr(alphas?.ghost, defaultAlphas.ghost),
            floatOr(alphas?.solid, defaultAlphas.solid),
            floatOr(alphas?.disabled, defaultAlphas.disabled),
            floatOr(alphas?.wash, defaultAlphas.wash),
            floatOr(alphas?.washSoft, defaultAlphas.washSoft),
            floatOr(alphas?.washStrong, defaultAlphas.washStrong),
            floatOr(alphas?.focusWash, defaultAlphas.focusWash),
            floatOr(alphas?.variant, defaultAlphas.variant),
            floatOr(alphas?.progressTrack, defaultAlphas.progressTrack),
            floatOr(alphas?.lockedTrack, defaultAlphas.lockedTrack),
            floatOr(alphas?.swatchFill, defaultAlphas.swatchFill),
            floatOr(alphas?.shadeFar, defaultAlphas.shadeFar),
            floatOr(alphas?.backdropFootMid, defaultAlphas.backdropFootMid),
            floatOr(alphas?.backdropFoot, defaultAlphas.backdropFoot),
            floatOr(alphas?.backdropLeft, defaultAlphas.backdropLeft),
            floatOr(alphas?.backdropTop, defaultAlphas.backdropTop),
            alphaOr(alphas, defaultAlphas) { it.chromePlate },
            alphaOr(alphas, defaultAlphas) { it.translucentList },
        )

    // A blank or missing sound set name uses the default pack's set.
    val soundPack =
        tokens.sounds?.set?.takeUnless { it.isBlank() }
            ?: ClDefaultThemePack.theme.sounds!!.set!!

    // Each slot falls back per field to the default pack's shaders. A negative maxShadedTiles
    // takes the default; zero is kept.
    val shaderTokens = tokens.shaders
    val defaultShaders = ClDefaultThemePack.theme.shaders!!
    val shaders =
        ClShaders(
            buildShaderSlot(shaderTokens?.wallpaper, defaultShaders.wallpaper),
            buildShaderSlot(shaderTokens?.panel, defaultShaders.panel),
            buildShaderSlot(shaderTokens?.focus, defaultShaders.focus),
            buildShaderSlot(shaderTokens?.post, defaultShaders.post),
            buildShaderSlot(shaderTokens?.tile, defaultShaders.tile),
            shaderTokens?.maxShadedTiles?.takeIf { it >= 0 } ?: defaultShaders.maxShadedTiles!!,
        )

    // These are exact, case-sensitive string checks with no trimming. Any other value, including
    // "Fit", gives false.
    val componentTokens = tokens.components
    val components =
        ClComponents(
            componentTokens?.speech == "fit",
            componentTokens?.browsePlates == true,
            componentTokens?.folderTab == "top",
        )

    // Platform keys are trimmed and lowercased. Keys that then collide keep the last entry, as
    // associate does.
    val overlayTokens = tokens.iconOverlays
    val overlays =
        ClIconOverlays(
            iconOverlayOf(overlayTokens?.global),
            iconOverlayOf(overlayTokens?.apps),
            (overlayTokens?.platforms ?: emptyMap()).entries.associate { (key, value) ->
                key.trim().lowercase(Locale.ROOT) to iconOverlayOf(value)
            },
        )

    // Matches an enum name after trimming, ignoring case. An unknown or missing style is Outline.
    val cursorStyle =
        CursorStyle.entries.firstOrNull {
            it.name.equals(focus?.style?.trim(), ignoreCase = true)
        } ?: CursorStyle.Outline
    val cursorThickness =
        CursorThickness.entries.firstOrNull {
            it.name.equals(focus?.thickness?.trim(), ignoreCase = true)
        } ?: CursorThickness.Normal
    // An unresolvable colour string gives null, as does an image name that isSafeFileName rejects.
    val cursor =
        ClFocusCursor(cursorStyle, cursorThickness).copy(
            color = focus?.color?.let { resolveColor(it, colors) },
            image = cleanImageRef(focus?.image),
        )

    val backgrounds = resolveBackgrounds(tokens, colors)

    // Four roles default to ClTypeRole.DEFAULT. Mono instead defaults to the monospace family.
    val type = tokens.type
    val typeRoles =
        ClTypeRoles(
            typeRoleOf(type?.caption, packFonts),
            typeRoleOf(type?.tileLabel, packFonts),
            typeRoleOf(type?.dockLabel, packFonts),
            typeRoleOf(type?.drawerSection, packFonts),
            buildTypeRole(type?.mono, packFonts, ClTypeRole(FontFamily.Monospace)),
        )

    // A missing or empty mode list uses the default pack's modes. toSet drops duplicates.
    val flags =
        ClPackFlags(
            tintEnabled,
            tintSource,
            (tokens.modes?.takeIf { it.isNotEmpty() } ?: ClDefaultThemePack.theme.modes!!).toSet(),
        )

    // Each tile screen is parsed on its own, with no cross-screen fallback.
    val tileTokens = tokens.tiles
    val tiles =
        ClTiles(
            tileFramingOf(tileTokens?.home),
            tileFramingOf(tileTokens?.drawer),
            tileFramingOf(tileTokens?.folder),
        )

    // The arguments are positional and must stay in ClTokens constructor order.
    return ClTokens(
        surfaces,
        shapeRoles,
        scrimColors,
        art,
        alphaValues,
        soundPack,
        shaders,
        components,
        tiles,
        overlays,
        cursor,
        backgrounds,
        typeRoles,
        flags,
        statusColors,
    )
}

/**
 * Builds one ClBackground for each BackgroundScreen. Each field comes from the pack's screen spec,
 * then the wallpaper images where relevant, then the default pack's screen.
 */
private fun resolveBackgrounds(tokens: ThemeTokens, colors: ColorScheme): ClBackgrounds {
    val defaults = ClDefaultThemePack.theme
    val defaultBackgrounds = defaults.backgrounds!!
    val wallpaper = tokens.wallpapers
    val overrides = tokens.backgrounds
    // Tint enablement and source are derived the same way as in buildClTokens, so the two stay in
    // agreement.
    val tintEnabled = tokens.tintable ?: defaults.tintable!!
    val tintSource =
        ClTintSource.parse(tokens.tintSource)
            ?: ClTintSource.parse(defaults.tintSource)!!
    val screens = BackgroundScreen.entries
    val backgrounds =
        screens.associateWith { screen ->
            val spec = overrides?.forScreen(screen)
            // The default pack must define every screen, or this throws.
            val fallback = defaultBackgrounds.forScreen(screen)!!
            // Wallpaper images only back the first two screens.
            val wallpaperImage =
                when (screen.ordinal) {
                    // This relies on the BackgroundScreen declaration order: ordinal 0 takes the
                    // top wallpaper and ordinal 1 the bottom.
                    0 -> wallpaper?.top
                    1 -> wallpaper?.bottom
                    else -> null
                }
            // Precedence is screen image, then wallpaper, then default image. A name that
            // isSafeFileName rejects falls through to the next one.
            val image =
                cleanImageRef(spec?.image)
                    ?: cleanImageRef(wallpaperImage)
                    ?: cleanImageRef(fallback.image)
            // A blank override colour uses the fallback's colour. A blank or unresolvable final
            // name gives a null colour.
            val colorName = spec?.color?.takeUnless { it.isBlank() } ?: fallback.color
            val color = colorName?.takeUnless { it.isBlank() }?.let { resolveColor(it, colors) }
            // An unrecognised fit, such as "stretch", takes the default screen's fit, which must
            // be present.
            val fit =
                spec?.fit?.trim()?.lowercase(Locale.ROOT)?.takeIf { it in fitModes }
                    ?: fallback.fit!!
            // Only the drawer borrows the global drawerWash scrim, and only when its own screen
            // spec has no wash.
            var scrimSpec = overrides?.forScreen(screen)?.wash
            if (screen == BackgroundScreen.Drawer && scrimSpec == null) {
                scrimSpec = tokens.scrims?.drawerWash
            }
            val defaultScrim = defaultBackgrounds.forScreen(screen)!!.wash!!
            // A wash alpha of 0 removes the scrim. An alpha outside 0..1, such as 2, uses the
            // default wash alpha.
            val scrimAlpha = floatOr(scrimSpec?.alpha, defaultScrim.alpha)
            val scrim =
                if (scrimAlpha == 0f) {
                    null
                } else {
                    // An override colour that does not resolve falls back to the default wash
                    // colour, which must resolve.
                    val base =
                        scrimSpec?.color?.let { resolveColor(it, colors) }
                            ?: resolveColor(defaultScrim.color!!, colors)!!
                    base.copy(alpha = scrimAlpha)
                }
            val blur = finiteOr(spec?.blur, fallback.blur)
            // When tinting is disabled, the mode is always None. An unknown mode name is also
            // None, not the default's mode.
            val tintMode =
                if (tintEnabled) ClTintMode.parse(spec?.tintMode) ?: ClTintMode.None else ClTintMode.None
            // A per-screen tint source overrides the pack-wide one.
            val source = ClTintSource.parse(spec?.tintSource) ?: tintSource
            val tintColor = spec?.tintColor?.let { resolveColor(it, colors) }
            // The tint strength falls back to the default screen's when it is outside 0..1.
            val tint = floatOr(spec?.tint, fallback.tint)
            // Another screen whose background this one reuses; never itself.
            val sameAs =
                (spec?.follow ?: fallback.follow)
                    ?.trim()
                    ?.lowercase(Locale.ROOT)
                    ?.let { key -> screens.firstOrNull { it.name.lowercase(Locale.ROOT) == key } }
                    ?.takeIf { it != screen }
            // The poster has no fallback; it is set only by the screen spec.
            ClBackground(
                image,
                color,
                fit,
                scrim,
                blur,
                tintMode,
                source,
                tintColor,
                tint,
                sameAs,
                cleanImageRef(spec?.poster),
            )
        }
    return ClBackgrounds(backgrounds)
}

/** A resolved surface colour and the ink picked for it, if any. */
private class Raised(val color: Color, val ink: Color?)

/**
 * Resolves one surface kind: fill colour with tonal blending, ink, border, blur, shape, tint,
 * gradient and inner shadow. Every field falls back to defaults, and defaults must be non-null.
 * plate selects the ink-picking branch instead of contrast-limited blending.
 */
private fun resolveSurface(
    colors: ColorScheme,
    strength: Float,
    tintEnabled: Boolean,
    tintSource: ClTintSource,
    tokens: ThemeTokens,
    spec: SurfaceSpec,
    defaults: SurfaceSpec?,
    plate: Boolean,
): ClSurface {
    /**
     * An alpha or elevation outside 0..1 takes the default's.
     */
    val alpha = spec.alpha?.takeIf(::isUnitInterval) ?: defaults!!.alpha!!
    val tonal = spec.elevation?.takeIf(::isUnitInterval) ?: defaults!!.elevation!!
    val defaultShadow = defaults!!.innerShadow
    val baseFill = resolveColorOr(colors, spec.fill, defaults.fill)
    /**
     * The effective blend toward primary. For example, elevation 0.6 at strength 0.5 gives 0.3.
     */
    var level = tonal * strength
    val raised =
        if (level <= 0f) {
            Raised(baseFill, null)
        } else if (plate) {
            val blended = blendTonal(baseFill, colors, level)
            val onSurface = colors.onSurface
            val onPrimary = colors.onPrimary
            // Contrast is measured on the opaque colour, because a translucent fill's final look
            // depends on what lies beneath it.
            val opaque = blended.copy(alpha = 1f)
            // At stronger blends the plate is nearer primary, so onPrimary is tried first. For
            // example, level 0.3 tries onSurface first.
            val candidates = if (level >= 0.5f) listOf(onPrimary, onSurface) else listOf(onSurface, onPrimary)
            // 4.5:1 is the WCAG AA contrast ratio for normal text. If neither candidate reaches
            // it, contrastingColor picks the ink.
            val plateInk = candidates.firstOrNull { contrastRatio(it, opaque) >= 4.5 } ?: contrastingColor(opaque)
            Raised(blended, plateInk)
        } else {
            val blended = blendTonal(baseFill, colors, level)
            val onSurface = colors.onSurface
            // If onSurface stays readable at the full blend, that blend is kept.
            if (contrastRatio(onSurface, blended.copy(alpha = 1f)) >= 4.5) {
                Raised(blended, null)
            } else if (contrastRatio(onSurface, baseFill.copy(alpha = 1f)) < 4.5) {
                Raised(baseFill, null)
            } else {
                // Bisect for the strongest blend that keeps onSurface legible.
                var low = 0f
                // low always passes and level always fails, so 10 halvings narrow the gap to
                // level/1024. For example, level 0.8 first tests 0.4. level is overwritten here
                // and is not reused afterwards.
                repeat(10) {
                    val mid = (low + level) / 2f
                    if (contrastRatio(onSurface, blendTonal(baseFill, colors, mid).copy(alpha = 1f)) >= 4.5) {
                        low = mid
                    } else {
                        level = mid
                    }
                }
                Raised(blendTonal(baseFill, colors, low), null)
            }
        }
    /**
     * blendTonal keeps the base's alpha, which is then multiplied by the surface alpha. For
     * example, 0.8 × 0.5 gives 0.4.
     */
    val fill = raised.color.copy(alpha = raised.color.alpha * alpha)
    val borderWidth = finiteOr(spec.border, defaults.border).dp
    val borderColor = resolveColorOr(colors, spec.borderColor, defaults.borderColor)
    /**
     * Only ColorRole keys work here, not hex values. A role whose contrast with the opaque fill is
     * below 4.5 is ignored, and the ink from the raise step is used instead.
     */
    val roleInk =
        spec.ink
            ?.let { ColorRole.fromKey(it.trim()) }
            ?.let { colors.colorForRole(it) }
            ?.takeIf { contrastRatio(it, fill.copy(alpha = 1f)) >= 4.5 }
    val ink = roleInk ?: raised.ink
    val blur = finiteOr(spec.blur, defaults.blur).dp
    val shadow = finiteOr(spec.shadow, defaults.shadow).dp
    val tint = floatOr(spec.tint, defaults.tint)
    /**
     * The spec's image is used if isSafeFileName accepts it, otherwise the default's.
     */
    val image = cleanImageRef(spec.image) ?: cleanImageRef(defaults.image)
    /**
     * A named shape must exist in the default pack's shapes, or the surface gets no shape, even
     * when the pack defines that name. The pack's spec for the name is then resolved field by
     * field against the default. Inline specs fall back to the default medium shape.
     */
    val shape =
        when (val shapeRef = spec.shape ?: defaults.shape) {
            null -> null
            is ShapeRef.Named -> {
                val fallback = ClDefaultThemePack.theme.shapes!!.specByName(shapeRef.name.trim())
                if (fallback != null) {
                    shapeOf(tokens.shapes?.specByName(shapeRef.name.trim()), fallback)
                } else {
                    null
                }
            }
            is ShapeRef.Inline -> shapeOf(shapeRef.spec, ClDefaultThemePack.theme.shapes!!.medium)
        }
    /**
     * When tinting is disabled, the mode is always None, and an unknown mode is None too.
     */
    val tintMode =
        if (tintEnabled) ClTintMode.parse(spec.tintMode) ?: ClTintMode.None else ClTintMode.None
    val source = ClTintSource.parse(spec.tintSource) ?: tintSource
    val tintColor = spec.tintColor?.let { resolveColor(it, colors) }
    /**
     * An explicit highlight wins. Otherwise the border colour is used when there is a visible
     * border, else onSurface at 40% alpha.
     */
    val strokeColor =
        spec.highlight?.let { resolveColor(it, colors) }
            ?: if (borderWidth > 0.dp) borderColor else colors.onSurface.copy(alpha = 0.4f)

    /**
     * Any invalid part drops the whole gradient; a partial gradient is never built.
     */
    val gradientSpec = spec.gradient ?: defaults.gradient
    val stopColor = { value: String -> resolveColor(value, colors) }
    val gradient: ClGradient? =
        run {
            if (gradientSpec == null) return@run null
            // Only "linear" and "radial" are accepted, matched after trimming and lowercasing.
            val radial =
                when (gradientSpec.kind?.trim()?.lowercase(Locale.ROOT)) {
                    "linear" -> false
                    "radial" -> true
                    else -> return@run null
                }
            val angle = gradientSpec.angle ?: 0f
            val stops = gradientSpec.stops ?: return@run null
            // 2 to 4 stops are required, and the angle defaults to 0.
            if (!angle.isFinite() || stops.size !in 2..4) return@run null
            // A stop with no colour, or one that does not resolve, aborts the gradient.
            val stopColors = stops.map { stop -> stopColor(stop.color ?: return@run null) ?: return@run null }
            val offsets = stops.map { it.at }
            // Offsets that are present must lie in 0..1, while null offsets are filled in below.
            if (offsets.any { it != null && !(it.isFinite() && isUnitInterval(it)) }) return@run null
            // Missing ends pin to 0 and 1; missing middles are spaced evenly between neighbours.
            val filled = ArrayList(offsets)
            // Example: [null, 0.2, null, null] becomes [0, 0.2, null, 1]. Then index 2 sits
            // between 0.2 and 1 and gets (1 − 0.2) × 1/2 + 0.2 = 0.6.
            if (filled.firstOrNull() == null) filled[0] = 0f
            if (filled.lastOrNull() == null) filled[filled.size - 1] = 1f
            var index = 0
            while (index < filled.size) {
                if (filled[index] != null) {
                    index++
                    continue
                }
                val previous = index - 1
                var next = index
                // This always stops, because the last slot was set to a number above.
                while (filled[next] == null) next++
                val from = filled[previous]!!
                val to = filled[next]!!
                while (index < next) {
                    filled[index] = (to - from) * (index - previous) / (next - previous) + from
                    index++
                }
                index = next
            }
            val resolved = filled.map { it!! }
            // Offsets must not decrease. For example, [0, 0.5, 0.3] is rejected, while equal
            // neighbours are allowed.
            if (!resolved.zipWithNext().all { (first, second) -> second >= first }) return@run null
            ClGradient(
                radial,
                angle,
                stopColors.indices.map { i -> ClGradientStop(resolved[i], stopColors[i]) },
            )
        }
    /**
     * Stop alphas are multiplied by the surface alpha, matching the fill.
     */
    val scaledGradient =
        gradient?.let { source ->
            ClGradient(
                source.radial,
                source.angle,
                source.stops.map { stop -> stop.copy(color = stop.color.copy(alpha = stop.color.alpha * alpha)) },
            )
        }

    /**
     * An inner shadow in the spec replaces the default's, but each of its missing fields still
     * reads from the default shadow.
     */
    val shadowSpec = spec.innerShadow ?: defaultShadow
    val innerShadow =
        shadowSpec?.let { shadow ->
            val shadowColor = resolveColorOr(colors, shadow.color, defaultShadow!!.color)
            val shadowBlur = finiteOr(shadow.blur, defaultShadow.blur).dp
            val shadowSpread = finiteOr(shadow.spread, defaultShadow.spread).dp
            // The shadow is dropped when its colour is fully transparent or when both blur and
            // spread are zero.
            ClInnerShadow(shadowColor, shadowBlur, shadowSpread)
                .takeIf { shadowColor.alpha > 0f && (shadowBlur > 0.dp || shadowSpread > 0.dp) }
        }

    return ClSurface(
        fill,
        alpha,
        blur,
        borderWidth,
        borderColor,
        shadow,
        tint,
        image,
        ink,
        shape,
        tintMode,
        source,
        tintColor,
        strokeColor,
        scaledGradient,
        innerShadow,
    )
}

/**
 * Blends [base] toward the scheme's primary in LCH by [strength], keeping
 * [base]'s alpha. Near-grey bases (chroma under 4) take the primary's hue
 * outright; otherwise the hue travels the shorter way round the circle.
 */
internal fun blendTonal(base: Color, colors: ColorScheme, strength: Float): Color {
    val tone = colors.primary
    val plainMix =
        when {
            // The clamp ends skip the LCH round trip. Full strength returns primary, whose alpha
            // is then replaced by base's.
            strength <= 0f -> base
            strength >= 1f -> tone.copy(alpha = 1f)
            else -> {
                val t = strength.toDouble()
                val from = toLch(base)
                val to = toLch(tone)
                var hue = to.hue
                if (from.chroma >= 4.0) {
                    var delta = hue - from.hue
                    if (delta > 180.0) {
                        delta -= 360.0
                    } else if (delta < -180.0) {
                        delta += 360.0
                    }
                    // Example: base hue 350 to primary hue 10 gives a delta of −340, corrected to
                    // +20. At t = 0.5 that is (10 + 350 + 360) % 360 = 0.
                    hue = (delta * t + from.hue + 360.0) % 360.0
                }
                // Lightness and chroma are interpolated linearly, while the hue is computed above.
                lchToColor(
                    (to.lightness - from.lightness) * t + from.lightness,
                    (to.chroma - from.chroma) * t + from.chroma,
                    hue,
                )
            }
        }
    // The output alpha always comes from base, whatever the strength.
    return plainMix.copy(alpha = base.alpha)
}

/**
 * Hex is tried first, then a trimmed ColorRole key. If neither matches, the result is null and
 * callers pick a fallback.
 */
private fun resolveColor(
    value: String,
    colors: ColorScheme,
): Color? =
    parseHexColor(value)
        ?: ColorRole.fromKey(value.trim())?.let { role -> colors.colorForRole(role) }

/**
 * Maps each ColorRole to the scheme slot of the same name. Because the when is exhaustive, adding
 * a ColorRole forces an entry here.
 */
internal fun ColorScheme.colorForRole(
    role: ColorRole,
): Color =
    when (role) {
        ColorRole.Primary -> primary
        ColorRole.OnPrimary -> onPrimary
        ColorRole.PrimaryContainer -> primaryContainer
        ColorRole.OnPrimaryContainer -> onPrimaryContainer
        ColorRole.Secondary -> secondary
        ColorRole.OnSecondary -> onSecondary
        ColorRole.SecondaryContainer -> secondaryContainer
        ColorRole.OnSecondaryContainer -> onSecondaryContainer
        ColorRole.Tertiary -> tertiary
        ColorRole.OnTertiary -> onTertiary
        ColorRole.TertiaryContainer -> tertiaryContainer
        ColorRole.OnTertiaryContainer -> onTertiaryContainer
        ColorRole.Error -> error
        ColorRole.OnError -> onError
        ColorRole.ErrorContainer -> errorContainer
        ColorRole.OnErrorContainer -> onErrorContainer
        ColorRole.Background -> background
        ColorRole.OnBackground -> onBackground
        ColorRole.Surface -> surface
        ColorRole.OnSurface -> onSurface
        ColorRole.SurfaceVariant -> surfaceVariant
        ColorRole.OnSurfaceVariant -> onSurfaceVariant
        ColorRole.Outline -> outline
        ColorRole.OutlineVariant -> outlineVariant
        ColorRole.InverseSurface -> inverseSurface
        ColorRole.InverseOnSurface -> inverseOnSurface
        ColorRole.InversePrimary -> inversePrimary
        ColorRole.SurfaceTint -> surfaceTint
        ColorRole.Scrim -> scrim
        ColorRole.SurfaceBright -> surfaceBright
        ColorRole.SurfaceDim -> surfaceDim
        ColorRole.SurfaceContainer -> surfaceContainer
        ColorRole.SurfaceContainerLow -> surfaceContainerLow
        ColorRole.SurfaceContainerHigh -> surfaceContainerHigh
        ColorRole.SurfaceContainerHighest -> surfaceContainerHighest
        ColorRole.SurfaceContainerLowest -> surfaceContainerLowest
    }

/** [colors] with the slot for [role] replaced by [color]. */
fun withColorRole(
    colors: ColorScheme,
    role: ColorRole,
    color: Color,
): ColorScheme =
    when (role) {
        // copy changes only this one slot; every other scheme colour is carried over.
        ColorRole.Primary -> colors.copy(primary = color)
        ColorRole.OnPrimary -> colors.copy(onPrimary = color)
        ColorRole.PrimaryContainer -> colors.copy(primaryContainer = color)
        ColorRole.OnPrimaryContainer -> colors.copy(onPrimaryContainer = color)
        ColorRole.Secondary -> colors.copy(secondary = color)
        ColorRole.OnSecondary -> colors.copy(onSecondary = color)
        ColorRole.SecondaryContainer -> colors.copy(secondaryContainer = color)
        ColorRole.OnSecondaryContainer -> colors.copy(onSecondaryContainer = color)
        ColorRole.Tertiary -> colors.copy(tertiary = color)
        ColorRole.OnTertiary -> colors.copy(onTertiary = color)
        ColorRole.TertiaryContainer -> colors.copy(tertiaryContainer = color)
        ColorRole.OnTertiaryContainer -> colors.copy(onTertiaryContainer = color)
        ColorRole.Error -> colors.copy(error = color)
        ColorRole.OnError -> colors.copy(onError = color)
        ColorRole.ErrorContainer -> colors.copy(errorContainer = color)
        ColorRole.OnErrorContainer -> colors.copy(onErrorContainer = color)
        ColorRole.Background -> colors.copy(background = color)
        ColorRole.OnBackground -> colors.copy(onBackground = color)
        ColorRole.Surface -> colors.copy(surface = color)
        ColorRole.OnSurface -> colors.copy(onSurface = color)
        ColorRole.SurfaceVariant -> colors.copy(surfaceVariant = color)
        ColorRole.OnSurfaceVariant -> colors.copy(onSurfaceVariant = color)
        ColorRole.Outline -> colors.copy(outline = color)
        ColorRole.OutlineVariant -> colors.copy(outlineVariant = color)
        ColorRole.InverseSurface -> colors.copy(inverseSurface = color)
        ColorRole.InverseOnSurface -> colors.copy(inverseOnSurface = color)
        ColorRole.InversePrimary -> colors.copy(inversePrimary = color)
        ColorRole.SurfaceTint -> colors.copy(surfaceTint = color)
        ColorRole.Scrim -> colors.copy(scrim = color)
        ColorRole.SurfaceBright -> colors.copy(surfaceBright = color)
        ColorRole.SurfaceDim -> colors.copy(surfaceDim = color)
        ColorRole.SurfaceContainer -> colors.copy(surfaceContainer = color)
        ColorRole.SurfaceContainerLow -> colors.copy(surfaceContainerLow = color)
        ColorRole.SurfaceContainerHigh -> colors.copy(surfaceContainerHigh = color)
        ColorRole.SurfaceContainerHighest -> colors.copy(surfaceContainerHighest = color)
        ColorRole.SurfaceContainerLowest -> colors.copy(surfaceContainerLowest = color)
    }

/**
 * Accepts an optional leading "#" and 6 or 8 hex digits. Any other length gives null.
 */
internal fun parseHexColor(value: String): Color? {
    val hex = value.trim().removePrefix("#")
    val argb =
        when (hex.length) {
            // Six digits are RRGGBB, made opaque. For example, "#336699" becomes 0xFF336699.
            6 -> hex.toLongOrNull(16)?.let { it or 0xFF000000L }
            // Eight digits are read as AARRGGBB.
            8 -> hex.toLongOrNull(16)
            else -> null
        } ?: return null
    // toInt keeps the low 32 bits, which is the packed ARGB form that Color(Int) reads.
    return Color(argb.toInt())
}

/** Each layer is `none` or a safe image file name; anything else is dropped. */
private fun iconOverlayOf(spec: IconOverlaySpec?): ClIconOverlay {
    // "none" is kept literally, and it is case-sensitive. This lets callers tell an explicit "no
    // layer" apart from an absent one, which is null.
    val front = spec?.mask?.trim()?.takeIf { it == "none" || isSafeFileName(it) }
    val back = spec?.overlay?.trim()?.takeIf { it == "none" || isSafeFileName(it) }
    return ClIconOverlay(front, back)
}

/** `N%` with N in 0..50, or a non-negative finite `Ndp`; anything else is null. */
private fun parseCorner(value: String): Corner? {
    val trimmed = value.trim()
    if (trimmed.endsWith("%")) {
        // The number is trimmed after the "%" is removed, so "12 %" parses as 12 percent.
        trimmed.dropLast(1).trim().toIntOrNull()
            ?.takeIf { it in 0..50 }
            ?.let { return Corner.Percent(it) }
    } else if (trimmed.endsWith("dp")) {
        // For example, "8dp" and "8.5 dp" parse, while "8px" and "-2dp" give null.
        trimmed.dropLast(2).trim().toFloatOrNull()
            ?.takeIf { it >= 0f && it.isFinite() }
            ?.let { return Corner.Size(it.dp) }
    }
    return null
}

/** Shape from [spec], field by field falling back to [default]; unknown kinds are rounded. */
private fun shapeOf(spec: ShapeSpec?, default: ShapeSpec?): Shape {
    // The style is lowercased but not trimmed, and the default's style is used without checking it
    // against shapeNames.
    val kind =
        spec?.style?.lowercase(Locale.ROOT)?.takeIf { it in shapeNames }
            ?: default!!.style!!
    // An unparseable pack corner uses the default corner, which must parse or this throws.
    val corner =
        spec?.corner?.let(::parseCorner)
            ?: parseCorner(default!!.corner!!)!!
    // Rectangle ignores the corner, and squircle percentages are doubled before use, so 50%
    // becomes 100. Any other style, "rounded" included, becomes a rounded shape, where 50% is a
    // full circle.
    return when (kind) {
        "rectangle" -> RectangleShape
        "cut" ->
            when (corner) {
                is Corner.Percent -> {
                    val size = CornerSize(corner.percent)
                    CutCornerShape(size, size, size, size)
                }
                is Corner.Size -> {
                    val size = CornerSize(corner.size)
                    CutCornerShape(size, size, size, size)
                }
            }
        "squircle" ->
            when (corner) {
                is Corner.Percent -> SquircleShape(corner.percent * 2)
                is Corner.Size ->
                    SquircleShape(
                        CornerSize(corner.size),
                        CornerSize(corner.size),
                        CornerSize(corner.size),
                        CornerSize(corner.size),
                    )
            }
        else ->
            when (corner) {
                is Corner.Percent -> if (corner.percent == 50) CircleShape else RoundedCornerShape(corner.percent)
                is Corner.Size -> RoundedCornerShape(corner.size)
            }
    }
}

/** Like [shapeOf], but always corner-based: rectangles become square-cornered rounded shapes. */
fun resolveShape(spec: ShapeSpec?, default: ShapeSpec?): CornerBasedShape {
    // RectangleShape is not corner-based, so it becomes a rounded shape with 0dp corners.
    val shape = shapeOf(spec, default)
    if (shape is CornerBasedShape) return shape
    if (shape == RectangleShape) return RoundedCornerShape(0.dp)
    // For other non-corner shapes, the default spec alone is tried next, and 0dp corners are the
    // last resort.
    return shapeOf(null, default) as? CornerBasedShape ?: RoundedCornerShape(0.dp)
}

/**
 * Looks up the role's key in the mode's colour map. A missing or unresolvable value uses fallback.
 */
private fun statusColor(
    overrides: Map<String, String>,
    colors: ColorScheme,
    role: StatusRole,
    fallback: Color,
): Color =
    overrides[role.key]?.let { resolveColor(it, colors) } ?: fallback

private fun tileFramingOf(tokens: TileScreenTokens?): ClTileFraming {
    // This is a tri-state: null means the pack sets no preference, which is distinct from on or
    // off.
    val frame =
        when (tokens?.plate?.trim()?.lowercase(Locale.ROOT)) {
            "on", "true" -> true
            "off", "false" -> false
            else -> null
        }
    // Matches enum names after trimming, ignoring case. An unknown name gives null.
    val shape =
        IconShape.entries.firstOrNull {
            it.name.equals(tokens?.shape?.trim(), ignoreCase = true)
        }
    // Values outside 0.8..1.2 are dropped, and 1.05 is used.
    val scale = tokens?.hoverScale?.takeIf { it in scaleRange } ?: 1.05f
    // A missing iconInset is treated as true.
    val showLabels = tokens?.iconInset ?: true
    return ClTileFraming(frame, shape, scale, showLabels)
}

private fun typeRoleOf(
    spec: TypeGroupSpec?,
    packFonts: PackFontLookup?,
): ClTypeRole = buildTypeRole(spec, packFonts, ClTypeRole.DEFAULT)

/**
 * Each field is checked on its own, and an invalid value resets that field rather than the whole
 * role. An unresolved family keeps default's family. A weight outside 1..1000 gives null. A
 * non-finite tracking gives 0, and a scale outside fontScaleRange gives 1.
 */
private fun buildTypeRole(
    spec: TypeGroupSpec?,
    packFonts: PackFontLookup?,
    default: ClTypeRole,
): ClTypeRole {
    val family =
        spec
            ?.family
            ?.let { resolveFontFamily(it, packFonts) }
            ?: default.family
    val weight =
        spec?.weight?.takeIf { it in 1..1000 }?.let(::FontWeight)
    val tracking = spec?.tracking?.takeIf { it.isFinite() } ?: 0f
    val scale =
        spec
            ?.scale
            ?.takeIf { it in fontScaleRange }
            ?: 1f
    return ClTypeRole(
        family = family,
        weight = weight,
        tracking = tracking,
        scale = scale,
    )
}

/**
 * Applies a pack type group on top of [base]: family, weight and extra
 * tracking replace or add to [base]'s when set and valid, then the scale is
 * applied.
 */
fun applyTypeGroup(
    base: TextStyle,
    packFonts: PackFontLookup?,
    spec: TypeGroupSpec?,
): TextStyle {
    // With no group, base is returned unchanged.
    if (spec == null) return base
    val family = spec.family?.let { resolveFontFamily(it, packFonts) }
    val weight = spec.weight?.takeIf { it in 1..1000 }?.let(::FontWeight)
    // Zero tracking counts as unset, so base's letterSpacing, whatever its unit, is left as it is.
    val tracking = spec.tracking?.takeIf { it != 0f && it.isFinite() }
    val familySet = family ?: base.fontFamily
    val weightSet = weight ?: base.fontWeight
    val letterSpacingSet =
        if (tracking != null) {
            // An unspecified spacing has a NaN value, which counts as 0. For example, base 0.5
            // plus tracking 1 gives 1.5.sp.
            val currentLetterSpacing =
                base.letterSpacing
                    .value
                    .takeIf { !it.isNaN() }
                    ?: 0f
            (tracking + currentLetterSpacing).sp
        } else {
            base.letterSpacing
        }
    val tracked =
        base.copy(
            fontWeight = weightSet,
            fontFamily = familySet,
            letterSpacing = letterSpacingSet,
        )
    // A scale outside fontScaleRange becomes 1 before it is handed to fitTextStyle.
    val scale = spec.scale?.takeIf { it in fontScaleRange } ?: 1f
    return tracked.fitTextStyle(scale)
}
