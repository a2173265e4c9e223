/*
 * Draws the lounge hero from two scroll values, then emits a vertical layout node that holds a
 * slot and the rest of the lounge screen. invoke reads the current offset and fraction and passes
 * them with heroCard to LoungeHero. It then creates or reuses a layout node whose modifier fills
 * the width and pads for navigation bars and input-method insets. Inside the node, slotContent
 * runs first. After it comes a cached LoungeScreenLambda, built from every remaining field, under
 * a provider that sets LocalScale to 1.1 and LocalBringIntoViewSpec to NoBringIntoViewSpec. All
 * inputs arrive through the constructor, and no field is reassigned afterwards.
 */
package unnamed;

import com.k2.consolelauncher.core.domain.WindowInsetsModifiersKt;
import com.k2.consolelauncher.feature.home.domain.LoungeCard;
import com.k2.consolelauncher.feature.home.domain.LoungeContent;
import com.k2.consolelauncher.feature.home.domain.LoungeTab;
import com.k2.consolelauncher.feature.home.presentation.NoBringIntoViewSpec;
import com.k2.consolelauncher.feature.home.presentation.home_menus.LoungeHeroKt;
import com.k2.consolelauncher.feature.home.presentation.home_menus.LoungeMetrics;
import com.k2.consolelauncher.ui.theme.ClMotion;
import com.k2.consolelauncher.ui.theme.ShapeKt;

import java.util.List;
import java.util.Map;

/**
 * Three-argument composable: invoke expects a ConstraintsScope, a UiComposer and an Integer change
 * mask, in that order, and returns UnitValue.Unit.
 */
public final class LoungeScreenContent implements ComposableFunction3 {
    public final LoungeCard heroCard;
    /**
     * Expected to hold a DpValue; invoke casts its value and passes the raw float to LoungeHero as
     * the offset.
     */
    public final ValueSource scrollOffset;
    /**
     * Expected to hold a Number; its float value is passed to LoungeHero as the fraction.
     */
    public final ValueSource scrollFraction;
    /**
     * Composed as the first child of the layout node, before the provider content.
     */
    public final ComposeSlot slotContent;
    /**
     * invoke does not read this field or any field after it directly; all of them are handed, in
     * declaration order, to LoungeScreenLambda as the provider's content.
     */
    public final LoungeTab tab;
    public final ClMotion motion;
    public final LoungeCard featuredCard;
    public final boolean expanded;
    public final String title;
    public final String subtitle;
    public final int index;
    public final List items;
    public final Callback onTabSelected;
    public final Callback onCardClick;
    public final Callback onCardLongPress;
    public final Callback onRetry;
    public final FocusListener shape;
    public final UnaryCallback onItemSelected;
    public final LoungeMetrics metrics;
    public final UnaryCallback onLayout;
    public final MutableValue state;
    public final Map extras;
    public final LoungeOption modifier;
    public final ComposeSlot header;
    public final LoungeContent loungeContent;
    public final String contentDescription;
    public final LoungeCard secondaryCard;
    public final List extraItems;
    public final Callback onDismiss;

    /**
     * Stores each argument as given, with no checks, so nulls are kept.
     */
    public LoungeScreenContent(LoungeCard heroCard, ValueSource scrollOffset, ValueSource scrollFraction, ComposeSlot slotContent, LoungeTab tab, ClMotion motion, LoungeCard featuredCard, boolean expanded, String title, String subtitle, int index, List items, Callback onTabSelected, Callback onCardClick, Callback onCardLongPress, Callback onRetry, FocusListener shape, UnaryCallback onItemSelected, LoungeMetrics metrics, UnaryCallback onLayout, MutableValue state, Map extras, LoungeOption modifier, ComposeSlot header, LoungeContent loungeContent, String contentDescription, LoungeCard secondaryCard, List extraItems, Callback onDismiss) {
        this.heroCard = heroCard;
        this.scrollOffset = scrollOffset;
        this.scrollFraction = scrollFraction;
        this.slotContent = slotContent;
        this.tab = tab;
        this.motion = motion;
        this.featuredCard = featuredCard;
        this.expanded = expanded;
        this.title = title;
        this.subtitle = subtitle;
        this.index = index;
        this.items = items;
        this.onTabSelected = onTabSelected;
        this.onCardClick = onCardClick;
        this.onCardLongPress = onCardLongPress;
        this.onRetry = onRetry;
        this.shape = shape;
        this.onItemSelected = onItemSelected;
        this.metrics = metrics;
        this.onLayout = onLayout;
        this.state = state;
        this.extras = extras;
        this.modifier = modifier;
        this.header = header;
        this.loungeContent = loungeContent;
        this.contentDescription = contentDescription;
        this.secondaryCard = secondaryCard;
        this.extraItems = extraItems;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ConstraintsScope scope = (ConstraintsScope) obj;
        UiComposer composer = (UiComposer) obj2;
        int changed = ((Integer) obj3).intValue();
        // getClass throws a NullPointerException if the scope is null; the scope is not used any
        // further.
        scope.getClass();
        // The body runs only when shouldExecute allows it; otherwise the else branch calls
        // skipToGroupEnd instead of emitting anything.
        if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            // Both scroll values are read before the hero is emitted, so the hero gets the offset
            // and fraction current at this call.
            float offset = ((DpValue) this.scrollOffset.getValue()).value;
            float fraction = ((Number) this.scrollFraction.getValue()).floatValue();
            // The hero is emitted before and outside the layout node below, as its sibling rather
            // than its child.
            LoungeHeroKt.LoungeHero(this.heroCard, offset, fraction, null, false, composer, 8);
            // Modifiers wrap inside out: full width first, then navigation-bar padding, then
            // input-method padding on the outside.
            UiModifier insetsModifier = WindowInsetsModifiersKt.imeInsetsPadded(WindowInsetsModifiersKt.navigationBarsPadded(SizeModifiers.fillMaxWidth(ModifierCompanion.Default, 1.0f)));
            // Children placed in the node use Top arrangement and Start alignment.
            LayoutPolicy measurePolicy = RowColumnLayout.rememberRowColumn(Arrangements.Top, Alignments.Start, composer, 0);
            // The composer's context id hash is stored on the node further down as its composite
            // key hash.
            int hashCode = Long.hashCode(composer.contextId);
            LocalMap compositionLocals = composer.getCompositionLocals();
            UiModifier materialized = DrawContextHelper.materialize(composer, insetsModifier);
            ComposeNodeDefaults.Companion.getClass();
            NodeFactory constructor = ComposeNodeSlots.Constructor;
            // The node is set up in a fixed order: start the reusable node, create it when
            // inserting or reuse the existing one, set measure policy, locals and key hash, run
            // init, and only then apply the modifier.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeUtils.set(ComposeNodeSlots.SetMeasurePolicy, composer, measurePolicy);
            ComposeUtils.set(ComposeNodeSlots.SetLocalMap, composer, compositionLocals);
            ComposeUtils.set(ComposeNodeSlots.SetCompositeKeyHash, composer, Integer.valueOf(hashCode));
            ComposeUtils.init(ComposeNodeSlots.Init, composer);
            ComposeUtils.set(ComposeNodeSlots.SetModifier, composer, materialized);
            // Children are composed in order: slotContent first, then the provider content, both
            // inside this node.
            this.slotContent.invoke(composer, 0);
            // The 1.1 scale and NoBringIntoViewSpec apply only to the lambda's content. The lambda
            // is cached by rememberCachedState under a fixed key and carries all 25 forwarded
            // fields.
            ContextOps.CompositionLocalProvider(new LocalValue[]{ShapeKt.LocalScale.provides(1.1f), BringIntoViewLocals.LocalBringIntoViewSpec.provides(NoBringIntoViewSpec.INSTANCE)}, CoreUtils.rememberCachedState(1888866853, new LoungeScreenLambda(this.tab, this.motion, this.featuredCard, this.expanded, this.title, this.subtitle, this.index, this.items, this.onTabSelected, this.onCardClick, this.onCardLongPress, this.onRetry, this.shape, this.onItemSelected, this.metrics, this.onLayout, this.state, this.extras, this.modifier, this.header, this.loungeContent, this.contentDescription, this.secondaryCard, this.extraItems, this.onDismiss), composer), composer, 56);
            // Closes the node opened by startReusableNode.
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.Unit;
    }
}
