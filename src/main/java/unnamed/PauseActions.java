/*
 * Value holder for the actions of a pause menu: a required resume action and an optional close
 * action. Equality, hashing and the string form are all built from these two.
 */
package unnamed;

public final class PauseActions {
    public final Action1 onResume;
    public final Action1 onClose;

    public PauseActions(Action1 action1, Action1 action12) {
        // getClass makes a null resume action fail immediately with a NullPointerException.
        action1.getClass();
        onResume = action1;
        onClose = action12;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof PauseActions) {
            PauseActions pauseActions = (PauseActions) obj;
            // Objects2.areEqual is used for both fields because onClose may be null.
            if (Objects2.areEqual(onResume, pauseActions.onResume) && Objects2.areEqual(onClose, pauseActions.onClose)) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hashCode = onResume.hashCode() * 31;
        Action1 action = onClose;
        // The result is (31 * hash(onResume) + hash(onClose)) * 31, with 0 for a null close
        // action; no field is added after the final multiply.
        return (hashCode + (action == null ? 0 : action.hashCode())) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("PauseSuspendedActions(onResume=");
        sb.append(onResume);
        sb.append(", onClose=");
        sb.append(onClose);
        // The string always ends with this fixed onRecent=null text, which is not read from any
        // field.
        sb.append(", onRecent=null)");
        return sb.toString();
    }
}
