/*
 * Event handler base: subclasses implement handleEvent, and onEvent is an optional hook that is
 * empty by default.
 */
package unnamed;

public abstract class EventHandler2 {
    public static final DefaultHandler DEFAULT_HANDLER = new DefaultHandler();

    public abstract void handleEvent(HandledEvent event);

    public void onEvent(ScopeHolder2 scopeholder2, JobHandle job) {
        // Does nothing unless overridden.
    }
}
