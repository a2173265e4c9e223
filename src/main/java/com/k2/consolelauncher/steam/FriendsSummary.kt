/*
 * Counts of friends, how many are online, and how many are in game.
 */
package com.k2.consolelauncher.steam

data class FriendsSummary(val friends: Int, val online: Int, val inGame: Int) {
    companion object
}
