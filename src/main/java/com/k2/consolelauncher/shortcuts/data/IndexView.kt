/*
 * Exposes a key-to-string map read-only by delegating lookups and entries. Equality and hash use
 * instance identity, so two views over equal maps are never equal.
 */
package com.k2.consolelauncher.shortcuts.data


/** Read-only view onto [backingMap], compared by identity. */
class IndexView(
    private val backingMap: Map<CustomImageKey, String>,
) : AbstractMap<CustomImageKey, String>() {
    override fun get(key: CustomImageKey) = backingMap[key]

    override fun containsKey(key: CustomImageKey) = backingMap.containsKey(key)

    override val size get() = backingMap.size

    override val entries: Set<Map.Entry<CustomImageKey, String>> get() = backingMap.entries

    override fun equals(other: Any?) = this === other

    override fun hashCode() = System.identityHashCode(this)
}
