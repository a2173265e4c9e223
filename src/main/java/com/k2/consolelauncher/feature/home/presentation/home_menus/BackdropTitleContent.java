/*
 * Composable body that draws one backdrop title entry. It first records whether the title argument
 * changed, then either renders the entry's title and logo through
 * BackdropContentKt.renderBackdropImage with the captured metrics, or skips the group when the
 * composer allows it.
 */
package com.k2.consolelauncher.feature.home.presentation.home_menus;

import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.Composer;
import kotlin.Unit;

/**
 * Renders a backdrop title item with its title and logo using the given metrics.
 */
public final class BackdropTitleContent implements Function3 {
    public final BackdropMetrics metrics;

    public BackdropTitleContent(BackdropMetrics metrics) {
        this.metrics = metrics;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        BackdropTitleItem title = (BackdropTitleItem) p0;
        Composer composer = (Composer) p1;
        int $dirty = (Integer) p2;
        title.getClass();
        // When the caller left the title's change bits undetermined, this sets them to 4 if the
        // composer sees a different title and to 2 if it is the same.
        if ((6 & $dirty) == 0) {
            $dirty = $dirty | (composer.changed(title) ? 4 : 2);
        }

        if (composer.shouldExecute(($dirty & 19) != 18, $dirty & 1)) {
            BackdropMetrics backdropMetrics = this.metrics;
            BackdropContentKt.renderBackdropImage(title.title, title.logo, backdropMetrics, composer, 0);
        } else {
            composer.skipCurrentGroup();
        }

        return Unit.INSTANCE;
    }
}
