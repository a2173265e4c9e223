/*
 * Forwards each lifecycle callback to the four components of one holder, calling handleEvent on A,
 * B, C and D in that order without passing the event on.
 */
package unnamed;

public final class LifecycleDispatcher implements n86 {
    public final ComponentHolder owner;

    public LifecycleDispatcher(ComponentHolder owner) {
        this.owner = owner;
    }

    @Override
    public final void x(do2 owner, LifecycleCallbacks event) {
        ComponentHolder componentHolder = this.owner;
        ((ComponentA) componentHolder.componentA).handleEvent();
        ((ComponentB) componentHolder.componentB).handleEvent();
        ((ComponentC) componentHolder.componentC).handleEvent();
        ((ComponentD) componentHolder.componentD).handleEvent();
    }
}
