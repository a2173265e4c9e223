/*
 * Message builder whose finish() calls ensureMutable, then resets its instance as a StoredRecord.
 */
package unnamed;

public final class FinishingWrapper extends GeneratedMessageBuilder {

    public FinishingWrapper(CommandContext context) {
        super(context);
    }

    public final void finish() {
        ensureMutable();
        StoredRecord.reset((StoredRecord) this.instance);
    }
}
