/*
 * Routes UI callbacks to a SocialViewModel according to a mode set at construction. Mode 0 is a
 * dispose-effect body: it updates the lobby flag and returns the handle that runs on disposal.
 * Mode 1 opens a relationship, and any other mode opens a lobby. Modes 1 and above return
 * UnitValue.
 */
package unnamed;

import com.k2.consolelauncher.discord.presentation.ChatTarget;
import com.k2.consolelauncher.discord.presentation.LobbyInfo;
import com.k2.consolelauncher.discord.presentation.SocialTab$Content$lambda$1$0$$inlined$onDispose$1;
import com.k2.consolelauncher.discord.presentation.SocialViewModel;
import com.ixteno.discord.DiscordRelationship;

public final class SocialEventHandler implements UnaryCallback {
    public final int mode;
    public final SocialViewModel viewModel;

    public SocialEventHandler(SocialViewModel socialViewModel, int i) {
        this.mode = i;
        this.viewModel = socialViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.mode;
        UnitValue unitValue = UnitValue.INSTANCE;
        SocialViewModel socialViewModel2 = this.viewModel;
        switch (i) {
            case 0:
                ((DisposeScope) obj).getClass();
                // The in-lobby flag is true only when the current chat target is a Lobby; it is
                // set when the effect starts, before the dispose handle is returned.
                socialViewModel2.lobbyState.setInLobby(socialViewModel2.chatTarget.getValue() instanceof ChatTarget.Lobby);
                return new SocialTab$Content$lambda$1$0$$inlined$onDispose$1(socialViewModel2);
            case 1:
                DiscordRelationship discordRelationship = (DiscordRelationship) obj;
                // getClass makes a null argument throw before the view model is touched.
                discordRelationship.getClass();
                socialViewModel2.openRelationship(discordRelationship);
                return unitValue;
            default:
                LobbyInfo lobbyInfo = (LobbyInfo) obj;
                lobbyInfo.getClass();
                socialViewModel2.openLobby(lobbyInfo);
                return unitValue;
        }
    }
}
