package com.k2.consolelauncher.core.presentation.focus

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.delay

/**
 * Registry of named focus landings. While [ready], [request] picks an entry for a target name
 * and invokes its landing.
 */
internal class ThemeDevFocusTargets {
    class Entry(
        val key: String,
        val order: Int,
        val landing: () -> Boolean,
    )

    class Registration(
        val owner: ThemeDevFocusTargets,
        val entry: Entry,
    )

    val ready: MutableState<Boolean> = mutableStateOf(false)

    /**
     * Guarded by this instance's monitor; both registration and request lock on it.
     */
    val entries = ArrayList<Entry>()

    /**
     * "first", "second" and "last" select among the [ITEM_TARGET] entries ordered by [Entry.order];
     * any other name selects the last registered non-item entry with that key.
     */
    fun request(target: String): Boolean {
        val selected = synchronized(this) {
            // This return exits request with false, with no entry chosen.
            if (!ready.value) return false
            val items = entries.filter { it.key == ITEM_TARGET }.sortedBy { it.order }
            when (target) {
                "first" -> items.firstOrNull()
                "second" -> items.getOrNull(1)
                "last" -> items.lastOrNull()
                else -> entries.lastOrNull { it.key == target && it.key != ITEM_TARGET }
            }
        }
        /**
         * The landing runs outside the lock, so it may register or remove entries without
         * deadlock.
         */
        return selected?.landing?.invoke() == true
    }

    /** Tries [request] up to [attempts] times, waiting [timeoutMillis] between attempts. */
    suspend fun requestWhenReady(target: String, attempts: Int, timeoutMillis: Long): Boolean {
        repeat(attempts) { attempt ->
            if (request(target)) return true
            // No delay follows the final attempt; zero or fewer attempts return false immediately.
            if (attempt < attempts - 1) delay(timeoutMillis)
        }
        return false
    }

    companion object {
        const val ITEM_TARGET = "item"

        /** Named selectors accepted by [request]. */
        val targetNames: List<String> = listOf("first", "second", "last", "primary-action")
    }
}
