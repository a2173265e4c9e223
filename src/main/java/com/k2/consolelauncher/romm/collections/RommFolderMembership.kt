package com.k2.consolelauncher.romm.collections

import com.k2.consolelauncher.core.domain.folders.FolderMembershipIndex
import com.k2.consolelauncher.core.domain.folders.FolderMembershipSource
import com.k2.consolelauncher.romm.download.RommDownloads
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/**
 * ROM collections as app folders: maps each installed ROM's local URIs to the
 * collections ("serverId/collectionId") that contain it. A ROM in no collection
 * yields no entries.
 */
class RommFolderMembership(
    private val store: RommCollectionStore,
    private val downloads: RommDownloads,
) : FolderMembershipSource {

    override val index: Flow<FolderMembershipIndex> = combine(
        store.shownMembers(),
        downloads.flow(),
    ) { members, installs ->
        // Group collection locations by (serverId, romId), then attach them to
        // each installed ROM's local URIs.
        val locationsByInstall = LinkedHashMap<Pair<String, Long>, MutableList<String>>()
        for (member in members) {
            // ROM ids are only unique per server, so the key pairs serverId with romId.
            val key = Pair(member.serverId, member.romId)
            // Location format is "serverId/collectionId", for example "s1/smart:7".
            locationsByInstall.getOrPut(key) { mutableListOf() }.add(member.serverId + "/" + member.collectionId)
        }
        val collectionsByUri = HashMap<String, MutableSet<String>>()
        for (install in installs) {
            val collectionIds = locationsByInstall[
                Pair(install.serverId, install.romId),
            ] ?: continue
            for (uri in install.localUris) {
                // A set per URI merges collections when several installs share a URI, and drops
                // repeats.
                collectionsByUri.getOrPut(uri) { mutableSetOf() }.addAll(collectionIds)
            }
        }
        object : FolderMembershipIndex {
            // The folders that hold any of the given local URIs.
            override fun filterMembers(ids: Collection<String>): LinkedHashSet<String> =
                ids.flatMapTo(LinkedHashSet()) { collectionsByUri[it].orEmpty() }
        }
    }
}
