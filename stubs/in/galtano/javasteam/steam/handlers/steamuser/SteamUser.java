// Stand-in for JavaSteam (in.dragonbra:javasteam, imported as in.galtano.javasteam; the served
// 1.2.0 lacks most imported classes): the account handler. A logon is answered by LocalSteamNetwork: OK with the account info and
// friends list, or AccessDenied for a name or token it does not know.
package in.galtano.javasteam.steam.handlers.steamuser;

import in.galtano.javasteam.enums.EResult;
import in.galtano.javasteam.steam.handlers.steamfriends.callback.FriendsListCallback;
import in.galtano.javasteam.steam.handlers.steamuser.callback.AccountInfoCallback;
import in.galtano.javasteam.steam.handlers.steamuser.callback.LoggedOnCallback;
import in.galtano.javasteam.steam.steamclient.LocalSteamNetwork;
import in.galtano.javasteam.steam.steamclient.SteamClient;

public class SteamUser {
    private final SteamClient client;

    public SteamUser(SteamClient client) {
        this.client = client;
    }

    public void logOn(LogOnDetails details) {
        LocalSteamNetwork.Account account = LocalSteamNetwork.logOn(details.getUsername(), details.getAccessToken());
        if (account == null) {
            client.postCallback(new LoggedOnCallback(EResult.AccessDenied, EResult.Invalid));
            return;
        }
        client.setAccount(account);
        client.postCallback(new LoggedOnCallback(EResult.OK, EResult.OK));
        client.postCallback(new AccountInfoCallback());
        client.postCallback(new FriendsListCallback());
    }
}
