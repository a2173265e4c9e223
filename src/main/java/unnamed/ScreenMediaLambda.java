/*
 * Two composable callbacks over a ScreenMediaPane, chosen by constructor. The one-argument
 * constructor gives variant 0, which renders ScreenMediaPaneRows behind a skip check. The
 * two-argument constructor gives variant 1, which always renders MediaPaneContent. Both return
 * UnitValue.INSTANCE.
 */
package unnamed;

import com.k2.consolelauncher.settings.presentation.media.ScreenMediaPageKt;
import com.k2.consolelauncher.settings.presentation.media.ScreenMediaPane;

public final class ScreenMediaLambda implements BinaryInvokable {
    public final int variant;
    public final ScreenMediaPane pane;

    public ScreenMediaLambda(ScreenMediaPane screenMediaPane) {
        this.variant = 0;
        this.pane = screenMediaPane;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = ((Integer) obj2).intValue();
        int i = this.variant;
        UnitValue c = UnitValue.INSTANCE;
        ScreenMediaPane screenMediaPane = this.pane;
        switch (i) {
            case 0:
                // Passes the low changed bit and whether the low two bits differ from 2; for
                // example, changed 2 gives 0 and false. When shouldSkip returns false, the group
                // is skipped instead of rendered.
                if (composer.shouldSkip(1 & changed, (changed & 3) != 2)) {
                    ScreenMediaPageKt.ScreenMediaPaneRows(screenMediaPane, null, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return c;
            default:
                // The incoming changed value is ignored here, and updateChangedFlags(1) is
                // computed fresh.
                ScreenMediaPageKt.MediaPaneContent(screenMediaPane, composer, ChangedFlags.updateChangedFlags(1));
                return c;
        }
    }

    public ScreenMediaLambda(ScreenMediaPane screenMediaPane, int i) {
        this.variant = 1;
        this.pane = screenMediaPane;
    }
}
