/*
 * Holds an enabled flag and a modifier and, when invoked with a Composer, calls one of six
 * composables chosen by switchId: a slider lock hint, a nothing-playing card, a shortcut pick
 * plate, a running badge, a suspended badge, or a switch for any other id. The incoming flags are
 * unboxed but ignored, and each call passes fixed changed flags.
 */
package unnamed;

import com.k2.consolelauncher.core.presentation.components.ClSliderKt;
import com.k2.consolelauncher.core.presentation.components.SwitchesKt;
import com.k2.consolelauncher.core.presentation.notifications.NowPlayingCardKt;
import com.k2.consolelauncher.feature.home.presentation.ShortcutListPartsKt;

public final class ToggleLambda implements BinaryInvokable {
    public final boolean enabled;
    public final ActionChain modifier;
    public final int switchId;

    /**
     * The third argument is not stored; i2 selects the composable that invoke calls.
     */
    public ToggleLambda(boolean z, ActionChain actionChain, int i, int i2) {
        this.switchId = i2;
        this.enabled = z;
        this.modifier = actionChain;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (this.switchId) {
            case 0:
                ClSliderKt.clSliderLockHint(this.enabled, this.modifier, composer, ChangedFlags.update(1));
                return UnitValue.INSTANCE;
            case 1:
                NowPlayingCardKt.nothingPlayingCard(this.enabled, this.modifier, composer, ChangedFlags.update(1));
                return UnitValue.INSTANCE;
            case 2:
                ShortcutListPartsKt.ShortcutPickPlate(this.enabled, this.modifier, composer, ChangedFlags.update(1));
                return UnitValue.INSTANCE;
            case 3:
                BadgesKt.RunningBadge(this.enabled, this.modifier, composer, ChangedFlags.update(1));
                return UnitValue.INSTANCE;
            case 4:
                BadgesKt.SuspendedBadge(this.enabled, this.modifier, composer, ChangedFlags.update(1));
                return UnitValue.INSTANCE;
            default:
                SwitchesKt.Switch(this.enabled, this.modifier, composer, ChangedFlags.update(1));
                return UnitValue.INSTANCE;
        }
    }
}
