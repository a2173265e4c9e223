/*
 * Click callback that gives haptic feedback and plays a secondary sound, storing the uptime of
 * that feedback in a mutable state. Index 0 fires on every call; any other index fires only when
 * at least 45 ms have passed since the stored time.
 */
package unnamed;

import android.os.SystemClock;
import android.view.View;

import com.k2.consolelauncher.core.domain.Haptics;
import com.k2.consolelauncher.core.domain.SoundEffects;
import com.k2.consolelauncher.feature.home.presentation.DockStateKt;

import java.util.Set;

public final class DockClickHandler implements Function0 {
    public final int switchIndex;
    public final Haptics haptics;
    public final View view;
    public final SoundEffects effects;
    /**
     * Must hold a Number giving the last feedback time in uptime milliseconds, or the debounced
     * branch fails on its cast.
     */
    public final MutableState state;

    public DockClickHandler(Haptics haptics, View view, SoundEffects effects, MutableState state, int i) {
        this.switchIndex = i;
        this.haptics = haptics;
        this.view = view;
        this.effects = effects;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        int i = this.switchIndex;
        UnitValue unit = UnitValue.INSTANCE;
        MutableState state = this.state;
        SoundEffects effects = this.effects;
        View view = this.view;
        Haptics haptics = this.haptics;
        switch (i) {
            case 0:
                Set defaults = DockStateKt.defaultDockIds;
                haptics.performViewFeedback(view);
                effects.playSecondary();
                // Stamping here makes any debounced handler that shares this state wait 45 ms
                // after this one fires.
                state.setValue(Long.valueOf(SystemClock.uptimeMillis()));
                return unit;
            default:
                Set defaults2 = DockStateKt.defaultDockIds;
                long uptimeMillis = SystemClock.uptimeMillis();
                // Only react if at least 45 ms passed since the last feedback
                if (uptimeMillis - ((Number) state.getValue()).longValue() >= 45) {
                    // The time is stamped before the feedback. With a stored 1000, a call at 1030
                    // gives 30 and is ignored, while a call at 1050 fires and stores 1050.
                    state.setValue(Long.valueOf(uptimeMillis));
                    haptics.performViewFeedback(view);
                    effects.playSecondary();
                    return unit;
                }
                return unit;
        }
    }
}
