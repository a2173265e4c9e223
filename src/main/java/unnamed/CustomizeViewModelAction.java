/*
 * No-argument callback that drives a CustomizeViewModel according to a fixed index chosen at
 * construction, and always returns the unit value.
 */
package unnamed;

import com.k2.consolelauncher.settings.presentation.customize.CustomizeViewModel;

public final class CustomizeViewModelAction implements Function0 {
    public final int index;
    public final CustomizeViewModel viewModel;

    public CustomizeViewModelAction(CustomizeViewModel customizeViewModel, int i) {
        this.index = i;
        this.viewModel = customizeViewModel;
    }

    @Override
    public final Object invoke() {
        int i = this.index;
        UnitValue unit = UnitValue.INSTANCE;
        CustomizeViewModel customizeViewModel = this.viewModel;
        // Index 0 refreshes with false. Index 1 cancels any pending request and clears both the
        // request field and the request state. Any other index refreshes with true.
        switch (i) {
            case 0:
                customizeViewModel.refresh(false);
                break;
            case 1:
                PendingRequest pendingRequest = customizeViewModel.pendingRequest;
                if (pendingRequest != null) {
                    pendingRequest.cancel(null);
                }
                // The field and the state are reset whether or not a request existed.
                customizeViewModel.pendingRequest = null;
                customizeViewModel.requestState.setValue(null);
                break;
            default:
                customizeViewModel.refresh(true);
                break;
        }
        return unit;
    }
}
