/*
 * Restart callback for TopCentreLayer. It holds every argument of one call plus its changed flags.
 * When invoked with a Composer, it calls TopCentreLayer again with the same values and returns
 * Unit.
 */
package unnamed;

import com.k2.consolelauncher.core.model.TopScreenSettings;
import com.k2.consolelauncher.feature.home.domain.TopArtReadiness;
import com.k2.consolelauncher.feature.home.domain.TopGameInfo;
import com.k2.consolelauncher.feature.home.presentation.TopScreenLayersKt;
import com.k2.consolelauncher.shortcuts.domain.ShortcutData;
import com.k2.consolelauncher.shortcuts.presentation.ShortcutViewState;

public final class TopScreenLayersLambda implements BinaryInvokable {
    public final ShortcutData shortcutData;
    public final ShortcutViewState viewState;
    public final TopScreenSettings settings;
    public final boolean visible;
    /**
     * Both callbacks are only passed through; nothing here calls them.
     */
    public final Function0 onSelect;
    public final Function0 onDismiss;
    public final ActionChain modifier;
    /**
     * frontArt and backArt share a type and are forwarded in that order, so swapping them at
     * construction swaps them in the call.
     */
    public final TopArtReadiness frontArt;
    public final TopArtReadiness backArt;
    public final boolean showGameInfo;
    public final TopGameInfo gameInfo;
    /**
     * alpha is forwarded as is, with no range check here.
     */
    public final float alpha;
    public final int changedFlags;

    /**
     * Parameters follow TopCentreLayer's order, except that the Composer is supplied at invoke
     * time and placed before the flags.
     */
    public TopScreenLayersLambda(ShortcutData shortcutData, ShortcutViewState viewState, TopScreenSettings settings, boolean visible, Function0 onSelect, Function0 onDismiss, ActionChain modifier, TopArtReadiness frontArt, TopArtReadiness backArt, boolean showGameInfo, TopGameInfo gameInfo, float alpha, int changedFlags) {
        this.shortcutData = shortcutData;
        this.viewState = viewState;
        this.settings = settings;
        this.visible = visible;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.modifier = modifier;
        this.frontArt = frontArt;
        this.backArt = backArt;
        this.showGameInfo = showGameInfo;
        this.gameInfo = gameInfo;
        this.alpha = alpha;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object o, Object obj1) {
        // The first argument must be a Composer or the cast throws. The second argument is unboxed
        // but its value is not used.
        Composer composer = (Composer) o;
        ((Integer) obj1).intValue();
        // The low bit is set on the captured flags before ChangedFlags.updateChanged converts them
        // for the call.
        int p0 = this.changedFlags | 1;
        TopScreenLayersKt.TopCentreLayer(this.shortcutData, this.viewState, this.settings, this.visible, this.onSelect, this.onDismiss, this.modifier, this.frontArt, this.backArt, this.showGameInfo, this.gameInfo, this.alpha, composer, ChangedFlags.updateChanged(p0));
        return UnitValue.INSTANCE;
    }
}
