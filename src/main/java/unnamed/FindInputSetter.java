/*
 * Forwards a single callback argument into one state holder of FolderViewModel.findInputs, so UI
 * events update the search state directly.
 */
package unnamed;

import com.k2.consolelauncher.feature.home.presentation.FolderViewModel;
import com.k2.consolelauncher.feature.home.presentation.browse.BrowseFindInputs;

/** Writes the folder find query (kind 0) or its active flag (other kinds). */
public final class FindInputSetter implements Action1 {
    public final int kind;
    public final FolderViewModel viewModel;

    public FindInputSetter(FolderViewModel folderViewModel, int kind) {
        this.kind = kind;
        this.viewModel = folderViewModel;
    }

    /**
     * Kind 0 expects a String and every other kind a Boolean; an argument of the wrong type fails
     * its cast with ClassCastException.
     */
    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                String value = (String) obj;
                BrowseFindInputs findInputs = this.viewModel.findInputs;
                findInputs.query.setValue(value);
                return Unit.INSTANCE;
            }
            default: {
                Boolean active = (Boolean) obj;
                this.viewModel.findInputs.active.setValue(active);
                return Unit.INSTANCE;
            }
        }
    }
}
