/*
 * Builds the dispose handler for a disposable effect around a TopVideoController. Kind 0 gives the
 * folder-preview handler and any other kind gives the info-screen handler. Both capture the same
 * controller, and the effect scope argument is only cast.
 */
package unnamed;

import com.k2.consolelauncher.feature.home.domain.TopVideoController;
import com.k2.consolelauncher.feature.home.presentation.InfoScreenKt;
import com.k2.consolelauncher.feature.home.presentation.InfoScreenKt$InfoScreenHost$lambda$13$0$$inlined$onDispose$1;
import com.k2.consolelauncher.feature.home.presentation.browse.FolderPreviewHostKt$rememberFolderPreviewVideo$lambda$1$0$$inlined$onDispose$1;

public final class DisposeEffectFactory implements UnaryCallback {
    public final int kind;
    public final TopVideoController controller;

    public DisposeEffectFactory(TopVideoController topVideoController, int i) {
        this.kind = i;
        this.controller = topVideoController;
    }

    @Override
    public final Object invoke(Object obj) {
        // Only the kind decides which handler class is built; the controller is passed to either
        // one unchanged.
        switch (this.kind) {
            case 0:
                DisposableEffectScope scope = (DisposableEffectScope) obj;
                return new FolderPreviewHostKt$rememberFolderPreviewVideo$lambda$1$0$$inlined$onDispose$1(this.controller);
            default:
                DisposableEffectScope scope2 = (DisposableEffectScope) obj;
                ScreenConfig config = InfoScreenKt.CONFIG;
                return new InfoScreenKt$InfoScreenHost$lambda$13$0$$inlined$onDispose$1(this.controller);
        }
    }
}
