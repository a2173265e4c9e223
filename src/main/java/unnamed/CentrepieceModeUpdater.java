/*
 * Sets the top-screen centrepiece mode to the stored mode, returning an updated copy instead of
 * changing its input.
 */
package unnamed;

import com.k2.consolelauncher.core.data.ThemedSettingsWriter;
import com.k2.consolelauncher.core.model.AppearanceSettings;
import com.k2.consolelauncher.core.model.TopCentrepieceMode;
import com.k2.consolelauncher.core.model.TopScreenSettings;

import java.util.Set;

public final class CentrepieceModeUpdater implements Action1 {
    public final int caseIndex;
    public final TopCentrepieceMode mode;

    public CentrepieceModeUpdater(TopCentrepieceMode mode, int caseIndex1) {
        this.caseIndex = caseIndex1;
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object p1) {
        // Case 0 takes a whole AppearanceSettings and returns a copy of it whose topScreen is
        // replaced. Any other caseIndex expects a TopScreenSettings and copies that directly.
        int i = this.caseIndex;
        switch(i) {
            case 0:
                {
                    AppearanceSettings appearance = (AppearanceSettings) p1;
                    Set set = ThemedSettingsWriter.tileFields;
                    TopScreenSettings topScreen = appearance.topScreen;
                    // Both paths build the same TopScreenSettings copy from the stored mode, so
                    // the resulting centrepiece mode is the same whichever level the caller passes
                    // in.
                    return AppearanceSettings.copy(appearance, null, null, false, null, false, null, null, null, null, false, false, false, null, null, null, null, null, null, null, false, null, TopScreenSettings.copy(topScreen, null, this.mode, 0, null, null, null, null, 503), 8388607);
                }
            default:
                {
                    TopScreenSettings topScreen2 = (TopScreenSettings) p1;
                    return TopScreenSettings.copy(topScreen2, null, this.mode, 0, null, null, null, null, 503);
                }
        }
    }
}
