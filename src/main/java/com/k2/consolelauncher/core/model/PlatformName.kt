/*
 * Wraps a platform name string in a serializable inline value class that prints as the raw string
 * and sorts by it.
 */
package com.k2.consolelauncher.core.model

import kotlinx.serialization.Serializable
import kotlin.jvm.JvmInline

/** Human-readable platform name. */
@Serializable
@JvmInline
value class PlatformName(val value: String) : Comparable<PlatformName> {
    override fun toString(): String = value
    /**
     * Plain String ordering is case-sensitive, so "Zeta" sorts before "alpha".
     */
    override fun compareTo(other: PlatformName): Int = value.compareTo(other.value)

    companion object {
        /** Any string is accepted unchanged. */
        fun of(value: String): PlatformName = PlatformName(value)
    }
}
