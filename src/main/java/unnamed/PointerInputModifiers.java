/*
 * Appends a pointer input element, built by h78 from key1 and block, after self through then.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

public abstract class PointerInputModifiers {
    public static final ActionList pointerInputElement = new ActionList(EmptyList.c, null);

    public static final ActionChain pointerInput(final ActionChain self, final Object key1, final PointerInputEventHandler block) {
        return self.then(new h78(key1, null, null, block, 6));
    }
}
