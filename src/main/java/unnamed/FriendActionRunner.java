/*
 * Wraps a friend action as a no-argument callback: invoking it passes the stored PauseFriend to
 * one callback, then fires a completion callback, and returns cx8.a.
 */
package unnamed;

import com.k2.consolelauncher.core.model.PauseFriend;

public final class FriendActionRunner implements b83 {

    /**
     * Chooses a switch branch, but 0, 1 and every other value currently run identical steps, so
     * this value does not change the outcome.
     */
    public final int action;

    public final e83 onFriend;

    public final PauseFriend friend;

    public final b83 onDone;

    public FriendActionRunner(e83 onFriend, PauseFriend friend, b83 onDone, int i) {
        this.action = i;
        this.onFriend = onFriend;
        this.friend = friend;
        this.onDone = onDone;
    }

    @Override
    public final Object invoke() {
        switch (this.action) {
            case 0:
                e83 callback = this.onFriend;
                PauseFriend pauseFriend = this.friend;
                callback.invoke(pauseFriend);
                // onDone runs only after the friend callback returns; if that callback throws,
                // onDone is skipped.
                this.onDone.invoke();
                break;
            case 1:
                e83 callback2 = this.onFriend;
                PauseFriend pauseFriend2 = this.friend;
                callback2.invoke(pauseFriend2);
                this.onDone.invoke();
                break;
            default:
                e83 callback3 = this.onFriend;
                PauseFriend pauseFriend3 = this.friend;
                callback3.invoke(pauseFriend3);
                this.onDone.invoke();
                break;
        }
        return cx8.a;
    }
}
