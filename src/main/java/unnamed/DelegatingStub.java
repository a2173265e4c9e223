/*
 * Subclass of Wrapper2 that only passes its implementation to the parent constructor.
 */
package unnamed;

public final class DelegatingStub extends Wrapper2 {
    public DelegatingStub(BinaryInvokable implementation) {
        super(implementation);
    }
}
