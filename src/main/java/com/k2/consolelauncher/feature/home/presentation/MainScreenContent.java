/*
 * Composes the home screen within BoxWithConstraints. It decides portrait from the measured bounds
 * and the portrait top-stack slot, and resolves the home theme from the settings, the
 * active-source count and the release features. An effect keyed on the portrait flag passes that
 * flag to the view model. The main layout is nested inside WallpaperPromoHost. The theme and
 * portrait values computed here are captured by both content lambdas, so the promo theming and the
 * layout use the same values on each pass.
 */
package com.k2.consolelauncher.feature.home.presentation;

import com.k2.consolelauncher.core.domain.ReleaseFeatures;
import com.k2.consolelauncher.core.model.HomeOrientationKt;
import com.k2.consolelauncher.core.model.HomeSettings;
import com.k2.consolelauncher.core.model.HomeThemes;
import com.k2.consolelauncher.core.presentation.LocalReleaseFeaturesKt;
import com.k2.consolelauncher.core.presentation.slots.PortraitTopStackSlotKt;
import com.k2.consolelauncher.feature.home.presentation.promo.WallpaperPromoHostKt;

import java.util.Set;

import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import unnamed.ComposableLambdas;
import androidx.compose.runtime.Composer;
import unnamed.CoroutineUtils;
import unnamed.MainScreenLayoutContent;
import androidx.compose.runtime.MutableState;
import unnamed.PromoThemeContent;
import kotlin.Unit;
import androidx.compose.runtime.State;

/**
 * The main screen inside its constraints: decides the portrait layout and the
 * theme, reports the orientation to the view model and hosts the wallpaper promo.
 */
public final class MainScreenContent implements Function3 {
    public final /* synthetic */ MainScreenViewModel $viewModel;
    public final /* synthetic */ State $homeSettings;
    /**
     * A State holding a Set: only its size is used here, while the holder itself goes on to the
     * layout content.
     */
    public final /* synthetic */ State $activeSource;
    public final /* synthetic */ State $promoSettings;

    public MainScreenContent(MainScreenViewModel mainScreenViewModel, MutableState homeSettings, MutableState activeSource, MutableState promoSettings) {
        this.$viewModel = mainScreenViewModel;
        this.$homeSettings = homeSettings;
        this.$activeSource = activeSource;
        this.$promoSettings = promoSettings;
    }

    @Override // unnamed.ComposableFunction3
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        final MainScreenViewModel mainScreenViewModel;
        ReleaseFeatures releaseFeatures;
        int dirty;
        BoxWithConstraintsScope boxWithConstraintsScopeImpl = (BoxWithConstraintsScope) scopeArg;
        Composer composer = (Composer) composerArg;
        int intValue = ((Integer) changedArg).intValue();
        boxWithConstraintsScopeImpl.getClass();
        if ((intValue & 6) == 0) {
            dirty = (composer.changed(boxWithConstraintsScopeImpl) ? 4 : 2) | intValue;
        } else {
            dirty = intValue;
        }
        // The body runs only when the composer requires it; otherwise it skips to the group end.
        if (composer.shouldExecute((dirty & 19) != 18, dirty & 1)) {
            boolean topStackVisible = ((Boolean) composer.consume(PortraitTopStackSlotKt.visibilityLocal)).booleanValue();
            // Portrait is chosen from the height-versus-width comparison, and is forced whenever
            // the top stack is visible, whatever the bounds.
            final boolean portrait = HomeOrientationKt.isGreater(boxWithConstraintsScopeImpl.getMaxHeight(), boxWithConstraintsScopeImpl.getMaxWidth()) || topStackVisible;
            State valueSource = this.$homeSettings;
            HomeSettings homeSettings = (HomeSettings) valueSource.getValue();
            State valueSource2 = this.$activeSource;
            int size = ((Set) valueSource2.getValue()).size();
            releaseFeatures = (ReleaseFeatures) composer.consume(LocalReleaseFeaturesKt.localReleaseFeatures);
            // The release flag notForNextRelease is the fourth input to theme resolution, after
            // the settings, the portrait flag and the source count.
            final HomeThemes resolveTheme = HomeOrientationKt.resolveTheme(homeSettings, portrait, size, releaseFeatures.notForNextRelease);
            mainScreenViewModel = this.$viewModel;
            // The effect is recreated when the view model instance or the portrait flag changes.
            boolean changed = composer.changedInstance(mainScreenViewModel) | composer.changedBoolean(portrait);
            Object effect = composer.rememberedValue();
            if (changed || effect == Composer.Companion.getEmpty()) {
                effect = new MainScreenKt$MainScreen$4$1$1(mainScreenViewModel, portrait, null);
                composer.updateRememberedValue(effect);
            }
            // Keyed on portrait, so the effect restarts each time the orientation decision flips.
            CoroutineUtils.launchEffect((Function2) effect, composer, Boolean.valueOf(portrait));
            WallpaperPromoHostKt.WallpaperPromoHost(390, ComposableLambdas.composableLambda(651942016, new PromoThemeContent(resolveTheme), composer),
                    ComposableLambdas.composableLambda(578357438, new MainScreenLayoutContent(mainScreenViewModel, this.$promoSettings, portrait, topStackVisible, resolveTheme, valueSource2, valueSource), composer), composer, null);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
