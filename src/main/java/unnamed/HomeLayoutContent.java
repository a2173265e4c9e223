/*
 * Wraps HomeLayoutBody in a three-argument callable that takes a Boolean, a UiComposer and an
 * Integer of flags. invoke first folds whether the Boolean changed into the flags. It then either
 * skips to the group end, or provides clLayout as LocalClLayout around a cached HomeLayoutBody
 * built from every stored field plus that Boolean.
 */
package unnamed;

import com.k2.consolelauncher.feature.home.presentation.DockState;
import com.k2.consolelauncher.feature.home.presentation.TopViewState;
import com.k2.consolelauncher.ui.theme.ClLayout;
import com.k2.consolelauncher.ui.theme.ClLayoutKt;

/** Provides the given ClLayout and composes HomeLayoutBody inside it. */
public final class HomeLayoutContent implements ComposeLambda32 {
    public HomeLayoutContent(ClLayout clLayout, ClLayout homeContainerLayout, DockState dockState, Callback lambdaOnDockChromePress, long l, boolean z, TopViewState topViewState) {
        this.clLayout = clLayout;
        this.homeContainerLayout = homeContainerLayout;
        this.dockState = dockState;
        this.onDockChromePress = lambdaOnDockChromePress;
        this.gridScrollToBottomSignal = l;
        this.bottomSectionExpanded = z;
        this.topViewState = topViewState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        boolean zBooleanValue = ((Boolean) obj).booleanValue();
        UiComposer ce = (UiComposer) obj2;
        int i2 = ((Integer) obj3).intValue();
        // The Boolean is compared only when both bits of mask 6 are clear. A change adds 4 and no
        // change adds 2, so incoming flags 0 with an unchanged value become 2.
        if ((i2 & 6) == 0) {
            i2 |= ce.changed(zBooleanValue) ? 4 : 2;
        }
        // Mask 19 covers bits 0, 1 and 4. Flags 18 make the second argument false, while flags 3
        // give 3 & 19 = 3, which is not 18, so it is true.
        if (ce.shouldCompose(i2 & 1, (i2 & 19) != 18)) {
            // clLayout goes to the provider and also into the body, and the body lambda is cached
            // under a fixed integer key through rememberCachedState.
            ContextOps.provideContent(ClLayoutKt.LocalClLayout.provides(this.clLayout), CoreUtils.rememberCachedState(1656866539, new HomeLayoutBody(zBooleanValue, this.homeContainerLayout, this.dockState, this.onDockChromePress, this.gridScrollToBottomSignal, this.bottomSectionExpanded, this.topViewState, this.clLayout), ce), ce, 56);
        } else {
            ce.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

    public final ClLayout clLayout;
    public final ClLayout homeContainerLayout;
    public final DockState dockState;
    public final Callback onDockChromePress;
    public final long gridScrollToBottomSignal;
    public final boolean bottomSectionExpanded;
    public final TopViewState topViewState;
}
