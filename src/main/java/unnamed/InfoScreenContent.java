/*
 * Supplies the info screen's content when the composer calls it with a change mask: it either
 * skips to the group end or calls InfoScreenContainer. The container gets two flags built from the
 * companion slot and the visible state, a cached lambda for the companion slot, and a cached
 * InfoScreenBody that receives the other captured values plus the visible state. All fifteen
 * fields are fixed at construction, so each call rebuilds these arguments from the same values.
 */
package unnamed;

import com.k2.consolelauncher.core.model.TopScreenSettings;
import com.k2.consolelauncher.core.presentation.components.SharedVideoPlayer;
import com.k2.consolelauncher.core.presentation.slots.SettingsCompanionSlot;
import com.k2.consolelauncher.feature.home.presentation.InfoScreenBody;
import com.k2.consolelauncher.feature.home.presentation.InfoScreenKt;
import com.k2.consolelauncher.feature.home.presentation.InfoScreenState;
import com.k2.consolelauncher.feature.home.presentation.InfoViewModel;
import com.k2.consolelauncher.feature.home.presentation.MainScreenViewModel;

public final class InfoScreenContent implements BinaryInvokable {
    public final SettingsCompanionSlot companionSlot;
    /**
     * Must yield a Boolean; it is read only when companionSlot is non-null, and it is also handed
     * to InfoScreenBody.
     */
    public final ValueSource visibleState;
    public final InfoScreenState screenState;
    public final TopScreenSettings settings;
    public final boolean hasCompanion;
    public final MainScreenViewModel mainViewModel;
    public final long elapsedTime;
    public final boolean showInfo;
    public final ValueSource focusState;
    public final InfoViewModel infoViewModel;
    public final MutableHolder layoutState;
    public final ValueSource leftState;
    public final ValueSource rightState;
    public final ValueSource extraState;
    public final SharedVideoPlayer videoPlayer;

    public InfoScreenContent(SettingsCompanionSlot companionSlot, ValueSource visibleState, InfoScreenState screenState, TopScreenSettings settings, boolean hasCompanion, MainScreenViewModel mainViewModel, long elapsedTime, boolean showInfo, ValueSource focusState, InfoViewModel infoViewModel, MutableHolder layoutState, ValueSource leftState, ValueSource rightState, ValueSource extraState, SharedVideoPlayer videoPlayer) {
        this.companionSlot = companionSlot;
        this.visibleState = visibleState;
        this.screenState = screenState;
        this.settings = settings;
        this.hasCompanion = hasCompanion;
        this.mainViewModel = mainViewModel;
        this.elapsedTime = elapsedTime;
        this.showInfo = showInfo;
        this.focusState = focusState;
        this.infoViewModel = infoViewModel;
        this.layoutState = layoutState;
        this.leftState = leftState;
        this.rightState = rightState;
        this.extraState = extraState;
        this.videoPlayer = videoPlayer;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposeHost composer = (ComposeHost) obj;
        int intValue = ((Integer) obj2).intValue();
        LocalValue focusedArtState = InfoScreenKt.focusedArtState;
        // A mask whose low two bits are 2 lets the composer skip; when it does, skipToGroupEnd
        // keeps the earlier output.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            SettingsCompanionSlot settingsCompanionSlot = this.companionSlot;
            ValueSource valueSource = this.visibleState;
            boolean z = false;
            // First flag is slot present and visible state true, short-circuited so getValue is
            // never called for a null slot; second flag is slot present. A null slot gives false
            // and false, a slot with visible false gives false and true. The two cached lambdas
            // use distinct fixed keys so each is remembered separately.
            InfoScreenKt.InfoScreenContainer(settingsCompanionSlot != null && ((Boolean) valueSource.getValue()).booleanValue(), settingsCompanionSlot != null ? true : z, CoreUtils.rememberCachedState(-1949435870, new ScreenContentLambda6(settingsCompanionSlot, 18), composer), CoreUtils.rememberCachedState(-1369897416, new InfoScreenBody(this.screenState, this.settings, this.hasCompanion, this.mainViewModel, this.elapsedTime, this.showInfo, this.focusState, this.infoViewModel, this.layoutState, this.leftState, this.rightState, valueSource, this.extraState, this.videoPlayer), composer), composer, 3456);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
