package com.k2.consolelauncher.pauseoverlay

/** Fenêtre affichée : masquer et détruire est tout ce que son cycle de vie demande. */
interface ShownWindow {
    /** Adds the surface and shows it. */
    fun show()

    /**
     * Hides the surface without destroying it.
     */
    fun hide()

    /** Détruit la surface. */
    fun remove()
}
