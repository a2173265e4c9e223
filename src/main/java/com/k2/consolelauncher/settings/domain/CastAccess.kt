package com.k2.consolelauncher.settings.domain

/** Whether screen casting still needs the user's grant. */
interface CastAccess {
    fun needsCastGrant(): Boolean

    /** Used when no cast access is bound: no grant is ever needed. */
    object Default : CastAccess {
        override fun needsCastGrant(): Boolean = false
    }
}
