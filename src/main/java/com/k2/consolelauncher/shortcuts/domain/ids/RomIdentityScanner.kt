package com.k2.consolelauncher.shortcuts.domain.ids

import android.content.Context
import android.net.Uri
import com.k2.consolelauncher.scraper.domain.RomHashProvider
import java.util.concurrent.CancellationException

/**
 * Walks the library and fills in, per title, the header IDs and the emulator fingerprint,
 * skipping whatever is already cached for the file's current size and modification time.
 */
class RomIdentityScanner(
    private val context: Context,
    private val games: suspend () -> List<ScanGame>,
    private val files: RomFileAccess,
    private val hashes: RomHashProvider,
    private val headerIds: HeaderIdStore,
    /** Files larger than this are not fingerprinted. */
    private val maxHashBytes: Long = 64L * 1024 * 1024,
    private val keepGoing: () -> Boolean = { true },
) {
    /**
     * Scans every title until [keepGoing] says stop. A title that fails is counted as
     * unreadable and the sweep moves on.
     */
    suspend fun run(): ScanReport {
        val all = try {
            games()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // A failed library query is treated like an empty library.
            return ScanReport()
        }
        // games is the library size even when the sweep stops early, so games minus the other
        // counts shows what was left.
        var report = ScanReport(games = all.size)
        for (game in all) {
            // Checked before each title, so a stop leaves the counts of the titles already done
            // and flags the report.
            if (!keepGoing()) return report.copy(stoppedEarly = true)
            report =
                try {
                    scan(game, report)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    // One bad file must not end the sweep for every title after it.
                    report.copy(unreadable = report.unreadable + 1)
                }
        }
        return report
    }

    /**
     * One title: both caches checked, whatever is missing done, and the report
     * updated.
     */
    suspend fun scan(
        game: ScanGame,
        report: ScanReport,
    ): ScanReport {
        // One stat answers both caches: they match on size+lastModified, so a
        // changed file fails both at once.
        val stat =
            files.stat(game.uri)
                ?: return report.copy(unreadable = report.unreadable + 1)
        val header = headerIds.loadHeaderIds(game.id)
        // A stored entry from an older size or modification time counts as missing, so a replaced
        // file is read again.
        val haveHeaders = header != null && header.size == stat.size && header.modified == stat.modified
        // Files over the cap are never hashed, so a missing hash doesn't count against them.
        val haveHash =
            stat.size > maxHashBytes ||
                hashes.cachedHashes(game.id).let { it != null && it.size == stat.size && it.modified == stat.modified }
        // A title is only skipped when both caches hold for the current stat.
        if (haveHeaders && haveHash) return report.copy(skipped = report.skipped + 1)
        var next = report
        if (!haveHeaders) {
            // If the file stats but cannot be opened, nothing is saved, so the next sweep tries it
            // again.
            val source = files.open(game.uri) ?: return report.copy(unreadable = report.unreadable + 1)
            val ids =
                source.use {
                    HeaderIdReader.read(
                        game.platform,
                        game.fileName,
                        source,
                        { path -> files.openChannel(game.uri, path) },
                        { path -> files.openByteSource(game.uri, path) },
                    )
                }
            // Saved even when empty, so the header of an unchanged file is not read again.
            headerIds.saveHeaderIds(game.id, StoredHeaderIds(stat.size, stat.modified, ids ?: HeaderIds()))
            next = next.copy(headersRead = next.headersRead + 1)
        }
        if (!haveHash) {
            val hashed = hashes.computeHashNamed(context, Uri.parse(game.uri), game.id)
            // A null result leaves hashed unchanged but is not counted as unreadable either.
            if (hashed != null) next = next.copy(hashed = next.hashed + 1)
        }
        return next
    }

    companion object
}
