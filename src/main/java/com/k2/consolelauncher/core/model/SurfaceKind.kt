package com.k2.consolelauncher.core.model

/**
 * The themable surfaces. [id] is the [SurfaceTokens] field and theme-slot name; a kind with a
 * [parent] inherits that kind's overrides, and [alias] names the kind whose surface stands in when
 * this one has none of its own. Order matters: [com.k2.consolelauncher.ui.theme.ClSurfaces] picks by
 * ordinal.
 */
enum class SurfaceKind(val parent: String? = null, val isVariant: Boolean = false) {
    Panel,
    Chrome,
    Sheet,
    Menu,
    Dialog,
    Card,
    TilePlate,
    Badge,
    Speech,
    TileSelected("tilePlate", isVariant = true),
    Row,
    RowSelected("row", isVariant = true),
    Chip,
    ChipSelected("chip", isVariant = true),
    Control,
    ControlSelected("control", isVariant = true),
    Field,
    Bubble,
    Well,
    Toast,
    TilePlateSuspended("tilePlate"),
    TilePlateEmpty("tilePlate"),
    TilePlateFolder("tilePlate"),
    StatusStrip,
    HintLeft,
    HintRight,
    FolderTab,
    Dock,
    DockVertical("dock"),
    DockButton("dock"),
    Hud,
    PauseCard,
    TopInfo,
    FolderPreview,
    DrawerRowSelected("rowSelected", isVariant = true),
    DrawerList,
    DrawerSide,
    DrawerHeader,
    DrawerHeaderRule,
    DrawerFooter,
    DrawerSwitcher,
    FindSheet,
    SettingsShell,
    BrowseBar,
    LetterJump,
    LoungeTab,
    ProgressTrack,
    ScrollTrackV,
    ScrollThumbV,
    TileMenu,
    Notification,
    NowPlaying,
    ControlTonal("control");

    /** The token field and slot name, e.g. "tilePlate". */
    val id: String get() = name.replaceFirstChar { it.lowercaseChar() }

    /** Same as [id]. */
    val label: String get() = id

    /** The kind whose surface is used when this kind has none of its own. */
    val alias: String? get() = parent

    companion object {
        /** Kinds by [id]. */
        val byName: Map<String, SurfaceKind> by lazy { entries.associateBy { it.id } }

        /** Kinds by the [alias] names that point at them. */
        val byAlias: Map<String, SurfaceKind> get() = byName
    }
}
