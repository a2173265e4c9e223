/*
 * Composable content of a shortcut game card. It lays out a row holding an 88-unit icon clipped to
 * iconShape, a 16-unit spacer, and a weighted column with the game title and an optional subtitle.
 * The row is aligned by BoxAligner, given start and end insets from the padding values, and then
 * padded by 20 on every side. The row and the column are each emitted as a node through the same
 * sequence of ComposeNodeSlots setters, and the icon itself comes from the iconSlot the caller
 * supplies.
 */
package unnamed;

import com.k2.consolelauncher.core.presentation.components.AchievementSource;
import com.k2.consolelauncher.shortcuts.presentation.menu.ShortcutGameCardKt;

public final class ShortcutGameCardContent implements FourArgFunction
{
    public final LayoutModifierRef padding;
    public final ComposeSlot iconSlot;
    public final Shape iconShape;
    public final String gameId;
    public final String subtitle;
    public final AchievementSource achievementSource;

    public ShortcutGameCardContent(LayoutModifierRef contentPadding, ComposeSlot composeSlot, Shape shape, String gameId, String subtitle, AchievementSource achievementSource)
    {
        this.padding = contentPadding;
        this.iconSlot = composeSlot;
        this.iconShape = shape;
        this.gameId = gameId;
        this.subtitle = subtitle;
        this.achievementSource = achievementSource;
    }

    @Override
    public final Object invoke(Object scopeArg, Object sizeArg, Object composerArg, Object changedArg)
    {
        ConstraintsScope scope = (ConstraintsScope)scopeArg;
        PackedDpSize constraints = (PackedDpSize)sizeArg;
        Composer composer = (Composer)composerArg;
        int changed = ((Integer)changedArg).intValue();
        scope.getClass();
        // If the caller left bits 2 and 4 of changed clear, the method records a scope state here:
        // 4 when composer.f(scope) is true and 2 when it is false. Example: changed = 0 becomes 4
        // or 2.
        if ((changed & 6) == 0)
        {
            changed |= composer.f(scope) ? 4 : 2;
        }
        // The second argument to composer.S is false only when changed & 0x83 is exactly 130
        // (0x82). Example: changed = 2 gives 2, so the argument is true. When S returns false,
        // only composer.V runs and the card is not built.
        if (composer.S(changed & 1, (changed & 0x83) != 130))
        {
            AlignmentValue boxAlignment = HorizontalArrangement.boxAlignment;
            BoxAligner aligner = BoxAligner.INSTANCE;
            MaxSizeModifier root = MaxSizeModifier.EMPTY;
            Modifier aligned = aligner.align(root, boxAlignment);
            LayoutModifierRef paddingValues = this.padding;
            // The start inset comes from ShortcutGameCardKt.startInset, and the end inset comes
            // from endInset with the layout direction read from the composer's locals. Top and
            // bottom are 0, and paddingAll then adds 20 on every side.
            Modifier padded = PaddingModifier.paddingAll(PaddingModifier.paddingEach(aligned, ShortcutGameCardKt.startInset(paddingValues, composer), 0.0F, paddingValues.endInset((LayoutDirection) composer.j(LocalValues.layoutDirection)), 0.0F), 20.0F);
            VerticalAlignmentValue rowAlignment = HorizontalArrangement.rowAlignment;
            RowPolicy rowPolicy = RowLayouts.measurePolicy(VerticalAlignment.rowArrangement, rowAlignment, composer, 48);
            // The hash of composer.T and the current composition locals are captured before the
            // node is emitted; the setters below write them into it.
            int hashCode = Long.hashCode(composer.T);
            CompositionLocals locals = composer.l();
            Modifier rowModifier = ModifierMaterializer.materialize(composer, padded);
            UiNodeHolder.companion.getClass();
            NodeFactory factory = ComposeNodeSlots.constructor;
            composer.g0();
            // The boolean field composer.S decides whether k is called with the node factory or p0
            // is called; the column below repeats the same steps.
            if (composer.S)
            {
                composer.k(factory);
            }
            else
            {
                composer.p0();
            }
            // The setters run in a fixed order: measure policy, locals, composite key, node
            // callback, modifier. The column applies the same order, using
            // CompositeKeyHelper.apply for the key and the callback.
            SlotSetter setPolicy = ComposeNodeSlots.setMeasurePolicy;
            ComposeUtils.set(setPolicy, composer, rowPolicy);
            SlotSetter setLocals = ComposeNodeSlots.setLocalMap;
            ComposeUtils.set(setLocals, composer, locals);
            Integer keyHash = hashCode;
            SlotSetter setKey = ComposeNodeSlots.setCompositeKey;
            ComposeUtils.set(setKey, composer, keyHash);
            NodeSetter nodeCallback = ComposeNodeSlots.nodeCallback;
            ComposeUtils.runOnNode(nodeCallback, composer);
            SlotSetter setModifier = ComposeNodeSlots.setModifier;
            ComposeUtils.set(setModifier, composer, rowModifier);
            Modifier iconModifier = ClipModifier.clip(SizeModifier.size(root, 88.0F), iconShape);
            Integer zero = 0;
            iconSlot.invoke(iconModifier, composer, zero);
            UtilityHelpers.spacer(composer, SizeModifier.width(root, 16.0F));

            // The column's only modifier is WeightModifier(1, true), materialized before its node
            // is emitted.
            WeightModifier weight = new WeightModifier(1.0F, true);
            ColumnPolicy columnPolicy = RowColumnLayout.columnMeasurePolicy(VerticalAlignment.columnArrangement, HorizontalArrangement.columnAlignment, composer, 0);
            int columnHash = Long.hashCode(composer.T);
            CompositionLocals columnLocals = composer.l();
            Modifier columnModifier = ModifierMaterializer.materialize(composer, weight);
            composer.g0();
            if (composer.S)
            {
                composer.k(factory);
            }
            else
            {
                composer.p0();
            }
            ComposeUtils.set(setPolicy, composer, columnPolicy);
            ComposeUtils.set(setLocals, composer, columnLocals);
            CompositeKeyHelper.apply(columnHash, composer, setKey, composer, nodeCallback);
            ComposeUtils.set(setModifier, composer, columnModifier);
            ShortcutGameCardKt.GameTitle(48, composer, gameId, false);

            // A null subtitle draws nothing. The two branches pass keys that differ by one to
            // composer.c0.
            String subtitleText = this.subtitle;
            if (subtitleText == null)
            {
                composer.c0(-770816679);
            }
            else
            {
                composer.c0(-770816678);
                ShortcutGameCardKt.GameSubtitle(subtitleText, achievementSource, composer, 0);
            }
            // q(false) follows either branch, then comes one q(true) for each of the two g0 calls
            // above.
            composer.q(false);
            composer.q(true);
            composer.q(true);
        }
        else
        {
            composer.V();
        }
        return UnitValue.INSTANCE;
    }
}
