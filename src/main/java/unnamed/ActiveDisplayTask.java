/*
 * Callback whose behaviour is fixed by kind: kind 0 reports whether more than one display is
 * active, and every other kind asks the tracker to rotate displays and returns the unit value.
 */
package unnamed;

import com.k2.consolelauncher.core.domain.ActiveDisplayTracker;

import java.util.Set;

public final class ActiveDisplayTask implements NoArgFunction {
    public final int kind;
    public final ActiveDisplayTracker tracker;

    public ActiveDisplayTask(ActiveDisplayTracker tracker, int kind) {
        this.kind = kind;
        this.tracker = tracker;
    }

    @Override
    public final Object invoke() {

        UnitValue unitValue = UnitValue.INSTANCE;
        switch (this.kind) {
            case 0:
                // Zero or one active display id gives false; two or more give true.
                return ((Set) this.tracker.displayState.activeDisplayIdsFlow.getValue()).size() > 1;
            case 1:
                this.tracker.rotateDisplays();
                return unitValue;
            default:
                this.tracker.rotateDisplays();
                return unitValue;
        }
    }
}
