/*
 * Supplies the RomM source's wording from the given Android context's string resources, passing
 * each method's argument into its string as a format argument.
 */
package com.k2.consolelauncher.romm.source

import android.content.Context
import android.text.format.Formatter
import com.k2.consolelauncher.R

/** Localised UI wording for the RomM source. */
class AndroidRommSourceTexts(private val context: Context) : RommSourceTexts {
    override fun formatSourceText(text: String): String =
        context.getString(2131888271, text)

    override fun getLoginRequiredText(): String =
        context.getString(2131888272)

    override fun getSignInText(): String =
        context.getString(2131888274)

    override fun getRetryText(): String =
        context.getString(2131888273)

    override fun getDownloadingText(): String =
        context.getString(R.string.romm_downloading)

    /**
     * The byte count is first shortened to a human-readable size by Android's Formatter, then
     * placed into the surrounding string.
     */
    override fun formatFileSize(size: Long): String =
        context.getString(
            2131888275,
            Formatter.formatShortFileSize(context, size),
        )
}
