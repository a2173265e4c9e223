package com.k2.consolelauncher.shortcuts.domain.ids

import com.k2.consolelauncher.core.domain.games.GameIdentity
import com.k2.consolelauncher.core.domain.sharedLazy
import com.k2.consolelauncher.scraper.domain.RomHashes
import com.k2.consolelauncher.shortcuts.domain.ShortcutMetadata

/**
 * Builds a [GameIdentity] from the `romHashes` and `gameIds` extras stored on a shortcut.
 */
object LocalIdentity {

    fun fromShortcut(metadata: ShortcutMetadata?): GameIdentity {
        // A null shortcut, null common metadata or missing extras all give the empty identity.
        val extras = metadata?.commonMetadata?.extras ?: return GameIdentity.EMPTY
        // Malformed or unreadable JSON in either extra is treated as absent rather than thrown.
        val hashes = extras["romHashes"]?.let {
            runCatching { sharedLazy.decodeFromString(RomHashes.serializer(), it) }.getOrNull()
        }
        val header = extras["gameIds"]?.let {
            runCatching { sharedLazy.decodeFromString(StoredHeaderIds.serializer(), it) }.getOrNull()?.ids
        }
        // An entry CRC also suppresses the whole-file CRC and size, even when the stored entry
        // size is null.
        val hasEntryCrc = header?.entryCrc != null
        // With a stored entry CRC, the whole-file sha1/md5 are left out and the entry crc/size
        // take the place of the whole-file ones.
        return GameIdentity(
            header?.titleId,
            hashes?.raHash,
            header?.chdSha1,
            if (hasEntryCrc) null else hashes?.sha1,
            if (hasEntryCrc) null else hashes?.md5,
            if (hasEntryCrc) header?.entryCrc else hashes?.crc,
            if (hasEntryCrc) header?.entrySize else hashes?.size,
        )
    }
}
