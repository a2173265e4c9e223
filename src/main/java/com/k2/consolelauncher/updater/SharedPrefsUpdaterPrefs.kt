/*
 * Keeps updater settings and bookkeeping in the private SharedPreferences file "updater", one key
 * per property. Each getter reads straight from prefs and falls back to null, false or 0 when the
 * key is absent. Each setter writes through androidx edit, which applies asynchronously. Enums are
 * stored by name and matched back by exact name, so renaming a constant makes stored values
 * unreadable: the channel reads as null and a failure reads as Unknown. The optimise outcome is
 * packed into one string using the "ok" marker and the "fail:" prefix.
 */
package com.k2.consolelauncher.updater

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import com.k2.consolelauncher.core.domain.OptimiseOutcome
import com.k2.consolelauncher.core.domain.UpdateChannel
import com.k2.consolelauncher.core.domain.UpdateFailure

/** [UpdaterPrefs] backed by the `updater` shared preferences file. */
internal class SharedPrefsUpdaterPrefs(context: Context) : UpdaterPrefs {

    val prefs: SharedPreferences =
        context.getSharedPreferences("updater", Context.MODE_PRIVATE)

    override var channel: UpdateChannel?
        get() {
            val stored = prefs.getString(KEY_CHANNEL, null) ?: return null
            // A stored name that matches no current UpdateChannel entry reads as null, the same as
            // never set. Writing null removes the key.
            return UpdateChannel.entries.firstOrNull { it.name == stored }
        }
        set(value) = prefs.edit { putString(KEY_CHANNEL, value?.name) }

    override var autoUpdate: Boolean
        get() = prefs.getBoolean(KEY_AUTO_UPDATE, false)
        set(value) = prefs.edit { putBoolean(KEY_AUTO_UPDATE, value) }

    override var etag: String?
        get() = prefs.getString(KEY_ETAG, null)
        set(value) = prefs.edit { putString(KEY_ETAG, value) }

    override var body: String?
        get() = prefs.getString(KEY_BODY, null)
        set(value) = prefs.edit { putString(KEY_BODY, value) }

    /**
     * Reads 0 when no check has been recorded.
     */
    override var lastCheckTime: Long
        get() = prefs.getLong(KEY_LAST_CHECK, 0L)
        set(value) = prefs.edit { putLong(KEY_LAST_CHECK, value) }

    /**
     * This is stored under the "skippedTag" key. Changing any key string here orphans values
     * already saved under the old one.
     */
    override var lastNotifiedVersion: String?
        get() = prefs.getString(KEY_SKIPPED_TAG, null)
        set(value) = prefs.edit { putString(KEY_SKIPPED_TAG, value) }

    override var lastPromptedVersion: String?
        get() = prefs.getString(KEY_PROMPTED_TAG, null)
        set(value) = prefs.edit { putString(KEY_PROMPTED_TAG, value) }

    override var lastPromptTime: Long
        get() = prefs.getLong(KEY_PROMPTED_EPOCH, 0L)
        set(value) = prefs.edit { putLong(KEY_PROMPTED_EPOCH, value) }

    override var failureCount: Int
        get() = prefs.getInt(KEY_DEX_FAILURES, 0)
        set(value) = prefs.edit { putInt(KEY_DEX_FAILURES, value) }

    override var optimiseOutcome: OptimiseOutcome
        get() {
            val stored = prefs.getString(KEY_OPTIMISE_OUTCOME, null)
            // "ok" gives Succeeded. "fail:" plus an UpdateFailure name gives Failed with that
            // failure, and "fail:NoSuchName" gives Failed(Unknown). Anything else, including "" or
            // an absent key, gives NotRun.
            return when {
                stored == OUTCOME_OK -> OptimiseOutcome.Succeeded
                // The prefix match is case-sensitive, so "FAIL:Unknown" reads as NotRun.
                stored != null && stored.startsWith(OUTCOME_FAIL_PREFIX, ignoreCase = false) -> {
                    val name = stored.removePrefix(OUTCOME_FAIL_PREFIX)
                    val failure = UpdateFailure.entries.firstOrNull { it.name == name }
                        ?: UpdateFailure.Unknown
                    OptimiseOutcome.Failed(failure)
                }

                else -> OptimiseOutcome.NotRun
            }
        }
        set(value) = prefs.edit {
            val stored = when (value) {
                // NotRun is written as an empty string rather than removing the key, and the
                // getter's else branch maps it back to NotRun.
                OptimiseOutcome.NotRun -> ""
                OptimiseOutcome.Succeeded -> OUTCOME_OK
                is OptimiseOutcome.Failed -> "$OUTCOME_FAIL_PREFIX${value.failure.name}"
            }
            putString(KEY_OPTIMISE_OUTCOME, stored)
        }

    /**
     * These strings are the on-disk format shared with any data already saved. The two outcome
     * strings must stay distinct so the getter can tell them apart.
     */
    private companion object {
        const val KEY_CHANNEL: String = "channel"
        const val KEY_AUTO_UPDATE: String = "autoUpdate"
        const val KEY_ETAG: String = "etag"
        const val KEY_BODY: String = "feedBody"
        const val KEY_LAST_CHECK: String = "lastCheckMillis"
        const val KEY_SKIPPED_TAG: String = "skippedTag"
        const val KEY_PROMPTED_TAG: String = "promptedTag"
        const val KEY_PROMPTED_EPOCH: String = "promptedEpochDay"
        const val KEY_DEX_FAILURES: String = "dexMetadataFailures"
        const val KEY_OPTIMISE_OUTCOME: String = "optimiseOutcome"
        const val OUTCOME_OK: String = "ok"
        const val OUTCOME_FAIL_PREFIX: String = "fail:"
    }
}
