package com.k2.consolelauncher.shortcuts.domain.mix

import java.io.Serializable

/** Bibliothèque utilisée par le mix. */
interface MixLibrary {

    /** Catalogue chargé depuis la bibliothèque. */
    suspend fun loadCatalog(): Serializable

    /** Génère le mix pour [playlistName]. */
    suspend fun generateMix(playlistName: String): Any?
}
