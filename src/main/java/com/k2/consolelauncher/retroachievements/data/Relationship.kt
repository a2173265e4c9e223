/*
 * Relationship kinds stored on RAUser; the companion object declares no members.
 */
package com.k2.consolelauncher.retroachievements.data

enum class Relationship {
    All,
    Friend,
    Follower,
    Following,
    ;

    companion object
}
