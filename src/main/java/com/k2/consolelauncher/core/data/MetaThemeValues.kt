package com.k2.consolelauncher.core.data

import android.graphics.Color
import com.k2.consolelauncher.core.model.ArtScreen
import com.k2.consolelauncher.core.model.BackgroundSpec
import com.k2.consolelauncher.core.model.ClLog
import com.k2.consolelauncher.core.model.CustomThemeColors
import com.k2.consolelauncher.core.model.HomeThemes
import com.k2.consolelauncher.core.model.IconShape
import com.k2.consolelauncher.core.model.ShortcutViewType
import com.k2.consolelauncher.core.model.ThemeMode
import com.k2.consolelauncher.core.model.ThemeTokens
import com.k2.consolelauncher.core.model.ThemedField
import com.k2.consolelauncher.core.model.ThemedKey
import com.k2.consolelauncher.core.model.WallpaperSlot
import com.k2.consolelauncher.themes.data.MetaThemePackDetail
import com.k2.consolelauncher.themes.data.MetaThemeScreenConfig
import com.k2.consolelauncher.themes.data.MetaThemeScreenSettings
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive
import com.k2.consolelauncher.core.model.LogCategory
internal object MetaThemeValues {

    /**
     * True when a per-screen background actually paints something.
     */
    private fun hasBackground(spec: BackgroundSpec?): Boolean =
        spec != null && (!spec.image.isNullOrBlank() || !spec.color.isNullOrBlank())

    /**
     * The union with Startup and SecondaryStartup has no effect when those are already entries,
     * since a set holds each slot once.
     */
    internal val defaultWallpaperSlots: Set<WallpaperSlot> =
        WallpaperSlot.entries.toSet() + setOf(WallpaperSlot.Startup, WallpaperSlot.SecondaryStartup)

    /**
     * MainScreen and InfoScreen fall back to the legacy bottom and top wallpapers when the new
     * per-screen background paints nothing; AllScreens is added only when at least one slot was
     * found. Null tokens give an empty set.
     */
    internal fun wallpaperSlotsFor(tokens: ThemeTokens?): Set<WallpaperSlot> {
        if (tokens == null) return emptySet()
        val legacy = tokens.wallpapers
        val bg = tokens.backgrounds
        val slots = LinkedHashSet<WallpaperSlot>()
        if (hasBackground(bg?.home)) slots += WallpaperSlot.MainScreen else if (legacy?.bottom?.isNotBlank() == true) slots += WallpaperSlot.MainScreen
        if (hasBackground(bg?.top)) slots += WallpaperSlot.InfoScreen else if (legacy?.top?.isNotBlank() == true) slots += WallpaperSlot.InfoScreen
        if (hasBackground(bg?.folder)) slots += WallpaperSlot.Folder
        if (hasBackground(bg?.drawer)) slots += WallpaperSlot.AppDrawer
        return if (slots.isEmpty()) slots else slots + WallpaperSlot.AllScreens
    }

    internal fun MetaThemePackDetail.toThemeValues(
        isViewer: Boolean,
        isDeviceViewer: Boolean,
        isBuiltIn: Boolean,
    ): List<Pair<ThemedKey, JsonElement>> {
        val tag = "MetaThemeValues"
        val values = mutableListOf<Pair<ThemedKey, JsonElement>>()

        // Color theme
        colors?.let { colors ->
            val bg = colors.background
            val surface = colors.surface
            val primary = colors.primary
            val primaryInt = parseColor(primary)
            val surfaceInt = parseColor(surface)
            val backgroundInt = parseColor(bg)
            // All three colors must parse, otherwise no color theme is emitted at all, so a
            // partial palette never applies.
            if (primaryInt != null && surfaceInt != null && backgroundInt != null) {
                values += ThemedKey(ThemedField.ColorTheme) to ColorThemeValue(
                    ThemeMode.Custom, CustomThemeColors(
                        primary = primaryInt, surface = surfaceInt, background = backgroundInt
                    )
                ).toJsonElement()
            } else {
                ClLog.warn(LogCategory.Storage, tag, "Failed to parse one or more colors: ${primary}, ${surface}, ${bg}", null)
            }
        }

        screenSettings?.let { settings ->
            // Per-screen tile overrides.
            val folder = settings.folder
            ArtScreen.entries.forEach { screen ->
                values += screen.configOrNull(settings)?.itemConfigValues(screen, tag) ?: emptyList()
            }
        }

        // Home layout
        homeScreen
            ?.let { HomeThemes.fromId(it) }
            ?.let { values += ThemedKey(ThemedField.HomeTheme) to JsonPrimitive(it.id) }
            ?: homeScreen?.let { ClLog.warn(LogCategory.Storage, tag, "Unknown homeScreen '$it'", null) }

        // Dock pack
        dockPack?.takeIf { isDeviceViewer }?.let { values += ThemedKey(ThemedField.DockIconPack) to JsonPrimitive(it) }

        // Sound set — the "default" set always applies, any other only for built-in packs.
        soundSetName()?.let { set ->
            if (set == "default" || isBuiltIn) values += ThemedKey(ThemedField.SoundPack) to JsonPrimitive(set)
        }

        // Reusable look tokens, plus each screen's tile corner shape they name.
        val t = tokensOrDefault()
        // Look tokens are always emitted, using the defaults when the pack has none.
        values += ThemedKey(ThemedField.LookTokens) to t.toJsonElement()
        val tileTokens = t.tiles
        if (tileTokens != null) {
            // These corner shapes come after the per-screen iconShape values in the list, so when
            // both name a shape the token one is later.
            listOf(
                ArtScreen.Home to tileTokens.home,
                ArtScreen.Drawer to tileTokens.drawer,
                ArtScreen.Folder to tileTokens.folder,
            ).forEach { (screen, s) ->
                IconShape.entries.find { it.name.equals(s?.shape?.trim(), ignoreCase = true) }
                    ?.let { values += ThemedKey(ThemedField.TileCorner, screen) to JsonPrimitive(it.name) }
            }
        }

        // Screens whose pack config sets the tile background explicitly; the UI
        // skin must not repaint those.
        val tileBackgroundScreens = screenSettings?.let { s ->
            ArtScreen.entries.filter { it.configOrNull(s)?.showFocusHighlight != null }.toSet()
        } ?: emptySet()
        // UI skin: no pick resets to the default skin; a pick applies only for
        // viewers, a blank one as the skin together with its tile backgrounds.
        val uiSkin = uiPack
        // A null uiPack resets to an empty skin with tile backgrounds on; non-viewers get no skin
        // values when a skin is named.
        val skinValues: List<Pair<ThemedKey, JsonElement>> = when {
            uiSkin == null -> uiSkinValues("")
            isViewer -> if (uiSkin.isNotBlank()) listOf(ThemedKey(ThemedField.UiSkinPack) to JsonPrimitive(uiSkin)) else uiSkinValues(uiSkin)
            else -> emptyList()
        }
        // Drops skin-enabled tile backgrounds on screens whose pack config set showFocusHighlight,
        // so the pack's own choice is kept.
        values += skinValues.filterNot { it.first.field == ThemedField.TileBackground && it.first.screen in tileBackgroundScreens }

        return values
    }

    /** The pack's settings for [this] screen. */
    private fun ArtScreen.configOrNull(settings: MetaThemeScreenSettings): MetaThemeScreenConfig? = when (this) {
        ArtScreen.Home -> settings.home
        ArtScreen.Drawer -> settings.drawer
        ArtScreen.Folder -> settings.folder
    }

    /** The tile values this config sets on [screen]; unknown names are logged and skipped. */
    private fun MetaThemeScreenConfig.itemConfigValues(
        screen: ArtScreen,
        tag: String,
    ): List<Pair<ThemedKey, JsonElement>> {
        val values = mutableListOf<Pair<ThemedKey, JsonElement>>()
        iconShape?.let { raw ->
            val shape = IconShape.entries.find { it.name.equals(raw, ignoreCase = true) }
            if (shape != null) {
                values += ThemedKey(ThemedField.TileCorner, screen) to JsonPrimitive(shape.name)
            } else {
                ClLog.warn(LogCategory.Storage, tag, "Unknown iconShape '$raw'", null)
            }
        }
        iconType?.let { raw ->
            val type = ShortcutViewType.entries.find { it.name.equals(raw, ignoreCase = true) }
            if (type != null) {
                values += ThemedKey(ThemedField.TileShape, screen) to JsonPrimitive(type.name)
            } else {
                ClLog.warn(LogCategory.Storage, tag, "Unknown iconType '$raw'", null)
            }
        }
        // iconSize is stored as a Float whatever its numeric type.
        iconSizeModifier?.let { values += ThemedKey(ThemedField.TileSize, screen) to JsonPrimitive(it.toFloat()) }
        showFocusHighlight?.let { values += ThemedKey(ThemedField.TileBackground, screen) to JsonPrimitive(it) }
        return values
    }

    /**
     * The pack's sound set: [MetaThemePackDetail.soundPack], else the tokens'
     * `sounds.set`. Null when neither names one.
     */
    internal fun MetaThemePackDetail.soundSetName(): String? =
        (soundPack ?: tokens?.sounds?.set)?.trim()?.takeIf { it.isNotEmpty() }

    /** The pack's tokens, or the defaults when it has none. */
    private fun MetaThemePackDetail.tokensOrDefault(): ThemeTokens = tokens ?: ThemeTokens()

    /**
     * Parse a hex color string (with or without a leading "#") into an Int.
     * Returns null if parsing fails, so callers can check all colors parsed
     * before applying any of them.
     */
    private fun parseColor(hex: String?): Int? = try {
        val h = hex.orEmpty()
        // Adds the missing "#", so "ff0000" and "#ff0000" parse alike; an empty or malformed
        // string throws and yields null.
        Color.parseColor(if (h.startsWith("#")) h else "#$h")
    } catch (e: Throwable) {
        null
    }

    /**
     * The UI skin [value], preceded by an enabled tile background on every screen.
     */
    private fun uiSkinValues(value: String): List<Pair<ThemedKey, JsonElement>> =
        ArtScreen.entries.map { ThemedKey(ThemedField.TileBackground, it) to JsonPrimitive(true) } +
            listOf(ThemedKey(ThemedField.UiSkinPack) to JsonPrimitive(value))
}
