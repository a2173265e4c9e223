package com.k2.consolelauncher.core.presentation.components

import androidx.media3.common.Player

/**
 * Invokes [callback] when playback reaches the end of the media or moves on
 * through an automatic transition.
 */
internal class VideoPlayerCallback(
    private val callback: () -> Unit,
) : Player.Listener {

    /**
     * STATE_ENDED covers the end of a single item that has no automatic transition.
     */
    override fun onPlaybackStateChanged(playbackState: Int) {
        if (playbackState == Player.STATE_ENDED) callback()
    }

    /**
     * Auto transitions cover moving to the next item or repeating, where STATE_ENDED is not
     * reached.
     */
    override fun onPositionDiscontinuity(
        oldPosition: Player.PositionInfo,
        newPosition: Player.PositionInfo,
        @Player.DiscontinuityReason reason: Int,
    ) {
        if (reason == Player.DISCONTINUITY_REASON_AUTO_TRANSITION) callback()
    }
}
