/*
 * Action1 that receives a reordered shortcut list, hands it to the main screen view model, and
 * then plays haptic feedback on the captured view. The view model, haptics and view are fixed at
 * construction, so one instance always reorders the same screen.
 */
package unnamed;

import android.view.View;

import com.k2.consolelauncher.core.domain.Haptics;
import com.k2.consolelauncher.feature.home.presentation.MainScreenViewModel;
import com.k2.consolelauncher.feature.home.presentation.home_menus.StreamMenuKt;

import java.util.List;

public final class HapticListCallback implements Action1 {
    public final int caseIndex;
    public final MainScreenViewModel viewModel;
    public final Haptics haptics;
    public final View view;

    public HapticListCallback(MainScreenViewModel mainScreenViewModel, Haptics haptics, View view, int i) {
        this.caseIndex = i;
        this.viewModel = mainScreenViewModel;
        this.haptics = haptics;
        this.view = view;
    }

    @Override // unnamed.Action1
    public final Object invoke(Object obj) {
        // Both branches apply the order and then give feedback, so caseIndex does not change the
        // outcome. A null list throws from getClass before the view model is touched, and no
        // haptic is played in that case.
        switch (this.caseIndex) {
            case 0:
                List list = (List) obj;
                UnitValue unitValue = UnitValue.VALUE;
                list.getClass();
                this.viewModel.applyShortcutOrder(list);
                this.haptics.performViewFeedback(this.view);
                return unitValue;
            default:
                List list2 = (List) obj;
                float f = StreamMenuKt.focusInset;
                UnitValue unitValue2 = UnitValue.VALUE;
                list2.getClass();
                this.viewModel.applyShortcutOrder(list2);
                this.haptics.performViewFeedback(this.view);
                return unitValue2;
        }
    }
}
