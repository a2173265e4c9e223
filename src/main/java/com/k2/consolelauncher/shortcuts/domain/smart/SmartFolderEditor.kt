package com.k2.consolelauncher.shortcuts.domain.smart

import com.k2.consolelauncher.core.model.smart.SmartFolderSpec
import com.k2.consolelauncher.shortcuts.data.ShortcutMetadataStore
import com.k2.consolelauncher.shortcuts.domain.FolderMetadata

/**
 * Métier de l'éditeur de règles : ne modifie qu'un dossier **user**
 * (préfixe `smart-`), jamais un dossier pré-construit. La spec est écrite
 * via [SmartFolderMetadata.withSpec].
 */
class SmartFolderEditor(private val metadataStore: ShortcutMetadataStore) {

    /** Applique [transform] à la spec de [folderId] si c'est un dossier user ; renvoie false sinon. */
    suspend fun edit(folderId: String, transform: (SmartFolderSpec) -> SmartFolderSpec): Boolean {
        // Garde d'architecture : jamais d'écriture sur un pré-construit.
        if (!folderId.startsWith("smart-") ||
            SmartFolderMetadata.isBuiltIn(folderId)) {
            // Both checks are needed: a built-in id could also start with "smart-", and any id
            // without the prefix is refused.
            return false
        }
        metadataStore.saveMetadata(folderId) { current ->
            val base = current as? FolderMetadata ?: FolderMetadata(commonMetadata = current.commonMetadata)
            // The spec is read from current, not base, so existing rules survive the conversion.
            SmartFolderMetadata.withSpec(base, transform(SmartFolderMetadata.readSpec(current, folderId)))
        }
        return true
    }
}
