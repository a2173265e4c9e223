/*
 * Adapts a banner to a one-argument callback whose result depends on kind: kind 0 turns a float
 * factor into the banner's snapshot, and any other kind returns a dispose handler bound to the
 * banner.
 */
package unnamed;

import com.k2.consolelauncher.dsmeta.diorama.Banner;
import com.k2.consolelauncher.feature.home.presentation.banner3d.DioramaInkCache;
import com.k2.consolelauncher.feature.home.presentation.banner3d.LiveSceneViewKt$LiveSceneView$lambda$0$1$0$$inlined$onDispose$1;

import java.util.HashMap;

public final class BannerLambda implements Action1 {
    public final int kind;
    public final Banner banner;

    public BannerLambda(Banner banner, int kind) { this.banner = banner; this.kind = kind; }

    @Override
    public Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                // Kind 0 expects a boxed Float; a null argument fails the unboxing and any other
                // type fails the cast, both with an exception.
                float hiddenFactor = (Float) value;
                // touches the cache so its static state is initialised first
                HashMap unused = DioramaInkCache.inkByKey;
                return this.banner.snapshot(hiddenFactor);
            default:
                ((EffectDisposeScope) value).getClass();
                // The scope argument is only cast and null-checked above; the returned handler
                // captures nothing but the banner.
                return new LiveSceneViewKt$LiveSceneView$lambda$0$1$0$$inlined$onDispose$1(this.banner);
        }
    }
}
