/*
 * Provides equality and hashing for image model values through the shared INSTANCE. Two FrameState
 * values compare and hash field by field, and any other value falls back to AutoCloseables.equal
 * and its own hashCode.
 */
package unnamed;

import android.content.Context;

public final class EqualityDelegate {
    public static final EqualityDelegate INSTANCE = new EqualityDelegate();

    public final boolean areEqual(Object current, Object p1) {
        if (this == p1) {
            return true;
        }
        if (!(current instanceof FrameState) || !(p1 instanceof FrameState)) {
            if (AutoCloseables.equal(current, p1)) {
                return true;
            } else {
                return false;
            }
        } else {
            FrameState test = (FrameState) current;
            Context context = test.context;
            FrameState other = (FrameState) p1;
            // id and tag are compared with equals, so they must be non-null; scale and source are
            // compared by reference.
            if (AutoCloseables.equal(context, other.context) && test.id.equals(other.id) && AutoCloseables.equal(test.path, other.path) && test.tag.equals(other.tag) && AutoCloseables.equal(test.label, other.label) && AutoCloseables.equal(test.size, other.size) && test.scale == other.scale && test.source == other.source) {
                return true;
            } else {
                return false;
            }
        }
    }

    public final int hashCodeOf(Object param) {
        if (param instanceof FrameState) {
            FrameState state = (FrameState) param;
            // Hashes the same fields as areEqual with a multiplier of 31, with path and label
            // adding 0 when null, so states that compare equal get equal hashes.
            int hashCode = state.context.hashCode() * 31;
            int hashCode3 = (state.id.hashCode() + hashCode) * 31;
            String path = state.path;
            int hashCode5 = HashCodes.mix((hashCode3 + (path != null ? path.hashCode() : 0)) * 31, 31, state.tag);
            String label = state.label;
            int hashCode7 = (hashCode5 + (label != null ? label.hashCode() : 0)) * 31;
            int hashCode9 = (state.size.hashCode() + hashCode7) * 31;
            int hashCode11 = (state.scale.hashCode() + hashCode9) * 31;
            int hashCode12 = state.source.hashCode() + hashCode11;
            return hashCode12;
        }

        if (param != null) {
            return param.hashCode();
        }
        // A null value hashes to 0.
        return 0;
    }

    @Override
    public final String toString() {
        return "AsyncImageModelEqualityDelegate.Default";
    }
}
