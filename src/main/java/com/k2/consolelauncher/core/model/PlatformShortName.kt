package com.k2.consolelauncher.core.model

import kotlinx.serialization.Serializable

/** Short name of a platform; ordered and printed as its raw string. */
@Serializable @JvmInline value class PlatformShortName(val value: String) : Comparable<PlatformShortName> {
    /**
     * Plain String ordering is case-sensitive by UTF-16 code units, so "Z" sorts before "a".
     */
    override fun compareTo(other: PlatformShortName): Int = value.compareTo(other.value)

    override fun toString(): String = value

    companion object {
        /** Any string is accepted unchanged. */
        fun of(value: String): PlatformShortName = PlatformShortName(value)
    }
}
