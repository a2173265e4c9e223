package com.k2.consolelauncher.romm.download

/** Supplies the API session downloads run on; null when there is none. */
interface DownloadSessions {
    fun apiSession(): ApiDownloadSession?
}
