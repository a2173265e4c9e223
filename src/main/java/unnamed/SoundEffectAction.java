package unnamed;

import com.k2.consolelauncher.core.domain.SoundEffects;
import com.k2.consolelauncher.core.presentation.settings.SettingsRowsKt;
import com.k2.consolelauncher.feature.home.presentation.m3.M3TopBarKt;

/**
 * Plays a sound effect and then runs a wrapped action, with the sound chosen by the kind passed to
 * the constructor. Each branch returns UnitValue after the action.
 */
public final class SoundEffectAction implements NullaryCallback {
    public final int kind;
    public final SoundEffects effects;
    public final NullaryCallback action;

    public SoundEffectAction(SoundEffects soundEffects, NullaryCallback callback, int i) {
        this.kind = i;
        this.effects = soundEffects;
        this.action = callback;
    }

    /**
     * The sound always plays first, so it is heard even if the action throws. The action's return
     * value is dropped.
     */
    @Override
    public final Object invoke() {
        // Kinds 0, 3, 11, 12 and 13 play a click, and so do kinds above 20 and negative kinds
        // through the default branch. Kinds 1 and 4 play close, kinds 16 and 17 play the toggle
        // sound and kinds 18 and 19 play the minor button sound. Kinds 2, 5 through 10, 14, 15 and
        // 20 play the button sound.
        switch (this.kind) {
            case 0:
                this.effects.playClick();
                this.action.invoke();
                return UnitValue.INSTANCE;
            case 1:
                this.effects.playClose();
                this.action.invoke();
                return UnitValue.INSTANCE;
            case 2:
                this.effects.playButton();
                this.action.invoke();
                return UnitValue.INSTANCE;
            case 3:
                this.effects.playClick();
                this.action.invoke();
                return UnitValue.INSTANCE;
            case 4:
                this.effects.playClose();
                this.action.invoke();
                return UnitValue.INSTANCE;
            case 5:
                this.effects.playButton();
                this.action.invoke();
                return UnitValue.INSTANCE;
            case 6:
                this.effects.playButton();
                this.action.invoke();
                return UnitValue.INSTANCE;
            case 7:
                this.effects.playButton();
                this.action.invoke();
                return UnitValue.INSTANCE;
            case 8:
                LocalValue localValue = M3TopBarKt.LocalTopBarEnabled;
                this.effects.playButton();
                this.action.invoke();
                return UnitValue.INSTANCE;
            case 9:
                LocalValue localValue2 = M3TopBarKt.LocalTopBarEnabled;
                this.effects.playButton();
                this.action.invoke();
                return UnitValue.INSTANCE;
            case 10:
                this.effects.playButton();
                this.action.invoke();
                return UnitValue.INSTANCE;
            case 11:
                this.effects.playClick();
                this.action.invoke();
                return UnitValue.INSTANCE;
            case 12:
                this.effects.playClick();
                this.action.invoke();
                return UnitValue.INSTANCE;
            case 13:
                this.effects.playClick();
                this.action.invoke();
                return UnitValue.INSTANCE;
            case 14:
                RowKey rowKey = SettingsRowsKt.focusShape;
                this.effects.playButton();
                this.action.invoke();
                return UnitValue.INSTANCE;
            case 15:
                RowKey rowKey2 = SettingsRowsKt.focusShape;
                this.effects.playButton();
                this.action.invoke();
                return UnitValue.INSTANCE;
            case 16:
                this.effects.playToggleButton();
                this.action.invoke();
                return UnitValue.INSTANCE;
            case 17:
                this.effects.playToggleButton();
                this.action.invoke();
                return UnitValue.INSTANCE;
            case 18:
                this.effects.playMinorButton();
                this.action.invoke();
                return UnitValue.INSTANCE;
            case 19:
                this.effects.playMinorButton();
                this.action.invoke();
                return UnitValue.INSTANCE;
            case 20:
                this.effects.playButton();
                this.action.invoke();
                return UnitValue.INSTANCE;
            default:
                this.effects.playClick();
                this.action.invoke();
                return UnitValue.INSTANCE;
        }
    }
}
