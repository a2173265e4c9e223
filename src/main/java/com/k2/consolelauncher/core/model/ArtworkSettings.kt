package com.k2.consolelauncher.core.model

import kotlinx.serialization.Serializable

/**
 * User artwork configuration: per-screen artwork, the art filter, per-slot picks, mix settings and
 * per-slot background fits.
 */
@Serializable
data class ArtworkSettings(
    val schemaVersion: Int = 3,
    // Per-screen defaults come from BuiltInTileDefaults.
    val home: ScreenArtwork = BuiltInTileDefaults.artworkFor(ArtScreen.Home),
    val drawer: ScreenArtwork = BuiltInTileDefaults.artworkFor(ArtScreen.Drawer),
    val folder: ScreenArtwork = BuiltInTileDefaults.artworkFor(ArtScreen.Folder),
    val artFilter: ArtFilter = ArtFilter.InUse,
    /**
     * Per-slot picks keyed by slot ID: an [ImageType] name, or `"none"` to disable the slot.
     * A missing entry means the slot uses its default.
     */
    val slots: Map<String, String> = emptyMap(),
    /** Cross-cutting art-side display settings; per-screen config lives on [ScreenArtwork]. */
    val mix: MixImageSettings = MixImageSettings(),
    /** Per-slot background fit overrides; empty by default. */
    val backgroundFits: Map<String, BackgroundFit> = emptyMap(),
) {
    /**
     * Resolve a slot ID's persisted pick to the resolver shape. An unknown value returns
     * [SlotPick.Default].
     */
    fun resolvePick(spec: MediaSlotSpec): SlotPick = when (val raw = slots[spec.id.value]) {
        // No stored entry means the slot keeps its default; a stored name matching no ImageType
        // also falls back to Default.
        null -> SlotPick.Default
        "none" -> SlotPick.None
        else -> ImageType.all.firstOrNull { it.name == raw }?.let(SlotPick::Type) ?: SlotPick.Default
    }

    fun artworkFor(screen: ArtScreen): ScreenArtwork =
        when (screen) {
            ArtScreen.Home -> home
            ArtScreen.Drawer -> drawer
            ArtScreen.Folder -> folder
        }

    /**
     * Flattens the screen's tile shape and style into one ScreenConfig; the art itself is not
     * included.
     */
    fun configFor(screen: ArtScreen): ScreenConfig {
        val sa = artworkFor(screen)
        return ScreenConfig(
            iconType = sa.tileShape,
            iconSizeModifier = sa.style.size,
            iconShape = sa.style.cornerShape,
            showShortcutBackgroundColor = sa.style.showBackground,
        )
    }

    /**
     * Only the chosen screen is rebuilt; the other two screens and every other field are copied
     * unchanged.
     */
    fun updateArtwork(screen: ArtScreen, transform: (ScreenArtwork) -> ScreenArtwork): ArtworkSettings =
        when (screen) {
            ArtScreen.Home -> copy(home = transform(home))
            ArtScreen.Drawer -> copy(drawer = transform(drawer))
            ArtScreen.Folder -> copy(folder = transform(folder))
        }

    fun resolvedImageTypes(): List<ImageType> {
        // Assigned per-screen arts with their role fallbacks, plus each role's default type.
        val fromAssigned = ArtScreen.all.flatMap { screen ->
            val a = artworkFor(screen)
            val r = a.tileShape.role
            listOfNotNull(a.art) + ArtFallbacks.fallbacksFor(r)
        }
        // Only the first fallback of each role counts as its default type; distinct() keeps one
        // entry when roles share a default.
        val fromAllRoles = ImageRole.entries.map { r -> ArtFallbacks.fallbacksFor(r).first() }.distinct()
        // Order follows first appearance: Home, Drawer, Folder assigned arts and fallbacks before
        // the role defaults not yet listed.
        return (fromAssigned + fromAllRoles).distinct()
    }

    /**
     * Image types offered for the current [artFilter]: the resolved types when in use, otherwise every
     * role fallback plus the assigned per-screen arts.
     */
    fun availableImageTypes(): List<ImageType> =
        when (artFilter) {
            ArtFilter.InUse -> resolvedImageTypes()
            else -> {
                // Screens with a null art add nothing here.
                val assigned = ArtScreen.all.mapNotNull { artworkFor(it).art }
                // Every fallback of every role is offered, not just the first, so this list can be
                // longer than the in-use one.
                val byRole = ImageRole.entries
                    .flatMap { r -> ArtFallbacks.fallbacksFor(r) }
                    .distinct()
                (byRole + assigned).distinct()
            }
        }

    /**
     * Set or clear a per-slot pick. [SlotPick.Default] removes the override entry.
     */
    fun withSlot(id: String, pick: SlotPick): ArtworkSettings {
        val encoded: String? = when (pick) {
            SlotPick.Default -> null
            // Stored as "none" so resolvePick reads it back as SlotPick.None.
            SlotPick.None -> "none"
            is SlotPick.Type -> pick.imageType.name
        }
        val nextMap = when {
            // Removing the entry restores the slot default; a missing id leaves the map as is.
            encoded == null -> slots - id
            slots.isEmpty() -> mapOf(id to encoded)
            else -> slots + (id to encoded)
        }
        return copy(slots = nextMap)
    }

    /**
     * Apply [ImageRolePrioritySettings] to per-screen tile picks: only for screens whose [ScreenArtwork.art]
     * is null and whose expected pick differs from the role's default.
     */
    fun withRolePriorities(settings: ImageRolePrioritySettings): ArtworkSettings {
        val expected = settings.computeOverrides()
        // Updates chain on next, so each screen's change builds on the previous ones rather than
        // on the original this.
        var next = this
        ArtScreen.all.forEach { screen ->
            val role = artworkFor(screen).tileShape.role
            // Roles absent from the computed overrides leave that screen unchanged.
            val type = expected[role] ?: return@forEach
            // Screens with an explicit art are never touched, and a priority equal to the role's
            // default adds no override, so a screen without art keeps a null art.
            if (artworkFor(screen).art == null && type != ArtFallbacks.fallbacksFor(role).first()) {
                next = next.updateArtwork(screen) { sa -> sa.copy(art = type) }
            }
        }
        return next
    }

    companion object {
        /** Legacy slot IDs mapped to their current IDs. */
        val slotAliases: Map<String, String> = mapOf(
            "home.default.folderTile" to "home.default.tile",
            "backdrop.default.folderTile" to "backdrop.default.tile",
            "lounge.default.folderTile" to "lounge.default.card",
            "drawer.grid.folderTile" to "drawer.grid.tile",
            "drawer.list.folderRowThumb" to "drawer.list.rowThumb",
            "folder.grid.folderTile" to "folder.grid.tile",
            "folder.list.folderRowThumb" to "folder.list.rowThumb",
            "folder.row.folderTile" to "folder.row.tile",
        )

        /** Focus-background and row-hero slot IDs. */
        val heroKeys: Set<String> = setOf(
            "top.default.focusBg",
            "folder.row.rowHero",
        )
    }
}
