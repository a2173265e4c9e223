/*
 * Zero-argument callback that triggers view haptic feedback on the stored view through Haptics and
 * returns unit. Every kind makes the same performViewFeedback call; kinds 2 and up first read a
 * static layout value into a local.
 */
package unnamed;

import android.view.View;

import com.k2.consolelauncher.core.domain.Haptics;
import com.k2.consolelauncher.feature.home.presentation.home_menus.StreamMenuKt;
import com.k2.consolelauncher.settings.presentation.components.ReorderableListKt;

public final class HapticFeedbackAction implements Function0 {
    public final Haptics haptics;
    public final View view;
    public final int kind;

    /**
     * The kind value only selects a switch case; values above 3 take the default case, which acts
     * like kind 3.
     */
    public HapticFeedbackAction(Haptics haptics, View view, int kind) {
        this.kind = kind;
        this.haptics = haptics;
        this.view = view;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        UnitValue unitValue = UnitValue.VALUE;
        View view = this.view;
        Haptics haptics = this.haptics;
        switch (kind) {
            case 0:
                haptics.performViewFeedback(view);
                return unitValue;
            case 1:
                haptics.performViewFeedback(view);
                return unitValue;
            case 2:
                RowKey rowPadding = ReorderableListKt.RowPadding;
                haptics.performViewFeedback(view);
                return unitValue;
            case 3:
                float focusInset = StreamMenuKt.focusInset;
                haptics.performViewFeedback(view);
                return unitValue;
            default:
                float fallbackInset = StreamMenuKt.focusInset;
                haptics.performViewFeedback(view);
                return unitValue;
        }
    }
}
