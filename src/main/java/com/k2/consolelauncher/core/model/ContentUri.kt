package com.k2.consolelauncher.core.model

import kotlinx.serialization.Serializable

/**
 * Wrapper for Android content:// URI strings.
 *
 * Converted to Android URIs via [toAndroidUris].
 */
@Serializable(with = ContentUriSerializer::class)
class ContentUri private constructor(val uri: String) {
    companion object {
        fun of(s: String) = ContentUri(s)
    }

    /**
     * Equality and hashing use only the raw string, so URIs differing in case or encoding count as
     * distinct.
     */
    override fun equals(other: Any?) = other is ContentUri && uri == other.uri
    override fun hashCode() = uri.hashCode()
    override fun toString() = uri
}
