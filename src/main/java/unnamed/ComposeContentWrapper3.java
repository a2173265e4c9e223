/*
 * Two-argument composable wrapper whose kind depends on the constructor used. Kind 0 hands the
 * color, modifier and content to MatcherUtils.render. Kind 1 emits its own reusable layout node,
 * sets the color as a PackedDpSize and the modifier on it, and then composes the content inside
 * that node.
 */
package unnamed;

import kotlin.reflect.KFunction;

public final class ComposeContentWrapper3 implements BinaryInvokable {
    public final int kind;
    public final NodeModifier modifier;
    public final long color;
    public final BinaryInvokable content;

    public ComposeContentWrapper3(int i, long color, BinaryInvokable content, NodeModifier modifier) {
        this.kind = 0;
        this.modifier = modifier;
        this.color = color;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UnitValue unitValue = UnitValue.INSTANCE;
        switch (this.kind) {
            case 0:
                ((Integer) obj2).getClass();
                MatcherUtils.render(ChangedFlags.update(1), this.color, this.content, (UiComposer) obj, this.modifier);
                return unitValue;
            default:
                UiComposer composer = (UiComposer) obj;
                // When the low two change bits equal 2 and the composer is skipping, the group is
                // skipped and nothing is emitted.
                if ((((Integer) obj2).intValue() & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                    return unitValue;
                }
                // The node constructor is stored on first composition, while the slot still holds
                // DEFAULT, so later recompositions read the same reference back.
                Object remembered = composer.rememberedValue();
                if (remembered == DefaultHolder.DEFAULT) {
                    remembered = LayoutNodeFactory.CONSTRUCTOR;
                    composer.updateRememberedValue(remembered);
                }
                NoArgFunction factory = (NoArgFunction) ((KFunction) remembered);
                composer.startReplaceGroup(-683746039);
                composer.startReplaceGroup(-548224868);
                // The node can only be emitted under an EmbeddedViewChildren applier; any other
                // applier ends in an exception.
                if (!(composer.applier instanceof EmbeddedViewChildren)) {
                    IconFactory.invalidApplier();
                    throw null;
                }
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                Errors2.setNodeProperty(new NodeSetter(13), composer, new PackedDpSize(this.color));
                Errors2.setNodeProperty(new NodeSetter(14), composer, this.modifier);
                this.content.invoke(composer, 0);
                // Groups close in reverse order of opening: first the reusable node, then the two
                // replace groups.
                composer.endGroup(true);
                composer.endGroup(false);
                composer.endGroup(false);
                return unitValue;
        }
    }

    public ComposeContentWrapper3(BinaryInvokable content, long color, NodeModifier modifier) {
        this.kind = 1;
        this.content = content;
        this.color = color;
        this.modifier = modifier;
    }
}
