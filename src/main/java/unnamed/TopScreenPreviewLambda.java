/*
 * Calls TopScreenPreviewKt.TopScreenPreview with the captured item list and InfoGateway, using the
 * Composer argument and flags from ChangedFlags.D(1), and returns Unit.a. The second argument is
 * only cast and null-checked through getClass, and otherwise ignored. The constructor does not
 * store its changed argument, so every call passes the same flags.
 */
package unnamed;

import com.k2.consolelauncher.feature.home.domain.InfoGateway;
import com.k2.consolelauncher.feature.home.presentation.TopScreenPreviewKt;

import java.util.List;

/**
 * Restart lambda that re-invokes the top screen preview with the captured items and gateway.
 */
public final class TopScreenPreviewLambda implements BinaryInvokable {

    public final int kind;
    public final List items;
    public final InfoGateway gateway;

    public TopScreenPreviewLambda(List items, InfoGateway gateway, int changed, int kind) {
        this.kind = kind;
        this.items = items;
        this.gateway = gateway;
    }

    @Override
    public final Object invoke(Object composerObj, Object unused) {
        Composer composer = (Composer) composerObj;
        ((Integer) unused).getClass();
        Unit unit = Unit.a;
        InfoGateway gw = this.gateway;
        List it = this.items;

        // Both branches make the identical call, so kind does not change what is rendered.
        switch (this.kind) {
            case 0:
                int changedFlags = ChangedFlags.D(1);
                TopScreenPreviewKt.TopScreenPreview(it, gw, composer, changedFlags);
                break;
            default:
                changedFlags = ChangedFlags.D(1);
                TopScreenPreviewKt.TopScreenPreview(it, gw, composer, changedFlags);
                break;
        }
        return unit;
    }
}
