package com.k2.consolelauncher.core.domain.folders

/**
 * Read side of the folder-membership projection: which of a caller's ids belong to a folder.
 */
interface FolderMembershipIndex {
    /** The given [ids] that sit in a folder. */
    fun filterMembers(ids: Collection<String>): LinkedHashSet<String>
}
