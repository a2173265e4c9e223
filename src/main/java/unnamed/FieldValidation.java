/*
 * Holds shared constants and a null check that raises an input-parse error naming the missing
 * field.
 */
package unnamed;

public abstract class FieldValidation {
    public static final NullablePair EMPTY_PAIR;
    public static final SynchronizedLazy LAZY_VALUE;

    static {
        EMPTY_PAIR = new NullablePair(null, null);
        LAZY_VALUE = new SynchronizedLazy(new ConstantSupplier(13));
    }

    public static final void requireField(Object obj, String fieldName) {
        if (obj == null) {
            // For fieldName "name" the message reads "Can not create a name from the given input:
            // the field name is missing".
            throw new InputParseException(TextJoiner.concat("Can not create a ", fieldName, " from the given input: the field ", fieldName, " is missing"));
        }
    }
}
