/*
 * Callback that closes the pending dialog of a ShortcutLaunchCoordinator and returns
 * UnitValue.INSTANCE. Mode 0 only clears the dialog. Any other mode first writes a debug log entry
 * under the Storage category, tagged with the coordinator's name, and then clears it.
 */
package unnamed;

import com.k2.consolelauncher.core.model.ClLog;
import com.k2.consolelauncher.core.model.LogSink;
import com.k2.consolelauncher.shortcuts.presentation.ShortcutLaunchCoordinator;

public final class ShortcutDismissAction implements Function0 {
    public final int mode;
    public final ShortcutLaunchCoordinator coordinator;

    public ShortcutDismissAction(ShortcutLaunchCoordinator coordinator, int mode) {
        this.mode = mode;
        this.coordinator = coordinator;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        ShortcutLaunchCoordinator coordinator = this.coordinator;
        switch (mode) {
            case 0: {
                coordinator.setPendingDialog(null);
                break;
            }
            default: {
                LogSink sink = ClLog.sink;
                LogCategory category = LogCategory.Storage;
                String tag = "ShortcutLaunchCoordinator";
                String message = "displaySelectionOnly: dismissed";
                Throwable throwable = null;
                // The log entry is written before the dialog is cleared; no throwable is attached.
                ClLog.debug(category, tag, message, throwable);
                coordinator.setPendingDialog(null);
                break;
            }
        }
        UnitValue result = UnitValue.INSTANCE;
        return result;
    }
}
