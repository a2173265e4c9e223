package com.k2.consolelauncher.core.domain

import java.util.concurrent.ConcurrentHashMap

/**
 * The app's own players that currently play audio, so that detecting other apps' playback can
 * discount them.
 */
class OwnAudioPlayerRegistry {
    private val players = ConcurrentHashMap<Int, Int>()

    /** Records [playerId] as playing [streams] audio streams. */
    fun register(playerId: Int, streams: Int) {
        players[playerId] = streams
    }

    fun unregister(playerId: Int) {
        players.remove(playerId)
    }

    /** Drops [playerId] when its player is released. */
    fun remove(playerId: Int) = unregister(playerId)

    /** The audio streams our own players hold. */
    fun ownActiveCount(): Int = players.values.sum()
}
