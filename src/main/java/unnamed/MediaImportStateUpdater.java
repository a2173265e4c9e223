/*
 * A no-argument action on a MediaImportViewModel whose index selects the effect. Indexes 0 and 1
 * replace an InProgress state in the view model's _state flow with a copy made by InProgress.copy
 * with true or false. Any other index calls cancelImport.
 */
package unnamed;

import com.k2.consolelauncher.settings.presentation.media.MediaImportState;
import com.k2.consolelauncher.settings.presentation.media.MediaImportViewModel;

public final class MediaImportStateUpdater implements Function0 {
    public final int index;
    public final MediaImportViewModel viewModel;

    public MediaImportStateUpdater(MediaImportViewModel mediaImportViewModel, int n) {
        this.index = n;
        this.viewModel = mediaImportViewModel;
    }

    @Override
    public final Object invoke() {
        final int index = this.index;
        final UnitValue a = UnitValue.INSTANCE;
        final MediaImportViewModel viewModel = this.viewModel;
        switch (index) {
            case 0: {
                final MutableStateFlow stateFlow = viewModel._state;
                Object value;
                MediaImportState copyState;
                // Compare-and-set loop: if another writer changes the state between getValue and
                // compareAndSet, the copy is rebuilt from the new value. A state that is not
                // InProgress is written back as the same object.
                do {
                    value = stateFlow.getValue();
                    copyState = (MediaImportState)value;
                    if (copyState instanceof MediaImportState.InProgress) {
                        copyState = MediaImportState.InProgress.copy((MediaImportState.InProgress)copyState, null, true, 1);
                    }
                } while (!stateFlow.compareAndSet(value, copyState));
                return a;
            }
            case 1: {
                final MutableStateFlow stateFlow2 = viewModel._state;
                Object value2;
                MediaImportState copyState2;
                do {
                    value2 = stateFlow2.getValue();
                    copyState2 = (MediaImportState)value2;
                    if (copyState2 instanceof MediaImportState.InProgress) {
                        copyState2 = MediaImportState.InProgress.copy((MediaImportState.InProgress)copyState2, null, false, 1);
                    }
                } while (!stateFlow2.compareAndSet(value2, copyState2));
                return a;
            }
            default: {
                viewModel.cancelImport();
                return a;
            }
        }
    }
}
