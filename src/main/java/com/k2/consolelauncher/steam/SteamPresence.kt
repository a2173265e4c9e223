/*
 * Enumerates the four presence states a SteamFriendSample can carry.
 */
package com.k2.consolelauncher.steam

enum class SteamPresence { Offline, Online, Away, Busy }
