package com.k2.consolelauncher.romm.installs

/**
 * Announces an install of pushed work.
 */
interface RommInstallNotifier {

    /**
     * Show the notification for [romId], labelled with [title] when known
     * (null falls back to a generic install label). The notification id is
     * derived from [romId].
     */
    fun showInstallNotification(romId: Long, title: String?)
}
