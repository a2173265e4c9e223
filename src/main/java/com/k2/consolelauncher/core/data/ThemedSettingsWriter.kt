/*
 * Reads, writes, defaults and normalizes the settings that a theme can control, each addressed by
 * a ThemedKey whose field maps onto the artwork, home, appearance or audio settings held by
 * SettingsRepository. applyThemedValue sends LookTokens to ActivePackRepository.applyTheme and
 * every other field to writeSetting, which decodes the JSON and drops, without error, any value of
 * the wrong JSON kind or with an unknown enum name. currentValue reads the same fields back from
 * the current values of the repository flows, and defaultFor builds the built-in defaults in the
 * same JSON encoding. toStoredValue does the decoding that writeSetting does but writes nothing,
 * returning the canonical JSON or null. The isSupported rule controls every entry point: tile
 * fields need a screen, all other fields must have none, and TileFocusHighlight is never
 * supported.
 */
package com.k2.consolelauncher.core.data

import com.k2.consolelauncher.core.domain.ActivePackRepository
import com.k2.consolelauncher.core.model.AppearanceSettings
import com.k2.consolelauncher.core.model.ArtScreen
import com.k2.consolelauncher.core.model.ArtworkSettings
import com.k2.consolelauncher.core.model.AudioSettings
import com.k2.consolelauncher.core.model.BuiltInTileDefaults
import com.k2.consolelauncher.core.model.SortType
import com.k2.consolelauncher.core.model.HomeSettings
import com.k2.consolelauncher.core.model.HomeThemes
import com.k2.consolelauncher.core.model.IconShape
import com.k2.consolelauncher.core.model.ImageType
import com.k2.consolelauncher.core.model.MediaSlots
import com.k2.consolelauncher.core.model.ScreenArtwork
import com.k2.consolelauncher.core.model.ScreenConfig
import com.k2.consolelauncher.core.model.ShortcutViewType
import com.k2.consolelauncher.core.model.SlotPick
import com.k2.consolelauncher.core.model.ThemeTokens
import com.k2.consolelauncher.core.model.ThemedField
import com.k2.consolelauncher.core.model.ThemedKey
import com.k2.consolelauncher.core.model.TopBackground
import com.k2.consolelauncher.core.model.TopCentrepiece
import com.k2.consolelauncher.core.model.TopCentrepieceMode

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.floatOrNull

/**
 * Holds no state of its own; every read and write goes through the two repositories passed in.
 */
class ThemedSettingsWriter(
    private val settings: SettingsRepository,
    private val activePacks: ActivePackRepository,
) {
    /**
     * Returns normally even when nothing is stored: an unsupported key, a token payload that fails
     * to parse, or a value of the wrong shape is dropped.
     */
    suspend fun applyThemedValue(
        key: ThemedKey,
        value: JsonElement,
    ) {
        // A LookTokens key that carries a screen fails isSupported, so it falls through to
        // writeSetting, which returns at once.
        if (key.isSupported && key.field == ThemedField.LookTokens) {
            ThemeTokens.fromJsonElement(value)?.let { activePacks.applyTheme(it) }
        } else {
            // writeSetting checks isSupported again, so unsupported non-token keys end there.
            writeSetting(key, value)
        }
    }

    /**
     * Throws IllegalArgumentException for unsupported keys instead of returning null; supported
     * keys read the current snapshot of each flow, not a suspended collection.
     */
    fun currentValue(key: ThemedKey): JsonElement? {
        val homeState = settings.homeFlow.value
        val appearanceState = settings.appearanceFlow.value

        require(key.isSupported) { "Unsupported themed key $key" }

        return when (key.field) {
            ThemedField.TileShape,
            ThemedField.TileSize,
            ThemedField.TileCorner,
            ThemedField.TileBackground,
            -> {
                // The !! on key.screen cannot fail here, because isSupported requires a screen for
                // every tile field.
                val screenSettings = settings.artworkDerivedFlow.value
                val screenConfig =
                    when (key.screen!!) {
                        ArtScreen.Home -> {
                            screenSettings.home
                        }

                        ArtScreen.Drawer -> {
                            screenSettings.drawer
                        }

                        ArtScreen.Folder -> {
                            screenSettings.folder
                        }
                    }
                // tileValue encodes the value the way defaultFor does, so the current and default
                // values of a tile field compare directly.
                key.field.tileValue(screenConfig)
            }

            // The require above already rejects this key; the branch only keeps the when
            // exhaustive.
            ThemedField.TileFocusHighlight -> {
                error("Retired themed key $key")
            }

            ThemedField.DockIconPack -> {
                JsonPrimitive(appearanceState.dockIconPack)
            }

            ThemedField.ColorTheme -> {
                ColorThemeValue(appearanceState.theme, appearanceState.customTheme).toJsonElement()
            }

            // The value comes from two settings: the centrepiece mode and, for Art, the pick in
            // the "top.default.centrepiece" slot. For example, mode Art with pick Type(Box3d)
            // gives Box3d, while mode Art with SlotPick.Default or any unlisted image type gives
            // FloatingLogo.
            ThemedField.TopCentrepiece -> {
                val centrepiece =
                    when (appearanceState.topScreen.centrepieceMode) {
                        TopCentrepieceMode.Art -> {
                            val artwork = settings.artworkFlow.value
                            val pick =
                                artwork.resolvePick(requireNotNull(MediaSlots.findById("top.default.centrepiece")))
                            // A non-Type pick becomes null in the safe cast and lands in the else
                            // branch, which matches how writeSetting stores FloatingLogo as
                            // SlotPick.Default.
                            when ((pick as? SlotPick.Type)?.imageType) {
                                ImageType.Banner -> TopCentrepiece.Banner
                                ImageType.BoxArt -> TopCentrepiece.BoxArt
                                ImageType.Box3d -> TopCentrepiece.Box3d
                                ImageType.PhysicalMedia -> TopCentrepiece.Media
                                else -> TopCentrepiece.FloatingLogo
                            }
                        }

                        TopCentrepieceMode.Title -> {
                            TopCentrepiece.Title
                        }

                        TopCentrepieceMode.None -> {
                            TopCentrepiece.None
                        }
                    }

                JsonPrimitive(centrepiece.name)
            }

            ThemedField.HomeTheme -> {
                JsonPrimitive(settings.homeFlow.value.currentHomeTheme.id)
            }

            ThemedField.HomeSort -> {
                JsonPrimitive(settings.homeFlow.value.homeSortType.name)
            }

            ThemedField.UiSkinPack -> {
                JsonPrimitive(appearanceState.uiSkinPack)
            }

            // Precedence is: manifest tokens of the active pack first. If there are none and no
            // packs are active, the tokens saved in appearance settings are used. If packs are
            // active but the manifest has no tokens, a default ThemeTokens() is used.
            ThemedField.LookTokens -> {
                (
                    activePacks.getManifest()?.tokens
                        ?: if (activePacks.observePacks().value.isEmpty) {
                            appearanceState.themeTokens
                        } else {
                            ThemeTokens()
                        }
                )
                    .toJsonElement()
            }

            // The backdrop pick maps as Default to Video, None to Wallpaper, Type(VideoPreview) to
            // Video and any other Type to GameArt. writeSetting stores Video as Default and
            // GameArt as Type(Background), so each of the three values reads back unchanged.
            ThemedField.TopBackground -> {
                val artwork =
                    settings.artworkFlow.value
                        .resolvePick(requireNotNull(MediaSlots.findById("top.default.backdrop")))
                val topBackground =
                    when (artwork) {
                        SlotPick.Default -> {
                            TopBackground.Video
                        }

                        SlotPick.None -> {
                            TopBackground.Wallpaper
                        }

                        is SlotPick.Type -> {
                            when (artwork.imageType) {
                                ImageType.VideoPreview -> TopBackground.Video
                                else -> TopBackground.GameArt
                            }
                        }
                    }

                JsonPrimitive(topBackground.name)
            }

            ThemedField.StreamSingleRow -> {
                JsonPrimitive(homeState.streamSingleRow)
            }

            ThemedField.SoundPack -> {
                JsonPrimitive(settings.audioFlow.value.soundSet)
            }
        }
    }

    /**
     * Wraps a single-screen transform so that artworkSlot.update applies it to the ArtworkSettings
     * it receives, via updateArtwork for just that screen.
     */
    private fun publishScreenUpdate(
        screen: ArtScreen,
        update: (ScreenArtwork) -> ScreenArtwork,
    ) {
        val screenUpdate = { artwork: ArtworkSettings -> artwork.updateArtwork(screen, update) }
        settings.artworkSlot.update { screenUpdate(it) }
    }

    /**
     * Not suspending and returns without effect for unsupported keys. Each branch decodes the
     * value through a chain of safe calls, so a decode failure at any step skips the write.
     */
    private fun writeSetting(
        key: ThemedKey,
        value: JsonElement,
    ) {
        val artworkSlot = settings.artworkSlot
        val homeSlot = settings.homeSlot
        val appearanceSlot = settings.appearanceSlot

        if (!key.isSupported) {
            return
        }

        when (key.field) {
            ThemedField.TileShape -> {
                // Enum names must match exactly. A JSON number, or a string that is not a
                // ShortcutViewType name, leaves the tile shape unchanged.
                value.readString()?.let { name -> ShortcutViewType.values().find { it.name == name } }?.let { type ->
                    publishScreenUpdate(key.screen!!) { it.copy(tileShape = type) }
                }
            }

            ThemedField.TileSize -> {
                // readFloat refuses quoted numbers: 1.5 is stored, "1.5" is ignored.
                value.readFloat()?.let { size ->
                    publishScreenUpdate(key.screen!!) { it.copy(style = it.style.copy(size = size)) }
                }
            }

            ThemedField.TileCorner -> {
                value.readString()?.let { name -> IconShape.values().find { it.name == name } }?.let { shape ->
                    publishScreenUpdate(key.screen!!) { it.copy(style = it.style.copy(cornerShape = shape)) }
                }
            }

            ThemedField.TileBackground -> {
                value.readBoolean()?.let { show ->
                    publishScreenUpdate(key.screen!!) { it.copy(style = it.style.copy(showBackground = show)) }
                }
            }

            // Never reached with a supported key, since isSupported returns false for this field.
            ThemedField.TileFocusHighlight -> { }

            ThemedField.DockIconPack -> {
                value.readString()?.let { pack ->
                    appearanceSlot.update { it.copy(dockIconPack = pack) }
                }
            }

            // theme and customTheme are replaced together in one update, so they always come from
            // the same ColorThemeValue.
            ThemedField.ColorTheme -> {
                ColorThemeValue.fromJsonElement(value)?.let { theme ->
                    appearanceSlot.update { it.copy(theme = theme.theme, customTheme = theme.customTheme) }
                }
            }

            // Writes up to two settings. The appearance mode is written first, then the
            // centrepiece slot for the art kinds.
            ThemedField.TopCentrepiece -> {
                value.readString()
                    ?.let { name -> TopCentrepiece.values().find { it.name == name } }
                    ?.let { centrepiece ->
                        val mode =
                            when (centrepiece) {
                                TopCentrepiece.FloatingLogo,
                                TopCentrepiece.Banner,
                                TopCentrepiece.BoxArt,
                                TopCentrepiece.Box3d,
                                TopCentrepiece.Media,
                                -> TopCentrepieceMode.Art

                                TopCentrepiece.Title -> TopCentrepieceMode.Title

                                TopCentrepiece.None -> TopCentrepieceMode.None
                            }
                        // This runs before the early returns below, so Title and None still change
                        // the mode. The earlier art pick is left in place, and currentValue
                        // ignores it while the mode is not Art.
                        appearanceSlot.update { it.copy(topScreen = it.topScreen.copy(centrepieceMode = mode)) }

                        // Title and None carry no artwork, so the artwork settings stay untouched.
                        val imageType =
                            when (centrepiece) {
                                TopCentrepiece.FloatingLogo -> null
                                TopCentrepiece.Banner -> ImageType.Banner
                                TopCentrepiece.BoxArt -> ImageType.BoxArt
                                TopCentrepiece.Box3d -> ImageType.Box3d
                                TopCentrepiece.Media -> ImageType.PhysicalMedia
                                // This return leaves writeSetting itself, because it sits inside
                                // inlined let lambdas; nothing follows in this branch, so no later
                                // step is skipped.
                                TopCentrepiece.Title -> return
                                TopCentrepiece.None -> return
                            }

                        // FloatingLogo (imageType null) is stored as SlotPick.Default, which
                        // currentValue reads back as FloatingLogo through its else branch.
                        artworkSlot.update { it.withSlot("top.default.centrepiece", imageType?.let { type -> SlotPick.Type(type) } ?: SlotPick.Default) }
                    }
            }

            ThemedField.HomeTheme -> {
                // If HomeThemes.fromName yields null for an unknown name, no write happens.
                value.readString()?.let { HomeThemes.fromName(it) }?.let { theme ->
                    homeSlot.update { it.copy(currentHomeTheme = theme) }
                }
            }

            ThemedField.HomeSort -> {
                value.readString()?.let { name -> SortType.values().find { it.name == name } }?.let { sort ->
                    homeSlot.update { it.copy(homeSortType = sort) }
                }
            }

            ThemedField.UiSkinPack -> {
                value.readString()?.let { pack ->
                    appearanceSlot.update { it.copy(uiSkinPack = pack) }
                }
            }

            ThemedField.StreamSingleRow -> {
                value.readBoolean()?.let { singleRow ->
                    homeSlot.update { it.copy(streamSingleRow = singleRow) }
                }
            }

            ThemedField.TopBackground -> {
                // Mapped to the backdrop pick that currentValue decodes: Wallpaper to None,
                // GameArt to Type(Background), Video to Default.
                value.readString()?.let { name -> TopBackground.values().find { it.name == name } }?.let {
                    val pick =
                        when (it) {
                            TopBackground.Wallpaper -> SlotPick.None
                            TopBackground.GameArt -> SlotPick.Type(ImageType.Background)
                            TopBackground.Video -> SlotPick.Default
                        }
                    artworkSlot.update { artwork -> artwork.withSlot("top.default.backdrop", pick) }
                }
            }

            ThemedField.SoundPack -> {
                value.readString()?.let { pack ->
                    settings.audioSlot.update { it.copy(soundSet = pack) }
                }
            }

            // Supported LookTokens keys never get here because applyThemedValue sends them to
            // applyTheme; unsupported ones have already returned above.
            ThemedField.LookTokens -> {}
        }
    }

    companion object {
        /**
         * Exactly these four fields are stored per screen and need a screen on their key;
         * isSupported relies on this set.
         */
        private val tileFields =
            setOf(
                ThemedField.TileShape,
                ThemedField.TileSize,
                ThemedField.TileCorner,
                ThemedField.TileBackground,
            )

        // Tile fields are kept per screen and need one; all other fields must have none.
        private val ThemedKey.isSupported: Boolean
            get() =
                (field in tileFields) ==
                    (screen != null) &&
                    field != ThemedField.TileFocusHighlight

        /** Whether [key] is one the writer stores. */
        fun isSupportedKey(key: ThemedKey): Boolean = key.isSupported

        /**
         * Defaults come from newly constructed settings objects and BuiltInTileDefaults, not from
         * stored state, so they do not change when the user edits settings. Throws
         * IllegalArgumentException for unsupported keys.
         */
        internal fun defaultFor(key: ThemedKey): JsonElement? {
            require(key.isSupported) { "Unsupported themed key $key" }

            return when (key.field) {
                ThemedField.DockIconPack -> JsonPrimitive(AppearanceSettings().dockIconPack)
                ThemedField.ColorTheme -> AppearanceSettings().let { ColorThemeValue(it.theme, it.customTheme).toJsonElement() }
                // Fixed names matching the encoding in currentValue; a Video backdrop corresponds
                // to SlotPick.Default there.
                ThemedField.TopCentrepiece -> JsonPrimitive("FloatingLogo")
                ThemedField.HomeTheme -> JsonPrimitive(HomeSettings().currentHomeTheme.id)
                ThemedField.HomeSort -> JsonPrimitive(HomeSettings().homeSortType.name)
                ThemedField.UiSkinPack -> JsonPrimitive(AppearanceSettings().uiSkinPack)
                // Uses the token default of AppearanceSettings, which is not necessarily the same
                // as the ThemeTokens() fallback in currentValue.
                ThemedField.LookTokens -> AppearanceSettings().themeTokens.toJsonElement()
                ThemedField.TopBackground -> JsonPrimitive("Video")
                ThemedField.StreamSingleRow -> JsonPrimitive(HomeSettings().streamSingleRow)
                ThemedField.SoundPack -> JsonPrimitive(AudioSettings().soundSet)
                ThemedField.TileShape,
                ThemedField.TileSize,
                ThemedField.TileCorner,
                ThemedField.TileBackground,
                -> {
                    // The built-in ScreenArtwork is turned into a ScreenConfig so that tileValue
                    // can encode it in the same way as the live value from artworkDerivedFlow.
                    val screenArtwork =
                        BuiltInTileDefaults.artworkFor(
                            key.screen!!,
                        )
                    val screenConfig = screenArtwork.style
                    key.field.tileValue(
                        ScreenConfig(
                            iconType = screenArtwork.tileShape,
                            iconSizeModifier = screenConfig.size,
                            iconShape = screenConfig.cornerShape,
                            showShortcutBackgroundColor = screenConfig.showBackground,
                        ),
                    )
                }
                // Unreachable after the require; kept so the when covers every field.
                ThemedField.TileFocusHighlight -> error("Retired themed key $key")
            }
        }

        /**
         * Enums are encoded by name, size and background flag as raw JSON number and boolean.
         * Throws IllegalStateException when called on a non-tile field.
         */
        private fun ThemedField.tileValue(screenConfig: ScreenConfig): JsonPrimitive =
            when (this) {
                ThemedField.TileShape -> JsonPrimitive(screenConfig.iconType.name)
                ThemedField.TileSize -> JsonPrimitive(screenConfig.iconSizeModifier)
                ThemedField.TileCorner -> JsonPrimitive(screenConfig.iconShape.name)
                ThemedField.TileBackground -> JsonPrimitive(screenConfig.showShortcutBackgroundColor)
                else -> error("Not a tile field: $this")
            }

        /**
         * Validates and normalizes a value with the same decoders as writeSetting, without
         * touching settings. It returns null for unsupported keys or values that cannot be
         * decoded. For example, TileSize given the JSON integer 2 comes back as the float 2.0, and
         * HomeTheme given a name comes back as that theme's id. Pack and sound fields accept any
         * string.
         */
        internal fun toStoredValue(
            key: ThemedKey,
            value: JsonElement,
        ): JsonElement? {
            if (!key.isSupported) {
                return null
            }

            return when (key.field) {
                ThemedField.TileShape -> {
                    value.readString()
                        ?.let { name -> ShortcutViewType.values().find { it.name == name } }
                        ?.let { JsonPrimitive(it.name) }
                }

                ThemedField.TileSize -> {
                    value.readFloat()?.let { JsonPrimitive(it) }
                }

                ThemedField.TileCorner -> {
                    value.readString()?.let { name -> IconShape.values().find { it.name == name } }?.let {
                        JsonPrimitive(it.name)
                    }
                }

                ThemedField.TileBackground -> {
                    value.readBoolean()?.let { JsonPrimitive(it) }
                }

                ThemedField.DockIconPack -> {
                    value.readString()?.let { JsonPrimitive(it) }
                }

                ThemedField.ColorTheme -> {
                    // Re-encoding through ColorThemeValue and ThemeTokens below drops whatever
                    // their parsers do not keep.
                    ColorThemeValue.fromJsonElement(value)?.toJsonElement()
                }

                ThemedField.TopCentrepiece -> {
                    value
                        .readString()
                        ?.let { name -> TopCentrepiece.values().find { it.name == name } }
                        ?.let { JsonPrimitive(it.name) }
                }

                ThemedField.HomeTheme -> {
                    value.readString()?.let { HomeThemes.fromName(it) }?.let {
                        JsonPrimitive(it.id)
                    }
                }

                ThemedField.HomeSort -> {
                    value.readString()?.let { name -> SortType.values().find { it.name == name } }?.let {
                        JsonPrimitive(it.name)
                    }
                }

                ThemedField.UiSkinPack -> {
                    value.readString()?.let { JsonPrimitive(it) }
                }

                ThemedField.LookTokens -> {
                    ThemeTokens.fromJsonElement(value)?.toJsonElement()
                }

                ThemedField.TopBackground -> {
                    value
                        .readString()
                        ?.let { name -> TopBackground.values().find { it.name == name } }
                        ?.let { JsonPrimitive(it.name) }
                }

                ThemedField.StreamSingleRow -> {
                    value.readBoolean()?.let { JsonPrimitive(it) }
                }

                ThemedField.SoundPack -> {
                    value.readString()?.let { JsonPrimitive(it) }
                }

                // Stays null even for supported keys, since this field is never supported.
                ThemedField.TileFocusHighlight -> null
            }
        }

        /**
         * Only quoted JSON strings pass; JsonNull is a JsonPrimitive whose isString is false, so
         * it yields null here.
         */
        private fun JsonElement.readString(): String? = (this as? JsonPrimitive)?.takeIf { it.isString }?.content

        /**
         * Quoted "true" is refused, and numbers give null through booleanOrNull, so only unquoted
         * boolean literals pass.
         */
        private fun JsonElement.readBoolean(): Boolean? = (this as? JsonPrimitive)?.takeIf { !it.isString }?.booleanOrNull

        // Only finite numbers are accepted.
        private fun JsonElement.readFloat(): Float? =
            (this as? JsonPrimitive)?.takeIf { !it.isString }?.floatOrNull?.takeIf { it.isFinite() }
    }
}
