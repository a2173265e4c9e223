/*
 * Builds a reactive game library from the shortcut database and feeds it to the smart-folder
 * evaluator. Installed and retro rows are joined with their metadata, play totals and
 * folder-membership indexes, then each row the runtime resolver accepts as a game becomes an Entry
 * pairing its display data with GameFacts. The library flow is built once per resolver, on first
 * use. Membership and facet flows are derived from it, and the per-folder flow first reads that
 * folder's stored spec and pinned children.
 */
package com.k2.consolelauncher.shortcuts.domain.smart

import com.k2.consolelauncher.core.domain.folders.FolderMembershipIndex
import com.k2.consolelauncher.core.domain.folders.FolderMembershipSource
import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.core.model.smart.GameFacts
import com.k2.consolelauncher.core.model.smart.SmartFolderEvaluator
import com.k2.consolelauncher.core.model.smart.SmartGenre
import com.k2.consolelauncher.core.model.smart.SmartGenres
import com.k2.consolelauncher.core.model.smart.SmartFolderSpec
import com.k2.consolelauncher.shortcuts.data.db.ShortcutDao
import com.k2.consolelauncher.shortcuts.data.db.ShortcutMetadataTable
import com.k2.consolelauncher.shortcuts.data.db.SmartFolderDao
import com.k2.consolelauncher.shortcuts.data.db.toShortcutEntity
import com.k2.consolelauncher.shortcuts.data.db.toShortcutMetadata
import com.k2.consolelauncher.shortcuts.domain.RetroEntity
import com.k2.consolelauncher.shortcuts.domain.ShortcutData
import com.k2.consolelauncher.shortcuts.domain.ShortcutGameInfoResolver
import com.k2.consolelauncher.shortcuts.domain.ShortcutRuntimeResolver
import com.k2.consolelauncher.shortcuts.domain.SimpleMetadata
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

/**
 * Pulls data from existing repositories and hands it to [SmartFolderEvaluator].
 */
@OptIn(ExperimentalCoroutinesApi::class)
class SmartFolderResolver(
    private val dao: ShortcutDao,
    private val smartDao: SmartFolderDao,
    private val runtimeResolver: ShortcutRuntimeResolver,
    private val playTotals: Flow<Map<ShortcutId, Long>>,
    private val scope: CoroutineScope? = null,
    /** Sources whose folder memberships become "source:folder" keys on each game's facts. */
    private val memberships: List<FolderMembershipSource> = emptyList(),
) {
    class Entry(val data: ShortcutData, val facts: GameFacts)

    companion object

    /**
     * Built once on first access and reused by every flow below; it stays cold, so each collector
     * runs its own upstream database collection.
     */
    private val library: Flow<List<Entry>> by lazy { buildLibrary() }

    /**
     * flatMapLatest drops the previous member stream whenever the folder's metadata row changes,
     * so an edited spec takes effect at once.
     */
    fun membersFlow(folderId: ShortcutId): Flow<List<ShortcutData>> =
        dao.observeMetadataBatch(setOf(folderId))
            .map { rows -> rows.firstOrNull()?.toShortcutMetadata() }
            .flatMapLatest { metadata ->
                if (metadata == null && !SmartFolderMetadata.isBuiltIn(folderId.value)) {
                    // A folder with no metadata row that is not built in has no spec to evaluate,
                    // so it yields an empty list.
                    flowOf(emptyList())
                } else {
                    // Metadata may still be null here when the folder is built in; readSpec
                    // receives the folder id for that case.
                    val spec = SmartFolderMetadata.readSpec(metadata, folderId.value)
                    val pinned = SmartFolderMetadata.childrenOf(metadata)
                    membersFlow(spec, pinned)
                }
            }

    /** Library entries matching [spec], the [pinned] ids included. */
    fun membersFlow(spec: SmartFolderSpec, pinned: List<ShortcutId>): Flow<List<ShortcutData>> =
        library.map { entries ->
            val byId = entries.associateBy { it.data.entity.id }
            // The evaluator works on facts alone, so its results are mapped back to display data
            // by id; any result id missing from the library, including a pinned id for a removed
            // game, is dropped.
            SmartFolderEvaluator.evaluate(spec, entries.map { it.facts }, pinned.map { it.value })
                .mapNotNull { byId[it.id]?.data }
        }.distinctUntilChanged()

    /**
     * Developer, publisher and series are sorted case-insensitively, but distinct() is
     * case-sensitive, so "Capcom" and "CAPCOM" both appear, next to each other.
     */
    fun facetsFlow(): Flow<SmartFacets> = library.map { entries ->
        SmartFacets(
            entries.mapNotNull { it.facts.platform }.distinct().sorted(),
            entries.mapNotNull { it.facts.developer }.distinct().sortedBy { it.lowercase(Locale.ROOT) },
            entries.mapNotNull { it.facts.publisher }.distinct().sortedBy { it.lowercase(Locale.ROOT) },
            entries.mapNotNull { it.facts.series }.distinct().sortedBy { it.lowercase(Locale.ROOT) },
        )
    }

    private fun buildLibrary(): Flow<List<Entry>> {
        // The metadata query is keyed on the current set of installed ids and is re-subscribed
        // whenever the installed rows change.
        val installed = dao.observeRuntimeRows().flatMapLatest { rows ->
            if (rows.isEmpty()) {
                // An empty installed set skips the batch query and still emits, so the combine
                // below is not held back.
                flowOf(rows to emptyList<ShortcutMetadataTable>())
            } else {
                dao.observeMetadataBatch(rows.mapTo(HashSet()) { ShortcutId.of(it.id) })
                    .map { metadata -> rows to metadata }
            }
        }
        // Retro rows are matched against the full metadata table rather than a batch keyed by
        // their ids.
        val retro = combine(dao.observeRetroRows(), dao.observeMetadataRows()) { rows, metadata ->
            rows to metadata
        }
        // combine() over no flows never emits, so an empty source list needs its own value.
        val folderIndexes: Flow<List<Pair<String, FolderMembershipIndex>>> =
            if (memberships.isEmpty()) {
                flowOf(emptyList())
            } else {
                // Every index is paired with the same fixed prefix string, which becomes the part
                // before the colon in each folder key.
                combine(memberships.map { source -> source.index.map { index -> "romm" to index } }) {
                    it.toList()
                }
            }

        // combine waits for all four inputs to emit once, then rebuilds the whole entry list
        // whenever any of them changes.
        return combine(installed, retro, playTotals, folderIndexes) {
                (installedRows, installedMetadata), (retroRows, retroMetadata), totals, indexes ->
            val metadataById = (retroMetadata + installedMetadata)
                .associate { it.id.value to it.toShortcutMetadata() }
            // The metadata map is built from retro rows first and then installed rows, so if an id
            // appears in both, the installed metadata wins.
            val entries = ArrayList<Entry>(installedRows.size + retroRows.size)
            // Retro games come before installed ones in the resulting list.
            for (row in retroRows + installedRows) {
                val entity = row.toShortcutEntity()
                // A row with no metadata row still gets default metadata, so it is checked as a
                // game like any other.
                val metadata = metadataById[entity.id] ?: SimpleMetadata()
                // Rows the runtime resolver does not treat as games are left out of the library
                // entirely.
                if (runtimeResolver.isGame(entity, metadata)) {
                    val info = runtimeResolver.resolve(entity, metadata)
                    val data = ShortcutData(entity, metadata, info)
                    val retroEntity = entity as? RetroEntity
                    // Only retro entities carry file URIs, so installed games never get folder
                    // keys.
                    val paths = retroEntity?.files?.map { it.uri.toString() } ?: emptyList()

                    // Keys look like "source:folder" for every folder that holds one of the game's files.
                    val folderKeys: Set<String> = if (indexes.isNotEmpty() && paths.isNotEmpty()) {
                        // The set removes duplicate keys when several files or indexes report the
                        // same folder, and keeps first-seen order.
                        indexes.flatMapTo(LinkedHashSet()) { (source, index) ->
                            index.filterMembers(paths).map { "$source:$it" }
                        }
                    } else {
                        emptySet()
                    }

                    val title = info.displayTitle
                    // A game with no recorded play total counts as zero.
                    val playTime = totals[ShortcutId.of(entity.id)] ?: 0L
                    val game = ShortcutGameInfoResolver.resolveGame(metadata)
                    val genreText = game?.genres
                    // A null or blank genre string gives no genres.
                    val genres: Set<SmartGenre> = if (genreText != null && !genreText.isBlank()) {
                        // The text is split on the shared separator and each part is lowercased.
                        // Each part is tested against every keyword group on its own, so one part
                        // can add several genres, and the set keeps each genre once.
                        SmartGenres.separatorPattern.split(genreText).flatMapTo(LinkedHashSet()) { part ->
                            val token = part.trim().lowercase(Locale.ROOT)
                            buildSet {
                                if (SmartGenres.containsAnyGenre(token, "action", "hack and slash")) add(SmartGenre.Action)
                                if (SmartGenres.containsAnyGenre(token, "adventure")) add(SmartGenre.Adventure)
                                if (SmartGenres.containsAnyGenre(token, "fight", "beat 'em", "beat em", "beat-em", "brawl")) {
                                    add(SmartGenre.Fighting)
                                }
                                if (SmartGenres.containsAnyGenre(token, "platform")) add(SmartGenre.Platformer)
                                if (SmartGenres.containsAnyGenre(token, "puzzle")) add(SmartGenre.Puzzle)
                                if (SmartGenres.containsAnyGenre(token, "racing", "driving", "kart")) add(SmartGenre.Racing)
                                if (SmartGenres.containsAnyGenre(token, "role", "rpg")) add(SmartGenre.Rpg)
                                if (SmartGenres.containsAnyGenre(token, "shoot", "shmup")) add(SmartGenre.Shooter)
                                if (SmartGenres.containsAnyGenre(token, "simulat")) add(SmartGenre.Simulation)
                                if (SmartGenres.containsAnyGenre(token, "sport")) add(SmartGenre.Sports)
                                if (SmartGenres.containsAnyGenre(token, "strateg")) add(SmartGenre.Strategy)
                                if (SmartGenres.containsAnyGenre(token, "party", "board game", "trivia", "quiz")) {
                                    add(SmartGenre.Party)
                                }
                                if (SmartGenres.containsAnyGenre(token, "music", "rhythm")) add(SmartGenre.Music)
                            }
                        }
                    } else {
                        emptySet()
                    }

                    // The release year is the first four characters parsed as an integer:
                    // "1998-03-01" gives 1998, while "March 1998" gives "Marc" and so null.
                    // Favorite holds only when the extra is exactly "true", so "TRUE" counts as
                    // not a favorite.
                    entries += Entry(
                        data,
                        GameFacts(
                            entity.id,
                            title,
                            retroEntity?.platformId,
                            genres,
                            game?.maxPlayers,
                            game?.cooperative,
                            game?.releaseDate?.take(4)?.toIntOrNull(),
                            GameFactsMapper.trimToNull(game?.developer),
                            GameFactsMapper.trimToNull(game?.publisher),
                            GameFactsMapper.trimToNull(game?.series),
                            metadata.commonMetadata.lastPlayed,
                            playTime,
                            metadata.commonMetadata.extras["favorite"] == "true",
                            folderKeys,
                        ),
                    )
                }
            }
            // A new list is built on every emission, which is what lets distinctUntilChanged in
            // membersFlow compare member lists by value.
            entries
        }
    }
}
