/*
 * Composable body of an onboarding step, run with a layout scope, a Composer and change flags. It
 * reads the row minimum height from the onboarding metrics local, then emits in order: either a
 * searching row with a spinner and text or, when folders exist, a folder section; a platform
 * section when platforms exist; an optional add-folder group; and an optional continue group.
 * Every conditional opens a replace group with its own fixed key in both branches and closes it,
 * so the group sequence stays balanced whichever branch runs. The callbacks pass unchanged into
 * the row content objects.
 */
package unnamed;

import com.k2.consolelauncher.feature.home.onboarding.presentation.OnboardingControlsKt;
import com.k2.consolelauncher.feature.home.onboarding.presentation.OnboardingMetrics;
import com.k2.consolelauncher.feature.home.onboarding.presentation.OnboardingStepLayoutKt;
import com.k2.consolelauncher.feature.home.onboarding.presentation.sections.CreatePlatformsSectionKt;
import com.k2.consolelauncher.ui.theme.ClLayout;
import com.k2.consolelauncher.ui.theme.ClLayoutKt;

import java.util.LinkedHashMap;
import java.util.List;

public final class OnboardingContent implements Function3 {
    public final boolean searching;
    public final List folders;
    public final List platforms;
    public final boolean showAddFolder;
    public final boolean showActions;
    public final boolean padActions;
    public final LinkedHashMap folderLabels;
    public final UnaryCallback onFolderToggle;
    public final UnaryCallback onPlatformToggle;
    public final Function0 onAddFolder;
    public final Function0 onContinue;

    /**
     * Stores every input as given; the lists and the map are kept by reference.
     */
    public OnboardingContent(boolean searching, List folders, List platforms, boolean showAddFolder,
            boolean showActions, boolean padActions, LinkedHashMap folderLabels, UnaryCallback onFolderToggle,
            UnaryCallback onPlatformToggle, Function0 onAddFolder, Function0 onContinue) {
        this.searching = searching;
        this.folders = folders;
        this.platforms = platforms;
        this.showAddFolder = showAddFolder;
        this.showActions = showActions;
        this.padActions = padActions;
        this.folderLabels = folderLabels;
        this.onFolderToggle = onFolderToggle;
        this.onPlatformToggle = onPlatformToggle;
        this.onAddFolder = onAddFolder;
        this.onContinue = onContinue;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        LayoutScope scope = (LayoutScope) o;
        Composer composer = (Composer) o1;
        int changedFlags = (Integer) o2;
        scope.getClass();
        // Everything is skipped through skipToGroupEnd when shouldExecute returns false; its first
        // argument is false only when the flags masked with 0x11 equal 16, so flags 16 give false
        // and 17 give true.
        if (composer.shouldExecute((changedFlags & 0x11) != 16, changedFlags & 1)) {
            // Read once per run and handed to every row content object below, so all rows share
            // one minimum height.
            float rowMinHeight =
                    ((OnboardingMetrics) composer.consume(OnboardingStepLayoutKt.LocalOnboardingMetrics)).rowMinHeight;
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            // While searching, the progress row replaces the folder section; the platform,
            // add-folder and continue groups are still emitted afterwards.
            if (this.searching) {
                composer.startReplaceGroup(-347604952);
                VerticalAlignment centerVertically = Alignments.centerVertically;
                // Children are spaced 12 apart and centered vertically.
                SpacedArrangement arrangement = new SpacedArrangement(12.0F, true, new AlignmentLambda(12));
                Modifier modifierTag = ModifierTag.tagged(Paddings.paddingAt(companion, 0.0F, 14.0F, 1),
                        "onboarding-folders-searching");
                MeasurePolicy measurePolicy = RowPolicies.measurePolicy(arrangement, centerVertically, composer, 54);
                int keyHash = Long.hashCode(composer.compoundKeyHash);
                CompositionContext locals = composer.currentCompositionLocalMap();
                Modifier materialized = DrawContextHelper.materialize(composer, modifierTag);
                ComposeUiFlags.INSTANCE.getClass();
                NodeFactory constructor = ComposeNodeSlots.constructor;
                // A new layout node is created only while inserting; otherwise the existing node
                // is reused, and the setters below update its measure policy, locals, key hash and
                // modifier.
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(ComposeNodeSlots.setMeasurePolicy, composer, measurePolicy);
                NodeUpdater.set(ComposeNodeSlots.setCompositionLocals, composer, locals);
                Integer keyHashValue = keyHash;
                NodeUpdater.set(ComposeNodeSlots.setCompositeKeyHash, composer, keyHashValue);
                NodeUpdater.init(ComposeNodeSlots.initDefaults, composer);
                NodeUpdater.set(ComposeNodeSlots.setModifier, composer, materialized);
                Modifier indicatorSize = SizeModifiers.size(companion, 40.0F);
                // The indicator's lambda is created only when the slot still holds the empty
                // marker, and the stored instance is reused on later runs.
                Object drawIndicator = composer.rememberedValue();
                if (drawIndicator == ComposerDefaults.empty) {
                    drawIndicator = new DrawLambda(16);
                    composer.updateRememberedValue(drawIndicator);
                }
                ProgressIndicators.circular(ModifierFactory.onClick(indicatorSize, (UnaryCallback) drawIndicator), 0L,
                        null, composer, 0, 6);
                String searchingText = ResourceStrings.get(R.string.onboarding_searching, composer);
                CompositionLocalKey themeLocal = LocalThemeTokens.tokensLocal;
                TextStyle titleStyle = ((ThemeTokens2) composer.consume(themeLocal)).typography.title;
                TextComposables.Text(searchingText, null,
                        ((ThemeTokens2) composer.consume(themeLocal)).colors.secondaryText, null, 0L, null, null, null,
                        0L, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 0, 0, 131066);
                // end(true) closes the row node, then end(false) closes the replace group opened
                // for the searching branch.
                composer.end(true);
                composer.end(false);
            } else {
                List folderList = folders;
                // No folders means no header either; the empty replace group in the else branch
                // keeps the group structure in step.
                if (!folderList.isEmpty()) {
                    composer.startReplaceGroup(-346913590);
                    CreatePlatformsSectionKt.sectionHeader(
                            ResourceStrings.get(R.string.onboarding_section_folders, composer), composer, 0);
                    // Folder rows come from FolderOptionsContent inside a remembered composable
                    // with a fixed key, given the labels map, the shared row height and the toggle
                    // callback.
                    OnboardingControlsKt.controlGroup(null,
                            ComposableLambdas.remember(1495394398,
                                    new FolderOptionsContent(folderList, folderLabels, rowMinHeight, onFolderToggle, 0),
                                    composer),
                            composer, 48, 1);
                    composer.end(false);
                } else {
                    composer.startReplaceGroup(-345721950);
                    composer.end(false);
                }
            }
            // Header and option group use the same emptiness test but sit in separate groups, so
            // both appear or neither does.
            List platformList = platforms;
            if (!platformList.isEmpty()) {
                composer.startReplaceGroup(-345680224);
                CreatePlatformsSectionKt.sectionHeader(
                        ResourceStrings.get(R.string.onboarding_section_platforms, composer), composer, 0);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-345586046);
                composer.end(false);
            }
            if (!platformList.isEmpty()) {
                composer.startReplaceGroup(-345517009);
                OnboardingControlsKt.controlGroup(null,
                        ComposableLambdas.remember(-705670673,
                                new PlatformOptionsContent(platformList, rowMinHeight, onPlatformToggle, 0), composer),
                        composer, 48, 1);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-344576190);
                composer.end(false);
            }
            // Held in a local because ContinueContent also receives it.
            boolean addFolderShown = showAddFolder;
            if (addFolderShown) {
                composer.startReplaceGroup(-344523242);
                // tileGap is read from the current layout local, so it follows whatever layout the
                // composition provides.
                OnboardingControlsKt.controlGroup(
                        Paddings.paddingWith(companion, 0.0F, 0.0F, 0.0F,
                                ((ClLayout) composer.consume(ClLayoutKt.LocalClLayout)).tileGap, 7),
                        ComposableLambdas.remember(1777729422, new AddFolderContent(onAddFolder, rowMinHeight),
                                composer),
                        composer, 48, 0);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-343835166);
                composer.end(false);
            }
            if (showActions) {
                composer.startReplaceGroup(1097292338);
                // With padActions the continue group gets the layout tileGap as padding, otherwise
                // zero; this flag and addFolderShown are also passed into ContinueContent.
                boolean padded = this.padActions;
                float topPadding;
                if (padded) {
                    composer.startReplaceGroup(1097294599);
                    topPadding = ((ClLayout) composer.consume(ClLayoutKt.LocalClLayout)).tileGap;
                    composer.end(false);
                } else {
                    composer.startReplaceGroup(1097295074);
                    composer.end(false);
                    topPadding = 0.0F;
                }
                OnboardingControlsKt.controlGroup(Paddings.paddingWith(companion, 0.0F, topPadding, 0.0F, 0.0F, 13),
                        ComposableLambdas.remember(-33837779,
                                new ContinueContent(padded, onContinue, addFolderShown, rowMinHeight), composer),
                        composer, 48, 0);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-343043550);
                composer.end(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
