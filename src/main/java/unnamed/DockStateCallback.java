/*
 * Runs one of several dock actions each time invoke is called, chosen by the id given with the
 * DockState. Ids 0 and 1 set draggedId to null, id 2 fires onDragCancel, id 3 fires onDragEnd, and
 * id 4 and every other id fire onMove. Every path returns UnitValue.INSTANCE.
 */
package unnamed;

import com.k2.consolelauncher.feature.home.presentation.DockState;
import com.k2.consolelauncher.feature.home.presentation.DockStateKt;
import com.k2.consolelauncher.feature.home.presentation.home_menus.StreamBarKt;

import java.util.Set;

public final class DockStateCallback implements NullaryCallback {

    public final int id;

    public final DockState state;

    public DockStateCallback(DockState state, int id) {
        this.id = id;
        this.state = state;
    }

    @Override // unnamed.NullaryCallback
    public final Object invoke() {
        UnitValue unitValue = UnitValue.INSTANCE;
        DockState dockState = this.state;
        // The id selects one of several merged lambda bodies.
        switch (this.id) {
            case 0:
                dockState.draggedId.setValue(null);
                return unitValue;
            case 1:
                Set set = DockStateKt.defaultDockIds;
                dockState.draggedId.setValue(null);
                return unitValue;
            case 2:
                Set set2 = DockStateKt.defaultDockIds;
                dockState.onDragCancel.invoke();
                return unitValue;
            case 3:
                Set set3 = DockStateKt.defaultDockIds;
                dockState.onDragEnd.invoke();
                return unitValue;
            case 4:
                dockState.onMove.invoke();
                return unitValue;
            // Any id other than 0 to 4, negative ones included, lands here and behaves like case
            // 4.
            default:
                float f = StreamBarKt.streamIconSize;
                dockState.onMove.invoke();
                return unitValue;
        }
    }
}
