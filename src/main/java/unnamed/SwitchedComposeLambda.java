/*
 * Bundles one composable body per case index with a float dimension and two payload objects, so a
 * single BinaryInvokable type can stand for several Compose content lambdas. invoke receives the
 * Composer and the changed-flags integer, casts the payloads according to caseIndex, and then
 * either forwards them with the dimension to a composable function or builds the UI inline. The
 * general constructor accepts any index; the other three fix it at 7, 2 or 8, with payload types
 * matching those cases. Indexes outside 0 to 8 fall to the default branch.
 */
package unnamed;

import com.k2.consolelauncher.core.presentation.components.ClShapeSwatchKt;
import com.k2.consolelauncher.core.presentation.pause.PauseDashboardCardsKt;
import com.k2.consolelauncher.core.presentation.pause.PauseFriendsActions;
import com.k2.consolelauncher.core.presentation.pause.PauseGameOverviewKt;
import com.k2.consolelauncher.core.presentation.pause.PauseLaunchedGamePageKt;
import com.k2.consolelauncher.core.presentation.pause.PauseLead;
import com.k2.consolelauncher.core.presentation.pause.PausePagePartsKt;
import com.k2.consolelauncher.core.presentation.slots.HomePreviewSlot;
import com.k2.consolelauncher.core.presentation.slots.HomePreviewSurface;
import com.k2.consolelauncher.feature.home.onboarding.presentation.OnboardingControlsKt;
import com.k2.consolelauncher.feature.home.presentation.DockState;
import com.k2.consolelauncher.feature.home.presentation.home_menus.StreamBarKt;
import com.k2.consolelauncher.settings.domain.HomeEditorSurface;
import com.k2.consolelauncher.shortcuts.presentation.BannerBackgroundKt;

import java.util.ArrayList;

public final class SwitchedComposeLambda implements BinaryInvokable {
    /**
     * Picks the branch in invoke: 0 to 8 each have their own branch and every other value reaches
     * default.
     */
    public final int caseIndex;
    /**
     * Passed to every branch, where it serves as the size, spacing or scale argument.
     */
    public final float dimension;
    public final Object payload1;
    public final Object payload2;

    /**
     * Fixes case 7: payload1 is the row content and payload2 holds the friends actions, whose
     * onRetry chooses the trailing element.
     */
    public SwitchedComposeLambda(float f, ComposableLambda2 composableLambda2, PauseFriendsActions pauseFriendsActions) {
        this.caseIndex = 7;
        this.dimension = f;
        this.payload1 = composableLambda2;
        this.payload2 = pauseFriendsActions;
    }

    /**
     * obj is the Composer and obj2 the Integer changed flags. Each completed branch returns the
     * unit value, but case 2 returns null after reporting an unmatched surface.
     */
    @Override // unnamed.BinaryInvokable
    public final Object invoke(Object obj, Object obj2) {
        MeasurePolicy rowMeasurePolicy;
        Modifier materialize;
        UnitValue unitValue = UnitValue.INSTANCE;
        int i = this.caseIndex;
        float f = this.dimension;
        Object obj3 = this.payload1;
        Object obj4 = this.payload2;
        switch (i) {
            case 0:
                // Delegating branches only use obj2 for a getClass null check and pass their own
                // ChangedFlags value instead of the incoming flags.
                DirectoryHandle directoryHandle = (DirectoryHandle) obj3;
                LongBinaryOp longBinaryOp = (LongBinaryOp) obj4;
                ((Integer) obj2).getClass();
                BannerBackgroundKt.imageBackground(directoryHandle, longBinaryOp, f, (Composer) obj, ChangedFlags.of(1));
                return unitValue;
            case 1:
                Shape shape = (Shape) obj3;
                Modifier modifier = (Modifier) obj4;
                ((Integer) obj2).getClass();
                ClShapeSwatchKt.ClShapeSwatch(shape, modifier, f, (Composer) obj, ChangedFlags.of(1));
                return unitValue;
            case 2:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // The body runs when shouldExecute accepts (flags & 3) != 2 together with the low
                // flag bit; otherwise the composer skips to the group's end.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    HomePreviewSlot homePreviewSlot = (HomePreviewSlot) obj3;
                    int ordinal = ((HomeEditorSurface) obj4).ordinal();
                    // Maps editor surface ordinals 0 to 3 to Home, Drawer, TopScreen and Folders;
                    // any other ordinal yields null.
                    HomePreviewSurface homePreviewSurface = ordinal != 0 ? ordinal != 1 ? ordinal != 2 ? ordinal != 3 ? null : HomePreviewSurface.Folders : HomePreviewSurface.TopScreen : HomePreviewSurface.Drawer : HomePreviewSurface.Home;
                    if (homePreviewSurface == null) {
                        CoroutineErrors.unreachable();
                        return null;
                    }
                    // The preview fills the maximum size and receives the dimension unchanged.
                    homePreviewSlot.render(homePreviewSurface, f, SizeModifier.fillMaxSize(ModifierCompanion.INSTANCE, 1.0f), composer, 384);
                } else {
                    composer.skipToGroupEnd();
                }
                return unitValue;
            case 3:
                FontSpec fontSpec = (FontSpec) obj3;
                Modifier badgeModifier = (Modifier) obj4;
                ((Integer) obj2).getClass();
                OnboardingControlsKt.OnboardingBadge(fontSpec, badgeModifier, f, (Composer) obj, ChangedFlags.of(1));
                return unitValue;
            case 4:
                PauseLead.Game game = (PauseLead.Game) obj3;
                FocusListener focusListener = (FocusListener) obj4;
                ((Integer) obj2).getClass();
                PauseGameOverviewKt.access$actionButtons(game, focusListener, f, (Composer) obj, ChangedFlags.of(1));
                return unitValue;
            case 5:
                PauseLead.LaunchedGame launchedGame = (PauseLead.LaunchedGame) obj3;
                FocusListener pageFocusListener = (FocusListener) obj4;
                ((Integer) obj2).getClass();
                PauseLaunchedGamePageKt.LaunchedGamePage(launchedGame, pageFocusListener, f, (Composer) obj, ChangedFlags.of(1));
                return unitValue;
            case 6:
                ComposableLambda2 composableLambda2 = (ComposableLambda2) obj3;
                ComposeLambda32 composeLambda32 = (ComposeLambda32) obj4;
                ((Integer) obj2).getClass();
                // This case passes ChangedFlags.of(7), whereas the other delegating cases pass 1.
                PausePagePartsKt.PauseContent(composableLambda2, composeLambda32, f, (Composer) obj, ChangedFlags.of(7));
                return unitValue;
            case 7:
                Composer friendsComposer = (Composer) obj;
                int friendsChanged = ((Integer) obj2).intValue();
                if (friendsComposer.shouldExecute((friendsChanged & 3) != 2, friendsChanged & 1)) {
                    ComposableLambda2 rowContent = (ComposableLambda2) obj3;
                    PauseFriendsActions pauseFriendsActions = (PauseFriendsActions) obj4;
                    // Builds a row measure policy from the dimension with start arrangement, then
                    // emits the layout node by hand, writing the policy, composition context, key
                    // hash and modifier into its slots.
                    rowMeasurePolicy = RowColumnKt.rowMeasurePolicy(new BorderStroke(f, true, new CoroutineErrors(12)), HorizontalArrangement.Start, friendsComposer, 0);
                    int currentCompositeKeyHash = Long.hashCode(friendsComposer.compositeKeyHash);
                    CompositionContext currentCompositionContext = friendsComposer.currentCompositionContext();
                    materialize = DrawContextHelper.materialize(friendsComposer, ModifierCompanion.INSTANCE);
                    NodeCompanion.INSTANCE.getClass();
                    ComposeNodeFactory composeNodeFactory = ComposeNodeSlots.CONSTRUCTOR;
                    friendsComposer.startNode();
                    // A new node is created only while the composer is inserting; during
                    // recomposition useNode takes the existing one.
                    if (friendsComposer.inserting) {
                        friendsComposer.createNode(composeNodeFactory);
                    } else {
                        friendsComposer.useNode();
                    }
                    Errors2.set(ComposeNodeSlots.MEASURE_POLICY, friendsComposer, rowMeasurePolicy);
                    Errors2.set(ComposeNodeSlots.COMPOSITION_CONTEXT, friendsComposer, currentCompositionContext);
                    Errors2.set(ComposeNodeSlots.COMPOSITE_KEY_HASH, friendsComposer, Integer.valueOf(currentCompositeKeyHash));
                    Errors2.init(ComposeNodeSlots.INIT, friendsComposer);
                    Errors2.set(ComposeNodeSlots.MODIFIER, friendsComposer, materialize);
                    // The caller-supplied row content comes first, followed by either a retry
                    // button or a muted message.
                    rowContent.invoke(friendsComposer, 0);
                    String stringResource = StringResources_androidKt.stringResource(2131887732, friendsComposer);
                    // A retry callback selects a button labelled from two string resources;
                    // without one, the first string is drawn as a muted message. The distinct
                    // group keys keep the two branches apart in the composition.
                    if (pauseFriendsActions.onRetry != null) {
                        friendsComposer.startGroup(-223825943);
                        PausePagePartsKt.PauseButton(stringResource, StringResources_androidKt.stringResource(2131886192, friendsComposer), pauseFriendsActions.onRetry, "pauseRetry", null, friendsComposer, 3072);
                        friendsComposer.endGroup(false);
                    } else {
                        friendsComposer.startGroup(-223658047);
                        PauseDashboardCardsKt.drawMutedMessage(stringResource, friendsComposer, 0);
                        friendsComposer.endGroup(false);
                    }
                    // Passing true here pairs with startNode above; the branch groups pass false.
                    friendsComposer.endGroup(true);
                } else {
                    friendsComposer.skipToGroupEnd();
                }
                return unitValue;
            case 8:
                Composer iconComposer = (Composer) obj;
                int iconChanged = ((Integer) obj2).intValue();
                if (iconComposer.shouldExecute((iconChanged & 3) != 2, iconChanged & 1)) {
                    ColorOps colorOps = (ColorOps) obj3;
                    Stream stream = (Stream) obj4;
                    TintColorFilter tintColorFilter;
                    // A null ColorOps means no tint; otherwise its color becomes a
                    // TintColorFilter.
                    if (colorOps != null) {
                        long color = colorOps.color;
                        tintColorFilter = new TintColorFilter(color, 5);
                    } else {
                        tintColorFilter = null;
                    }
                    // The icon is sized to 56% of the dimension; for example, a dimension of 40
                    // gives 0.56 × 40 = 22.4.
                    ComposeUtils.renderIcon(stream, null, SizeModifier.withSize(ModifierCompanion.INSTANCE, f * 0.56f), null, null, 0.0f, tintColorFilter, iconComposer, 56, 56);
                } else {
                    iconComposer.skipToGroupEnd();
                }
                return unitValue;
            default:
                // Any index without its own case, including negative ones, lands here and treats
                // the payloads as dock state and its item list.
                StreamBarKt.streamDock((DockState) obj3, (ArrayList) obj4, f, (Composer) obj, ChangedFlags.of(1));
                return unitValue;
        }
    }

    /**
     * The last int sets caseIndex, and nothing checks it against the branches in invoke.
     */
    public SwitchedComposeLambda(float f, int i, int i2, Object obj, Object obj2) {
        this.caseIndex = i2;
        this.payload1 = obj;
        this.payload2 = obj2;
        this.dimension = f;
    }

    /**
     * Fixes case 2, whose branch casts the payloads to HomePreviewSlot and HomeEditorSurface.
     */
    public SwitchedComposeLambda(HomePreviewSlot homePreviewSlot, HomeEditorSurface homeEditorSurface, float f) {
        this.caseIndex = 2;
        this.payload1 = homePreviewSlot;
        this.payload2 = homeEditorSurface;
        this.dimension = f;
    }

    /**
     * Fixes case 8; colorOps may be null, which renders the icon without a tint.
     */
    public SwitchedComposeLambda(ColorOps colorOps, float f, Stream stream) {
        this.caseIndex = 8;
        this.payload1 = colorOps;
        this.dimension = f;
        this.payload2 = stream;
    }
}
