// Stand-in for JavaSteam (in.dragonbra:javasteam; the served
// 1.2.0 lacks most imported classes): the unified-messages handler, which makes the service
// classes that send requests over the client's connection.
package in.dragonbra.javasteam.steam.handlers.steamunifiedmessages;

import in.dragonbra.javasteam.rpc.service.Player;
import in.dragonbra.javasteam.steam.steamclient.SteamClient;

public class SteamUnifiedMessages {
    private final SteamClient client;

    public SteamUnifiedMessages(SteamClient client) {
        this.client = client;
    }

    public <T> T createService(Class<T> type) {
        if (type == Player.class) return type.cast(new Player(client));
        throw new IllegalArgumentException("No stand-in for the service " + type.getName());
    }
}
