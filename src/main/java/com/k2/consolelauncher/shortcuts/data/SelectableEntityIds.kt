/*
 * Wraps one suspend DAO call, countMetadataByPackage, with the query fixed at construction, and
 * returns its hit list unchanged.
 */
package com.k2.consolelauncher.shortcuts.data

class SelectableEntityIds(
    private val repository: ShortcutIndexRepository,
    private val query: String,
) {
    suspend operator fun invoke(): List<MetadataSearchHit> {
        return repository.dao.countMetadataByPackage(query)
    }
}
