/*
 * Singleton whose invoke builds a new rg2 on each call; the superclass receives the arity, owner
 * class, name and signature of that constructor.
 */
package unnamed;

/** Function reference to the no-argument constructor of {@link rg2}. */
public final class Rg2Factory extends b93 implements b83 {
    public static final Rg2Factory INSTANCE;
    
    static {
        INSTANCE = new Rg2Factory(0, rg2.class, "<init>", "<init>()V", 0);
    }
    
    @Override
    public final Object invoke() {
        return new rg2();
    }

    public Rg2Factory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
