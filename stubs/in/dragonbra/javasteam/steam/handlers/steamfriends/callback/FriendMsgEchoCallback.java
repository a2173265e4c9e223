// Stand-in for JavaSteam (in.dragonbra:javasteam; the served
// 1.2.0 lacks most imported classes): the echo of a message this account sent from another client.
package in.dragonbra.javasteam.steam.handlers.steamfriends.callback;

import in.dragonbra.javasteam.enums.EChatEntryType;
import in.dragonbra.javasteam.types.SteamID;

public class FriendMsgEchoCallback {
    private final SteamID recipient;
    private final EChatEntryType entryType;
    private final String message;
    private final int rTime32ServerTimestamp;

    public FriendMsgEchoCallback(SteamID recipient, EChatEntryType entryType, String message, int rTime32ServerTimestamp) {
        this.recipient = recipient;
        this.entryType = entryType;
        this.message = message;
        this.rTime32ServerTimestamp = rTime32ServerTimestamp;
    }

    public SteamID getRecipient() { return recipient; }

    public EChatEntryType getEntryType() { return entryType; }

    public String getMessage() { return message; }

    public int getRTime32ServerTimestamp() { return rTime32ServerTimestamp; }
}
