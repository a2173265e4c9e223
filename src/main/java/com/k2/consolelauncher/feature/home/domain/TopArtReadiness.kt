package com.k2.consolelauncher.feature.home.domain

import com.k2.consolelauncher.core.model.ShortcutId
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Readiness of games' top art. [ready] holds the games whose top art is ready; [await] suspends
 * until a game appears there or the timeout passes.
 */
class TopArtReadiness {
    /** The set of games whose top art is ready. [await] suspends on this flow. */
    val ready = MutableStateFlow<Set<ShortcutId>>(emptySet())

    /**
     * Writable only here; callers see the read-only [pendingIds] view, so only this class changes
     * the pending set.
     */
    private val _pendingIds = MutableStateFlow<Set<ShortcutId>>(emptySet())

    /** The games whose top art is currently pending. */
    val pendingIds: StateFlow<Set<ShortcutId>> = _pendingIds

    /** The games whose backdrop art is there (the info screen's backdrop layer writes it). */
    val focusedIds = MutableStateFlow<Set<ShortcutId>>(emptySet())

    /** The games whose top art has settled (the info screen's centre layer writes it). */
    val settledIds = MutableStateFlow<Set<ShortcutId>>(emptySet())

    /**
     * Suspend until [shortcutId]'s top art is ready (its id appears in [ready]), or [timeoutMs]
     * elapses. Returns whether it became ready.
     */
    suspend fun await(timeoutMs: Long, shortcutId: String): Boolean =
        withTimeoutOrNull(timeoutMs) { ready.first { it.contains(ShortcutId.of(shortcutId)) } } != null
}
