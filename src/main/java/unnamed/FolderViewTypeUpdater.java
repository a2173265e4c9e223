/*
 * Builds an updated HomeSettings from the one given to invoke, replacing the folder view type with
 * the value fixed at construction. The other copy arguments are constants: null, false and the
 * mask 1048447. Both switch branches build the same copy, so the id picks a branch but not the
 * result.
 */
package unnamed;

import com.k2.consolelauncher.core.data.ThemedSettingsWriter;
import com.k2.consolelauncher.core.model.FolderViewType;
import com.k2.consolelauncher.core.model.HomeSettings;

import java.util.Set;

/**
 * Returns a copy of the given {@link HomeSettings} with this updater's folder view type.
 */
public final class FolderViewTypeUpdater implements UnaryCallback {

    public final FolderViewType viewType;
    public final int id;

    public FolderViewTypeUpdater(FolderViewType folderViewType, int i) {
        this.id = i;
        this.viewType = folderViewType;
    }

    @Override
    public final Object invoke(Object input) {
        HomeSettings updated;
        Set tileFields;

        int id = this.id;
        FolderViewType folderViewType = this.viewType;
        // The cast throws ClassCastException if input is not a HomeSettings.
        HomeSettings settings = (HomeSettings) input;
        // Id 0 and every other id reach identical copy calls.
        switch (id) {
            case 0:
                updated = HomeSettings.copy(settings, null, null, null, null, null, null, null, folderViewType, false, false, null, null, null, null, null, false, false, 1048447);
                return updated;
            default:
                tileFields = ThemedSettingsWriter.tileFields;
                updated = HomeSettings.copy(settings, null, null, null, null, null, null, null, folderViewType, false, false, null, null, null, null, null, false, false, 1048447);
                return updated;
        }
    }
}
