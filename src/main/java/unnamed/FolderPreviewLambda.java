/*
 * Deferred call to FolderPreviewFrameKt.renderFolderPreview: the constructor captures the render
 * arguments and changed flags, and invoke replays the call with the Composer passed as its first
 * argument. Both kind branches do the same thing, so kind does not change the output.
 */
package unnamed;

import com.k2.consolelauncher.core.presentation.components.SharedVideoPlayer;
import com.k2.consolelauncher.feature.home.presentation.FolderGameDetails;
import com.k2.consolelauncher.feature.home.presentation.FolderPreviewPlan;
import com.k2.consolelauncher.feature.home.presentation.LogoVeil;
import com.k2.consolelauncher.feature.home.presentation.browse.FolderPreviewFrameKt;
import com.k2.consolelauncher.feature.home.presentation.browse.SceneState;

public final class FolderPreviewLambda implements BinaryInvokable {
    public final int kind;
    public final FolderGameDetails details;
    public final FolderPreviewPlan plan;
    public final LogoVeil veil;
    public final SharedVideoPlayer player;
    public final String description;
    public final Modifier modifier;
    public final SceneState sceneState;
    /**
     * Flags passed on to renderFolderPreview after bit 1 is set on them and
     * ChangedFlags.updateChangedFlags is applied.
     */
    public final int changedFlags;

    /**
     * changedFlags arrives as i, with kind as the last parameter.
     */
    public FolderPreviewLambda(FolderGameDetails folderGameDetails, FolderPreviewPlan folderPreviewPlan, LogoVeil logoVeil, SharedVideoPlayer sharedVideoPlayer, String str, Modifier modifier, SceneState sceneState, int i, int kind) {
        this.kind = kind;
        this.details = folderGameDetails;
        this.plan = folderPreviewPlan;
        this.veil = logoVeil;
        this.player = sharedVideoPlayer;
        this.description = str;
        this.modifier = modifier;
        this.sceneState = sceneState;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int changedFlags = this.changedFlags;
        switch (this.kind) {
            case 0:
                {
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).getClass();
                    // Bit 1 is forced before the update: captured flags 6 become 7 before
                    // updateChangedFlags sees them.
                    int iUpdateChangedFlags = ChangedFlags.updateChangedFlags(changedFlags | 1);
                    FolderPreviewFrameKt.renderFolderPreview(this.details, this.plan, this.veil, this.player, this.description, this.modifier, this.sceneState, composer, iUpdateChangedFlags);
                    // Returns UnitValue.INSTANCE, with no other result.
                    return UnitValue.INSTANCE;
                }
            // Any kind other than 0 lands here and makes an identical call.
            default:
                {
                    Composer composer2 = (Composer) obj;
                    ((Integer) obj2).getClass();
                    int iUpdateChangedFlags2 = ChangedFlags.updateChangedFlags(changedFlags | 1);
                    FolderPreviewFrameKt.renderFolderPreview(this.details, this.plan, this.veil, this.player, this.description, this.modifier, this.sceneState, composer2, iUpdateChangedFlags2);
                    return UnitValue.INSTANCE;
                }
        }
    }
}
