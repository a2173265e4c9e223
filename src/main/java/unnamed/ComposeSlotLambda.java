/*
 * Renders a text-field decoration box around a slot passed in at call time, using values captured
 * by one of two constructors. The constructor is chosen by the order of its last two parameters
 * (typography then colors, or colors then typography), and that choice fixes kind. invoke()
 * switches on kind to call either FieldDecorations or FilledFieldDecorations with the same
 * captured tag, flags, style, shape and five slot callbacks. Each call first fills in the changed
 * bits of the incoming flags from the composer, then either renders or skips to the end of the
 * group.
 */
package unnamed;

public final class ComposeSlotLambda implements ComposeLambda32 {
    // Selects which decoration box invoke() renders.
    public final int kind;
    public final String tag;
    public final boolean enabled;
    public final boolean visible;
    public final Transformer2 style;
    public final InputSource shape;
    public final boolean checked;
    public final BinaryInvokable startSlot;
    public final BinaryInvokable endSlot;
    public final BinaryInvokable topSlot;
    public final BinaryInvokable bottomSlot;
    public final BinaryInvokable extraSlot;
    public final FieldColors colors;
    public final FieldTypography typography;

    /**
     * Sets kind 0, so invoke() renders through FieldDecorations; colors is stored but reaches that
     * call only inside the remembered ContainerLambda.
     */
    public ComposeSlotLambda(String str, boolean z, boolean z2, Transformer2 transformer2, InputSource inputSource, boolean z3, BinaryInvokable binaryInvokable, BinaryInvokable binaryInvokable2, BinaryInvokable binaryInvokable3, BinaryInvokable binaryInvokable4, BinaryInvokable binaryInvokable5, FieldTypography fieldTypography, FieldColors fieldColors) {
        this.kind = 0;
        this.tag = str;
        this.enabled = z;
        this.visible = z2;
        this.style = transformer2;
        this.shape = inputSource;
        this.checked = z3;
        this.startSlot = binaryInvokable;
        this.endSlot = binaryInvokable2;
        this.topSlot = binaryInvokable3;
        this.bottomSlot = binaryInvokable4;
        this.extraSlot = binaryInvokable5;
        this.typography = fieldTypography;
        this.colors = fieldColors;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                // Arguments of any other type throw ClassCastException, and a null third argument
                // throws NullPointerException when unboxed.
                BinaryInvokable slot = (BinaryInvokable) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Integer) obj3).intValue();
                // Bits 2 and 4 record whether the slot changed, and the composer is asked only
                // when neither is set: flags 0 become 4 for a changed slot and 2 for an unchanged
                // one.
                if ((intValue & 6) == 0) {
                    intValue |= composer.changed(slot) ? 4 : 2;
                }
                // The second argument is false only when the masked flags equal 18, for example
                // incoming 16 with an unchanged slot gives 16 | 2 = 18; every other combination
                // passes true.
                if (composer.shouldExecute(intValue & 1, (intValue & 19) != 18)) {
                    // The styling lambda comes from rememberCachedState with a fixed key and this
                    // composer. The last argument moves the slot bits up three places and masks
                    // with 112, so 4 becomes 32, 2 becomes 16, and 18 becomes 144 & 112 = 16.
                    FieldDecorations.INSTANCE.decorationBox(
                            this.tag,
                            slot,
                            this.enabled,
                            this.visible,
                            this.style,
                            this.shape,
                            this.checked,
                            this.startSlot,
                            this.endSlot,
                            this.topSlot,
                            this.bottomSlot,
                            this.extraSlot,
                            this.typography,
                            null,
                            CoreUtils.rememberCachedState(-656940872, new ContainerLambda(this.enabled, this.checked, this.shape, this.typography, this.colors, 1), composer),
                            composer,
                            (intValue << 3) & 112);
                } else {
                    // Reached when shouldExecute returns false, so the decoration box is not
                    // called on this pass.
                    composer.skipToGroupEnd();
                }
                return unit;
            // Covers every kind other than 0, which in practice is the 1 set by the second
            // constructor.
            default:
                BinaryInvokable slot2 = (BinaryInvokable) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = ((Integer) obj3).intValue();
                if ((intValue2 & 6) == 0) {
                    intValue2 |= composer2.changed(slot2) ? 4 : 2;
                }
                if (composer2.shouldExecute(intValue2 & 1, (intValue2 & 19) != 18)) {
                    // Unlike kind 0, colors and typography are passed directly and both later
                    // parameters are null; the shifted flags are derived the same way.
                    FilledFieldDecorations.INSTANCE.decorationBox(
                            this.tag,
                            slot2,
                            this.enabled,
                            this.visible,
                            this.style,
                            this.shape,
                            this.checked,
                            this.startSlot,
                            this.endSlot,
                            this.topSlot,
                            this.bottomSlot,
                            this.extraSlot,
                            this.colors,
                            this.typography,
                            null,
                            null,
                            composer2,
                            (intValue2 << 3) & 112);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
        }
    }

    /**
     * Matches arguments given with colors before typography and sets kind 1, which selects
     * FilledFieldDecorations.
     */
    public ComposeSlotLambda(String str, boolean z, boolean z2, Transformer2 transformer2, InputSource inputSource, boolean z3, BinaryInvokable binaryInvokable, BinaryInvokable binaryInvokable2, BinaryInvokable binaryInvokable3, BinaryInvokable binaryInvokable4, BinaryInvokable binaryInvokable5, FieldColors fieldColors, FieldTypography fieldTypography) {
        this.kind = 1;
        this.tag = str;
        this.enabled = z;
        this.visible = z2;
        this.style = transformer2;
        this.shape = inputSource;
        this.checked = z3;
        this.startSlot = binaryInvokable;
        this.endSlot = binaryInvokable2;
        this.topSlot = binaryInvokable3;
        this.bottomSlot = binaryInvokable4;
        this.extraSlot = binaryInvokable5;
        this.colors = fieldColors;
        this.typography = fieldTypography;
    }
}
