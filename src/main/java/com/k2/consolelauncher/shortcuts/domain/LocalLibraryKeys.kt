/*
 * Abstracts a suspending lookup that returns a list of LocalGameKey values.
 */
package com.k2.consolelauncher.shortcuts.domain

interface LocalLibraryKeys {
    suspend fun all(): List<LocalGameKey>

}
