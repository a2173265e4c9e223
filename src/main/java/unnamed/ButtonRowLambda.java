/*
 * Puts two composable slots into one two-argument lambda whose index picks the body. Index 0 calls
 * leading with trailing as its argument, index 1 emits two layout nodes tagged LeadingButton and
 * TrailingButton that hold each slot, and any other index delegates to wallpaperPromoHost. invoke
 * receives the Composer and a changed-flags integer. Branches 0 and 1 call skipToGroupEnd instead
 * of doing their work when shouldExecute returns false.
 */
package unnamed;

import com.k2.consolelauncher.feature.home.presentation.ScreenSelectorKt;
import com.k2.consolelauncher.feature.home.presentation.promo.WallpaperPromoHostKt;

public final class ButtonRowLambda implements ComposableFunction2 {
    public final int index;
    public final ComposeSlot leading;
    public final ComposeSlot trailing;

    /**
     * Ignores the index argument and always stores 2, which matches neither case 0 nor case 1, so
     * invoke takes the default branch.
     */
    public ButtonRowLambda(final ComposeSlot leading, final ComposeSlot trailing, final int index) {
        this.index = 2;
        this.leading = leading;
        this.trailing = trailing;
    }

    /**
     * The byte parameter is never read; it only separates this overload, which keeps the index it
     * is given.
     */
    public ButtonRowLambda(final ComposeSlot leading, final ComposeSlot trailing, final int index, final byte marker) {
        this.index = index;
        this.leading = leading;
        this.trailing = trailing;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final int index = this.index;
        boolean z = false;
        final MaxSizeModifier base = MaxSizeModifier.INSTANCE;
        final UnitValue a = UnitValue.INSTANCE;
        final ComposeSlot trailing = this.trailing;
        final ComposeSlot leading = this.leading;
        final Composer composer = (Composer)o;
        final Integer n = (Integer)o2;
        switch (index) {
            case 0: {
                final int intValue = n;
                final MutableStateFlow pauseMenuActive = ScreenSelectorKt.pauseMenuActive;
                // The second argument is false only when the low two flag bits equal 2, e.g. flags
                // 6 (binary 110); flags 3 gives true. When shouldExecute returns false, the group
                // is skipped.
                if (composer.shouldExecute(intValue & 0x1, (intValue & 0x3) != 0x2 ? true : z)) {
                    leading.invoke(trailing, composer, Integer.valueOf(6));
                } else {
                    composer.skipToGroupEnd();
                }
                return a;
            }
            case 1: {
                final int intValue = n;
                final Integer zero = 0;
                if (composer.shouldExecute(intValue & 0x1, (intValue & 0x3) != 0x2)) {
                    final Modifier leadingModifier = LayoutIds.layoutId(base, "LeadingButton");
                    final AlignmentValue topStart = Alignments.topStart;
                    final MeasurePolicy leadingPolicy = BoxLayouts.measurePolicy(topStart, false);
                    // The key hash, the composition locals and the materialized modifier are
                    // captured before startReusableNode and then written into the node by the
                    // setters below.
                    final int hashCode = Long.hashCode(composer.compoundKeyHash);
                    final CompositionLocals currentCompositionLocalMap = composer.currentCompositionLocalMap();
                    final Modifier m = ModifierMaterializer.materialize(composer, leadingModifier);
                    UiNode.Companion.getClass();
                    final NodeConstructor constructor = UiNodeOps.constructor;
                    composer.startReusableNode();
                    // While the composer is inserting, a new node is built from the constructor;
                    // otherwise the existing node is reused and the setters below update it.
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    }
                    else {
                        composer.useNode();
                    }
                    final NodeSetter setMeasurePolicy = UiNodeOps.setMeasurePolicy;
                    // Each setter writes into the node opened above, so this block must stay
                    // between createNode/useNode and endNode.
                    ComposeUtils.set(setMeasurePolicy, composer, leadingPolicy);
                    final NodeSetter setCompositionLocals = UiNodeOps.setCompositionLocals;
                    ComposeUtils.set(setCompositionLocals, composer, currentCompositionLocalMap);
                    final Integer hashCodeValue = hashCode;
                    final NodeSetter setCompositeKeyHash = UiNodeOps.setCompositeKeyHash;
                    ComposeUtils.set(setCompositeKeyHash, composer, hashCodeValue);
                    final NodeUpdater applyCompositeKeyHash = UiNodeOps.applyCompositeKeyHash;
                    ComposeUtils.update(applyCompositeKeyHash, composer);
                    final NodeSetter setModifier = UiNodeOps.setModifier;
                    ComposeUtils.set(setModifier, composer, m);
                    // The leading slot runs inside this node, so what it emits becomes the node's
                    // children before endNode closes it.
                    leading.invoke(composer, zero);
                    composer.endNode(true);
                    final Modifier trailingModifier = LayoutIds.layoutId(base, "TrailingButton");
                    final MeasurePolicy trailingPolicy = BoxLayouts.measurePolicy(topStart, false);
                    final int hashCode2 = Long.hashCode(composer.compoundKeyHash);
                    final CompositionLocals currentCompositionLocalMap2 = composer.currentCompositionLocalMap();
                    final Modifier m2 = ModifierMaterializer.materialize(composer, trailingModifier);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    }
                    else {
                        composer.useNode();
                    }
                    ComposeUtils.set(setMeasurePolicy, composer, trailingPolicy);
                    ComposeUtils.set(setCompositionLocals, composer, currentCompositionLocalMap2);
                    // Does the same set-then-update of the composite key hash that the leading
                    // node does with two separate calls.
                    KeyHashHelper.setKeyHash(hashCode2, composer, setCompositeKeyHash, composer, applyCompositeKeyHash);
                    ComposeUtils.set(setModifier, composer, m2);
                    trailing.invoke(composer, zero);
                    composer.endNode(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return a;
            }
            default: {
                n.intValue();
                // The incoming integer is ignored; the call uses a fixed value built from 391 and
                // the base MaxSizeModifier.
                WallpaperPromoHostKt.wallpaperPromoHost(ChangedFlags.updateChangedFlags(391), leading, trailing, composer, base);
                return a;
            }
        }
    }
}
