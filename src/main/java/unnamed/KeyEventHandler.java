/*
 * Key callback whose behaviour is chosen by kind. Kind 0 runs a Function0 target on a confirm key,
 * and any other kind moves a KeyNavigator target in one of two directions. It returns whether the
 * event was consumed.
 */
package unnamed;

import android.view.KeyEvent;

public final class KeyEventHandler implements UnaryCallback {

    public final int kind;
    public final boolean forward;
    public final Object target;

    public KeyEventHandler(boolean forward, Object target, int kind) {
        this.kind = kind;
        this.forward = forward;
        this.target = target;
    }

    @Override
    public final Object invoke(Object keyEvent) {
        int i = kind;
        boolean isForward = forward;
        Object capturedTarget = target;

        switch (i) {
            case 0: {
                KeyEvent nativeEvent = ((KeyEventWrapper) keyEvent).nativeKeyEvent;
                boolean consumed = false;

                // Confirm is acted on only when forward is true; otherwise the event is not
                // consumed.
                if (isForward && SectionContent.isConfirmKey(nativeEvent)) {
                    ((Function0) capturedTarget).invoke();
                    consumed = true;
                }
                return consumed;
            }
            default: {
                KeyEvent nativeEvent = ((KeyEventWrapper) keyEvent).nativeKeyEvent;
                NavigatorRef navigatorRef = (NavigatorRef) capturedTarget;
                boolean consumed = false;

                // forward swaps the mapping. When true, the next key navigates with 1 and the
                // previous key with 2; when false the roles reverse. Keys matching neither are
                // left unconsumed.
                if (isForward ? SectionContent.isNextKey(nativeEvent) : SectionContent.isPrevKey(nativeEvent)) {
                    ((KeyNavigator) navigatorRef).navigate(1, true);
                    consumed = true;
                } else if (isForward ? SectionContent.isPrevKey(nativeEvent) : SectionContent.isNextKey(nativeEvent)) {
                    ((KeyNavigator) navigatorRef).navigate(2, true);
                    consumed = true;
                }
                return consumed;
            }
        }
    }
}
