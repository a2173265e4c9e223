/*
 * Renders one friend badge by passing the stored label, id and callback, along with the composer
 * from the first argument and a changed-flag value, to PauseFriendCardsKt.friendBadge.
 */
package unnamed;

import com.k2.consolelauncher.core.presentation.pause.PauseFriendCardsKt;

public final class FriendCardsInvoker implements BinaryInvokable {
    public final int variant;
    public final String label;
    public final long id;
    public final f85 callback;

    public FriendCardsInvoker(String s, long l, f85 f, int i, int i1) {
        variant = i1;
        label = s;
        id = l;
        callback = f;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int variant = this.variant;
        // Both branches do identical work, so variant has no effect on the output.
        switch (variant) {
            case 0:
                tc3 composer = (tc3) o;
                ((Integer) o1).getClass();
                int changed = ChangedFlags.updateChangedFlags(1);
                PauseFriendCardsKt.friendBadge(label, id, callback, composer, changed);
                // The shared UnitValue gives callers a non-null result.
                return UnitValue.INSTANCE;
            default:
                tc3 composer1 = (tc3) o;
                ((Integer) o1).getClass();
                int changed1 = ChangedFlags.updateChangedFlags(1);
                PauseFriendCardsKt.friendBadge(label, id, callback, composer1, changed1);
                return UnitValue.INSTANCE;
        }
    }
}
