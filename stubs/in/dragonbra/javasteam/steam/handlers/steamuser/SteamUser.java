// Stand-in for JavaSteam (in.dragonbra:javasteam; the served
// 1.2.0 lacks most imported classes): the account handler. A logon is answered by LocalSteamNetwork: OK with the account info and
// friends list (and the notification counters it has), or AccessDenied for a name or token it does
// not know.
package in.dragonbra.javasteam.steam.handlers.steamuser;

import in.dragonbra.javasteam.enums.EResult;
import in.dragonbra.javasteam.steam.handlers.steamfriends.callback.FriendsListCallback;
import in.dragonbra.javasteam.steam.handlers.steamnotifications.Notification;
import in.dragonbra.javasteam.steam.handlers.steamnotifications.callback.UserNotificationsCallback;
import in.dragonbra.javasteam.steam.handlers.steamuser.callback.AccountInfoCallback;
import in.dragonbra.javasteam.steam.handlers.steamuser.callback.LoggedOnCallback;
import in.dragonbra.javasteam.steam.steamclient.LocalSteamNetwork;
import in.dragonbra.javasteam.steam.steamclient.SteamClient;
import java.util.ArrayList;
import java.util.List;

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
        if (!account.notificationCounts.isEmpty()) {
            List<Notification> counters = new ArrayList<>();
            account.notificationCounts.forEach((type, count) -> counters.add(new Notification(type, count)));
            client.postCallback(new UserNotificationsCallback(counters));
        }
    }
}
