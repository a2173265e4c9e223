/*
 * A two-argument composable lambda that draws a video layer again with the captured player and
 * content. The first argument is the composer and the second is ignored. Kind 0 renders the shared
 * video player, and any other kind renders the top video layer.
 */
package unnamed;

import com.k2.consolelauncher.core.presentation.components.SharedVideoPlayer;
import com.k2.consolelauncher.core.presentation.components.SharedVideoPlayerKt;
import com.k2.consolelauncher.feature.home.presentation.TopScreenLayersKt;

public final class VideoPlayerComposable implements BinaryInvokable {
    public final int kind;

    public final SharedVideoPlayer player;

    public final ActionChain content;

    public final int changedFlags;

    public VideoPlayerComposable(SharedVideoPlayer player, ActionChain content, int changedFlags, int kind) {
        this.kind = kind;
        this.player = player;
        this.content = content;
        this.changedFlags = changedFlags;
    }
    @Override
    public final Object invoke(Object obj, Object obj2) {
        UnitValue unit = UnitValue.INSTANCE;
        ComposerHandle composer = (ComposerHandle) obj;
        switch (this.kind) {
            default:
                // Both branches pass the captured changed flags through ChangedFlags.update with
                // the lowest bit set.
                TopScreenLayersKt.TopVideoLayer(this.player, this.content, composer, ChangedFlags.update(this.changedFlags | 1));
                return unit;
            case 0:
                SharedVideoPlayerKt.renderSharedVideoPlayer(this.player, this.content, composer, ChangedFlags.update(this.changedFlags | 1));
                return unit;

        }
    }
}
