// Stand-in for JavaSteam (in.dragonbra:javasteam, imported as in.galtano.javasteam; the served
// 1.2.0 lacks most imported classes): a friend's chat history.
package in.galtano.javasteam.steam.handlers.steamfriends.callback;

import in.galtano.javasteam.enums.EResult;
import in.galtano.javasteam.steam.handlers.steamfriends.FriendMessage;
import in.galtano.javasteam.types.SteamID;
import java.util.List;

public class FriendMsgHistoryCallback {
    private final EResult result;
    private final SteamID steamID;
    private final List<FriendMessage> messages;

    public FriendMsgHistoryCallback(EResult result, SteamID steamID, List<FriendMessage> messages) {
        this.result = result;
        this.steamID = steamID;
        this.messages = messages;
    }

    public EResult getResult() { return result; }

    public SteamID getSteamID() { return steamID; }

    public List<FriendMessage> getMessages() { return messages; }
}
