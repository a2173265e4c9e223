package com.k2.consolelauncher.core.model

import kotlinx.serialization.Serializable

/** Identifies a player; ordered and printed as its raw string. */
@Serializable @JvmInline value class PlayerId(val value: String) : Comparable<PlayerId> {
    /**
     * Compares raw strings case-sensitively, so "B" sorts before "a" when ordering players.
     */
    override fun compareTo(other: PlayerId): Int = value.compareTo(other.value)

    override fun toString(): String = value

    companion object {
        /** Any string is accepted unchanged. */
        fun of(value: String): PlayerId = PlayerId(value)
    }
}
