package com.k2.consolelauncher.shortcuts.domain.mix

/**
 * Contenu logique de la ledger d'un dossier.
 *
 * - [generated] : entryKey → entrée générée (fingerprint + stat).
 * - [failed] : entryKey → raison ; la raison n'est pas consultée par [MixLedger.stateOf].
 */
data class MixLedgerData(
    val generated: @JvmSuppressWildcards Map<String, MixLedgerEntry> = emptyMap(),
    val failed: @JvmSuppressWildcards Map<String, String> = emptyMap(),
)
