/*
 * Supplies one value per kind from a no-argument invoke, acting as a b83 that callers create with
 * a fixed index. Cases that use new build a fresh object on every call. Others return null or
 * Boolean.FALSE directly, or pass a fixed value to b45.A. Several cases first read a static field
 * into an unused local, which in Java runs that class's static initialization before the value is
 * produced.
 */
package unnamed;

import com.k2.consolelauncher.core.model.ScreenConfig;
import com.k2.consolelauncher.core.presentation.components.SettingsSearchTargetKt;
import com.k2.consolelauncher.core.presentation.components.SettingsSectionKt;
import com.k2.consolelauncher.core.presentation.navigation.OnlineTab;
import com.k2.consolelauncher.core.presentation.navigation.SharedScreen;
import com.k2.consolelauncher.core.presentation.settings.SettingsPaneNavigationKt;
import com.k2.consolelauncher.core.presentation.settings.SettingsRowsKt;
import com.k2.consolelauncher.settings.domain.SettingsRoute;
import com.k2.consolelauncher.settings.presentation.SettingsInputTicks;
import com.k2.consolelauncher.settings.presentation.SettingsShellKt;
import com.k2.consolelauncher.ui.theme.ShapeKt;

import java.lang.annotation.Annotation;

import kotlin.reflect.KProperty;

public final class StartupValueProvider implements b83 {
    /**
     * Index chosen at construction. 0 through 28 have explicit cases, and every other value,
     * negative ones included, gets the default b45.A(Boolean.FALSE).
     */
    public final int kind;

    public StartupValueProvider(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The local is never read; the field access only forces SettingsPaneNavigationKt
                // to be initialized before a new SettingsActionInvoker(8) is returned.
                qb1 paneNavigationLocal = SettingsPaneNavigationKt.LocalSettingsPaneNavigation;
                return new SettingsActionInvoker(8);
            case 1:
                return b45.A(Boolean.FALSE);
            case 2:
                // Builds a uk2 from the fully qualified name of the route, its singleton INSTANCE
                // and an empty Annotation array. Kinds 13 to 18 and 20 to 23 repeat this shape for
                // each SharedScreen object.
                return new uk2("com.k2.consolelauncher.settings.domain.SettingsRoute.Categories", SettingsRoute.Categories.INSTANCE, new Annotation[0]);
            case 3:
                SettingsRoute.HomeEditor.Companion companion = SettingsRoute.HomeEditor.Companion;
                // The Companion read is discarded; the result is a new zu built from o28.a and 0.
                return new zu(o28.a, 0);
            case 4:
                cy6 rowKey = SettingsRowsKt.focusShape;
                return b45.A(Boolean.FALSE);
            case 5:
                KProperty[] properties = SettingsSearchTargetKt.semanticsProperties;
                // Only the static read of semanticsProperties has an effect; the case itself
                // yields null, as kinds 7, 10 and 12 do.
                return null;
            case 6:
                qb1 layoutMetricsLocal = SettingsSectionKt.LocalSettingsSection;
                // Returns a bare Boolean.FALSE, not wrapped in b45.A as it is in kinds 1, 4, 24,
                // 25 and 28.
                return Boolean.FALSE;
            case 7:
                t08 compositionLocal = SettingsShellKt.BackCallbackLocal;
                return null;
            case 8:
                t08 inputCompositionLocal = SettingsShellKt.BackCallbackLocal;
                // Kinds 7 and 8 both touch BackCallbackLocal, but only kind 8 produces a value, a
                // fresh SettingsInputTicks(0).
                return new SettingsInputTicks(0);
            case 9:
                qb1 shapeLocal = ShapeKt.LocalShape;
                return new ScreenConfig(null, 0.0f, null, false, 15, null);
            case 10:
                qb1 themeShapeLocal = ShapeKt.LocalShape;
                return null;
            case 11:
                // A new xk7 per call, with no static field read first.
                return new xk7();
            case 12:
                qb1 materialShapesLocal = jl7.a;
                return null;
            case 13:
                return new uk2("com.k2.consolelauncher.core.presentation.navigation.SharedScreen.GlobalSearch", SharedScreen.GlobalSearch.INSTANCE, new Annotation[0]);
            case 14:
                return new uk2("com.k2.consolelauncher.core.presentation.navigation.SharedScreen.Info", SharedScreen.Info.INSTANCE, new Annotation[0]);
            case 15:
                return new uk2("com.k2.consolelauncher.core.presentation.navigation.SharedScreen.Main", SharedScreen.Main.INSTANCE, new Annotation[0]);
            case 16:
                return new uk2("com.k2.consolelauncher.core.presentation.navigation.SharedScreen.Market", SharedScreen.Market.INSTANCE, new Annotation[0]);
            case 17:
                return new uk2("com.k2.consolelauncher.core.presentation.navigation.SharedScreen.Onboarding", SharedScreen.Onboarding.INSTANCE, new Annotation[0]);
            case 18:
                return new uk2("com.k2.consolelauncher.core.presentation.navigation.SharedScreen.OnboardingPreview", SharedScreen.OnboardingPreview.INSTANCE, new Annotation[0]);
            case 19:
                SharedScreen.Online.Companion onlineCompanion = SharedScreen.Online.Companion;
                // Unlike the other SharedScreen kinds, this returns the result of
                // OnlineTab.Companion.serializer() instead of a uk2, after reading
                // SharedScreen.Online.Companion.
                return OnlineTab.Companion.serializer();
            case 20:
                return new uk2("com.k2.consolelauncher.core.presentation.navigation.SharedScreen.OnlineForumNotices", SharedScreen.OnlineForumNotices.INSTANCE, new Annotation[0]);
            case 21:
                return new uk2("com.k2.consolelauncher.core.presentation.navigation.SharedScreen.OnlineForums", SharedScreen.OnlineForums.INSTANCE, new Annotation[0]);
            case 22:
                return new uk2("com.k2.consolelauncher.core.presentation.navigation.SharedScreen.Party", SharedScreen.Party.INSTANCE, new Annotation[0]);
            case 23:
                return new uk2("com.k2.consolelauncher.core.presentation.navigation.SharedScreen.Startup", SharedScreen.Startup.INSTANCE, new Annotation[0]);
            case 24:
                return b45.A(Boolean.FALSE);
            case 25:
                return b45.A(Boolean.FALSE);
            case 26:
                // Kinds 26 and 27 pass null to b45.A, where the neighbouring kinds pass
                // Boolean.FALSE.
                return b45.A(null);
            case 27:
                return b45.A(null);
            case 28:
                return b45.A(Boolean.FALSE);
            default:
                return b45.A(Boolean.FALSE);
        }
    }
}
