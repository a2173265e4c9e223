package com.k2.consolelauncher.romm.download

/** Start and stop hooks for whatever hosts the downloads. */
interface DownloadHost {
    fun onStart()
    fun onStop()
}
