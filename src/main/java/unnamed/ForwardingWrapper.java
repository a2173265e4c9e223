/*
 * A concrete ForwardingBase that passes its delegate to the superclass unchanged.
 */
package unnamed;

public final class ForwardingWrapper extends ForwardingBase {
    public ForwardingWrapper(ForwardingDelegate forwardingDelegate) {
        super(forwardingDelegate);
    }
}
