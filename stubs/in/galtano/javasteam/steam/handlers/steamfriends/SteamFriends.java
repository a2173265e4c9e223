// Stand-in for JavaSteam (in.dragonbra:javasteam, imported as in.galtano.javasteam; the served
// 1.2.0 lacks most imported classes): the friends handler; it answers from the logged-on account of LocalSteamNetwork.
package in.galtano.javasteam.steam.handlers.steamfriends;

import in.galtano.javasteam.enums.EFriendRelationship;
import in.galtano.javasteam.enums.EPersonaState;
import in.galtano.javasteam.steam.steamclient.LocalSteamNetwork;
import in.galtano.javasteam.steam.steamclient.SteamClient;
import in.galtano.javasteam.types.GameID;
import in.galtano.javasteam.types.SteamID;
import java.util.Collections;
import java.util.List;

public class SteamFriends {
    private final SteamClient client;
    private volatile EPersonaState personaState = EPersonaState.Online;

    public SteamFriends(SteamClient client) {
        this.client = client;
    }

    private List<LocalSteamNetwork.Friend> friends() {
        LocalSteamNetwork.Account account = client.getAccount();
        return account == null ? Collections.emptyList() : account.friends;
    }

    private LocalSteamNetwork.Friend friend(SteamID steamID) {
        for (LocalSteamNetwork.Friend friend : friends()) {
            if (friend.steamId == steamID.convertToUInt64()) return friend;
        }
        return null;
    }

    public void setPersonaState(EPersonaState state) { personaState = state; }

    public int getFriendCount() { return friends().size(); }

    public SteamID getFriendByIndex(int index) { return new SteamID(friends().get(index).steamId); }

    public EFriendRelationship getFriendRelationship(SteamID steamID) {
        LocalSteamNetwork.Friend friend = friend(steamID);
        return friend == null ? EFriendRelationship.None : friend.relationship;
    }

    public String getFriendPersonaName(SteamID steamID) {
        LocalSteamNetwork.Friend friend = friend(steamID);
        return friend == null ? null : friend.name;
    }

    public EPersonaState getFriendPersonaState(SteamID steamID) {
        LocalSteamNetwork.Friend friend = friend(steamID);
        return friend == null ? EPersonaState.Offline : friend.state;
    }

    public GameID getFriendGamePlayed(SteamID steamID) {
        LocalSteamNetwork.Friend friend = friend(steamID);
        return new GameID(friend == null ? 0 : friend.gameAppId);
    }

    public String getFriendGamePlayedName(SteamID steamID) {
        LocalSteamNetwork.Friend friend = friend(steamID);
        return friend == null ? null : friend.gameName;
    }

    public byte[] getFriendAvatar(SteamID steamID) {
        LocalSteamNetwork.Friend friend = friend(steamID);
        return friend == null ? null : friend.avatar;
    }
}
