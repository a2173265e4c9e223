/*
 * Disposable-effect callback that, by kind, returns one of four dispose handlers for the top
 * screen layers, each bound to the same readiness object and name. Kinds 0 and 1 give the
 * backdrop-layer handlers and the other kinds the centre-layer handlers. The returned object
 * serves as the effect's dispose result.
 */
package unnamed;

import com.k2.consolelauncher.feature.home.domain.TopArtReadiness;
import com.k2.consolelauncher.feature.home.presentation.TopScreenLayersKt$TopBackdropLayer$lambda$1$0$$inlined$onDispose$1;
import com.k2.consolelauncher.feature.home.presentation.TopScreenLayersKt$TopBackdropLayer$lambda$3$0$$inlined$onDispose$1;
import com.k2.consolelauncher.feature.home.presentation.TopScreenLayersKt$TopCentreLayer_fwlkeO0$lambda$7$1$0$$inlined$onDispose$1;
import com.k2.consolelauncher.feature.home.presentation.TopScreenLayersKt$TopCentreLayer_fwlkeO0$lambda$8$1$0$$inlined$onDispose$1;

public final class TopLayerFactory implements UnaryCallback {
    public final int kind;
    public final TopArtReadiness readiness;
    public final String name;

    public TopLayerFactory(TopArtReadiness topArtReadiness, String str, int i) {
        this.kind = i;
        this.readiness = topArtReadiness;
        this.name = str;
    }

    @Override // unnamed.UnaryCallback
    public final Object invoke(Object obj) {
        int i = this.kind;
        String str = this.name;
        TopArtReadiness topArtReadiness = this.readiness;
        DisposableEffectScope disposableEffectScope = (DisposableEffectScope) obj;
        switch (i) {
            case 0:
                // The scope's members are not used; it is only checked for null.
                disposableEffectScope.getClass();
                return new TopScreenLayersKt$TopBackdropLayer$lambda$1$0$$inlined$onDispose$1(topArtReadiness, str);
            case 1:
                disposableEffectScope.getClass();
                return new TopScreenLayersKt$TopBackdropLayer$lambda$3$0$$inlined$onDispose$1(topArtReadiness, str);
            case 2:
                disposableEffectScope.getClass();
                return new TopScreenLayersKt$TopCentreLayer_fwlkeO0$lambda$7$1$0$$inlined$onDispose$1(topArtReadiness, str);
            // Any kind other than 0, 1 or 2 takes this branch.
            default:
                disposableEffectScope.getClass();
                return new TopScreenLayersKt$TopCentreLayer_fwlkeO0$lambda$8$1$0$$inlined$onDispose$1(topArtReadiness, str);
        }
    }
}
