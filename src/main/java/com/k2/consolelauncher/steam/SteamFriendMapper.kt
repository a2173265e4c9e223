/*
 * Declares an internal class that cannot be instantiated and has no members.
 */
package com.k2.consolelauncher.steam

internal class SteamFriendMapper private constructor()
