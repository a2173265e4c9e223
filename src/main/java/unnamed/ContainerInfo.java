package unnamed;

/**
 * Holds a single layout id with value equality, so two instances with the same id are
 * interchangeable as map keys.
 */
public final class ContainerInfo {
    public final int layoutId;

    public ContainerInfo(int layoutId) {
        this.layoutId = layoutId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Equality compares only layoutId, which matches the hash taken from that same int.
        return other instanceof ContainerInfo && layoutId == ((ContainerInfo) other).layoutId;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(layoutId);
    }

    @Override
    public final String toString() {
        return "ContainerInfo(layoutId=" + layoutId + ')';
    }
}
