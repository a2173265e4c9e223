/*
 * Sealed root of shortcut identities; every kind exposes a string id.
 */
package com.k2.consolelauncher.shortcuts.domain

sealed interface ShortcutEntity {
    val id: String
}
