package com.k2.consolelauncher.pauseoverlay

/** Dit si l'app surveillée a disparu depuis l'affichage de l'overlay. */
interface SubjectGone {
    /**
     * since is a clock value taken when the overlay was mounted.
     */
    fun isGone(since: Long, packageName: String): Boolean
}
