package com.k2.consolelauncher.shortcuts.domain.mix

/**
 * Empreinte d'une entrée générée.
 *
 * [fingerprint] = empreinte du résultat ; les attributs FS ([size], [lastModified])
 * sont comparés à la stat courante par [MixLedger.stateOf].
 */
data class MixLedgerEntry(
    val fingerprint: String,
    val size: Long,
    val lastModified: Long,
)
