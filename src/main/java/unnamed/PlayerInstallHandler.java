/*
 * One-argument callback that forwards a Player to the stored PlayerInstallViewModel, with kind
 * choosing the call. Kind 0 returns whatever describePlayer gives for the player. Any other kind
 * passes the player to onPlayerSelected and returns UnitValue.a. A non-Player argument fails the
 * cast; a null one makes getClass throw NullPointerException.
 */
package unnamed;

import com.k2.consolelauncher.frontend.data.platforms.model.Player;
import com.k2.consolelauncher.settings.presentation.frontend.PlayerInstallViewModel;

public final class PlayerInstallHandler implements UnaryCallback {
    public final int kind;
    public final PlayerInstallViewModel model;

    public PlayerInstallHandler(PlayerInstallViewModel playerInstallViewModel, int n) {
        this.kind = n;
        this.model = playerInstallViewModel;
    }

    @Override
    public final Object invoke(Object object) {
        Object result;
        Player player;
        PlayerInstallViewModel playerInstallViewModel;
        int n2 = this.kind;
        if (n2 != 0) {
            player = (Player)object;
            playerInstallViewModel = this.model;
            player.getClass();
            playerInstallViewModel.onPlayerSelected(player);
            result = UnitValue.a;
        } else {
            playerInstallViewModel = this.model;
            player = (Player)object;
            player.getClass();
            result = playerInstallViewModel.describePlayer(player);
        }
        return result;
    }
}
