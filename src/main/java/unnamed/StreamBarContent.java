/*
 * Composable lambda that renders the stream bar's layout icon from a captured text model and
 * color. The incoming changed argument is unboxed and then ignored.
 */
package unnamed;

import com.k2.consolelauncher.feature.home.presentation.home_menus.StreamBarKt;

public final class StreamBarContent implements ComposableFunction2 {
    public final TextProvider model;
    public final long color;
    public final int changedFlags;

    public StreamBarContent(TextProvider model, long color, int changedFlags) {
        this.model = model;
        this.color = color;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer tc = (Composer) composer;
        ((Integer) changed).intValue();
        // The flags handed on come from the stored changedFlags with bit 0 forced on, passed
        // through ChangedFlags.updateChangedFlags.
        int flags = ChangedFlags.updateChangedFlags(changedFlags | 1);
        StreamBarKt.streamLayoutIcon(model, color, tc, flags);
        return UnitValue.INSTANCE;
    }
}
