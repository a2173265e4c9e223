/*
 * A plain Android View whose window system UI visibility flags always read as zero.
 */
package unnamed;

import android.content.Context;
import android.view.View;

public final class BlankView extends View {
    @Override
    public final int getWindowSystemUiVisibility() {
        return 0;
    }

    public BlankView(Context context) {
        super(context);
    }
}
