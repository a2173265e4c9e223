/*
 * Adds no behaviour to GeneratedMessageBuilder beyond forwarding the CommandContext.
 */
package unnamed;

public final class DelegatingWrapper extends GeneratedMessageBuilder {
    public DelegatingWrapper(CommandContext commandContext) {
        super(commandContext);
    }
}
