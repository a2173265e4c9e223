package com.k2.consolelauncher.ui.theme

import com.k2.consolelauncher.core.model.SurfaceKind

/**
 * Every field is non-null, so each kind resolves to a surface; an alias that leads back to its own
 * kind recurses without end.
 */
public data class ClSurfaces(
  val panel: ClSurface,
  val chrome: ClSurface,
  val sheet: ClSurface,
  val menu: ClSurface,
  val dialog: ClSurface,
  val card: ClSurface,
  val tilePlate: ClSurface,
  val badge: ClSurface,
  val bubble: ClSurface,
  val tilePlateSuspended: ClSurface,
  val tilePlateEmpty: ClSurface,
  val tilePlateFolder: ClSurface,
  val tileSelected: ClSurface,
  val speech: ClSurface,
  val statusStrip: ClSurface,
  val hintLeft: ClSurface,
  val hintRight: ClSurface,
  val folderTab: ClSurface,
  val dock: ClSurface,
  val dockButton: ClSurface,
  val more: Map<SurfaceKind, ClSurface> = emptyMap(),
) {
  /** Picks the surface for [kind]; the cases are keyed by the kind's ordinal. */
  public fun surfaceFor(kind: SurfaceKind): ClSurface =
    when (kind.ordinal) {
      // The cases follow SurfaceKind declaration order, so reordering or inserting kinds silently
      // remaps surfaces here.
      0 -> panel
      1 -> chrome
      2 -> sheet
      3 -> menu
      4 -> dialog
      5 -> card
      6 -> tilePlate
      7 -> badge
      // Ordinal 8 maps to speech and 9 to tileSelected; ordinals 10–16, 18, 19 and 28 fall through
      // to more, then alias, then card.
      8 -> speech
      9 -> tileSelected
      17 -> bubble
      20 -> tilePlateSuspended
      21 -> tilePlateEmpty
      22 -> tilePlateFolder
      23 -> statusStrip
      24 -> hintLeft
      25 -> hintRight
      26 -> folderTab
      27 -> dock
      29 -> dockButton
      /* Other kinds come from [more], then through the kind's alias;
         anything still unresolved falls back to the card surface. */
      else -> more[kind]
        ?: kind.alias?.let { SurfaceKind.byAlias[it] }?.let { surfaceFor(it) }
        ?: card
    }
}
