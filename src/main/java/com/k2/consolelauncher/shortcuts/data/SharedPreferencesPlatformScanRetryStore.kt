package com.k2.consolelauncher.shortcuts.data

import android.content.Context
import com.k2.consolelauncher.core.model.ShortcutId

/**
 * [PlatformScanRetryStore] backed by a private SharedPreferences file, storing
 * the failed ids as a StringSet.
 */
internal class SharedPreferencesPlatformScanRetryStore(
    context: Context,
) : PlatformScanRetryStore {

    private companion object {
        const val PREFS_NAME = "platform_scan_retry"
        const val KEY_FAILED = "failed_platform_ids"
    }

    private val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    /**
     * Replaces the whole stored set; an empty input clears the previous failures.
     */
    override fun saveFailed(failed: Set<ShortcutId>) {
        prefs
            .edit()
            .putStringSet(KEY_FAILED, failed.mapTo(HashSet()) { it.value })
            .apply()
    }

    override fun failed(): Set<ShortcutId> {
        // The copy into a new HashSet matters because SharedPreferences forbids mutating the set
        // it returns.
        return (prefs.getStringSet(KEY_FAILED, emptySet()) ?: emptySet())
            .mapTo(HashSet()) { ShortcutId.of(it) }
    }
}
