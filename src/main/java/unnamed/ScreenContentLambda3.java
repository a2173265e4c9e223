/*
 * Packs three composable bodies that take one argument plus a Composer and an Integer flags value
 * into one ComposeLambda32, chosen by kind. Each body first merges the argument's change state
 * into the flags and then uses composer.shouldExecute to decide between running and
 * skipToGroupEnd. Kind 0 provides a layout local around a dock body. Kind 1 renders an
 * achievements tab by its UI state, ending in a grid for the Ready state. Any other kind provides
 * a shape local, paints a gradient background and calls the supplied content with the box's packed
 * size.
 */
package unnamed;

import com.k2.consolelauncher.feature.home.presentation.DockState;
import com.k2.consolelauncher.retroachievements.presentation.RetroAchievementsSignInPromptKt;
import com.k2.consolelauncher.shortcuts.presentation.menu.AchievementsTabUi;
import com.k2.consolelauncher.shortcuts.presentation.menu.ShortcutMenuFrameKt;
import com.k2.consolelauncher.shortcuts.presentation.menu.TabGridRoom;
import com.k2.consolelauncher.ui.theme.ClLayout;
import com.k2.consolelauncher.ui.theme.ClLayoutKt;
import com.k2.consolelauncher.ui.theme.ShapeKt;

public final class ScreenContentLambda3 implements ComposeLambda32 {
    // Selects which body invoke runs.
    public final int kind;
    /**
     * Holds the first typed input: a ClLayout for kind 0, the AchievementsTabUi for kind 1, and a
     * possibly null Shape for the remaining kind.
     */
    public final Object first;
    /**
     * Holds a second ClLayout for kind 0, the sign-in callback for kind 1, and the content lambda
     * for the shape kind.
     */
    public final Object second;
    /**
     * Holds the DockState for kind 0, the retry action callback for kind 1, and the overlay lambda
     * for the shape kind.
     */
    public final Object third;
    /**
     * Carries one long that goes into DockLayoutLambda for kind 0, into the remembered grid lambda
     * for kind 1, and serves as the gradient's second color for the shape kind.
     */
    public final long packedValue;

    public ScreenContentLambda3(int kind, long packedValue, Object first, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.packedValue = packedValue;
    }

    /**
     * Always builds the shape-and-gradient variant, since kind is fixed to 2, which the switch
     * handles in its default branch.
     */
    public ScreenContentLambda3(Shape shape, long packedValue, ComposableLambda2 content, ComposeLambda32 overlay) {
        this.kind = 2;
        this.first = shape;
        this.packedValue = packedValue;
        this.second = content;
        this.third = overlay;
    }

    @Override
    public final Object invoke(Object argument, Object composerArgument, Object flagsArgument) {
        int kind = this.kind;
        ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
        long value = this.packedValue;
        UnitValue unitValue = UnitValue.INSTANCE;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        // Kind 0 expects a Boolean argument; kinds 1 and the default expect a
        // BoxWithConstraintsScopeImpl.
        switch (kind) {
            case 0:
                ClLayout clLayout = (ClLayout) first;
                ClLayout clLayout2 = (ClLayout) second;
                DockState dockState = (DockState) third;
                boolean booleanValue = ((Boolean) argument).booleanValue();
                Composer composer = (Composer) composerArgument;
                int intValue = ((Integer) flagsArgument).intValue();
                // Bits 2–3 (mask 6) carry the argument's change state. When both are clear the
                // state is unknown, so the composer is asked: 4 if the value changed, 2 if it did
                // not.
                if ((intValue & 6) == 0) {
                    intValue |= composer.changed(booleanValue) ? 4 : 2;
                }
                // Mask 19 keeps bits 0, 1 and 4, and the value 18 means bits 1 and 4 are set with
                // bit 0 clear. For example, flags 2 | 16 = 18 is eligible to skip, while 4 | 16 =
                // 20 gives 16 and runs.
                if (composer.shouldExecute((intValue & 19) != 18, intValue & 1)) {
                    // The dock body is wrapped in a cached state under a fixed key, so it is the
                    // same ClLayout from the first field that is provided through LocalClLayout
                    // around the content.
                    ContextOps.provide(ClLayoutKt.LocalClLayout.provides(clLayout), CoreUtils.rememberCachedState(-559686804, new DockLayoutLambda(booleanValue, clLayout2, dockState, value), composer), composer, 56);
                } else {
                    composer.skipToGroupEnd();
                }
                return unitValue;
            case 1:
                AchievementsTabUi achievementsTabUi = (AchievementsTabUi) first;
                Function0 onSignIn = (Function0) second;
                Function0 onAction = (Function0) third;
                BoxWithConstraintsScopeImpl boxWithConstraintsScopeImpl = (BoxWithConstraintsScopeImpl) argument;
                Composer composer2 = (Composer) composerArgument;
                int intValue2 = ((Integer) flagsArgument).intValue();
                // The getClass call makes a null scope throw before any composer work begins.
                boxWithConstraintsScopeImpl.getClass();
                if ((intValue2 & 6) == 0) {
                    intValue2 |= composer2.changed(boxWithConstraintsScopeImpl) ? 4 : 2;
                }
                if (composer2.shouldExecute((intValue2 & 19) != 18, intValue2 & 1)) {
                    // States are matched by equals against singleton instances. Each branch opens
                    // a replace group with its own key and closes it, so switching between states
                    // replaces the emitted group instead of reusing it.
                    if (achievementsTabUi.equals(AchievementsTabUi.Loading.INSTANCE)) {
                        composer2.startReplaceGroup(-2146391998);
                        BoxAlignment alignment = Alignments.center;
                        ComposeUtilsKt.drawIndicatorWithDefaults(BoxScopeImpl.INSTANCE.align(modifierCompanion, alignment), 0L, null, composer2, 0, 6);
                        composer2.end(false);
                    } else if (achievementsTabUi.equals(AchievementsTabUi.SignedOut.INSTANCE)) {
                        composer2.startReplaceGroup(-2146388857);
                        RetroAchievementsSignInPromptKt.signInPromptPreview(onSignIn, null, composer2, 0);
                        composer2.end(false);
                    } else if (achievementsTabUi.equals(AchievementsTabUi.SourceSignedOut.INSTANCE)) {
                        composer2.startReplaceGroup(-2146385197);
                        RetroAchievementsSignInPromptKt.showSignInPrompt(StringResources.stringResource(2131887650, composer2), null, StringResources.stringResource(2131887649, composer2), null, null, composer2, 0, 26);
                        composer2.end(false);
                    } else if (achievementsTabUi.equals(AchievementsTabUi.Unreachable.INSTANCE)) {
                        composer2.startReplaceGroup(-2146376223);
                        RetroAchievementsSignInPromptKt.showSignInPrompt(StringResources.stringResource(2131887650, composer2), null, StringResources.stringResource(2131887652, composer2), StringResources.stringResource(2131886192, composer2), onAction, composer2, 0, 2);
                        composer2.end(false);
                    } else if (achievementsTabUi.equals(AchievementsTabUi.Failed.INSTANCE)) {
                        composer2.startReplaceGroup(-2146364004);
                        RetroAchievementsSignInPromptKt.showSignInPrompt(StringResources.stringResource(2131887650, composer2), null, StringResources.stringResource(2131887643, composer2), StringResources.stringResource(2131886192, composer2), onAction, composer2, 0, 2);
                        composer2.end(false);
                    } else if (achievementsTabUi.equals(AchievementsTabUi.Empty.INSTANCE)) {
                        composer2.startReplaceGroup(-2146352092);
                        RetroAchievementsSignInPromptKt.showSignInPrompt(StringResources.stringResource(2131886163, composer2), null, StringResources.stringResource(2131886161, composer2), null, null, composer2, 0, 26);
                        composer2.end(false);
                    } else {
                        // A state that matches none of the singletons and is not Ready ends
                        // composition with the error built by ComposerErrors.noBranchMatched.
                        if (!(achievementsTabUi instanceof AchievementsTabUi.Ready)) {
                            throw ComposerErrors.noBranchMatched(-2146391275, composer2, false);
                        }
                        composer2.startReplaceGroup(-2112123279);
                        // The column count read from cardSlideSpec feeds both TabGridRoom and
                        // FixedGridCells, so the spacing math and the grid agree on columns.
                        int columns = ((Number) composer2.consume(ShortcutMenuFrameKt.cardSlideSpec)).intValue();
                        TabGridRoom tabGridRoom = new TabGridRoom(boxWithConstraintsScopeImpl.maxHeight(), columns, null);
                        FixedGridCells gridCells = new FixedGridCells(columns);
                        ActionChain modifier = SizeModifier.fillMax(modifierCompanion, 1.0f);
                        // The grid content lambda is rebuilt only when the tab state instance or
                        // the packed value changed, or when nothing has been remembered yet
                        // (DefaultHolder.DEFAULT); otherwise the stored lambda is reused.
                        boolean changed = composer2.changedInstance(achievementsTabUi) | composer2.changed(value);
                        Object remembered = composer2.rememberedValue();
                        if (changed || remembered == DefaultHolder.DEFAULT) {
                            remembered = new GridContentLambda(achievementsTabUi, value, 5);
                            composer2.updateRememberedValue(remembered);
                        }
                        // Padding and both spacing values come from the TabGridRoom built from the
                        // box's max height, so a taller box changes the grid spacing.
                        Collections2.verticalGrid(gridCells, modifier, null, tabGridRoom.padding, tabGridRoom.defaultRingRoom, tabGridRoom.ringRoom, null, false, null, (UnaryCallback) remembered, composer2, 48, 0, 916);
                        composer2.end(false);
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return unitValue;
            default:
                Shape shape = (Shape) first;
                ComposableLambda2 composableLambda2 = (ComposableLambda2) second;
                ComposeLambda32 composeLambda32 = (ComposeLambda32) third;
                BoxWithConstraintsScopeImpl boxWithConstraintsScopeImpl2 = (BoxWithConstraintsScopeImpl) argument;
                Composer composer3 = (Composer) composerArgument;
                int intValue3 = ((Integer) flagsArgument).intValue();
                boxWithConstraintsScopeImpl2.getClass();
                if ((intValue3 & 6) == 0) {
                    intValue3 |= composer3.changed(boxWithConstraintsScopeImpl2) ? 4 : 2;
                }
                if (composer3.shouldExecute((intValue3 & 19) != 18, intValue3 & 1)) {
                    LayoutMetricsLocal layoutMetricsLocal = ShapeKt.LocalShape;
                    // A null shape falls back to the current LocalShape value. The two group keys
                    // differ so the two paths stay distinct, and the group is closed right after,
                    // before anything else is emitted.
                    if (shape == null) {
                        composer3.startReplaceGroup(-1003788692);
                        shape = (Shape) composer3.consume(layoutMetricsLocal);
                    } else {
                        composer3.startReplaceGroup(-1003789932);
                    }
                    composer3.end(false);
                    // Whichever shape was resolved is provided again through the same local around
                    // the overlay lambda, so a shape passed in overrides the inherited one.
                    ContextOps.provide(layoutMetricsLocal.provides(shape), CoreUtils.rememberCachedState(678391173, new ComposeLambda(composeLambda32, 1), composer3), composer3, 56);
                    ActionChain fillModifier = SizeModifier.fillMax(modifierCompanion, 1.0f);
                    long baseColor = ColorOps.BASE;
                    // The background is a two-stop gradient from ColorOps.BASE to the color held
                    // in the packed value, filling the whole box.
                    StateFactory.emptyBox(BackgroundModifier.background(fillModifier, FlushPolicy.gradient(Collections2.listOf(new ColorOps[]{new ColorOps(baseColor), new ColorOps(value)})), null, 6), composer3, 0);
                    // packSize receives height first and width second, so swapping the order would
                    // transpose the size handed to the content.
                    long packedSize = SettingsKeys.packSize(boxWithConstraintsScopeImpl2.maxHeight(), boxWithConstraintsScopeImpl2.maxWidth());
                    // Only bits 1–3 of the flags (mask 14), the scope's change state, are
                    // forwarded to the content.
                    composableLambda2.invoke(boxWithConstraintsScopeImpl2, new PackedDpSize(packedSize), composer3, Integer.valueOf(intValue3 & 14));
                } else {
                    composer3.skipToGroupEnd();
                }
                return unitValue;
        }
    }
}
