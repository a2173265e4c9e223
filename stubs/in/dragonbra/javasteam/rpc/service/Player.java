// Stand-in for JavaSteam (in.dragonbra:javasteam; the served
// 1.2.0 lacks most imported classes): the Player unified service. GetOwnedGames is answered by the
// local network from the logged-on account's games (with their names when asked for the app info);
// without a logon it fails as NotLoggedOn.
package in.dragonbra.javasteam.rpc.service;

import in.dragonbra.javasteam.enums.EResult;
import in.dragonbra.javasteam.protobufs.steamclient.SteammessagesPlayerSteamclient.CPlayer_GetOwnedGames_Request;
import in.dragonbra.javasteam.protobufs.steamclient.SteammessagesPlayerSteamclient.CPlayer_GetOwnedGames_Response;
import in.dragonbra.javasteam.steam.handlers.steamunifiedmessages.callback.ServiceMethodResponse;
import in.dragonbra.javasteam.steam.steamclient.LocalSteamNetwork;
import in.dragonbra.javasteam.steam.steamclient.SteamClient;
import in.dragonbra.javasteam.types.AsyncJobSingle;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

public class Player {
    private final SteamClient client;

    public Player(SteamClient client) {
        this.client = client;
    }

    public AsyncJobSingle<ServiceMethodResponse<CPlayer_GetOwnedGames_Response>> getOwnedGames(CPlayer_GetOwnedGames_Request request) {
        LocalSteamNetwork.Account account = client.getAccount();
        ServiceMethodResponse<CPlayer_GetOwnedGames_Response> response;
        if (account == null) {
            response = new ServiceMethodResponse<>(EResult.NotLoggedOn, null);
        } else {
            List<CPlayer_GetOwnedGames_Response.Game> games = new ArrayList<>();
            for (LocalSteamNetwork.OwnedGame game : account.ownedGames) {
                String name = request.getIncludeAppinfo() ? game.name : "";
                games.add(new CPlayer_GetOwnedGames_Response.Game(game.appId, name, game.playtimeMinutes, game.lastPlayed));
            }
            response = new ServiceMethodResponse<>(EResult.OK, new CPlayer_GetOwnedGames_Response(games));
        }
        return new AsyncJobSingle<>(CompletableFuture.completedFuture(response));
    }
}
