/*
 * Deferred composable call for the pause notifications page: it captures state, now-playing,
 * actions, modifier and a packed content color, and invoke replays a PauseNotificationsPageKt
 * composable with the Composer given as its first argument. kind 2 calls PauseNotificationsScreen;
 * kind 1 calls PauseNotificationsLayout only when the composer agrees to execute; every other kind
 * calls PauseNotificationsLayout with flags from updateChangedFlags(65).
 */
package unnamed;

import com.k2.consolelauncher.core.domain.NowPlaying;
import com.k2.consolelauncher.core.presentation.notifications.NotificationActions;
import com.k2.consolelauncher.core.presentation.pause.PauseNotificationsActions;
import com.k2.consolelauncher.core.presentation.pause.PauseNotificationsPageKt;
import com.k2.consolelauncher.core.presentation.pause.PauseNotificationsState;

public final class PauseNotificationsContent implements BinaryInvokable {

    /**
     * Selects the branch in invoke; the five-argument constructor fixes it at 1.
     */
    public final int kind;
    public final PauseNotificationsState state;
    public final NowPlaying playing;
    public final PauseNotificationsActions actions;
    public final Modifier modifier;
    /**
     * Packed color value, passed through unchanged.
     */
    public final long contentColor;

    public PauseNotificationsContent(PauseNotificationsState pauseNotificationsState, NowPlaying nowPlaying, PauseNotificationsActions pauseNotificationsActions, Modifier modifier, long j) {
        this.kind = 1;
        this.state = pauseNotificationsState;
        this.playing = nowPlaying;
        this.actions = pauseNotificationsActions;
        this.modifier = modifier;
        this.contentColor = j;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Caches kind and the unit result that every branch returns.
        int kind = this.kind;
        UnitValue unit = UnitValue.INSTANCE;
        switch (kind) {
            case 0:
                {
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).getClass();
                    int iUpdateChangedFlags = ChangedFlags.updateChangedFlags(65);
                    PauseNotificationsPageKt.PauseNotificationsLayout(this.state, this.playing, this.actions, this.modifier, this.contentColor, composer, iUpdateChangedFlags);
                    return unit;
                }
            case 1:
                {
                    Composer composer2 = (Composer) obj;
                    // Unboxing throws NullPointerException for a null second argument.
                    int iIntValue = (Integer) obj2;
                    NotificationActions defaultActions = PauseNotificationsPageKt.defaultActions;
                    // shouldExecute is given whether the low two bits differ from 2 (2 gives
                    // false, 3 gives true) plus bit 1; when it returns false the group is skipped.
                    if (composer2.shouldExecute((iIntValue & 3) != 2, iIntValue & 1)) {
                        // Here the flags are the literal 64, not an updated value.
                        PauseNotificationsPageKt.PauseNotificationsLayout(this.state, this.playing, this.actions, this.modifier, this.contentColor, composer2, 64);
                    } else {
                        composer2.skipToGroupEnd();
                    }
                    return unit;
                }
            case 2:
                {
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).getClass();
                    int iUpdateChangedFlags2 = ChangedFlags.updateChangedFlags(65);
                    // Only kind 2 calls the Screen composable rather than the Layout one.
                    PauseNotificationsPageKt.PauseNotificationsScreen(this.state, this.playing, this.actions, this.modifier, this.contentColor, composer, iUpdateChangedFlags2);
                    return unit;
                }
            case 3:
                {
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).getClass();
                    int iUpdateChangedFlags3 = ChangedFlags.updateChangedFlags(65);
                    PauseNotificationsPageKt.PauseNotificationsLayout(this.state, this.playing, this.actions, this.modifier, this.contentColor, composer, iUpdateChangedFlags3);
                    return unit;
                }
            // Kinds 0, 3 and any other value run the same Layout call.
            default:
                {
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).getClass();
                    int iUpdateChangedFlags4 = ChangedFlags.updateChangedFlags(65);
                    PauseNotificationsPageKt.PauseNotificationsLayout(this.state, this.playing, this.actions, this.modifier, this.contentColor, composer, iUpdateChangedFlags4);
                    return unit;
                }
        }
    }

    /**
     * Lets the caller pick any kind, unlike the five-argument form.
     */
    public PauseNotificationsContent(PauseNotificationsState pauseNotificationsState, NowPlaying nowPlaying, PauseNotificationsActions pauseNotificationsActions, Modifier modifier, long j, int flags, int kind) {
        this.kind = kind;
        this.state = pauseNotificationsState;
        this.playing = nowPlaying;
        this.actions = pauseNotificationsActions;
        this.modifier = modifier;
        this.contentColor = j;
    }
}
