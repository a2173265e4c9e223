/*
 * A no-argument function reference whose invoke builds a new FactoryProduct on every call.
 * NEW_INSTANCE is one shared instance, labelled as FactoryProduct's no-argument constructor.
 */
package unnamed;

public final class FactoryProductConstructorRef extends FunctionReferenceWrapper implements Function0 {

    public static final FactoryProductConstructorRef NEW_INSTANCE = new FactoryProductConstructorRef(0, FactoryProduct.class, "<init>", "<init>()V", 0);

    public FactoryProductConstructorRef(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override
    public final Object invoke() {
        return new FactoryProduct();
    }
}
