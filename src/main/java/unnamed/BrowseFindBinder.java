/*
 * Routes one-argument callbacks into the app drawer view model's find inputs. The kind fixed at
 * construction picks the target: a String becomes the search query, and a Boolean becomes the
 * active flag.
 */
package unnamed;

import com.k2.consolelauncher.feature.home.presentation.AppDrawerViewModel;
import com.k2.consolelauncher.feature.home.presentation.browse.BrowseFindInputs;

public final class BrowseFindBinder implements UnaryCallback {
    public final int kind;
    public final AppDrawerViewModel viewModel;

    public BrowseFindBinder(AppDrawerViewModel appDrawerViewModel, int i) {
        this.kind = i;
        this.viewModel = appDrawerViewModel;
    }

    @Override // unnamed.UnaryCallback
    public final Object invoke(Object obj) {
        // Kind 0 handles query text, and every other kind sets the active flag. The object passed
        // in must therefore match the kind, or the cast throws ClassCastException.
        switch (this.kind) {
            case 0:
                String it = (String) obj;
                // getClass() throws NullPointerException on a null argument, so a null query is
                // rejected before the state changes.
                it.getClass();
                AppDrawerViewModel appDrawerViewModel = this.viewModel;
                BrowseFindInputs browseFindInputs = appDrawerViewModel.findInputs;
                browseFindInputs.getClass();
                browseFindInputs.query.setValue(it);
                return UnitValue.INSTANCE;
            default:
                Boolean active = (Boolean) obj;
                active.booleanValue();
                AppDrawerViewModel appDrawerViewModel2 = this.viewModel;
                appDrawerViewModel2.findInputs.active.setValue(active);
                return UnitValue.INSTANCE;
        }
    }
}
