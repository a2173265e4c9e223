/*
 * Holds two String values, played and lastPlayed, for one store entry.
 */
package com.k2.consolelauncher.core.domain

data class StorePlayInfo(
    val played: String,
    val lastPlayed: String,
)
