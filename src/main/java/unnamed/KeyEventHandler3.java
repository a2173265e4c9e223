/*
 * Key handler that moves focus or launches a navigation action, returning TRUE when it consumes
 * the key. The select key is always consumed, and while the navigator is busy every other key is
 * consumed too. The forward key launches the action and the backward key moves focus. The reversed
 * flag swaps which of next and previous counts as forward.
 */
package unnamed;

import android.view.KeyEvent;

public final class KeyEventHandler3 implements UnaryCallback {
    public final ViewController controller;
    public final boolean reversed;
    public final NavViewModel navigator;
    public final LaunchScope scope;


    public KeyEventHandler3(ViewController viewController,
                            boolean reversed,
                            NavViewModel appNavigator,
                            LaunchScope coroutineScope) {
        this.controller = viewController;
        this.reversed = reversed;
        this.navigator = appNavigator;
        this.scope = coroutineScope;
    }

    @Override
    public Object invoke(Object obj) {
        KeyEvent keyEvent = ((KeyEventWrapper) obj).nativeKeyEvent;
        NavViewModel navViewModel = navigator;
        BusyState busyState = navViewModel.state;
        boolean selectPressed = SectionContent.isSelectKey(keyEvent);
        LaunchScope coroutineScope = scope;
        boolean isReversed = reversed;
        ViewController view = controller;

        // Select first tries focus direction 6. When that move succeeds, focus moves again in
        // direction 3 if reversed, or 4 otherwise. The action launches only when that move fails
        // and the navigator is not busy.
        if (selectPressed) {
            ViewInputController inputController = (ViewInputController) view;
            if (inputController.moveFocus(6, true)) {
                int direction = isReversed ? 3 : 4;
                inputController.moveFocus(direction, true);
            } else if (!busyState.isBusy()) {
                ComposeUtilsKt.asyncInScopeWithDefaults(coroutineScope, null, null, new LaunchAction2(navViewModel, 1, view, 1, null), 3);
            }
            return Boolean.TRUE;
        }

        // While busy, all remaining keys are swallowed, so no action launches and focus does not
        // move.
        if (busyState.isBusy()) {
            return Boolean.TRUE;
        }

        boolean matched;
        if (isReversed) {
            matched = SectionContent.isPreviousKey(keyEvent);
        } else {
            matched = SectionContent.isNextKey(keyEvent);
        }

        if (matched) {
            ComposeUtilsKt.asyncInScopeWithDefaults(coroutineScope, null, null, new LaunchAction2(navViewModel, 1, view, 1, null), 3);
            return Boolean.TRUE;
        }

        if (isReversed) {
            matched = SectionContent.isNextKey(keyEvent);
        } else {
            matched = SectionContent.isPreviousKey(keyEvent);
        }

        // The opposite key moves focus in direction 2 instead of launching.
        if (matched) {
            ((ViewInputController) view).moveFocus(2, true);
            return Boolean.TRUE;
        }

        // FALSE leaves the key unhandled.
        return Boolean.FALSE;
    }
}
