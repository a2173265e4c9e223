/*
 * Supplies a default SettingsNavigator each time it is invoked, assembling a new one from
 * SettingsActionInvoker instances built with 2 and 3, a LambdaFactory built with 27 and the no-op
 * page selector.
 */
package com.k2.consolelauncher.settings.presentation;

import kotlin.jvm.functions.Function0;
import unnamed.LambdaFactory;
import unnamed.LayoutMetricsLocal;
import unnamed.SettingsActionInvoker;

public final class SettingsNavigatorFactory implements Function0 {
    @Override
    public final Object invoke() {
        LayoutMetricsLocal local = SettingsNavigatorKt.defaultNavigator;
        return new SettingsNavigator(new SettingsActionInvoker(2), new LambdaFactory(27), new SettingsActionInvoker(3), SettingsNavigatorKt$LocalSettingsNavigator$1$4.noOpPageSelector);
    }
}
