// Stand-in for JavaSteam (in.dragonbra:javasteam; the served
// 1.2.0 lacks most imported classes): a chat message from a friend.
package in.dragonbra.javasteam.steam.handlers.steamfriends.callback;

import in.dragonbra.javasteam.enums.EChatEntryType;
import in.dragonbra.javasteam.types.SteamID;

public class FriendMsgCallback {
    private final SteamID sender;
    private final EChatEntryType entryType;
    private final String message;

    public FriendMsgCallback(SteamID sender, EChatEntryType entryType, String message) {
        this.sender = sender;
        this.entryType = entryType;
        this.message = message;
    }

    public SteamID getSender() { return sender; }

    public EChatEntryType getEntryType() { return entryType; }

    public String getMessage() { return message; }
}
