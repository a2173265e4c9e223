/*
 * Zero-argument callback that sets the view model's loading flag: true for mode 0, false for any
 * other mode.
 */
package unnamed;

import com.k2.consolelauncher.shortcuts.presentation.menu.ShortcutEditViewModel;

public final class ShortcutEditFlagSetter implements Function0 {

    public final int mode;

    public ShortcutEditFlagSetter(ShortcutEditViewModel viewModel, int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
    }

    public final ShortcutEditViewModel viewModel;

    public final Object invoke() {
        switch (this.mode) {
            case 0:
                this.viewModel.setLoading(true);
                break;
            default:
                this.viewModel.setLoading(false);
        }
        return UnitValue.INSTANCE;
    }
}
