// Stand-in for JavaSteam (in.dragonbra:javasteam; the served
// 1.2.0 lacks most imported classes): a friend's chat history.
package in.dragonbra.javasteam.steam.handlers.steamfriends.callback;

import in.dragonbra.javasteam.enums.EResult;
import in.dragonbra.javasteam.steam.handlers.steamfriends.FriendMessage;
import in.dragonbra.javasteam.types.SteamID;
import java.util.List;

/**
 * Unlike JavaSteam's class, which extends CallbackMsg, this stub has no job id.
 */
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
