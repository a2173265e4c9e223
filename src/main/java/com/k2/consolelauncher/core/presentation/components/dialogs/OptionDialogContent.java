package com.k2.consolelauncher.core.presentation.components.dialogs;

import com.k2.consolelauncher.core.domain.SoundEffects;
import com.k2.consolelauncher.core.presentation.PredictiveBackPopKt;
import com.k2.consolelauncher.core.presentation.PredictiveBackPopState;
import com.k2.consolelauncher.core.presentation.components.ClSurfaceContainerKt;
import com.k2.consolelauncher.core.presentation.components.ToggleItem;
import com.k2.consolelauncher.core.presentation.navigation.AppNavigator;
import com.k2.consolelauncher.ui.theme.ClRingRoom;
import com.k2.consolelauncher.ui.theme.ClSurface;
import com.k2.consolelauncher.ui.theme.ClTheme;
import com.k2.consolelauncher.ui.theme.icons.ClIcon;
import com.k2.consolelauncher.ui.theme.icons.ClIcons;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import java.lang.Object;
import kotlin.jvm.functions.Function2;
import unnamed.ColumnDefaults;
import kotlin.jvm.functions.Function0;
import unnamed.ComposeNodeSetter;
import unnamed.ComposeNodeSlots;
import unnamed.ComposeUtils;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import unnamed.CoreUtils;
import unnamed.DispatchAction;
import unnamed.DrawContextHelper;
import unnamed.FocusRequester;
import unnamed.FocusRequesterModifier;
import unnamed.HorizontalAlignment;
import unnamed.HorizontalArrangement;
import unnamed.KeyEventModifiers;
import unnamed.LayoutWeight;
import unnamed.LocalThemeTokens;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.Modifier;
import unnamed.ModifierTag;
import androidx.compose.runtime.MutableState;
import unnamed.NodeUpdates;
import unnamed.PaddingModifier;
import unnamed.Painter2;
import unnamed.PopBackAction;
import unnamed.RowClickAction;
import unnamed.RowColumnLayout;
import unnamed.Scrolling;
import unnamed.SizeModifier;
import unnamed.SlotSetter;
import unnamed.SpacedArrangement;
import unnamed.SpacingAlignment;
import unnamed.StringRes;
import unnamed.StringResources;
import unnamed.ThemeTokens2;
import unnamed.ToggleClickAction;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import unnamed.VerticalArrangement;

/**
 * One class covering two roles, selected by kind: each constructor fixes the role through its
 * argument order.
 */
public final class OptionDialogContent implements Function2 {
    // 0 renders the dialog surface, any other value renders its body
    public final int kind;
    public final Function0 $onDismiss;
    public final MutableState $optionData;
    public final MutableState $backState;
    public final OptionDialogHeader $header;
    public final SoundEffects $soundEffects;
    public final AppNavigator $navigator;
    public final List $options;
    public final Map $rowStates;

    public OptionDialogContent(
            OptionDialogHeader header,
            SoundEffects soundEffects,
            AppNavigator navigator,
            Function0 onDismiss,
            MutableState optionData,
            List options,
            Map rowStates,
            MutableState backState
    ) {
        // Builds the body that the surface role places inside its container.
        this.kind = 1;
        this.$header = header;
        this.$soundEffects = soundEffects;
        this.$navigator = navigator;
        this.$onDismiss = onDismiss;
        this.$optionData = optionData;
        this.$options = options;
        this.$rowStates = rowStates;
        this.$backState = backState;
    }

    public OptionDialogContent(
            Function0 onDismiss,
            MutableState optionData,
            MutableState backState,
            OptionDialogHeader header,
            SoundEffects soundEffects,
            AppNavigator navigator,
            List options,
            Map rowStates
    ) {
        // Builds the dialog surface, which hosts a body instance of this class.
        this.kind = 0;
        this.$onDismiss = onDismiss;
        this.$optionData = optionData;
        this.$backState = backState;
        this.$header = header;
        this.$soundEffects = soundEffects;
        this.$navigator = navigator;
        this.$options = options;
        this.$rowStates = rowStates;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Unit unit = Unit.INSTANCE;
        Object updaterCheck = Composer.Companion.getEmpty();

        switch (this.kind) {

            case 0: {
                Composer $composer = (Composer) p0;
                int $changed = (Integer) p1;

                if ($composer.shouldExecute($changed & 1, ($changed & 3) != 2)) {
                    MutableState optionData = this.$optionData;
                    // Predictive back is active only while a submenu is open, meaning optionData
                    // is non-null.
                    boolean animationStart = optionData.getValue() != null;
                    Object backCb = $composer.rememberedValue();
                    MutableState backState = this.$backState;
                    // Created once with no keys; it captures the same state holders each time,
                    // which are assumed not to be replaced.
                    if (backCb == updaterCheck) {
                        backCb = new PopBackAction(1, optionData, backState);
                        $composer.updateRememberedValue(backCb);
                    }

                    Function0 onBack = (Function0) backCb;
                    PredictiveBackPopState predictiveBackState =
                            PredictiveBackPopKt.rememberPredictiveBackPop(animationStart, onBack, $composer, 0x30);

                    ClSurface dialogColor = ClTheme.tokensFrom($composer).surfaces.dialog;
                    Painter2 dialogBrush = ((ThemeTokens2) $composer.consume(LocalThemeTokens.local)).brushes.dialog;

                    Modifier baseModifier = Modifier.Companion;
                    Modifier predictiveBackModifier = PredictiveBackPopKt.predictiveBackPopModifier(baseModifier, predictiveBackState);

                    // Width is held between 280 and 360 dp; height is capped by the shared dialog
                    // maximum.
                    Modifier sizedModifier = SizeModifier.heightIn(
                            SizeModifier.widthIn(predictiveBackModifier, 280f, 360f),
                            0.0F, ClDialogsKt.dialogMaxHeight($composer), 1
                    );
                    Modifier designModifier = ModifierTag.testTag(sizedModifier, "option-dialog");

                    Function0 onDismiss = this.$onDismiss;
                    boolean updaterCheckBool = $composer.changed(onDismiss);
                    Object updaterObj = $composer.rememberedValue();
                    // Rebuilt when onDismiss changes, because the key handler captures it.
                    if (updaterCheckBool || updaterObj == updaterCheck) {
                        updaterObj = new OptionDialogKt$OptionDialog$1$1$1$1(onDismiss, optionData, backState);
                        $composer.updateRememberedValue(updaterObj);
                    }

                    Modifier modifierForDimensions = KeyEventModifiers.onKeyEvent(designModifier, (Function1)updaterObj);
                    ClSurfaceContainerKt.ClSurfaceContainer(
                            dialogColor,
                            dialogBrush,
                            modifierForDimensions,
                            0L,
                            0.0F,
                            PaddingModifier.paddingValues(0.0F, 1, 12f),
                            CoreUtils.rememberComposableLambda(
                                    -356028234,
                                    new OptionDialogContent(this.$header, this.$soundEffects, this.$navigator, onDismiss, optionData, this.$options, this.$rowStates, backState),
                                    $composer
                            ),
                            $composer, 1769472, 24
                    );
                } else {
                    $composer.skipToGroupEnd();
                }
                return unit;
            }

            default: {
                Composer $composer = (Composer) p0;
                int $changed = (Integer) p1;

                if ($composer.shouldExecute($changed & 1, ($changed & 3) != 2)) {
                    VerticalArrangement columnArrangement = ColumnDefaults.verticalArrangement;
                    HorizontalAlignment columnAlignment = HorizontalArrangement.columnAlignment;
                    MeasurePolicy columnPolicy =
                            RowColumnLayout.columnMeasurePolicy(columnArrangement, columnAlignment, $composer, 0);

                    int keyHash = Long.hashCode($composer.compoundKeyHash);
                    CompositionLocalMap localMap = $composer.currentLocalMap();
                    Modifier buttonModifier = Modifier.Companion;
                    Modifier columnModifier = DrawContextHelper.materializeModifier($composer, buttonModifier);
                    Function0 nodeFactory = ComposeNodeSlots.constructor;
                    $composer.startReusableNode();
                    if ($composer.inserting) {
                        $composer.createNode(nodeFactory);
                    } else {
                        $composer.useNode();
                    }

                    SlotSetter setMeasurePolicy = ComposeNodeSlots.setMeasurePolicy;
                    ComposeUtils.setSlot(setMeasurePolicy, $composer, columnPolicy);

                    SlotSetter setLocalMap = ComposeNodeSlots.setLocalMap;
                    ComposeUtils.setSlot(setLocalMap, $composer, localMap);

                    SlotSetter setKeyHash = ComposeNodeSlots.setKeyHash;
                    Integer boxedKeyHash = keyHash;
                    ComposeUtils.setSlot(setKeyHash, $composer, boxedKeyHash);

                    ComposeNodeSetter deactivationCheck = ComposeNodeSlots.deactivationCheck;
                    ComposeUtils.runSlot(deactivationCheck, $composer);

                    SlotSetter setModifier = ComposeNodeSlots.setModifier;
                    ComposeUtils.setSlot(setModifier, $composer, columnModifier);

                    OptionDialogHeader header = this.$header;
                    // Both branches open a group with a different key, so adding or removing the
                    // header does not shift the slots that follow.
                    if (header == null) {
                        $composer.startReplaceGroup(1063622141);
                    } else {
                        $composer.startReplaceGroup(1063622142);
                        OptionDialogKt.OptionHeader(header, $composer, 0);
                    }
                    $composer.end(false);

                    MutableState optionData = this.$optionData;
                    // Read once for this pass: when null the top-level options are shown,
                    // otherwise the chosen option's submenu is.
                    OptionDialogData data = (OptionDialogData) optionData.getValue();

                    float ringRoom = ClRingRoom.ringRoomSmall;
                    SpacedArrangement listSpacing = new SpacedArrangement(ringRoom, true, new SpacingAlignment(12));

                    // Weight 1 lets the list take the remaining height under the header and scroll
                    // within it.
                    Modifier optionsListModifier = Scrolling.verticalScroll(
                            ModifierTag.testTag(new LayoutWeight(1.0F, false), "option-list"),
                            Scrolling.rememberScrollState($composer),
                            false,
                            0xE
                    );

                    optionsListModifier = PaddingModifier.paddingSymmetric(optionsListModifier, 20f, 14f);

                    MeasurePolicy listPolicy = RowColumnLayout.columnMeasurePolicy(
                            listSpacing,
                            columnAlignment,
                            $composer, 0
                    );

                    int listKeyHash = Long.hashCode(
                            $composer.compoundKeyHash
                    );
                    CompositionLocalMap listLocalMap = $composer.currentLocalMap();

                    Modifier listModifier = DrawContextHelper.materializeModifier($composer, optionsListModifier);
                    $composer.startReusableNode();

                    if ($composer.inserting) {
                        $composer.createNode(nodeFactory);
                    } else {
                        $composer.useNode();
                    }
                    ComposeUtils.setSlot(setMeasurePolicy, $composer, listPolicy);
                    ComposeUtils.setSlot(setLocalMap, $composer, listLocalMap);
                    // Does the same job as the separate key-hash and deactivation steps in the
                    // outer column, so the order of node updates stays the same.
                    NodeUpdates.setKeyHashAndCheck(listKeyHash, $composer, setKeyHash, $composer, deactivationCheck);
                    ComposeUtils.setSlot(setModifier, $composer, listModifier);

                    SoundEffects soundEffects = this.$soundEffects;
                    AppNavigator navigator = this.$navigator;
                    Map rowStates = this.$rowStates;
                    // Each branch has its own group key, so switching between the top level and a
                    // submenu replaces the rows instead of reusing their slots.
                    if (data == null) {
                        $composer.startReplaceGroup(121193896);
                        List<OptionDialogData> dialogData = this.$options;
                        for (OptionDialogData option : dialogData) {
                            boolean chevronVisible = false;
                            StringResources resId = option.icon;
                            String label = option.title;
                            String description = option.subtitle;
                            String value = option.value;
                            Collection submenu = option.children;
                            // The chevron appears when an option has a non-empty child list or any
                            // toggles.
                            if (submenu != null && !submenu.isEmpty() || !option.toggles.isEmpty()) {
                                chevronVisible = true;
                            }
                            boolean isDestructive = option.destructive;
                            // Focus requesters are cached per option in rowStates, so a row keeps
                            // its requester across passes; the map is changed in place during
                            // composition.
                            Object rowFocus = rowStates.get(option);

                            if (rowFocus == null) {
                                rowFocus = new FocusRequester();
                                rowStates.put(option, rowFocus);
                            }

                            Modifier rowModifierBase = FocusRequesterModifier.focusRequester(buttonModifier, (FocusRequester)rowFocus);
                            Modifier rowModifier = ModifierTag.testTag(rowModifierBase, "option-row-" + option.title);

                            // Non-short-circuit OR so that every changed check runs and the slot
                            // reads stay aligned.
                            boolean updaterCheckBool = (
                                    $composer.changedInstance(soundEffects) | $composer.changedInstance(option) | $composer.changed(navigator)
                            );
                            Object updaterObj = $composer.rememberedValue();

                            if (updaterCheckBool || updaterObj == updaterCheck) {
                                updaterObj = new DispatchAction(15, optionData, soundEffects, option, navigator);
                                $composer.updateRememberedValue(updaterObj);
                            }

                            ClListRowKt.ClListRow(
                                    resId, label, rowModifier, description, value,
                                    chevronVisible, false, isDestructive,
                                    (Function0) updaterObj,
                                    null, null, 0.0F, $composer, 0, 0, 0xE40
                            );
                        }
                        $composer.end(false);
                    } else {
                        $composer.startReplaceGroup(122275269);

                        StringResources backIcon = ClIcons.get(ClIcon.BackAlt);
                        String backLabel = StringRes.stringResource(2131886198, $composer);
                        BackRow backRow = BackRow.INSTANCE;
                        // The back row stores its focus requester under the BackRow singleton key,
                        // kept apart from option keys.
                        Object bgObj = rowStates.get(backRow);
                        if (bgObj == null) {
                            bgObj = new FocusRequester();
                            rowStates.put(backRow, bgObj);
                        }
                        Modifier bgModifier = FocusRequesterModifier.focusRequester(buttonModifier, (FocusRequester)bgObj);

                        boolean updaterCheckBool =
                                $composer.changedInstance(soundEffects);
                        Object updaterObj = $composer.rememberedValue();
                        if (updaterCheckBool || updaterObj == updaterCheck) {
                            updaterObj = new RowClickAction(soundEffects, optionData, this.$backState, 9);
                            $composer.updateRememberedValue(updaterObj);
                        }

                        ClListRowKt.ClListRow(
                                backIcon,
                                backLabel,
                                bgModifier, null,
                                null, false, false, false,
                                (Function0) updaterObj, null, null, 0.0F, $composer,
                                0, 0, 0xEF8
                        );
                        Iterable dataSubMenus = data.children;

                        // A null child list still opens and closes a group, so later slots stay in
                        // place.
                        if (dataSubMenus == null) {
                            $composer.startReplaceGroup(122654987);
                            $composer.end(false);
                        } else {
                            $composer.startReplaceGroup(122654988);

                            for (OptionDialogData menus : (Iterable<OptionDialogData>) dataSubMenus) {
                                StringResources resId = menus.icon;
                                String label = menus.title;
                                String subtitle = menus.subtitle;
                                String value = menus.value;
                                boolean isDestructive = menus.destructive;
                                Object rowObj = rowStates.get(menus);
                                if (rowObj == null) {
                                    rowObj = new FocusRequester();
                                    rowStates.put(menus, rowObj);
                                }

                                Modifier rowModifier = FocusRequesterModifier.focusRequester(buttonModifier, (FocusRequester)rowObj);

                                Function0 clickCallback;
                                // Rows that are not clickable get a null callback; their own group
                                // keeps the slot layout the same for both cases.
                                if (menus.clickable) {
                                    $composer.startReplaceGroup(1839365742);
                                    boolean subUpdaterCheck =
                                            ($composer.changedInstance(soundEffects) | $composer.changedInstance(menus) | $composer.changed(navigator));
                                    Object subUpdaterObj = $composer.rememberedValue();

                                    if (subUpdaterCheck || subUpdaterObj == updaterCheck) {
                                        subUpdaterObj = new RowClickAction(soundEffects, menus, navigator, 10);
                                        $composer.updateRememberedValue(subUpdaterObj);
                                    }
                                    clickCallback = (Function0) subUpdaterObj;

                                    $composer.end(false);
                                } else {
                                    $composer.startReplaceGroup(1839596041);
                                    $composer.end(false);

                                    clickCallback = null;
                                }

                                ClListRowKt.ClListRow(
                                        resId, label, rowModifier,
                                        subtitle, value, false, false,
                                        isDestructive, clickCallback, null,
                                        null, 0.0F, $composer, 0, 0, 0xE60
                                );
                            }
                            $composer.end(false);
                        }

                        List multiToggleData = data.toggles;
                        for (ToggleItem item : (List<ToggleItem>) multiToggleData) {
                            boolean checked = item.checked;
                            ClIcon clIcon = ClIcon.CheckAlt;
                            StringResources iconResource;
                            if (!checked) {
                                StringResources icon = item.icon;
                                // A checked toggle always shows the check icon; an unchecked one
                                // shows its own icon, falling back to the check icon when it has
                                // none.
                                iconResource = icon != null ? icon : ClIcons.get(clIcon);
                            } else {
                                iconResource = ClIcons.get(clIcon);
                            }

                            String label = item.label;
                            boolean isEnabled = item.checked;
                            String featureLabel = item.description;
                            // Toggle focus requesters are keyed by label, so two toggles with the
                            // same label share one requester.
                            Object rowObj = rowStates.get(label);
                            if (rowObj == null) {
                                rowObj = new FocusRequester();
                                rowStates.put(label, rowObj);
                            }

                            Modifier rowModifier = FocusRequesterModifier.focusRequester(buttonModifier, (FocusRequester)rowObj);

                            boolean toggleUpdaterCheck =
                                    ($composer.changedInstance(soundEffects) | $composer.changed(item));
                            Object toggleUpdaterObj = $composer.rememberedValue();

                            if (toggleUpdaterCheck || toggleUpdaterObj == updaterCheck) {
                                toggleUpdaterObj = new ToggleClickAction(soundEffects, item, 0);
                                $composer.updateRememberedValue(toggleUpdaterObj);
                            }

                            ClListRowKt.ClListRow(
                                    iconResource,
                                    label, rowModifier, null, featureLabel,
                                    false, isEnabled, false, (Function0) toggleUpdaterObj,
                                    null, null, 0.0F, $composer,
                                    0, 0, 0xEA8
                            );
                        }
                        $composer.end(false);
                    }
                    // Closes the list node, and the final end(true) closes the outer column node.
                    $composer.end(true);

                    $composer.startReplaceGroup(1067842358);
                    $composer.end(false);
                    $composer.end(true);
                } else {
                    $composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
