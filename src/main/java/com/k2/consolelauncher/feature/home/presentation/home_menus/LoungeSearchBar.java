/*
 * Composes the search button of the lounge top bar for a given active flag. The button is labelled
 * from a string resource and gets an icon lambda that captures the metrics and the flag, so the
 * icon follows the flag.
 */
package com.k2.consolelauncher.feature.home.presentation.home_menus;

import androidx.compose.runtime.internal.ComposableLambda;
import unnamed.ComposableLambdas;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import unnamed.StringResources;
import kotlin.Unit;

/**
 * Composable lambda for the search slot of the lounge top bar.
 */
public final class LoungeSearchBar implements Function3 {
    public final Function0 content;
    public final LoungeMetrics metrics;

    public LoungeSearchBar(Function0 content, LoungeMetrics metrics) {
        this.content = content;
        this.metrics = metrics;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        boolean active = (Boolean) obj;
        Composer composer = (Composer) obj2;
        int intValue = (Integer) obj3;
        // When the caller left bits 1 and 2 unset, they are filled from the active flag, as 4 or
        // 2.
        if ((intValue & 6) == 0) {
            intValue |= composer.g(active) ? 4 : 2;
        }
        if (composer.S(intValue & 1, (intValue & 0x13) != 18)) {
            String label = StringResources.stringResource(2131886829, composer);
            LoungeMetrics loungeMetrics = this.metrics;
            ComposableLambda icon = ComposableLambdas.rememberLambda(-2068166011, new LoungeTopBarKt$LoungeTopBar$search$1$1(loungeMetrics, active), composer);
            // The fifth argument is !active, so it is true exactly when search is inactive. The
            // captured content is passed as the bar's action.
            LoungeTopBarKt.LoungeTopBar(this.content, loungeMetrics, null, false, !active, false, label, null, icon, composer, 100663296, 172);
        } else {
            composer.V();
        }
        return Unit.INSTANCE;
    }
}
