/*
 * Renders one of two composable bodies from the same stored flags, colors and shape, picking the
 * callee by the kind fixed at construction. Kinds 0 and 1 call
 * HorizontalArrangement.INSTANCE.render with identical arguments, and every other kind calls
 * MetadataDecoderFactory.INSTANCE.render. Each path either renders or skips to the group end, then
 * returns UnitValue.INSTANCE.
 */
package unnamed;

public final class ComposableSlotLambda2 implements BinaryInvokable {
    public final int kind;
    public final boolean isEnabled;
    public final boolean isChecked;
    public final Constraints2 shape;
    public final TextFieldColors colors;
    public final Shape elevation;

    public ComposableSlotLambda2(boolean z, boolean z2, Constraints2 constraints22, TextFieldColors textFieldColors, Shape shape, int i) {
        this.kind = i;
        this.isEnabled = z;
        this.isChecked = z2;
        this.shape = constraints22;
        this.colors = textFieldColors;
        this.elevation = shape;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer;
        int i;
        Composer composer2;
        int i2;
        switch (this.kind) {
            case 0:
                composer = (Composer) obj;
                i = ((Integer) obj2).intValue();
                // The low bit of the changed value and whether its two low bits differ from binary
                // 10 go to shouldExecute; a value of 2 passes 0 and false, while 3 passes 1 and
                // true.
                if (composer.shouldExecute(i & 1, (i & 3) != 2)) {
                    HorizontalArrangement.INSTANCE.render(this.isEnabled, this.isChecked, this.shape, null, this.colors, this.elevation, 0.0f, 0.0f, composer, 100663296, 200);
                } else {
                    // When the composer declines to execute, the body is skipped by moving past
                    // the rest of the current group.
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            case 1:
                composer = (Composer) obj;
                i = ((Integer) obj2).intValue();
                if (composer.shouldExecute(i & 1, (i & 3) != 2)) {
                    HorizontalArrangement.INSTANCE.render(this.isEnabled, this.isChecked, this.shape, null, this.colors, this.elevation, 0.0f, 0.0f, composer, 100663296, 200);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            default:
                composer2 = (Composer) obj;
                i2 = ((Integer) obj2).intValue();
                if (composer2.shouldExecute(i2 & 1, (i2 & 3) != 2)) {
                    MetadataDecoderFactory.INSTANCE.render(this.isEnabled, this.isChecked, this.shape, this.colors, this.elevation, composer2, 114822144);
                } else {
                    composer2.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
        }
    }
}
