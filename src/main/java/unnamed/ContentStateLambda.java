/*
 * Two composable bodies share this class, chosen by kind. Kind 0 lays out a single node whose
 * content is whatever composable currently sits in contentFocusState. That node uses remembered
 * callbacks built around config and stays at zero alpha until config reports that a position can
 * be calculated. Any other kind provides TRUE for alternateProvider and wraps a fresh kind-0
 * instance with the same config and state in a composable lambda. The default kind is therefore
 * the entry point, and kind 0 is its inner content.
 */
package unnamed;

public final class ContentStateLambda extends Lambda implements BinaryInvokable {
    public final int kind;
    public final ContentConfig config;
    public final MutableState contentFocusState;

    public ContentStateLambda(ContentConfig contentConfig, MutableState mutableState, int i) {
        super(2);
        this.kind = i;
        this.config = contentConfig;
        this.contentFocusState = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                // The changed flags decide whether this group runs; when it is skipped, the node
                // and its content stay as last composed.
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    Object placedCallback = composer.rememberedValue();
                    Any empty = DefaultHolder.DEFAULT;
                    // The placed callback is stored on the first pass, while the remembered slot
                    // still holds DEFAULT, and is reused on later passes.
                    if (placedCallback == empty) {
                        placedCallback = NodeSetter.EMPTY;
                        composer.updateRememberedValue(placedCallback);
                    }
                    UnaryCallback unaryCallback = (UnaryCallback) placedCallback;
                    ModifierCompanion companion = ModifierCompanion.INSTANCE;
                    ActionChain baseModifier = ModifierFactory.create(companion, false, unaryCallback);
                    boolean configChanged = composer.changed(this.config);
                    Object configCallback = composer.rememberedValue();
                    // The config callback is rebuilt whenever config changed, and on the first
                    // pass, so it always wraps the current config.
                    if (configChanged || configCallback == empty) {
                        configCallback = new ContentConfigLambda(this.config, 1);
                        composer.updateRememberedValue(configCallback);
                    }
                    ActionChain callbackModifier = CommentHeaderParser.attachCallback(baseModifier, (UnaryCallback) configCallback);
                    // Alpha 0 keeps the node laid out but invisible while no position can be
                    // calculated; it turns to 1 once getCanCalculatePosition returns true.
                    ActionChain alphaModifier = OffsetModifiers.alpha(callbackModifier, this.config.getCanCalculatePosition() ? 1.0f : 0.0f);
                    LayoutMetricsLocal metricsLocal = WindowSecurity.defaultProvider;
                    // The content composable is read from the state on every pass, so replacing
                    // the state's value swaps what is drawn inside the node.
                    BinaryInvokable content = (BinaryInvokable) this.contentFocusState.getValue();
                    Object policy = composer.rememberedValue();
                    if (policy == empty) {
                        policy = ValueStates.INITIAL;
                        composer.updateRememberedValue(policy);
                    }
                    MeasurePolicy measurePolicy = (MeasurePolicy) policy;
                    int keyHash = Long.hashCode(composer.compoundKeyHash);
                    CompositionContext localMap = composer.getCurrentCompositionLocalMap();
                    ActionChain materialized = DrawContextHelper.materialize(composer, alphaModifier);
                    ComposeNodeDefaults.companion.getClass();
                    ComposeNodeFactory composeNodeFactory = ComposeNodeSlots.constructor;
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(composeNodeFactory);
                    } else {
                        composer.useNode();
                    }
                    ComposeUtils.set(ComposeNodeSlots.setMeasurePolicy, composer, measurePolicy);
                    ComposeUtils.set(ComposeNodeSlots.setLocalMap, composer, localMap);
                    Integer keyHashValue = keyHash;
                    ComposeUtils.set(ComposeNodeSlots.setKeyHash, composer, keyHashValue);
                    ComposeUtils.run(ComposeNodeSlots.finishSetup, composer);
                    ComposeUtils.set(ComposeNodeSlots.setModifier, composer, materialized);
                    // The content is invoked last, after the measure policy, local map and
                    // modifier are on the node.
                    CodeUtil.invokeIntAndSetFlag(0, content, composer, true);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Number) obj2).intValue();
                if (composer2.shouldExecute(intValue2 & 1, (intValue2 & 3) != 2)) {
                    CompositionLocal compositionLocal = WindowSecurity.alternateProvider;
                    Boolean bool = Boolean.TRUE;
                    // The kind-0 lambda is built anew on each pass with the same config and state,
                    // and TRUE is provided for alternateProvider to everything it composes.
                    CenterAlignment.provideLocal(compositionLocal.provides(bool), CoreUtils.composableLambda(1022273628, new ContentStateLambda(this.config, this.contentFocusState, 0), composer2), composer2, 56);
                } else {
                    composer2.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
        }
    }
}
