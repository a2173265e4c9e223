// Stand-in for JavaSteam (in.dragonbra:javasteam; the served
// 1.2.0 lacks most imported classes): the friends handler; it answers from the logged-on account of LocalSteamNetwork,
// sends chat messages over it and fetches the account's offline messages from it.
package in.dragonbra.javasteam.steam.handlers.steamfriends;

import in.dragonbra.javasteam.enums.EChatEntryType;
import in.dragonbra.javasteam.enums.EFriendRelationship;
import in.dragonbra.javasteam.enums.EPersonaState;
import in.dragonbra.javasteam.enums.EResult;
import in.dragonbra.javasteam.steam.handlers.steamfriends.callback.FriendMsgHistoryCallback;
import in.dragonbra.javasteam.steam.steamclient.LocalSteamNetwork;
import in.dragonbra.javasteam.steam.steamclient.SteamClient;
import in.dragonbra.javasteam.types.GameID;
import in.dragonbra.javasteam.types.SteamID;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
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

    /** Sends a chat message from the logged-on account to target; nothing is sent before a logon. */
    public void sendChatMessage(SteamID target, EChatEntryType type, String message) {
        LocalSteamNetwork.Account account = client.getAccount();
        if (account == null || type != EChatEntryType.ChatMsg) return;
        LocalSteamNetwork.sendMessage(account.steamId, target.convertToUInt64(), message);
    }

    /**
     * Fetches the conversations that hold messages the account hasn't read: one history callback for
     * each sender, with the messages both ways; the unread ones are marked read on the network.
     */
    public void requestOfflineMessages() {
        LocalSteamNetwork.Account account = client.getAccount();
        if (account == null) return;
        for (long sender : LocalSteamNetwork.unreadSenders(account.steamId)) {
            List<FriendMessage> history = new ArrayList<>();
            for (LocalSteamNetwork.Message message : LocalSteamNetwork.messagesBetween(account.steamId, sender)) {
                boolean unread = message.to == account.steamId && message.unread;
                history.add(new FriendMessage(new SteamID(message.from), unread, message.text, new Date(message.timeMillis)));
                if (unread) message.unread = false;
            }
            client.postCallback(new FriendMsgHistoryCallback(EResult.OK, new SteamID(sender), history));
        }
    }
}
