/*
 * Returns a row measure policy for an arrangement and alignment. The default pair gets one shared
 * instance; any other pair gets a value remembered in the composition.
 */
package unnamed;

public abstract class ModifierHelper {
    public static final ArrangedMeasurePolicy defaultValue = new ArrangedMeasurePolicy(ComposeUtilsKt.ioPool, HorizontalArrangement.DEFAULT);

    public static final ArrangedMeasurePolicy remember(LayoutArrangement arrangement, LayoutAlignment alignment, Composer composer, int i) {
        boolean z = false;
        if (Objects2.areEqual(arrangement, ComposeUtilsKt.ioPool) && Objects2.areEqual(alignment, HorizontalArrangement.DEFAULT)) {
            composer.startReplaceGroup(-1073830487);
            composer.end(false);
            return defaultValue;
        }
        composer.startReplaceGroup(-1073779616);
        // Bits of i say what the caller knows about each argument, and the composer is asked only
        // when those bits settle nothing. For the first argument, i=0 gives (0^6)=6>4, so changed
        // is checked. i=4 forces recreation through (i & 6) == 4, and i=2 treats the argument as
        // unchanged.
        if (((i & 14) ^ 6) > 4 && composer.changed(arrangement) || (i & 6) == 4) {
            z = true;
        }
        boolean z2 = z | ((((i & 112) ^ 48) > 32 && composer.changed(alignment)) || (i & 48) == 32);
        Object remembered = composer.rememberedValue();
        if (z2 || remembered == DefaultHolder.DEFAULT) {
            remembered = new ArrangedMeasurePolicy(arrangement, alignment);
            composer.updateRememberedValue(remembered);
        }
        ArrangedMeasurePolicy policy = (ArrangedMeasurePolicy) remembered;
        composer.end(false);
        return policy;
    }
}
