package com.k2.consolelauncher.core.domain.folders

import kotlinx.coroutines.flow.Flow

/**
 * The source of the kept folder-membership [index].
 */
interface FolderMembershipSource {
    /** The projection that tracks folder membership. */
    val index: Flow<FolderMembershipIndex>
}
