/*
 * A no-argument callback tied to a pause model, where kind picks what invoke() does. Kind 1 plays
 * the close and then the transition sound when sound effects exist, and then always runs the
 * action. Every other kind runs the action only while the model is active. Each branch returns the
 * Unit singleton.
 */
package unnamed;

import com.k2.consolelauncher.core.domain.SoundEffects;
import com.k2.consolelauncher.feature.home.presentation.OverLauncherPauseModel;

public final class PauseCallback implements NullaryCallback {
    /**
     * Only 1 selects the sound branch; 0 and any other value share the active check.
     */
    public final int kind;
    public final OverLauncherPauseModel model;
    public final NullaryCallback action;

    public PauseCallback(final OverLauncherPauseModel overLauncherPauseModel, final NullaryCallback callback, final int kind) {
        this.kind = kind;
        this.model = overLauncherPauseModel;
        this.action = callback;
    }

    @Override
    public final Object invoke() {
        UnitValue unit = UnitValue.INSTANCE;
        switch (this.kind) {
            default:
                if (this.model.isActive()) {
                    this.action.invoke();
                }
                return unit;

            case 1:
                SoundEffects soundEffects = this.model.soundEffects;
                if (soundEffects != null) {
                    soundEffects.playClose();
                }

                if (soundEffects != null) {
                    soundEffects.playTransition();
                }

                this.action.invoke();
                return unit;

            case 0: {
                if (this.model.isActive()) {
                    this.action.invoke();
                }
                return unit;
            }
        }
    }
}
