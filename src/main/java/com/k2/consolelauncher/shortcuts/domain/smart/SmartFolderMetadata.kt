package com.k2.consolelauncher.shortcuts.domain.smart

import com.k2.consolelauncher.core.model.smart.BuiltInSmartFolder
import com.k2.consolelauncher.core.model.smart.SmartCondition
import com.k2.consolelauncher.core.model.smart.SmartFolderJson
import com.k2.consolelauncher.core.model.smart.SmartFolderSpec
import com.k2.consolelauncher.shortcuts.domain.FolderMetadata
import com.k2.consolelauncher.shortcuts.domain.ShortcutMetadata
import com.k2.consolelauncher.shortcuts.domain.withCommonMetadata
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject

/**
 * Lecture et écriture de la spec d'un dossier smart, stockée en JSON sous la clé
 * `smartRules` des extras des métadonnées communes.
 */
object SmartFolderMetadata {
    fun isBuiltIn(id: String): Boolean = BuiltInSmartFolder.fromId(id) != null

    /** Enfants d'un dossier ; liste vide si [metadata] n'est pas un dossier. */
    fun childrenOf(metadata: ShortcutMetadata?) =
        (metadata as? FolderMetadata)?.childIds ?: emptyList()

    /**
     * Spec du dossier [id] : celle du pré-construit si c'en est un, sinon celle lue
     * dans les extras ; entrées illisibles ignorées, spec vide si rien n'est lisible.
     */
    fun readSpec(metadata: ShortcutMetadata?, id: String): SmartFolderSpec {
        // A built-in id always returns its fixed spec, whatever the stored extras hold.
        BuiltInSmartFolder.fromId(id)?.spec?.let { return it }
        val raw = metadata?.commonMetadata?.extras?.get("smartRules")
        val json = SmartFolderJson.json
        if (raw == null || raw.isBlank()) {
            return SmartFolderSpec()
        }
        // Malformed JSON, or a root that is not an object, yields an empty spec instead of
        // throwing.
        val root = runCatching { json.parseToJsonElement(raw).jsonObject }.getOrNull()
            ?: return SmartFolderSpec()
        // Each condition decodes on its own, so one bad entry is dropped without losing the rest.
        val conditions = ((root["conditions"] as? JsonArray) ?: emptyList()).mapNotNull { element ->
            runCatching { json.decodeFromJsonElement(SmartCondition.serializer(), element) }.getOrNull()
        }
        val hidden = ((root["hidden"] as? JsonArray) ?: emptyList()).mapNotNull { element ->
            (element as? JsonPrimitive)?.contentOrNull
        }
        // A missing or non-boolean bySystem defaults to false.
        val bySystem = (root["bySystem"] as? JsonPrimitive)?.booleanOrNull ?: false
        return SmartFolderSpec(conditions, hidden, bySystem)
    }

    /** Copie de [folder] dont les extras portent [spec] encodée sous `smartRules`. */
    fun withSpec(folder: FolderMetadata, spec: SmartFolderSpec): ShortcutMetadata {
        val common = folder.commonMetadata
        val extras = common.extras
        val encoded = SmartFolderJson.json.encodeToString(SmartFolderSpec.serializer(), spec)
        // Other extras are kept; only the smartRules key is overwritten.
        return folder.withCommonMetadata(common.copy(extras = extras + ("smartRules" to encoded)))
    }
}
