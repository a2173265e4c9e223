/*
 * Value holder whose defaults mean no title override, not hidden, lastPlayed 0 and no extras.
 */
package com.k2.consolelauncher.shortcuts.domain

data class CommonMetadata(
    val titleOverride: String? = null,
    val hidden: Boolean = false,
    val lastPlayed: Long = 0L,
    val imageModelKey: String? = null,
    val extras: Map<String, String> = emptyMap(),
)
