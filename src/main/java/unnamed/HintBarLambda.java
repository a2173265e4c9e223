/*
 * Draws one hint-bar cell when invoked inside a layout scope. It emits a layout node with a
 * start-arranged horizontal measure policy. It then calls Text with the default text style, the
 * modifier sized to heightDp and the theme's surface color. It adds a ControllerCountBadge only
 * when visibleItemCount is at least 2. Each branch of that check opens a replaceable group, which
 * the following endGroup(false) closes.
 */
package unnamed;

import com.k2.consolelauncher.feature.home.presentation.m3.M3HintBarKt;

public final class HintBarLambda implements ComposeLambda32 {
    /**
     * The height given to SizeModifier.sized for the Text.
     */
    public final float heightDp;
    /**
     * The count passed to ControllerCountBadge; values below 2 add no badge.
     */
    public final int visibleItemCount;

    public HintBarLambda(float heightDp, int visibleItemCount) {
        this.heightDp = heightDp;
        this.visibleItemCount = visibleItemCount;
    }

    @Override
    public final Object invoke(Object scopeValue, Object composerValue, Object changedValue) {
        LayoutScope scope = (LayoutScope) scopeValue;
        UiComposer composer = (UiComposer) composerValue;
        int intValue = ((Integer) changedValue).intValue();
        int hintBarToken = M3HintBarKt.hintBarToken;
        // Throws NullPointerException when the scope is null.
        scope.getClass();
        // The first argument is false only when bits 0 and 4 of the mask total exactly 16. For
        // example, 16 gives false, while 17 or 0 gives true.
        if (composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
            LayoutPolicy policy = StateFactory.create(HorizontalArrangement.Start, false);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            LocalMapSnapshot localMap = composer.compositionLocalMap();
            ModifierCompanion modifier = ModifierCompanion.INSTANCE;
            ActionChain materialized = DrawContextHelper.materialize(composer, modifier);
            ComposeNodeDefaults.Constructor.getClass();
            ComposeNodeFactory factory = ComposeNodeSlots.Constructor;
            composer.startNode();
            // While inserting, a new node is created from the factory; otherwise the node already
            // at this position is reused.
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            // Node properties are applied in this sequence: measure policy, composition locals,
            // compound key hash, then InitNode, then the materialized modifier.
            Errors2.set(ComposeNodeSlots.SetMeasurePolicy, composer, policy);
            Errors2.set(ComposeNodeSlots.SetLocalMap, composer, localMap);
            Errors2.set(ComposeNodeSlots.SetCompositeHash, composer, Integer.valueOf(hashCode));
            Errors2.init(ComposeNodeSlots.InitNode, composer);
            Errors2.set(ComposeNodeSlots.SetModifier, composer, materialized);
            FontSpec fontSpec = TextStyles.defaults();
            long surface = ((ThemeTokens2) composer.consume(LocalThemeTokens.current)).colors.surface;
            TextComposeKt.Text(fontSpec, null, SizeModifier.sized(modifier, this.heightDp), surface, composer, 48, 0);
            int i = this.visibleItemCount;
            // With 1 visible item the else branch runs and nothing else is drawn. With 3,
            // ControllerCountBadge receives 3 and is center-aligned, then offset by 6 horizontally
            // and -4 vertically.
            if (i >= 2) {
                composer.startReplaceableGroup(-1292931813);
                AlignmentSpec alignment = HorizontalArrangement.Center;
                M3HintBarKt.ControllerCountBadge(i, 0, composer, CoreUtils.offset(AlignScope.INSTANCE.align(modifier, alignment), 6.0F, -4.0F));
            } else {
                // An empty group with a different key, so both branches leave a group for
                // endGroup(false) to close.
                composer.startReplaceableGroup(-1426093086);
            }
            composer.endGroup(false);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
