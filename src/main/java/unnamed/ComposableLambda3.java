/*
 * Holds the captured arguments of one of two composable calls and replays that call when invoked
 * with a composer and a changed-flags Integer. Each constructor fixes kind and stores its
 * arguments into a shared set of untyped fields. invoke switches on kind, casts those fields back
 * to the types its constructor stored, and calls either FolderListPreviewKt.FolderPreview or
 * OnboardingStepLayoutKt.TitleAndSubtitle. It passes the stored changed value with its low bit
 * set, run through ChangedFlags.updateChangedFlags, and always returns UnitValue.INSTANCE. Because
 * the fields are reused with different types per kind, a field's meaning depends on kind.
 */
package unnamed;

import com.k2.consolelauncher.core.model.SlotPick;
import com.k2.consolelauncher.core.presentation.components.SharedVideoPlayer;
import com.k2.consolelauncher.feature.home.onboarding.presentation.OnboardingMetrics;
import com.k2.consolelauncher.feature.home.onboarding.presentation.OnboardingStepLayoutKt;
import com.k2.consolelauncher.feature.home.presentation.FolderGameDetails;
import com.k2.consolelauncher.feature.home.presentation.browse.FolderListPreviewKt;

public final class ComposableLambda3 implements BinaryInvokable {
    // 0: folder preview, otherwise onboarding step layout
    public final int kind;
    /**
     * Holds FolderGameDetails for kind 0 and LayoutScope for kind 1.
     */
    public final Object details;
    public final boolean flag;
    /**
     * Holds an ActionChain modifier for kind 0 and OnboardingMetrics for kind 1.
     */
    public final Object metrics;
    /**
     * Holds a SlotPick for kind 0 and the subtitle String for kind 1.
     */
    public final Object pick;
    /**
     * Holds a SharedVideoPlayer for kind 0 and a ContentState2 for kind 1.
     */
    public final Object player;
    public final String title;
    public final BinaryInvokable content;
    public final boolean enabled;
    public final boolean visible;
    public final int changed;

    /**
     * Sets kind 0, which invoke maps to the folder preview call.
     */
    public ComposableLambda3(FolderGameDetails folderGameDetails, boolean flag, ActionChain modifier, SlotPick slotPick, SharedVideoPlayer sharedVideoPlayer, String title, BinaryInvokable content, boolean enabled, boolean visible, int changed) {
        this.kind = 0;
        this.details = folderGameDetails;
        this.flag = flag;
        this.metrics = modifier;
        this.pick = slotPick;
        this.player = sharedVideoPlayer;
        this.title = title;
        this.content = content;
        this.enabled = enabled;
        this.visible = visible;
        this.changed = changed;
    }

    /**
     * Sets kind 1, so invoke takes the default branch; subtitle goes into pick and contentState
     * into player.
     */
    public ComposableLambda3(LayoutScope layoutScope, OnboardingMetrics onboardingMetrics, String title, String subtitle, BinaryInvokable content, boolean flag, boolean enabled, boolean visible, ContentState2 contentState, int changed) {
        this.kind = 1;
        this.details = layoutScope;
        this.metrics = onboardingMetrics;
        this.title = title;
        this.pick = subtitle;
        this.content = content;
        this.flag = flag;
        this.enabled = enabled;
        this.visible = visible;
        this.player = contentState;
        this.changed = changed;
    }

    @Override // unnamed.BinaryInvokable
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        UnitValue unit = UnitValue.INSTANCE;
        int changed = this.changed;
        Object player = this.player;
        Object pick = this.pick;
        Object metrics = this.metrics;
        Object details = this.details;
        switch (kind) {
            case 0:

                FolderGameDetails folderGameDetails = (FolderGameDetails) details;
                final ActionChain modifier = (ActionChain) metrics;
                SlotPick slotPick = (SlotPick) pick;
                SharedVideoPlayer sharedVideoPlayer = (SharedVideoPlayer) player;
                ComposerContext composer = (ComposerContext) composerArg;
                ((Integer) changedArg).getClass();
                // Bit 0 is forced on before the flags are passed on. For example, stored changed 6
                // becomes 7.
                int flags = changed | 1;
                FolderListPreviewKt.FolderPreview(folderGameDetails, this.flag, modifier, slotPick, sharedVideoPlayer, this.title, this.content, this.enabled, this.visible, composer, ChangedFlags.updateChangedFlags(flags));
                return unit;
            default:

                LayoutScope layoutScope = (LayoutScope) details;
                OnboardingMetrics onboardingMetrics = (OnboardingMetrics) metrics;
                String subtitle = (String) pick;
                ContentState2 contentState = (ContentState2) player;
                ComposerContext composer2 = (ComposerContext) composerArg;
                ((Integer) changedArg).intValue();
                int flags2 = changed | 1;
                OnboardingStepLayoutKt.TitleAndSubtitle(layoutScope, onboardingMetrics, this.title, subtitle, this.content, this.flag, this.enabled, this.visible, contentState, composer2, ChangedFlags.updateChangedFlags(flags2));
                return unit;
        }
    }
}
