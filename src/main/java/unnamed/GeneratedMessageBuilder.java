/*
 * Copy-on-write builder around a message instance. It starts from a mutable copy of an immutable
 * default. build and clone freeze the current instance so it can be shared. ensureMutable copies a
 * frozen instance into a fresh mutable one before further edits. build also rejects messages whose
 * required fields are not initialized.
 */
package unnamed;

public abstract class GeneratedMessageBuilder implements Cloneable {
    public final CommandContext defaultInstance;
    public CommandContext instance;

    public GeneratedMessageBuilder(CommandContext defaultInstance) {
        this.defaultInstance = defaultInstance;
        if (defaultInstance.isMutable()) {
            CoroutineErrors.reject("Default instance must be immutable.");
            throw null;
        }
        this.instance = defaultInstance.newMutable();
    }

    @Override
    public final Object clone() {
        // The new builder comes from dynamicMethod(5) on the default and is given this builder's
        // instance, which is frozen first because both builders then share it.
        GeneratedMessageBuilder builder = (GeneratedMessageBuilder) this.defaultInstance.dynamicMethod(5);
        CommandContext m = this.instance;
        if (m.isMutable()) {
            ProtoSchemas.INSTANCE.schemaFor(m.getClass()).makeImmutable(m);
            m.markImmutable();
            m = this.instance;
        }
        builder.instance = m;
        return builder;
    }

    public final CommandContext build() {
        CommandContext m = this.instance;
        if (m.isMutable()) {
            ProtoSchemas.INSTANCE.schemaFor(m.getClass()).makeImmutable(m);
            m.markImmutable();
            m = this.instance;
        }
        if (CommandContext.isInitialized(m, true)) {
            return m;
        }
        // Reached when isInitialized reports that required fields are unset on the frozen
        // instance.
        throw new MissingFieldsException();
    }

    public final void ensureMutable() {
        if (!this.instance.isMutable()) {
            CommandContext m = this.defaultInstance.newMutable();
            CommandContext oldInstance = this.instance;
            // Fields are merged from the frozen instance into the new mutable one, so the shared
            // frozen copy is left untouched.
            ProtoSchemas.INSTANCE.schemaFor(m.getClass()).mergeFrom(m, oldInstance);
            this.instance = m;
        }
    }
}
