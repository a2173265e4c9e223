// Stand-in for JavaSteam (in.dragonbra:javasteam; the served
// 1.2.0 lacks most imported classes): one message of a chat history.
package in.dragonbra.javasteam.steam.handlers.steamfriends;

import in.dragonbra.javasteam.types.SteamID;
import java.util.Date;

public class FriendMessage {
    private final SteamID steamID;
    private final boolean unread;
    private final String message;
    private final Date timestamp;

    public FriendMessage(SteamID steamID, boolean unread, String message, Date timestamp) {
        this.steamID = steamID;
        this.unread = unread;
        this.message = message;
        this.timestamp = timestamp;
    }

    public SteamID getSteamID() { return steamID; }

    public boolean getUnread() { return unread; }

    public String getMessage() { return message; }

    public Date getTimestamp() { return timestamp; }
}
