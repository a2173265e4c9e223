/*
 * Composes the add menu's content. The outer layer is a full-width scrim box tinted with the theme
 * scrim colour at 0.4 alpha, carrying a pointer action built from expandedState. Inside it sits a
 * menu host placed by a custom measure policy built from the anchor, the menu height, the measured
 * size and the scale and alpha animations. The host holds a centred column of AddMenuItemView
 * rows, followed by a close button. Each callback and policy is stored in the composition and
 * rebuilt only when the composer reports a change in the inputs it captures. Item focus updates
 * selectedIndex, item clicks use onDismiss and pendingAction, and the first row takes
 * firstItemFocus.
 */
package com.k2.consolelauncher.shortcuts.presentation;

import com.k2.consolelauncher.core.presentation.components.dialogs.ClDialogsKt;
import com.k2.consolelauncher.ui.theme.ClFocusKt;
import com.k2.consolelauncher.ui.theme.ClMotion;
import com.k2.consolelauncher.ui.theme.ClTheme;

import java.util.Iterator;
import java.util.List;
import java.util.WeakHashMap;

import kotlin.reflect.KProperty;

import kotlin.jvm.functions.Function1;
import unnamed.ActionSwitchLambda;
import androidx.compose.animation.core.Animatable;
import unnamed.AtomicHelper;
import unnamed.BackgroundModifier;
import unnamed.BaseMessage;
import unnamed.CardSize;
import kotlin.jvm.functions.Function0;
import unnamed.CloseButtonKt;
import androidx.compose.ui.graphics.Color;
import unnamed.ColorTokens;
import androidx.compose.ui.layout.MeasurePolicy;
import unnamed.CommentHeaderParser;
import kotlin.jvm.functions.Function2;
import unnamed.ComposeNodeDefaults;
import unnamed.ComposeNodeSlots;
import unnamed.ComposeUtils;
import unnamed.ComposedModifier;
import androidx.compose.runtime.Composer;
import unnamed.CompositionLocals;
import java.lang.Object;
import unnamed.ErrorThrower;
import unnamed.FocusChangeLambda;
import unnamed.FocusEvents;
import androidx.compose.ui.focus.FocusRequester;
import unnamed.FocusModifiers;
import unnamed.HorizontalAlignment;
import unnamed.HorizontalArrangement;
import unnamed.InsetsHolder;
import unnamed.InsetsProvider;
import unnamed.LocalThemeTokens;
import androidx.compose.ui.Modifier;
import unnamed.ModifierExtensions;
import unnamed.ModifierTag;
import unnamed.ModuleCollector;
import unnamed.ModuleRegistrar;
import androidx.compose.runtime.MutableState;
import unnamed.PackPaddingScope;
import unnamed.RowColumnLayout;
import unnamed.SizeModifier;
import unnamed.SlotSetter;
import unnamed.StateFactory;
import unnamed.StateSwitchLambda;
import unnamed.SwitchLambda;
import unnamed.ThemeTokens2;
import kotlin.Unit;

public final class AddMenuContent implements Function2 {
    public final MutableState expandedState;
    public final PackPaddingScope paddingScope;
    public final int anchorX;
    public final int anchorY;
    public final int menuHeight;
    public final Animatable scaleAnim;
    public final ClMotion motion;
    public final Animatable alphaAnim;
    /**
     * Given to the menu host's onPlaced callback and to the placement policy, so placement can use
     * the size recorded after layout.
     */
    public final MutableState measuredSize;
    public final Function0 onDismiss;
    public final List items;
    public final FocusRequester firstItemFocus;
    /**
     * Shared by every item's focus handler, so it reflects whichever row last reported a focus
     * change.
     */
    public final MutableState selectedIndex;
    /**
     * Captured by every item's click handler together with onDismiss.
     */
    public final MutableState pendingAction;
    public final MutableState closeVisible;

    public AddMenuContent(MutableState expandedState, PackPaddingScope paddingScope, int anchorX, int anchorY, int menuHeight, Animatable scaleAnim, ClMotion motion, Animatable alphaAnim, MutableState measuredSize, Function0 onDismiss, List items, FocusRequester firstItemFocus, MutableState selectedIndex, MutableState pendingAction, MutableState closeVisible) {
        this.expandedState = expandedState;
        this.paddingScope = paddingScope;
        this.anchorX = anchorX;
        this.anchorY = anchorY;
        this.menuHeight = menuHeight;
        this.scaleAnim = scaleAnim;
        this.motion = motion;
        this.alphaAnim = alphaAnim;
        this.measuredSize = measuredSize;
        this.onDismiss = onDismiss;
        this.items = items;
        this.firstItemFocus = firstItemFocus;
        this.selectedIndex = selectedIndex;
        this.pendingAction = pendingAction;
        this.closeVisible = closeVisible;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changedFlags = (Integer) obj2;
        float spacing = AddMenuKt.itemSpacing;
        // When shouldExecute returns false, the else branch calls skipToGroupEnd and the earlier
        // output is kept unchanged.
        if (composer.shouldExecute((changedFlags & 3) != 2, changedFlags & 1)) {
            Modifier baseModifier = Modifier.Companion;
            Modifier scrimModifier = BackgroundModifier.background(SizeModifier.fillMaxWidth(baseModifier, 1.0F), Color.withAlpha(0.4F, ((ThemeTokens2) composer.consume(LocalThemeTokens.local)).colors.scrim), BaseMessage.rectangleShape);
            MutableState expandedState = this.expandedState;
            boolean expandedChanged = composer.changed(expandedState);
            Object obj3 = composer.rememberedValue();
            Object empty = ColorTokens.empty;
            // The stored value is rebuilt when expandedState changed, or when the slot still holds
            // the empty marker on the first composition; otherwise the stored lambda is reused.
            if (expandedChanged || obj3 == empty) {
                obj3 = new AddMenuKt$AddMenu$content$1$1$1(expandedState);
                composer.updateRememberedValue(obj3);
            }
            Modifier boxModifier = ModifierExtensions.pointerAction(scrimModifier, (Function1) obj3);
            MeasurePolicy boxPolicy = StateFactory.boxMeasurePolicy(HorizontalArrangement.topStart, false);
            // The key hash, the current locals and the materialized modifier are gathered first
            // and then written into the node by the setters below.
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocals locals = composer.currentCompositionLocalMap();
            Modifier boxMaterialized = ComposedModifier.materialize(composer, boxModifier);
            ComposeNodeDefaults.instance.getClass();
            Function0 nodeFactory = ComposeNodeSlots.create;
            // On first insertion a new layout node is created from the factory. On recomposition
            // the existing node is reused and only the setters update it.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            // The measure policy, locals and key hash are set, then the reuse update runs, then
            // the modifier is applied; the same sequence repeats for the two nodes below.
            Function2 setMeasurePolicy = ComposeNodeSlots.setMeasurePolicy;
            ComposeUtils.set(setMeasurePolicy, composer, boxPolicy);
            Function2 setLocals = ComposeNodeSlots.setLocals;
            ComposeUtils.set(setLocals, composer, locals);
            Integer keyHashValue = keyHash;
            Function2 setKeyHash = ComposeNodeSlots.setKeyHash;
            ComposeUtils.set(setKeyHash, composer, keyHashValue);
            SlotSetter reuseUpdate = ComposeNodeSlots.reuseUpdate;
            ComposeUtils.update(reuseUpdate, composer);
            Function2 setModifier = ComposeNodeSlots.setModifier;
            ComposeUtils.set(setModifier, composer, boxMaterialized);
            Modifier menuHostModifier = SizeModifier.fillMaxWidth(baseModifier, 1.0F);
            KProperty[] kPropertyArr = ClDialogsKt.properties;
            menuHostModifier.getClass();
            // While dialog entering semantics is true, no insets padding is added. Otherwise the
            // host is padded by the system bar insets. Separate replace groups keep the slots of
            // the two branches apart, and the end(false) call closes whichever group was opened.
            if ((Boolean) composer.consume(ClDialogsKt.clDialogEnteringSemantics)) {
                composer.startReplaceGroup(1591281974);
            } else {
                composer.startReplaceGroup(1591282335);
                WeakHashMap holders = InsetsHolder.holders;
                menuHostModifier = CommentHeaderParser.insetsPadding(menuHostModifier, InsetsProvider.current(composer).systemBars);
            }
            composer.end(false);
            // There is no key check here, so the onPlaced callback holding measuredSize is created
            // on the first composition only.
            Object obj4 = composer.rememberedValue();
            MutableState measuredSize = this.measuredSize;
            if (obj4 == empty) {
                obj4 = new StateSwitchLambda(measuredSize, 3);
                composer.updateRememberedValue(obj4);
            }
            Modifier menuModifier = ModifierExtensions.onPlaced(menuHostModifier, (Function1) obj4);
            PackPaddingScope paddingScope = this.paddingScope;
            // The bitwise | makes every changed call run, so each input's slot is compared and
            // updated even after an earlier input has already reported a change.
            boolean paddingChanged = composer.changed(paddingScope);
            int anchorX = this.anchorX;
            boolean anchorXChanged = paddingChanged | composer.changedInt(anchorX);
            int anchorY = this.anchorY;
            boolean anchorYChanged = anchorXChanged | composer.changedInt(anchorY);
            int menuHeight = this.menuHeight;
            boolean heightChanged = anchorYChanged | composer.changedInt(menuHeight);
            Animatable scaleAnim = this.scaleAnim;
            boolean scaleChanged = heightChanged | composer.changedInstance(scaleAnim);
            ClMotion motion = this.motion;
            boolean motionChanged = scaleChanged | composer.changed(motion);
            Animatable alphaAnim = this.alphaAnim;
            boolean policyChanged = motionChanged | composer.changedInstance(alphaAnim);
            Object obj5 = composer.rememberedValue();
            // The placement policy is rebuilt when the padding scope, the anchor x or y, the menu
            // height, either animatable or the motion changes. measuredSize is passed in but is
            // not one of these keys.
            if (policyChanged || obj5 == empty) {
                AddMenuKt$AddMenu$content$1$2$2$1 placementPolicy = new AddMenuKt$AddMenu$content$1$2$2$1(paddingScope, anchorX, anchorY, menuHeight, measuredSize, scaleAnim, motion, alphaAnim);
                composer.updateRememberedValue(placementPolicy);
                obj5 = placementPolicy;
            }
            MeasurePolicy menuPolicy = (MeasurePolicy) obj5;
            int keyHash2 = Long.hashCode(composer.compoundKeyHash);
            CompositionLocals locals2 = composer.currentCompositionLocalMap();
            Modifier menuMaterialized = ComposedModifier.materialize(composer, menuModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeUtils.set(setMeasurePolicy, composer, menuPolicy);
            ComposeUtils.set(setLocals, composer, locals2);
            ModuleRegistrar.applyKeyHash(keyHash2, composer, setKeyHash, composer, reuseUpdate);
            ComposeUtils.set(setModifier, composer, menuMaterialized);
            HorizontalAlignment alignment = HorizontalArrangement.centerHorizontally;
            float itemSpacing = AddMenuKt.itemSpacing;
            // Items are centred horizontally with AddMenuKt.itemSpacing between them; the column
            // node itself gets the plain modifier with no size.
            MeasurePolicy columnPolicy = RowColumnLayout.columnMeasurePolicy(new CardSize(itemSpacing, true, new ErrorThrower(12)), alignment, composer, 54);
            int keyHash3 = Long.hashCode(composer.compoundKeyHash);
            CompositionLocals locals3 = composer.currentCompositionLocalMap();
            Modifier columnMaterialized = ComposedModifier.materialize(composer, baseModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeUtils.set(setMeasurePolicy, composer, columnPolicy);
            ComposeUtils.set(setLocals, composer, locals3);
            ModuleRegistrar.applyKeyHash(keyHash3, composer, setKeyHash, composer, reuseUpdate);
            // Sets the column's modifier and returns an iterator over items that drives one pass
            // per menu row.
            Iterator iterator = ModuleRegistrar.setModifierAndIterate(composer, columnMaterialized, setModifier, -279057200, this.items);
            int index = 0;
            Function0 onDismiss;
            while (true) {
                boolean hasNext = iterator.hasNext();
                // Read before the break so that, after the loop, onDismiss also serves the close
                // button below.
                onDismiss = this.onDismiss;
                if (!hasNext) {
                    break;
                }
                Object next = iterator.next();
                int nextIndex = index + 1;
                // index turns negative only after wrapping past Integer.MAX_VALUE items, and in
                // that case the loop throws instead of composing a row.
                if (index < 0) {
                    ModuleCollector.throwIndexOverflow();
                    throw null;
                }
                AddMenuItem item = (AddMenuItem) next;
                Object obj6 = composer.rememberedValue();
                // Each row gets its own focused flag, false at first, stored at that row's place
                // in the composition.
                if (obj6 == empty) {
                    obj6 = AtomicHelper.mutableStateOf(Boolean.FALSE);
                    composer.updateRememberedValue(obj6);
                }
                MutableState focusedState = (MutableState) obj6;
                // The click handler is rebuilt when the item instance or onDismiss changes.
                // pendingAction is captured but is not checked.
                boolean itemChanged = composer.changedInstance(item) | composer.changed(onDismiss);
                Object obj7 = composer.rememberedValue();
                if (itemChanged || obj7 == empty) {
                    obj7 = new SwitchLambda(item, onDismiss, pendingAction, 2);
                    composer.updateRememberedValue(obj7);
                }
                Function0 onClick = (Function0) obj7;
                // Only the first item receives the initial focus
                Modifier itemModifier = index == 0 ? FocusModifiers.focusRequester(baseModifier, firstItemFocus) : baseModifier;
                boolean indexChanged = composer.changedInt(index);
                MutableState selectedIndex = this.selectedIndex;
                boolean focusHandlerChanged = indexChanged | composer.changed(selectedIndex);
                Object obj8 = composer.rememberedValue();
                if (focusHandlerChanged || obj8 == empty) {
                    // The third row, for example, builds its handler with index 2, its own focused
                    // flag and the shared selectedIndex. It is rebuilt when the index or
                    // selectedIndex changes.
                    obj8 = new FocusChangeLambda(index, focusedState, selectedIndex);
                    composer.updateRememberedValue(obj8);
                }
                // The focus listener wraps the row's modifier first, and the indicator is drawn
                // from the theme's focus token and the row's current focused value, so only the
                // focused row shows it.
                AddMenuKt.AddMenuItemView(item, onClick,
                        ClFocusKt.clFocusIndicator(FocusEvents.onFocusChanged(itemModifier, (Function1) obj8), ClTheme.tokensFrom(composer).focus.indicator, (Boolean) focusedState.getValue(), 0L, 0L, 0L, 0.0F,
                        false, false, null, composer, 100663296, 0, 1916), composer, 0);
                index = nextIndex;
            }
            // The first end closes a plain group and the second closes the column node. The close
            // button therefore becomes a child of the menu host, next to the column.
            composer.end(false);
            composer.end(true);
            // The close button's visibility is read from closeVisible each time this content is
            // composed.
            boolean visible = (Boolean) closeVisible.getValue();
            boolean dismissChanged = composer.changed(onDismiss);
            Object obj9 = composer.rememberedValue();
            // The dismiss wrapper is rebuilt only when onDismiss changes.
            if (dismissChanged || obj9 == empty) {
                obj9 = new ActionSwitchLambda(0, onDismiss);
                composer.updateRememberedValue(obj9);
            }
            // The "add-menu-close" test tag lets UI tests find the close button.
            CloseButtonKt.CloseButton(visible, (Function1) obj9, ModifierTag.testTag(baseModifier, "add-menu-close"), null, null, null, null, composer, 12583296);
            // These two node ends close the menu host and then the scrim box, which pairs them
            // with the first two startReusableNode calls.
            composer.end(true);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
