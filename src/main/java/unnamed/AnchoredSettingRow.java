/*
 * Renders one settings row when invoked by the composer. It builds a modifier chain from the
 * constructor values: full width, a placement hook to the anchor, a layer value that depends on
 * selection, an optional focus indicator, the card surface, the slider border, a minimum height
 * and padding. It then emits a row layout node and fills it through SettingRowLayout with a
 * leading title/icon slot and an optional trailing slot. When content is given, it also emits a
 * nested full-width node that holds the content. Each input is fixed at construction, and
 * selectedState is read during each composition.
 */
package unnamed;

import com.k2.consolelauncher.core.presentation.components.ClSliderKt;
import com.k2.consolelauncher.core.presentation.components.ClSurfaceContainerKt;
import com.k2.consolelauncher.core.presentation.components.PackPaddingKt;
import com.k2.consolelauncher.core.presentation.components.SettingRowLayoutKt;
import com.k2.consolelauncher.core.presentation.components.SettingsListItemsKt;
import com.k2.consolelauncher.core.presentation.components.dialogs.ClChoiceMenuKt;
import com.k2.consolelauncher.core.presentation.components.dialogs.ClMenuRowAnchor;
import com.k2.consolelauncher.ui.theme.ClFocusKt;
import com.k2.consolelauncher.ui.theme.ClSurface;
import com.k2.consolelauncher.ui.theme.ClTheme;

/**
 * The casts in invoke show that it is called with the composer and an integer of change flags;
 * every parameter is kept in a final field and read there.
 */
public final class AnchoredSettingRow implements BinaryInvokable {
    public final ComposeLambda32 content;
    public final ActionChain extraModifier;
    public final FontSpec icon;
    public final float iconPadding;
    public final float iconWidth;
    public final ClMenuRowAnchor anchor;
    /**
     * Switches between compact and normal metrics (36 or 56 minimum height, 8 by 3 or 16 by 8
     * padding), and its negation is passed to SettingRowLayout.
     */
    public final boolean compact;
    public final boolean enabled;
    public final boolean leadingEnabled;
    /**
     * Holds a Boolean whose value picks the layer value, is passed to the focus indicator and is
     * captured by the remembered StateCallback.
     */
    public final MutableState selectedState;
    public final boolean showFocus;
    public final BinaryInvokable subtitleSlot;
    public final ActionChain modifier;
    public final BinaryInvokable trailing;
    public final boolean interactive;
    /**
     * Passed unchanged to surfaceContainer after the card surface and the medium shape.
     */
    public final long containerColor;

    public final String title;
    public final String subtitle;
    public final boolean showSubtitle;

    public AnchoredSettingRow(ActionChain modifier, ClMenuRowAnchor anchor, boolean showFocus, long containerColor, boolean enabled, ActionChain extraModifier, boolean compact, boolean interactive, MutableState selectedState, FontSpec icon, float iconWidth, float iconPadding, BinaryInvokable trailing, ComposeLambda32 content, boolean leadingEnabled, boolean showSubtitle, String title, String subtitle, BinaryInvokable subtitleSlot) {
        this.modifier = modifier;
        this.anchor = anchor;
        this.showFocus = showFocus;
        this.containerColor = containerColor;
        this.enabled = enabled;
        this.extraModifier = extraModifier;
        this.compact = compact;
        this.interactive = interactive;
        this.selectedState = selectedState;
        this.icon = icon;
        this.iconWidth = iconWidth;
        this.iconPadding = iconPadding;
        this.trailing = trailing;
        this.content = content;
        this.leadingEnabled = leadingEnabled;
        this.showSubtitle = showSubtitle;
        this.title = title;
        this.subtitle = subtitle;
        this.subtitleSlot = subtitleSlot;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        LayoutMetricsLocal layoutMetricsLocal = SettingsListItemsKt.balancedFlowPolicy;
        // The composer decides from bit 1 of the flags, and from whether the low two bits differ
        // from 2, whether the body runs; otherwise the whole group is skipped.
        if (composer.changed(intValue & 1, (intValue & 3) != 2)) {
            ActionChain modifier2 = SizeModifier.fillWidth(this.modifier, 1.0f);
            CompositionLocal compositionLocal = ClChoiceMenuKt.LocalMenuRowAnchor;
            // Hooks placement so the anchor is called back through IndexedCallback tag 23 once the
            // row is placed.
            ActionChain anchored = PlacementModifiers.onPlaced(modifier2, new IndexedCallback(this.anchor, 23));
            MutableState selected = this.selectedState;
            // Selected rows get layer value 1 and others 0; because the state is read here, a
            // change to it makes the row compose again.
            ActionChain layered = LayerModifiers.layerValue(anchored, ((Boolean) selected.getValue()).booleanValue() ? 1.0f : 0.0f);
            ModifierCompanion modifierCompanion = ModifierCompanion.Empty;
            ActionChain focusModifier;
            // Both branches open and close a group with distinct keys, so the slot table stays
            // aligned when showFocus differs between compositions.
            if (this.showFocus) {
                composer.startReplaceableGroup(86613306);
                focusModifier = ClFocusKt.clFocusIndicator(modifierCompanion, ClTheme.tokensFrom(composer).shapes.medium, (Boolean) selected.getValue(), 0L, 0L, 0L, 0.0f, false, false, null, composer, 6, 0, 2044);
                composer.endReplaceableGroup(false);
            } else {
                composer.startReplaceableGroup(86615149);
                composer.endReplaceableGroup(false);
                focusModifier = modifierCompanion;
            }
            ActionChain withFocus = layered.then(focusModifier);
            // The state callback is created once and kept in the composer's slot table.
            Object remembered = composer.rememberedValue();
            // SlotSentinel.EMPTY marks a slot that has not been filled yet.
            if (remembered == SlotSentinel.EMPTY) {
                remembered = new StateCallback(selected, 13);
                composer.updateRememberedValue(remembered);
            }
            ActionChain surfaceContainer = ClSurfaceContainerKt.surfaceContainer(ModifierHooks.withCallback(withFocus, (Action1) remembered), ClTheme.tokensFrom(composer).surfaces.card, ClTheme.tokensFrom(composer).shapes.medium, this.containerColor, 0L, null, composer, 0, 56);
            ShapeToken shape = ClTheme.tokensFrom(composer).shapes.medium;
            ActionChain sliderBorder = ClSliderKt.clSliderBorder(surfaceContainer, this.enabled, shape, composer);
            ActionChain extraModifier = this.extraModifier;
            ActionChain then = sliderBorder.then(extraModifier);
            boolean compact = this.compact;
            ActionChain indication;
            // ModifierHolder.Empty is chosen only when the row is compact and interactive and
            // extraModifier differs from the empty companion; in every other case the empty
            // companion is used.
            if (compact && this.interactive && !Objects2.isEqual(extraModifier, modifierCompanion)) {
                IndicationHolder indicationHolder = IndicationDefaults.Default;
                indication = ModifierHolder.Empty;
            } else {
                indication = modifierCompanion;
            }
            ActionChain sizeIn = SizeModifier.sizeIn(then.then(indication), compact ? 36.0f : 56.0f, 0.0f, 2);
            ClSurface clSurface = ClTheme.tokensFrom(composer).surfaces.card;
            // Padding is the same on both sides of each axis: 8 by 3 when compact, 16 by 8
            // otherwise, applied through the card surface.
            float horizontalPadding = compact ? 8.0f : 16.0f;
            float verticalPadding = compact ? 3.0f : 8.0f;
            ActionChain withSurfacePadding = PackPaddingKt.withSurfacePadding(sizeIn, clSurface, new Padding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding), composer, 0);
            ArrangementSpec arrangement = ComposeUtilsKt.sharedState;
            AlignmentSpec alignment = SliderKt.Vertical;
            MeasurePolicy measurePolicy = RowColumnLayout.rowColumnPolicy(arrangement, alignment, composer, 6);
            // The key hash, the local map and the materialised modifier are all taken before the
            // node starts, and written into it afterwards.
            int keyHash = Long.hashCode(composer.compositeKeyHash);
            CompositionContext compositionContext = composer.currentCompositionLocalMap();
            ActionChain materialized = DrawContextHelper.materialize(composer, withSurfacePadding);
            ComposeNodeFactory composeNodeFactory = ComposeNodeSlots.Constructor;
            // Emits the layout node holding the row and the optional content below it.
            composer.startReusableNode();
            // While inserting, a fresh node is created from the factory; otherwise the existing
            // node at this position is reused.
            if (composer.inserting) {
                composer.createNode(composeNodeFactory);
            } else {
                composer.useNode();
            }
            SlotSetter setMeasurePolicy = ComposeNodeSlots.SetMeasurePolicy;
            // The setters run in a fixed order: measure policy, composition locals, key hash,
            // init, and then the modifier, which comes only after init.
            ComposeUtils.set(setMeasurePolicy, composer, measurePolicy);
            SlotSetter setCompositionLocalMap = ComposeNodeSlots.SetCompositionLocalMap;
            ComposeUtils.set(setCompositionLocalMap, composer, compositionContext);
            Integer keyHashValue = keyHash;
            SlotSetter setCompositeKeyHash = ComposeNodeSlots.SetCompositeKeyHash;
            ComposeUtils.set(setCompositeKeyHash, composer, keyHashValue);
            SlotAction initNode = ComposeNodeSlots.InitNode;
            ComposeUtils.apply(initNode, composer);
            SlotSetter setModifier = ComposeNodeSlots.SetModifier;
            ComposeUtils.set(setModifier, composer, materialized);
            FontSpec icon = this.icon;
            float iconWidth = this.iconWidth;
            float iconPadding = this.iconPadding;
            // Horizontal space reserved for the leading icon; for example, width 24 with padding
            // 16 gives 40, and without an icon it is 0 whatever the two floats hold.
            float iconSpace = icon != null ? iconWidth + iconPadding : 0.0f;
            ActionChain rowModifier = SizeModifier.fillWidth(modifierCompanion, 1.0f);
            // Wraps SettingRowContent, which is built from the icon, title, subtitle and flags, in
            // a lambda cached under a fixed key.
            ComposableLambda2 cachedState = CoreUtils.rememberCachedState(-1545135764, new SettingRowContent(iconPadding, icon, this.leadingEnabled, this.showSubtitle, iconWidth, compact, this.title, this.subtitle, this.subtitleSlot), composer);
            BinaryInvokable binaryInvokable = this.trailing;
            ComposableLambda2 composableLambda2;
            // A null trailing slot passes null to SettingRowLayout; each branch still opens its
            // own keyed group, so the two cases never share slots.
            if (binaryInvokable == null) {
                composer.startReplaceableGroup(810877586);
                composer.endReplaceableGroup(false);
                composableLambda2 = null;
            } else {
                composer.startReplaceableGroup(810877587);
                composableLambda2 = CoreUtils.rememberCachedState(1479719529, new SlotContent(4, binaryInvokable), composer);
                composer.endReplaceableGroup(false);
            }
            // Receives the icon space, the full-width modifier, both slots and !compact.
            SettingRowLayoutKt.SettingRowLayout(iconSpace, rowModifier, cachedState, composableLambda2, !compact, composer, 432, 0);
            ComposeLambda32 composeLambda322 = this.content;
            // Without content nothing more is emitted; with it, a second full-width node that uses
            // the stacked arrangement and the same vertical alignment is placed inside the row
            // node.
            if (composeLambda322 == null) {
                composer.startReplaceableGroup(810967858);
                composer.endReplaceableGroup(false);
            } else {
                composer.startReplaceableGroup(810967859);
                ActionChain fillWidth2 = SizeModifier.fillWidth(modifierCompanion, 1.0f);
                MeasurePolicy contentPolicy = RowColumnLayout.rowColumnPolicy(ComposeUtilsKt.stackedState, alignment, composer, 0);
                int contentKeyHash = Long.hashCode(composer.compositeKeyHash);
                CompositionContext contentContext = composer.currentCompositionLocalMap();
                ActionChain contentMaterialized = DrawContextHelper.materialize(composer, fillWidth2);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(composeNodeFactory);
                } else {
                    composer.useNode();
                }
                ComposeUtils.set(setMeasurePolicy, composer, contentPolicy);
                ComposeUtils.set(setCompositionLocalMap, composer, contentContext);
                // Unlike the outer node, the key hash and the init step are applied here through a
                // single reconcile call.
                CompositeKeyHashes.reconcile(contentKeyHash, composer, setCompositeKeyHash, composer, initNode);
                ComposeUtils.set(setModifier, composer, contentMaterialized);
                Integer flags = 6;
                // Content runs in a column scope with flags 6, inside the nested node.
                composeLambda322.invoke(ColumnScopeHolder.INSTANCE, composer, flags);
                // Closes the nested node first (true), then the replaceable group opened for the
                // content branch.
                composer.endReplaceableGroup(true);
                composer.endReplaceableGroup(false);
            }
            // Closes the outer row node that was started before SettingRowLayout.
            composer.endReplaceableGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.Unit;
    }
}
