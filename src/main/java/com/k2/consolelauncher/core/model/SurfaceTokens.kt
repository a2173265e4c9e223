package com.k2.consolelauncher.core.model

import kotlinx.serialization.Serializable

/**
 * The complete set of tunable values for one theme's surfaces.
 *
 * Every entry is optional and defaults to null when absent.
 */
@Serializable
data class SurfaceTokens(
    val panel: SurfaceSpec? = null,
    val chrome: SurfaceSpec? = null,
    val sheet: SurfaceSpec? = null,
    val menu: SurfaceSpec? = null,
    val dialog: SurfaceSpec? = null,
    val card: SurfaceSpec? = null,
    val tilePlate: SurfaceSpec? = null,
    val badge: SurfaceSpec? = null,
    val bubble: SurfaceSpec? = null,
    val tilePlateSuspended: SurfaceSpec? = null,
    val tilePlateEmpty: SurfaceSpec? = null,
    val tilePlateFolder: SurfaceSpec? = null,
    val tileSelected: SurfaceSpec? = null,
    val speech: SurfaceSpec? = null,
    val statusStrip: SurfaceSpec? = null,
    val hintLeft: SurfaceSpec? = null,
    val hintRight: SurfaceSpec? = null,
    val folderTab: SurfaceSpec? = null,
    val dock: SurfaceSpec? = null,
    val dockButton: SurfaceSpec? = null,
    val row: SurfaceSpec? = null,
    val rowSelected: SurfaceSpec? = null,
    val chip: SurfaceSpec? = null,
    val chipSelected: SurfaceSpec? = null,
    val control: SurfaceSpec? = null,
    val controlSelected: SurfaceSpec? = null,
    val field: SurfaceSpec? = null,
    val well: SurfaceSpec? = null,
    val toast: SurfaceSpec? = null,
    val hud: SurfaceSpec? = null,
    val pauseCard: SurfaceSpec? = null,
    val topInfo: SurfaceSpec? = null,
    val folderPreview: SurfaceSpec? = null,
    val drawerRowSelected: SurfaceSpec? = null,
    val drawerList: SurfaceSpec? = null,
    val drawerSide: SurfaceSpec? = null,
    val drawerHeader: SurfaceSpec? = null,
    val drawerHeaderRule: SurfaceSpec? = null,
    val drawerFooter: SurfaceSpec? = null,
    val drawerSwitcher: SurfaceSpec? = null,
    val findSheet: SurfaceSpec? = null,
    val settingsShell: SurfaceSpec? = null,
    val browseBar: SurfaceSpec? = null,
    val letterJump: SurfaceSpec? = null,
    val loungeTab: SurfaceSpec? = null,
    val progressTrack: SurfaceSpec? = null,
    val scrollTrack: SurfaceSpec? = null,
    val scrollThumb: SurfaceSpec? = null,
    val dockVertical: SurfaceSpec? = null,
    val tileMenu: SurfaceSpec? = null,
    val notification: SurfaceSpec? = null,
    val nowPlaying: SurfaceSpec? = null,
    val controlTonal: SurfaceSpec? = null,
) {
    /**
     * The spec for [kind], or null when this entry is absent.
     */
    @Suppress("CyclomaticComplexMethod")
    fun specFor(kind: SurfaceKind): SurfaceSpec? = when (kind) {
        // With no else branch, adding a SurfaceKind entry stops this from compiling until it is
        // mapped here, so no kind can silently fall through.
        SurfaceKind.BUBBLE -> bubble
        // The three TILE_ kinds here read the tilePlate-prefixed fields, not fields named after
        // the kind.
        SurfaceKind.TILE_FOLDER -> tilePlateFolder
        SurfaceKind.TILE_SUSPENDED -> tilePlateSuspended
        SurfaceKind.TILE_EMPTY -> tilePlateEmpty
        SurfaceKind.FIELD -> field
        SurfaceKind.CONTROL_TONAL -> controlTonal
        SurfaceKind.ROW_SELECTED -> rowSelected
        SurfaceKind.STATUS_STRIP -> statusStrip
        SurfaceKind.HINT_LEFT -> hintLeft
        SurfaceKind.HINT_RIGHT -> hintRight
        SurfaceKind.FOLDER_TAB -> folderTab
        SurfaceKind.DOCK -> dock
        SurfaceKind.DOCK_VERTICAL -> dockVertical
        SurfaceKind.DOCK_BUTTON -> dockButton
        SurfaceKind.CHIP_SELECTED -> chipSelected
        SurfaceKind.DRAWER_ROW_SELECTED -> drawerRowSelected
        SurfaceKind.DRAWER_SWITCHER -> drawerSwitcher
        SurfaceKind.LETTER_JUMP -> letterJump
        SurfaceKind.LOUNGE_TAB -> loungeTab
        SurfaceKind.CONTROL_SELECTED -> controlSelected
        SurfaceKind.TOP_INFO -> topInfo
        SurfaceKind.FOLDER_PREVIEW -> folderPreview
        SurfaceKind.DRAWER_LIST -> drawerList
        SurfaceKind.DRAWER_SIDE -> drawerSide
        SurfaceKind.DRAWER_HEADER -> drawerHeader
        SurfaceKind.DRAWER_HEADER_RULE -> drawerHeaderRule
        SurfaceKind.DRAWER_FOOTER -> drawerFooter
        SurfaceKind.FIND_SHEET -> findSheet
        SurfaceKind.SETTINGS_SHELL -> settingsShell
        SurfaceKind.BROWSE_BAR -> browseBar
        SurfaceKind.PROGRESS_TRACK -> progressTrack
        // The vertical-only kinds map onto the unsuffixed scrollTrack and scrollThumb fields, so a
        // theme key without the suffix supplies them.
        SurfaceKind.SCROLL_TRACK_V -> scrollTrack
        SurfaceKind.SCROLL_THUMB_V -> scrollThumb
        SurfaceKind.TILE_MENU -> tileMenu
        SurfaceKind.PAUSE_CARD -> pauseCard
        // PANEL and the other base kinds get no fallback: a null entry stays null, and any default
        // has to come from the caller.
        SurfaceKind.PANEL -> panel
        SurfaceKind.CHROME -> chrome
        SurfaceKind.SHEET -> sheet
        SurfaceKind.MENU -> menu
        SurfaceKind.DIALOG -> dialog
        SurfaceKind.CARD -> card
        SurfaceKind.TILE_PLATE -> tilePlate
        SurfaceKind.BADGE -> badge
        SurfaceKind.SPEECH -> speech
        SurfaceKind.TILE_SELECTED -> tileSelected
        SurfaceKind.TOAST -> toast
        SurfaceKind.HUD -> hud
        SurfaceKind.CONTROL -> control
        SurfaceKind.ROW -> row
        SurfaceKind.CHIP -> chip
        SurfaceKind.WELL -> well
        SurfaceKind.NOTIFICATION -> notification
        SurfaceKind.NOW_PLAYING -> nowPlaying
    }

    // Built once when the companion is first loaded; a reordered enum reorders this list, and any
    // index kept from it would then point at a different kind.
    companion object {
        /**
         * The `id`s of all [SurfaceKind] entries, in enum order.
         */
        val kindLabels: List<String> = SurfaceKind.entries.map { it.id }
    }
}
