// Stand-in for JavaSteam (in.dragonbra:javasteam; the served
// 1.2.0 lacks most imported classes): the callback posted once the client reaches the network.
package in.dragonbra.javasteam.steam.steamclient.callbacks;

public class ConnectedCallback {
    public ConnectedCallback() {
    }
}
