package com.k2.consolelauncher.pauseoverlay

/**
 * Sous-système d'affichage (fenêtre + cycle de vie) vu depuis le service.
 */
interface PauseServiceController {
    /** Affiche l'overlay selon le contexte courant, fenêtre recréée si nécessaire. */
    fun refresh()

    /** Clôt une fermeture différée dès que le dernier hold lâche. */
    fun finishPendingClose()

    /** Le service se détache. */
    fun onDetached()

    /** Le combo demande la fermeture : repli d'office hors maintien, sinon différé au relâchement. */
    fun close()

    /** Masque l'overlay et retire la fenêtre. */
    fun dismiss()

    /** Masque l'overlay, jette les holds et retire la fenêtre. */
    fun reset()
}
