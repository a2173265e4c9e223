/*
 * Persists the set of failed platform ids in a private preferences file. replaceFailed overwrites
 * the whole set, and failed reads it back.
 */
package com.k2.consolelauncher.shortcuts.data

import android.content.Context

/**
 * [PlatformScanRetryStore] backed by a private SharedPreferences file, storing
 * the failed ids as a StringSet.
 */
class SharedPreferencesPlatformScanRetryStore(
    context: Context,
) : PlatformScanRetryStore {

    private companion object {
        const val PREFS_NAME = "platform_scan_retry"
        const val KEY_FAILED = "failed_platform_ids"
    }

    private val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    override fun replaceFailed(failed: Set<String>) {
        prefs
            .edit()
            .putStringSet(KEY_FAILED, HashSet(failed))
            .apply()
    }

    override fun failed(): Set<String> {
        // Returns an empty set when nothing has been stored, and a copy of the set when one has.
        return (prefs.getStringSet(KEY_FAILED, emptySet()) ?: emptySet())
            .toSet()
    }
}
