/*
 * Delegates to an array of factories, consulted in array order, so the first one that supports a
 * class wins. The array must be set before use, since iterating a null array throws.
 */
package unnamed;

public final class CompositeMessageInfoFactory implements MessageInfoFactory {
    public MessageInfoFactory[] factories;

    @Override
    public final boolean isSupported(Class<?> cls) {
        for (MessageInfoFactory messageInfoFactory : this.factories) {
            if (messageInfoFactory.isSupported(cls)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final MessageInfo messageInfoFor(Class<?> cls) {
        for (MessageInfoFactory messageInfoFactory : this.factories) {
            if (messageInfoFactory.isSupported(cls)) {
                return messageInfoFactory.messageInfoFor(cls);
            }
        }
        // No factory matched: the failure is reported, and null is returned if report comes back
        // normally.
        ErrorReporter.report("No factory is available for message type: ".concat(cls.getName()));
        return null;
    }
}
