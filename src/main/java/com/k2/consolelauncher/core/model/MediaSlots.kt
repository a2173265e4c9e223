/*
 * Builds a fixed table of media slot specs keyed by screen and layout, and offers lookups by that
 * key or by slot id. Each spec has an id, a kind, a default, the image types it accepts and a
 * fallback map; slotSpec fills in kind-based defaults for any of these not given. layoutSlots
 * gathers the slots for the user's chosen home, drawer and folder layouts plus the fixed screens.
 * pickImageTypes runs each of those slots through pickType and fallbackChain to collect every type
 * they may write. The type lists are declared above slotsByKey, and slotsByKey above slotsById,
 * because object properties initialize in textual order and the builders read them.
 */
package com.k2.consolelauncher.core.model

/** Media slots per screen and layout: ([MediaScreen], [MediaLayout]) → [MediaSlotSpec]. */
object MediaSlots {

    /**
     * Pairs with no entry yield an empty list rather than null; for example, (Top, Grid) has no
     * slots.
     */
    fun get(screen: MediaScreen, layout: MediaLayout): List<MediaSlotSpec> =
        slotsByKey[screen to layout] ?: emptyList()

    /**
     * Ids have the form screen.layout.key, with screen and layout lowercased and the key left as
     * written, e.g. "folder.list.rightImage"; an unknown id returns null.
     */
    fun findById(id: String): MediaSlotSpec? = slotsById[MediaSlotId(id)]

    /** Top's centrepiece and the Folder list's preview panel. */
    fun isLargeImageSlot(spec: MediaSlotSpec): Boolean =
        spec.screen == MediaScreen.Top && spec.kind == SlotKind.Centrepiece ||
            spec.screen == MediaScreen.Folder && spec.layout == MediaLayout.List && spec.kind == SlotKind.Preview

    /** Every type except [ImageType.VideoPreview]; the default for tile slots. */
    val defaultImageTypes: List<ImageType> =
        ImageType.entries.filterNot { it == ImageType.VideoPreview }
    /** Default allowed types for background slots. */
    val backdropImageTypes: List<ImageType> = listOf(
        ImageType.Background,
        ImageType.Screenshot,
        ImageType.Poster,
        ImageType.Hero,
        ImageType.Banner,
        ImageType.VideoPreview,
    )
    /**
     * Default allowed types for logo slots, used by slotSpec for SlotKind.Logo.
     */
    val logoImageTypes: List<ImageType> = listOf(ImageType.Logo, ImageType.Wordmark)
    /** Default allowed types for centrepiece slots. */
    val tileImageTypes: List<ImageType> = listOf(
        ImageType.Banner,
        ImageType.Logo,
        ImageType.Cover,
        ImageType.BoxArt,
        ImageType.Thumbnail,
    )

    /**
     * Collects (screen, layout) to slot-list pairs, then converts them with toMap, where a
     * repeated key would keep only the last list.
     */
    private val slotsByKey: Map<Pair<MediaScreen, MediaLayout>, List<MediaSlotSpec>> = buildList {
        val home = MediaScreen.Home
        // Every screen without a layout choice is registered under MediaLayout.Default.
        val homeLayout = MediaLayout.Default
        // The Home background uses key "focusBg" with SlotDefault.None, so under a Default pick
        // pickType returns null and it writes nothing unless a type is picked explicitly.
        add((home to homeLayout) to (tileSlot(home, homeLayout) + backgroundSlot(home, homeLayout)))

        val backdrop = MediaScreen.Backdrop
        // The tile accepts the default types minus Logo. Logos go to the separate "logo" slot,
        // which accepts only Logo and Wordmark.
        add(
            (backdrop to homeLayout) to (
                tileSlot(backdrop, homeLayout, imageTypes = defaultImageTypes - ImageType.Logo) +
                    backgroundSlot(backdrop, homeLayout, "picture", SlotDefault.Type(ImageType.Background)) +
                    logoSlot(backdrop, homeLayout, "logo")
                ),
        )

        val lounge = MediaScreen.Lounge
        // Lounge renames its tile key to "card", so its id is "lounge.default.card".
        add(
            (lounge to homeLayout) to (
                tileSlot(lounge, homeLayout, key = "card") +
                    backgroundSlot(lounge, homeLayout, "heroBg", SlotDefault.Type(ImageType.Background)) +
                    logoSlot(lounge, homeLayout, "heroLogo")
                ),
        )

        val drawer = MediaScreen.Drawer
        val grid = MediaLayout.Grid
        // Here "vertical" is MediaLayout.List.
        val vertical = MediaLayout.List
        // Unlike Home, the Drawer background defaults to Background, so it writes a type even
        // under a Default pick.
        add((drawer to grid) to (tileSlot(drawer, grid) + backgroundSlot(drawer, grid, defaultType = SlotDefault.Type(ImageType.Background))))
        // The vertical Drawer shows a per-row thumbnail instead of a tile.
        add((drawer to vertical) to (tileSlot(drawer, vertical, "rowThumb") + backgroundSlot(drawer, vertical, defaultType = SlotDefault.Type(ImageType.Background))))

        val folder = MediaScreen.Folder
        add((folder to grid) to (tileSlot(folder, grid) + backgroundSlot(folder, grid, "highlightBg", SlotDefault.Type(ImageType.Background))))
        // The key "highlightBg" appears in the Grid, List and Row entries, and the List entry also
        // has "headerBg". Each id still stays distinct because the layout name is part of it. The
        // rightImage preview accepts every ImageType.
        add(
            (folder to vertical) to (
                tileSlot(folder, vertical, "rowThumb") +
                    // Preview panel
                    slotSpec(folder, vertical, "rightImage", SlotKind.Preview, SlotDefault.Type(ImageType.VideoPreview)) +
                    logoSlot(folder, vertical, "logo") +
                    backgroundSlot(folder, vertical, "highlightBg", SlotDefault.Type(ImageType.Background)) +
                    backgroundSlot(folder, vertical, "headerBg", SlotDefault.Type(ImageType.Background))
                ),
        )
        add((folder to MediaLayout.Row) to (tileSlot(folder, MediaLayout.Row) + logoSlot(folder, MediaLayout.Row, "rowHeroLogo") + backgroundSlot(folder, MediaLayout.Row, "highlightBg", SlotDefault.Type(ImageType.Background))))

        // Top has no tile grid: only a backdrop and a centrepiece.
        val top = MediaScreen.Top
        // The backdrop is the only slot given a non-empty fallback map, stored as its chains. The
        // centrepiece accepts tileImageTypes and is one of the slots isLargeImageSlot matches.
        add(
            (top to homeLayout) to listOf(
                slotSpec(
                    top,
                    homeLayout,
                    key = "backdrop",
                    kind = SlotKind.Background,
                    defaultType = SlotDefault.Type(ImageType.VideoPreview),
                    fallbackMap = MediaFallbacks.videoPreviewFallbacks,
                ),
                slotSpec(
                    top,
                    homeLayout,
                    key = "centrepiece",
                    kind = SlotKind.Centrepiece,
                    defaultType = SlotDefault.Type(ImageType.Logo),
                ),
            ),
        )

        val gameSheet = MediaScreen.GameSheet
        // The card's TileShape default resolves through the view type. Since no imageTypes are
        // passed, slotSpec gives it defaultImageTypes.
        add(
            (gameSheet to homeLayout) to listOf(
                slotSpec(gameSheet, homeLayout, key = "card", kind = SlotKind.Tile, defaultType = SlotDefault.TileShape),
                backgroundSlot(gameSheet, homeLayout, "backdrop", SlotDefault.Type(ImageType.Background)),
            ),
        )

        // The growing tile's default is ImageType.Poster, and it accepts defaultImageTypes.
        val gameStart = MediaScreen.GameStart
        // The growing tile defaults to a GIF; an explicit pick still wins.
        add(
            (gameStart to homeLayout) to listOf(
                slotSpec(gameStart, homeLayout, key = "growing", kind = SlotKind.Tile, defaultType = SlotDefault.Type(ImageType.Poster)),
                backgroundSlot(gameStart, homeLayout, "fillBg", SlotDefault.Type(ImageType.Background)),
                logoSlot(gameStart, homeLayout, "logo"),
            ),
        )

        val randomGame = MediaScreen.RandomGame
        // A single tile defaulting to Icon.
        add(
            (randomGame to homeLayout) to listOf(
                slotSpec(randomGame, homeLayout, key = "image", kind = SlotKind.Tile, defaultType = SlotDefault.Type(ImageType.Icon)),
            ),
        )

        val widget = MediaScreen.Widget
        // A single tile defaulting to Cover.
        add(
            (widget to homeLayout) to listOf(
                slotSpec(widget, homeLayout, key = "boxArt", kind = SlotKind.Tile, defaultType = SlotDefault.Type(ImageType.Cover)),
            ),
        )

        val achievements = MediaScreen.Achievements
        // A single tile defaulting to Poster.
        add(
            (achievements to homeLayout) to listOf(
                slotSpec(achievements, homeLayout, key = "poster", kind = SlotKind.Tile, defaultType = SlotDefault.Type(ImageType.Poster)),
            ),
        )
    }.toMap()

    /**
     * associateBy keeps the last spec if two slots ever shared an id.
     */
    val slotsById: Map<MediaSlotId, MediaSlotSpec> =
        slotsByKey.values.flatten().associateBy { it.id }

    /** Screens that only have the [MediaLayout.Default] layout, besides the home screens. */
    private val slotScreens: List<MediaScreen> = listOf(
        MediaScreen.Top,
        MediaScreen.GameSheet,
        MediaScreen.GameStart,
        MediaScreen.RandomGame,
        MediaScreen.Widget,
        MediaScreen.Achievements,
    )

    /** Slots of the chosen home screen, drawer and folder layouts, plus the fixed screens. */
    internal fun layoutSlots(layouts: MediaLayouts): List<MediaSlotSpec> =
        get(layouts.home, MediaLayout.Default) +
            get(MediaScreen.Drawer, layouts.drawer) +
            get(MediaScreen.Folder, layouts.folder) +
            slotScreens.flatMap { get(it, MediaLayout.Default) }

    /**
     * Every [ImageType] the slots of [layouts] may write, plus [ImageType.Icon].
     * Drawer and folder slots use the layout chosen in [MediaLayouts].
     */
    internal fun pickImageTypes(settings: ArtworkSettings, layouts: MediaLayouts): LinkedHashSet<ImageType> {
        // Icon is seeded first, so it is always in the result even when no slot writes anything;
        // the LinkedHashSet keeps insertion order and drops repeats.
        val types = linkedSetOf(ImageType.Icon)
        for (spec in layoutSlots(layouts)) {
            // Slots whose resolved pick gives no type are skipped, such as Home's focusBg under a
            // Default pick.
            val first = pickType(spec, settings.resolvePick(spec), viewTypeFor(spec, settings)) ?: continue
            // Unlike pickMatchingType, no artwork check is made, so every accepted candidate in
            // the chain is collected.
            types.addAll(spec.fallbackChain(first).filter { it in spec.accepts })
        }
        return types
    }

    /**
     * Only Drawer and Folder slots use their own tile shape; every other screen, including Top and
     * GameSheet, uses the home tile shape.
     */
    fun viewTypeFor(spec: MediaSlotSpec, settings: ArtworkSettings): ShortcutViewType = when (spec.screen) {
        MediaScreen.Drawer -> settings.drawer.tileShape
        MediaScreen.Folder -> settings.folder.tileShape
        else -> settings.home.tileShape
    }

    /**
     * Returns a one-element list so callers can append single specs with +.
     */
    private fun tileSlot(
        screen: MediaScreen,
        layout: MediaLayout,
        key: String = "tile",
        imageTypes: List<ImageType> = defaultImageTypes,
    ): List<MediaSlotSpec> = listOf(
        slotSpec(
            screen = screen,
            layout = layout,
            key = key,
            kind = SlotKind.Tile,
            defaultType = SlotDefault.TileShape,
            imageTypes = imageTypes,
        ),
    )

    /**
     * With no arguments, the key is "focusBg" and the default is None.
     */
    private fun backgroundSlot(
        screen: MediaScreen,
        layout: MediaLayout,
        key: String = "focusBg",
        defaultType: SlotDefault = SlotDefault.None,
    ): MediaSlotSpec =
        slotSpec(screen, layout, key, SlotKind.Background, defaultType)

    /**
     * Every logo slot defaults to Logo.
     */
    private fun logoSlot(screen: MediaScreen, layout: MediaLayout, key: String): MediaSlotSpec =
        slotSpec(screen, layout, key, SlotKind.Logo, SlotDefault.Type(ImageType.Logo))

    /**
     * When imageTypes is null, the accepted types come from the slot kind.
     */
    private fun slotSpec(
        screen: MediaScreen,
        layout: MediaLayout,
        key: String,
        kind: SlotKind,
        defaultType: SlotDefault,
        fallbackMap: Map<ImageType, List<ImageType>> = emptyMap(),
        imageTypes: List<ImageType>? = null,
    ): MediaSlotSpec {
        // For example, a Logo slot with no explicit list accepts Logo and Wordmark.
        val allowed = imageTypes ?: when (kind) {
            SlotKind.Tile -> defaultImageTypes
            SlotKind.Background -> backdropImageTypes
            SlotKind.Logo -> logoImageTypes
            // Preview slots accept every ImageType, including VideoPreview.
            SlotKind.Preview -> ImageType.entries
            SlotKind.Centrepiece -> tileImageTypes
        }
        // For example, (Folder, List, "rightImage") gives "folder.list.rightImage".
        val id = "${screen.name.lowercase()}.${layout.name.lowercase()}.$key"
        // The fallback map is stored as the spec's chains.
        return MediaSlotSpec(
            id = MediaSlotId(id),
            screen = screen,
            layout = layout,
            default = defaultType,
            accepts = allowed,
            kind = kind,
            chains = fallbackMap,
        )
    }
}
