/*
 * Callback that ignores its argument and switches the video player. Mode 0 sets resumed to false
 * and launches the pause coroutine. Any other mode sets resumed to true and launches the resume
 * coroutine. Both coroutines run in the player's own scope.
 */
package com.k2.consolelauncher.core.presentation.components;

import kotlin.jvm.functions.Function1;
import unnamed.ComposeUtilsKt;
import kotlin.Unit;

public final class PlayerToggle implements Function1 {
    public final int $mode;
    public final VideoPlayerState $playerState;

    public PlayerToggle(VideoPlayerState playerState, int mode) {
        this.$mode = mode;
        this.$playerState = playerState;
    }

    @Override
    public final Object invoke(Object obj) {
        int mode = this.$mode;
        VideoPlayerState videoPlayerState = this.$playerState;
        switch (mode) {
            case 0:
                // The flag changes synchronously, before the coroutine is launched, so it reflects
                // the request at once.
                videoPlayerState.resumed = false;
                ComposeUtilsKt.launch(videoPlayerState.scope, null, null, new VideoPlayerState$pause$1(videoPlayerState, null), 3);
                return Unit.INSTANCE;
            // Every non-zero mode takes the resume path.
            default:
                videoPlayerState.resumed = true;
                ComposeUtilsKt.launch(videoPlayerState.scope, null, null, new VideoPlayerState$resume$1(videoPlayerState, null), 3);
                return Unit.INSTANCE;
        }
    }

}
