/*
 * Supplies the download title text from the app's string resources through the given context.
 */
package com.k2.consolelauncher.rommsettings.download

import android.content.Context

internal class AndroidDownloadWords(val context: Context) : DownloadWords {
    fun downloadTitle(): String = context.getString(2131888208)
}
