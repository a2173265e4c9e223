/*
 * Three-argument callback whose work is chosen by kind, with arg1, arg2 and argLong carrying data
 * whose types must match that kind. Kind 0 measures one child scaled against the incoming
 * constraints and lays it out at the child's size. Kind 1 emits a 12-unit box that is tagged,
 * clipped to a shape and given a background from argLong. Kind 2 shows the top view state's
 * meridiem text. Any other kind emits a box layout node that wraps content under a provided style.
 * The composable kinds first settle the changed bits, then either run their body or skip to the
 * end of the group.
 */
package unnamed;

import com.k2.consolelauncher.feature.home.presentation.TopViewState;
import com.k2.consolelauncher.feature.home.presentation.m3.M3HomeType;
import com.k2.consolelauncher.feature.home.presentation.m3.M3TopBarKt;

public final class ComposeLambdaBlock implements ComposeLambda32 {

    public final int kind;
    public final Object arg1;
    public final Object arg2;
    public final long argLong;

    /**
     * This constructor always sets kind 3, which invoke handles in its default branch.
     */
    public ComposeLambdaBlock(long argLong, TextStyleSpec style, BinaryInvokable content) {
        this.kind = 3;
        this.argLong = argLong;
        this.arg1 = style;
        this.arg2 = content;
    }

    public ComposeLambdaBlock(Object arg1, Object arg2, long argLong, int kind) {
        this.kind = kind;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.argLong = argLong;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        long argLong = this.argLong;
        UnitValue unit = UnitValue.INSTANCE;
        switch (this.kind) {
            case 0: {
                DensityScope density = (DensityScope) this.arg1;
                LongBinaryOp scale = (LongBinaryOp) this.arg2;
                LayoutScope scope = (LayoutScope) p1;
                MeasurableNode measurable = (MeasurableNode) p2;
                Dimensions constraints = (Dimensions) p3;
                // scale the requested size against the incoming maximum size
                long size = CertificateUtils.packSize(density.toPx(ValueChecks.width(argLong)), density.toPx(ValueChecks.height(argLong)));
                // scale receives the requested size and the constraints' packed maximum width and
                // height. Its result packs two floats: the x scale in the upper 32 bits and the y
                // scale in the lower 32 bits.
                long scaleFactor = scale.apply(size, CertificateUtils.packSize(Dimensions.maxWidth(constraints.value), Dimensions.maxHeight(constraints.value)));
                long constraintsValue = constraints.value;
                float width = ValueChecks.width(size);
                int defaultScale = ScaleFactors.DEFAULT;
                // For example, a 100 px width with an upper float of 0.5 gives a scaledWidth of
                // 50.
                int scaledWidth = Rounding.roundToInt(Float.intBitsToFloat((int) (scaleFactor >> 32)) * width);
                float height = ValueChecks.height(size);
                // The child is measured under a copy of the incoming constraints built from the
                // scaled width and height.
                MeasuredItem placeable = measurable.measure(Dimensions.copy(0, scaledWidth, 0,
                        Rounding.roundToInt(Float.intBitsToFloat((int) (0xffffffffL & scaleFactor)) * height), 5, constraintsValue));
                int placeableWidth = placeable.width;
                int placeableHeight = placeable.height;
                IndexedLambda placement = new IndexedLambda(placeable, 6);
                // The layout takes the child's measured size, so the parent is exactly as large as
                // the child; the placement lambda then places the child.
                return scope.layout(placeableWidth, placeableHeight, NoAlignmentLines.INSTANCE, placement);
            }
            case 1: {
                String key = (String) this.arg1;
                Shape shape = (Shape) this.arg2;
                Composer composer = (Composer) p2;
                int changed = (Integer) p3;
                // The body runs unless the changed bits under mask 0x11 equal 16; in that case the
                // composer skips to the end of the group.
                if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    // Modifiers apply in order: size 12, tag, clip to shape, then background. A
                    // key of "a1" gives the tag "flexgrid-edit-handle-dot:a1".
                    StateFactory.emptyBox(ModifierBackgrounds.background(ModifierClips.clip(ModifierTag.tag(SizeModifier.size(ModifierCompanion.INSTANCE, 12.0F), "flexgrid-edit-handle-dot:" + key), shape), argLong, Shapes.RECTANGLE),
                            composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }

                return unit;
            }
            case 2: {
                TopViewState state = (TopViewState) this.arg1;
                M3HomeType type = (M3HomeType) this.arg2;
                Modifier modifier = (Modifier) p1;
                Composer composer = (Composer) p2;
                int changed = (Integer) p3;
                CompositionLocal topBarLocal = M3TopBarKt.LocalTopBarEnabled;
                // When neither bit of mask 6 is set yet, the modifier's change state is recorded:
                // 4 if the composer reports it changed, 2 otherwise.
                if ((changed & 6) == 0) {
                    changed |= composer.changed(modifier) ? 4 : 2;
                }

                if (composer.shouldExecute((changed & 0x13) != 18, changed & 1)) {
                    String meridiem = state.meridiem;
                    // A null meridiem still opens and closes a replace group, with its own key, so
                    // both branches keep the group structure aligned.
                    if (meridiem == null) {
                        composer.startReplaceGroup(-769273812);
                        composer.end(false);
                    } else {
                        composer.startReplaceGroup(-769273811);
                        TextStyleSpec bodyStyle = type.bodyStyle;
                        // The expression changed << 3 & 0x70 moves the modifier bits 4 and 2 to 32
                        // and 16 for the text call.
                        TextComposables.text(meridiem, modifier, argLong, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, bodyStyle, composer,
                                changed << 3 & 0x70, 0, 131064);
                        composer.end(false);
                    }
                } else {
                    composer.skipToGroupEnd();
                }

                return unit;
            }
            default: {
                TextStyleSpec style = (TextStyleSpec) this.arg1;
                BinaryInvokable content = (BinaryInvokable) this.arg2;
                Modifier modifier = (Modifier) p1;
                Composer composer = (Composer) p2;
                int changed = (Integer) p3;
                if ((changed & 6) == 0) {
                    changed |= composer.changed(modifier) ? 4 : 2;
                }

                if (composer.shouldExecute((changed & 0x13) != 18, changed & 1)) {
                    MeasurePolicy policy = StateFactory.boxMeasurePolicy(HorizontalArrangement.START, false);
                    int keyHash = Long.hashCode(composer.compoundKeyHash);
                    CompositionContext compositionContext = composer.currentLocals();
                    Modifier materialized = DrawContextHelper.materialize(composer, modifier);
                    ComposeNodeFactory factory = ComposeNodeSlots.NODE_FACTORY;
                    // A node is created only while the composer is inserting; otherwise the
                    // existing node is reused.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }

                    // The node slots are updated in a fixed order: measure policy, locals, key
                    // hash, reuse check, then modifier. All of this happens before the styled
                    // content is emitted and the node group is closed with end(true).
                    ComposeUtils.updateSlot(ComposeNodeSlots.SET_MEASURE_POLICY, composer, policy);
                    ComposeUtils.updateSlot(ComposeNodeSlots.SET_LOCALS, composer, compositionContext);
                    Integer boxedKeyHash = keyHash;
                    ComposeUtils.updateSlot(ComposeNodeSlots.SET_KEY_HASH, composer, boxedKeyHash);
                    ComposeUtils.invokeSlot(ComposeNodeSlots.REUSE_CHECK, composer);
                    ComposeUtils.updateSlot(ComposeNodeSlots.SET_MODIFIER, composer, materialized);
                    CertificateUtils.provideContentStyle(argLong, style, content, composer, 0);
                    composer.end(true);
                } else {
                    composer.skipToGroupEnd();
                }

                return unit;
            }
        }
    }
}
