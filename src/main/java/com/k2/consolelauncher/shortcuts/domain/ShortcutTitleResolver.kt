package com.k2.consolelauncher.shortcuts.domain

import com.k2.consolelauncher.core.domain.cleanName
import com.k2.consolelauncher.core.domain.simplifyName

/**
 * Title resolution for frontend UI items.
 *
 * A user custom title in metadata always wins; otherwise a fallback from the item data is used.
 *
 * RetroEntity has an additional naming rule:
 *   RetroEntity: custom title_metadata > gameFileTitle > banner3dsTitle
 *                > cleanName/simplifyName(entity.name) > id
 *   - For hex-ID filenames (e.g., 0004000000030300_v0), simplifyName() would return a
 *     bare hex ID. When banner3dsTitle is provided and the simplified name is a hex ID,
 *     banner3dsTitle is used instead.
 */
object ShortcutTitleResolver {

    /**
     * Matches 16 hex digits with an optional _v suffix, as in 0004000000030300_v0, or exactly 8
     * hex digits.
     */
    val hexIdPattern = "^([0-9A-Fa-f]{16}(_v\\d+)?|[0-9A-Fa-f]{8})$".toRegex()

    fun resolveTitle(
        metadataTitle: String?,
        retroName: String,
        retroId: String,
        simplify: Boolean,
        banner3dsTitle: String? = null,
        gameFileTitle: String? = null
    ): String {
        return metadataTitle
            ?: gameFileTitle.takeUnless { it.isNullOrBlank() }
            ?: run {
                // The banner title only replaces names that reduce to a bare hex id; readable
                // names keep priority over it.
                if (banner3dsTitle != null && banner3dsTitle.isNotBlank() && simplifyName(retroName).matches(hexIdPattern)) {
                    return@run banner3dsTitle
                }
                // An empty retroName skips cleaning and falls back to the id.
                retroName.takeIf { it.isNotEmpty() }?.run {
                    if (simplify) cleanName(this) else simplifyName(this)
                } ?: retroId
            }
    }
}
