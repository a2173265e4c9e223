/*
 * Composable body that takes a HomeEditorSurface, a nullable String, the Composer and an int of
 * bits. It wraps a HomeEditorPageLambda for that surface and string in two provided values. One is
 * a forward-transition callback bound to the view model; the other is the nested-page defaults,
 * given whether the string is non-null.
 */
package com.k2.consolelauncher.settings.presentation.homeeditor;

import com.k2.consolelauncher.core.presentation.settings.SettingsPaneNavigationKt;
import com.k2.consolelauncher.settings.domain.HomeEditorSurface;
import com.k2.consolelauncher.settings.presentation.SettingsNestedPageKt;

import kotlin.reflect.KFunction;

import unnamed.HomeEditorPageLambda;
import unnamed.ai6;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import unnamed.kh0;
import unnamed.mq1;
import kotlin.jvm.functions.Function4;

public final class HomeEditorPageContent implements Function4 {
    public final HomeEditorViewModel viewModel;

    public HomeEditorPageContent(HomeEditorViewModel homeEditorViewModel) {
        this.viewModel = homeEditorViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        HomeEditorSurface homeEditorSurface = (HomeEditorSurface) obj;
        String str = (String) obj2;
        Composer composer = (Composer) obj3;
        int intValue = ((Integer) obj4).intValue();
        // getClass() throws NullPointerException here for a null surface, before any composer
        // call.
        homeEditorSurface.getClass();
        // When the caller left bits 6 clear, 4 or 2 is OR-ed in depending on the ordinal check.
        // For example, an incoming 0 becomes 4 or 2.
        if ((intValue & 6) == 0) {
            intValue |= composer.d(homeEditorSurface.ordinal()) ? 4 : 2;
        }
        // The string gets the same treatment on bits 48: 32 or 16 is added. So an incoming 0 ends
        // as one of 18, 20, 34 or 36.
        if ((intValue & 48) == 0) {
            intValue |= composer.f(str) ? 32 : 16;
        }
        // S receives bit 1 and whether the bits under mask 147 differ from 146. When it returns
        // false, the else branch calls V and nothing is provided.
        if (composer.S(intValue & 1, (intValue & 147) != 146)) {
            HomeEditorViewModel homeEditorViewModel = this.viewModel;
            // the callback is remembered until the view model changes
            boolean changed = composer.h(homeEditorViewModel);
            Object onForward = composer.N();
            if (changed || onForward == Composer.Companion.getEmpty()) {
                onForward = new HomeEditorPageKt$HomeEditorPage$9$1$1(homeEditorViewModel);
                composer.m0(onForward);
            }
            // A null str passes false to nestedPageDefaults. The forward transition receives the
            // stored callback cast to KFunction.
            kh0.G(new ai6[]{SettingsPaneNavigationKt.forwardTransition.a((KFunction) onForward), SettingsNestedPageKt.nestedPageDefaults.a(str != null)},
                    mq1.Q(1133091566, new HomeEditorPageLambda(homeEditorSurface, str), composer), composer, 56);
        } else {
            composer.V();
        }
        return Unit.INSTANCE;
    }
}
