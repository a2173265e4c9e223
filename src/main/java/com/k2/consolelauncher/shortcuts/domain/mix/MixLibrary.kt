package com.k2.consolelauncher.shortcuts.domain.mix

/** Bibliothèque utilisée par le mix. */
interface MixLibrary {

    /** Catalogue chargé depuis la bibliothèque. */
    suspend fun loadCatalog(): List<String>

    /** The item to mix for [id], or null when it has none. */
    suspend fun generateMix(id: String): MixItem?
}
