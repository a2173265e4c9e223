/*
 * Runs one of several navigation actions on navigator, chosen by $r8$classId. Cases 0, 2, 4, 5, 7
 * and 10 pop the current screen. Cases 1, 6 and 9 navigate to a Settings, AppDrawer or
 * ShortcutSelector screen. Case 3, case 11 and every value outside 0 to 11 go through
 * AppNavigator.openSettings. Case 8 instead returns the result of comparing the current screen
 * with SharedScreen.Main.
 */
package unnamed;

import com.k2.consolelauncher.core.presentation.navigation.AppNavigator;
import com.k2.consolelauncher.core.presentation.navigation.SharedScreen;
import com.k2.consolelauncher.feature.home.presentation.TopViewStateKt;
import com.k2.consolelauncher.feature.home.presentation.home_menus.StreamMenuKt;

public final class NavigateAction2 implements NullaryCallback {
    public final int $r8$classId;
    public final AppNavigator navigator;

    public NavigateAction2(AppNavigator navigator, int classId) {
        this.$r8$classId = classId;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke() {
        switch(this.$r8$classId) {
            case 0:
                this.navigator.pop();
                return UnitValue.INSTANCE;
            case 1:
                // Passes "Tiles" and the appearance.screensDrawerTileShape key to the Settings
                // screen.
                this.navigator.navigate(new SharedScreen.Settings("Tiles", "appearance.screensDrawerTileShape"));
                return UnitValue.INSTANCE;
            case 2:
                this.navigator.pop();
                return UnitValue.INSTANCE;
            case 3:
                // "Folders" and 2 are handed to openSettings as they stand.
                AppNavigator.openSettings(this.navigator, "Folders", 2);
                return UnitValue.INSTANCE;
            case 4:
                this.navigator.pop();
                return UnitValue.INSTANCE;
            case 5:
                this.navigator.pop();
                return UnitValue.INSTANCE;
            case 6:
                this.navigator.navigate(new SharedScreen.AppDrawer(true, false, 2, null));
                return UnitValue.INSTANCE;
            case 7:
                this.navigator.pop();
                return UnitValue.INSTANCE;
            case 8:
                // This is the only branch whose result is not UnitValue.INSTANCE, so callers that
                // use the return value must handle a comparison result here.
                return Objects2.areEqual(this.navigator.getCurrent(), SharedScreen.Main.INSTANCE);
            case 9:
                this.navigator.navigate(new SharedScreen.ShortcutSelector(null, 1, null));
                return UnitValue.INSTANCE;
            case 10:
                this.navigator.pop();
                return UnitValue.INSTANCE;
            case 11:
                float inset = StreamMenuKt.focusInset;
                // This is the same openSettings call, with null and 3, that the default branch
                // makes.
                AppNavigator.openSettings(this.navigator, null, 3);
                return UnitValue.INSTANCE;
            default:
                TopViewConfig config = TopViewStateKt.defaultConfig;
                AppNavigator.openSettings(this.navigator, null, 3);
                return UnitValue.INSTANCE;
        }
    }
}
