/*
 * A single three-argument callable that holds one of 25 screen fragments and picks which to run
 * from a numeric kind fixed at construction. Most kinds treat the arguments as a layout scope, a
 * Composer and an int of change flags. They test those flags to decide whether to re-emit their
 * part of the tree or call skipToGroupEnd to keep what was composed before. Each kind reads its
 * two captured values, primary and secondary, as kind-specific types and emits pause-menu,
 * settings, shortcut, onboarding or widget UI. Kind 17 instead sets a typeface span on a Spannable
 * from a range and two offsets. Kind 20 instead returns a pointer-input modifier rather than the
 * unit value.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.text.Spannable;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import com.k2.consolelauncher.core.model.ArtFilter;
import com.k2.consolelauncher.core.model.BluetoothState;
import com.k2.consolelauncher.core.model.DeviceType;
import com.k2.consolelauncher.core.presentation.components.CLImageKt;
import com.k2.consolelauncher.core.presentation.components.Choice;
import com.k2.consolelauncher.core.presentation.components.SettingsListItemsKt;
import com.k2.consolelauncher.core.presentation.components.layout.FitLayoutKt;
import com.k2.consolelauncher.core.presentation.components.layouts.State;
import com.k2.consolelauncher.core.presentation.pause.PauseAchievementRow;
import com.k2.consolelauncher.core.presentation.pause.PauseAchievementsState;
import com.k2.consolelauncher.core.presentation.pause.PauseCardColors;
import com.k2.consolelauncher.core.presentation.pause.PauseCardColorsKt;
import com.k2.consolelauncher.core.presentation.pause.PauseCrumb;
import com.k2.consolelauncher.core.presentation.pause.PauseDashboardCardsKt;
import com.k2.consolelauncher.core.presentation.pause.PauseLayout;
import com.k2.consolelauncher.core.presentation.pause.PausePagePartsKt;
import com.k2.consolelauncher.core.presentation.pause.PauseSignedOutCard;
import com.k2.consolelauncher.core.presentation.pause.PauseSignedOutCardKt;
import com.k2.consolelauncher.core.presentation.pause.PauseSystemActions;
import com.k2.consolelauncher.core.presentation.pause.PauseSystemPageKt;
import com.k2.consolelauncher.core.presentation.settings.SettingDef;
import com.k2.consolelauncher.core.presentation.settings.SettingTargetKt;
import com.k2.consolelauncher.core.presentation.settings.SettingsRowsKt;
import com.k2.consolelauncher.core.presentation.settings.SettingsSectionDef;
import com.k2.consolelauncher.feature.home.domain.AchievementsFact;
import com.k2.consolelauncher.feature.home.onboarding.domain.GameScreenChoice;
import com.k2.consolelauncher.feature.home.onboarding.domain.OnboardingUseCase;
import com.k2.consolelauncher.feature.home.onboarding.presentation.OnboardingControlsKt;
import com.k2.consolelauncher.feature.home.onboarding.presentation.OnboardingMetrics;
import com.k2.consolelauncher.feature.home.onboarding.presentation.OnboardingStepLayoutKt;
import com.k2.consolelauncher.feature.home.onboarding.presentation.sections.OptionListContent;
import com.k2.consolelauncher.feature.home.onboarding.presentation.sections.UseCaseSelectionSectionKt;
import com.k2.consolelauncher.feature.home.onboarding.presentation.sections.YourScreensSectionKt;
import com.k2.consolelauncher.feature.home.presentation.TopGameInfoBlockKt;
import com.k2.consolelauncher.feature.widgets.domain.PlaytimeState;
import com.k2.consolelauncher.feature.widgets.ui.PlaytimeWidgetKt;
import com.k2.consolelauncher.play.presentation.GameStartLogoSizeKt;
import com.k2.consolelauncher.profiles.ProfileSwitcherState;
import com.k2.consolelauncher.profiles.presentation.ProfileSwitcherContentKt;
import com.k2.consolelauncher.settings.domain.SettingsCatalog;
import com.k2.consolelauncher.settings.domain.SettingsRoute;
import com.k2.consolelauncher.settings.presentation.SettingsNavBodyKt;
import com.k2.consolelauncher.settings.presentation.media.MediaActions;
import com.k2.consolelauncher.settings.presentation.media.MediaUiState;
import com.k2.consolelauncher.settings.presentation.pages.ScrapingPageKt;
import com.k2.consolelauncher.shortcuts.domain.EditableRetroGameInfo;
import com.k2.consolelauncher.shortcuts.presentation.ImageModel;
import com.k2.consolelauncher.shortcuts.presentation.ShortcutIconViewKt;
import com.k2.consolelauncher.shortcuts.presentation.ShortcutImageState;
import com.k2.consolelauncher.shortcuts.presentation.ShortcutViewState;
import com.k2.consolelauncher.shortcuts.presentation.menu.ComposableSingletons$ShortcutRetroSettingsTabKt;
import com.k2.consolelauncher.shortcuts.presentation.menu.ComposableSingletons$ShortcutSmartRulesTabKt;
import com.k2.consolelauncher.shortcuts.presentation.menu.ShortcutGameInfoTabKt;
import com.k2.consolelauncher.shortcuts.presentation.menu.ShortcutMenuAction;
import com.k2.consolelauncher.shortcuts.presentation.menu.ShortcutRetroDetailsState;
import com.k2.consolelauncher.shortcuts.presentation.menu.ShortcutSmartRulesTabKt;
import com.k2.consolelauncher.shortcuts.presentation.menu.SmartRulesState;
import com.k2.consolelauncher.ui.theme.ClLayoutKt;
import com.k2.consolelauncher.ui.theme.ClMotion;
import com.k2.consolelauncher.ui.theme.ClTheme;
import com.k2.consolelauncher.ui.theme.ClWindowOverride;
import com.k2.consolelauncher.ui.theme.PolygonTileShape;
import com.k2.consolelauncher.ui.theme.icons.ClIcon;
import com.k2.consolelauncher.ui.theme.icons.ClIconSetKt;
import com.k2.consolelauncher.ui.theme.icons.ClIcons;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Immutable after construction: the three constructors set kind, primary and secondary once, and
 * invoke only reads them. The casts in each case therefore require the creator to pair a kind with
 * values of the matching types; a mismatch surfaces as a ClassCastException at invoke time, not at
 * construction.
 */
public final class ScreenComposableLambda implements ComposeLambda32 {
    /**
     * Selects the branch of invoke; values 0 through 23 have their own case, and every other
     * value, 24 included, falls to the default onboarding-screens branch.
     */
    public final int kind;
    /**
     * First captured value; its type depends on kind, for example a ComposeSlot for kinds 0, 11,
     * 19 and 21 or the Spannable for kind 17.
     */
    public final Object primary;
    /**
     * Second captured value, read alongside primary; for kinds 19 and 21 it is set through the
     * third constructor, which takes it before the slot.
     */
    public final Object secondary;

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        switch (this.kind) {
            case 0:
                ComposeSlot pageContent = (ComposeSlot) this.primary;
                ComposeLambda32 trailingContent = (ComposeLambda32) this.secondary;
                LayoutScope layoutScope0 = (LayoutScope) o;
                Composer composer = (Composer) o1;
                // Bits masked by 6 describe the scope argument; zero means the caller did not say
                // whether it changed, so the next lines ask the Composer and store 4 for changed
                // or 2 for unchanged.
                int i = (Integer) o2;
                LayoutMetricsLocal layoutMetricsLocal = PausePagePartsKt.localPauseLayout;
                layoutScope0.getClass();
                if ((i & 6) == 0) {
                    i |= composer.changed(layoutScope0) ? 4 : 2;
                }
                // Masking with 19 keeps the scope bits plus bits 1 and 16; the first argument is
                // false only when that gives 18, i.e. scope reported unchanged, bit 16 set and bit
                // 1 clear. For example i = 2 after the check above gives 2, which is not 18, so
                // the first argument is true.
                if (composer.shouldExecute((i & 19) != 18, i & 1)) {
                    // Only the scope's change bits are forwarded, so the inner slots see the same
                    // changed or unchanged state for layoutScope0 that this lambda saw.
                    int i2 = i & 14;
                    pageContent.invoke(layoutScope0, composer, Integer.valueOf(i2));
                    // Both branches open a replace group with a different key so the Composer can
                    // tell the with-trailing and without-trailing shapes apart; the single
                    // endGroup after the if closes whichever was opened.
                    if (trailingContent == null) {
                        composer.startReplaceGroup(-1209262066);
                    } else {
                        composer.startReplaceGroup(792275539);
                        trailingContent.invoke(layoutScope0, composer, i2);
                    }
                    composer.endGroup(false);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            case 1:
                PauseAchievementsState.Ready ready = (PauseAchievementsState.Ready) this.primary;
                IntValueState selectedTab = (IntValueState) this.secondary;
                ActionChain actionChain = (ActionChain) o;
                Composer composer2 = (Composer) o1;
                int i3 = (Integer) o2;
                actionChain.getClass();
                if ((i3 & 6) == 0) {
                    i3 |= composer2.changed(actionChain) ? 4 : 2;
                }
                if (composer2.shouldExecute((i3 & 19) != 18, i3 & 1)) {
                    // Counts unlocked rows in one pass so the three chips can show all, unlocked
                    // and locked totals. An empty list short-circuits to zero without creating an
                    // iterator.
                    List rows = ready.achievements;
                    int unlockedCount;
                    if (rows != null && rows.isEmpty()) {
                        unlockedCount = 0;
                    } else {
                        Iterator it = rows.iterator();
                        unlockedCount = 0;
                        while (it.hasNext()) {
                            // The pre-increment is checked against zero so a count that wraps past
                            // Integer.MAX_VALUE raises an overflow error instead of producing a
                            // negative label.
                            if (((PauseAchievementRow) it.next()).unlocked && ++unlockedCount < 0) {
                                ListUtils.throwCountOverflow();
                                throw null;
                            }
                        }
                    }
                    // The all chip shows the full row count; with 10 rows of which 3 are unlocked
                    // the three labels receive 10, 3 and 10 minus 3, which is 7.
                    String allLabel = StringResources.format(2131887714, new Object[]{rows.size()}, composer2);
                    // The tab holder is read through its AnimatableInt view; 0, 1 and 2 select the
                    // all, unlocked and locked chips respectively.
                    AnimatableInt animatableInt = (AnimatableInt) selectedTab;
                    boolean allSelected = animatableInt.intValue() == 0;
                    boolean allChanged = composer2.changed(selectedTab);
                    Object onAll = composer2.rememberedValue();
                    // Each chip callback is cached in the Composer slot and rebuilt only when
                    // selectedTab changed or nothing is stored yet, which the DEFAULT sentinel
                    // marks; the index passed to ActionSwitchCallback is the tab it selects.
                    if (allChanged || onAll == DefaultHolder.DEFAULT) {
                        onAll = new ActionSwitchCallback(selectedTab, 0);
                        composer2.updateRememberedValue(onAll);
                    }
                    // Only the first chip wraps the incoming modifier with chipModifier; the other
                    // two receive actionChain unchanged.
                    PausePagePartsKt.filterChip("all", allLabel, allSelected, (Function0) onAll, PausePagePartsKt.chipModifier(actionChain, false, composer2, i3 & 14, 3), false, 3, false, composer2, 6, 160);
                    String unlockedLabel = StringResources.format(2131887716, new Object[]{unlockedCount}, composer2);
                    boolean unlockedSelected = animatableInt.intValue() == 1;
                    boolean unlockedChanged = composer2.changed(selectedTab);
                    Object onUnlocked = composer2.rememberedValue();
                    if (unlockedChanged || onUnlocked == DefaultHolder.DEFAULT) {
                        onUnlocked = new ActionSwitchCallback(selectedTab, 1);
                        composer2.updateRememberedValue(onUnlocked);
                    }
                    Function0 function03 = (Function0) onUnlocked;
                    // Shifts the modifier's change bits from the first argument slot into the
                    // fifth parameter's slot of filterChip and marks the first argument with 6.
                    // For example i3 & 14 equal to 4 becomes 4 shifted left by 12, which is 16384
                    // and lies inside the 57344 mask.
                    int i5 = i3 << 12 & 57344 | 6;
                    PausePagePartsKt.filterChip("unlocked", unlockedLabel, unlockedSelected, function03, actionChain, false, 3, false, composer2, i5, 160);
                    // Locked count is derived rather than counted, so it stays consistent with the
                    // other two labels as long as the list does not change between calls.
                    String lockedLabel = StringResources.format(2131887715, new Object[]{rows.size() - unlockedCount}, composer2);
                    boolean lockedSelected = animatableInt.intValue() == 2;
                    boolean lockedChanged = composer2.changed(selectedTab);
                    Object onLocked = composer2.rememberedValue();
                    if (lockedChanged || onLocked == DefaultHolder.DEFAULT) {
                        onLocked = new ActionSwitchCallback(selectedTab, 2);
                        composer2.updateRememberedValue(onLocked);
                    }
                    PausePagePartsKt.filterChip("locked", lockedLabel, lockedSelected, (Function0) onLocked, actionChain, false, 3, false, composer2, i5, 160);
                } else {
                    composer2.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            case 2:
                ComposableContent cardContent = (ComposableContent) this.primary;
                String str = (String) this.secondary;
                BoxWithConstraintsScopeImpl boxWithConstraintsScopeImpl = (BoxWithConstraintsScopeImpl) o;
                Composer composer3 = (Composer) o1;
                int i6 = (Integer) o2;
                Integer zero = 0;
                boxWithConstraintsScopeImpl.getClass();
                if ((i6 & 6) == 0) {
                    i6 |= composer3.changed(boxWithConstraintsScopeImpl) ? 4 : 2;
                }
                if (composer3.shouldExecute((i6 & 19) != 18, i6 & 1)) {
                    // Only a box at least 230 dp tall gets the row with a title; shorter boxes
                    // render cardContent alone so the title does not take space the card needs.
                    if (DpMath.compare(boxWithConstraintsScopeImpl.maxHeight(), 230.0f) >= 0) {
                        composer3.startReplaceGroup(-1182846391);
                        ActionChain fillWidth = SizeModifier.fillMaxWidth(ModifierCompanion.instance, 1.0f);
                        VerticalAlignment centerVertically = Alignments.centerVertically;
                        ArrangementLambda arrangementLambda = new ArrangementLambda(12);
                        // Row policy with 12 dp spacing between children and vertical centering;
                        // the same ModifierHelper.remember pattern builds every row in this
                        // method.
                        MeasurePolicyHolder rowPolicy = ModifierHelper.remember(new SpacedArrangement(12.0f, true, arrangementLambda), centerVertically, composer3, 54);
                        int keyHash = Long.hashCode(composer3.compoundKeyHash);
                        CompositionContext locals = composer3.currentLocalMap();
                        ActionChain composed = DrawContextHelper.composed(composer3, fillWidth);
                        ComposeNodeDefaults.companion.getClass();
                        ComposeNodeFactory composeNodeFactory = ComposeNodeSlots.constructor;
                        // Standard node emission: create a node while inserting, otherwise reuse
                        // the existing one, then push measure policy, composition locals, key hash
                        // and modifier through the setters in that order.
                        composer3.startReusableNode();
                        if (composer3.inserting) {
                            composer3.createNode(composeNodeFactory);
                        } else {
                            composer3.useNode();
                        }
                        ComposeNodeSetter composeNodeSetter = ComposeNodeSlots.setMeasurePolicy;
                        ComposeUtils.update(composeNodeSetter, composer3, rowPolicy);
                        ComposeNodeSetter composeNodeSetter2 = ComposeNodeSlots.setLocals;
                        ComposeUtils.update(composeNodeSetter2, composer3, locals);
                        Integer hashBox = keyHash;
                        ComposeNodeSetter composeNodeSetter3 = ComposeNodeSlots.setKeyHash;
                        ComposeUtils.update(composeNodeSetter3, composer3, hashBox);
                        KeyHashApplier keyHashApplier = ComposeNodeSlots.applyKeyHash;
                        ComposeUtils.applyHash(keyHashApplier, composer3);
                        ComposeNodeSetter composeNodeSetter4 = ComposeNodeSlots.setModifier;
                        // Returns a weighted modifier of 1 for the box that follows, after setting
                        // the row's modifier, so the title box fills the space the row leaves
                        // over.
                        RowScope weight = LayoutHelpers.weightAfterModifier(composer3, composed, composeNodeSetter4, 1.0f, true);
                        BoxMeasurePolicy boxPolicy = BoxLayout.boxPolicy(Alignments.topStart, false);
                        int keyHash2 = Long.hashCode(composer3.compoundKeyHash);
                        CompositionContext locals2 = composer3.currentLocalMap();
                        ActionChain composed2 = DrawContextHelper.composed(composer3, weight);
                        composer3.startReusableNode();
                        if (composer3.inserting) {
                            composer3.createNode(composeNodeFactory);
                        } else {
                            composer3.useNode();
                        }
                        ComposeUtils.update(composeNodeSetter, composer3, boxPolicy);
                        ComposeUtils.update(composeNodeSetter2, composer3, locals2);
                        Strings.setKeyHash(keyHash2, composer3, composeNodeSetter3, composer3, keyHashApplier);
                        ComposeUtils.update(composeNodeSetter4, composer3, composed2);
                        PauseDashboardCardsKt.dashboardTitle(str, null, null, composer3, 48, 4);
                        // Closes the title box node; cardContent is then emitted as the row's next
                        // child, and the two closing calls after it end the row node and the
                        // replace group.
                        composer3.endGroup(true);
                        cardContent.invoke(composer3, zero);
                        composer3.endGroup(true);
                        composer3.endGroup(false);
                    } else {
                        composer3.startReplaceGroup(-1182560633);
                        cardContent.invoke(composer3, zero);
                        composer3.endGroup(false);
                    }
                } else {
                    composer3.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            case 3:
                String str3 = (String) this.primary;
                PauseSignedOutCard pauseSignedOutCard = (PauseSignedOutCard) this.secondary;
                BoxWithConstraintsScopeImpl boxWithConstraintsScopeImpl2 = (BoxWithConstraintsScopeImpl) o;
                Composer composer4 = (Composer) o1;
                int i7 = (Integer) o2;
                PolygonTileShape polygonTileShape = PauseSignedOutCardKt.avatarShape;
                boxWithConstraintsScopeImpl2.getClass();
                if ((i7 & 6) == 0) {
                    i7 |= composer4.changed(boxWithConstraintsScopeImpl2) ? 4 : 2;
                }
                if (composer4.shouldExecute((i7 & 19) != 18, i7 & 1)) {
                    PauseCardColors cardColors = PauseCardColorsKt.pauseCardColors(composer4);
                    boolean large;
                    // The large layout is only considered at fit step 0; any other step forces the
                    // compact branch regardless of the pause layout.
                    if (((Number) composer4.consume(FitLayoutKt.localFitStep)).intValue() == 0) {
                        composer4.startReplaceGroup(-63836844);
                        large = composer4.consume(PausePagePartsKt.localPauseLayout) == PauseLayout.Large;
                        composer4.endGroup(false);
                    } else {
                        composer4.startReplaceGroup(-1978940927);
                        composer4.endGroup(false);
                        large = false;
                    }
                    // Expanded content needs both the large layout and a box at least
                    // expandedMinHeight tall; otherwise only the message text is drawn.
                    if (!(large && DpMath.compare(boxWithConstraintsScopeImpl2.maxHeight(), PauseSignedOutCardKt.expandedMinHeight) >= 0)) {
                        composer4.startReplaceGroup(-1978850774);
                        TextStyle textStyle = ((ThemeTokens2) composer4.consume(LocalThemeTokens.current)).typography.bodyText;
                        TextComposables.text(str3, null, cardColors.textColor, null, 0L, null, null, null, 0L, null, 0L, 2, false, 3, 0, null, textStyle, composer4, 0, 24960, 110586);
                        composer4.endGroup(false);
                    } else {
                        composer4.startReplaceGroup(-1978680677);
                        composer4.endGroup(false);
                        List services = pauseSignedOutCard.services;
                        // The label mapper has no key, so it is created once and reused for every
                        // later composition of this card.
                        Object serviceLabel = composer4.rememberedValue();
                        if (serviceLabel == DefaultHolder.DEFAULT) {
                            serviceLabel = new MapperLambda(16);
                            composer4.updateRememberedValue(serviceLabel);
                        }
                        // Service names joined by the remembered mapper become the avatar icon's
                        // content description, so the description follows
                        // pauseSignedOutCard.services on each composition.
                        String iconDescription = ArrayListSupport.joinToString(services, null, null, null, (UnaryCallback) serviceLabel, 31);
                        VerticalAlignment centerVertically2 = Alignments.centerVertically;
                        ArrangementLambda arrangementLambda2 = new ArrangementLambda(12);
                        MeasurePolicyHolder rowPolicy2 = ModifierHelper.remember(new SpacedArrangement(12.0f, true, arrangementLambda2), centerVertically2, composer4, 54);
                        int keyHash3 = Long.hashCode(composer4.compoundKeyHash);
                        CompositionContext locals3 = composer4.currentLocalMap();
                        ActionChain composed3 = DrawContextHelper.composed(composer4, ModifierCompanion.instance);
                        ComposeNodeDefaults.companion.getClass();
                        ComposeNodeFactory composeNodeFactory2 = ComposeNodeSlots.constructor;
                        composer4.startReusableNode();
                        if (composer4.inserting) {
                            composer4.createNode(composeNodeFactory2);
                        } else {
                            composer4.useNode();
                        }
                        ComposeNodeSetter composeNodeSetter5 = ComposeNodeSlots.setMeasurePolicy;
                        ComposeUtils.update(composeNodeSetter5, composer4, rowPolicy2);
                        ComposeNodeSetter composeNodeSetter6 = ComposeNodeSlots.setLocals;
                        ComposeUtils.update(composeNodeSetter6, composer4, locals3);
                        Integer hashBox2 = keyHash3;
                        ComposeNodeSetter composeNodeSetter7 = ComposeNodeSlots.setKeyHash;
                        ComposeUtils.update(composeNodeSetter7, composer4, hashBox2);
                        KeyHashApplier keyHashApplier2 = ComposeNodeSlots.applyKeyHash;
                        ComposeUtils.applyHash(keyHashApplier2, composer4);
                        ComposeNodeSetter composeNodeSetter8 = ComposeNodeSlots.setModifier;
                        ComposeUtils.update(composeNodeSetter8, composer4, composed3);
                        BoxAlignment center3 = Alignments.center;
                        // Avatar background is 40 dp, clipped to the shared avatar shape and
                        // filled with the accent container color; the icon inside is drawn at 22
                        // dp in the matching on-accent color.
                        ActionChain avatarModifier = BackgroundModifiers.background(ClipModifier.clip(SizeModifier.size(ModifierCompanion.instance, 40.0f), PauseSignedOutCardKt.avatarShape), ThemeAccess.colors(composer4).accentContainer, Shapes.rectangle);
                        BoxMeasurePolicy boxPolicy2 = BoxLayout.boxPolicy(center3, false);
                        int keyHash4 = Long.hashCode(composer4.compoundKeyHash);
                        CompositionContext locals4 = composer4.currentLocalMap();
                        ActionChain composed4 = DrawContextHelper.composed(composer4, avatarModifier);
                        composer4.startReusableNode();
                        if (composer4.inserting) {
                            composer4.createNode(composeNodeFactory2);
                        } else {
                            composer4.useNode();
                        }
                        ComposeUtils.update(composeNodeSetter5, composer4, boxPolicy2);
                        ComposeUtils.update(composeNodeSetter6, composer4, locals4);
                        Strings.setKeyHash(keyHash4, composer4, composeNodeSetter7, composer4, keyHashApplier2);
                        ComposeUtils.update(composeNodeSetter8, composer4, composed4);
                        VectorImage cardIcon = pauseSignedOutCard.icon;
                        long avatarTint = ThemeAccess.colors(composer4).onAccentContainer;
                        VectorIcon.icon(cardIcon, iconDescription, SizeModifier.size(ModifierCompanion.instance, 22.0f), avatarTint, composer4, 384, 0);
                        composer4.endGroup(true);
                        ArrangementLambda arrangementLambda3 = new ArrangementLambda(12);
                        SpacedArrangement columnSpacing = new SpacedArrangement(4.0f, true, arrangementLambda3);
                        // Weight 1 lets the text column take the width left after the avatar box.
                        RowScope weight2 = new RowScope(1.0f, true);
                        MeasurePolicy columnPolicy = RowColumnLayout.columnPolicy(columnSpacing, Alignments.start, composer4, 6);
                        int keyHash5 = Long.hashCode(composer4.compoundKeyHash);
                        CompositionContext locals5 = composer4.currentLocalMap();
                        ActionChain composed5 = DrawContextHelper.composed(composer4, weight2);
                        composer4.startReusableNode();
                        if (composer4.inserting) {
                            composer4.createNode(composeNodeFactory2);
                        } else {
                            composer4.useNode();
                        }
                        ComposeUtils.update(composeNodeSetter5, composer4, columnPolicy);
                        ComposeUtils.update(composeNodeSetter6, composer4, locals5);
                        Strings.setKeyHash(keyHash5, composer4, composeNodeSetter7, composer4, keyHashApplier2);
                        ComposeUtils.update(composeNodeSetter8, composer4, composed5);
                        TextStyle textStyle2 = ThemeAccess.typography(composer4).bodyText;
                        TextComposables.text(str3, null, cardColors.textColor, null, 0L, null, null, null, 0L, null, 0L, 2, false, 3, 0, null, textStyle2, composer4, 0, 24960, 110586);
                        // Horizontal start arrangement with vertical centering for the sign-in
                        // label and its chevron.
                        MeasurePolicyHolder linkRowPolicy = ModifierHelper.remember(Arrangements.start, centerVertically2, composer4, 48);
                        int keyHash6 = Long.hashCode(composer4.compoundKeyHash);
                        CompositionContext locals6 = composer4.currentLocalMap();
                        ActionChain composed6 = DrawContextHelper.composed(composer4, ModifierCompanion.instance);
                        composer4.startReusableNode();
                        if (composer4.inserting) {
                            composer4.createNode(composeNodeFactory2);
                        } else {
                            composer4.useNode();
                        }
                        ComposeUtils.update(composeNodeSetter5, composer4, linkRowPolicy);
                        ComposeUtils.update(composeNodeSetter6, composer4, locals6);
                        Strings.setKeyHash(keyHash6, composer4, composeNodeSetter7, composer4, keyHashApplier2);
                        ComposeUtils.update(composeNodeSetter8, composer4, composed6);
                        String signInLabel = StringResources.get(2131887856, composer4);
                        TextStyle textStyle3 = ThemeAccess.typography(composer4).labelText;
                        TextComposables.text(signInLabel, null, ThemeAccess.colors(composer4).accent, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, textStyle3, composer4, 0, 0, 131066);
                        long accentColor = ThemeAccess.colors(composer4).accent;
                        ActionChain chevronSize = SizeModifier.size(ModifierCompanion.instance, 18.0f);
                        ClIconSetKt.clIcon(ClIcon.ChevronRight, null, chevronSize, accentColor, composer4, 438, 0);
                        // Closes three nodes in order: the label row, the text column and the
                        // outer card row; the avatar box was already closed after its icon.
                        Strings.endGroups(composer4, true, true, true);
                    }
                } else {
                    composer4.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            case 4:
                BluetoothState bluetoothState = (BluetoothState) this.primary;
                PauseSystemActions pauseSystemActions = (PauseSystemActions) this.secondary;
                ActionChain actionChain2 = (ActionChain) o;
                Composer composer5 = (Composer) o1;
                int i8 = (Integer) o2;
                actionChain2.getClass();
                if ((i8 & 6) == 0) {
                    i8 |= composer5.changed(actionChain2) ? 4 : 2;
                }
                if (composer5.shouldExecute((i8 & 19) != 18, i8 & 1)) {
                    // Only BluetoothState.On counts as on; every other state selects the off
                    // status string and an off toggle.
                    boolean bluetoothOn = bluetoothState == BluetoothState.On;
                    String bluetoothStatus = StringResources.get(bluetoothOn ? 2131887868 : 2131887867, composer5);
                    // Same flag shift as the chips: the modifier's change bits move into the fifth
                    // parameter slot and the constant key is marked with 6.
                    PauseSystemPageKt.systemToggle("bluetooth", StringResources.get(2131887887, composer5), ClIcons.vectorOf(ClIcon.Bluetooth), pauseSystemActions.onBluetooth, actionChain2, bluetoothStatus, bluetoothOn, composer5, i8 << 12 & 57344 | 6);
                } else {
                    composer5.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            case 5:
                List list = (List) this.primary;
                ClMotion clMotion = (ClMotion) this.secondary;
                boolean booleanValue = (Boolean) o;
                Composer composer6 = (Composer) o1;
                int i10 = (Integer) o2;
                if ((i10 & 6) == 0) {
                    // The boolean argument is tracked with changedBoolean instead of changed
                    // because it arrives as a primitive flag.
                    i10 |= composer6.changedBoolean(booleanValue) ? 4 : 2;
                }
                if (composer6.shouldExecute((i10 & 19) != 18, i10 & 1)) {
                    // Collects crumb titles into a new list sized from the source; the 10 is only
                    // the capacity used when the size cannot be read.
                    int crumbCount = ArrayCollections.sizeOrDefault(list, 10);
                    ArrayList arrayList = new ArrayList<>(crumbCount);
                    Iterator it2 = list.iterator();
                    while (it2.hasNext()) {
                        arrayList.add(((PauseCrumb) it2.next()).title);
                    }
                    boolean motionChanged = composer6.changed(clMotion);
                    Object transitionSpec = composer6.rememberedValue();
                    // The transition spec depends only on clMotion, so it is rebuilt when the
                    // motion settings change and reused otherwise.
                    if (motionChanged || transitionSpec == DefaultHolder.DEFAULT) {
                        transitionSpec = new MotionSpecLambda(clMotion, 6);
                        composer6.updateRememberedValue(transitionSpec);
                    }
                    // The title list is the animation target, so a change to any crumb title
                    // starts a transition; the per-state content receives the original crumbs and
                    // the boolean.
                    ContentTransitions.animatedContent(arrayList, null, (UnaryCallback) transitionSpec, null, "pauseTopTitle", null, CoreUtils.rememberLambda(1041436418, new BreadcrumbContent(list, booleanValue), composer6), composer6, 1597440, 42);
                } else {
                    composer6.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            case 6:
                PlaytimeState playtimeState = (PlaytimeState) this.primary;
                Bitmap bitmap = (Bitmap) this.secondary;
                WidgetColumnScope widgetColumnScope = (WidgetColumnScope) o;
                Composer composer7 = (Composer) o1;
                ((Integer) o2).intValue();
                widgetColumnScope.getClass();
                // No change flags are checked, so the chart is re-emitted on every call; the cast
                // requires the captured state to be the Week variant.
                PlaytimeWidgetKt.weekChart((PlaytimeState.Week) playtimeState, bitmap, true, composer7, 384);
                return UnitValue.INSTANCE;
            case 7:
                ProfileSwitcherState profileSwitcherState = (ProfileSwitcherState) this.primary;
                Function0 function04 = (Function0) this.secondary;
                SelectionAwareDrawerSheetScope drawerSheetScope = (SelectionAwareDrawerSheetScope) o;
                Composer composer8 = (Composer) o1;
                int i11 = (Integer) o2;
                drawerSheetScope.getClass();
                // Masks 17 and 16 ignore the scope bits because the drawer scope is never checked
                // for changes here; the test still honors bit 1 and bit 16.
                if (composer8.shouldExecute((i11 & 17) != 16, i11 & 1)) {
                    ProfileSwitcherContentKt.profileList(profileSwitcherState.profiles, function04, composer8, 0);
                } else {
                    composer8.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            case 8:
                SettingsSectionDef scrapingSection = SettingsCatalog.Scraping.imageSearchSection;
                MediaUiState mediaUiState = (MediaUiState) this.primary;
                MediaActions mediaActions = (MediaActions) this.secondary;
                LayoutScope layoutScope = (LayoutScope) o;
                Composer composer9 = (Composer) o1;
                int i12 = (Integer) o2;
                layoutScope.getClass();
                if (composer9.shouldExecute((i12 & 17) != 16, i12 & 1)) {
                    SettingDef settingDef = SettingsCatalog.Scraping.artTypes;
                    // The art-type title always resolves; the description resolves inside its own
                    // group only when the definition provides a resource, and stays null
                    // otherwise.
                    String artTitle = StringResources.get(settingDef.titleRes, composer9);
                    Integer descriptionRes = settingDef.descriptionRes;
                    String artDescription;
                    if (descriptionRes == null) {
                        composer9.startReplaceGroup(-623052983);
                        composer9.endGroup(false);
                        artDescription = null;
                    } else {
                        artDescription = Strings.groupString(composer9, -623052982, descriptionRes, composer9, false);
                    }
                    // Builds one Choice per ArtFilter entry inside a replace group so the label
                    // lookups it makes are kept together by the Composer.
                    composer9.startReplaceGroup(-712832945);
                    EnumList filters = ArtFilter.ENTRIES;
                    int filterCount = ArrayCollections.sizeOrDefault(filters, 10);
                    ArrayList choices = new ArrayList<>(filterCount);
                    for (ArtFilter artFilter : (Iterable<ArtFilter>) filters) {
                        int ordinal = artFilter.ordinal();
                        int labelRes;
                        // Ordinals 0 and 1 have their own labels; any further entry reaches
                        // noWhenBranch and the method returns null instead of the unit value.
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                ArrangementLambda.noWhenBranch();
                                return null;
                            }
                            labelRes = 2131888376;
                        } else {
                            labelRes = 2131888378;
                        }
                        String choiceLabel = StringResources.get(labelRes, composer9);
                        choices.add(new Choice(artFilter, choiceLabel, null, null, false, 28, null));
                    }
                    composer9.endGroup(false);
                    // The selected value comes from mediaUiState.artFilter and selection changes
                    // go to mediaActions.onArtFilter; the settingTarget modifier ties the row to
                    // the artTypes definition.
                    SettingsRowsKt.choiceRow(artTitle, choices, mediaUiState.artFilter, mediaActions.onArtFilter, SettingTargetKt.settingTarget(ModifierCompanion.instance, SettingsCatalog.Scraping.artTypes, composer9, 6), artDescription, false, false, composer9, 0, 192);
                    // Scraping rows follow the art row and are driven by the same state and
                    // actions pair.
                    ScrapingPageKt.scrapingRows(mediaUiState.scraping, mediaActions.onScraping, composer9, 0);
                } else {
                    composer9.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            case 9:
                MutableValue imageState = (MutableValue) this.secondary;
                ItemScopeHolder itemScopeHolder = (ItemScopeHolder) o;
                Composer composer10 = (Composer) o1;
                int i13 = (Integer) o2;
                itemScopeHolder.getClass();
                if (composer10.shouldExecute((i13 & 17) != 16, i13 & 1)) {
                    // Nothing is drawn when the captured image is null; the empty replace group
                    // still opens and closes so the slot layout stays aligned.
                    Object image = this.primary;
                    if (image != null) {
                        composer10.startReplaceGroup(2102881106);
                        ActionChain fullSize = SizeModifier.fillMaxSize(ModifierCompanion.instance, 1.0f);
                        boolean imageStateChanged = composer10.changed(imageState);
                        Object onImageState = composer10.rememberedValue();
                        // The image state callback is rebuilt only when imageState itself changes,
                        // so clImage sees a stable callback across recompositions.
                        if (imageStateChanged || onImageState == DefaultHolder.DEFAULT) {
                            onImageState = new ActionCallbackHolder(imageState, 9);
                            composer10.updateRememberedValue(onImageState);
                        }
                        CLImageKt.clImage(image, fullSize, null, null, null, null, (UnaryCallback) onImageState, composer10, 3120, 244);
                    } else {
                        composer10.startReplaceGroup(2102988738);
                    }
                    composer10.endGroup(false);
                } else {
                    composer10.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            case 10:
                // The page composable is read from pageSource on every run, so swapping the stored
                // page changes what the route renders without rebuilding this lambda.
                ValueSource pageSource = (MutableValue) this.primary;
                SettingsRoute settingsRoute = (SettingsRoute) this.secondary;
                Function2Holder function2Holder = (Function2Holder) o;
                Composer composer11 = (Composer) o1;
                int i14 = (Integer) o2;
                Map map = SettingsNavBodyKt.routePages;
                if ((i14 & 6) == 0) {
                    // changedInstance compares the holder by identity rather than equality.
                    i14 |= composer11.changedInstance(function2Holder) ? 4 : 2;
                }
                if (composer11.shouldExecute((i14 & 19) != 18, i14 & 1)) {
                    ((ComposeLambda4) pageSource.getValue()).invoke(settingsRoute, function2Holder, composer11, i14 << 3 & 112);
                } else {
                    composer11.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            case 11:
                ComposeSlot rowContent = (ComposeSlot) this.primary;
                MutableValue expandedState = (MutableValue) this.secondary;
                LayoutScope layoutScope11 = (LayoutScope) o;
                Composer composer12 = (Composer) o1;
                int i15 = (Integer) o2;
                FocusShape focusShape = SettingsRowsKt.focusShape;
                layoutScope11.getClass();
                if ((i15 & 6) == 0) {
                    i15 |= composer12.changed(layoutScope11) ? 4 : 2;
                }
                if (composer12.shouldExecute((i15 & 19) != 18, i15 & 1)) {
                    Object onToggle = composer12.rememberedValue();
                    // The toggle callback has no key and is created once, so it keeps the
                    // expandedState captured on the first composition.
                    if (onToggle == DefaultHolder.DEFAULT) {
                        onToggle = new ToggleStateAction(expandedState, 18);
                        composer12.updateRememberedValue(onToggle);
                    }
                    // Forwards the scope's change bits and adds 48 for the callback, which is a
                    // remembered and stable object.
                    rowContent.invoke(layoutScope11, (Function0) onToggle, composer12, Integer.valueOf(i15 & 14 | 48));
                } else {
                    composer12.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            case 12:
                ShortcutRetroDetailsState shortcutRetroDetailsState = (ShortcutRetroDetailsState) this.primary;
                EditableRetroGameInfo editableRetroGameInfo = shortcutRetroDetailsState.editableInfo;
                MutableValue sheetState = (MutableValue) this.secondary;
                LayoutScope layoutScope2 = (LayoutScope) o;
                Composer composer13 = (Composer) o1;
                int i17 = (Integer) o2;
                layoutScope2.getClass();
                if (composer13.shouldExecute((i17 & 17) != 16, i17 & 1)) {
                    String editTitle = StringResources.get(2131888133, composer13);
                    String editDescription = StringResources.get(2131888136, composer13);
                    VectorImage editIcon = EffectUtils.gameInfoIcon();
                    // Editing is offered only when an editable copy of the game info exists.
                    boolean canEdit = editableRetroGameInfo != null;
                    boolean editChanged = composer13.changed(sheetState);
                    Object onEdit = composer13.rememberedValue();
                    if (editChanged || onEdit == DefaultHolder.DEFAULT) {
                        onEdit = new ShortcutMenuAction(sheetState, 0);
                        composer13.updateRememberedValue(onEdit);
                    }
                    ShortcutGameInfoTabKt.actionRow(editTitle, editDescription, editIcon, canEdit, (Function0) onEdit, composer13, 0);
                    String clearTitle = StringResources.get(2131888103, composer13);
                    String clearDescription = StringResources.get(2131888106, composer13);
                    // The delete icon is built once and stored in IconCache.deleteForever; later
                    // calls reuse the cached vector instead of rebuilding the path.
                    VectorImage deleteIcon = IconCache.deleteForever;
                    if (deleteIcon == null) {
                        // Declares a 24 by 24 dp icon with a matching 24 by 24 viewport; the path
                        // below is filled with a solid black brush.
                        ImageVectorBuilder imageVectorBuilder = new ImageVectorBuilder("Rounded.DeleteForever", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int defaultFillType = Constants.defaultFillType;
                        long black = ColorOps.black;
                        SolidColor solidColor = new SolidColor(black);
                        // Three closed sub-paths follow, each ended by close before the next
                        // moveTo; their coordinates are in viewport units.
                        PathBuilder2 path = PathBuildersHelper.startPath(6.0f, 19.0f);
                        path.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                        path.horizontalLineToRelative(8.0f);
                        path.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                        path.verticalLineTo(7.0f);
                        path.horizontalLineTo(6.0f);
                        path.verticalLineTo(19.0f);
                        path.close();
                        path.moveTo(9.17f, 12.59f);
                        path.curveToRelative(-0.39f, -0.39f, -0.39f, -1.02f, 0.0f, -1.41f);
                        path.curveToRelative(0.39f, -0.39f, 1.02f, -0.39f, 1.41f, 0.0f);
                        path.lineTo(12.0f, 12.59f);
                        path.lineToRelative(1.41f, -1.41f);
                        path.curveToRelative(0.39f, -0.39f, 1.02f, -0.39f, 1.41f, 0.0f);
                        path.reflectiveCurveToRelative(0.39f, 1.02f, 0.0f, 1.41f);
                        path.lineTo(13.41f, 14.0f);
                        path.lineToRelative(1.41f, 1.41f);
                        path.curveToRelative(0.39f, 0.39f, 0.39f, 1.02f, 0.0f, 1.41f);
                        path.reflectiveCurveToRelative(-1.02f, 0.39f, -1.41f, 0.0f);
                        path.lineTo(12.0f, 15.41f);
                        path.lineToRelative(-1.41f, 1.41f);
                        path.curveToRelative(-0.39f, 0.39f, -1.02f, 0.39f, -1.41f, 0.0f);
                        path.curveToRelative(-0.39f, -0.39f, -0.39f, -1.02f, 0.0f, -1.41f);
                        path.lineTo(10.59f, 14.0f);
                        path.lineTo(9.17f, 12.59f);
                        path.close();
                        path.moveTo(18.0f, 4.0f);
                        path.horizontalLineToRelative(-2.5f);
                        path.lineToRelative(-0.71f, -0.71f);
                        path.curveTo(14.61f, 3.11f, 14.35f, 3.0f, 14.09f, 3.0f);
                        path.horizontalLineTo(9.91f);
                        path.curveToRelative(-0.26f, 0.0f, -0.52f, 0.11f, -0.7f, 0.29f);
                        path.lineTo(8.5f, 4.0f);
                        path.horizontalLineTo(6.0f);
                        path.curveTo(5.45f, 4.0f, 5.0f, 4.45f, 5.0f, 5.0f);
                        path.reflectiveCurveToRelative(0.45f, 1.0f, 1.0f, 1.0f);
                        path.horizontalLineToRelative(12.0f);
                        path.curveToRelative(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f);
                        path.reflectiveCurveTo(18.55f, 4.0f, 18.0f, 4.0f);
                        path.close();
                        // Adds the finished path with full fill alpha and the default fill type,
                        // then builds the vector.
                        ImageVectorBuilder.addPath(imageVectorBuilder, path.nodes, 0, solidColor, null, 1.0f, 0, 2, 1.0f, 14336);
                        deleteIcon = imageVectorBuilder.build();
                        IconCache.deleteForever = deleteIcon;
                    }
                    // Clearing is offered when either stored retro info or an editable copy
                    // exists, so it can stay enabled when editing is not.
                    boolean canClear = shortcutRetroDetailsState.retroInfo != null || editableRetroGameInfo != null;
                    boolean clearChanged = composer13.changed(sheetState);
                    Object onClear = composer13.rememberedValue();
                    if (clearChanged || onClear == DefaultHolder.DEFAULT) {
                        // Action index 1 distinguishes the clear callback from the edit callback,
                        // which uses 0; both act on the same sheetState.
                        onClear = new ShortcutMenuAction(sheetState, 1);
                        composer13.updateRememberedValue(onClear);
                    }
                    ShortcutGameInfoTabKt.actionRow(clearTitle, clearDescription, deleteIcon, canClear, (Function0) onClear, composer13, 0);
                } else {
                    composer13.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            case 13:
                ShortcutImageState.Composite composite = (ShortcutImageState.Composite) this.primary;
                String str5 = (String) this.secondary;
                BoxWithConstraintsScopeImpl boxWithConstraintsScopeImpl3 = (BoxWithConstraintsScopeImpl) o;
                Composer composer14 = (Composer) o1;
                int i21 = (Integer) o2;
                LayoutMetricsLocal layoutMetricsLocal2 = ShortcutIconViewKt.defaultPlaceholder;
                boxWithConstraintsScopeImpl3.getClass();
                if ((i21 & 6) == 0) {
                    i21 |= composer14.changed(boxWithConstraintsScopeImpl3) ? 4 : 2;
                }
                if (composer14.shouldExecute((i21 & 19) != 18, i21 & 1)) {
                    ImageModel imageModel = composite.background;
                    ImageModel imageModel2 = composite.logo;
                    ModifierCompanion modifierCompanion2 = ModifierCompanion.instance;
                    // With a background the image is cropped to fill the box and a full-size scrim
                    // box is drawn over it before the logo.
                    if (imageModel != null) {
                        composer14.startReplaceGroup(1987859765);
                        CLImageKt.clImage(composite.background.source, SizeModifier.fillMaxSize(modifierCompanion2, 1.0f), ImageScales.Crop, null, null, null, null, composer14, 28080, 480);
                        BoxLayout.box(BackgroundModifiers.background(SizeModifier.fillMaxSize(modifierCompanion2, 1.0f), ClTheme.current(composer14).surfaces.scrim, Shapes.rectangle), composer14, 0);
                        composer14.endGroup(false);
                    } else {
                        composer14.startReplaceGroup(1988208608);
                        composer14.endGroup(false);
                    }
                    DensityScope densityScope = (DensityScope) composer14.consume(LocalDensity.current);
                    long constraints13 = boxWithConstraintsScopeImpl3.constraints;
                    // The logo size is remembered per logo model and per constraints value, so a
                    // resize or a new logo recomputes it.
                    boolean sizeChanged = composer14.changed(imageModel2) | composer14.changedLong(constraints13);
                    Object logoSize = composer14.rememberedValue();
                    if (sizeChanged || logoSize == DefaultHolder.DEFAULT) {
                        // Fits the logo's intrinsic size within 76 percent of the box, truncating
                        // to int; a 400 by 300 px box gives bounds of 304 by 228. The logo model
                        // is used without a null check, so a Composite must carry a logo.
                        long fitted = GameStartLogoSizeKt.fitLogoSize(imageModel2.intrinsicSize(), (int) (ConstraintsMath.maxWidth(constraints13) * 0.76f), (int) (ConstraintsMath.maxHeight(constraints13) * 0.76f));
                        logoSize = new IntSize(fitted);
                        composer14.updateRememberedValue(logoSize);
                    }
                    // The IntSize packs width in the upper 32 bits and height in the lower 32,
                    // which the shift and the 4294967295 mask below split apart before converting
                    // to dp.
                    long packedSize = ((IntSize) logoSize).packed;
                    ImageSource logoSource = imageModel2.source;
                    String logoDescription = StringResources.format(2131886989, new Object[]{str5}, composer14);
                    // The tag marks the logo element, and the logo is scaled inside its fitted
                    // size so it keeps its aspect ratio.
                    CLImageKt.clImage(logoSource, ModifierTag.tag(SizeModifier.sizeOf(modifierCompanion2, densityScope.toDp((int) (packedSize >> 32)), densityScope.toDp((int) (packedSize & 4294967295L))), "composite-logo"), ImageScales.Inside, logoDescription, null, null, null, composer14, 24960, 480);
                } else {
                    composer14.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            case 14:
                ImageModel imageModel3 = (ImageModel) this.primary;
                ValueSource valueSource = (ValueSource) this.secondary;
                ActionChain actionChain4 = (ActionChain) o;
                Composer composer15 = (Composer) o1;
                int i24 = (Integer) o2;
                actionChain4.getClass();
                if ((i24 & 6) == 0) {
                    i24 |= composer15.changed(actionChain4) ? 4 : 2;
                }
                if (composer15.shouldExecute((i24 & 19) != 18, i24 & 1)) {
                    // A supplied image model wins; only without one does the branch read the view
                    // state and draw the shortcut icon.
                    if (imageModel3 != null) {
                        composer15.startReplaceGroup(-1119590965);
                        // Moves the modifier's change bits into the second parameter slot and adds
                        // bits for the constant arguments.
                        CLImageKt.clImage(imageModel3.source, actionChain4, ImageScales.Inside, null, null, null, null, composer15, i24 << 3 & 112 | 3456, 496);
                        composer15.endGroup(false);
                    } else {
                        composer15.startReplaceGroup(-1119432152);
                        ShortcutViewState viewState = (ShortcutViewState) valueSource.getValue();
                        // Both inner branches open a replace group with different keys, and the
                        // two endGroup calls after them close the inner and then the outer group.
                        if (viewState == null) {
                            composer15.startReplaceGroup(-1119432153);
                        } else {
                            composer15.startReplaceGroup(-1119432152);
                            ShortcutIconViewKt.shortcutIcon(viewState, actionChain4, false, null, false, composer15, 8 | i24 << 3 & 112, 28);
                        }
                        composer15.endGroup(false);
                        composer15.endGroup(false);
                    }
                } else {
                    composer15.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            case 15:
                ArrayList arrayList3 = (ArrayList) this.primary;
                Function0 function06 = (Function0) this.secondary;
                LayoutScope layoutScope3 = (LayoutScope) o;
                Composer composer16 = (Composer) o1;
                int flags15 = (Integer) o2;
                layoutScope3.getClass();
                if (composer16.shouldExecute((flags15 & 17) != 16, flags15 & 1)) {
                    String title = StringResources.get(2131887573, composer16);
                    String description = StringResources.get(2131888147, composer16);
                    VectorImage rowIcon = ListUtils.rowIcon();
                    // An empty list makes the row non-clickable by passing a null click handler.
                    Function0 onRowClick = arrayList3.isEmpty() ? null : function06;
                    boolean isEmpty = arrayList3.isEmpty();
                    ActionChain itemModifier = ModifierCompanion.instance;
                    if (!isEmpty) {
                        composer16.startReplaceGroup(1219712804);
                    } else {
                        // When empty the row is also dimmed to half alpha and given a semantics
                        // block that is created once and cached.
                        composer16.startReplaceGroup(1219714253);
                        ActionChain dimmed = AlphaModifier.alpha(itemModifier, 0.5f);
                        Object semanticsBlock = composer16.rememberedValue();
                        if (semanticsBlock == DefaultHolder.DEFAULT) {
                            semanticsBlock = new SemanticsLambda(25);
                            composer16.updateRememberedValue(semanticsBlock);
                        }
                        itemModifier = SemanticsModifier.semantics(dimmed, true, (UnaryCallback) semanticsBlock);
                    }
                    // Closes the replace group from either branch; itemModifier is the bare
                    // companion when the list has entries.
                    composer16.endGroup(false);
                    SettingsListItemsKt.listItem(title, itemModifier, description, rowIcon, false, false, null, onRowClick, null, null, false, false, false, ComposableSingletons$ShortcutRetroSettingsTabKt.b, null, composer16, 0, 24576, 49008);
                } else {
                    composer16.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            case 16:
                SmartRulesState smartRulesState = (SmartRulesState) this.primary;
                Function0 function07 = (Function0) this.secondary;
                LayoutScope layoutScope4 = (LayoutScope) o;
                Composer composer17 = (Composer) o1;
                int flags16 = (Integer) o2;
                List list2 = ShortcutSmartRulesTabKt.ruleOptions;
                layoutScope4.getClass();
                if (composer17.shouldExecute((flags16 & 17) != 16, flags16 & 1)) {
                    Number matchCount = smartRulesState.matchCount;
                    int ruleCount = smartRulesState.ruleCount;
                    String ruleSummary = null;
                    String matchText;
                    // A null match count skips formatting and leaves the title as an empty string
                    // rather than null.
                    if (matchCount == null) {
                        composer17.startReplaceGroup(320658385);
                        composer17.endGroup(false);
                        matchText = null;
                    } else {
                        composer17.startReplaceGroup(320658386);
                        matchText = StringResources.format(2131888960, new Object[]{matchCount.intValue()}, composer17);
                        composer17.endGroup(false);
                    }
                    String matchTitle = matchText == null ? "" : matchText;
                    // A rule summary is shown only for one rule or more; zero leaves the secondary
                    // text null.
                    if (ruleCount > 0) {
                        composer17.startReplaceGroup(1257273528);
                        ruleSummary = StringResources.format(2131888954, new Object[]{ruleCount}, composer17);
                    } else {
                        composer17.startReplaceGroup(320839363);
                    }
                    composer17.endGroup(false);
                    SettingsListItemsKt.listItem(matchTitle, null, ruleSummary, RuleIcons.matches(), false, false, null, null, null, null, false, false, false, null, null, composer17, 0, 0, 65522);
                    // The rules row and footnote appear only when showRules is set; the empty
                    // group keeps the slot shape stable otherwise.
                    if (smartRulesState.showRules) {
                        composer17.startReplaceGroup(320973687);
                        SettingsListItemsKt.listItem(StringResources.get(2131888952, composer17), null, StringResources.get(2131888953, composer17), PaddingModifier.autoRuleIcon(), false, false, null, function07, null, null, false, false, false, ComposableSingletons$ShortcutSmartRulesTabKt.b, null, composer17, 0, 24576, 49010);
                        String footnote = StringResources.get(2131888942, composer17);
                        DynamicLocal themeLocal16 = LocalThemeTokens.current;
                        TextStyle footnoteStyle = ((ThemeTokens2) composer17.consume(themeLocal16)).typography.captionText;
                        long footnoteColor = ((ThemeTokens2) composer17.consume(themeLocal16)).colors.mutedText;
                        // The footnote uses the theme's caption style and muted color with 16 dp
                        // horizontal and 8 dp vertical padding.
                        TextComposables.text(footnote, PaddingModifier.symmetric(ModifierCompanion.instance, 16.0f, 8.0f), footnoteColor, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, footnoteStyle, composer17, 48, 0, 131064);
                        composer17.endGroup(false);
                    } else {
                        composer17.startReplaceGroup(321758824);
                        composer17.endGroup(false);
                    }
                } else {
                    composer17.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            case 17:
                // Not a composable branch: o is the span's font range state and o1 and o2 are its
                // start and end offsets in the Spannable.
                Spannable spannable = (Spannable) this.primary;
                UiHolder uiHolder = (UiHolder) this.secondary;
                RangeState rangeState = (RangeState) o;
                int spanStart = (Integer) o1;
                int spanEnd = (Integer) o2;
                FontFamilyRef fontFamily = rangeState.fontFamily;
                FontWeightValue spanWeight = rangeState.fontWeight;
                // A missing weight becomes NORMAL, a missing style becomes 0 and missing synthesis
                // becomes 65535 before the font is resolved.
                FontWeightValue fontWeight = spanWeight == null ? FontWeightValue.NORMAL : spanWeight;
                FontStyleValue fontStyle = rangeState.fontStyle;
                int styleValue = fontStyle != null ? fontStyle.value : 0;
                FontSynthesisValue fontSynthesis = rangeState.fontSynthesis;
                int synthesisValue = fontSynthesis != null ? fontSynthesis.value : 65535;
                TextIntrinsics textIntrinsics = (TextIntrinsics) uiHolder.intrinsics;
                ResolvedFont resolvedFont = ((FontResolver) textIntrinsics.fontResolver).resolve(fontFamily, fontWeight, styleValue, synthesisValue);
                Typeface typeface;
                // Fixed fonts expose their typeface directly; any other result is pushed onto the
                // intrinsics' tracker chain by wrapping the previous tracker, and the typeface is
                // read from the new tracker.
                if (!(resolvedFont instanceof FixedResolvedFont)) {
                    TypefaceTracker previousTracker = textIntrinsics.typefaceTracker;
                    Object trackedTypeface = (textIntrinsics.typefaceTracker = new TypefaceTracker(resolvedFont, previousTracker)).typeface;
                    // getClass serves as a null check, so a missing typeface throws here instead
                    // of reaching the span.
                    trackedTypeface.getClass();
                    typeface = (Typeface) trackedTypeface;
                } else {
                    Object fixedTypeface = ((FixedResolvedFont) resolvedFont).typeface;
                    fixedTypeface.getClass();
                    typeface = (Typeface) fixedTypeface;
                }
                // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either end of
                // the range does not take on this typeface.
                spannable.setSpan(new TypefaceSpanHolder(typeface, 2), spanStart, spanEnd, 33);
                return UnitValue.INSTANCE;
            case 18:
                Integer deviceImageRes = (Integer) this.primary;
                DeviceType.Type type = (DeviceType.Type) this.secondary;
                RowScopeHolder rowScope18 = (RowScopeHolder) o;
                Composer composer18 = (Composer) o1;
                ((Integer) o2).getClass();
                rowScope18.getClass();
                VerticalAlignment centerVertically3 = Alignments.centerVertically;
                // Row with 16 dp spacing and vertical centering; this branch checks no change
                // flags and emits on every call.
                MeasurePolicyHolder rowPolicy3 = ModifierHelper.remember(new SpacedArrangement(16.0f, true, new ArrangementLambda(12)), centerVertically3, composer18, 54);
                int keyHash7 = Long.hashCode(composer18.compoundKeyHash);
                CompositionContext locals7 = composer18.currentLocalMap();
                ModifierCompanion companion3 = ModifierCompanion.instance;
                ActionChain composed7 = DrawContextHelper.composed(composer18, companion3);
                ComposeNodeDefaults.companion.getClass();
                ComposeNodeFactory composeNodeFactory3 = ComposeNodeSlots.constructor;
                composer18.startReusableNode();
                if (composer18.inserting) {
                    composer18.createNode(composeNodeFactory3);
                } else {
                    composer18.useNode();
                }
                ComposeUtils.update(ComposeNodeSlots.setMeasurePolicy, composer18, rowPolicy3);
                ComposeUtils.update(ComposeNodeSlots.setLocals, composer18, locals7);
                Integer hashBox3 = keyHash7;
                ComposeUtils.update(ComposeNodeSlots.setKeyHash, composer18, hashBox3);
                ComposeUtils.applyHash(ComposeNodeSlots.applyKeyHash, composer18);
                ComposeUtils.update(ComposeNodeSlots.setModifier, composer18, composed7);
                VectorImage deviceIcon = DeviceIcons.controller();
                long deviceTint = ((ThemeTokens2) composer18.consume(LocalThemeTokens.current)).colors.iconTint;
                // The controller icon is always shown at 32 dp in the theme's icon tint.
                VectorIcon.icon(deviceIcon, null, SizeModifier.size(companion3, 32.0f), deviceTint, composer18, 432, 0);
                // The device picture is optional; when present it is 96 dp tall, scaled to fit,
                // and described by the device type's name.
                if (deviceImageRes != null) {
                    composer18.startReplaceGroup(-534425707);
                    ImageComposables.image(StringResources.painter(deviceImageRes, 0, composer18), type.name(), SizeModifier.height(companion3, 96.0f), null, ImageScales.Fit, 0.0f, null, composer18, 24968, 104);
                    composer18.endGroup(false);
                } else {
                    composer18.startReplaceGroup(-534148381);
                    composer18.endGroup(false);
                }
                // Closes the row node opened above after its last child.
                composer18.endGroup(true);
                return UnitValue.INSTANCE;
            case 19:
                ActionChain boxModifier = (ActionChain) this.secondary;
                ComposeSlot loadedContent = (ComposeSlot) this.primary;
                State state = (State) o;
                Composer composer19 = (Composer) o1;
                int i29 = (Integer) o2;
                BoxAlignment topStart = Alignments.topStart;
                BoxAlignment center19 = Alignments.center;
                state.getClass();
                if ((i29 & 6) == 0) {
                    i29 |= composer19.changed(state) ? 4 : 2;
                }
                if (composer19.shouldExecute((i29 & 19) != 18, i29 & 1)) {
                    // Loading, Loaded and Error each get their own replace group; any other State
                    // subtype reaches the invalidBranch throw.
                    boolean loading = state instanceof State.Loading;
                    ModifierCompanion companion19 = ModifierCompanion.instance;
                    BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
                    if (loading) {
                        composer19.startReplaceGroup(-1935978998);
                        BoxMeasurePolicy boxPolicy3 = BoxLayout.boxPolicy(topStart, false);
                        int keyHash8 = Long.hashCode(composer19.compoundKeyHash);
                        CompositionContext locals8 = composer19.currentLocalMap();
                        ActionChain composed8 = DrawContextHelper.composed(composer19, boxModifier);
                        ComposeNodeDefaults.companion.getClass();
                        ComposeNodeFactory composeNodeFactory4 = ComposeNodeSlots.constructor;
                        composer19.startReusableNode();
                        if (composer19.inserting) {
                            composer19.createNode(composeNodeFactory4);
                        } else {
                            composer19.useNode();
                        }
                        ComposeUtils.update(ComposeNodeSlots.setMeasurePolicy, composer19, boxPolicy3);
                        ComposeUtils.update(ComposeNodeSlots.setLocals, composer19, locals8);
                        Integer hashBox4 = keyHash8;
                        ComposeUtils.update(ComposeNodeSlots.setKeyHash, composer19, hashBox4);
                        ComposeUtils.applyHash(ComposeNodeSlots.applyKeyHash, composer19);
                        ComposeUtils.update(ComposeNodeSlots.setModifier, composer19, composed8);
                        // A NaN progress means the amount is unknown, so the indeterminate spinner
                        // is shown; any real number uses the determinate one.
                        if (Float.isNaN(((State.Loading) state).progress.floatValue())) {
                            composer19.startReplaceGroup(-586766576);
                            CircularProgressIndicator.indeterminate(boxScope.align(companion19, center19), 0L, 0.0f, 0L, 0, 0.0f, composer19, 0, 62);
                            composer19.endGroup(false);
                        } else {
                            composer19.startReplaceGroup(-586640158);
                            // True only when the state bits read 4, i.e. the state was reported as
                            // changed, which forces the progress lambda to be rebuilt with the new
                            // state.
                            boolean stateChanged = (i29 & 14) == 4;
                            Object progressValue = composer19.rememberedValue();
                            if (stateChanged || progressValue == DefaultHolder.DEFAULT) {
                                progressValue = new ProgressLambda(state, 20);
                                composer19.updateRememberedValue(progressValue);
                            }
                            CircularProgressIndicator.determinate((Function0) progressValue, boxScope.align(companion19, center19), 0L, 0.0f, 0L, 0, 0.0f, composer19, 0);
                            composer19.endGroup(false);
                        }
                        // Closes the loading box node, then the replace group for the loading
                        // branch.
                        composer19.endGroup(true);
                        composer19.endGroup(false);
                    } else if (state instanceof State.Loaded) {
                        composer19.startReplaceGroup(-1935490469);
                        // Loaded state hands control to the captured slot with no extra wrapping
                        // box.
                        loadedContent.invoke(composer19, Integer.valueOf(0));
                        composer19.endGroup(false);
                    } else {
                        if (!(state instanceof State.Error)) {
                            throw ComposerErrors.invalidBranch(-616639913, composer19, false);
                        }
                        composer19.startReplaceGroup(-1935370685);
                        BoxMeasurePolicy boxPolicy4 = BoxLayout.boxPolicy(topStart, false);
                        int keyHash9 = Long.hashCode(composer19.compoundKeyHash);
                        CompositionContext locals9 = composer19.currentLocalMap();
                        ActionChain composed9 = DrawContextHelper.composed(composer19, boxModifier);
                        ComposeNodeDefaults.companion.getClass();
                        ComposeNodeFactory composeNodeFactory5 = ComposeNodeSlots.constructor;
                        composer19.startReusableNode();
                        if (composer19.inserting) {
                            composer19.createNode(composeNodeFactory5);
                        } else {
                            composer19.useNode();
                        }
                        ComposeNodeSetter composeNodeSetter9 = ComposeNodeSlots.setMeasurePolicy;
                        ComposeUtils.update(composeNodeSetter9, composer19, boxPolicy4);
                        ComposeNodeSetter composeNodeSetter10 = ComposeNodeSlots.setLocals;
                        ComposeUtils.update(composeNodeSetter10, composer19, locals9);
                        Integer hashBox5 = keyHash9;
                        ComposeNodeSetter composeNodeSetter11 = ComposeNodeSlots.setKeyHash;
                        ComposeUtils.update(composeNodeSetter11, composer19, hashBox5);
                        KeyHashApplier keyHashApplier3 = ComposeNodeSlots.applyKeyHash;
                        ComposeUtils.applyHash(keyHashApplier3, composer19);
                        ComposeNodeSetter composeNodeSetter12 = ComposeNodeSlots.setModifier;
                        ComposeUtils.update(composeNodeSetter12, composer19, composed9);
                        RowArrangement centerArrangement = Arrangements.center;
                        VerticalAlignment centerVertically4 = Alignments.centerVertically;
                        // The error row is centered in the box with 20 dp padding on all sides.
                        ActionChain errorRowModifier = boxScope.align(PaddingModifier.all(companion19, 20.0f), center19);
                        MeasurePolicyHolder rowPolicy4 = ModifierHelper.remember(centerArrangement, centerVertically4, composer19, 54);
                        int keyHash10 = Long.hashCode(composer19.compoundKeyHash);
                        CompositionContext locals10 = composer19.currentLocalMap();
                        ActionChain composed10 = DrawContextHelper.composed(composer19, errorRowModifier);
                        composer19.startReusableNode();
                        if (composer19.inserting) {
                            composer19.createNode(composeNodeFactory5);
                        } else {
                            composer19.useNode();
                        }
                        ComposeUtils.update(composeNodeSetter9, composer19, rowPolicy4);
                        ComposeUtils.update(composeNodeSetter10, composer19, locals10);
                        Strings.setKeyHash(keyHash10, composer19, composeNodeSetter11, composer19, keyHashApplier3);
                        ComposeUtils.update(composeNodeSetter12, composer19, composed10);
                        DynamicLocal themeLocal19 = LocalThemeTokens.current;
                        long errorTint = ((ThemeTokens2) composer19.consume(themeLocal19)).colors.errorTint;
                        // Each report icon is 36 dp after 16 dp padding and is tinted with the
                        // error color; one is placed on each side of the message.
                        ActionChain reportIconModifier = SizeModifier.size(PaddingModifier.all(companion19, 16.0f), 36.0f).then(new IconModifierElement());
                        ClIcon reportIcon = ClIcon.Report;
                        ClIconSetKt.clIcon(reportIcon, null, reportIconModifier, errorTint, composer19, 54, 0);
                        String errorMessage = ((State.Error) state).message;
                        TextStyle messageStyle = ((ThemeTokens2) composer19.consume(themeLocal19)).typography.messageText;
                        if (!(1.0f > 0.0)) {
                            Failures.illegalArgument("invalid weight; must be greater than zero");
                        }
                        // The message takes a weight of 1 so it fills the space between the two
                        // icons.
                        TextComposables.text(errorMessage, new RowScope(1.0f > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0f, true), 0L, null, 0L, null, null, null, 0L, new TextAlignment(3), 0L, 0, false, 0, 0, null, messageStyle, composer19, 0, 0, 130044);
                        long errorTint2 = ((ThemeTokens2) composer19.consume(themeLocal19)).colors.errorTint;
                        ClIconSetKt.clIcon(reportIcon, null, SizeModifier.size(PaddingModifier.all(companion19, 16.0f), 36.0f).then(new IconModifierElement()), errorTint2, composer19, 54, 0);
                        // Closes the error row and the box nodes, then the replace group.
                        Strings.endGroups(composer19, true, true, false);
                    }
                } else {
                    composer19.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            case 20:
                PointerCallbacks pointerCallbacks = (PointerCallbacks) this.primary;
                InteractionKey interactionKey = (InteractionKey) this.secondary;
                ActionChain actionChain5 = (ActionChain) o;
                Composer composer20 = (Composer) o1;
                ((Integer) o2).getClass();
                // Unlike the other branches this one returns a modifier, so it opens and closes
                // its own replace group around the work.
                composer20.startReplaceGroup(-102778667);
                Object scopeValue = composer20.rememberedValue();
                EmptyMarker emptyMarker = DefaultHolder.DEFAULT;
                if (scopeValue == emptyMarker) {
                    // The coroutine scope and the press state have no key and are created once;
                    // the press state starts as null.
                    scopeValue = EffectUtils.rememberScope(composer20);
                    composer20.updateRememberedValue(scopeValue);
                }
                CoroutineScope coroutineScope = (CoroutineScope) scopeValue;
                Object pressValue = composer20.rememberedValue();
                if (pressValue == emptyMarker) {
                    pressValue = StateFactory.mutableState(null);
                    composer20.updateRememberedValue(pressValue);
                }
                MutableValue pressState = (MutableValue) pressValue;
                // Keeps a state that always holds the latest callbacks, so the handler can read
                // new callbacks without being rebuilt for each one.
                MutableValue callbacksState = StateFactory.rememberUpdated(pointerCallbacks, composer20);
                boolean keyChanged = composer20.changed(interactionKey);
                Object disposeValue = composer20.rememberedValue();
                if (keyChanged || disposeValue == emptyMarker) {
                    // The dispose callback is rebuilt whenever the key changes, and the disposable
                    // effect is keyed by the same value, so it reruns for a new key.
                    disposeValue = new DispatchCallback(18, pressState, interactionKey);
                    composer20.updateRememberedValue(disposeValue);
                }
                EffectUtils.disposableEffect(interactionKey, (UnaryCallback) disposeValue, composer20);
                // The handler is rebuilt when the scope, the key or the callbacks state object
                // changes; the bitwise or evaluates all three checks.
                boolean handlerChanged = composer20.changedInstance(coroutineScope) | composer20.changed(interactionKey) | composer20.changed(callbacksState);
                Object handlerValue = composer20.rememberedValue();
                if (handlerChanged || handlerValue == emptyMarker) {
                    handlerValue = new PointerHandlerHolder(coroutineScope, pressState, interactionKey, callbacksState);
                    composer20.updateRememberedValue(handlerValue);
                }
                PointerInputEventHandler pointerInputEventHandler = (PointerInputEventHandler) handlerValue;
                // Keys pointerInput by interactionKey so a new key restarts the handler.
                ActionChain pointerModifier = PointerInputModifier.pointerInput(ModifierCompanion.instance, interactionKey, pointerInputEventHandler);
                composer20.endGroup(false);
                return pointerModifier;
            case 21:
                ClWindowOverride clWindowOverride = (ClWindowOverride) this.secondary;
                ComposeSlot overrideContent = (ComposeSlot) this.primary;
                BoxWithConstraintsScopeImpl boxWithConstraintsScopeImpl4 = (BoxWithConstraintsScopeImpl) o;
                Composer composer21 = (Composer) o1;
                int i30 = (Integer) o2;
                boxWithConstraintsScopeImpl4.getClass();
                if ((i30 & 6) == 0) {
                    i30 |= composer21.changed(boxWithConstraintsScopeImpl4) ? 4 : 2;
                }
                if (composer21.shouldExecute((i30 & 19) != 18, i30 & 1)) {
                    long constraints21 = boxWithConstraintsScopeImpl4.constraints;
                    int availableWidth = ConstraintsMath.maxWidth(constraints21);
                    int availableHeight = ConstraintsMath.maxHeight(constraints21);
                    clWindowOverride.getClass();
                    ProvidedValue[] providedValues = new ProvidedValue[2];
                    float density = clWindowOverride.density;
                    // Scale is the smaller of the width and height ratios between the available
                    // pixels and the override's size in pixels. For example 1080 by 720 px against
                    // 960 by 540 dp at density 1.5 gives 0.75 and about 0.89, so 0.75.
                    float min = Math.min(availableWidth / (clWindowOverride.widthDp * density), availableHeight / (clWindowOverride.heightDp * density));
                    DynamicLocal densityLocal = LocalDensity.current;
                    float fontScale = ((DensityScope) composer21.consume(densityLocal)).fontScale();
                    // Replaces the density with the override's density while keeping the current
                    // font scale.
                    providedValues[0] = densityLocal.provides(new DensityValue(density, fontScale));
                    providedValues[1] = ClLayoutKt.localWindowOverride.provides(clWindowOverride);
                    // Content runs with the override density and window override provided, and
                    // receives the computed scale and the slot.
                    LocalProviders.provide(providedValues, CoreUtils.rememberLambda(-1065055108, new WindowOverrideContent(clWindowOverride, min, overrideContent, 1), composer21), composer21, 56);
                } else {
                    composer21.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            case 22:
                AchievementsFact achievementsFact = (AchievementsFact) this.primary;
                TextStyle factStyle = (TextStyle) this.secondary;
                RowScopeHolder rowScopeHolder = (RowScopeHolder) o;
                Composer composer22 = (Composer) o1;
                ((Integer) o2).getClass();
                rowScopeHolder.getClass();
                // A null fact renders nothing, but a replace group with its own key is still
                // opened and closed.
                if (achievementsFact != null) {
                    composer22.startReplaceGroup(591985223);
                    TopGameInfoBlockKt.achievementsBlock(achievementsFact, factStyle, composer22, 0);
                } else {
                    composer22.startReplaceGroup(1171701561);
                }
                composer22.endGroup(false);
                return UnitValue.INSTANCE;
            case 23:
                OnboardingUseCase onboardingUseCase = (OnboardingUseCase) this.primary;
                UnaryCallback onUseCase = (UnaryCallback) this.secondary;
                LayoutScope layoutScope5 = (LayoutScope) o;
                Composer composer23 = (Composer) o1;
                int i32 = (Integer) o2;
                ArrayList useCaseOptions = UseCaseSelectionSectionKt.useCaseOptions;
                layoutScope5.getClass();
                if (composer23.shouldExecute((i32 & 17) != 16, i32 & 1)) {
                    // Option spacing comes from the onboarding metrics local, so each option list
                    // follows the current step layout.
                    float optionSpacing = ((OnboardingMetrics) composer23.consume(OnboardingStepLayoutKt.localOnboardingMetrics)).optionSpacing;
                    OnboardingControlsKt.optionList(null, CoreUtils.rememberLambda(58117143, new OptionListContent(onboardingUseCase, optionSpacing, onUseCase), composer23), composer23, 48, 1);
                } else {
                    composer23.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            default:
                GameScreenChoice gameScreenChoice = (GameScreenChoice) this.primary;
                UnaryCallback onScreenChoice = (UnaryCallback) this.secondary;
                LayoutScope layoutScope6 = (LayoutScope) o;
                Composer composer24 = (Composer) o1;
                int i33 = (Integer) o2;
                List screenOptions = YourScreensSectionKt.screenOptions;
                layoutScope6.getClass();
                if (composer24.shouldExecute((i33 & 17) != 16, i33 & 1)) {
                    ArrangementLambda arrangementLambda4 = new ArrangementLambda(12);
                    // Column with 14 dp spacing holding the card row, the hint text and the option
                    // list.
                    MeasurePolicy columnPolicy2 = RowColumnLayout.columnPolicy(new SpacedArrangement(14.0f, true, arrangementLambda4), Alignments.start, composer24, 6);
                    int keyHash11 = Long.hashCode(composer24.compoundKeyHash);
                    CompositionContext locals11 = composer24.currentLocalMap();
                    ActionChain composed11 = DrawContextHelper.composed(composer24, ModifierCompanion.instance);
                    ComposeNodeDefaults.companion.getClass();
                    ComposeNodeFactory composeNodeFactory6 = ComposeNodeSlots.constructor;
                    composer24.startReusableNode();
                    if (composer24.inserting) {
                        composer24.createNode(composeNodeFactory6);
                    } else {
                        composer24.useNode();
                    }
                    ComposeNodeSetter composeNodeSetter13 = ComposeNodeSlots.setMeasurePolicy;
                    ComposeUtils.update(composeNodeSetter13, composer24, columnPolicy2);
                    ComposeNodeSetter composeNodeSetter14 = ComposeNodeSlots.setLocals;
                    ComposeUtils.update(composeNodeSetter14, composer24, locals11);
                    Integer hashBox6 = keyHash11;
                    ComposeNodeSetter composeNodeSetter15 = ComposeNodeSlots.setKeyHash;
                    ComposeUtils.update(composeNodeSetter15, composer24, hashBox6);
                    KeyHashApplier keyHashApplier4 = ComposeNodeSlots.applyKeyHash;
                    ComposeUtils.applyHash(keyHashApplier4, composer24);
                    ComposeNodeSetter composeNodeSetter16 = ComposeNodeSlots.setModifier;
                    ComposeUtils.update(composeNodeSetter16, composer24, composed11);
                    ArrangementLambda arrangementLambda5 = new ArrangementLambda(12);
                    // Card row with 10 dp spacing and top alignment; both cards get weight 1 so
                    // they split the width evenly.
                    MeasurePolicyHolder rowPolicy5 = ModifierHelper.remember(new SpacedArrangement(10.0f, true, arrangementLambda5), Alignments.top, composer24, 6);
                    int keyHash12 = Long.hashCode(composer24.compoundKeyHash);
                    CompositionContext locals12 = composer24.currentLocalMap();
                    ActionChain composed12 = DrawContextHelper.composed(composer24, ModifierCompanion.instance);
                    composer24.startReusableNode();
                    if (composer24.inserting) {
                        composer24.createNode(composeNodeFactory6);
                    } else {
                        composer24.useNode();
                    }
                    ComposeUtils.update(composeNodeSetter13, composer24, rowPolicy5);
                    ComposeUtils.update(composeNodeSetter14, composer24, locals12);
                    Strings.setKeyHash(keyHash12, composer24, composeNodeSetter15, composer24, keyHashApplier4);
                    ComposeUtils.update(composeNodeSetter16, composer24, composed12);
                    if (!(1.0f > 0.0)) {
                        Failures.illegalArgument("invalid weight; must be greater than zero");
                    }
                    float firstWeight = 1.0f > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0f;
                    YourScreensSectionKt.screenCard(2131887537, 2131887535, new RowScope(firstWeight, true), composer24, 0);
                    if (!(1.0f > 0.0)) {
                        Failures.illegalArgument("invalid weight; must be greater than zero");
                    }
                    float secondWeight = 1.0f > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0f;
                    YourScreensSectionKt.screenCard(2131887533, 2131887536, new RowScope(secondWeight, true), composer24, 0);
                    // Closes the card row; the hint text and option list that follow are children
                    // of the column.
                    composer24.endGroup(true);
                    String screensHint = StringResources.get(2131887531, composer24);
                    DynamicLocal themeLocal24 = LocalThemeTokens.current;
                    TextStyle hintStyle = ((ThemeTokens2) composer24.consume(themeLocal24)).typography.sectionText;
                    TextComposables.text(screensHint, null, ((ThemeTokens2) composer24.consume(themeLocal24)).colors.secondaryText, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, hintStyle, composer24, 0, 0, 131066);
                    float optionSpacing2 = ((OnboardingMetrics) composer24.consume(OnboardingStepLayoutKt.localOnboardingMetrics)).optionSpacing;
                    // The option list receives the current choice and the change callback, and the
                    // last call closes the column node.
                    OnboardingControlsKt.optionList(null, CoreUtils.rememberLambda(-1355530517, new OptionListContent(gameScreenChoice, onScreenChoice, optionSpacing2), composer24), composer24, 48, 1);
                    composer24.endGroup(true);
                } else {
                    composer24.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
        }
    }

    /**
     * Fixes kind to 8, the media scraping branch, storing the state as primary and the actions as
     * secondary.
     */
    public ScreenComposableLambda(MediaUiState mediaUiState, MediaActions mediaActions) {
        this.kind = 8;
        SettingsSectionDef settingsSectionDef = SettingsCatalog.Scraping.imageSearchSection;
        this.primary = mediaUiState;
        this.secondary = mediaActions;
    }

    /**
     * General form used for any kind; primary and secondary must match the types that kind casts
     * them to.
     */
    public ScreenComposableLambda(int kind, Object primary, Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Parameter order differs from the general constructor: secondary comes first and the
     * ComposeSlot becomes primary.
     */
    public ScreenComposableLambda(Object secondary, ComposeSlot composeSlot, int kind) {
        this.kind = kind;
        this.secondary = secondary;
        this.primary = composeSlot;
    }
}
