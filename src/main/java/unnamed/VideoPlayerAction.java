/*
 * One-argument callback on a video player state whose kind picks one of three jobs. Kind 0 returns
 * the disposal handle for a disposable effect. Kind 1 configures an ExoPlayer from the state. Any
 * other kind restarts playback when the state is resumed. The player branches cast to PlayerImpl,
 * so they need that implementation.
 */
package unnamed;

import androidx.media3.exoplayer.ExoPlayer;

import com.k2.consolelauncher.core.presentation.components.CLImageKt$rememberVideoPlayerState$lambda$6$0$$inlined$onDispose$1;
import com.k2.consolelauncher.core.presentation.components.VideoPlayerState;
import com.k2.consolelauncher.core.presentation.components.VideoPlayerState$createPlayer$3$1$1;

public final class VideoPlayerAction implements Action1 {
    public final int kind;
    public final VideoPlayerState state;

    public VideoPlayerAction(VideoPlayerState videoPlayerState, int i) {
        this.kind = i;
        this.state = videoPlayerState;
    }

    @Override
    public final Object invoke(Object obj) {
        final VideoPlayerState videoPlayerState = this.state;
        switch (this.kind) {
            case 0:
                ((DisposableEffectScope) obj).getClass();
                return new CLImageKt$rememberVideoPlayerState$lambda$6$0$$inlined$onDispose$1(videoPlayerState);
            case 1:
                ExoPlayer exoPlayer = (ExoPlayer) obj;
                exoPlayer.getClass();
                PlayerImpl player = (PlayerImpl) exoPlayer;
                // Repeat mode 2 repeats everything when the options ask to loop; 0 turns repeat
                // off.
                player.setRepeatMode(videoPlayerState.options.loop ? 2 : 0);
                player.setMedia(videoPlayerState.fileState);
                player.setVolume(videoPlayerState.volume);
                // Media and volume are set before prepare, and playWhenReady follows resumed, so a
                // paused state loads the media without starting it.
                player.prepare();
                if (videoPlayerState.resumed) {
                    player.setPlayWhenReady(true);
                } else {
                    player.setPlayWhenReady(false);
                }
                ClickAction clickAction2 = videoPlayerState.options.listener;
                // A listener is added only when the options carry one; it is wrapped so that
                // player events reach that click action.
                if (clickAction2 != null) {
                    VideoPlayerState$createPlayer$3$1$1 playerListener = new VideoPlayerState$createPlayer$3$1$1(clickAction2);
                    PlayerListenerSet listenerSet = player.listeners;
                    listenerSet.add(playerListener);
                }
                return UnitValue.INSTANCE;
            default:
                ExoPlayer exoPlayer2 = (ExoPlayer) obj;
                if (videoPlayerState.resumed) {
                    PlayerImpl player2 = (PlayerImpl) exoPlayer2;
                    // playWhenReady is set only when it is off, so a player that is already
                    // playing gets no repeated call, and a paused state leaves the player
                    // untouched.
                    if (!player2.getPlayWhenReady()) {
                        player2.setPlayWhenReady(true);
                    }
                }
                return UnitValue.INSTANCE;
        }
    }
}
