/*
 * One contact's friend status, online status and current game app id.
 */
package com.k2.consolelauncher.steam

data class FriendSample(val isFriend: Boolean, val online: Boolean, val gameAppId: Int)
