/*
 * Two-argument callback that, given a composer and a boxed int, reruns reportHomeGridCells with
 * the stored items and position callback, then returns the unit value. Every kind value makes the
 * same call. The int argument is unboxed but not passed on, and the change flags are always
 * updateChangedFlags(1).
 */
package unnamed;

import com.k2.consolelauncher.feature.home.presentation.HomeGridMappingKt;

import java.util.List;

public final class HomeGridLambda implements BinaryInvokable {

    public final int kind;
    public final List items;
    public final GridPosition callback;

    /**
     * Only the last int is kept, as kind; the other int is not stored.
     */
    public HomeGridLambda(List items, GridPosition onVisiblePositionsChanged, int i, int i1) {
        this.kind = i1;
        this.items = items;
        this.callback = onVisiblePositionsChanged;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                HomeGridMappingKt.reportHomeGridCells(this.items, this.callback, composer, ChangedFlags.updateChangedFlags(1));
                break;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                HomeGridMappingKt.reportHomeGridCells(this.items, this.callback, composer2, ChangedFlags.updateChangedFlags(1));
                break;
        }
        return UnitValue.instance;
    }

}
