/*
 * Composes the body of a settings Page route inside the page scroll view. It provides three
 * composition locals: the current search target, focus restoration, and advanced settings built
 * from the page id, showAdvanced and the list state's value. It then runs pageContent through a
 * RouteSlotContent for the same route. The route must be a SettingsRoute.Page and listState an
 * AnimatableInt, since both are cast without a check.
 */
package com.k2.consolelauncher.settings.presentation;

import com.k2.consolelauncher.core.presentation.components.SettingsFocusRestoration;
import com.k2.consolelauncher.core.presentation.components.SettingsSearchTargetKt;
import com.k2.consolelauncher.core.presentation.settings.AdvancedSettingsKt;
import com.k2.consolelauncher.settings.domain.AdvancedSettingsGate;
import com.k2.consolelauncher.settings.domain.SettingsRoute;

import unnamed.AnimatableInt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.Composer;
import unnamed.ContextOps;
import unnamed.CoreUtils;
import kotlin.jvm.functions.Function0;
import unnamed.LayoutMetricsLocal;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import unnamed.ProvidedValue;
import unnamed.RouteSlotContent;
import unnamed.SettingsDefaults;
import kotlin.Unit;

public final class SettingsRouteContent implements Function2 {
    public final SettingsFocusRestoration focusRestoration;
    public final AdvancedSettingsGate advancedGate;
    public final SettingsRoute route;
    public final boolean showAdvanced;
    public final MutableState leftState;
    public final MutableState rightState;
    public final MutableState searchTarget;
    public final MutableIntState listState;
    public final Function3 pageContent;

    public SettingsRouteContent(SettingsFocusRestoration focusRestoration, AdvancedSettingsGate advancedGate, SettingsRoute route, boolean showAdvanced, MutableState leftState, MutableState rightState, MutableState searchTarget, MutableIntState listState, Function3 pageContent) {
        this.focusRestoration = focusRestoration;
        this.advancedGate = advancedGate;
        this.route = route;
        this.showAdvanced = showAdvanced;
        this.leftState = leftState;
        this.rightState = rightState;
        this.searchTarget = searchTarget;
        this.listState = listState;
        this.pageContent = pageContent;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        Composer composer = (Composer) a;
        int n = (Integer) b;
        SettingsDefaults defaults = SettingsKt.defaults;
        // The second argument is false only when (n & 3) == 2; in that case the body is skipped
        // and composer.V() runs instead.
        if (composer.S(n & 1, (n & 3) != 2)) {
            // The search target is read on every run, so a new value reaches the page content
            // through LocalSettingsSearchTarget.
            ProvidedValue target = SettingsSearchTargetKt.LocalSettingsSearchTarget.a(this.searchTarget.getValue());
            ProvidedValue focus = SettingsSearchTargetKt.LocalSettingsFocusRestoration.a(this.focusRestoration);
            LayoutMetricsLocal advancedLocal = AdvancedSettingsKt.LocalAdvancedSettings;
            SettingsRoute settingsRoute = this.route;
            // A route that is not a Page throws ClassCastException here.
            String pageId = ((SettingsRoute.Page) settingsRoute).id;
            // The int from AnimatableInt.h() becomes the third argument of buildAdvancedSettings,
            // where the host's nested branch passes 0.
            int n2 = ((AnimatableInt) this.listState).h();
            // The request lambda is recreated only when leftState or rightState reports a change,
            // or when the slot holds the empty marker.
            boolean changed = composer.f(this.leftState) | composer.f(this.rightState);
            Object result = composer.N();
            if (changed || result == Composer.Companion.getEmpty()) {
                result = new SettingsKt$SettingsHost$9$8$2$1$1(this.leftState, this.rightState);
                composer.m0(result);
            }
            ProvidedValue override = advancedLocal.a(this.advancedGate.buildAdvancedSettings(pageId, this.showAdvanced, n2, (Function0) result));
            // RouteSlotContent gets 1 as its last argument, where the host's nested branch passes
            // 0.
            ContextOps.G(new ProvidedValue[]{target, focus, override}, CoreUtils.rememberCachedState(-643580321, new RouteSlotContent(this.pageContent, settingsRoute, 1), composer), composer, 56);
        } else {
            composer.V();
        }
        return Unit.INSTANCE;
    }
}
