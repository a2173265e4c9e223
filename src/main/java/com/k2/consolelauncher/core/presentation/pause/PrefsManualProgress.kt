package com.k2.consolelauncher.core.presentation.pause

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit

/**
 * [ManualProgress] backed by a private SharedPreferences file, storing the page per key.
 */
public class PrefsManualProgress(private val prefs: SharedPreferences) : ManualProgress {
    /** Convenience for the host app, which has a Context. */
    public constructor(context: Context) :
        this(context.getSharedPreferences("manual_progress", Context.MODE_PRIVATE))

    /**
     * Unseen keys resume at page 0.
     */
    override fun resolvePage(key: String): Int = prefs.getInt(key, 0)

    override fun report(page: Int, key: String?) {
        // The edit extension applies asynchronously by default, so the write may land after this
        // returns.
        prefs.edit { putInt(key, page) }
    }
}
