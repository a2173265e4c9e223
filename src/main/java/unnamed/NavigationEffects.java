/*
 * Focus and playback callback that branches on kind; every branch returns UnitValue.instance.
 * Kinds 0 and 3 register a new NavigationEffects for the same owner (kind 1 through onStart, kind
 * 4 through onStop), so that later DirectionEvent inputs reach it. Kinds 1 and 4 request focus for
 * the owner only for certain event codes, while kind 5 and the default branch always request it.
 * Kinds 2 and 6 pass the owner, or FocusListener.none, to the playback listener's onCue, onResume
 * and onEnd.
 */
package unnamed;

import com.k2.consolelauncher.core.presentation.notifications.NowPlayingCardKt;
import com.k2.consolelauncher.core.presentation.pause.PauseChromeKt;
import com.k2.consolelauncher.settings.presentation.SettingsShellKt;

public final class NavigationEffects implements UnaryCallback {
    public final int kind;
    /**
     * Receives focus requests in the event branches and is handed to the playback listener in
     * kinds 2 and 6.
     */
    public final FocusListener owner;

    public NavigationEffects(FocusListener owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object input) {
        int kind = this.kind;
        UnitValue unit = UnitValue.instance;
        FocusListener owner = this.owner;
        switch (kind) {
            case 0: {
                PlaybackListener playback = (PlaybackListener) input;
                playback.getClass();
                // The kind-1 callback captures the same owner, so a later event with code 5
                // requests focus for it.
                playback.onStart(new NavigationEffects(owner, 1));
                return unit;
            }
            case 1: {
                DirectionEvent event = (DirectionEvent) input;
                event.getClass();
                // Only code 5 requests focus; any other code leaves focus as it is.
                if (event.code == 5) {
                    FocusListener.request(owner);
                }
                return unit;
            }
            case 2: {
                PlaybackListener playback = (PlaybackListener) input;
                playback.getClass();
                // The owner fills the cue slot, while onResume and onEnd both receive
                // FocusListener.none.
                playback.onCue(owner);
                FocusListener target = FocusListener.none;
                playback.onResume(target);
                playback.onEnd(target);
                return unit;
            }
            case 3: {
                PlaybackListener playback = (PlaybackListener) input;
                float size = NowPlayingCardKt.buttonSize;
                playback.getClass();
                playback.onStop(new NavigationEffects(owner, 4));
                return unit;
            }
            case 4: {
                DirectionEvent event = (DirectionEvent) input;
                float size = NowPlayingCardKt.buttonSize;
                event.getClass();
                // The reverse of kind 1: every code except 7 requests focus.
                if (event.code != 7) {
                    FocusListener.request(owner);
                }
                return unit;
            }
            case 5: {
                DirectionEvent event = (DirectionEvent) input;
                float width = PauseChromeKt.tabWidth;
                event.getClass();
                FocusListener.request(owner);
                return unit;
            }
            case 6: {
                PlaybackListener playback = (PlaybackListener) input;
                CompositionLocal backCallbackLocal = SettingsShellKt.BackCallbackLocal;
                playback.getClass();
                playback.onEnd(owner);
                return unit;
            }
            default: {
                ((DirectionEvent) input).getClass();
                FocusListener.request(owner);
                return unit;
            }
        }
    }
}
