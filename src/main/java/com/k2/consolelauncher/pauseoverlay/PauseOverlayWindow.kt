package com.k2.consolelauncher.pauseoverlay

import com.k2.consolelauncher.core.domain.pauseoverlay.OverlayContext

/** Fenêtre du surfond pause. */
interface PauseOverlayWindow {
    /** Montre la fenêtre ; lève une exception du WindowManager si elle est refusée. */
    fun show()

    /** Range la fenêtre sans la détruire. */
    fun hide()

    /** Applique le contexte d'affichage. */
    fun bindContext(context: OverlayContext)

    /** Détruit la fenêtre. */
    fun remove()
}
