package unnamed;

/**
 * Holds a shared local whose value comes from a default-value factory.
 */
public abstract class DefaultRegistry {

    public static final LocalValue registry;

    static {
        // The 19 selects which default value the factory produces.
        DefaultValueFactory factory = new DefaultValueFactory(19);
        registry = new LocalValue(factory);
    }
}
