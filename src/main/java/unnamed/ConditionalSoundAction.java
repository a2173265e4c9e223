/*
 * Wraps a callback so a UI action plays a sound effect when enabled, and kind chooses both the
 * sound and whether the callback depends on enabled. Kinds 0 and 2 do nothing at all when
 * disabled. Kind 1 and every other kind always run the callback and skip only the sound. The sound
 * always plays before the callback.
 */
package unnamed;

import com.k2.consolelauncher.core.domain.SoundEffects;
import com.k2.consolelauncher.core.presentation.components.dialogs.ClChoiceMenuKt;
import com.k2.consolelauncher.feature.home.presentation.home_menus.StreamBarKt;

public final class ConditionalSoundAction implements b83 {
    public final int kind;
    public final SoundEffects effects;
    public final boolean enabled;
    public final b83 next;

    public ConditionalSoundAction(boolean enabled, SoundEffects effects, b83 next, int kind) {
        this.kind = kind;
        this.enabled = enabled;
        this.effects = effects;
        this.next = next;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                t08 compositionLocal = ClChoiceMenuKt.LocalMenuRowAnchor;
                boolean isEnabled = this.enabled;
                SoundEffects soundEffects = this.effects;
                b83 callback = this.next;
                // Kind 0 plays the click sound and then runs the callback, both only when enabled.
                if (isEnabled) {
                    soundEffects.playClick();
                    callback.invoke();
                }
                return UnitValue.INSTANCE;
            }
            case 1: {
                boolean isEnabled = this.enabled;
                SoundEffects soundEffects = this.effects;
                b83 callback = this.next;
                // Kind 1 plays the click sound only when enabled, but always runs the callback.
                if (isEnabled) {
                    soundEffects.playClick();
                }
                callback.invoke();
                return UnitValue.INSTANCE;
            }
            case 2: {
                boolean isEnabled = this.enabled;
                SoundEffects soundEffects = this.effects;
                b83 callback = this.next;
                // Kind 2 plays the minor-button sound and then runs the callback, both gated on
                // enabled.
                if (isEnabled) {
                    soundEffects.playMinorButton();
                    callback.invoke();
                }
                return UnitValue.INSTANCE;
            }
            default: {
                float iconSize = StreamBarKt.streamIconSize;
                boolean isEnabled = this.enabled;
                SoundEffects soundEffects = this.effects;
                b83 callback = this.next;
                // Any other kind plays the button sound when enabled and runs the callback
                // regardless.
                if (isEnabled) {
                    soundEffects.playButton();
                }
                callback.invoke();
                return UnitValue.INSTANCE;
            }
        }
    }
}
