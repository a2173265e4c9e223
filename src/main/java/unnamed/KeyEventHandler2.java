/*
 * Handles a key event for a paged view and reports whether it was consumed. A select key runs
 * onBack. While the view model is busy, every other key is swallowed. Otherwise the previous and
 * next keys turn the page, with their roles swapped when reversed is set. Any other key returns
 * false.
 */
package unnamed;

import android.view.KeyEvent;

public final class KeyEventHandler2 implements UnaryCallback {
    public final NoArgCallback onBack;
    public final PagerViewModel viewModel;
    public final boolean reversed;
    public final PagerNavigator pager;
    public final TaskScope scope;

    public KeyEventHandler2(NoArgCallback onBack, PagerViewModel viewModel, boolean reversed, PagerNavigator pager, TaskScope scope) {
        this.onBack = onBack;
        this.viewModel = viewModel;
        this.reversed = reversed;
        this.pager = pager;
        this.scope = scope;
    }

    @Override
    public final Object invoke(Object event) {
        KeyEventWrapper keyEvent = (KeyEventWrapper) event;
        KeyEvent nativeEvent = keyEvent.nativeKeyEvent;
        // The select key is tested before the busy check, so onBack still fires while a page turn
        // is in progress.
        if (SectionContent.isSelectKey(nativeEvent)) {
            this.onBack.invoke();
            return true;
        } else {
            PagerViewModel viewModel = this.viewModel;
            if (viewModel.state.isBusy()) {
                return true;
            } else {
                boolean reversed = this.reversed;
                boolean prev;
                if (reversed) {
                    // When reversed is set, the next key counts as previous here, and the previous
                    // key counts as next below.
                    prev = SectionContent.isNextKey(nativeEvent);
                } else {
                    prev = SectionContent.isPrevKey(nativeEvent);
                }
                PagerNavigator pager = this.pager;
                if (prev) {
                    TaskScope scope = this.scope;
                    // Going back launches a PageTurnAction with step -1 asynchronously in the task
                    // scope, while going forward calls the navigator directly.
                    PageTurnAction action = new PageTurnAction(viewModel, -1, pager, 2, null);
                    TaskScope scope2 = scope;
                    ComposeUtilsKt.asyncInScopeWithDefaults(scope2, null, null, action, 3);
                    return true;
                } else {
                    boolean next;
                    if (reversed) {
                        next = SectionContent.isPrevKey(nativeEvent);
                    } else {
                        next = SectionContent.isNextKey(nativeEvent);
                    }
                    if (next) {
                        ((KeyNavigator)pager).navigate(1,  true);
                        return true;
                    } else {
                        return false;
                    }
                }
            }
        }
    }
}
