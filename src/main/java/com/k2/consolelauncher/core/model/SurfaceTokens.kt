/*
 * Holds one theme's optional styling for each kind of surface as a single serializable record, and
 * looks up the SurfaceSpec for a given SurfaceKind. Every property defaults to null, so when
 * kotlinx.serialization decodes a theme, any key it lacks comes back as null. A theme can
 * therefore list only the surfaces it changes. Callers read entries through specFor, which returns
 * null for an unset kind and leaves any fallback to the caller. The companion's kindLabels lists
 * the id of every SurfaceKind without needing a SurfaceTokens instance.
 */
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
        // This when has no else branch and is the function's value, so the compiler requires a
        // branch for every SurfaceKind entry. Adding an entry to SurfaceKind breaks compilation
        // here until it is mapped to a property. A new property cannot be reached through specFor
        // until some branch returns it.
        SurfaceKind.Bubble -> bubble
        SurfaceKind.TilePlateFolder -> tilePlateFolder
        SurfaceKind.TilePlateSuspended -> tilePlateSuspended
        SurfaceKind.TilePlateEmpty -> tilePlateEmpty
        SurfaceKind.Field -> field
        SurfaceKind.ControlTonal -> controlTonal
        SurfaceKind.RowSelected -> rowSelected
        SurfaceKind.StatusStrip -> statusStrip
        SurfaceKind.HintLeft -> hintLeft
        SurfaceKind.HintRight -> hintRight
        SurfaceKind.FolderTab -> folderTab
        SurfaceKind.Dock -> dock
        SurfaceKind.DockVertical -> dockVertical
        SurfaceKind.DockButton -> dockButton
        SurfaceKind.ChipSelected -> chipSelected
        SurfaceKind.DrawerRowSelected -> drawerRowSelected
        SurfaceKind.DrawerSwitcher -> drawerSwitcher
        SurfaceKind.LetterJump -> letterJump
        SurfaceKind.LoungeTab -> loungeTab
        SurfaceKind.ControlSelected -> controlSelected
        SurfaceKind.TopInfo -> topInfo
        SurfaceKind.FolderPreview -> folderPreview
        SurfaceKind.DrawerList -> drawerList
        SurfaceKind.DrawerSide -> drawerSide
        SurfaceKind.DrawerHeader -> drawerHeader
        SurfaceKind.DrawerHeaderRule -> drawerHeaderRule
        SurfaceKind.DrawerFooter -> drawerFooter
        SurfaceKind.FindSheet -> findSheet
        SurfaceKind.SettingsShell -> settingsShell
        SurfaceKind.BrowseBar -> browseBar
        SurfaceKind.ProgressTrack -> progressTrack
        // The two vertical scroll kinds map to properties without the V suffix. A theme's
        // serialized keys are therefore scrollTrack and scrollThumb, not names taken from the
        // kinds.
        SurfaceKind.ScrollTrackV -> scrollTrack
        SurfaceKind.ScrollThumbV -> scrollThumb
        SurfaceKind.TileMenu -> tileMenu
        SurfaceKind.PauseCard -> pauseCard
        // Branch order carries no meaning, because each branch matches one distinct entry and
        // returns only its own property. Reordering or grouping the branches does not change any
        // result.
        SurfaceKind.Panel -> panel
        SurfaceKind.Chrome -> chrome
        SurfaceKind.Sheet -> sheet
        SurfaceKind.Menu -> menu
        SurfaceKind.Dialog -> dialog
        SurfaceKind.Card -> card
        SurfaceKind.TilePlate -> tilePlate
        SurfaceKind.Badge -> badge
        SurfaceKind.Speech -> speech
        SurfaceKind.TileSelected -> tileSelected
        SurfaceKind.Toast -> toast
        SurfaceKind.Hud -> hud
        SurfaceKind.Control -> control
        SurfaceKind.Row -> row
        SurfaceKind.Chip -> chip
        SurfaceKind.Well -> well
        SurfaceKind.Notification -> notification
        SurfaceKind.NowPlaying -> nowPlaying
    }

    // kindLabels is built once, when the companion object is first initialised, and follows the
    // declaration order of SurfaceKind rather than the branch order in specFor. Its first label
    // belongs to whichever entry SurfaceKind declares first, even though specFor's first branch is
    // Bubble. It reflects the enum, not which properties a particular theme has set.
    companion object {
        /**
         * The `id`s of all [SurfaceKind] entries, in enum order.
         */
        val kindLabels: List<String> = SurfaceKind.entries.map { it.id }
    }
}
