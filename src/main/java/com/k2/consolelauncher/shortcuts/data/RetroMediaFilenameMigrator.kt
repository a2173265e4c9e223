package com.k2.consolelauncher.shortcuts.data

import com.k2.consolelauncher.core.domain.cleanName
import com.k2.consolelauncher.core.domain.simplifyName
import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.shortcuts.domain.PlatformEntity
import com.k2.consolelauncher.shortcuts.domain.RetroEntity
import com.k2.consolelauncher.shortcuts.domain.RetroMediaNaming
import com.k2.consolelauncher.shortcuts.domain.fileNames
import java.util.Locale

/**
 * Builds one media claim per retro entity whose platform is known: the
 * canonical base name its media should use and the legacy base names it
 * may have been saved under.
 */
fun buildClaims(rows: ArrayList<Any>): ArrayList<RetroMediaClaim> {
    // Subfolders are the platforms' short names, case-folded. If two platforms share an id, the
    // last one wins.
    val shortNames = rows.filterIsInstance<PlatformEntity>().associateBy(
        { ShortcutId.of(it.id) },
        { it.shortName.lowercase(Locale.ROOT) },
    )
    // A ROM is skipped when its platform is not among the rows or it has no display name.
    return rows.filterIsInstance<RetroEntity>().mapNotNullTo(ArrayList()) { rom ->
        val subfolder = shortNames[ShortcutId.of(rom.platformId)] ?: return@mapNotNullTo null
        val canonical = RetroMediaNaming.chooseDisplayName(rom.name, rom.fileNames())
            ?: return@mapNotNullTo null
        val files = rom.fileNames()
        // This repeats the canonical choice, case-folded, so legacy names equal to it can be
        // dropped.
        val canonicalKey = RetroMediaNaming.chooseDisplayName(rom.name, files)?.lowercase(Locale.ROOT)
        // Playlist files are only considered when nothing else is present.
        val displayFiles = files
            .filterNot { it.endsWith(".m3u", ignoreCase = true) }
            .ifEmpty { files }
        // Blank names are dropped before cleaning, so cleanName never gets a blank input.
        val preferredDisplay = displayFiles.minWithOrNull(RetroMediaNaming)
            ?.takeIf { !it.isBlank() }
            ?.let { cleanName(it) }
        // Earlier names that differ from the canonical one, case-insensitively distinct.
        val legacyBaseNames = arrayOf(preferredDisplay, cleanName(rom.name), simplifyName(rom.name))
            .filterNotNull()
            .filter { !it.isBlank() && it.lowercase(Locale.ROOT) != canonicalKey }
            .distinctBy { it.lowercase(Locale.ROOT) }
        RetroMediaClaim(
            ownerKey = rom.id,
            subfolder = subfolder,
            canonicalBaseName = canonical,
            legacyBaseNames = legacyBaseNames,
        )
    }
}
