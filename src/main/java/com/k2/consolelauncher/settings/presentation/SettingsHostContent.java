/*
 * Renders one settings route inside the host, picking one of three layouts on each call. When
 * isLoading holds true and the route is Categories, a Page or a Nested route, it shows
 * SettingsResults backed by a SettingsSearchContent. Otherwise a Page route gets
 * SettingsPageScroll around a SettingsRouteContent. Any other route is drawn through searchContent
 * under four composition locals: nested mode, advanced settings, the search target and focus
 * restoration. The MutableState objects held here are the same instances handed to the child
 * lambdas, so all of them share one set of states.
 */
package com.k2.consolelauncher.settings.presentation;

import android.content.res.Resources;

import com.k2.consolelauncher.core.domain.SoundEffects;
import com.k2.consolelauncher.core.presentation.PredictiveBackPopKt;
import com.k2.consolelauncher.core.presentation.PredictiveBackPopState;
import com.k2.consolelauncher.core.presentation.components.SettingsFocusRestoration;
import com.k2.consolelauncher.core.presentation.components.SettingsSearchTarget;
import com.k2.consolelauncher.core.presentation.components.SettingsSearchTargetKt;
import com.k2.consolelauncher.core.presentation.settings.AdvancedSettingsKt;
import com.k2.consolelauncher.settings.domain.AdvancedSettingsGate;
import com.k2.consolelauncher.settings.domain.SettingsIndex;
import com.k2.consolelauncher.settings.domain.SettingsNavState;
import com.k2.consolelauncher.settings.domain.SettingsRoute;

import java.util.List;

import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.Composer;
import unnamed.ContextOps;
import unnamed.CoreUtils;
import kotlin.jvm.functions.Function0;
import unnamed.LayoutMetricsLocal;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import unnamed.Objects2;
import unnamed.ProvidedValue;
import unnamed.RouteSlotContent;
import unnamed.SettingsDefaults;
import kotlin.Unit;

/**
 * Implements Function4 so it can serve as a route renderer taking (route, content slot, Composer,
 * change bits); every field is fixed at construction and read again on each invoke.
 */
public final class SettingsHostContent implements Function4 {
    public final boolean compact;
    public final PredictiveBackPopState backPopState;
    public final AdvancedSettingsGate advancedGate;
    /**
     * Used only in the nested branch, as the first argument to buildAdvancedSettings, where
     * SettingsRouteContent passes the page id instead.
     */
    public final String query;
    public final boolean showAdvanced;
    public final MutableState leftState;
    public final MutableState rightState;
    public final SettingsFocusRestoration focusRestoration;
    /**
     * Its Boolean value gates the results branch, and the same state object is also handed to
     * SettingsSearchContent.
     */
    public final MutableState isLoading;
    public final SettingsPages pages;
    public final List sections;
    public final Resources resources;
    public final MutableState selectedItem;
    public final Function0 onBack;
    public final SettingsNavState navState;
    public final SettingsIndex index;
    public final SoundEffects soundEffects;
    public final MutableState searchTarget;
    /**
     * Handed to SettingsRouteContent, which casts it to AnimatableInt, so it must be that type
     * whenever the Page branch runs.
     */
    public final MutableIntState scrollState;
    public final Function3 pageContent;
    public final Function3 searchContent;

    public SettingsHostContent(boolean compact, PredictiveBackPopState backPopState, AdvancedSettingsGate advancedGate, String query, boolean showAdvanced, MutableState leftState, MutableState rightState, SettingsFocusRestoration focusRestoration, MutableState isLoading, SettingsPages pages, List sections, Resources resources, MutableState selectedItem, Function0 onBack, SettingsNavState navState, SettingsIndex index, SoundEffects soundEffects, MutableState searchTarget, MutableIntState scrollState, Function3 pageContent, Function3 searchContent) {
        this.compact = compact;
        this.backPopState = backPopState;
        this.advancedGate = advancedGate;
        this.query = query;
        this.showAdvanced = showAdvanced;
        this.leftState = leftState;
        this.rightState = rightState;
        this.focusRestoration = focusRestoration;
        this.isLoading = isLoading;
        this.pages = pages;
        this.sections = sections;
        this.resources = resources;
        this.selectedItem = selectedItem;
        this.onBack = onBack;
        this.navState = navState;
        this.index = index;
        this.soundEffects = soundEffects;
        this.searchTarget = searchTarget;
        this.scrollState = scrollState;
        this.pageContent = pageContent;
        this.searchContent = searchContent;
    }

    @Override
    public final Object invoke(Object a, Object b, Object c, Object d) {
        SettingsRoute settingsRoute = (SettingsRoute) a;
        Function2 binaryInvokable = (Function2) b;
        Composer composer = (Composer) c;
        int n = (Integer) d;
        SettingsDefaults defaults = SettingsKt.defaults;
        // Changed-argument bits for the route and the content slot.
        int n2;
        // When neither bit of 6 is set, the route's bits are filled in here: bit 8 chooses
        // composer.h over composer.f, and a true result adds 4, a false one 2. For example, n = 0
        // with a true check gives n2 = 4.
        if ((n & 6) == 0) {
            n2 = (((n & 8) == 0 ? composer.f(settingsRoute) : composer.h(settingsRoute)) ? 4 : 2) | n;
        } else {
            n2 = n;
        }
        // The slot's group (0x30) is filled the same way, with 32 for a true composer.h and 16 for
        // false, and left alone when the caller already set either bit.
        int n3 = (n & 0x30) == 0 ? n2 | (composer.h(binaryInvokable) ? 32 : 16) : n2;
        // The second argument is false only when n3 & 0x93 equals 146, that is bits 2, 16 and 128
        // set and bit 1 clear. Any other value, such as n3 = 4 (4 & 0x93 = 0), gives true; the
        // false path ends in composer.V().
        if (composer.S(n3 & 1, (n3 & 0x93) != 146)) {
            boolean show = (Boolean) this.isLoading.getValue();
            // Categories is matched by equality with its singleton, while Page and Nested are
            // matched by type. A Page route therefore lands here rather than in the scroll branch
            // whenever the state is true.
            if (show && (settingsRoute.equals(SettingsRoute.Categories.INSTANCE) || settingsRoute instanceof SettingsRoute.Page || settingsRoute instanceof SettingsRoute.Nested)) {
                composer.c0(-151397156);
                // SettingsResults gets the route's bits (n3 & 0xE) ORed with the constant 0xC00.
                // The search lambda receives the host's states in the positional order its
                // constructor expects.
                SettingsKt.SettingsResults(settingsRoute, this.compact, PredictiveBackPopKt.predictiveBackPopModifier(Modifier.Companion, this.backPopState), CoreUtils.rememberCachedState(1215543609, new SettingsSearchContent(this.pages, this.showAdvanced, this.sections, this.resources, this.advancedGate, this.leftState, this.rightState, this.isLoading, this.selectedItem, this.onBack, this.navState, this.index, this.soundEffects, this.searchTarget), composer), composer, n3 & 0xE | 0xC00);
                composer.q(false);
            } else if (settingsRoute instanceof SettingsRoute.Page) {
                composer.c0(-151375783);
                // Only this branch uses the content slot binaryInvokable. It passes null as the
                // fourth argument and forwards both the route (0xE) and slot (0x70) bit groups
                // plus 0x6000.
                SettingsKt.SettingsPageScroll(settingsRoute, binaryInvokable, this.compact, null, CoreUtils.rememberCachedState(1402096031, new SettingsRouteContent(this.focusRestoration, this.advancedGate, settingsRoute, this.showAdvanced, this.leftState, this.rightState, this.searchTarget, this.scrollState, this.pageContent), composer), composer, n3 & 0xE | 0x6000 | n3 & 0x70);
                composer.q(false);
            } else {
                composer.c0(-151350523);
                // Reached for any route not taken above, such as Categories while the state is
                // false, or a Nested route. Nested mode is marked by providing TRUE through
                // nestedPageDefaults.
                ProvidedValue nestedPage = SettingsNestedPageKt.nestedPageDefaults.a(Boolean.TRUE);
                LayoutMetricsLocal advancedLocal = AdvancedSettingsKt.LocalAdvancedSettings;
                // A new request lambda is created only when leftState or rightState reports a
                // change, or when composer.N() returns the empty marker; otherwise the earlier
                // instance is reused.
                boolean changed = composer.f(this.leftState) | composer.f(this.rightState);
                Object result = composer.N();
                if (changed || result == Composer.Companion.getEmpty()) {
                    result = new SettingsKt$SettingsHost$9$8$3$1(this.leftState, this.rightState);
                    composer.m0(result);
                }
                Function0 request = (Function0) result;
                // Unlike the Page route path, advanced settings here are keyed by the query string
                // and get 0 as the third argument.
                ProvidedValue override = advancedLocal.a(this.advancedGate.buildAdvancedSettings(this.query, this.showAdvanced, 0, request));
                LayoutMetricsLocal searchLocal = SettingsSearchTargetKt.LocalSettingsSearchTarget;
                SettingsSearchTarget target = (SettingsSearchTarget) this.searchTarget.getValue();
                // A null target stays null. For a route that is not Nested, the key compared below
                // is null.
                if (target != null) {
                    SettingsRoute.Nested nested;
                    if (settingsRoute instanceof SettingsRoute.Nested) {
                        nested = (SettingsRoute.Nested) settingsRoute;
                    } else {
                        nested = null;
                    }
                    // The target is dropped when its key equals this nested route's key.
                    if (Objects2.v(nested != null ? nested.key : null, target.settingKey)) {
                        target = null;
                    }
                } else {
                    target = null;
                }
                ProvidedValue focus = SettingsSearchTargetKt.LocalSettingsFocusRestoration.a(this.focusRestoration);
                // The four locals wrap searchContent through a RouteSlotContent built with 0 as
                // its last argument, where SettingsRouteContent uses 1.
                ContextOps.G(new ProvidedValue[]{nestedPage, override, searchLocal.a(target), focus}, CoreUtils.rememberCachedState(2030096943, new RouteSlotContent(this.searchContent, settingsRoute, 0), composer), composer, 56);
                composer.q(false);
            }
        } else {
            composer.V();
        }
        return Unit.INSTANCE;
    }
}
