package com.k2.consolelauncher.shortcuts.data

import com.k2.consolelauncher.core.domain.pathOf
import com.k2.consolelauncher.shortcuts.domain.CopyDestinations
import com.k2.consolelauncher.shortcuts.domain.DestinationVerdict
import com.k2.consolelauncher.shortcuts.domain.LibraryRescan

import java.io.File

import unnamed.FolderFound
import unnamed.FolderRefused
import unnamed.FolderResult

/**
 * [CopyDestinations] over the box's shortcut index.
 *
 * Destination: the platform's first writable folder that has a plain file path. A platform
 * with no folder, or only ones that cannot be reached by path or written, is
 * [DestinationVerdict.Refused] with the reason.
 */
internal class DeviceLinkCopyLibraryAdapter(
    private val index: ShortcutIndexRepository,
    private val combineGameFiles: () -> GameFileCombiner,
) : CopyDestinations, LibraryRescan {

    override suspend fun verdictFor(platform: String): DestinationVerdict {
        // An empty folder list is the index's answer for "no source folders registered";
        // a missing entry reads as not-known-yet, not as no.
        val folders = index.platformHasFolders(platform)?.second
        // Only a known, empty folder list asks for a folder; a null answer falls through to the
        // path check.
        if (folders != null && folders.isEmpty()) {
            return DestinationVerdict.NeedsFolder
        }
        return when (val found = folderFor(platform)) {
            is FolderFound -> DestinationVerdict.Ready
            is FolderRefused -> DestinationVerdict.Refused(found.reason)
        }
    }

    private suspend fun folderFor(platform: String): FolderResult {
        val sources = index.platformUriData(platform)?.second ?: emptyMap()
        // A tree that pathOf cannot turn into a plain path maps to null rather than being dropped,
        // so the count of registered folders survives for the messages below.
        val paths = sources.map { (tree, relative) ->
            val base = pathOf(tree) ?: return@map null
            if (relative.isEmpty()) base else "$base/$relative"
        }
        // Empty only when no source folders exist at all; unreachable ones still count as entries
        // here.
        if (paths.isEmpty()) {
            return FolderRefused("This platform has no game folder on this device.")
        }
        val known = paths.filterNotNull()
        // Only absolute paths without parent-directory segments
        val candidates = known
            .filter { it.startsWith("/") && it.split('/').none { seg -> seg == ".." } }
            .map(::File)
        // The first folder in source order that exists and is writable wins; later ones are never
        // checked.
        val target = candidates.firstOrNull { it.isDirectory && it.canWrite() }
        return if (target != null) {
            FolderFound(target)
        } else {
            // An empty known list means every folder was reachable only by tree URI, which gets a
            // different message than a path that exists but is not writable.
            FolderRefused(
                if (known.isEmpty()) {
                    "This platform's folder can only be reached through Android's folder " +
                        "picker, so games cannot be copied into it yet."
                } else {
                    "This platform's game folder cannot be written to. Allow all-files access " +
                        "for the launcher to copy games."
                },
            )
        }
    }

}
