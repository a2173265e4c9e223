package com.k2.consolelauncher.core.domain.folders

import unnamed.MembershipIndex

/**
 * The source of the kept folder-membership [index].
 */
interface FolderMembershipSource {
    /** The projection that tracks folder membership. */
    val index: MembershipIndex
}
