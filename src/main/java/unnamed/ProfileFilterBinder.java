/*
 * Setter callback for a profile view: kind 0 stores a game sort, kind 1 a game filter, and any
 * other kind an award filter, each written to the matching state holder on the view and followed
 * by the unit value.
 */
package unnamed;

import com.k2.consolelauncher.core.presentation.pause.AwardFilter;
import com.k2.consolelauncher.core.presentation.pause.GameFilter;
import com.k2.consolelauncher.core.presentation.pause.GameSort;
import com.k2.consolelauncher.core.presentation.pause.ProfileView;

public final class ProfileFilterBinder implements Action1 {
    public final int kind;
    public final ProfileView view;

    public ProfileFilterBinder(ProfileView view, int kind) { this.view = view; this.kind = kind; }

    @Override
    public Object invoke(Object value) {
        UnitValue unitValue;
        switch (this.kind) {
            case 0:
                GameSort gameSort = (GameSort) value;
                // getClass() rejects a null argument with an exception before any state is
                // written; the cast above also throws if the value's type does not fit the kind.
                gameSort.getClass();
                this.view.sort.setValue(gameSort);
                unitValue = UnitValue.INSTANCE;
                return unitValue;
            case 1:
                GameFilter gameFilter = (GameFilter) value;
                gameFilter.getClass();
                this.view.filter.setValue(gameFilter);
                unitValue = UnitValue.INSTANCE;
                return unitValue;
            default:
                AwardFilter awardFilter = (AwardFilter) value;
                awardFilter.getClass();
                this.view.awardFilter.setValue(awardFilter);
                unitValue = UnitValue.INSTANCE;
                return unitValue;
        }
    }
}
