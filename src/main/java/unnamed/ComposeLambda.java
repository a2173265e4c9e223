/*
 * Wraps a three-argument function so it can be invoked with two arguments, and tag selects one of
 * two behaviours. Tag 0 unpacks a ValuePair and forwards both halves. Any other tag treats the
 * arguments as a tc3 and an int and conditionally invokes the block.
 */
package unnamed;

public final class ComposeLambda implements ComposableFunction2 {
    public final int tag;
    public final ComposableFunction3 block;

    public ComposeLambda(ComposableFunction3 composableFunction3, int i) {
        this.tag = i;
        this.block = composableFunction3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int tag = this.tag;
        ComposableFunction3 composableFunction3 = this.block;
        // Only 0 is a named case, so every other tag value takes the default path.
        switch (tag) {
            case 0:
                ValuePair pair = (ValuePair) obj;
                ((Integer) obj2).intValue();
                pair.getClass();
                // Boolean.FALSE is always the block's third argument in this path, and its result
                // must be a ComposeResult or the cast fails.
                return (ComposeResult) composableFunction3.invoke(pair.first(), pair.second(), Boolean.FALSE);
            default:
                tc3 composer = (tc3) obj;
                int iIntValue = (Integer) obj2;
                // The low bit and whether the two low bits differ from 2 are passed to S. For
                // example, 3 gives (1, true) and 2 gives (0, false).
                if (composer.S(iIntValue & 1, (iIntValue & 3) != 2)) {
                    if (composableFunction3 == null) {
                        composer.c0(2130331902);
                    } else {
                        composer.c0(-901110941);
                        // The block gets a fill(1.0f) modifier, the composer and the constant 6.
                        composableFunction3.invoke(SizeModifier.fill(MaxSizeModifier.INSTANCE, 1.0f), composer, 6);
                    }
                    composer.q(false);
                } else {
                    composer.V();
                }
                return UnitValue.INSTANCE;
        }
    }

}
