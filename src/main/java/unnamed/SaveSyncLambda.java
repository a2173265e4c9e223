/*
 * Single-argument callback bound to one platform's save-sync entry. Mode 0 treats the value as a
 * SaveSyncTarget and passes it to setTarget. Any other mode treats it as a Boolean and passes it
 * to setPlatform. Both calls carry sync.platform, and both return Unit.
 */
package unnamed;

import com.k2.consolelauncher.romm.saves.PlatformSaveSync;
import com.k2.consolelauncher.romm.saves.SaveSyncTarget;
import com.k2.consolelauncher.rommsettings.SaveSyncActions;

public final class SaveSyncLambda implements UnaryCallback {
    public final int mode;
    public final SaveSyncActions actions;
    public final PlatformSaveSync sync;

    public SaveSyncLambda(SaveSyncActions actions, PlatformSaveSync sync, int mode) {
        this.mode = mode;
        this.actions = actions;
        this.sync = sync;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.mode) {
            case 0: {
                SaveSyncTarget target = (SaveSyncTarget)value;
                // A null target throws here before setTarget is reached; a non-Boolean in the
                // other mode fails at the cast.
                target.getClass();
                this.actions.setTarget.invoke(this.sync.platform, target);
                return UnitValue.INSTANCE;
            }
            default: {
                Boolean enabled = (Boolean)value;
                enabled.getClass();
                this.actions.setPlatform.invoke(this.sync.platform, enabled);
                return UnitValue.INSTANCE;
            }
        }
    }
}
