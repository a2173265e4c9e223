/*
 * Composable body for one lounge tab inside a column. It emits an outer node whose size-change
 * callback is remembered per visibility of the column's host, with a full-width column inside it.
 * Only the ForYou tab also renders LoungeHero, using a title chosen by showAlternate and a
 * remembered selection callback. Every tab then gets an area whose content comes from a cached
 * NavContentLambda built from the tab and the captured maps, colours and hero data. The fields
 * only carry what the hero and tab content need.
 */
package unnamed;

import com.k2.consolelauncher.feature.home.domain.LoungeCard;
import com.k2.consolelauncher.feature.home.domain.LoungeContent;
import com.k2.consolelauncher.feature.home.domain.LoungeTab;
import com.k2.consolelauncher.feature.home.presentation.home_menus.LoungeHeroKt;
import com.k2.consolelauncher.feature.home.presentation.home_menus.LoungeMetrics;

import java.util.List;
import java.util.Map;

public final class LoungeCardContent implements ComposableFunction4 {
    public final LoungeCard card;
    public final boolean showAlternate;
    public final String primaryTitle;
    public final String secondaryTitle;
    public final int itemCount;
    public final List items;
    public final Function0 onFirstClick;
    public final Function0 onSecondClick;
    public final Function0 onThirdClick;
    public final Function0 onFourthClick;
    public final FocusListener heroContent;
    public final Action1 onItemSelected;
    public final LoungeMetrics metrics;
    public final Action1 onHeroSelected;
    public final MutableState listState;
    public final Map tabContents;
    public final AccentColors accentColors;
    public final ComposeSlot contentLambda;
    public final LoungeContent content;
    public final String subtitle;
    public final LoungeCard heroCard;
    public final List heroItems;
    public final Function0 onHeroClick;

    public LoungeCardContent(LoungeCard loungeCard, boolean z, String str, String str2, int i, List list, Function0 function0, Function0 function02, Function0 function03, Function0 function04, FocusListener focusListener, Action1 action1, LoungeMetrics loungeMetrics, Action1 action12, MutableState mutableState, Map map, AccentColors accentColors, ComposeSlot composeSlot, LoungeContent loungeContent, String str3, LoungeCard loungeCard2, List list2, Function0 function05) {
        this.card = loungeCard;
        this.showAlternate = z;
        this.primaryTitle = str;
        this.secondaryTitle = str2;
        this.itemCount = i;
        this.items = list;
        this.onFirstClick = function0;
        this.onSecondClick = function02;
        this.onThirdClick = function03;
        this.onFourthClick = function04;
        this.heroContent = focusListener;
        this.onItemSelected = action1;
        this.metrics = loungeMetrics;
        this.onHeroSelected = action12;
        this.listState = mutableState;
        this.tabContents = map;
        this.accentColors = accentColors;
        this.contentLambda = composeSlot;
        this.content = loungeContent;
        this.subtitle = str3;
        this.heroCard = loungeCard2;
        this.heroItems = list2;
        this.onHeroClick = function05;
    }

    @Override // unnamed.ComposableFunction4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        ColumnScope scope = (ColumnScope) obj;
        LoungeTab loungeTab = (LoungeTab) obj2;
        Composer composer = (Composer) obj3;
        ((Integer) obj4).getClass();
        scope.getClass();
        loungeTab.getClass();
        // visible is true only when the host's visibility value is Visible. A flip makes
        // composer.changed true, and a first composition leaves the remembered value equal to the
        // EMPTY sentinel; either case creates a new StateWrapper.
        boolean visible = scope.host.get().visibility.getValue() == Visibility.Visible;
        boolean changed = composer.changed(visible);
        Object rememberedValue = composer.rememberedValue();
        ColorTokens colorTokens = ComposerDefaults.EMPTY;
        if (changed || rememberedValue == colorTokens) {
            rememberedValue = new StateWrapper(visible, 28);
            composer.updateRememberedValue(rememberedValue);
        }
        Modifier wrap = FlowUtils.wrap(ModifierFactory.onSizeChanged(MaxSizeModifier.companion, (Action1) rememberedValue));
        int i = 0;
        // Each node reads the key hash and local scope, calls startNode, creates the node when
        // inserting or reuses it when recomposing, and then sets policy, context, hash and
        // modifier. The same sequence repeats for the inner column below.
        BoxMeasurePolicy state = StateFactory.mutableStateOf(HorizontalArrangement.Start, false);
        int hashCode = Long.hashCode(composer.compoundKeyHash);
        CompositionContext currentCompositionLocalScope = composer.currentCompositionLocalScope();
        Modifier materialize2 = ComposedModifier.materialize(composer, wrap);
        ComposeNodeDefaults.INSTANCE.getClass();
        ComposeNodeFactory constructor = ComposeNodeSlots.CONSTRUCTOR;
        composer.startNode();
        if (composer.inserting) {
            composer.createNode(constructor);
        } else {
            composer.useNode();
        }
        ComposeUtils.set(ComposeNodeSlots.SET_STATE, composer, state);
        ComposeUtils.set(ComposeNodeSlots.SET_CONTEXT, composer, currentCompositionLocalScope);
        ComposeUtils.set(ComposeNodeSlots.SET_HASH, composer, Integer.valueOf(hashCode));
        ComposeUtils.setNode(ComposeNodeSlots.SET_NODE, composer);
        ComposeUtils.set(ComposeNodeSlots.SET_MODIFIER, composer, materialize2);
        Modifier fillWidth = SizeModifier.fillWidth(MaxSizeModifier.companion, 1.0f);
        // The inner column fills the width and is measured with a centred alignment and Top
        // arrangement.
        MeasurePolicy policy = RowColumnLayout.measurePolicy(CenterAlignment.CENTER, HorizontalArrangement.Top, composer, 0);
        int hashCode2 = Long.hashCode(composer.compoundKeyHash);
        CompositionContext currentCompositionLocalScope2 = composer.currentCompositionLocalScope();
        Modifier materialize3 = ComposedModifier.materialize(composer, fillWidth);
        composer.startNode();
        if (composer.inserting) {
            composer.createNode(constructor);
        } else {
            composer.useNode();
        }
        ComposeUtils.set(ComposeNodeSlots.SET_STATE, composer, policy);
        ComposeUtils.set(ComposeNodeSlots.SET_CONTEXT, composer, currentCompositionLocalScope2);
        ModuleRegistrar.setHashed(hashCode2, composer, ComposeNodeSlots.SET_HASH, composer, ComposeNodeSlots.SET_NODE);
        ComposeUtils.set(ComposeNodeSlots.SET_MODIFIER, composer, materialize3);
        // Both branches open a replaceable group with a distinct key, so the composer can tell
        // hero and no-hero content apart across recompositions. The shared endGroup(false) below
        // closes whichever group was opened.
        if (loungeTab == LoungeTab.ForYou) {
            composer.startReplaceableGroup(859169196);
            boolean z = this.showAlternate;
            // showAlternate picks primaryTitle when true and secondaryTitle when false, and is
            // also passed through to LoungeHero.
            String str = z ? this.primaryTitle : this.secondaryTitle;
            // The hero receives both itemCount from the constructor and the size of items. These
            // two values are separate inputs and need not match.
            int size = this.items.size();
            String label = StringRes.resolve(2131886996, composer);
            Action1 action1 = this.onItemSelected;
            boolean changed2 = composer.changed(action1);
            Object rememberedValue2 = composer.rememberedValue();
            // The selection callback is rebuilt only when onItemSelected changes or nothing was
            // remembered yet. It wraps that callback together with listState.
            if (changed2 || rememberedValue2 == colorTokens) {
                rememberedValue2 = new ItemSelectionCallback(action1, this.listState, 2);
                composer.updateRememberedValue(rememberedValue2);
            }
            Modifier fillHeight = SizeModifier.fillHeight(MaxSizeModifier.companion, 1.0f);
            LoungeHeroKt.LoungeHero(this.card, str, this.itemCount, size, label, this.onFirstClick, this.onSecondClick, this.onThirdClick, this.onFourthClick, this.heroContent, (Action1) rememberedValue2, this.metrics, fillHeight, this.onHeroSelected, z, composer, 8);
        } else {
            composer.startReplaceableGroup(864719031);
        }
        composer.endGroup(false);
        // Every tab, including ForYou, gets its content through a lambda cached under a fixed key.
        // NavContentLambda receives the tab along with tabContents, the colours, the metrics and
        // the hero data.
        ModuleCollector.collect(new LazyScope(1.0f, true), null, ComposableLambdas.rememberCachedState(796607905, new NavContentLambda(loungeTab, this.tabContents, this.accentColors, this.contentLambda, this.content, this.metrics, this.subtitle, this.heroCard, this.heroItems, this.onHeroClick, i), composer), composer, 3072, 6);
        // These two endGroup(true) calls close the inner and outer nodes, in reverse order of
        // their startNode calls.
        composer.endGroup(true);
        composer.endGroup(true);
        return UnitValue.VALUE;
    }
}
