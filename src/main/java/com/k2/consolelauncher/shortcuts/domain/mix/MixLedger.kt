package com.k2.consolelauncher.shortcuts.domain.mix

/**
 * Ledger en mémoire par-dessus [LedgerStore], qui la persiste.
 * Les écritures passent par le cache puis sont sauvegardées dans le store.
 */
class MixLedger(private val store: LedgerStore) {

    private val cache = HashMap<String, MixLedgerData>()

    /** Données de la ledger pour [folderId] : cache, sinon lecture du store. null si aucune. */
    fun getData(folderId: String): MixLedgerData? {
        // A cached entry short-circuits the store, so later writes made through this ledger are
        // read back without reloading.
        cache[folderId]?.let { return it }
        return store.load(folderId)?.also { cache[folderId] = it }
    }

    /** Trace une entrée générée : fingerprint + stat observée, la retire des échecs, puis persiste. */
    @Synchronized
    fun putGenerated(folderId: String, entryKey: String, fingerprint: String, stat: MixFileStat) {
        // A folder with no ledger data in the cache or the store gets nothing written: the put is
        // dropped silently rather than creating a ledger.
        val current = getData(folderId) ?: return
        val newGenerated = current.generated + (entryKey to MixLedgerEntry(fingerprint, stat.size, stat.lastModified))
        // Success clears any earlier failure for the same key, so one key is never listed in both
        // maps after this call.
        val newFailed = current.failed - entryKey
        val updated = MixLedgerData(generated = newGenerated, failed = newFailed)
        // The cache is updated before the save, so a failing save still leaves the new value
        // visible through getData.
        cache[folderId] = updated
        store.save(folderId, updated)
    }

    /** Trace un échec pour [entryKey] avec sa raison, puis persiste. */
    @Synchronized
    fun putFailed(folderId: String, entryKey: String, reason: String) {
        val current = getData(folderId) ?: return
        // A second failure for the same key replaces the previous reason; generated is left as it
        // is.
        val newFailed = current.failed + (entryKey to reason)
        val updated = MixLedgerData(generated = current.generated, failed = newFailed)
        cache[folderId] = updated
        store.save(folderId, updated)
    }

    /**
     * Retire [entryKey] des `generated` puis persiste.
     * `failed` est préservé. No-op si [entryKey] n'est pas tracé.
     */
    @Synchronized
    fun removeGenerated(folderId: String, entryKey: String) {
        val current = getData(folderId) ?: return
        // Skipping the save when nothing changes avoids a needless store write.
        if (!current.generated.containsKey(entryKey)) return
        val updated = MixLedgerData(
            generated = current.generated - entryKey,
            failed = current.failed,
        )
        cache[folderId] = updated
        store.save(folderId, updated)
    }

    /**
     * État de la cible pour [entryKey]. Logique :
     * - fichier absent → [MixFileState.Absent] ;
     * - pas de ligne `generated` pour [entryKey] → [MixFileState.NotOurs] (présent
     *   mais non tracé) ;
     * - ligne présente ET `size`+`lastModified` du [stat] égaux à la ligne →
     *   [MixFileState.Ours] ;
     * - sinon (stat divergente) → [MixFileState.NotOurs].
     */
    @Synchronized
    fun stateOf(folderId: String, entryKey: String, stat: MixFileStat?): MixFileState {
        // A null stat means the file does not exist, checked before any ledger lookup.
        if (stat == null) return MixFileState.Absent
        val entry = getData(folderId)?.generated?.get(entryKey)
            ?: return MixFileState.NotOurs
        // Only size and lastModified are compared, not the fingerprint: a file rewritten with the
        // same size and timestamp still reads as Ours.
        return if (entry.size == stat.size && entry.lastModified == stat.lastModified) {
            MixFileState.Ours(entry.fingerprint)
        } else {
            MixFileState.NotOurs
        }
    }
}
