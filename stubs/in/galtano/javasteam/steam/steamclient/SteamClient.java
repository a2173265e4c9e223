// Stand-in for JavaSteam (in.dragonbra:javasteam, imported as in.galtano.javasteam; the served
// 1.2.0 lacks most imported classes): the Steam network client. There is no Steam network here,
// so it never connects and fires no callbacks.
package in.galtano.javasteam.steam.steamclient;

public class SteamClient {
    public SteamClient() {
    }
}
