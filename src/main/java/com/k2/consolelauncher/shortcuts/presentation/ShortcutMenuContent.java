/*
 * Draws a scrolling column of shortcut menu rows in one of two modes, chosen by whether
 * openedOption is null. With no opened option it shows the tiles from options.tiles, then a
 * divider, one row per entry in options.items, and a single row standing for options.moreItems.
 * With an opened option it shows a back row, that option's children and its toggles. Each row gets
 * its FocusRequester from the shared focusListeners map, adding one on first use, so the same
 * requester survives recompositions and the caller can move focus by key. Click handlers are
 * remembered in composer slots and rebuilt only when a value they capture changes.
 */
package com.k2.consolelauncher.shortcuts.presentation;

import com.k2.consolelauncher.core.domain.SoundEffects;
import com.k2.consolelauncher.core.presentation.components.ToggleItem;
import com.k2.consolelauncher.core.presentation.components.dialogs.ClListRowKt;
import com.k2.consolelauncher.core.presentation.components.dialogs.OptionDialogData;
import com.k2.consolelauncher.core.presentation.navigation.AppNavigator;
import com.k2.consolelauncher.ui.theme.ClRingRoom;
import com.k2.consolelauncher.ui.theme.icons.ClIcon;
import com.k2.consolelauncher.ui.theme.icons.ClIcons;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import unnamed.Action0;
import kotlin.jvm.functions.Function1;
import unnamed.CardSize;
import unnamed.ColorTokens;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.jvm.functions.Function2;
import unnamed.ComposeNodeDefaults;
import unnamed.ComposeNodeSlots;
import unnamed.ComposeUtils;
import unnamed.CompositionLocals;
import unnamed.Dividers;
import unnamed.ErrorThrower;
import androidx.compose.ui.focus.FocusRequester;
import unnamed.FocusModifiers;
import unnamed.HorizontalArrangement;
import unnamed.IconVector;
import androidx.compose.ui.Modifier;
import unnamed.ModifierMaterializer;
import unnamed.MoreRowAction;
import unnamed.NavigatorCompanion;
import unnamed.OptionDialogAction;
import unnamed.Paddings;
import unnamed.RowColumnLayout;
import unnamed.ScrollModifiers;
import androidx.compose.foundation.ScrollState;
import unnamed.SoundCallbackAction;
import unnamed.StringResources;
import unnamed.ToggleAction;
import androidx.compose.runtime.Composer;
import kotlin.Unit;

/**
 * Composable body taking (Composer, changed flags). Everything it draws comes from the final
 * fields, which are set at construction and read on every recomposition.
 */
public final class ShortcutMenuContent implements Function2 {
    public final OptionDialogData openedOption;
    public final ShortcutOptions options;
    /**
     * Shared map from a row key to its FocusRequester, and invoke writes into it. Keys are
     * OptionDialogData objects, moreOption, BackRow.INSTANCE and toggle titles.
     */
    public final Map focusListeners;
    public final AppNavigator navigator;
    public final SoundEffects soundEffects;
    public final Action0 onTileSelected;
    public final OptionDialogData moreOption;
    /**
     * Title of the single row that stands for all of options.moreItems. That row's click passes
     * moreOption, not an item, to onOptionSelected.
     */
    public final String moreLabel;
    public final Function1 onOptionSelected;
    public final Action0 onBack;

    public ShortcutMenuContent(OptionDialogData openedOption, ShortcutOptions options, Map focusListeners, AppNavigator navigator, SoundEffects soundEffects, Action0 onTileSelected, OptionDialogData moreOption, String moreLabel, Function1 onOptionSelected, Action0 onBack) {
        this.openedOption = openedOption;
        this.options = options;
        this.focusListeners = focusListeners;
        this.navigator = navigator;
        this.soundEffects = soundEffects;
        this.onTileSelected = onTileSelected;
        this.moreOption = moreOption;
        this.moreLabel = moreLabel;
        this.onOptionSelected = onOptionSelected;
        this.onBack = onBack;
    }

    @Override
    public final Object invoke(Object composer, Object i) {
        Composer composer2 = (Composer) composer;
        int intValue = (Integer) i;
        // The low two bits of the changed mask equal 2 when the caller reports no changed
        // parameter. For example, intValue 2 gives 2 & 3 == 2, so the first argument is false and
        // the composer may skip to the group end instead of re-emitting the column.
        if (composer2.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            ScrollState rememberScrollState = ScrollModifiers.rememberScroll(composer2);
            Modifier companion = Modifier.Companion;
            Modifier navigationBarsPadding = Paddings.padding(ScrollModifiers.verticalScroll(companion, rememberScrollState, false, 14), 20.0F, 14.0F);
            float spacing = ClRingRoom.itemSpacing;
            MeasurePolicy rememberColumnMeasurePolicy = RowColumnLayout.columnMeasurePolicy(new CardSize(spacing, true, new ErrorThrower(12)), HorizontalArrangement.start, composer2, 0);
            // Inline column layout: the key hash (folded from long to int with Long.hashCode), the
            // locals and the materialized modifier are read before the node starts, so they can be
            // written into it below.
            int currentCompositeKeyHash2 = Long.hashCode(composer2.compoundKeyHash);
            CompositionLocals compositionLocalMap2 = composer2.currentLocals();
            Modifier composedModifier = ModifierMaterializer.materialize(composer2, navigationBarsPadding);
            // On first composition (inserting) a new layout node is created. On recomposition the
            // node already at this slot is reused, and only its properties are set again.
            composer2.startReusableNode();
            if (composer2.inserting) {
                composer2.createNode(ComposeNodeSlots.nodeFactory);
            } else {
                composer2.useNode();
            }
            ComposeUtils.set(ComposeNodeSlots.measurePolicySetter, composer2, rememberColumnMeasurePolicy);
            ComposeUtils.set(ComposeNodeSlots.localsSetter, composer2, compositionLocalMap2);
            ComposeUtils.set(ComposeNodeSlots.keyHashSetter, composer2, Integer.valueOf(currentCompositeKeyHash2));
            ComposeUtils.apply(ComposeNodeSlots.keyHashApplier, composer2);
            ComposeUtils.set(ComposeNodeSlots.modifierSetter, composer2, composedModifier);
            ColorTokens empty = ComposeNodeDefaults.EMPTY;
            // openedOption alone selects the mode. options is read only in the root branch, and
            // the opened option's own lists only in the other.
            if (this.openedOption == null) {
                // Root menu: tiles, option rows and an optional "more" row
                composer2.startReplaceGroup(1714897496);
                List tiles = this.options.tiles;
                Collection moreItems = this.options.moreItems;
                List items = this.options.items;
                // Each branch opens a replace group with its own key, even an empty one, so
                // switching branches replaces that slot range instead of misaligning later
                // remembered values.
                if (!tiles.isEmpty()) {
                    composer2.startReplaceGroup(1714917150);
                    NavigatorCompanion navigatorCompanion = AppNavigator.Companion;
                    TileMenuKt.TileMenu(tiles, this.focusListeners, this.navigator, this.soundEffects, this.onTileSelected, composer2, 0);
                    // The divider only separates the tiles from rows that follow. For example,
                    // with tiles present, items empty and one entry in moreItems it is still
                    // drawn, because the more row follows.
                    if (items.isEmpty() && moreItems.isEmpty()) {
                        composer2.startReplaceGroup(1715209697);
                        composer2.end(false);
                    } else {
                        composer2.startReplaceGroup(1715094377);
                        Dividers.horizontalDivider(Paddings.padding(companion, 12.0F, 2.0F), 0.0F, 0L, composer2, 6, 6);
                        composer2.end(false);
                    }
                    composer2.end(false);
                } else {
                    composer2.startReplaceGroup(1715227553);
                    composer2.end(false);
                }
                // All item rows sit in one group, and each row's remembered onClick takes the next
                // slot in iteration order. The order of the list therefore decides which
                // remembered value each row reads.
                composer2.startReplaceGroup(55331673);
                for (OptionDialogData optionDialogData : (List<OptionDialogData>) items) {
                    IconVector icon = optionDialogData.icon;
                    String title = optionDialogData.title;
                    String subtitle = optionDialogData.subtitle;
                    String trailingText = optionDialogData.trailingText;
                    boolean hasSubmenu = TileMenuKt.hasSubmenu(optionDialogData);
                    // A requester is created once per key and stored, so later compositions find
                    // the same instance. Equal keys share one requester.
                    Object listener = this.focusListeners.get(optionDialogData);
                    if (listener == null) {
                        listener = new FocusRequester();
                        this.focusListeners.put(optionDialogData, listener);
                    }
                    Modifier modifier = FocusModifiers.focusListener(companion, (FocusRequester) listener);
                    // The non-short-circuit | makes every check run, because each one records its
                    // value in its own composer slot. changedInstance compares by identity and
                    // changed by equality. If any value differs, or nothing is remembered yet, a
                    // new handler replaces the old one.
                    boolean changed = composer2.changedInstance(this.soundEffects) | composer2.changedInstance(optionDialogData) | composer2.changed(this.onOptionSelected) | composer2.changedInstance(this.navigator);
                    Object onClick = composer2.rememberedValue();
                    if (changed || onClick == empty) {
                        onClick = new OptionDialogAction(this.soundEffects, optionDialogData, this.onOptionSelected, this.navigator, 0);
                        composer2.updateRememberedValue(onClick);
                    }
                    // The two flags that child rows and toggles fill from selected and checked are
                    // always false for root rows.
                    ClListRowKt.ClListRow(icon, title, modifier, subtitle, trailingText, hasSubmenu, false, false, (Action0) onClick, null, null, 0.0F, composer2, 0, 0, 3776);
                }
                composer2.end(false);
                // moreItems are never listed here. Only whether the collection is empty decides if
                // the extra row appears.
                if (!moreItems.isEmpty()) {
                    composer2.startReplaceGroup(1715969941);
                    IconVector moreIcon = ClIcons.get(ClIcon.MoreHorizontalAlt);
                    OptionDialogData moreOption = this.moreOption;
                    Object listener = this.focusListeners.get(moreOption);
                    if (listener == null) {
                        listener = new FocusRequester();
                        this.focusListeners.put(moreOption, listener);
                    }
                    Modifier modifier5 = FocusModifiers.focusListener(companion, (FocusRequester) listener);
                    boolean changed = composer2.changedInstance(this.soundEffects) | composer2.changed(this.onOptionSelected) | composer2.changedInstance(moreOption);
                    Object onClick = composer2.rememberedValue();
                    if (changed || onClick == empty) {
                        onClick = new MoreRowAction(this.soundEffects, this.onOptionSelected, moreOption, 12);
                        composer2.updateRememberedValue(onClick);
                    }
                    // The more row always passes true for the submenu flag, and has no subtitle or
                    // trailing text.
                    ClListRowKt.ClListRow(moreIcon, this.moreLabel, modifier5, null, null, true, false, false, (Action0) onClick, null, null, 0.0F, composer2, 196608, 0, 3800);
                    composer2.end(false);
                } else {
                    composer2.startReplaceGroup(1716337601);
                    composer2.end(false);
                }
                composer2.end(false);
            } else {
                // Opened option: back row, its child options and its toggles
                composer2.startReplaceGroup(1716428214);
                IconVector backIcon = ClIcons.get(ClIcon.BackAlt);
                // The back row's focus key is the BackRow.INSTANCE singleton, so every opened
                // option shares one back-row requester.
                String backLabel = StringResources.stringResource(2131886198, composer2);
                BackRow backRow = BackRow.INSTANCE;
                Object listener = this.focusListeners.get(backRow);
                if (listener == null) {
                    listener = new FocusRequester();
                    this.focusListeners.put(backRow, listener);
                }
                Modifier backModifier = FocusModifiers.focusListener(companion, (FocusRequester) listener);
                // The back handler depends only on soundEffects and onBack, so opening a different
                // option does not rebuild it.
                boolean changed = composer2.changedInstance(this.soundEffects) | composer2.changed(this.onBack);
                Object onClick = composer2.rememberedValue();
                if (changed || onClick == empty) {
                    onClick = new SoundCallbackAction(this.soundEffects, this.onBack, 21);
                    composer2.updateRememberedValue(onClick);
                }
                ClListRowKt.ClListRow(backIcon, backLabel, backModifier, null, null, false, false, false, (Action0) onClick, null, null, 0.0F, composer2, 0, 0, 3832);
                Iterable children = this.openedOption.children;
                // A null children list draws no child rows but still opens and closes an empty
                // group. The back row and the toggles still appear.
                if (children == null) {
                    composer2.startReplaceGroup(1716761339);
                    composer2.end(false);
                } else {
                    composer2.startReplaceGroup(1716761340);
                    for (OptionDialogData optionDialogData3 : (Iterable<OptionDialogData>) children) {
                        IconVector childIcon = optionDialogData3.icon;
                        String b2 = optionDialogData3.title;
                        String g2 = optionDialogData3.subtitle;
                        String f2 = optionDialogData3.trailingText;
                        boolean h = TileMenuKt.hasSubmenu(optionDialogData3);
                        boolean h2 = optionDialogData3.selected;
                        Object childListener = this.focusListeners.get(optionDialogData3);
                        if (childListener == null) {
                            childListener = new FocusRequester();
                            this.focusListeners.put(optionDialogData3, childListener);
                        }
                        Modifier u2 = FocusModifiers.focusListener(companion, (FocusRequester) childListener);
                        Action0 onChildClick;
                        // A non-clickable child keeps an empty group in place of the remembered
                        // handler and passes null as onClick. This keeps the group structure alike
                        // in both cases.
                        if (optionDialogData3.clickable) {
                            composer2.startReplaceGroup(-1968902202);
                            boolean b3 = composer2.changedInstance(this.soundEffects) | composer2.changedInstance(optionDialogData3) | composer2.changed(this.onOptionSelected) | composer2.changedInstance(this.navigator);
                            Object obj8 = composer2.rememberedValue();
                            if (b3 || obj8 == empty) {
                                obj8 = new OptionDialogAction(this.soundEffects, optionDialogData3, this.onOptionSelected, this.navigator, 1);
                                composer2.updateRememberedValue(obj8);
                            }
                            onChildClick = (Action0) obj8;
                            composer2.end(false);
                        } else {
                            composer2.startReplaceGroup(-1968304336);
                            composer2.end(false);
                            onChildClick = null;
                        }
                        // A child's selected flag goes to a different boolean parameter of
                        // ClListRow than a toggle's checked flag.
                        ClListRowKt.ClListRow(childIcon, b2, u2, g2, f2, h, false, h2, onChildClick, null, null, 0.0F, composer2, 0, 0, 3648);
                    }
                    composer2.end(false);
                }
                // toggles must be non-null, because it is iterated without a check and without a
                // surrounding group.
                for (ToggleItem toggleItem : (List<ToggleItem>) this.openedOption.toggles) {
                    boolean b4 = toggleItem.checked;
                    ClIcon checkAlt = ClIcon.CheckAlt;
                    IconVector toggleIcon;
                    // Checked items and items without an icon show the check icon
                    if (b4 || (toggleIcon = toggleItem.icon) == null) {
                        toggleIcon = ClIcons.get(checkAlt);
                    }
                    String a3 = toggleItem.title;
                    boolean z3 = toggleItem.checked;
                    String e = toggleItem.trailingText;
                    // Toggles are keyed by title, so two toggles with the same title share one
                    // FocusRequester.
                    Object toggleListener = this.focusListeners.get(a3);
                    if (toggleListener == null) {
                        toggleListener = new FocusRequester();
                        this.focusListeners.put(a3, toggleListener);
                    }
                    Modifier u3 = FocusModifiers.focusListener(companion, (FocusRequester) toggleListener);
                    // The toggle handler captures only soundEffects and the toggle item, and is
                    // rebuilt when either instance changes.
                    boolean h3 = composer2.changedInstance(this.soundEffects) | composer2.changedInstance(toggleItem);
                    Object n0 = composer2.rememberedValue();
                    if (h3 || n0 == empty) {
                        n0 = new ToggleAction(this.soundEffects, toggleItem, 1);
                        composer2.updateRememberedValue(n0);
                    }
                    ClListRowKt.ClListRow(toggleIcon, a3, u3, null, e, false, z3, false, (Action0) n0, null, null, 0.0F, composer2, 0, 0, 3752);
                }
                composer2.end(false);
            }
            // end(true) closes the layout node opened by startReusableNode.
            composer2.end(true);
        } else {
            // Skipped: the column stays as last emitted.
            composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
