/*
 * Keeps onboarding progress in a private SharedPreferences file: the flow kind under one key, each
 * page's state under a "page."-prefixed key, and a set of page ids under another key. Enum values
 * are stored by their name and read back by matching that name against the entries. Each write
 * calls commit(), which writes synchronously; its boolean result is ignored here.
 */
package com.k2.consolelauncher.core.data

import android.content.Context
import android.content.SharedPreferences
import com.k2.consolelauncher.core.domain.OnboardingFlowKind
import com.k2.consolelauncher.core.domain.OnboardingPageState
import com.k2.consolelauncher.core.domain.OnboardingProgressStore

/**
 * SharedPreferences-backed onboarding store. Completion is derived from the per-page keys.
 * Every change is persisted with `commit()`.
 */
class SharedPrefsOnboardingProgressStore(context: Context) : OnboardingProgressStore {
    private val prefs: SharedPreferences =
        context.getSharedPreferences("onboarding_progress", Context.MODE_PRIVATE)

    /**
     * A stored name that matches no entry reads as null, and assigning null removes the key.
     */
    override var flowKind: OnboardingFlowKind?
        get() =
        prefs.getString(KEY_FLOW, null)?.let { name ->
            OnboardingFlowKind.entries.firstOrNull { it.name == name }
        }
        set(kind) {
        prefs.edit().apply {
            if (kind == null) remove(KEY_FLOW) else putString(KEY_FLOW, kind.name)
        }.commit()
    }

    /**
     * A missing key or an unmatched name falls back to NotSeen.
     */
    override fun getPageState(pageId: String): OnboardingPageState =
        prefs.getString("page.$pageId", null)?.let { name ->
            OnboardingPageState.entries.firstOrNull { it.name == name }
        } ?: OnboardingPageState.NotSeen

    override fun savePageState(pageId: String, state: OnboardingPageState) {
        prefs.edit().putString("page.$pageId", state.name).commit()
    }

    /**
     * True once any page has been saved as Completed or Skipped; NotSeen and Incomplete pages do not count.
     */
    override fun isOnboardingComplete(): Boolean =
        prefs.all.any { (key, value) -> key.startsWith("page.") && (value == OnboardingPageState.Completed.name || value == OnboardingPageState.Skipped.name) }

    /**
     * toSet copies the stored set, because the instance SharedPreferences returns must not be
     * modified.
     */
    override var completedPages: Set<String>
        get() =
        prefs.getStringSet(KEY_PERMISSIONS_SEEN, null)?.toSet() ?: emptySet()
        set(pages) {
        // The setter merges with the stored set instead of replacing it, so it can only add ids;
        // only clear() removes them.
        val current = completedPages
        val merged = current + pages
        prefs.edit().putStringSet(KEY_PERMISSIONS_SEEN, merged).commit()
    }

    override fun clear() {
        // Removes every key, including the flow kind and all page states.
        prefs.edit().clear().commit()
    }

    private companion object {
        const val KEY_FLOW = "flow"
        const val KEY_PERMISSIONS_SEEN = "permissions.seen"
    }
}
