/*
 * Holds one shared CompositionLocal, created once at class initialisation with
 * ComposeNodeFactory.DEFAULT.
 */
package unnamed;

public abstract class DefaultsHolder4 {

    public static final CompositionLocal defaultValue;

    static {
        ComposeNodeFactory step = ComposeNodeFactory.DEFAULT;
        defaultValue = new CompositionLocal(step);
    }
}
