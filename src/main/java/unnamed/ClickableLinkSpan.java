/*
 * Android text span that stores a callback component. A click only dereferences that callback, so
 * a null callback throws at click time.
 */
package unnamed;

import android.text.style.ClickableSpan;
import android.view.View;

public final class ClickableLinkSpan extends ClickableSpan {
    public final BaseComponent callback;

    public ClickableLinkSpan(BaseComponent baseComponent) {
        this.callback = baseComponent;
    }

    @Override // android.text.style.ClickableSpan
    public final void onClick(View view) {
        this.callback.getClass();
    }
}
