/*
 * Value object for one thread's name, importance and frame list; equals compares all three,
 * hashCode mixes them, and toString prints Thread{name=..., importance=..., frames=...}.
 */
package unnamed;

import java.util.List;

public final class ThreadSnapshot extends BaseValue {
    public final String name;
    public final int importance;
    public final List frames;

    public ThreadSnapshot(String name, int importance, List frames) {
        this.name = name;
        this.importance = importance;
        this.frames = frames;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        // Only a ThreadSnapshot passes this check, so the cast below is safe.
        if (other instanceof ThreadSnapshot) {
            ThreadSnapshot o = (ThreadSnapshot) (BaseValue) other;
            // this.name must be non-null; name and frames are compared with equals, importance by
            // value.
            return this.name.equals(o.name) &&
                    this.importance == o.importance &&
                    this.frames.equals(o.frames);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Fields enter in the same order that equals checks them, and each step XORs in a field
        // and multiplies by 1000003, so equal snapshots hash alike.
        return ((((this.name.hashCode() ^ 1000003) * 1000003) ^ this.importance) * 1000003) ^
                this.frames.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder p1 = new StringBuilder(
                "Thread{name=");
        p1.append(this.name);
        p1.append(", importance=");
        p1.append(this.importance);
        p1.append(", frames=");
        return SharedHelpers.appendListAndGet(p1, this.frames, "}");
    }
}
