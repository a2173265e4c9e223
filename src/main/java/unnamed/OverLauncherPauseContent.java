/*
 * Hands pause menu state to composition: the holder keeps the pause model, two sign-in panels,
 * event and close callbacks, the navigator, slots, sixteen state sources, a compact flag and the
 * nearby room page. On each call it wraps all of them in a new PauseMenuContent, remembers that
 * under a fixed key and passes it to FocusPlayerKeys, unless the composer lets the group be
 * skipped.
 */
package unnamed;

import com.k2.consolelauncher.core.presentation.focusplayer.FocusPlayerHostKt;
import com.k2.consolelauncher.core.presentation.navigation.AppNavigator;
import com.k2.consolelauncher.core.presentation.slots.NearbyRoomPage;
import com.k2.consolelauncher.core.presentation.slots.RetroAchievementsSignIn;
import com.k2.consolelauncher.core.presentation.slots.SteamSignInPanel;
import com.k2.consolelauncher.feature.home.presentation.OverLauncherPauseModel;
import com.k2.consolelauncher.feature.home.presentation.OverLauncherPauseSlots;
import com.k2.consolelauncher.feature.home.presentation.PauseMenuContent;

public final class OverLauncherPauseContent implements BinaryInvokable {
    public final AppNavigator navigator;
    public final RetroAchievementsSignIn achievementsSignIn;
    public final ValueSource uiState1;
    public final ValueSource uiState2;
    public final ValueSource uiState3;
    public final ValueSource uiState4;
    public final ValueSource uiState5;
    public final ValueProvider onClose;
    public final UnaryCallback onEvent;
    public final ValueSource uiState6;
    public final ValueSource uiState7;
    public final ValueSource uiState8;
    public final ValueSource uiState9;
    public final ValueSource uiState10;
    public final ValueSource uiState11;
    public final ValueSource uiState12;
    public final ValueSource uiState13;
    public final ValueSource uiState14;
    public final ValueSource uiState15;
    public final ValueSource uiState16;
    public final boolean isCompact;
    public final OverLauncherPauseModel pauseModel;
    public final OverLauncherPauseSlots pauseSlots;
    public final NearbyRoomPage nearbyRoomPage;
    public final SteamSignInPanel steamSignIn;

    /**
     * The parameter order differs from the field declaration order, so callers must follow this
     * list; the mutable sources are stored under the broader ValueSource type.
     */
    public OverLauncherPauseContent(OverLauncherPauseModel pauseModel, RetroAchievementsSignIn achievementsSignIn, SteamSignInPanel steamSignIn, UnaryCallback onEvent, ValueProvider onClose, AppNavigator navigator, OverLauncherPauseSlots pauseSlots, MutableValueSource uiState1, MutableValueSource uiState2, MutableValueSource uiState3, MutableValueSource uiState4, MutableValueSource uiState5, MutableValueSource uiState6, MutableValueSource uiState7, MutableValueSource uiState8, MutableValueSource uiState9, MutableValueSource uiState10, MutableValueSource uiState11, MutableValueSource uiState12, MutableValueSource uiState13, MutableValueSource uiState14, MutableValueSource uiState15, MutableValueSource uiState16, boolean isCompact, NearbyRoomPage nearbyRoomPage) {
        this.pauseModel = pauseModel;
        this.achievementsSignIn = achievementsSignIn;
        this.steamSignIn = steamSignIn;
        this.onEvent = onEvent;
        this.onClose = onClose;
        this.navigator = navigator;
        this.pauseSlots = pauseSlots;
        this.uiState1 = uiState1;
        this.uiState2 = uiState2;
        this.uiState3 = uiState3;
        this.uiState4 = uiState4;
        this.uiState5 = uiState5;
        this.uiState6 = uiState6;
        this.uiState7 = uiState7;
        this.uiState8 = uiState8;
        this.uiState9 = uiState9;
        this.uiState10 = uiState10;
        this.uiState11 = uiState11;
        this.uiState12 = uiState12;
        this.uiState13 = uiState13;
        this.uiState14 = uiState14;
        this.uiState15 = uiState15;
        this.uiState16 = uiState16;
        this.isCompact = isCompact;
        this.nearbyRoomPage = nearbyRoomPage;
    }

    @Override
    public final Object invoke(Object obj1, Object obj2) {
        ComposeContext composer = (ComposeContext) obj1;
        int intValue = (Integer) obj2;
        // The first argument is false only when the low two bits equal 2: 6 (binary 110) gives
        // false, 7 gives true; bit 0 is passed as the second argument.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            // Every field goes into PauseMenuContent in the constructor's order, wrapped by
            // rememberLambda with a fixed key, and FocusPlayerKeys receives it with the composer
            // and 6.
            FocusPlayerHostKt.FocusPlayerKeys(ComposableLambdas.rememberLambda(-1954776971, new PauseMenuContent(this.pauseModel, this.achievementsSignIn, this.steamSignIn, this.onEvent, this.onClose, this.navigator, this.pauseSlots, this.uiState1, this.uiState2, this.uiState3, this.uiState4, this.uiState5, this.uiState6, this.uiState7, this.uiState8, this.uiState9, this.uiState10, this.uiState11, this.uiState12, this.uiState13, this.uiState14, this.uiState15, this.uiState16, this.isCompact, this.nearbyRoomPage), composer), composer, 6);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
