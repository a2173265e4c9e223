/*
 * Packs the arguments of one of several composable calls into one object that a composer can later
 * invoke with itself and a changed mask. Each constructor either fixes or takes a variant number
 * and spreads its arguments across three object slots, a boolean and an int. invoke switches on
 * that variant, casts the slots back and forwards them to the matching screen function. Most
 * branches simply re-call their target with the stored mask; variant 3 builds a row layout node by
 * hand and variant 8 emits one menu item per tab. Slot values must match the casts of their
 * branch, or invoke throws ClassCastException.
 */
package unnamed;

import com.k2.consolelauncher.core.model.TopScreenSettings;
import com.k2.consolelauncher.core.presentation.ButtonPromptConfig;
import com.k2.consolelauncher.core.presentation.UiAmbientsKt;
import com.k2.consolelauncher.core.presentation.settings.SettingsAdvancedKt;
import com.k2.consolelauncher.dsmeta.diorama.Banner;
import com.k2.consolelauncher.feature.home.domain.TopArtReadiness;
import com.k2.consolelauncher.feature.home.presentation.TopScreenLayersKt;
import com.k2.consolelauncher.feature.home.presentation.banner3d.BannerFrameSource;
import com.k2.consolelauncher.feature.home.presentation.banner3d.BannerFrameSourceKt;
import com.k2.consolelauncher.feature.home.presentation.banner3d.LiveSceneViewKt;
import com.k2.consolelauncher.feature.home.presentation.m3.M3ChromeKt;
import com.k2.consolelauncher.feature.home.presentation.m3.M3HintBarKt;
import com.k2.consolelauncher.settings.domain.SettingsRoute;
import com.k2.consolelauncher.settings.presentation.SettingsKt;
import com.k2.consolelauncher.shortcuts.domain.ShortcutData;
import com.k2.consolelauncher.shortcuts.presentation.ImageModel;
import com.k2.consolelauncher.shortcuts.presentation.ResizeTileDialogKt;
import com.k2.consolelauncher.shortcuts.presentation.menu.ShortcutMenuFrameKt;
import com.k2.consolelauncher.shortcuts.presentation.menu.ShortcutMenuTabItem;
import com.k2.consolelauncher.ui.theme.ClLayout;
import com.k2.consolelauncher.ui.theme.ClTheme;
import com.k2.consolelauncher.ui.theme.icons.ClIcon;

import java.util.ArrayList;
import java.util.List;

public final class ComposableLambda implements BinaryInvokable {
    /**
     * Selects the branch in invoke. Values 0 to 10 have their own case; every other value,
     * including the 11 set for the backdrop layer, falls to the default branch.
     */
    public final int variant;
    /**
     * The three object slots hold different argument types per variant, and invoke casts them back
     * per branch, so a slot's meaning is fixed only together with variant.
     */
    public final Object first;
    public final Object second;
    /**
     * Forwarded unchanged by most branches; branch 3 writes it into a copied ButtonPromptConfig,
     * and branch 8 derives each item's highlight and D-pad flags from it.
     */
    public final boolean flag;
    public final Object third;
    /**
     * Usually the caller's changed mask. Variant 3 stores a bottom padding here and variants 8 and
     * 9 store a selected index, so those branches do not pass it through ChangedFlags.update.
     */
    public final int number;

    public ComposableLambda(Banner model, BannerFrameSource frameSource, boolean dimmed, ActionChain modifier, int changed) {
        this.variant = 0;
        this.first = model;
        this.second = frameSource;
        this.flag = dimmed;
        this.third = modifier;
        this.number = changed;
    }

    /**
     * Used for variants whose slots take loosely typed arguments: onSelect goes to second, items
     * to third, and i becomes the variant.
     */
    public ComposableLambda(Object currentType, boolean enabled, Object onSelect, Object items, int changed, int i) {
        this.variant = i;
        this.first = currentType;
        this.flag = enabled;
        this.second = onSelect;
        this.third = items;
        this.number = changed;
    }

    /**
     * Like the previous constructor, but it keeps the content lambda in second and the modifier in
     * third, which is the layout branches 1 and 7 read back.
     */
    public ComposableLambda(Object currentType, boolean enabled, ActionChain modifier, ComposableLambda2 content, int changed, int i) {
        this.variant = i;
        this.first = currentType;
        this.flag = enabled;
        this.second = content;
        this.third = modifier;
        this.number = changed;
    }

    public ComposableLambda(ShortcutData draft, TopScreenSettings settings, TopArtReadiness artReadiness, boolean hasCustomWatermark, int changed) {
        this.variant = 11;
        this.first = draft;
        this.second = settings;
        this.third = artReadiness;
        this.flag = hasCustomWatermark;
        this.number = changed;
    }

    /**
     * Stores no changed mask; number holds the hint bar's bottom padding, which branch 3 hands to
     * the chrome content lambda.
     */
    public ComposableLambda(ClLayout layout, boolean transparent, int hintBarBottomPadding, Function0 onEmptyHintTap, List emptyHintLines) {
        this.variant = 3;
        this.first = layout;
        this.flag = transparent;
        this.number = hintBarBottomPadding;
        this.second = onEmptyHintTap;
        this.third = emptyHintLines;
    }

    public ComposableLambda(String tab, ClIcon icon, String stateNote, boolean active, int index) {
        this.variant = 10;
        this.first = tab;
        this.second = icon;
        this.third = stateNote;
        this.flag = active;
        this.number = index;
    }

    /**
     * number carries selectedIndex rather than a changed mask, so branch 9 passes a fixed mask
     * instead.
     */
    public ComposableLambda(ArrayList tabs, int selectedIndex, boolean transparent, UnaryCallback onTabSelected, ActionChain modifier, int i) {
        this.variant = 9;
        this.first = tabs;
        this.number = selectedIndex;
        this.flag = transparent;
        this.second = onTabSelected;
        this.third = modifier;
    }

    /**
     * Keeps the per-tab list in second. Branch 8 indexes it by tab position, so it needs at least
     * as many entries as there are tabs.
     */
    public ComposableLambda(ArrayList tabs, List tabBodies, int selectedIndex, boolean openAlphaTarget, UnaryCallback onTabSelected) {
        this.variant = 8;
        this.first = tabs;
        this.second = tabBodies;
        this.number = selectedIndex;
        this.flag = openAlphaTarget;
        this.third = onTabSelected;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        int i = this.variant;
        boolean flag = this.flag;
        int number = this.number;
        UnitValue UNIT = UnitValue.INSTANCE;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (i) {
            case 0:
                Banner model = (Banner) first;
                BannerFrameSource frameSource = (BannerFrameSource) second;
                ActionChain modifier = (ActionChain) third;
                Composer composer = (Composer) p0;
                ((Integer) p1).getClass();
                // The p1 cast only rejects a non-Integer, and pass-through branches ignore its
                // value. They call their target with the captured mask, setting its lowest bit
                // through number | 1.
                BannerFrameSourceKt.BannerFrame(model, frameSource, flag, modifier, composer, ChangedFlags.update(number | 1));
                return UNIT;
            case 1:
                Function0 onClick = (Function0) first;
                ActionChain modifier2 = (ActionChain) third;
                ComposableLambda2 content = (ComposableLambda2) second;
                Composer composer2 = (Composer) p0;
                ((Integer) p1).getClass();
                SectionContent.ClickableSection(onClick, flag, modifier2, content, composer2, ChangedFlags.update(number | 1));
                return UNIT;
            case 2:
                ImageModel model2 = (ImageModel) first;
                String contentDescription = (String) second;
                ActionChain modifier3 = (ActionChain) third;
                Composer composer3 = (Composer) p0;
                ((Integer) p1).getClass();
                LiveSceneViewKt.SceneStillImage(model2, flag, contentDescription, modifier3, composer3, ChangedFlags.update(number | 1));
                return UNIT;
            case 3:
                ClLayout layout = (ClLayout) first;
                Function0 function0 = (Function0) second;
                List emptyHintLines = (List) third;
                Composer $composer = (Composer) p0;
                int $changed = (Integer) p1;
                int hintBarConstant = M3HintBarKt.hintBarConstant;
                // The body runs only when the composer agrees. When the low two bits of $changed
                // equal 2 (for example $changed = 2), the first argument is false, and the
                // composer may skip to the group end instead of rebuilding the row.
                if (!$composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
                    $composer.skipToGroupEnd();
                } else {
                    VerticalAlignment verticalAlignment = HorizontalArrangement.rowAlignment;
                    HorizontalArrangement center = ComposeUtilsKt.flagsHolder;
                    // The row fills the full width at layout.hintBarHeight tall, with hintBarStart
                    // and hintBarEnd as horizontal padding and zero vertical padding.
                    ActionChain rowModifier = PaddingModifier.padding(SizeModifier.height(SizeModifier.fillWidth(ModifierCompanion.INSTANCE, 1.0f), layout.hintBarHeight), layout.hintBarStart, 0.0f, layout.hintBarEnd, 0.0f, 10);
                    MeasurePolicy measurePolicy = ModifierHelper.remember(center, verticalAlignment, $composer, 54);
                    // The key hash and the current composition context are captured before the
                    // node starts so that they can be written into it below.
                    int keyHash = Long.hashCode($composer.compoundKey);
                    CompositionContext compositionContext = $composer.currentContext();
                    ActionChain composed = DrawContextHelper.materialize($composer, rowModifier);
                    ComposeNodeDefaults.INSTANCE.getClass();
                    ComposeNodeFactory constructor = ComposeNodeSlots.nodeFactory;
                    // A new node is created only while the composer is inserting; on recomposition
                    // the existing node is reused. The setters below then update whichever node is
                    // current, so they must come after this branch.
                    $composer.startReusableNode();
                    if ($composer.inserting) {
                        $composer.createNode(constructor);
                    } else {
                        $composer.useNode();
                    }
                    // Measure policy, context, key hash, initializer and modifier are applied in
                    // this order to the node that was just created or reused.
                    Errors2.setValue(ComposeNodeSlots.measurePolicySetter, $composer, measurePolicy);
                    Errors2.setValue(ComposeNodeSlots.contextSetter, $composer, compositionContext);
                    Integer value = keyHash;
                    Errors2.setValue(ComposeNodeSlots.keyHashSetter, $composer, value);
                    Errors2.applyUpdate(ComposeNodeSlots.nodeInitializer, $composer);
                    Errors2.setValue(ComposeNodeSlots.modifierSetter, $composer, composed);
                    // The chrome is emitted first in the row, drawn with the theme's chrome
                    // colour. Its content lambda is cached under a fixed key and receives the
                    // layout, the padding held in number and the empty-hint tap callback.
                    M3ChromeKt.M3Chrome(null, true, ClTheme.tokensFrom($composer).colors.chrome, 7.0f, 7.0f, null, CoreUtils.rememberCachedState(2144014741, new InstallCardsComposable(layout, number, function0, 0), $composer), $composer, 1600560, 33);
                    LayoutMetricsLocal localProvider = UiAmbientsKt.localAmbientOptions;
                    // The hints are composed inside a local override that copies the ambient
                    // ButtonPromptConfig with flag passed in, so only this subtree sees the
                    // changed config.
                    ContextOps.provideLocal(localProvider.provides(ButtonPromptConfig.copy((ButtonPromptConfig) $composer.consume(localProvider), flag, false, 4)), CoreUtils.rememberCachedState(-198992407, new HomeHintsContent(emptyHintLines, 3), $composer), $composer, 56);
                    // Closes the reusable node started above; the two calls must pair.
                    $composer.end(true);
                }
                return UNIT;
            case 4:
                StateHolder3 state = (StateHolder3) first;
                Function0 function02 = (Function0) second;
                Function0 function03 = (Function0) third;
                Composer composer4 = (Composer) p0;
                ((Integer) p1).getClass();
                AndroidContexts.StateScreen(state, flag, function02, function03, composer4, ChangedFlags.update(number | 1));
                return UNIT;
            case 5:
                ComposableLambda2 owners = (ComposableLambda2) first;
                Function0 function04 = (Function0) second;
                FocusListener focusListener = (FocusListener) third;
                Composer composer5 = (Composer) p0;
                ((Integer) p1).getClass();
                ResizeTileDialogKt.TileSizeButton(owners, flag, function04, focusListener, composer5, ChangedFlags.update(number | 1));
                return UNIT;
            case 6:
                String label = (String) first;
                Function0 onClick2 = (Function0) second;
                ActionChain modifier4 = (ActionChain) third;
                Composer composer6 = (Composer) p0;
                ((Integer) p1).getClass();
                SettingsAdvancedKt.settingsRow(ChangedFlags.update(number | 1), onClick2, composer6, modifier4, label, flag);
                return UNIT;
            case 7:
                SettingsRoute route = (SettingsRoute) first;
                ActionChain modifier5 = (ActionChain) third;
                ComposableLambda2 settingsNavComposables = (ComposableLambda2) second;
                Composer composer7 = (Composer) p0;
                ((Integer) p1).getClass();
                SettingsKt.SettingsResults(route, flag, modifier5, settingsNavComposables, composer7, ChangedFlags.update(number | 1));
                return UNIT;
            case 8:
                ArrayList tabs = (ArrayList) first;
                List focusListeners = (List) second;
                UnaryCallback onTabSelected = (UnaryCallback) third;
                Composer composer8 = (Composer) p0;
                int $changed2 = (Integer) p1;
                FrameSpec frameSpec = ShortcutMenuFrameKt.focusScale;
                // Uses the same skip test as the hint bar branch.
                if (!composer8.shouldExecute(($changed2 & 3) != 2, $changed2 & 1)) {
                    composer8.skipToGroupEnd();
                } else {
                    int index = 0;
                    // Emits one menu item per tab in list order. index pairs each tab with its
                    // entry in the second slot, so get throws if that list is shorter than tabs.
                    for (Object next : tabs) {
                        int nextIndex = index + 1;
                        // Reached only if the counter wraps past Integer.MAX_VALUE, in which case
                        // throwIndexOverflow aborts the loop.
                        if (index < 0) {
                            Collections2.throwIndexOverflow();
                            throw null;
                        }
                        ShortcutMenuTabItem tab = (ShortcutMenuTabItem) next;
                        FocusListener focusRequester = (FocusListener) focusListeners.get(index);
                        // With number = 1 and flag false, tab 1 gets selection and highlight true
                        // while tabs 0 and 2 get both false, and all three keep D-pad navigation.
                        // With flag true every tab is highlighted and D-pad navigation is off.
                        boolean z2 = index == number;
                        boolean z = flag | index == number;
                        boolean EnableDPadNavigation = !flag;
                        // both change checks must run so the composer records each key
                        boolean changed = composer8.changed(onTabSelected) | composer8.changed(tab);
                        Object onItemClick = composer8.rememberedValue();
                        // The click handler is rebuilt when the callback or the tab changed, or
                        // when the slot is still empty. Otherwise the remembered instance is
                        // reused, so the item receives a stable lambda.
                        if (changed || onItemClick == SlotMarkers.EMPTY) {
                            onItemClick = new ActionRunner2(14, onTabSelected, tab);
                            composer8.updateRememberedValue(onItemClick);
                        }
                        ShortcutMenuFrameKt.ShortcutMenuItem(tab, focusRequester, z2, z, EnableDPadNavigation, (Function0) onItemClick, composer8, 0);
                        index = nextIndex;
                    }
                }
                return UNIT;
            case 9:
                ArrayList tabs2 = (ArrayList) first;
                UnaryCallback onTabSelected2 = (UnaryCallback) second;
                ActionChain modifier6 = (ActionChain) third;
                Composer composer9 = (Composer) p0;
                ((Integer) p1).getClass();
                // number is the selected index here, so a fixed mask of 1 is passed instead of
                // number | 1.
                ShortcutMenuFrameKt.ShortcutMenuTabBar(tabs2, number, flag, onTabSelected2, modifier6, composer9, ChangedFlags.update(1));
                return UNIT;
            case 10:
                String title = (String) first;
                ClIcon icon = (ClIcon) second;
                String subtitle = (String) third;
                Composer composer10 = (Composer) p0;
                ((Integer) p1).getClass();
                BadgesKt.IconBadge(title, icon, subtitle, flag, composer10, ChangedFlags.update(number | 1));
                return UNIT;
            // Variant 11 and any other value not handled above land here and draw the top backdrop
            // with the default modifier.
            default:
                ShortcutData draft = (ShortcutData) first;
                TopScreenSettings settings = (TopScreenSettings) second;
                TopArtReadiness artReadiness = (TopArtReadiness) third;
                Composer composer11 = (Composer) p0;
                ((Integer) p1).getClass();
                TopScreenLayersKt.TopBackdropLayer(draft, settings, ModifierCompanion.INSTANCE, artReadiness, flag, composer11, ChangedFlags.update(number | 1));
                return UNIT;
        }
    }
}
