/*
 * Pairs a friend-row action with the friend's key, name and user id.
 */
package com.k2.consolelauncher.core.presentation.pause

data class PendingFriendChange(val action: FriendRowAction, val friendKey: String, val name: String, val userId: String)
