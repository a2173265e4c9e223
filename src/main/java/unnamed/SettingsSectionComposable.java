/*
 * Composable body for a settings section. It emits one column layout node, optionally a clickable
 * header with semantics, and then the caller's extra content inside the column. The modifier chain
 * is built first; the node is then created or reused and its properties set, and the children are
 * composed before endGroup(true) closes the node. Click and semantics lambdas are remembered in
 * the composer and rebuilt only when their inputs change.
 */
package unnamed;

public final class SettingsSectionComposable implements BinaryInvokable {
    public final BinaryInvokable content;
    public final boolean enabled;
    public final ComposableLambda2 extraContent;
    public final BinaryInvokable header;
    public final CoroutineScope interactionSource;
    public final Function0 onClick;
    public final float padding;
    public final SectionShape shape;

    public SettingsSectionComposable(BinaryInvokable content, float padding, SectionShape shape, BinaryInvokable header, Function0 onClick, CoroutineScope interactionSource, boolean enabled, ComposableLambda2 extraContent) {
        this.content = content;
        this.padding = padding;
        this.shape = shape;
        this.header = header;
        this.onClick = onClick;
        this.interactionSource = interactionSource;
        this.enabled = enabled;
        this.extraContent = extraContent;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        String firstText;
        String secondText;
        String thirdText;
        Composer composer = (Composer) composerArg;
        int changed = (Integer) flagsArg;
        if (!composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            composer.skipToGroupEnd();
        } else {
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            Modifier fullWidth = SizeModifier.fillMaxWidth(companion, 1.0f);
            // The padding comes from invoking the content lambda for a PaddingSpec, and a
            // FloatLambda carrying the section padding is chained after it, followed by the shape
            // modifier.
            Modifier padded = ModifierChains.then(PaddingModifiers.padding(fullWidth, (PaddingSpec) this.content.invoke(composer, 0)), new FloatLambda(this.padding, 6));
            float spacing = SpacingDefaults.DEFAULT_SPACING;
            SectionShape sectionShape = this.shape;
            Modifier shaped = ModifierChains.then(padded, new ShapeModifierLambda(sectionShape, 1));
            ColumnMeasurePolicy measurePolicy = ColumnLayouts.columnMeasurePolicy(Arrangements.DEFAULT_VERTICAL, HorizontalArrangement.START, composer, 0);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionContext locals = composer.currentLocals();
            Modifier materialized = ModifierMaterializer.materialize(composer, shaped);
            ComposeNodeDefaults.companion.getClass();
            ComposeNodeFactory composeNodeFactory = ComposeNodeSlots.FACTORY;
            // The node must be created when the composer is inserting and reused otherwise, before
            // any of its properties are set.
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(composeNodeFactory);
            } else {
                composer.useNode();
            }
            // The updater writes properties in the same order on every pass: measure policy,
            // locals, key hash, then modifier.
            NodeUpdater.set(ComposeNodeSlots.SET_MEASURE_POLICY, composer, measurePolicy);
            NodeUpdater.set(ComposeNodeSlots.SET_LOCALS, composer, locals);
            NodeUpdater.set(ComposeNodeSlots.SET_KEY_HASH, composer, Integer.valueOf(keyHash));
            NodeUpdater.apply(ComposeNodeSlots.APPLY_KEY_HASH, composer);
            NodeUpdater.set(ComposeNodeSlots.SET_MODIFIER, composer, materialized);
            BinaryInvokable binaryInvokable = this.header;
            if (binaryInvokable != null) {
                // The header branch and the empty branch use different group keys, so toggling the
                // header between null and non-null swaps groups rather than mismatching slots.
                composer.startReplaceGroup(-444181086);
                firstText = TextFactory.stringResource(2131887026, composer);
                secondText = TextFactory.stringResource(2131887027, composer);
                thirdText = TextFactory.stringResource(2131887029, composer);
                boolean shapeChanged = composer.changed(sectionShape);
                Function0 function0 = this.onClick;
                // Using bitwise | instead of || makes every changed() call run, and each call
                // reads its own slot; short-circuiting would skip slots and shift every later
                // read.
                boolean clickChanged = shapeChanged | composer.changed(function0);
                CoroutineScope coroutineScope = this.interactionSource;
                boolean clickInvalid = clickChanged | composer.changedInstance(coroutineScope);
                Object clickLambda = composer.rememberedValue();
                Any empty = DefaultHolder.DEFAULT;
                // The lambda is rebuilt when any input changed or when nothing has been remembered
                // yet, which the DEFAULT sentinel marks.
                if (clickInvalid || clickLambda == empty) {
                    clickLambda = new SectionClickLambda(sectionShape, function0, coroutineScope);
                    composer.updateRememberedValue(clickLambda);
                }
                Modifier clickable = ContextOps.clickable(companion, false, null, null, (Function0) clickLambda, 15);
                boolean z = this.enabled;
                // Semantics depend on enabled, the shape, the three strings, onClick and the
                // scope, so new string values also produce a new lambda.
                boolean semanticsInvalid = composer.changedBoolean(z) | composer.changed(sectionShape) | composer.changed(secondText) | composer.changed(function0) | composer.changed(thirdText) | composer.changedInstance(coroutineScope) | composer.changed(firstText);
                Object semanticsLambda = composer.rememberedValue();
                if (semanticsInvalid || semanticsLambda == empty) {
                    SectionSemanticsLambda lambda = new SectionSemanticsLambda(z, sectionShape, secondText, thirdText, firstText, function0, coroutineScope);
                    composer.updateRememberedValue(lambda);
                    semanticsLambda = lambda;
                }
                // The semantics modifier wraps the clickable one, and SectionHeader renders the
                // header lambda with it.
                SpacingDefaults.SectionHeader(SemanticsModifiers.semantics(clickable, true, (UnaryCallback) semanticsLambda), binaryInvokable, composer, 0);
                composer.endGroup(false);
            } else {
                // When the header is null, this empty group keeps the group structure matching the
                // header branch.
                composer.startReplaceGroup(-441815104);
                composer.endGroup(false);
            }
            // Extra content always composes after the header, in the column's scope.
            this.extraContent.invoke(ColumnScopeInstance.INSTANCE, composer, 6);
            // endGroup(true) closes the node opened by startNode.
            composer.endGroup(true);
        }
        return UnitValue.INSTANCE;
    }
}
