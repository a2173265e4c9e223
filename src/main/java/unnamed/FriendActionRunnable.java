/*
 * Defers a friend-row callback. The constructor captures a two-argument callback together with an
 * action and a friend. invoke then calls the callback with the action first and the friend second,
 * and returns the unit value.
 */
package unnamed;

import com.k2.consolelauncher.core.model.PauseFriend;
import com.k2.consolelauncher.core.presentation.pause.FriendRowAction;

/**
 * Passes the captured row action and friend to the callback.
 */
public final class FriendActionRunnable implements Function0 {
    public final int kind;
    public final ComposableFunction2 callback;
    public final FriendRowAction action;
    public final PauseFriend friend;

    public FriendActionRunnable(ComposableFunction2 composableFunction2, FriendRowAction friendRowAction, PauseFriend pauseFriend, int i) {
        this.kind = i;
        this.callback = composableFunction2;
        this.action = friendRowAction;
        this.friend = pauseFriend;
    }

    @Override
    public final Object invoke() {
        // Every kind value leads to the same call, and the callback's own result is discarded.
        switch (this.kind) {
            case 0:
                this.callback.invoke(this.action, this.friend);
                return UnitValue.INSTANCE;
            default:
                this.callback.invoke(this.action, this.friend);
                return UnitValue.INSTANCE;
        }
    }
}
