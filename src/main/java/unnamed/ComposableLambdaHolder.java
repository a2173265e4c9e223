/*
 * Holds one shared ComposableLambda2 built around ComposeNodeSetter.INSTANCE.
 */
package unnamed;

public abstract class ComposableLambdaHolder {
    public static final ComposableLambda2 cachedLambda = new ComposableLambda2(ComposeNodeSetter.INSTANCE, false, 641200809);
}
