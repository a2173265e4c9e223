/*
 * Shared composable content with two behaviours chosen by kind. Kind 0 draws backdrop art, and
 * every other kind draws the lounge tab bar. The four Object slots mean different things per kind.
 * For art they are BackdropLayers, an art string, a list and a State. For the tab bar they are the
 * selected LoungeTab, LoungeMetrics, a FocusRequester and a tab callback. The tab bar emits a box
 * that holds a row with one LoungeTabItem per LoungeTab entry, then an underline aligned inside
 * the box. The underline is driven by a remembered LayoutConfig and a remembered MutableState.
 */
package com.k2.consolelauncher.feature.home.presentation.home_menus;

import com.k2.consolelauncher.feature.home.domain.BackdropLayers;
import com.k2.consolelauncher.feature.home.domain.LoungeTab;

import java.util.List;

import unnamed.ActionChain;
import java.lang.Object;
import unnamed.AtomicHelper;
import kotlin.jvm.functions.Function2;
import unnamed.BoxAlignment;
import unnamed.BoxScopeImpl;
import unnamed.ClosedRange;
import unnamed.Collections2;
import unnamed.ComposeNodeDefaults;
import kotlin.jvm.functions.Function0;
import unnamed.ComposeNodeSetter;
import unnamed.ComposeNodeSlots;
import unnamed.ComposeUtils;
import unnamed.ComposeUtilsKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import unnamed.CoreUtils;
import unnamed.DrawContextHelper;
import androidx.compose.ui.focus.FocusRequester;
import unnamed.FocusRequesterModifiers;
import unnamed.HomeStateUpdater;
import unnamed.HorizontalArrangement;
import unnamed.LambdaDispatcher2;
import unnamed.LayoutConfig;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.Modifier;
import unnamed.ModifierHelper;
import androidx.compose.runtime.MutableState;
import unnamed.StateFactory;
import unnamed.Strings;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import androidx.compose.runtime.State;
import unnamed.VerticalAlignment;

public final class HomeMenuContent implements Function2 {
    /**
     * Picks the branch in invoke: 0 means backdrop art and any other value means the tab bar.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * The four slot values come first and kind comes last.
     */
    public HomeMenuContent(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Object kind other than 0 falls to the tab-bar case, so an unexpected value does not fail;
        // it casts the slots as tab-bar arguments and throws ClassCastException if they are not.
        int i = this.kind;
        Unit unitValue = Unit.INSTANCE;
        Object obj3 = this.fourth;
        Object obj4 = this.third;
        Object obj5 = this.second;
        Object obj6 = this.first;
        switch (i) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                String str = (String) obj5;
                List list = (List) obj4;
                State valueSource = (State) obj3;
                // The body runs only when the change flags require it. Otherwise the group is
                // skipped and the last output is kept.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    BackdropLayers backdropLayers = (BackdropLayers) obj6;
                    // Art is drawn only when the layers ask for it. The empty replace group in the
                    // other branch gives the two cases distinct group keys, so toggling art swaps
                    // them cleanly.
                    if (backdropLayers.art) {
                        composer.startReplaceGroup(-1361644995);
                        // The art gets its tint from the layers and a lambda built from the list
                        // and State. That lambda is cached under a fixed key so recompositions
                        // reuse it.
                        BackdropArtKt.backdropArt(str, null, backdropLayers.tint,
                                CoreUtils.rememberCachedState(1877976505, new BackdropMenuKt$BackdropView$2$1(list, valueSource), composer),
                                composer, 3072);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(-1361195247);
                        composer.endGroup(false);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unitValue;
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                LoungeTab loungeTab = (LoungeTab) obj6;
                LoungeMetrics loungeMetrics = (LoungeMetrics) obj5;
                FocusRequester focusListener = (FocusRequester) obj4;
                Function1 unaryCallback = (Function1) obj3;
                if (composer2.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    // Two values are created once for this position in composition and kept across
                    // recompositions. The first is the LayoutConfig that each tab handler receives
                    // and the underline reads. The second is a MutableState that starts as null.
                    Object remembered = composer2.rememberedValue();
                    Object empty = Composer.Companion.getEmpty();
                    if (remembered == empty) {
                        remembered = new LayoutConfig();
                        composer2.updateRememberedValue(remembered);
                    }
                    LayoutConfig layoutConfig = (LayoutConfig) remembered;
                    Object rememberedState = composer2.rememberedValue();
                    if (rememberedState == empty) {
                        rememberedState = AtomicHelper.mutableStateOf(null);
                        composer2.updateRememberedValue(rememberedState);
                    }
                    MutableState mutableState = (MutableState) rememberedState;
                    // The outer node is a box. Its measure policy, composition locals, key hash
                    // and modifier are set on the node before any children are emitted.
                    MeasurePolicy boxPolicy = StateFactory.measurePolicy(HorizontalArrangement.boxStart, false);
                    int hashCodeLong = Long.hashCode(composer2.compoundKeyHash);
                    CompositionLocalMap localMap = composer2.currentCompositionLocalMap();
                    Modifier modifierCompanion = Modifier.Companion;
                    ActionChain modifier = DrawContextHelper.materialize(composer2, modifierCompanion);
                    ComposeNodeDefaults.INSTANCE.getClass();
                    Function0 composeNodeFactory = ComposeNodeSlots.nodeFactory;
                    composer2.startReusableNode();
                    // A new layout node is created only while the composer is inserting. On
                    // recomposition the existing node is reused and only its properties are set
                    // again.
                    if (composer2.inserting) {
                        composer2.createNode(composeNodeFactory);
                    } else {
                        composer2.useNode();
                    }
                    ComposeNodeSetter composeNodeSetter = ComposeNodeSlots.setMeasurePolicy;
                    ComposeUtils.set(composeNodeSetter, composer2, boxPolicy);
                    ComposeNodeSetter composeNodeSetter2 = ComposeNodeSlots.setLocalMap;
                    ComposeUtils.set(composeNodeSetter2, composer2, localMap);
                    Integer keyHash = hashCodeLong;
                    ComposeNodeSetter composeNodeSetter3 = ComposeNodeSlots.setKeyHash;
                    ComposeUtils.set(composeNodeSetter3, composer2, keyHash);
                    Function2 nodeSetter = ComposeNodeSlots.applyKeyHash;
                    ComposeUtils.apply(nodeSetter, composer2);
                    ComposeNodeSetter composeNodeSetter4 = ComposeNodeSlots.setModifier;
                    ComposeUtils.set(composeNodeSetter4, composer2, modifier);
                    VerticalAlignment verticalAlignment = HorizontalArrangement.rowVertical;
                    // The inner node is a row that arranges the tabs from the start with the row's
                    // vertical alignment. It is configured the same way as the box.
                    MeasurePolicy rowMeasurePolicy = ModifierHelper.remember(ComposeUtilsKt.start, verticalAlignment, composer2, 48);
                    int hashCodeLong2 = Long.hashCode(composer2.compoundKeyHash);
                    CompositionLocalMap rowLocalMap = composer2.currentCompositionLocalMap();
                    ActionChain rowModifier = DrawContextHelper.materialize(composer2, modifierCompanion);
                    composer2.startReusableNode();
                    if (composer2.inserting) {
                        composer2.createNode(composeNodeFactory);
                    } else {
                        composer2.useNode();
                    }
                    ComposeUtils.set(composeNodeSetter, composer2, rowMeasurePolicy);
                    ComposeUtils.set(composeNodeSetter2, composer2, rowLocalMap);
                    Strings.setKeyHash(hashCodeLong2, composer2, composeNodeSetter3, composer2, nodeSetter);
                    ComposeUtils.set(composeNodeSetter4, composer2, rowModifier);
                    composer2.startReplaceGroup(1828301961);
                    // One item is emitted per LoungeTab entry, in declaration order. The loop sits
                    // inside its own replace group, so its remembered slots stay together.
                    for (LoungeTab loungeTab2 : (Iterable<LoungeTab>) LoungeTab.ENTRIES) {
                        // Only the tab equal to the selected one is marked selected and given the
                        // FocusRequester modifier. Requesting focus on that requester therefore
                        // lands on the selected tab.
                        boolean z = loungeTab2 == loungeTab;
                        ActionChain actionChain = modifierCompanion;
                        if (loungeTab2 == loungeTab) {
                            actionChain = FocusRequesterModifiers.focusRequester(modifierCompanion, focusListener);
                        }
                        boolean tabChanged = composer2.changedInt(loungeTab2.ordinal());
                        Object focusHandler = composer2.rememberedValue();
                        // Handlers are keyed on the tab's ordinal. Each one is rebuilt when the
                        // slot is empty or the ordinal seen at this slot differs from last time.
                        if (tabChanged || focusHandler == empty) {
                            focusHandler = new HomeStateUpdater(18, layoutConfig, loungeTab2);
                            composer2.updateRememberedValue(focusHandler);
                        }
                        ActionChain tabModifier = Collections2.attachCallback(actionChain, (Function1) focusHandler);
                        // The click handler also depends on the callback, so a new callback from
                        // the caller replaces it. It binds this tab to that callback.
                        boolean clickChanged = composer2.changed(unaryCallback) | composer2.changedInt(loungeTab2.ordinal());
                        Object clickHandler = composer2.rememberedValue();
                        if (clickChanged || clickHandler == empty) {
                            clickHandler = new LambdaDispatcher2(15, unaryCallback, loungeTab2);
                            composer2.updateRememberedValue(clickHandler);
                        }
                        Function0 function0 = (Function0) clickHandler;
                        boolean selectChanged = composer2.changedInt(loungeTab2.ordinal());
                        Object selectHandler = composer2.rememberedValue();
                        if (selectChanged || selectHandler == empty) {
                            // The select handler is built from this tab and the shared
                            // MutableState that the underline's active flag compares against.
                            selectHandler = new HomeStateUpdater(19, loungeTab2, mutableState);
                            composer2.updateRememberedValue(selectHandler);
                        }
                        LoungeTopBarKt.LoungeTabItem(function0, loungeMetrics, tabModifier, z, true, true, null, (Function1) selectHandler,
                                CoreUtils.rememberCachedState(1936619839, new LoungeTopBarKt$LoungeTopBar$tabs$1$1$1$1$4(loungeTab2, loungeTab), composer2),
                                composer2, 100884480, 64);
                    }
                    // This closes the loop's replace group and then the row node, so the underline
                    // is emitted as a direct child of the outer box.
                    composer2.endGroup(false);
                    composer2.endGroup(true);
                    BoxAlignment boxAlignment = HorizontalArrangement.underlineAlignment;
                    // The underline uses the range LayoutConfig holds for the selected tab. Its
                    // active flag is true only when the MutableState holds that same tab, so while
                    // the state is still null the flag is false.
                    LoungeTopBarKt.LoungeUnderline((ClosedRange) layoutConfig.get(loungeTab), ((LoungeTab) mutableState.getValue()) == loungeTab,
                            loungeMetrics, BoxScopeImpl.INSTANCE.align(modifierCompanion, boxAlignment), composer2, 0);
                    // Closes the outer box node, balancing the first startReusableNode.
                    composer2.endGroup(true);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unitValue;
        }
    }
}
