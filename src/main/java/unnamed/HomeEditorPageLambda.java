/*
 * Composable lambda that renders HomeEditorPane for a stored surface and label; arity chooses
 * between honouring the caller's change flags and passing fixed flags.
 */
package unnamed;

import com.k2.consolelauncher.settings.domain.HomeEditorSurface;
import com.k2.consolelauncher.settings.presentation.homeeditor.HomeEditorPageKt;

public final class HomeEditorPageLambda implements ComposableFunction2 {
    public final int arity;
    public final HomeEditorSurface surface;
    public final String label;


    public HomeEditorPageLambda(HomeEditorSurface homeEditorSurface, String str) {
        this.arity = 0;
        this.surface = homeEditorSurface;
        this.label = str;
    }

    /**
     * The third argument is not read; arity 0 checks the incoming change flags, and any other
     * value calls the pane on every invoke.
     */
    public HomeEditorPageLambda(HomeEditorSurface homeEditorSurface, String str, int unused, int arity) {
        this.arity = arity;
        this.surface = homeEditorSurface;
        this.label = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.arity) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // The first argument is false only when the low two bits equal 2, for example
                // flags 6; the composer may then skip, and skipToGroupEnd runs instead of the
                // pane.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    HomeEditorPageKt.HomeEditorPane(this.surface, this.label, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.Unit;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                // The Integer argument is only null-checked; changed flags from
                // updateChangedFlags(1) are passed in place of the caller's flags.
                HomeEditorPageKt.HomeEditorPane(this.surface, this.label, composer2, RecomposeFlags.updateChangedFlags(1));
                return UnitValue.Unit;
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                HomeEditorPageKt.HomeEditorPane(this.surface, this.label, composer3, RecomposeFlags.updateChangedFlags(1));
                return UnitValue.Unit;
        }
    }
}
