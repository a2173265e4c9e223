package com.k2.consolelauncher.core.domain.online

/**
 * One member row as the members sheet renders it. [name] is already resolved for display, so the view never
 * touches user ids. [owner]/[invited]/[self] drive the badge and the promote/kick gates.
 */
data class GroupMemberUi(val userId: String, val name: String, val owner: Boolean, val invited: Boolean, val self: Boolean) {
    // Leaves the user id and name out of logs.
    override fun toString(): String = "GroupMemberUi(owner=$owner, invited=$invited)"
}
