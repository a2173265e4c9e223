package unnamed;

/**
 * Holds a shared composable lambda instance.
 */
public abstract class SharedDefaults {
    /**
     * Built once at class load and shared by every user of defaultStyle.
     */
    public static final ComposableLambda2 defaultStyle = new ComposableLambda2(new SelectorSpec(18), false, -43004978);
}
