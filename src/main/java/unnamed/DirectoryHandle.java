/*
 * Wraps a DirectoryPath as a value type whose equality and hash follow the wrapped path. It is
 * serialized through DirectoryHandleSerializer and printed via FileTree.describe.
 */
package unnamed;

@SerializeWith(with = DirectoryHandleSerializer.class)
public final class DirectoryHandle {
    public static final DirectoryHandleCompanion Companion = new DirectoryHandleCompanion();
    public final DirectoryPath value;

    public DirectoryHandle(DirectoryPath directoryPath) {
        this.value = directoryPath;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // value must be non-null, since both equals and hashCode dereference it directly.
        return (other instanceof DirectoryHandle) && this.value.equals(((DirectoryHandle) other).value);
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return FileTree.describe(this);
    }
}
